/*
 * Binds an Alipay account to the logged-in user in two steps. Tapping the code button requests a
 * verification code for the phone number held in the SPUtils user info, and on success starts a
 * 60-second TimeCount that locks that button. Tapping confirm runs submit, which checks the form
 * fields in a fixed order and sends them with the id taken from the intent. The screen finishes
 * once that request succeeds.
 */
package com.valberen.jywanju.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.XToast;

public class BindingAlipayActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_account_sure)
    EditText etAccountSure;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;

    /**
     * Starts as an empty string, but initView overwrites it with the "ali_pay_uid" extra. That
     * extra is null when the launching intent does not carry it. The value is passed unchanged to
     * getBInDingAliPay.
     */
    private String ali_pay_id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_alipay;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_binding_alipay));
        ali_pay_id = getIntent().getStringExtra("ali_pay_uid");
    }

    /**
     * One handler serves all four clickable views. The binding class forwards each click here, and
     * the switch picks the action by view id.
     */
    @OnClick({R.id.btn_sure, R.id.iv_back, R.id.iv_clean, R.id.tv_get_code})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                submit();
                break;
            case R.id.iv_clean:
                etAccount.setText("");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // The number comes from stored user info, not from this form, so nothing typed
                // here changes where the code is sent. The timer starts only inside onSuccess, so
                // a failed request leaves the button enabled for a retry.
                NetWorkRequest.getBInDingAliPayCode(this, SPUtils.getUserInfo(mContext).getUser().getUserInfo().getMobilePhone(), "", "7", new JsonCallback<BaseResult<Object>>(mContext, true) {
                    @Override
                    public void onSuccess(Response<BaseResult<Object>> response) {
                        time = new TimeCount(60000, 1000);
                        time.start();
                        XToast.toast(mContext, "获取验证码成功");
                    }
                });
                break;
        }
    }

    /**
     * The first failing check shows its toast and stops, so at most one message appears per tap.
     * No request is sent unless every field is filled and both account entries match.
     */
    private void submit() {
        if (TextUtils.isEmpty(etAccount.getText().toString())) {
            XToast.toast(this, "请输入支付宝账号");
        } else if (TextUtils.isEmpty(etAccountSure.getText().toString())) {
            XToast.toast(this, "请输入确认支付宝账号");
        } else if (!etAccount.getText().toString().equals(etAccountSure.getText().toString())) {
            XToast.toast(this, "两次输入的账号不一致");
        } else if (TextUtils.isEmpty(etName.getText().toString())) {
            XToast.toast(this, "请输入您的真实姓名");
        } else if (TextUtils.isEmpty(etCode.getText().toString())) {
            XToast.toast(this, "请输入验证码");
        } else {
            NetWorkRequest.getBInDingAliPay(this, etName.getText().toString(), etAccount.getText().toString(), ali_pay_id, etCode.getText().toString(), new JsonCallback<BaseResult<Boolean>>(mContext, true) {
                @Override
                public void onSuccess(Response<BaseResult<Boolean>> response) {
                    clearData();
                }
            });
        }
    }

    void clearData() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * Holds the most recent countdown; each successful code request assigns a new one here.
     */
    private TimeCount time;

    /**
     * An inner, non-static class, so its callbacks can reach tvGetCode and mContext of the
     * enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the enabled look and text so the user can ask for another code.
            tvGetCode.setBackgroundResource(R.drawable.bg_login_send_code);
            tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
            tvGetCode.setEnabled(true);
            tvGetCode.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvGetCode.setBackgroundResource(R.drawable.bg_login_send_code_a);
            tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.all_text9_color));
            tvGetCode.setEnabled(false);
            // Integer division truncates, so 5400 ms remaining shows as "5s".
            tvGetCode.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
