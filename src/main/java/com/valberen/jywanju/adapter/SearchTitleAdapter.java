/*
 * Binds search title tabs. The selected tab gets the warning color and a visible indicator below
 * it; the others get the normal text color with the indicator hidden but still taking space. With
 * five or fewer items the full screen width is split evenly between the tabs; with more, each tab
 * wraps its content. The width depends on the current list size, so rows must bind again when it
 * changes.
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
 * 搜索标题
 */
public class SearchTitleAdapter extends BaseQuickAdapter<HomeCutLocationBean, BaseViewHolder> {
    public SearchTitleAdapter(@Nullable List<HomeCutLocationBean> data) {
        super(R.layout.item_search_title, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeCutLocationBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.addOnClickListener(R.id.lay_all);
        // The unselected indicator is INVISIBLE rather than GONE, so the tab height does not
        // change with selection.
        if(item.isSelect()){
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext,R.color.theme_warning_color));
            helper.getView(R.id.tag).setVisibility(View.VISIBLE);
        }else{
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext,R.color.all_text3_color));
            helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
        }
        LinearLayout layAll=helper.getView(R.id.lay_all);
        // With five or fewer tabs the width is the screen width divided by the count; for example,
        // 1080px and 4 tabs give 270px each. Unlike the category tabs, no side padding is
        // subtracted.
        if(getData().size()<=5){
            ViewGroup.LayoutParams layoutParams = layAll.getLayoutParams();
            layoutParams.width = CommonUtil.getScreenWidth(mContext)/getData().size();
            layAll.setLayoutParams(layoutParams);
        }else {
            layAll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

    }
}
