/*
 * Represents one selectable option in the order import settings, with a title, id, amount and two
 * flags. The constructor used decides whether the amount is shown, and the setters can change that
 * later.
 */
package com.valberen.jywanju.beans;

/**
 * 订单导入设置选择bean
 */
public class OrderImportSetChooseBean {

    private String title;
    private int id;
    private double money;           //金额
    private boolean isSelect;       //是否选中
    private boolean isShowMoney;    //是否显示金额

    /**
     * Leaves every field at its default, so isShowMoney is false, as with the two-argument
     * constructor.
     */
    public OrderImportSetChooseBean() { }

    /**
     * Leaves money at 0.0 and marks the amount as hidden.
     */
    public OrderImportSetChooseBean(String title, int id) {
        this.title = title;
        this.id = id;
        this.isShowMoney = false;
    }

    /**
     * Any constructor taking a money argument turns isShowMoney on, even for zero: ("A", 1, 0.0)
     * shows an amount of 0.0.
     */
    public OrderImportSetChooseBean(String title, int id, double money) {
        this.title = title;
        this.id = id;
        this.money = money;
        this.isShowMoney = true;
    }

    /**
     * Only this constructor sets isSelect; all the others leave it false.
     */
    public OrderImportSetChooseBean(String title, int id, double money, boolean isSelect) {
        this.title = title;
        this.id = id;
        this.money = money;
        this.isSelect = isSelect;
        this.isShowMoney = true;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isShowMoney() {
        return isShowMoney;
    }

    /**
     * Overrides the choice the constructor made, so an option built without money can still be set
     * to show its 0.0 amount.
     */
    public void setShowMoney(boolean showMoney) {
        isShowMoney = showMoney;
    }
}
