/*
 * Renders coupon cards whose styling depends on a mode fixed at construction. Mode 0 shows a held
 * coupon as usable, expired or used. Mode 1 shows a coupon offered for claiming, with its limit
 * and claim state. Any other mode shows a coupon that can be picked, marked as stackable or greyed
 * out with a reason. Each bind resets shared texts and the hint, applies the mode branch, then
 * applies the selection state common to all modes.
 */
package com.valberen.jywanju.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CouponBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;

import java.util.Calendar;
import java.util.List;

/**
 * 优惠券
 */
public class GoodsCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    /**
     * Display mode: 0 and 1 have their own branches in convert; every other value takes the
     * default branch. The one-argument constructor keeps 0.
     */
    private int type = 0;

    public GoodsCouponAdapter(@Nullable List<CouponBean> data) {
        super(R.layout.item_goods_coupon, data);
        type = 0;
    }

    public GoodsCouponAdapter(@Nullable List<CouponBean> data, int type) {
        super(R.layout.item_goods_coupon, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // Registers these four child ids so that taps on them reach the adapter's item-child click
        // listener with this item's position, rather than arriving as a plain item click.
        helper.addOnClickListener(R.id.lay_all)
                .addOnClickListener(R.id.tv_to_use)
                .addOnClickListener(R.id.item_coupon_getting_tv)
                .addOnClickListener(R.id.order_coupon_select_iv);
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getCouponName()));
        // The validity range is shown as the begin and end timestamps, each formatted to a day,
        // joined with a hyphen.
        helper.setText(R.id.tv_date, XDateUtils.timeStamp(item.getBeginDate(), "yyyy-MM-dd") + "-" + XDateUtils.timeStamp(item.getEndDate(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_money, item.getTheMoney() + "");
        helper.setText(R.id.tv_explain, "满" + item.getMoneyLimit() + "元可用");
        // The claim button text and hint visibility are reset on every bind, because mode 1 and
        // the grey branch change them and holders are recycled.
        helper.setText(R.id.item_coupon_getting_tv, "立即领取");
        helper.getView(R.id.tv_hint).setVisibility(View.GONE);
        switch (type) {
            case 0:
                if (item.getUseStatus() == 0) {
                    // The end timestamp is formatted to a day and parsed back to a Date, which
                    // drops its time of day, before judgeTime2Time compares it with the current
                    // time; a true result gives the expired styling.
                    if (XDateUtils.judgeTime2Time(XDateUtils.getConverToDate(XDateUtils.timeStamp(item.getEndDate(), "yyyy-MM-dd")), Calendar.getInstance().getTime())) {
                        helper.setBackgroundRes(R.id.lay_all, R.mipmap.bg_coupon_b);
                        helper.setTextColor(R.id.tv_to_use, ContextCompat.getColor(mContext, R.color.all_line_color));
                        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_textc_color));
                        helper.setTextColor(R.id.tv_explain, ContextCompat.getColor(mContext, R.color.all_line_color));
                        helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.all_line_color));
                        helper.setText(R.id.tv_to_use, "已过期");
                    } else {
                        helper.setBackgroundRes(R.id.lay_all, R.mipmap.bg_coupon_a);
                        helper.setTextColor(R.id.tv_to_use, ContextCompat.getColor(mContext, R.color.all_red_color));
                        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text2_color));
                        helper.setTextColor(R.id.tv_explain, ContextCompat.getColor(mContext, R.color.all_text7_color));
                        helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.all_text7_color));
                        helper.setText(R.id.tv_to_use, "去下单");
                    }

                } else {
                    // Any useStatus other than 0 is shown as used, without checking dates.
                    helper.setBackgroundRes(R.id.lay_all, R.mipmap.bg_coupon);
                    helper.setTextColor(R.id.tv_to_use, ContextCompat.getColor(mContext, R.color.all_textc_color));
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text2_color));
                    helper.setTextColor(R.id.tv_explain, ContextCompat.getColor(mContext, R.color.all_text7_color));
                    helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.all_text7_color));
                    helper.setText(R.id.tv_to_use, "已使用");
                }
                break;
            case 1:
                // Mode 1 hides the stack marker and the select icon and shows the claim limit, so
                // only the claim button offers an action.
                helper.getView(R.id.item_coupon_is_stack_iv).setVisibility(View.GONE);
                helper.setBackgroundRes(R.id.lay_all, R.mipmap.coupon_c);
                helper.setTextColor(R.id.tv_to_use, ContextCompat.getColor(mContext, R.color.all_red_color));
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.theme_one_color_333333));
                helper.setTextColor(R.id.tv_explain, ContextCompat.getColor(mContext, R.color.white));
                helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.theme_two_color_666666));
                if (item.isSelect()) {
                    helper.setText(R.id.tv_to_use, "已选");
                } else {
                    helper.setText(R.id.tv_to_use, "选择");
                }
                helper.setText(R.id.item_coupon_limit, "可领:" + item.getGetNumLimit() + "张");

                helper.getView(R.id.item_coupon_is_stack_iv).setVisibility(View.GONE);
                helper.getView(R.id.order_coupon_select_iv).setVisibility(View.GONE);
                helper.getView(R.id.item_coupon_limit).setVisibility(View.VISIBLE);

                // An unclaimed coupon shows a day count that XDateUtils.getCount derives from its
                // begin and end timestamps at second precision. A claimed one keeps the button
                // visible, relabels it and shows the claimed badge.
                if (item.getGetStatus() == 0) {//未领取
                    helper.setText(R.id.tv_date, "领取后" + XDateUtils.getCount(XDateUtils.timeStamp(item.getBeginDate(), "yyyy-MM-dd HH:mm:ss"),
                            XDateUtils.timeStamp(item.getEndDate(), "yyyy-MM-dd HH:mm:ss")) + "天");
                    helper.getView(R.id.item_coupon_getting_tv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_coupon_is_get_iv).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.item_coupon_getting_tv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_coupon_is_get_iv).setVisibility(View.VISIBLE);
                    helper.setText(R.id.item_coupon_getting_tv, "立即使用");
                }

                break;
            default:
                // Picking mode: the select icon is shown, and the claim button, limit and stack
                // marker are hidden before the stack and grey flags adjust them.
                helper.getView(R.id.order_coupon_select_iv).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_coupon_getting_tv).setVisibility(View.GONE);
                helper.getView(R.id.item_coupon_limit).setVisibility(View.GONE);
                helper.getView(R.id.item_coupon_is_stack_iv).setVisibility(View.GONE);
                // A stackable coupon shows the stack marker only while it is not selected; the
                // final selection block also hides the marker when selected.
                if (item.isStack()) {//可叠加
                    if (item.isSelect()) {
                        helper.getView(R.id.item_coupon_is_stack_iv).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.item_coupon_is_stack_iv).setVisibility(View.VISIBLE);
                    }
                    helper.setBackgroundRes(R.id.lay_all, R.mipmap.coupon_c);
                } else {
                    helper.getView(R.id.item_coupon_is_stack_iv).setVisibility(View.GONE);
                    // A greyed, non-stackable coupon loses its select icon, gets the unavailable
                    // background and shows a hint chosen by couponState: 1 not stackable, 2 not
                    // enough remaining, 3 over the daily limit. Any other state hides the hint
                    // again.
                    if (item.isGray()) {//灰色
                        helper.getView(R.id.order_coupon_select_iv).setVisibility(View.GONE);
                        helper.setBackgroundRes(R.id.lay_all, R.mipmap.coupon_c_un);
                        helper.getView(R.id.tv_hint).setVisibility(View.VISIBLE);
                        switch (item.getCouponState()) {
                            case 1://不可叠加
                                helper.setText(R.id.tv_hint, "此券不可叠加使用");
                                break;
                            case 2://剩余数量不足
                                helper.setText(R.id.tv_hint, "该优惠券剩余数量不足");
                                break;
                            case 3://超出每天使用数量限制
                                helper.setText(R.id.tv_hint, "该优惠券超出每天使用数量限制");
                                break;
                            default:
                                helper.getView(R.id.tv_hint).setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        helper.setBackgroundRes(R.id.lay_all, R.mipmap.coupon_c);
                    }
                }
                break;
        }
        // Runs after every mode. The select icon image follows isSelect, and a selected coupon
        // never shows the stack marker, which overrides whatever the branch above set.
        if (item.isSelect()) {
            helper.setImageDrawable(R.id.order_coupon_select_iv, mContext.getResources().getDrawable(R.mipmap.icon_synchro_select_a));
            helper.getView(R.id.item_coupon_is_stack_iv).setVisibility(View.GONE);
        } else {
            helper.setImageDrawable(R.id.order_coupon_select_iv, mContext.getResources().getDrawable(R.mipmap.icon_synchro_select));
        }
        helper.setText(R.id.tv_title_tag, CommonUtil.stringEmpty(item.getCouponDisplayTypeName()));
    }
}
