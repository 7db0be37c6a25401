/*
 * Read-only draw result holding a message type and a prize bean; with getters only, they start as
 * 0 and null.
 */
package com.valberen.jywanju.beans;

/**
 * 首单抽奖结果（messageType 1=中奖，0=活动未开启，4=无抽奖资格）
 */
public class FirstOrderDrawLotteryBean {
    private int messageType;
    private LuckDrawBean prizeInfo;   //中奖奖品

    public int getMessageType() {
        return messageType;
    }

    public LuckDrawBean getPrizeInfo() {
        return prizeInfo;
    }
}
