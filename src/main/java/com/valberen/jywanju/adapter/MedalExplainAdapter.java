/*
 * Lists medal entries and uses each item's name as the key for three CommonUtil lookups. These
 * give the title color resource, the explanation text and the image that Glide loads into iv_img.
 * The name itself is shown as the title text.
 */
package com.valberen.jywanju.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.HomeTitleBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class MedalExplainAdapter extends BaseQuickAdapter<HomeTitleBean, BaseViewHolder> {

    public MedalExplainAdapter(List datas) {
        super(R.layout.item_medal_mxplain, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTitleBean item) {
        helper.setText(R.id.tv_title, item.getName());
        // The lookup result is passed to ContextCompat.getColor, so it has to be a color resource
        // id.
        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, CommonUtil.getGoodsTagColor(item.getName())));
        helper.setText(R.id.tv_content, CommonUtil.getGoodsTagContent(item.getName()));
        ImageView iv_img = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(CommonUtil.getGoodsTagImage(item.getName())).into(iv_img);
    }

}
