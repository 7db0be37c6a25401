/*
 * Binds one synced-order card in a list. It registers the card's tap targets for the host's
 * child-click handling, shows the selection icon, and shows a header whose platform icon and text
 * come from a stored preference. It also builds a nested goods list with SynchroOrderGoodsAdapter.
 * The card then decides which action buttons appear from is_order, isWantDecrypt and the OrderOper
 * flags. The divider shows only when at least one of the counted buttons is visible.
 */
package com.valberen.jywanju.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.SynchroOrderBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.views.CustomLinearLayoutManager;

import java.util.List;

/**
 * 同步订单
 */
public class SynchroOrderAdapter extends BaseQuickAdapter<SynchroOrderBean, BaseViewHolder> {

    /**
     * The rows use item_synchro_order; the given list becomes the adapter's data.
     */
    public SynchroOrderAdapter(List<SynchroOrderBean> data) {
        super(R.layout.item_synchro_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SynchroOrderBean item) {
        // Each id is routed to the adapter's item-child-click listener, so the host tells buttons
        // apart by view id. Ids are registered even when the button later stays hidden.
        helper.addOnClickListener(R.id.lay_all)
                .addOnClickListener(R.id.iv_synchro_select)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_cancel)
                .addOnClickListener(R.id.tv_refund)
                .addOnClickListener(R.id.tv_place)
                .addOnClickListener(R.id.tv_pay)
                .addOnClickListener(R.id.tv_send)
                .addOnClickListener(R.id.tv_take_delivery)
                .addOnClickListener(R.id.tv_wait_service)
                .addOnClickListener(R.id.tv_service_details)
                .addOnClickListener(R.id.tv_decrypt)
                .addOnClickListener(R.id.tv_encryption_place);

        // Both branches set an image so a recycled holder never keeps the previous order's
        // selection icon.
        ImageView iv_select = helper.getView(R.id.iv_synchro_select);
        if (item.isSelect()) {
            iv_select.setImageResource(R.mipmap.icon_synchro_select_a);
        } else {
            iv_select.setImageResource(R.mipmap.icon_synchro_select);
        }

        helper.setImageResource(R.id.iv_platform_tag, CommonUtil.synchroTitleIcon(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder")));
        helper.setText(R.id.tv_order_no, "订单号：" + CommonUtil.stringEmpty(item.getTid()));
        helper.setText(R.id.tv_buyer_nick, CommonUtil.stringEmpty(item.getBuyer_nick()));
        helper.setText(R.id.tv_state, CommonUtil.stringEmpty(item.getTaoBaoStatusName()));

        // Only the date part of the created timestamp is shown, in yyyy-MM-dd form.
        helper.setText(R.id.tv_time, XDateUtils.timeStamp(item.getCreated(), "yyyy-MM-dd"));
        // Example: with num 3 the text is the platform title followed by "订单共3件商品 合计".
        helper.setText(R.id.tv_count, CommonUtil.synchroTitleText(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder")) + "订单共" + item.getNum() + "件商品 合计");
        helper.setText(R.id.tv_amount, CommonUtil.decimalSmall(item.getTotal_fee()));

        // A new layout manager and a new child adapter are made on each bind, so the goods rows
        // are rebuilt from item.getItemList() every time this card is bound.
        RecyclerView recyclerViewSub = helper.getView(R.id.recycler_view);
        recyclerViewSub.setLayoutManager(new CustomLinearLayoutManager(mContext, false));
        SynchroOrderGoodsAdapter orderGoodsAdapter = new SynchroOrderGoodsAdapter(item.getItemList());
        recyclerViewSub.setAdapter(orderGoodsAdapter);

        // Every action button is hidden first because holders are recycled; the branches below
        // only ever turn buttons on, so without this reset a button from an earlier order would
        // stay visible.
        helper.getView(R.id.tv_delete).setVisibility(View.GONE);
        helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
        helper.getView(R.id.tv_refund).setVisibility(View.GONE);
        helper.getView(R.id.tv_place).setVisibility(View.GONE);
        helper.getView(R.id.tv_pay).setVisibility(View.GONE);
        helper.getView(R.id.tv_send).setVisibility(View.GONE);
        helper.getView(R.id.tv_take_delivery).setVisibility(View.GONE);
        helper.getView(R.id.tv_wait_service).setVisibility(View.GONE);
        helper.getView(R.id.tv_service_details).setVisibility(View.GONE);
        helper.getView(R.id.tv_decrypt).setVisibility(View.GONE);
        helper.getView(R.id.tv_encryption_place).setVisibility(View.GONE);

        // Records whether any button that counts toward the divider was shown; the check at the
        // end reads it.
        boolean hasOrderButton = false;
        // An order with is_order 0 always gets the delete button plus exactly one place button:
        // the encrypted variant when isWantDecrypt is 1, the plain one otherwise.
        if (item.getIs_order() == 0) {
            if (item.getIsWantDecrypt() == 1) {
                helper.getView(R.id.tv_encryption_place).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_place).setVisibility(View.VISIBLE);
            }

            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
            hasOrderButton = true;
        }

        // With no OrderOper only the is_order buttons can appear; each flag below must equal
        // exactly 1, so 0 or any other value keeps its button hidden.
        if (item.getOrderOper() != null) {
            if (item.getOrderOper().getAllow_pay() == 1) {//去付款
                helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                hasOrderButton = true;
            }

            // The cancel button serves two flags: it shows when either allow_cancel or
            // apply_refund is 1.
            if (item.getOrderOper().getAllow_cancel() == 1 || item.getOrderOper().getApply_refund() == 1) {//取消订单
                helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
                hasOrderButton = true;
            }

            if (item.getOrderOper().getApply_return() == 1) {//申请退款
                helper.getView(R.id.tv_refund).setVisibility(View.VISIBLE);
                hasOrderButton = true;
            }

            // The send button is driven by allow_partial, not by a separate send flag.
            if (item.getOrderOper().getAllow_partial() == 1) {//发货
                helper.getView(R.id.tv_send).setVisibility(View.VISIBLE);
                hasOrderButton = true;
            }

            if (item.getOrderOper().getConfirm_receive() == 1) {//确认收货
                helper.getView(R.id.tv_take_delivery).setVisibility(View.VISIBLE);
                hasOrderButton = true;
            }

            // The wait button and the service-details button never show together, and neither of
            // them sets hasOrderButton.
            if (item.getOrderOper().getWait_money() == 1) {//等待退回款
                helper.getView(R.id.tv_wait_service).setVisibility(View.VISIBLE);
            } else {
                // Needs apply_id above 0 and a non-empty return_text, plus either return_count at
                // most 1 or apply_return 1. Example: return_count 2, apply_return 0 gives hidden;
                // return_count 1, apply_id 5, text present gives shown.
                if ((item.getOrderOper().getReturn_count() <= 1 || item.getOrderOper().getApply_return() == 1) && item.getOrderOper().getApply_id() > 0 && !TextUtils.isEmpty(item.getOrderOper().getReturn_text())) {//审核状态查看
                    helper.getView(R.id.tv_service_details).setVisibility(View.VISIBLE);
                }
            }
        }

        // Example: an order whose only visible button is the wait or service-details one leaves
        // hasOrderButton false, so the line is hidden.
        if (hasOrderButton) {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.line).setVisibility(View.GONE);
        }
    }
}
