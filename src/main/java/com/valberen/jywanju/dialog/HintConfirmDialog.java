package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valberen.jywanju.R;

public class HintConfirmDialog extends Dialog {
    private Context mContext;
    private TextView tvTitel;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvOk;

    public HintConfirmDialog(Context context, String title, String content) {
        super(context, R.style.dialog);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hint_confirm);
        tvTitel = findViewById(R.id.tv_title);
        tvTitel.setText(title);
        tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_ok);
        // A null or empty title or body is still set as text, then hidden with GONE so the layout
        // closes the gap.
        if (TextUtils.isEmpty(title)) {
            tvTitel.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        }

        // Both buttons only dismiss by default. setCancelListener and setOkListener overwrite
        // these handlers, so a replacement must call dismiss() itself if the dialog should close.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

    }

    /**
     * 修改button显示文案
     *
     * @param CancelText 左侧按钮
     * @param OkText     右侧按钮
     */
    public void setButtonText(String CancelText, String OkText) {
        // A null or empty label keeps the current text, and neither button is ever hidden here.
        if (tvCancel != null && !TextUtils.isEmpty(CancelText)) {
            tvCancel.setText(CancelText);
        }
        if (tvOk != null && !TextUtils.isEmpty(OkText)) {
            tvOk.setText(OkText);
        }

    }

    /**
     * 设置内容文字的对齐方式
     * @param gravity
     */
    public void setContentRavity(int gravity) {
        // gravity takes android.view.Gravity flags, for example Gravity.CENTER or Gravity.START |
        // Gravity.TOP.
        if (tvContent != null) {
            tvContent.setGravity(gravity);
        }
    }

    public void setTitleRavity(int gravity) {
        if (tvTitel != null) {
            tvTitel.setGravity(gravity);
        }
    }

    public void setCancelListener(View.OnClickListener listener) {
        if (tvCancel != null) {
            tvCancel.setOnClickListener(listener);
        }
    }

    public void setOkListener(View.OnClickListener listener) {
        if (tvOk != null) {
            tvOk.setOnClickListener(listener);
        }
    }
}
