/*
 * Holds a member's VIP standing: ids, order count, current and next levels with names, an expiry
 * date, and management records for the previous, current and next level. Every getter returns its
 * stored value except getDiffOrderNum, which clamps values below zero.
 */
package com.valberen.jywanju.beans;

/**
 * VIP会员信息
 */
public class MemberVipInfoBean {

    private String UID;
    private String UserId;
    private int OrderNum;
    /**
     * Stored exactly as set, including negative values; only its getter applies the floor of 0.
     */
    private int DiffOrderNum;
    private int Vip;
    private String VipName;
    private int NextVip;
    private String NextVipName;
    /**
     * Kept as a string, so no date parsing or format check happens here.
     */
    private String VipExpireDate;

    public VipManageInfoBean getPrevVipManageInfo() {
        return PrevVipManageInfo;
    }

    public void setPrevVipManageInfo(VipManageInfoBean prevVipManageInfo) {
        PrevVipManageInfo = prevVipManageInfo;
    }

    /**
     * The three level records are independent references that start null. Nothing here checks that
     * they match Vip or NextVip.
     */
    private VipManageInfoBean PrevVipManageInfo;
    private VipManageInfoBean CurrVipManageInfo;
    private VipManageInfoBean NextVipManageInfo;

    /**
     * Clamps at zero, so a stored -3 reads as 0 while a stored 5 reads as 5. Callers never see a
     * negative gap, even when the setter was given one.
     */
    public int getDiffOrderNum() {
        return DiffOrderNum < 0 ? 0 : DiffOrderNum;
    }

    public VipManageInfoBean getCurrVipManageInfo() {
        return CurrVipManageInfo;
    }

    public void setCurrVipManageInfo(VipManageInfoBean currVipManageInfo) {
        CurrVipManageInfo = currVipManageInfo;
    }

    public VipManageInfoBean getNextVipManageInfo() {
        return NextVipManageInfo;
    }

    public void setNextVipManageInfo(VipManageInfoBean nextVipManageInfo) {
        NextVipManageInfo = nextVipManageInfo;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public int getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(int OrderNum) {
        this.OrderNum = OrderNum;
    }

    public void setDiffOrderNum(int DiffOrderNum) {
        this.DiffOrderNum = DiffOrderNum;
    }

    public int getVip() {
        return Vip;
    }

    public void setVip(int Vip) {
        this.Vip = Vip;
    }

    public String getVipName() {
        return VipName;
    }

    public void setVipName(String VipName) {
        this.VipName = VipName;
    }

    public int getNextVip() {
        return NextVip;
    }

    public void setNextVip(int NextVip) {
        this.NextVip = NextVip;
    }

    public String getNextVipName() {
        return NextVipName;
    }

    public void setNextVipName(String NextVipName) {
        this.NextVipName = NextVipName;
    }

    public String getVipExpireDate() {
        return VipExpireDate;
    }

    public void setVipExpireDate(String VipExpireDate) {
        this.VipExpireDate = VipExpireDate;
    }

}
