/*
 * Holds per-product return counts for an order line as plain ints: product and order ids, goods
 * count, delivered count, returned count and remaining returnable count.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

/**
 * Each field is an int, so the whole object can go through Java serialization.
 */
public class ServiceCanReturnNumBean implements Serializable {
    private int OrderProductId;
    private int OrderId;
    private int goodsCount;
    private int DeliveryCount;
    private int ReturnNum;
    /**
     * Not derived from the other counts. With goodsCount 5 and ReturnNum 2, the class does not set
     * 3 here; the caller must supply the value.
     */
    private int ReturnLeftNum;

    public int getOrderProductId() {
        return OrderProductId;
    }

    public void setOrderProductId(int orderProductId) {
        OrderProductId = orderProductId;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getDeliveryCount() {
        return DeliveryCount;
    }

    public void setDeliveryCount(int deliveryCount) {
        DeliveryCount = deliveryCount;
    }

    public int getReturnNum() {
        return ReturnNum;
    }

    public void setReturnNum(int returnNum) {
        ReturnNum = returnNum;
    }

    public int getReturnLeftNum() {
        return ReturnLeftNum;
    }

    public void setReturnLeftNum(int returnLeftNum) {
        ReturnLeftNum = returnLeftNum;
    }
}
