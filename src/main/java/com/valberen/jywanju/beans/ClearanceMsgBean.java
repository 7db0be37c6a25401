/*
 * Carries a single int type; the no-argument constructor leaves it at 0, and the other constructor
 * sets it directly.
 */
package com.valberen.jywanju.beans;

public class ClearanceMsgBean {
    private int type;

    public ClearanceMsgBean(int type) {
        this.type = type;
    }

    public ClearanceMsgBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
