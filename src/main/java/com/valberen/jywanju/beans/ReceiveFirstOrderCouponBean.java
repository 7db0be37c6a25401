/*
 * Holds two groups of coupons: a special group with its own end date, time-to-expiry value and
 * coupon list, and a common list. Both lists use the nested coupon item type, so one item class
 * serves both groups. Values are stored exactly as set, with no checks.
 */
package com.valberen.jywanju.beans;

import java.util.List;

public class ReceiveFirstOrderCouponBean {

    /**
     * Null until setSpecialCouponMap is called, so callers reading it must allow for a missing
     * special group.
     */
    private SpecialCouponMapBean specialCouponMap;
    private List<CouponListBean> commonCouponList;

    public SpecialCouponMapBean getSpecialCouponMap() {
        return specialCouponMap;
    }

    public void setSpecialCouponMap(SpecialCouponMapBean Special) {
        this.specialCouponMap = Special;
    }

    public List<CouponListBean> getCommonCouponList() {
        return commonCouponList;
    }

    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list
     * show through getCommonCouponList.
     */
    public void setCommonCouponList(List<CouponListBean> Common) {
        this.commonCouponList = Common;
    }

    public static class SpecialCouponMapBean {

        private String endDate;
        /**
         * Starts at 0. Its unit is not set here, and it is stored apart from endDate, so nothing
         * keeps the two in agreement.
         */
        private long timeToExpired;
        private List<CouponListBean> couponList;

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public long getTimeToExpired() {
            return timeToExpired;
        }

        public void setTimeToExpired(long timeToExpired) {
            this.timeToExpired = timeToExpired;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<CouponListBean> couponList) {
            this.couponList = couponList;
        }
    }

    public static class CouponListBean {

        /**
         * Both amounts are doubles, so sums of them can carry binary rounding error; status starts
         * at 0 until set.
         */
        private double couponPrice;
        private double limitPrice;
        private int status;

        public double getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(double CouponPrice) {
            this.couponPrice = CouponPrice;
        }

        public double getLimitPrice() {
            return limitPrice;
        }

        public void setLimitPrice(double LimitPrice) {
            this.limitPrice = LimitPrice;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int Status) {
            this.status = Status;
        }
    }
}
