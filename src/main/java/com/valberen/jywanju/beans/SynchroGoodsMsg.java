/*
 * Immutable message carrying one int type set at construction.
 */
package com.valberen.jywanju.beans;

/**
 * 同步商品消息
 */
public class SynchroGoodsMsg {
    private int type;

    public SynchroGoodsMsg(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
