// Stand-in for SmartRefreshLayout 1.x (not served): the refresh/load-more controls handed to listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled);

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout resetNoMoreData();

    RefreshLayout closeHeaderOrFooter();
}
