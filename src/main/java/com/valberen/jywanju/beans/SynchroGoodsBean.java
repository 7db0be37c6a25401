/*
 * Holds one goods record that can pass through Java serialization: text fields for names, prices,
 * images and times, int flag fields, one nested ProductBusinessInfoBean and a selection flag. The
 * price fields are strings, so no arithmetic or rounding happens in this class. Every field except
 * isSelect is private and changes only through its setter, with no checks, and the int flags keep
 * any value given. A new instance has null strings, zero numbers, a null ProductBusinessInfo and
 * isSelect false.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class's members; adding,
 * removing or retyping a field changes it, and data written before such a change can then fail to
 * read back with InvalidClassException.
 */
public class SynchroGoodsBean implements Serializable {

    private String title ;
    private String price ;


    private String pro_Name ;

    /**
     * num_iid is a long while pro_ID is an int, so the two ids have different ranges and are not
     * interchangeable.
     */
    private long num_iid;
    private String Keywords ;

    private String pic_url ;
    private String pro_Images ;
    //市场价
    private String pro_MarketPrice ;

    /**
     * profitSpace is a string like the prices, so any calculation with it needs parsing by the
     * caller first.
     */
    private String profitSpace ;
    private int pro_ID;
    private String list_time ;
    private String outer_id ;

    private String changeTypeName ;

    private String proTheShopName ;
    private String proTheShopIcon ;
    private String LastUpdateTime ;

    /**
     * The Is flags are ints, not booleans, each set and read on its own; nothing here ties
     * IsRefund, IsChangeNoReturn and IsNoChangeNoReturn to one another.
     */
    private int IsPostFree ;
    private int IsVideo ;
    private int IsPresell ;
    private int IsOfficialImg ;

    private int IsSendFast ;
    private int IsFactory ;

    private int IsPowerBrand ;
    private int IsOriginalImg ;

    private int IsBigCargo ;
    private int IsRefund ;

    private int IsChangeNoReturn ;
    private int IsCooperationBrand ;

    private int IsNoChangeNoReturn ;
    private int IsSpecialOffer ;

    private int IsCloseouts ;
    /**
     * Serializing this bean also writes this nested object when it is not null, so its class must
     * be Serializable too, or writeObject throws NotSerializableException.
     */
    private ProductBusinessInfoBean ProductBusinessInfo ;

    private int IsGoldBrand ;
    /**
     * isSelect is public and not transient, so it can be changed directly as well as through
     * setSelect, and its value is written out with the rest of the bean during serialization.
     */
    public boolean isSelect =false;


    public long getNum_iid() {
        return num_iid;
    }

    /**
     * The this qualifier is needed because the parameter shares the field's name; without it the
     * field would never change.
     */
    public void setNum_iid(long num_iid) {
        this.num_iid = num_iid;
    }

    /**
     * The accessor shares the field's name, which Java allows because fields and methods live in
     * separate namespaces; it simply returns the current flag.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getLastUpdateTime() {
        return LastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        LastUpdateTime = lastUpdateTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPro_Name() {
        return pro_Name;
    }

    public void setPro_Name(String pro_Name) {
        this.pro_Name = pro_Name;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getPro_Images() {
        return pro_Images;
    }

    public void setPro_Images(String pro_Images) {
        this.pro_Images = pro_Images;
    }

    public String getPro_MarketPrice() {
        return pro_MarketPrice;
    }

    public void setPro_MarketPrice(String pro_MarketPrice) {
        this.pro_MarketPrice = pro_MarketPrice;
    }

    public String getProfitSpace() {
        return profitSpace;
    }

    public void setProfitSpace(String profitSpace) {
        this.profitSpace = profitSpace;
    }

    public int getPro_ID() {
        return pro_ID;
    }

    public void setPro_ID(int pro_ID) {
        this.pro_ID = pro_ID;
    }

    public String getOuter_id() {
        return outer_id;
    }

    public void setOuter_id(String outer_id) {
        this.outer_id = outer_id;
    }

    public String getList_time() {
        return list_time;
    }

    public void setList_time(String list_time) {
        this.list_time = list_time;
    }

    public String getChangeTypeName() {
        return changeTypeName;
    }

    public void setChangeTypeName(String changeTypeName) {
        this.changeTypeName = changeTypeName;
    }

    public String getProTheShopName() {
        return proTheShopName;
    }

    public void setProTheShopName(String proTheShopName) {
        this.proTheShopName = proTheShopName;
    }

    public String getProTheShopIcon() {
        return proTheShopIcon;
    }

    public void setProTheShopIcon(String proTheShopIcon) {
        this.proTheShopIcon = proTheShopIcon;
    }

    public int getIsPostFree() {
        return IsPostFree;
    }

    public void setIsPostFree(int isPostFree) {
        IsPostFree = isPostFree;
    }

    public int getIsVideo() {
        return IsVideo;
    }

    public void setIsVideo(int isVideo) {
        IsVideo = isVideo;
    }

    public int getIsPresell() {
        return IsPresell;
    }

    public void setIsPresell(int isPresell) {
        IsPresell = isPresell;
    }

    public int getIsOfficialImg() {
        return IsOfficialImg;
    }

    public void setIsOfficialImg(int isOfficialImg) {
        IsOfficialImg = isOfficialImg;
    }

    public int getIsSendFast() {
        return IsSendFast;
    }

    public void setIsSendFast(int isSendFast) {
        IsSendFast = isSendFast;
    }

    public int getIsFactory() {
        return IsFactory;
    }

    public void setIsFactory(int isFactory) {
        IsFactory = isFactory;
    }

    public int getIsPowerBrand() {
        return IsPowerBrand;
    }

    public void setIsPowerBrand(int isPowerBrand) {
        IsPowerBrand = isPowerBrand;
    }

    public int getIsOriginalImg() {
        return IsOriginalImg;
    }

    public void setIsOriginalImg(int isOriginalImg) {
        IsOriginalImg = isOriginalImg;
    }

    public int getIsBigCargo() {
        return IsBigCargo;
    }

    public void setIsBigCargo(int isBigCargo) {
        IsBigCargo = isBigCargo;
    }

    public int getIsRefund() {
        return IsRefund;
    }

    public void setIsRefund(int isRefund) {
        IsRefund = isRefund;
    }

    public int getIsChangeNoReturn() {
        return IsChangeNoReturn;
    }

    public void setIsChangeNoReturn(int isChangeNoReturn) {
        IsChangeNoReturn = isChangeNoReturn;
    }

    public int getIsCooperationBrand() {
        return IsCooperationBrand;
    }

    public void setIsCooperationBrand(int isCooperationBrand) {
        IsCooperationBrand = isCooperationBrand;
    }

    public int getIsNoChangeNoReturn() {
        return IsNoChangeNoReturn;
    }

    public void setIsNoChangeNoReturn(int isNoChangeNoReturn) {
        IsNoChangeNoReturn = isNoChangeNoReturn;
    }

    public int getIsSpecialOffer() {
        return IsSpecialOffer;
    }

    public void setIsSpecialOffer(int isSpecialOffer) {
        IsSpecialOffer = isSpecialOffer;
    }

    public int getIsCloseouts() {
        return IsCloseouts;
    }

    public void setIsCloseouts(int isCloseouts) {
        IsCloseouts = isCloseouts;
    }

    public ProductBusinessInfoBean getProductBusinessInfo() {
        return ProductBusinessInfo;
    }

    /**
     * Stores the given reference as is, so later changes to that object are seen through this
     * bean, and null is accepted.
     */
    public void setProductBusinessInfo(ProductBusinessInfoBean productBusinessInfo) {
        ProductBusinessInfo = productBusinessInfo;
    }

    public int getIsGoldBrand() {
        return IsGoldBrand;
    }

    public void setIsGoldBrand(int isGoldBrand) {
        IsGoldBrand = isGoldBrand;
    }
}
