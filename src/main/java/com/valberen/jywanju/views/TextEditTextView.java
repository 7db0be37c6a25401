/*
 * EditText that calls one optional listener when a back key release reaches onKeyPreIme, before
 * the default handling closes the keyboard.
 */
package com.valberen.jywanju.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框：软键盘打开时按返回键收起键盘，会通知监听者（数量输入结束，需重新计算）。
 */
public class TextEditTextView extends AppCompatEditText {

    private OnKeyboardShown mListener;

    public TextEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyboardShownListener(OnKeyboardShown listener) {
        this.mListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is checked, so one back press notifies once instead of twice. The event
        // still goes on to super and is not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mListener != null) {
            mListener.onKeyboardShown();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnKeyboardShown {
        void onKeyboardShown();
    }
}
