/*
 * Shows upload targets as ShareBean tiles with a title, an image resource and a select icon, and
 * registers lay_all for child clicks. States 0 and 2 cover the tile with a mask and a status label
 * and hide the select icon, and any other state clears all three. Every view is set on each bind,
 * so recycled tiles never keep another item's look.
 */
package com.valberen.jywanju.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ShareBean;

import java.util.List;

public class QuickUploadAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {


    public QuickUploadAdapter(List data) {
        super(R.layout.item_quick_upload, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,ShareBean item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, item.getTitle());
        // getRes is used directly as a drawable resource id, not as a URL.
        helper.setImageResource(R.id.iv_img,item.getRes());
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_upload_select_a);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_upload_select);
        }
        // State 0 shows the label 未授权 and state 2 shows 已失效. setVisible(false) makes the select
        // icon invisible, but its space stays in the layout.
        if(item.getState() == 0){
            helper.setGone(R.id.mask, true);
            helper.setGone(R.id.tv_state, true);
            helper.setVisible(R.id.iv_select, false);
            helper.setText(R.id.tv_state, "未授权");

        } else if(item.getState() == 2){
            helper.setGone(R.id.mask, true);
            helper.setGone(R.id.tv_state, true);
            helper.setVisible(R.id.iv_select, false);
            helper.setText(R.id.tv_state, "已失效");
        } else{
            helper.setGone(R.id.mask, false);
            helper.setGone(R.id.tv_state, false);
            helper.setVisible(R.id.iv_select, true);
            helper.setText(R.id.tv_state, "");

        }
    }
}
