/*
 * Lists external platforms with their icon and title, plus an authorize or authorized label.
 * Clicks on the authorize text and on the whole row are exposed through the base adapter's
 * child-click mechanism. The divider under each row is hidden on the last row.
 */
package com.valberen.jywanju.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.OrderEmpowerBean;

import java.util.List;

public class CutPlatformAdapter extends BaseQuickAdapter<OrderEmpowerBean, BaseViewHolder> {
    public CutPlatformAdapter(List<OrderEmpowerBean> data) {
        super(R.layout.item_cut_platform, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEmpowerBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .addOnClickListener(R.id.tv_empower).addOnClickListener(R.id.lay_all);
        helper.setImageResource(R.id.iv_img, item.getRes());
        // When the platform is authorized, the pending tag is hidden and the label reads as done.
        // Otherwise the tag shows and the label prompts the user to authorize.
        if (item.isEmpower()) {//已经授权
            helper.getView(R.id.tv_empower_tag).setVisibility(View.GONE);
            helper.setText(R.id.tv_empower, "已授权");
        } else {//未授权
            helper.getView(R.id.tv_empower_tag).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_empower, "去授权 >");
        }

        //显示分割线
        if(helper.getLayoutPosition() >= getData().size()-1){
            // A position at or past the last index hides the divider, so the list does not end
            // with a trailing line.
            helper.getView(R.id.line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }

    }
}
