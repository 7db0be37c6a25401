/*
 * Groups what is known about one user. There are two string ids, an alias, four int codes, a
 * nested UserSubBean profile, a nested authorization object, a nested VIP object, a first-order
 * flag and a brand-apply switch. The nested objects start as null. The int codes and flags start
 * as 0 until a setter fills them.
 */
package com.valberen.jywanju.beans;

public class UserBean {

    /**
     * Both UID and UserId are strings and are stored separately. Setting one leaves the other
     * unchanged.
     */
    private String UID;
    private String UserId;
    private String TargetAlias;
    /**
     * UserType, UserGroup and State are primitive ints. An unset value reads as 0.
     */
    private int UserType;
    private int UserGroup;
    private int State;
    /**
     * A flag held as an int rather than a boolean, so callers compare it with numeric codes.
     */
    private int IsPayPassword;
    /**
     * This field alone is lowercase, so its accessors are getUserInfo and setUserInfo. It points
     * to the detailed profile in UserSubBean.
     */
    private UserSubBean userInfo;

    private TaoBaoAuthoredInfoBean TaoBaoAuthoredInfo;
    private MemberVipInfoBean MemberVipInfo;
    /**
     * Another int flag that defaults to 0, like BrandApplySwitch below it.
     */
    private int IsFirstOrder;

    private int BrandApplySwitch;

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getTargetAlias() {
        return TargetAlias;
    }

    public void setTargetAlias(String targetAlias) {
        TargetAlias = targetAlias;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public int getUserGroup() {
        return UserGroup;
    }

    public void setUserGroup(int userGroup) {
        UserGroup = userGroup;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getIsPayPassword() {
        return IsPayPassword;
    }

    public void setIsPayPassword(int isPayPassword) {
        IsPayPassword = isPayPassword;
    }

    public UserSubBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserSubBean userInfo) {
        this.userInfo = userInfo;
    }

    public TaoBaoAuthoredInfoBean getTaoBaoAuthoredInfo() {
        return TaoBaoAuthoredInfo;
    }

    public void setTaoBaoAuthoredInfo(TaoBaoAuthoredInfoBean taoBaoAuthoredInfo) {
        TaoBaoAuthoredInfo = taoBaoAuthoredInfo;
    }

    public MemberVipInfoBean getMemberVipInfo() {
        return MemberVipInfo;
    }

    public void setMemberVipInfo(MemberVipInfoBean memberVipInfo) {
        MemberVipInfo = memberVipInfo;
    }

    public int getIsFirstOrder() {
        return IsFirstOrder;
    }

    public void setIsFirstOrder(int isFirstOrder) {
        IsFirstOrder = isFirstOrder;
    }

    public int getBrandApplySwitch() {
        return BrandApplySwitch;
    }

    public void setBrandApplySwitch(int brandApplySwitch) {
        BrandApplySwitch = brandApplySwitch;
    }
}
