/*
 * Holds one clearance page's data: a timer value, a list of product rows, two image strings and a
 * list of subclass entries reused from NewSpecialAreaInfoBean, plus the nested product-row type.
 * Every member is a plain field behind a getter and setter with no checks, copies or derived
 * values, so a getter returns exactly what its setter last received. No constructor fills
 * anything. Object and list fields start null and numbers start at 0, so a reader must handle a
 * page where any part was never set.
 */
package com.valberen.jywanju.beans;

import java.util.List;

public class ClearanceBean {
    /**
     * Null until setClearanceTimerInfo runs; the getter creates no default, so readers must check
     * it before use.
     */
    private ExtendDataValueBean ClearanceTimerInfo;
    /**
     * The list reference is kept as given, so a caller that later adds to or clears its own list
     * changes what getClearanceProductList returns; a null argument makes the getter return null,
     * not an empty list.
     */
    private List<ClearanceProductListBean> ClearanceProductList;
    private String Banner; //一级的图片信息
    private String MpShareImage; //分享的图片
    /**
     * The element type is the nested SubClassListBean of NewSpecialAreaInfoBean.TopClassListBean,
     * so a change to that nested class changes what this list can carry.
     */
    private List<NewSpecialAreaInfoBean.TopClassListBean.SubClassListBean> SubClassList;

    public ExtendDataValueBean getClearanceTimerInfo() {
        return ClearanceTimerInfo;
    }

    public void setClearanceTimerInfo(ExtendDataValueBean clearanceTimerInfo) {
        ClearanceTimerInfo = clearanceTimerInfo;
    }

    public List<ClearanceProductListBean> getClearanceProductList() {
        return ClearanceProductList;
    }

    public void setClearanceProductList(List<ClearanceProductListBean> clearanceProductList) {
        ClearanceProductList = clearanceProductList;
    }

    public String getBanner() {
        return Banner;
    }

    public void setBanner(String banner) {
        Banner = banner;
    }

    public String getMpShareImage() {
        return MpShareImage;
    }

    public void setMpShareImage(String mpShareImage) {
        MpShareImage = mpShareImage;
    }

    /**
     * Returns the stored list itself, not a copy; edits made through it are seen by every other
     * holder of this bean.
     */
    public List<NewSpecialAreaInfoBean.TopClassListBean.SubClassListBean> getSubClassList() {
        return SubClassList;
    }

    public void setSubClassList(List<NewSpecialAreaInfoBean.TopClassListBean.SubClassListBean> subClassList) {
        SubClassList = subClassList;
    }

    /**
     * One product row of the clearance list; being static, it can be built without an outer
     * ClearanceBean and shares no state with one.
     */
    public static class ClearanceProductListBean {

        /**
         * shop, brandId and id are plain ints with no check for sign or uniqueness, so two rows
         * may carry the same id.
         */
        private int shop;
        private int brandId;
        private int id;
        private String name;
        private String keywords;
        private String image;
        private String images;
        private String CouponTitle;
        private String coupon;
        /**
         * Both prices are doubles, so arithmetic on them is inexact; for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double shopLowPrice;
        private double marketLowPrice;
        private int isRefund;
        private int sendFast;
        private int lagerStock;
        private int sale7day;
        private int groupNum;
        /**
         * discount is stored as given and never derived from shopLowPrice and marketLowPrice, so
         * it can disagree with them.
         */
        private double discount;
        /**
         * The Is* fields from here down are ints, not booleans, so the class puts no 0/1 limit on
         * them, and a row that never had one set reads 0.
         */
        private int IsPostFree;
        private int IsCopyright;//抄版
        private int IsNotDropShipping;//一件代发
        private int IsCashRefund;//现金返利
        private int IsGoldBrand;//金牌品牌
        private String TheShopTagName;//店铺标签
        private int IsChangeNoReturn;//商品标签
        private int IsNoChangeNoReturn;//商品标签
        private int IsPowerBrand;//商品标签
        private int IsFactory;//商品标签
        private int IsOriginalImg;//原单
        private int IsICStyle;//IC设计
        private int IsOfficialImg;//商品标签  正品展示

        public int getIsCopyright() {
            return IsCopyright;
        }

        public void setIsCopyright(int copyright) {
            IsCopyright = copyright;
        }

        public int getIsNotDropShipping() {
            return IsNotDropShipping;
        }
        public void setIsNotDropShipping(int notDropShipping) {
            IsNotDropShipping = notDropShipping;
        }

        public int getIsCashRefund() {
            return IsCashRefund;
        }

        public void setIsCashRefund(int cashRefund) {
            IsCashRefund = cashRefund;
        }

        public int getIsGoldBrand() {
            return IsGoldBrand;
        }

        public void setIsGoldBrand(int goldBrand) {
            IsGoldBrand = goldBrand;
        }

        public String getTheShopTagName() {
            return TheShopTagName;
        }

        public void setTheShopTagName(String theShopTagName) {
            TheShopTagName = theShopTagName;
        }

        public int getIsChangeNoReturn() {
            return IsChangeNoReturn;
        }

        public void setIsChangeNoReturn(int changeNoReturn) {
            IsChangeNoReturn = changeNoReturn;
        }



        /**
         * IsNoChangeNoReturn and IsChangeNoReturn have separate setters; setting one never changes
         * the other.
         */
        public int getIsNoChangeNoReturn() {
            return IsNoChangeNoReturn;
        }

        public void setIsNoChangeNoReturn(int noChangeNoReturn) {
            IsNoChangeNoReturn = noChangeNoReturn;
        }

        public int getIsPowerBrand() {
            return IsPowerBrand;
        }

        public void setIsPowerBrand(int powerBrand) {
            IsPowerBrand = powerBrand;
        }

        public int getIsFactory() {
            return IsFactory;
        }

        public void setIsFactory(int factory) {
            IsFactory = factory;
        }

        public int getIsOriginalImg() {
            return IsOriginalImg;
        }

        public void setIsOriginalImg(int originalImg) {
            IsOriginalImg = originalImg;
        }

        public int getIsICStyle() {
            return IsICStyle;
        }

        public void setIsICStyle(int ICStyle) {
            IsICStyle = ICStyle;
        }

        public int getIsOfficialImg() {
            return IsOfficialImg;
        }

        public void setIsOfficialImg(int isOfficialImg) {
            IsOfficialImg = isOfficialImg;
        }

        public int getShop() {
            return shop;
        }

        public void setShop(int shop) {
            this.shop = shop;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getCouponTitle() {
            return CouponTitle;
        }

        public void setCouponTitle(String couponTitle) {
            CouponTitle = couponTitle;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public double getShopLowPrice() {
            return shopLowPrice;
        }

        public void setShopLowPrice(double shopLowPrice) {
            this.shopLowPrice = shopLowPrice;
        }

        public double getMarketLowPrice() {
            return marketLowPrice;
        }

        public void setMarketLowPrice(double marketLowPrice) {
            this.marketLowPrice = marketLowPrice;
        }

        public int getIsRefund() {
            return isRefund;
        }

        public void setIsRefund(int isRefund) {
            this.isRefund = isRefund;
        }

        public int getSendFast() {
            return sendFast;
        }

        public void setSendFast(int sendFast) {
            this.sendFast = sendFast;
        }

        /**
         * The lagerStock spelling is also used in both accessor names, so renaming the field means
         * renaming both accessors and every caller.
         */
        public int getLagerStock() {
            return lagerStock;
        }

        public void setLagerStock(int lagerStock) {
            this.lagerStock = lagerStock;
        }

        public int getSale7day() {
            return sale7day;
        }

        public void setSale7day(int sale7day) {
            this.sale7day = sale7day;
        }

        public int getGroupNum() {
            return groupNum;
        }

        public void setGroupNum(int groupNum) {
            this.groupNum = groupNum;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public int getIsPostFree() {
            return IsPostFree;
        }

        /**
         * The parameter has the same name as the field, so this. is needed; without it the
         * parameter would be assigned to itself and IsPostFree would stay 0.
         */
        public void setIsPostFree(int IsPostFree) {
            this.IsPostFree = IsPostFree;
        }
    }
}
