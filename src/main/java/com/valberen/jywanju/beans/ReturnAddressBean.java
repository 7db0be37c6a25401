/*
 * Holds one address record with an int id, a name, and receiver name, phone, city, address and
 * post strings, all stored as given with no format checks.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

/**
 * Every field is an int or a String, and both types are serializable, so serializing the whole
 * object does not fail on any field.
 */
public class ReturnAddressBean implements Serializable {//Serializable实现序列化
    private int Id;
    private String Name;
    private String ReceiverName;
    private String ReceiverPhone;
    private String ReceiverCity;
    private String ReceiverAddr;
    private String ReceiverPost;

    public int getId() {
        return Id;
    }

    /**
     * Id starts at 0 until set, so an unset id and an id of 0 look the same to callers.
     */
    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getReceiverName() {
        return ReceiverName;
    }

    public void setReceiverName(String receiverName) {
        ReceiverName = receiverName;
    }

    public String getReceiverPhone() {
        return ReceiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        ReceiverPhone = receiverPhone;
    }

    public String getReceiverCity() {
        return ReceiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        ReceiverCity = receiverCity;
    }

    public String getReceiverAddr() {
        return ReceiverAddr;
    }

    public void setReceiverAddr(String receiverAddr) {
        ReceiverAddr = receiverAddr;
    }

    public String getReceiverPost() {
        return ReceiverPost;
    }

    public void setReceiverPost(String receiverPost) {
        ReceiverPost = receiverPost;
    }
}
