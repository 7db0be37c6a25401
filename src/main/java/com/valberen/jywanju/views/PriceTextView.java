/*
 * Intercepts the setText path that every text update goes through and prefixes non-empty text with
 * the yuan sign, drawn at 60 percent of the text size.
 */
package com.valberen.jywanju.views;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 价格文字：在金额前加一个缩小的“¥”，例如 setText("12.50") 显示为 ¥12.50。
 */
public class PriceTextView extends AppCompatTextView {

    private static final String YUAN = "¥";

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The startsWith check keeps text that already begins with the sign from getting a second
        // one. Empty or null text passes through unchanged.
        if (!TextUtils.isEmpty(text) && !text.toString().startsWith(YUAN)) {
            SpannableString price = new SpannableString(YUAN + text);
            price.setSpan(new RelativeSizeSpan(0.6f), 0, YUAN.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = price;
            // Switching the type to SPANNABLE keeps the size span attached to the text.
            type = BufferType.SPANNABLE;
        }
        super.setText(text, type);
    }
}
