/*
 * Holds a delivery result for a shop: a service fee, the shop's id and name, a result code with
 * its message, and a list of ChooseExpressBean deliveries. It implements Serializable, so the
 * whole object can go through Java serialization.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 物流清单
 */
public class NewExpressBean implements Serializable {

    /**
     * A double, so fractional fees are held as the nearest binary value; it is stored as given.
     */
    private double ServiceFee;
    private int ThShopId;
    private String ThShopName;
    private int ResultType;
    private String ResultString;
    /**
     * Starts empty and non-null. Serialization succeeds only if every ChooseExpressBean placed
     * here is itself serializable; otherwise writing fails with NotSerializableException.
     */
    private List<ChooseExpressBean> DeliverList = new ArrayList<>();

    public double getServiceFee() {
        return ServiceFee;
    }

    public void setServiceFee(double ServiceFee) {
        this.ServiceFee = ServiceFee;
    }

    public int getThShopId() {
        return ThShopId;
    }

    public void setThShopId(int ThShopId) {
        this.ThShopId = ThShopId;
    }

    public String getThShopName() {
        return ThShopName;
    }

    public void setThShopName(String ThShopName) {
        this.ThShopName = ThShopName;
    }

    public List<ChooseExpressBean> getDeliverList() {
        return DeliverList;
    }

    public void setDeliverList(List<ChooseExpressBean> DeliverList) {
        this.DeliverList = DeliverList;
    }

    public int getResultType() {
        return ResultType;
    }

    public void setResultType(int ResultType) {
        this.ResultType = ResultType;
    }

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String ResultString) {
        this.ResultString = ResultString;
    }

}
