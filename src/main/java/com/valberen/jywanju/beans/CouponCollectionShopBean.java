/*
 * Holds one shop coupon: the shop as a ShopBean, the coupon id and name, two double amounts, a
 * received flag and the products the coupon covers. The constructor fills ProductList with an
 * empty ArrayList, so a new instance returns an empty list rather than null.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class CouponCollectionShopBean {

    private ShopBean ProductBrandInfo;
    private int CouponId;
    private String CouponName;
    private double Amount;//满减
    private double AmountLimit;//满的金额
    /**
     * Received is an int, so any value fits, not just 0 or 1.
     */
    private int Received;//是否领取
    private List<GoodsBean> ProductList;

    public CouponCollectionShopBean() {
        ProductList = new ArrayList<>();
    }

    public int getCouponId() {
        return CouponId;
    }

    public void setCouponId(int couponId) {
        CouponId = couponId;
    }

    public int getReceived() {
        return Received;
    }

    public void setReceived(int received) {
        Received = received;
    }

    public String getCouponName() {
        return CouponName;
    }

    public void setCouponName(String couponName) {
        CouponName = couponName;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public double getAmountLimit() {
        return AmountLimit;
    }

    public void setAmountLimit(double amountLimit) {
        AmountLimit = amountLimit;
    }

    public ShopBean getProductBrandInfo() {
        return ProductBrandInfo;
    }

    public void setProductBrandInfo(ShopBean ProductBrandInfo) {
        this.ProductBrandInfo = ProductBrandInfo;
    }

    public List<GoodsBean> getProductList() {
        return ProductList;
    }

    /**
     * Replaces the list reference outright, so passing null undoes the constructor's empty list
     * and getProductList then returns null.
     */
    public void setProductList(List<GoodsBean> ProductList) {
        this.ProductList = ProductList;
    }

}
