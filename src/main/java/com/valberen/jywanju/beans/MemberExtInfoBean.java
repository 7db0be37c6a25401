/*
 * Carries a member's extended order flags, a focus flag, three ExtendDataValueBean time records
 * and a list of order coupons. Values are stored and returned as given, with no checks.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员扩展信息 - 获取扩展信息
 */
public class MemberExtInfoBean {

    /**
     * The flags are plain ints that default to 0 when never set; this class gives no meaning to
     * particular values.
     */
    private int IsPayOrder;
    private int IsFirstOrder;
    /**
     * The three time records start null and are returned as they are, so callers need a null check
     * before reading into them.
     */
    private ExtendDataValueBean RegisterDateTimeInfo;
    private ExtendDataValueBean Begin618TimeInfo;
    private ExtendDataValueBean End618TimeInfo;
    private int IsFocus618;
    /**
     * Starts as an empty list, so a fresh bean never returns null here, though the setter may
     * store null. The getter returns the live list.
     */
    private List<CouponBean> OrderCouponList = new ArrayList<>();

    public int getIsPayOrder() {
        return IsPayOrder;
    }

    public void setIsPayOrder(int isPayOrder) {
        IsPayOrder = isPayOrder;
    }

    public int getIsFirstOrder() {
        return IsFirstOrder;
    }

    public void setIsFirstOrder(int isFirstOrder) {
        IsFirstOrder = isFirstOrder;
    }

    public ExtendDataValueBean getRegisterDateTimeInfo() {
        return RegisterDateTimeInfo;
    }

    public void setRegisterDateTimeInfo(ExtendDataValueBean registerDateTimeInfo) {
        RegisterDateTimeInfo = registerDateTimeInfo;
    }

    public ExtendDataValueBean getBegin618TimeInfo() {
        return Begin618TimeInfo;
    }

    public void setBegin618TimeInfo(ExtendDataValueBean begin618TimeInfo) {
        Begin618TimeInfo = begin618TimeInfo;
    }

    public ExtendDataValueBean getEnd618TimeInfo() {
        return End618TimeInfo;
    }

    public void setEnd618TimeInfo(ExtendDataValueBean end618TimeInfo) {
        End618TimeInfo = end618TimeInfo;
    }

    public List<CouponBean> getOrderCouponList() {
        return OrderCouponList;
    }

    public void setOrderCouponList(List<CouponBean> orderCouponList) {
        OrderCouponList = orderCouponList;
    }

    public int getIsFocus618() {
        return IsFocus618;
    }

    public void setIsFocus618(int isFocus618) {
        IsFocus618 = isFocus618;
    }

}
