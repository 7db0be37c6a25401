/*
 * Serializable value holder for one tag entry: its name, a unit price, a stock count and a total
 * fee. Each field is read and written on its own, and nothing in the class links one field to
 * another.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

public class TrademarkTagBean implements Serializable {

    // 吊牌名称
    private String TrademarkTagName;
    // 吊牌价格(元)
    private double TrademarkTagFee;
    // 现有吊牌库存(对应此价格吊牌)
    private int TrademarkTagStock;
    // 使用吊牌费合计
    private double TotalTrademarkTagFee;


    /**
     * Plain int that defaults to 0. No setter here checks for negative values.
     */
    public int getTrademarkTagStock() {
        return TrademarkTagStock;
    }

    public void setTrademarkTagStock(int trademarkTagStock) {
        TrademarkTagStock = trademarkTagStock;
    }

    public String getTrademarkTagName() {
        return TrademarkTagName;
    }

    public void setTrademarkTagName(String trademarkTagName) {
        TrademarkTagName = trademarkTagName;
    }

    public double getTrademarkTagFee() {
        return TrademarkTagFee;
    }

    public void setTrademarkTagFee(double trademarkTagFee) {
        TrademarkTagFee = trademarkTagFee;
    }

    /**
     * Stored as its own value, not computed. Changing the fee or the stock does not update this
     * total.
     */
    public double getTotalTrademarkTagFee() {
        return TotalTrademarkTagFee;
    }

    public void setTotalTrademarkTagFee(double totalTrademarkTagFee) {
        TotalTrademarkTagFee = totalTrademarkTagFee;
    }
}
