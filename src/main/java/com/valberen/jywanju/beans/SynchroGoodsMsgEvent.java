/*
 * Carries a type number plus search filters for goods: shop id, code and title keys and a begin
 * and end date. String filters default to empty strings and the shop id to 0, so an event made
 * with the no-argument or type-only constructor has no null fields.
 */
package com.valberen.jywanju.beans;

public class SynchroGoodsMsgEvent {

    private int type ;
    private String BeginDate = "";
    private String EndDate = "";

    private String SearchKey_Code = "";
    private String SearchKey_Title = "";
    private int TheShopId = 0;
    public SynchroGoodsMsgEvent() {
    }


    /**
     * Only type is set; every filter keeps its empty or zero default.
     */
    public SynchroGoodsMsgEvent(int type) {
        this.type = type;
    }


    /**
     * Arguments come in a different order from the field declarations, and passing null for any
     * string replaces its empty default with null.
     */
    public SynchroGoodsMsgEvent(int type, int theShopId, String searchKey_Code, String searchKey_Title, String beginDate, String endDate) {
        this.type = type;
        TheShopId = theShopId;
        SearchKey_Code = searchKey_Code;
        SearchKey_Title = searchKey_Title;
        BeginDate = beginDate;
        EndDate = endDate;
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

    public String getSearchKey_Code() {
        return SearchKey_Code;
    }

    public void setSearchKey_Code(String searchKey_Code) {
        SearchKey_Code = searchKey_Code;
    }

    public String getSearchKey_Title() {
        return SearchKey_Title;
    }

    public void setSearchKey_Title(String searchKey_Title) {
        SearchKey_Title = searchKey_Title;
    }

    public int getTheShopId() {
        return TheShopId;
    }

    public void setTheShopId(int theShopId) {
        TheShopId = theShopId;
    }
}
