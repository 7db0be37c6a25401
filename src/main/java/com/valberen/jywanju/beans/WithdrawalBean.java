package com.valberen.jywanju.beans;

/**
 * 提现结果
 */
public class WithdrawalBean {
}
