/*
 * Turns a horizontally scrolling RecyclerView into whole-page flips and reports the current page
 * index. A fling listener replaces the default fling with a smooth scroll one page from where the
 * drag began. A scroll listener sums dx into offsetX and, when scrolling stops, either snaps to
 * the nearest page boundary or publishes that page. An onScrolled call with zero deltas while idle
 * resets the count to page 0. setUpRecycleView must run before anything else, since pageWidth
 * reads the bound list.
 */
package com.valberen.jywanju.views.pageRecycleView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 让横向 RecyclerView 按整页（列表宽度）翻页，并回调当前页码。
 * 页码从绑定（或 scrollToPosition 跳转）时的位置算起：起始页为 0，向左翻为正，向右翻为负。
 */
public class PagingScrollHelper {

    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    private int offsetX = 0;      //相对起始位置已滑动的距离
    /**
     * Page that was current when a drag started. Flings move exactly one page from here, so a
     * fling can't skip more than one page.
     */
    private int dragStartPage = 0;
    private int currentPage = 0;

    public void setUpRecycleView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // 列表项复用时会重复绑定：同一个列表只保留当前这个助手的监听
        recyclerView.clearOnScrollListeners();
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // A zero horizontal velocity is left to RecyclerView, because false means this
                // listener did not handle it.
                if (velocityX == 0) {
                    return false;
                }
                // Positive velocityX scrolls toward later content, so it targets the next page.
                // Returning true stops RecyclerView's own fling.
                scrollToPage(velocityX > 0 ? dragStartPage + 1 : dragStartPage - 1);
                return true;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    dragStartPage = currentPage;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int width = pageWidth();
                    // Before layout the width is 0, and dividing by it would break the rounding
                    // below.
                    if (width <= 0) {
                        return;
                    }
                    // With width 1000 and offsetX 1400, this rounds to page 1. Since 1400 ≠ 1000,
                    // a 400 px scroll back follows, and its own idle state then lands exactly and
                    // reports page 1.
                    int page = Math.round((float) offsetX / width);
                    if (offsetX != page * width) {
                        scrollToPage(page);
                    } else {
                        setCurrentPage(page);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dx == 0 && dy == 0 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    // 布局跳转（scrollToPosition）后重新从 0 页算起
                    offsetX = 0;
                    setCurrentPage(0);
                    return;
                }
                offsetX += dx;
            }
        });
    }

    private int pageWidth() {
        return mRecyclerView.getWidth() - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight();
    }

    private void scrollToPage(int page) {
        int width = pageWidth();
        if (width <= 0) {
            return;
        }
        // The distance is relative to the tracked offsetX. If offsetX drifts from the real scroll
        // position, the scroll ends off a page boundary.
        mRecyclerView.smoothScrollBy(page * width - offsetX, 0);
    }

    private void setCurrentPage(int page) {
        // Only a real change fires the listener, so repeated idle states on the same page stay
        // silent.
        if (page != currentPage) {
            currentPage = page;
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageChange(page);
            }
        }
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        this.mOnPageChangeListener = listener;
    }

    /**
     * 首页适配器会把自己传进来；不是 onPageChangeListener 的对象不接收页码回调。
     */
    public void setOnPageChangeListener(Object listener) {
        this.mOnPageChangeListener = listener instanceof onPageChangeListener ? (onPageChangeListener) listener : null;
    }

    public interface onPageChangeListener {
        void onPageChange(int index);
    }
}
