/*
 * Lays out a RecyclerView's items as a horizontally paged grid and scrolls it by one pixel offset.
 * Each page is split into columns×rows equal cells, and an item's page, row and column come from
 * its index alone. onLayoutChildren and scrollHorizontallyBy both keep offsetX within the last
 * page's start and then call fill, which rebuilds only the children that overlap the visible area.
 * The compute methods report offsetX and page widths, so the scrollbar sees one page as the
 * extent.
 */
package com.valberen.jywanju.views.pageRecycleView;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 横向分页的网格布局：每页 rows 行 columns 列，按行从左到右排满一页再排下一页，
 * 每页宽度等于列表宽度。
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {

    private final int rows;
    private final int columns;
    /**
     * Pixels scrolled from the first page's left edge. It starts at 0 and is kept between 0 and
     * (pageCount−1)×pageWidth by the clamps below.
     */
    private int offsetX = 0;

    public HorizontalPageLayoutManager(int rows, int columns) {
        // Values below 1 are raised to 1, so the per-page count and the divisions by rows and
        // columns never divide by zero.
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int pageCount() {
        int perPage = rows * columns;
        // Rounds up. With 2 rows, 3 columns and 7 items, this gives (7+5)/6 = 2 pages.
        return (getItemCount() + perPage - 1) / perPage;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            offsetX = 0;
            removeAndRecycleAllViews(recycler);
            return;
        }
        // Pulls the offset back when items or width shrink. Going from 3 pages to 2 with width
        // 1000 caps an offset of 2000 at 1000.
        offsetX = Math.min(offsetX, Math.max(0, (pageCount() - 1) * pageWidth()));
        fill(recycler);
    }

    /**
     * 只摆放与可见区域相交的项
     */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        // Integer division can leave a few pixels unused. A 1000 px page with 3 columns gives 333
        // px cells, leaving 1 px at the right.
        int itemW = pageWidth() / columns;
        int itemH = pageHeight() / rows;
        int perPage = rows * columns;
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / perPage;
            int row = (i % perPage) / columns;
            // Example with 2 rows and 3 columns: index 7 is on page 1 (7/6), row 0 ((7%6)/3) and
            // column 1 (7%3).
            int col = i % columns;
            int left = getPaddingLeft() + page * pageWidth() + col * itemW - offsetX;
            // Skips cells that end at or left of the left padding, or that start at or past the
            // right padding edge. Only views that overlap the visible area are fetched.
            if (left + itemW <= getPaddingLeft() || left >= getWidth() - getPaddingRight()) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            // The width and height used leave one cell of space, so a WRAP_CONTENT child is
            // measured no larger than a cell minus its margins.
            measureChildWithMargins(child, pageWidth() - itemW, pageHeight() - itemH);
            int top = getPaddingTop() + row * itemH;
            layoutDecoratedWithMargins(child, left, top, left + itemW, top + itemH);
        }
        // Views left in scrap were not re-added this pass and are recycled. recycleView takes a
        // scrapped view out of the scrap list, so the loop walks a copy.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, (pageCount() - 1) * pageWidth());
        // Clamps before moving. With offsetX 900, max 1000 and dx 300, the offset becomes 1000 and
        // only 100 is returned as consumed, telling RecyclerView it hit the end.
        int newOffset = Math.max(0, Math.min(max, offsetX + dx));
        int consumed = newOffset - offsetX;
        offsetX = newOffset;
        fill(recycler);
        return consumed;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        // The range covers every page, even when the last page is only partly filled.
        return pageCount() * pageWidth();
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return pageWidth();
    }
}
