/*
 * Carries a pushed message as three strings: a message id, a route URL and its route parameters.
 * Each is stored and returned unchanged, and a null stays null.
 */
package com.valberen.jywanju.beans;

public class PushMsgBean {
    private String MsgId;
    private String RouteUrl;
    private String RoutePara;

    public String getMsgId() {
        return MsgId;
    }

    public void setMsgId(String msgId) {
        MsgId = msgId;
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
