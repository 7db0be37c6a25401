/*
 * Shows navigation shortcuts as image tiles, each registering lay_all for child clicks. Only the
 * tile that routes to MessageActivity can show the unread-count badge. The count is one value for
 * the whole adapter, set through setMsgCount, which redraws every tile.
 */
package com.valberen.jywanju.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BannerBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class QuickNavigationAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {
    private int msgCount = 0;

    public QuickNavigationAdapter(List data) {
        super(R.layout.item_quick_navigation, data);
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
        // Every tile is redrawn because the count is shared by the adapter rather than stored on
        // each item.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper,BannerBean item) {
        helper.addOnClickListener(R.id.lay_all);
        Glide.with(mContext).
                load(item.getImgUrl()).
                apply(new RequestOptions().
                        placeholder(R.mipmap.bg_loading_banner)).
                into(((ImageView)helper.getView(R.id.iv_img)));

        TextView tvMessageCount = helper.getView(R.id.tv_count);
        // Every tile's badge text is updated, but only the visibility logic below decides where it
        // appears. INVISIBLE keeps the badge's space in the layout.
        CommonUtil.updateUnreadCount(tvMessageCount, msgCount);
        // The route string must match exactly. On that tile, a count of 0 or less hides the badge.
        if (TextUtils.equals(item.getRouteUrl(), "com.valberen.jywanju.activity.MessageActivity")) { //消息
            if (msgCount > 0) {
                tvMessageCount.setVisibility(View.VISIBLE);
            } else {
                tvMessageCount.setVisibility(View.INVISIBLE);
            }
        } else {
            tvMessageCount.setVisibility(View.INVISIBLE);

        }
    }
}
