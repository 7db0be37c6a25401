/*
 * Binds new-user coupons to rows that show the amount and the spending threshold, both passed
 * through CommonUtil.decimalWipe. The row's background is chosen from the coupon's status.
 */
package com.valberen.jywanju.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.NewPeopleBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 * 新人专享优惠券列表
 */
public class NewPeopleCouponAdapter extends BaseQuickAdapter<NewPeopleBean.CouponListBean, BaseViewHolder> {


    public NewPeopleCouponAdapter(List data) {
        super(R.layout.item_new_people_coupon, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewPeopleBean.CouponListBean item) {
        helper.setText(R.id.tv_money, "" + CommonUtil.decimalWipe(item.getCouponPrice()));
        helper.setText(R.id.tv_explain, "满" + CommonUtil.decimalWipe(item.getLimitPrice()) + "元可用");
        // Statuses 1, 2 and 3 each pick their own background; any other value falls back to the
        // status 1 background, so every row gets one.
        switch (item.getStatus()) {
            case 1:
                helper.getView(R.id.lay_coupon).setBackgroundResource(R.mipmap.bg_item_new_people_coupon_r);
                break;
            case 2:
                helper.getView(R.id.lay_coupon).setBackgroundResource(R.mipmap.bg_item_new_people_coupon_u);
                break;
            case 3:
                helper.getView(R.id.lay_coupon).setBackgroundResource(R.mipmap.bg_item_new_people_coupon_e);
                break;
            default:
                helper.getView(R.id.lay_coupon).setBackgroundResource(R.mipmap.bg_item_new_people_coupon_r);
                break;
        }
    }

}
