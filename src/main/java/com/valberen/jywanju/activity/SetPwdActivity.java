/*
 * Screen for setting, resetting or changing the login password, chosen by the integer "type" extra
 * read in initView. initView stores the intent data and picks hints, while the two TextWatchers
 * restyle the submit button as either field changes. A submit click in onViewClicked goes to
 * register, setPassword or modifyPassword for type 0, 1 or 2. Each checks the fields, sends the
 * MD5 hash of the password in a POST through OkGo, and finishes the screen once the response
 * carries data. Type 0 alone may open NewPeopleActivity on the way out, through backHandle.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.MD5Util;
import com.valberen.jywanju.utils.XToast;

public class SetPwdActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_show_password1)
    ImageView ivShowPassword1;
    @BindView(R.id.et_password_sure)
    EditText etPasswordSure;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_top)
    TextView tv_top;
    /**
     * Whether the first field shows plain text; flipped by the eye icon iv_show_password.
     */
    private boolean isShowPassWord;
    /**
     * Selects the flow: 0 runs register, 1 runs setPassword, 2 runs modifyPassword; read from the
     * intent with a default of 0.
     */
    private int type = 0;
    private String phone;
    private String code;
    /**
     * When true and type is 0, leaving the screen through backHandle also starts
     * NewPeopleActivity.
     */
    private boolean isSourceNewCoupon = false;
    private String AppId;
    private String AppGuid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        // Every intent extra is read here, so register, setPassword and backHandle rely on
        // initView having run before any click.
        isSourceNewCoupon = getIntent().getBooleanExtra("isSourceNewCoupon", false);
        type = getIntent().getIntExtra("type", 0);
        // Only type 0 gets the first title; 1, 2 and any other value get the second.
        tvTitle.setText(type == 0 ? "设置登录密码" : "修改登录密码");
        etPassword.addTextChangedListener(listener);
        etPasswordSure.addTextChangedListener(listener1);
        if (type == 0) {
            code = getIntent().getStringExtra("code");
            phone = getIntent().getStringExtra("phone");
            tv_top.setText("设置新密码");
        } else if (type == 1) {
            phone = getIntent().getStringExtra("phone");
            AppId = getIntent().getStringExtra("AppId");
            AppGuid = getIntent().getStringExtra("AppGuid");
            code = getIntent().getStringExtra("code");
            tv_top.setText("设置新密码");
        } else {
            tv_top.setText("设置新密码");
            etPassword.setHint("旧密码");
            etPasswordSure.setHint("新密码");
        }

    }

    /**
     * Type 0 submit: checks that both fields are filled, that the first passes the format rule and
     * that the two match, then posts only the hashed new password.
     */
    public void register() {
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            XToast.toast(mContext, "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(etPasswordSure.getText().toString())) {
            XToast.toast(mContext, "请输入确认密码");
            return;
        }

        // The lookahead rejects input made only of digits, only of letters, or only of the listed
        // symbols; the rest allows 6 to 20 characters from \w plus those symbols, so "abc123"
        // passes while "123456", "abcdefgh" and "ab1" fail.
        if (!etPassword.getText().toString().matches("(?!^(\\d+|[a-zA-Z]+|[~\\+\\-\\=!@#$%^&*?]+)$)^[\\w~\\+\\-\\=!@#$%^&*?]{6,20}$")) {
            XToast.toast(mContext, "密码格式不正确 密码应为6-20位 大小写字母+数字和特殊字符");
            return;
        }

        if (!TextUtils.equals(etPassword.getText().toString(), etPasswordSure.getText().toString())) {
            XToast.toast(mContext, "两次输入的密码不一致");
            return;
        }

        HttpParams params = new HttpParams();
        // The server receives the MD5 hash from MD5Util, never the typed text.
        params.put("NewPassWord", MD5Util.encodeByMD5(etPassword.getText().toString()));

        OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/User/NewUserPasswordUpdate"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        // Success is judged only by a non-null data field, not by its Boolean
                        // value; the toast, backHandle and finish then run in that order.
                        if (response.body().getData() != null) {
                            XToast.toast(mContext, "设置成功");
                            backHandle();
                            finish();
                        }
                    }
                });
    }

    /**
     * Type 1 submit: the same checks as register, with the format check before the confirm-field
     * check, then posts the hash with the phone, app ids and check code taken from the intent.
     */
    public void setPassword() {
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            XToast.toast(mContext, "请输入密码");
            return;
        }
        if (!etPassword.getText().toString().matches("(?!^(\\d+|[a-zA-Z]+|[~\\+\\-\\=!@#$%^&*?]+)$)^[\\w~\\+\\-\\=!@#$%^&*?]{6,20}$")) {
            XToast.toast(mContext, "密码格式不正确 密码应为6-20位 大小写字母+数字和特殊字符");
            return;
        }
        if (TextUtils.isEmpty(etPasswordSure.getText().toString())) {
            XToast.toast(mContext, "请输入密码");
            return;
        }
        if (!TextUtils.equals(etPassword.getText().toString(), etPasswordSure.getText().toString())) {
            XToast.toast(mContext, "两次输入的密码不一致");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("PassWord", MD5Util.encodeByMD5(etPassword.getText().toString()));
        // phone, AppGuid, AppId and code hold whatever initView read and can be null if the extras
        // were absent.
        params.put("PhoneOrEmail",phone);
        params.put("AppGuid",AppGuid);
        params.put("AppId",AppId);
        params.put("CheckCode",code);

        OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/User/NewPasswordSet"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        if (response.body().getData() != null) {
                            XToast.toast(mContext, "设置成功");
                            // Unlike register, this path closes without backHandle, so
                            // NewPeopleActivity is never opened after a reset.
                            finish();
                        }
                    }
                });
    }

    /**
     * Type 2 submit: only requires both fields to be non-empty, then sends the first as the hashed
     * old password and the second as the hashed new one.
     */
    public void modifyPassword(){

        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            XToast.toast(mContext, "请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(etPasswordSure.getText().toString())) {
            XToast.toast(mContext, "请输入新旧密码");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("OldPassWord", MD5Util.encodeByMD5(etPassword.getText().toString()));
        params.put("NewPassWord", MD5Util.encodeByMD5(etPasswordSure.getText().toString()));

        OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/User/PasswordUpdate"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        if (response.body().getData() != null) {
                            XToast.toast(mContext, "修改成功");
                            finish();
                        }


                    }
                });
    }

    /**
     * Starts NewPeopleActivity only when type is 0 and isSourceNewCoupon is true; every caller
     * runs it just before finish.
     */
    public void backHandle() {
        if (type == 0) {
            if (isSourceNewCoupon) {
                Intent intent = new Intent(mContext, NewPeopleActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same exit path as the back icon, so the NewPeopleActivity
        // redirect still applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截/屏蔽返回键
            backHandle();
            finish();

        }
        // Returns false for every key, including the back key after finish has already been
        // called.
        return false;
    }

    @OnClick({R.id.iv_back, R.id.tv_submit,R.id.iv_show_password, R.id.iv_show_password1 })
    public void onViewClicked(View view) {

        // When ClickUtils reports a fast repeat, the whole click is dropped, including submit,
        // which stops a second request from being sent.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back:
                backHandle();
                finish();
                break;
            case R.id.iv_show_password:
                isShowPassWord = !isShowPassWord;
                if (isShowPassWord) {
                    ivShowPassword.setImageResource(R.mipmap.icon_login_eye_a);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivShowPassword.setImageResource(R.mipmap.icon_login_eye);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Places the cursor back at the end of the text after the transformation method
                // has been swapped.
                etPassword.setSelection(etPassword.getText().toString().length());
                break;
            case R.id.iv_show_password1:
                isShowPassWord1 = !isShowPassWord1;
                if (isShowPassWord1) {
                    ivShowPassword1.setImageResource(R.mipmap.icon_login_eye_a);
                    etPasswordSure.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivShowPassword1.setImageResource(R.mipmap.icon_login_eye);
                    etPasswordSure.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etPasswordSure.setSelection(etPasswordSure.getText().toString().length());
                break;
            case R.id.tv_submit:
                // A type outside 0 to 2 matches no case, so submit does nothing.
                switch (type) {
                    case 0:
                        register();
                        break;
                    case 1:
                        setPassword();
                        break;
                    case 2:
                        modifyPassword();
                        break;
                }
                break;
        }
    }

    /**
     * Visibility state for the second field, toggled by iv_show_password1 in the same way as
     * isShowPassWord.
     */
    private boolean isShowPassWord1;

    /**
     * Watches the first field; the button gets the active background only when this field has at
     * least 6 characters and the other field is non-empty.
     */
    TextWatcher listener = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                tvSubmit.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
            } else {
                // Only the edited field's length is tested, so "abcdef" here with "a" in the
                // confirm field still gives the active style.
                if (s.length() >= 6 && !TextUtils.isEmpty(etPasswordSure.getText().toString())) {
                    tvSubmit.setBackgroundResource(R.drawable.layout_red_circular_btn);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Mirror of listener for the confirm field: its own length must reach 6 and the first field
     * must be non-empty.
     */
    TextWatcher listener1 = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                tvSubmit.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
            } else {
                if (s.length() >= 6 && !TextUtils.isEmpty(etPassword.getText().toString())) {
                    tvSubmit.setBackgroundResource(R.drawable.layout_red_circular_btn);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.layout_red_circular_btn_not);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
