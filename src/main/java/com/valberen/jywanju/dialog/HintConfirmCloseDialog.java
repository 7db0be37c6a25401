/*
 * Builds a confirm dialog from dialog_hint_confirm_close with a title, a body, cancel and OK
 * buttons and a close icon, and hides the title or body when its text is empty. The constructor
 * looks up every view once and makes cancel, OK and the close icon simply dismiss. Callers then
 * change labels, text gravity and close-icon visibility. They may also swap in their own click
 * listeners, which replace the dismissal rather than add to it.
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

public class HintConfirmCloseDialog extends Dialog {
    private Context mContext;
    private TextView tvTitel;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvOk;
    private ImageView ivClose;
    private View line;

    public HintConfirmCloseDialog(Context context, String title, String content) {
        // R.style.dialog supplies the window theme. requestWindowFeature must run before
        // setContentView, because Android throws if a feature is requested after content has been
        // added.
        super(context, R.style.dialog);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hint_confirm_close);
        tvTitel = findViewById(R.id.tv_title);
        tvTitel.setText(title);
        tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_ok);
        ivClose = findViewById(R.id.iv_close);
        line = findViewById(R.id.line);
        // Null or empty text hides the view with GONE, so it takes no space; for example, a null
        // title leaves only the body and the buttons.
        if (TextUtils.isEmpty(title)) {
            tvTitel.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        }

        // The default handlers only dismiss. setCancelListener and setOkListener overwrite the
        // ones on cancel and OK, so a replacement must call dismiss() itself if the dialog should
        // close. The close icon keeps its dismiss handler.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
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
        // A non-empty label replaces the current text. A null or empty label keeps the old text,
        // but then hides that button and the `line` view. For example, ("", "OK") leaves a single
        // OK button and no `line`.
        if (tvCancel != null && !TextUtils.isEmpty(CancelText)) {
            tvCancel.setText(CancelText);
        }
        if (tvOk != null && !TextUtils.isEmpty(OkText)) {
            tvOk.setText(OkText);
        }
        if (TextUtils.isEmpty(CancelText)) {
            tvCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(OkText)) {
            tvOk.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    /**
     * 设置内容文字的对齐方式
     * @param gravity
     */
    public void setContentRavity(int gravity) {
        if (tvContent != null) {
            tvContent.setGravity(gravity);
        }
    }

    /**
     * Switches the close icon between VISIBLE and GONE; while visible, a tap still dismisses.
     */
    public void setShowClose(boolean isShow){
        if (isShow){
            ivClose.setVisibility(View.VISIBLE);
        }else {
            ivClose.setVisibility(View.GONE);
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
