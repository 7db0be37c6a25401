/*
 * Binds tab-like titles for the goods detail page, colouring the selected title red and all others
 * black. Selection is read from each item's isSelect flag, so the owner must change those flags
 * and refresh the adapter to move it.
 */
package com.valberen.jywanju.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.HomeTitleBean;

import java.util.List;

/**
 * 商品详情订单标题适配器
 */
public class GoodsDetailsTitleAdapter extends BaseQuickAdapter<HomeTitleBean, BaseViewHolder> {

    public GoodsDetailsTitleAdapter(List<HomeTitleBean> data) {
        super(R.layout.item_goods_details_title, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeTitleBean item) {
        holder.setText(R.id.tv_title, item.getName()).addOnClickListener(R.id.lay_all);
        if (item.isSelect()) {
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_red_color));
        } else {
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.black));
        }
    }
}
