/*
 * Holds one coupon message for a list with several row types. It carries coupon code and name,
 * member uid, use status, order id and code, amount, amount limit, per-person use limit, and begin
 * and end dates. The row type is given at construction and returned through getItemType, which the
 * MultiItemEntity interface of the BaseRecyclerViewAdapterHelper library exposes so a multi-type
 * adapter can choose a layout for each item.
 */
package com.valberen.jywanju.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ServiceMessageBean implements Serializable, MultiItemEntity {

    /**
     * VIEW1, VIEW2 and VIEW3 are candidate itemType values, but the constructor and setItemType
     * accept any int, so nothing limits itemType to these three.
     */
    public static final int VIEW1 = 1;
    public static final int VIEW2 = 2;
    public static final int VIEW3 = 3;
    private String CouponCode;//	字符串	用户优惠券代码
    private String CouponName;//	字符串	优惠券名字
    private int Uid;//	整型	会员Uid
    private int UseStatus;//	整型	使用状态
    private int OrderId;//	整型	消费订单id
    private String OrderCode;//	字符串	消费订单号
    /**
     * TheMoney and MoneyLimit are ints, so fractional amounts cannot be stored here.
     */
    private int TheMoney;//	整型	优惠券金额
    private int MoneyLimit;//	整型	金额限制
    private int UseNumLimit;//	整型	各人可使用次数
    private String BeginDate;//	字符串	开始时间
    private String EndDate;//	字符串	结束时间
    private int itemType;

    /**
     * The constructor requires an item type and there is no no-argument constructor, so every
     * instance starts with a type, which setItemType may change later.
     */
    public ServiceMessageBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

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
