/*
 * Holds an order's id and code as strings, both null until set. The id is text here, unlike the
 * int OrderId in OrderMessageBean.
 */
package com.valberen.jywanju.beans;

public class OrderTaobaoPlaceBean {
    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    private String OrderId;
    private String OrderCode;
}
