/*
 * Renders SynchroGoodsBean rows, each a product from the third-party platform chosen in
 * preferences, in one of two layouts. When Pro_ID is above 1 the row also shows a matched
 * catalogue product with its prices, status and change notes; otherwise it shows an area with a
 * link button. Both layouts then get a horizontal tag strip, a selection icon and click handlers.
 * Selection lives in each bean's isSelect flag: toggling it fires OnSelectAllListener and redraws
 * the list, and isAllSelected reads the same flags.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.activity.SynchroGoodsDetailRelationActivity;
import com.valberen.jywanju.beans.HomeTitleBean;
import com.valberen.jywanju.beans.SynchroGoodsBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.XDateUtils;

import java.util.ArrayList;
import java.util.List;

public class SynchroGoodsAdapter extends BaseQuickAdapter<SynchroGoodsBean, BaseViewHolder> {

    /**
     * Optional callback, null until setOnSelectAllListener is called; it is null-checked before
     * each use.
     */
    private OnSelectAllListener onSelectAllListener;

    public SynchroGoodsAdapter(@Nullable List<SynchroGoodsBean> data) {
        super(R.layout.item_synchro_goods_taobao, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SynchroGoodsBean item) {
        // These three views are reset to GONE on every bind because holders are recycled; later
        // steps turn tv_sale and tv_hint back on and then read their visibility, so this reset
        // must come first.
        helper.getView(R.id.tv_sale).setVisibility(View.GONE);
        helper.getView(R.id.tv_hint).setVisibility(View.GONE);
        helper.getView(R.id.tv_watermark).setVisibility(View.GONE);
        // The platform key is read from preferences with "toporder" as the default; the same key
        // also picks the upload-platform text in the date lines below.
        helper.setImageResource(R.id.iv_platform_tag, CommonUtil.synchroTitleIcon(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder")));
        // A Pro_ID above 1 selects the linked layout; 0, 1 or a negative value falls to the
        // unlinked branch.
        if (item.getPro_ID() > 1) {

            helper.setText(R.id.sync_goods_taobao_name_tv, item.getTitle());
            helper.setText(R.id.sync_goods_taobao_price_tv, "¥" + CommonUtil.decimalSmall(Double.valueOf(item.getPrice())));
            helper.setText(R.id.sync_goods_taobao_code_tv, "商家编码" + item.getOuter_id());
            // An empty list time gives an empty label, and any exception while converting or
            // formatting the date is caught and also leaves it empty, so a bad date never stops
            // the row from binding. A parsable time becomes yyyy-MM-dd followed by the upload
            // text.
            try {
                if (TextUtils.isEmpty(item.getList_time())) {
                    helper.setText(R.id.sync_goods_taobao_up_time_tv, "");
                } else {
                    helper.setText(R.id.sync_goods_taobao_up_time_tv, XDateUtils.ConverToString(XDateUtils.ConverToDate(item.getList_time()), "yyyy-MM-dd") + " 上传到" + CommonUtil.synchroTitleText(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder")));
                }
            } catch (Exception e) {
                e.printStackTrace();
                helper.setText(R.id.sync_goods_taobao_up_time_tv, "");
            }
            Glide.with(mContext).load(item.getPic_url()).into((ImageView) helper.getView(R.id.sync_goods_taobao_image_iv));
            // Market price text is set only when the string is non-empty; otherwise the label is
            // blanked so a recycled row does not keep an old value.
            if (!TextUtils.isEmpty(item.getPro_MarketPrice())) {
                helper.setText(R.id.sync_goods_taobao_to_price_tv, "¥" + CommonUtil.decimalSmall(Double.valueOf(item.getPro_MarketPrice())));
            } else {
                helper.setText(R.id.sync_goods_taobao_to_price_tv, "");
            }
            // The profit label uses the same market-price emptiness check, not a check on
            // ProfitSpace itself.
            if (!TextUtils.isEmpty(item.getPro_MarketPrice())) {
                helper.setText(R.id.sync_goods_taobao_profit_tv, "预估利润：" + CommonUtil.decimalSmall(Double.valueOf(item.getProfitSpace())));
            } else {
                helper.setText(R.id.sync_goods_taobao_profit_tv, "");
            }

            // Keywords win over Pro_Name when non-empty; the chosen value is passed through
            // stringEmpty.
            helper.setText(R.id.sync_goods_taobao_to_name_tv, CommonUtil.stringEmpty(TextUtils.isEmpty(item.getKeywords()) ? item.getPro_Name() : item.getKeywords()));
            Glide.with(mContext).load(item.getPro_Images()).into((ImageView) helper.getView(R.id.sync_goods_taobao_to_image_iv));
            Glide.with(mContext).load(item.getProTheShopIcon()).into((ImageView) helper.getView(R.id.iv_tag));

            // Linked rows show the target-product views and the tag strip, hide the unlinked area,
            // and label the refresh button for re-linking.
            helper.setVisible(R.id.sync_goods_taobao_to_price_tv, true);
            helper.setVisible(R.id.sync_goods_taobao_to_name_tv, true);
            helper.setVisible(R.id.sync_goods_taobao_profit_tv, true);
            helper.setVisible(R.id.sync_goods_taobao_to_image_iv, true);
            helper.setVisible(R.id.sync_recycler_tag, true);
            helper.setVisible(R.id.iv_tag, true);
            helper.setText(R.id.sync_goods_taobao_refresh_tv, "重新关联");
            helper.getView(R.id.sync_goods_taobao_rl).setVisibility(View.VISIBLE);
            helper.getView(R.id.sync_goods_taobao_a_ll).setVisibility(View.GONE);

            // Only a non-zero business status shows the tv_sale banner, coloured by status and
            // reading 【status name】 followed by the cause.
            if (item.getProductBusinessInfo() != null) {
                if (item.getProductBusinessInfo().getBusinessStatus() != 0) {
                    helper.getView(R.id.tv_sale).setVisibility(View.VISIBLE);
                    helper.setBackgroundColor(R.id.tv_sale, ContextCompat.getColor(mContext, CommonUtil.getGoodsStateColor(item.getProductBusinessInfo().getBusinessStatus())));
                    helper.setText(R.id.tv_sale, "【" + CommonUtil.stringEmpty(item.getProductBusinessInfo().getBusinessStatusName()) + "】" + CommonUtil.stringEmpty(item.getProductBusinessInfo().getBusinessCause()));
                }
            }

            // The hint needs only a non-empty business date; its text combines status, date and
            // cause.
            if (item.getProductBusinessInfo() != null) {
                if (!TextUtils.isEmpty(item.getProductBusinessInfo().getBusinessDate())) {
                    helper.setText(R.id.tv_hint, CommonUtil.getGoodsSkuHintTextChange(item.getProductBusinessInfo().getBusinessStatus(), item.getProductBusinessInfo().getBusinessDate(), item.getProductBusinessInfo().getBusinessCause()));
                    helper.getView(R.id.tv_hint).setVisibility(View.VISIBLE);
                }
            }

            // With no change type name the change block is hidden. Otherwise one of two change
            // labels shows: the tvs variant when the tv_sale banner is visible and the plain one
            // when it is not. That is why the status block above must run first.
            if (TextUtils.isEmpty(item.getChangeTypeName())) {
                helper.setVisible(R.id.sync_goods_taobao_changed_tv, false);
                helper.setVisible(R.id.sync_goods_taobao_changed_tvs, false);
                helper.getView(R.id.lay_change_info).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.lay_change_info).setVisibility(View.VISIBLE);
                helper.setText(R.id.sync_goods_taobao_changed_desc_tv, item.getChangeTypeName());
                if (helper.getView(R.id.tv_sale).getVisibility() == View.VISIBLE) {
                    helper.setVisible(R.id.sync_goods_taobao_changed_tv, false);
                    helper.setVisible(R.id.sync_goods_taobao_changed_tvs, true);
                }else {
                    helper.setVisible(R.id.sync_goods_taobao_changed_tv, true);
                    helper.setVisible(R.id.sync_goods_taobao_changed_tvs, false);

                }
            }

            // The outer change container is hidden only when both the change info and the hint are
            // GONE, for example when there is no change type and no business date.
            if (helper.getView(R.id.lay_change_info).getVisibility() == View.GONE && helper.getView(R.id.tv_hint).getVisibility() == View.GONE) {
                helper.getView(R.id.sync_goods_taobao_changed_ll).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.sync_goods_taobao_changed_ll).setVisibility(View.VISIBLE);
            }

        } else {
            // Unlinked rows hide every target-product view and the tag strip, show the alternate
            // area, and label the button for linking. Title, price, code and date are filled the
            // same way as in the linked branch.
            helper.getView(R.id.sync_goods_taobao_rl).setVisibility(View.GONE);
            helper.getView(R.id.sync_goods_taobao_a_ll).setVisibility(View.VISIBLE);
            helper.setVisible(R.id.sync_goods_taobao_to_price_tv, false);
            helper.setVisible(R.id.sync_goods_taobao_to_name_tv, false);
            helper.setVisible(R.id.sync_goods_taobao_profit_tv, false);
            helper.setVisible(R.id.sync_goods_taobao_to_image_iv, false);
            helper.setVisible(R.id.sync_recycler_tag, false);
            helper.setVisible(R.id.iv_tag, false);
            helper.setText(R.id.sync_goods_taobao_refresh_tv, "关联商品");
            helper.setText(R.id.sync_goods_taobao_name_tv, item.getTitle());
            helper.setText(R.id.sync_goods_taobao_price_tv, "¥" + CommonUtil.decimalSmall(Double.valueOf(item.getPrice())));
            helper.setText(R.id.sync_goods_taobao_code_tv, "商家编码" + item.getOuter_id());
            try {
                if (TextUtils.isEmpty(item.getList_time())) {
                    helper.setText(R.id.sync_goods_taobao_up_time_tv, "");
                } else {
                    helper.setText(R.id.sync_goods_taobao_up_time_tv, XDateUtils.ConverToString(XDateUtils.ConverToDate(item.getList_time()), "yyyy-MM-dd") + " 上传到" + CommonUtil.synchroTitleText(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder")));
                }
            } catch (Exception e) {
                e.printStackTrace();
                helper.setText(R.id.sync_goods_taobao_up_time_tv, "");
            }
            Glide.with(mContext).load(item.getPic_url()).into((ImageView) helper.getView(R.id.sync_goods_taobao_image_iv));
            Glide.with(mContext).load(item.getProTheShopIcon()).into((ImageView) helper.getView(R.id.iv_tag));
        }

        // The tag strip gets a new horizontal layout manager and a new GoodsDetailsTagAdapter on
        // every bind, built from the bean's flags; each flag counts only when it equals 1.
        RecyclerView recyclerView = helper.getView(R.id.sync_recycler_tag);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        List<HomeTitleBean> lists = new ArrayList<>();

        if (item.getIsBigCargo() == 1) {
            HomeTitleBean bean = new HomeTitleBean("大货专区");
            lists.add(bean);
        }

        // The gold and power brand tags are exclusive: with both flags at 1, only the gold tag is
        // added. Tags are added in a fixed order: big cargo, brand, refund, factory, original
        // image, cooperation, exchange-only, then no-exchange-no-return.
        if (item.getIsGoldBrand() == 1) {
            HomeTitleBean bean = new HomeTitleBean("金牌商家");
            lists.add(bean);
        }else if (item.getIsPowerBrand() == 1) {
            HomeTitleBean bean = new HomeTitleBean("实力商家");
            lists.add(bean);
        }

        if (item.getIsRefund() == 1) {
            HomeTitleBean bean = new HomeTitleBean("8天包退");
            lists.add(bean);
        }

        if (item.getIsFactory() == 1) {
            HomeTitleBean bean = new HomeTitleBean("工厂认证");
            lists.add(bean);
        }

        if (item.getIsOriginalImg() == 1) {
            HomeTitleBean bean = new HomeTitleBean("原图保证");
            lists.add(bean);
        }

        if (item.getIsCooperationBrand() == 1) {
            HomeTitleBean bean = new HomeTitleBean("合作");
            lists.add(bean);
        }

        if (item.getIsChangeNoReturn() == 1) {
            HomeTitleBean bean = new HomeTitleBean("只换不退");
            lists.add(bean);
        }

        if (item.getIsNoChangeNoReturn() == 1) {
            HomeTitleBean bean = new HomeTitleBean("不退不换");
            lists.add(bean);
        }


        GoodsDetailsTagAdapter tagAdapter = new GoodsDetailsTagAdapter(lists);
        recyclerView.setAdapter(tagAdapter);

        // The selection icon is chosen from isSelect on each bind, so it stays correct after
        // recycling.
        if (item.isSelect) {
            helper.setImageDrawable(R.id.sync_goods_taobao_select_iv, mContext.getResources().getDrawable(R.mipmap.icon_synchro_select_a));
        } else {
            helper.setImageDrawable(R.id.sync_goods_taobao_select_iv, mContext.getResources().getDrawable(R.mipmap.icon_synchro_select));
        }

        // A tap flips the bean's flag, then notifies the listener, which can call isAllSelected
        // and already see the new value, and then redraws the whole list so every icon is rebuilt.
        helper.getView(R.id.sync_goods_taobao_select_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isSelect = !item.isSelect;
                if (onSelectAllListener != null) {
                    onSelectAllListener.onClick();
                }
                notifyDataSetChanged();

            }
        });

        // Both the re-link and link buttons open the relation screen, passing Num_iid as a String
        // extra made by concatenating it with an empty string.
        helper.setOnClickListener(R.id.sync_goods_taobao_refresh_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, SynchroGoodsDetailRelationActivity.class).putExtra("Num_iid", "" + item.getNum_iid()));
            }
        });

        helper.setOnClickListener(R.id.sync_goods_taobao_refresh_a_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, SynchroGoodsDetailRelationActivity.class).putExtra("Num_iid", "" + item.getNum_iid()));
            }
        });

        // Tapping the product area assigns shared static transition fields on Constant (a label,
        // an empty source id, source type 64) before launching the detail screen with Pro_ID as
        // "id". In the unlinked branch that Pro_ID is 1 or less.
        helper.setOnClickListener(R.id.sync_goods_taobao_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.TRANSITION_VARIABLE_VALUE = "三方商品";
                Constant.TRANSITION_SOURCE_ID = "";
                Constant.TRANSITION_SOURCE_TYPE = 64;
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", item.getPro_ID()));

            }
        });
    }

    public void setOnSelectAllListener(OnSelectAllListener onSelectAllListener) {
        this.onSelectAllListener = onSelectAllListener;
    }


    /**
     * Returns false at the first unselected bean; an empty list returns true.
     */
    public boolean isAllSelected(){
        for (int i = 0; i < getData().size(); i++) {
            if (!getData().get(i).isSelect){
                return false;
            }
        }
        return true;
    }

    /**
     * Called after a row's selection flag is toggled, just before the list is redrawn.
     */
    public interface OnSelectAllListener{
        void onClick();
    }
}
