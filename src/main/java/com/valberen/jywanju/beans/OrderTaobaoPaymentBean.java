/*
 * Pairs a set of order numbers with a returned tip message.
 */
package com.valberen.jywanju.beans;

public class OrderTaobaoPaymentBean {
    /**
     * OrderIds is a single string, and this class never splits it into separate numbers.
     */
    public String getOrderIds() {
        return OrderIds;
    }

    public void setOrderIds(String orderIds) {
        OrderIds = orderIds;
    }

    public String getMsgTips() {
        return MsgTips;
    }

    public void setMsgTips(String msgTips) {
        MsgTips = msgTips;
    }

    ///<summary>
    ///订单编号集合，多个订单以逗号分隔，
    ///</summary>
    private String OrderIds;
    ///<summary>
    ///返回消息提示，
    ///</summary>
    private String MsgTips;
}
