/*
 * Asks for a pay password in a full-screen, centered dialog that shows the given amount, then
 * checks the password with the server. Tapping tv_ok with a non-empty field sends the text through
 * NetWorkRequest.getCheckPayPassword. A true result passes the password to the registered CallBack
 * and dismisses; a false result shows an error toast and leaves the dialog open for another try.
 * Tapping lay_all or iv_close dismisses without any check.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.PriceTextView;

public class CheckPayPasswordDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    PriceTextView tvContent;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private Context mContext;

    public CallBack callBack;

    public CheckPayPasswordDialog(Context context, double price) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        View view = View.inflate(context, R.layout.dialog_check_pay_password, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        // The amount appears as CommonUtil.decimal formats it.
        tvContent.setText(CommonUtil.decimal(price));

    }


    /**
     * Wraps setCancelable so that it can be chained with setOnCallBackListener.
     */
    public CheckPayPasswordDialog setCancelables(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }


    /**
     * Sends the dialog itself along with the password; the answer arrives later, in onSuccess.
     */
    public void checkPayPassword(final String password) {
        NetWorkRequest.getCheckPayPassword(this, password, new JsonCallback<BaseResult<Boolean>>(mContext) {

            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                // Dismissal sits inside the callBack check, so when no listener is set a correct
                // password leaves the dialog open.
                if (response.body().getData()) {
                    if (callBack != null) {
                        callBack.onCallBack(password);
                        CheckPayPasswordDialog.this.dismiss();
                    }
                } else {
                    XToast.toast(CheckPayPasswordDialog.this.mContext, "支付密码错误");
                }
            }
        });
    }

    @OnClick({R.id.tv_ok, R.id.lay_all, R.id.iv_close})
    public void onViewClicked(View view) {
        // Ignores the tap when ClickUtils.isFastDoubleClick() returns true, on top of the
        // binding's debouncing, so a quick second tap on tv_ok sends no second request.
        if (ClickUtils.isFastDoubleClick()) return;

        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.lay_all:
                dismiss();
                break;
            case R.id.tv_ok:
                // An empty field shows a prompt toast and returns before any request is sent.
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    XToast.toast(mContext, "请输入支付密码");
                    return;
                }
                checkPayPassword(etPassword.getText().toString());
                break;
        }
    }


    public CheckPayPasswordDialog setOnCallBackListener(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface CallBack {
        void onCallBack(String password);
    }
}
