/*
 * Renders cart products that can no longer be bought, showing the title, a rounded image, and a
 * hint that depends on how much of the product was taken down. One button opens
 * PictureSearchActivity with the product image URL. Tapping the hint opens the detail screen only
 * when some, but not all, SKUs are affected.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.text.TextUtils;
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
import com.valberen.jywanju.activity.PictureSearchActivity;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShoppingCartInvalidAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public ShoppingCartInvalidAdapter(List<GoodsBean> data) {
        super(R.layout.item_shopping_cart_invalid_goods, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsBean item) {
        // Keywords take priority over the product name, so the name is shown only when keywords
        // are null or empty.
        String title = TextUtils.isEmpty(item.getKeywords()) ? item.getProductName() : item.getKeywords();
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(title));

        ImageView imageView = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getOriginal()).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                .placeholder(R.mipmap.bg_img_default)).into(imageView);
        
        //商品组件下架
        if (item.getIsDown() == 1) {
            helper.setText(R.id.tv_hint, "整款商品下架");
        } else {
            //部分组件下架
            if (item.getInvalidSum() > 1) {
                helper.setText(R.id.tv_hint, "部分规格下架，点击查看详情");
            } else {
                helper.setText(R.id.tv_hint, CommonUtil.stringEmpty(item.getSpecification()) + "规格下架");
            }
        }

        helper.getView(R.id.tv_resemble).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, PictureSearchActivity.class).putExtra("url", item.getOriginal()));
            }
        });

        helper.getView(R.id.tv_hint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation mirrors the hint branches above, so only the "点击查看详情" text leads to
                // the detail screen; the other hints ignore taps.
                if (item.getIsDown() != 1) {
                    if (item.getInvalidSum() > 1) {
                        mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", item.getPro_ID()));
                    }
                }
            }
        });
    }
}
