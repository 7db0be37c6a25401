// Stand-in for SmartRefreshLayout 1.x (not served): refresh, load-more and footer drag events.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public interface OnMultiPurposeListener extends OnRefreshListener, OnLoadMoreListener {
    /** The footer is pulled (isDragging) or released; offset in px, percent = offset / footerHeight. */
    void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);
}
