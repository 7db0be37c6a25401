// Stand-in for SmartRefreshLayout 1.x (not served): a layout around one content view that runs refresh and load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.util.ArrayDeque;

/**
 * The content child fills the layout; a RefreshFooter child sits just below it, out of sight.
 * Refresh starts with autoRefresh() or a downward pull at the top of the content; load-more
 * starts when the content is scrolled to its end, on an upward pull there, or with autoLoadMore().
 * finish* calls end the running state; while "no more data" is set, load-more does not start.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int NONE = 0, REFRESHING = 1, LOADING = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = NONE;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableOverScrollDrag;
    private boolean enableFooterTranslationContent = true;
    private boolean enableFooterFollowWhenNoMoreData;
    private boolean noMoreData;
    private OnMultiPurposeListener listener;

    private View scrollTarget;
    private int lastScrollY;
    private float downY;
    private int pullOffset;    // > 0 pulled down at the top, < 0 pulled up at the end
    /**
     * This is a fixed 60dp for both pulls, whereas the library triggers once the drag passes the
     * header's or footer's own height times its trigger rate.
     */
    private final int triggerDistance = SmartUtil.dp2px(60);

    private final RecyclerView.OnScrollListener recyclerListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) checkScrolledToEnd();
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener treeListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = findScrollTarget();
            if (target == null || target instanceof RecyclerView) return;
            int y = target.getScrollY();
            boolean down = y > lastScrollY;
            lastScrollY = y;
            if (down) checkScrolledToEnd();
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // Attrs only go to ViewGroup, so srl attributes set in XML, such as srlEnableLoadMore,
        // have no effect here, while the library reads them.
        super(context, attrs);
    }

    // ---- children and layout ----

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RefreshFooter)) return child;
        }
        return null;
    }

    private RefreshFooter getFooter() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshFooter) return (RefreshFooter) child;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padW = getPaddingLeft() + getPaddingRight();
        int padH = getPaddingTop() + getPaddingBottom();
        View content = getContent();
        int w = 0, h = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            w = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            h = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(Math.max(w + padW, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(h + padH, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = Math.max(0, width - padW - lp.leftMargin - lp.rightMargin);
            int widthSpec = MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY);
            if (child == content) {
                int ch = Math.max(0, height - padH - lp.topMargin - lp.bottomMargin - followingFooterHeight(widthSpec));
                child.measure(widthSpec, MeasureSpec.makeMeasureSpec(ch, MeasureSpec.EXACTLY));
            } else {
                child.measure(widthSpec, lp.height >= 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
    }

    /** With no more data and footer-follow on, the footer shows below the content inside the layout. */
    private int followingFooterHeight(int widthSpec) {
        RefreshFooter footer = getFooter();
        if (!noMoreData || !enableFooterFollowWhenNoMoreData || footer == null) return 0;
        View view = footer.getView();
        if (view.getVisibility() == GONE) return 0;
        view.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContent();
        int bottom = getPaddingTop();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            bottom = content.getBottom() + lp.bottomMargin;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content || child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, bottom, left + child.getMeasuredWidth(), bottom + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    // ---- scroll-to-end and pull detection ----

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(treeListener);
        findScrollTarget();
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(treeListener);
        super.onDetachedFromWindow();
    }

    /** The content itself if it scrolls, else the first scrolling view inside it. */
    private View findScrollTarget() {
        View content = getContent();
        if (scrollTarget != null && isInside(scrollTarget, content)) return scrollTarget;
        View found = null;
        ArrayDeque<View> queue = new ArrayDeque<>();
        if (content != null) queue.add(content);
        while (!queue.isEmpty() && found == null) {
            View v = queue.poll();
            if (v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView
                    || v instanceof NestedScrollView || v instanceof WebView) {
                found = v;
            } else if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int i = 0; i < group.getChildCount(); i++) queue.add(group.getChildAt(i));
            }
        }
        if (scrollTarget instanceof RecyclerView) ((RecyclerView) scrollTarget).removeOnScrollListener(recyclerListener);
        scrollTarget = found;
        if (found instanceof RecyclerView) ((RecyclerView) found).addOnScrollListener(recyclerListener);
        lastScrollY = found == null ? 0 : found.getScrollY();
        return found;
    }

    private boolean isInside(View view, View root) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == root) return true;
            if (v == this) return false;
        }
        return false;
    }

    private void checkScrolledToEnd() {
        View target = findScrollTarget();
        if (target != null && !target.canScrollVertically(1)) autoLoadMore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        View target = findScrollTarget();
        View scrolling = target != null ? target : getContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullOffset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (ev.getY() - downY);
                if (dy < 0 && (scrolling == null || !scrolling.canScrollVertically(1))
                        && (enableLoadMore || enableOverScrollDrag)) {
                    // The raw finger distance becomes the offset; the library damps the drag (drag
                    // rate 0.5 by default), so there the footer moves less than the finger.
                    pullOffset = dy;
                    footerMoving(true, -dy);
                } else if (dy > 0 && (scrolling == null || !scrolling.canScrollVertically(-1)) && enableRefresh) {
                    // A downward pull only records the offset and moves nothing on screen, whereas
                    // the library drags out a refresh header and creates a default one when the
                    // layout has none.
                    pullOffset = dy;
                } else {
                    if (pullOffset < 0) footerMoving(false, 0);
                    pullOffset = 0;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int offset = pullOffset;
                pullOffset = 0;
                // The footer snaps back to 0 in one onFooterMoving call, whereas the library
                // animates it back and reports each step.
                if (offset < 0) footerMoving(false, 0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (offset <= -triggerDistance) autoLoadMore();
                    else if (offset >= triggerDistance && state == NONE && enableRefresh) startRefresh();
                }
                break;
            default:
                break;
        }
        return handled;
    }

    private void footerMoving(boolean dragging, int offset) {
        RefreshFooter footer = getFooter();
        int footerHeight = footer != null && footer.getView().getHeight() > 0 ? footer.getView().getHeight() : triggerDistance;
        if (listener != null) listener.onFooterMoving(footer, dragging, offset * 1f / footerHeight, offset, footerHeight, footerHeight * 2);
        View content = getContent();
        float translation = enableFooterTranslationContent ? -Math.min(offset, footerHeight * 2) : 0;
        if (content != null) content.setTranslationY(translation);
        if (footer != null) footer.getView().setTranslationY(-Math.min(offset, footerHeight * 2));
    }

    // ---- states ----

    private void startRefresh() {
        state = REFRESHING;
        // With no listener the state stays REFRESHING until a finish call, whereas the library
        // ends the refresh by itself after a few seconds in that case.
        if (listener != null) listener.onRefresh(this);
    }

    /** Starts a refresh (the listener's onRefresh runs on the next main-loop turn). */
    public boolean autoRefresh() {
        // Returns true whenever refresh is enabled, even while a refresh or load is running; the
        // library returns false unless it is idle, and then starts an animated refresh.
        if (!enableRefresh) return false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == NONE && enableRefresh) startRefresh();
            }
        });
        return true;
    }

    /** Starts a load-more as if the list had been scrolled to its end. */
    private boolean autoLoadMore() {
        // This is private here and has no animation, whereas in the library autoLoadMore() is
        // public.
        if (state != NONE || !enableLoadMore || noMoreData) return false;
        state = LOADING;
        RefreshFooter footer = getFooter();
        if (footer != null) footer.onLoading(true);
        if (listener != null) listener.onLoadMore(this);
        return true;
    }

    private void endRefresh() {
        if (state == REFRESHING) state = NONE;
    }

    private void endLoadMore() {
        if (state == LOADING) {
            state = NONE;
            RefreshFooter footer = getFooter();
            if (footer != null) footer.onLoading(false);
        }
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        // After the delay only the state is cleared, whereas the library also animates the header
        // closed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        // After the delay only the state is cleared and the footer text reset, whereas the library
        // first shows a finish text on the footer and animates it closed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endLoadMore();
            }
        }, Math.max(0, delayed));
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        endLoadMore();
        setNoMoreData(true);
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        setNoMoreData(false);
        return this;
    }

    private void setNoMoreData(boolean value) {
        if (noMoreData != value && enableFooterFollowWhenNoMoreData) requestLayout();
        noMoreData = value;
        RefreshFooter footer = getFooter();
        if (footer != null) footer.setNoMoreData(value);
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        endRefresh();
        endLoadMore();
        return this;
    }

    // ---- settings ----

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    public RefreshLayout setEnableFooterTranslationContent(boolean enabled) {
        enableFooterTranslationContent = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        if (enableFooterFollowWhenNoMoreData != enabled && noMoreData) requestLayout();
        enableFooterFollowWhenNoMoreData = enabled;
        return this;
    }

    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        this.listener = listener;
        return this;
    }
}
