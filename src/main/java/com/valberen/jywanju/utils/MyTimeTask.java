package com.valberen.jywanju.utils;

import java.util.TimerTask;

/**
 * 定时任务：start 后每隔 time 毫秒执行一次 task，stop 后停止（同 TimeCountTask）
 */
public class MyTimeTask extends TimeCountTask {

    public MyTimeTask(long time, TimerTask task) {
        super(time, task);
    }
}
