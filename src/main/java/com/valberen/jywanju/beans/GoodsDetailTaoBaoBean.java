/*
 * Wraps a GoodsDetailTaoBaoProductInfo, a GoodsDetailTaoBaoSimpleProductInfo and a list of
 * GoodsBean entries. Each is exposed through a plain getter and setter with no checks.
 */
package com.valberen.jywanju.beans;

import java.util.List;

public class GoodsDetailTaoBaoBean {
    private GoodsDetailTaoBaoProductInfo ProductInfo;

    private GoodsDetailTaoBaoSimpleProductInfo SimpleProductInfo;

    /**
     * Unlike the lists in GoodsDetailBean, this one has no initial value, so getSimilarProductList
     * returns null until a list is set.
     */
    private List<GoodsBean> SimilarProductList;

    public GoodsDetailTaoBaoProductInfo getProductInfo() {
        return ProductInfo;
    }

    public void setProductInfo(GoodsDetailTaoBaoProductInfo productInfo) {
        ProductInfo = productInfo;
    }

    public GoodsDetailTaoBaoSimpleProductInfo getSimpleProductInfo() {
        return SimpleProductInfo;
    }

    public void setSimpleProductInfo(GoodsDetailTaoBaoSimpleProductInfo simpleProductInfo) {
        SimpleProductInfo = simpleProductInfo;
    }

    public List<GoodsBean> getSimilarProductList() {
        return SimilarProductList;
    }

    public void setSimilarProductList(List<GoodsBean> similarProductList) {
        SimilarProductList = similarProductList;
    }
}
