/*
 * Read-only record of a WeChat authorization: uid, openid, access token, nickname and headimgurl,
 * all strings. Being Serializable, it can travel as one Intent or Bundle extra.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

/**
 * 微信授权登录信息（uid 为 "0" 时需绑定手机号）
 */
public class WechatLoginBean implements Serializable {
    private String uid;
    private String openid;
    private String access_token;
    private String nickname;
    private String headimgurl;

    public String getUid() {
        return uid;
    }

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
