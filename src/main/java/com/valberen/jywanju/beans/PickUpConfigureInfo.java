/*
 * Describes pick-up options: a KdniaoServiceSwitch int, an estimated amount as text, and a list of
 * days. Each day holds its own list of hour slots. The lists nest from PickUpConfigureInfo to
 * DayListBean to HourListBean, matching the sample in the DayListBean comment.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class PickUpConfigureInfo {
    public int getKdniaoServiceSwitch() {
        return KdniaoServiceSwitch;
    }

    public void setKdniaoServiceSwitch(int kdniaoServiceSwitch) {
        KdniaoServiceSwitch = kdniaoServiceSwitch;
    }

    private int KdniaoServiceSwitch;
    private String EstimatedAmount;
    /**
     * DayList starts as an empty ArrayList, so a fresh instance returns an empty list rather than
     * null. setDayList stores whatever reference it gets, including null. The getter returns that
     * same list, so adding to it changes this object.
     */
    private List<DayListBean> DayList = new ArrayList<>();

    public String getEstimatedAmount() {
        return EstimatedAmount;
    }

    public void setEstimatedAmount(String estimatedAmount) {
        EstimatedAmount = estimatedAmount;
    }

    public List<DayListBean> getDayList() {
        return DayList;
    }

    public void setDayList(List<DayListBean> dayList) {
        DayList = dayList;
    }

    public static class DayListBean {
        /**
         * DayValue : 20200127
         * DayCnName : 2020-01-27
         * HourList : [{"BeginTime":"8:00","EndTime":"9:00","BeginTimeValue":"080000","EndTimeValue":"090000"}]
         */

        private String DayValue;
        private String DayCnName;
        /**
         * HourList follows the same rule: it is empty by default, replaced outright by the setter,
         * and shared with any caller holding the returned list.
         */
        private List<HourListBean> HourList = new ArrayList<>();

        public String getDayValue() {
            return DayValue;
        }

        public void setDayValue(String dayValue) {
            DayValue = dayValue;
        }

        public String getDayCnName() {
            return DayCnName;
        }

        public void setDayCnName(String dayCnName) {
            DayCnName = dayCnName;
        }

        public List<HourListBean> getHourList() {
            return HourList;
        }

        public void setHourList(List<HourListBean> hourList) {
            HourList = hourList;
        }
    }

    public static class HourListBean {
        /**
         * BeginTime : 8:00
         * EndTime : 9:00
         * BeginTimeValue : 080000
         * EndTimeValue : 090000
         */

        private String BeginTime;
        /**
         * Each slot keeps a display time next to a six-digit value form. Nothing here converts one
         * form into the other or checks that the end comes after the begin.
         */
        private String EndTime;
        private String BeginTimeValue;
        private String EndTimeValue;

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

        public String getBeginTimeValue() {
            return BeginTimeValue;
        }

        public void setBeginTimeValue(String beginTimeValue) {
            BeginTimeValue = beginTimeValue;
        }

        public String getEndTimeValue() {
            return EndTimeValue;
        }

        public void setEndTimeValue(String endTimeValue) {
            EndTimeValue = endTimeValue;
        }
    }
}
