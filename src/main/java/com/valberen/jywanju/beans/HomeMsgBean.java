/*
 * Int type with a getter only; no constructor sets it, so it starts at 0.
 */
package com.valberen.jywanju.beans;

/**
 * 首页消息（type 2=回到顶部）
 */
public class HomeMsgBean {
    private int type;

    public int getType() {
        return type;
    }
}
