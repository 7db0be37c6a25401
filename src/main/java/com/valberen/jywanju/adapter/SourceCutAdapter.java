/*
 * Binds each HomeCutLocationBean to an item_source_cut row: the root lay_all is registered as a
 * child click target, so taps go to the BaseQuickAdapter item-child click listener, and Glide
 * loads the image from getImageUrl() with a loading-banner placeholder until it arrives.
 */
package com.valberen.jywanju.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.HomeCutLocationBean;

import java.util.List;

public class SourceCutAdapter extends BaseQuickAdapter<HomeCutLocationBean, BaseViewHolder> {

    public SourceCutAdapter(@Nullable List<HomeCutLocationBean> data) {
        super(R.layout.item_source_cut, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCutLocationBean item) {
        helper.addOnClickListener(R.id.lay_all);
        Glide.with(mContext).load(item.getImageUrl()).apply( new RequestOptions().placeholder(R.mipmap.bg_loading_banner)).into((ImageView) helper.getView(R.id.iv_img));
    }
}
