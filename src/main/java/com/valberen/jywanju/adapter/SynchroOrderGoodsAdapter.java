/*
 * Binds one goods line inside a synced order. It first shows the sold item's profit, price, count,
 * image, title, spec and merchant code. If getAsynHZNZCNProduct() is non-null, it fills a second
 * block with that product's image, cost, title, spec, feature tags, sale status and stock hint.
 * Otherwise it hides that block and offers linking. Tapping the relation label opens
 * SynchroGoodsDetailRelationActivity for the item's num_iid. Tapping the goods area opens
 * GoodsDetailsActivity only when a linked product exists, after writing static transition fields
 * on Constant.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.activity.SynchroGoodsDetailRelationActivity;
import com.valberen.jywanju.beans.HomeTitleBean;
import com.valberen.jywanju.beans.SynchroOrderBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步订单商品
 */
public class SynchroOrderGoodsAdapter extends BaseQuickAdapter<SynchroOrderBean.ItemListBean, BaseViewHolder> {

    /**
     * The rows use item_synchro_order_goods; the list comes from the parent order's item list.
     */
    public SynchroOrderGoodsAdapter(List<SynchroOrderBean.ItemListBean> data) {
        super(R.layout.item_synchro_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SynchroOrderBean.ItemListBean item) {
        // Html.fromHtml turns the font tag into styled text, so only the formatted profit number
        // takes the colour.
        helper.setText(R.id.tv_profit, Html.fromHtml("预估利润：<font color='#0190FC'>" + CommonUtil.decimalSmall(item.getProfitSpace()) + "</font>元"));
        helper.setText(R.id.tv_amount, CommonUtil.decimalSmall(item.getPrice()));
        helper.setText(R.id.tv_count, "x" + item.getNum());

        // The placeholder shows while Glide loads pic_path and stays if the load fails.
        Glide.with(mContext).load(item.getPic_path()).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getTitle()));
        helper.setText(R.id.tv_specs, CommonUtil.stringEmpty(item.getSku_spec()));
        helper.setText(R.id.tv_merchant_code, "商家编码：" + CommonUtil.stringEmpty(item.getOuter_sku_iid()));

        // A horizontal tag strip whose layout manager is recreated on every bind.
        RecyclerView recyclerView_tag = helper.getView(R.id.recycler_view_tag);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_tag.setLayoutManager(layoutManager);
        List<HomeTitleBean> homeTitleBeans = new ArrayList<>();

        // These four views are reset to GONE because holders are recycled; only the linked-product
        // branch turns them back on, under its own conditions.
        helper.getView(R.id.line).setVisibility(View.GONE);
        helper.getView(R.id.tv_hint).setVisibility(View.GONE);
        helper.getView(R.id.tv_watermark).setVisibility(View.GONE);
        helper.getView(R.id.tv_sale).setVisibility(View.GONE);
        // The linked product decides the whole second block and the label: "重新关联" when present,
        // "关联商品" when absent.
        if (item.getAsynHZNZCNProduct() != null) {
            Glide.with(mContext).load(item.getAsynHZNZCNProduct().getImages()).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_imgs));
            helper.setText(R.id.tv_amounts, CommonUtil.decimalSmall(item.getAsynHZNZCNProduct().getCost_price()));
            // Keywords win over pro_name; pro_name is used only when keywords is empty or null.
            helper.setText(R.id.tv_titles, CommonUtil.stringEmpty(TextUtils.isEmpty(item.getAsynHZNZCNProduct().getKeywords()) ? item.getAsynHZNZCNProduct().getPro_name() : item.getAsynHZNZCNProduct().getKeywords()));
            // An empty or null pro_spec shows "无规格匹配" instead of a blank line.
            helper.setText(R.id.tv_specss, TextUtils.isEmpty(item.getAsynHZNZCNProduct().getPro_spec()) ? "无规格匹配" : item.getAsynHZNZCNProduct().getPro_spec());
            helper.setText(R.id.tv_relation, "重新关联");
            // The shop icon is loaded without a placeholder, so the view stays blank until the
            // load ends.
            Glide.with(mContext).load(item.getAsynHZNZCNProduct().getTheShopIcon()).into((ImageView) helper.getView(R.id.iv_tag));

            if (item.getAsynHZNZCNProduct().getIsBigCargo() == 1) {//是否为大货专区
                homeTitleBeans.add(new HomeTitleBean("大货专区"));
            }
            // Gold and power tags exclude each other, with gold taking priority. Example:
            // isBigCargo 1, isGoldBrand 1, isPowerBrand 1, isRefund 1 gives the tags 大货专区, 金牌商家,
            // 8天包退 in that order.
            if (item.getAsynHZNZCNProduct().getIsGoldBrand() == 1) {//是否是金牌
                homeTitleBeans.add(new HomeTitleBean("金牌商家"));
            } else if (item.getAsynHZNZCNProduct().getIsPowerBrand() == 1) {//是否是实力
                homeTitleBeans.add(new HomeTitleBean("实力商家"));
            }
            if (item.getAsynHZNZCNProduct().getIsRefund() == 1) {//是否提供八天包退
                homeTitleBeans.add(new HomeTitleBean("8天包退"));
            }
            if (item.getAsynHZNZCNProduct().getIsFactory() == 1) {//是否工厂认证
                homeTitleBeans.add(new HomeTitleBean("工厂认证"));
            }
            if (item.getAsynHZNZCNProduct().getIsOriginalImg() == 1) {//是否原图保证
                homeTitleBeans.add(new HomeTitleBean("原图保证"));
            }
            if (item.getAsynHZNZCNProduct().getIsCooperationBrand() == 1) {//是否合作
                homeTitleBeans.add(new HomeTitleBean("合作"));
            }
            if (item.getAsynHZNZCNProduct().getIsChangeNoReturn() == 1) {//是否只换不退
                homeTitleBeans.add(new HomeTitleBean("只换不退"));
            }
            if (item.getAsynHZNZCNProduct().getIsNoChangeNoReturn() == 1) {//是否不退不换
                homeTitleBeans.add(new HomeTitleBean("不退不换"));
            }

            // Each view set here is set the other way in the else branch, so a recycled row always
            // matches its current item. The tag strip uses INVISIBLE there and keeps its space,
            // while the others use GONE.
            recyclerView_tag.setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_imgs).setVisibility(View.VISIBLE);
            helper.getView(R.id.lay_titles).setVisibility(View.VISIBLE);
            helper.getView(R.id.lay_sku).setVisibility(View.VISIBLE);
            // The goods background differs between linked and unlinked lines.
            helper.setBackgroundRes(R.id.lay_goods, R.mipmap.bg_synchro_order_goods_relation);

            // The sale label appears only for a non-zero business status; its colour comes from
            // getGoodsStateColor for that status, and its text is the status name in brackets
            // followed by the cause.
            if (item.getAsynHZNZCNProduct().getProductBusinessInfo() != null && item.getAsynHZNZCNProduct().getProductBusinessInfo().getBusinessStatus() != 0) {
                helper.getView(R.id.tv_sale).setVisibility(View.VISIBLE);
                helper.setBackgroundColor(R.id.tv_sale, ContextCompat.getColor(mContext, CommonUtil.getGoodsStateColor(item.getAsynHZNZCNProduct().getProductBusinessInfo().getBusinessStatus())));
                helper.setText(R.id.tv_sale, "【" + CommonUtil.stringEmpty(item.getAsynHZNZCNProduct().getProductBusinessInfo().getBusinessStatusName()) + "】" + CommonUtil.stringEmpty(item.getAsynHZNZCNProduct().getProductBusinessInfo().getBusinessCause()));
            }

            // In stock (0) can show a business hint; any other value is treated as out of stock
            // and can show an arrival hint.
            if (item.getAsynHZNZCNProduct().getSimple_spec_info() != null) {//0有货 1缺货
                if (item.getAsynHZNZCNProduct().getSimple_spec_info().getIsStockout() == 0) {
                    // The in-stock hint needs ProductBusinessInfo and a non-empty businessDate;
                    // otherwise the hint and line stay hidden from the reset above.
                    if (item.getAsynHZNZCNProduct() != null && item.getAsynHZNZCNProduct().getProductBusinessInfo() != null && !TextUtils.isEmpty(item.getAsynHZNZCNProduct().getProductBusinessInfo().getBusinessDate())) {
                        helper.setText(R.id.tv_hint, CommonUtil.getGoodsSkuHintTextChange(item.getAsynHZNZCNProduct().getProductBusinessInfo().getBusinessStatus(), item.getAsynHZNZCNProduct().getProductBusinessInfo().getBusinessDate(), item.getAsynHZNZCNProduct().getProductBusinessInfo().getBusinessCause()));
                        helper.getView(R.id.tv_hint).setVisibility(View.VISIBLE);
                        helper.getView(R.id.line).setVisibility(View.VISIBLE);
                    }
                } else {
                    // The arrival hint needs a non-empty arrivalDate; the cause is appended only
                    // when present. Example: arrivalDate D with no cause gives "预计D到货", with D
                    // coloured.
                    if (!TextUtils.isEmpty(item.getAsynHZNZCNProduct().getSimple_spec_info().getArrivalDate())) {
                        helper.getView(R.id.tv_hint).setVisibility(View.VISIBLE);
                        helper.getView(R.id.line).setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(item.getAsynHZNZCNProduct().getSimple_spec_info().getOutCause())) {
                            helper.setText(R.id.tv_hint, Html.fromHtml("预计<font color='#FF414D'>" + CommonUtil.stringEmpty(item.getAsynHZNZCNProduct().getSimple_spec_info().getArrivalDate()) + "</font>到货，原因：" + CommonUtil.stringEmpty(item.getAsynHZNZCNProduct().getSimple_spec_info().getOutCause())));
                        } else {
                            helper.setText(R.id.tv_hint, Html.fromHtml("预计<font color='#FF414D'>" + CommonUtil.stringEmpty(item.getAsynHZNZCNProduct().getSimple_spec_info().getArrivalDate()) + "</font>到货"));
                        }
                    }
                }
            }
        } else {
            helper.setText(R.id.tv_relation, "关联商品");
            recyclerView_tag.setVisibility(View.INVISIBLE);
            helper.getView(R.id.iv_imgs).setVisibility(View.GONE);
            helper.getView(R.id.lay_titles).setVisibility(View.GONE);
            helper.getView(R.id.lay_sku).setVisibility(View.GONE);
            helper.setBackgroundRes(R.id.lay_goods, R.mipmap.bg_synchro_order_goods_relation_a);
        }

        // The adapter is set after all tags are added, so it receives the complete list.
        recyclerView_tag.setAdapter(new GoodsDetailsTagAdapter(homeTitleBeans));

        // The listeners are set again on each bind and capture this bind's final item, so a
        // recycled view opens the item it currently shows.
        helper.getView(R.id.tv_relation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's num_iid is passed under the extra key "Num_iid".
                mContext.startActivity(new Intent(mContext, SynchroGoodsDetailRelationActivity.class).putExtra("Num_iid", item.getNum_iid()));
            }
        });

        // With no linked product the tap does nothing.
        helper.getView(R.id.lay_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getAsynHZNZCNProduct() != null) {
                    // The three static fields are written before startActivity, so they already
                    // hold these values when GoodsDetailsActivity launches; they are shared global
                    // state, not intent extras.
                    Constant.TRANSITION_VARIABLE_VALUE = "三方订单";
                    Constant.TRANSITION_SOURCE_ID = "";
                    Constant.TRANSITION_SOURCE_TYPE = 64;
                    mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", item.getAsynHZNZCNProduct().getPro_id()));
                }
            }
        });
    }
}
