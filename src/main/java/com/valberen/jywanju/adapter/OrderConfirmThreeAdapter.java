/*
 * Binds each shopping-cart entry in an order confirmation list to a row showing its specification,
 * unit price and quantity. For presale goods, the row also shows an expected arrival date.
 */
package com.valberen.jywanju.adapter;

import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ShoppingCartBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;

import java.util.List;

public class OrderConfirmThreeAdapter extends BaseQuickAdapter<ShoppingCartBean, BaseViewHolder> {

    private int mOnePosition = 0;
    private int mTwoPosition = 0;

    public OrderConfirmThreeAdapter(@Nullable List<ShoppingCartBean> data, int onePosition, int twoPosition) {
        super(R.layout.item_order_confirm_three, data);
        mOnePosition = onePosition;
        mTwoPosition = twoPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean item) {
        // Commas in the specification become slashes after the label, so "red,XL" is shown as
        // 规格：red/XL.
        helper.setText(R.id.tv_title, "规格：" + CommonUtil.stringEmpty(item.getSpecification()).replaceAll(",", "/"));

        helper.setText(R.id.tv_amount, "¥" + CommonUtil.decimal(item.getTakePrice()));
        // A quantity of 3 is shown as x3件.
        helper.setText(R.id.tv_sum, "x" + item.getSum() + "件");

        // Hidden first because rows are recycled. The hint shows only when goods and presell info
        // both exist and isPresell is 1. The presell date is formatted as yyyy-MM-dd by
        // XDateUtils, and Html.fromHtml renders it in red.
        helper.getView(R.id.tv_hint).setVisibility(View.GONE);
        if (item.getGoods() != null && item.getGoods().getProductPresell() != null && item.getGoods().getProductPresell().getIsPresell() == 1) {
            helper.setText(R.id.tv_hint, Html.fromHtml("预计<font color='#FF414D'>" + XDateUtils.timeStamp(item.getGoods().getProductPresell().getPresellDate(), "yyyy-MM-dd") + "</font>到货"));
            helper.getView(R.id.tv_hint).setVisibility(View.VISIBLE);
        }
    }
}
