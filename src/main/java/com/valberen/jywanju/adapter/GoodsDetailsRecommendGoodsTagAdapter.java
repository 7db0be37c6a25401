/*
 * Draws one dot indicator per item, showing the dot at tagPosition red and all others grey;
 * setTagPosition moves the red dot and redraws every dot. The item data is not read when binding.
 */
package com.valberen.jywanju.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CurrencyScreenBean;

import java.util.List;

/**
 * 商品详情 -- 《为你推荐》 标签
 */
public class GoodsDetailsRecommendGoodsTagAdapter extends BaseQuickAdapter<CurrencyScreenBean, BaseViewHolder> {

    private int tagPosition = 0;

    public GoodsDetailsRecommendGoodsTagAdapter(List<CurrencyScreenBean> data) {
        super(R.layout.item_goods_details_recommend_goods_tag, data);
    }

    public void setTagPosition(int tagPosition) {
        this.tagPosition = tagPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, final CurrencyScreenBean item) {

        // With tagPosition 2 and five items, only the third dot is red.
        if (tagPosition == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.tag,R.drawable.bg_circular_red);
        } else {
            helper.setBackgroundRes(R.id.tag,R.drawable.bg_circular_grays);
        }
    }

}
