/*
 * Carries only an int type, set once in the constructor and read back through getType.
 */
package com.valberen.jywanju.beans;

/**
 * 领券中心消息（type 0=店铺券已领，1=商品券已领）
 */
public class CouponCollectionMsgBean {
    private int type;

    public CouponCollectionMsgBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
