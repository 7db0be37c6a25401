/*
 * Carries a result code and the payment source it came from. An instance is built either empty or
 * with both values.
 */
package com.valberen.jywanju.beans;

public class PayMsgBean {
    /**
     * code defaults to 0, and payTypeSource stays null when the empty constructor is used.
     */
    private  int code=0;
    private  String payTypeSource;
    public PayMsgBean(){}
    public PayMsgBean(int code,String payTypeSource){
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
