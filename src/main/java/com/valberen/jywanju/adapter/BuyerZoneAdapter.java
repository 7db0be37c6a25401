/*
 * Renders home-page config blocks. Each block is a banner sized from the screen width over a
 * horizontal row of goods converted from the block's data value. Tapping the banner routes through
 * CommonUtil.activityJump with the block's route url and parameters. The same route is passed to
 * the inner goods adapter.
 */
package com.valberen.jywanju.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.IndexConfigBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class BuyerZoneAdapter extends BaseQuickAdapter<IndexConfigBean,BaseViewHolder> {

    public BuyerZoneAdapter(List data) {
        super(R.layout.item_buyer_zone, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final IndexConfigBean item) {

        ImageView iv_bg = holder.getView(R.id.iv_bg);
        FrameLayout.LayoutParams linearParams =(FrameLayout.LayoutParams) iv_bg.getLayoutParams(); //取控件当前的布局参数
        // Integer math multiplies before dividing. For a 1080-pixel width, 1080*319 = 344520, and
        // dividing by 375 gives 918.
        linearParams.height = CommonUtil.getScreenWidth(mContext)*319/375;// 控件的高按屏幕宽度以375:319的比例设置
        iv_bg.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

        Glide.with(mContext).load(item.getBackgroundImage()).into(iv_bg);

        Gson gson = new Gson();
        // dataValue is round-tripped through JSON to become a typed GoodsBean list. Gson returns
        // null when the serialized value is JSON null, so the list may be null.
        String json = gson.toJson(item.getDataValue());
        List<GoodsBean> list = new Gson().fromJson(json, new TypeToken<List<GoodsBean>>() {}.getType());

        LinearLayout lay_data = holder.getView(R.id.lay_data);

        RecyclerView special_recycler_view = holder.getView(R.id.special_recycler_view);
        // A fresh layout manager and adapter are set on every bind, because the holder may be
        // reused for a different block.
        special_recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // The goods area is hidden when the list is null or empty, while the banner stays visible.
        if(list!=null&&list.size()>0){
            lay_data.setVisibility(View.VISIBLE);
        }else {
            lay_data.setVisibility(View.GONE);
        }

        special_recycler_view.setAdapter(new HomeSpecialCenterAdapter(list,item.getRouteUrl(),item.getRoutePara()));

        //背景图的点击事件
        iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.activityJump(mContext,item.getRouteUrl(),item.getRoutePara(),false);
            }
        });
    }
}
