/*
 * Shows one clearance product in a bottom sheet. The constructor fills the card with the picture
 * (loaded by Glide behind a placeholder), a title and two prices, then wires three buttons. Both
 * share buttons render the lay_share card to a bitmap at tap time and pass it to
 * WXShareUtil.shareImage, with true for a chat and false for Moments, and then dismiss. Cancel
 * only dismisses.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ClearanceBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.WXShareUtil;

/**
 * Shares one clearance goods item to WeChat: the card (picture, name, clearance and original
 * price) is drawn to a bitmap and sent to a chat or to Moments.
 */
public class ClearanceShareDialog extends Dialog {

    /**
     * Held in a field because the click listeners render it after the constructor has returned.
     */
    private View layShare;

    public ClearanceShareDialog(Context context, ClearanceBean.ClearanceProductListBean bean) {
        super(context, R.style.dialog);
        // requestWindowFeature has to come before setContentView; Android rejects feature requests
        // once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        setContentView(R.layout.dialog_clearance_share);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        layShare = findViewById(R.id.lay_share);
        // The title shows the keywords, or the name when the keywords are empty. Glide fills the
        // picture asynchronously, with the placeholder in place until the load finishes.
        Glide.with(context).load(bean.getImage()).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default))
                .into((ImageView) findViewById(R.id.iv_img));
        ((TextView) findViewById(R.id.tv_title)).setText(CommonUtil.stringEmpty(TextUtils.isEmpty(bean.getKeywords()) ? bean.getName() : bean.getKeywords()));
        ((TextView) findViewById(R.id.tv_price)).setText("清仓价 ¥" + CommonUtil.decimal(bean.getMarketLowPrice()));
        ((TextView) findViewById(R.id.tv_original_price)).setText("原价 ¥" + CommonUtil.decimal(bean.getShopLowPrice()));

        findViewById(R.id.tv_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is taken at tap time, so a tap before Glide finishes captures the
                // placeholder instead of the product picture.
                WXShareUtil.shareImage(CommonUtil.view2Bitmap(layShare), true);
                dismiss();
            }
        });
        findViewById(R.id.tv_wechat_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXShareUtil.shareImage(CommonUtil.view2Bitmap(layShare), false);
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
