/*
 * Records an IsPresell flag and a PresellDate string for one ProductId, plus Modifier and
 * ModifyDate strings, as Serializable plain data.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

public class GoodsPresellBean implements Serializable {
    private int ProductId;
    /**
     * IsPresell is an int, not a boolean, and this class defines no meaning for its values. An
     * unset instance reads 0.
     */
    private int IsPresell;
    private String PresellDate;
    private String Modifier;
    private String ModifyDate;

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public int getIsPresell() {
        return IsPresell;
    }

    public void setIsPresell(int isPresell) {
        IsPresell = isPresell;
    }

    public String getPresellDate() {
        return PresellDate;
    }

    public void setPresellDate(String presellDate) {
        PresellDate = presellDate;
    }

    public String getModifier() {
        return Modifier;
    }

    public void setModifier(String modifier) {
        Modifier = modifier;
    }

    public String getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(String modifyDate) {
        ModifyDate = modifyDate;
    }


}
