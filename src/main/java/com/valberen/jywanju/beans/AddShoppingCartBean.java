/*
 * Bundles the product, quantity, spec, colour, size and source values used when adding to the
 * cart, filled through setters and read through getters. Unlike most neighbouring beans, it does
 * not implement Serializable.
 */
package com.valberen.jywanju.beans;

/**
 * 添加商品到购物车接口用
 */
public class AddShoppingCartBean {
	 /**
	  * The source type and source id are Strings, while the product and spec ids are ints, so each
	  * must be set with the matching type.
	  */
	 private String ProFromType;
	 private String ProFromId;
	 private int TerminalType;
     private int ProductId;
	 /**
	  * Quantity is stored as given: no check rejects 0 or negative counts, and an unset quantity
	  * reads back as 0.
	  */
	 private int Quantity;
	 private int SpecId;
     private String Color;
     private String Size;

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public int getSpecId() {
        return SpecId;
    }

    public void setSpecId(int specId) {
        SpecId = specId;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    public String getProFromType() {
        return ProFromType;
    }

    public void setProFromType(String proFromType) {
        ProFromType = proFromType;
    }

    public String getProFromId() {
        return ProFromId;
    }

    public void setProFromId(String proFromId) {
        ProFromId = proFromId;
    }

    public int getTerminalType() {
        return TerminalType;
    }

    public void setTerminalType(int terminalType) {
        TerminalType = terminalType;
    }
}
