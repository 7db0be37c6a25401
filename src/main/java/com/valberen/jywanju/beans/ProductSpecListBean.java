/*
 * Describes one spec of a product: ids, code, spec text, weight, two prices and a stock status,
 * plus three fields (sum, isSelect, isDefault) that start at 0 and false and change only through
 * their setters. Values are stored as given, with no check that Status is 1, 2 or 3 or that sum is
 * non-negative.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

public class ProductSpecListBean implements Serializable {
    private int Id;//规格Id,下单需要用到
    private int ProductId;//产品ID
    private String ProductCode;//产品编码
    private String Specifications;//规格
    private int Weight;//重量
    private double SalePrice;//零售价格
    private double TakePrice;//线下提货价格
    private int Status;//1有库存，2无库存，3未上架

    /**
     * These three fields are lower case, unlike those above. Under JavaBeans naming, the accessor
     * pairs isSelect()/setSelect() and isDefault()/setDefault() expose properties named select and
     * default rather than isSelect and isDefault.
     */
    private int sum = 0;
    private boolean isSelect = false;
    private boolean isDefault=false;//是否是默认选中过一次了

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

    public double getTakePrice() {
        return TakePrice;
    }

    public void setTakePrice(double takePrice) {
        TakePrice = takePrice;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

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

}
