/*
 * Holds a ProId and three int hour values labelled by 7, 15 and 30 day windows in their names,
 * each with plain accessors.
 */
package com.valberen.jywanju.beans;

public class GoodsDtcBean {
    private int ProId;
    /**
     * The int fields default to 0, so an unset value reads the same as a real zero.
     */
    private int DTC7Day_Hours;
    private int DTC15Day_Hours;
    private int DTC30Day_Hours;

    public int getProId() {
        return ProId;
    }

    public void setProId(int proId) {
        ProId = proId;
    }

    public int getDTC7Day_Hours() {
        return DTC7Day_Hours;
    }

    public void setDTC7Day_Hours(int DTC7Day_Hours) {
        this.DTC7Day_Hours = DTC7Day_Hours;
    }

    public int getDTC15Day_Hours() {
        return DTC15Day_Hours;
    }

    public void setDTC15Day_Hours(int DTC15Day_Hours) {
        this.DTC15Day_Hours = DTC15Day_Hours;
    }

    public int getDTC30Day_Hours() {
        return DTC30Day_Hours;
    }

    public void setDTC30Day_Hours(int DTC30Day_Hours) {
        this.DTC30Day_Hours = DTC30Day_Hours;
    }
}
