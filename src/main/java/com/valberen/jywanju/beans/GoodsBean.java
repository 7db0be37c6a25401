/*
 * Carries one product's data as a mutable bean. One block of fields is noted as coming from the
 * network: ids, shop, brand and class data, several prices, size and image strings, sale ranges,
 * many int flags, and nested beans for link, video, activity, presell and business info. A second
 * block is noted as set locally for cart, order, history, collection and upload state. Callers
 * fill and read it through getters and setters, and getTakePrice and getTakePriceOld are the only
 * getters whose field differs from their name. Copies come from a shallow clone, and Java
 * serialization of the bean also writes its lists, map and nested beans.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品信息实体类
 */

public class GoodsBean implements Serializable , Cloneable {
    /**
     * super.clone succeeds only because the class implements Cloneable, and it copies field by
     * field. Primitive and String fields can then be changed on either copy alone, but the clone
     * shares the same SpecificationsDictionary, ProductSpecList, skuList, SizeTagList and nested
     * bean objects. Adding a ShoppingCartBean to the clone's skuList therefore also shows in the
     * original's, so replace those references on the copy before changing them if the two must
     * diverge.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    // 以下字段为网络获得
    private int Pro_ID;
    private String ProductName;
    private String ProductNO;
    private String ProductName2;
    private String BrandHotSaleImages;
    private String TheShop;
    private String TheShopName;
    private String TheShopTagName;
    private String TheShopIcon;
    private String CouponTitle;
    private int BrandID;
    private int BrandIsCollected;
    private String BrandName;
    private int BrandStatus;
    private int BrandRecommend;
    private int ClassId;
    private String ClassName;
    private String ClassPath;
    /**
     * The four prices below are doubles, so amounts are binary floating point; round or format
     * them before display or equality checks, since 0.1 plus 0.2 is not exactly 0.3.
     */
    private double SalePrice;
    /**
     * Read back only through getTakePriceOld; getTakePrice returns ActivityPrice instead.
     */
    private double TakePrice;
    private double ProPrice;
    /**
     * Backs both getActivityPrice and getTakePrice, so setActivityPrice changes the value callers
     * see as the take price.
     */
    private double ActivityPrice;
    private String Specifications;//貌似是商品已售出的尺码
    private String OnSaleSpec;// 该商品所在的拿货清单所有的款在售尺码
    private String Season;
    private String SeasonName;
    private String Thumbnail;
    private String Images;
    private String HrThumbnail;
    private String Original;
    private double LowestPriceLimit;
    private double Weight;
    private int Stock;
    private int AuditCount;
    private int OnClicks;
    private int GroupSaleNum;
    /**
     * The only counter held as a long, so its accessors take and return long, and a count past
     * Integer.MAX_VALUE (2147483647) fits here, unlike OnClicks.
     */
    private long VideoOnClicks;
    /**
     * Sale1Year, Sale1Month and SaleNum each come as a Begin and End pair; each half is stored as
     * given with no ordering kept between them, so readers should not assume Begin is at most End.
     */
    private int Sale1YearEnd;
    private int Sale1YearBegin;
    private int Sale1MonthBegin;
    private int Sale1MonthEnd;
    private int SaleNumBegin;
    private int SaleNumEnd;
    /**
     * Held as a String with no parsing here, like LastUpdateTime, ArrivalDate and browseTime; its
     * format is whatever the setter received.
     */
    private String AutoUpDate;
    /**
     * Audit, State and the Is-prefixed flags below are plain ints stored as received; this class
     * limits none of them to a fixed set of values.
     */
    private int Audit;
    private int State;
    private int CanOneKey;
    private int IsDown;
    private int IsSellOut;
    private String Keywords;
    private int IsPostFree;
    private int IsVideo;
    private int IsPresell;
    private int IsOfficialImg;
    private String TagImages;
    private int IsSendFast;
    private int IsFactory;
    private int IsPowerBrand;
    private int IsOriginalImg;
    private int IsRefund;
    private int IsDouble11;
    private int IsTailBrand;
    private int IsRecommendProduct;
    private int AgeGroup;
    private String AgeGroupName;
    private String StylesName;
    private String FestivalMedal;
    private int IsChangeNoReturn;
    private int IsCooperationBrand;
    private int IsNoChangeNoReturn;
    private int IsNiceBigImg;
    private int IsSpecialOffer;

    private int IsCloseouts; //支持回收
    private int IsICStyle; //IC款
    private int IsCloudStorage; //云仓保管
    private int IsBigCargo; //热门大货
    private int IsSummerNew;//新款夏装
    private int IsCarefullyChosen;//精心甄选
    private int IsFirstRelease;//首发款
    private int IsPlaceProduct;//专场商品
    /**
     * Two flags share one declaration; each still has its own getter and setter pair.
     */
    private int IsAutoUpToday, IsAutoUpLately;
    private String LastUpdateTime;
    // 尺码&颜色字典
    private Map<String, String> SpecificationsDictionary = new HashMap<>();

    /**
     * Starts as an empty ArrayList, like skuList and SizeTagList, so a fresh bean can be looped
     * over without a null check. setProductSpecList stores the given reference, null included, and
     * the getter hands out that same list, so adding to the returned list changes this bean.
     */
    private List<ProductSpecListBean> ProductSpecList = new ArrayList<>();

    /**
     * Separate from Pro_ID: each has its own accessors and nothing copies one into the other, so a
     * bean filled only through setPro_ID(42) still reports 0 from getProId.
     */
    private int ProId;
    private String ProSpecifications;
    /**
     * Specification and Specifications (above) are distinct fields with distinct accessors that
     * differ by one letter; read through the accessor that matches the field the data was stored
     * in.
     */
    private String Specification;

    /**
     * Unlike the list and map fields, this and the four nested beans below start null and are set
     * only by their setters, so read them with a null check.
     */
    private OutLogInfoBean OutLogInfo;//链接商品所用的字段
    private GoodsVideoBean VideoInfo;//视频实体
    private ActivityProductInfoBean ActivityProductInfo;//活动商品信息
    private GoodsPresellBean ProductPresell;//预售商品信息
    private ProductBusinessInfoBean ProductBusinessInfo;//工厂商品信息
    private String ArrivalDate; //到货提醒用的

    private String OutCause;//异常订单用的

    private int ShoppingcartId; //去结算用的


    private int ProNum;//购物车商品数量
    private int IsGift;//购物车商品是否量礼品

    // 以下字段为本地生成的
    private String title; // 商品在cart加载的historyBean类及MyColletion_foot_FragmentViewModel加载的historyBean类中用于显示时间(shop加载的没用)
    /**
     * Starts at 1, not Java's default 0, so a bean never passed to setSum counts as one piece.
     */
    private int sum = 1; // 产生订单时所需传递的参数(goodscount),购物车该商品数量
    private int invalidSum = 1; // 当前使用无效(没有库存能容纳该订单)


    /**
     * The explicit false matches Java's default; isDefault and isOpen below start the same way.
     */
    private boolean isSelect = false; // 购物车中该商品选中状态,预售页,特卖活动,群组团购中的selected都是false
    private boolean isDefault = false; // 暂时使用无效
    private boolean isOpen = false; // 预售用的
    /**
     * Holds ShoppingCartBean entries and starts empty; its getter returns this same list, so
     * changes through the returned list or through a shallow clone show up here.
     */
    private List<ShoppingCartBean> skuList = new ArrayList<>();
    private String browseTime;//链接商品用的时间
    /**
     * Two String fields in one declaration, both null until set.
     */
    private String ProFromType, ProFromId; //加载购物车商品用的,商品来源
    private int TerminalType;//浏览记录用的
    /**
     * Each of these three lines declares two fields at once; every one gets its own accessor pair
     * and defaults to 0 or 0.0.
     */
    private int goodsCount, DeliveryCount; //历史订单用的
    private int Id, Hznzcn_ProductId; //1688模块用的
    private double ReturnFee, ReturnCouponFee; //1688用的
    private double discount;
    /**
     * Starts null like the nested beans above and is set only through setOtherInfo.
     */
    private GoodsOtherInfoBean OtherInfo;
    /**
     * Because the default is -1 rather than Java's 0, a 0 read later means the state was set, not
     * merely never loaded.
     */
    private int IsCollection = -1;//-1未判断,1已收藏,0未收藏
    private boolean isUploadTop;//上传到淘宝
    private boolean isUploadPinduoduo;//上传到拼多多
    private boolean isUploadAlibaba;//上传到1688
    private boolean isUploadDoudian;//上传到抖店
    /**
     * Each entry is a map from String to Object, so values read from it need a cast or type check
     * by the caller.
     */
    private List<Map<String, Object>> SizeTagList = new ArrayList<>();
    private int PurchaseLimitMin = 0;
    private int IsCashRefund;//是否现金退返货
    private int IsCopyright;//是否存在版权
    private int IsNotDropShipping;//是否支持代发
    private int TheShopType;//店铺类型1：拿货管家
    private int IsGoldBrand;//是否黄金品牌


    public int getIsCopyright() {
        return IsCopyright;
    }

    public void setIsCopyright(int isCopyright) {
        IsCopyright = isCopyright;
    }

    public int getIsNotDropShipping() {
        return IsNotDropShipping;
    }

    public void setIsNotDropShipping(int isNotDropShipping) {
        IsNotDropShipping = isNotDropShipping;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Map<String, Object>> getSizeTagList() {
        return SizeTagList;
    }

    public void setSizeTagList(List<Map<String, Object>> sizeTagList) {
    }

    public int getPurchaseLimitMin() {
        return PurchaseLimitMin;
    }

    public void setPurchaseLimitMin(int purchaseLimitMin) {
    }

    public int getIsCashRefund() {
        return IsCashRefund;
    }

    public void setIsCashRefund(int isCashRefund) {
        IsCashRefund = isCashRefund;
    }

    /**
     * The boolean accessors drop the field's is-prefix in the setter (setUploadDoudian for
     * isUploadDoudian), matching JavaBean naming for a property called uploadDoudian.
     */
    public boolean isUploadDoudian() {
        return isUploadDoudian;
    }

    public void setUploadDoudian(boolean uploadDoudian) {
        isUploadDoudian = uploadDoudian;
    }

    public boolean isUploadAlibaba() {
        return isUploadAlibaba;
    }

    public void setUploadAlibaba(boolean uploadAlibaba) {
        isUploadAlibaba = uploadAlibaba;
    }

    /**
     * Returns ActivityPrice, not TakePrice. After setTakePrice(50.0) and setActivityPrice(45.0)
     * this gives 45.0 while getTakePriceOld gives 50.0, and with ActivityPrice never set it gives
     * 0.0.
     */
    public double getTakePrice() {
        return ActivityPrice;
    }

    /**
     * The only reader of TakePrice, which setTakePrice writes.
     */
    public double getTakePriceOld() {
        return TakePrice;
    }
    /**
     * Declared among the methods rather than with the other fields; it is a plain flag that starts
     * false.
     */
    private boolean isShow = false;
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public int getPro_ID() {
        return Pro_ID;
    }

    public void setPro_ID(int pro_ID) {
        this.Pro_ID = pro_ID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        this.ProductName = productName;
    }

    public String getProductNO() {
        return ProductNO;
    }

    public void setProductNO(String productNO) {
        ProductNO = productNO;
    }

    public String getProductName2() {
        return ProductName2;
    }

    public void setProductName2(String productName2) {
        ProductName2 = productName2;
    }


    public String getBrandHotSaleImages() {
        return BrandHotSaleImages;
    }

    public void setBrandHotSaleImages(String brandHotSaleImages) {
        BrandHotSaleImages = brandHotSaleImages;
    }

    public String getTheShop() {
        return TheShop;
    }

    public void setTheShop(String theShop) {
        TheShop = theShop;
    }

    public String getTheShopName() {
        return TheShopName;
    }

    public void setTheShopName(String theShopName) {
        TheShopName = theShopName;
    }

    public String getTheShopTagName() {
        return TheShopTagName;
    }

    public void setTheShopTagName(String theShopTagName) {
        TheShopTagName = theShopTagName;
    }

    public String getTheShopIcon() {
        return TheShopIcon;
    }

    public void setTheShopIcon(String theShopIcon) {
        TheShopIcon = theShopIcon;
    }

    public String getCouponTitle() {
        return CouponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        CouponTitle = couponTitle;
    }

    public int getBrandID() {
        return BrandID;
    }

    public void setBrandID(int brandID) {
        this.BrandID = brandID;
    }

    public String getBrandName() {
        return BrandName;
    }

    public int getBrandIsCollected() {
        return BrandIsCollected;
    }

    public void setBrandIsCollected(int brandIsCollected) {
        BrandIsCollected = brandIsCollected;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public int getBrandStatus() {
        return BrandStatus;
    }

    public void setBrandStatus(int brandStatus) {
        BrandStatus = brandStatus;
    }

    public int getBrandRecommend() {
        return BrandRecommend;
    }

    public void setBrandRecommend(int brandRecommend) {
        BrandRecommend = brandRecommend;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getClassPath() {
        return ClassPath;
    }

    public void setClassPath(String classPath) {
        ClassPath = classPath;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    /**
     * Writes TakePrice, which getTakePrice does not read; read it back through getTakePriceOld.
     */
    public void setTakePrice(double takePrice) {
        this.TakePrice = takePrice;
    }

    public double getProPrice() {
        return ProPrice;
    }

    public void setProPrice(double proPrice) {
        ProPrice = proPrice;
    }

    public double getActivityPrice() {
        return ActivityPrice;
    }

    /**
     * Also changes what getTakePrice returns.
     */
    public void setActivityPrice(double activityPrice) {
        ActivityPrice = activityPrice;
    }

    public String getSpecifications() {
        return Specifications;
    }

    public void setSpecifications(String specifications) {
        Specifications = specifications;
    }

    public String getOnSaleSpec() {
        return OnSaleSpec;
    }

    public void setOnSaleSpec(String onSaleSpec) {
        OnSaleSpec = onSaleSpec;
    }

    public String getSeason() {
        return Season;
    }

    public void setSeason(String season) {
        Season = season;
    }

    public String getSeasonName() {
        return SeasonName;
    }

    public void setSeasonName(String seasonName) {
        SeasonName = seasonName;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        Thumbnail = thumbnail;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String images) {
        Images = images;
    }

    public String getHrThumbnail() {
        return HrThumbnail;
    }

    public void setHrThumbnail(String hrThumbnail) {
        HrThumbnail = hrThumbnail;
    }

    public String getOriginal() {
        return Original;
    }

    public void setOriginal(String original) {
        Original = original;
    }

    public double getLowestPriceLimit() {
        return LowestPriceLimit;
    }

    public void setLowestPriceLimit(double lowestPriceLimit) {
        LowestPriceLimit = lowestPriceLimit;
    }

    public double getWeight() {
        return Weight;
    }

    public void setWeight(double weight) {
        Weight = weight;
    }

    public int getStock() {
        return Stock;
    }

    public void setStock(int stock) {
        Stock = stock;
    }

    public int getAuditCount() {
        return AuditCount;
    }

    public void setAuditCount(int auditCount) {
        AuditCount = auditCount;
    }

    public int getOnClicks() {
        return OnClicks;
    }

    public void setOnClicks(int onClicks) {
        OnClicks = onClicks;
    }

    public int getGroupSaleNum() {
        return GroupSaleNum;
    }

    public void setGroupSaleNum(int groupSaleNum) {
        GroupSaleNum = groupSaleNum;
    }

    public long getVideoOnClicks() {
        return VideoOnClicks;
    }

    public void setVideoOnClicks(long videoOnClicks) {
        VideoOnClicks = videoOnClicks;
    }

    public int getSale1YearEnd() {
        return Sale1YearEnd;
    }

    public void setSale1YearEnd(int sale1YearEnd) {
        Sale1YearEnd = sale1YearEnd;
    }

    public int getSale1YearBegin() {
        return Sale1YearBegin;
    }

    public void setSale1YearBegin(int sale1YearBegin) {
        Sale1YearBegin = sale1YearBegin;
    }

    public int getSale1MonthBegin() {
        return Sale1MonthBegin;
    }

    public void setSale1MonthBegin(int sale1MonthBegin) {
        this.Sale1MonthBegin = sale1MonthBegin;
    }

    public int getSale1MonthEnd() {
        return Sale1MonthEnd;
    }

    public void setSale1MonthEnd(int sale1MonthEnd) {
        Sale1MonthEnd = sale1MonthEnd;
    }

    public int getSaleNumBegin() {
        return SaleNumBegin;
    }

    public void setSaleNumBegin(int saleNumBegin) {
        SaleNumBegin = saleNumBegin;
    }

    public int getSaleNumEnd() {
        return SaleNumEnd;
    }

    public void setSaleNumEnd(int saleNumEnd) {
        SaleNumEnd = saleNumEnd;
    }

    public String getAutoUpDate() {
        return AutoUpDate;
    }

    public void setAutoUpDate(String autoUpDate) {
        AutoUpDate = autoUpDate;
    }

    public int getAudit() {
        return Audit;
    }

    public void setAudit(int audit) {
        Audit = audit;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getCanOneKey() {
        return CanOneKey;
    }

    public void setCanOneKey(int canOneKey) {
        CanOneKey = canOneKey;
    }

    public int getIsDown() {
        return IsDown;
    }

    public void setIsDown(int isDown) {
        IsDown = isDown;
    }

    public int getIsSellOut() {
        return IsSellOut;
    }

    public void setIsSellOut(int isSellOut) {
        IsSellOut = isSellOut;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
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

    public String getTagImages() {
        return TagImages;
    }

    public void setTagImages(String tagImages) {
        TagImages = tagImages;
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

    public int getIsRefund() {
        return IsRefund;
    }

    public void setIsRefund(int isRefund) {
        IsRefund = isRefund;
    }

    public int getIsDouble11() {
        return IsDouble11;
    }

    public void setIsDouble11(int isDouble11) {
        IsDouble11 = isDouble11;
    }

    public int getIsTailBrand() {
        return IsTailBrand;
    }

    public void setIsTailBrand(int isTailBrand) {
        IsTailBrand = isTailBrand;
    }

    public int getIsRecommendProduct() {
        return IsRecommendProduct;
    }

    public void setIsRecommendProduct(int isRecommendProduct) {
        IsRecommendProduct = isRecommendProduct;
    }

    public int getAgeGroup() {
        return AgeGroup;
    }

    public void setAgeGroup(int ageGroup) {
        AgeGroup = ageGroup;
    }

    public String getAgeGroupName() {
        return AgeGroupName;
    }

    public void setAgeGroupName(String ageGroupName) {
        AgeGroupName = ageGroupName;
    }

    public String getStylesName() {
        return StylesName;
    }

    public void setStylesName(String stylesName) {
        StylesName = stylesName;
    }

    public String getFestivalMedal() {
        return FestivalMedal;
    }

    public void setFestivalMedal(String festivalMedal) {
        FestivalMedal = festivalMedal;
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

    public int getIsNiceBigImg() {
        return IsNiceBigImg;
    }

    public void setIsNiceBigImg(int isNiceBigImg) {
        IsNiceBigImg = isNiceBigImg;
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

    public int getIsICStyle() {
        return IsICStyle;
    }

    public void setIsICStyle(int isICStyle) {
        IsICStyle = isICStyle;
    }

    public int getIsCloudStorage() {
        return IsCloudStorage;
    }

    public void setIsCloudStorage(int isCloudStorage) {
        IsCloudStorage = isCloudStorage;
    }

    public int getIsBigCargo() {
        return IsBigCargo;
    }

    public void setIsBigCargo(int isBigCargo) {
        IsBigCargo = isBigCargo;
    }

    public int getIsSummerNew() {
        return IsSummerNew;
    }

    public void setIsSummerNew(int isSummerNew) {
        IsSummerNew = isSummerNew;
    }

    public int getIsCarefullyChosen() {
        return IsCarefullyChosen;
    }

    public void setIsCarefullyChosen(int isCarefullyChosen) {
        IsCarefullyChosen = isCarefullyChosen;
    }

    public int getIsFirstRelease() {
        return IsFirstRelease;
    }

    public void setIsFirstRelease(int isFirstRelease) {
        IsFirstRelease = isFirstRelease;
    }

    public int getIsPlaceProduct() {
        return IsPlaceProduct;
    }

    public void setIsPlaceProduct(int isPlaceProduct) {
        IsPlaceProduct = isPlaceProduct;
    }

    public int getIsAutoUpToday() {
        return IsAutoUpToday;
    }

    public void setIsAutoUpToday(int isAutoUpToday) {
        IsAutoUpToday = isAutoUpToday;
    }

    public int getIsAutoUpLately() {
        return IsAutoUpLately;
    }

    public void setIsAutoUpLately(int isAutoUpLately) {
        IsAutoUpLately = isAutoUpLately;
    }

    public String getLastUpdateTime() {
        return LastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        LastUpdateTime = lastUpdateTime;
    }

    /**
     * Returns the live map, so puts by the caller change this bean and any shallow clone that
     * shares it.
     */
    public Map<String, String> getSpecificationsDictionary() {
        return SpecificationsDictionary;
    }

    /**
     * Stores the given reference as is; passing null replaces the empty default, and later calls
     * to getSpecificationsDictionary then return null.
     */
    public void setSpecificationsDictionary(Map<String, String> specificationsDictionary) {
        SpecificationsDictionary = specificationsDictionary;
    }

    public int getProId() {
        return ProId;
    }

    public void setProId(int proId) {
        ProId = proId;
    }

    public String getProSpecifications() {
        return ProSpecifications;
    }

    public void setProSpecifications(String proSpecifications) {
        ProSpecifications = proSpecifications;
    }

    public OutLogInfoBean getOutLogInfo() {
        return OutLogInfo;
    }

    public void setOutLogInfo(OutLogInfoBean outLogInfo) {
        OutLogInfo = outLogInfo;
    }

    /**
     * Returns null until setVideoInfo is called, even when IsVideo is set, since the two fields
     * are stored independently.
     */
    public GoodsVideoBean getVideoInfo() {
        return VideoInfo;
    }

    public void setVideoInfo(GoodsVideoBean videoInfo) {
        VideoInfo = videoInfo;
    }

    public ActivityProductInfoBean getActivityProductInfo() {
        return ActivityProductInfo;
    }

    public void setActivityProductInfo(ActivityProductInfoBean activityProductInfo) {
        ActivityProductInfo = activityProductInfo;
    }

    /**
     * Likewise independent of IsPresell: setting one neither fills nor clears the other.
     */
    public GoodsPresellBean getProductPresell() {
        return ProductPresell;
    }

    public void setProductPresell(GoodsPresellBean productPresell) {
        ProductPresell = productPresell;
    }

    public ProductBusinessInfoBean getProductBusinessInfo() {
        return ProductBusinessInfo;
    }

    public void setProductBusinessInfo(ProductBusinessInfoBean productBusinessInfo) {
        ProductBusinessInfo = productBusinessInfo;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public String getOutCause() {
        return OutCause;
    }

    public void setOutCause(String outCause) {
        OutCause = outCause;
    }

    public List<ProductSpecListBean> getProductSpecList() {
        return ProductSpecList;
    }

    /**
     * Stores the reference, so the caller and this bean then share one list; null replaces the
     * empty default.
     */
    public void setProductSpecList(List<ProductSpecListBean> productSpecList) {
        ProductSpecList = productSpecList;
    }

    public int getShoppingcartId() {
        return ShoppingcartId;
    }

    public void setShoppingcartId(int shoppingcartId) {
        this.ShoppingcartId = shoppingcartId;
    }

    public int getProNum() {
        return ProNum;
    }

    public void setProNum(int proNum) {
        this.ProNum = proNum;
    }

    public int getIsGift() {
        return IsGift;
    }

    public void setIsGift(int isGift) {
        this.IsGift = isGift;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSum() {
        return sum;
    }

    /**
     * Takes any int, including 0 or a negative value; no lower bound is kept here.
     */
    public void setSum(int sum) {
        this.sum = sum;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        this.Specification = specification;
    }

    public int getInvalidSum() {
        return invalidSum;
    }

    public void setInvalidSum(int invalidSum) {
        this.invalidSum = invalidSum;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * Returns the live list, shared with the bean and with any shallow clone.
     */
    public List<ShoppingCartBean> getSkuList() {
        return skuList;
    }

    /**
     * Stores the given list by reference; null is accepted and replaces the empty default.
     */
    public void setSkuList(List<ShoppingCartBean> skuList) {
        this.skuList = skuList;
    }

    public String getBrowseTime() {
        return browseTime;
    }

    public void setBrowseTime(String browseTime) {
        this.browseTime = browseTime;
    }
    public String getProFromType() {
        return ProFromType;
    }

    public void setProFromType(String proFromType) {
        ProFromType = proFromType;
    }

    public String getProFromId() {
        return ProFromId;
    }

    public void setProFromId(String proFromId) {
        ProFromId = proFromId;
    }

    public int getTerminalType() {
        return TerminalType;
    }

    public void setTerminalType(int terminalType) {
        TerminalType = terminalType;
    }

    /**
     * goodsCount is separate from sum and ProNum; each has its own accessor pair and none updates
     * another.
     */
    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getDeliveryCount() {
        return DeliveryCount;
    }

    public void setDeliveryCount(int deliveryCount) {
        DeliveryCount = deliveryCount;
    }

    /**
     * Id, Pro_ID, ProId and Hznzcn_ProductId are four separate int fields, and each getter returns
     * only its own one.
     */
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public double getReturnFee() {
        return ReturnFee;
    }

    public void setReturnFee(double returnFee) {
        ReturnFee = returnFee;
    }

    public double getReturnCouponFee() {
        return ReturnCouponFee;
    }

    public void setReturnCouponFee(double returnCouponFee) {
        ReturnCouponFee = returnCouponFee;
    }

    public int getHznzcn_ProductId() {
        return Hznzcn_ProductId;
    }

    public void setHznzcn_ProductId(int hznzcn_ProductId) {
        Hznzcn_ProductId = hznzcn_ProductId;
    }

    /**
     * A plain double defaulting to 0.0; no price in this class is derived from it.
     */
    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public GoodsOtherInfoBean getOtherInfo() {
        return OtherInfo;
    }

    public void setOtherInfo(GoodsOtherInfoBean otherInfo) {
        OtherInfo = otherInfo;
    }

    /**
     * Returns -1 until setIsCollection is called.
     */
    public int getIsCollection() {
        return IsCollection;
    }

    /**
     * Stores any int as given; nothing limits it to -1, 0 or 1.
     */
    public void setIsCollection(int isCollection) {
        IsCollection = isCollection;
    }

    public boolean isUploadTop() {
        return isUploadTop;
    }

    public void setUploadTop(boolean uploadTop) {
        isUploadTop = uploadTop;
    }

    public boolean isUploadPinduoduo() {
        return isUploadPinduoduo;
    }

    public void setUploadPinduoduo(boolean uploadPinduoduo) {
        isUploadPinduoduo = uploadPinduoduo;
    }

    public int getTheShopType() {
        return TheShopType;
    }

    public void setTheShopType(int theShopType) {
        TheShopType = theShopType;
    }

    public int getIsGoldBrand() {
        return IsGoldBrand;
    }

    public void setIsGoldBrand(int isGoldBrand) {
        IsGoldBrand = isGoldBrand;
    }
}
