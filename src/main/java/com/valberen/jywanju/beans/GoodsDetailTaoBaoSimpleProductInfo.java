/*
 * Holds string-only data for one product: Taobao_-prefixed fields, a Hznzcn_ProductId and
 * Hznzcn_ProductName, a Num_iid, and a ViewUrl and EditUrl. Each getter and setter stores or
 * returns the value unchanged.
 */
package com.valberen.jywanju.beans;

public class GoodsDetailTaoBaoSimpleProductInfo {
    /**
     * Every field is a String, including the ids, Num_iid and Taobao_Price, and nothing here
     * converts them. Any numeric use needs the caller to parse the text and handle null or
     * malformed values; an unset field reads as null.
     */
    private String Hznzcn_ProductId;
    private String Num_iid;
    private String Taobao_CatName;
    private String Taobao_Color;
    private String Taobao_NO;
    private String Taobao_Name;
    private String Taobao_Price;
    private String Taobao_Size;
    private String Taobao_Thumbnail;
    private String ViewUrl;

    public String getEditUrl() {
        return EditUrl;
    }

    public void setEditUrl(String editUrl) {
        EditUrl = editUrl;
    }

    /**
     * EditUrl and Hznzcn_ProductName sit after their accessors. Java field order does not change
     * behaviour, so they belong with the other fields despite their position.
     */
    private String EditUrl;

    public String getHznzcn_ProductId() {
        return Hznzcn_ProductId;
    }

    public void setHznzcn_ProductId(String hznzcn_ProductId) {
        Hznzcn_ProductId = hznzcn_ProductId;
    }

    public String getHznzcn_ProductName() {
        return Hznzcn_ProductName;
    }

    public void setHznzcn_ProductName(String hznzcn_ProductName) {
        Hznzcn_ProductName = hznzcn_ProductName;
    }

    private String Hznzcn_ProductName;


    public String getNum_iid() {
        return Num_iid;
    }

    public void setNum_iid(String num_iid) {
        Num_iid = num_iid;
    }

    public String getTaobao_CatName() {
        return Taobao_CatName;
    }

    public void setTaobao_CatName(String taobao_CatName) {
        Taobao_CatName = taobao_CatName;
    }

    public String getTaobao_Color() {
        return Taobao_Color;
    }

    public void setTaobao_Color(String taobao_Color) {
        Taobao_Color = taobao_Color;
    }

    public String getTaobao_Name() {
        return Taobao_Name;
    }

    public void setTaobao_Name(String taobao_Name) {
        Taobao_Name = taobao_Name;
    }

    public String getTaobao_NO() {
        return Taobao_NO;
    }

    public void setTaobao_NO(String taobao_NO) {
        Taobao_NO = taobao_NO;
    }

    public String getTaobao_Price() {
        return Taobao_Price;
    }

    public void setTaobao_Price(String taobao_Price) {
        Taobao_Price = taobao_Price;
    }

    public String getTaobao_Size() {
        return Taobao_Size;
    }

    public void setTaobao_Size(String taobao_Size) {
        Taobao_Size = taobao_Size;
    }

    public String getTaobao_Thumbnail() {
        return Taobao_Thumbnail;
    }

    public void setTaobao_Thumbnail(String taobao_Thumbnail) {
        Taobao_Thumbnail = taobao_Thumbnail;
    }

    public String getViewUrl() {
        return ViewUrl;
    }

    public void setViewUrl(String viewUrl) {
        ViewUrl = viewUrl;
    }
}
