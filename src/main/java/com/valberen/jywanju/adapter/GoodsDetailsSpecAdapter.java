/*
 * Lists goods specifications, each row showing a title and a nested list of its sizes. Binding a
 * row with sizes builds a new GoodsDetailsSubSpecAdapter over that item's size list and attaches
 * it to the row's nested RecyclerView. Row clicks on lay_all go to the adapter's child click
 * listener.
 */
package com.valberen.jywanju.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ChooseSpecsColorBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.views.CustomLinearLayoutManager;

import java.util.List;

/**
 * 商品详情 --规格
 */
public class GoodsDetailsSpecAdapter extends BaseQuickAdapter<ChooseSpecsColorBean, BaseViewHolder> {

    public GoodsDetailsSpecAdapter(List<ChooseSpecsColorBean> data) {
        super(R.layout.item_goods_details_spec, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ChooseSpecsColorBean item) {
        holder.addOnClickListener(R.id.lay_all);
        holder.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getTitle()));
        // A null or empty size list clears the nested list, so a recycled row does not
        // show the sizes of an earlier item.
        if (item.getSizeDatas() != null && item.getSizeDatas().size() > 0) {
            RecyclerView recyclerViewSubSpec = holder.getView(R.id.recycler_view_sub_spec);
            // A new layout manager and a new adapter are created on every bind, so nested state
            // such as scroll position is not kept across rebinds.
            recyclerViewSubSpec.setLayoutManager(new CustomLinearLayoutManager(mContext, false));
            GoodsDetailsSubSpecAdapter goodsDetailsSubSpecAdapter = new GoodsDetailsSubSpecAdapter(item.getSizeDatas());
            recyclerViewSubSpec.setAdapter(goodsDetailsSubSpecAdapter);
        } else {
            ((RecyclerView) holder.getView(R.id.recycler_view_sub_spec)).setAdapter(null);
        }

    }
}
