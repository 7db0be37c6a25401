/*
 * Shows a row of goods images in which one position, held in tag, is marked as chosen; setTag
 * moves the mark and redraws every row. Each row loads the same image into two views and shows
 * only one of them, depending on whether the row is the chosen one.
 */
package com.valberen.jywanju.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.GoodsBean;

import java.util.List;

/**
 * 商品详情主图
 */
public class GoodsDetailsMoreGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    private int tag = 0;//显示选择者

    public GoodsDetailsMoreGoodsAdapter(List<GoodsBean> data) {
        super(R.layout.item_goods_details_more_goods, data);
    }

    public void setTag(int tag) {
        this.tag = tag;
        // A full redraw is needed because both the old and the new chosen rows must swap their
        // visible view.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        holder.addOnClickListener(R.id.lay_all);
        ImageView imageView = holder.getView(R.id.iv_img);
        Glide.with(mContext)
                .load(item.getImages())
                .apply(new RequestOptions().placeholder(R.mipmap.bg_img_default))
                .into(imageView);
        ImageView imageView2 = holder.getView(R.id.iv_imgs);
        Glide.with(mContext)
                .load(item.getImages())
                .apply(new RequestOptions().placeholder(R.mipmap.bg_img_default))
                .into(imageView2);

        // Compares the layout position, so with tag 0 the first row shows iv_imgs and every other
        // row shows iv_img.
        if (holder.getLayoutPosition() == tag) {
            holder.getView(R.id.iv_imgs).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_img).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_imgs).setVisibility(View.GONE);
            holder.getView(R.id.iv_img).setVisibility(View.VISIBLE);
        }

    }
}
