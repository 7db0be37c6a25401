/*
 * Reads a list of leave-message entries from the starting intent and shows it in a vertical
 * RecyclerView through LeaveMessageListAdapter. An empty-state layout covers the no-data case, and
 * the back button closes the screen.
 */
package com.valberen.jywanju.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.LeaveMessageListAdapter;
import com.valberen.jywanju.beans.OrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单留言: all leave messages of an order, passed by OrderInfoActivity as the Serializable extra
 * "orderLeaves" (List of OrderBean.OrderLeavesBean).
 */
public class LeaveMessageListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_message_list;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        tvTitle.setText("订单留言");
        // The cast checks only that the extra is a List, not the type of its elements; an extra
        // that is not a List throws ClassCastException.
        List<OrderBean.OrderLeavesBean> datas = (List<OrderBean.OrderLeavesBean>) getIntent().getSerializableExtra("orderLeaves");
        // A missing extra yields null, which is replaced by an empty list so the adapter always
        // gets a list.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LeaveMessageListAdapter adapter = new LeaveMessageListAdapter(datas);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false));
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
