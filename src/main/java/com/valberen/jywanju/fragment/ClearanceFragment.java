/*
 * Shows a paged list of clearance products with a countdown header, loading pages from
 * NetWorkRequest.getClearanceList into mDatas and redrawing ClearanceAdapter. initView wires the
 * adapter, header and refresh listener, and initData requests page 1. Pull-to-refresh or load more
 * then change pageNum before calling getListData again. The response callback clears the list on
 * page 1, appends each page, stores the remaining seconds in mToEndSecond and ends paging on a
 * short page. ClearanceMsgBean events of type 0 count mToEndSecond down and show it in the header,
 * and the back-to-top button posts a type 1 event.
 */
package com.valberen.jywanju.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.adapter.ClearanceAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ClearanceBean;
import com.valberen.jywanju.beans.ClearanceMsgBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.views.CustomLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClearanceFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout       refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView             mRecyclerView;
    /**
     * Header text views are looked up in initView from layHeader, since the header is inflated on
     * its own rather than being part of the bound fragment layout.
     */
    TextView                 tvTimeH;
    TextView                 tvTimeM;
    TextView                 tvTimeS;
    private List<ClearanceBean.ClearanceProductListBean> mDatas = new ArrayList<>();
    /**
     * pageNum counts from 1; load more raises it before the request, and a failed later page
     * lowers it again.
     */
    private int                                          pageNum  = 1;
    private int                                          pageSize = 20;
    private ClearanceAdapter mAdapter;
    private View             layHeader;

    private int  TopCid       = 0;
    /**
     * Seconds left on the clearance timer. Each response that carries timer info sets it, and type
     * 0 ClearanceMsgBean events count it down; a response without timer info leaves the old value.
     */
    private long mToEndSecond ;
    private int  OrderFiled   = 1;
    private int  mTheShopId   = 0;

    @Override
    protected void initView() {

        // Registered here and unregistered in onDestroy, so ClearanceMsgBean events arrive between
        // those two points.
        EventBus.getDefault().register(this);

        TopCid = getArguments().getInt("TopCid",0);

        // The shop id comes from the host activity's intent; a missing extra or 0 falls back to
        // Constant.THE_SHOP_ID.
        mTheShopId = getActivity().getIntent().getIntExtra("TheShopId",0);
        if (mTheShopId==0){
            mTheShopId = Constant.THE_SHOP_ID;
        }

        mAdapter = new ClearanceAdapter(mDatas);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        layHeader = LayoutInflater.from(mContext).inflate(R.layout.layout_clearance_header, null, false);
        tvTimeH = layHeader.findViewById(R.id.tv_time_h);
        tvTimeM = layHeader.findViewById(R.id.tv_time_m);
        tvTimeS = layHeader.findViewById(R.id.tv_time_s);
        mAdapter.addHeaderView(layHeader);
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setLayoutManager(new CustomLinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                /**刷新*/
                pageNum = 1;
                // Refresh undoes both ways getListData can end paging: the no-more-data state and
                // a disabled load more.
                refreshLayout.resetNoMoreData();
                refreshLayout.setEnableLoadMore(true);
                getListData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                /**加载更多*/
                pageNum = pageNum + 1;
                getListData();
            }
        });
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", mDatas.get(position).getId()));
                        break;
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clearance;
    }

    @Override
    public void initData() {
        getListData();
    }

    private void getListData() {
        // Asks for page pageNum of pageSize items for the shop and TopCid, with OrderFiled, which
        // stays 1 throughout this code.
        NetWorkRequest.getClearanceList(this, pageNum, pageSize, mTheShopId,TopCid,OrderFiled,
                new JsonCallback<BaseResult<ClearanceBean>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<ClearanceBean>> response) {
                        // Returns early once unbind has cleared refreshLayout, so a response that
                        // arrives after the views are gone touches nothing.
                        if (refreshLayout == null) return;
                        refreshLayout.closeHeaderOrFooter();
                        // A first page replaces the list: after a refresh the old rows are dropped
                        // before the new ones are appended.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        if (response.body().getData() != null && response.body().getData().getClearanceProductList() != null) {

                            // Timer info is optional; without it mToEndSecond keeps its previous
                            // value.
                            if (response.body().getData().getClearanceTimerInfo() != null){
                                mToEndSecond = response.body().getData().getClearanceTimerInfo().getToEndSecond();
                            }

                            mDatas.addAll(response.body().getData().getClearanceProductList());
                            mAdapter.notifyDataSetChanged();
                            // A page shorter than 20 marks the end: 20 items leave load more open,
                            // while 12 items show no more data. An exact last page of 20 needs one
                            // more request, which comes back short or without a list.
                            if (response.body().getData().getClearanceProductList().size() < 20) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // With no product list in the response, rows already on screen make
                            // the footer report no more data, and an empty list turns load more
                            // off until the next refresh.
                            if (mDatas.size() != 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }
                    }


                    @Override
                    public void onError(Response<BaseResult<ClearanceBean>> response) {
                        super.onError(response);
                        // A failed later page is requested again on the next load more.
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                        // As in onSuccess, the views may already be unbound.
                        if (refreshLayout == null) return;
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClearanceMsgBean bean) {
        // Only type 0 events tick the timer; the type 1 event that onViewClicked posts is ignored
        // here.
        if (bean != null && bean.getType()==0) {
                // Counts down by one per event and stops at 0: from 1 the header shows 0, and once
                // the value is 0 later events change nothing.
                if (mToEndSecond>0){
                    if (mToEndSecond-1<=0){
                        mToEndSecond = 0;
                    }else {
                        mToEndSecond = mToEndSecond-1;
                    }
                    // The same formatted string is cut into parts 0, 1 and 2 for the three header
                    // fields.
                    tvTimeH.setText(CommonUtil.cutTimeHMS(XDateUtils.format(mToEndSecond), 0));
                    tvTimeM.setText(CommonUtil.cutTimeHMS(XDateUtils.format(mToEndSecond), 1));
                    tvTimeS.setText(CommonUtil.cutTimeHMS(XDateUtils.format(mToEndSecond), 2));
                }
        }
    }


    @OnClick({R.id.iv_top})
    public void onViewClicked(View view) {
        // Drops a press that ClickUtils.isFastDoubleClickLong reports as coming too soon after the
        // last one.
        if (ClickUtils.isFastDoubleClickLong()) {
            return;
        }
        switch (view.getId()){
            case R.id.iv_top:
                mRecyclerView.scrollToPosition(0);
                refreshLayout.closeHeaderOrFooter();
                // Posted after scrolling to the top; this fragment's own handler ignores it
                // because it acts only on type 0.
                EventBus.getDefault().post(new ClearanceMsgBean(1));
                break;
        }
    }

}
