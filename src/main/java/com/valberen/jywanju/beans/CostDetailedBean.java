/*
 * Immutable fee line. The constructor sets title, quantity, amount and state once, and only
 * getters follow, so changing a line means building a new object.
 */
package com.valberen.jywanju.beans;

/**
 * 费用明细（state 0=费用，其他=优惠/抵扣）
 */
public class CostDetailedBean {
    private String title;
    private int sum;   //数量
    private double amount;   //金额
    private int state;

    /**
     * Arguments are stored as given, with no check on sign or range.
     */
    public CostDetailedBean(String title, int sum, double amount, int state) {
        this.title = title;
        this.sum = sum;
        this.amount = amount;
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public int getSum() {
        return sum;
    }

    public double getAmount() {
        return amount;
    }

    public int getState() {
        return state;
    }
}
