/*
 * Shows a list of message groups, each with a push switch, backed by the mDatas list that the
 * adapter reads directly. initData fetches the groups and refills that list in place. A tap on a
 * row's iv_cut child sends the flipped status for that group, writes it into the bean only after
 * the call succeeds, and then redraws the list. The screen therefore shows a new switch state only
 * once the server has accepted it.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.SetMessageAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.SetMessageBean;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息设置: one push switch per message group (Message/UserMessageGroupRoleList); a tap on the
 * switch stores the new state (Message/UserMessageGroupRoleSet) and shows it once the server
 * accepted it.
 */
public class SetMessageActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The adapter is built over this same list object, so the list is only cleared and refilled,
     * never replaced; a new list object would not reach the adapter.
     */
    private List<SetMessageBean> mDatas = new ArrayList<>();
    private SetMessageAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_message;
    }

    @Override
    protected void initView() {
        tvTitle.setText("消息设置");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SetMessageAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_cut) {
                    final SetMessageBean bean = mDatas.get(position);
                    // Flip rule: a status of 1 becomes 0, and any other value, 0 included, becomes
                    // 1.
                    final int newStatus = bean.getPushStatus() == 1 ? 0 : 1;
                    NetWorkRequest.setSwitchState(SetMessageActivity.this, bean.getMsgGroupId(), newStatus, new JsonCallback<BaseResult<Boolean>>(mContext) {
                        @Override
                        public void onSuccess(Response<BaseResult<Boolean>> response) {
                            // The bean changes only here, on success; if the call fails it keeps
                            // its old status and the switch stays as it was.
                            bean.setPushStatus(newStatus);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initData() {
        NetWorkRequest.getPushMsgSetList(this, new JsonCallback<BaseResult<List<SetMessageBean>>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<List<SetMessageBean>>> response) {
                // Clearing first keeps a second load from duplicating rows; a null item list
                // leaves the screen empty.
                mDatas.clear();
                if (response.body().getItems() != null) {
                    mDatas.addAll(response.body().getItems());
                }
                mAdapter.notifyDataSetChanged();
            }
        });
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
