/*
 * Records where a selection sits in a category list: the level, the position at the first and
 * second level, and a shop id and category id that are set only through setters.
 */
package com.valberen.jywanju.beans;

public class ClassifyMsgBean {
    private int level;//位于第几级
    private int onePosition=0;//一级第几个
    private int twoPosition=0;//二级第几个
    private int TheShopId=0;//选择第几个店铺
    private int Cid = 0;


    /**
     * Constructors fill the level and positions from left to right, and any position not passed
     * stays 0, which cannot be told apart from an explicit 0; for example, new ClassifyMsgBean(2,
     * 3) leaves twoPosition at 0.
     */
    public ClassifyMsgBean() {
    }

    public ClassifyMsgBean(int level) {
        this.level = level;
    }

    public ClassifyMsgBean(int level, int onePosition) {
        this.level = level;
        this.onePosition = onePosition;
    }

    public ClassifyMsgBean(int level, int onePosition, int twoPosition) {
        this.level = level;
        this.onePosition = onePosition;
        this.twoPosition = twoPosition;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getOnePosition() {
        return onePosition;
    }

    public void setOnePosition(int onePosition) {
        this.onePosition = onePosition;
    }

    public int getTwoPosition() {
        return twoPosition;
    }

    public void setTwoPosition(int twoPosition) {
        this.twoPosition = twoPosition;
    }

    public int getTheShopId() {
        return TheShopId;
    }

    public void setTheShopId(int theShopId) {
        TheShopId = theShopId;
    }

    public int getCid() {
        return Cid;
    }

    public void setCid(int cid) {
        Cid = cid;
    }
}
