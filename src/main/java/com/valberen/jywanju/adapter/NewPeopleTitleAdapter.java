/*
 * Renders menu group titles as tabs whose background and text color follow each bean's isSelect
 * flag. Taps on lay_all go to the adapter's child click listener, and the host handles the change
 * of selection.
 */
package com.valberen.jywanju.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.NewPeopleBean;

import java.util.List;

/**
 * 新人专享标题列表
 */
public class NewPeopleTitleAdapter extends BaseQuickAdapter<NewPeopleBean.MenuGroupListBean, BaseViewHolder> {


    public NewPeopleTitleAdapter(List data) {
        super(R.layout.item_new_people_title, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewPeopleBean.MenuGroupListBean item) {
        helper.setText(R.id.tv_title, item.getName())
                .addOnClickListener(R.id.lay_all);
        // Both states set the background and the color, so a recycled row does not keep the
        // previous tab's highlight.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.tv_title, R.drawable.bg_new_people_title_a);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_red_color));
        } else {
            helper.setBackgroundRes(R.id.tv_title, R.drawable.bg_new_people_title);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white));
        }
    }

}
