/*
 * Binds each classification title. The selected one is 18 sp and bold with its tag marker shown;
 * the others are 16 sp and plain, with the marker hidden but still taking space.
 */
package com.valberen.jywanju.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BannerBean;

import java.util.List;

public class HomeTitleClassifyAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    public HomeTitleClassifyAdapter(List datas) {
        super(R.layout.item_home_title_classify, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, BannerBean bean) {
        holder.setText(R.id.tv_title, bean.getName())
                .addOnClickListener(R.id.lay_all);

        TextView name = holder.getView(R.id.tv_title);
        // Selection is read from the bean's own flag on each bind, so the host must update the
        // flags and refresh the list for the highlight to move.
        if (bean.isSelect()) {
            name.setTextSize(18);
            name.setTypeface(Typeface.DEFAULT_BOLD);
            holder.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
        } else {
            name.setTextSize(16);
            name.setTypeface(Typeface.DEFAULT);
            holder.getView(R.id.iv_tag).setVisibility(View.INVISIBLE);
        }
    }
}
