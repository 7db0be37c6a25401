/*
 * Binds gift-information rows with a message text and a user image loaded through Glide, passing
 * clicks on lay_all to the adapter's child click listener.
 */
package com.valberen.jywanju.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.FirstOrderLotteryBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 * 好礼信息
 */
public class GoodsDetailsTipAdapter extends BaseQuickAdapter<FirstOrderLotteryBean, BaseViewHolder> {

    public GoodsDetailsTipAdapter(List<FirstOrderLotteryBean> data) {
        super(R.layout.item_goods_details_tip, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FirstOrderLotteryBean item) {
        holder.addOnClickListener(R.id.lay_all);
        holder.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getMessage()));

        // No placeholder is given here, unlike the goods image adapters.
        Glide.with(mContext).load(item.getUserImage()).into((ImageView) holder.getView(R.id.iv_img));

    }
}
