/*
 * Binds one ranking group per row: its title, plus a horizontal nested list of that group's
 * entries shown by GoodsRankingsSubAdapter. The nested adapter receives the group's rank type so
 * that a tap opens the matching full ranking.
 */
package com.valberen.jywanju.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.RankingBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class GoodsRankingsAdapter extends BaseQuickAdapter<RankingBean, BaseViewHolder> {

    public GoodsRankingsAdapter(List list) {
        super(R.layout.item_goods_rankings, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingBean item) {
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getRankName()));

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A fresh layout manager and adapter are attached on each bind, replacing whatever a
        // reused row held.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new GoodsRankingsSubAdapter(item.getItem(), item.getRankType()));
    }
}
