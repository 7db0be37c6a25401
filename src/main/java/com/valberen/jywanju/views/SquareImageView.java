/*
 * Lets the ImageView measure normally, then replaces the height with the measured width, so the
 * width constraint alone decides the square's size.
 */
package com.valberen.jywanju.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 正方形 ImageView：高度始终等于宽度
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a measured width of 360 px gives 360 by 360, whatever height the parent asked
        // for.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
