/*
 * Shows tag strings as coloured labels, with the number of labels capped by a maximum passed in at
 * construction. Each label's text colour and background resource come from CommonUtil helpers
 * chosen by the tag text itself.
 */
package com.valberen.jywanju.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class GoodsListTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int maxCount = 3;

    public GoodsListTagAdapter(List<String> data, int max) {
        super(R.layout.item_goods_list_tag, data);
        maxCount = max;
    }

    @Override
    public int getItemCount() {
        // With a maximum of 3 and five tags, only the first three are shown; with two tags, the
        // base count is used.
        if (getData().size() >= maxCount) {
            return maxCount;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item));
        helper.setTextColor(R.id.tv_title, CommonUtil.GoodsTagTextColorChange(mContext, item));
        helper.setBackgroundRes(R.id.tv_title, CommonUtil.GoodsListTagTextBgChange(item));
    }
}
