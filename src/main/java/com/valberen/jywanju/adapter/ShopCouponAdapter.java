/*
 * Binds coupon rows whose look and button action depend on whether the coupon has been claimed. A
 * GetStatus of 0 shows a claim button. Any other value shows the tag badge and a "去使用" button.
 * Tapping claim while logged in calls getCoupon, and its success sets GetStatus to 1 and redraws,
 * which switches the row to the second style. Tapping the button on a claimed coupon posts a
 * ShopDetailsMsgBean on the default EventBus instead of making a request.
 */
package com.valberen.jywanju.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CouponBean;
import com.valberen.jywanju.beans.ShopDetailsMsgBean;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:优惠券
 */
public class ShopCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public ShopCouponAdapter(@Nullable List<CouponBean> data) {
        super(R.layout.item_shop_coupon, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // Both branches set the same claim-limit text; they differ only in badge visibility,
        // button background, button text and the text colours.
        if (item.getGetStatus() == 0) {
            helper.getView(R.id.iv_tag).setVisibility(View.GONE);
            helper.setBackgroundRes(R.id.tv_to_use, R.drawable.theme_main_button_r23);
            helper.setText(R.id.tv_to_use, "立即领取");
            helper.setTextColor(R.id.tv_to_use, ContextCompat.getColor(mContext, R.color.white));
            helper.setTextColor(R.id.tv_sum, ContextCompat.getColor(mContext, R.color.theme_one_color_333333));
            helper.setText(R.id.tv_sum, "可领:" + item.getGetNumLimit() + "张");
        } else {
            helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
            helper.setBackgroundRes(R.id.tv_to_use, R.drawable.bg_fillet_red_hollow_button);
            helper.setText(R.id.tv_to_use, "去使用");
            helper.setTextColor(R.id.tv_to_use, ContextCompat.getColor(mContext, R.color.theme_dominant_color));
            helper.setTextColor(R.id.tv_sum, ContextCompat.getColor(mContext, R.color.theme_two_color_666666));
            helper.setText(R.id.tv_sum, "可领:" + item.getGetNumLimit() + "张");
        }

        // A SenderType of 0 marks a platform coupon; any other value is labelled as a shop coupon.
        if (item.getSenderType() == 0) {
            helper.setText(R.id.tv_title_tag, "平台券");
        } else {
            helper.setText(R.id.tv_title_tag, "店铺券");
        }
        // Start and end dates are each formatted yyyy-MM-dd and joined with "-". The amount and
        // the spending threshold are shown as plain numbers.
        helper.setText(R.id.tv_date, "有效期：" + XDateUtils.timeStamp(item.getBeginDate(), "yyyy-MM-dd") + "-" + XDateUtils.timeStamp(item.getEndDate(), "yyyy-MM-dd"))
                .setText(R.id.tv_title, CommonUtil.stringEmpty(item.getCouponName()))
                .setText(R.id.tv_money, item.getTheMoney() + "")
                .setText(R.id.tv_explain, "满"+item.getMoneyLimit()+"元可用");

        helper.getView(R.id.tv_to_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read when the button is tapped, so after a successful claim the
                // same button posts the event instead.
                if (item.getGetStatus() == 0) {
                    // Claiming is skipped when CommonUtil.isLogin returns false; no request is
                    // made.
                    if (CommonUtil.isLogin(mContext)){
                        getCoupon(item);
                    }
                }else {
                    // The message carries the coupon id and a summary text. For example,
                    // MoneyLimit 100 and TheMoney 10 produce 满100元减10.
                    EventBus.getDefault()
                            .post(new ShopDetailsMsgBean(0,item.getCouponId(),"满"+item.getMoneyLimit()+"元减"+item.getTheMoney()));
                }

            }
        });
    }

    /**
     * 领取优惠券
     * @param item
     */
    private void getCoupon(CouponBean item){
        // Sends the pick request for the coupon with its sender type and id, using this adapter as
        // the first argument.
        NetWorkRequest.getCouponPick(this,0,item.getSenderType(), item.getCouponId(), new JsonCallback<BaseResult<Boolean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                // On success the coupon is marked claimed locally and the whole list is redrawn,
                // with no reload from the server.
                XToast.toast(mContext,"领取成功");
                item.setGetStatus(1);
                notifyDataSetChanged();
            }
        });
    }
}
