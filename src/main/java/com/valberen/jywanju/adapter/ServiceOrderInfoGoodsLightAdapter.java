/*
 * Shows up to three GoodsBean products of an order as rounded thumbnails with an optional presale
 * label. Tapping a thumbnail opens GoodsDetailsActivity for the product unless jumping was turned
 * off at construction.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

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

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ServiceOrderInfoGoodsLightAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    /**
     * True when the one-argument constructor is used; when false, thumbnail taps do nothing.
     */
    private boolean isCanJump = true;

    public ServiceOrderInfoGoodsLightAdapter(List data) {
        super(R.layout.item_service_order_info_goods_light, data);
    }

    public ServiceOrderInfoGoodsLightAdapter(List data, boolean isCanJump) {
        super(R.layout.item_service_order_info_goods_light, data);
        this.isCanJump = isCanJump;
    }

    @Override
    public int getItemCount() {
        // Limits the rows to three, e.g. six goods display positions 0 to 2; shorter lists use the
        // base count.
        if (getData().size() >= 3) {
            return 3;
        }
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        RequestBuilder<Drawable> load = Glide.with(mContext).load(item.getImages());
        load.apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                .placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img));

        // The sale label needs both the presell flag equal to 1 and non-null presell details;
        // every other case hides it, so a recycled view does not keep a stale label.
        if (item.getIsPresell() == 1) {
            if (item.getProductPresell() != null) {
                helper.getView(R.id.tv_sale).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_sale).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.tv_sale).setVisibility(View.GONE);
        }

        helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the thumbnail is clickable, and the id extra is taken from getPro_ID.
                if (isCanJump) {
                    mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", item.getPro_ID()));
                }
            }
        });
    }
}
