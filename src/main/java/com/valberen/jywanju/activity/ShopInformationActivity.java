package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberen.jywanju.R;

/**
 * 档口信息说明: explains the figures on a shop's information page. The shop pages open it without
 * extras, so the text is the same for every shop.
 */
public class ShopInformationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_information;
    }

    @Override
    protected void initView() {
        tvTitle.setText("档口信息说明");
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
