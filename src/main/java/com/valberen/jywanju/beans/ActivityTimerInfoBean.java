/*
 * Holds an activity's begin and end time strings and two second counts, all set from outside;
 * ActivityProductInfoBean nests one instance.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

/**
 * 活动时间类
 */
public class ActivityTimerInfoBean implements Serializable {
    private String BeginTime;//活动开始时间
    private String EndTime;//活动结束时间
    /**
     * Each count is a snapshot: nothing here lowers it as time passes, so a value of 3600 stays
     * 3600 until it is set again.
     */
    private long ToBeginSecond;//距离活动开始多少秒
    private long ToEndSecond;//距离活动结束多少秒

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public long getToBeginSecond() {
        return ToBeginSecond;
    }

    public void setToBeginSecond(long toBeginSecond) {
        ToBeginSecond = toBeginSecond;
    }

    public long getToEndSecond() {
        return ToEndSecond;
    }

    public void setToEndSecond(long toEndSecond) {
        ToEndSecond = toEndSecond;
    }
}
