/*
 * Lists help articles by title with dividers between rows, and opens the tapped article in
 * WebViewActivity. The article's title and a URL built from its news ID are passed as extras.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.WebViewActivity;
import com.valberen.jywanju.beans.HelpCenterBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class HelpCenterAdapter extends BaseQuickAdapter<HelpCenterBean.NewsListBean, BaseViewHolder> {

    public HelpCenterAdapter(List<HelpCenterBean.NewsListBean> helpCenterList) {
        super(R.layout.item_help_center, helpCenterList);
    }

    @Override
    protected void convert(BaseViewHolder helper,final HelpCenterBean.NewsListBean item) {
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getTitle()));
        // The last row, at position size-1, hides its divider; with 5 items only position 4 does.
        // The >= check also hides the divider for any position past the end.
        if (helper.getLayoutPosition() >= getData().size()-1){
            helper.getView(R.id.line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
        // A new listener is set on each bind so it captures this row's item. The URL is the
        // filtered informationDetail route plus "?helpId=" and the article's news ID. The raw
        // title is sent as the "title" extra.
        helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title",item.getTitle()).putExtra("url",Api.getUrlFilter("#/informationDetail") + "?helpId="+item.getNewsId()));
            }
        });

    }


}
