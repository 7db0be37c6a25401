/*
 * Binds freight template rows: the title is red with a filled checkmark when the bean's select
 * flag is set, and grey with an empty one otherwise. The adapter never changes that flag. A tap on
 * lay_all is registered as a child click and goes to whatever child-click listener the host sets
 * on the adapter.
 */
package com.valberen.jywanju.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.FreightTemplateBean;

import java.util.List;

public class UploadFreightAdapter extends BaseQuickAdapter<FreightTemplateBean, BaseViewHolder> {

    public UploadFreightAdapter(List<FreightTemplateBean> data) {
        super(R.layout.item_upload_freight, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreightTemplateBean item) {
        helper.addOnClickListener(R.id.lay_all);

        helper.setText(R.id.tv_title, item.getName());
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_red_color));
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select_a);
        } else {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text7_color));
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select);
        }
    }
}
