/*
 * Stores a PropName string and a VName string, each null until its setter is called.
 */
package com.valberen.jywanju.beans;

public class GoodsParameterBean {
    private String PropName;

    public String getPropName() {
        return PropName;
    }

    public void setPropName(String propName) {
        PropName = propName;
    }

    public String getVName() {
        return VName;
    }

    public void setVName(String VName) {
        this.VName = VName;
    }

    private String VName;
}
