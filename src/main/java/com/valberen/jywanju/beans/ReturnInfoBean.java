/*
 * Describes one return or after-sales record: identifiers, codes, cause text, shipping details,
 * status codes paired with display names, money, dates and two sets of pickup status fields. Every
 * field is private and is reached only through its getter and setter, which store and return
 * values with no checks or conversion. Dates are plain strings and flags are plain ints, so
 * callers must parse the dates and decide what each value means.
 */
package com.valberen.jywanju.beans;

public class ReturnInfoBean {
    /**
     * Id and OrderId are ints, while ReturnCode, OrderCode and OuterOrderCode are strings. Nothing
     * here keeps an id and its code in step, so whoever fills the object must set each pair
     * together.
     */
    private int Id;
    private String ReturnCode;
    private int OrderId;
    private String OrderCode;
    /**
     * DealType, Status, ReturnOrderType, SendType and GatheredStatus are bare ints with no
     * constants here, so any mapping from value to meaning lives outside this class.
     */
    private int DealType;
    /**
     * CauseDescribe and the two NewCause fields are independent strings; setting one never clears
     * or updates another.
     */
    private String CauseDescribe;
    private String NewCause;
    private String NewCauseDescribe;
    /**
     * IsBackExpress, IsSubmitOnAlipay, TheShop and Received are ints, not booleans, so they
     * default to 0 and can hold values other than 0 and 1.
     */
    private int IsBackExpress;
    /**
     * Express and ExpressCode are stored separately, so a record can carry one without the other.
     */
    private String Express;
    private String ExpressCode;
    private int IsSubmitOnAlipay;
    private String SendDate;
    /**
     * Status is kept apart from StatusName and StatusDescription. Changing the code through
     * setStatus leaves the text fields as they were, so all three should be set together.
     */
    private int Status;
    private String StatusName;
    private String StatusDescription;
    /**
     * UserId is a String even though the other ids are ints, so code comparing it with an int id
     * must convert one side first.
     */
    private String UserId;
    /**
     * ApplyDate, SendDate, ModifyDate and Consignmentdate are unparsed strings. Sorting them as
     * strings gives time order only if every value uses the same fixed-width format.
     */
    private String ApplyDate;
    /**
     * Unlike ReturnMoney, AboutExpressFee is a String, so it cannot be used in arithmetic without
     * parsing.
     */
    private String AboutExpressFee;
    private String Remark;
    private String PaymentType;
    /**
     * A double, so money values can carry binary rounding error; for example, 0.1 plus 0.2 gives
     * 0.30000000000000004.
     */
    private double ReturnMoney;
    /**
     * Holds a single string, which the class neither splits nor checks.
     */
    private String PicPath;
    private String ModifyDate;
    private String ConsigneeRealName;
    private String OrderPaymentType;
    private int TheShop;
    private int Received;
    /**
     * The lowercase d carries into getConsignmentdate and setConsignmentdate. Renaming the field
     * without the accessors, or the accessors without the field, breaks code that calls them by
     * name.
     */
    private String Consignmentdate;
    private String OrderFrom;
    private String OuterOrderCode;
    /**
     * GatheredStatus and GatheredStatusName form one set, and the NewGatheredStatus fields below
     * form another. Nothing here copies one set into the other.
     */
    private int GatheredStatus;
    private String GatheredStatusName;
    private int ReturnOrderType;
    private int SendType;
    private int NewGatheredStatus;//	整型	新揽件状态
    private String NewGatheredStatusName;//	字符串	新揽件状态名称
    private String NewGatheredStatusTips;//	字符串	新揽件状态提示
    /**
     * The image URL is stored as text; this class does not check or load it.
     */
    private String SmOrderGatheredStatusImageUrl;//	字符串	寄件服务揽件状态图标URL
    private String SmOrderGatheredStatusName;//	字符串	寄件服务揽件状态名称
    private String SmOrderNewGatheredStatusTips;//	字符串	寄件服务揽件状态实况（揽件状态名称+时间）

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public int getDealType() {
        return DealType;
    }

    public void setDealType(int dealType) {
        DealType = dealType;
    }

    public String getCauseDescribe() {
        return CauseDescribe;
    }

    public void setCauseDescribe(String causeDescribe) {
        CauseDescribe = causeDescribe;
    }

    public String getNewCause() {
        return NewCause;
    }

    public void setNewCause(String newCause) {
        NewCause = newCause;
    }

    public String getNewCauseDescribe() {
        return NewCauseDescribe;
    }

    public void setNewCauseDescribe(String newCauseDescribe) {
        NewCauseDescribe = newCauseDescribe;
    }

    public int getIsBackExpress() {
        return IsBackExpress;
    }

    public void setIsBackExpress(int isBackExpress) {
        IsBackExpress = isBackExpress;
    }

    public String getExpress() {
        return Express;
    }

    public void setExpress(String express) {
        Express = express;
    }

    public String getExpressCode() {
        return ExpressCode;
    }

    public void setExpressCode(String expressCode) {
        ExpressCode = expressCode;
    }

    public int getIsSubmitOnAlipay() {
        return IsSubmitOnAlipay;
    }

    public void setIsSubmitOnAlipay(int isSubmitOnAlipay) {
        IsSubmitOnAlipay = isSubmitOnAlipay;
    }

    public String getSendDate() {
        return SendDate;
    }

    public void setSendDate(String sendDate) {
        SendDate = sendDate;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getStatusDescription() {
        return StatusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        StatusDescription = statusDescription;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getApplyDate() {
        return ApplyDate;
    }

    public void setApplyDate(String applyDate) {
        ApplyDate = applyDate;
    }

    public String getAboutExpressFee() {
        return AboutExpressFee;
    }

    public void setAboutExpressFee(String aboutExpressFee) {
        AboutExpressFee = aboutExpressFee;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    public double getReturnMoney() {
        return ReturnMoney;
    }

    public void setReturnMoney(double returnMoney) {
        ReturnMoney = returnMoney;
    }

    public String getPicPath() {
        return PicPath;
    }

    public void setPicPath(String picPath) {
        PicPath = picPath;
    }

    public String getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(String modifyDate) {
        ModifyDate = modifyDate;
    }

    public String getConsigneeRealName() {
        return ConsigneeRealName;
    }

    public void setConsigneeRealName(String consigneeRealName) {
        ConsigneeRealName = consigneeRealName;
    }

    public String getOrderPaymentType() {
        return OrderPaymentType;
    }

    public void setOrderPaymentType(String orderPaymentType) {
        OrderPaymentType = orderPaymentType;
    }

    public int getTheShop() {
        return TheShop;
    }

    public void setTheShop(int theShop) {
        TheShop = theShop;
    }

    public int getReceived() {
        return Received;
    }

    public void setReceived(int received) {
        Received = received;
    }

    public String getConsignmentdate() {
        return Consignmentdate;
    }

    public void setConsignmentdate(String consignmentdate) {
        Consignmentdate = consignmentdate;
    }

    public String getOrderFrom() {
        return OrderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        OrderFrom = orderFrom;
    }

    public String getOuterOrderCode() {
        return OuterOrderCode;
    }

    public void setOuterOrderCode(String outerOrderCode) {
        OuterOrderCode = outerOrderCode;
    }

    public String getGatheredStatusName() {
        return GatheredStatusName;
    }

    public void setGatheredStatusName(String gatheredStatusName) {
        GatheredStatusName = gatheredStatusName;
    }


    public int getGatheredStatus() {
        return GatheredStatus;
    }

    public void setGatheredStatus(int gatheredStatus) {
        GatheredStatus = gatheredStatus;
    }

    public int getReturnOrderType() {
        return ReturnOrderType;
    }

    public void setReturnOrderType(int returnOrderType) {
        ReturnOrderType = returnOrderType;
    }

    public int getSendType() {
        return SendType;
    }

    public void setSendType(int sendType) {
        SendType = sendType;
    }

    public int getNewGatheredStatus() {
        return NewGatheredStatus;
    }

    public void setNewGatheredStatus(int newGatheredStatus) {
        NewGatheredStatus = newGatheredStatus;
    }

    public String getNewGatheredStatusName() {
        return NewGatheredStatusName;
    }

    public void setNewGatheredStatusName(String newGatheredStatusName) {
        NewGatheredStatusName = newGatheredStatusName;
    }

    public String getNewGatheredStatusTips() {
        return NewGatheredStatusTips;
    }

    public void setNewGatheredStatusTips(String newGatheredStatusTips) {
        NewGatheredStatusTips = newGatheredStatusTips;
    }

    public String getSmOrderGatheredStatusImageUrl() {
        return SmOrderGatheredStatusImageUrl;
    }

    public void setSmOrderGatheredStatusImageUrl(String smOrderGatheredStatusImageUrl) {
        SmOrderGatheredStatusImageUrl = smOrderGatheredStatusImageUrl;
    }

    public String getSmOrderGatheredStatusName() {
        return SmOrderGatheredStatusName;
    }

    public void setSmOrderGatheredStatusName(String smOrderGatheredStatusName) {
        SmOrderGatheredStatusName = smOrderGatheredStatusName;
    }

    public String getSmOrderNewGatheredStatusTips() {
        return SmOrderNewGatheredStatusTips;
    }

    public void setSmOrderNewGatheredStatusTips(String smOrderNewGatheredStatusTips) {
        SmOrderNewGatheredStatusTips = smOrderNewGatheredStatusTips;
    }
}
