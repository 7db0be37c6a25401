/*
 * Groups platform coupon offers under a group id with a double total. The constructor starts
 * coupons as an empty ArrayList. totalMoney is stored as given, not summed from the coupons, so it
 * can differ from their theMoney values.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class CouponGroupPickBean {

    private int couponGroupId;
    private double totalMoney;
    private List<CouponCollectionPlatformBean> coupons;

    public CouponGroupPickBean() {
        coupons = new ArrayList<>();
    }

    public List<CouponCollectionPlatformBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponCollectionPlatformBean> coupons) {
        this.coupons = coupons;
    }

    public int getCouponGroupId() {
        return couponGroupId;
    }

    public void setCouponGroupId(int couponGroupId) {
        this.couponGroupId = couponGroupId;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
