/*
 * Takes a phone number, runs a slider check, asks the server to send a reset code and then hands
 * over to the code screen. onViewClicked checks the number and opens SecurityVerifyDialog, whose
 * complete callback calls sendCode. The next screen opens, and this one closes, only when the
 * server answers with true.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.dialog.SecurityVerifyDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.XToast;

/**
 * 忘记密码, first step: the phone number. After the slider check a reset code is sent
 * (CheckCode/FindPwdCodeSend, CodeType 4) and CodeVerifyActivity (type 1) takes over with the
 * "phone" extra; it checks the code and leads on to SetPwdActivity.
 */
public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        tvTitle.setText("忘记密码");
    }

    /**
     * phone is final so the callback can pass it on as the extra for the next screen.
     */
    private void sendCode(final String phone) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("Receiver", phone);
        httpParams.put("CodeType", "4");
        OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/CheckCode/FindPwdCodeSend")).params(httpParams).tag(this)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        // A null or false data value keeps the user on this screen, and no message
                        // is shown from here.
                        if (response.body().getData() != null && response.body().getData()) {
                            XToast.toast(mContext, "验证码发送成功");
                            startActivity(new Intent(mContext, CodeVerifyActivity.class).putExtra("type", 1).putExtra("phone", phone));
                            // Finishing removes this screen from the back stack, so going back
                            // from the code screen does not return here.
                            finish();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        // Taps in quick succession are dropped before any check runs.
        if (ClickUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                final String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    XToast.toast(mContext, "请输入手机号");
                    return;
                }
                // Only the length is checked: a 10-digit entry is rejected, while 11 or more
                // characters of any kind pass.
                if (phone.length() < 11) {
                    XToast.toast(mContext, "请输入正确的手机号");
                    return;
                }
                // No request goes out until the dialog reports completion through its callback.
                new SecurityVerifyDialog(mContext, new SecurityVerifyDialog.CallBack() {
                    @Override
                    public void complete() {
                        sendCode(phone);
                    }
                }).show();
                break;
        }
    }
}
