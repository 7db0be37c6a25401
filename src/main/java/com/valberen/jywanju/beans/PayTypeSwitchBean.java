/*
 * Holds seven independent int switches named after payment options, each with a plain getter and
 * setter. Nothing in the class reads them or decides anything from them.
 */
package com.valberen.jywanju.beans;

public class PayTypeSwitchBean {
    private  int AlipayAppSwitch;
    private  int TenpayAppSwitch;
    private  int AlipayMinpgSwitch;
    private  int WxMinipgSwitch;
    /**
     * Every switch is 0 until set. No allowed values are checked, so any int is stored as given.
     */
    private  int DepositPaySwitch;

    public int getDepositPaySwitch() {
        return DepositPaySwitch;
    }

    public void setDepositPaySwitch(int depositPaySwitch) {
        DepositPaySwitch = depositPaySwitch;
    }

    public int getAlipayAppSwitch() {
        return AlipayAppSwitch;
    }

    public void setAlipayAppSwitch(int alipayAppSwitch) {
        AlipayAppSwitch = alipayAppSwitch;
    }

    public int getTenpayAppSwitch() {
        return TenpayAppSwitch;
    }

    public void setTenpayAppSwitch(int tenpayAppSwitch) {
        TenpayAppSwitch = tenpayAppSwitch;
    }

    public int getAlipayMinpgSwitch() {
        return AlipayMinpgSwitch;
    }

    public void setAlipayMinpgSwitch(int alipayMinpgSwitch) {
        AlipayMinpgSwitch = alipayMinpgSwitch;
    }

    public int getWxMinipgSwitch() {
        return WxMinipgSwitch;
    }

    public void setWxMinipgSwitch(int wxMinipgSwitch) {
        WxMinipgSwitch = wxMinipgSwitch;
    }

    public int getAlipaySwitch_Tailong() {
        return AlipaySwitch_Tailong;
    }

    public void setAlipaySwitch_Tailong(int alipaySwitch_Tailong) {
        AlipaySwitch_Tailong = alipaySwitch_Tailong;
    }

    public int getWxMinipgSwitch_Tailong() {
        return WxMinipgSwitch_Tailong;
    }

    public void setWxMinipgSwitch_Tailong(int wxMinipgSwitch_Tailong) {
        WxMinipgSwitch_Tailong = wxMinipgSwitch_Tailong;
    }

    /**
     * The two _Tailong fields are declared after their accessors, which Java allows. Their
     * accessor names keep the underscore.
     */
    private  int AlipaySwitch_Tailong;
    private  int WxMinipgSwitch_Tailong;
}
