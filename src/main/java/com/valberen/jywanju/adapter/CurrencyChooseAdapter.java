/*
 * Binds a selectable text row whose check icon follows the bean's isSelect flag; the row click
 * goes to the item child click listener the caller sets on the adapter.
 */
package com.valberen.jywanju.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class CurrencyChooseAdapter extends BaseQuickAdapter<CurrencyScreenBean, BaseViewHolder> {

    public CurrencyChooseAdapter(List data) {
        super(R.layout.item_choose_currency, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CurrencyScreenBean item) {

        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getText())).addOnClickListener(R.id.lay_all);

        // Selection is only drawn here; the flag must be changed elsewhere and the list refreshed
        // for the icon to change.
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select_a);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select);
        }
    }

}
