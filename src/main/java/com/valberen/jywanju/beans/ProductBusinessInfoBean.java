/*
 * A Serializable record of one product's marketing status. It keeps the status both as an int code
 * and as a display name, together with a date and a reason, all stored as given.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

public class ProductBusinessInfoBean implements Serializable{
    private int ProId;//产品id
    private int BusinessStatus;
    private String BusinessStatusName;//营销状态
    /**
     * The date stays a String; there is no parsing or format check here, so any text is kept.
     */
    private String BusinessDate;//上下线日期
    private String BusinessCause;//下架原因

    public int getProId() {
        return ProId;
    }

    public void setProId(int proId) {
        ProId = proId;
    }

    public int getBusinessStatus() {
        return BusinessStatus;
    }

    public void setBusinessStatus(int businessStatus) {
        BusinessStatus = businessStatus;
    }

    public String getBusinessStatusName() {
        return BusinessStatusName;
    }

    public void setBusinessStatusName(String businessStatusName) {
        BusinessStatusName = businessStatusName;
    }

    public String getBusinessDate() {
        return BusinessDate;
    }

    public void setBusinessDate(String businessDate) {
        BusinessDate = businessDate;
    }

    public String getBusinessCause() {
        return BusinessCause;
    }

    public void setBusinessCause(String businessCause) {
        BusinessCause = businessCause;
    }
}
