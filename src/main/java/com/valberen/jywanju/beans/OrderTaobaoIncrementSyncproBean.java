/*
 * Holds the time window, total and paging figures of an incremental order fetch as plain fields
 * with accessors.
 */
package com.valberen.jywanju.beans;

///<summary>
//开始获取增量订单
//</summary>
public class OrderTaobaoIncrementSyncproBean {
    /**
     * BeginTime and EndTime are kept as strings, so neither their format nor their order is
     * enforced here.
     */
    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    /**
     * PageCount is stored as given rather than derived from TotalCount and PageSize. A caller
     * changing one of the three must keep the others consistent itself. All three default to 0.
     */
    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    /// <summary>
    /// 获取订单的开始时间
    /// </summary>
    private String BeginTime;
    /// <summary>
    /// 获取订单的结束时间
    /// </summary>
    private String EndTime;
    /// <summary>
    /// 总共获取的订单数量
    /// </summary>
    private int TotalCount;
    /// <summary>
    /// 分页数
    /// </summary>
    private int PageCount;
    /// <summary>
    /// 每页条数
    /// </summary>
    private int PageSize;
}
