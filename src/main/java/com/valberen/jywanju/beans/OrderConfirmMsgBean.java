/*
 * Carries a message to the order confirmation page: an int type, an address id and an optional
 * address object, filled by one of four constructors.
 */
package com.valberen.jywanju.beans;

/**
 * 确认订单页面传值
 */
public class OrderConfirmMsgBean {

    private int type = 0;   //自定义进行什么操作
    private int AddressId = 0;  //收货地址id
    private AddressManagementBean addressBean;

    public OrderConfirmMsgBean(){

    }

    public OrderConfirmMsgBean(int type){
        this.type = type;
    }

    /**
     * Example: new OrderConfirmMsgBean(2, 15) gives type 2, AddressId 15 and a null addressBean.
     * The constructor taking an AddressManagementBean instead leaves AddressId at 0, so a reader
     * should check which of the two is set.
     */
    public OrderConfirmMsgBean(int type,int addressId){
        this.type = type;
        AddressId = addressId;
    }

    public OrderConfirmMsgBean(int type,AddressManagementBean addressBean){
        this.type = type;
        this.addressBean = addressBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAddressId() {
        return AddressId;
    }

    public void setAddressId(int addressId) {
        AddressId = addressId;
    }

    public AddressManagementBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressManagementBean addressBean) {
        this.addressBean = addressBean;
    }
}
