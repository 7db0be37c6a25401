/*
 * Describes one spec variant of a product: its Id, ProductId, ProductCode, Specifications text, an
 * int Weight, a Status, and three double prices named SalePrice, TakePrice and ActivityPrice, each
 * behind accessors.
 */
package com.valberen.jywanju.beans;

public class GoodsSpecBean {
    private int Id;
    private int ProductId;
    private String ProductCode;
    private String Specifications;
    /**
     * Weight is an int and the prices are doubles. Unset values read as 0 and 0.0, which this
     * class does not distinguish from real zeros.
     */
    private int Weight;
    private double SalePrice;
    private double TakePrice;

    public double getActivityPrice() {
        return ActivityPrice;
    }

    public void setActivityPrice(double activityPrice) {
        ActivityPrice = activityPrice;
    }

    private double ActivityPrice;

    // Returns the activity price rather than the TakePrice field
    public double getTakePrice() {
        return ActivityPrice;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * Status is a plain int whose values this class does not define. It is declared after its
     * accessors, which Java allows.
     */
    private int Status;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getSpecifications() {
        return Specifications;
    }

    public void setSpecifications(String specifications) {
        Specifications = specifications;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int weight) {
        Weight = weight;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public void setTakePrice(double takePrice) {
        TakePrice = takePrice;
    }
}
