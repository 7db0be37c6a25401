package com.valberen.jywanju.beans;

/**
 * 用户充值
 */
public class BalanceInfoBean {
    /**
     * The values are inverted from the usual meaning: 0 means yes and 1 means no.
     */
    private  int IsPayPassword ;//参数字段 ：IsPayPassword : Int :是否存在支付密码 ,是否需要设置新密码，取值 : 0 是 ，1 否
    /**
     * Money is held as double and is subject to binary rounding.
     */
    private  double RemainMoney ;  //参数字段 ：RemainMoney  : Decmial :用户当前余额
    private  double TotalFactPrice ;//参数字段 ：TotalFactPrice : Decmial :结算的总金额 TotalFactPrice
    /**
     * Holds one id for a single order, or comma-separated ids for a merged payment, for example
     * "12,15" after a split on ',' gives two ids.
     */
    private  String OrderIds ;//参数字段 ： OrderIds : String: 主订单分支Id 。 如果是单个订单结算，则是整数值，如果是多个订单合并结算，则是主订单用逗号分开的字符

    public String getOrderIds() {
        return OrderIds;
    }

    public void setOrderIds(String orderIds) {
        OrderIds = orderIds;
    }

    public double getTotalFactPrice() {
        return TotalFactPrice;
    }

    public void setTotalFactPrice(double totalFactPrice) {
        TotalFactPrice = totalFactPrice;
    }

    public int getIsPayPassword() {
        return IsPayPassword;
    }

    public void setIsPayPassword(int isPayPassword) {
        IsPayPassword = isPayPassword;
    }

    public double getRemainMoney() {
        return RemainMoney;
    }

    public void setRemainMoney(double remainMoney) {
        RemainMoney = remainMoney;
    }

}
