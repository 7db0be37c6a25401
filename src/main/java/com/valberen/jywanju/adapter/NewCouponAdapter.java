/*
 * Displays coupons with a label, name, date range, amount and spending threshold. No usage state
 * is styled and no clicks are registered. The remaining-count view is always hidden. The top
 * divider is hidden on the first row, and the bottom line is shown only on the last row of the
 * data list.
 */
package com.valberen.jywanju.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CouponBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;

import java.util.List;

public class NewCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public NewCouponAdapter(List datas) {
        super(R.layout.item_new_coupon, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        helper.getView(R.id.tv_sum).setVisibility(View.INVISIBLE);
        // Sender type 0 labels a platform coupon, and any other value labels a shop coupon.
        if (item.getSenderType() == 0) {
            helper.setText(R.id.tv_title_tag, "平台券");
        } else {
            helper.setText(R.id.tv_title_tag, "店铺券");
        }
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getCouponName()));
        // Both dates use the yyyy-MM-dd pattern, joined by " 至 ".
        helper.setText(R.id.tv_date, XDateUtils.timeStamp(item.getBeginDate(), "yyyy-MM-dd") + " 至 " + XDateUtils.timeStamp(item.getEndDate(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_money, item.getTheMoney() + "");
        helper.setText(R.id.tv_explain, "满" + item.getMoneyLimit() + "元可用");
        // Example with 3 coupons: row 0 hides line_top, rows 1 and 2 show it, and only row 2 shows
        // line.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.line).setVisibility(View.GONE);
        }
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.line_top).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line_top).setVisibility(View.VISIBLE);
        }
    }

}
