/*
 * Holds only a collection count as an int, which starts at 0 until set.
 */
package com.valberen.jywanju.beans;

public class CollectionInfoBean {
    private int CollectionCount;

    public int getCollectionCount() {
        return CollectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        CollectionCount = collectionCount;
    }
}
