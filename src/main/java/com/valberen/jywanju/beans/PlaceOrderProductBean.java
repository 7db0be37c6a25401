/*
 * Describes one product line of an order as a Serializable bean: product id, spec key string,
 * quantity, a Taobao item code, cart ids and the order source. Each is stored and returned
 * unchanged, with no validation.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

public class PlaceOrderProductBean implements Serializable{
    private int ProId;//产品id
    private String ProSpecifications;//商品主键 可以是其中一个（如果一下单则单个，如果从订单详情一下已经下单了，则多个，需要重新选择相关参数）
    private int ProNum;//购买数量
    private String OrderTaobaoItemId;//淘宝用户输入的产品编码
    /**
     * shoppingCartIds is the only lower-case field and, like the spec key, is a single String;
     * this class never splits it into separate ids.
     */
    private String shoppingCartIds;
    private String TheShop;//订单来源


    public int getProId() {
        return ProId;
    }

    public void setProId(int proId) {
        ProId = proId;
    }

    public String getProSpecifications() {
        return ProSpecifications;
    }

    public void setProSpecifications(String proSpecifications) {
        ProSpecifications = proSpecifications;
    }

    public int getProNum() {
        return ProNum;
    }

    public void setProNum(int proNum) {
        ProNum = proNum;
    }

    public String getOrderTaobaoItemId() {
        return OrderTaobaoItemId;
    }

    public void setOrderTaobaoItemId(String orderTaobaoItemId) {
        OrderTaobaoItemId = orderTaobaoItemId;
    }

    public String getShoppingCartIds() {
        return shoppingCartIds;
    }

    public void setShoppingCartIds(String shoppingCartIds) {
        this.shoppingCartIds = shoppingCartIds;
    }

    public String getTheShop() {
        return TheShop;
    }

    public void setTheShop(String theShop) {
        TheShop = theShop;
    }
}
