/*
 * Carries a result code and a payment source. It has the same shape as PayMsgBean and
 * PickUpPayMsgBean but is a separate type, so instances are not interchangeable.
 */
package com.valberen.jywanju.beans;

public class PickUpCashierPayMsgBean {
    /**
     * code starts at 0 when the empty constructor is used.
     */
    private int code=0;
    private String payTypeSource;
    public PickUpCashierPayMsgBean(){}
    public PickUpCashierPayMsgBean(int code,String payTypeSource){
        this.code=code;
        this.payTypeSource=payTypeSource;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getPayTypeSource() {
        return payTypeSource;
    }

    public void setPayTypeSource(String payTypeSource) {
        this.payTypeSource = payTypeSource;
    }
}
