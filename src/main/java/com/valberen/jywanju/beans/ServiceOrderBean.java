/*
 * Groups the parts of one service order: its return operations, return info, returned product
 * list, SmOrder and order info.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class ServiceOrderBean {
    /**
     * The four parts other than ReturnProList are null until their setters run.
     */
    private ReturnOperBean ReturnOper;
    private ReturnInfoBean ReturnInfo;
    /**
     * Starts as an empty list, so getReturnProList returns a list even before any set; calling
     * setReturnProList(null) replaces it with null.
     */
    private List<ReturnProBean> ReturnProList = new ArrayList<>();
    private SmOrderBean SmOrder;
    private OrderBean OrderInfo;

    public ReturnInfoBean getReturnInfo() {
        return ReturnInfo;
    }

    public void setReturnInfo(ReturnInfoBean returnInfo) {
        ReturnInfo = returnInfo;
    }

    public SmOrderBean getSmOrder() {
        return SmOrder;
    }

    public void setSmOrder(SmOrderBean smOrder) {
        SmOrder = smOrder;
    }

    public ReturnOperBean getReturnOper() {
        return ReturnOper;
    }

    public void setReturnOper(ReturnOperBean returnOper) {
        ReturnOper = returnOper;
    }

    public OrderBean getOrderInfo() {
        return OrderInfo;
    }

    public void setOrderInfo(OrderBean orderInfo) {
        OrderInfo = orderInfo;
    }

    public List<ReturnProBean> getReturnProList() {
        return ReturnProList;
    }

    /**
     * The setter keeps the given list reference, so later changes to that list show up here.
     */
    public void setReturnProList(List<ReturnProBean> returnProList) {
        ReturnProList = returnProList;
    }
}
