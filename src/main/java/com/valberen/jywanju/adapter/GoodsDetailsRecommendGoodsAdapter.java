/*
 * Binds recommended-goods cards with a title, a price, a rounded image and a click that opens the
 * goods detail page for the item. The price is shown only to logged-in users, and each click also
 * writes source-tracking values into static fields of Constant.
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
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 特产 -- 《为你推荐》
 */
public class GoodsDetailsRecommendGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GoodsDetailsRecommendGoodsAdapter(List<GoodsBean> data) {
        super(R.layout.item_goods_details_recommend_goods, data);
    }

    @Override
    public int getItemCount() {

        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // Keywords take priority over the product name; an empty or null keyword falls back to the
        // name.
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(TextUtils.isEmpty(item.getKeywords()) ? item.getProductName() : item.getKeywords()));
        if (CommonUtil.isLogin(mContext, false)) {
            helper.setText(R.id.tv_price, "¥" + CommonUtil.decimal(item.getTakePrice()));

        } else {
            // Logged-out users see a masked price instead of the take price.
            helper.setText(R.id.tv_price, "¥??.??");
        }

        // The corner radius is 8dp converted to pixels and applied after CenterCrop, so the image
        // fills the view before its corners are rounded.
        Glide.with(mContext).load(item.getImages()).apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(CommonUtil.dip2px(mContext, 8), 0, RoundedCornersTransformation.CornerType.ALL))).placeholder(R.mipmap.bg_img_default)).into(imageView);
        helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", item.getPro_ID()));
                // These three Constant fields are static shared state, overwritten on every click
                // to record this list as the source, with type 64 and an empty source id.
                Constant.TRANSITION_VARIABLE_VALUE = "商品详情页为你精选";
                Constant.TRANSITION_SOURCE_ID = "";
                Constant.TRANSITION_SOURCE_TYPE = 64;
            }
        });

    }

}
