/*
 * Holds the four int counters reported by an incremental refresh, each read and written through
 * its own getter and setter.
 */
package com.valberen.jywanju.beans;

///<summary>
//拼多多增量刷新
//</summary>
public class OrderPinDuoDuoIncrementSyncproBean {
    /**
     * The counters are independent and each starts at 0. Nothing here adds them up or checks that
     * the success, fail and ignore counts match the total. They are int, while
     * OrderTaobaoSyncproBean uses long, so values above Integer.MAX_VALUE do not fit.
     */
    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public int getSuccessCount() {
        return SuccessCount;
    }

    public void setSuccessCount(int successCount) {
        SuccessCount = successCount;
    }

    public int getFailCount() {
        return FailCount;
    }

    public void setFailCount(int failCount) {
        FailCount = failCount;
    }

    public int getIgnoreCount() {
        return IgnoreCount;
    }

    public void setIgnoreCount(int ignoreCount) {
        IgnoreCount = ignoreCount;
    }

    /// <summary>
    /// 返回总共拉取的条目数
    /// </summary>
    private int TotalCount;
    /// <summary>
    /// 返回成功拉取并入库条目数
    /// </summary>
    private int SuccessCount;
    /// <summary>
    /// 返回拉取并处理失败条目数
    /// </summary>
    private int FailCount;
    /// <summary>
    /// 返回忽略处理的条目数(因请求参数以及授权等关系忽略的无效执行)
    /// </summary>
    private int IgnoreCount;
}
