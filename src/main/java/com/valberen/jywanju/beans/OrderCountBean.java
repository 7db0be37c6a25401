/*
 * Holds one order-status entry: the status code, its display name and a quantity, set and read
 * through plain accessors with no checks.
 */
package com.valberen.jywanju.beans;

public class OrderCountBean {

    private int OrderStatus;
    private String OrderStatusName;
    /**
     * Quantity is 0 until set, and negative values are not rejected.
     */
    private int Quantity;

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public String getOrderStatusName() {
        return OrderStatusName;
    }

    public void setOrderStatusName(String OrderStatusName) {
        this.OrderStatusName = OrderStatusName;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int Quantity) {
        this.Quantity = Quantity;
    }
}
