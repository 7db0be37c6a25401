/*
 * Groups the details of one shop: its ShopBean record, mall, floor, phone and DTC info objects, a
 * list of stall entries and two int counters. All are held as mutable state with plain getters and
 * setters. The class implements Serializable, but Java serialization succeeds only when the nested
 * objects it holds are serializable too.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopDetailsBean implements Serializable{
    private ShopBean ProductBrandInfo;
    private MallInfoBean MallInfo;//商铺信息
    private MallFloorBean MallFloor;//商铺信息
    private Phone400InfoBean Phone400Info;//电话
    private BrandDtcInfoBean BrandDtcInfo;
    /**
     * Starts as an empty ArrayList. setBrandRefStallList replaces the reference, and stores null
     * as given.
     */
    private List<BrandRefStallBean> BrandRefStallList = new ArrayList<>();
    /**
     * IsHaveCertificatesImage is an int rather than a boolean, and both ints read 0 until set.
     */
    private int IsHaveCertificatesImage;
    private int BrandAutoUpCount;

    public ShopBean getProductBrandInfo() {
        return ProductBrandInfo;
    }

    public void setProductBrandInfo(ShopBean productBrandInfo) {
        ProductBrandInfo = productBrandInfo;
    }

    public MallInfoBean getMallInfo() {
        return MallInfo;
    }

    public void setMallInfo(MallInfoBean mallInfo) {
        MallInfo = mallInfo;
    }

    public MallFloorBean getMallFloor() {
        return MallFloor;
    }

    public void setMallFloor(MallFloorBean mallFloor) {
        MallFloor = mallFloor;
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

    public List<BrandRefStallBean> getBrandRefStallList() {
        return BrandRefStallList;
    }

    public void setBrandRefStallList(List<BrandRefStallBean> brandRefStallList) {
        BrandRefStallList = brandRefStallList;
    }

    public int getIsHaveCertificatesImage() {
        return IsHaveCertificatesImage;
    }

    public void setIsHaveCertificatesImage(int isHaveCertificatesImage) {
        IsHaveCertificatesImage = isHaveCertificatesImage;
    }

    public int getBrandAutoUpCount() {
        return BrandAutoUpCount;
    }

    public void setBrandAutoUpCount(int brandAutoUpCount) {
        BrandAutoUpCount = brandAutoUpCount;
    }
}
