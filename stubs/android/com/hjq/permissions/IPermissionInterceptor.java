// Stand-in for XXPermissions (not served): hook points around a permission request.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

/**
 * An interceptor may override launchPermissionRequest to explain the request first (e.g. in a
 * dialog) and then go on with {@link PermissionFragment#launch}; by default the request starts at once.
 * The other two methods hand the outcome on to the callback.
 */
public interface IPermissionInterceptor {

    default void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        PermissionFragment.launch(activity, allPermissions, this, callback);
    }

    default void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                          boolean all, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(grantedPermissions, all);
        }
    }

    default void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                         boolean never, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
        }
    }
}
