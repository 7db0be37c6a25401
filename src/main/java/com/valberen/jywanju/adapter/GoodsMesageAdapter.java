/*
 * Binds GoodsMessageBean rows only by registering child clicks on the whole row and on tv_to_use
 * for the host's listener. No bean field is written into the views.
 */
package com.valberen.jywanju.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.GoodsMessageBean;

import java.util.List;

public class GoodsMesageAdapter extends BaseQuickAdapter<GoodsMessageBean, BaseViewHolder> {


    private int type = 0;

    public GoodsMesageAdapter(List<GoodsMessageBean> data) {
        super(R.layout.item_goods_message, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final GoodsMessageBean item) {

        helper.addOnClickListener(R.id.lay_all).addOnClickListener(R.id.tv_to_use);

    }
}
