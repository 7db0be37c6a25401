/*
 * Describes a menu entry in two shapes: Name, Icon, AppIcon, Cid, FatherId, RouteUrl and
 * RoutePara, which only setters fill, and a title paired with an int resId.
 */
package com.valberen.jywanju.beans;

public class HomeMenuBean {

    private String Name;
    private String Icon;
    private String AppIcon;
    private int Cid;
    private int FatherId;
    private String RouteUrl;
    private String RoutePara;
    private String title;
    /**
     * resId reads 0 whenever it was not set through this constructor or setResId.
     */
    private int resId;

    public HomeMenuBean() {
    }

    /**
     * Fills only title and resId and leaves the other seven fields null or 0, while the no-arg
     * constructor leaves title null and resId 0. Code reading an entry therefore has to know which
     * shape it holds.
     */
    public HomeMenuBean(String title, int resId) {
        this.title = title;
        this.resId = resId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getAppIcon() {
        return AppIcon;
    }

    public void setAppIcon(String appIcon) {
        AppIcon = appIcon;
    }

    public int getCid() {
        return Cid;
    }

    public void setCid(int cid) {
        Cid = cid;
    }

    public int getFatherId() {
        return FatherId;
    }

    public void setFatherId(int fatherId) {
        FatherId = fatherId;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
