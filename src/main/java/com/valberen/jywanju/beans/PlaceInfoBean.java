/*
 * Carries the data for placing an order as one Serializable object: a short address string, the
 * default address and the full address list, the shops, the card options, the order tips and two
 * int flags. Getters hand back the stored list itself, so a caller that adds to a returned list
 * changes this bean. Setters keep whatever reference they are given, with no copy and no check.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlaceInfoBean implements Serializable {
    private String FullAddress;//短地址
    private AddressManagementBean DefaultAddress;//默认地址
    /**
     * The four lists start as empty ArrayLists, so a fresh bean yields size 0 rather than null;
     * passing null to a setter brings null back from the getter.
     */
    private List<ShoppingAreaListBean> ShoppingAreaList=new ArrayList<>();//店铺
    private List<AddressManagementBean> Addresslist=new ArrayList<>();//地址
    private List<FavourCommonCardListBean> FavourCommonCardList=new ArrayList<>();//福卡
    private int IsHaveYCProduct;//预采产品:0表示没有转1表示有
    /**
     * IsFirstOrder is an int flag with no range check and reads 0 when never set; nothing here
     * ties it to the FirstOrderTips string.
     */
    private int IsFirstOrder;
    private List<OrderTipsBean> OrderTipsList=new ArrayList<>();
    private String FirstOrderTips;

    public String getFullAddress() {
        return FullAddress;
    }

    public void setFullAddress(String fullAddress) {
        FullAddress = fullAddress;
    }

    public AddressManagementBean getDefaultAddress() {
        return DefaultAddress;
    }

    public void setDefaultAddress(AddressManagementBean defaultAddress) {
        DefaultAddress = defaultAddress;
    }

    public List<ShoppingAreaListBean> getShoppingAreaList() {
        return ShoppingAreaList;
    }

    public void setShoppingAreaList(List<ShoppingAreaListBean> shoppingAreaList) {
        ShoppingAreaList = shoppingAreaList;
    }

    public List<AddressManagementBean> getAddresslist() {
        return Addresslist;
    }

    public void setAddresslist(List<AddressManagementBean> addresslist) {
        Addresslist = addresslist;
    }

    public List<FavourCommonCardListBean> getFavourCommonCardList() {
        return FavourCommonCardList;
    }

    public void setFavourCommonCardList(List<FavourCommonCardListBean> favourCommonCardList) {
        FavourCommonCardList = favourCommonCardList;
    }

    public int getIsHaveYCProduct() {
        return IsHaveYCProduct;
    }

    public void setIsHaveYCProduct(int isHaveYCProduct) {
        IsHaveYCProduct = isHaveYCProduct;
    }

    public int getIsFirstOrder() {
        return IsFirstOrder;
    }

    public void setIsFirstOrder(int isFirstOrder) {
        IsFirstOrder = isFirstOrder;
    }

    public List<OrderTipsBean> getOrderTipsList() {
        return OrderTipsList;
    }

    public void setOrderTipsList(List<OrderTipsBean> orderTipsList) {
        OrderTipsList = orderTipsList;
    }

    public String getFirstOrderTips() {
        return FirstOrderTips;
    }

    public void setFirstOrderTips(String firstOrderTips) {
        FirstOrderTips = firstOrderTips;
    }
}
