/*
 * Binds the user's coupons in one of three visual states: usable, expired or used. A coupon with
 * useStatus 0 has its end date compared with the current time to tell usable from expired. Any
 * other status is drawn as used. After the state styling, the tag label, title, validity range,
 * amount and threshold text are filled in. Taps on the whole card and on the use button go to the
 * adapter's child click listener.
 */
package com.valberen.jywanju.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CouponBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MineCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public MineCouponAdapter(List datas) {
        super(R.layout.item_mine_coupon, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        helper.addOnClickListener(R.id.lay_all).addOnClickListener(R.id.tv_to_use);
        // The remaining-count view starts hidden on every bind, and only the usable branch shows
        // it again. Without this reset, a recycled holder would keep showing a count.
        helper.getView(R.id.tv_sum).setVisibility(View.INVISIBLE);
        if (item.getUseStatus() == 0) {
            // The end date passes through XDateUtils with the yyyy-MM-dd pattern before it is
            // turned into a Date. A true result from judgeTime2Time selects the expired styling.
            Date time = XDateUtils.getConverToDate(XDateUtils.timeStamp(item.getEndDate(), "yyyy-MM-dd"));
            Date end = Calendar.getInstance().getTime();
            boolean isDate = XDateUtils.judgeTime2Time(time, end);
            if (isDate) {
                helper.setBackgroundRes(R.id.lay_all, R.mipmap.coupon_c_un);
                helper.setBackgroundRes(R.id.tv_to_use, R.drawable.theme_main_button_gray_r23);
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext,R.color.all_textc_color));
                helper.setTextColor(R.id.tv_explain, ContextCompat.getColor(mContext,R.color.white));
                helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext,R.color.all_line_color));
                // The expired branch paints the tag with a flat color, while the usable branch
                // sets a drawable. Each bind overwrites whatever background the recycled view had.
                helper.setBackgroundColor(R.id.tv_title_tag, ContextCompat.getColor(mContext,R.color.all_line_color));
                helper.setText(R.id.tv_to_use, "已过期");
            } else {
                helper.setBackgroundRes(R.id.lay_all, R.mipmap.coupon_c);
                helper.setBackgroundRes(R.id.tv_to_use, R.drawable.theme_main_button_r23);
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext,R.color.theme_one_color_333333));
                helper.setTextColor(R.id.tv_explain,  ContextCompat.getColor(mContext,R.color.white));
                helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext,R.color.theme_two_color_666666));
                helper.setBackgroundRes(R.id.tv_title_tag, R.drawable.bg_tag_red);
                helper.setText(R.id.tv_to_use, "去使用");
                helper.setText(R.id.tv_sum,"剩余可用:" +item.getCouponCount() + "张");
                helper.getView(R.id.tv_sum).setVisibility(View.VISIBLE);

            }
        } else {
            // Every useStatus other than 0 ends up here and gets the used styling, with no date
            // check.
            helper.setBackgroundRes(R.id.lay_all, R.mipmap.coupon_c_un);
            helper.setBackgroundRes(R.id.tv_to_use, R.drawable.theme_main_button_gray_r23);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext,R.color.theme_one_color_333333));
            helper.setTextColor(R.id.tv_explain,  ContextCompat.getColor(mContext,R.color.white));
            helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext,R.color.theme_two_color_666666));
            helper.setBackgroundColor(R.id.tv_title_tag, ContextCompat.getColor(mContext,R.color.theme_two_color_666666));
            helper.setText(R.id.tv_to_use, "已使用");
        }

        // Limit mode 5 takes precedence over sender type. Otherwise sender type 0 labels a
        // platform coupon and any other value labels a shop coupon.
        if (item.getLimitMode() == 5){
            helper.setText(R.id.tv_title_tag, "专场券");
        }else {
            if (item.getSenderType() == 0) {
                helper.setText(R.id.tv_title_tag, "平台券");
            } else {
                helper.setText(R.id.tv_title_tag, "店铺券");
            }
        }
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getCouponName()));
        helper.setText(R.id.tv_date, "有效期：" + XDateUtils.timeStamp(item.getBeginDate(), "yyyy-MM-dd") + "-" + XDateUtils.timeStamp(item.getEndDate(), "yyyy-MM-dd"));
        // The amount and the threshold are concatenated as they are, so the shown number format is
        // whatever the bean's values print as.
        helper.setText(R.id.tv_money, item.getTheMoney() + "");
        helper.setText(R.id.tv_explain, "满" + item.getMoneyLimit() + "元可用");
    }

}
