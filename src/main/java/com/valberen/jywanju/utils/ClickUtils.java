/*
 * Debounces clicks with two independent static timestamps: a 500 ms window for ordinary actions
 * and a 1500 ms window for slow ones. The state is static, so all callers share one window per
 * method.
 */
package com.valberen.jywanju.utils;

import android.os.SystemClock;

/**
 * 防止重复点击
 * 同一时刻的多次判断（点击处理中再调用 CommonUtil.activityJump 等）视为同一次点击，不拦截。
 */
public class ClickUtils {

    private static final long CLICK_INTERVAL = 500;
    private static final long CLICK_INTERVAL_LONG = 1500;

    private static long lastClickTime;
    private static long lastClickTimeLong;

    /**
     * @return 距上次点击不足 500 毫秒时为 true
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        long timeD = time - lastClickTime;
        // A rejected click does not move the timestamp, so the window counts from the last
        // accepted click. For example, a click accepted at 1000 ms blocks one at 1300 ms, and one
        // at 1600 ms passes. A difference of 0 also passes, so repeated checks within the same
        // millisecond count as one click.
        if (0 < timeD && timeD < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * @return 距上次点击不足 1.5 秒时为 true（分享、下载等耗时操作）
     */
    public static boolean isFastDoubleClickLong() {
        long time = SystemClock.elapsedRealtime();
        long timeD = time - lastClickTimeLong;
        if (0 < timeD && timeD < CLICK_INTERVAL_LONG) {
            return true;
        }
        lastClickTimeLong = time;
        return false;
    }
}
