/*
 * Carries a type number and the filters for an order search: shop id, buyer nick, order and
 * express codes, phone, receiver, Tid and a date range. Every string filter starts as an empty
 * string and TheShopId at 0, so the no-argument and type-only constructors leave no field null.
 */
package com.valberen.jywanju.beans;

public class SynchroOrderMsgEvent {
    private int type ;
    private String BeginDate = "";
    private String EndDate = "";

    private String BuyerNick = "";
    private String OrderCode = "";
    private String ExpressCode = "";
    private String ReMobilePhone = "";
    //订单详情中的联系人
    private String Receiver = "";
    private String Tid = "";



    private int TheShopId = 0;


    public SynchroOrderMsgEvent() {
    }


    /**
     * Sets type only; all filters stay empty and TheShopId stays 0.
     */
    public SynchroOrderMsgEvent(int type) {
        this.type = type;
    }

    /**
     * Takes ten arguments whose order differs from the field declarations, with Tid last after the
     * dates; swapping two adjacent strings compiles without error but fills the wrong filters, and
     * any null argument replaces the empty default.
     */
    public SynchroOrderMsgEvent(int type, int theShopId, String buyerNick, String orderCode, String expressCode, String reMobilePhone, String receiver, String beginDate, String endDate,String Tid) {
        this.type = type;
        TheShopId = theShopId;
        BuyerNick = buyerNick;
        OrderCode = orderCode;
        ExpressCode = expressCode;
        ReMobilePhone = reMobilePhone;
        ReMobilePhone = reMobilePhone;
        Receiver = receiver;
        BeginDate = beginDate;
        EndDate = endDate;
        // The parameter named Tid hides the field, so this.Tid is what stores the value in the
        // field.
        this.Tid =Tid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getBuyerNick() {
        return BuyerNick;
    }

    public void setBuyerNick(String buyerNick) {
        BuyerNick = buyerNick;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public String getExpressCode() {
        return ExpressCode;
    }

    public void setExpressCode(String expressCode) {
        ExpressCode = expressCode;
    }

    public String getReMobilePhone() {
        return ReMobilePhone;
    }

    public void setReMobilePhone(String reMobilePhone) {
        ReMobilePhone = reMobilePhone;
    }

    public String getReceiver() {
        return Receiver;
    }

    public void setReceiver(String receiver) {
        Receiver = receiver;
    }

    public String getTid() {
        return Tid;
    }

    public void setTid(String tid) {
        Tid = tid;
    }

    public int getTheShopId() {
        return TheShopId;
    }

    public void setTheShopId(int theShopId) {
        TheShopId = theShopId;
    }
}
