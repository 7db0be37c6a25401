/*
 * Linear layout manager whose vertical scrolling can be switched off once, at construction. The
 * one-argument constructor leaves it on.
 */
package com.valberen.jywanju.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 可关闭纵向滑动的 LinearLayoutManager：嵌在 ScrollView 里的列表传 false，
 * 由外层负责滑动。
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private final boolean isScrollEnabled;

    public CustomLinearLayoutManager(Context context) {
        this(context, true);
    }

    public CustomLinearLayoutManager(Context context, boolean isScrollEnabled) {
        super(context);
        this.isScrollEnabled = isScrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // The flag can only narrow the superclass answer and never turns on scrolling the
        // superclass refuses.
        return isScrollEnabled && super.canScrollVertically();
    }
}
