/*
 * Lists cancellation reasons as text rows with a select icon that mirrors each item's isSelect
 * flag. The selection lives on the items, so the host must change the flags and refresh the list.
 * Row taps arrive through the item child click callback.
 */
package com.valberen.jywanju.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class ChooseCancelSendingCauseAdapter extends BaseQuickAdapter<CurrencyScreenBean, BaseViewHolder> {

    public ChooseCancelSendingCauseAdapter(List data) {
        super(R.layout.item_choose_cancel_sending_cause, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CurrencyScreenBean item) {

        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getText())).addOnClickListener(R.id.lay_all);

        // Both branches set the icon, so a recycled row never keeps an earlier item's selection
        // state.
        if(item.isSelect()){
            helper.setImageResource(R.id.iv_select,R.mipmap.icon_select_a);
        }else {
            helper.setImageResource(R.id.iv_select,R.mipmap.icon_select);
        }
    }
}
