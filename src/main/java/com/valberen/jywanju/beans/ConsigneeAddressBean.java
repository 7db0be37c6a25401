/*
 * Holds one delivery address as separate strings for receiver, phones, province, city, street
 * detail, zip, district and ID card, plus an int flag. Accessors store and return values
 * unchanged, with no format check on phone, zip or ID card, so any String, empty or null, is
 * accepted.
 */
package com.valberen.jywanju.beans;

public class ConsigneeAddressBean {
    private String Receiver;
    /**
     * Phone and Tel are separate fields; the bean neither requires one of them nor falls back from
     * one to the other.
     */
    private String Phone;
    private String Tel;
    private String Province;
    private String City;
    private String AddressDetail;
    private String Zip;
    /**
     * IsCollect is an int, so it can hold values other than 0 and 1.
     */
    private int IsCollect;

    private String District;                // 区县
    private String IDCard;                  // 身份证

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

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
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

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String iDCard) {
        IDCard = iDCard;
    }
}
