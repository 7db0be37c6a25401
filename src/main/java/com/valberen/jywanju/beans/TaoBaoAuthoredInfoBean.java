/*
 * Holds five strings, SellerNick, TopSesson and three time values, each set and read through plain
 * accessors with no parsing or checks.
 */
package com.valberen.jywanju.beans;

public class TaoBaoAuthoredInfoBean {

    private  String SellerNick ;
    private String TopSesson;
    private String CreateTime;
    private String OauthTime ;
    /**
     * ExpiresTime is kept as text and nothing here compares it with the current time, so any
     * expiry check must parse it first.
     */
    private String ExpiresTime ;

    public String getSellerNick() {
        return SellerNick;
    }

    public void setSellerNick(String sellerNick) {
        SellerNick = sellerNick;
    }

    public String getTopSesson() {
        return TopSesson;
    }

    public void setTopSesson(String topSesson) {
        TopSesson = topSesson;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getOauthTime() {
        return OauthTime;
    }

    public void setOauthTime(String oauthTime) {
        OauthTime = oauthTime;
    }

    public String getExpiresTime() {
        return ExpiresTime;
    }

    public void setExpiresTime(String expiresTime) {
        ExpiresTime = expiresTime;
    }
}
