/*
 * Shows a full-width guide overlay docked to the top of the screen. Tapping iv_arrow closes it,
 * and a caller can attach its own action to iv_subscribe. Every dismissal writes false to the
 * IS_BUYER_ZONE_GUIDE preference, which records that the guide has been closed.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.valberen.jywanju.R;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.utils.SPUtils;

public class BuyerZoneGuideDialog extends Dialog {

    private Context mContext;
    private ImageView ivSubscribe;

    public BuyerZoneGuideDialog(Context context) {
        super(context, R.style.dialog_guide);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_buyer_zone_guide);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.TOP);

        ivSubscribe = findViewById(R.id.iv_subscribe);
        findViewById(R.id.iv_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Returns this so the call can be chained after the constructor; ivSubscribe is null only if
     * the layout has no iv_subscribe.
     */
    public BuyerZoneGuideDialog setSubscribeListener(View.OnClickListener listener) {
        if (ivSubscribe != null) {
            ivSubscribe.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * Dialog.cancel() also ends up here, so a back press records the flag just as the arrow tap
     * does.
     */
    @Override
    public void dismiss() {
        SPUtils.setPrefBoolean(mContext, Constant.IS_BUYER_ZONE_GUIDE, false);
        super.dismiss();
    }
}
