/*
 * Fills each row of a saved-address list with a title (name and phone), a content line (the joined
 * address parts) and a check icon marking the default address. A divider line is shown only on the
 * last row. The row, the default toggle, the edit button and the delete button all report taps
 * through the item child click callback, leaving the actions to the host.
 */
package com.valberen.jywanju.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.AddressManagementBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class AddressManagementAdapter extends BaseQuickAdapter<AddressManagementBean,BaseViewHolder> {

    public AddressManagementAdapter(List data) {
        super(R.layout.item_address_management,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AddressManagementBean item) {
        helper.addOnClickListener(R.id.lay_all).addOnClickListener(R.id.lay_default).addOnClickListener(R.id.tv_edit).addOnClickListener(R.id.tv_delete);

        // The phone falls back to tel when phone is null or empty. Three spaces separate the name
        // from the number.
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getUserName())+"   "+CommonUtil.stringEmpty(TextUtils.isEmpty(item.getPhone())?item.getTel():item.getPhone()));
        // Province, city, area and detail are concatenated with no separator between them.
        helper.setText(R.id.tv_content, CommonUtil.stringEmpty(item.getProvinceName())+
                CommonUtil.stringEmpty(item.getCityName())+ CommonUtil.stringEmpty(item.getAreaName())+ CommonUtil.stringEmpty(item.getAddressDetail()));

        TextView tv_default=helper.getView(R.id.tv_default);
        // Only stat 1 marks the default address; any other value shows the unchecked icon.
        if(item.getStat()==1){
            tv_default.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_check_a), null,null,null);
        }else {
            tv_default.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_check), null,null,null);
        }

        // The layout position is compared with the data size. With 3 items, positions 0 and 1 hide
        // the line and position 2 shows it. A position at or past the end also shows it.
        if(helper.getLayoutPosition()>= getData().size()-1){
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.line).setVisibility(View.GONE);
        }
    }
}
