/*
 * Shows a notice whose text is fixed when the dialog is built, with a tickable option and two
 * buttons. The tick state lives only in isSelectPointOut, which lay_select flips and mirrors in
 * the icon. The OK button just closes until setOkListener replaces its listener.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberen.jywanju.R;

/**
 * Notice before an encrypted store order is placed, with a "不再提示" tick the caller reads through
 * isSelectPointOut() when the user goes on (setOkListener); "取消" only closes.
 */
public class SynchroOrderHintDialog extends Dialog {

    private TextView tvOk;
    private ImageView ivSelect;
    /**
     * Starts false and is flipped by each tap; dismiss does not reset it, so a reshown instance
     * keeps the last choice.
     */
    private boolean isSelectPointOut = false;

    public SynchroOrderHintDialog(Context context, String content) {
        super(context, R.style.dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_synchro_order_hint);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        tvOk = findViewById(R.id.tv_ok);
        ivSelect = findViewById(R.id.iv_select);
        findViewById(R.id.lay_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectPointOut = !isSelectPointOut;
                // icon_select_a marks the ticked state and icon_select the unticked one, so the
                // picture always matches the flag.
                ivSelect.setImageResource(isSelectPointOut ? R.mipmap.icon_select_a : R.mipmap.icon_select);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This default only closes; a listener set later through setOkListener overwrites it
        // entirely.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A null or empty okText keeps the label from the layout.
     */
    public void setButtonText(String okText) {
        if (!TextUtils.isEmpty(okText)) {
            tvOk.setText(okText);
        }
    }

    /**
     * Replaces the default close action; the listener closes the dialog itself.
     */
    public void setOkListener(View.OnClickListener listener) {
        tvOk.setOnClickListener(listener);
    }

    /**
     * The flag stays readable after dismiss, so an OK listener can read it after closing the
     * dialog.
     */
    public boolean isSelectPointOut() {
        return isSelectPointOut;
    }
}
