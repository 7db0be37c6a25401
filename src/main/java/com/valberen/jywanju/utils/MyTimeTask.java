package com.valberen.jywanju.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时任务：start 后每隔 time 毫秒执行一次 task，stop 后停止
 */
public class MyTimeTask {

    private Timer timer;
    private final TimerTask task;
    private final long time;

    public MyTimeTask(long time, TimerTask task) {
        this.time = time;
        this.task = task;
    }

    public void start() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(task, time, time);
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
