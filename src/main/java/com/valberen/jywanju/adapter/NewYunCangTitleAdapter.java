/*
 * Renders top title tabs whose text color follows each bean's isSelect flag. Taps on the title
 * view go to the adapter's child click listener, so the host can change the selection.
 */
package com.valberen.jywanju.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.HomeTitleBean;

import java.util.List;

/**
 * 云仓顶部标题列表
 */
public class NewYunCangTitleAdapter extends BaseQuickAdapter<HomeTitleBean, BaseViewHolder> {


    public NewYunCangTitleAdapter(List data) {
        super(R.layout.item_new_yuncang_title, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeTitleBean item) {
        helper.setText(R.id.tv_title, item.getName()).addOnClickListener(R.id.tv_title);
        // Both branches set the color, so a recycled row loses any previous selection highlight.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_brown_deep_color));
        } else {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text9_color));
        }
    }

}
