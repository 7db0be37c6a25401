/*
 * Read-only sender name and phone, both strings with getters only.
 */
package com.valberen.jywanju.beans;

/**
 * 寄件人信息
 */
public class SendInfoBean {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
