/*
 * Holds one hot-search or ad entry: title, ad type, name, shop id and mapping, reference mapping
 * and value, image URL, and a route URL with its parameter, all stored as given.
 */
package com.valberen.jywanju.beans;

/**
 * 热门搜索
 */
public class SearchHotGoodsBean {
    private String title;
    private String AdType;
    private String Name;
    private int TheShopId;
    private String TheShopMapping;
    private String ReferenceMapping;
    private String ReferenceValue;
    private String ImgUrl;
    /**
     * RoutePara and RouteUrl are separate strings; nothing here joins them into one address.
     */
    private String RoutePara;
    private String RouteUrl;

    /**
     * Leaves every field at its default, null for strings and 0 for TheShopId, so callers must
     * fill it through the setters.
     */
    public SearchHotGoodsBean() {
    }

    /**
     * Sets only Name and leaves title, the routes and the rest null, with TheShopId 0. For
     * example, new SearchHotGoodsBean("toy") gives getName() "toy" and getRouteUrl() null.
     */
    public SearchHotGoodsBean(String name) {
        Name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdType() {
        return AdType;
    }

    public void setAdType(String adType) {
        AdType = adType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getTheShopId() {
        return TheShopId;
    }

    public void setTheShopId(int theShopId) {
        TheShopId = theShopId;
    }

    public String getTheShopMapping() {
        return TheShopMapping;
    }

    public void setTheShopMapping(String theShopMapping) {
        TheShopMapping = theShopMapping;
    }

    public String getReferenceMapping() {
        return ReferenceMapping;
    }

    public void setReferenceMapping(String referenceMapping) {
        ReferenceMapping = referenceMapping;
    }

    public String getReferenceValue() {
        return ReferenceValue;
    }

    public void setReferenceValue(String referenceValue) {
        ReferenceValue = referenceValue;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getRoutePara() {
        return RoutePara;
    }

    public void setRoutePara(String routePara) {
        RoutePara = routePara;
    }

    public String getRouteUrl() {
        return RouteUrl;
    }

    public void setRouteUrl(String routeUrl) {
        RouteUrl = routeUrl;
    }
}
