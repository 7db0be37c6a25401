/*
 * Binds limited-time clearance product cards. Each card has a title that prefers keywords over the
 * name, a current price, a struck-through original price and an image with rounded top corners.
 * The price and tag views appear only for a logged-in user, and a hint shows otherwise. Each bind
 * also stores the bound row's position and passes it to the optional OnCallBack, and it registers
 * three child views for the owner's child-click listener.
 */
package com.valberen.jywanju.adapter;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ClearanceBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 商品信息卡。限时清仓
 */
public class ClearanceAdapter extends BaseQuickAdapter<ClearanceBean.ClearanceProductListBean, BaseViewHolder> {

    /**
     * Holds the position of the most recently bound row, not of a selected row, so it follows
     * scrolling. For example, binding row 7 and then scrolling back to bind row 2 leaves 2.
     */
    private int mPosition = 0;

    public ClearanceAdapter(List<ClearanceBean.ClearanceProductListBean> datas) {
        super(R.layout.item_clearance, datas);
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClearanceBean.ClearanceProductListBean item) {

        mPosition = helper.getLayoutPosition();
        // The callback runs during binding, once for each bound row, and is skipped when no
        // listener is set.
        if (callBack != null) {
            callBack.onCallBack(mPosition);
        }
        helper.addOnClickListener(R.id.lay_all)
                .addOnClickListener(R.id.iv_sales_volume)
                .addOnClickListener(R.id.iv_share);
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(TextUtils.isEmpty(item.getKeywords()) ? item.getName() : item.getKeywords()));

        helper.setText(R.id.tv_price, CommonUtil.decimalSmall(item.getMarketLowPrice()));

        helper.setText(R.id.tv_original_price, "原价 ¥" + CommonUtil.decimal(item.getShopLowPrice()));
        TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
        // Setting the flags replaces all others on the paint, which is why they are set again on
        // every bind.
        tvOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


        // Center-crop runs first, so the top corners (radius 10, margin 0) are rounded on the
        // final cropped bitmap.
        Glide.with(mContext).load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(
                        new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.TOP)))
                        .placeholder(R.mipmap.bg_img_default))
                .into((ImageView) helper.getView(R.id.iv_img));


        // When logged in, the time, the tag and both prices are shown and the hint is hidden; when
        // logged out it is the reverse.
        if (CommonUtil.isLogin(mContext, false)) {
            helper.setGone(R.id.tv_time_s, true);
            helper.setGone(R.id.tv_new_amount_tag, true);
            helper.setGone(R.id.tv_price, true);
            helper.setGone(R.id.tv_original_price, true);
            helper.setGone(R.id.tv_new_amount_hint, false);
        } else {
            helper.setGone(R.id.tv_time_s, false);
            helper.setGone(R.id.tv_new_amount_tag, false);
            helper.setGone(R.id.tv_price, false);
            helper.setGone(R.id.tv_original_price, false);
            helper.setGone(R.id.tv_new_amount_hint, true);
        }
    }

    public interface OnCallBack {
        void onCallBack(int position);
    }

    public OnCallBack callBack;

    public void setOnCallBackListener(OnCallBack mCallBack) {
        this.callBack = mCallBack;
    }

}
