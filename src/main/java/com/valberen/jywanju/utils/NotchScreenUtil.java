/*
 * Reports whether the screen has a notch. On Android P and above it reads the window's
 * DisplayCutout. On older versions it tries three vendor-specific checks in turn, and any check
 * that fails counts as no notch.
 */
package com.valberen.jywanju.utils;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * 刘海屏判断
 */
public class NotchScreenUtil {

    /**
     * Android P 及以上读取系统的 DisplayCutout；以下版本看厂商的刘海屏特性
     */
    public static boolean hasNotchInScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            View decorView = activity.getWindow().getDecorView();
            // Root insets are null until the decor view is attached to a window. Calling this too
            // early therefore reports false.
            WindowInsets insets = decorView.getRootWindowInsets();
            if (insets != null) {
                DisplayCutout cutout = insets.getDisplayCutout();
                return cutout != null && !cutout.getBoundingRects().isEmpty();
            }
            return false;
        }
        // Short-circuits on the first check that reports a notch.
        return hasNotchOppo(activity) || hasNotchHuawei(activity) || hasNotchVivo(activity);
    }

    private static boolean hasNotchOppo(Activity activity) {
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    private static boolean hasNotchHuawei(Activity activity) {
        try {
            Class<?> util = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // Calls a static vendor method by reflection. A missing class or method, or any
            // invocation error, makes this check false.
            return (Boolean) util.getMethod("hasNotchInScreen").invoke(util);
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean hasNotchVivo(Activity activity) {
        try {
            Class<?> feature = activity.getClassLoader().loadClass("android.util.FtFeature");
            // Same reflective pattern as the previous check, passing the flag value as given. Any
            // exception yields false.
            return (Boolean) feature.getMethod("isFeatureSupport", int.class).invoke(feature, 0x00000020);
        } catch (Exception e) {
            return false;
        }
    }
}
