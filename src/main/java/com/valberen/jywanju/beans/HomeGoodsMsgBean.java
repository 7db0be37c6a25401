/*
 * Single-int message whose type is set by the constructor and only read afterwards.
 */
package com.valberen.jywanju.beans;

/**
 * 首页商品列表消息
 */
public class HomeGoodsMsgBean {
    private int type;

    public HomeGoodsMsgBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
