/*
 * Carries one shop's record as a flat mutable bean: dozens of int and String values, a boolean
 * display flag and a list of String flags. Each has a matching getter and setter that stores or
 * returns the value unchanged. No method checks, converts or combines values, so every rule about
 * ranges or meaning lives with the callers. Other beans in this package nest it, for example as
 * the ProductBrandInfo field of ShopDetailsBean, ShopCommendBean and
 * ShopCollectionBean.ProductBrandDetail.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Serializable lets a ShopBean go through Java serialization, which needs every
 * non-transient field to be serializable too. The fields are ints, Strings, a boolean and a List
 * whose default ArrayList is serializable.
 */
public class ShopBean implements Serializable{

    /**
     * Fields keep their capitalized names, and the accessors add get or set to them unchanged, so
     * Bid pairs with getBid and setBid.
     */
    private int Bid;
    private String Name;
    private int Sort;
    /**
     * IsRecommend and the other Is-prefixed fields are plain int, not boolean, so any int fits and
     * nothing here limits them to a fixed set.
     */
    private int IsRecommend;
    private String Adminst;
    private String MallId;
    private String FloorId;
    private String BrandCode;
    private String BrandPY;
    private String BizScope;
    private String MainProduct;
    /**
     * Dates such as CheckInDate, UploadDate and BeginBusinessDate are held as String, so comparing
     * or ordering them needs parsing by the caller. No format is enforced here.
     */
    private String CheckInDate;
    private int ProductCount;
    private int TheShop;
    private int IsNotDropShipping;
    private String TheShopName;
    private String TheShopIcon;
    /**
     * Rate and score values, such as LackRate7Day and the ReturnRate and Score fields, are also
     * Strings. A caller doing arithmetic must parse them and handle null, since an unset value
     * stays null.
     */
    private String LackRate7Day;
    private String LackRate90Day;
    private int Lack90DayWarnLevel;
    /**
     * Sale1YearBegin and Sale1YearEnd are independent ints, and nothing here keeps Begin at or
     * below End.
     */
    private int Sale1YearBegin;
    private int Sale1YearEnd;
    private String ReturnRate7Day;
    private String ReturnRate1Month;
    private String ReturnRate1Year;
    private String UploadDate;
    private int IsFactory;
    private int IsPowerBrand;
    private int IsOriginalImg;
    private int IsRefund;
    private int IsNoChangeNoReturn;
    private int IsCooperationBrand;
    private int IsChangeNoReturn;
    private int CollectionCount;
    private int IsNiceBigImg;
    private int IsCollected;
    private int IsSpecialOffer;
    private int IsSendFast;
    private int IsRecommendProduct;
    private int IsCloseouts;
    private int IsCloudStorage;
    private int IsBigCargo;
    private int IsSummerNew;
    private int IsCarefullyChosen;
    private int IsFirstRelease;
    private int BrandStatus;
    private String BrandRefStallMergeName;
    private String BrandRefStallMergeCnName;
    private int IsStopBusiness;
    private String BeginBusinessDate;
    private String StopBusinessCause;
    private String QualityScore;
    private String DeliveryScore;
    private String QualityAbovePercent;
    private String DeliveryAbovePercent;
    private String PowerBrandImg;
    private String BrandHotSaleImages;
    private int IsPickFast;
    private int IsNoOutOff;
    /**
     * BossMobile, BossMobile1 and BossMobile2 are three separate Strings, and setting one leaves
     * the other two unchanged.
     */
    private String BossMobile;
    private String OpenQQ;
    private String OpenWeChat;
    private int IsCashRefund;
    private String DeliveryRate;
    /**
     * The underscore carries through to the accessor names getDTC30Day_Hour and setDTC30Day_Hour.
     */
    private String DTC30Day_Hour;
    private String CombinedBrandScore;
    private String SendDeliveryScore;
    private String ProSatisfactionScore;
    /**
     * TopSort is separate from Sort, and the class never derives one from the other.
     */
    private int TopSort;
    private String BossMobile1;
    private String BossMobile2;
    private int IsGoldBrand;

    public String getBossMobile1() {
        return BossMobile1;
    }

    public void setBossMobile1(String bossMobile1) {
        BossMobile1 = bossMobile1;
    }

    public String getBossMobile2() {
        return BossMobile2;
    }

    public void setBossMobile2(String bossMobile2) {
        BossMobile2 = bossMobile2;
    }

    public int getTopSort() {
        return TopSort;
    }

    public void setTopSort(int topSort) {
        TopSort = topSort;
    }

    public String getBossMobile() {
        return BossMobile;
    }

    public void setBossMobile(String bossMobile) {
        BossMobile = bossMobile;
    }

    public String getOpenQQ() {
        return OpenQQ;
    }

    public void setOpenQQ(String openQQ) {
        OpenQQ = openQQ;
    }

    public String getOpenWeChat() {
        return OpenWeChat;
    }

    public void setOpenWeChat(String openWeChat) {
        OpenWeChat = openWeChat;
    }

    public int getIsCashRefund() {
        return IsCashRefund;
    }

    public void setIsCashRefund(int isCashRefund) {
        IsCashRefund = isCashRefund;
    }

    public String getDeliveryRate() {
        return DeliveryRate;
    }

    public void setDeliveryRate(String deliveryRate) {
        DeliveryRate = deliveryRate;
    }

    public String getDTC30Day_Hour() {
        return DTC30Day_Hour;
    }

    /**
     * Without this., the assignment would write the value back to the same-named parameter and the
     * field would keep its old value.
     */
    public void setDTC30Day_Hour(String DTC30Day_Hour) {
        this.DTC30Day_Hour = DTC30Day_Hour;
    }

    public String getCombinedBrandScore() {
        return CombinedBrandScore;
    }

    public void setCombinedBrandScore(String combinedBrandScore) {
        CombinedBrandScore = combinedBrandScore;
    }

    public String getSendDeliveryScore() {
        return SendDeliveryScore;
    }

    public void setSendDeliveryScore(String sendDeliveryScore) {
        SendDeliveryScore = sendDeliveryScore;
    }

    public String getProSatisfactionScore() {
        return ProSatisfactionScore;
    }

    public void setProSatisfactionScore(String proSatisfactionScore) {
        ProSatisfactionScore = proSatisfactionScore;
    }

    public int getIsPickFast() {
        return IsPickFast;
    }

    public void setIsPickFast(int isPickFast) {
        IsPickFast = isPickFast;
    }

    public int getIsNoOutOff() {
        return IsNoOutOff;
    }

    public void setIsNoOutOff(int isNoOutOff) {
        IsNoOutOff = isNoOutOff;
    }

    public int getBid() {
        return Bid;
    }

    public void setBid(int Bid) {
        this.Bid = Bid;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public int getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(int IsRecommend) {
        this.IsRecommend = IsRecommend;
    }

    public String getAdminst() {
        return Adminst;
    }

    /**
     * When the parameter starts lowercase, as adminst does here, it does not shadow the field, so
     * the bare name Adminst already refers to the field.
     */
    public void setAdminst(String adminst) {
        Adminst = adminst;
    }

    public String getMallId() {
        return MallId;
    }

    public void setMallId(String MallId) {
        this.MallId = MallId;
    }

    public String getFloorId() {
        return FloorId;
    }

    public void setFloorId(String FloorId) {
        this.FloorId = FloorId;
    }

    public String getBrandCode() {
        return BrandCode;
    }

    public void setBrandCode(String BrandCode) {
        this.BrandCode = BrandCode;
    }

    public String getBrandPY() {
        return BrandPY;
    }

    public void setBrandPY(String BrandPY) {
        this.BrandPY = BrandPY;
    }

    public String getBizScope() {
        return BizScope;
    }

    public void setBizScope(String BizScope) {
        this.BizScope = BizScope;
    }

    public String getMainProduct() {
        return MainProduct;
    }

    public void setMainProduct(String MainProduct) {
        this.MainProduct = MainProduct;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public void setCheckInDate(String CheckInDate) {
        this.CheckInDate = CheckInDate;
    }

    /**
     * ProductCount is stored as given and is not tied to any list in this class.
     */
    public int getProductCount() {
        return ProductCount;
    }

    public void setProductCount(int ProductCount) {
        this.ProductCount = ProductCount;
    }

    /**
     * TheShop is an int while TheShopName and TheShopIcon are Strings, and the three are set
     * independently.
     */
    public int getTheShop() {
        return TheShop;
    }

    public void setTheShop(int TheShop) {
        this.TheShop = TheShop;
    }

    public int getIsNotDropShipping() {
        return IsNotDropShipping;
    }

    public void setIsNotDropShipping(int IsNotDropShipping) {
        this.IsNotDropShipping = IsNotDropShipping;
    }

    public String getTheShopName() {
        return TheShopName;
    }

    public void setTheShopName(String TheShopName) {
        this.TheShopName = TheShopName;
    }

    public String getTheShopIcon() {
        return TheShopIcon;
    }

    public void setTheShopIcon(String TheShopIcon) {
        this.TheShopIcon = TheShopIcon;
    }

    public String getLackRate7Day() {
        return LackRate7Day;
    }

    public void setLackRate7Day(String lackRate7Day) {
        LackRate7Day = lackRate7Day;
    }

    public String getLackRate90Day() {
        return LackRate90Day;
    }

    public void setLackRate90Day(String lackRate90Day) {
        LackRate90Day = lackRate90Day;
    }

    /**
     * Lack90DayWarnLevel is an int kept apart from the String LackRate90Day and is not computed
     * from that rate here.
     */
    public int getLack90DayWarnLevel() {
        return Lack90DayWarnLevel;
    }

    public void setLack90DayWarnLevel(int Lack90DayWarnLevel) {
        this.Lack90DayWarnLevel = Lack90DayWarnLevel;
    }

    public int getSale1YearBegin() {
        return Sale1YearBegin;
    }

    public void setSale1YearBegin(int Sale1YearBegin) {
        this.Sale1YearBegin = Sale1YearBegin;
    }

    public int getSale1YearEnd() {
        return Sale1YearEnd;
    }

    public void setSale1YearEnd(int Sale1YearEnd) {
        this.Sale1YearEnd = Sale1YearEnd;
    }

    public String getReturnRate7Day() {
        return ReturnRate7Day;
    }

    public void setReturnRate7Day(String ReturnRate7Day) {
        this.ReturnRate7Day = ReturnRate7Day;
    }

    public String getReturnRate1Month() {
        return ReturnRate1Month;
    }

    public void setReturnRate1Month(String ReturnRate1Month) {
        this.ReturnRate1Month = ReturnRate1Month;
    }

    public String getReturnRate1Year() {
        return ReturnRate1Year;
    }

    public void setReturnRate1Year(String ReturnRate1Year) {
        this.ReturnRate1Year = ReturnRate1Year;
    }

    public String getUploadDate() {
        return UploadDate;
    }

    public void setUploadDate(String UploadDate) {
        this.UploadDate = UploadDate;
    }

    public int getIsFactory() {
        return IsFactory;
    }

    public void setIsFactory(int IsFactory) {
        this.IsFactory = IsFactory;
    }

    public int getIsPowerBrand() {
        return IsPowerBrand;
    }

    public void setIsPowerBrand(int IsPowerBrand) {
        this.IsPowerBrand = IsPowerBrand;
    }

    public int getIsOriginalImg() {
        return IsOriginalImg;
    }

    public void setIsOriginalImg(int IsOriginalImg) {
        this.IsOriginalImg = IsOriginalImg;
    }

    public int getIsRefund() {
        return IsRefund;
    }

    public void setIsRefund(int IsRefund) {
        this.IsRefund = IsRefund;
    }

    public int getIsNoChangeNoReturn() {
        return IsNoChangeNoReturn;
    }

    public void setIsNoChangeNoReturn(int IsNoChangeNoReturn) {
        this.IsNoChangeNoReturn = IsNoChangeNoReturn;
    }

    public int getIsCooperationBrand() {
        return IsCooperationBrand;
    }

    public void setIsCooperationBrand(int IsCooperationBrand) {
        this.IsCooperationBrand = IsCooperationBrand;
    }

    public int getIsChangeNoReturn() {
        return IsChangeNoReturn;
    }

    public void setIsChangeNoReturn(int IsChangeNoReturn) {
        this.IsChangeNoReturn = IsChangeNoReturn;
    }

    /**
     * CollectionCount and IsCollected are separate ints, and changing one never updates the other.
     */
    public int getCollectionCount() {
        return CollectionCount;
    }

    public void setCollectionCount(int CollectionCount) {
        this.CollectionCount = CollectionCount;
    }

    public int getIsNiceBigImg() {
        return IsNiceBigImg;
    }

    public void setIsNiceBigImg(int IsNiceBigImg) {
        this.IsNiceBigImg = IsNiceBigImg;
    }

    public int getIsCollected() {
        return IsCollected;
    }

    public void setIsCollected(int IsCollected) {
        this.IsCollected = IsCollected;
    }

    public int getIsSpecialOffer() {
        return IsSpecialOffer;
    }

    public void setIsSpecialOffer(int IsSpecialOffer) {
        this.IsSpecialOffer = IsSpecialOffer;
    }

    public int getIsSendFast() {
        return IsSendFast;
    }

    public void setIsSendFast(int IsSendFast) {
        this.IsSendFast = IsSendFast;
    }

    public int getIsRecommendProduct() {
        return IsRecommendProduct;
    }

    public void setIsRecommendProduct(int IsRecommendProduct) {
        this.IsRecommendProduct = IsRecommendProduct;
    }

    public int getIsCloseouts() {
        return IsCloseouts;
    }

    public void setIsCloseouts(int IsCloseouts) {
        this.IsCloseouts = IsCloseouts;
    }

    public int getIsCloudStorage() {
        return IsCloudStorage;
    }

    public void setIsCloudStorage(int IsCloudStorage) {
        this.IsCloudStorage = IsCloudStorage;
    }

    public int getIsBigCargo() {
        return IsBigCargo;
    }

    public void setIsBigCargo(int IsBigCargo) {
        this.IsBigCargo = IsBigCargo;
    }

    public int getIsSummerNew() {
        return IsSummerNew;
    }

    public void setIsSummerNew(int IsSummerNew) {
        this.IsSummerNew = IsSummerNew;
    }

    public int getIsCarefullyChosen() {
        return IsCarefullyChosen;
    }

    public void setIsCarefullyChosen(int IsCarefullyChosen) {
        this.IsCarefullyChosen = IsCarefullyChosen;
    }

    public int getIsFirstRelease() {
        return IsFirstRelease;
    }

    public void setIsFirstRelease(int IsFirstRelease) {
        this.IsFirstRelease = IsFirstRelease;
    }

    public int getBrandStatus() {
        return BrandStatus;
    }

    public void setBrandStatus(int BrandStatus) {
        this.BrandStatus = BrandStatus;
    }

    /**
     * BrandRefStallMergeName and BrandRefStallMergeCnName are two separate String slots, and
     * neither is derived from the other.
     */
    public String getBrandRefStallMergeName() {
        return BrandRefStallMergeName;
    }

    public void setBrandRefStallMergeName(String BrandRefStallMergeName) {
        this.BrandRefStallMergeName = BrandRefStallMergeName;
    }

    public String getBrandRefStallMergeCnName() {
        return BrandRefStallMergeCnName;
    }

    public void setBrandRefStallMergeCnName(String BrandRefStallMergeCnName) {
        this.BrandRefStallMergeCnName = BrandRefStallMergeCnName;
    }

    /**
     * IsStopBusiness and StopBusinessCause are set independently, so changing the int does not
     * clear the cause.
     */
    public int getIsStopBusiness() {
        return IsStopBusiness;
    }

    public void setIsStopBusiness(int IsStopBusiness) {
        this.IsStopBusiness = IsStopBusiness;
    }

    public String getBeginBusinessDate() {
        return BeginBusinessDate;
    }

    public void setBeginBusinessDate(String BeginBusinessDate) {
        this.BeginBusinessDate = BeginBusinessDate;
    }

    public String getStopBusinessCause() {
        return StopBusinessCause;
    }

    public void setStopBusinessCause(String StopBusinessCause) {
        this.StopBusinessCause = StopBusinessCause;
    }

    public String getQualityScore() {
        return QualityScore;
    }

    public void setQualityScore(String QualityScore) {
        this.QualityScore = QualityScore;
    }

    public String getDeliveryScore() {
        return DeliveryScore;
    }

    public void setDeliveryScore(String DeliveryScore) {
        this.DeliveryScore = DeliveryScore;
    }

    public String getQualityAbovePercent() {
        return QualityAbovePercent;
    }

    public void setQualityAbovePercent(String QualityAbovePercent) {
        this.QualityAbovePercent = QualityAbovePercent;
    }

    public String getDeliveryAbovePercent() {
        return DeliveryAbovePercent;
    }

    public void setDeliveryAbovePercent(String DeliveryAbovePercent) {
        this.DeliveryAbovePercent = DeliveryAbovePercent;
    }

    public String getPowerBrandImg() {
        return PowerBrandImg;
    }

    public void setPowerBrandImg(String PowerBrandImg) {
        this.PowerBrandImg = PowerBrandImg;
    }

    public String getBrandHotSaleImages() {
        return BrandHotSaleImages;
    }

    /**
     * BrandHotSaleImages is a single String, not a list, and any splitting into parts is left to
     * callers.
     */
    public void setBrandHotSaleImages(String BrandHotSaleImages) {
        this.BrandHotSaleImages = BrandHotSaleImages;
    }

    /**
     * Unlike the Is-prefixed ints, this is a real boolean that starts false. JavaBean naming gives
     * it the property name show through isShow and setShow.
     */
    private boolean isShow = false;
    /**
     * Starts as an empty ArrayList, so a fresh bean returns an empty list, not null.
     */
    private List<String> BrandScoreFlags = new ArrayList<>();

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean's flags.
     */
    public List<String> getBrandScoreFlags() {
        return BrandScoreFlags;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here. Passing null
     * makes getBrandScoreFlags return null.
     */
    public void setBrandScoreFlags(List<String> brandScoreFlags) {
        BrandScoreFlags = brandScoreFlags;
    }

    public int getIsGoldBrand() {
        return IsGoldBrand;
    }

    public void setIsGoldBrand(int isGoldBrand) {
        IsGoldBrand = isGoldBrand;
    }
}
