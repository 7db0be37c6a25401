/*
 * Holds six int values, one for each action: view, edit and cancel for the return, and submit,
 * cancel and pay for the SmOrder. Values are stored as given and start at 0; what each value means
 * is not defined in this class.
 */
package com.valberen.jywanju.beans;

public class ReturnOperBean {
    private int ViewReturn;//查看
    private int EditReturn;//编辑
    /**
     * CancelReturn and CancelSmOrder carry the same trailing note but are separate fields, one for
     * the return and one for the SmOrder.
     */
    private int CancelReturn;//取消
    private int SubmitSmOrder;//提交
    private int CancelSmOrder;//取消
    private int PaySmOrder;//支付

    public int getViewReturn() {
        return ViewReturn;
    }

    public void setViewReturn(int viewReturn) {
        ViewReturn = viewReturn;
    }

    public int getEditReturn() {
        return EditReturn;
    }

    public void setEditReturn(int editReturn) {
        EditReturn = editReturn;
    }

    public int getCancelReturn() {
        return CancelReturn;
    }

    public void setCancelReturn(int cancelReturn) {
        CancelReturn = cancelReturn;
    }

    public int getSubmitSmOrder() {
        return SubmitSmOrder;
    }

    public void setSubmitSmOrder(int submitSmOrder) {
        SubmitSmOrder = submitSmOrder;
    }

    public int getCancelSmOrder() {
        return CancelSmOrder;
    }

    public void setCancelSmOrder(int cancelSmOrder) {
        CancelSmOrder = cancelSmOrder;
    }

    public int getPaySmOrder() {
        return PaySmOrder;
    }

    public void setPaySmOrder(int paySmOrder) {
        PaySmOrder = paySmOrder;
    }
}
