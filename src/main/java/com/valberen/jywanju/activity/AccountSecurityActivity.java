/*
 * Account-security screen: it shows the masked login phone and whether a payment password is on,
 * and it opens the login-password and payment-password screens. User/GetInfo is posted on every
 * onResume, so values changed on those screens appear when the user comes back. The request is
 * tagged with this activity.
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

/**
 * 账户安全: the login phone, changing the login password (SetPwdActivity type 2: old and new
 * password) and the payment password switch (PayPwdActivity). User/GetInfo is reloaded on resume.
 */
public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void initView() {
        tvTitle.setText("账户安全");
    }

    @Override
    protected void onResume() {
        // Reloading here rather than once in initView refreshes the payment-password state after
        // PayPwdActivity closes.
        super.onResume();
        getUserInfo();
    }

    public void getUserInfo() {
        OkGo.<BaseResult<UserBean>>post(Api.getUrlFilter("/server/User/GetInfo")).tag(this)
                .execute(new JsonCallback<BaseResult<UserBean>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<UserBean>> response) {
                        UserBean data = response.body().getData();
                        // A null data body leaves the previous texts on screen.
                        if (data == null) return;
                        // Only the value 1 shows "on"; 0 or any other value shows "off".
                        tvPay.setText(data.getIsPayPassword() == 1 ? "已开启" : "未开启");
                        // Without a user info object, the phone text is left unchanged.
                        if (data.getUserInfo() != null) {
                            String phone = data.getUserInfo().getMobilePhone();
                            // An empty or null phone shows blank text instead of going to
                            // maskPhone.
                            tvPhone.setText(TextUtils.isEmpty(phone) ? "" : BindAccountActivity.maskPhone(phone));
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.lay_pwd, R.id.lay_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_pwd:
                // type 2 asks SetPwdActivity for the change mode, which takes the old and the new
                // password.
                startActivity(new Intent(mContext, SetPwdActivity.class).putExtra("type", 2));
                break;
            case R.id.lay_pay:
                startActivity(new Intent(mContext, PayPwdActivity.class));
                break;
        }
    }
}
