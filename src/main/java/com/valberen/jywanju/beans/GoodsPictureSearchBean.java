/*
 * Holds two GoodsBean lists, SameList and SimilarList, each starting empty so the getters stay
 * non-null until a setter stores null. Nothing here removes an item that appears in both lists.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class GoodsPictureSearchBean {
    private List<GoodsBean> SameList = new ArrayList<>();
    private List<GoodsBean> SimilarList = new ArrayList<>();

    public List<GoodsBean> getSameList() {
        return SameList;
    }

    public void setSameList(List<GoodsBean> sameList) {
        SameList = sameList;
    }

    public List<GoodsBean> getSimilarList() {
        return SimilarList;
    }

    public void setSimilarList(List<GoodsBean> similarList) {
        SimilarList = similarList;
    }
}
