/*
 * Binds one thumbnail in a shop's horizontal product strip. Each thumbnail is a square image with
 * rounded corners sized from the screen width, the divider is hidden after the last item, and a
 * tap opens that product's details.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
 * 店铺推荐商品数据
 */

public class CouponCollectionShopGoodsLightAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public CouponCollectionShopGoodsLightAdapter(List data) {
        super(R.layout.item_shop_search_goods_light, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Sizes the thumbnail so five fit across the screen width, less a small gap. For example,
        // a 1080-pixel-wide screen where dip2px returns 15 gives 216 - 15 = 201 pixels per side.
        // The cast requires the image's parent to be a LinearLayout.
        int space =  CommonUtil.getScreenWidth(mContext) / 5 - CommonUtil.dip2px(mContext, 5);
        layoutParams.width = space;
        layoutParams.height = space;
        imageView.setLayoutParams(layoutParams);


        // The divider is first reset to visible because rows are recycled; only the last position
        // hides it again.
        helper.getView(R.id.line).setVisibility(View.VISIBLE);
        if (helper.getLayoutPosition() >= getData().size() - 1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        }

        // Unlike the goods row, all four corners are rounded here, with radius 10.
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                .placeholder(R.mipmap.bg_img_default);
        Glide.with(mContext).load(item.getImages()).apply(options).into((ImageView) helper.getView(R.id.iv_img));


        helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "id" extra carries this product's Pro_ID for GoodsDetailsActivity.
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", item.getPro_ID()));
            }
        });
    }
}
