/*
 * Holds a String and an int behind getters and setters. An unset String reads as null and the int
 * as 0.
 */
package com.valberen.jywanju.beans;

public class ShopEnterpriseBean {
    private String WatermarkImgUrl;
    private int IsRandom;

    public String getWatermarkImgUrl() {
        return WatermarkImgUrl;
    }

    public void setWatermarkImgUrl(String watermarkImgUrl) {
        WatermarkImgUrl = watermarkImgUrl;
    }

    public int getIsRandom() {
        return IsRandom;
    }

    public void setIsRandom(int isRandom) {
        IsRandom = isRandom;
    }
}
