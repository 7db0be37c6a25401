/*
 * Runs a login screen with two panels that swap visibility: phone plus password, and phone plus
 * SMS code, where the code path also registers new numbers. WeChat sign-in arrives through an
 * EventBus message. Text watchers on the four input fields enable each submit button only when its
 * fields hold enough text, and one shared agreement flag must be set before either phone login
 * request is sent. Each successful login stores the returned user through SPUtils, posts a
 * LoginMsgBean and finishes the activity. EventBus registration spans onCreate to onDestroy, and
 * onDestroy also cancels the 60-second code countdown.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.beans.UserInfoBean;
import com.valberen.jywanju.beans.WXLoginMsgBean;
import com.valberen.jywanju.beans.WechatLoginBean;
import com.valberen.jywanju.dialog.SecurityVerifyDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ActivityTaskManager;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.MD5Util;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.utils.XToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    //手机号/用户名
    @BindView(R.id.et_mobile)
    EditText etMobile;
    //密码
    @BindView(R.id.et_password)
    EditText etPassword;
    //是否显示密码
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    //手机号验证码登录、手机号注册
    @BindView(R.id.et_code_login_phone)
    EditText etCodeLoginPhone;
    //验证码
    @BindView(R.id.et_code)
    EditText etCode;
    //获取验证码
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    //切换到验证码登录/注册
    @BindView(R.id.tv_code_login)
    TextView tvCodeLogin;
    //登录界面标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //是否同意用户协议
    @BindView(R.id.iv_checked_agreement)
    ImageView ivCheckedAgreement;
    //手机号密码登录按钮
    @BindView(R.id.bt_psw_login)
    TextView btPswLogin;
    //手机号验证码登录、手机号注册（根据 手机号密码登录 和 手机号验证码登录、手机号注册 界面切换交替显示、隐藏）
    @BindView(R.id.lay_code_login)
    LinearLayout layCodeLogin;
    //手机号密码登录（根据 手机号密码登录 和 手机号验证码登录、手机号注册 界面切换交替显示、隐藏）
    @BindView(R.id.lay_psw_login)
    LinearLayout layPswLogin;

    //切换到密码登录
    @BindView(R.id.tv_pwd_login)
    TextView tvPwdLogin;
    //手机号验证码登录/手机号注册 清空内容（登录手机号）
    @BindView(R.id.iv_code_login_clean)
    ImageView ivCodeLoginClean;
    //手机号密码登录 清空内容（登录手机号）
    @BindView(R.id.iv_psw_login_clean)
    ImageView ivPswLoginClean;
    //手机号密码登录 清空内容（密码）
    @BindView(R.id.iv_psw_login_cleans)
    ImageView ivPswLoginCleans;
    //忘记密码
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    //手机号验证码登录/手机号注册页面下一步按钮
    @BindView(R.id.tv_code_login_next)
    TextView tvCodeLoginNext;
    //用户协议、隐私声明
    @BindView(R.id.lay_agreement)
    LinearLayout layAgreement;
    //分割线
    @BindView(R.id.line)
    View line;
    //一键登录按钮
    @BindView(R.id.iv_sim)
    ImageView ivSim;
    @BindView(R.id.rl_01)
    RelativeLayout rl01;
    //用户协议
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Toggled by the iv_show_password click; false keeps PasswordTransformationMethod masking
     * etPassword.
     */
    private boolean                 isShowPassword               = false;                  //默认密码登陆中密码以隐藏形式显示
    /**
     * Read from the intent in initView. It only changes the success toast text and is forwarded to
     * LoginBindingPhoneActivity.
     */
    private boolean                 isSourceNewCoupon            = false;                  //是否来自领取新人券
    /**
     * Read from the intent in initView and only forwarded to LoginBindingPhoneActivity.
     */
    private boolean                 isMineForm                   = false;                  //是否是从个人中心页面跳转的数据


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy. While registered, both @Subscribe methods
        // receive LoginMsgBean and WXLoginMsgBean on the main thread.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initView() {
        // Both extras default to false when the caller did not set them.
        isSourceNewCoupon = getIntent().getBooleanExtra("isSourceNewCoupon", false);
        isMineForm = getIntent().getBooleanExtra("isMineForm", false);

        tvTitle.setText(getString(R.string.activity_login));
        line.setVisibility(View.GONE);

        // The watchers are attached before the debug prefill, so those setText calls run through
        // the same enabling rules. For example, the phone field is set first while the code is
        // empty, so Next stays disabled; then "1111" (4 chars) arrives with an 11-char phone, and
        // Next becomes enabled.
        etCodeLoginPhone.addTextChangedListener(codeListener);
        etMobile.addTextChangedListener(mobileListener);
        etPassword.addTextChangedListener(pswListener);
        etCode.addTextChangedListener(codeListeners);
        // Debug builds prefill all fields and pre-accept the agreement. Release builds start with
        // both submit buttons disabled until the watchers enable them.
        if (CommonUtil.isApkInDebug(mContext)) {
            //debug模式
            etCodeLoginPhone.setText("13800000000");
            etMobile.setText("13800000000");
            etPassword.setText("PASSWORD_PLACEHOLDER");
            etCode.setText("1111");
            mLoginPrivacyState = true;
            ivCheckedAgreement.setImageResource(R.drawable.icon_agreement_checked_a);
        } else {
            //默认下一步不可点击，当输入账号和密码、验证码和手机号才可点击
            tvCodeLoginNext.setEnabled(false);
            btPswLogin.setEnabled(false);
        }

        // The one-click image is loaded and then set to GONE at the end of this block, so the
        // screen opens on the code-login panel. The back key and iv_back compare against this
        // visibility.
        ivSim.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(R.drawable.icon_check_sim).into(ivSim);
        layCodeLogin.setVisibility(View.VISIBLE);
        layAgreement.setVisibility(View.VISIBLE);
        ivSim.setVisibility(View.GONE);
        //同时设置是否开启一键登录状态
        isOpenOneClickLogin = true;
    }

    @Override
    public void initData() {
        super.initData();
        // Total 60 000 ms with a 1 000 ms tick. sendCode's success callback calls time.start(), so
        // that callback relies on this field being set; onDestroy null-checks it.
        time = new TimeCount(60 * 1000, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XLog.d(XLog.LOG_TAG, "requestCode = " + requestCode + "   resultCode = " + resultCode);
        // When request 1 is cancelled, the phone login panel is restored. The screen closes unless
        // the user had switched to password mode.
        if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            //重新显示手机号登录界面，隐藏一键登录按钮
            layCodeLogin.setVisibility(View.VISIBLE);
            layAgreement.setVisibility(View.VISIBLE);
            ivSim.setVisibility(View.GONE);
            if (!isCutLoginPhonePswMode) {
                finish();
            }
        }
    }


    /**
     * 手机号密码登录
     */
    public void loginPassword() {
        // Checks run in this order: empty username, empty password, then the agreement flag. Each
        // failure shows a toast and returns before any request is built.
        if (TextUtils.isEmpty(etMobile.getText().toString())) {
            XToast.toast(mContext, "请输入手机号/用户名", 0);
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            XToast.toast(mContext, "请输入密码", 0);
            return;
        }
        if (!mLoginPrivacyState) {
            XToast.toast(mContext, "请同意用户协议和隐私声明");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("username", etMobile.getText().toString());//用户名
        // Only the password is hashed with MD5Util before posting; the username is sent exactly as
        // typed.
        params.put("password", MD5Util.encodeByMD5(etPassword.getText().toString()));//登陆者密码（密码进行md5加密）
        params.put("realip", "");//登陆者IP
        params.put("loginway", "1");// 1密码登陆
        params.put("MemberSource", "4");//来源
        params.put("Versions", "2");//版本
        // The same GetToken endpoint serves code login; loginway "1" here and "2" in
        // registerCodeCheck tell the two apart. tag(this) links the request to this activity.
        OkGo.<BaseResult<UserInfoBean>>post(Api.getUrlFilter("/server/User/GetToken")).tag(this)
                .params(params)
                .execute(new JsonCallback<BaseResult<UserInfoBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<UserInfoBean>> response) {
                        // On success, the user data is stored and the first-login flag cleared,
                        // then LoginMsgBean(4) is posted and the screen closes. This activity's
                        // own onMessageEvent handles only types 0, 1 and 3, so type 4 causes no
                        // second toast here.
                        if (isSourceNewCoupon == true) {
                            XToast.toast(mContext, "登录成功，您已领取过新人礼");
                        } else {
                            XToast.toast(mContext, "登录成功");
                        }
                        SPUtils.updataUserInfo(mContext, response.body().getData());
                        SPUtils.setIsFirstLogin(mContext, false);
                        EventBus.getDefault().post(new LoginMsgBean(4));//发送登录成功消息
                        finish();
                        XLog.d(XLog.LOG_TAG, "finish");
                    }
                });
    }


    /*------------------------        验证码          --------------------------------------------*/

    /**
     * 发送验证码
     */
    public void sendCode() {
        // No validation happens here. The tv_get_code case checks that the phone is non-empty and
        // at least 11 characters, then calls this only from SecurityVerifyDialog's complete().
        HttpParams params = new HttpParams();
        params.put("Receiver", etCodeLoginPhone.getText().toString());//手机号
        params.put("CodeType", "1");// 验证码类型
        OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/CheckCode/SendCodeForLoginNew")).tag(this)
                .params(params)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        // getData() is a Boolean compared against TRUE here, so a null data field
                        // counts as false. The countdown starts only when the server reports true, so
                        // a failed send leaves the button clickable.
                        if (Boolean.TRUE.equals(response.body().getData())) {
                            XToast.toast(mContext, "验证码发送成功");
                            time.start();
                        }
                    }
                });
    }

    /**
     * 60秒倒计时
     */
    class TimeCount extends CountDownTimer {

        /**
         * Built once in initData. Because the same instance is reused, each later start() restarts
         * from the full 60 seconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,单位为millis(1s=1000millis),和间隔时长
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Every tick restyles and disables the button and shows whole seconds left. Integer
            // division truncates, so 59 400 ms remaining shows "59s".
            tvGetCode.setBackgroundResource(R.drawable.bg_login_send_code_a);
            tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.all_text9_color));
            tvGetCode.setEnabled(false);
            tvGetCode.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {//计时完成
            // Restores the clickable style and red text and switches the label to the retry
            // wording. The button stays enabled until the next successful send starts the timer
            // again.
            tvGetCode.setBackgroundResource(R.drawable.bg_login_send_code);
            tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
            tvGetCode.setEnabled(true);
            tvGetCode.setText("重新获取");
        }
    }

    /**
     * Shared by initData (creation), sendCode's callback (start) and onDestroy (cancel).
     */
    private TimeCount time;

    /*------------------------        注册          --------------------------------------------*/

    /**
     * 验证码登录、注册
     */
    public void registerCodeCheck() {
        // Only the agreement is checked here. Field lengths depend on tvCodeLoginNext having been
        // enabled by the watchers, which need a phone of at least 11 characters and a code of at
        // least 4.
        if (!mLoginPrivacyState) {
            XToast.toast(mContext, "请同意用户协议和隐私声明");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("username", etCodeLoginPhone.getText().toString());//登陆者手机号码
        // The SMS code is sent in the password field as typed, without hashing, unlike
        // loginPassword.
        params.put("password", etCode.getText().toString());//登陆者验证码
        params.put("loginway", "2");//2验证码登陆
        params.put("MemberSource", "4");//来源
        params.put("Versions", "2");//版本
        OkGo.<BaseResult<UserInfoBean>>post(Api.getUrlFilter("/server/User/GetToken")).tag(this)
                .params(params)
                .execute(new JsonCallback<BaseResult<UserInfoBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<UserInfoBean>> response) {
                        // A null data field leaves the screen open with no toast and nothing
                        // stored.
                        if (response.body().getData() != null) {
                            SPUtils.updateUserInfo(mContext, response.body().getData());
                            SPUtils.setIsFirstLogin(mContext, false);
                            // A login count of 1 or less is treated as a new registration. For
                            // example, 1 posts LoginMsgBean(8) with no toast, while 2 shows the
                            // success toast and posts LoginMsgBean(5). Both branches remove
                            // "LoginActivity" from ActivityTaskManager before finishing.
                            if (response.body().getData().getLogintimes() <= 1) {//注册登录
                                ActivityTaskManager.getInstance().removeActivity("LoginActivity");
                                EventBus.getDefault().post(new LoginMsgBean(8));//发送注册成功消息
                                finish();
                            } else {//登录
                                ActivityTaskManager.getInstance().removeActivity("LoginActivity");
                                if (isSourceNewCoupon == true) {
                                    XToast.toast(mContext, "登录成功，您已领取过新人礼");
                                } else {
                                    XToast.toast(mContext, "登录成功");
                                }
                                EventBus.getDefault().post(new LoginMsgBean(5));//发送登录成功消息
                                finish();
                            }
                        }
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean messageEvent) {
        // Handles login messages posted by other screens. Type 0 only logs. Type 1 shows the
        // coupon-aware toast and finishes. Type 3 shows the plain success toast and finishes.
        // Every other type is ignored, including 4, 5, 7 and 8, which this class posts itself.
        if (messageEvent != null) {
            if (messageEvent.getType() == 0) {
                //登录失败
                XLog.d(XLog.LOG_TAG, "收到登录失败消息");
            } else if (messageEvent.getType() == 1) {
                //登录成功
                XLog.d(XLog.LOG_TAG, "收到登录成功消息");
                if (isSourceNewCoupon == true) {
                    XToast.toast(mContext, "登录成功，您已领取过新人礼");
                } else {
                    XToast.toast(mContext, "登录成功");
                }
                finish();
            } else if (messageEvent.getType() == 3) {
                //注册成功
                XLog.d(XLog.LOG_TAG, "收到注册成功消息");
                XToast.toast(mContext, "登录成功");
                finish();
            }
        }
    }


    /*------------------------        微信登陆          --------------------------------------------*/


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXLoginMsgBean msgBean) {
        // Only type 1 carries a WeChat authorization code to exchange; other types and null
        // messages are ignored.
        if (msgBean != null) {
            if (msgBean.getType() == 1) {
                wechatEmpower(msgBean.getCode());//微信重定向地址返回参数，用于获取access_token
            }
        }
    }

    /**
     * 微信重定向地址返回参数，用于获取access_token 接口
     */
    public void wechatEmpower(String code) {
        // When the exchanged uid is "0", the bean and both intent flags go to
        // LoginBindingPhoneActivity and this screen stays open underneath. Any other uid goes
        // straight to wechatLogin. Null data does nothing.
        NetWorkRequest.wechatEmpower(this, code, new JsonCallback<BaseResult<WechatLoginBean>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<WechatLoginBean>> response) {
                if (response.body().getData() != null) {
                    WechatLoginBean wechatLoginBean = response.body().getData();
                    if (TextUtils.equals(wechatLoginBean.getUid(), "0")) {//未绑定手机号
                        startActivity(new Intent(mContext, LoginBindingPhoneActivity.class)
                                .putExtra("wechatLoginBean", wechatLoginBean)
                                .putExtra("isMineForm", isMineForm)
                                .putExtra("isSourceNewCoupon", isSourceNewCoupon));
                    } else {
                        //已绑定手机号，直接微信登录
                        wechatLogin(wechatLoginBean);
                    }
                }
            }
        });
    }

    /**
     * 用户微信登录接口
     */
    public void wechatLogin(WechatLoginBean wechatLoginBean) {
        // Sends the openid, uid and access token from the exchange result. On success it follows
        // the same steps as password login but posts LoginMsgBean(7).
        NetWorkRequest.wechatLogin(this, wechatLoginBean.getOpenid(), wechatLoginBean.getUid(),
                wechatLoginBean.getAccess_token(), new JsonCallback<BaseResult<UserInfoBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<UserInfoBean>> response) {
                        if (isSourceNewCoupon == true) {
                            XToast.toast(mContext, "登录成功，您已领取过新人礼");
                        } else {
                            XToast.toast(mContext, "登录成功");
                        }
                        SPUtils.updataUserInfo(mContext, response.body().getData());
                        SPUtils.setIsFirstLogin(mContext, false);
                        EventBus.getDefault().post(new LoginMsgBean(7));//发送登录成功消息
                        finish();
                        XLog.d(XLog.LOG_TAG, "finish");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops further events reaching a closing activity. Cancelling the
        // timer stops onTick from restyling tvGetCode after destruction; the null check covers
        // destruction before initData ran.
        EventBus.getDefault().unregister(this);//解注册
        if (time != null)
            time.cancel();
        super.onDestroy();
    }

    /*
    返回键：一键登录按钮可见时切回手机号登录界面，否则关闭当前页面
    */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back the same way as the iv_back click: restore the phone panel if the one-click
        // image is showing, otherwise finish. The method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ivSim.getVisibility() == View.VISIBLE) {
                //将手机号登录界面显示，隐藏一键登录按钮
                layCodeLogin.setVisibility(View.VISIBLE);
                layAgreement.setVisibility(View.VISIBLE);
                ivSim.setVisibility(View.GONE);
            } else {
                finish();//非一键登录界面按返回键
            }
        }
        return false;
    }



    /*------------------------------------------------------------------------------------------*/

    //是否切换到手机号密码登录模式
    private boolean isCutLoginPhonePswMode       = false;
    //一键登录 -- 是否同意服务协议和隐私声明标志
    private boolean mQuickLoginPrivacyState      = false;
    //手机号验证码登录、手机号注册、手机号密码登录 -- 是否同意服务协议和隐私声明标志
    private boolean mLoginPrivacyState           = false;
    private boolean isOpenOneClickLogin          = false;//是否开启一键登录

    /**
     * 定义检测控件内容变化的监听器
     */
    TextWatcher codeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Watches the phone field on the code panel. The clean icon shows whenever text
            // exists, and Next is enabled only with at least 11 phone characters and at least 4
            // code characters. For example, typing the 11th digit with "1234" already entered
            // enables Next, and deleting back to 10 disables it.
            if (TextUtils.isEmpty(s)) {
                ivCodeLoginClean.setVisibility(View.GONE);
                tvCodeLoginNext.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                tvCodeLoginNext.setEnabled(false);
            } else {
                ivCodeLoginClean.setVisibility(View.VISIBLE);
                if (s.length() >= 11) {
                    if (!TextUtils.isEmpty(etCode.getText().toString()) && etCode.getText().toString().length() >= 4) {
                        tvCodeLoginNext.setBackgroundResource(R.drawable.layout_red_circular_btn);
                        tvCodeLoginNext.setEnabled(true);
                    } else {
                        tvCodeLoginNext.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                        tvCodeLoginNext.setEnabled(false);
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


    TextWatcher codeListeners = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Watches the code field and applies the same rule as codeListener, so Next is
            // re-evaluated whichever of the two fields changes last. A 3-character code always
            // disables Next.
            if (TextUtils.isEmpty(s)) {
                tvCodeLoginNext.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                tvCodeLoginNext.setEnabled(false);
            } else if (s.length() >= 4) {
                if (!TextUtils.isEmpty(etCode.getText().toString()) && etCodeLoginPhone.getText().toString().length() >= 11) {
                    tvCodeLoginNext.setBackgroundResource(R.drawable.layout_red_circular_btn);
                    tvCodeLoginNext.setEnabled(true);
                } else {
                    tvCodeLoginNext.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                    tvCodeLoginNext.setEnabled(false);
                }
            } else {
                tvCodeLoginNext.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                tvCodeLoginNext.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    /**
     * 定义检测控件内容变化的监听器
     */
    TextWatcher mobileListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The mobile field also accepts a username, so only non-emptiness is required here.
            // The login button is enabled once both this field and the password are non-empty.
            if (TextUtils.isEmpty(s)) {
                ivPswLoginClean.setVisibility(View.GONE);
                btPswLogin.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                btPswLogin.setEnabled(false);
            } else {
                ivPswLoginClean.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(etPassword.getText().toString())) {
                    btPswLogin.setBackgroundResource(R.drawable.layout_red_circular_btn);
                    btPswLogin.setEnabled(true);
                } else {
                    btPswLogin.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                    btPswLogin.setEnabled(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 定义检测控件内容变化的监听器
     */
    TextWatcher pswListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Mirror of mobileListener for the password field. It toggles its own clean icon and
            // enables the button only when the mobile field is also non-empty.
            if (TextUtils.isEmpty(s)) {
                ivPswLoginCleans.setVisibility(View.GONE);
                btPswLogin.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                btPswLogin.setEnabled(false);
            } else {
                ivPswLoginCleans.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(etMobile.getText().toString())) {
                    btPswLogin.setBackgroundResource(R.drawable.layout_red_circular_btn);
                    btPswLogin.setEnabled(true);
                } else {
                    btPswLogin.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                    btPswLogin.setEnabled(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @OnClick({R.id.iv_show_password, R.id.tv_code_login, R.id.tv_pwd_login, R.id.iv_code_login_clean,
            R.id.tv_forget_pwd, R.id.tv_get_code, R.id.iv_psw_login_cleans, R.id.iv_psw_login_clean,
            R.id.tv_code_login_next, R.id.bt_psw_login, R.id.iv_back, R.id.iv_checked_agreement, R.id.tv_privacy_statement, R.id.tv_agreement})
    public void onViewClicked(View view) {
        //防止重复点击
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back://返回
                if (ivSim.getVisibility() == View.VISIBLE) {
                    //将手机号登录界面显示，隐藏一键登录按钮
                    layCodeLogin.setVisibility(View.VISIBLE);
                    layAgreement.setVisibility(View.VISIBLE);
                    ivSim.setVisibility(View.GONE);
                } else {
                    finish();//非一键登录界面按返回键
                }
                break;
            case R.id.tv_privacy_statement://隐私声明
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("title", "示例平台隐私声明")
                        .putExtra("url", CommonUtil.getPrivacyStatementState(mContext)));
                break;
            case R.id.iv_checked_agreement://是否同意用户协议
                // Flips the single flag that both loginPassword and registerCodeCheck check, and
                // swaps the icon to match.
                mLoginPrivacyState = !mLoginPrivacyState;
                if (mLoginPrivacyState) {
                    ivCheckedAgreement.setImageResource(R.drawable.icon_agreement_checked_a);
                } else {
                    ivCheckedAgreement.setImageResource(R.drawable.icon_agreement_checked);
                }
                break;
            case R.id.iv_show_password://显示隐藏密码
                isShowPassword = !isShowPassword;
                if (isShowPassword) {
                    ivShowPassword.setImageResource(R.mipmap.icon_login_eye_a);
                    // HideReturnsTransformationMethod shows plain text and
                    // PasswordTransformationMethod masks it. The setSelection afterwards keeps the
                    // cursor at the end of the text after the switch.
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivShowPassword.setImageResource(R.mipmap.icon_login_eye);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etPassword.setSelection(etPassword.getText().toString().length());
                break;
            case R.id.tv_code_login://验证码登录/注册
                //1.密码登录切换到验证码登录，将用户填写的手机号自动添加到验证码登录中
                etCodeLoginPhone.setText(etMobile.getText().toString());
                //2.将验证码登录中的手机号光标置为末尾
                etCodeLoginPhone.setSelection(etCodeLoginPhone.getText().toString().length());
                //3.切换当前界面
                layCodeLogin.setVisibility(View.VISIBLE);
                layPswLogin.setVisibility(View.GONE);
                tvTitle.setText("登录/注册");
                break;
            case R.id.tv_pwd_login://密码登录
                //1.将用户填写的验证码登录中自动添加到密码登录中
                etMobile.setText(etCodeLoginPhone.getText().toString());
                //2.将密码登录中的手机号光标置为末尾
                etMobile.setSelection(etMobile.getText().toString().length());
                //3.切换当前界面
                layCodeLogin.setVisibility(View.GONE);
                layPswLogin.setVisibility(View.VISIBLE);
                //4.设置标题
                tvTitle.setText(getString(R.string.activity_login));
                break;
            case R.id.iv_code_login_clean://清空输入内容
                // Also empties etPassword on the other panel. Each setText fires its watcher,
                // which hides the clean icons and disables the related buttons.
                etCodeLoginPhone.setText("");
                etPassword.setText("");
                etCode.setText("");
                break;
            case R.id.iv_psw_login_clean:
                // Clears the fields on both panels. The watchers then disable both submit buttons.
                etMobile.setText("");
                etPassword.setText("");
                etCode.setText("");
                break;
            case R.id.iv_psw_login_cleans:
                // Clears only the password; pswListener hides its clean icon and disables
                // btPswLogin.
                etPassword.setText("");
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(mContext, ForgetPwdActivity.class));
                break;
            case R.id.tv_get_code:
                // Uses the same 11-character minimum as codeListener. The code is requested only
                // after SecurityVerifyDialog reports complete, which calls sendCode.
                if (TextUtils.isEmpty(etCodeLoginPhone.getText().toString())) {
                    XToast.toast(mContext, "请输入手机号");
                    return;
                }
                if (etCodeLoginPhone.getText().toString().length() < 11) {
                    XToast.toast(mContext, "请输入正确的手机号");
                    return;
                }
                new SecurityVerifyDialog(mContext, new SecurityVerifyDialog.CallBack() {
                    @Override
                    public void complete() {
                        sendCode();
                    }
                }).show();
                break;
            case R.id.tv_agreement://用户协议
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("title", "用户服务协议")
                        .putExtra("url", Api.getUrlFilter("#/userAgreementUntitled")));
                break;
            case R.id.tv_code_login_next://手机号验证码登录
                // The Next button is reachable only after the watchers enabled it;
                // registerCodeCheck then checks the agreement.
                registerCodeCheck();
                break;
            case R.id.bt_psw_login://手机号密码登录
                // loginPassword repeats the emptiness checks and adds the agreement check before
                // posting.
                loginPassword();
                break;
        }
    }

}
