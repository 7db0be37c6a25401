/*
 * Binds a list of plain text options, each with a divider below it except on the last row. Taps go
 * to the adapter's child-click listener.
 */
package com.valberen.jywanju.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CurrencyScreenBean;

import java.util.List;

public class ClassifyGoodsSearchCutAdapter extends BaseQuickAdapter<CurrencyScreenBean, BaseViewHolder> {
    public ClassifyGoodsSearchCutAdapter(@Nullable List<CurrencyScreenBean> data) {
        super(R.layout.item_classify_goods_search_cut, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyScreenBean item) {
        helper.setText(R.id.tv_title, item.getText()).addOnClickListener(R.id.lay_all);
        // setGone with false hides the view. For example, in a list of 3 rows the row at position
        // 2 gives 3 and loses its divider.
        if (helper.getLayoutPosition() + 1 == getData().size()) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
    }
}
