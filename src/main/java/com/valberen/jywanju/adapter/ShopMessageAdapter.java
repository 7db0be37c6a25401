/*
 * Shows shop update groups. Each row has a brand name and a horizontal strip of that upload's
 * products, shown by a nested ShopMessageGoodsAdapter. A date label appears only where the upload
 * date changes. Taps on lay_all go to the adapter's child click listener rather than being handled
 * here.
 */
package com.valberen.jywanju.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ShopCommendBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class ShopMessageAdapter extends BaseQuickAdapter<ShopCommendBean, BaseViewHolder> {
    private int max=0;

    public ShopMessageAdapter(List data,int max) {
        super(R.layout.item_shop_message, data);
        this.max=max;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCommendBean item) {

        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getProductBrandInfo().getName()))
                .addOnClickListener(R.id.lay_all);

        RecyclerView recycler_view = helper.getView(R.id.recycler_view);
        // A new layout manager and nested adapter are created on every bind. max is passed on so
        // the strip can turn its last tile into a link to the shop.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view.setLayoutManager(manager);
        ShopMessageGoodsAdapter adapter = new ShopMessageGoodsAdapter(item.getProductList(),max);
        recycler_view.setAdapter(adapter);

        TextView tvDate = helper.getView(R.id.tv_date);
        tvDate.setText(CommonUtil.stringEmpty(item.getUploadDate()));
        // Dates act as section headers. The label is compared with the previous item in mData, so
        // for upload dates A, A, B it shows on rows 0 and 2 and is hidden on row 1.
        if (helper.getLayoutPosition() == 0) {
            tvDate.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.equals(item.getUploadDate(), mData.get(helper.getLayoutPosition() - 1).getUploadDate())) {
                tvDate.setVisibility(View.VISIBLE);
            } else {
                tvDate.setVisibility(View.GONE);
            }
        }

    }


}
