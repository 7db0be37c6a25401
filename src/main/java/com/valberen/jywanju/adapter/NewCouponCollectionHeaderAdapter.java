/*
 * Header version of the coupon claim list, with the same claim-or-use flow as the full list but no
 * image and a button label stacked one character per line. Status 0 shows the claim label and,
 * after the login check, calls getCoupon. Any other status shows the tag and opens
 * ShopDetailsActivity for the coupon's brand. A successful claim marks the bean with status 1 and
 * refreshes all rows.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.view.View;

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

/**
 * 新的优惠券领取列表（头部专用）
 */
public class NewCouponCollectionHeaderAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public NewCouponCollectionHeaderAdapter(List data) {
        super(R.layout.item_new_coupon_collection_header, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // Both branches set tag visibility and label text, so a recycled row never keeps the
        // previous coupon's state.
        if (item.getGetStatus() == 0) {
            helper.getView(R.id.iv_tag).setVisibility(View.GONE);
            helper.setText(R.id.tv_to_use, "领\n取");
        } else {
            helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_to_use, "去\n使\n用");
        }
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getCouponName()));
        helper.setText(R.id.tv_money, "" + item.getTheMoney());
        helper.setText(R.id.tv_explain, "满" + item.getMoneyLimit() + "元可用");
        // The status is read again at click time, so a claim that succeeded after binding leads to
        // navigation instead of a second claim.
        helper.getView(R.id.tv_to_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getGetStatus() == 0) {
                    if (CommonUtil.isLogin(mContext)) {
                        getCoupon(item);
                    }
                } else {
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
        // The bean is changed in place and notifyDataSetChanged rebinds every row, which is what
        // switches this row to the stacked use label.
        NetWorkRequest.getCouponPick(this, 0, item.getSenderType(), item.getCouponId(), new JsonCallback<BaseResult<Boolean>>(mContext) {

            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                XToast.toast(mContext, "领取成功");
                item.setGetStatus(1);
                notifyDataSetChanged();
            }
        });
    }

}
