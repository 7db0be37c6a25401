// Stand-in for HappyBubble (not served): a dialog that shows its content in a bubble next to the clicked view.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {

    /** Where the bubble stands relative to the clicked view. */
    public enum Position {
        /**
         * Only TOP and BOTTOM exist in this stub, while HappyBubble's Position also has LEFT and
         * RIGHT, which place the bubble beside the clicked view.
         */
        TOP, BOTTOM
    }

    private BubbleLayout mBubbleLayout;
    private View mAddView;
    private View mClickedView;
    private Position mPosition = Position.TOP;
    private int mOffsetY;
    private boolean mSoftShowUp;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        }
        setCanceledOnTouchOutside(true);
    }

    @SuppressWarnings("unchecked")
    private <T extends BubbleDialog> T self() {
        return (T) this;
    }

    public <T extends BubbleDialog> T setPosition(Position position) {
        mPosition = position;
        return self();
    }

    /** Drops the dimmed backdrop, so only the bubble shows over the screen. */
    public <T extends BubbleDialog> T setTransParentBackground() {
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return self();
    }

    public <T extends BubbleDialog> T addContentView(View view) {
        mAddView = view;
        return self();
    }

    public <T extends BubbleDialog> T setClickedView(View view) {
        mClickedView = view;
        return self();
    }

    public <T extends BubbleDialog> T setBubbleLayout(BubbleLayout bubbleLayout) {
        mBubbleLayout = bubbleLayout;
        return self();
    }

    public <T extends BubbleDialog> T setOffsetY(int offsetY) {
        mOffsetY = offsetY;
        return self();
    }

    /** Lets the bubble move up out of the way of the soft keyboard. */
    public <T extends BubbleDialog> T softShowUp() {
        mSoftShowUp = true;
        return self();
    }

    @Override
    public void show() {
        if (mBubbleLayout == null) {
            mBubbleLayout = new BubbleLayout(getContext());
        }
        if (mAddView != null && mAddView.getParent() != mBubbleLayout) {
            if (mAddView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mAddView.getParent()).removeView(mAddView);
            }
            mBubbleLayout.addView(mAddView);
        }
        if (mBubbleLayout.getParent() == null) {
            setContentView(mBubbleLayout);
        }
        place();
        super.show();
    }

    private void place() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        if (mSoftShowUp) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        boolean below = mPosition == Position.BOTTOM;
        if (mClickedView == null) {
            mBubbleLayout.setLook(below, -1);
            lp.gravity = Gravity.CENTER;
            lp.y = mOffsetY;
            window.setAttributes(lp);
            return;
        }
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int[] loc = new int[2];
        mClickedView.getLocationOnScreen(loc);
        mBubbleLayout.setLook(below, -1);
        mBubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
        int bw = mBubbleLayout.getMeasuredWidth();
        int bh = mBubbleLayout.getMeasuredHeight();
        int anchorX = loc[0] + mClickedView.getWidth() / 2;
        int x = Math.max(0, Math.min(dm.widthPixels - bw, anchorX - bw / 2));
        int y = below ? loc[1] + mClickedView.getHeight() : loc[1] - bh;
        mBubbleLayout.setLook(below, anchorX - x);
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = x;
        lp.y = y + mOffsetY;
        window.setAttributes(lp);
    }
}
