/*
 * Binds each order message row as three text fields (title, content and time), each passed through
 * CommonUtil.stringEmpty before display. The adapter adds no click handling of its own.
 */
package com.valberen.jywanju.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.OrderBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class LeaveMessageListAdapter extends BaseQuickAdapter<OrderBean.OrderLeavesBean, BaseViewHolder> {

    public LeaveMessageListAdapter(List datas) {
        super(R.layout.item_leave_msg_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean.OrderLeavesBean bean) {
        holder.setText(R.id.tv_title, CommonUtil.stringEmpty(bean.getLeaveTitle()));
        holder.setText(R.id.tv_content, CommonUtil.stringEmpty(bean.getLeaveContent()));
        holder.setText(R.id.tv_time, CommonUtil.stringEmpty(bean.getLeaveTime()));
    }
}
