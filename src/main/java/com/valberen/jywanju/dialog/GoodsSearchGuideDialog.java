/*
 * Full-screen guide overlay that places the "go" image with margins given by the caller; a tap on
 * the whole layout or on the image closes it. Views are bound before the margins are set because
 * the margin code reads ivGo.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valberen.jywanju.R;

/**
 * 名称：商品搜索引导弹窗
 */

public class GoodsSearchGuideDialog extends Dialog {
    @BindView(R.id.iv_go)
    ImageView ivGo;

    private Context mContext;

    /**
     * topMargin goes on top and standardMargin on the right of ivGo; the cast needs ivGo's parent
     * to be a LinearLayout.
     */
    public GoodsSearchGuideDialog(Context context, int standardMargin, int topMargin) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.GuideScreenStyle);
        View view = View.inflate(context, R.layout.dialog_goods_search_guide, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivGo.getLayoutParams();
        layoutParams.setMargins(0, topMargin, standardMargin, 0);
        ivGo.setLayoutParams(layoutParams);
    }

    /**
     * Replaces the listener the binding set on ivGo, so after this call a tap on ivGo runs the
     * given listener instead of the dismiss in onViewClicked.
     */
    public void setGoListener(View.OnClickListener onClickListener){
        if (ivGo != null) {
            ivGo.setOnClickListener(onClickListener);
        }
    }

    @OnClick({R.id.lay_all, R.id.iv_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_all:
                dismiss();
                break;
            case R.id.iv_go:
                dismiss();
                break;
        }
    }
}
