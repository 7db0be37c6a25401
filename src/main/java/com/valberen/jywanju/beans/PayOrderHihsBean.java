/*
 * Holds a first-order flag as an int and a list of order history strings.
 */
package com.valberen.jywanju.beans;

import java.util.List;

public class PayOrderHihsBean {
    private int isFirstOrder;
    private List<String> orderHis;

    public int getIsFirstOrder() {
        return isFirstOrder;
    }

    public void setIsFirstOrder(int isFirstOrder) {
        this.isFirstOrder = isFirstOrder;
    }

    /**
     * orderHis is null until set, and the getter returns the stored list itself.
     */
    public List<String> getOrderHis() {
        return orderHis;
    }

    public void setOrderHis(List<String> orderHis) {
        this.orderHis = orderHis;
    }
}
