/*
 * Describes one package option: its id, name, description, fee, weight, shop and status. It also
 * has a selection flag and a count, which start as false and 1.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

public class PackageListBean implements Serializable {
    private  int PackId;
    private  String PackName;
    private  String PackDesc;
    private  int HavePhotoshow;
    private  int PackType;

    public double getPackFee() {
        return PackFee;
    }

    public void setPackFee(double packFee) {
        PackFee = packFee;
    }

    /**
     * PackFee is a double, so sums of fees can carry binary rounding error, while PackWeight stays
     * an int.
     */
    private  double PackFee;
    private  int PackWeight;
    /**
     * TheShopID is a String here, unlike the int TheShopId used in OrderTipsBean and
     * OrderMsgEvent.
     */
    private String TheShopID;
    private  int Status;
    /**
     * isSelect and sum have field initializers, so a new instance starts unselected with a count
     * of 1 rather than 0. setSum accepts any int, including zero or a negative number.
     */
    private boolean isSelect=false;
    private int sum=1;

    /**
     * By JavaBeans naming, the isSelect/setSelect pair exposes a boolean property called select,
     * not isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getPackId() {
        return PackId;
    }

    public void setPackId(int packId) {
        PackId = packId;
    }

    public String getPackName() {
        return PackName;
    }

    public void setPackName(String packName) {
        PackName = packName;
    }

    public String getPackDesc() {
        return PackDesc;
    }

    public void setPackDesc(String packDesc) {
        PackDesc = packDesc;
    }

    public int getPackWeight() {
        return PackWeight;
    }

    public void setPackWeight(int packWeight) {
        PackWeight = packWeight;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getTheShopID() {
        return TheShopID;
    }

    public void setTheShopID(String theShopID) {
        TheShopID = theShopID;
    }

    public int getHavePhotoshow() {
        return HavePhotoshow;
    }

    public void setHavePhotoshow(int havePhotoshow) {
        HavePhotoshow = havePhotoshow;
    }

    public int getPackType() {
        return PackType;
    }

    public void setPackType(int packType) {
        PackType = packType;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
