/*
 * Binds parcel-tracking trace entries into item_logistics rows as a timeline. The first row is
 * drawn in red and every later row in gray. A flag chooses between showing every entry and showing
 * at most the first three. The flag is set in the constructor or later through setAllShow, and
 * changing it rebinds the whole list. The connecting line under a row is hidden only when that
 * row's position is the last index of the full data list.
 */
package com.valberen.jywanju.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.LogisticsBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean.TracesBean, BaseViewHolder> {

    /**
     * Defaults to true, so the one-argument constructor shows the full list.
     */
    private boolean isAllShow = true;

    public LogisticsAdapter(List datas) {
        super(R.layout.item_logistics, datas);
    }

    public LogisticsAdapter(List datas, boolean isAllShow) {
        super(R.layout.item_logistics, datas);
        this.isAllShow = isAllShow;
    }

    public void setAllShow(boolean isAllShow) {
        this.isAllShow = isAllShow;
        // A full refresh makes RecyclerView read getItemCount again, so rows are added or removed
        // when the mode changes.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // In collapsed mode the count is capped at three: 10 entries give 3 rows and 2 entries
        // give 2. Only the visible count shrinks, and getData still holds every entry.
        if (isAllShow==true) {
            return super.getItemCount();
        } else {
            if (getData().size() > 3) {
                return 3;
            } else {
                return super.getItemCount();
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean.TracesBean item) {
        // This compares against the full data size, not getItemCount. In collapsed mode with more
        // than three entries, no visible row reaches that index, so every shown row keeps its
        // line.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setVisible(R.id.line,false);
        } else {
            helper.setVisible(R.id.line,true);
        }
        // Both branches set all four text colors and the spot background because a recycled holder
        // keeps the styling of the row it last showed.
        if (helper.getLayoutPosition() == 0){
            helper.setTextColor(R.id.tv_time_up,ContextCompat.getColor(mContext,R.color.all_red_color));
            helper.setTextColor(R.id.tv_time_down,ContextCompat.getColor(mContext,R.color.all_red_color));
            helper.setTextColor(R.id.tv_state,ContextCompat.getColor(mContext,R.color.all_red_color));
            helper.setTextColor(R.id.tv_content,ContextCompat.getColor(mContext,R.color.all_red_color));
            helper.setBackgroundRes(R.id.spot,R.drawable.bg_circular_reds);
        } else {
            helper.setTextColor(R.id.tv_time_up, ContextCompat.getColor(mContext,R.color.all_text7_color));
            helper.setTextColor(R.id.tv_time_down, ContextCompat.getColor(mContext,R.color.all_text7_color));
            helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext,R.color.all_text7_color));
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext,R.color.all_text7_color));
            helper.setBackgroundRes(R.id.spot,R.drawable.bg_circular_grays);

        }
        // tv_content is colored above but gets no text in this method.
        helper.setText(R.id.tv_time_up, CommonUtil.stringEmpty(item.getAcceptTime_Day()));
        helper.setText(R.id.tv_time_down, CommonUtil.stringEmpty(item.getAcceptTime_Min()));
        helper.setText(R.id.tv_state, CommonUtil.stringEmpty(item.getAcceptStation()));

    }

}
