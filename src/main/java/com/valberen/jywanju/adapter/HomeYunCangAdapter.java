/*
 * Fills each collected-product row from the item's nested product info: the activity price with a
 * yen sign, the product name, and an image with a placeholder. Every value is read through
 * getProductInfo(), so each item must carry product info.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.beans.CollectGoodsBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Product row whose tap always opens GoodsDetailsActivity for that product; the price is hidden
 * from logged-out users behind a hint view.
 */
public class HomeYunCangAdapter extends BaseQuickAdapter<CollectGoodsBean, BaseViewHolder> {

    private String activity = "";
    private String parameter = "";

    public HomeYunCangAdapter(List datas, String activity, String parameter) {
        super(R.layout.item_yuncang, datas);
        this.activity = activity;
        this.parameter = parameter;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder holder, final CollectGoodsBean item) {
        // The price text is set and made visible first; the login check below then decides whether
        // it stays or is removed with GONE.
        holder.setText(R.id.item_yuncang_price_tv, "¥" + CommonUtil.decimal(item.getProductInfo().getActivityPrice())).setVisible(R.id.item_yuncang_price_tv, true);
        // Logged-in users see the price; others get the hint view and the price is gone.
        if (CommonUtil.isLogin(mContext, false)) {
            holder.setGone(R.id.item_yuncang_price_tv, true);
            holder.setGone(R.id.tv_new_amount_hint, false);
        } else {
            holder.setGone(R.id.item_yuncang_price_tv, false);
            holder.setGone(R.id.tv_new_amount_hint, true);
        }
        holder.setText(R.id.item_yucang_title_tv, item.getProductInfo().getProductName())
                .setVisible(R.id.item_yucang_title_tv, true);

        // Center-crop runs before rounding, so the 10 px corners are cut on the final cropped
        // bitmap.
        Glide.with(mContext).load(item.getProductInfo().getImages())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                        .placeholder(R.mipmap.bg_img_default)).into((ImageView) holder.getView(R.id.item_yuncang_iv));
        holder.getView(R.id.yuncang_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product ID is read when the row is tapped and sent under the "id" extra.
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                        .putExtra("id", item.getProductInfo().getPro_ID()));
            }
        });
    }
}
