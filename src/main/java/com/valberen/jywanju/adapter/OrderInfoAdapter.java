/*
 * Binds each goods row on the order-detail screen: the title, piece total, badges, status label,
 * image, nested SKU list, tag list and after-sales state. The after-sales records arrive through
 * setOrderProductReturnList. Both convert and jumpService search those records by product id, so
 * the label a row shows and the screen its tap opens come from the same kind of match. The
 * isGiftGoods flag is fixed at construction and switches every row between gift mode and normal
 * mode. It is also passed down to each OrderInfoTwoAdapter.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.activity.ServiceOrderActivity;
import com.valberen.jywanju.activity.ServiceOrderInfoActivity;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.OrderBean;
import com.valberen.jywanju.beans.ShoppingCartBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class OrderInfoAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    /**
     * Applies to every row of this adapter and to every nested SKU adapter it creates. True means
     * all rows render as gifts.
     */
    private boolean isGiftGoods = false;

    /**
     * Starts empty, so rows show no after-sales label until setOrderProductReturnList is called. A
     * null list is skipped by both lookups.
     */
    private List<OrderBean.OrderProductReturnBean> OrderProductReturnList = new ArrayList<>();

    public OrderInfoAdapter(List<GoodsBean> data, boolean isGiftGoods) {
        super(R.layout.item_order_info, data);
        this.isGiftGoods = isGiftGoods;
    }

    /**
     * Replaces the records rather than merging them, then rebinds every row so that each label
     * reflects the new data.
     */
    public void setOrderProductReturnList(List<OrderBean.OrderProductReturnBean> orderProductReturnList) {
        OrderProductReturnList = orderProductReturnList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        //添加购物车
        helper.addOnClickListener(R.id.tv_add_shopping_cart);

        //标题
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(TextUtils.isEmpty(item.getKeywords()) ? item.getProductName() : item.getKeywords()));
        //总数
        int sum = 0;
        // The total is the sum of SKU counts, so SKUs of 1 and 4 give "共5件". The loop needs a
        // non-null SKU list.
        for (ShoppingCartBean shoppingCartBean : item.getSkuList()) {
            sum += shoppingCartBean.getSum();
        }
        helper.setText(R.id.tv_sum, "共" + sum + "件");


        //云仓
        if (item.getIsCloudStorage() == 1) { //0普通 1云仓
            // When the cloud-storage badge shows, the fast-send badge is hidden whatever its flag
            // is.
            helper.getView(R.id.iv_cloud_storage).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_send_fast).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_cloud_storage).setVisibility(View.GONE);
            //快发
            if (item.getIsSendFast() == 1) { //0普通 1快发
                helper.getView(R.id.iv_send_fast).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_send_fast).setVisibility(View.GONE);
            }
        }

        //专享
        if (item.getIsSpecialOffer() == 1) { //0普通 1专享优惠
            helper.getView(R.id.iv_special_offer).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_special_offer).setVisibility(View.GONE);
        }

        //残品
        if (item.getIsCloseouts() == 1) { //0普通 1残次品
            helper.getView(R.id.iv_closeouts).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_closeouts).setVisibility(View.GONE);
        }

        //商品状态
        if (item.getProductBusinessInfo() != null) {
            // A null info object or a status of 0 hides the label. Any other status gets its
            // background from getGoodsStateCircularBg and its name wrapped in 【】.
            if (item.getProductBusinessInfo().getBusinessStatus() != 0) {
                helper.getView(R.id.tv_sale).setVisibility(View.VISIBLE);
                helper.setBackgroundRes(R.id.tv_sale, CommonUtil.getGoodsStateCircularBg(item.getProductBusinessInfo().getBusinessStatus()));
                helper.setText(R.id.tv_sale, "【" + CommonUtil.stringEmpty(item.getProductBusinessInfo().getBusinessStatusName()) + "】");
            } else {
                helper.getView(R.id.tv_sale).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.tv_sale).setVisibility(View.GONE);
        }

        //子表
        RecyclerView rlv = helper.getView(R.id.recycler_view);
        rlv.setLayoutManager(new LinearLayoutManager(mContext));
        // A new nested adapter is created on each bind. It receives the gift flag so that its SKU
        // rows follow the same mode.
        rlv.setAdapter(new OrderInfoTwoAdapter(item.getSkuList(), isGiftGoods));

        //图片
        Glide.with(mContext).load(item.getOriginal()).apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))).placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img));

        //商品标签
        RecyclerView rlv_tag = helper.getView(R.id.recycler_view_tag);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_tag.setLayoutManager(layoutManager);
        rlv_tag.setAdapter(new NewGoodsDetailsTagAdapter(CommonUtil.ShoppingCartGoodsTagChange(item)));


        // Gift mode hides add-to-cart (GONE), shows the gift tag and hides the tag list, and
        // normal mode reverses all three. Both branches set every view because holders are reused
        // across items.
        if (isGiftGoods) { //赠品
            helper.setGone(R.id.tv_add_shopping_cart, false);
            helper.getView(R.id.tv_gift_tag).setVisibility(View.VISIBLE);

            //商品标签
            rlv_tag.setVisibility(View.GONE);
        } else {//正常商品
            helper.setGone(R.id.tv_add_shopping_cart, true);
            helper.getView(R.id.tv_gift_tag).setVisibility(View.GONE);

            //商品标签
            rlv_tag.setVisibility(View.VISIBLE);
        }


        //售后
        TextView tv_service_ing = helper.getView(R.id.tv_service_ing);
        TextView tv_service_over = helper.getView(R.id.tv_service_over);
        // Both labels are hidden first, so a recycled row never keeps the previous item's label.
        // Only status 1 or 2 reveals one of them.
        tv_service_ing.setVisibility(View.GONE);
        tv_service_over.setVisibility(View.GONE);
        String Text = "";
        int ServiceStatus = 0;
        // The scan has no break, so if several records share this product id the last one wins.
        // With no match, the text stays empty and the status stays 0, and neither label appears.
        if (OrderProductReturnList != null) {
            for (OrderBean.OrderProductReturnBean orderProductReturnBean : OrderProductReturnList) {
                if (orderProductReturnBean.getProId() == item.getPro_ID()) {
                    Text = orderProductReturnBean.getReturnStatusText();
                    ServiceStatus = orderProductReturnBean.getReturnStatusType();
                }
            }
        }
        tv_service_ing.setText(CommonUtil.stringEmpty(Text));
        tv_service_over.setText(CommonUtil.stringEmpty(Text));
        // Both labels hold the same text, and the status only chooses which one shows. Status 1
        // shows the in-progress view, 2 shows the finished view, and any other value shows
        // neither.
        switch (ServiceStatus) {
            case 1:
                tv_service_ing.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_service_over.setVisibility(View.VISIBLE);
                break;
        }

        //进入商品详情
        helper.getView(R.id.lay_all_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录进入商品详情页
                Constant.TRANSITION_VARIABLE_VALUE = "订单详情";
                Constant.TRANSITION_SOURCE_ID = "";
                Constant.TRANSITION_SOURCE_TYPE = 64;

                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                        .putExtra("id", item.getPro_ID()));
            }
        });

        //进入售后
        tv_service_ing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpService(item);
            }
        });

        tv_service_over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpService(item);
            }
        });

    }

    /**
     * Finds the item's after-sales record, where the last match wins. Jump type 1 parses the value
     * as an integer service-order id and opens ServiceOrderInfoActivity. Type 2 passes the raw
     * value as the SearchKey extra to ServiceOrderActivity. Any other type, including 0 when
     * nothing matches, opens nothing.
     */
    private void jumpService(GoodsBean item) {

        int ServiceType = 0;
        String ServiceValue = "";
        if (OrderProductReturnList != null) {
            for (OrderBean.OrderProductReturnBean orderProductReturnBean : OrderProductReturnList) {
                if (orderProductReturnBean.getProId() == item.getPro_ID()) {
                    ServiceType = orderProductReturnBean.getReturnJumpType();
                    ServiceValue = orderProductReturnBean.getReturnJumpValue();
                }
            }
        }

        switch (ServiceType) {
            case 1:
                // A value of "12" opens id 12. A non-numeric value such as "" makes
                // Integer.valueOf throw NumberFormatException, which is caught and printed, so the
                // tap opens nothing instead of crashing.
                try {
                    int ServiceId = Integer.valueOf(ServiceValue);
                    mContext.startActivity(new Intent(mContext, ServiceOrderInfoActivity.class)
                            .putExtra("id", ServiceId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                mContext.startActivity(new Intent(mContext, ServiceOrderActivity.class)
                        .putExtra("SearchKey", ServiceValue));
                break;
        }
    }
}
