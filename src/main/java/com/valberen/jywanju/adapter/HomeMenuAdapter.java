/*
 * Binds HomeMenuBean entries with a title and an icon that has a placeholder. There are two click
 * paths. lay_all is registered with addOnClickListener, so it reaches the base adapter's
 * child-click listener. The icon routes directly through CommonUtil.activityJump with the item's
 * route URL and parameters.
 */
package com.valberen.jywanju.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.HomeMenuBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<HomeMenuBean,BaseViewHolder> {


    public HomeMenuAdapter(List dataList) {
        super(R.layout.item_home_menu, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeMenuBean item) {
        // addOnClickListener is chained on the holder, so taps on lay_all go to whatever
        // item-child click listener the owner sets.
        helper.setText(R.id.tv_title,item.getName()).addOnClickListener(R.id.lay_all);
        Glide.with(mContext).load(item.getAppIcon()).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).
                into((ImageView) helper.getView(R.id.iv_img));
        // The icon gets its own listener, so taps on it jump directly instead of going through the
        // child-click listener.
        helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.activityJump(mContext,item.getRouteUrl(),item.getRoutePara(),false);
            }
        });
    }





}
