/*
 * Binds one platform coupon row: face value, minimum spend, claim limit with the claimed count,
 * expiry and scope text, and a button styled by the received flag. The button click is only
 * registered with the base adapter, so claiming or using the coupon is handled by the item child
 * click listener the caller sets.
 */
package com.valberen.jywanju.adapter;

import android.text.Html;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CouponCollectionPlatformBean;

import java.util.List;

/**
 * 优惠券领取 平台
 */

public class CouponCollectionPlatformAdapter extends BaseQuickAdapter<CouponCollectionPlatformBean, BaseViewHolder> {

    public CouponCollectionPlatformAdapter(List data) {
        super(R.layout.item_coupon_collection_platform, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final CouponCollectionPlatformBean item) {
        helper.addOnClickListener(R.id.item_coupon_getting_tv);

        // Appending "" turns the value into text, so setText receives a CharSequence instead of a
        // number.
        helper.setText(R.id.tv_money, item.getTheMoney() + "");
        helper.setText(R.id.tv_explain, "满" + item.getMoneyLimit() + "元可用");

        // 使用该法后setText()中的文字是html语言，就可以看到自己设置的颜色
        helper.setText(R.id.tv_title, Html.fromHtml("可领" + item.getGetNumLimit()
                + "张，已领" + "<font color='"
                + "#FF3D33" + "'>"
                + item.getReceivedNum()
                + "</font>" + "张"));
        helper.setText(R.id.tv_date, item.getExpireTimeStr() + "");
        helper.setText(R.id.item_coupon_limit, "使用范围：" + item.getLimitModeStr());

        // Only received == 1 shows the outlined "去使用" button; any other value shows the red "一键领取"
        // button.
        if (item.getReceived() == 1) {
            helper.setText(R.id.item_coupon_getting_tv, "去使用");
            helper.setBackgroundRes(R.id.item_coupon_getting_tv, R.drawable.theme_weak_null_button_r23);

            helper.setTextColor(R.id.item_coupon_getting_tv, ContextCompat.getColor(mContext, R.color.theme_dominant_color));
        } else {
            helper.setText(R.id.item_coupon_getting_tv, "一键领取");
            helper.setBackgroundRes(R.id.item_coupon_getting_tv, R.drawable.layout_red_circular_btn);

            helper.setTextColor(R.id.item_coupon_getting_tv, ContextCompat.getColor(mContext, R.color.white));
        }
    }


}
