package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.valberen.jywanju.R;

/**
 * Shows the rules picture of the cloud-warehouse zone (the drawable the caller passes); a tap on
 * the picture or the close button closes it.
 */
public class YunCangRuleDialog extends Dialog {

    public YunCangRuleDialog(Context context, int imgRes) {
        super(context, R.style.dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_yun_cang_rule);
        ImageView ivImg = findViewById(R.id.iv_img);
        ivImg.setImageResource(imgRes);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        ivImg.setOnClickListener(close);
        findViewById(R.id.iv_close).setOnClickListener(close);
    }
}
