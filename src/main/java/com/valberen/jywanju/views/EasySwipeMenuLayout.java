/*
 * Lays out the content child at full width and every following visible child in a row to its
 * right. The menus are revealed by scrolling the whole layout horizontally between 0 and the total
 * menu width. Touch handling takes over from the children once a horizontal move exceeds both the
 * touch slop and the vertical move. The drag moves the scroll offset directly, and on release a
 * Scroller, advanced each frame by computeScroll, snaps the menu open or shut.
 */
package com.valberen.jywanju.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 左滑显示菜单的列表项：第一个子 View 是内容（铺满宽度），其余子 View 是排在内容右侧的菜单
 * （如“删除”）。左滑超过菜单一半宽度松手即展开，否则收回。
 */
public class EasySwipeMenuLayout extends ViewGroup {

    private final Scroller mScroller;
    private final int mTouchSlop;
    /**
     * mDownX and mDownY hold the press point for the slop tests. mLastX is updated on every move,
     * so drags apply incremental deltas.
     */
    private float mDownX, mDownY, mLastX;
    private boolean isDragging;

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Counts only visible menu children, matching onLayout, which skips GONE children, so the
     * scroll limit equals the laid-out menu width.
     */
    private int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content is forced to exactly the layout's width, which keeps the menus off
            // screen until scrolled; the content's height then sets the layout's height.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
            height = content.getMeasuredHeight();
        }
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Menus get their declared width, or measure freely for wrap_content, and are forced
            // to the content's height so they fill the row.
            menu.measure(getChildMeasureSpec(MeasureSpec.UNSPECIFIED, 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        // Children are placed edge to edge from x = 0. Example: content 1080 wide and menus of 200
        // and 150 put the menus at 1080–1280 and 1280–1430, reachable by scrolling up to 350.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                isDragging = false;
                // A new press stops any running snap, so the finger takes over from wherever the
                // offset stopped.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                // Intercepting only mostly horizontal moves leaves vertical scrolls to the parent
                // list and taps to the children. Disallowing the parent's intercept keeps the list
                // from taking over the drag.
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    isDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // 菜单展开时点内容区域：收回菜单，不把点击交给内容
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    // The visible content spans x below width minus scrollX. Example: with width
                    // 1080 and 350 open, a release at x 500 closes the menu, while one at 900
                    // lands on the menu.
                    smoothTo(0);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming DOWN makes sure later MOVE and UP events arrive here when no child
                // consumed the press.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Slop is checked here too for gestures no child took. Unlike the intercept path,
                // this check ignores vertical movement.
                if (!isDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    isDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (isDragging) {
                    // Moving the finger left raises scrollX. The result is clamped to 0..menu
                    // width, so the content never shifts right and never moves past the menus.
                    int x = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
                }
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                // Snaps open past half the menu width. Example: with a 350-wide menu, a release at
                // 180 opens to 350 and a release at 170 closes to 0.
                smoothTo(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothTo(int x) {
        // Starts a 250 ms animation from the current offset. invalidate leads to computeScroll,
        // which keeps applying the Scroller's position.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            // Requests another frame until the Scroller reports that it has finished.
            postInvalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // 复用的列表项重新出现时是收起状态
        mScroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
