package com.valberen.jywanju.beans;

/**
 * 新人礼品领取状态
 */
public class NewUserGiftStateInfoBean {
}
