/*
 * Holds five string fields for a banner, each read and written through a plain getter and setter,
 * all null until set and never validated.
 */
package com.valberen.jywanju.beans;

public class SpecialAreaBannerBean {
    private String BannerImage;
    private String RegulationDetailImage;

    private String RegulationImage;
    /**
     * RoutePara and RouteUrl are stored separately and nothing here combines them, so a caller
     * that needs both must read each one.
     */
    private String RoutePara;
    private String RouteUrl;


    public String getBannerImage() {
        return BannerImage;
    }

    public void setBannerImage(String bannerImage) {
        BannerImage = bannerImage;
    }

    public String getRegulationDetailImage() {
        return RegulationDetailImage;
    }

    public void setRegulationDetailImage(String regulationDetailImage) {
        RegulationDetailImage = regulationDetailImage;
    }

    public String getRegulationImage() {
        return RegulationImage;
    }

    public void setRegulationImage(String regulationImage) {
        RegulationImage = regulationImage;
    }

    public String getRouteUrl() {
        return RouteUrl;
    }

    public void setRouteUrl(String routeUrl) {
        RouteUrl = routeUrl;
    }

    public String getRoutePara() {
        return RoutePara;
    }

    public void setRoutePara(String routePara) {
        RoutePara = routePara;
    }
}
