/*
 * Grid layout manager whose vertical scrolling depends on a flag. The flag defaults to true, can
 * be set at construction and can be changed later with setScrollEnabled.
 */
package com.valberen.jywanju.views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 可关闭纵向滑动的 GridLayoutManager：嵌在 ScrollView 里的网格传 false，
 * 之后可用 setScrollEnabled 切换。
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CustomGridLayoutManager(Context context, int spanCount, boolean isScrollEnabled) {
        super(context, spanCount);
        this.isScrollEnabled = isScrollEnabled;
    }

    public void setScrollEnabled(boolean isScrollEnabled) {
        this.isScrollEnabled = isScrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false stops the RecyclerView from scrolling vertically itself. With the flag
        // true, the grid behaves normally.
        return isScrollEnabled && super.canScrollVertically();
    }
}
