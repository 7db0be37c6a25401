/*
 * Describes one product line in a return. It holds link ids to the return, the order and the order
 * detail; the product's id, name, keywords, spec, code and image URL; and its price, quantity,
 * weight and return fee. Values are stored and returned as given, and nothing here computes one
 * field from another.
 */
package com.valberen.jywanju.beans;

public class ReturnProBean {
    private int Id;
    /**
     * ReturnId, OrderId and OrderDetailId are plain ints, and no link between them is checked
     * here, so a line can point at any return or order the caller sets.
     */
    private int ReturnId;
    private int OrderId;
    private int ProId;
    private String ProName;
    private String Keywords;
    private String ProSpec;
    private double ProPrice;
    /**
     * ProNum is not tied to ProPrice or ReturnFee. With ProPrice 19.9 and ProNum 2, the class does
     * not produce 39.8, and ReturnFee stays whatever setReturnFee stored.
     */
    private int ProNum;
    private int OrderDetailId;
    /**
     * An int, so this field cannot hold a fractional weight; the unit is not stated here.
     */
    private int ProductWeight;
    private String ProductCode;
    private String ProductImgUrl;
    private double ReturnFee;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getReturnId() {
        return ReturnId;
    }

    public void setReturnId(int returnId) {
        ReturnId = returnId;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public int getProId() {
        return ProId;
    }

    public void setProId(int proId) {
        ProId = proId;
    }

    public String getProName() {
        return ProName;
    }

    public void setProName(String proName) {
        ProName = proName;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }

    public String getProSpec() {
        return ProSpec;
    }

    public void setProSpec(String proSpec) {
        ProSpec = proSpec;
    }

    public double getProPrice() {
        return ProPrice;
    }

    public void setProPrice(double proPrice) {
        ProPrice = proPrice;
    }

    public int getProNum() {
        return ProNum;
    }

    public void setProNum(int proNum) {
        ProNum = proNum;
    }

    public int getOrderDetailId() {
        return OrderDetailId;
    }

    public void setOrderDetailId(int orderDetailId) {
        OrderDetailId = orderDetailId;
    }

    public int getProductWeight() {
        return ProductWeight;
    }

    public void setProductWeight(int productWeight) {
        ProductWeight = productWeight;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getProductImgUrl() {
        return ProductImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        ProductImgUrl = productImgUrl;
    }

    public double getReturnFee() {
        return ReturnFee;
    }

    public void setReturnFee(double returnFee) {
        ReturnFee = returnFee;
    }
}
