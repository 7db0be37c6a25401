/*
 * Pairs a list of VIP entries with a single member VIP object.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class VipInfoBean {
    /**
     * Starts as an empty list. The setter swaps in the caller's list reference, which may be null.
     */
    private List<VipManageInfoBean> VipInfoList = new ArrayList<VipManageInfoBean>();
    private MemberVipInfoBean MemberVipInfo;

    public MemberVipInfoBean getMemberVipInfo() {
        return MemberVipInfo;
    }

    public void setMemberVipInfo(MemberVipInfoBean memberVipInfo) {
        MemberVipInfo = memberVipInfo;
    }

    public List<VipManageInfoBean> getVipInfoList() {
        return VipInfoList;
    }

    public void setVipInfoList(List<VipManageInfoBean> vipInfoList) {
        VipInfoList = vipInfoList;
    }
}
