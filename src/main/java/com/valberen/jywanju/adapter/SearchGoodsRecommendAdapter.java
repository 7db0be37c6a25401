/*
 * Binds recommended product cards in a ranked list. Each product supplies the title, the price and
 * an image, which is center-cropped and given rounded corners. The login state is checked on every
 * bind and decides whether the price or a hint is shown, so a login change appears when the rows
 * are bound again. The row's layout position picks the rank mark: the first three positions show
 * image badges, and later positions show their 1-based number as text.
 */
package com.valberen.jywanju.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ClearanceBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 搜索结果
 */
public class SearchGoodsRecommendAdapter extends BaseQuickAdapter<ClearanceBean.ClearanceProductListBean, BaseViewHolder> {
    public SearchGoodsRecommendAdapter(@Nullable List<ClearanceBean.ClearanceProductListBean> data) {
        super(R.layout.item_search_goods_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClearanceBean.ClearanceProductListBean item) {
        // Clicks on the whole card reach the adapter's child-click listener through lay_all.
        helper.addOnClickListener(R.id.lay_all);
        //已登录，显示价格；
        //未登录，登录可见；
        if(CommonUtil.isLogin(mContext,false)){
            helper.setGone(R.id.tv_new_amount,true);
            helper.setGone(R.id.tv_new_amount_tag,true);
            helper.setGone(R.id.tv_new_amount_hint,false);
        }else{
            helper.setGone(R.id.tv_new_amount,false);
            helper.setGone(R.id.tv_new_amount_tag,false);
            helper.setGone(R.id.tv_new_amount_hint,true);
        }
        // Non-empty keywords take precedence over the product name; for example, null keywords
        // with name "A" shows "A", while keywords "B" shows "B".
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(TextUtils.isEmpty(item.getKeywords())?item.getName():item.getKeywords()));
        // The amount is set even when logged out; only its visibility keeps it hidden.
        helper.setText(R.id.tv_new_amount, CommonUtil.decimalSmall(item.getMarketLowPrice()));


        // CenterCrop runs before RoundedCornersTransformation in the MultiTransformation, so the
        // corners are rounded on the cropped bitmap. The radius is 2dp converted to pixels, with
        // margin 0, on all corners, and the placeholder shows while the image loads.
        RequestBuilder<Drawable> mGlide= Glide.with(mContext).load(item.getImages());
        RequestOptions options=new RequestOptions();
        mGlide.apply(options.bitmapTransform(new MultiTransformation(new CenterCrop(),new RoundedCornersTransformation(CommonUtil.dip2px(mContext,2),0, RoundedCornersTransformation.CornerType.ALL)))
                .placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img));
        // Both rank views are hidden first, so a recycled holder never shows a stale badge or
        // number; the switch then reveals exactly one of them.
        helper.getView(R.id.iv_title_tag).setVisibility(View.GONE);
        helper.getView(R.id.tv_ranking).setVisibility(View.GONE);
        switch (helper.getLayoutPosition()){
            case 0:
                helper.setImageResource(R.id.iv_title_tag,R.mipmap.icon_shop_ranking1);
                helper.getView(R.id.iv_title_tag).setVisibility(View.VISIBLE);
                break;
            case 1:
                helper.setImageResource(R.id.iv_title_tag,R.mipmap.icon_shop_ranking2);
                helper.getView(R.id.iv_title_tag).setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.setImageResource(R.id.iv_title_tag,R.mipmap.icon_shop_ranking3);
                helper.getView(R.id.iv_title_tag).setVisibility(View.VISIBLE);
                break;
            default:
                // Positions from 3 upward show their 1-based rank as text; for example, position 3
                // shows "4".
                helper.setText(R.id.tv_ranking,""+(helper.getLayoutPosition()+1));
                helper.getView(R.id.tv_ranking).setVisibility(View.VISIBLE);
                break;
        }
    }
}
