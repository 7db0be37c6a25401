/*
 * Binds a row of title chips. When selected, a chip has a white title on a filled background, pink
 * for type 0 and violet for any other type; otherwise it has a grey title on a plain background.
 * The type is fixed at construction. Taps on the title go to the host's child-click listener, and
 * the adapter never changes the select flag itself.
 */
package com.valberen.jywanju.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.HomeTitleBean;

import java.util.List;

public class YunCangTitleAdapter extends BaseQuickAdapter<HomeTitleBean, BaseViewHolder> {

    private int type = 0;

    public YunCangTitleAdapter(List<HomeTitleBean> data, int type) {
        super(R.layout.item_yuncang_title, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTitleBean item) {
        helper
                .setText(R.id.tv_title, item.getName())
                .addOnClickListener(R.id.tv_title);

        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white));
            if (type == 0) {
                helper.setBackgroundRes(R.id.tv_title, R.drawable.layout_pink_circular_btns);
            } else {
                helper.setBackgroundRes(R.id.tv_title, R.drawable.layout_violet_circular_btn);
            }
        } else {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text3_color));
            helper.setBackgroundRes(R.id.tv_title, R.drawable.layout_btn);
        }
    }
}
