/*
 * Immutable message that carries one int type, fixed by the constructor and read through getType.
 */
package com.valberen.jywanju.beans;

/**
 * 同步订单解密消息（type 0=验证后重新解密）
 */
public class SynchroOrderDecryptMsgEvent {
    private int type;

    public SynchroOrderDecryptMsgEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
