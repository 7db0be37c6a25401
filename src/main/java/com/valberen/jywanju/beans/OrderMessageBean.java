/*
 * Carries one coupon record tied to an order as a plain serializable holder. It has eleven private
 * fields, and each getter and setter reads or overwrites its field directly, with no checks and no
 * links between fields.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and instances serialized earlier can then no
 * longer be read back.
 */
public class OrderMessageBean implements Serializable {
    private String CouponCode;
    private String CouponName;
    private int Uid;
    private int UseStatus;
    private  int OrderId;
    private  String OrderCode;
    /**
     * TheMoney and MoneyLimit are ints, so any fractional amount is dropped before it reaches this
     * bean. Unset, they read 0.
     */
    private  int TheMoney;
    private  int MoneyLimit;
    private  int UseNumLimit;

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

    /**
     * Both dates are declared after their accessors, which Java allows. They stay null until set
     * and are held as text with no parsing or range check.
     */
    private  String BeginDate;
    private  String EndDate;
}
