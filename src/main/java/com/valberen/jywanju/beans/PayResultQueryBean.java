/*
 * Bundles a payment query result: a coupon, held in its own nested type, and a list of
 * LuckDrawBean prize entries.
 */
package com.valberen.jywanju.beans;

import java.util.List;

public class PayResultQueryBean {
    private CouponInfoBean couponInfo;
    /**
     * Both fields are null until set, and the list setter keeps the reference it is given.
     */
    private List<LuckDrawBean> prizeInfos;

    public CouponInfoBean getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(CouponInfoBean couponInfo) {
        this.couponInfo = couponInfo;
    }

    public List<LuckDrawBean> getPrizeInfos() {
        return prizeInfos;
    }

    public void setPrizeInfos(List<LuckDrawBean> prizeInfos) {
        this.prizeInfos = prizeInfos;
    }

    /**
     * Shares its field names with PayReceiveFirstOrderCouponBean.CouponInfoBean but is a distinct
     * type. Changes to one class are not reflected in the other.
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
        private double theMoney;
        private double moneyLimit;
        /**
         * status and expireDays are plain ints with no range checked here, and they read 0 until
         * set.
         */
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
