/*
 * Draws a row of numbered progress steps from CurrencyScreenBean items. A selected step turns its
 * circle and title red, and its connector lines are colored from its own state and the next step's
 * state. The visibility pass at the end hides the first step's left line and the last step's right
 * line.
 */
package com.valberen.jywanju.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class ServiceProgressAdapter extends BaseQuickAdapter<CurrencyScreenBean, BaseViewHolder> {
    public ServiceProgressAdapter(List data) {
        super(R.layout.item_service_progress, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyScreenBean item) {

        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getText()));

        // Step numbers are 1-based, so position 0 shows "1".
        helper.setText(R.id.tv_position, (helper.getLayoutPosition() + 1) + "");

        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.tv_position, R.drawable.bg_circular_reds);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_red_color));

            // In a selected step the left line is red except on the first step, and the right line
            // turns red only when the next step is also selected; e.g. with steps 1 and 2 selected
            // and step 3 not, the link between 1 and 2 is red and the link between 2 and 3 is
            // gray.
            if (helper.getLayoutPosition() == 0) {
                helper.setBackgroundColor(R.id.left, ContextCompat.getColor(mContext, R.color.all_textc_color));
                helper.setBackgroundColor(R.id.right, ContextCompat.getColor(mContext, R.color.all_textc_color));
                // The bound check keeps the last step from reading past the end of the list.
                if (helper.getLayoutPosition() <= getData().size() - 2) {
                    if (getData().get(helper.getLayoutPosition() + 1).isSelect()) {
                        helper.setBackgroundColor(R.id.right, ContextCompat.getColor(mContext, R.color.all_red_color));
                    }
                }
            } else {
                helper.setBackgroundColor(R.id.left, ContextCompat.getColor(mContext, R.color.all_red_color));
                helper.setBackgroundColor(R.id.right, ContextCompat.getColor(mContext, R.color.all_textc_color));
                if (helper.getLayoutPosition() <= getData().size() - 2) {
                    if (getData().get(helper.getLayoutPosition() + 1).isSelect()) {
                        helper.setBackgroundColor(R.id.right, ContextCompat.getColor(mContext, R.color.all_red_color));
                    }
                }
            }
        } else {
            // Unselected steps get both lines gray regardless of their neighbours.
            helper.setBackgroundRes(R.id.tv_position, R.drawable.bg_circular_grays);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text7_color));
            helper.setBackgroundColor(R.id.left, ContextCompat.getColor(mContext, R.color.all_textc_color));
            helper.setBackgroundColor(R.id.right, ContextCompat.getColor(mContext, R.color.all_textc_color));
        }

        // Visibility is applied after the colors; a single-step list matches position 0, so that
        // step shows its right line.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.left, false);
            helper.setVisible(R.id.right, true);
        } else if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setVisible(R.id.left, true);
            helper.setVisible(R.id.right, false);
        } else {
            helper.setVisible(R.id.left, true);
            helper.setVisible(R.id.right, true);
        }
    }


}
