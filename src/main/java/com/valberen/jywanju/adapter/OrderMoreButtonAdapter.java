/*
 * Lists plain string labels as tappable rows in item_order_more_button, registers lay_all for
 * child clicks, and hides the divider under the last row.
 */
package com.valberen.jywanju.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class OrderMoreButtonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public OrderMoreButtonAdapter(List data) {
        super(R.layout.item_order_more_button, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,String item) {
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item)).addOnClickListener(R.id.lay_all);
        // Layout positions start at zero, so position + 1 equal to the list size marks the last
        // row. With 3 labels, position 2 hides the line and positions 0 and 1 show it.
        if (helper.getLayoutPosition() + 1 == getData().size()) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
    }
}
