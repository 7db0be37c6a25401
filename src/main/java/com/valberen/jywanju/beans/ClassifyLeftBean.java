/*
 * Models a nestable category entry like ClassifyBean, but its children sit in TopClassItems and it
 * has no app icon, small icon or rank banner fields. Each bean holds display state for a list
 * (title, select flag, shop id and name) plus category data: the parent id and name, sort order,
 * recommend and hot flags, parent path, fee values and an icon. Only the name, Cid and select
 * flag, plus optionally the child list, come from constructors; the rest comes from setters.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class ClassifyLeftBean {
    /**
     * 自己的属性
     */
    private String title;//中划线title
    private int TheShopId;//店铺id
    private String TheShopName;//店铺名称

    private boolean isSelect = false;//背景是否为白色
    private int Cid;//id
    /**
     * Begins as an empty list, so the no-argument and three-argument constructors give an iterable
     * entry with no children; the four-argument constructor and setTopClassItems swap in the
     * caller's list, which may be null.
     */
    private List<ClassifyLeftBean> TopClassItems = new ArrayList<>();//子类列表

    /**
     * 分类属性
     */
    private double NeedFee;//金额

    /**
     * Id is independent of Cid; no constructor sets it, so it reads 0 until setId runs.
     */
    private int Id;
    private int Hcid;
    private int FatherId;
    private String FatherName;
    private String Name;
    private int Sort;
    private int ProductTypeId;
    private int IsRecommend;
    private String Description;
    private String ParentPath;
    private double SeniorFee;
    private double ProxyFee;
    /**
     * SeniorFee, ProxyFee and VipProxyFee are plain doubles that default to 0.0; nothing here
     * relates them to each other or to NeedFee.
     */
    private double VipProxyFee;
    private String Icon;
    private int WechatSort;
    /**
     * IsRecommend and Ishot are int flags with no range check, so any int is accepted.
     */
    private int Ishot;

    public ClassifyLeftBean() {
    }

    /**
     * Keeps a reference to the given list rather than a copy, so the caller and this bean share
     * the same children.
     */
    public ClassifyLeftBean(String name, int cid, List<ClassifyLeftBean> topClassItems, boolean isSelect) {
        Cid = cid;
        Name = name;
        this.isSelect = isSelect;
        TopClassItems = topClassItems;
    }

    /**
     * Leaves TopClassItems as the initial empty list, so getTopClassItems on a leaf entry returns
     * null only if setTopClassItems is later given null.
     */
    public ClassifyLeftBean(String name, int cid, boolean isSelect) {
        Cid = cid;
        Name = name;
        this.isSelect = isSelect;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTheShopId() {
        return TheShopId;
    }

    public void setTheShopId(int theShopId) {
        TheShopId = theShopId;
    }

    public String getTheShopName() {
        return TheShopName;
    }

    public void setTheShopName(String theShopName) {
        TheShopName = theShopName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns the shared list itself, so modifying it modifies this entry's children.
     */
    public List<ClassifyLeftBean> getTopClassItems() {
        return TopClassItems;
    }

    public void setTopClassItems(List<ClassifyLeftBean> topClassItems) {
        TopClassItems = topClassItems;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getCid() {
        return Cid;
    }

    public void setCid(int cid) {
        Cid = cid;
    }

    public int getHcid() {
        return Hcid;
    }

    public void setHcid(int hcid) {
        Hcid = hcid;
    }

    public int getFatherId() {
        return FatherId;
    }

    public void setFatherId(int fatherId) {
        FatherId = fatherId;
    }

    public String getFatherName() {
        return FatherName;
    }

    public void setFatherName(String fatherName) {
        FatherName = fatherName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public int getProductTypeId() {
        return ProductTypeId;
    }

    public void setProductTypeId(int productTypeId) {
        ProductTypeId = productTypeId;
    }

    public int getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        IsRecommend = isRecommend;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getParentPath() {
        return ParentPath;
    }

    public void setParentPath(String parentPath) {
        ParentPath = parentPath;
    }

    public double getSeniorFee() {
        return SeniorFee;
    }

    public void setSeniorFee(double seniorFee) {
        SeniorFee = seniorFee;
    }

    public double getProxyFee() {
        return ProxyFee;
    }

    public void setProxyFee(double proxyFee) {
        ProxyFee = proxyFee;
    }

    public double getVipProxyFee() {
        return VipProxyFee;
    }

    public void setVipProxyFee(double vipProxyFee) {
        VipProxyFee = vipProxyFee;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public int getWechatSort() {
        return WechatSort;
    }

    public void setWechatSort(int wechatSort) {
        WechatSort = wechatSort;
    }

    public int getIshot() {
        return Ishot;
    }

    public void setIshot(int ishot) {
        Ishot = ishot;
    }

    public double getNeedFee() {
        return NeedFee;
    }

    public void setNeedFee(double needFee) {
        NeedFee = needFee;
    }
}
