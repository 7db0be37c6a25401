// Stand-in for HappyBubble (not served): a FrameLayout drawn as a rounded bubble with a pointing arrow.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private int mLookLength;
    private int mLookWidth;
    private int mBubbleColor = Color.WHITE;
    private int mShadowColor = Color.argb(0x40, 0, 0, 0);
    private final int mShadowRadius;
    private final int mBubbleRadius;
    private final int mBubblePadding;
    /** true: the arrow is on the top edge (bubble below its anchor); false: on the bottom edge. */
    private boolean mLookUp = true;
    /** x of the arrow tip from the left edge of this view; negative = centred. */
    private int mLookPosition = -1;

    public BubbleLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null); // the shadow layer needs software drawing
        mLookLength = Util.dpToPx(context, 12);
        mLookWidth = Util.dpToPx(context, 15);
        mShadowRadius = Util.dpToPx(context, 3);
        mBubbleRadius = Util.dpToPx(context, 8);
        mBubblePadding = Util.dpToPx(context, 6);
        mPaint.setStyle(Paint.Style.FILL);
        updatePadding();
    }

    public void setLookLength(int lookLength) {
        mLookLength = lookLength;
        updatePadding();
    }

    public void setLookWidth(int lookWidth) {
        mLookWidth = lookWidth;
        invalidate();
    }

    public void setBubbleColor(int color) {
        mBubbleColor = color;
        invalidate();
    }

    public void setShadowColor(int color) {
        mShadowColor = color;
        invalidate();
    }

    /**
     * This stub takes an up/down flag and the arrow's x, so the arrow can only sit on the top or
     * bottom edge. HappyBubble's BubbleLayout instead has a setLook method that takes its Look
     * enum, which also covers the left and right edges.
     */
    void setLook(boolean up, int lookPosition) {
        mLookUp = up;
        mLookPosition = lookPosition;
        updatePadding();
    }

    private void updatePadding() {
        int edge = mShadowRadius + mBubblePadding;
        setPadding(edge, edge + (mLookUp ? mLookLength : 0), edge, edge + (mLookUp ? 0 : mLookLength));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        mRect.set(mShadowRadius, mShadowRadius + (mLookUp ? mLookLength : 0),
                w - mShadowRadius, h - mShadowRadius - (mLookUp ? 0 : mLookLength));
        mPath.reset();
        mPath.addRoundRect(mRect, mBubbleRadius, mBubbleRadius, Path.Direction.CW);
        float half = mLookWidth / 2f;
        float tip = mLookPosition < 0 ? w / 2f : mLookPosition;
        tip = Math.max(mRect.left + mBubbleRadius + half, Math.min(mRect.right - mBubbleRadius - half, tip));
        if (mLookUp) {
            mPath.moveTo(tip - half, mRect.top + 1);
            mPath.lineTo(tip, mRect.top - mLookLength);
            mPath.lineTo(tip + half, mRect.top + 1);
        } else {
            mPath.moveTo(tip - half, mRect.bottom - 1);
            mPath.lineTo(tip, mRect.bottom + mLookLength);
            mPath.lineTo(tip + half, mRect.bottom - 1);
        }
        mPath.close();
        mPaint.setColor(mBubbleColor);
        mPaint.setShadowLayer(mShadowRadius, 0, 0, mShadowColor);
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
