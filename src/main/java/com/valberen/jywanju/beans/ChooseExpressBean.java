/*
 * Describes one delivery option offered for choice: its identifiers, distribution name and
 * description, fee, packaging details and limits, plus two flags for whether it is selected and
 * whether it is the default. Accessors copy values in and out with no validation or conversion,
 * and both flags start false on every new instance.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

/**
 * 选择快递Bean
 */
public class ChooseExpressBean implements Serializable {

    private String name;
    private String DistributionName;
    private String Distributiondescription;
    /**
     * The delivery fee is the only money value held as a double; PackFee, PackWeight, lcNum and
     * lcMoney are Strings, so any arithmetic on them needs the caller to parse them first.
     */
    private double DeliveryFee;
    private String DeliveryAreaID;
    /**
     * Deliver_ID (String) and DeliverID (int) are two independent fields: setting one never
     * updates the other, so code must read the one its source actually filled.
     */
    private String Deliver_ID;
    private int DeliverID;
    /**
     * Stays 0 until setNum is called.
     */
    private int num;
    /**
     * The post-free status is an int flag, not a boolean, and this class does not fix what each
     * value means.
     */
    private int IsPostFree;
    private String PackId;
    private String PackName;
    private String PackFee;
    private String PackWeight;

    private String IsLc;      //"是否买即可7天内取到货",
    private String lcNum;       //"买即到可取货件上限数量",
    private String lcMoney; //"买即到金额限制",

    private boolean isSelect=false;   //是否被选中
    private boolean isDefault=false;  //是否自动默认选项  true默认选中

    /**
     * The boolean accessors drop the "is" prefix of the field name, so isSelect()/setSelect pair
     * with the field isSelect and isDefault()/setDefault pair with isDefault.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistributionName() {
        return DistributionName;
    }

    public void setDistributionName(String distributionName) {
        DistributionName = distributionName;
    }

    public String getDistributiondescription() {
        return Distributiondescription;
    }

    public void setDistributiondescription(String distributiondescription) {
        Distributiondescription = distributiondescription;
    }

    public double getDeliveryFee() {
        return DeliveryFee;
    }

    public void setDeliveryFee(double deliveryFee) {
        DeliveryFee = deliveryFee;
    }

    public String getDeliveryAreaID() {
        return DeliveryAreaID;
    }

    public void setDeliveryAreaID(String deliveryAreaID) {
        DeliveryAreaID = deliveryAreaID;
    }

    public String getDeliver_ID() {
        return Deliver_ID;
    }

    public void setDeliver_ID(String deliver_ID) {
        Deliver_ID = deliver_ID;
    }

    public int getDeliverID() {
        return DeliverID;
    }

    public void setDeliverID(int deliverID) {
        DeliverID = deliverID;
    }

    public int getIsPostFree() {
        return IsPostFree;
    }

    public void setIsPostFree(int isPostFree) {
        IsPostFree = isPostFree;
    }

    public String getPackId() {
        return PackId;
    }

    public void setPackId(String packId) {
        PackId = packId;
    }

    public String getPackName() {
        return PackName;
    }

    public void setPackName(String packName) {
        PackName = packName;
    }

    public String getPackFee() {
        return PackFee;
    }

    public void setPackFee(String packFee) {
        PackFee = packFee;
    }

    public String getPackWeight() {
        return PackWeight;
    }

    public void setPackWeight(String packWeight) {
        PackWeight = packWeight;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getIsLc() {
        return IsLc;
    }

    public void setIsLc(String isLc) {
        IsLc = isLc;
    }

    public String getLcNum() {
        return lcNum;
    }

    public void setLcNum(String lcNum) {
        this.lcNum = lcNum;
    }

    public String getLcMoney() {
        return lcMoney;
    }

    public void setLcMoney(String lcMoney) {
        this.lcMoney = lcMoney;
    }
}
