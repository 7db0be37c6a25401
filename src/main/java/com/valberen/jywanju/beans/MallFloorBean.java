/*
 * Describes one floor by id, owning mall id and display name. The int fields read as 0 when never
 * set, and callers cannot tell that apart from a real 0.
 */
package com.valberen.jywanju.beans;

/**
 * 商圈：底部底店的楼层数
 */
public class MallFloorBean {

    private int FloorId;
    private int MallID;
    private String FloorName;

    public int getFloorId() {
        return FloorId;
    }

    public void setFloorId(int FloorId) {
        this.FloorId = FloorId;
    }

    public int getMallID() {
        return MallID;
    }

    public void setMallID(int MallID) {
        this.MallID = MallID;
    }

    public String getFloorName() {
        return FloorName;
    }

    public void setFloorName(String FloorName) {
        this.FloorName = FloorName;
    }
}
