package com.valberen.jywanju.beans;

/**
 * Unread message counter. totalMsgCount is written by setTotalMsgCount, and the constructors set
 * only unicornMsgCount.
 */
public class ImMsgBean {
    private int totalMsgCount;
    private int unicornMsgCount;//未读的消息数

    public ImMsgBean() {
    }

    public ImMsgBean(int unicornMsgCount) {
        this.unicornMsgCount = unicornMsgCount;
    }

    public int getTotalMsgCount() {
        return unicornMsgCount;
    }

    public void setTotalMsgCount(int totalMsgCount) {
        this.totalMsgCount = totalMsgCount;
    }

    public int getUnicornMsgCount() {
        return unicornMsgCount;
    }

    public void setUnicornMsgCount(int unicornMsgCount) {
        this.unicornMsgCount = unicornMsgCount;
    }
}
