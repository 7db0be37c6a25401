/*
 * Holds an int SatisfyStatus alongside two text fields of coupon pick information, one for the
 * platform and one for the brand.
 */
package com.valberen.jywanju.beans;

public class PickCouponInfoBean {
    private  int SatisfyStatus;

    public int getSatisfyStatus() {
        return SatisfyStatus;
    }

    public void setSatisfyStatus(int satisfyStatus) {
        SatisfyStatus = satisfyStatus;
    }

    public String getPlatformCouponPickInfo() {
        return PlatformCouponPickInfo;
    }

    public void setPlatformCouponPickInfo(String platformCouponPickInfo) {
        PlatformCouponPickInfo = platformCouponPickInfo;
    }

    public String getBrandCouponPickInfo() {
        return BrandCouponPickInfo;
    }

    public void setBrandCouponPickInfo(String brandCouponPickInfo) {
        BrandCouponPickInfo = brandCouponPickInfo;
    }

    /**
     * The two info strings are separate and stay null until set. Nothing here derives them from
     * SatisfyStatus or checks them against it.
     */
    private String PlatformCouponPickInfo;
    private String BrandCouponPickInfo;
}
