/*
 * Shows a full-screen dialog listing up to four coupons from the given list, each with its amount
 * and spending threshold, plus a total of their amounts. The constructor inflates
 * dialog_activity618, lets ButterKnife fill the annotated view fields, and fills the coupon slots
 * in list order. It then wires the clicks: the OK view, the close icon and lay_all dismiss the
 * dialog, while the subscribe icon toggles isSubscribe and its image. Callers can replace the OK
 * action with setOkListener and read the toggle's state with getIsSubscribe.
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

import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CouponCollectionPlatformBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class Activity618Dialog extends Dialog {

    /**
     * The view fields are package-private because ButterKnife's binder in the same package assigns
     * them directly.
     */
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_subscribe)
    ImageView ivSubscribe;
    @BindView(R.id.lay_all)
    FrameLayout layAll;
    @BindView(R.id.iv_ok)
    View ivOk;
    @BindView(R.id.tv_all_amount)
    TextView tvAllAmount;
    @BindView(R.id.tv_coupon_amount1)
    TextView tvCouponAmount1;
    @BindView(R.id.tv_coupon_amount2)
    TextView tvCouponAmount2;
    @BindView(R.id.tv_coupon_amount3)
    TextView tvCouponAmount3;
    @BindView(R.id.tv_coupon_amount4)
    TextView tvCouponAmount4;
    @BindView(R.id.tv_coupon_explain1)
    TextView tvCouponExplain1;
    @BindView(R.id.tv_coupon_explain2)
    TextView tvCouponExplain2;
    @BindView(R.id.tv_coupon_explain3)
    TextView tvCouponExplain3;
    @BindView(R.id.tv_coupon_explain4)
    TextView tvCouponExplain4;
    private Context mContext;
    /**
     * Starts true, and each tap on the subscribe icon flips it, so an even number of taps leaves
     * it true.
     */
    private boolean isSubscribe = true;
    /**
     * Sum of the getTheMoney values of the coupons shown, built once in the constructor.
     */
    private double allAmount = 0;
    private List<CouponCollectionPlatformBean> mCoupons = new ArrayList<>();

    public Activity618Dialog(Context context, List<CouponCollectionPlatformBean> coupons) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mCoupons = coupons;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_activity618, null);

        setContentView(view);
        // Must follow setContentView and come before any use of the view fields, which stay null
        // until this call binds them.
        ButterKnife.bind(this, view);
        // Runs after setContentView so the window is stretched to MATCH_PARENT in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Each block fills one slot only when the list is long enough. Example: coupons of 10, 20
        // and 5 fill slots 1 to 3, give allAmount 35, and leave slot 4 with its layout text.
        // Entries past the fourth are ignored, and a null or empty list leaves the total at 0.
        if (mCoupons != null && mCoupons.size() > 0) {
            allAmount += mCoupons.get(0).getTheMoney();
            tvCouponAmount1.setText(mCoupons.get(0).getTheMoney() + "");
            // The threshold text wraps getMoneyLimit() in fixed prefix and suffix characters.
            tvCouponExplain1.setText("满" + mCoupons.get(0).getMoneyLimit() + "可用");
        }
        if (mCoupons != null && mCoupons.size() > 1) {
            allAmount += mCoupons.get(1).getTheMoney();
            tvCouponAmount2.setText(mCoupons.get(1).getTheMoney() + "");
            tvCouponExplain2.setText("满" + mCoupons.get(1).getMoneyLimit() + "可用");
        }
        if (mCoupons != null && mCoupons.size() > 2) {
            allAmount += mCoupons.get(2).getTheMoney();
            tvCouponAmount3.setText(mCoupons.get(2).getTheMoney() + "");
            tvCouponExplain3.setText("满" + mCoupons.get(2).getMoneyLimit() + "可用");
        }
        if (mCoupons != null && mCoupons.size() > 3) {
            allAmount += mCoupons.get(3).getTheMoney();
            tvCouponAmount4.setText(mCoupons.get(3).getTheMoney() + "");
            tvCouponExplain4.setText("满" + mCoupons.get(3).getMoneyLimit() + "可用");
        }
        // The total is passed through CommonUtil.decimalWipe for display rather than shown as the
        // raw double.
        tvAllAmount.setText(CommonUtil.decimalWipe(allAmount));
        // This dismiss-only handler is just the default, and setOkListener replaces it.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap makes it false and shows icon_dialog_subscribe, and the next tap
                // restores icon_dialog_subscribe_a.
                isSubscribe = !isSubscribe;
                if (isSubscribe) {
                    ivSubscribe.setImageResource(R.mipmap.icon_dialog_subscribe_a);
                } else {
                    ivSubscribe.setImageResource(R.mipmap.icon_dialog_subscribe);
                }
            }
        });
        // A tap landing on lay_all itself also closes the dialog.
        layAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces the OK view's handler, including the default dismiss, so the new listener must call
     * dismiss itself if the dialog should close. Returns this so the call can be chained after the
     * constructor. The null check covers fields cleared by the binder's unbind.
     */
    public Activity618Dialog setOkListener(View.OnClickListener listener) {
        if (ivOk != null) {
            ivOk.setOnClickListener(listener);
        }
        return this;

    }

    /**
     * Reports the toggle state at the time of the call, so it reflects every tap made so far.
     */
    public boolean getIsSubscribe() {
        return isSubscribe;
    }
}
