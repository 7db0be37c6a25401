/*
 * Holds one product's collection state as a single int, read and written through a plain getter
 * and setter.
 */
package com.valberen.jywanju.beans;

/**
 * 获取商品收藏状态实体类
 */

public class GoodsCollectionStateBean {
    private int IsCollected;

    public int getIsCollected() {
        return IsCollected;
    }

    public void setIsCollected(int isCollected) {
        IsCollected = isCollected;
    }
}
