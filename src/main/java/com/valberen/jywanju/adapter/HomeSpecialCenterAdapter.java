/*
 * Shows each goods item as a square image tile with a price line, sized so three tiles fit across
 * the screen. The price text is always filled in, and the login check then decides whether the
 * price or a hint view is shown. Each image is center-cropped, then given 10 px rounded corners,
 * with a placeholder shown until it loads. Every tile opens the one destination passed to the
 * constructor, not one taken from the tapped item.
 */
package com.valberen.jywanju.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeSpecialCenterAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    private String activity = "";
    private String parameter = "";

    public HomeSpecialCenterAdapter(List datas, String activity, String parameter) {
        super(R.layout.item_special_centere, datas);
        this.activity = activity;
        this.parameter = parameter;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean bean) {
        // Width and height get the same value, so the tile stays square. The value is screen width
        // minus 75 dp, split three ways: a 1080 px screen where 75 dp is 225 px gives 285 px. The
        // cast requires the image's parent to be a LinearLayout.
        ImageView specialImg = holder.getView(R.id.iv_special);
        ((LinearLayout.LayoutParams) specialImg.getLayoutParams()).width = ((CommonUtil.getScreenWidth(mContext) -
                CommonUtil.dip2px(mContext, 75)) / 3);
        ((LinearLayout.LayoutParams) specialImg.getLayoutParams()).height = ((CommonUtil.getScreenWidth(mContext) -
                CommonUtil.dip2px(mContext, 75)) / 3);
        // Reassigning the same params object makes the view request a new layout, so the changed
        // size takes effect.
        specialImg.setLayoutParams(specialImg.getLayoutParams());

        // 价格
        holder.getView(R.id.tv_special).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_special, "¥" + CommonUtil.decimal(bean.getTakePrice()));
        // Logged in, the price shows and the hint is gone; logged out, the reverse.
        if (CommonUtil.isLogin(mContext, false)) {
            holder.setGone(R.id.tv_special, true);
            holder.setGone(R.id.tv_new_amount_hint, false);
        } else {
            holder.setGone(R.id.tv_special, false);
            holder.setGone(R.id.tv_new_amount_hint, true);
        }

        // 图片
        Glide.with(mContext).load(bean.getImages())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                        .placeholder(R.mipmap.bg_img_default)).into(specialImg);
        holder.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.activityJump(mContext, activity, parameter, false);
            }
        });
    }
}
