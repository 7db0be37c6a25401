/*
 * Immutable pair of ints fixed in the constructor. type selects the event, and value carries its
 * argument, such as the image position for type 3.
 */
package com.valberen.jywanju.beans;

/**
 * 商品详情消息（type 3=大图浏览切换到第 value 张图片）
 */
public class GoodsDetailsMsgBean {
    private int type;
    private int value;

    public GoodsDetailsMsgBean(int type, int value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
