/*
 * Carries an int type with an optional coupon id and title as a small message object.
 */
package com.valberen.jywanju.beans;

public class ShopDetailsMsgBean {
    private int type = 0;

    private int CouponId = 0;
    private String CouponTitle = "";

    /**
     * Leaves CouponId at 0 and CouponTitle at the empty string. There is no no-argument
     * constructor.
     */
    public ShopDetailsMsgBean(int type) {
        this.type = type;
    }

    public ShopDetailsMsgBean(int type, int couponId, String couponTitle) {
        this.type = type;
        CouponId = couponId;
        CouponTitle = couponTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCouponId() {
        return CouponId;
    }

    public void setCouponId(int couponId) {
        CouponId = couponId;
    }

    public String getCouponTitle() {
        return CouponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        CouponTitle = couponTitle;
    }
}
