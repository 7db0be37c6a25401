/*
 * Holds a search entry's name, an int ad flag and a brand detail object.
 */
package com.valberen.jywanju.beans;

public class SearchBean {
    /**
     * The fields are public, so code can read or write them directly and bypass the getters and
     * setters.
     */
    public String Name;
    public int IsAd;
    public ShopCommendBean BrandDetail;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getIsAd() {
        return IsAd;
    }

    public void setIsAd(int isAd) {
        IsAd = isAd;
    }

    public ShopCommendBean getBrandDetail() {
        return BrandDetail;
    }

    public void setBrandDetail(ShopCommendBean brandDetail) {
        BrandDetail = brandDetail;
    }
}
