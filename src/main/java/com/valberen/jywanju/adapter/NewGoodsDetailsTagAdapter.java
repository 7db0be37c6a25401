/*
 * Shows each tag string as an image: CommonUtil.getGoodsTagImage maps the string to an image
 * source, and Glide loads it into the row's image view.
 */
package com.valberen.jywanju.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 * 新的商品详情标签
 */
public class NewGoodsDetailsTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NewGoodsDetailsTagAdapter(List data) {
        super(R.layout.item_search_goods_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext).load(CommonUtil.getGoodsTagImage(item)).into((ImageView) helper.getView(R.id.iv_img));
    }

}
