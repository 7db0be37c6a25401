/*
 * Shows shop tag strings as text labels, passing the text through CommonUtil.stringEmpty and
 * reporting clicks on lay_all to the adapter's child click listener.
 */
package com.valberen.jywanju.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 * 商品详情 --店铺信息 标签
 */
public class GoodsDetailsShopTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsDetailsShopTagAdapter(List<String> data) {
        super(R.layout.item_goods_details_shop_tag, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.addOnClickListener(R.id.lay_all);
        holder.setText(R.id.tv_title, CommonUtil.stringEmpty(s));
    }
}
