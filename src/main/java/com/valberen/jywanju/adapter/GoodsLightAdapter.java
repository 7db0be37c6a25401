/*
 * Binds goods cards with a rounded, centre-cropped image and a presale badge. Tapping the image
 * opens the goods detail page, unless jumping was turned off through the two-argument constructor.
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
import com.valberen.jywanju.beans.GoodsBean;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 特产-商品适配器
 */
public class GoodsLightAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * Defaults to true, so the one-argument constructor always allows the jump.
     */
    private boolean isCanJump = true;

    public GoodsLightAdapter(List<GoodsBean> data) {
        super(R.layout.item_goods_light, data);
    }

    public GoodsLightAdapter(List<GoodsBean> data, boolean isCanJump) {
        super(R.layout.item_goods_light, data);
        this.isCanJump = isCanJump;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean item) {

        ImageView imageView = helper.getView(R.id.iv_img);
        // Unlike GoodsDetailsRecommendGoodsAdapter, the corner radius here is 10 raw pixels, not
        // converted from dp.
        Glide.with(mContext).load(item.getImages()).apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))).placeholder(R.mipmap.bg_img_default)).into(imageView);
        // The sale badge shows only when isPresell is 1 and presell details exist; every other
        // case hides it explicitly, so a recycled view does not keep it visible.
        if (item.getIsPresell() == 1) {
            //预售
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
            public void onClick(View view) {
                // isCanJump is read at click time, but only the constructor sets it, so its value
                // is fixed for the adapter's life.
                if (isCanJump) {
                    mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).
                            putExtra("id", item.getPro_ID()));
                }
            }
        });
    }
}
