/*
 * Shows tag strings as text chips and caps the number of rows at maxCount.
 */
package com.valberen.jywanju.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class GoodsDailySaleTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int maxCount = 3;

    public GoodsDailySaleTagAdapter(@Nullable List<String> data,int maxCount) {
        super(R.layout.item_goods_daily_sale_tag, data);
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // At or above the cap the count is maxCount, e.g. 5 tags with a cap of 3 show 3; below the
        // cap the base adapter's count is used.
        return getData().size()>=maxCount?maxCount: super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item));
    }
}
