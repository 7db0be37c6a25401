/*
 * One ranking entry: two int ids, a name, an image string, a product id, and an isSelect flag that
 * starts false.
 */
package com.valberen.jywanju.beans;

public class RankingSubBean {
    /**
     * topCid has the same name as the field on RankingBean, but nothing here keeps the two equal;
     * a caller must set both.
     */
    private int topCid;//主键 --顶级父类
    private int cid;//主键 -- 二级分类
    private String name;
    private String img;
    private int proId;
    private boolean isSelect=false;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getProId() {
        return proId;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }

    public int getTopCid() {
        return topCid;
    }

    public void setTopCid(int topCid) {
        this.topCid = topCid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
