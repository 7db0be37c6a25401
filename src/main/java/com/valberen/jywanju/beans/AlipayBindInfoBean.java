/*
 * Groups five String values for Alipay binding, including an auth URL, declared in one statement
 * and exposed only through getters and setters.
 */
package com.valberen.jywanju.beans;

public class AlipayBindInfoBean {
    private String AlipaysPayAuthUrl , APPID , PID , TARGET_ID , PRIVATE;

    public String getAPPID() {
        return APPID;
    }

    /**
     * Each setter's parameter shadows the field of the same name, so the this. prefix is what
     * stores the value.
     */
    public void setAPPID(String APPID) {
        this.APPID = APPID;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getTARGET_ID() {
        return TARGET_ID;
    }

    public void setTARGET_ID(String TARGET_ID) {
        this.TARGET_ID = TARGET_ID;
    }

    public String getPRIVATE() {
        return PRIVATE;
    }

    public void setPRIVATE(String PRIVATE) {
        this.PRIVATE = PRIVATE;
    }

    public String getAlipaysPayAuthUrl() {
        return AlipaysPayAuthUrl;
    }

    public void setAlipaysPayAuthUrl(String AlipaysPayAuthUrl) {
        this.AlipaysPayAuthUrl = AlipaysPayAuthUrl;
    }
}
