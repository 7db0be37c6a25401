/*
 * Holds one shipment-tracking result: identifiers for the business, order, shipper and waybill, a
 * reason text, a shipper name, and an ordered list of TracesBean station records with times.
 * Everything is plain get/set state with no validation, so callers may read or replace any field
 * in any order.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class LogisticsBean {

    private String EBusinessID;
    private String OrderCode;
    private String ShipperCode;
    private String LogisticCode;
    private String Reason;
    /**
     * Starts as an empty list, so getTraces is non-null on a fresh bean. setTraces can still store
     * null, and the getter hands back the live list, so a caller's edits change this bean.
     */
    private List<TracesBean> Traces = new ArrayList<>();

    public String getEBusinessID() {
        return EBusinessID;
    }

    public void setEBusinessID(String EBusinessID) {
        this.EBusinessID = EBusinessID;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String OrderCode) {
        this.OrderCode = OrderCode;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public void setShipperCode(String ShipperCode) {
        this.ShipperCode = ShipperCode;
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setLogisticCode(String LogisticCode) {
        this.LogisticCode = LogisticCode;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    public List<TracesBean> getTraces() {
        return Traces;
    }

    public void setTraces(List<TracesBean> Traces) {
        this.Traces = Traces;
    }

    public String getShipperName() {
        return ShipperName;
    }

    public void setShipperName(String shipperName) {
        ShipperName = shipperName;
    }

    /**
     * Declared after its accessors, which has no effect here; it starts null like the other
     * strings.
     */
    private String ShipperName;


    public static class TracesBean {

        /**
         * The three time fields are independent. Nothing here splits AcceptTime into the day and
         * minute parts, so each holds only what was set.
         */
        private String AcceptTime;
        private String AcceptTime_Day;
        private String AcceptTime_Min;
        private String AcceptStation;

        public String getAcceptTime_Day() {
            return AcceptTime_Day;
        }

        public void setAcceptTime_Day(String AcceptTime_Day) {
            this.AcceptTime_Day = AcceptTime_Day;
        }

        public String getAcceptTime_Min() {
            return AcceptTime_Min;
        }

        public void setAcceptTime_Min(String AcceptTime_Min) {
            this.AcceptTime_Min = AcceptTime_Min;
        }

        public String getAcceptStation() {
            return AcceptStation;
        }

        public void setAcceptStation(String AcceptStation) {
            this.AcceptStation = AcceptStation;
        }

        public String getAcceptTime() {
            return AcceptTime;
        }

        public void setAcceptTime(String AcceptTime) {
            this.AcceptTime = AcceptTime;
        }
    }
}
