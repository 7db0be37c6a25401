/*
 * Lists goods as clickable rows, each with its keywords as the title, a yen-prefixed price and a
 * product image. The image is loaded with Glide and shows a default picture until the real image
 * arrives.
 */
package com.valberen.jywanju.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class AntiepidemicAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public AntiepidemicAdapter(List data) {
        super(R.layout.item_antiepidemic, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsBean item) {
        // The whole row reports taps through the item child click callback.
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getKeywords())).addOnClickListener(R.id.lay_all);
        // The take price is formatted by CommonUtil.decimal after a literal yen sign.
        helper.setText(R.id.tv_amount, "¥"+ CommonUtil.decimal(item.getTakePrice()));
        // Glide's into() replaces any pending request on the recycled ImageView, so a row does not
        // show a previous item's image.
        Glide.with(mContext).load(item.getImages()).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img));
    }
}
