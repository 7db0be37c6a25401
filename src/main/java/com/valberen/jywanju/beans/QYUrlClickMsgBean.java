/*
 * Read-only click message: type picks the kind of link, and value holds its target string.
 */
package com.valberen.jywanju.beans;

/**
 * 客服消息链接点击（type 0=商品详情，1=网页链接，2=订单详情）
 */
public class QYUrlClickMsgBean {
    private int type;
    private String value;

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
