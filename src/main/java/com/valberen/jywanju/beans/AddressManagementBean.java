/*
 * Carries one shipping address record: owner ids and names, receiver name and phone numbers,
 * region codes with matching names, street address lines, flags and timestamps. It implements
 * Serializable and has only getters and setters, so it can be handed around as a whole while
 * holding no logic of its own. Every value is stored exactly as set; unset int fields read as 0
 * and unset strings as null.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

public class AddressManagementBean implements Serializable{
    /**
     * Id : 0
     * UserId : 0
     * UserAccount :
     * UserName :
     * Zip :
     * Fax :
     * Email :
     * Stat : 0
     * Tel : String :电话
     * ConsignesTime : String :收货时间
     * ConstructionSigns : String :建筑标志
     * IsCollect : int:默认收货地址标志
     * Source : String :用户来源
     * AddTime : DateTime :添加时间
     * UpdateTime : DateTime :修改时间
     * Receiver : String :收货人姓名
     * Phone : String :收货人手机号码
     * Province : String :省份编号
     * ProvinceName : String :省份名字
     * City : String :城市编号
     * CityName : String :城市名字
     * District : String :区域编号
     * Area : String :区域名字
     * Address : String :收货地址
     * AddressDetail : String :收货详细地址
     * IDCard : String
     * IsHaiWai : int
     */

    private int Id;
    private int UserId;
    private String UserAccount;
    private String UserName;
    private String Zip;
    private String Fax;
    private String Email;
    private int Stat;
    private String Tel;
    private String ConsignesTime;
    private String ConstructionSigns;
    /**
     * IsCollect is an int flag rather than a boolean, and this bean does not stop more than one
     * address from carrying it.
     */
    private int IsCollect;
    private String Source;
    /**
     * AddTime and UpdateTime are listed as DateTime above but are held as Strings. No parsing or
     * time-zone handling happens in this bean, and any ordering by them is by text unless the
     * caller parses them.
     */
    private String AddTime;
    private String UpdateTime;
    private String Receiver;
    private String Phone;
    /**
     * Province and City hold codes, while ProvinceName and CityName hold names. Each code and its
     * name are set separately, so changing one does not update its partner.
     */
    private String Province;
    private String ProvinceName;
    private String City;
    private String CityName;
    private String District;
    private String Area;
    /**
     * AreaName does not appear in the field list above. It is stored next to Area and District
     * with its own getter and setter, independent of both.
     */
    private String AreaName;
    private String Address;
    private String AddressDetail;
    private String IDCard;
    private int IsHaiWai;


    public String getReceiver() {
        return Receiver;
    }

    public void setReceiver(String receiver) {
        Receiver = receiver;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getAddressDetail() {
        return AddressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        AddressDetail = addressDetail;
    }

    public String getZip() {
        return Zip;
    }

    public void setZip(String zip) {
        Zip = zip;
    }

    public int getIsCollect() {
        return IsCollect;
    }

    public void setIsCollect(int isCollect) {
        IsCollect = isCollect;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getUserAccount() {
        return UserAccount;
    }

    public void setUserAccount(String userAccount) {
        UserAccount = userAccount;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public int getStat() {
        return Stat;
    }

    public void setStat(int stat) {
        Stat = stat;
    }

    public String getConsignesTime() {
        return ConsignesTime;
    }

    public void setConsignesTime(String consignesTime) {
        ConsignesTime = consignesTime;
    }

    public String getConstructionSigns() {
        return ConstructionSigns;
    }

    public void setConstructionSigns(String constructionSigns) {
        ConstructionSigns = constructionSigns;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getIDCard() {
        return IDCard;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what makes the
     * assignment reach the field. Without it, the line would assign the parameter to itself and
     * leave IDCard unchanged.
     */
    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public int getIsHaiWai() {
        return IsHaiWai;
    }

    /**
     * This has the same shadowing as setIDCard: this. is required because the parameter is also
     * called IsHaiWai.
     */
    public void setIsHaiWai(int IsHaiWai) {
        this.IsHaiWai = IsHaiWai;
    }
}
