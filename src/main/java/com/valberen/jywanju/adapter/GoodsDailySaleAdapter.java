/*
 * Binds supplier goods cards. Each card has a title with an optional delivery icon, a take price
 * shown only when logged in, a retail price and profit line, a sales count, an image and up to
 * three tag chips in a nested horizontal list. Each bind records the holder's layout position in
 * mPosition and reports it through the optional OnCallBack, so the callback fires once for every
 * row bound during scrolling. Taps on lay_all are child clicks.
 */
package com.valberen.jywanju.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.views.VerticalImageSpan;

import java.util.List;

/**
 * 供货商商品
 */
public class GoodsDailySaleAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    /**
     * Layout position of the most recently bound row, overwritten on every convert. It tracks
     * binding order, not the tapped or visible item.
     */
    private int mPosition = 0;

    public GoodsDailySaleAdapter(@Nullable List<GoodsBean> data) {
        super(R.layout.item_goods_daily_sale, data);
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        mPosition = helper.getLayoutPosition();
        if (callBack != null) {
            callBack.onCallBack(mPosition);
        }
        helper.addOnClickListener(R.id.lay_all);
        // Keywords take the place of the product name whenever they are non-empty.
        String productName = CommonUtil.stringEmpty(TextUtils.isEmpty(item.getKeywords()) ? item.getProductName() : item.getKeywords());
        String tag = "";
        // The tag holds at most one placeholder character, because cloud storage wins over fast
        // delivery. For example, a cloud-storage item named Cup becomes 0Cup, and the span from
        // index 0 to 1 draws the lightning image in place of the digit.
        if (item.getIsCloudStorage() == 1) {//云上仓
            tag = tag + "0";
        } else if (item.getIsSendFast() == 1) {//48小时
            tag = tag + "1";
        }

        if (!TextUtils.isEmpty(tag)) {
            SpannableString spannableString = new SpannableString(tag + productName);
            int length = tag.length();
            for (int i = 0; i < length; i++) {
                int end = i + 1;
                // Each prefix character maps to one drawable. The drawable is given its minimum
                // size as bounds before it is wrapped in a VerticalImageSpan.
                if (TextUtils.equals(tag.substring(i, end), "0")) {
                    Drawable imgGood = mContext.getResources().getDrawable(R.mipmap.icon_new_lightning);
                    imgGood.setBounds(0, 0, imgGood.getMinimumWidth(), imgGood.getMinimumHeight());
                    spannableString.setSpan(new VerticalImageSpan(imgGood), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (TextUtils.equals(tag.substring(i, end), "1")) {
                    Drawable imgGood = mContext.getResources().getDrawable(R.mipmap.icon_new_lightning48);
                    imgGood.setBounds(0, 0, imgGood.getMinimumWidth(), imgGood.getMinimumHeight());
                    spannableString.setSpan(new VerticalImageSpan(imgGood), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            helper.<TextView>getView(R.id.tv_subtitle).setText(spannableString);
        } else {
            helper.setText(R.id.tv_subtitle, productName);
        }
        helper.setText(R.id.tv_new_amount, CommonUtil.decimalSmall(item.getTakePrice()));
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.bg_img_default);
        Glide.with(mContext).load(item.getImages())
                .apply(options).into((ImageView) helper.getView(R.id.iv_img));
        if (CommonUtil.isLogin(mContext, false)) {
            helper.setGone(R.id.lay_price, true);
            helper.setGone(R.id.tv_new_amount_hint, false);
        } else {
            helper.setGone(R.id.lay_price, false);
            helper.setGone(R.id.tv_new_amount_hint, true);
        }
        TextView tvGroupNum = helper.getView(R.id.tv_group_number);
        // Below 100 sales the count reads as a hot label with the hot icon; otherwise the icon is
        // cleared so that a recycled view does not keep it.
        if (item.getGroupSaleNum() < 100) {
            tvGroupNum.setText("爆抢中");
            tvGroupNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_goods_daily_sale_hot), null, null, null);
        } else {
            tvGroupNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvGroupNum.setText(CommonUtil.changeGroupSaleNum(item.getGroupSaleNum()));
        }

        TextView goodsPrice = helper.getView(R.id.tv_new_cost_price);
        // The retail price is shown only when it is above the take price.
        if (item.getTakePrice() < item.getSalePrice()) {
            goodsPrice.setText("零售价 ¥" + CommonUtil.decimal(item.getSalePrice()));
            goodsPrice.setVisibility(View.VISIBLE);
        } else {
            goodsPrice.setVisibility(View.GONE);
        }
        // Markup over the take price, as a rounded percentage. For example, sale 30 and take 18
        // give 12 / 18 * 100 = 66.7, rounded to 67, which exceeds 50 and shows the profit text;
        // sale 25 and take 20 give 25 and show the 30-day low text.
        int percent = (int) Math.round((item.getSalePrice() - item.getTakePrice()) / item.getTakePrice() * 100);
        String profitStr;
        if (percent > 50) {//高利
            profitStr = "零售利润>" + percent + "%";
            helper.setTextColor(R.id.tv_profit, ContextCompat.getColor(mContext, R.color.theme_assist_color_BB8762));
        } else {//小于等于50%
            helper.setTextColor(R.id.tv_profit, ContextCompat.getColor(mContext, R.color.theme_assist_color_FF3A00));
            profitStr = "近30日最低价";
        }
        helper.setText(R.id.tv_profit, CommonUtil.stringEmpty(profitStr));
        TextView tvName = helper.getView(R.id.tv_subtitle);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view_tag);
        // A new horizontal layout manager and a new tag adapter are built on every bind; the tag
        // adapter caps the chips at three.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new GoodsDailySaleTagAdapter(CommonUtil.GoodsListTagChange(item), 3));

        // The empty listener makes the mask consume its taps, so they do not reach the views
        // beneath it.
        helper.getView(R.id.mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //吸收点击
            }
        });
    }

    public OnCallBack callBack;

    public interface OnCallBack {
        void onCallBack(int position);
    }

    public void setOnCallBackListener(OnCallBack callBack) {
        this.callBack = callBack;
    }
}
