/*
 * Holds two menu lists of BannerBean entries. Each starts as an empty ArrayList, and the getters
 * return that same list, so callers see and make changes in place.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class QuickNavigationBean {
    private List<BannerBean> FastMenuList=new ArrayList<>();
    private List<BannerBean> HotMenuList=new ArrayList<>();

    public List<BannerBean> getFastMenuList() {
        return FastMenuList;
    }

    public void setFastMenuList(List<BannerBean> fastMenuList) {
        FastMenuList = fastMenuList;
    }

    public List<BannerBean> getHotMenuList() {
        return HotMenuList;
    }

    public void setHotMenuList(List<BannerBean> hotMenuList) {
        HotMenuList = hotMenuList;
    }
}
