/*
 * Binds a row of classification tabs. A selected tab is drawn larger, bold, in red and with its
 * indicator, and an unselected tab uses the regular size, weight and text color. With at most
 * three tabs they share the screen width equally and the dividers line1 and line2 are hidden. With
 * more tabs, each one wraps its content and the dividers show. Taps on lay_all go to the child
 * click listener.
 */
package com.valberen.jywanju.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.MustTakeSpecialAreaClassBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class MustTakeSpecialAreaClassifyAdapter extends BaseQuickAdapter<MustTakeSpecialAreaClassBean, BaseViewHolder> {

    public MustTakeSpecialAreaClassifyAdapter(List datas) {
        super(R.layout.item_must_take_special_area_classify, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MustTakeSpecialAreaClassBean item) {
        helper.setText(R.id.tv_title, item.getListTypeName()).addOnClickListener(R.id.lay_all);
        TextView tv_title = helper.getView(R.id.tv_title);
        if (item.isSelect()) {
            tv_title.setTextSize(18f);
            tv_title.setTypeface(Typeface.DEFAULT_BOLD);
            helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
            tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        } else {
            tv_title.setTextSize(16f);
            tv_title.setTypeface(Typeface.DEFAULT);
            helper.getView(R.id.iv_tag).setVisibility(View.INVISIBLE);
            tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
        }
        LinearLayout lay_all = helper.getView(R.id.lay_all);
        // Example on a 1080px screen: 3 tabs get 360px each and 2 tabs get 540px. convert only
        // runs for an item in the data, so the size is at least 1 and the division cannot be by
        // zero.
        if (getData().size() <= 3) {
            helper.setGone(R.id.line1, false);
            helper.setGone(R.id.line2, false);
            ViewGroup.LayoutParams layoutParams = lay_all.getLayoutParams();
            layoutParams.width = CommonUtil.getScreenWidth(mContext) / getData().size();
            lay_all.setLayoutParams(layoutParams);
        } else {
            // New params replace the fixed width, so a tab sized while the list had three or fewer
            // items wraps again once the list grows.
            lay_all.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            helper.setGone(R.id.line1, true);
            helper.setGone(R.id.line2, true);
        }
    }

}
