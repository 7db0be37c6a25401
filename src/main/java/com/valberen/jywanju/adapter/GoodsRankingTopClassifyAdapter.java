/*
 * Binds a category row with its name and small icon, registers lay_all with the adapter's
 * child-click listener, and hides the divider line under the final row only.
 */
package com.valberen.jywanju.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ClassifyBean;

import java.util.List;

/**
 * 备注: 采购车排行榜头部分类
 */
public class GoodsRankingTopClassifyAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {

    public GoodsRankingTopClassifyAdapter(List<ClassifyBean> list) {
        super(R.layout.item_goods_ranking_top_classify, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {
        helper.setText(R.id.tv_title, item.getName())
                .addOnClickListener(R.id.lay_all);

        Glide.with(mContext).load(item.getSmallIcon()).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img));

        // With five items, position 4 gives 4 + 1 == 5, so the last row's line is gone while every
        // other row shows it.
        if (helper.getLayoutPosition() + 1 == getData().size()) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
    }
}
