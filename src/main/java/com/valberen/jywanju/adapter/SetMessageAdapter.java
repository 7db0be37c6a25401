/*
 * Lists message groups with a name, description and push switch. The switch image shows push
 * status 1 as on, and taps on it go to the adapter's child-click listener instead of being handled
 * here.
 */
package com.valberen.jywanju.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.SetMessageBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class SetMessageAdapter extends BaseQuickAdapter<SetMessageBean, BaseViewHolder> {

    public SetMessageAdapter(List data) {
        super(R.layout.item_set_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetMessageBean item) {

        helper.addOnClickListener(R.id.iv_cut);

        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getMsgGroupName()));


        helper.setText(R.id.tv_desc, CommonUtil.stringEmpty(item.getMsgGroupDesc()));


        // The divider is hidden only on the last row, e.g. of 3 rows only position 2 lacks it.
        if (helper.getLayoutPosition() >= getData().size() - 1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }

        if (item.getPushStatus() == 1) {
            helper.setImageResource(R.id.iv_cut, R.mipmap.icon_switch_a);
        } else {
            helper.setImageResource(R.id.iv_cut, R.mipmap.icon_switch);
        }
    }
}
