/*
 * Immutable result message: one int type, set in the constructor and read through getType.
 */
package com.valberen.jywanju.beans;

/**
 * 登录并绑定结果消息（0=失败，1/4/5=成功，3=新用户）
 */
public class LoginBindingMsgBean {
    private int type;

    public LoginBindingMsgBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
