/*
 * Renders a category chip from a FactoryHomeBean. A selected item gets the select background with
 * white text, and any other item gets the normal background with black text. The adapter only
 * reads isSelect, so changing the selection means updating the beans and rebinding.
 */
package com.valberen.jywanju.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.FactoryHomeBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class HomeFactoryCategoryAdapter extends BaseQuickAdapter<FactoryHomeBean, BaseViewHolder> {

    public HomeFactoryCategoryAdapter(List dataList) {
        super(R.layout.home_factory_category_item, dataList);
    }
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, FactoryHomeBean item) {
        // Both branches set the background and the text colour, so a recycled chip never keeps the
        // styling of the item it showed before.
        if (item.isSelect()){
            helper.setBackgroundRes(R.id.iv_title, R.drawable.factory_category_corner_select);
            helper.setTextColor(R.id.iv_title, ContextCompat.getColor(mContext, R.color.white));
        }else{
            helper.setBackgroundRes(R.id.iv_title, R.drawable.factory_category_corner_normal);
            helper.setTextColor(R.id.iv_title, ContextCompat.getColor(mContext, R.color.black));
        }


        helper.setText(R.id.iv_title,CommonUtil.stringEmpty(item.getName()));
    }
}
