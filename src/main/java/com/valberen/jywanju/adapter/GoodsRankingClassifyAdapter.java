package com.valberen.jywanju.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.RankingSubBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 * 备注: 采购车排行榜筛选适配器
 */
public class GoodsRankingClassifyAdapter extends BaseQuickAdapter<RankingSubBean, BaseViewHolder> {

    public GoodsRankingClassifyAdapter(List<RankingSubBean> list) {
        super(R.layout.item_goods_ranking_classify, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingSubBean item) {
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getName()))
                .addOnClickListener(R.id.lay_all);

        LinearLayout layAll = helper.getView(R.id.lay_all);
        ViewGroup.LayoutParams layAllLayoutParams = layAll.getLayoutParams();

        // Width grows with the name: 14dp per character plus 2dp, so a four-character name gives
        // 58dp. The name is guarded the same way as the title above, so a null name counts as empty.
        layAllLayoutParams.width = CommonUtil.dip2px(mContext, 14) * CommonUtil.stringEmpty(item.getName()).length() + CommonUtil.dip2px(mContext, 2);
        layAll.setLayoutParams(layAllLayoutParams);

        // Views are recycled, so both branches must set colour and tag visibility; otherwise a
        // reused row keeps the previous item's selected look.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text3_color));
            helper.getView(R.id.tag).setVisibility(View.VISIBLE);
        } else {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text9_color));
            helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
        }
    }
}
