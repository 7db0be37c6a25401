/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.valberen.jywanju.beans;

public class GoodsDetailTaoBaoSimilarProductListBean {
}
