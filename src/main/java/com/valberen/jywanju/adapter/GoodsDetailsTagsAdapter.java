/*
 * Loads the image that CommonUtil.getGoodsTagImage picks for each tag name, as
 * GoodsDetailsTagAdapter does, and also writes the name as text in the item_search_goods_tags
 * layout.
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
public class GoodsDetailsTagsAdapter extends BaseQuickAdapter<HomeTitleBean, BaseViewHolder> {
    public GoodsDetailsTagsAdapter(List<HomeTitleBean> data) {
        super(R.layout.item_search_goods_tags, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeTitleBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // Both the image and the text come from the same name, so a changed tag name changes both.
        Glide.with(mContext).load(CommonUtil.getGoodsTagImage(item.getName())).into(imageView);
        helper.setText(R.id.tv_name, CommonUtil.stringEmpty(item.getName()));
    }


}
