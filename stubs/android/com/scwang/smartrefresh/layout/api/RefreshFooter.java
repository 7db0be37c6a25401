// Stand-in for SmartRefreshLayout 1.x (not served): a load-more footer placed inside a SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** Loading started (true) or ended (false). */
    void onLoading(boolean loading);

    /** Shows or clears the "no more data" state; returns whether the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}
