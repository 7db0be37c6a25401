/*
 * Carries one refund record: an amount, an order code, a cause, an apply date and an int status,
 * each stored as given with no checks.
 */
package com.valberen.jywanju.beans;

public class RefundInfoBean {
    private double RefundMoney;
    private String OrderCode;
    private String Cause;
    private String ApplyDate;
    /**
     * Starts at 0 until set; the meaning of each status value is not defined in this class.
     */
    private int Status;

    public double getRefundMoney() {
        return RefundMoney;
    }

    /**
     * The parameter names differ from the capitalized fields only in case, so plain assignment
     * reaches the field without needing this.
     */
    public void setRefundMoney(double refundMoney) {
        RefundMoney = refundMoney;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public String getCause() {
        return Cause;
    }

    public void setCause(String cause) {
        Cause = cause;
    }

    public String getApplyDate() {
        return ApplyDate;
    }

    public void setApplyDate(String applyDate) {
        ApplyDate = applyDate;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
