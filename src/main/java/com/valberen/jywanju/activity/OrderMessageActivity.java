/*
 * Order-message list screen backed by a paginated pull-to-refresh list. initView sets up the
 * RecyclerView and adapter over mDatas, registers the refresh and load-more callbacks, then starts
 * a refresh. Both callbacks end in getList, which appends items and closes whichever header or
 * footer animation is running.
 */
package com.valberen.jywanju.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.OrderMesageAdapter;
import com.valberen.jywanju.beans.OrderMessageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private OrderMesageAdapter mAdapter;
    /**
     * Holds the rows shown by the adapter. It is cleared on refresh and grown by getList.
     */
    private List<OrderMessageBean> mDatas = new ArrayList<>();

    /**
     * The page to request. It is reset to 1 on refresh and incremented before each load-more, so
     * after a refresh and two load-mores it is 3.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_message;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("订单");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OrderMesageAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);

        // Registered before autoRefresh so the initial automatic refresh reaches onRefresh.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before reloading keeps the list from showing old rows.
                // resetNoMoreData lets load-more fire again after an earlier no-more-data state.
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                getList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page counter advances before fetching. getList as shown ignores pageNum, so
                // each call adds five rows: after a refresh plus one load-more, mDatas holds 10.
                pageNum++;
                getList();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });
        // Shows the refresh header and triggers onRefresh, which loads the first page.
        refreshLayout.autoRefresh();

    }

    public void getList() {
        for (int i = 0; i < 5; i++) {
            mDatas.add(new OrderMessageBean());
        }
        mAdapter.notifyDataSetChanged();
        // Ends either the refresh header or the load-more footer, whichever started this call.
        refreshLayout.closeHeaderOrFooter();
    }

    /**
     * Only iv_back is routed here. The binding class attaches the listener and calls this with the
     * clicked view.
     */
    @OnClick({ R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back: //返回
                finish();
                break;

        }
    }
}
