/*
 * Binds after-sale (return) orders into list rows in four stages. It first hides every action
 * button and shows only those whose return-operation flag is 1. It then fills the refund text from
 * the return info, and the order number, shop icon, total, and single-item badges and tags from
 * the order info. Last, it shows the returned products in a horizontal list and totals their
 * quantities. Each nested bean is checked for null before use, and the views a later step may
 * reveal are reset first. Seven buttons and the row report taps through the child-click listener.
 */
package com.valberen.jywanju.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ReturnProBean;
import com.valberen.jywanju.beans.ServiceOrderBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class ServiceOrderAdapter extends BaseQuickAdapter<ServiceOrderBean, BaseViewHolder> {


    public ServiceOrderAdapter(List<ServiceOrderBean> data) {
        super(R.layout.item_service_order, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceOrderBean item) {

        holder.addOnClickListener(R.id.lay_all)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_renounce)
                .addOnClickListener(R.id.tv_service_view_orderdetail)
                .addOnClickListener(R.id.tv_pay)
                .addOnClickListener(R.id.tv_book_pickup)
                .addOnClickListener(R.id.tv_cancel_sending);


        // All six action buttons start hidden so a recycled row never keeps buttons from a
        // previous order. The checks below re-show only those whose flag equals 1.
        holder.getView(R.id.tv_edit).setVisibility(View.GONE);
        holder.getView(R.id.tv_renounce).setVisibility(View.GONE);
        holder.getView(R.id.tv_cancel_sending).setVisibility(View.GONE);
        holder.getView(R.id.tv_service_view_orderdetail).setVisibility(View.GONE);
        holder.getView(R.id.tv_pay).setVisibility(View.GONE);
        holder.getView(R.id.tv_book_pickup).setVisibility(View.GONE);

        // The refund amount, status line and return type are set only when return info exists;
        // when it is null, these three texts are not set in this bind.
        if (item.getReturnInfo() != null) {
            // Html colours the amount part red, e.g. return money 12.5 renders "退款金额：" followed by
            // a red "¥12.5元".
            holder.setText(R.id.tv_refound_money, Html.fromHtml("退款金额：<font color='#FF3D33'>¥" + item.getReturnInfo().getReturnMoney() + "元</font>"));

            // The status name is checked for empty on its own, then joined with the closing font
            // tag and the tips.
            holder.setText(R.id.tv_refund_status, Html.fromHtml("<font color='#FF3D33'>" + CommonUtil.stringEmpty(item.getReturnInfo().getNewGatheredStatusName()) + "：</font>" + CommonUtil.stringEmpty(item.getReturnInfo().getNewGatheredStatusTips())));


            // Return order type 1 selects the return-goods-and-refund label; any other value
            // selects refund-only.
            holder.setText(R.id.tv_state, CommonUtil.stringEmpty(item.getReturnInfo().getReturnOrderType() == 1 ? "退货退款" : "仅退款"));

        }
        if (item.getReturnOper() != null) {

            if (item.getReturnOper().getViewReturn() == 1) {
                holder.getView(R.id.tv_service_view_orderdetail).setVisibility(View.VISIBLE);
            }
            if (item.getReturnOper().getEditReturn() == 1) {
                holder.getView(R.id.tv_edit).setVisibility(View.VISIBLE);
            }
            if (item.getReturnOper().getCancelReturn() == 1) {
                holder.getView(R.id.tv_renounce).setVisibility(View.VISIBLE);
            }
            if (item.getReturnOper().getSubmitSmOrder() == 1) {
                holder.getView(R.id.tv_book_pickup).setVisibility(View.VISIBLE);
            }
            if (item.getReturnOper().getPaySmOrder() == 1) {
                holder.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
            }
            if (item.getReturnOper().getCancelSmOrder() == 1) {
                holder.getView(R.id.tv_cancel_sending).setVisibility(View.VISIBLE);
            }
        }

        // The badges are hidden and the tag list detached before the order-info checks, because
        // those checks only ever turn them on.
        holder.getView(R.id.iv_send_fast).setVisibility(View.GONE);
        holder.getView(R.id.iv_closeouts).setVisibility(View.GONE);
        holder.getView(R.id.iv_special_offer).setVisibility(View.GONE);
        holder.getView(R.id.iv_cloud_storage).setVisibility(View.GONE);
        ((RecyclerView) holder.getView(R.id.recycler_view_tag)).setAdapter(null);
        if (item.getOrderInfo() != null) {

            // Although this sits inside the order-info branch, the state image is chosen from the
            // return info: type 1 gets the first image, while a null return info or any other type
            // gets the "out" image.
            if (item.getReturnInfo() != null && item.getReturnInfo().getReturnOrderType() == 1) {
                holder.setImageResource(R.id.iv_state, R.mipmap.bg_service_orderlist_type);
            } else {
                holder.setImageResource(R.id.iv_state, R.mipmap.bg_service_orderlist_type_out);
            }

            if (item.getOrderInfo().getOrderCore() != null) {

                holder.setText(R.id.tv_order_no, "订单号：" + CommonUtil.stringEmpty(item.getOrderInfo().getOrderCore().getOrderCode()));
                Glide.with(mContext).load(item.getOrderInfo().getOrderCore().getTheShopIcon()).into((ImageView) holder.getView(R.id.iv_tag));

            }


            if (item.getOrderInfo().getOrderData() != null) {

                holder.setText(R.id.tv_amount, "合计¥" + CommonUtil.decimal(item.getOrderInfo().getOrderData().getFactPrice()) + "元");

            }


            // The size test amounts to "exactly one item". Tags and badges for the first item are
            // shown only then; orders with several items keep everything reset above.
            if (item.getOrderInfo().getOrderItems() != null && item.getOrderInfo().getOrderItems().size() > 0 && item.getOrderInfo().getOrderItems().size() <= 1) {

                if (item.getOrderInfo().getOrderItems().get(0).getProductStateInfo() != null) {
                    RecyclerView recycler_view_tag = holder.getView(R.id.recycler_view_tag);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    recycler_view_tag.setLayoutManager(linearLayoutManager);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recycler_view_tag.setAdapter(new NewGoodsDetailsTagAdapter(CommonUtil.OrderGoodsTagChange(item.getOrderInfo().getOrderItems().get(0).getProductStateInfo())));

                    if (item.getOrderInfo().getOrderItems().get(0).getProductStateInfo().getIsSpecialOffer() == 1) {
                        holder.getView(R.id.iv_special_offer).setVisibility(View.VISIBLE);
                    }
                    if (item.getOrderInfo().getOrderItems().get(0).getProductStateInfo().getIsCloseouts() == 1) {
                        holder.getView(R.id.iv_closeouts).setVisibility(View.VISIBLE);
                    }

                    // As with the goods badges, the YC flag set to 1 hides the send-fast badge
                    // regardless of its own flag.
                    if (item.getOrderInfo().getOrderItems().get(0).getIsYC() == 1) {
                        holder.getView(R.id.iv_cloud_storage).setVisibility(View.VISIBLE);
                        holder.getView(R.id.iv_send_fast).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.iv_cloud_storage).setVisibility(View.GONE);
                        if (item.getOrderInfo().getOrderItems().get(0).getSendFast() == 1) {
                            holder.getView(R.id.iv_send_fast).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.iv_send_fast).setVisibility(View.GONE);
                        }
                    }


                }

            }


        }
        // The count stays 0 when the return product list is null, so the subtitle then reads
        // "共0件".
        int num = 0;
        if (item.getReturnProList() != null) {
            // Exactly one returned product shows its title and spec row; an empty or longer list
            // hides that row and leaves only the horizontal list below.
            if (item.getReturnProList().size() > 0 && item.getReturnProList().size() <= 1) {
                holder.setText(R.id.tv_title, CommonUtil.stringEmpty((TextUtils.isEmpty(item.getReturnProList().get(0).getKeywords()) ? item.getReturnProList().get(0).getProName() : item.getReturnProList().get(0).getKeywords())));
                // Commas in the spec become slashes, e.g. "红色,XL" shows as "红色/XL"; an empty spec
                // gives an empty text.
                holder.setText(R.id.tv_specs, TextUtils.isEmpty(item.getReturnProList().get(0).getProSpec()) ? "" : item.getReturnProList().get(0).getProSpec().replaceAll(",", "/"));
                holder.getView(R.id.lay_title).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.lay_title).setVisibility(View.GONE);
            }

            RecyclerView recycler_view_fold = holder.getView(R.id.recycler_view_fold);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            recycler_view_fold.setLayoutManager(linearLayoutManager);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_view_fold.setAdapter(new ServiceOrderGoodsLightAdapter(item.getReturnProList()));


            // Quantities are summed across all returned products, e.g. proNum 2 and 3 give "共5件".
            for (ReturnProBean bean : item.getReturnProList()) {
                num += bean.getProNum();

            }

        }
        holder.setText(R.id.tv_subtitle, "共" + num + "件");


    }


}
