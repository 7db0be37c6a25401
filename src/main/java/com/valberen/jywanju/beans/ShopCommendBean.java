/*
 * Bundles one shop's ShopBean with its mall, floor, phone and DTC info objects, a count, two
 * Strings and lists of goods and stalls. All of it is mutable state behind getters and setters.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class ShopCommendBean {

    private ShopBean ProductBrandInfo;
    private BrandDtcInfoBean BrandDtcInfo;
    private MallFloorBean MallFloor;//商铺信息
    private MallInfoBean MallInfo;//商铺信息
    private Phone400InfoBean Phone400Info;//电话
    /**
     * ProductNewCount is set independently and is not computed from ProductList.
     */
    private int ProductNewCount;
    private String TopSalesProductImgUrl;
    /**
     * This UploadDate is its own String, separate from the UploadDate inside ProductBrandInfo, so
     * setting one does not touch the other.
     */
    private String UploadDate;
    /**
     * Both lists start as empty ArrayLists. The getters return these same lists, so callers adding
     * items change this bean directly.
     */
    private List<GoodsBean> ProductList = new ArrayList<>();
    private List<BrandRefStallBean> BrandRefStallList = new ArrayList<>();

    public String getUploadDate() {
        return UploadDate;
    }

    public void setUploadDate(String uploadDate) {
        UploadDate = uploadDate;
    }

    public int getProductNewCount() {
        return ProductNewCount;
    }

    public void setProductNewCount(int productNewCount) {
        ProductNewCount = productNewCount;
    }

    public String getTopSalesProductImgUrl() {
        return TopSalesProductImgUrl;
    }

    public void setTopSalesProductImgUrl(String topSalesProductImgUrl) {
        TopSalesProductImgUrl = topSalesProductImgUrl;
    }

    public ShopBean getProductBrandInfo() {
        return ProductBrandInfo;
    }

    public void setProductBrandInfo(ShopBean productBrandInfo) {
        ProductBrandInfo = productBrandInfo;
    }

    public MallFloorBean getMallFloor() {
        return MallFloor;
    }

    public void setMallFloor(MallFloorBean mallFloor) {
        MallFloor = mallFloor;
    }

    public MallInfoBean getMallInfo() {
        return MallInfo;
    }

    public void setMallInfo(MallInfoBean mallInfo) {
        MallInfo = mallInfo;
    }

    public Phone400InfoBean getPhone400Info() {
        return Phone400Info;
    }

    public void setPhone400Info(Phone400InfoBean phone400Info) {
        Phone400Info = phone400Info;
    }

    public BrandDtcInfoBean getBrandDtcInfo() {
        return BrandDtcInfo;
    }

    public void setBrandDtcInfo(BrandDtcInfoBean brandDtcInfo) {
        BrandDtcInfo = brandDtcInfo;
    }

    public List<GoodsBean> getProductList() {
        return ProductList;
    }

    /**
     * Stores the given reference as is, so passing null makes getProductList return null instead
     * of an empty list.
     */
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
