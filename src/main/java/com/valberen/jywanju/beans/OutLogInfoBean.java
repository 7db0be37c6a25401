/*
 * Records one operation log entry: its date, type and spec text, and a numeric ProId. It is a
 * serializable holder with plain accessors.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

public class OutLogInfoBean implements Serializable {
    /**
     * OperDate is text, so neither its format nor the order of entries is checked here.
     */
    private String OperDate;
    private String OperType;
    private String Spec;
    private int ProId;

    public String getOperDate() {
        return OperDate;
    }

    public void setOperDate(String operDate) {
        OperDate = operDate;
    }

    public String getOperType() {
        return OperType;
    }

    public void setOperType(String operType) {
        OperType = operType;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    public int getProId() {
        return ProId;
    }

    public void setProId(int proId) {
        ProId = proId;
    }
}
