/*
 * Lays out a row of sub-category tabs from FactoryHomeBean items. The selected tab gets bold black
 * text and a visible iv_tag marker; the others get regular gray text with the marker invisible.
 * Taps on lay_all are reported as child clicks. With three or fewer items the tabs share the
 * screen width equally and the divider views are hidden; with more, the tabs wrap their content
 * and the dividers show.
 */
package com.valberen.jywanju.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.FactoryHomeBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class FactoryTopSubCategotyAdapter extends BaseQuickAdapter<FactoryHomeBean, BaseViewHolder> {

    public FactoryTopSubCategotyAdapter(@Nullable List<FactoryHomeBean> data) {
        super(R.layout.item_daily_sale_top_classify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactoryHomeBean item) {
        helper.setText(R.id.tv_title, item.getName())
                .addOnClickListener(R.id.lay_all);
        TextView textView =helper.getView(R.id.tv_title);
        if (item.isSelect()) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            textView.setTypeface(Typeface.DEFAULT);
            helper.getView(R.id.iv_tag).setVisibility(View.INVISIBLE);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.all_text6_color));
        }
        LinearLayout layAllView = helper.getView(R.id.lay_all);
        // Width is split by item count, e.g. 1080 px over 3 items gives each tab 360 px. Both
        // branches reset the layout params and divider visibility because recycled holders carry
        // the last item's settings.
        if (getData().size() <= 3) {
            helper.setGone(R.id.line1, false);
            helper.setGone(R.id.line2, false);
            ViewGroup.LayoutParams params = layAllView.getLayoutParams();
            params.width = CommonUtil.getScreenWidth(mContext) / getData().size();
            layAllView.setLayoutParams(params);
        } else {
            layAllView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            helper.setGone(R.id.line1, true);
            helper.setGone(R.id.line2, true);
        }
    }
}
