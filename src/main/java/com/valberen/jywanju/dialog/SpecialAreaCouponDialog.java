/*
 * Shows a full-screen dialog describing a coupon from a CouponCollectionPlatformBean: its amount,
 * its minimum spend, how many were received and its expiry limit. All text is set once in the
 * constructor. A tap on the close icon, the image or the outer frame dismisses the dialog.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CouponCollectionPlatformBean;
import com.valberen.jywanju.utils.CommonUtil;

public class SpecialAreaCouponDialog extends Dialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.lay_all)
    FrameLayout layAll;

    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_coupon_title_show)
    TextView tvCouponTitleShow;

    private CouponCollectionPlatformBean mCollectionPlatformData;

    private Context mContext;



    public SpecialAreaCouponDialog(Context context, CouponCollectionPlatformBean mCollectionPlatformBean) {
        super(context, R.style.dialog);
        mContext = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(mContext, R.layout.dialog_special_area_coupon, null);
        setContentView(view);

        ButterKnife.bind(this, view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mCollectionPlatformData = mCollectionPlatformBean;
        // With a null bean, the views keep whatever text the layout gives them.
        if (mCollectionPlatformData != null){
            tvCouponPrice.setText(mCollectionPlatformData.getTheMoney() + "");
            // For example, a money limit of 100 gives "满100可用".
            tvCouponTitle.setText("满" + mCollectionPlatformData.getMoneyLimit() + "可用");
            // Only counts above 1 add a multiplier. An amount of 10 with a limit of 3 reads
            // "已获得10元优惠券x3", while a limit of 1 or 0 reads "已获得10元优惠券".
            if (mCollectionPlatformData.getGetNumLimit() > 1){
                tvCouponTitleShow.setText("已获得" + mCollectionPlatformData.getTheMoney() + "元优惠券x" + mCollectionPlatformData.getGetNumLimit());
            }else {
                tvCouponTitleShow.setText("已获得" + mCollectionPlatformData.getTheMoney() + "元优惠券");
            }
            // The expiry text goes through CommonUtil.stringEmpty before it is placed between 限
            // and 使用.
            tvCouponName.setText("限" + CommonUtil.stringEmpty(mCollectionPlatformData.getExpireTimeStr2()) + "使用");
        }
    }


    @OnClick({R.id.iv_close, R.id.iv_img, R.id.lay_all})
    public void onViewClicked(View view) {
        // All three ids lead to the same dismiss, and there is no fast-double-click check here.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.lay_all:
            case R.id.iv_img:
                dismiss();
                break;
        }
    }
}
