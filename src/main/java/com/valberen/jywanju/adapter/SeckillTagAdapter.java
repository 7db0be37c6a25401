/*
 * Binds each product tag bean to a tab-like cell whose look follows the bean's select flag. A
 * selected tag shows the large title and the "tag" marker, and its cell gets a width computed from
 * the name length. An unselected tag shows the small title, and its cell goes back to
 * wrap-content. Taps on the whole cell go to the adapter's child-click listener.
 */
package com.valberen.jywanju.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ProductTagImgListBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class SeckillTagAdapter extends BaseQuickAdapter<ProductTagImgListBean, BaseViewHolder> {


    public SeckillTagAdapter(List<ProductTagImgListBean> productTagImgListBeans) {
        super(R.layout.item_seckill_tag, productTagImgListBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductTagImgListBean item) {
        holder.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getName())).addOnClickListener(R.id.lay_all);
        holder.setText(R.id.tv_title_big, CommonUtil.stringEmpty(item.getName()));

        LinearLayout lay_all = holder.getView(R.id.lay_all);
        if (item.isSelect()) {
            holder.setGone(R.id.tv_title, false);
            holder.setGone(R.id.tv_title_big, true);
            holder.getView(R.id.tag).setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = lay_all.getLayoutParams();
            //取控件当前的布局参数
            //设置控件的布局大小
            int length=CommonUtil.stringEmpty(item.getName()).length();
            // Width is 20dp of padding plus 18dp per character, each converted to pixels, e.g. a
            // two-character name gives 20 + 18 × 2 = 56dp.
            params.width = CommonUtil.dip2px(mContext,20)+CommonUtil.dip2px(mContext,18)*length;
            lay_all.setLayoutParams(params);
        } else {
            holder.setGone(R.id.tv_title, true);
            holder.setGone(R.id.tv_title_big, false);
            holder.getView(R.id.tag).setVisibility(View.INVISIBLE);
            // Fresh wrap-content params are needed because a recycled holder would otherwise keep
            // the fixed width set while it showed a selected tag.
            lay_all.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

    }


}
