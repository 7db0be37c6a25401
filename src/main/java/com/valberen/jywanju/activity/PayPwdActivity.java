/*
 * Screen that turns the user's pay password on or off. On data init it asks the server whether a
 * pay password is set, stores the answer in isOpen and isServerOpen, and shows or hides the
 * password panel through setCutView. While the server reports it off, the switch only flips the
 * panel on screen, and submit checks both fields, MD5-hashes them and posts an open request. While
 * the server reports it on, the switch opens a dialog whose entered password is hashed and posted
 * to close it. Either request finishes the activity once the response carries data, and two text
 * watchers recolour the submit button as the fields change.
 */
package com.valberen.jywanju.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.UserBean;
import com.valberen.jywanju.dialog.InputPasswordDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.MD5Util;
import com.valberen.jywanju.utils.XToast;

/**
 * @description 支付密码
 */
public class PayPwdActivity extends BaseActivity {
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
    /**
     * Whether each field shows plain text; toggled by its eye icon and false until the first tap.
     */
    private boolean isShowPassWord, isShowPassWord1;
    @BindView(R.id.iv_cut)
    ImageView ivCut;
    @BindView(R.id.lay_pwd)
    LinearLayout layPwd;
    /**
     * isOpen is the switch state on screen and isServerOpen the state last reported by the server;
     * they can differ only after a local toggle made while the server reports off.
     */
    private boolean isOpen = false;
    private boolean isServerOpen = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_pay_pwd));
        etPassword.addTextChangedListener(listener);
        etPasswordSure.addTextChangedListener(listener1);
    }

    @Override
    public void initData() {
        super.initData();
        // Until this response arrives, both flags are false and the switch keeps its layout state.
        getUserInfo();
    }

    public void getUserInfo() {
        // The request is tagged with the activity, as are the open and close requests, so OkGo can
        // cancel them together by that tag.
        PostRequest<BaseResult<UserBean>> request = OkGo.<BaseResult<UserBean>>post(Api.getUrlFilter("/server/User/GetInfo")).tag(this);
        request.execute(new JsonCallback<BaseResult<UserBean>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<UserBean>> response) {
                // Null data leaves both flags, the button text and the switch as they were.
                if (response.body().getData() != null) {
                    // Only 0 means no pay password; any other value, such as 1 or 2, sets isOpen
                    // to true.
                    if (response.body().getData().getIsPayPassword() == 0) {
                        isOpen = false;
                        tvSubmit.setText("确定");
                    } else {
                        isOpen = true;
                        tvSubmit.setText("确定修改");
                    }
                    // Keeping the server state lets onViewClicked tell a real close, which needs
                    // the dialog, from a local toggle.
                    isServerOpen = isOpen;
                    setCutView();
                }
            }
        });
    }

    /**
     * Switch image and panel visibility depend on isOpen alone; this runs after the server load
     * and after each local toggle.
     */
    public void setCutView() {
        if (isOpen) {
            ivCut.setImageResource(R.mipmap.icon_switch_a);
            layPwd.setVisibility(View.VISIBLE);
        } else {
            ivCut.setImageResource(R.mipmap.icon_switch);
            layPwd.setVisibility(View.GONE);
        }
    }

    /**
     * Only emptiness is checked here; an empty field shows a prompt and sends nothing.
     */
    public void openPayPassword() {
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            XToast.toast(mContext, "请输入登录密码");
            return;
        }
        if (TextUtils.isEmpty(etPasswordSure.getText().toString())) {
            XToast.toast(mContext, "请输入支付密码");
            return;
        }
        HttpParams params = new HttpParams();
        // The first field goes as LoginPassWord and the second as PayPassWord, both as MD5 digests
        // rather than the typed text.
        params.put("LoginPassWord", MD5Util.encodeByMD5(etPassword.getText().toString()));
        params.put("PayPassWord", MD5Util.encodeByMD5(etPasswordSure.getText().toString()));
        PostRequest<BaseResult<Boolean>> request = OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/User/PayPassWordOpen")).tag(this).params(params);
        request.execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                // Any non-null data, true or false, counts as success here and closes the screen.
                if (response.body().getData() != null) {
                    XToast.toast(mContext, "开启成功");
                    finish();
                }
            }
        });
    }

    /**
     * The password comes from the dialog, already checked to be non-empty, and is hashed the same
     * way as in openPayPassword.
     */
    public void closePayPassword(String password) {
        HttpParams params = new HttpParams();
        params.put("PayPassWord", MD5Util.encodeByMD5(password));
        PostRequest<BaseResult<Boolean>> request = OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/User/PayPassWordClose")).tag(this).params(params);
        request.execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                if (response.body().getData() != null) {
                    XToast.toast(mContext, "关闭成功");
                    finish();
                }
            }
        });
    }

    /**
     * Watcher on the first field: the button turns red only when this field has at least 6
     * characters and the second field is non-empty. For example, "12345" stays grey while "123456"
     * with "1" in the second field turns red.
     */
    TextWatcher listener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                tvSubmit.setBackgroundResource(R.drawable.layout_gray_circular_btn);
            } else {
                if (s.length() >= 6 && !TextUtils.isEmpty(etPasswordSure.getText().toString())) {
                    tvSubmit.setBackgroundResource(R.drawable.layout_red_circular_btn);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.layout_gray_circular_btn);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Mirror of listener for the second field. It checks this field's length but only
     * non-emptiness of the first, so "1" in the first field and "123456" here turns the button
     * red.
     */
    TextWatcher listener1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                tvSubmit.setBackgroundResource(R.drawable.layout_gray_circular_btn);
            } else {
                if (s.length() >= 6 && !TextUtils.isEmpty(etPassword.getText().toString())) {
                    tvSubmit.setBackgroundResource(R.drawable.layout_red_circular_btn);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.layout_gray_circular_btn);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * One handler for five views; the binding class forwards each of their clicks here.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.iv_show_password, R.id.iv_show_password1, R.id.iv_cut})
    public void onViewClicked(View view) {
        // 防止快速点击
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cut:
                // Closing needs the switch to be on both on screen and on the server, and it asks
                // for the pay password in a dialog. In every other case the switch just flips
                // locally and nothing is sent until submit.
                if (isOpen && isServerOpen) {
                    InputPasswordDialog dialog = new InputPasswordDialog(mContext);
                    dialog.show();
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Empty input keeps the dialog open; otherwise it is dismissed right
                            // after the close request is sent, before any response.
                            if (TextUtils.isEmpty(dialog.getInputContent())) {
                                XToast.toast(mContext, "请输入支付密码");
                                return;
                            }

                            closePayPassword(dialog.getInputContent());
                            dialog.dismiss();
                        }
                    });
                } else {
                    isOpen = !isOpen;
                    setCutView();
                }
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
                // Moves the cursor back to the end of the text after the masking change.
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
            // Submit always sends the open request, whatever state the switch is in.
            case R.id.tv_submit:
                openPayPassword();
                break;
        }
    }
}
