/*
 * Carries an int type plus an optional AddressManagementBean. The three constructors set neither
 * value, only the type, or both, and anything left out stays 0 for type and null for addressBean.
 */
package com.valberen.jywanju.beans;

public class GroupBuyGoodsDialogMsgBean {
    private int type;
    private AddressManagementBean addressBean;

    public GroupBuyGoodsDialogMsgBean() {
    }

    public GroupBuyGoodsDialogMsgBean(int type) {
        this.type = type;
    }

    public GroupBuyGoodsDialogMsgBean(int type, AddressManagementBean addressBean) {
        this.type = type;
        this.addressBean = addressBean;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AddressManagementBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressManagementBean addressBean) {
        this.addressBean = addressBean;
    }
}
