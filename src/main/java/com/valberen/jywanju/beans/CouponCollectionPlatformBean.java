/*
 * Holds one platform coupon offer: ints for money, threshold, type id, counts, limits and expire
 * type, plus three display strings. Each accessor stores and returns its value unchanged. The
 * strings are not built from the numeric fields, so expireTimeStr, expireTimeStr2 and limitModeStr
 * can disagree with expireType, limitMode and limitModeValue.
 */
package com.valberen.jywanju.beans;

public class CouponCollectionPlatformBean {

    /**
     * theMoney is an int; the double totalMoney in CouponGroupPickBean, which holds these offers,
     * is a separately stored value and is not computed from them.
     */
    private int theMoney;
    private int moneyLimit;
    private int couponTypeId;
    private String expireTimeStr;
    /**
     * receivedNum and received are separate ints, and neither is checked against getNumLimit;
     * receivedNum 3 with getNumLimit 2 is stored without error.
     */
    private int receivedNum;
    private int getNumLimit;
    private String expireTimeStr2;
    private String limitModeStr;
    private int useNumLimit;
    private int expireType;
    /**
     * limitMode and limitModeValue are stored as a pair but set separately, so a caller that
     * changes one must set the other itself.
     */
    private int limitMode;
    private int limitModeValue;
    private int received;

    public int getCouponTypeId() {
        return couponTypeId;
    }

    public void setCouponTypeId(int couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public int getTheMoney() {
        return theMoney;
    }

    public void setTheMoney(int theMoney) {
        this.theMoney = theMoney;
    }

    public int getMoneyLimit() {
        return moneyLimit;
    }

    public void setMoneyLimit(int moneyLimit) {
        this.moneyLimit = moneyLimit;
    }

    public int getReceivedNum() {
        return receivedNum;
    }

    public void setReceivedNum(int receivedNum) {
        this.receivedNum = receivedNum;
    }

    public int getGetNumLimit() {
        return getNumLimit;
    }

    public void setGetNumLimit(int getNumLimit) {
        this.getNumLimit = getNumLimit;
    }

    public int getReceived() {
        return received;
    }

    public void setReceived(int received) {
        this.received = received;
    }

    public String getExpireTimeStr() {
        return expireTimeStr;
    }

    public void setExpireTimeStr(String expireTimeStr) {
        this.expireTimeStr = expireTimeStr;
    }

    public String getExpireTimeStr2() {
        return expireTimeStr2;
    }

    public void setExpireTimeStr2(String expireTimeStr2) {
        this.expireTimeStr2 = expireTimeStr2;
    }

    public String getLimitModeStr() {
        return limitModeStr;
    }

    public void setLimitModeStr(String limitModeStr) {
        this.limitModeStr = limitModeStr;
    }

    public int getUseNumLimit() {
        return useNumLimit;
    }

    public void setUseNumLimit(int useNumLimit) {
        this.useNumLimit = useNumLimit;
    }

    public int getExpireType() {
        return expireType;
    }

    public void setExpireType(int expireType) {
        this.expireType = expireType;
    }

    public int getLimitMode() {
        return limitMode;
    }

    public void setLimitMode(int limitMode) {
        this.limitMode = limitMode;
    }

    public int getLimitModeValue() {
        return limitModeValue;
    }

    public void setLimitModeValue(int limitModeValue) {
        this.limitModeValue = limitModeValue;
    }
}
