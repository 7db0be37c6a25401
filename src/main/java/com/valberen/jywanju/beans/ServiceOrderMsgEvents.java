/*
 * Carries a type and a set of filters: begin and end dates, search key, shop id and return cause.
 */
package com.valberen.jywanju.beans;

public class ServiceOrderMsgEvents {
    private int type;
    private String BeginDate;
    private String EndDate;
    private String SearchKey;
    private int TheShopId;
    private int ReturnCause;

    /**
     * Sets the strings to empty rather than null and the ints to 0, so the getters return non-null
     * strings; type stays 0.
     */
    public ServiceOrderMsgEvents(){
        BeginDate = "";
        EndDate = "";
        SearchKey = "";
        TheShopId = 0;
        ReturnCause = 0;
    }

    /**
     * Uses the same defaults as the no-argument constructor, plus the given type. The two
     * constructors repeat the assignments, so a new field must be added to both.
     */
    public ServiceOrderMsgEvents(int type){
        this.type = type;
        BeginDate = "";
        EndDate = "";
        SearchKey = "";
        TheShopId = 0;
        ReturnCause = 0;
    }

    /**
     * The parameter names match the capitalized fields, so this is required to reach them. The
     * strings are stored as given, so a null passed here stays null.
     */
    public ServiceOrderMsgEvents(int type, int TheShopId, int ReturnCause, String SearchKey, String BeginDate, String EndDate){
        this.type = type;
        this.ReturnCause = ReturnCause;
        this.TheShopId = TheShopId;
        this.SearchKey = SearchKey;
        this.BeginDate = BeginDate;
        this.EndDate = EndDate;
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

    public int getReturnCause() {
        return ReturnCause;
    }

    public void setReturnCause(int returnCause) {
        ReturnCause = returnCause;
    }
}
