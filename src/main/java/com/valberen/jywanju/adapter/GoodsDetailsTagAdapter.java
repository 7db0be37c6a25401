/*
 * Shows each goods tag as an image only, loading into iv_img whatever CommonUtil.getGoodsTagImage
 * returns for the tag name. No text is set and no clicks are registered.
 */
package com.valberen.jywanju.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.HomeTitleBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 * 商品详情标签适配器
 */
public class GoodsDetailsTagAdapter extends BaseQuickAdapter<HomeTitleBean, BaseViewHolder> {
    public GoodsDetailsTagAdapter(List<HomeTitleBean> data) {
        // Uses item_search_goods_tag, while GoodsDetailsTagsAdapter uses item_search_goods_tags,
        // which also shows the tag name as text.
        super(R.layout.item_search_goods_tag, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeTitleBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(CommonUtil.getGoodsTagImage(item.getName())).into(imageView);
    }


}
