package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberen.jywanju.R;

/**
 * 了解订单同步: how store orders get into the app and what to do when the store platform's risk
 * control holds them back (opened from the hint bar of SynchroOrderActivity). Static text.
 */
public class ReleaseRiskControlTutorialActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_risk_control_tutorial;
    }

    @Override
    protected void initView() {
        tvTitle.setText("了解订单同步");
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
