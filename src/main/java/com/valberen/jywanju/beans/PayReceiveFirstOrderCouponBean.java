/*
 * Models a coupon receive result whose field names follow the sample in the class comment: an int
 * receiveStatus and a nested couponInfo object.
 */
package com.valberen.jywanju.beans;

public class PayReceiveFirstOrderCouponBean {

    /**
     * receiveStatus : 1
     * couponInfo : {"id":1,"theMoney":10,"moneyLimit":20,"status":0,"expireDays":30}
     */
    private int receiveStatus;
    /**
     * couponInfo is null until set, so callers must check it before reading its fields.
     */
    private CouponInfoBean couponInfo;

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public CouponInfoBean getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(CouponInfoBean couponInfo) {
        this.couponInfo = couponInfo;
    }

    /**
     * This nested type is separate from PayResultQueryBean.CouponInfoBean despite having the same
     * fields. An instance of one cannot be assigned to the other.
     */
    public static class CouponInfoBean {
        /**
         * id : 1
         * theMoney : 10
         * moneyLimit : 20
         * status : 0
         * expireDays : 30
         */

        private int id;
        /**
         * The amounts are doubles here, unlike the int TheMoney and MoneyLimit in
         * OrderMessageBean. Nothing in the class compares the two amounts.
         */
        private double theMoney;
        private double moneyLimit;
        private int status;
        private int expireDays;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getTheMoney() {
            return theMoney;
        }

        public void setTheMoney(double theMoney) {
            this.theMoney = theMoney;
        }

        public double getMoneyLimit() {
            return moneyLimit;
        }

        public void setMoneyLimit(double moneyLimit) {
            this.moneyLimit = moneyLimit;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getExpireDays() {
            return expireDays;
        }

        public void setExpireDays(int expireDays) {
            this.expireDays = expireDays;
        }
    }
}
