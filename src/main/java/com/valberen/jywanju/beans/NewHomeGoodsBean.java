/*
 * Wraps one home-list row for a multi-type list adapter. getItemType reports which layout to use,
 * and one of three payload fields carries the row's data. Nothing ties itemType to the field that
 * is filled, so the caller must set both consistently.
 */
package com.valberen.jywanju.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewHomeGoodsBean implements MultiItemEntity {

    public static final int TYPE_H5 = 0;

    public static final int TYPE_SHOP = 1;

    public static final int TYPE_GOODS_RECOMMEND_TITLE = 2;

    public static final int TYPE_DEFAULT = 9999;

    public IndexConfigBean getH5Data() {
        return h5Data;
    }

    public void setH5Data(IndexConfigBean h5Data) {
        this.h5Data = h5Data;
    }

    public GoodsBean getGoodsData() {
        return goodsData;
    }

    public void setGoodsData(GoodsBean goodsData) {
        this.goodsData = goodsData;
    }

    public ShopCommendBean getShopData() {
        return shopData;
    }

    public void setShopData(ShopCommendBean shopData) {
        this.shopData = shopData;
    }

    /**
     * Defaults to 0, which equals TYPE_H5, so a row whose type is never set is treated as the H5
     * type.
     */
    private int itemType;

    //H5配置
    private IndexConfigBean h5Data;

    //主推荐商品
    private GoodsBean goodsData;

    //主推荐店铺
    private ShopCommendBean shopData;


    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


}
