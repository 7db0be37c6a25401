/*
 * Renders the prize cells of a lucky-draw board as square tiles. Each tile is a third of the
 * screen width after 85dp is taken off. Position 4 gets special styling: its title and image are
 * hidden and a different background is shown. setTurntableTag records which position is
 * highlighted and rebinds every cell, so only the matching cell shows its mask. Taps on lay_all go
 * to the adapter's child click listener.
 */
package com.valberen.jywanju.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.LuckDrawBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class LuckDrawAdapter extends BaseQuickAdapter<LuckDrawBean, BaseViewHolder> {

    /**
     * -1 means no cell is highlighted.
     */
    private int turntableTag = -1;

    public LuckDrawAdapter(List datas) {
        super(R.layout.item_luck_draw, datas);
    }

    public void setTurntableTag(int turntableTag) {
        this.turntableTag = turntableTag;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckDrawBean item) {
        helper.addOnClickListener(R.id.lay_all);
        View mask = helper.getView(R.id.mask);
        TextView tv_title = helper.getView(R.id.tv_title);
        ImageView iv_img = helper.getView(R.id.iv_img);
        LinearLayout lay_content = helper.getView(R.id.lay_content);
        LinearLayout lay_all = helper.getView(R.id.lay_all);
        ViewGroup.LayoutParams layoutParams = lay_all.getLayoutParams();
        // Example: a 1080px screen at 3x density gives 85dp = 255px, so (1080 - 255) / 3 = 275px.
        // Integer division drops any remainder, and the height copies the width so the tile is
        // square.
        layoutParams.width = (CommonUtil.getScreenWidth(mContext) - CommonUtil.dip2px(mContext, 85f)) / 3;
        layoutParams.height = layoutParams.width;
        lay_all.setLayoutParams(layoutParams);
        Glide.with(mContext).load(item.getImage()).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into(iv_img);
        tv_title.setText(CommonUtil.stringEmpty(item.getName()));
        // Background and mask are reset before the position check because a recycled holder may
        // still carry the position-4 background or an old mask.
        lay_content.setBackgroundResource(R.mipmap.bg_item_luck_draw);
        mask.setVisibility(View.GONE);
        if (helper.getLayoutPosition() == 4) {
            tv_title.setVisibility(View.GONE);
            iv_img.setVisibility(View.GONE);
            lay_content.setBackgroundResource(R.mipmap.icon_luck_draw_go);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            iv_img.setVisibility(View.VISIBLE);
            // The mask appears only where the tag equals this position. A tag of 4 never shows a
            // mask, because position 4 takes the other branch.
            if (turntableTag != -1) {
                if (turntableTag == helper.getLayoutPosition()) {
                    mask.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
