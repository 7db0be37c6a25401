/*
 * Binds cost detail rows, each with a title, an 'x' quantity and an amount. The title text drives
 * the special cases. An exact '代发费' shows a hint, and titles containing the after-sales marker are
 * shown without it and lose the quantity. For the weight marker, the row also shows kilograms
 * instead of money. The divider line is hidden on the last row.
 */
package com.valberen.jywanju.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CostDetailedBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 * 明细信息
 */
public class CostDetailedAdapter extends BaseQuickAdapter<CostDetailedBean, BaseViewHolder> {

    public CostDetailedAdapter(List<CostDetailedBean> datas) {
        super(R.layout.item_cost_detailed, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CostDetailedBean item) {

        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getTitle()));

        helper.setText(R.id.tv_sum, "x" + item.getSum());

        // State 0 always shows a plain '¥'. Any other state adds a minus only for a positive
        // amount: state 1 with 12.5 shows '-¥' followed by the formatted 12.5, while 0 or below
        // keeps '¥'.
        if (item.getState() == 0) {
            helper.setText(R.id.tv_amount, "¥" + CommonUtil.decimal(item.getAmount()));
        } else {
            if (item.getAmount() > 0.0) {
                helper.setText(R.id.tv_amount, "-¥" + CommonUtil.decimal(item.getAmount()));
            } else {
                helper.setText(R.id.tv_amount, "¥" + CommonUtil.decimal(item.getAmount()));
            }
        }

        if (TextUtils.equals(item.getTitle(), "代发费")) {
            helper.getView(R.id.tv_hint).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_hint).setVisibility(View.GONE);
        }

        // Titles carrying this marker have it stripped for display and hide the quantity;
        // a null title is treated as carrying no marker.
        if (item.getTitle() != null && item.getTitle().contains("售后费用明细")) {
            helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getTitle().replaceAll("售后费用明细", "")));
            if (item.getTitle().contains("售后费用明细商品重量")) {
                // This overrides the amount set above; for example, the title '售后费用明细商品重量' is
                // shown as '商品重量' with the amount followed by 'kg'.
                helper.setText(R.id.tv_amount, CommonUtil.decimalWipe(item.getAmount()) + "kg");
            }
            // setVisible(false) leaves the quantity invisible but still taking its space.
            helper.setVisible(R.id.tv_sum, false);
        } else {
            helper.setVisible(R.id.tv_sum, true);
        }

        // 最后一项不显示分割线
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
