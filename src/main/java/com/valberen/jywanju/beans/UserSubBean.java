/*
 * Holds a user's profile as a flat set of String fields. These cover identity and display names,
 * Alipay and phone binding values, an audit state with a reject cause, a postal address, contact
 * handles and shop fields. Every field is text and starts as null, including the flag-like and
 * count-like fields. Each accessor only reads or writes its own field, and no method changes or
 * checks another field.
 */
package com.valberen.jywanju.beans;

public class UserSubBean {

    // 隐私设置(1=隐藏擅长品类不能被搜索出来  2=所有人可见)
    private String PrivacySettings;

    public String getPrivacySettings() {
        return PrivacySettings;
    }

    public void setPrivacySettings(String privacySettings) {
        PrivacySettings = privacySettings;
    }

    private String Title;  //道号
    /**
     * TrueName, DisplayName and the lowercase name field further down are three separate values.
     * Setting one does not fill the others.
     */
    private String TrueName;
    private String DisplayName;
    private String Photo;
    private String Birthday;
    private String TrainLevel;
    /**
     * A binding value kept as a string, not a boolean. MobilePhoneBinded works the same way.
     */
    private String AlipayBinded;
    private String AlipayName;
    private String Alipay;
    private String Sex;
    /**
     * AuditStatus and RejectCause are set on their own. Nothing here clears RejectCause when the
     * status changes.
     */
    private String AuditStatus;
    private String RejectCause;
    private String Province;
    private String City;
    /**
     * The address is split into Province, City, Borough, Address and Zip, with no combined form.
     */
    private String Borough;
    private String Address;
    private String Zip;
    private String HomePhone;
    /**
     * MobilePhone, HomePhone and the lowercase phone field further down are three separate
     * strings.
     */
    private String MobilePhone;
    private String MobilePhoneBinded;
    /**
     * The field and its accessors keep this exact spelling: getEamil and setEamil.
     */
    private String Eamil;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getTrainLevel() {
        return TrainLevel;
    }

    public void setTrainLevel(String trainLevel) {
        TrainLevel = trainLevel;
    }

    public String getAlipayBinded() {
        return AlipayBinded;
    }

    public void setAlipayBinded(String alipayBinded) {
        AlipayBinded = alipayBinded;
    }

    public String getAlipayName() {
        return AlipayName;
    }

    public void setAlipayName(String alipayName) {
        AlipayName = alipayName;
    }

    public String getAlipay() {
        return Alipay;
    }

    public void setAlipay(String alipay) {
        Alipay = alipay;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        AuditStatus = auditStatus;
    }

    public String getRejectCause() {
        return RejectCause;
    }

    public void setRejectCause(String rejectCause) {
        RejectCause = rejectCause;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getBorough() {
        return Borough;
    }

    public void setBorough(String borough) {
        Borough = borough;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getZip() {
        return Zip;
    }

    public void setZip(String zip) {
        Zip = zip;
    }

    public String getHomePhone() {
        return HomePhone;
    }

    public void setHomePhone(String homePhone) {
        HomePhone = homePhone;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getMobilePhoneBinded() {
        return MobilePhoneBinded;
    }

    public void setMobilePhoneBinded(String mobilePhoneBinded) {
        MobilePhoneBinded = mobilePhoneBinded;
    }

    public String getEamil() {
        return Eamil;
    }

    public void setEamil(String eamil) {
        Eamil = eamil;
    }

    /**
     * This accessor uses a field that is declared later in the class. Java allows that because
     * fields are in scope across the whole class body.
     */
    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getWW() {
        return WW;
    }

    public void setWW(String WW) {
        this.WW = WW;
    }

    public String getMemberPri() {
        return MemberPri;
    }

    public void setMemberPri(String memberPri) {
        MemberPri = memberPri;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getMemberCustom() {
        return MemberCustom;
    }

    public void setMemberCustom(String memberCustom) {
        MemberCustom = memberCustom;
    }

    public String getIsDM() {
        return IsDM;
    }

    public void setIsDM(String isDM) {
        IsDM = isDM;
    }

    public String getBackUse() {
        return BackUse;
    }

    public void setBackUse(String backUse) {
        BackUse = backUse;
    }

    /**
     * Contact handles and member text fields, all strings defaulting to null. IsDM holds a flag
     * value as text.
     */
    private String QQ;
    private String WW;
    private String MemberPri;
    private String Remark;
    private String MemberCustom;
    private String IsDM;
    private String BackUse;



    /**
     * Lowercase fields that sit beside the capitalized ones above. Their accessors are getPhone,
     * getName and getIcon.
     */
    private String phone;
    private String name;
    private String Icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    /**
     * VisitCount is a count stored as a string, so convert it before doing arithmetic. The same
     * goes for OrderFirst when it holds a number.
     */
    private String VisitCount;
    private String ShopType;
    private String OrderFirst;
    private String ShopAddress;
    /**
     * Separate from Alipay and AlipayName. Each of the three Alipay fields is set on its own.
     */
    private String AlipayAccountId;

    public String getShopType() {
        return ShopType;
    }

    public void setShopType(String shopType) {
        ShopType = shopType;
    }

    public String getOrderFirst() {
        return OrderFirst;
    }

    public void setOrderFirst(String orderFirst) {
        OrderFirst = orderFirst;
    }

    public String getAlipayAccountId() {
        return AlipayAccountId;
    }

    public void setAlipayAccountId(String alipayAccountId) {
        AlipayAccountId = alipayAccountId;
    }

    public String getVisitCount() {
        return VisitCount;
    }

    public void setVisitCount(String visitCount) {
        VisitCount = visitCount;
    }

    public String getShopAddress() {
        return ShopAddress;
    }

    public void setShopAddress(String shopAddress) {
        ShopAddress = shopAddress;
    }
}
