/*
 * Message object holding a single int type, set once in its constructor.
 */
package com.valberen.jywanju.beans;

/**
 * 网页消息
 */
public class WebMsgEvent {
    private int type;

    public WebMsgEvent(int type) {
        this.type = type;
    }
}
