/*
 * Models a category node that can nest: each bean keeps its own children in SubList, so a tree is
 * built by placing beans inside other beans' lists. Besides display fields for the list (title,
 * select flag, shop id and name), it carries category data such as the parent id and name, sort
 * order, recommend and hot flags, a parent path, several fee values and icon strings. Constructors
 * fill only the name, Cid and select flag, plus optionally the child list or app icon; everything
 * else is set afterwards through setters.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class ClassifyBean {
    /**
     * 自己的属性
     */
    private String title;//中划线title
    private String Name;//名称
    private int TheShopId;//店铺id
    private String TheShopName;//店铺名称

    private boolean isSelect = false;//背景是否为白色
    private int Cid;//id
    /**
     * Starts as an empty list, so a bean built without a child list can be iterated without a null
     * check; the four-argument constructor and setSubList replace it with the caller's list, which
     * may be null.
     */
    private List<ClassifyBean> SubList = new ArrayList<>();//子类列表

    /**
     * 分类属性
     */
    private double NeedFee;//金额

    /**
     * Id is separate from Cid: the constructors set only Cid, so Id stays 0 until setId is called.
     */
    private int Id;
    private int Hcid;
    private int FatherId;
    private String FatherName;
    private int Sort;
    private int ProductTypeId;
    private int IsRecommend;
    private String Description;
    private String ParentPath;
    private double SeniorFee;
    private double ProxyFee;
    private double VipProxyFee;
    private String Icon;
    private String AppIcon;
    private int WechatSort;
    /**
     * Ishot and IsRecommend are ints, not booleans, and no range is enforced here.
     */
    private int Ishot;

    private String RankBanner;
    private String SmallIcon;




    public ClassifyBean() {
    }

    /**
     * Stores the given list itself as the child list, so later changes to that list show up in
     * this bean.
     */
    public ClassifyBean(String name, int cid, List<ClassifyBean> subList, boolean isSelect) {
        Cid = cid;
        Name = name;
        this.isSelect = isSelect;
        SubList = subList;
    }

    public ClassifyBean(String name, int cid, boolean isSelect) {
        Cid = cid;
        Name = name;
        this.isSelect = isSelect;
    }

    /**
     * Works like the three-argument form but also records the app icon; Icon is left untouched, so
     * the two icon fields stay independent.
     */
    public ClassifyBean(String name, int cid, String appIcon, boolean isSelect) {
        Cid = cid;
        Name = name;
        AppIcon=appIcon;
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
     * Returns the live child list, so adding or removing entries through it changes this bean's
     * children.
     */
    public List<ClassifyBean> getSubList() {
        return SubList;
    }

    /**
     * Replaces the child list reference; passing null makes getSubList return null.
     */
    public void setSubList(List<ClassifyBean> subList) {
        SubList = subList;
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

    public String getAppIcon() {
        return AppIcon;
    }

    public void setAppIcon(String appIcon) {
        AppIcon = appIcon;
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

    /**
     * NeedFee defaults to 0.0 and is never computed from SeniorFee, ProxyFee or VipProxyFee; each
     * fee is set separately.
     */
    public double getNeedFee() {
        return NeedFee;
    }

    public void setNeedFee(double needFee) {
        NeedFee = needFee;
    }

    public String getSmallIcon() {
        return SmallIcon;
    }

    public void setSmallIcon(String smallIcon) {
        SmallIcon = smallIcon;
    }

    public String getRankBanner() {
        return RankBanner;
    }

    public void setRankBanner(String rankBanner) {
        RankBanner = rankBanner;
    }
}
