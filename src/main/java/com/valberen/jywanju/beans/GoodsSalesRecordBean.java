/*
 * Describes one sale line: a product name, an order date string, specification text, a double
 * ProPrice and an int ProNum.
 */
package com.valberen.jywanju.beans;

public class GoodsSalesRecordBean {
    private String ProName;

    public String getProName() {
        return ProName;
    }

    public void setProName(String proName) {
        ProName = proName;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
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

    private String OrderDate;
    private String Specification;
    /**
     * No total is computed here. A caller wanting one multiplies the two values; for example,
     * ProPrice 12.5 and ProNum 3 give 37.5.
     */
    private double ProPrice;
    private int ProNum;
}
