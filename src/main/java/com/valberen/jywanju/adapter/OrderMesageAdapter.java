/*
 * Binds OrderMessageBean rows to item_order_message without setting any text or images. It only
 * registers lay_all and tv_to_use as child-click targets, so taps on either view go to the host's
 * item-child click listener.
 */
package com.valberen.jywanju.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.OrderMessageBean;

import java.util.List;

public class OrderMesageAdapter extends BaseQuickAdapter<OrderMessageBean, BaseViewHolder> {
    private int type = 0;

    public OrderMesageAdapter(List data) {
        super(R.layout.item_order_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMessageBean item) {
        helper.addOnClickListener(R.id.lay_all).addOnClickListener(R.id.tv_to_use);
    }
}
