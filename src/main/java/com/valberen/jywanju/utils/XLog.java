/*
 * Thin wrappers over android.util.Log at debug and info level. String.valueOf turns a null message
 * into the text null.
 */
package com.valberen.jywanju.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class XLog {

    public static final String LOG_TAG = "jywanju";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
