package com.valberen.jywanju.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.valberen.jywanju.R;

/**
 * 加载中对话框（网络请求时显示）
 */
public class SpotsDialog extends Dialog {
    private Context mContext;

    public SpotsDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_spots);
        setCanceledOnTouchOutside(false);
    }

    /**
     * A closing or closed screen cannot show a window, so the dialog is skipped there.
     */
    @Override
    public void show() {
        if (mContext instanceof Activity && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed())) {
            return;
        }
        super.show();
    }
}
