/*
 * Holds one process-wide repeating timer that, once a second, sends an empty message with what 2
 * to whichever Handler is stored in the public static field at that moment.
 * setCombinationModuleTimeCount starts the timer at most once, and releaseTimerTimeCount stops it
 * and clears the handler.
 */
package com.valberen.jywanju.utils;

import android.os.Handler;

import java.util.TimerTask;

/**
 * 首页全局轮询：组合模块倒计时每秒向 mHandlerCombinationModuleTimeCount 发送消息 2
 */
public class TimerUtils {

    public static Handler mHandlerCombinationModuleTimeCount;

    private static TimeCountTask combinationModuleTimeCount;

    /**
     * 开启组合模块倒计时（已开启时不重复开启）
     */
    public static void setCombinationModuleTimeCount() {
        if (combinationModuleTimeCount != null) {
            return;
        }
        combinationModuleTimeCount = new TimeCountTask(1000, new TimerTask() {
            @Override
            public void run() {
                // The field is read once into a local, so a release that nulls it between the
                // check and the send cannot cause a NullPointerException. This task runs on the
                // Timer's own thread.
                Handler handler = mHandlerCombinationModuleTimeCount;
                if (handler != null) {
                    handler.sendEmptyMessage(2);
                }
            }
        });
        combinationModuleTimeCount.start();
    }

    /**
     * 释放全部倒计时
     */
    public static void releaseTimerTimeCount() {
        if (combinationModuleTimeCount != null) {
            combinationModuleTimeCount.stop();
            // Clearing the reference lets a later start build a fresh TimeCountTask, since a
            // cancelled TimerTask cannot be scheduled again.
            combinationModuleTimeCount = null;
        }
        mHandlerCombinationModuleTimeCount = null;
    }
}
