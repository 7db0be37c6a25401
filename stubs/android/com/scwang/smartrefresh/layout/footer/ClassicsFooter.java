// Stand-in for SmartRefreshLayout 1.x (not served): a text footer showing the load-more state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class ClassicsFooter extends RelativeLayout implements RefreshFooter {

    /** The idle and no-more texts as the app's comments name them (DailySaleActivity). */
    private static final String PULL_UP = "上拉加载更多";
    private static final String LOADING = "加载中...";
    private static final String NO_MORE = "没有新的数据了";

    private final TextView title;
    private boolean noMoreData;

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(SmartUtil.dp2px(60));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(Color.parseColor("#666666"));
        title.setGravity(Gravity.CENTER);
        title.setText(PULL_UP);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(title, lp);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onLoading(boolean loading) {
        // Only the title text changes, whereas the library's ClassicsFooter also shows an arrow or
        // a spinning progress image and a release-to-load text while dragged.
        if (!noMoreData) title.setText(loading ? LOADING : PULL_UP);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        title.setText(noMoreData ? NO_MORE : PULL_UP);
        return true;
    }
}
