/*
 * Pairs one product, as a GoodsBean, with a nested SpecifyInfoBean that holds an id, an amount, a
 * threshold, a product id and a receive flag. The two parts are set separately, and nothing checks
 * that SpecifyInfo's productId matches the product in ProductInfo.
 */
package com.valberen.jywanju.beans;

public class CouponCollectionGoodsBean {

    private GoodsBean ProductInfo;
    private SpecifyInfoBean SpecifyInfo;

    public SpecifyInfoBean getSpecifyInfo() {
        return SpecifyInfo;
    }

    public void setSpecifyInfo(SpecifyInfoBean SpecifyInfo) {
        this.SpecifyInfo = SpecifyInfo;
    }

    public GoodsBean getProductInfo() {
        return ProductInfo;
    }

    public void setProductInfo(GoodsBean ProductInfo) {
        this.ProductInfo = ProductInfo;
    }

    public static class SpecifyInfoBean {

        private int id;
        /**
         * amount and amountLimit are doubles with no check that amount stays below amountLimit; an
         * amount of 10.0 with a limit of 5.0 is stored as is.
         */
        private double amount;
        private double amountLimit;
        private int productId;
        private int receiveCoupon;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getAmountLimit() {
            return amountLimit;
        }

        public void setAmountLimit(double amountLimit) {
            this.amountLimit = amountLimit;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getReceiveCoupon() {
            return receiveCoupon;
        }

        public void setReceiveCoupon(int receiveCoupon) {
            this.receiveCoupon = receiveCoupon;
        }
    }
}
