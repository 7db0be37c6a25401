/*
 * Image span that sizes the line around the drawable and draws it centered on the middle of the
 * text rather than sitting on the baseline.
 */
package com.valberen.jywanju.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中对齐的图片 Span（标签图标放在标题前）。
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            int textHeight = textFm.descent - textFm.ascent;
            // 图片比文字高时把行高撑开，中心仍与文字中心对齐
            int half = Math.max(textHeight, rect.height()) / 2;
            // Example: ascent -30 and descent 8 give a text height of 38 and a center of -30 + 19
            // = -11. A 50 px image gives half 25, so ascent becomes -36 and descent 14.
            int center = textFm.ascent + textHeight / 2;
            fm.ascent = fm.top = center - half;
            fm.descent = fm.bottom = center + half;
        }
        // The width is the drawable's right bound, so a drawable with unset bounds takes no width
        // and draws at zero size.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline. Adding (descent + ascent) / 2 reaches the middle of the text, and
        // subtracting half the image height puts the image's top there. Example: baseline 100,
        // ascent -30, descent 8 and image height 50 give 100 - 11 - 25 = 64.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
