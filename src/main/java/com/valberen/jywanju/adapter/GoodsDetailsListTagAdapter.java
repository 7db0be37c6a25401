/*
 * Renders tag strings as text chips whose text colour and background CommonUtil picks from each
 * tag's text, and caps the number of visible chips at a limit given to the constructor.
 */
package com.valberen.jywanju.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 * 商品详情 --图集 标签
 */
public class GoodsDetailsListTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int maxCount = 4;

    public GoodsDetailsListTagAdapter(List<String> data, int maxCount) {
        super(R.layout.item_goods_detalis_list_tag, data);
        this.maxCount = maxCount;

    }

    @Override
    public int getItemCount() {
        // Caps the count: with maxCount 4 and 6 tags only the first 4 chips appear, and with 2
        // tags both appear.
        if (getData().size() >= maxCount) {
            return maxCount;
        } else {
            return super.getItemCount();
        }

    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_title, CommonUtil.stringEmpty(s));
        holder.setTextColor(R.id.tv_title, CommonUtil.GoodsTagTextColorChange(mContext,s));
        holder.setBackgroundRes(R.id.tv_title, CommonUtil.GoodsDetailsTagTextBgChange(s));

    }
}
