/*
 * Shows the signed-in user's bound phone, masked, and Alipay account, each replaced by 未绑定 when
 * empty, and opens the phone or Alipay binding screen on tap. onResume posts User/GetInfo; the
 * callback stores the reply in mData and fills the two TextViews, and the Alipay tap later reads
 * the account id from mData. Taps arrive in onViewClicked through the ButterKnife binding.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.UserBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.CommonUtil;

/**
 * 账号绑定: shows the bound phone and Alipay account (User/GetInfo) and leads to
 * BindingPhoneActivity and BindingAlipayActivity (withdrawals need a bound Alipay account).
 * The state is reloaded on every resume, so a change made there shows on return.
 */
public class BindAccountActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;

    /**
     * Null until the first GetInfo reply and then whatever that reply carried; the Alipay tap
     * falls back to an empty id while it or its user info is null.
     */
    private UserBean mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected void initView() {
        tvTitle.setText("账号绑定");
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    public void getUserInfo() {
        // Tagged with the activity so OkGo can find or cancel the request by that tag.
        OkGo.<BaseResult<UserBean>>post(Api.getUrlFilter("/server/User/GetInfo")).tag(this)
                .execute(new JsonCallback<BaseResult<UserBean>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<UserBean>> response) {
                        mData = response.body().getData();
                        // With no data the two labels keep whatever they showed before.
                        if (mData == null || mData.getUserInfo() == null) return;
                        String phone = mData.getUserInfo().getMobilePhone();
                        tvPhone.setText(TextUtils.isEmpty(phone) ? "未绑定" : maskPhone(phone));
                        String alipay = mData.getUserInfo().getAlipay();
                        tvAlipay.setText(TextUtils.isEmpty(alipay) ? "未绑定" : CommonUtil.stringEmpty(alipay));
                    }
                });
    }

    /**
     * 13812345678 shows as 138****5678; shorter values are shown as they are.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) return CommonUtil.stringEmpty(phone);
        // Keeps the first three and last four characters, so the 12-character value 123456789012
        // becomes 123****9012 with five characters hidden.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    @OnClick({R.id.iv_back, R.id.lay_phone, R.id.lay_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_phone:
                startActivity(new Intent(mContext, BindingPhoneActivity.class));
                break;
            case R.id.lay_alipay:
                // The account id from getAlipayAccountId is passed on, not the getAlipay text
                // shown in tvAlipay.
                String aliPayUid = mData != null && mData.getUserInfo() != null ? mData.getUserInfo().getAlipayAccountId() : "";
                startActivity(new Intent(mContext, BindingAlipayActivity.class).putExtra("ali_pay_uid", CommonUtil.stringEmpty(aliPayUid)));
                break;
        }
    }
}
