/*
 * Immutable message holding a single int type, given to the constructor and read with getType.
 */
package com.valberen.jywanju.beans;

/**
 * 首页商品列表滑动消息
 */
public class HomeGoodsSlidingMsgBean {
    private int type;

    public HomeGoodsSlidingMsgBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
