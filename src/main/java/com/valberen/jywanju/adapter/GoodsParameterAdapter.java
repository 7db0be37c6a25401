/*
 * Lists goods parameters as name and value pairs, writing each bean's property name to tv_title
 * and its value name to tv_content, both through stringEmpty. Rows register no click handling.
 */
package com.valberen.jywanju.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.GoodsParameterBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class GoodsParameterAdapter extends BaseQuickAdapter<GoodsParameterBean, BaseViewHolder> {


    public GoodsParameterAdapter(List<GoodsParameterBean> data) {
        super(R.layout.item_goods_parameter, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final GoodsParameterBean item) {

        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getPropName()));
        helper.setText(R.id.tv_content, CommonUtil.stringEmpty(item.getVName()));
    }
}
