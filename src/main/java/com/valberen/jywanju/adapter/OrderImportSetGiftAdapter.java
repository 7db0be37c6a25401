/*
 * Lists gift goods, each with its name, its old price and a check icon. Tapping a row toggles that
 * item's selection in place. The selection is stored on the GoodsBean objects themselves, so the
 * holder of the list reads the chosen gifts back from those same beans.
 */
package com.valberen.jywanju.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class OrderImportSetGiftAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public OrderImportSetGiftAdapter(List<GoodsBean> data) {
        super(R.layout.item_order_import_set_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        //标题
        helper.setText(R.id.tv_title, item.getProductName());

        //金额
        helper.setText(R.id.tv_amount, "¥" + CommonUtil.decimal(item.getTakePriceOld()));

        //选中
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select_a);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select);
        }


        // Flips the bean's select flag and then redraws the whole list so the icon is rebound. No
        // other item is cleared, so several gifts can be selected at once.
        helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
            }
        });
    }
}
