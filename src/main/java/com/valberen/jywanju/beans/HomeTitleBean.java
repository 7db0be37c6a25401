/*
 * Models a title entry with ids, a parent name, sort orders, int flags, three fee values, image
 * URLs and a local isSelect flag. The six constructors build one from a name alone or combined
 * with a Cid, a selection state or a ReferenceValue. Every field they do not take stays 0, false
 * or null.
 */
package com.valberen.jywanju.beans;

public class HomeTitleBean {
    private int Cid;
    private int FatherId;
    private String FatherName;
    private String Name;
    private int Sort;
    private String ReferenceValue;
    private int ProductTypeId;
    private int IsRecommend;
    private String Description;
    private String ParentPath;
    /**
     * The three fee fields are typed Object, so whatever is stored is kept without conversion; a
     * caller must check the runtime type before doing arithmetic or formatting.
     */
    private Object SeniorFee;
    private Object ProxyFee;
    private Object VipProxyFee;
    private String Icon;
    private String ImgUrl;
    private int WechatSort;
    /**
     * Ishot, IsRecommend and NeedFee are ints rather than booleans, so each reads 0 when never set
     * and callers compare it against a value.
     */
    private int Ishot;
    private int NeedFee;
    private boolean isSelect;


    public HomeTitleBean() {
    }

    public HomeTitleBean(String name) {
        this.Name = name;
    }

    /**
     * Cid comes second here but last in the boolean form, so HomeTitleBean("All", true, 5) stores
     * Name "All", isSelect true and Cid 5.
     */
    public HomeTitleBean(String name,int cid) {
        this.Name = name;
        this.Cid=cid;
    }

    public HomeTitleBean(String name, boolean isSelect) {
        this.Name = name;
        this.isSelect = isSelect;
    }
    public HomeTitleBean(String name, boolean isSelect,int cid) {
        this.Name = name;
        this.isSelect = isSelect;
        this.Cid=cid;
    }

    /**
     * A String third argument selects this overload instead of the int one, so HomeTitleBean("x",
     * false, "7") stores "7" as ReferenceValue and leaves Cid at 0.
     */
    public HomeTitleBean(String name, boolean isSelect, String referenceValue) {
        this.Name = name;
        this.isSelect = isSelect;
        this.ReferenceValue = referenceValue;
    }

    /**
     * isSelect changes only through setSelect or a constructor, and nothing here clears it on
     * other entries.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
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

    public String getReferenceValue() {
        return ReferenceValue;
    }

    public void setReferenceValue(String referenceValue) {
        ReferenceValue = referenceValue;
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

    public Object getSeniorFee() {
        return SeniorFee;
    }

    public void setSeniorFee(Object seniorFee) {
        SeniorFee = seniorFee;
    }

    public Object getProxyFee() {
        return ProxyFee;
    }

    public void setProxyFee(Object proxyFee) {
        ProxyFee = proxyFee;
    }

    public Object getVipProxyFee() {
        return VipProxyFee;
    }

    public void setVipProxyFee(Object vipProxyFee) {
        VipProxyFee = vipProxyFee;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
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

    public int getNeedFee() {
        return NeedFee;
    }

    public void setNeedFee(int needFee) {
        NeedFee = needFee;
    }
}
