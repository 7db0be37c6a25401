/*
 * Holds one coupon's data: identity and codes, owner and order, amount and threshold, limits,
 * dates, brand and product links, two lists of codes, and four local booleans plus a state int.
 * The booleans and CouponState have explicit start values, so a fresh coupon reads as unselected,
 * stackable, not gray and usable. Every other field starts null or 0 and changes only through its
 * setter. No method derives one field from another.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable lets instances go through Java serialization, but writing succeeds only if
 * the List objects set for the two code lists are serializable themselves; otherwise it throws
 * NotSerializableException.
 */
public class CouponBean implements Serializable {

    private int Uid;
    private int OrderId;
    /**
     * CouponCount, UseNumLimit and CanUseCount are separate ints and none is computed from the
     * others, so CanUseCount can exceed UseNumLimit if it is set that way.
     */
    private int CouponCount;
    private int UseNumLimit;
    private int CanUseCount;
    private String OrderCode;
    private String CouponName;
    private String CouponCode;
    private String BeginDate;
    private String EndDate;
    private String CouponProdImgUrl;
    private String BrandName;//所属品牌名
    /**
     * IsOptimal is an int with no link to isSelect; the bean never selects a coupon on its own.
     */
    private int IsOptimal;
    private List<String> CouponCode_MergeNo;
    private List<String> CouponCode_MergeYes;
    /**
     * TheMoney and MoneyLimit are ints, so an amount with a fractional part cannot be stored here,
     * unlike the double amounts in CouponCollectionShopBean.
     */
    private int TheMoney;
    private int MoneyLimit;
    private int GetNumLimit;
    private int UseStatus;
    private int limitMode;
    private int limitModeValue;
    private int H5TemplateType;
    private int UserLimit;
    /**
     * GetStatus is set to 0 explicitly, which equals the int default, so a new coupon reads 0
     * until setGetStatus is called.
     */
    private int GetStatus=0;
    private int SenderType;
    private int CouponDisplayType;
    private int BrandId;
    private int ProductId;
    private int CouponId;
    private String CouponDisplayTypeName;

    //优惠券选中状态
    private boolean isSelect=false;
    //优惠券是否可以叠加
    private boolean isStack=true;
    //优惠券是否失效变灰
    private boolean isGray=false;
    //优惠券是否可以使用
    private boolean isCanUser=true;
    /**
     * CouponState also starts at 0 and is independent of UseStatus; changing one never changes the
     * other.
     */
    private int CouponState = 0;

    public int getUserLimit() {
        return UserLimit;
    }

    public void setUserLimit(int userLimit) {
        UserLimit = userLimit;
    }

    public String getCouponCode() {
        return CouponCode;
    }

    public void setCouponCode(String couponCode) {
        CouponCode = couponCode;
    }

    public String getCouponName() {
        return CouponName;
    }

    public void setCouponName(String couponName) {
        CouponName = couponName;
    }

    public int getUid() {
        return Uid;
    }

    public void setUid(int uid) {
        Uid = uid;
    }

    public int getUseStatus() {
        return UseStatus;
    }

    public void setUseStatus(int useStatus) {
        UseStatus = useStatus;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public int getCouponCount() {
        return CouponCount;
    }

    public void setCouponCount(int couponCount) {
        CouponCount = couponCount;
    }
    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public int getTheMoney() {
        return TheMoney;
    }

    public void setTheMoney(int theMoney) {
        TheMoney = theMoney;
    }

    public int getMoneyLimit() {
        return MoneyLimit;
    }

    public void setMoneyLimit(int moneyLimit) {
        MoneyLimit = moneyLimit;
    }

    public int getUseNumLimit() {
        return UseNumLimit;
    }

    public void setUseNumLimit(int useNumLimit) {
        UseNumLimit = useNumLimit;
    }

    public int getCanUseCount() {
        return CanUseCount;
    }

    public void setCanUseCount(int canUseCount) {
        CanUseCount = canUseCount;
    }

    public int getLimitMode() {
        return limitMode;
    }

    public void setLimitMode(int limitMode) {
        this.limitMode = limitMode;
    }

    public int getLimitModeValue() {
        return limitModeValue;
    }

    public void setLimitModeValue(int limitModeValue) {
        this.limitModeValue = limitModeValue;
    }

    public int getH5TemplateType() {
        return H5TemplateType;
    }

    public void setH5TemplateType(int h5TemplateType) {
        H5TemplateType = h5TemplateType;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getCouponProdImgUrl() {
        return CouponProdImgUrl;
    }

    public void setCouponProdImgUrl(String couponProdImgUrl) {
        CouponProdImgUrl = couponProdImgUrl;
    }

    /**
     * The boolean accessors follow the is/set pattern on the property names select, stack, gray
     * and canUser, not on the field names, so setSelect writes isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isStack() {
        return isStack;
    }

    public void setStack(boolean stack) {
        isStack = stack;
    }

    public boolean isGray() {
        return isGray;
    }

    public void setGray(boolean gray) {
        isGray = gray;
    }

    /**
     * isCanUser, isGray and isSelect are stored independently; setting isGray to true does not
     * clear isCanUser, so both can read true at once.
     */
    public boolean isCanUser() {
        return isCanUser;
    }

    public void setCanUser(boolean canUser) {
        isCanUser = canUser;
    }

    public int getCouponState() {
        return CouponState;
    }

    public void setCouponState(int couponState) {
        CouponState = couponState;
    }

    public int getSenderType() {
        return SenderType;
    }

    public void setSenderType(int senderType) {
        SenderType = senderType;
    }

    public int getCouponDisplayType() {
        return CouponDisplayType;
    }

    public void setCouponDisplayType(int couponDisplayType) {
        CouponDisplayType = couponDisplayType;
    }

    public String getCouponDisplayTypeName() {
        return CouponDisplayTypeName;
    }

    public void setCouponDisplayTypeName(String couponDisplayTypeName) {
        CouponDisplayTypeName = couponDisplayTypeName;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    /**
     * The doubled Get comes from putting the bean get prefix on the field name GetNumLimit; that
     * field is separate from UseNumLimit and CanUseCount.
     */
    public int getGetNumLimit() {
        return GetNumLimit;
    }

    public void setGetNumLimit(int getNumLimit) {
        GetNumLimit = getNumLimit;
    }

    public int getGetStatus() {
        return GetStatus;
    }

    public void setGetStatus(int getStatus) {
        GetStatus = getStatus;
    }

    public int getCouponId() {
        return CouponId;
    }

    public void setCouponId(int couponId) {
        CouponId = couponId;
    }

    public int getBrandId() {
        return BrandId;
    }

    public void setBrandId(int brandId) {
        BrandId = brandId;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public int getIsOptimal() {
        return IsOptimal;
    }

    public void setIsOptimal(int isOptimal) {
        IsOptimal = isOptimal;
    }

    /**
     * Returns the stored list, not a copy, so callers that add codes change this coupon's list
     * directly; it is null until a setter runs.
     */
    public List<String> getCouponCode_MergeNo() {
        return CouponCode_MergeNo;
    }

    /**
     * The setter parameter drops the underscore of the field name, and the list reference is kept
     * as given.
     */
    public void setCouponCode_MergeNo(List<String> couponCodeMergeNo) {
        CouponCode_MergeNo = couponCodeMergeNo;
    }

    public List<String> getCouponCode_MergeYes() {
        return CouponCode_MergeYes;
    }

    public void setCouponCode_MergeYes(List<String> couponCodeMergeYes) {
        CouponCode_MergeYes = couponCodeMergeYes;
    }
}
