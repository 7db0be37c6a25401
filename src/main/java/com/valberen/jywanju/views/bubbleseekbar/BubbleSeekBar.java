/*
 * Custom-drawn seek bar whose value is a float from 0 to 200, mapped linearly onto a horizontal
 * track inset by the thumb radius on both sides. Touch sets the value straight from the finger
 * position, redraws, and calls onProgressChanged on each change. When the finger lifts or the
 * gesture is cancelled, it calls getProgressOnActionUp and then getProgressOnFinally. The height
 * is fixed by the bubble, thumb and label sizes, and the bubble with the rounded value is drawn
 * only while dragging.
 */
package com.valberen.jywanju.views.bubbleseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 带气泡的拖动条：用于海报“加价百分比”，范围 0–200，分 40 段（每段 5），初始 10。
 * 段下方可显示自定义文字（setCustomSectionTextArray），拖动时滑块上方的气泡显示当前值。
 */
public class BubbleSeekBar extends View {

    private static final float MIN = 0;
    private static final float MAX = 200;
    private static final int SECTION_COUNT = 40;

    /**
     * Stored unrounded; listeners receive both the rounded int and this float.
     */
    private float mProgress = 10;
    /**
     * Keys are section indexes out of 40 and values are the labels drawn under the track at that
     * fraction. An empty array means no labels.
     */
    private SparseArray<String> mSectionTexts = new SparseArray<>();
    private OnProgressChangedListener mListener;
    private boolean isDragging;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTrackSize, mThumbRadius, mTextSize, mBubbleRadius;
    private final int mTrackColor = Color.parseColor("#E5E5E5");
    private final int mSecondTrackColor = Color.parseColor("#FF3245");
    private final int mTextColor = Color.parseColor("#999999");

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackSize = dp(2);
        mThumbRadius = dp(8);
        mBubbleRadius = dp(14);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setCustomSectionTextArray(CustomSectionTextArray customSectionTextArray) {
        // The customizer receives the section count of 40 and the current array, and the array it
        // returns replaces the labels drawn from then on.
        mSectionTexts = customSectionTextArray.onCustomize(SECTION_COUNT, mSectionTexts);
        requestLayout();
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.mListener = listener;
    }

    private float trackLeft() {
        // Insetting the track by the thumb radius keeps the thumb circle inside the padding at
        // both ends.
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    private float trackY() {
        // The track sits below room for the bubble's full diameter plus the thumb radius, so the
        // bubble drawn above the thumb stays inside the view.
        return getPaddingTop() + mBubbleRadius * 2 + mThumbRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is top padding, bubble diameter, thumb diameter, one and a half text sizes for
        // labels, and bottom padding. Example at a scale of 2 with no padding: 56 + 32 + 36 = 124
        // px.
        int height = (int) (getPaddingTop() + mBubbleRadius * 2 + mThumbRadius * 2 + mTextSize * 1.5f + getPaddingBottom());
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft();
        float right = trackRight();
        float y = trackY();
        // Example: a track from 16 to 616 px with progress 50 puts the thumb at 16 + 600 * 50 /
        // 200 = 166.
        float thumbX = left + (right - left) * (mProgress - MIN) / (MAX - MIN);

        mPaint.setStrokeWidth(mTrackSize);
        mPaint.setColor(mTrackColor);
        // The unfilled part is drawn from the thumb to the right end, then the filled part from
        // the left end to the thumb.
        canvas.drawLine(thumbX, y, right, y, mPaint);
        mPaint.setColor(mSecondTrackColor);
        canvas.drawLine(left, y, thumbX, y, mPaint);

        // 段文字，画在轨道下方
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
        for (int i = 0; i < mSectionTexts.size(); i++) {
            // A label with key k sits at k / 40 of the track. Example: key 20 on a 600 px track
            // starting at 16 lands at 316.
            float x = left + (right - left) * mSectionTexts.keyAt(i) / SECTION_COUNT;
            // The paint is center-aligned from the constructor, so each label is centered on its
            // position.
            canvas.drawText(mSectionTexts.valueAt(i), x, y + mThumbRadius + mTextSize * 1.2f, mPaint);
        }

        mPaint.setColor(mSecondTrackColor);
        canvas.drawCircle(thumbX, y, mThumbRadius, mPaint);

        if (isDragging) {
            float bubbleY = y - mThumbRadius - mBubbleRadius;
            canvas.drawCircle(thumbX, bubbleY, mBubbleRadius, mPaint);
            mPaint.setColor(Color.WHITE);
            // Adding a third of the text size lowers the baseline so the digits sit near the
            // bubble's center. The paint still carries the label text size here.
            canvas.drawText(String.valueOf(Math.round(mProgress)), thumbX, bubbleY + mTextSize / 3, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parents such as scroll containers from taking over the drag once the bar
                // is touched.
                getParent().requestDisallowInterceptTouchEvent(true);
                isDragging = true;
                // A press moves the value to the touch point immediately.
                updateProgress(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateProgress(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                invalidate();
                if (mListener != null) {
                    // Both release callbacks get the same values, with fromUser fixed at true.
                    mListener.getProgressOnActionUp(this, Math.round(mProgress), mProgress);
                    mListener.getProgressOnFinally(this, Math.round(mProgress), mProgress, true);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateProgress(float x) {
        float left = trackLeft();
        float right = trackRight();
        // Guards against a view too narrow for a track, which would divide by zero or reverse the
        // direction.
        if (right <= left) {
            return;
        }
        // Touches beyond either end clamp to 0 or 200. Example: x 316 on a track from 16 to 616
        // gives a ratio of 0.5 and a progress of 100.
        float ratio = Math.max(0, Math.min(1, (x - left) / (right - left)));
        float progress = MIN + ratio * (MAX - MIN);
        // Skipping equal values avoids redraws and listener calls for moves that leave the
        // progress unchanged, such as dragging past an end.
        if (progress != mProgress) {
            mProgress = progress;
            invalidate();
            if (mListener != null) {
                mListener.onProgressChanged(this, Math.round(mProgress), mProgress, true);
            }
        }
    }

    public interface CustomSectionTextArray {
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
