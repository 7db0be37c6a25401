/*
 * Binds category tabs whose look follows each item's select flag. A selected tab shows the larger
 * title and the tag indicator, and gets a width computed from the length of its name. An
 * unselected tab shows the small title and wraps its content. Both title views get the same text,
 * so a change of state only needs visibility changes. Taps on lay_all go to the adapter's child
 * click listener.
 */
package com.valberen.jywanju.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.HomeCutLocationBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class MarketTitleAdapter extends BaseQuickAdapter<HomeCutLocationBean, BaseViewHolder> {

    public MarketTitleAdapter(List datas) {
        super(R.layout.item_market_title, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCutLocationBean item) {
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getTagName())).addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title_big, CommonUtil.stringEmpty(item.getTagName()));
        LinearLayout lay_all = helper.getView(R.id.lay_all);
        // The selected branch edits the existing layout params. The unselected branch replaces
        // them with new WRAP_CONTENT params, so a fixed width left by an earlier selected bind
        // does not stay.
        if (item.isSelect()) {
            helper.setGone(R.id.tv_title, false);
            helper.setGone(R.id.tv_title_big, true);
            helper.getView(R.id.tag).setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = lay_all.getLayoutParams();
            // Width is 20dp plus 18dp per character; a 4-character name gives 20 + 72 = 92dp. A
            // null tag name counts as empty here.
            layoutParams.width = CommonUtil.dip2px(mContext, 20) + CommonUtil.dip2px(mContext, 18) * CommonUtil.stringEmpty(item.getTagName()).length();
            lay_all.setLayoutParams(layoutParams);
        } else {
            helper.setGone(R.id.tv_title, true);
            helper.setGone(R.id.tv_title_big, false);
            // INVISIBLE rather than GONE keeps the indicator's space, so the row height does not
            // change between states.
            helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
            lay_all.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

}
