/*
 * Lists the shipments of an order. Each row shows a line with the delivery mode and tracking code,
 * plus a ship time, and a button that copies the tracking code to the clipboard. Rows are
 * separated by a divider, and the last row hides it.
 */
package com.valberen.jywanju.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.OrderBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XToast;

import java.util.List;

public class OrderExpressAdapter extends BaseQuickAdapter<OrderBean.OrderPost, BaseViewHolder> {

    public OrderExpressAdapter(List<OrderBean.OrderPost> data) {
        super(R.layout.item_order_express, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.OrderPost item) {

        helper.setText(R.id.tv_expres, CommonUtil.stringEmpty(item.getDeliveryModeName()) + "，" + CommonUtil.stringEmpty(item.getExpressCode()));
        helper.setText(R.id.tv_time, "发货时间：" + CommonUtil.stringEmpty(item.getDeliveryDate()));
        //是否显示复制按钮
        if (!TextUtils.isEmpty(item.getExpressCode())) {
            // In this adapter library, setGone(id, true) makes the view VISIBLE and false makes it
            // GONE. The copy button therefore appears only when a tracking code exists.
            helper.setGone(R.id.iv_expres_copy, true);
        } else {
            helper.setGone(R.id.iv_expres_copy, false);
        }
        //最后一条不显示线
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }

        helper.getView(R.id.iv_expres_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed through stringEmpty before it is copied, and the toast is
                // shown after the clip is set.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClip = ClipData.newPlainText("text", CommonUtil.stringEmpty(item.getExpressCode()));
                cmb.setPrimaryClip(mClip);
                if (cmb.hasPrimaryClip()) {
                    ClipData.Item ite = cmb.getPrimaryClip().getItemAt(0);
                    ite.getText();
                }
                XToast.toast(mContext, "复制成功");
            }
        });

    }
}
