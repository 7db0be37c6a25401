/*
 * Binds the list of options for search results. Each row shows its text and, when selected, a
 * check icon and a red title. Selection lives in each bean's isSelect flag, so the caller updates
 * the flags and refreshes the adapter to move the mark. Row clicks go through lay_all.
 */
package com.valberen.jywanju.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CurrencyScreenBean;

import java.util.List;

/**
 * 搜索结果综合
 */
public class SearchGoodsSynthesizeAdapter extends BaseQuickAdapter<CurrencyScreenBean, BaseViewHolder> {
    public SearchGoodsSynthesizeAdapter(@Nullable List<CurrencyScreenBean> data) {
        super(R.layout.item_search_goods_synthesize, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CurrencyScreenBean item) {
        helper.setText(R.id.tv_title, item.getText());
        helper.addOnClickListener(R.id.lay_all);
        // The unselected icon is INVISIBLE rather than GONE, so its space is kept and the title
        // does not move when selection changes.
        if(item.isSelect()){
            helper.getView(R.id.iv_choose).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_title,ContextCompat.getColor(mContext,R.color.all_red_color));
        }else{
            helper.getView(R.id.iv_choose).setVisibility(View.INVISIBLE);
            helper.setTextColor(R.id.tv_title,ContextCompat.getColor(mContext,R.color.all_text6_color));
        }
    }
}
