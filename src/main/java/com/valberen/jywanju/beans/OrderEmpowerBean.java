/*
 * Describes one authorization choice on the order confirmation screen: a title, an int res, a
 * string value and an isEmpower flag.
 */
package com.valberen.jywanju.beans;

/**
 * 确认订单里的授权选择
 */
public class OrderEmpowerBean {

    private String title;
    private int res;
    private String value;
    private boolean isEmpower;

    public OrderEmpowerBean(){

    }

    public OrderEmpowerBean(String title){
        this.title = title;
    }

    /**
     * Each constructor fills a longer prefix of the fields. For example, new OrderEmpowerBean("A",
     * 3) leaves value null and isEmpower false until their setters are called.
     */
    public OrderEmpowerBean(String title, int res){
        this.title = title;
        this.res = res;
    }

    public OrderEmpowerBean(String title, int res, String value, boolean isEmpower){
        this.title = title;
        this.res = res;
        this.value = value;
        this.isEmpower = isEmpower;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public boolean isEmpower() {
        return isEmpower;
    }

    /**
     * The is/set naming exposes the boolean as the property empower.
     */
    public void setEmpower(boolean empower) {
        isEmpower = empower;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
