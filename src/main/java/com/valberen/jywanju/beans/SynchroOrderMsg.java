/*
 * Immutable message holding one int type, set only by its constructor.
 */
package com.valberen.jywanju.beans;

/**
 * 同步订单消息
 */
public class SynchroOrderMsg {
    private int type;

    public SynchroOrderMsg(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
