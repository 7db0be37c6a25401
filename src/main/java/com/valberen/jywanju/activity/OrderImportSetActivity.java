/*
 * Shows the order-import settings screen, whose back button closes it and whose two import-source
 * buttons each open OrderImportSetInfoActivity. The screen passes an integer OrderFrom extra whose
 * value depends on the button pressed.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberen.jywanju.R;
import com.valberen.jywanju.utils.ClickUtils;

/**
 * 订单导入设置页
 */

public class OrderImportSetActivity extends BaseActivity {

    @BindView(R.id.tv_title) TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Called through BaseActivity's initView hook; it fills the shared title bar with this
        // screen's string resource.
        tvTitle.setText(getString(R.string.activity_order_import_set));
    }

    @OnClick({R.id.iv_back, R.id.tv_taobao, R.id.tv_pinduoduo})
    public void onViewClicked(View view) {
        // Clicks are already debounced by the binding; this extra check returns early when
        // ClickUtils reports a fast double click, so that tap does nothing.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_taobao:
                // The first source button sends OrderFrom 0 and the second sends 12; both go to
                // the same info screen, which receives only this integer to distinguish them.
                startActivity(new Intent(mContext, OrderImportSetInfoActivity.class)
                        .putExtra("OrderFrom", 0));

                break;
            case R.id.tv_pinduoduo:
                startActivity(new Intent(mContext, OrderImportSetInfoActivity.class)
                        .putExtra("OrderFrom", 12));

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_import_set;
    }

}
