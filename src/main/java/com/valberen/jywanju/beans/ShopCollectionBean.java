/*
 * Pairs a brand detail block with collection info for one shop. The outer bean holds a
 * ProductBrandDetail and a CollectionInfoBean. The nested ProductBrandDetail groups the ShopBean
 * record with mall, floor and phone objects plus a list of goods and a list of stall entries.
 * Everything is plain get and set state with no logic.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class ShopCollectionBean {

    /**
     * The field's name equals its type's name. In the declaration, the first ProductBrandDetail
     * resolves to the nested class and the second names the field.
     */
    private ProductBrandDetail ProductBrandDetail;
    private CollectionInfoBean CollectionInfo;

    public ProductBrandDetail getProductBrandDetail() {
        return ProductBrandDetail;
    }

    /**
     * The parameter shadows the field, so this. is required for the value to be stored.
     */
    public void setProductBrandDetail(ProductBrandDetail ProductBrandDetail) {
        this.ProductBrandDetail = ProductBrandDetail;
    }

    public CollectionInfoBean getCollectionInfo() {
        return CollectionInfo;
    }

    public void setCollectionInfo(CollectionInfoBean CollectionInfo) {
        this.CollectionInfo = CollectionInfo;
    }

    /**
     * Declared static, so it can be created on its own without an enclosing ShopCollectionBean
     * instance.
     */
    public static class ProductBrandDetail {

        private ShopBean ProductBrandInfo;
        private MallInfoBean MallInfo;//商铺信息
        private MallFloorBean MallFloor;//商铺信息
        private Phone400InfoBean Phone400Info;//电话
        /**
         * Both lists start empty, so their getters return an empty list, not null, until a setter
         * is given null. The setters keep the caller's list reference as is.
         */
        private List<GoodsBean> ProductList = new ArrayList<>();//商品列表
        private List<BrandRefStallBean> BrandRefStallList = new ArrayList<>();//门店列表

        public ShopBean getProductBrandInfo() {
            return ProductBrandInfo;
        }

        public void setProductBrandInfo(ShopBean ProductBrandInfo) {
            this.ProductBrandInfo = ProductBrandInfo;
        }

        public MallFloorBean getMallFloor() {
            return MallFloor;
        }

        public void setMallFloor(MallFloorBean MallFloor) {
            this.MallFloor = MallFloor;
        }

        public MallInfoBean getMallInfo() {
            return MallInfo;
        }

        public void setMallInfo(MallInfoBean MallInfo) {
            this.MallInfo = MallInfo;
        }

        public Phone400InfoBean getPhone400Info() {
            return Phone400Info;
        }

        public void setPhone400Info(Phone400InfoBean phone400Info) {
            Phone400Info = phone400Info;
        }

        public List<GoodsBean> getProductList() {
            return ProductList;
        }

        public void setProductList(List<GoodsBean> productList) {
            ProductList = productList;
        }

        public List<BrandRefStallBean> getBrandRefStallList() {
            return BrandRefStallList;
        }

        public void setBrandRefStallList(List<BrandRefStallBean> brandRefStallList) {
            BrandRefStallList = brandRefStallList;
        }
    }
}
