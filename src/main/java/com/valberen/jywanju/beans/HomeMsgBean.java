package com.valberen.jywanju.beans;

/**
 * 首页消息（type 2=回到顶部）
 */
public class HomeMsgBean {
    private int type;

    public HomeMsgBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
