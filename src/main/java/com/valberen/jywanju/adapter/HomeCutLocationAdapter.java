/*
 * Lists cut-location entries, each with a name, a description and an icon loaded by Glide. Taps on
 * lay_all go to the adapter's child-click listener, and the divider is hidden below the last row.
 */
package com.valberen.jywanju.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.HomeCutLocationBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class HomeCutLocationAdapter extends BaseQuickAdapter<HomeCutLocationBean, BaseViewHolder> {

    public HomeCutLocationAdapter(List<HomeCutLocationBean> cutLocationList) {
        super(R.layout.item_home_cut_location, cutLocationList);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCutLocationBean item) {
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getName()))
                .addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_subtitle, CommonUtil.stringEmpty(item.getDescription()));
        // No placeholder is given, so a reused row can show its previous icon until the new load
        // completes.
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.iv_img));
        // The last row is position size-1; with 3 entries, position 2 hides its line. Both
        // branches set visibility because holders are reused.
        if (helper.getLayoutPosition() >= getData().size() - 1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }


}
