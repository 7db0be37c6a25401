/*
 * Displays the read-only SKU rows nested inside an inoperable goods card: quantity, price and a
 * specification title, with no click handling.
 */
package com.valberen.jywanju.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ShoppingCartBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class ServiceOrderInoperableGoodsTwoAdapter extends BaseQuickAdapter<ShoppingCartBean, BaseViewHolder> {

    /**
     * Parent card position from the constructor; convert does not read it.
     */
    private int mOnePosition = 0;

    public ServiceOrderInoperableGoodsTwoAdapter(List data, int position) {
        super(R.layout.item_service_order_inoperable_goods_two, data);
        mOnePosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean item) {
        // Built from the current sum, e.g. sum 2 gives "x2" followed by the unit character.
        helper.setText(R.id.tv_num, "x" + item.getSum() + "件");
        helper.setText(R.id.tv_amount, CommonUtil.decimal(item.getTakePrice()));

        // A title is set only when the specification has at least two comma parts; other rows
        // get an empty title.
        if (!TextUtils.isEmpty(item.getSpecification()) && item.getSpecification().split(",").length > 1) {
            helper.setText(R.id.tv_title, "规格：" + item.getSpecification().split(",")[0] + "/" + item.getSpecification().split(",")[1]);
        } else {
            helper.setText(R.id.tv_title, "");
        }
    }
}
