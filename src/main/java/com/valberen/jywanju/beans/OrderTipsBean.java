/*
 * Carries a tip, its type and its content, together with the shop's id, name and icon. It is a
 * serializable holder with direct accessors.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

public class OrderTipsBean implements Serializable {
    private  int TheShopId;
    private  String TheShopName;
    private  String TheShopIcon;
    private  String Tips;
    /**
     * TipsType is a bare int with no allowed range checked here, and it reads 0 until set.
     */
    private  int TipsType;

    public int getTheShopId() {
        return TheShopId;
    }

    public void setTheShopId(int theShopId) {
        TheShopId = theShopId;
    }

    public String getTheShopName() {
        return TheShopName;
    }

    public void setTheShopName(String theShopName) {
        TheShopName = theShopName;
    }

    public String getTheShopIcon() {
        return TheShopIcon;
    }

    public void setTheShopIcon(String theShopIcon) {
        TheShopIcon = theShopIcon;
    }

    public String getTips() {
        return Tips;
    }

    public void setTips(String tips) {
        Tips = tips;
    }

    public int getTipsType() {
        return TipsType;
    }

    public void setTipsType(int tipsType) {
        TipsType = tipsType;
    }

    public String getTipsContent() {
        return TipsContent;
    }

    public void setTipsContent(String tipsContent) {
        TipsContent = tipsContent;
    }

    /**
     * TipsContent is declared after the accessors, which Java permits. It is a separate field from
     * Tips, and setting one does not touch the other.
     */
    private  String TipsContent;

}
