/*
 * Binds GoodsBean items into item_special cells. The last position is always rendered as a "more"
 * cell, whatever its bean holds. A tap on that cell calls CommonUtil.activityJump with the
 * activity and parameter strings given to the constructor. Any other cell shows its take price, or
 * the login hint, with its image, and opens GoodsDetailsActivity when tapped.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeSpecialAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private String activity;
    private String parameter;

    /**
     * The activity and parameter values are used only by the click on the last, "more" cell.
     */
    public HomeSpecialAdapter(List dataList, String activity, String parameter) {
        super(R.layout.item_special, dataList);
        this.activity = activity;
        this.parameter = parameter;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean item) {
        // The last cell is a "more" entry instead of a product
        if (helper.getLayoutPosition() >= getData().size() - 1) {
            // The last bean's product data is never displayed. For example, with 5 beans,
            // positions 0 to 3 show products and position 4 shows the local more icon. The price
            // is made INVISIBLE so it keeps its space, and the hint is made GONE.
            helper.getView(R.id.tv_special).setVisibility(View.INVISIBLE);
            Glide.with(mContext).load(R.mipmap.icon_home_more).into((ImageView) helper.getView(R.id.iv_special));
            helper.setGone(R.id.tv_new_amount_hint, false);
        } else {
            // This cell shows getTakePrice, not the activity price used in the other adapters.
            helper.setText(R.id.tv_special, "¥" + CommonUtil.decimal(item.getTakePrice()));
            if (CommonUtil.isLogin(mContext, false)) {
                helper.setGone(R.id.tv_special, true);
                helper.setGone(R.id.tv_new_amount_hint, false);
            } else {
                helper.setGone(R.id.tv_special, false);
                helper.setGone(R.id.tv_new_amount_hint, true);
            }
            Glide.with(mContext).load(item.getImages()).apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(),
                    new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_special));
        }

        // The position is read when the tap happens rather than at bind time, so the choice
        // between the two branches follows the holder's current position.
        helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper.getLayoutPosition() >= getData().size() - 1) {
                    CommonUtil.activityJump(mContext, activity, parameter, false);
                } else {
                    mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", item.getPro_ID()));
                }
            }
        });
    }
}
