/*
 * Holds the cart's product entries and an int flag. The product list starts null until set, so
 * callers must check it before iterating; the flag defaults to 0.
 */
package com.valberen.jywanju.beans;

import java.util.List;

/**
 * 新购物车
 */
public class NewShoppingCartBean {

    private int IsShowKeFu;
    private List<ShoppingCartOriginalBean> ShoppingCartProductList;

    public List<ShoppingCartOriginalBean> getShoppingCartProductList() {
        return ShoppingCartProductList;
    }

    public void setShoppingCartProductList(List<ShoppingCartOriginalBean> shoppingCartProductList) {
        ShoppingCartProductList = shoppingCartProductList;
    }

    public int getIsShowKeFu() {
        return IsShowKeFu;
    }

    public void setIsShowKeFu(int isShowKeFu) {
        IsShowKeFu = isShowKeFu;
    }
}
