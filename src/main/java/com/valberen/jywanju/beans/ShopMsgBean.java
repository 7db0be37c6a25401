/*
 * Wraps a single int, theShopId, which the only constructor requires. There is no no-argument
 * constructor.
 */
package com.valberen.jywanju.beans;

public class ShopMsgBean {
    private int theShopId;

    public ShopMsgBean(int theShopId) {
        this.theShopId = theShopId;
    }

    public int getTheShopId() {
        return theShopId;
    }

    public void setTheShopId(int theShopId) {
        this.theShopId = theShopId;
    }
}
