/*
 * Tracks one user's new-user gift prompt state, including the popup flag, the ids and a nested
 * gift state object.
 */
package com.valberen.jywanju.beans;

public class UserOperationTraceBean {
    /**
     * Defaults to 1, so a new instance means the popup should show until code sets it to 2.
     */
    private int IsPopupNewUserGift=1;//是否弹窗领取礼品（1=弹窗  2=关闭）
    /**
     * An int here, while the UID in UserBean is a String.
     */
    private int UID;
    private String UserId;
    /**
     * Null until set, so check it before reading through it.
     */
    private NewUserGiftStateInfoBean NewUserGiftStateInfo;

    public int getUID() {
        return UID;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getIsPopupNewUserGift() {
        return IsPopupNewUserGift;
    }

    public void setIsPopupNewUserGift(int isPopupNewUserGift) {
        IsPopupNewUserGift = isPopupNewUserGift;
    }

    public NewUserGiftStateInfoBean getNewUserGiftStateInfo() {
        return NewUserGiftStateInfo;
    }

    public void setNewUserGiftStateInfo(NewUserGiftStateInfoBean newUserGiftStateInfo) {
        NewUserGiftStateInfo = newUserGiftStateInfo;
    }
}
