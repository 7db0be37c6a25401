package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BillBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;

/**
 * 账单详情: one balance movement, passed whole by BillActivity as the Serializable extra "data"
 * (BillBean); nothing is loaded from the server.
 */
public class BillDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_details;
    }

    @Override
    protected void initView() {
        tvTitle.setText("账单详情");
        BillBean bean = (BillBean) getIntent().getSerializableExtra("data");
        if (bean == null) return;
        tvType.setText(CommonUtil.stringEmpty(bean.getDepositTypeName()));
        // Same sign rule as the bill list: an expense shows with a minus, anything else as income.
        tvAmount.setText(bean.getOutCome() > 0 ? "-¥" + CommonUtil.decimal(bean.getOutCome()) : "+¥" + CommonUtil.decimal(bean.getInCome()));
        tvBalance.setText("¥" + CommonUtil.decimal(bean.getRemainMoney()));
        tvTime.setText(XDateUtils.timeStamp(bean.getDepositDate(), "yyyy-MM-dd HH:mm:ss"));
        tvOrderNo.setText(CommonUtil.stringEmpty(bean.getObjectCode()));
        tvRemarks.setText(CommonUtil.stringEmpty(bean.getRemark()));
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
