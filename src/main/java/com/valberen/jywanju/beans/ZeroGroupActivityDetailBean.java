package com.valberen.jywanju.beans;

/**
 * 0元拼团活动详情
 */
public class ZeroGroupActivityDetailBean {
}
