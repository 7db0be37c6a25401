/*
 * Binds search keyword chips. Two literal entries act as expand and collapse controls and show an
 * arrow icon instead of text. Each chip's container is set to grow, so when the list uses a
 * FlexboxLayoutManager the chips fill the space left on their flex line.
 */
package com.valberen.jywanju.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.valberen.jywanju.R;

import java.util.List;

/**
 * 热门&搜索历史
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHistoryAdapter(@Nullable List<String> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title,item);
        helper.addOnClickListener(R.id.lay_all);
        // Items equal to either literal are control rows: the icon replaces the title, with a
        // different arrow for each. Any other string is shown as text with the icon hidden.
        if(TextUtils.equals(item,"展开")){
            helper.setImageResource(R.id.iv_open,R.mipmap.icon_search_open);
            helper.setGone(R.id.iv_open,true);
            helper.setGone(R.id.tv_title,false);
        }else if(TextUtils.equals(item,"收起")){
            helper.setImageResource(R.id.iv_open,R.mipmap.icon_search_open_a);
            helper.setGone(R.id.iv_open,true);
            helper.setGone(R.id.tv_title,false);
        }else{
            helper.setGone(R.id.iv_open,false);
            helper.setGone(R.id.tv_title,true);
        }

        FrameLayout flLayAll=helper.getView(R.id.lay_content);
        ViewGroup.LayoutParams layoutParams = flLayAll.getLayoutParams();
        // Flex grow is applied only when the parent supplies flexbox layout params; under any
        // other layout manager the params are left unchanged.
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams lp= (FlexboxLayoutManager.LayoutParams) layoutParams;
            lp.setFlexGrow(1);
        }
    }
}
