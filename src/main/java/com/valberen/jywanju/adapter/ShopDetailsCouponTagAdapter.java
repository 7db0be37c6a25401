/*
 * Shows at most four coupon labels, each reading "满" followed by the spending threshold, "减" and
 * the discount amount.
 */
package com.valberen.jywanju.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CouponBean;

import java.util.List;

/**
 * 描述:优惠券列表
 */
public class ShopDetailsCouponTagAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    /**
     * Caps the rows at four whatever the data size. For example, six coupons show four rows and
     * three coupons show three.
     */
    @Override
    public int getItemCount() {
        return getData().size()<=4?getData().size():4;
    }
    public ShopDetailsCouponTagAdapter(@Nullable List<CouponBean> data) {
        super(R.layout.item_shop_detail_coupon_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {

        // For MoneyLimit 200 and TheMoney 20 the label reads 满200减20.
        helper.setText(R.id.tv_title,"满"+item.getMoneyLimit()+"减"+item.getTheMoney());
    }
}
