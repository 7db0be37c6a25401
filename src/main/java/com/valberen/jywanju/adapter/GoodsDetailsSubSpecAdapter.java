/*
 * Binds the size rows for one specification: a title, plus a weight in grams and a price taken
 * from the size's spec object.
 */
package com.valberen.jywanju.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ChooseSpecsSizeBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 * 商品详情 --规格 -- 子级 尺寸
 */
public class GoodsDetailsSubSpecAdapter extends BaseQuickAdapter<ChooseSpecsSizeBean, BaseViewHolder> {

    public GoodsDetailsSubSpecAdapter(List<ChooseSpecsSizeBean> data) {
        super(R.layout.item_goods_details_sub_spec, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChooseSpecsSizeBean item) {
        // Row clicks on lay_all are passed to the child click listener that the adapter's owner
        // registers.
        holder.addOnClickListener(R.id.lay_all);
        holder.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getTitle()));
        // A missing spec shows "0g" and "0.00" instead of leaving values from a recycled row; a
        // weight of 500 shows "500g".
        if (item.getSpec() != null) {
            holder.setText(R.id.tv_weight, item.getSpec().getWeight() + "g");
            holder.setText(R.id.tv_price, CommonUtil.decimal(item.getSpec().getTakePrice()));
        } else {
            holder.setText(R.id.tv_weight, "0g");
            holder.setText(R.id.tv_price, "0.00");
        }

    }
}
