/*
 * Binds each ShoppingCartBean of an order to an item_order_info_two row, showing its
 * specification, take price and quantity, plus labels for the taken-down, out-of-stock, check-back
 * and picked states. Each state is an int where 0 hides its label and any other value shows it, so
 * every label's visibility is set on each bind and a recycled row never keeps the previous item's
 * state. The tv_hint line serves two cases: business-date information when the item is in stock,
 * and arrival date and cause when it is out of stock.
 */
package com.valberen.jywanju.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ShoppingCartBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class OrderInfoTwoAdapter extends BaseQuickAdapter<ShoppingCartBean, BaseViewHolder> {
    private boolean isGiftGoods = false;//是否为赠品

    public OrderInfoTwoAdapter(List data,boolean isGiftGoods) {
        super(R.layout.item_order_info_two, data);
        this.isGiftGoods = isGiftGoods;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean item) {
        // The specification text goes through CommonUtil.stringEmpty before it is joined to the
        // "规格：" prefix.
        helper.setText(R.id.tv_title, "规格："+CommonUtil.stringEmpty(item.getSpecification()));
        helper.setText(R.id.tv_amount, CommonUtil.decimal(item.getTakePrice()));
        // The quantity is shown with an x prefix and a 件 suffix, so a sum of 2 gives "x2件".
        helper.setText(R.id.tv_sum, "x" + item.getSum() + "件");
        if(item.getIsDown() == 0){
            helper.getView(R.id.tv_undercarriage).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_undercarriage).setVisibility(View.VISIBLE);
        }

        // Both branches hide tv_hint first, so a hint from a recycled row is cleared. It is shown
        // again only when the date string that branch needs is non-empty.
        if(item.getIsStockOut() == 0){
            helper.getView(R.id.tv_shortage).setVisibility(View.GONE);
            helper.getView(R.id.tv_hint).setVisibility(View.GONE);
            // Every link in the goods and business-info chain is null-checked before use. Without
            // a business date the hint stays hidden, even when a status or cause is present.
            if(item.getGoods() != null
                    && item.getGoods().getProductBusinessInfo() != null
                    &&!TextUtils.isEmpty(item.getGoods().getProductBusinessInfo().getBusinessDate())){
                helper.setText(R.id.tv_hint, CommonUtil.getGoodsSkuHintTextChange(item.getGoods().getProductBusinessInfo().getBusinessStatus(), item.getGoods().getProductBusinessInfo().getBusinessDate(),item.getGoods().getProductBusinessInfo().getBusinessCause()));
                helper.getView(R.id.tv_hint).setVisibility(View.VISIBLE);
            }
        }else{
            helper.getView(R.id.tv_shortage).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_hint).setVisibility(View.GONE);
            // Whether the hint shows depends only on the arrival date, so an out cause without an
            // arrival date is not displayed.
            if(item.getGoods() != null && !TextUtils.isEmpty(item.getGoods().getArrivalDate())){
                helper.getView(R.id.tv_hint).setVisibility(View.VISIBLE);
                // With a cause the text reads "预计<date>到货，原因：<cause>", and without one the cause
                // part is dropped. The date sits in a font tag that Html.fromHtml renders in
                // color.
                if(!TextUtils.isEmpty(item.getGoods().getOutCause())){
                    helper.setText(R.id.tv_hint, Html.fromHtml("预计<font color='#FF414D'>"+ CommonUtil.stringEmpty(item.getGoods().getArrivalDate())+"</font>到货，原因："+ CommonUtil.stringEmpty(item.getGoods().getOutCause())));
                }else{
                    helper.setText(R.id.tv_hint, Html.fromHtml("预计<font color='#FF414D'>"+ CommonUtil.stringEmpty(item.getGoods().getArrivalDate())+"</font>到货"));
                }

            }
        }

        if(item.getIsCheckBack() == 0){
            helper.getView(R.id.tv_check).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_check).setVisibility(View.VISIBLE);
        }
        if(item.getIsPicked() == 0){
            helper.getView(R.id.tv_pei).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_pei).setVisibility(View.VISIBLE);
            // A picked count of 3 gives "已配3件".
            helper.setText(R.id.tv_pei, "已配"+item.getPickedCount()+"件");
        }
    }
}
