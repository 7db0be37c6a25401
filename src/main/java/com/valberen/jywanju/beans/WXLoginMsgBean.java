/*
 * Immutable message pairing an int type with a string code, both fixed by the constructor and only
 * read afterwards.
 */
package com.valberen.jywanju.beans;

/**
 * 微信登录结果消息（type 1=授权成功，code 为授权码）
 */
public class WXLoginMsgBean {
    private int type;
    private String code;

    public WXLoginMsgBean(int type, String code) {
        this.type = type;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
