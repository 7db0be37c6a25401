/*
 * Holds two lists, itemList of RankingSubBean and rankItem of RankingBean, both starting as empty
 * ArrayLists. The getters return the stored lists themselves, so changes made through them alter
 * this bean.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class GoodsRankingBean {
    private List<RankingSubBean> itemList = new ArrayList<>();

    public List<RankingSubBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<RankingSubBean> itemList) {
        this.itemList = itemList;
    }

    public List<RankingBean> getRankItem() {
        return rankItem;
    }

    public void setRankItem(List<RankingBean> rankItem) {
        this.rankItem = rankItem;
    }

    private List<RankingBean> rankItem = new ArrayList<>();
}
