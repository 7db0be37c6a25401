/*
 * Lists goods of a service order that cannot be operated on. Each card has a title, badges, tags,
 * an image and a collapsible nested list of SKU rows shown by
 * ServiceOrderInoperableGoodsTwoAdapter. The item's open flag decides whether the nested list or
 * the one-line specification text is visible, and tapping the toggle flips that flag and redraws
 * the whole list. The first card shows the tips view and the last shows the tail view. A new
 * nested adapter and a new tag adapter are built on every bind.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.ShoppingCartBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ServiceOrderInoperableGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {


    public ServiceOrderInoperableGoodsAdapter(List data) {
        super(R.layout.item_service_order_inoperable_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // A non-empty keyword is used instead of the product name, and the chosen value passes
        // through CommonUtil.stringEmpty.
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(TextUtils.isEmpty(item.getKeywords()) ? item.getProductName() : item.getKeywords()));
        helper.setText(R.id.tv_specs, "规格：" + item.getSpecifications());

        // The total adds each SKU's maximum rather than its chosen sum, e.g. maxima 2 and 3 show
        // 5; an empty SKU list shows 0.
        int num = 0;
        for (ShoppingCartBean shoppingCartBean : item.getSkuList()) {
            num = num + shoppingCartBean.getMaxSum();
        }

        helper.setText(R.id.tv_sum, "共" + num + "件");

        helper.setText(R.id.tv_amount, "货号:" + item.getPro_ID());

        // Only position 0 shows the tips view.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.tv_tips).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_tips).setVisibility(View.GONE);
        }

        // Last-row test: with 4 goods, position 3 shows the tail and positions 0 to 2 hide it.
        if (helper.getLayoutPosition() >= getData().size() - 1) {
            helper.getView(R.id.tail).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tail).setVisibility(View.GONE);
        }

        // The cloud storage and fast sending badges exclude each other: a cloud storage item hides
        // the fast badge even when its fast flag is 1.
        if (item.getIsCloudStorage() == 1) {
            helper.getView(R.id.iv_cloud_storage).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_send_fast).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_cloud_storage).setVisibility(View.GONE);
            if (item.getIsSendFast() == 1) {
                helper.getView(R.id.iv_send_fast).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_send_fast).setVisibility(View.GONE);
            }
        }

        if (item.getIsSpecialOffer() == 1) {
            helper.getView(R.id.iv_special_offer).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_special_offer).setVisibility(View.GONE);
        }

        if (item.getIsCloseouts() == 1) {
            helper.getView(R.id.iv_closeouts).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_closeouts).setVisibility(View.GONE);
        }

        if (item.getIsPresell() == 1) {
            helper.getView(R.id.tv_sale).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_sale).setVisibility(View.GONE);
        }

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The nested rows display only quantity, price and specification; the parent position is
        // stored by that adapter.
        ServiceOrderInoperableGoodsTwoAdapter mAdapter = new ServiceOrderInoperableGoodsTwoAdapter(item.getSkuList(), helper.getLayoutPosition());

        recyclerView.setAdapter(mAdapter);

        RequestBuilder<Drawable> load = Glide.with(mContext).load(item.getOriginal());
        load.apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                .placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img));

        RecyclerView rvTag = helper.getView(R.id.recycler_view_tag);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTag.setLayoutManager(layoutManager);
        // Tags come from CommonUtil.ShoppingCartGoodsTagChange for this item and are laid out
        // horizontally.
        NewGoodsDetailsTagAdapter tagAdapter = new NewGoodsDetailsTagAdapter(CommonUtil.ShoppingCartGoodsTagChange(item));
        rvTag.setAdapter(tagAdapter);

        // The open state shows the SKU list and hides the specification line, the closed state
        // does the reverse, and the toggle's icon and text are switched to match.
        if (item.isOpen()) {
            ((TextView) helper.getView(R.id.tv_open)).setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_fold), null, null, null);
            helper.setText(R.id.tv_open, "折叠");
            recyclerView.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_specs).setVisibility(View.GONE);
        } else {
            ((TextView) helper.getView(R.id.tv_open)).setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_fold_a), null, null, null);
            helper.setText(R.id.tv_open, "展开");
            recyclerView.setVisibility(View.GONE);
            helper.getView(R.id.tv_specs).setVisibility(View.VISIBLE);
        }

        helper.getView(R.id.tv_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setOpen(!item.isOpen());
                // The same object is written back at its position, and the full redraw rebuilds
                // the nested adapters and applies the new visibility.
                getData().set(helper.getLayoutPosition(), item);
                notifyDataSetChanged();

            }
        });

        helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", item.getPro_ID()));
            }
        });
    }
}
