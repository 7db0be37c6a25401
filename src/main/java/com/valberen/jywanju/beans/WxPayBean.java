/*
 * Holds the APP-payment parameters read from the backend's JSON, one string per field, with
 * getters only.
 */
package com.valberen.jywanju.beans;

import com.google.gson.annotations.SerializedName;

/**
 * 微信APP支付参数（后台返回的 JSON）
 */
public class WxPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the field takes another name, and Gson maps the JSON key to it
     * through this annotation.
     */
    @SerializedName("package")
    private String packageValue;   //固定值 Sign=WXPay
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
