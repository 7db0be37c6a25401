// Stand-in for XXPermissions (not served): builds a runtime-permission request and reports the outcome.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();
    private IPermissionInterceptor mInterceptor;

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (permission != null && !mPermissions.contains(permission)) {
                mPermissions.add(permission);
            }
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    /**
     * Already granted: the callback hears so at once. Otherwise the interceptor launches the request
     * (system dialog or settings page) when the context is a FragmentActivity; with no such
     * activity the missing permissions are reported denied.
     */
    public void request(OnPermissionCallback callback) {
        if (mPermissions.isEmpty()) {
            return;
        }
        IPermissionInterceptor interceptor = mInterceptor != null ? mInterceptor : new IPermissionInterceptor() {
        };
        Activity activity = findActivity(mContext);
        List<String> all = new ArrayList<>(mPermissions);
        if (PermissionFragment.deniedOf(mContext, all).isEmpty()) {
            interceptor.grantedPermissionRequest(activity, all, all, true, callback);
        } else if (activity instanceof FragmentActivity && !activity.isFinishing() && !activity.isDestroyed()) {
            interceptor.launchPermissionRequest(activity, all, callback);
        } else {
            PermissionFragment.report(mContext, activity, all, interceptor, callback, false);
        }
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    static List<String> asList(String... permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }
}
