/*
 * A hint dialog bound with Butter Knife, whose onViewClicked handles both buttons. Cancel only
 * dismisses. The other button dismisses, asks the package manager for WeChat's launch intent and
 * starts it in a new task, or shows a toast when no intent is found.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valberen.jywanju.R;
import com.valberen.jywanju.utils.XToast;

/**
 * Shown after the goods pictures were saved and the goods text copied: tells the user to post them
 * in WeChat Moments, and "打开微信" starts WeChat.
 */
public class MaterialCircleShareWechatMomentsHintDialog extends Dialog {

    /**
     * Kept because onViewClicked needs a context to reach the package manager and start activities
     * after the constructor has returned.
     */
    private Context mContext;

    public MaterialCircleShareWechatMomentsHintDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_material_circle_share_wechat_moments_hint, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_open_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_open_wechat:
                // The dialog closes first, so it is gone whether or not WeChat can be started.
                dismiss();
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity.
                Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                if (intent != null) {
                    // NEW_TASK is needed because mContext may not be an Activity, and starting an
                    // activity from a non-Activity context without it throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else {
                    XToast.toast(mContext, "请先安装微信");
                }
                break;
        }
    }
}
