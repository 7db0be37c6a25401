/*
 * Holds one product's activity pricing and display data as a plain mutable bean. It carries a
 * product id, two prices, the activity's type, name and end time, several image strings, and a
 * nested ActivityTimerInfoBean with the timing figures. Every field is read and written only
 * through its getter and setter, with no checks. Unset numbers stay 0, and unset strings and the
 * timer stay null.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

/**
 * 活动信息类、商品价格信息类
 */
public class ActivityProductInfoBean implements Serializable {
    //商品Id
    private int ProId;
    //商品营销价格
    private double ActivityTakePrice;
    //商品成本价格
    private double ActivityCostPrice;
    private int ActivityType;
    private String ActivityName;
    /**
     * ActivityEndTime is a plain String, separate from the EndTime inside ActivityTimerInfo.
     * Nothing here keeps the two in step, so code that reads one must not assume the other
     * matches.
     */
    private String ActivityEndTime;
    private String DetailMainImg;
    private String NormalListPhoneIcon ;
    private String NormalListDoublePhoneIcon ;
    //活动商品列表小尺寸的图标
    private String ActListPhoneIcon;
    private String ActListDoublePhoneIcon;

    /**
     * This type must itself be Serializable, as ActivityTimerInfoBean is, for this bean to pass
     * through Java serialization. It stays null until setActivityTimerInfo is called.
     */
    private ActivityTimerInfoBean ActivityTimerInfo;

    public int getProId() {
        return ProId;
    }

    public void setProId(int proId) {
        ProId = proId;
    }

    /**
     * Both prices are doubles, so arithmetic on them is binary floating point: adding 0.1 and 0.2
     * gives 0.30000000000000004. Round before showing or comparing amounts.
     */
    public double getActivityTakePrice() {
        return ActivityTakePrice;
    }

    public void setActivityTakePrice(double activityTakePrice) {
        ActivityTakePrice = activityTakePrice;
    }

    public double getActivityCostPrice() {
        return ActivityCostPrice;
    }

    public void setActivityCostPrice(double activityCostPrice) {
        ActivityCostPrice = activityCostPrice;
    }

    public int getActivityType() {
        return ActivityType;
    }

    public void setActivityType(int activityType) {
        ActivityType = activityType;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public String getActivityEndTime() {
        return ActivityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        ActivityEndTime = activityEndTime;
    }

    public String getDetailMainImg() {
        return DetailMainImg;
    }

    public void setDetailMainImg(String detailMainImg) {
        DetailMainImg = detailMainImg;
    }

    public String getNormalListPhoneIcon() {
        return NormalListPhoneIcon;
    }

    public void setNormalListPhoneIcon(String normalListPhoneIcon) {
        NormalListPhoneIcon = normalListPhoneIcon;
    }

    public String getNormalListDoublePhoneIcon() {
        return NormalListDoublePhoneIcon;
    }

    public void setNormalListDoublePhoneIcon(String normalListDoublePhoneIcon) {
        NormalListDoublePhoneIcon = normalListDoublePhoneIcon;
    }

    public String getActListPhoneIcon() {
        return ActListPhoneIcon;
    }

    public void setActListPhoneIcon(String actListPhoneIcon) {
        ActListPhoneIcon = actListPhoneIcon;
    }

    public String getActListDoublePhoneIcon() {
        return ActListDoublePhoneIcon;
    }

    public void setActListDoublePhoneIcon(String actListDoublePhoneIcon) {
        ActListDoublePhoneIcon = actListDoublePhoneIcon;
    }

    public ActivityTimerInfoBean getActivityTimerInfo() {
        return ActivityTimerInfo;
    }

    public void setActivityTimerInfo(ActivityTimerInfoBean activityTimerInfo) {
        ActivityTimerInfo = activityTimerInfo;
    }
}
