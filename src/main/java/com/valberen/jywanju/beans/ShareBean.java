/*
 * One share or upload platform row: a title, an icon resource id and a platform value, plus auth
 * state, authorized user id and selection. The two constructors differ only in whether value is
 * set; the shorter one leaves it null. Every field has a setter, so a row can be relabelled or
 * have its auth state updated in place.
 */
package com.valberen.jywanju.beans;

/**
 * 分享/上传平台项（state 0=未授权，1=已授权，2=授权已过期）
 */
public class ShareBean {
    private String title;
    private int res;   //图标
    private String value;   //平台标识
    /**
     * Defaults to 0, so a new row counts as not authorized until setState changes it.
     */
    private int state;
    private String etp_user_id;   //授权用户ID
    private boolean isSelect;

    public ShareBean(String title, int res) {
        this.title = title;
        this.res = res;
    }

    public ShareBean(String title, int res, String value) {
        this.title = title;
        this.res = res;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getEtp_user_id() {
        return etp_user_id;
    }

    public void setEtp_user_id(String etp_user_id) {
        this.etp_user_id = etp_user_id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
