/*
 * Binds HomeCutLocationBean tabs, each with its name and a marker. lay_all is registered for child
 * clicks. The marker is visible only for the bean whose isSelect is true.
 */
package com.valberen.jywanju.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.HomeCutLocationBean;

import java.util.List;

public class HomeSourceAdapter extends BaseQuickAdapter<HomeCutLocationBean,BaseViewHolder> {
    public HomeSourceAdapter(List dataList) {
        super(R.layout.item_home_source, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCutLocationBean item) {
        helper.setText(R.id.tv_title,item.getName()).addOnClickListener(R.id.lay_all);
        if(item.isSelect()){
            helper.getView(R.id.tag).setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the marker's space, so selected and unselected items keep the same
            // layout size.
            helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
        }

    }

}
