/*
 * Lets a flexbox layout manager refuse vertical scrolling when it is built with false. The choice
 * is fixed for the manager's lifetime, because no setter exists.
 */
package com.valberen.jywanju.views;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * 可关闭纵向滑动的 FlexboxLayoutManager（流式标签嵌在可滑动的弹窗里时传 false）。
 */
public class CustomFlexboxLayoutManager extends FlexboxLayoutManager {

    private boolean isScrollEnabled = true;

    public CustomFlexboxLayoutManager(Context context, boolean isScrollEnabled) {
        super(context);
        this.isScrollEnabled = isScrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
