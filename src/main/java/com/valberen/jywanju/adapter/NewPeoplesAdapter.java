/*
 * Renders a mixed list in which each bean's getItemViewType picks what one shared row layout
 * shows. A type of 0 shows a product card with image, subtitle and price; any other value shows
 * only a title. Both forms sit in the same item layout and are switched by toggling the visibility
 * of lay_content and tv_title. Tapping a product card opens GoodsDetailsActivity with the product
 * id, and tapping a title row does nothing.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.beans.NewPeopleGoodsBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 新人专享
 */
public class NewPeoplesAdapter extends BaseQuickAdapter<NewPeopleGoodsBean, BaseViewHolder> {


    public NewPeoplesAdapter(List data) {
        super(R.layout.item_new_peoples, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewPeopleGoodsBean item) {
        if (item.getItemViewType() == 0) {
            RequestManager requestManager = Glide.with(mContext);
            RequestBuilder<Drawable> requestBuilder = requestManager.load(item.getImage());
            RequestOptions requestOptions = new RequestOptions();
            // The image is center-cropped, then only its top corners are rounded with radius 10.
            MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.TOP));
            requestBuilder.apply(requestOptions.bitmapTransform(multiTransformation).placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img));
            // Keywords take priority over the name for the subtitle; a null or empty keyword
            // string falls back to the name.
            helper.setText(R.id.tv_new_subtitle, CommonUtil.stringEmpty(TextUtils.isEmpty(item.getKeywords()) ? item.getName() : item.getKeywords()));
            helper.setText(R.id.tv_new_amount, CommonUtil.decimalSmall(item.getMarketPrice()));
            helper.getView(R.id.lay_content).setVisibility(View.VISIBLE);
            // Both branches set both visibilities, so a recycled row of the other type is fully
            // switched.
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getName()));
            helper.getView(R.id.lay_content).setVisibility(View.GONE);
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
        }
        // Title rows get a listener too, but the type check at click time makes it do nothing for
        // them.
        helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getItemViewType() == 0) {
                    mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", item.getProductId()));
                }
            }
        });
    }

}
