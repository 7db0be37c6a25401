/*
 * Binds a new phone number to the account. A TextWatcher on the number field switches the confirm
 * button between gray and red backgrounds according to length. Tapping the code button validates
 * the number and requests a code; on success it starts a 60-second TimeCount that disables that
 * button. Tapping confirm checks the number again, checks the code and submits both, then asks
 * ActivityTaskManager to remove "ApplyPhoneChangeActivity" and closes this screen.
 */
package com.valberen.jywanju.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.valberen.jywanju.utils.ActivityTaskManager;
import com.valberen.jywanju.utils.XToast;

public class BindingPhoneActivity extends BaseActivity {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_sure)
    TextView btnSure;

    /**
     * Set only when a code request succeeds; a later success replaces it.
     */
    private TimeCount time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_bind_account));
        // Only the background changes here; btnSure stays clickable, so submit still has to do its
        // own validation.
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    btnSure.setBackgroundResource(R.drawable.layout_gray_circular_btn);
                } else {
                    // Length alone decides the color. "13812" (5 characters) stays gray, while any
                    // input of 11 or more characters turns red, even one the phone pattern would
                    // reject.
                    if (s.length() >= 11) {
                        btnSure.setBackgroundResource(R.drawable.layout_red_circular_btn);
                    } else {
                        btnSure.setBackgroundResource(R.drawable.layout_gray_circular_btn);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shared click entry for the four views wired by the binding class; the view id selects the
     * branch.
     */
    @OnClick({R.id.btn_sure, R.id.iv_back, R.id.iv_clean, R.id.tv_get_code})
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                submit();
                break;
            case R.id.iv_clean:
                etMobile.setText("");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // A code is requested only after the same empty check and pattern used in submit,
                // so an invalid number never reaches getBInDingCode.
                if (TextUtils.isEmpty(etMobile.getText().toString())) {
                    XToast.toast(mContext, "请输入手机号");
                } else if (!etMobile.getText().toString().matches("^(1([3456789][0-9]))\\d{8}$")) {
                    XToast.toast(mContext, "手机号码错误");
                } else {
                    NetWorkRequest.getBInDingCode(this, etMobile.getText().toString(), new JsonCallback<BaseResult<Boolean>>(mContext) {
                        @Override
                        public void onSuccess(Response<BaseResult<Boolean>> response) {
                            XToast.toast(mContext, "获取验证码成功");
                            // The countdown begins only after the request succeeds, so a failed
                            // request leaves the button usable for an immediate retry.
                            time = new TimeCount(60000, 1000);
                            time.start();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Validation stops at the first failing check and shows one toast. The number is checked again
     * here because it may have been edited after the code was sent.
     */
    private void submit() {
        if (TextUtils.isEmpty(etMobile.getText().toString())) {
            XToast.toast(mContext, "请输入手机号");
        } else if (!etMobile.getText().toString().matches("^(1([3456789][0-9]))\\d{8}$")) {
            XToast.toast(mContext, "手机号码错误");
        } else if (TextUtils.isEmpty(et_code.getText().toString())) {
            XToast.toast(mContext, "请输入验证码");
        } else {
            // The first argument is always an empty string here. The code and the number are read
            // from the fields at the moment of submission, not when the code was requested.
            NetWorkRequest.getBInDingPhone(this, "", et_code.getText().toString(), etMobile.getText().toString(), new JsonCallback<BaseResult<Object>>(mContext) {
                @Override
                public void onSuccess(Response<BaseResult<Object>> response) {
                    XToast.toast(mContext, "绑定成功");
                    // Asks ActivityTaskManager to remove the entry named
                    // "ApplyPhoneChangeActivity" before this screen closes itself. Finishing is
                    // done through the outer instance, because a plain finish() call here would
                    // not resolve from inside the callback.
                    ActivityTaskManager.getInstance().removeActivity("ApplyPhoneChangeActivity");
                    BindingPhoneActivity.this.finish();
                }
            });
        }
    }

    /**
     * An inner class, so its callbacks can reach tv_get_code and mContext. With the arguments
     * 60000 and 1000 used above, it ticks about once a second for one minute.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the enabled look and text so another code can be requested.
            tv_get_code.setBackgroundResource(R.drawable.bg_login_send_code);
            tv_get_code.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
            tv_get_code.setEnabled(true);
            tv_get_code.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tv_get_code.setBackgroundResource(R.drawable.bg_login_send_code_a);
            tv_get_code.setTextColor(ContextCompat.getColor(mContext, R.color.all_text9_color));
            tv_get_code.setEnabled(false);
            // Seconds are truncated, so 42700 ms remaining shows as "42s".
            tv_get_code.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
