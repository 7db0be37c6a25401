/*
 * Carries one mall's descriptive record: ids, names in several forms, an associated shop with its
 * name and mapping, a picture path, weekly product and brand counts, and a sort key. All accessors
 * return stored values unchanged. Numeric fields default to 0 and strings to null when never set.
 */
package com.valberen.jywanju.beans;

/**
 * 商圈信息
 */
public class MallInfoBean {

    /**
     * MallID and MallId are separate fields with separate accessors. Setting one leaves the other
     * untouched, so callers must use the one their data actually fills.
     */
    private int MallID;
    private int MallId;
    private String MallName;
    private String CnName;
    private String EnName;
    private String Abbreviations;

    /**
     * Reads the MallId field, the same one getMallId reads, not MallID. For example, after
     * setMallID(5) and setMallId(7) it yields 7.
     */
    public int getMinMallId() {
        return MallId;
    }

    /**
     * TheShop is an int id alongside its name and mapping strings. The three are set independently
     * and this class does not keep them consistent.
     */
    private int TheShop;
    private String TheShopName;
    private String TheShopMapping;
    private String MallPicturePath;
    private int ProductCountWeek;
    private int BrandCount;
    /**
     * Only holds the value getSort returns; nothing in this class orders anything by it.
     */
    private int Sort;

    public int getMallID() {
        return MallID;
    }

    public void setMallID(int MallID) {
        this.MallID = MallID;
    }

    public int getMallId() {
        return MallId;
    }

    public void setMallId(int MallId) {
        this.MallId = MallId;
    }

    public String getMallName() {
        return MallName;
    }

    public void setMallName(String MallName) {
        this.MallName = MallName;
    }

    public String getCnName() {
        return CnName;
    }

    public void setCnName(String CnName) {
        this.CnName = CnName;
    }

    public String getEnName() {
        return EnName;
    }

    public void setEnName(String EnName) {
        this.EnName = EnName;
    }

    public String getAbbreviations() {
        return Abbreviations;
    }

    public void setAbbreviations(String Abbreviations) {
        this.Abbreviations = Abbreviations;
    }

    public String getTheShopName() {
        return TheShopName;
    }

    public void setTheShopName(String TheShopName) {
        this.TheShopName = TheShopName;
    }

    public String getTheShopMapping() {
        return TheShopMapping;
    }

    public void setTheShopMapping(String TheShopMapping) {
        this.TheShopMapping = TheShopMapping;
    }

    public String getMallPicturePath() {
        return MallPicturePath;
    }

    public void setMallPicturePath(String MallPicturePath) {
        this.MallPicturePath = MallPicturePath;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public int getTheShop() {
        return TheShop;
    }

    public void setTheShop(int TheShop) {
        this.TheShop = TheShop;
    }

    public int getBrandCount() {
        return BrandCount;
    }

    public void setBrandCount(int BrandCount) {
        this.BrandCount = BrandCount;
    }

    public int getProductCountWeek() {
        return ProductCountWeek;
    }

    public void setProductCountWeek(int ProductCountWeek) {
        this.ProductCountWeek = ProductCountWeek;
    }
}
