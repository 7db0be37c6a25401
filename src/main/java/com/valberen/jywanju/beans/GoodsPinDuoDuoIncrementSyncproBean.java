/*
 * Read-only sync progress: the current page number and the total page count, both ints with
 * getters only.
 */
package com.valberen.jywanju.beans;

/**
 * 拼多多商品增量同步进度
 */
public class GoodsPinDuoDuoIncrementSyncproBean {
    private int PageNo;   //当前页
    private int TotalPage;   //总页数

    public int getPageNo() {
        return PageNo;
    }

    public int getTotalPage() {
        return TotalPage;
    }
}
