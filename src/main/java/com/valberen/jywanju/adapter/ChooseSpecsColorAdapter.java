/*
 * Binds a selectable colour chip: the title gets the red style when the bean is selected and the
 * grey style otherwise. Taps on the row go to the adapter's child-click listener, which owns
 * changes to the selection.
 */
package com.valberen.jywanju.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ChooseSpecsColorBean;

import java.util.List;

public class ChooseSpecsColorAdapter extends BaseQuickAdapter<ChooseSpecsColorBean, BaseViewHolder> {
    public ChooseSpecsColorAdapter(@Nullable List<ChooseSpecsColorBean> data) {
        super(R.layout.item_choose_specs_color, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChooseSpecsColorBean item) {
        helper.setText(R.id.tv_title, item.getTitle()).addOnClickListener(R.id.lay_all);

        if (item.isSelect()) {
            // Only the appearance follows the flag; nothing here changes isSelect.
            helper.setBackgroundRes(R.id.tv_title, R.drawable.layout_red_circular_coupon_btnsssss);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_red_color));
        } else {
            helper.setBackgroundRes(R.id.tv_title, R.drawable.layout_gry_circular_coupon_btnss);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text9_color));
        }

    }
}
