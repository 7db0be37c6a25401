/*
 * Immutable notice entry: a title and its content text, both fixed by the constructor.
 */
package com.valberen.jywanju.beans;

/**
 * 售后服务须知
 */
public class ServiceNoticeBean {
    private String title;
    private String content;

    public ServiceNoticeBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
