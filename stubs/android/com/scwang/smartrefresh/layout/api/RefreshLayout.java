// Stand-in for SmartRefreshLayout 1.x (not served): the refresh/load-more controls handed to listeners.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    RefreshLayout setEnableFooterTranslationContent(boolean enabled);

    RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled);

    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);

    /** Starts a refresh (the listener's onRefresh runs on the next main-loop turn). */
    boolean autoRefresh();

    /** Starts a load-more as if the list had been scrolled to its end. */
    boolean autoLoadMore();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout resetNoMoreData();

    RefreshLayout closeHeaderOrFooter();
}
