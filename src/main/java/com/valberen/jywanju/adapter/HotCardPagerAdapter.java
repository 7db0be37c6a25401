/*
 * Feeds a ViewPager with hot-mall cards in an endless loop. The page count is Integer.MAX_VALUE,
 * and each position maps to a card by position modulo the number of added items. mViews runs
 * parallel to mData and holds the CardView currently instantiated for each index, or null, which
 * getCardViewAt exposes along with a base elevation taken from the first inflated card. Items must
 * be added before the pager asks for pages; with none, the modulo divides by zero and throws
 * ArithmeticException.
 */
package com.valberen.jywanju.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.HotMarketActivity;
import com.valberen.jywanju.beans.MallInfoBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HotCardPagerAdapter extends PagerAdapter implements CardAdapter {

    private List<MallInfoBean> mData;
    private List<CardView> mViews;
    private float mBaseElevation;
    private Context mContext;

    public HotCardPagerAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
    }

    public void addCardItem(MallInfoBean item) {
        // Appending a null slot keeps mViews the same length as mData, so index i in both lists
        // refers to the same card.
        mViews.add(null);
        mData.add(item);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so an identity check
        // matches them.
        return view == object;
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // For example, with 3 cards, position 7 maps to index 1; the result is null while that
        // card is not instantiated.
        return mViews.get(position % mData.size());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_home_hot_card, container, false);

        container.addView(view);
        bind(mData.get(position % mData.size()), view);
        CardView cardView = view.findViewById(R.id.cardView);

        // Zero means not yet read, so the elevation is taken from the first inflated card and
        // reused for later ones; each card's maximum is set to four times it.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        cardView.setMaxCardElevation(mBaseElevation * 4);
        mViews.set(position % mData.size(), cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot stops getCardViewAt from returning a view the pager has removed.
        mViews.set(position % mData.size(), null);
    }

    private void bind(final MallInfoBean item, View view) {
        TextView title = view.findViewById(R.id.tv_title);
        TextView content = view.findViewById(R.id.tv_content);
        ImageView cardImg = view.findViewById(R.id.iv_img);

        title.setText(CommonUtil.stringEmpty(item.getMallName()));

        // The two counts are wrapped in font tags so Html.fromHtml draws them in #222222, and the
        // non-breaking spaces keep a fixed gap between the two phrases.
        String str = "<font color='#222222'>" + item.getBrandCount() + "</font>" + "家商家入驻&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;本周上新"
                + "<font color='#222222'>" + item.getProductCountWeek() + "</font>款";
        content.setText(Html.fromHtml(str));

        // After center-crop, only the top corners are rounded, by 10 px.
        Glide.with(mContext).load(item.getMallPicturePath())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.TOP)))
                        .placeholder(R.mipmap.bg_loading_banner)).into(cardImg);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, HotMarketActivity.class)
                        .putExtra("mallID", item.getMinMallId())
                        .putExtra("TheShopId", item.getTheShop()));
            }
        });
    }
}
