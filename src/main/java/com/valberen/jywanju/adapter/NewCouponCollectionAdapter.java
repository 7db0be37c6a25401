/*
 * Binds each coupon in a claimable-coupon list to a row that shows the product image, the amount,
 * the spending threshold and one action button. The button's look and behavior depend on the
 * coupon's claim status. A status of 0 means not yet claimed, and the button calls getCoupon after
 * a login check. Any other status shows a tag, and the button opens ShopDetailsActivity for the
 * coupon's brand. A successful claim sets status 1 on the bean itself and redraws every row, so
 * the same row then shows its use state.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.ShopDetailsActivity;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CouponBean;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XToast;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 新的优惠券领取列表
 */
public class NewCouponCollectionAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public NewCouponCollectionAdapter(List data) {
        super(R.layout.item_new_coupon_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // The image is center-cropped first, then rounded on all corners with radius 8 and margin
        // 0; the placeholder shows while the image loads.
        RequestManager requestManagers = Glide.with(mContext);
        RequestBuilder<Drawable> requestBuilders = requestManagers.load(item.getCouponProdImgUrl());
        RequestOptions requestOptions = new RequestOptions();
        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.ALL));
        requestBuilders.apply(requestOptions.bitmapTransform(multiTransformation).placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img));
        // Each branch sets every view it touches, because a recycled row view keeps whatever the
        // previous coupon left on it.
        if (item.getGetStatus() == 0) {
            helper.getView(R.id.iv_tag).setVisibility(View.GONE);
            helper.setBackgroundRes(R.id.tv_to_use, R.drawable.theme_main_button_r23);
            helper.setText(R.id.tv_to_use, "立即领取");
            helper.setTextColor(R.id.tv_to_use, ContextCompat.getColor(mContext, R.color.white));
            // For example, a getGetNumLimit() of 3 gives "可领:3张".
            helper.setText(R.id.tv_sum, "可领:" + item.getGetNumLimit() + "张");
        } else {
            helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
            helper.setBackgroundRes(R.id.tv_to_use, R.drawable.bg_fillet_red_hollow_button);
            helper.setText(R.id.tv_to_use, "去使用");
            helper.setTextColor(R.id.tv_to_use, ContextCompat.getColor(mContext, R.color.theme_dominant_color));
            helper.setText(R.id.tv_sum, "可领:0张");
        }
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getCouponName()));
        helper.setText(R.id.tv_money, "" + item.getTheMoney());
        helper.setText(R.id.tv_explain, "满" + item.getMoneyLimit() + "元可用");
        // A new listener is attached on each bind and reads getGetStatus() at click time, so once
        // a claim updates the bean the same button navigates instead.
        helper.getView(R.id.tv_to_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getGetStatus() == 0) {
                    if (CommonUtil.isLogin(mContext)) {
                        getCoupon(item);
                    }
                } else {
                    // The title extra combines threshold and amount; for example, moneyLimit 100
                    // and theMoney 10 give "满100元减10".
                    mContext.startActivity(new Intent(mContext, ShopDetailsActivity.class)
                            .putExtra("id", item.getBrandId())
                            .putExtra("CouponId", item.getCouponId())
                            .putExtra("CouponTitle", "满" + item.getMoneyLimit() + "元减" + item.getTheMoney()));
                }
            }
        });
    }

    /**
     * 领取优惠券
     */
    private void getCoupon(CouponBean item) {
        // Sends this adapter, 0, and the coupon's sender type and id; only the success callback is
        // handled here, so the row stays unclaimed unless the request succeeds.
        NetWorkRequest.getCouponPick(this, 0, item.getSenderType(), item.getCouponId(), new JsonCallback<BaseResult<Boolean>>(mContext) {

            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                XToast.toast(mContext, "领取成功");
                item.setGetStatus(1);
                // Refreshes the whole list rather than one position, because only the bean is at
                // hand here, not its index.
                notifyDataSetChanged();
            }
        });
    }


}
