/*
 * Deletes the account in two guarded steps: onViewClicked flips isAgree from the lay_agree row and
 * refuses tv_submit until it is set, then a HintConfirmDialog must be confirmed before unsubscribe
 * sends the request. In this class, local login state is cleared only inside the request's
 * onSuccess.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ActivityTaskManager;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.XToast;

import org.greenrobot.eventbus.EventBus;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 注销账号: what deleting the account means, an agreement tick, and after a second confirmation
 * User/WriteOff. On success the device is logged out the same way as in the settings
 * (user data wiped, badge cleared, LoginMsgBean(-1)) and the settings screen closes too.
 */
public class UnsubscribeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;

    /**
     * Starts false, so submit refuses until the row is tapped. Each tap toggles the flag and the
     * icon together, so two taps undo the agreement.
     */
    private boolean isAgree = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unsubscribe;
    }

    @Override
    protected void initView() {
        tvTitle.setText("注销账号");
    }

    private void unsubscribe() {
        NetWorkRequest.postUserUnsubscribe(this, new JsonCallback<BaseResult<Boolean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                XToast.toast(mContext, "账号已注销");
                // The reminder flag and user info are cleared before LoginMsgBean(-1) is posted,
                // so subscribers to that event already find them cleared.
                SPUtils.setIsReminderRead(mContext, false);
                SPUtils.cleanUserInfo(mContext);
                // Resets the launcher badge to 0 and cancels all shown notifications, so nothing
                // from the deleted session stays visible.
                ShortcutBadger.applyCount(mContext, 0);
                NotificationManagerCompat.from(mContext).cancelAll();
                EventBus.getDefault().post(new LoginMsgBean(-1));
                ActivityTaskManager.getInstance().removeActivity("SetActivity");
                finish();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.lay_agree, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_agree:
                isAgree = !isAgree;
                ivAgree.setImageResource(isAgree ? R.mipmap.icon_select_a : R.mipmap.icon_select);
                break;
            case R.id.tv_submit:
                // Without agreement only a toast is shown, and no dialog is built.
                if (!isAgree) {
                    XToast.toast(mContext, "请先阅读并同意注销须知");
                    return;
                }
                final HintConfirmDialog dialog = new HintConfirmDialog(mContext, "确定注销账号？", "注销后账号信息、订单记录和余额将无法找回");
                dialog.setButtonText("取消", "确定注销");
                dialog.show();
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissed before the request starts, so the dialog is no longer showing
                        // when finish runs on success.
                        dialog.dismiss();
                        unsubscribe();
                    }
                });
                break;
        }
    }
}
