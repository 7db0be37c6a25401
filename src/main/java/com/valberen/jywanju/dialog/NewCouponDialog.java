/*
 * Shows a coupon image popup from dialog_new_coupon, with the picture given as a drawable resource
 * id. A tap on the close icon or on lay_all dismisses it, and setContentListener attaches a
 * handler to the image itself. isManualClose is a flag that callers set and read, and show()
 * resets it to true each time.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valberen.jywanju.R;

public class NewCouponDialog extends Dialog {
    private Context mContext;
    private ImageView ivContent;
    private ImageView ivClose;
    private FrameLayout layAll;
    private boolean isManualClose = true;

    public NewCouponDialog(Context context, int imageSource) {
        super(context, R.style.dialog);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_new_coupon);
        ivContent = findViewById(R.id.dialog_singles_day);
        // imageSource must be a drawable resource id. It is applied only here, since no setter
        // changes the image later.
        ivContent.setImageResource(imageSource);
        ivClose = findViewById(R.id.iv_close);
        layAll = findViewById(R.id.lay_all);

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

    @Override
    public void show() {
        // The reset comes after super.show(), so a value set before showing is lost. To get false,
        // a caller must set it after show(), for example just before calling dismiss() from code.
        super.show();
        isManualClose = true;
    }

    public void setIsManualClose(boolean isManualClose) {
        this.isManualClose = isManualClose;
    }

    public boolean getIsManualClose() {
        return isManualClose;
    }

    /**
     * The listener does not dismiss the dialog unless it calls dismiss() itself.
     */
    public void setContentListener(View.OnClickListener listener) {
        if (ivContent != null) {
            ivContent.setOnClickListener(listener);
        }
    }
}
