/*
 * Shows the ranked goods list. Each item gets a rounded cover image, a take price shown only to
 * logged-in users, a struck-through original price when it is higher, and a rank badge on the
 * first three positions. The price and badge views are switched on both branches of each check, so
 * recycled rows never keep a previous item's state. Tapping the image opens the goods detail
 * screen with the item's id.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 日销特区商品列表
 */

public class DailySaleTopGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public DailySaleTopGoodsAdapter(List<GoodsBean> list) {
        super(R.layout.item_daily_sale_top_goods, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageView img = helper.getView(R.id.iv_img);
        // Center crop runs before the 8 px corner rounding, so the corners are cut on the
        // already-cropped image.
        Glide.with(mContext).load(item.getImages()).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.ALL))).placeholder(R.mipmap.bg_img_default)).into(img);
        helper.setText(R.id.tv_new_amount, CommonUtil.decimalSmall(item.getTakePrice()));
        // A logged-in user sees the price and its tag. Everyone else sees only the hint view in
        // their place.
        if (CommonUtil.isLogin(mContext, false)) {
            helper.setGone(R.id.tv_new_amount_tag, true);
            helper.setGone(R.id.tv_new_amount, true);
            helper.setGone(R.id.tv_new_amount_hint, false);
        } else {
            helper.setGone(R.id.tv_new_amount_tag, false);
            helper.setGone(R.id.tv_new_amount, false);
            helper.setGone(R.id.tv_new_amount_hint, true);
        }

        TextView price = helper.getView(R.id.tv_new_cost_price);
        // Setting the flags on every bind keeps the strike-through on reused views. Assigning both
        // flags replaces any others on the paint.
        price.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        // Example: with a take price of 80 and a sale price of 100, the original price shows
        // struck through as ¥100. Equal prices hide it.
        if (item.getTakePrice() < item.getSalePrice()) {
            price.setText("¥" + CommonUtil.decimal(item.getSalePrice()));
            price.setVisibility(View.VISIBLE);
        } else {
            price.setVisibility(View.GONE);
        }

        //前三项显示排名角标，其余隐藏
        if (helper.getLayoutPosition() == 0) {
            // Positions 0, 1 and 2 get badge images one, two and three. Every later row hides the
            // badge.
            helper.setImageResource(R.id.iv_top, R.mipmap.icon_daily_sale_top_goods_top1);
            helper.setGone(R.id.iv_top, true);
        } else if (helper.getLayoutPosition() == 1) {
            helper.setImageResource(R.id.iv_top, R.mipmap.icon_daily_sale_top_goods_top2);
            helper.setGone(R.id.iv_top, true);
        } else if (helper.getLayoutPosition() == 2) {
            helper.setImageResource(R.id.iv_top, R.mipmap.icon_daily_sale_top_goods_top3);
            helper.setGone(R.id.iv_top, true);
        } else {
            helper.setGone(R.id.iv_top, false);
        }

        //点击进详情
        helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen reads the product id from the extra named "id".
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", item.getPro_ID()));
            }
        });

    }
}
