/*
 * Binds recommended goods to cards, each with a rounded image, a title and a price that is masked
 * for logged-out users. Tapping a card opens GoodsDetailsActivity for that product and writes the
 * static Constant transition fields that describe where the visit came from.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoodsDetailsHotGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GoodsDetailsHotGoodsAdapter(@Nullable List<GoodsBean> data) {
        super(R.layout.item_goods_details_hot_goods, data);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean item) {
        // Only position 0 shows the size view; the else branch hides it again on recycled holders.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.size, true);
        } else {
            helper.setGone(R.id.size, false);
        }
        ImageView imageView = helper.getView(R.id.iv_img);
        // Keywords replace the product name whenever they are non-empty.
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(TextUtils.isEmpty(item.getKeywords()) ? item.getProductName() : item.getKeywords()));
        if (CommonUtil.isLogin(mContext, false)) {
            helper.setText(R.id.tv_price, "¥" + CommonUtil.decimal(item.getTakePrice()));
        } else {
            helper.setText(R.id.tv_price, "¥??.??");
        }
        RequestOptions requestOptions = new RequestOptions();
        // The image is center-cropped first and then rounded by 8 dp on all corners, so the
        // rounding applies to the cropped bitmap.
        Glide.with(mContext).load(item.getImages())
                .apply(requestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(CommonUtil.dip2px(mContext, 8), 0, RoundedCornersTransformation.CornerType.ALL))).placeholder(R.mipmap.bg_img_default)).into(imageView);
        // A new listener that captures this item is set on every bind, replacing the listener from
        // the holder's previous item.
        helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", item.getPro_ID()));
                // These static fields are overwritten on every tap, so anything that reads them
                // later sees the source of the last card tapped.
                Constant.TRANSITION_VARIABLE_VALUE = "商品详情页档口精选";
                Constant.TRANSITION_SOURCE_ID = "";
                Constant.TRANSITION_SOURCE_TYPE = 64;
            }
        });
    }
}
