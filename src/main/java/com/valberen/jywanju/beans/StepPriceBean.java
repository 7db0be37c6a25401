package com.valberen.jywanju.beans;

/**
 * 阶梯价
 */
public class StepPriceBean {
}
