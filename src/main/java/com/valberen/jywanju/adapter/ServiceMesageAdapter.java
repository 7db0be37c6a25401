/*
 * Shows service message rows using one of three layouts chosen by each bean's item type. Each type
 * gets a fixed title, and taps on the row and its use button are reported through the child-click
 * listener.
 */
package com.valberen.jywanju.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ServiceMessageBean;

import java.util.List;

public class ServiceMesageAdapter extends BaseMultiItemQuickAdapter<ServiceMessageBean, BaseViewHolder> {


    /**
     * The list is raw-typed, and each element's item type (1, 2 or 3) selects which registered
     * layout is inflated.
     */
    public ServiceMesageAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_service_message1);
        addItemType(2, R.layout.item_service_message2);
        addItemType(3, R.layout.item_service_message3);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceMessageBean item) {

        holder.addOnClickListener(R.id.lay_all).addOnClickListener(R.id.tv_to_use);

        // The title depends only on the view type; no field of the bean is read. Any other type
        // leaves the title as inflated.
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.tv_title, "退款包裹登记成功");
                break;
            case 2:
                holder.setText(R.id.tv_title, "退款通知：您有100.00元退款已成功退回");
                break;
            case 3:
                holder.setText(R.id.tv_title, "售后审核不通过");
                break;
        }

    }


}
