/*
 * Login record: access token, login count and user object, with setters for the token and user
 * only.
 */
package com.valberen.jywanju.beans;

/**
 * 登录信息（GetToken 返回，保存在 SharedPreferences）
 */
public class UserInfoBean {
    private String access_token;
    private int Logintimes;   //登录次数（<=1 为新用户）
    private UserBean User;   //用户信息

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * Logintimes is never set here; left unfilled it reads 0, which counts as a new user.
     */
    public int getLogintimes() {
        return Logintimes;
    }

    public UserBean getUser() {
        return User;
    }

    public void setUser(UserBean user) {
        this.User = user;
    }
}
