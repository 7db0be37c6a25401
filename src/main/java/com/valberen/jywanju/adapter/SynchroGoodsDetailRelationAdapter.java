/*
 * Lists candidate catalogue products (GoodsBean) that can be linked to one third-party product,
 * identified by num_iid. Each row shows the name, activity price, keywords, images and a tag
 * strip, plus either a link button or an already-linked marker. Tapping link sends a relation
 * request to the endpoint for the platform stored in preferences. On success it posts refresh
 * events and closes the hosting SynchroGoodsDetailRelationActivity.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.activity.SynchroGoodsDetailRelationActivity;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.HomeTitleBean;
import com.valberen.jywanju.beans.SynchroGoodsMsgEvent;
import com.valberen.jywanju.beans.SynchroOrderMsgEvent;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.XToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SynchroGoodsDetailRelationAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * Third-party product id given at construction and sent unchanged with every relation request;
     * the field is public and not final.
     */
    public String num_iid;
    public SynchroGoodsDetailRelationAdapter(@Nullable List<GoodsBean> data, String num_iid){
        super(R.layout.item_synchro_goods_detail_relation_taobao, data);
        this.num_iid = num_iid;
    }

    @Override
    protected void convert(final BaseViewHolder helper,  final GoodsBean item) {
        helper.setText(R.id.sync_goods_detail_relation_taobao_name_tv, item.getProductName());
        helper.setText(R.id.sync_goods_detail_relation_taobao_price_tv, "¥" + CommonUtil.decimalSmall(item.getActivityPrice()));
        helper.setText(R.id.sync_goods_detail_relation_taobao_desc_tv, item.getKeywords());

        // A row counts as already linked when its Hznzcn_ProductId equals its Pro_ID; the linked
        // marker then replaces the link button. Both views are set either way so recycled rows
        // stay correct.
        if (item.getHznzcn_ProductId() == item.getPro_ID()) {
            helper.setVisible(R.id.sync_goods_detail_relation_a_taobao_tv, true);
            helper.setVisible(R.id.sync_goods_detail_relation_taobao_tv, false);
        } else {
            helper.setVisible(R.id.sync_goods_detail_relation_a_taobao_tv, false);
            helper.setVisible(R.id.sync_goods_detail_relation_taobao_tv, true);

        }
        Glide.with(mContext).load(item.getImages()).into((ImageView) helper.getView(R.id.sync_goods_detail_relation_taobao_image_iv));
        Glide.with(mContext).load(item.getTheShopIcon()).into((ImageView) helper.getView(R.id.iv_tag));
        // Tags are rebuilt on each bind as in SynchroGoodsAdapter, but with no gold-brand tag: a
        // power-brand flag of 1 always adds its tag, and each flag counts only when it equals 1.
        RecyclerView recyclerView = helper.getView(R.id.sync_recycler_tag);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        List<HomeTitleBean> lists = new ArrayList<>();

        if (item.getIsBigCargo() == 1) {
            HomeTitleBean bean = new HomeTitleBean("大货专区");
            lists.add(bean);
        }
        if (item.getIsPowerBrand() == 1) {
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
        helper.setOnClickListener(R.id.sync_goods_detail_relation_taobao_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Taobao path is the default and is kept for any stored platform other than
                // "pinduoduo", since url is assigned before the switch; for example, "pinduoduo"
                // selects the PddProduct path.
                String url = Api.getUrlFilter("/server/TaobaoProduct/ProductRelation");
                switch (SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder")) {
                    case "toporder" :
                        url = Api.getUrlFilter("/server/TaobaoProduct/ProductRelation");
                        break;
                    case "pinduoduo":
                        url = Api.getUrlFilter("/server/PddProduct/ProductRelation");
                        break;
                }
                // The click listener itself is passed as the first argument, along with num_iid
                // and this row's Pro_ID.
                NetWorkRequest.goodsTaobaoGoodsDetailRelation(this, url, num_iid, item.getPro_ID(), new JsonCallback<BaseResult<Object>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Object>> response) {
                        // Only success is handled here; the row flips to the linked marker at
                        // once.
                        XToast.toast(mContext, "关联成功");
                        helper.setVisible(R.id.sync_goods_detail_relation_a_taobao_tv, true);
                        helper.setVisible(R.id.sync_goods_detail_relation_taobao_tv, false);
                        // Two refresh events, each built with 0, are posted before the host screen
                        // closes. The cast means this adapter must run inside
                        // SynchroGoodsDetailRelationActivity, or a ClassCastException is thrown.
                        EventBus.getDefault().post(new SynchroOrderMsgEvent(0));
                        EventBus.getDefault().post(new SynchroGoodsMsgEvent(0));
                        ((SynchroGoodsDetailRelationActivity) mContext).finish();

                    }
                });
            }
        });

        // Tapping the linked marker only shows a toast; no request is sent.
        helper.setOnClickListener(R.id.sync_goods_detail_relation_a_taobao_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XToast.toast(mContext, "已关联");

            }
        });

        // Tapping the row opens product details with this candidate's Pro_ID as "id".
        helper.setOnClickListener(R.id.lay_relation_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", item.getPro_ID()));
            }
        });
    }
}
