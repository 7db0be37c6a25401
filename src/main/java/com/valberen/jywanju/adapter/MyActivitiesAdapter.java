/*
 * Binds activity banners: title, subtitle and an image loaded with a placeholder. A tap on the row
 * opens the item's route through CommonUtil.activityJump. The divider is hidden on even positions
 * and shown on odd ones.
 */
package com.valberen.jywanju.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BannerBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class MyActivitiesAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    public MyActivitiesAdapter(List datas) {
        super(R.layout.item_my_activities, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BannerBean item) {
        // Positions 0, 2 and 4 hide the line, and positions 1 and 3 show it.
        if (helper.getLayoutPosition() % 2 == 0) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getName()));
        helper.setText(R.id.tv_sub_title, CommonUtil.stringEmpty(item.getDescription()));
        ImageView iv_img = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getImgUrl()).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into(iv_img);
        // The listener is set again on each bind, replacing the old one, so a recycled row opens
        // the route of the item now bound. item is final so the anonymous class can capture it.
        helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.activityJump(mContext,item.getRouteUrl(),item.getRoutePara(),false);
            }
        });
    }

}
