package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valberen.jywanju.R;

/**
 * Asks whether to save the customer-service WeChat QR code (long press on the pay result page).
 * The caller sets the save action through setSaveListener; "取消" closes.
 */
public class SaveWechatQRCodeDialog extends Dialog {

    private TextView tvSave;

    public SaveWechatQRCodeDialog(Context context, String user) {
        super(context, R.style.dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_save_wechat_qr_code);
        ((TextView) findViewById(R.id.tv_content)).setText((TextUtils.isEmpty(user) ? "" : user + "，") + "保存二维码到相册，在微信中扫码添加专属客服");
        tvSave = findViewById(R.id.tv_save);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        tvSave.setOnClickListener(close);
        findViewById(R.id.tv_cancel).setOnClickListener(close);
    }

    /**
     * Replaces the default close action of "保存"; the listener closes the dialog itself.
     */
    public void setSaveListener(View.OnClickListener listener) {
        tvSave.setOnClickListener(listener);
    }
}
