/*
 * Carries one coupon record: a code and name, a Uid, a UseStatus, an OrderId and OrderCode, three
 * int amount and limit values, and a begin and end date. The class only stores these values and
 * performs no validation.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java derives one from the class shape.
 * Adding or removing a field therefore makes previously serialized instances unreadable.
 */
public class GoodsMessageBean implements Serializable {
    private String CouponCode;
    private String CouponName;
    private int Uid;
    private int UseStatus;
    private int OrderId;
    private String OrderCode;
    /**
     * TheMoney, MoneyLimit and UseNumLimit are plain ints. Nothing here compares an amount against
     * MoneyLimit or counts uses against UseNumLimit.
     */
    private int TheMoney;
    private int MoneyLimit;
    private int UseNumLimit;
    /**
     * The dates are raw strings that are never parsed here, so the class cannot tell whether
     * BeginDate precedes EndDate.
     */
    private String BeginDate;
    private String EndDate;

    public String getCouponCode() {
        return CouponCode;
    }

    public void setCouponCode(String couponCode) {
        CouponCode = couponCode;
    }

    public String getCouponName() {
        return CouponName;
    }

    public void setCouponName(String couponName) {
        CouponName = couponName;
    }

    public int getUid() {
        return Uid;
    }

    public void setUid(int uid) {
        Uid = uid;
    }

    public int getUseStatus() {
        return UseStatus;
    }

    public void setUseStatus(int useStatus) {
        UseStatus = useStatus;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public int getTheMoney() {
        return TheMoney;
    }

    public void setTheMoney(int theMoney) {
        TheMoney = theMoney;
    }

    public int getMoneyLimit() {
        return MoneyLimit;
    }

    public void setMoneyLimit(int moneyLimit) {
        MoneyLimit = moneyLimit;
    }

    public int getUseNumLimit() {
        return UseNumLimit;
    }

    public void setUseNumLimit(int useNumLimit) {
        UseNumLimit = useNumLimit;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }


}
