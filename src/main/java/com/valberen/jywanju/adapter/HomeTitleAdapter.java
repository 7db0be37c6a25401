/*
 * Binds each tab title. The selected one is drawn at 19 sp, bold and black with its tag marker;
 * the rest are 15 sp, plain and grey. Each tab's container is resized to half of the screen width
 * less 100 dp.
 */
package com.valberen.jywanju.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.HomeTitleBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class HomeTitleAdapter extends BaseQuickAdapter<HomeTitleBean, BaseViewHolder> {

    private int type = 0;

    public HomeTitleAdapter(List datas, int type) {
        super(R.layout.item_home_title, datas);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeTitleBean bean) {
        // Registering lay_all as a child-click view sends taps to the host's item-child click
        // listener instead of handling them here.
        holder.setText(R.id.tv_title, bean.getName())
                .addOnClickListener(R.id.lay_all);

        TextView name = holder.getView(R.id.tv_title);
        if (bean.isSelect()) {
            name.setTextSize(19);
            holder.setTypeface(R.id.tv_title, Typeface.DEFAULT_BOLD);
            holder.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.black));
        } else {
            name.setTextSize(15);
            holder.setTypeface(R.id.tv_title, Typeface.DEFAULT);
            // INVISIBLE, unlike GONE, keeps the marker's space in the layout.
            holder.getView(R.id.iv_tag).setVisibility(View.INVISIBLE);
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text6_color));
        }

        LinearLayout lay_all = holder.getView(R.id.lay_all);
        // For example, a 1080 px screen where 100 dp is 300 px gives each tab 390 px.
        lay_all.getLayoutParams().width = ((CommonUtil.getScreenWidth(mContext) -
                CommonUtil.dip2px(mContext, 100)) / 2);
        lay_all.setLayoutParams(lay_all.getLayoutParams());
    }
}
