/*
 * Shows an update prompt from dialog_new_version with a message, an OK button, and optional cancel
 * and close controls. The constructor inflates the layout and wires default listeners that all
 * dismiss the dialog. Callers can then relabel or rewire OK and read the flags after dismissal.
 * isCancel becomes true only through the cancel button or setIsCancel, so a caller checking it on
 * dismissal can tell the cancel button apart from OK or close.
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
import com.valberen.jywanju.utils.CommonUtil;

public class NewVersionDialog extends Dialog {
    private Context mContext;
    /**
     * Stays false until the cancel button is tapped; the close icon dismisses without touching it.
     */
    private boolean isCancel = false;
    private boolean isToUpdate = false;

    private TextView tvOk, tvContent, tvCancel;
    private ImageView ivClose;

    public NewVersionDialog(Context context, String content, boolean b) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_new_version);

        tvContent = findViewById(R.id.tv_content);
        tvContent.setText(CommonUtil.stringEmpty(content));

        tvOk = findViewById(R.id.tv_ok);
        tvCancel = findViewById(R.id.tv_cancel);
        ivClose = findViewById(R.id.iv_close);

        // With b true, both cancel and close are hidden, leaving OK as the only button.
        if (b) {
            tvCancel.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
        }

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Default OK action. setOkListener replaces this listener, after which OK
                // dismisses only if the new listener does.
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss() so any dismiss handling that reads getIsCancel already sees
                // true.
                isCancel = true;
                dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 设置按钮文字
     */
    public NewVersionDialog setButtonText(String action) {
        // Null or empty text leaves the layout's label unchanged; returning this allows chained
        // calls.
        if (tvOk != null && !TextUtils.isEmpty(action)) {
            tvOk.setText(action);
        }
        return this;
    }

    /**
     * 设置确定事件
     */
    public void setOkListener(View.OnClickListener listener) {
        if (tvOk != null) {
            tvOk.setOnClickListener(listener);
        }
    }

    /**
     * 是否点击了取消
     */
    public boolean getIsCancel() {
        return isCancel;
    }

    /**
     * 是否点击了立即更新
     */
    public boolean getIsToUpdate() {
        return isToUpdate;
    }


    public void setIsCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }

    public void setIsToUpdate(boolean isToUpdate) {
        this.isToUpdate = isToUpdate;
    }

    /**
     * 设置是否可以点击外围消失
     */
    public NewVersionDialog setCancelables(boolean action) {
        setCancelable(action);
        return this;
    }
}
