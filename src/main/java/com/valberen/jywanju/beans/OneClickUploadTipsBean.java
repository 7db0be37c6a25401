/*
 * Holds two strings, Etp and UpLogRemindTitle, each with its own getter and setter; both are null
 * until set.
 */
package com.valberen.jywanju.beans;

public class OneClickUploadTipsBean{
    private String Etp;
    private String UpLogRemindTitle;

    public String getUpLogRemindTitle() {
        return UpLogRemindTitle;
    }

    public void setUpLogRemindTitle(String upLogRemindTitle) {
        UpLogRemindTitle = upLogRemindTitle;
    }

    public String getEtp() {
        return Etp;
    }

    public void setEtp(String etp) {
        Etp = etp;
    }
}
