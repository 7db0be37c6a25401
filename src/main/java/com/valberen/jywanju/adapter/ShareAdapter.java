/*
 * Shows share options as an icon and a title, and registers the whole row for the adapter's
 * child-click listener.
 */
package com.valberen.jywanju.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ShareBean;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {
    public ShareAdapter(List data) {
        super(R.layout.item_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareBean item) {

        // Either of the two listed titles is grayed when its value is the string "0"; any other
        // title or value gets the normal color.
        if (("精修大图".equals(item.getTitle()) && "0".equals(item.getValue())) || ("九宫格".equals(item.getTitle()) && "0".equals(item.getValue()))) {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.all_text9_color));
        } else {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.all_text2_color));
        }

        helper.addOnClickListener(R.id.lay_all);

        helper.setText(R.id.tv_title, item.getTitle());

        helper.setImageResource(R.id.iv_img, item.getRes());

    }
}
