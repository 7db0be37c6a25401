/*
 * One ranking group: a type, a name, a top parent id, and a list of RankingSubBean items that
 * starts empty.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class RankingBean {

    /**
     * No code here checks that rankType is 1 or 2; any int that is set is returned as is.
     */
    private int rankType=1;//1是显示rankName 2显示三级分类的二级list,如果是2的话 这里的rankName就是二级分类的名字
    private String rankName;//排行榜名称
    private int topCid;//顶级 父级 id
    private List<RankingSubBean> item=new ArrayList<>();

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public int getTopCid() {
        return topCid;
    }

    public void setTopCid(int topCid) {
        this.topCid = topCid;
    }

    public List<RankingSubBean> getItem() {
        return item;
    }

    public void setItem(List<RankingSubBean> item) {
        this.item = item;
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }
}
