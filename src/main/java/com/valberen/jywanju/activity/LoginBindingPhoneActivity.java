/*
 * Binds a phone number or an existing account to the WeChat login carried in the starting intent,
 * using either an SMS code or an account password. Text watchers enable each submit button only
 * when its fields hold enough input. Both paths POST to the GetToken endpoint, adding the WeChat
 * access token when the bean is present. On success they store the returned user, remove
 * LoginActivity from ActivityTaskManager, post a LoginBindingMsgBean over EventBus and finish. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy, and a 60-second
 * TimeCount throttles resending the SMS code.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.UserInfoBean;
import com.valberen.jywanju.beans.WechatLoginBean;
import com.valberen.jywanju.dialog.SecurityVerifyDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.ActivityTaskManager;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.MD5Util;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.utils.XToast;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：登录绑定手机号
 */
public class LoginBindingPhoneActivity extends BaseActivity {

    /**
     * ButterKnife fills these views from the inflated layout, so none of them may be touched
     * before binding has run.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pwd_login)
    TextView tvPwdLogin;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rl_01)
    RelativeLayout rl01;
    /**
     * Phone field of the SMS form; its text is copied into etMobile when switching to the password
     * form, and back again when switching the other way.
     */
    @BindView(R.id.et_code_login_phone)
    EditText etCodeLoginPhone;
    @BindView(R.id.iv_code_login_clean)
    ImageView ivCodeLoginClean;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_code_login_next)
    TextView tvCodeLoginNext;
    @BindView(R.id.lay_code_login)
    LinearLayout layCodeLogin;
    /**
     * Phone or username field of the password form; its only rule is being non-empty, with no
     * length check.
     */
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.iv_psw_login_clean)
    ImageView ivPswLoginClean;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_psw_login)
    TextView btPswLogin;
    @BindView(R.id.tv_code_login)
    TextView tvCodeLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.lay_psw_login)
    LinearLayout layPswLogin;
    @BindView(R.id.iv_psw_login_cleans)
    ImageView ivPswLoginCleans;

    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.lay_head)
    LinearLayout layHead;
    @BindView(R.id.tv_binding_nickname)
    TextView tvBindingNickname;
    @BindView(R.id.iv_binding_head)
    CircleImageView ivBindingHead;
    @BindView(R.id.iv_sim)
    ImageView ivSim;

    /**
     * Flipped by iv_show_password; true shows the password in plain text.
     */
    private boolean isShowPassword = false;

    /**
     * Read from the intent; when true, each success toast says the new-user gift was already
     * claimed instead of the plain success message.
     */
    private boolean isSourceNewCoupon = false;
    private boolean isMineForm = false;  // 是否来自个人中心界面

    private boolean isOpenOneClickLogin = false; //是否打开一键登录界面
    private boolean mQuickLoginPrivacyState = false;// 登录授权界面隐私协议勾选状态(true/false)
    /**
     * Starts false and is flipped only by iv_checked_agreement; loginPassword and
     * registerCodeCheck both refuse to send a request while it is false.
     */
    private boolean mLoginPrivacyState = false;// 登录界面隐私协议勾选状态(true/false)
    @BindView(R.id.iv_checked_agreement)
    ImageView ivCheckedAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.lay_agreement)
    LinearLayout layAgreement;

    /**
     * Created in initData, started only after a successful code send, and cancelled in onDestroy.
     */
    private TimeCount time;
    /**
     * Stays null when the extra is missing or the cast throws; in that case no nickname or avatar
     * is shown and neither login sends WeChatAccessToken.
     */
    private WechatLoginBean wechatLoginBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_binding_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering here lets onMessageEvent receive LoginBindingMsgBean posts; onDestroy
        // unregisters so the bus drops its reference to this activity.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initView() {
        isSourceNewCoupon = getIntent().getBooleanExtra("isSourceNewCoupon", false);
        isMineForm = getIntent().getBooleanExtra("isMineForm", false);

        // A failed cast is caught and only logged, so the page still opens with wechatLoginBean
        // left null.
        try {
            wechatLoginBean = (WechatLoginBean) getIntent().getSerializableExtra("wechatLoginBean");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //标题
        tvTitle.setText("绑定手机号");
        line.setVisibility(View.GONE);
        //输入框监听
        etCodeLoginPhone.addTextChangedListener(codeListener);
        etMobile.addTextChangedListener(mobileListener);
        etPassword.addTextChangedListener(pswListener);
        etCode.addTextChangedListener(codeListeners);

        //按钮控制
        tvCodeLoginNext.setEnabled(false);
        btPswLogin.setEnabled(false);

        ivSim.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(R.drawable.icon_check_sim).into(ivSim);

        if (wechatLoginBean != null) {
            tvBindingNickname.setText(CommonUtil.stringEmpty(wechatLoginBean.getNickname()));
            // The default avatar is shown as a placeholder while the WeChat head image loads.
            Glide.with(mContext).load(wechatLoginBean.getHeadimgurl()).apply(new RequestOptions().placeholder(R.mipmap.icon_default_avatar)).into(ivBindingHead);
        }

        // Final state: header, SMS form and agreement row are shown and the SIM image is hidden,
        // which is the state the back handlers restore.
        layHead.setVisibility(View.VISIBLE);
        layCodeLogin.setVisibility(View.VISIBLE);
        layAgreement.setVisibility(View.VISIBLE);
        ivSim.setVisibility(View.GONE);
        isOpenOneClickLogin = true;
    }

    @Override
    public void initData() {
        super.initData();

        //计时器
        time = new TimeCount(60000, 1000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        XLog.d(XLog.LOG_TAG, "requestCode = " + requestCode + "   resultCode = " + resultCode);

        // Returning from request 1 cancelled restores the same layout as the back
        // handlers, and hides the SIM image again.
        if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            layHead.setVisibility(View.VISIBLE);
            layCodeLogin.setVisibility(View.VISIBLE);
            layAgreement.setVisibility(View.VISIBLE);
            ivSim.setVisibility(View.GONE);
        }
    }

    //密码登录
    public void loginPassword() {
        // Checks run in order (username, then password, then agreement); the first failure shows a
        // toast and returns before any request is built.
        if (TextUtils.isEmpty(etMobile.getText().toString())) {
            XToast.toast(mContext, "请输入手机号/用户名", 0);
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            XToast.toast(mContext, "请输入密码", 0);
            return;
        }
        if (!mLoginPrivacyState) {// 隐私协议
            XToast.toast(mContext, "请同意用户协议和隐私声明");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("username", etMobile.getText().toString());
        // The password is hashed with MD5Util before sending, whereas the SMS path sends the code
        // unchanged in the same field.
        params.put("password", MD5Util.encodeByMD5(etPassword.getText().toString()));
        params.put("realip", "");
        params.put("loginway", "1"); // 登录方式（1:账号密码; 2：短信验证码.）
        params.put("MemberSource", "4");
        params.put("Versions", "2");
        // The token is what links the WeChat identity to this account; without the bean the
        // request is a plain login.
        if (wechatLoginBean != null) {
            params.put("WeChatAccessToken", wechatLoginBean.getAccess_token());
        }

        // Tagging the request with this activity ties it to the activity as its OkGo tag.
        PostRequest request = OkGo.<BaseResult<UserInfoBean>>post(Api.getUrlFilter("/server/User/GetToken"));
        request.tag(this).params(params).execute(new JsonCallback<BaseResult<UserInfoBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<UserInfoBean>> response) {

                if (isSourceNewCoupon) {
                    XToast.toast(mContext, "绑定成功，您已领取过新人礼");
                } else {
                    XToast.toast(mContext, "绑定成功");
                }

                SPUtils.updataUserInfo(mContext, response.body().getData());
                SPUtils.setIsFirstLogin(mContext, false);

                // LoginActivity is looked up by name string, so that name must match the one it
                // was stored under.
                ActivityTaskManager.getInstance().removeActivity("LoginActivity");
                EventBus.getDefault().post(new LoginBindingMsgBean(4));

                finish();
                XLog.d(XLog.LOG_TAG, "finish");
            }
        });

    }

    //发送验证码
    public void sendCode() {
        // No input check here; the tv_get_code click checks the phone length and passes the
        // security dialog before calling this.
        HttpParams params = new HttpParams();
        params.put("Receiver", etCodeLoginPhone.getText().toString());
        params.put("CodeType", "1");
        PostRequest request = OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/CheckCode/SendCodeForLoginNew"));
        request.tag(this).params(params).execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                // The timer starts only when the server reports true, so a false result leaves the
                // button enabled with no toast.
                if (response.body().getData()) {
                    XToast.toast(mContext, "验证码发送成功");
                    time.start();
                }
            }
        });
    }

    //验证码登录
    public void registerCodeCheck() {
        // Only the agreement is checked here, because the watchers enable the button only once the
        // phone has at least 11 characters and the code at least 4.
        if (!mLoginPrivacyState) {// 隐私协议
            XToast.toast(mContext, "请同意用户协议和隐私声明");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("username", etCodeLoginPhone.getText().toString());
        // The SMS code travels in the password field, and loginway 2 tells the server to treat it
        // as a code.
        params.put("password", etCode.getText().toString());
        params.put("loginway", "2"); // 登录方式（1:账号密码; 2：短信验证码.）
        params.put("MemberSource", "4");
        params.put("Versions", "2");

        if (wechatLoginBean != null) {
            params.put("WeChatAccessToken", wechatLoginBean.getAccess_token());
        }
        PostRequest request = OkGo.<BaseResult<UserInfoBean>>post(Api.getUrlFilter("/server/User/GetToken"));
        request.tag(this).params(params).execute(new JsonCallback<BaseResult<UserInfoBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<UserInfoBean>> response) {
                // If the server returns no user data, nothing happens and the activity stays open.
                if (response.body().getData() != null) {
                    SPUtils.updateUserInfo(mContext, response.body().getData());
                    SPUtils.setIsFirstLogin(mContext, false);
                    // A login count of 1 or less finishes silently, while a larger count (say 3)
                    // also shows the bind toast; both branches remove LoginActivity, post type 5
                    // and finish.
                    if (response.body().getData().getLogintimes() <= 1) {
                        ActivityTaskManager.getInstance().removeActivity("LoginActivity");
                        EventBus.getDefault().post(new LoginBindingMsgBean(5));
                        finish();

                    } else {
                        ActivityTaskManager.getInstance().removeActivity("LoginActivity");
                        if (isSourceNewCoupon) {
                            XToast.toast(mContext, "绑定成功，您已领取过新人礼");
                        } else {
                            XToast.toast(mContext, "绑定成功");
                        }

                        EventBus.getDefault().post(new LoginBindingMsgBean(5));
                        finish();
                    }

                }
            }
        });
    }

    /**
     * Runs on the main thread. Type 0 is only logged, while types 1 and 3 toast, remove
     * LoginActivity and finish. Any other type, including the 4 and 5 this activity posts itself,
     * falls through with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean loginBindingMsgBean) {
        if (loginBindingMsgBean != null) {
            if (loginBindingMsgBean.getType() == 0) {
                //绑定失败
                XLog.d(XLog.LOG_TAG, "收到绑定失败消息");
            } else if (loginBindingMsgBean.getType() == 1) {
                //绑定成功
                XLog.d(XLog.LOG_TAG, "收到绑定成功消息");
                // The toast wording follows the same isSourceNewCoupon rule as the login
                // callbacks.
                if (isSourceNewCoupon) {
                    XToast.toast(mContext, "绑定成功，您已领取过新人礼");
                } else {
                    XToast.toast(mContext, "绑定成功");
                }

                ActivityTaskManager.getInstance().removeActivity("LoginActivity");
                finish();


            } else if (loginBindingMsgBean.getType() == 3) {
                //注册成功
                XLog.d(XLog.LOG_TAG, "收到注册成功消息");
                XToast.toast(mContext, "绑定成功");

                ActivityTaskManager.getInstance().removeActivity("LoginActivity");
                finish();

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching tvGetCode after the
        // activity is gone.
        EventBus.getDefault().unregister(this);
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back works like iv_back: while the SIM image is visible it restores the form instead of
        // leaving; otherwise it finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ivSim.getVisibility() == View.VISIBLE) {
                layHead.setVisibility(View.VISIBLE);
                layCodeLogin.setVisibility(View.VISIBLE);
                layAgreement.setVisibility(View.VISIBLE);
                ivSim.setVisibility(View.GONE);
            } else {
                finish();
            }
        }
        return false;
    }

//**********************************************************输入框以及点击事件监听*******************************************************************

    @OnClick({R.id.iv_back, R.id.tv_pwd_login, R.id.tv_code_login_next, R.id.tv_code_login, R.id.tv_get_code, R.id.bt_psw_login, R.id.iv_code_login_clean, R.id.iv_show_password, R.id.iv_psw_login_clean, R.id.iv_psw_login_cleans, R.id.tv_forget_pwd, R.id.iv_checked_agreement, R.id.tv_agreement, R.id.tv_privacy_statement})
    public void onViewClicked(View view) {
        // Clicks that come too soon after the previous one are dropped for every view in this
        // handler.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                if (ivSim.getVisibility() == View.VISIBLE) {
                    layHead.setVisibility(View.VISIBLE);
                    layCodeLogin.setVisibility(View.VISIBLE);
                    layAgreement.setVisibility(View.VISIBLE);
                    ivSim.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.tv_pwd_login:
                // Switching to the password form copies the phone into etMobile and moves the
                // cursor to the end; the setText fires mobileListener, which updates the password
                // button.
                tvTitle.setText("绑定账号");
                etMobile.setText(etCodeLoginPhone.getText().toString());
                etMobile.setSelection(etMobile.getText().toString().length());
                layCodeLogin.setVisibility(View.GONE);
                layPswLogin.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_code_login:
                tvTitle.setText("绑定手机号");
                etCodeLoginPhone.setText(etMobile.getText().toString());
                etCodeLoginPhone.setSelection(etCodeLoginPhone.getText().toString().length());
                layCodeLogin.setVisibility(View.VISIBLE);
                layPswLogin.setVisibility(View.GONE);
                break;
            // Clearing also empties the password and code fields; each setText fires its watcher,
            // which disables the matching button.
            case R.id.iv_code_login_clean:
                etCodeLoginPhone.setText("");
                etPassword.setText("");
                etCode.setText("");
                break;
            case R.id.iv_psw_login_clean:
                etMobile.setText("");
                etPassword.setText("");
                etCode.setText("");
                break;
            // Each click alternates between plain and masked text and swaps the eye icon.
            case R.id.iv_show_password:
                isShowPassword = !isShowPassword;
                if (isShowPassword) {
                    ivShowPassword.setImageResource(R.mipmap.icon_login_eye_a);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivShowPassword.setImageResource(R.mipmap.icon_login_eye);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                etPassword.setSelection(etPassword.getText().toString().length());

                break;
            case R.id.iv_psw_login_cleans:
                etPassword.setText("");
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(mContext, ForgetPwdActivity.class));
                break;
            case R.id.bt_psw_login:
                loginPassword();
                break;
            case R.id.tv_get_code:
                // An empty field or one shorter than 11 characters gets a toast; a 7-character
                // entry, for example, is rejected. Only valid input opens SecurityVerifyDialog,
                // whose complete callback then sends the code.
                if (TextUtils.isEmpty(etCodeLoginPhone.getText().toString())) {
                    XToast.toast(mContext, "请输入手机号");
                } else if (etCodeLoginPhone.getText().toString().length() < 11) {
                    XToast.toast(mContext, "请输入正确的手机号");
                } else {
                    new SecurityVerifyDialog(mContext, new SecurityVerifyDialog.CallBack() {
                        @Override
                        public void complete() {
                            sendCode();
                        }
                    }).show();
                }
                break;
            case R.id.tv_code_login_next:
                registerCodeCheck();
                break;
            // Flips the agreement flag that both login methods require, and swaps the checkbox
            // icon to match.
            case R.id.iv_checked_agreement: // 勾选用户协议和隐私声明
                mLoginPrivacyState = !mLoginPrivacyState;
                if (mLoginPrivacyState) {
                    ivCheckedAgreement.setImageResource(R.drawable.icon_agreement_checked_a);
                } else {
                    ivCheckedAgreement.setImageResource(R.drawable.icon_agreement_checked);
                }
                break;
            case R.id.tv_agreement: // 用户协议
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("title", "用户服务协议")
                        .putExtra("url", Api.getUrlFilter("#/userAgreementUntitled")));
                break;
            case R.id.tv_privacy_statement: // 隐私声明
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("title", "示例商城隐私声明")
                        .putExtra("url", CommonUtil.getPrivacyStatementState(mContext)));
                break;
        }
    }

    //验证码登录手机号监听
    TextWatcher codeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                ivCodeLoginClean.setVisibility(View.GONE);
                tvCodeLoginNext.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                tvCodeLoginNext.setEnabled(false);
            } else {
                ivCodeLoginClean.setVisibility(View.VISIBLE);
                if (s.length() >= 11) {
                    if (TextUtils.isEmpty(etCode.getText().toString()) || etCode.getText().toString().length() < 4) {
                        tvCodeLoginNext.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                        tvCodeLoginNext.setEnabled(false);
                    } else {
                        tvCodeLoginNext.setBackgroundResource(R.drawable.layout_red_circular_btn);
                        tvCodeLoginNext.setEnabled(true);
                    }
                } else {
                    tvCodeLoginNext.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                    tvCodeLoginNext.setEnabled(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    //验证码监听
    TextWatcher codeListeners = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                tvCodeLoginNext.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                tvCodeLoginNext.setEnabled(false);
            } else {
                if (s.length() >= 4) {
                    if (TextUtils.isEmpty(etCode.getText().toString()) || etCodeLoginPhone.getText().toString().length() < 11) {
                        tvCodeLoginNext.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                        tvCodeLoginNext.setEnabled(false);
                    } else {
                        tvCodeLoginNext.setBackgroundResource(R.drawable.layout_red_circular_btn);
                        tvCodeLoginNext.setEnabled(true);
                    }
                } else {
                    tvCodeLoginNext.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                    tvCodeLoginNext.setEnabled(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    //手机号密码登绑定号监听
    TextWatcher mobileListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                ivPswLoginClean.setVisibility(View.GONE);
                btPswLogin.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                btPswLogin.setEnabled(false);
            } else {
                ivPswLoginClean.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    btPswLogin.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                    btPswLogin.setEnabled(false);
                } else {
                    btPswLogin.setBackgroundResource(R.drawable.layout_red_circular_btn);
                    btPswLogin.setEnabled(true);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    //密码手机号密码登绑定密码监听
    TextWatcher pswListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                ivPswLoginCleans.setVisibility(View.GONE);
                btPswLogin.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                btPswLogin.setEnabled(false);
            } else {
                ivPswLoginCleans.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(etMobile.getText().toString())) {
                    btPswLogin.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                    btPswLogin.setEnabled(false);
                } else {
                    btPswLogin.setBackgroundResource(R.drawable.layout_red_circular_btn);
                    btPswLogin.setEnabled(true);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Inner class, so it reaches the activity's views directly. Each tick greys out and disables
     * tvGetCode, and finishing restores the red style, re-enables it and shows the retry label.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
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
            // Integer division truncates the remaining time, so 42,500 ms left is shown as "42s".
            tvGetCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

}
