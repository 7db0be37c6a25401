/*
 * Shows a full-screen guide overlay from dialog_home_guide. As soon as it is constructed, it
 * records in SPUtils that the first-install guide has been shown. ButterKnife binds ivGo and the
 * click handler, so a tap on the go icon or on lay_all dismisses the overlay, unless setGoListener
 * replaces the icon's handler.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valberen.jywanju.R;
import com.valberen.jywanju.utils.SPUtils;

public class HomeGuideDialog extends Dialog {

    @BindView(R.id.iv_go)
    ImageView ivGo;
    private Context mContext;

    public HomeGuideDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.GuideScreenStyle);
        View inflate = View.inflate(context, R.layout.dialog_home_guide, null);
        setContentView(inflate);
        ButterKnife.bind(this, inflate);
        // Stretches the window to MATCH_PARENT both ways, pins it with Gravity.LEFT and fills it
        // with the guide background color.
        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.LEFT);
        getWindow().setBackgroundDrawableResource(R.color.color_guide_bg);
        //修改或保存用户引导标识
        SPUtils.setIsFirstInstallGuide(mContext,false);
    }

    @OnClick({R.id.iv_go, R.id.lay_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_go:
            case R.id.lay_all:
                dismiss();
                break;
        }
    }

    /**
     * Overwrites the handler bound on ivGo, so a tap there no longer dismisses unless the listener
     * does. Taps on lay_all still dismiss.
     */
    public void setGoListener(View.OnClickListener listener) {
        if (ivGo != null) {
            ivGo.setOnClickListener(listener);
        }
    }
}
