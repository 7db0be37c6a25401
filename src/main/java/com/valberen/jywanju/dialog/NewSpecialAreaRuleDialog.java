/*
 * Shows a rule image loaded by Glide from a URL inside dialog_new_special_area_rule, and dismisses
 * on a tap on the close icon or on lay_all. The load starts in the constructor with the passed
 * Context, so the image may still be arriving when the dialog first appears.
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

public class NewSpecialAreaRuleDialog extends Dialog {
    private Context mContext;
    private ImageView ivContent;
    private ImageView ivClose;
    private FrameLayout layAll;

    public NewSpecialAreaRuleDialog(Context context, String ImageUrl) {
        super(context, R.style.dialog);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_new_special_area_rule);
        ivContent = findViewById(R.id.dialog_singles_day);
        ivClose = findViewById(R.id.iv_close);
        layAll = findViewById(R.id.lay_all);
        // Glide loads asynchronously and sets the image on ivContent when it arrives.
        Glide.with(mContext).load(ImageUrl).into(ivContent);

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
     * Replaces the close icon's dismiss handler. After this call, the icon closes the dialog only
     * if the listener calls dismiss(); lay_all still dismisses.
     */
    public void setOkListener(View.OnClickListener listener) {
        if (ivClose != null) {
            ivClose.setOnClickListener(listener);
        }
    }
}
