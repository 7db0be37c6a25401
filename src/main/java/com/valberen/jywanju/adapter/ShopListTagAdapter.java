/*
 * Shows up to maxCount shop tag labels. Each label's text color and background are chosen from the
 * tag text itself through CommonUtil.
 */
package com.valberen.jywanju.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class ShopListTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int maxCount = 3;

    public ShopListTagAdapter(List data, int maxCount) {
        super(R.layout.item_shop_list_tag, data);
        this.maxCount = maxCount;
    }

    /**
     * Caps the count. With 5 tags and maxCount 3, only the first 3 are bound; with 2 tags, it uses
     * the base adapter's own count.
     */
    @Override public int getItemCount() {
        return getData().size() >= maxCount ? maxCount : super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item));
        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, CommonUtil.ShopListTagChangeText(item)));
        helper.setBackgroundRes(R.id.tv_title, CommonUtil.ShopListTagChangeBg(item));
    }

}
