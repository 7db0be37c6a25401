/*
 * Immutable message with a single int type given at construction.
 */
package com.valberen.jywanju.beans;

/**
 * 支付结果消息
 */
public class PayResultMsgBean {
    private int type;

    public PayResultMsgBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
