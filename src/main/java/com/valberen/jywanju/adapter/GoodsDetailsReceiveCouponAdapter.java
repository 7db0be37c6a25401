/*
 * Binds coupon rows showing the amount, minimum spend, validity and a title prefixed by an inline
 * icon that depends on sender type and user limit. The background and claim-button label depend on
 * whether userLimit is 3, and the claim-button style depends on getStatus. Clicks on the row, on
 * the select text and on the claim button are passed to the adapter's child click listener.
 */
package com.valberen.jywanju.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CouponBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.views.VerticalImageSpan;

import java.util.List;

/**
 * 商品详情 --领券
 */
public class GoodsDetailsReceiveCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public GoodsDetailsReceiveCouponAdapter(List<CouponBean> data) {
        super(R.layout.item_goods_details_receive_coupon, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CouponBean item) {
        holder.addOnClickListener(R.id.lay_all)
                .addOnClickListener(R.id.tv_to_use)
                .addOnClickListener(R.id.item_coupon_getting_tv);
        // This date range is written first, but it is replaced further down when the coupon is
        // unclaimed (getStatus 0).
        holder.setText(R.id.tv_date, XDateUtils.timeStamp(item.getBeginDate(), "yyyy-MM-dd") + "-" + XDateUtils.timeStamp(item.getEndDate(), "yyyy-MM-dd"));
        holder.setText(R.id.tv_money, item.getTheMoney() + "");
        holder.setText(R.id.tv_explain, "满" + item.getMoneyLimit() + "元可用");
        // A userLimit of 3 picks the "q" background and the 订阅领取 label; any other value picks the
        // "d" background and 点击领取.
        if (item.getUserLimit() == 3) {
            //专用券
            holder.setBackgroundRes(R.id.lay_all, R.mipmap.icon_goods_detalis_coupon_q);
            holder.setText(R.id.item_coupon_getting_tv, "订阅领取");
        } else {
            //平台券或者店铺券
            holder.setBackgroundRes(R.id.lay_all, R.mipmap.icon_goods_detalis_coupon_d);
            holder.setText(R.id.item_coupon_getting_tv, "点击领取");
        }
        holder.setTextColor(R.id.tv_to_use, ContextCompat.getColor(mContext, R.color.all_red_color));
        holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.theme_one_color_333333));
        holder.setTextColor(R.id.tv_explain, ContextCompat.getColor(mContext, R.color.white));
        holder.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.theme_two_color_666666));
        if (item.isSelect()) {
            holder.setText(R.id.tv_to_use, "已选");
        } else {
            holder.setText(R.id.tv_to_use, "选择");
        }
        //优惠券可以领取的数量，为0时不作处理，不为0就显示限制数量 （tag）
        if (item.getGetNumLimit() != 0) {
            holder.setVisible(R.id.item_coupon_limit,true);

        } else {
            holder.setVisible(R.id.item_coupon_limit,false);
        }
        // The limit text is set even while it is hidden; a limit of 2 shows "x2".
        holder.setText(R.id.item_coupon_limit,"x" + item.getGetNumLimit());

        TextView textView = holder.getView(R.id.tv_title);
        String name = CommonUtil.stringEmpty(item.getCouponName());
        // images holds one marker character, "0" for senderType 0 and "1" for any other value,
        // which prefixes the name and is then covered by an icon span.
        String images = "";
        if (item.getSenderType() == 0) {
            //平台
            images += "0";
        } else {
            //商家
            images += "1";
        }

        if (!TextUtils.isEmpty(images)) {
            // The spanned text is marker plus name, so "1" + "Coupon A" gives "1Coupon A". The
            // loop walks only the marker characters, so the spans at i to i+1 never cover the
            // name.
            SpannableString textSpanned = new SpannableString(images + name);
            int textSpannedLength = images.length();
            for (int i = 0; i < textSpannedLength; i++) {
                if (TextUtils.equals(images.substring(i, i + 1), "0")) {
                    Drawable d = mContext.getResources().getDrawable(R.mipmap.icon_platform_coupon);

                    // The bounds take the drawable's minimum size; an image span draws its
                    // drawable within these bounds.
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    textSpanned.setSpan(new VerticalImageSpan(d), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 第一个i是开始的位置，第二个i是结束的位置
                }
                if (TextUtils.equals(images.substring(i, i + 1), "1")) {
                    //专用券
                    Drawable d ;
                    // For the "1" marker, a userLimit of 3 selects the shop-coupon icon and any
                    // other value selects the goods-coupon icon.
                    if (item.getUserLimit() == 3) {
                        d = mContext.getResources().getDrawable(R.mipmap.icon_shop_coupon);
                    } else {
                        d = mContext.getResources().getDrawable(R.mipmap.icon_goods_coupo);
                    }
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    textSpanned.setSpan(new VerticalImageSpan(d), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 第一个i是开始的位置，第二个i是结束的位置
                }
            }
            textView.setText(textSpanned);
        } else {
            textView.setText(name);
        }

        // An unclaimed coupon (0) replaces the date range with "领取后N天内有效", where N comes from
        // XDateUtils.getCount on the begin and end timestamps formatted to seconds. Any other
        // status shows the claimed label and the "e" background.
        if (item.getGetStatus() == 0) {
            //未领取
            holder.setText(R.id.tv_date, "领取后" +
                    XDateUtils.getCount(XDateUtils.timeStamp(item.getBeginDate(), "yyyy-MM-dd HH:mm:ss"), XDateUtils.timeStamp(item.getEndDate(), "yyyy-MM-dd HH:mm:ss"))
                    + "天内有效");
            if (item.getUserLimit() == 3) {
                //专用券
                holder.setBackgroundRes(R.id.item_coupon_getting_tv, R.drawable.bg_goods_details_receive_coupon_tag_q);
            } else {
                // The unclaimed background is "q" when userLimit is 3, otherwise "p" when
                // senderType is 0, otherwise "d".
                if (item.getSenderType() == 0) {
                    //平台
                    holder.setBackgroundRes(R.id.item_coupon_getting_tv, R.drawable.bg_goods_details_receive_coupon_tag_p);
                } else {
                    //商家
                    holder.setBackgroundRes(R.id.item_coupon_getting_tv, R.drawable.bg_goods_details_receive_coupon_tag_d);
                }
            }
        } else {
            //已领取
            holder.setText(R.id.item_coupon_getting_tv, " 已领取 ");
            holder.setBackgroundRes(R.id.item_coupon_getting_tv, R.drawable.bg_goods_details_receive_coupon_tag_e);
        }


    }
}
