/*
 * Shows a list of store addresses. Each row shows the store's name, plus a navigation icon when
 * its navigation state is 1. Only those rows respond to taps: they open MapActivity with the full
 * address under "address" and the shop name under "city".
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.MapActivity;
import com.valberen.jywanju.beans.BrandRefStallBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class ShopInfoAddressAdapter extends BaseQuickAdapter<BrandRefStallBean, BaseViewHolder> {

    public ShopInfoAddressAdapter(List data) {
        super(R.layout.item_shop_info_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandRefStallBean item) {


        if( item.getNavigationState()==1) {
            helper.getView(R.id.iv_img).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_img).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getFullName()));



        // The listener is attached to every row but checks the state again at tap time. Rows
        // without navigation therefore do nothing when tapped, even though they have a listener.
        helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( item.getNavigationState()==1) {

                    mContext.startActivity(new Intent(mContext, MapActivity.class)
                            .putExtra("address", CommonUtil.stringEmpty(item.getFullAddress()))
                            .putExtra("city", CommonUtil.stringEmpty(item.getTheShopName())));
                }

            }
        });
    }

}
