/*
 * One row of the new-user area, either a goods item or a group heading, told apart by
 * itemViewType. The only constructor sets name, groupTag and itemViewType, so productId, keywords,
 * image and marketPrice start as 0 or null. groupTag is the only field with a setter, so a row's
 * group is the one value that can change later.
 */
package com.valberen.jywanju.beans;

/**
 * 新人专区商品（itemViewType 0=商品，1=分组标题）
 */
public class NewPeopleGoodsBean {
    private int productId;
    private String name;
    private String keywords;
    private String image;
    private double marketPrice;
    private int groupTag;   //所属分组
    private int itemViewType;

    public NewPeopleGoodsBean(String name, int groupTag, int itemViewType) {
        this.name = name;
        this.groupTag = groupTag;
        this.itemViewType = itemViewType;
    }

    public int getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getImage() {
        return image;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public int getGroupTag() {
        return groupTag;
    }

    public void setGroupTag(int groupTag) {
        this.groupTag = groupTag;
    }

    public int getItemViewType() {
        return itemViewType;
    }
}
