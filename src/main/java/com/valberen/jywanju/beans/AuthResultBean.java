package com.valberen.jywanju.beans;

import java.util.List;

/**
 * Describes the outcome of an authorisation check: two int flags, five strings and an optional
 * OnekeyAccessToken. The nested OnekeyAccessToken holds the token details and can also hold a list
 * of further OnekeyAccessToken objects, so tokens can nest one or more levels deep. Both classes
 * are plain holders with no validation. Values are kept exactly as set, ints default to 0 and
 * object fields to null.
 */
public class AuthResultBean {
    /**
     * Etp : String : 方式
     * Sid : String : 操作员id
     * State : String :授权结果 取值 : 1 已授权，0 未授权
     * AuthUrl : String :   授权地址
     * OnekeyAuthInfo : OnekeyAccessToken
     */

    private int WantToAuth, WantToOrder;
    private OnekeyAccessToken OnekeyAuthInfo;
    /**
     * State holds its 1 or 0 as a String, so it must be compared as text, for example
     * "1".equals(getState()), not as a number.
     */
    private String Etp, Sid, State, AuthUrl, View;

    public int getWantToAuth() {
        return WantToAuth;
    }

    /**
     * Setters whose parameter shares the field name rely on the this. prefix; dropping it would
     * leave the field unchanged.
     */
    public void setWantToAuth(int WantToAuth) {
        this.WantToAuth = WantToAuth;
    }

    public int getWantToOrder() {
        return WantToOrder;
    }

    public void setWantToOrder(int WantToOrder) {
        this.WantToOrder = WantToOrder;
    }

    public String getEtp() {
        return Etp;
    }

    public void setEtp(String Etp) {
        this.Etp = Etp;
    }

    public String getSid() {
        return Sid;
    }

    public void setSid(String Sid) {
        this.Sid = Sid;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getAuthUrl() {
        return AuthUrl;
    }

    public void setAuthUrl(String AuthUrl) {
        this.AuthUrl = AuthUrl;
    }

    public String getView() {
        return View;
    }

    public void setView(String View) {
        this.View = View;
    }

    public OnekeyAccessToken getOnekeyAuthInfo() {
        return OnekeyAuthInfo;
    }

    public void setOnekeyAuthInfo(OnekeyAccessToken OnekeyAuthInfo) {
        this.OnekeyAuthInfo = OnekeyAuthInfo;
    }

    /**
     * The class is static, so it can be created without an AuthResultBean instance. It appears
     * both as OnekeyAuthInfo and as the elements of its own AuthTokenList.
     */
    public static class OnekeyAccessToken {
        /**
         * etp_user_id : String:授权用户ID
         * etp_user_name : String:授权用户名称
         * etp_token : String:授权TOKEN
         * uid : long:一键代销系统内用户ID
         * fix_profit : String:毛利 [多个以英文分号分隔]
         * access_date : String:授权时间
         * customer_tel : String:客服电话
         * profit_rate : String:提点利润
         */

        private String etp;

        private String etp_token;
        private String etp_user_id;
        private String etp_user_name;
        private int etp_type;
        private String class_string;
        private String fix_profit;
        private String access_date;
        /**
         * is_warehouse is a String while is_default_upload is an int, so the two flags are
         * compared differently.
         */
        private String is_warehouse;
        private String customer_tel;
        /**
         * profit_rate and profit_set_type share one declaration and are both Strings, like
         * fix_profit; no numeric parsing happens here.
         */
        private String profit_rate, profit_set_type;
        private String template_id;
        private int is_default_upload;
        private int etp_token_isexpire;//一键代销授权 Token 是否过期[1 过期 0 没过期]
        private int etp_order_end_isexpire;//一键代销订单是否过期，指定时间内没有返回
        /**
         * uid is a long, unlike the other user id here, etp_user_id, which is a String.
         */
        private long uid;
        /**
         * Holds nested tokens of the same type. It stays null until setAuthTokenList is called, so
         * callers must check it before iterating.
         */
        private List<OnekeyAccessToken> AuthTokenList;

        /**
         * This no-argument constructor leaves every field at its default. It is needed alongside
         * the two-argument one, because declaring any constructor removes the implicit no-argument
         * one.
         */
        public OnekeyAccessToken() {
        }

        /**
         * Sets only etp and etp_user_name; every other field keeps its default, 0 or null, until
         * its setter runs.
         */
        public OnekeyAccessToken(String etp, String etp_user_name) {
            this.etp = etp;
            this.etp_user_name = etp_user_name;
        }

        public List<OnekeyAccessToken> getAuthTokenList() {
            return AuthTokenList;
        }

        public void setAuthTokenList(List<OnekeyAccessToken> authTokenList) {
            AuthTokenList = authTokenList;
        }

        public String getCustomer_tel() {
            return customer_tel;
        }

        public void setCustomer_tel(String customer_tel) {
            this.customer_tel = customer_tel;
        }

        public String getClass_string() {
            return class_string;
        }

        public void setClass_string(String class_string) {
            this.class_string = class_string;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public int getEtp_token_isexpire() {
            return etp_token_isexpire;
        }

        public void setEtp_token_isexpire(int etp_token_isexpire) {
            this.etp_token_isexpire = etp_token_isexpire;
        }

        public int getEtp_order_end_isexpire() {
            return etp_order_end_isexpire;
        }

        public void setEtp_order_end_isexpire(int etp_order_end_isexpire) {
            this.etp_order_end_isexpire = etp_order_end_isexpire;
        }

        public String getEtp() {
            return etp;
        }

        public void setEtp(String etp) {
            this.etp = etp;
        }

        public String getEtp_token() {
            return etp_token;
        }

        public void setEtp_token(String etp_token) {
            this.etp_token = etp_token;
        }

        public String getEtp_user_id() {
            return etp_user_id;
        }

        public void setEtp_user_id(String etp_user_id) {
            this.etp_user_id = etp_user_id;
        }

        public String getEtp_user_name() {
            return etp_user_name;
        }

        public void setEtp_user_name(String etp_user_name) {
            this.etp_user_name = etp_user_name;
        }

        public int getEtp_type() {
            return etp_type;
        }

        public void setEtp_type(int etp_type) {
            this.etp_type = etp_type;
        }

        public String getFix_profit() {
            return fix_profit;
        }

        public void setFix_profit(String fix_profit) {
            this.fix_profit = fix_profit;
        }

        public String getAccess_date() {
            return access_date;
        }

        public void setAccess_date(String access_date) {
            this.access_date = access_date;
        }

        public String getIs_warehouse() {
            return is_warehouse;
        }

        public void setIs_warehouse(String is_warehouse) {
            this.is_warehouse = is_warehouse;
        }

        public String getProfit_rate() {
            return profit_rate;
        }

        public void setProfit_rate(String profit_rate) {
            this.profit_rate = profit_rate;
        }

        public String getProfit_set_type() {
            return profit_set_type;
        }

        public void setProfit_set_type(String profit_set_type) {
            this.profit_set_type = profit_set_type;
        }


        public String getTemplate_id() {
            return template_id;
        }

        public void setTemplate_id(String template_id) {
            this.template_id = template_id;
        }


        public int getIs_default_upload() {
            return is_default_upload;
        }

        public void setIs_default_upload(int is_default_upload) {
            this.is_default_upload = is_default_upload;
        }


    }
}
