/*
 * Holds one special area record: scalar fields for images, share options, shop and time values,
 * plus three lists of other beans. Scalars start as null or zero, while each list starts as an
 * empty ArrayList, so its getter returns an empty list rather than null until a setter replaces
 * it. Getters hand out the stored list itself, so adding to a returned list changes this bean, and
 * setters keep the given list reference without copying it.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class SpecialAreaInfoBean {

    private int Id ;
    private String TemplateName ;
    private String CoverImage ;
    private String BannerImage ;
    private String BannerBgImage ;
    /**
     * IsShare and IsMpMarketing are ints rather than booleans, so any value the setter receives is
     * kept, not just zero and one.
     */
    private int IsShare ;
    private String ShareDesc ;
    private String ShareImage ;
    private String ShareBottomImage ;
    private int TheShopId ;
    private String MpCoverImage ;
    private int Status ;
    private int IsMpMarketing ;
    private int NextTemplateId ;
    /**
     * LimitEndSecond is a long stored on its own; EndTimeString and BeginTimeString are separate
     * text, and nothing here derives either from the other.
     */
    private long LimitEndSecond ;
    private String EndTimeString ;
    private String BeginTimeString ;
    private String HbtAppLandUrl ;
    private String MpMarketingTemplateLandUrl ;
    /**
     * HbtAppLandUrl and HbtAppLandUrlQrCode are set independently, so nothing keeps the code
     * string in step with the URL.
     */
    private String HbtAppLandUrlQrCode ;

    /**
     * Starting each list as an empty ArrayList lets callers iterate or add without a null check,
     * unless a setter has since stored null.
     */
    private List<ProductTagImgListBean> ProductTagImgList = new ArrayList<>();
    /**
     * The element type is nested inside NewSpecialAreaInfoBean, so this class needs that outer
     * class to compile.
     */
    private List<NewSpecialAreaInfoBean.TopClassListBean> TopClassList = new ArrayList<>();
    private List<CollectGoodsBean>PanicBuyingList=new ArrayList<>();

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }

    public String getCoverImage() {
        return CoverImage;
    }

    public void setCoverImage(String coverImage) {
        CoverImage = coverImage;
    }

    public String getBannerImage() {
        return BannerImage;
    }

    public void setBannerImage(String bannerImage) {
        BannerImage = bannerImage;
    }

    public int getIsShare() {
        return IsShare;
    }

    public void setIsShare(int isShare) {
        IsShare = isShare;
    }

    public String getShareDesc() {
        return ShareDesc;
    }

    public void setShareDesc(String shareDesc) {
        ShareDesc = shareDesc;
    }

    public String getShareImage() {
        return ShareImage;
    }

    public void setShareImage(String shareImage) {
        ShareImage = shareImage;
    }

    public String getShareBottomImage() {
        return ShareBottomImage;
    }

    public void setShareBottomImage(String shareBottomImage) {
        ShareBottomImage = shareBottomImage;
    }

    public int getTheShopId() {
        return TheShopId;
    }

    public void setTheShopId(int theShopId) {
        TheShopId = theShopId;
    }

    public String getMpCoverImage() {
        return MpCoverImage;
    }

    public void setMpCoverImage(String mpCoverImage) {
        MpCoverImage = mpCoverImage;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getIsMpMarketing() {
        return IsMpMarketing;
    }

    public void setIsMpMarketing(int isMpMarketing) {
        IsMpMarketing = isMpMarketing;
    }

    public int getNextTemplateId() {
        return NextTemplateId;
    }

    public void setNextTemplateId(int nextTemplateId) {
        NextTemplateId = nextTemplateId;
    }

    public long getLimitEndSecond() {
        return LimitEndSecond;
    }

    public void setLimitEndSecond(long limitEndSecond) {
        LimitEndSecond = limitEndSecond;
    }

    public String getEndTimeString() {
        return EndTimeString;
    }

    public void setEndTimeString(String endTimeString) {
        EndTimeString = endTimeString;
    }

    public String getBeginTimeString() {
        return BeginTimeString;
    }

    public void setBeginTimeString(String beginTimeString) {
        BeginTimeString = beginTimeString;
    }

    public String getHbtAppLandUrl() {
        return HbtAppLandUrl;
    }

    public void setHbtAppLandUrl(String hbtAppLandUrl) {
        HbtAppLandUrl = hbtAppLandUrl;
    }

    public String getMpMarketingTemplateLandUrl() {
        return MpMarketingTemplateLandUrl;
    }

    public void setMpMarketingTemplateLandUrl(String mpMarketingTemplateLandUrl) {
        MpMarketingTemplateLandUrl = mpMarketingTemplateLandUrl;
    }

    public String getHbtAppLandUrlQrCode() {
        return HbtAppLandUrlQrCode;
    }

    public void setHbtAppLandUrlQrCode(String hbtAppLandUrlQrCode) {
        HbtAppLandUrlQrCode = hbtAppLandUrlQrCode;
    }

    public List<ProductTagImgListBean> getProductTagImgList() {
        return ProductTagImgList;
    }

    /**
     * Replaces the whole list with the caller's reference; passing null makes later
     * getProductTagImgList calls return null, and later changes the caller makes to its own list
     * show up here.
     */
    public void setProductTagImgList(List<ProductTagImgListBean> productTagImgList) {
        ProductTagImgList = productTagImgList;
    }

    public String getBannerBgImage() {
        return BannerBgImage;
    }

    public void setBannerBgImage(String bannerBgImage) {
        BannerBgImage = bannerBgImage;
    }

    public List<NewSpecialAreaInfoBean.TopClassListBean> getTopClassList() {
        return TopClassList;
    }

    public void setTopClassList(List<NewSpecialAreaInfoBean.TopClassListBean> topClassList) {
        TopClassList = topClassList;
    }

    /**
     * Returns the stored list, not a copy, so removing items from the result removes them from
     * this bean.
     */
    public List<CollectGoodsBean> getPanicBuyingList() {
        return PanicBuyingList;
    }

    public void setPanicBuyingList(List<CollectGoodsBean> panicBuyingList) {
        PanicBuyingList = panicBuyingList;
    }
}
