/*
 * Holds one advertisement entry: an id, name and image, a popup type and day count, a route with
 * its parameter, update and due times, and an optional CouponGroupPickBean. Getters and setters
 * only pass values through, and nothing is checked or converted.
 */
package com.valberen.jywanju.beans;

public class OpenScreenAdvertisingBean {

    private int AdId;
    private String AdName;
    private String AdImage;
    private int PopupType;
    private int PopupDay;
    private String RouteUrl;
    private String RoutePara;
    /**
     * UpdateTime and DueTime are kept as strings, so no date parsing happens here and any text,
     * including an empty one, is stored unchanged.
     */
    private String UpdateTime;
    private String DueTime;
    /**
     * Null unless setCouponGroupPick has been called, so readers need a null check before using
     * it.
     */
    private CouponGroupPickBean CouponGroupPick;

    public int getAdId() {
        return AdId;
    }

    /**
     * The parameters share the field names, so this. is required; without it the assignment would
     * write the parameter to itself and leave the field unchanged.
     */
    public void setAdId(int AdId) {
        this.AdId = AdId;
    }

    public String getAdName() {
        return AdName;
    }

    public void setAdName(String AdName) {
        this.AdName = AdName;
    }

    public String getAdImage() {
        return AdImage;
    }

    public void setAdImage(String AdImage) {
        this.AdImage = AdImage;
    }

    public int getPopupType() {
        return PopupType;
    }

    public void setPopupType(int PopupType) {
        this.PopupType = PopupType;
    }

    public int getPopupDay() {
        return PopupDay;
    }

    public void setPopupDay(int PopupDay) {
        this.PopupDay = PopupDay;
    }

    public String getRouteUrl() {
        return RouteUrl;
    }

    public void setRouteUrl(String RouteUrl) {
        this.RouteUrl = RouteUrl;
    }

    public String getRoutePara() {
        return RoutePara;
    }

    public void setRoutePara(String RoutePara) {
        this.RoutePara = RoutePara;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getDueTime() {
        return DueTime;
    }

    public void setDueTime(String DueTime) {
        this.DueTime = DueTime;
    }

    public CouponGroupPickBean getCouponGroupPick() {
        return CouponGroupPick;
    }

    public void setCouponGroupPick(CouponGroupPickBean couponGroupPick) {
        CouponGroupPick = couponGroupPick;
    }
}
