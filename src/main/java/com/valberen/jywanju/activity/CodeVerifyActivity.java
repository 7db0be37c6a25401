/*
 * Screen where the user enters an SMS code sent to the phone number passed in the intent, serving
 * two flows chosen by the intent's "type" extra. Type 0 posts the code as a login credential to
 * GetToken; type 1 posts it to FindPasswordApply to start password recovery. Either flow can
 * continue to SetPwdActivity. Requesting a new code first shows SecurityVerifyDialog and only
 * sends the request from its complete() callback. A 60-second TimeCount, started in initData and
 * restarted after each successful resend, keeps the "get code" button disabled and shows the
 * remaining seconds.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.FindPasswordBean;
import com.valberen.jywanju.beans.UserInfoBean;
import com.valberen.jywanju.dialog.SecurityVerifyDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.ActivityTaskManager;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.XToast;

/**
 * 验证码
 */
public class CodeVerifyActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * Used both as the resend button and as the countdown label driven by TimeCount.
     */
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /*
     * 0注册验证码
     * 1忘记密码验证码
     * */
    private int type = 0;
    /**
     * Taken from the "phone" extra and sent as the receiver or user name in every request.
     * getStringExtra yields null when the extra is absent.
     */
    private String phone = ""; //手机号
    /**
     * Only changes the toast text for returning users and is forwarded to SetPwdActivity on a
     * first login.
     */
    private boolean isSourceNewCoupon = false; //是否为新人券页面跳转验证

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_verify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Any "type" value other than 0 or 1 makes both switches in onViewClicked do nothing, so
        // neither code sending nor checking happens.
        isSourceNewCoupon = getIntent().getBooleanExtra("isSourceNewCoupon", false); //是否为新人券页面跳转
        type = getIntent().getIntExtra("type", 0);
        phone = getIntent().getStringExtra("phone");
        tvTitle.setText(getString(R.string.activity_code_verify));
        tvPhone.setText("手机号：" + phone);
        etCode.addTextChangedListener(listener);
    }

    @Override
    public void initData() {
        super.initData();
        // 60000 ms total in 1000 ms ticks. For example, 1.5 s in, millisUntilFinished is about
        // 58500, and the button reads "58s". The timer starts as soon as data init runs, so the
        // button is disabled for the first minute on this screen.
        time = new TimeCount(60000, 1000);
        time.start();
    }

    /**
     * 获取验证码（登录）
     */
    public void loginCode() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("Receiver", phone);
        // Login codes are sent with CodeType "1", and forgot-password codes with "4".
        httpParams.put("CodeType", "1");
        OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/CheckCode/SendCodeForLoginNew")).params(httpParams).tag(this)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        //注册验证码
                        if (response.body().getData()) {
                            XToast.toast(mContext, "验证码发送成功");
                            // Reachable only after the previous countdown finished, because onTick
                            // disables tv_get_code. Restarting here begins a fresh 60-second
                            // window.
                            time.start();
                        }
                    }
                });

    }

    /**
     * 获取验证码（忘记密码）
     */
    public void sendCode() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("Receiver", phone);
        httpParams.put("CodeType", "4");
        OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/CheckCode/FindPwdCodeSend")).params(httpParams).tag(this)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        //忘记密码验证码
                        if (response.body().getData()) {
                            XToast.toast(mContext, "验证码发送成功");
                            time.start();
                        }
                    }
                });

    }

    /**
     * 注册验证码校验
     */
    public void registerCodeCheck() {
        // The watcher's 4-character threshold only changes the button's background. It does not
        // block clicks, so any non-empty code of 1 to 3 characters still reaches the server.
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            XToast.toast(mContext, "请输入验证码");
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("username", phone);
        // The code travels in the "password" field, with loginway "2" alongside.
        httpParams.put("password", etCode.getText().toString());
        httpParams.put("loginway", "2");
        httpParams.put("MemberSource", "4");
        httpParams.put("Versions", "2");
        OkGo.<BaseResult<UserInfoBean>>post(Api.getUrlFilter("/server/User/GetToken")).params(httpParams).tag(this)
                .execute(new JsonCallback<BaseResult<UserInfoBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<UserInfoBean>> response) {
                        //登录
                        if (response.body().getData() != null) {
                            // The returned user is saved and the first-login flag cleared before
                            // branching, so both branches leave the user logged in.
                            SPUtils.updateUserInfo(mContext, response.body().getData());
                            SPUtils.setIsFirstLogin(mContext, false);
                            // Chooses between the two outcomes. A login count of 0 or 1 (for
                            // example 1) opens SetPwdActivity with type 0 and the entered code. A
                            // count of 2 or more (for example 3) only shows a toast and finishes.
                            if (response.body().getData().getLogintimes() <= 1) {
                                startActivity(new Intent(mContext, SetPwdActivity.class).putExtra("phone", phone).putExtra("code", etCode.getText().toString())
                                        .putExtra("type", 0).putExtra("isSourceNewCoupon", isSourceNewCoupon));
                                // Asks ActivityTaskManager to remove the entry named LoginActivity
                                // before this screen finishes, in both branches.
                                ActivityTaskManager.getInstance().removeActivity("LoginActivity");
                                finish();
                            } else {
                                ActivityTaskManager.getInstance().removeActivity("LoginActivity"); //移除登录页面

                                if (isSourceNewCoupon) {
                                    XToast.toast(mContext, "登录成功，您已领取过新人礼");
                                } else {
                                    XToast.toast(mContext, "登录成功");
                                }
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * 找回密码验证码校验
     */
    public void findPasswordCodeCheck() {
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            XToast.toast(mContext, "请输入验证码");
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("PhoneOrEmail", phone);
        httpParams.put("CheckCode", etCode.getText().toString());
        OkGo.<BaseResult<FindPasswordBean>>post(Api.getUrlFilter("/server/User/FindPasswordApply")).params(httpParams).tag(this)
                .execute(new JsonCallback<BaseResult<FindPasswordBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<FindPasswordBean>> response) {
                        // AppGuid and AppId from the response are forwarded with the code.
                        // SetPwdActivity receives type 1 so it can tell this flow from
                        // registration.
                        if (response.body().getData() != null) {
                            startActivity(new Intent(mContext, SetPwdActivity.class)
                                    .putExtra("phone", phone).putExtra("type", 1)
                                    .putExtra("AppGuid", response.body().getData().getAppGuid())
                                    .putExtra("AppId", response.body().getData().getAppId())
                                    .putExtra("code", etCode.getText().toString()));
                            finish();
                        }
                    }
                });


    }

    /**
     * Keeps tv_next's background in step with the input. Empty or 1 to 3 characters (e.g. "123")
     * gives the inactive drawable; 4 or more (e.g. "1234") gives the active one.
     */
    TextWatcher listener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (TextUtils.isEmpty(charSequence)) {
                tvNext.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
            } else {
                if (charSequence.length() >= 4) {
                    tvNext.setBackgroundResource(R.drawable.layout_red_circular_btn);
                } else {
                    tvNext.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, so onTick and onFinish cannot touch views after the
        // activity is destroyed. The null check covers the case where initData never created the
        // timer.
        if (time != null) {
            time.cancel();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.tv_next})
    public void onViewClicked(View view) {
        // The ClickUtils guard runs before any branch, so back, resend and next all share the same
        // fast-click filter.
        if (ClickUtils.isFastDoubleClick()) return;

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // The code request is deferred until the dialog reports completion. Closing the
                // dialog any other way sends nothing.
                new SecurityVerifyDialog(mContext, new SecurityVerifyDialog.CallBack() {
                    @Override
                    public void complete() {
                        switch (type) {
                            case 0:
                                //注册验证码
                                loginCode();
                                break;
                            case 1:
                                //忘记密码验证码
                                sendCode();
                                break;
                        }
                    }
                }).show();

                break;
            case R.id.tv_next:
                // Dispatches on the same type read in initView, so the check matches the kind of
                // code that was requested.
                switch (type) {
                    case 0:
                        //注册验证码
                        registerCodeCheck();
                        break;
                    case 1:
                        //忘记密码验证码
                        findPasswordCodeCheck();
                        break;
                }
                break;
        }
    }

    /**
     * Null until initData runs. Both sending methods call time.start() on it.
     */
    private TimeCount time;

    /**
     * A non-static inner class, so it can reach tvGetCode and mContext directly. It runs its
     * callbacks on the thread that started it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setBackgroundResource(R.drawable.bg_login_send_code_a);
            tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.all_text9_color));
            tvGetCode.setEnabled(false);
            // Integer division truncates, so 58999 ms displays as "58s".
            tvGetCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores the active look and re-enables the button, which is what makes resending
            // possible again.
            tvGetCode.setBackgroundResource(R.drawable.bg_login_send_code);
            tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
            tvGetCode.setEnabled(true);
            tvGetCode.setText("重新获取");
        }
    }


}
