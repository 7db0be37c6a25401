/*
 * Renders up to eight text tabs with pill-shaped gradient backgrounds whose start and end colors
 * depend on selection. The four color fields start as fixed hex strings. setColor overrides each
 * field only with a non-empty value and then redraws all rows. convert parses the stored strings
 * with Color.parseColor on every bind and sends taps on lay_all to the child click listener.
 */
package com.valberen.jywanju.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 * 自定义专区块标题列表（自定义类型）列表适配器
 */
public class NewSpeciaAreaClassBAdapter extends BaseQuickAdapter<CurrencyScreenBean, BaseViewHolder> {

    //选中的时候左边的颜色
    private String selectedBeginColor = "#FD5830";
    //选中的时候右边的颜色
    private String selectedEndColor = "#FF414D";
    //未选中的时候左边的颜色
    private String unselectedBeginColor = "#F4F4F4";
    //未选中的时候右边的颜色
    private String unselectedEndColor = "#F4F4F4";

    public NewSpeciaAreaClassBAdapter(List data) {
        super(R.layout.item_new_specia_area_class_b, data);
    }

    /**
     * 限定只显示8个
     */
    @Override
    public int getItemCount() {
        // For example, 10 items give 8 rows and 5 items give 5.
        if (getData().size() >= 8) {
            return 8;
        }
        return super.getItemCount();
    }

    /**
     * 设置色值
     */
    public void setColor(String selectedBeginColor, String selectedEndColor, String unselectedBeginColor, String unselectedEndColor) {
        // Each argument is checked on its own, so a caller can override some colors and keep the
        // rest; a stored value must be a string Color.parseColor accepts, such as #RRGGBB, or the
        // next bind throws.
        if (!TextUtils.isEmpty(selectedBeginColor)) {
            this.selectedBeginColor = selectedBeginColor;
        }
        if (!TextUtils.isEmpty(selectedEndColor)) {
            this.selectedEndColor = selectedEndColor;
        }
        if (!TextUtils.isEmpty(unselectedBeginColor)) {
            this.unselectedBeginColor = unselectedBeginColor;
        }
        if (!TextUtils.isEmpty(unselectedEndColor)) {
            this.unselectedEndColor = unselectedEndColor;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyScreenBean item) {
        helper.addOnClickListener(R.id.lay_all);
        TextView textView = helper.getView(R.id.tv_title);
        textView.setText(CommonUtil.stringEmpty(item.getText()));
        if (item.isSelect()) {
            // Selected tabs get the selected color pair with white text; unselected tabs get the
            // unselected pair with all_text6_color, and both pass 60 as the first argument to
            // getRoundRectDrawable.
            textView.setBackground(CommonUtil.getRoundRectDrawable(60, Color.parseColor(selectedBeginColor), Color.parseColor(selectedEndColor)));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            textView.setBackground(CommonUtil.getRoundRectDrawable(60, Color.parseColor(unselectedBeginColor), Color.parseColor(unselectedEndColor)));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.all_text6_color));
        }
    }

}
