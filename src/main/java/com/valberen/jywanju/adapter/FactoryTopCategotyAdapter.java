/*
 * Binds each FactoryHomeBean in a top category strip to one label, iv_name. The label's background
 * drawable and text color follow the item's selected flag, and its text is the item's name passed
 * through CommonUtil.stringEmpty. Selection is read from the bean on every bind, so a caller moves
 * the highlight by changing the flags and refreshing the adapter.
 */
package com.valberen.jywanju.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.FactoryHomeBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class FactoryTopCategotyAdapter extends BaseQuickAdapter<FactoryHomeBean, BaseViewHolder> {

    public FactoryTopCategotyAdapter(@Nullable List<FactoryHomeBean> data) {
        super(R.layout.factory_top_category_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactoryHomeBean item) {
        // Both branches set the background and the color, so a recycled view never keeps the
        // previous item's highlight.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.iv_name, R.drawable.factory_category_top_corner_select);
            helper.setTextColor(R.id.iv_name, ContextCompat.getColor(mContext, R.color.factory_caterogy_select));
        } else {
            helper.setBackgroundRes(R.id.iv_name, R.drawable.factory_category_top_corner_normal);
            helper.setTextColor(R.id.iv_name, ContextCompat.getColor(mContext, com.valberen.jywanju.R.color.black));
        }
        helper.setText(R.id.iv_name, CommonUtil.stringEmpty(item.getName()));
    }
}
