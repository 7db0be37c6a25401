package com.valberen.jywanju.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberen.jywanju.R;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XToast;

/**
 * Stall location. No map service is available here, so no map is drawn (the map renderer is not
 * rebuilt): this stand-in shows the place it is given as text, the extras "city" (the shop/stall
 * name, as the callers pass it) and "address" (the full stall address; callers pass no
 * coordinates), lets the user copy the address and hands it to any installed map app (geo: URI).
 */
public class MapActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    private String mAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initView() {
        tvTitle.setText("档口位置");
        mAddress = CommonUtil.stringEmpty(getIntent().getStringExtra("address"));
        tvName.setText(CommonUtil.stringEmpty(getIntent().getStringExtra("city")));
        tvAddress.setText(mAddress);
    }

    @OnClick({R.id.iv_back, R.id.tv_address_copy, R.id.tv_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_address_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("text", mAddress));
                XToast.toast(mContext, "地址已复制");
                break;
            case R.id.tv_navigation:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(mAddress))));
                } catch (Exception e) {
                    XToast.toast(mContext, "未找到可用的地图应用");
                }
                break;
        }
    }
}
