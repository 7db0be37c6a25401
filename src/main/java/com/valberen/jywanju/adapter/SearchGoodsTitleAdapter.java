/*
 * Binds category tabs for search results. The selected tab gets white text on a red rounded
 * background and the others get gray text on a gray background. A divider appears before every tab
 * except the first. Tab width depends on how many items the adapter holds, so all rows need to
 * bind again when the list size changes.
 */
package com.valberen.jywanju.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.HomeCutLocationBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 * 搜索结果分类
 */
public class SearchGoodsTitleAdapter extends BaseQuickAdapter<HomeCutLocationBean, BaseViewHolder> {
    public SearchGoodsTitleAdapter(@Nullable List<HomeCutLocationBean> data) {
        super(R.layout.item_search_goods_title, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeCutLocationBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.addOnClickListener(R.id.lay_all);
        // Position 0 hides its leading divider, so dividers appear only between tabs.
        if(helper.getLayoutPosition()==0){
            helper.getView(R.id.line).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
        if(item.isSelect()){
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white));
            helper.setBackgroundRes(R.id.tv_title,R.drawable.layout_red_circular_btn);
        }else{
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text6_color));
            helper.setBackgroundRes(R.id.tv_title,R.drawable.layout_gary_circular_bg);
        }
        LinearLayout layAll=helper.getView(R.id.lay_all);
        // With five or fewer tabs, each tab gets an equal share of the screen width minus 24dp.
        // For example, a 1080px screen at density 3 subtracts 72px, and 3 tabs give (1080-72)/3 =
        // 336px each. With more than five tabs, the tabs fall back to wrap-content sizing.
        if(getData().size()<=5){
            ViewGroup.LayoutParams layoutParams = layAll.getLayoutParams();
            layoutParams.width = (CommonUtil.getScreenWidth(mContext)-CommonUtil.dip2px(mContext,24))/getData().size();
            layAll.setLayoutParams(layoutParams);
        }else {
            // New wrap-content params replace whatever params the view had before; this also
            // undoes a fixed width set when the list was smaller.
            layAll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

    }
}
