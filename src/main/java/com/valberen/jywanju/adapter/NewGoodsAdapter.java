/*
 * Shows a grid of category icons that stays capped at six cells until it is expanded. A bean whose
 * cid is -1 acts as the expand/collapse cell, labelled from the isOpen flag. Every other bean
 * shows its icon and a selection mark. Taps on lay_all go to the adapter's child click listener,
 * and the host calls setOpen to toggle the cap, which redraws all rows.
 */
package com.valberen.jywanju.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ClassifyBean;

import java.util.List;

/**
 * 新的商品列表适配器
 */
public class NewGoodsAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {

    /**
     * While this is false, getItemCount shows at most six rows.
     */
    private boolean isOpen = false;

    public NewGoodsAdapter(List data) {
        super(R.layout.item_new_goods, data);
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
        notifyDataSetChanged();
    }

    public boolean getOpen() {
        return isOpen;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {
        helper.setText(R.id.tv_title, item.getName())
                .addOnClickListener(R.id.lay_all);
        ImageView imageView = helper.getView(R.id.iv_img);
        // The toggle cell uses a fixed icon and ignores its own name and selection state.
        if (item.getCid() == -1) {
            if (isOpen) {
                helper.setText(R.id.tv_title, "收起");
            } else {
                helper.setText(R.id.tv_title, "更多");
            }
            imageView.setImageResource(R.mipmap.icon_new_goods_more);
            helper.setVisible(R.id.iv_img_select, false);
        } else {
            Glide.with(mContext).load(item.getAppIcon())
                    .apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into(imageView);
            if (item.isSelect()) {
                helper.setVisible(R.id.iv_img_select, true);
            } else {
                helper.setVisible(R.id.iv_img_select, false);
            }
        }
    }


    @Override
    public int getItemCount() {
        if (isOpen) {
            return super.getItemCount();
        } else {
            // For example, 9 items while collapsed give 6 cells and 4 items give 4, so a toggle
            // bean placed after index 5 is hidden until the list is expanded.
            if (getData().size() > 6) {
                return 6;
            } else {
                return super.getItemCount();
            }
        }
    }
}
