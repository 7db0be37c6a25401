/*
 * Intercepts permission requests so that an explanation dialog with the given text is shown before
 * the system prompt. Confirming launches the real request with this interceptor attached.
 * Cancelling or a later denial goes through deniedPermissionRequest, which shows a toast and then
 * falls back to the interface's default handling.
 */
package com.valberen.jywanju.utils;

import android.app.Activity;
import android.view.View;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.PermissionFragment;
import com.valberen.jywanju.dialog.HintConfirmDialog;

import java.util.List;

/**
 * 权限申请拦截器：申请前先弹窗说明权限用途，同意后再向系统申请；被拒绝时提示用户
 */
public class PermissionInterceptor implements IPermissionInterceptor {

    /**
     * 权限用途说明
     */
    private final String mExplain;

    public PermissionInterceptor(String explain) {
        this.mExplain = explain;
    }

    @Override
    public void launchPermissionRequest(final Activity activity, final List<String> allPermissions, final OnPermissionCallback callback) {
        // The dialog is created per request and captured by both listeners, so each button
        // dismisses the dialog it belongs to.
        final HintConfirmDialog dialog = new HintConfirmDialog(activity, "权限说明", mExplain);
        dialog.setButtonText("取消", "确定");
        // Not cancellable, so the dialog can only be closed through one of its two buttons, and
        // the callback always gets an outcome.
        dialog.setCancelable(false);
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancelling is treated as denying every requested permission, not permanently,
                // without ever asking the system.
                deniedPermissionRequest(activity, allPermissions, allPermissions, false, callback);
            }
        });
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Passing this interceptor keeps later denials flowing back into
                // deniedPermissionRequest.
                PermissionFragment.launch(activity, allPermissions, PermissionInterceptor.this, callback);
            }
        });
        dialog.show();
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                        boolean never, OnPermissionCallback callback) {
        // never selects the message: permanent denial points the user to system settings.
        XToast.toast(activity, never ? "权限被永久拒绝，请在系统设置中手动授予" : "获取权限失败");
        IPermissionInterceptor.super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, never, callback);
    }
}
