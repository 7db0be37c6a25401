/*
 * One image tag option: an int id and type, an image URL string, a name, and an isSelect flag that
 * starts false and changes only through setSelect.
 */
package com.valberen.jywanju.beans;

public class ProductTagImgListBean {
    private int TagId;//图片标签id
    private int TagType;//图片标签类型
    private String ImgUrl;//图片地址
    private String Name;//图片名称
    /**
     * No other field depends on isSelect, so toggling it changes nothing else in the bean.
     */
    private boolean isSelect=false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getTagId() {
        return TagId;
    }

    public void setTagId(int tagId) {
        TagId = tagId;
    }

    public int getTagType() {
        return TagType;
    }

    public void setTagType(int tagType) {
        TagType = tagType;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
