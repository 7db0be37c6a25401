/*
 * Shows an image loaded from a URL with Glide and closes when either the close icon or the
 * surrounding root layout is tapped. setOkListener can replace the close icon's handler after
 * construction.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valberen.jywanju.R;

public class GoodsServiceExplainDialog extends Dialog {

    private Context mContext;
    private ImageView tvContent, ivClose;
    private FrameLayout layAll;

    public GoodsServiceExplainDialog(Context context, String url) {
        super(context, R.style.dialog);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_goods_service_explain);

        // Looked up only after setContentView; before that, findViewById would find nothing.
        tvContent = findViewById(R.id.dialog_singles_day);
        ivClose = findViewById(R.id.iv_close);
        layAll = findViewById(R.id.lay_all);

        // Glide loads the image asynchronously, so it appears once the download completes,
        // possibly after the dialog is already visible.
        Glide.with(mContext).load(url).into(tvContent);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        layAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Overrides the dismiss listener set in the constructor, so the listener passed in decides
     * whether the dialog closes.
     */
    public void setOkListener(View.OnClickListener onClickListener) {
        if (ivClose != null) {
            ivClose.setOnClickListener(onClickListener);
        }
    }
}
