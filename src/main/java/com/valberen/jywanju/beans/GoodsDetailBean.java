/*
 * Aggregates one product's detail data: a GoodsBean, content, video and presell objects, four
 * lists (specs, album, spec images, step prices), property data in three forms (a raw string, a
 * JSON string and a parsed GoodsPropsBean), a GoodsDtcBean, two timer infos, a zero group activity
 * detail and a PC detail URL. It is a plain holder. No field is derived from another, and each
 * setter stores exactly what it is given, so keeping the parts consistent is up to whoever fills
 * the bean.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailBean {
    /**
     * Object-valued fields start as null and stay null until their setter runs, so anyone reading
     * getProductInfo or the other single-object getters must handle null.
     */
    private GoodsBean ProductInfo;
    private GoodsContentBean ProductContent;
    private GoodsVideoBean ProductVideo;
    private GoodsPresellBean ProductPresell;
    /**
     * Each list starts as an empty ArrayList, so its getter is non-null until a setter stores
     * null. Getters return the stored list itself, so a caller that adds to it changes this bean.
     */
    private List<GoodsSpecBean> ProductSpecList = new ArrayList<>();
    private List<GoodsAlbumBean> ProductAlbumList = new ArrayList<>();
    private List<GoodsSpecImgBean> ProductSpecImgList = new ArrayList<>();
    private List<StepPriceBean> StepPriceList = new ArrayList<>();
    /**
     * ProductProps, ProductPropsJson and ProductPropsData are set independently. Setting one never
     * updates the others, so they can disagree.
     */
    private String ProductProps;
    private String ProductPropsJson;
    private GoodsPropsBean ProductPropsData;
    private GoodsDtcBean ProductDtc;
    /**
     * ClearanceTimerInfo and PanicBuyingTimerInfo share the type ExtendDataValueBean but are
     * separate fields, so setting one leaves the other untouched.
     */
    private ExtendDataValueBean ClearanceTimerInfo;
    private ZeroGroupActivityDetailBean ZeroGroupActivityDetail;

    public String getPcDetailUrl() {
        return PcDetailUrl;
    }

    public void setPcDetailUrl(String pcDetailUrl) {
        PcDetailUrl = pcDetailUrl;
    }

    /**
     * Declared below its accessors. Java resolves fields regardless of position, so this order has
     * no effect on behaviour.
     */
    private String PcDetailUrl;

    private ExtendDataValueBean PanicBuyingTimerInfo;

    public GoodsBean getProductInfo() {
        return ProductInfo;
    }

    public void setProductInfo(GoodsBean productInfo) {
        ProductInfo = productInfo;
    }

    public GoodsContentBean getProductContent() {
        return ProductContent;
    }

    public void setProductContent(GoodsContentBean productContent) {
        ProductContent = productContent;
    }

    public GoodsVideoBean getProductVideo() {
        return ProductVideo;
    }

    public void setProductVideo(GoodsVideoBean productVideo) {
        ProductVideo = productVideo;
    }

    public GoodsPresellBean getProductPresell() {
        return ProductPresell;
    }

    public void setProductPresell(GoodsPresellBean productPresell) {
        ProductPresell = productPresell;
    }

    public List<GoodsSpecBean> getProductSpecList() {
        return ProductSpecList;
    }

    public void setProductSpecList(List<GoodsSpecBean> productSpecList) {
        ProductSpecList = productSpecList;
    }

    public List<GoodsAlbumBean> getProductAlbumList() {
        return ProductAlbumList;
    }

    public void setProductAlbumList(List<GoodsAlbumBean> productAlbumList) {
        ProductAlbumList = productAlbumList;
    }

    public List<GoodsSpecImgBean> getProductSpecImgList() {
        return ProductSpecImgList;
    }

    public void setProductSpecImgList(List<GoodsSpecImgBean> productSpecImgList) {
        ProductSpecImgList = productSpecImgList;
    }

    public List<StepPriceBean> getStepPriceList() {
        return StepPriceList;
    }

    public void setStepPriceList(List<StepPriceBean> stepPriceList) {
        StepPriceList = stepPriceList;
    }

    public String getProductProps() {
        return ProductProps;
    }

    public void setProductProps(String productProps) {
        ProductProps = productProps;
    }

    public String getProductPropsJson() {
        return ProductPropsJson;
    }

    public void setProductPropsJson(String productPropsJson) {
        ProductPropsJson = productPropsJson;
    }

    public GoodsPropsBean getProductPropsData() {
        return ProductPropsData;
    }

    public void setProductPropsData(GoodsPropsBean productPropsData) {
        ProductPropsData = productPropsData;
    }

    public GoodsDtcBean getProductDtc() {
        return ProductDtc;
    }

    public void setProductDtc(GoodsDtcBean productDtc) {
        ProductDtc = productDtc;
    }

    public ExtendDataValueBean getClearanceTimerInfo() {
        return ClearanceTimerInfo;
    }

    public void setClearanceTimerInfo(ExtendDataValueBean clearanceTimerInfo) {
        ClearanceTimerInfo = clearanceTimerInfo;
    }

    public ZeroGroupActivityDetailBean getZeroGroupActivityDetail() {
        return ZeroGroupActivityDetail;
    }

    public void setZeroGroupActivityDetail(ZeroGroupActivityDetailBean zeroGroupActivityDetail) {
        ZeroGroupActivityDetail = zeroGroupActivityDetail;
    }

    public ExtendDataValueBean getPanicBuyingTimerInfo() {
        return PanicBuyingTimerInfo;
    }

    public void setPanicBuyingTimerInfo(ExtendDataValueBean panicBuyingTimerInfo) {
        PanicBuyingTimerInfo = panicBuyingTimerInfo;
    }
}
