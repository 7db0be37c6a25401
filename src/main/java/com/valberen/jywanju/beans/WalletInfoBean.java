/*
 * Read-only wallet amounts, the balance and the withdrawable limit, held as double values.
 */
package com.valberen.jywanju.beans;

/**
 * 钱包信息
 */
public class WalletInfoBean {
    private double RemainMoney;   //余额
    private double CashMoneyLimit;   //可提现金额

    public double getRemainMoney() {
        return RemainMoney;
    }

    public double getCashMoneyLimit() {
        return CashMoneyLimit;
    }
}
