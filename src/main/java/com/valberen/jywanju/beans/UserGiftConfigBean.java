/*
 * Serializable holder of one gift choice made of an id, a color and a size. Each accessor only
 * reads or writes its own field.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

public class UserGiftConfigBean implements Serializable {

    /**
     * An int that defaults to 0. The color and size default to null.
     */
    private int giftId;
    private String giftColor;
    private String giftSize;


    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftColor() {
        return giftColor;
    }

    public void setGiftColor(String giftColor) {
        this.giftColor = giftColor;
    }

    public String getGiftSize() {
        return giftSize;
    }

    public void setGiftSize(String giftSize) {
        this.giftSize = giftSize;
    }
}
