/*
 * Holds the seven long counters of a refresh run, each reached through a plain getter and setter
 * with no arithmetic between them.
 */
package com.valberen.jywanju.beans;

///<summary>
//淘宝刷新
//</summary>
public class OrderTaobaoSyncproBean {
    /**
     * These counters are long, unlike the int counts in OrderPinDuoDuoIncrementSyncproBean, and
     * each starts at 0.
     */
    public long getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(long totalCount) {
        TotalCount = totalCount;
    }

    public long getSuccessCount() {
        return SuccessCount;
    }

    public void setSuccessCount(long successCount) {
        SuccessCount = successCount;
    }

    /**
     * SuccCount is a separate field from SuccessCount, and setting one leaves the other unchanged.
     * Callers must read whichever one was filled.
     */
    public long getSuccCount() {
        return SuccCount;
    }

    public void setSuccCount(long succCount) {
        SuccCount = succCount;
    }

    public long getWarnCount() {
        return WarnCount;
    }

    public void setWarnCount(long warnCount) {
        WarnCount = warnCount;
    }

    public long getFailCount() {
        return FailCount;
    }

    public void setFailCount(long failCount) {
        FailCount = failCount;
    }

    public long getIgnoreCount() {
        return IgnoreCount;
    }

    public void setIgnoreCount(long ignoreCount) {
        IgnoreCount = ignoreCount;
    }

    /**
     * SendCount is set independently of the pulled counts, and nothing here ties it to TotalCount
     * or SuccessCount.
     */
    public long getSendCount() {
        return SendCount;
    }

    public void setSendCount(long sendCount) {
        SendCount = sendCount;
    }

    /// <summary>
    /// 返回总共拉取的条目数
    /// </summary>
    private long TotalCount;
    /// <summary>
    /// 返回成功拉取并入库条目数
    /// </summary>
    private long SuccessCount;
    /// <summary>
    /// 返回成功拉取并入库条目数
    /// </summary>
    private long SuccCount;
    /// <summary>
    /// 返回警告处理的条目数
    /// </summary>
    private long WarnCount;
    /// <summary>
    /// 返回拉取并处理失败条目数
    /// </summary>
    private long FailCount;
    /// <summary>
    /// 返回忽略处理的条目数
    /// </summary>
    private long IgnoreCount;
    /// <summary>
    /// 发送消息的增量条数
    /// </summary>
    private long SendCount;
}
