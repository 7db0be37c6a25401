/*
 * Read-only cancel reason: an int Id and its description text.
 */
package com.valberen.jywanju.beans;

/**
 * 取消寄件原因
 */
public class PickUpCancelCausesBean {
    private int Id;
    private String Desc;

    public int getId() {
        return Id;
    }

    public String getDesc() {
        return Desc;
    }
}
