/*
 * Collects the values of a request to add an order: source, outer code, item and cart-id text,
 * address, delivery area, payment, codes, packaging, remark, coupon, and send and service options.
 * Nothing is validated or combined; each setter stores its argument and each getter returns it.
 * Unset String fields read as empty strings rather than null and unset ints read as 0, except
 * OrderFrom, which starts at 13.
 */
package com.valberen.jywanju.beans;

public class OrderDetailAddRequestBean {

    /**
     * 13 is only the starting value. setOrderFrom replaces it, and an instance whose setter is
     * never called keeps reading 13.
     */
    private int OrderFrom = 13;                     //订单来源
    private String OuterOrderCode = "";
    /**
     * OrderDetailList and ShoppingCartIds are single strings, not lists, so several items have to
     * be joined into one text by the caller; this class does no joining or splitting.
     */
    private String OrderDetailList = "";            //订单明细（商品与数量）
    private String ShoppingCartIds = "";            //购物车表商品id拼接，表示要购买的商品
    private String ConsigneeAddress = "";           //收货地址
    private String DeliveryAreaID = "";             //配送片区主键
    private int PayType = 0;                        //支付类型
    private String LcCode = "";                     //商品预约码
    /**
     * LcMoney starts at 0.0 and accepts any double, negative values included; no rounding happens
     * here.
     */
    private double LcMoney = 0.0;                   //预约码非余额支付转换金额
    private String Remark = "";                     //订单备注
    /**
     * PackageType, InnerPackageType, PackNum, FavourCommonCard, NeedSeniorQc and NeedTicket have
     * no initializer and start at 0 by Java default, the same value PayType and SendMode set
     * explicitly.
     */
    private int PackageType;                        //外包装类型
    private int InnerPackageType;                   //内包装类型
    private int PackNum;
    /**
     * FavourCommonCardRemark starts empty and is independent of FavourCommonCard; setting one does
     * not change the other.
     */
    private String FavourCommonCardRemark = "";
    private int FavourCommonCard;
    private String CouponCode = "";                 //优惠券编码
    private int SendMode = 0;                       //发送方式
    /**
     * NeedSeniorQc and NeedTicket are ints, so any number may be stored; the bean does not limit
     * them to 0 and 1.
     */
    private int NeedSeniorQc;                       //是否需要高级质检
    private int NeedTicket;                         //是否需要小票

    public String getFavourCommonCardRemark() {
        return FavourCommonCardRemark;
    }

    public void setFavourCommonCardRemark(String favourCommonCardRemark) {
        FavourCommonCardRemark = favourCommonCardRemark;
    }

    public int getOrderFrom() {
        return OrderFrom;
    }

    public void setOrderFrom(int orderFrom) {
        OrderFrom = orderFrom;
    }

    public String getOuterOrderCode() {
        return OuterOrderCode;
    }

    public void setOuterOrderCode(String outerOrderCode) {
        OuterOrderCode = outerOrderCode;
    }

    public String getOrderDetailList() {
        return OrderDetailList;
    }

    public void setOrderDetailList(String orderDetailList) {
        OrderDetailList = orderDetailList;
    }

    public String getShoppingCartIds() {
        return ShoppingCartIds;
    }

    public void setShoppingCartIds(String shoppingCartIds) {
        ShoppingCartIds = shoppingCartIds;
    }

    public String getConsigneeAddress() {
        return ConsigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        ConsigneeAddress = consigneeAddress;
    }

    public String getDeliveryAreaID() {
        return DeliveryAreaID;
    }

    public void setDeliveryAreaID(String deliveryAreaID) {
        DeliveryAreaID = deliveryAreaID;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getLcCode() {
        return LcCode;
    }

    /**
     * Passing null replaces the empty default with null; none of the setters here guard against
     * that, so the empty-string guarantee holds only until a setter receives null.
     */
    public void setLcCode(String lcCode) {
        LcCode = lcCode;
    }

    public double getLcMoney() {
        return LcMoney;
    }

    public void setLcMoney(double lcMoney) {
        LcMoney = lcMoney;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getPackageType() {
        return PackageType;
    }

    public void setPackageType(int packageType) {
        PackageType = packageType;
    }

    public int getInnerPackageType() {
        return InnerPackageType;
    }

    public void setInnerPackageType(int innerPackageType) {
        InnerPackageType = innerPackageType;
    }

    public int getPackNum() {
        return PackNum;
    }

    public void setPackNum(int packNum) {
        PackNum = packNum;
    }

    public int getFavourCommonCard() {
        return FavourCommonCard;
    }

    public void setFavourCommonCard(int favourCommonCard) {
        FavourCommonCard = favourCommonCard;
    }

    public String getCouponCode() {
        return CouponCode;
    }

    public void setCouponCode(String couponCode) {
        CouponCode = couponCode;
    }

    public int getSendMode() {
        return SendMode;
    }

    public void setSendMode(int sendMode) {
        SendMode = sendMode;
    }

    public int getNeedSeniorQc() {
        return NeedSeniorQc;
    }

    public void setNeedSeniorQc(int needSeniorQc) {
        NeedSeniorQc = needSeniorQc;
    }

    public int getNeedTicket() {
        return NeedTicket;
    }

    public void setNeedTicket(int needTicket) {
        NeedTicket = needTicket;
    }

}
