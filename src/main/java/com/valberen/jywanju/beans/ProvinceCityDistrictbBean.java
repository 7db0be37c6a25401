/*
 * Builds a region tree. Each node has a string Id, a name, a selection flag, an IsHaiWai int and a
 * SubList of child nodes of the same type, so levels nest by recursion. SubList starts empty, so a
 * leaf node reports size 0 rather than null.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class ProvinceCityDistrictbBean {
    private String Id;
    private String CityName;
    private boolean isSelected;//是否选中,用于转化json后，用来判断选中的值（比如编辑回显的时候，选中）
    private int IsHaiWai;//如果选中的地址为国外时，添加地址的所有信息区域都不能填写，并且不需要手机号验证，去掉邮编
    private List<ProvinceCityDistrictbBean> SubList=new ArrayList<>();

    public ProvinceCityDistrictbBean() {
        super();
    }

    /**
     * Sets only Id and CityName; isSelected stays false, IsHaiWai stays 0, and SubList keeps the
     * empty list from its initializer.
     */
    public ProvinceCityDistrictbBean(String id, String cityName) {
        super();
        Id = id;
        CityName = cityName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getIsHaiWai() {
        return IsHaiWai;
    }

    public void setIsHaiWai(int isHaiWai) {
        IsHaiWai = isHaiWai;
    }

    public List<ProvinceCityDistrictbBean> getSubList() {
        return SubList;
    }

    public void setSubList(List<ProvinceCityDistrictbBean> subList) {
        SubList = subList;
    }

}
