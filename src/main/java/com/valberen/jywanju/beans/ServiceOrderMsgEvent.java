/*
 * Carries an int level and up to two int positions; any position not passed to a constructor stays
 * 0.
 */
package com.valberen.jywanju.beans;

public class ServiceOrderMsgEvent {
    private int level;
    private int onePosition = 0;
    private int twoPosition = 0;

    public ServiceOrderMsgEvent(int level) {
        this.level = level;
    }

    /**
     * For example, new ServiceOrderMsgEvent(2, 3) gives level 2, onePosition 3 and twoPosition 0,
     * so a default 0 looks the same as an explicit position 0.
     */
    public ServiceOrderMsgEvent(int level, int onePosition) {
        this.level = level;
        this.onePosition = onePosition;
    }

    public ServiceOrderMsgEvent(int level, int onePosition, int twoPosition) {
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
}
