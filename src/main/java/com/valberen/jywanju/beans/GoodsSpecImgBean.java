/*
 * Links a ProductImgId and a ProductId to a Spec string. GoodsDetailBean carries a list of these
 * as ProductSpecImgList, and nothing here checks that ProductId matches the enclosing product.
 */
package com.valberen.jywanju.beans;

public class GoodsSpecImgBean {
    private int ProductImgId;
    private int ProductId;
    private String Spec;

    public int getProductImgId() {
        return ProductImgId;
    }

    public void setProductImgId(int productImgId) {
        ProductImgId = productImgId;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }
}
