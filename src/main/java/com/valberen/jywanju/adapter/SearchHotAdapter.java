/*
 * Binds hot-search product chips using the same item layout as the history list, with a style
 * chosen for each row. One name literal gets its own color, background and leading icon. Otherwise
 * the first three positions get a hot icon and later positions get none. Clicks are registered on
 * the title view rather than the row container.
 */
package com.valberen.jywanju.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.SearchHotGoodsBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 * 热门&搜索历史
 */
public class SearchHotAdapter extends BaseQuickAdapter<SearchHotGoodsBean, BaseViewHolder> {
    public SearchHotAdapter(@Nullable List<SearchHotGoodsBean> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHotGoodsBean item) {
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getName()));
        // The click target here is tv_title, so child-click handlers receive that id rather than
        // lay_all as in the history list.
        helper.addOnClickListener(R.id.tv_title);
        TextView tvTitle=helper.getView(R.id.tv_title);
        ViewGroup.LayoutParams layoutParams = tvTitle.getLayoutParams();
        // Grow is set on the title view itself, and only when its params come from a flexbox
        // layout manager.
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams lp= (FlexboxLayoutManager.LayoutParams) layoutParams;
            lp.setFlexGrow(1);
        }
        // The name literal is checked before the position, so this entry keeps its own style even
        // when it sits in the top three.
        if(TextUtils.equals(item.getName(),"秋季新品")){
            tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.search_bg_maple_leaves_color));
            tvTitle.setBackgroundResource(R.drawable.layout_search_maple_leaves);
            Drawable drawable=ContextCompat.getDrawable(mContext,R.mipmap.icon_search_maple_leaves);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        }else if(helper.getLayoutPosition()<=2){
            tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.all_text3_color));
            tvTitle.setBackgroundResource(R.drawable.layout_gary_circular_bg);
            Drawable drawable=ContextCompat.getDrawable(mContext,R.mipmap.icon_search_hot);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        }else{
            tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.all_text3_color));
            tvTitle.setBackgroundResource(R.drawable.layout_gary_circular_bg);
            // The compound drawable is cleared because a recycled chip may still carry an icon
            // from a top or special row.
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
    }
}
