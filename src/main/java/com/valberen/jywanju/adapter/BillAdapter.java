/*
 * Shows account ledger rows with the entry type, a signed amount, the balance left afterwards and
 * the date formatted as yyyy-MM-dd.
 */
package com.valberen.jywanju.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BillBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;

import java.util.List;

public class BillAdapter extends BaseQuickAdapter<BillBean, BaseViewHolder>  {

    public BillAdapter(List data) {
        super(R.layout.item_bill, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BillBean item) {

        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getDepositTypeName()));
        // A positive outCome shows as "-¥" plus that outcome. Otherwise the income shows with "¥".
        // For example, outCome 12.5 gives "-¥" with 12.5, while outCome 0 and inCome 30 give "¥"
        // with 30.
        helper.setText(R.id.tv_amount, (item.getOutCome()>0?("-¥"+CommonUtil.decimal(item.getOutCome())):("¥"+CommonUtil.decimal( item.getInCome()))));
        helper.setText(R.id.tv_balance, "余额："+CommonUtil.decimal(item.getRemainMoney()));
        helper.setText(R.id.tv_time, XDateUtils.timeStamp(item.getDepositDate(),"yyyy-MM-dd"));
    }
}
