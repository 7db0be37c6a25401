/*
 * Shows the browsing history as swipeable rows grouped under browse-time headers, with a selection
 * column that appears in edit mode. Each bind fills in the image, brand, title, time and price,
 * and shows the time header only where the time differs from the row above. It also wires the
 * delete, brand and similar-image taps, and deleting removes the row from the adapter data and the
 * stored browse record together.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.PictureSearchActivity;
import com.valberen.jywanju.activity.ShopDetailsActivity;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.views.EasySwipeMenuLayout;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 备注: 商品浏览记录列表适配器
 */
public class GoodsRecordAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    /**
     * Computed once when the adapter is created, as the current year followed by a hyphen, and
     * stripped from browse times so that times in this year show without the year.
     */
    private String currentYear = XDateUtils.getCurrentDate("yyyy-");

    private boolean isEditState = false;

    public GoodsRecordAdapter(List<GoodsBean> data) {
        super(R.layout.item_goods_record, data);
    }

    /**
     * Rebinds every row so the select column and the right padding switch together.
     */
    public void setEditState(boolean isEditState) {
        this.isEditState = isEditState;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        // These ids are reported to the adapter's child-click listener set by the hosting screen.
        helper.addOnClickListener(R.id.lay_all)
                .addOnClickListener(R.id.lay_select)
                .addOnClickListener(R.id.content);

        Glide.with(mContext)
                .load(item.getImages())
                .apply((RequestOptions
                        .bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(CommonUtil.dip2px(mContext, 8), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .placeholder(R.mipmap.bg_img_default)))
                .into((ImageView) helper.getView(R.id.iv_img));

        helper.setText(R.id.tv_new_shop_name, CommonUtil.stringEmpty(item.getBrandName()) + ">");
        helper.setText(R.id.tv_subtitle, CommonUtil.stringEmpty(TextUtils.isEmpty(item.getKeywords()) ?
                item.getProductName() : item.getKeywords()));
        // replaceAll treats the year prefix as a regular expression and removes every match, not
        // only a leading one.
        helper.setText(R.id.tv_time, CommonUtil.stringEmpty(item.getBrowseTime()).replaceAll(currentYear, ""));
        helper.setText(R.id.tv_amount, CommonUtil.decimal(item.getTakePrice()));

        // Headers group consecutive rows, so rows with equal browse times must be next to each
        // other in the data, and the first row always shows its header.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.lay_time).setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.equals(item.getBrowseTime(), (getData().get(helper.getLayoutPosition() - 1)).getBrowseTime())) {
                helper.getView(R.id.lay_time).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.lay_time).setVisibility(View.VISIBLE);
            }
        }

        // setGone(id, true) shows a view and false removes it, so edit mode shows the select box
        // and drops the right padding.
        if (isEditState) {
            helper.setGone(R.id.lay_select, true);
            helper.setGone(R.id.padding_right, false);
        } else {
            helper.setGone(R.id.lay_select, false);
            helper.setGone(R.id.padding_right, true);
        }

        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select_a);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select);
        }

        EasySwipeMenuLayout es = helper.getView(R.id.es);

        helper.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                es.computeScroll();

                // Position is read at tap time, not at bind time, so it stays correct after
                // earlier rows have been removed.
                remove(helper.getLayoutPosition());
                // The stored record is deleted after the in-memory removal, using the item
                // captured at bind time.
                SPUtils.deleteBrowse(mContext, item);

            }
        });

        helper.getView(R.id.tv_new_shop_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the brand's shop page using the item's brand id.
                mContext.startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("id", item.getBrandID()));
            }
        });

        helper.getView(R.id.tv_resemble).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts an image search with the item's original image URL.
                mContext.startActivity(new Intent(mContext, PictureSearchActivity.class).putExtra("url",item.getOriginal()));
            }
        });
    }
}
