/*
 * Shows a single-field input dialog from dialog_input_password with a title and an OK button. The
 * constructor binds the views and makes OK dismiss. A caller usually replaces that with
 * setOkListener and reads getInputContent() inside it.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.valberen.jywanju.R;

public class InputPasswordDialog extends Dialog {
    private EditText etContent;
    private TextView tvTitle;
    private TextView tvOk;
    private Context mContext;

    public InputPasswordDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_password);
        etContent = findViewById(R.id.et_content);
        tvOk = findViewById(R.id.tv_ok);
        tvTitle = findViewById(R.id.tv_title);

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
    public void setButtonText(String OkText) {
        // Null or empty text keeps the layout's own label.
        if (tvOk != null && !TextUtils.isEmpty(OkText)) {
            tvOk.setText(OkText);
        }

    }

    /**
     * 修改Title显示文案
     *
     * @param TitleText     标题文案
     */
    public void setTitleText(String TitleText) {
        // Null or empty text keeps the layout's default title.
        if (tvTitle != null && !TextUtils.isEmpty(TitleText)) {
            tvTitle.setText(TitleText);
        }

    }


    /**
     * The new listener replaces the dismissal, so it must call dismiss() itself to close the
     * dialog.
     */
    public void setOkListener(View.OnClickListener listener) {
        if (tvOk != null) {
            tvOk.setOnClickListener(listener);
        }
    }

    /**
     * 获取输入的内容
     */
   public String getInputContent(){
        // Returns the raw text without trimming; an empty field gives "" rather than null.
        return etContent.getText().toString();
   }
}
