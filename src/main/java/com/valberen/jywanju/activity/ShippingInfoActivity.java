/*
 * Lets the user switch quick delivery info on or off, fill in two text fields and save them to the
 * server. On start, getUserInfo reads the current user's settings, sets isOpen and pre-fills the
 * fields, and setCutView then shows or hides the form to match. The two TextWatchers recolour the
 * submit button as the fields change, and onViewClicked routes the switch, the two eye toggles,
 * back and submit. userdeShippingInfo sends either the field values with IsPrivacySettings 1 or
 * empty values with 0, depending on isOpen, which is the one piece of state that loading, the
 * switch and saving all share.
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

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.SendInfoBean;
import com.valberen.jywanju.beans.UserBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XToast;

/**
 * 配送信息
 */

public class ShippingInfoActivity extends BaseActivity {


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
    @BindView(R.id.iv_cut)
    ImageView ivCut;
    @BindView(R.id.lay_content)
    LinearLayout layContent;

    /**
     * Mirrors the switch: true shows layContent and makes a save send the field values, false
     * hides it and makes a save send empty values.
     */
    private boolean isOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Because the watchers are attached to both fields, text set later by getUserInfo also
     * recomputes the submit background.
     */
    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_shipping_info));
        etPassword.addTextChangedListener(listener);
        etPasswordSure.addTextChangedListener(listener1);
    }

    @Override
    public void initData() {
        super.initData();
        getUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shipping_info;
    }


    /**
     * @Description 获取当前用户信息
     */
    public void getUserInfo() {
        // Tagged with the activity so OkGo can cancel it by tag. The response is used only when
        // both data and user info are present; otherwise isOpen and the switch view stay as they
        // were.
        OkGo.<BaseResult<UserBean>>post(com.valberen.jywanju.network.Api.getUrlFilter("/server/User/GetInfo"))
                .tag(this)
                .execute(new JsonCallback<BaseResult<UserBean>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<UserBean>> response) {
                        if (response.body().getData() != null) {
                            UserBean userBean = response.body().getData();
                            if (userBean.getUserInfo() != null) {
                                // Only the exact string "0" means closed; any other value, null
                                // included, opens the form. Example: "1" sets isOpen true and then
                                // tries to fill the fields.
                                if (TextUtils.equals(userBean.getUserInfo().getPrivacySettings(), "0")) {
                                    isOpen = false;
                                } else {
                                    isOpen = true;
                                    if(!TextUtils.isEmpty(userBean.getUserInfo().getTitle())){
                                        // The stored Title is parsed as JSON into a SendInfoBean;
                                        // its name goes into etPassword and its phone into
                                        // etPasswordSure, each passed through
                                        // CommonUtil.stringEmpty before being set.
                                        SendInfoBean sendInfoBean = new Gson().fromJson(userBean.getUserInfo().getTitle(), SendInfoBean.class);
                                        if(sendInfoBean!=null){
                                            etPassword.setText(CommonUtil.stringEmpty(sendInfoBean.getName()));
                                            etPasswordSure.setText(CommonUtil.stringEmpty(sendInfoBean.getPhone()));
                                        }
                                    }

                                }
                                // Runs for both branches so the switch icon and form visibility
                                // follow the loaded state.
                                setCutView();
                            }
                        }
                    }
                });
    }

    /**
     * Draws the switch from isOpen alone; callers flip or load isOpen first and then call this.
     */
    public void setCutView() {
        if (isOpen) {
            ivCut.setImageResource(R.mipmap.icon_switch_a);
            layContent.setVisibility(View.VISIBLE);
        } else {
            ivCut.setImageResource(R.mipmap.icon_switch);
            layContent.setVisibility(View.GONE);

        }
    }

    /**
     * Both start false, so the first tap on each eye icon reveals that field's text.
     */
    private boolean isShowPassWord;
    private boolean isShowPassWord1;

    TextWatcher listener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // An empty field always greys the button, whatever the other field holds.
            if (TextUtils.isEmpty(s)) {
                tvSubmit.setBackgroundResource(R.drawable.layout_gray_circular_btn);
            } else {
                // Red needs this field to have at least six characters and the other field to be
                // non-empty, so the colour depends on which field changed last. Example: with
                // "abcdef" in etPassword, typing "1" into etPasswordSure leaves it grey, because
                // listener1 checks the length of the field it watches.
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
    TextWatcher listener1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same rule as listener with the roles swapped: the six-character minimum applies to
            // etPasswordSure and only non-emptiness to etPassword. The colour is only visual; the
            // save path does its own checks.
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

    @OnClick({R.id.iv_back, R.id.iv_cut, R.id.iv_show_password, R.id.iv_show_password1, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Taps that ClickUtils.isFastDoubleClick reports as too fast are dropped for every button.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cut:
                // Turning the switch off saves immediately with empty values; turning it on only
                // shows the form, and nothing is sent until submit.
                isOpen=!isOpen;
                setCutView();
                if(!isOpen){
                    userdeShippingInfo();
                }
                break;
            case R.id.iv_show_password:
                isShowPassWord = !isShowPassWord;
                if (isShowPassWord) {
                    ivShowPassword.setImageResource(R.mipmap.icon_login_eye_a);
                    // HideReturnsTransformationMethod shows the text as typed;
                    // PasswordTransformationMethod masks it again.
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivShowPassword.setImageResource(R.mipmap.icon_login_eye);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor back to the end of the text after the display mode changes.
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

                // Same cursor reset for the second field.
                etPasswordSure.setSelection(etPasswordSure.getText().toString().length());

                break;
            case R.id.tv_submit:
                userdeShippingInfo();
                break;
        }

    }

    /**
     * @Description 快捷配送信息
     */
    public void userdeShippingInfo() {
        HttpParams httpParams = new HttpParams();
        // When open, both fields must be non-empty or a toast is shown and nothing is sent; no
        // length check is made here.
        if(isOpen){
            if (TextUtils.isEmpty(etPassword.getText().toString())) {
                XToast.toast(mContext, "请输入文本内容");
                return;
            }
            if (TextUtils.isEmpty(etPasswordSure.getText().toString())) {
                XToast.toast(mContext, "请输入手机号");
                return;
            }
            httpParams.put("Title", etPassword.getText().toString());
            httpParams.put("MobilePhone", etPasswordSure.getText().toString());
            httpParams.put("IsPrivacySettings",1);
        }else{
            // Closed state sends empty Title and MobilePhone with IsPrivacySettings 0; the text on
            // screen is left as it is.
            httpParams.put("Title","");
            httpParams.put("MobilePhone","");
            httpParams.put("IsPrivacySettings",0);
        }




        OkGo.<BaseResult<Boolean>>post(com.valberen.jywanju.network.Api.getUrlFilter("/server/User/DeliverInfoUpdate"))
                .params(httpParams)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        // The activity closes only after a save made with the switch on; a save
                        // from turning it off keeps the screen open.
                        XToast.toast(mContext, "操作成功");
                        if(isOpen){
                            finish();
                        }

                    }
                });
    }
}
