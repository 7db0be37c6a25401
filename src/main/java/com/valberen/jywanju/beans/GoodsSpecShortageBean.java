/*
 * Holds a ProId, SpecId, Specifications text, ArrivalDate and OutCause for one spec. All of them
 * are strings except ProId.
 */
package com.valberen.jywanju.beans;

public class GoodsSpecShortageBean {
    private int ProId;
    /**
     * SpecId is a String, while GoodsSpecBean keeps Id as an int, so matching the two needs a
     * conversion. ArrivalDate is never parsed here.
     */
    private String SpecId;

    public int getProId() {
        return ProId;
    }

    public void setProId(int proId) {
        ProId = proId;
    }

    public String getSpecId() {
        return SpecId;
    }

    public void setSpecId(String specId) {
        SpecId = specId;
    }

    public String getSpecifications() {
        return Specifications;
    }

    public void setSpecifications(String specifications) {
        Specifications = specifications;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public String getOutCause() {
        return OutCause;
    }

    public void setOutCause(String outCause) {
        OutCause = outCause;
    }

    private String Specifications;
    private String ArrivalDate;
    private String OutCause;
}
