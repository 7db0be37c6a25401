/*
 * Shows GoodsBean items as rows, each with a centre-cropped image with 8-pixel rounded corners on
 * all corners and a price label. The label's text depends on login state and its visibility
 * depends on the row's position.
 */
package com.valberen.jywanju.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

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

public class SpecialAreaShareGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {


    public SpecialAreaShareGoodsAdapter( @Nullable List<GoodsBean> data) {
        super(R.layout.item_special_area_share_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        Glide.with(mContext).load(item.getImages()).apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.ALL)))).into((ImageView) helper.getView(R.id.iv_img));

        // Logged-in users see the take price formatted by CommonUtil.decimal after a ¥ sign;
        // everyone else sees the masked text ¥??.?? instead.
        if (CommonUtil.isLogin(mContext, false)) {
            helper.setText(R.id.tv_price, "¥" + CommonUtil.decimal(item.getTakePrice()));
        } else {
            helper.setText(R.id.tv_price, "¥??.??");
        }

        // setGone takes a visible flag, so the price shows only at layout positions 0 to 2 and is
        // hidden from the fourth row on; both branches are needed because holders are recycled
        // between positions.
        if (helper.getLayoutPosition() > 2) {
            helper.setGone(R.id.tv_price, false);
        }else {
            helper.setGone(R.id.tv_price, true);
        }
    }
}
