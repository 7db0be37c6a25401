/*
 * Shows toasts, and silently does nothing when the context is null. The two-argument form
 * delegates with Toast.LENGTH_SHORT.
 */
package com.valberen.jywanju.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示工具类
 */
public class XToast {

    public static void toast(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * @param duration Toast.LENGTH_SHORT / Toast.LENGTH_LONG
     */
    public static void toast(Context context, String msg, int duration) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, duration).show();
    }
}
