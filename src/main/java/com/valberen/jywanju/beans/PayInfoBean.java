/*
 * Holds one payment record: an int Id, a string OrderId, order and finish dates as text, and the
 * order status both as a code and as a name.
 */
package com.valberen.jywanju.beans;

public class PayInfoBean {
    private int Id;
    private  String OrderId;
    private  String OrderDate;
    /**
     * OrderStatusName and OrderStatus are set separately, so nothing keeps the name matching the
     * code. FinishDate stays null until set.
     */
    private  String OrderStatusName;
    private  String FinishDate;
    private  int OrderStatus;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getOrderStatusName() {
        return OrderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        OrderStatusName = orderStatusName;
    }

    public String getFinishDate() {
        return FinishDate;
    }

    public void setFinishDate(String finishDate) {
        FinishDate = finishDate;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }
}
