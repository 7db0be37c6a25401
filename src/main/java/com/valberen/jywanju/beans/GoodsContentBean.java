/*
 * Pairs a product id with a content string; both are plain fields whose setters store values
 * unchanged, defaulting to 0 and null.
 */
package com.valberen.jywanju.beans;

/**
 * 商品详情实体类
 */

public class GoodsContentBean {
    private int Pro_ID;
    private String Content;

    public int getPro_ID() {
        return Pro_ID;
    }

    public void setPro_ID(int pro_ID) {
        Pro_ID = pro_ID;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
