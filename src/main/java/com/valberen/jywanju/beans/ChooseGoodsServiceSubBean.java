/*
 * Holds one goods-service option, such as a tag, outer or inner packing, quality check or review
 * card, with its value, title, amount, piece count, packing weight, remarks and two flags. Every
 * field has a plain getter and setter that stores what it is given without checks. Implementing
 * Serializable lets an option be passed through standard Java serialization.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

/**
 * 商品服务选项（吊牌、外包装、内包装、质检、好评卡等）
 */
public class ChooseGoodsServiceSubBean implements Serializable {
    private int value;   //选项值（包装ID等）
    private String title;   //选项名称
    private double amount;   //金额
    private int sum;   //件数（按件计费时）
    private int packWeight;   //包装重量
    private String remarks;   //备注
    /**
     * isSelect and isDefault are separate fields: selecting or clearing an option leaves its
     * default flag as it was.
     */
    private boolean isSelect;   //是否选中
    private boolean isDefault;   //是否默认选项

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getPackWeight() {
        return packWeight;
    }

    public void setPackWeight(int packWeight) {
        this.packWeight = packWeight;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }
}
