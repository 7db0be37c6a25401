/*
 * Holds one flat category record with no child list: ids, the parent id and name, a display name,
 * sort order, type and flag ints, descriptive and icon strings, a parent path and four fee values.
 * The sample block above the fields pairs each field name with an example value, and all accessors
 * simply copy values in and out.
 */
package com.valberen.jywanju.beans;

public class ClassifyRightBean {

    /**
     * Cid : 123
     * FatherId : 31
     * FatherName :  对联
     * Name : 柔瓷微晶硅藻泥
     * Sort : 1
     * ProductTypeId : 0
     * IsRecommend : 0
     * Description :
     * ClassName :
     * AppIcon :
     * ParentPath : -33-3-1-122-
     * SeniorFee : 0.0
     * ProxyFee : 0.0
     * VipProxyFee : 0.0
     * Icon :
     * WechatSort : 0
     * Ishot : 0
     * NeedFee : 0.0
     */

    private int Cid;
    /**
     * FatherId and FatherName are stored separately, so keeping them consistent is up to the code
     * that fills the bean.
     */
    private int FatherId;
    private String FatherName;
    private String Name;
    private int Sort;
    private int ProductTypeId;
    /**
     * IsRecommend and Ishot are int flags without range checks, and WechatSort is an ordering
     * value separate from Sort; each is set on its own.
     */
    private int IsRecommend;
    private String Description;
    /**
     * ClassName sits alongside Name as a second text field, and the setters never copy one into
     * the other.
     */
    private String ClassName;
    private String AppIcon;
    /**
     * ParentPath is kept as a raw String, such as the dash-bounded form in the sample, and nothing
     * in this class splits or checks it.
     */
    private String ParentPath;
    private double SeniorFee;
    private double ProxyFee;
    private double VipProxyFee;
    private String Icon;
    private int WechatSort;
    private int Ishot;
    /**
     * NeedFee, like the other three fees, defaults to 0.0 and is never derived from them here.
     */
    private double NeedFee;

    /**
     * Leaves every field at its default: ints 0, doubles 0.0 and Strings null.
     */
    public ClassifyRightBean() {

    }

    /**
     * Sets only the name and Cid; FatherId, Sort and the other fields keep their defaults until
     * setters run.
     */
    public ClassifyRightBean(String name, int cid) {
        Name = name;
        Cid = cid;
    }

    public int getCid() {
        return Cid;
    }

    public void setCid(int cid) {
        Cid = cid;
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

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getAppIcon() {
        return AppIcon;
    }

    public void setAppIcon(String appIcon) {
        AppIcon = appIcon;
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
