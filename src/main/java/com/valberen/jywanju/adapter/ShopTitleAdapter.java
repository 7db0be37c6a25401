/*
 * Binds HomeCutLocationBean entries as title tabs: a selected tab gets white text on the red
 * background, others gray. Every tab except the first shows a divider. Taps on lay_all go to the
 * base adapter's child-click listener. With five or fewer tabs they share the screen width
 * equally, and with more each wraps its content.
 */
package com.valberen.jywanju.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.HomeCutLocationBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class ShopTitleAdapter extends BaseQuickAdapter<HomeCutLocationBean, BaseViewHolder> {


    public ShopTitleAdapter( @Nullable List<HomeCutLocationBean> data) {
        super(R.layout.item_shop_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCutLocationBean item) {

        helper.setText(R.id.tv_title,item.getAbbrName())
                .addOnClickListener(R.id.lay_all);

        // Set on both branches so a recycled holder moved to position 0 loses its divider.
        if(helper.getLayoutPosition()==0){
            helper.getView(R.id.line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }

        if(item.isSelect()){
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white));
            helper.setBackgroundRes(R.id.tv_title,R.drawable.layout_red_circular_btn);
        }else {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text6_color));
            helper.setBackgroundRes(R.id.tv_title,R.drawable.layout_gary_circular_bg);
        }


        LinearLayout lay_all = helper.getView(R.id.lay_all);
        if(getData().size()<=5){
            ViewGroup.LayoutParams linearParams = lay_all.getLayoutParams();
            // The width left after 20dp is split evenly with integer division. For example, 1080px
            // at density 3 with 4 tabs gives (1080 - 60) / 4 = 255px. convert runs only for an
            // existing item, so the size here is at least 1.
            int width = (CommonUtil.getScreenWidth(mContext)-CommonUtil.dip2px(mContext,20))/getData().size();
            linearParams.width = width;
            lay_all.setLayoutParams(linearParams);
        }else {
            // The new params replace the old ones, dropping any fixed width set while the list
            // held five or fewer items.
            lay_all.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

}
