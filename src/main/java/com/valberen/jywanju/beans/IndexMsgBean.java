/*
 * Immutable message carrying the index of the bottom tab to switch to.
 */
package com.valberen.jywanju.beans;

/**
 * 主页切换底部标签消息
 */
public class IndexMsgBean {
    private int index;

    public IndexMsgBean(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
