/*
 * Carries unread counts for notices, new products, orders and returns, along with a subscription
 * flag and a route URL with its parameter string. All values are stored and returned unchanged;
 * counts default to 0 and strings to null.
 */
package com.valberen.jywanju.beans;

/**
 * 消息 - 未读数量 - 获取消息未读数量
 */
public class MessageNoReadCountBean {
    /**
     * An int flag that defaults to 0; this class gives no meaning to its values.
     */
    private int IsSubscribe;
    private int NoticeNoReadCount;
    //新品数量
    private int ProductNoReadCount;
    private int OrderNoReadCount;
    private int ReturnNoReadCount;
    /**
     * RouteUrl and RoutePara are separate strings. Nothing here combines or parses them, so a
     * caller that needs both must join them itself.
     */
    private String RouteUrl;
    private String RoutePara;

    public int getProductNoReadCount() {
        return ProductNoReadCount;
    }

    public void setProductNoReadCount(int productNoReadCount) {
        ProductNoReadCount = productNoReadCount;
    }

    public int getOrderNoReadCount() {
        return OrderNoReadCount;
    }

    public void setOrderNoReadCount(int orderNoReadCount) {
        OrderNoReadCount = orderNoReadCount;
    }

    public int getReturnNoReadCount() {
        return ReturnNoReadCount;
    }

    public void setReturnNoReadCount(int returnNoReadCount) {
        ReturnNoReadCount = returnNoReadCount;
    }

    public int getNoticeNoReadCount() {
        return NoticeNoReadCount;
    }

    public void setNoticeNoReadCount(int noticeNoReadCount) {
        NoticeNoReadCount = noticeNoReadCount;
    }

    public int getIsSubscribe() {
        return IsSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        IsSubscribe = isSubscribe;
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
