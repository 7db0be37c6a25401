/*
 * Binds each GoodsBean into an item_daily_new row. The row shows a price label or a login hint, a
 * rounded product image, and a tap target that opens GoodsDetailsActivity with the product's id.
 * The price and hint visibility is decided again on every bind from CommonUtil.isLogin, so rows
 * that rebind after the login state changes switch between the two views.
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

public class HomeDailyNewAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private String activity;
    private String parameter;

    /**
     * The raw List goes straight to BaseQuickAdapter as its data, together with the item_daily_new
     * layout. The activity and parameter strings are kept in fields.
     */
    public HomeDailyNewAdapter(List dataList, String activity, String parameter) {
        super(R.layout.item_daily_new, dataList);
        this.activity = activity;
        this.parameter = parameter;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean item) {
        // The price arrives as a string and is parsed with Double.valueOf, so a null value throws
        // NullPointerException and non-numeric text throws NumberFormatException. The label is
        // made visible here, and the login branch below then decides its final state.
        helper.setText(R.id.item_daily_new_tv, "¥" + CommonUtil.decimal(Double.valueOf(item.getActivityPrice()))).setVisible(R.id.item_daily_new_tv, true);
        // In BaseQuickAdapter, setGone(id, true) means VISIBLE and false means GONE. So a
        // logged-in user sees the price, and anyone else sees only tv_new_amount_hint.
        if (CommonUtil.isLogin(mContext, false)) {
            helper.setGone(R.id.item_daily_new_tv, true);
            helper.setGone(R.id.tv_new_amount_hint, false);
        } else {
            helper.setGone(R.id.item_daily_new_tv, false);
            helper.setGone(R.id.tv_new_amount_hint, true);
        }
        // CenterCrop runs before the 10-pixel rounded corners, so the corners are cut on the
        // cropped bitmap that fills the view. The placeholder shows while the image loads.
        Glide.with(mContext).load(item.getImages()).apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                .placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.item_daily_new_iv));
        // The listener is set again on every bind and captures that bind's item, so a recycled row
        // always opens the product it currently shows.
        helper.getView(R.id.daily_new_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", item.getPro_ID()));
            }
        });
    }
}
