/*
 * Shows at most three ReturnProBean products as rounded, center-cropped thumbnails, and each opens
 * GoodsDetailsActivity with its product id when tapped. The item-count override caps the list.
 * convert loads the image through Glide, hides the watermark and sale labels, and sets the click
 * listener again on each bind, so it refers to the item just bound.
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
import com.valberen.jywanju.beans.ReturnProBean;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ServiceOrderGoodsLightAdapter extends BaseQuickAdapter<ReturnProBean, BaseViewHolder> {

    public ServiceOrderGoodsLightAdapter(List data) {
        super(R.layout.item_order_goods_light, data);
    }

    @Override
    public int getItemCount() {
        // Caps the count at three: with five items only positions 0 to 2 are shown, while a list
        // of two returns the base count unchanged.
        if (getData().size() >= 3) {
            return 3;
        }
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnProBean item) {
        RequestBuilder<Drawable> load = Glide.with(mContext).load(item.getProductImgUrl());
        // Center crop runs before rounding (radius 10, margin 0), so the corners are cut from the
        // cropped frame; the placeholder shows until the image loads.
        load.apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                .placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img));


        // Both labels are hidden for every row, whatever the item holds.
        helper.getView(R.id.tv_watermark).setVisibility(View.GONE);
        helper.getView(R.id.tv_sale).setVisibility(View.GONE);

        helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", item.getProId()));
            }
        });

    }
}
