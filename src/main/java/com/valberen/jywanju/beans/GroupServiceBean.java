/*
 * Groups five independent strings: four with a _qiyu suffix, two of which the field comments mark
 * as pre-sales and after-sales, plus official_kefu_tel. Each getter returns what its setter
 * stored, or null if nothing was set, so callers must check for null before using a value.
 */
package com.valberen.jywanju.beans;

public class GroupServiceBean {

    private String pre_sales_qiyu; //售前
    private String after_sales_qiyu; //售后
    /**
     * product_qiyu and comprehensive_qiyu carry no comment and are not linked to the two fields
     * above them.
     */
    private String product_qiyu;
    private String comprehensive_qiyu;
    private String official_kefu_tel;

    public String getPre_sales_qiyu() {
        return pre_sales_qiyu;
    }

    public void setPre_sales_qiyu(String pre_sales_qiyu) {
        this.pre_sales_qiyu = pre_sales_qiyu;
    }

    public String getAfter_sales_qiyu() {
        return after_sales_qiyu;
    }

    public void setAfter_sales_qiyu(String after_sales_qiyu) {
        this.after_sales_qiyu = after_sales_qiyu;
    }

    public String getProduct_qiyu() {
        return product_qiyu;
    }

    public void setProduct_qiyu(String product_qiyu) {
        this.product_qiyu = product_qiyu;
    }

    public String getComprehensive_qiyu() {
        return comprehensive_qiyu;
    }

    public void setComprehensive_qiyu(String comprehensive_qiyu) {
        this.comprehensive_qiyu = comprehensive_qiyu;
    }

    public String getOfficial_kefu_tel() {
        return official_kefu_tel;
    }

    public void setOfficial_kefu_tel(String official_kefu_tel) {
        this.official_kefu_tel = official_kefu_tel;
    }
}
