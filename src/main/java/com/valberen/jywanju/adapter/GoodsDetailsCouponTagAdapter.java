/*
 * Shows at most three coupon tags, each giving a spend threshold followed by the discount amount.
 */
package com.valberen.jywanju.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CouponBean;

import java.util.List;

public class GoodsDetailsCouponTagAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public GoodsDetailsCouponTagAdapter(@Nullable List<CouponBean> data) {
        super(R.layout.item_goods_coupon_tag, data);
    }

    @Override
    public int getItemCount() {
        // Returns the list size capped at three, e.g. 5 coupons give 3 and 2 give 2. It does not
        // use the base adapter's count.
        return getData().size() <=3?getData().size():3;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CouponBean item) {
        helper.setText(R.id.goods_detail_coupon_tag_tv, "满" + item.getMoneyLimit() + "减" + item.getTheMoney());
    }


}
