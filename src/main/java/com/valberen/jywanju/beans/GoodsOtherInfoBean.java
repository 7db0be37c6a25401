/*
 * Bundles extra data for one ProId: a RankValue with Cid and TopCid, three rank text strings, an
 * NKDRankInfoBean, and a list of FirstOrderLotteryBean entries held as BulletScreenList. All of it
 * is exposed through direct getters and setters.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance also writes NKDRankInfo and every element of BulletScreenList.
 * Those types must therefore be serializable as well, or writeObject throws
 * NotSerializableException.
 */
public class GoodsOtherInfoBean implements Serializable {
    private int ProId;
    private int RankValue;
    private int Cid;
    private int TopCid;
    private String RankTitle;
    private String RankListTitle;
    private String RankInfo;

    private NKDRankInfoBean NKDRankInfo;

    public NKDRankInfoBean getNKDRankInfo() {
        return NKDRankInfo;
    }

    public void setNKDRankInfo(NKDRankInfoBean NKDRankInfo) {
        this.NKDRankInfo = NKDRankInfo;
    }

    /**
     * Starts as an empty ArrayList, so the getter is non-null until setBulletScreenList stores
     * null. The getter returns this same list, so a caller that adds to it changes the bean.
     */
    private List<FirstOrderLotteryBean> BulletScreenList = new ArrayList<>();

    public int getProId() {
        return ProId;
    }

    public void setProId(int proId) {
        ProId = proId;
    }

    public int getRankValue() {
        return RankValue;
    }

    public void setRankValue(int rankValue) {
        RankValue = rankValue;
    }

    public int getCid() {
        return Cid;
    }

    public void setCid(int cid) {
        Cid = cid;
    }

    public int getTopCid() {
        return TopCid;
    }

    public void setTopCid(int topCid) {
        TopCid = topCid;
    }

    public String getRankTitle() {
        return RankTitle;
    }

    public void setRankTitle(String rankTitle) {
        RankTitle = rankTitle;
    }

    public String getRankListTitle() {
        return RankListTitle;
    }

    public void setRankListTitle(String rankListTitle) {
        RankListTitle = rankListTitle;
    }

    public String getRankInfo() {
        return RankInfo;
    }

    public void setRankInfo(String rankInfo) {
        RankInfo = rankInfo;
    }

    public List<FirstOrderLotteryBean> getBulletScreenList() {
        return BulletScreenList;
    }

    public void setBulletScreenList(List<FirstOrderLotteryBean> bulletScreenList) {
        BulletScreenList = bulletScreenList;
    }
}
