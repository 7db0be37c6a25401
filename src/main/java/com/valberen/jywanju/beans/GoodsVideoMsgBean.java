/*
 * Message carrying just an int type, fixed at construction and exposed through getType.
 */
package com.valberen.jywanju.beans;

/**
 * 商品视频消息
 */
public class GoodsVideoMsgBean {
    private int type;

    public GoodsVideoMsgBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
