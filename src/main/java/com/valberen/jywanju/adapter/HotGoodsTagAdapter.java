/*
 * Binds product tag chips, drawing the selected tag in white on one rounded drawable and the
 * others in the warning color on another. Taps on lay_all go to the host's item-child click
 * listener, and each bind reads selection from the bean's flag.
 */
package com.valberen.jywanju.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ProductTagImgListBean;

import java.util.List;

public class HotGoodsTagAdapter extends BaseQuickAdapter<ProductTagImgListBean, BaseViewHolder> {

    public HotGoodsTagAdapter(List datas) {
        super(R.layout.item_hot_goods_tag, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductTagImgListBean bean) {
        holder.setText(R.id.tv_title, bean.getName())
                .addOnClickListener(R.id.lay_all);

        TextView title = holder.getView(R.id.tv_title);
        if (bean.isSelect()) {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            title.setBackgroundResource(R.drawable.theme_main_button_r23);
        } else {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.theme_warning_color));
            title.setBackgroundResource(R.drawable.theme_main_buttons_r23);
        }
    }
}
