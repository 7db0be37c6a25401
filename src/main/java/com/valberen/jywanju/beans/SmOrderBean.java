/*
 * Holds one order record as a mutable set of private fields, each read and written through its own
 * getter and setter with no checks, conversion or links between fields. A new instance has every
 * String field null, every int field and the long Id at 0 and both doubles at 0.0 until setters
 * fill them, in any order. The receiver and sender blocks each keep names, phone numbers and
 * address parts as free text, and only the sender side has code fields next to its province, city
 * and area names. Dates and times are stored as the strings they were given and are never parsed
 * here.
 */
package com.valberen.jywanju.beans;

public class SmOrderBean {
    /**
     * Id is the only long field here; ReturnId, Status and Quantity are int and cannot hold values
     * above 2147483647.
     */
    private long Id ;
    private int  ReturnId ;
    /**
     * Status holds a number and StatusName holds text, and nothing in this class keeps the two in
     * step: setting one leaves the other as it was.
     */
    private int  Status ;
    /**
     * Quantity has no lower bound here, so zero or negative counts are stored as given.
     */
    private int  Quantity ;
    private String  ReturnCode ;
    private String  SmCode ;
    /**
     * OrderCode, KDNOrderCode, LogisticCode and PickupCode are separate strings, and nothing here
     * relates one to another.
     */
    private String  OrderCode ;
    private String  StatusName ;
    private String  ReceiverName ;
    private String  ReceiverTel ;
    private String  ReceiverMobile ;
    private String  ReceiverProvince ;
    private String  ReceiverCity;
    private String  ReceiverExpArea ;
    private String  ReceiverAddress ;
    private String  SenderName ;
    private String  SenderMobile ;
    private String  SenderProvince ;
    private String  SenderCity ;
    private String  SenderExpArea ;
    private String  SenderAddress ;
    /**
     * StartDate, ReceiveTime, EndDate and PickUpDateString are plain strings, so their format is
     * whatever the setter received, and comparing them as dates needs parsing by the caller.
     */
    private String  StartDate ;
    private String  ReceiveTime ;
    private String  EndDate ;
    private String  GoodsName ;
    private String  KDNOrderCode ;
    private String  ShipperCode ;
    private String  LogisticCode ;
    private String  Reason ;
    private String  Remark ;
    private String  PickupCode ;
    private String  PersonMobile ;
    /**
     * PersonCode, PersonName, PersonMobile and the four Station fields are set one by one, so a
     * partly filled record simply leaves the rest null.
     */
    private String  PersonCode ;
    private String  PersonName ;
    private String  StationCode ;
    private String  StationName ;
    private String  StationTel ;
    private String  StationAddress ;
    private String  PayMethodName ;
    private String  ExpressName ;
    private String  PickUpDateString ;

    /**
     * These three code fields sit beside SenderProvince, SenderCity and SenderExpArea but are set
     * separately, so changing a name does not update its code, or the other way round.
     */
    private String  SenderProvinceCode ;
    private String  SenderCityCode ;
    private String  SenderExpAreaCode ;

    /**
     * Weight and Amount are binary doubles, so a decimal such as 0.1 is held only approximately,
     * and a caller that shows or sums them must choose its own rounding.
     */
    private double Weight;
    private double Amount;

    public long getId() {
        return Id;
    }

    /**
     * Assigns without any check, so zero or negative ids are stored as given.
     */
    public void setId(long id) {
        Id = id;
    }

    public int getReturnId() {
        return ReturnId;
    }

    public void setReturnId(int returnId) {
        ReturnId = returnId;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Stores the number only; StatusName is not derived from it and must be set through its own
     * setter if it should match.
     */
    public void setStatus(int status) {
        Status = status;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public String getSmCode() {
        return SmCode;
    }

    public void setSmCode(String smCode) {
        SmCode = smCode;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getReceiverName() {
        return ReceiverName;
    }

    public void setReceiverName(String receiverName) {
        ReceiverName = receiverName;
    }

    public String getReceiverTel() {
        return ReceiverTel;
    }

    public void setReceiverTel(String receiverTel) {
        ReceiverTel = receiverTel;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        ReceiverMobile = receiverMobile;
    }

    public String getReceiverProvince() {
        return ReceiverProvince;
    }

    public void setReceiverProvince(String receiverProvince) {
        ReceiverProvince = receiverProvince;
    }

    public String getReceiverCity() {
        return ReceiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        ReceiverCity = receiverCity;
    }

    public String getReceiverExpArea() {
        return ReceiverExpArea;
    }

    public void setReceiverExpArea(String receiverExpArea) {
        ReceiverExpArea = receiverExpArea;
    }

    public String getReceiverAddress() {
        return ReceiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        ReceiverAddress = receiverAddress;
    }

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public String getSenderMobile() {
        return SenderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        SenderMobile = senderMobile;
    }

    public String getSenderProvince() {
        return SenderProvince;
    }

    public void setSenderProvince(String senderProvince) {
        SenderProvince = senderProvince;
    }

    public String getSenderCity() {
        return SenderCity;
    }

    public void setSenderCity(String senderCity) {
        SenderCity = senderCity;
    }

    public String getSenderExpArea() {
        return SenderExpArea;
    }

    public void setSenderExpArea(String senderExpArea) {
        SenderExpArea = senderExpArea;
    }

    public String getSenderAddress() {
        return SenderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        SenderAddress = senderAddress;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getReceiveTime() {
        return ReceiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        ReceiveTime = receiveTime;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getKDNOrderCode() {
        return KDNOrderCode;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is what makes the
     * assignment reach the field; without it the parameter would be assigned to itself and the
     * field would stay unchanged.
     */
    public void setKDNOrderCode(String KDNOrderCode) {
        this.KDNOrderCode = KDNOrderCode;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public void setShipperCode(String shipperCode) {
        ShipperCode = shipperCode;
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        LogisticCode = logisticCode;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getPickupCode() {
        return PickupCode;
    }

    public void setPickupCode(String pickupCode) {
        PickupCode = pickupCode;
    }

    public String getPersonMobile() {
        return PersonMobile;
    }

    public void setPersonMobile(String personMobile) {
        PersonMobile = personMobile;
    }

    public String getPersonCode() {
        return PersonCode;
    }

    public void setPersonCode(String personCode) {
        PersonCode = personCode;
    }

    public String getPersonName() {
        return PersonName;
    }

    public void setPersonName(String personName) {
        PersonName = personName;
    }

    public String getStationCode() {
        return StationCode;
    }

    public void setStationCode(String stationCode) {
        StationCode = stationCode;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getStationTel() {
        return StationTel;
    }

    public void setStationTel(String stationTel) {
        StationTel = stationTel;
    }

    public String getStationAddress() {
        return StationAddress;
    }

    public void setStationAddress(String stationAddress) {
        StationAddress = stationAddress;
    }

    public String getPayMethodName() {
        return PayMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        PayMethodName = payMethodName;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public void setExpressName(String expressName) {
        ExpressName = expressName;
    }

    public String getPickUpDateString() {
        return PickUpDateString;
    }

    public void setPickUpDateString(String pickUpDateString) {
        PickUpDateString = pickUpDateString;
    }

    public String getSenderProvinceCode() {
        return SenderProvinceCode;
    }

    /**
     * Only the code is stored and SenderProvince keeps its old value, so a caller changing the
     * province should set both.
     */
    public void setSenderProvinceCode(String senderProvinceCode) {
        SenderProvinceCode = senderProvinceCode;
    }

    public String getSenderCityCode() {
        return SenderCityCode;
    }

    public void setSenderCityCode(String senderCityCode) {
        SenderCityCode = senderCityCode;
    }

    public String getSenderExpAreaCode() {
        return SenderExpAreaCode;
    }

    public void setSenderExpAreaCode(String senderExpAreaCode) {
        SenderExpAreaCode = senderExpAreaCode;
    }

    public double getWeight() {
        return Weight;
    }

    public void setWeight(double weight) {
        Weight = weight;
    }

    public double getAmount() {
        return Amount;
    }

    /**
     * No rounding or range check is applied, so a negative or NaN amount is kept as given.
     */
    public void setAmount(double amount) {
        Amount = amount;
    }
}
