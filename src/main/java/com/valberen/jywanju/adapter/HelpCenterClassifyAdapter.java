/*
 * Renders help-center category chips showing each entry's channel name, styled by the bean's own
 * select flag. Taps on lay_all go to the adapter's child-click listener. The adapter never changes
 * the select flag itself.
 */
package com.valberen.jywanju.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.HelpCenterBean;

import java.util.List;

public class HelpCenterClassifyAdapter extends BaseQuickAdapter<HelpCenterBean.ProblemGroupListBean, BaseViewHolder> {

    public HelpCenterClassifyAdapter(List<HelpCenterBean.ProblemGroupListBean> helpCenterClassifyList) {
        super(R.layout.item_help_center_classify, helpCenterClassifyList);
    }

    @Override
    protected void convert(BaseViewHolder helper,final HelpCenterBean.ProblemGroupListBean item) {
        // getNewsChannelInfo() is dereferenced directly, so every entry must carry channel info
        // for the bind to succeed.
        helper.setText(R.id.tv_title, item.getNewsChannelInfo().getName())
                .addOnClickListener(R.id.lay_all);
        // Both text color and background are set in each branch, so a reused chip never keeps the
        // other state's style.
        if (item.isSelect()){
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white));
            helper.setBackgroundRes(R.id.tv_title,R.drawable.layout_red_circular_btn);
        }else {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text6_color));
            helper.setBackgroundRes(R.id.tv_title,R.drawable.layout_gary_circular_bg);
        }
    }


}
