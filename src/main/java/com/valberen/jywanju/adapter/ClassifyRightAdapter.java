/*
 * Binds each second-level group as a title above a nested grid of its sub-items. The grid is
 * filled by a fresh ClassifySubRightAdapter, which receives the group's Cid as its oneClassId. A
 * group with no sub-items keeps its grid but hides its title.
 */
package com.valberen.jywanju.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ClassifyBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.List;

/**
 * 二级右侧
 */
public class ClassifyRightAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {


    public ClassifyRightAdapter(List<ClassifyBean> datas) {
        super(R.layout.item_classify_right, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {

        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getName()));

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new layout manager and sub-adapter are created on every bind, so a recycled row never
        // keeps the previous group's items.
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(mContext, 3, false);
        recyclerView.setLayoutManager(layoutManager);

        ClassifySubRightAdapter subAdapter = new ClassifySubRightAdapter(item.getSubList(), item.getCid());
        recyclerView.setAdapter(subAdapter);


        if (item.getSubList() == null || item.getSubList().size() <= 0) {
            helper.setGone(R.id.tv_title, false);
        } else {
            helper.setGone(R.id.tv_title, true);
        }
    }
}
