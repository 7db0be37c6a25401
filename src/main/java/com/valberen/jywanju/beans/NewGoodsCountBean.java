/*
 * Holds a single count of newly listed goods, which is 0 until set.
 */
package com.valberen.jywanju.beans;

public class NewGoodsCountBean {

    private int NewUpCount;

    public int getNewUpCount() {
        return NewUpCount;
    }

    public void setNewUpCount(int newUpCount) {
        NewUpCount = newUpCount;
    }

}
