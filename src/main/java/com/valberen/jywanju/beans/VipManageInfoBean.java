/*
 * Read-only VIP level record: rank, unlock state, the order counts for upgrading and for keeping
 * the level, the service-fee discount, and seven path strings. It has getters only and is
 * Serializable, so it can be put whole into an Intent or Bundle as one extra.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

/**
 * VIP等级配置
 */
public class VipManageInfoBean implements Serializable {
    private int Rank;   //等级
    /**
     * IsUnlocked and IsServiceDiscount are ints, not booleans, so callers test them as numbers.
     */
    private int IsUnlocked;   //是否已解锁
    private int LeftNum;   //升级还需完成单数
    private int RightNum;   //保级需完成单数
    private int RemainNum;   //保级还需完成单数
    private int IsServiceDiscount;   //是否有服务费折扣
    private double ServiceDiscount;   //服务费折扣
    /**
     * None of the seven path strings has a default, so each stays null until filled.
     */
    private String VipIconPath;
    private String VipHalfCardPath;
    private String VipLockPath;
    private String VipRightsPath;
    private String VipListPath;
    private String VipIntroducePath;
    private String VipUpgradeDescPath;

    public int getRank() {
        return Rank;
    }

    public int getIsUnlocked() {
        return IsUnlocked;
    }

    public int getLeftNum() {
        return LeftNum;
    }

    public int getRightNum() {
        return RightNum;
    }

    public int getRemainNum() {
        return RemainNum;
    }

    public int getIsServiceDiscount() {
        return IsServiceDiscount;
    }

    public double getServiceDiscount() {
        return ServiceDiscount;
    }

    public String getVipIconPath() {
        return VipIconPath;
    }

    public String getVipHalfCardPath() {
        return VipHalfCardPath;
    }

    public String getVipLockPath() {
        return VipLockPath;
    }

    public String getVipRightsPath() {
        return VipRightsPath;
    }

    public String getVipListPath() {
        return VipListPath;
    }

    public String getVipIntroducePath() {
        return VipIntroducePath;
    }

    public String getVipUpgradeDescPath() {
        return VipUpgradeDescPath;
    }
}
