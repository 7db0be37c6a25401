// Stand-in for XXPermissions (not served): headless fragment that asks Android for the permissions.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 1025;

    private List<String> mAll;
    private IPermissionInterceptor mInterceptor;
    private OnPermissionCallback mCallback;
    private boolean mStarted;
    private boolean mSettingsAsked;
    private boolean mRuntimeAsked;

    /** Starts the request for the given permissions; the outcome goes through the interceptor to the callback. */
    public static void launch(Activity activity, List<String> allPermissions, IPermissionInterceptor interceptor,
                              OnPermissionCallback callback) {
        if (interceptor == null) {
            interceptor = new IPermissionInterceptor() {
            };
        }
        if (!(activity instanceof FragmentActivity) || activity.isFinishing() || activity.isDestroyed()) {
            report(activity, activity, allPermissions, interceptor, callback, false);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.mAll = new ArrayList<>(allPermissions);
        fragment.mInterceptor = interceptor;
        fragment.mCallback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.class.getName() + "@" + System.identityHashCode(fragment))
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCallback == null) {
            // Recreated by the system without its request: nothing to hand the outcome to.
            detach();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mStarted && mCallback != null) {
            mStarted = true;
            next();
        }
    }

    private void next() {
        Context context = requireContext();
        if (!mSettingsAsked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && mAll.contains(Permission.MANAGE_EXTERNAL_STORAGE) && !isExternalStorageManager(context)) {
            mSettingsAsked = true;
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            try {
                startActivityForResult(intent, REQUEST_CODE);
                return;
            } catch (ActivityNotFoundException e) {
                try {
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), REQUEST_CODE);
                    return;
                } catch (ActivityNotFoundException ignored) {
                    // no settings page: falls through and reports what is granted
                }
            }
        }
        if (!mRuntimeAsked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> missing = new ArrayList<>();
            for (String permission : mAll) {
                for (String runtime : runtimeOf(permission)) {
                    if (!missing.contains(runtime)
                            && ContextCompat.checkSelfPermission(context, runtime) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(runtime);
                    }
                }
            }
            if (!missing.isEmpty()) {
                mRuntimeAsked = true;
                requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
                return;
            }
        }
        finishRequest();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && mCallback != null) {
            next();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE && mCallback != null) {
            finishRequest();
        }
    }

    private void finishRequest() {
        Activity activity = getActivity();
        List<String> all = mAll;
        IPermissionInterceptor interceptor = mInterceptor;
        OnPermissionCallback callback = mCallback;
        mCallback = null;
        detach();
        if (activity != null) {
            report(activity, activity, all, interceptor, callback, true);
        }
    }

    private void detach() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** Splits the permissions into granted and denied by their present state and tells the interceptor. */
    static void report(Context context, Activity activity, List<String> all, IPermissionInterceptor interceptor,
                       OnPermissionCallback callback, boolean asked) {
        List<String> denied = deniedOf(context, all);
        List<String> granted = new ArrayList<>(all);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            boolean never = false;
            if (asked && activity != null) {
                for (String permission : denied) {
                    for (String runtime : runtimeOf(permission)) {
                        if (ContextCompat.checkSelfPermission(activity, runtime) != PackageManager.PERMISSION_GRANTED
                                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, runtime)) {
                            never = true;
                        }
                    }
                }
            }
            interceptor.deniedPermissionRequest(activity, all, denied, never, callback);
        }
    }

    static List<String> deniedOf(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return isExternalStorageManager(context);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String runtime : runtimeOf(permission)) {
            if (ContextCompat.checkSelfPermission(context, runtime) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** All-files access as Environment.isExternalStorageManager() decides it, asked of this app's package. */
    private static boolean isExternalStorageManager(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                context.getPackageName());
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return ContextCompat.checkSelfPermission(context, Permission.MANAGE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /** The runtime permissions behind a name: all-files access stands for the storage pair before Android 11. */
    private static List<String> runtimeOf(String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return new ArrayList<>();
            }
            return XXPermissions.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return XXPermissions.asList(permission);
    }
}
