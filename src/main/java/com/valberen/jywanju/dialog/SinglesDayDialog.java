/*
 * Shows an image loaded by Glide from the given URL, with a close icon that dismisses by default;
 * setOkListener replaces that close handler.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valberen.jywanju.R;

public class SinglesDayDialog extends Dialog {
    private Context mContext;
    private ImageView tvContent;
    private ImageView ivClose;
    public SinglesDayDialog(Context context, String url) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_singles_day);
        tvContent = findViewById(R.id.dialog_singles_day);
        // Glide loads the image asynchronously, so the dialog can appear before the image does.
        Glide.with(mContext).load(url).into(tvContent);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消弹出框
                dismiss();
            }
        });
    }

    public void setOkListener(View.OnClickListener listener) {
        if (ivClose != null) {
            // This replaces the default handler, so the close icon no longer dismisses unless the
            // new listener does so.
            ivClose.setOnClickListener(listener);
        }
    }
}
