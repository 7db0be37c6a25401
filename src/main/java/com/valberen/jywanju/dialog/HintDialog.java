/*
 * Shows a one-button notice from dialog_hint whose body is either a plain String or a Spanned, so
 * styled text keeps its spans. Both constructors run the same steps and wire OK to dismiss. Most
 * setters return this so calls can be chained after construction, for example new HintDialog(ctx,
 * msg).setButtonText("OK").setCancelables(false).show().
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valberen.jywanju.R;

public class HintDialog extends Dialog {
    private Context mContext;
    private TextView tvContent;
    private TextView tvOk;

    public HintDialog(Context context, String content) {
        super(context, R.style.dialog);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hint);
        tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        tvOk = findViewById(R.id.tv_ok);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }

    /**
     * Runs the same setup as the String constructor; passing a Spanned keeps spans such as bold or
     * colored ranges in the body.
     */
    public HintDialog(Context context, Spanned content) {
        super(context, R.style.dialog);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hint);
        tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        tvOk = findViewById(R.id.tv_ok);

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
     * @param OkText     右侧按钮
     */
    public HintDialog setButtonText(String OkText) {
        if (tvOk != null && !TextUtils.isEmpty(OkText)) {
            tvOk.setText(OkText);
        }
        return this;
    }

    /**
     * 设置内容文字的对齐方式
     * @param gravity
     */
    public HintDialog setContextGravity(int gravity) {
        if (tvContent != null) {
            tvContent.setGravity(gravity);
        }
        return this;
    }

    /**
     * Returns void, so it ends a chain. The listener replaces the default dismiss, so it must call
     * dismiss() to close the dialog.
     */
    public void setOkListener(View.OnClickListener listener) {
        if (tvOk != null) {
            tvOk.setOnClickListener(listener);
        }
    }

    /**
     * 是否可以通过点击这里外部区域或者返回键关闭
     * @param cancelable
     */
    public HintDialog setCancelables(boolean cancelable) {
        // false blocks closing by both the back key and a touch outside, because Dialog only
        // cancels on an outside touch while it is cancelable.
        setCancelable(cancelable);
        return this;
    }

    /**
     * 文字大小
     * @param size
     */
    public HintDialog setContextSize(float size) {
        // setTextSize(float) reads the value as sp, so 16f gives 16sp text.
        if (tvContent != null) {
            tvContent.setTextSize(size);
        }
        return this;
    }
}
