/*
 * Carries a message type plus optional shop, search-key and date filters. An instance is built
 * through one of three constructors and then read or changed through its accessors.
 */
package com.valberen.jywanju.beans;

public class OrderMsgEvent {
    //消息类型
    private int type;

    public OrderMsgEvent() {
    }
    /**
     * Only type is set here, so the filters keep their declared defaults of "" and 0.
     */
    public OrderMsgEvent(int type) {
        this.type = type;
    }
    /**
     * Field initializers run before this body, so the arguments replace the "" and 0 defaults.
     * Passing null stores null rather than keeping "".
     */
    public OrderMsgEvent(int type, int TheShopId, String SearchKey, String BeginDate, String EndDate) {
        this.type = type;
        this.TheShopId=TheShopId;
        this.SearchKey=SearchKey;
        this.BeginDate=BeginDate;
        this.EndDate=EndDate;
    }

    public int getType() {

        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public int getTheShopId() {
        return TheShopId;
    }

    public void setTheShopId(int theShopId) {
        TheShopId = theShopId;
    }

    private String BeginDate="";
    private String EndDate="";
    private String SearchKey ="";
    private  int TheShopId=0;

}
