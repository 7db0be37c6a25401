/*
 * Groups one mall's info record with its list of floors. Both fields stay null until set, so
 * callers must null-check the floor list before iterating.
 */
package com.valberen.jywanju.beans;

import java.util.List;

/**
 * 商圈：底部底店的楼层数
 */
public class MallBean {

    private MallInfoBean MallInfo;
    private List<MallFloorBean> MallFloorList;

    public MallInfoBean getMallInfo() {
        return MallInfo;
    }

    public void setMallInfo(MallInfoBean mallInfo) {
        MallInfo = mallInfo;
    }

    public List<MallFloorBean> getMallFloorList() {
        return MallFloorList;
    }

    public void setMallFloorList(List<MallFloorBean> mallFloorList) {
        MallFloorList = mallFloorList;
    }


}
