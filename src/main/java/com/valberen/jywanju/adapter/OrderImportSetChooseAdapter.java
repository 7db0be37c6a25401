/*
 * Renders selectable options, each with a title, an optional amount and a checked or unchecked
 * icon. A tap on a row is reported through the library's child-click callback, and nothing changes
 * here. The data owner must update isSelect and refresh the list for the icon to change.
 */
package com.valberen.jywanju.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.OrderImportSetChooseBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class OrderImportSetChooseAdapter extends BaseQuickAdapter<OrderImportSetChooseBean, BaseViewHolder> {

    public OrderImportSetChooseAdapter(List<OrderImportSetChooseBean> data) {
        super(R.layout.item_order_import_set_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderImportSetChooseBean item) {
        //标题
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getTitle()));

        // Registers lay_all as a child view, so a tap reaches the adapter's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.lay_all);

        //金额
        if (item.isShowMoney()) {
            // The amount is formatted by CommonUtil.decimal with a ¥ prefix. It is shown only when
            // isShowMoney is true and is otherwise GONE.
            helper.setText(R.id.tv_amount, "¥" + CommonUtil.decimal(item.getMoney()));
            helper.setGone(R.id.tv_amount, true);
        } else {
            helper.setGone(R.id.tv_amount, false);
        }

        //选中
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select_a);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select);
        }
    }
}
