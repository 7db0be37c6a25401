/*
 * Shows a full-screen guide overlay, gravity set to the right edge, that closes on a tap of its
 * root layout, its screen image or its OK image. The constructor inflates the layout, binds the
 * two image fields with ButterKnife and sizes the window. Callers may then swap in their own click
 * handlers for the two images.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valberen.jywanju.R;

public class GoodsSearchScreenGuideDialog extends Dialog {

    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.iv_ok)
    ImageView ivOk;

    private Context mContext;

    public GoodsSearchScreenGuideDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        // Must be called before setContentView, which is why it comes ahead of inflating and
        // attaching the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.GuideScreenStyle);

        View contentView = View.inflate(context, R.layout.dialog_goods_search_screen_guide, null);
        setContentView(contentView);
        // Binding against the inflated view rather than the window lets it run before the dialog
        // is shown.
        ButterKnife.bind(this,contentView);

        Window dialogWindow = getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialogWindow.setGravity(Gravity.RIGHT);
    }

    /**
     * Replaces the bound click listener, so after this call a tap on ivOk no longer dismisses the
     * dialog unless onClickListener does so itself.
     */
    public void setOkListener(View.OnClickListener onClickListener) {
        if (ivOk != null) {
            ivOk.setOnClickListener(onClickListener);
        }
    }

    public void setScreenListener(View.OnClickListener onClickListener) {
        if (ivScreen != null) {
            ivScreen.setOnClickListener(onClickListener);
        }
    }

    /**
     * All three ids lead to dismiss; the switch separates them only by id.
     */
    @OnClick({R.id.lay_all, R.id.iv_screen, R.id.iv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_all:
                dismiss();
                break;
            case R.id.iv_screen:
                dismiss();
                break;
            case R.id.iv_ok:
                dismiss();
                break;
        }
    }
}
