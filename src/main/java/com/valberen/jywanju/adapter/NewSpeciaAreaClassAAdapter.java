/*
 * Renders a row of icon tabs, showing each bean's selected or unselected icon. With five items or
 * fewer, every cell gets an equal share of the screen width minus 20dp, so the tabs fill the row.
 * With more items, the cells wrap their content.
 */
package com.valberen.jywanju.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 * 新多状态栏目（动态机制）列表适配器A
 */
public class NewSpeciaAreaClassAAdapter extends BaseQuickAdapter<CurrencyScreenBean, BaseViewHolder> {

    public NewSpeciaAreaClassAAdapter(List data) {
        super(R.layout.item_new_specia_area_class_a, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyScreenBean item) {
        // Taps go to the adapter's child click listener, and the host updates isSelect.
        helper.addOnClickListener(R.id.lay_all);
        if (item.isSelect()) {
            Glide.with(mContext).load(item.getYesIcon()).into((ImageView) helper.getView(R.id.iv_img));
        } else {
            Glide.with(mContext).load(item.getNoIcon()).into((ImageView) helper.getView(R.id.iv_img));
        }
        LinearLayout linearLayout = helper.getView(R.id.lay_all);
        if (getData().size() <= 5) {
            ViewGroup.LayoutParams linearLayoutParams = linearLayout.getLayoutParams();
            // For example, on a 1080px screen at density 3, 20dp is 60px, so 4 items give
            // (1080-60)/4 = 255px each; convert runs only for existing rows, so the divisor is at
            // least 1.
            linearLayoutParams.width = (CommonUtil.getScreenWidth(mContext) - CommonUtil.dip2px(mContext, 20)) / getData().size();
            linearLayout.setLayoutParams(linearLayoutParams);
        } else {
            // With more than five cells, each one wraps its icon so the list can scroll past the
            // screen width.
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
