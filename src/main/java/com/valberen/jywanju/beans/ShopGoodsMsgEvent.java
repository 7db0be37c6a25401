/*
 * Small message object holding an int type and a String search key.
 */
package com.valberen.jywanju.beans;

public class ShopGoodsMsgEvent {
    private int type;
    private String SearchKey = "";

    /**
     * Leaves type at 0 and SearchKey at the empty string.
     */
    public ShopGoodsMsgEvent() {
    }

    public ShopGoodsMsgEvent(int type) {
        this.type = type;
    }

    /**
     * Passing null replaces the empty-string default, so getSearchKey then returns null.
     */
    public ShopGoodsMsgEvent(int type, String searchKey) {
        this.type = type;
        SearchKey = searchKey;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }
}
