/*
 * Login state message. The constructor sets only type, so token and access_token start as null,
 * and this class has no setter for them.
 */
package com.valberen.jywanju.beans;

/**
 * 登录状态消息（-1=退出，0=失败，1/4/5/7=成功，3/8=新用户，2/6=一键登录[并绑定]）
 */
public class LoginMsgBean {
    private int type;
    private String token;
    private String access_token;

    public LoginMsgBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getToken() {
        return token;
    }

    public String getAccess_token() {
        return access_token;
    }
}
