/*
 * Stores an int type from its constructor and exposes no accessor for it.
 */
package com.valberen.jywanju.beans;

/**
 * 一键上传设置变更消息
 */
public class OneClickUploadMsgBean {
    private int type;

    public OneClickUploadMsgBean(int type) {
        this.type = type;
    }
}
