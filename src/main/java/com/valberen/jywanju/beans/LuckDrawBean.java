/*
 * One prize. The constructor fixes id, name and image. sort, the prize's grid position, can still
 * be changed afterward through setSort, the only setter.
 */
package com.valberen.jywanju.beans;

/**
 * 抽奖奖品
 */
public class LuckDrawBean {
    private int id;
    private String name;
    private String image;
    private int sort;   //九宫格位置

    public LuckDrawBean(int id, String name, String image, int sort) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.sort = sort;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
