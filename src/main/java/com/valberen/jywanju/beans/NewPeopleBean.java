/*
 * Backs a newcomer page: a state, a total price, an expiry countdown and end date, a first-order
 * timer, a special coupon group, a common coupon list, several goods lists, and menu groups that
 * each carry their own goods. Nested static classes model the special coupon group, the menu
 * groups and the coupons. Every list field starts empty, so reads are non-null on a fresh bean,
 * but setters accept null and getters return the live lists. Nothing is computed here; each value
 * is only what was set.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * 新人专享界面bean
 */
public class NewPeopleBean {

    /**
     * An int that defaults to 0; this class attaches no meaning to particular values.
     */
    private int state;
    /**
     * A double total, stored as given; it is not summed from the lists here.
     */
    private double allPrice;
    /**
     * A long that defaults to 0. This class does not fix its unit, and nothing here counts it down
     * or keeps it in step with endDate.
     */
    private long timeToExpired;
    private String endDate;
    /**
     * Starts null, unlike the lists, so readers need a null check.
     */
    private ActivityTimerInfoBean FirstOrderAreaTimerInfo;
    /**
     * Also starts null. Its own timeToExpired and endDate are separate from the outer pair, so the
     * two pairs can differ.
     */
    private SpecialCouponMapBean specialCouponMap;
    private List<CouponListBean> commonCouponList = new ArrayList<>();
    private List<NewPeopleGoodsBean> newcomerExclusiveList = new ArrayList<>();
    private List<NewPeopleGoodsBean> newDailyList = new ArrayList<>();
    /**
     * ycList and whList are independent lists of the same goods type. Nothing here merges or
     * deduplicates them with the other goods lists.
     */
    private List<NewPeopleGoodsBean> ycList = new ArrayList<>();
    private List<NewPeopleGoodsBean> whList = new ArrayList<>();
    private List<MenuGroupListBean> menuGroupList = new ArrayList<>();

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(double allPrice) {
        this.allPrice = allPrice;
    }

    public long getTimeToExpired() {
        return timeToExpired;
    }

    public void setTimeToExpired(long timeToExpired) {
        this.timeToExpired = timeToExpired;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public SpecialCouponMapBean getSpecialCouponMap() {
        return specialCouponMap;
    }

    public void setSpecialCouponMap(SpecialCouponMapBean specialCouponMap) {
        this.specialCouponMap = specialCouponMap;
    }

    public List<CouponListBean> getCommonCouponList() {
        return commonCouponList;
    }

    public void setCommonCouponList(List<CouponListBean> commonCouponList) {
        this.commonCouponList = commonCouponList;
    }

    public List<NewPeopleGoodsBean> getNewcomerExclusiveList() {
        return newcomerExclusiveList;
    }

    public void setNewcomerExclusiveList(List<NewPeopleGoodsBean> newcomerExclusiveList) {
        this.newcomerExclusiveList = newcomerExclusiveList;
    }

    public List<NewPeopleGoodsBean> getNewDailyList() {
        return newDailyList;
    }

    public void setNewDailyList(List<NewPeopleGoodsBean> newDailyList) {
        this.newDailyList = newDailyList;
    }

    public List<NewPeopleGoodsBean> getYcList() {
        return ycList;
    }

    public void setYcList(List<NewPeopleGoodsBean> ycList) {
        this.ycList = ycList;
    }

    public List<NewPeopleGoodsBean> getWhList() {
        return whList;
    }

    public void setWhList(List<NewPeopleGoodsBean> whList) {
        this.whList = whList;
    }

    public List<MenuGroupListBean> getMenuGroupList() {
        return menuGroupList;
    }

    public void setMenuGroupList(List<MenuGroupListBean> menuGroupList) {
        this.menuGroupList = menuGroupList;
    }

    public ActivityTimerInfoBean getFirstOrderAreaTimerInfo() {
        return FirstOrderAreaTimerInfo;
    }

    public void setFirstOrderAreaTimerInfo(ActivityTimerInfoBean firstOrderAreaTimerInfo) {
        FirstOrderAreaTimerInfo = firstOrderAreaTimerInfo;
    }

    public static class SpecialCouponMapBean {

        private String endDate;
        private long timeToExpired;
        private List<CouponListBean> couponList = new ArrayList<>();

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public long getTimeToExpired() {
            return timeToExpired;
        }

        public void setTimeToExpired(long timeToExpired) {
            this.timeToExpired = timeToExpired;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<CouponListBean> couponList) {
            this.couponList = couponList;
        }
    }


    /**
     * A named group of goods. isSelect starts false and changes only through setSelect, so keeping
     * just one group selected across the list is the caller's job.
     */
    public static class MenuGroupListBean {

        private String name;
        private boolean isSelect = false;
        private List<NewPeopleGoodsBean> prods = new ArrayList<>();

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<NewPeopleGoodsBean> getProds() {
            return prods;
        }

        public void setProds(List<NewPeopleGoodsBean> prods) {
            this.prods = prods;
        }
    }

    /**
     * One coupon's price, limit price and status code, all stored as given. Nothing here compares
     * couponPrice with limitPrice.
     */
    public static class CouponListBean {

        private double couponPrice;
        private double limitPrice;
        private int status;

        public double getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(double couponPrice) {
            this.couponPrice = couponPrice;
        }

        public double getLimitPrice() {
            return limitPrice;
        }

        public void setLimitPrice(double limitPrice) {
            this.limitPrice = limitPrice;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
