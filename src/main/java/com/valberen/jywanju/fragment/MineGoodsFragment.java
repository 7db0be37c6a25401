/*
 * Shows goods in a two-column grid. The "index" argument picks one of three class ids, one POST to
 * the product search endpoint fills mDatas, and tapping an item's lay_all child opens
 * GoodsDetailsActivity with that item's Pro_ID. mDatas is the list handed to the adapter. The
 * network callback and both EventBus handlers use mAdapter, which initView creates, so they depend
 * on initView having run. The fragment registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package com.valberen.jywanju.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.adapter.GoodsGridAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineGoodsFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private List<GoodsBean> mDatas = new ArrayList<>();
    private GoodsGridAdapter mAdapter;
    private int index;
    private int mClassId = 10;
    private CustomGridLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_goods;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this); // eventbus注册
        // Reads the tab position from the arguments; a missing key gives 0.
        index = getArguments().getInt("index", 0);
        // Maps index 0, 1 and 2 to ClassId 10, 11 and 12; any other value, for example 5, matches
        // no case and keeps the initial 10.
        switch (index) {
            case 0: mClassId = 10; break;
            case 1: mClassId = 11; break;
            case 2: mClassId = 12; break;
        }
        mAdapter = new GoodsGridAdapter(mDatas);
        // The adapter shows this view while mDatas is empty, including before the first response
        // arrives.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(emptyView);
        layoutManager = new CustomGridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the lay_all child act. position indexes mDatas directly, so this
                // relies on the adapter's rows being in mDatas order.
                switch (view.getId()) {
                    case R.id.lay_all:
                        mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                                .putExtra("id", mDatas.get(position).getPro_ID())
                        );
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        getGoodsList();
    }

    private void getGoodsList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("TheShopId", 999);
        // Only page 1 with a size of 100 is ever requested, so no more than 100 goods are asked
        // for and there is no paging.
        httpParams.put("PageIndex", 1);
        httpParams.put("PageSize", 100);
        httpParams.put("ClassId", mClassId); // 分类id
        httpParams.put("OrderFiled", 2);
        httpParams.put("OrderType", 0);
        OkGo.<BaseResult<List<GoodsBean>>>post(Api.getUrlFilter("/server/Search/ProductList"))
                .params(httpParams)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<GoodsBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<GoodsBean>>> response) {
                        // Returns without touching the list if mContext is null when the response
                        // arrives.
                        if (mContext == null) return;
                        // A null item list keeps the current rows; an empty one clears them, and
                        // the empty view then appears.
                        if (response.body().getItems() != null) {
                            mDatas.clear();
                            mDatas.addAll(response.body().getItems());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * EventBus收数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean bean) {
        // ThreadMode.MAIN delivers the event on the main thread, which notifyDataSetChanged needs.
        // Only a non-zero type redraws the grid, and it only re-renders the current rows without
        // fetching again.
        if (bean != null && bean.getType() != 0) {
            // 更新数据
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * EventBus收数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean bean) {
        if (bean != null && bean.getType() != 0) {
            // 更新数据
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); // eventbus注销
    }
}
