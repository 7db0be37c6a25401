/*
 * Shows a coupon's amount, threshold and name with an OK button and a close button, both of which
 * dismiss by default. setOkListener replaces the OK action. The dismiss override adds the shop id
 * to a list stored through SPUtils before closing, so the id is recorded on every path that goes
 * through dismiss, including the back key, which cancels and so dismisses.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CouponBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.SPUtils;

import java.util.List;

/**
 * Pop-up on a shop page for a coupon that followers get (UserLimit 3). The OK button is set by the
 * caller (follow the shop); once closed, the shop is remembered so the pop-up shows only once.
 */
public class ShopCouponDialog extends Dialog {

    private Context mContext;
    private int mShopId;
    /**
     * Kept so setOkListener can replace the default close action after construction.
     */
    private TextView tvOk;

    public ShopCouponDialog(Context context, CouponBean bean, int shopId) {
        super(context, R.style.dialog);
        mContext = context;
        mShopId = shopId;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_shop_coupon);
        ((TextView) findViewById(R.id.tv_money)).setText(bean.getTheMoney() + "");
        ((TextView) findViewById(R.id.tv_explain)).setText("满" + bean.getMoneyLimit() + "元可用");
        ((TextView) findViewById(R.id.tv_title)).setText(CommonUtil.stringEmpty(bean.getCouponName()));
        tvOk = findViewById(R.id.tv_ok);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        tvOk.setOnClickListener(close);
        findViewById(R.id.iv_close).setOnClickListener(close);
    }

    /**
     * The new listener replaces the default dismiss. If it never calls dismiss, the dialog stays
     * open and the shop is not recorded.
     */
    public void setOkListener(View.OnClickListener listener) {
        tvOk.setOnClickListener(listener);
    }

    /**
     * Recording the shop here rather than in the button listeners covers every way the dialog
     * closes.
     */
    @Override
    public void dismiss() {
        List<String> ids = SPUtils.getShowCouponShopIds(mContext);
        // Ids are stored as strings, for example shop 12 is stored as "12". The check keeps
        // duplicates out, and the list is written back only when it actually grows.
        if (!ids.contains(mShopId + "")) {
            ids.add(mShopId + "");
            SPUtils.updataShowCouponShopIds(mContext, ids);
        }
        // The shop id is saved before the window closes.
        super.dismiss();
    }
}
