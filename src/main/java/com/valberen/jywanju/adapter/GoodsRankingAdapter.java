/*
 * Binds one ranking category per row: its title, plus a horizontal nested list of its items drawn
 * by GoodsRankingSubAdapter with the row's rank type. Tapping the row opens the full ranking
 * screen for that category.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsRankingAllActivity;
import com.valberen.jywanju.beans.RankingBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class GoodsRankingAdapter extends BaseQuickAdapter<RankingBean, BaseViewHolder> {


    public GoodsRankingAdapter(List<RankingBean> data) {
        super(R.layout.item_goods_ranking, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingBean item) {
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getRankName()));

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A fresh layout manager and sub-adapter are created on every bind, so a recycled row
        // never keeps a previous ranking's items.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new GoodsRankingSubAdapter(item.getItem(), item.getRankType()));

        helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row's top category and rank type, with cid always set to 0.
                mContext.startActivity(new Intent(mContext, GoodsRankingAllActivity.class).putExtra("topCid", item.getTopCid()).putExtra("cid", 0).putExtra("rankType", item.getRankType()));
                // Records the navigation source in shared static fields of Constant as the screen
                // opens.
                Constant.TRANSITION_VARIABLE_VALUE = "采购车排行榜";
                Constant.TRANSITION_SOURCE_ID = "";
                Constant.TRANSITION_SOURCE_TYPE = 64;
            }
        });

    }
}
