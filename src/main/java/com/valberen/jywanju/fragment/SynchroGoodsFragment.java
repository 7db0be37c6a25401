/*
 * Shows a paged, pull-to-refresh list of products from the configured third-party shop platform,
 * with per-item selection and bulk actions. initView sets up mIndex, the adapter and the refresh
 * listeners, then calls getGoodsData. The getGoodsData callback fills mDatas page by page and
 * keeps the select-all indicator in step. Search filters and full reloads arrive as
 * SynchroGoodsMsgEvent posts on EventBus and become autoRefresh calls, which run the same load
 * path with pageNum reset to 1. The action buttons send the comma-joined ids from getNum_ids to
 * the server and reload the first page on success.
 */
package com.valberen.jywanju.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.SynchroGoodsAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.SynchroGoodsBean;
import com.valberen.jywanju.beans.SynchroGoodsMsg;
import com.valberen.jywanju.beans.SynchroGoodsMsgEvent;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.utils.XToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SynchroGoodsFragment extends BaseFragment {
    /**
     * Search filters, null until a type 1 SynchroGoodsMsgEvent sets them; every getGoodsData call
     * sends their current values, so they hold across pages and later reloads.
     */
    private String productCode;
    private String goodsTitle;
    private String BeginDate;
    private String EndDate;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sync_goods_all_select_iv)
    ImageView syncGoodsAllSelectIv;
    @BindView(R.id.sync_goods_all_select_tv)
    TextView syncGoodsAllSelectTv;
    @BindView(R.id.sync_goods_lower_tv)
    TextView syncGoodsLowerTv;
    @BindView(R.id.sync_goods_refreshed_tv)
    TextView syncGoodsRefreshedTv;
    @BindView(R.id.tv_sync_goods_change)
    TextView tvSyncGoodsChange;

    /**
     * pageNum is 1-based: onRefresh and the action callbacks reset it to 1, onLoadMore increments
     * it, and onError undoes a failed increment. pageSize is both the request size and the
     * threshold for detecting the last page.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Mutated in place rather than replaced; getNum_ids and refreshData read the same items
     * through mAdapter.getData().
     */
    private List<SynchroGoodsBean> mDatas = new ArrayList<>();
    private SynchroGoodsAdapter mAdapter;
    /**
     * Tab code after the remap in initView; it is sent with each list request and chooses which
     * action buttons are visible.
     */
    private int mIndex = 0;
    public int allSelectStatus = 2;//全选状态：2 为已全选，1 为未全选
    /**
     * Shop filter taken from the search event; 0 until one arrives.
     */
    private int TheShopId = 0;
    private boolean isFirst = true;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_synchro_goods;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SynchroGoodsMsgEvent msgEvent) {
        if (msgEvent != null) {
            int type = msgEvent.getType();
            switch (type) {
                case 0:
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh();
                    break;
                case 1:
                    productCode = msgEvent.getSearchKey_Code();
                    goodsTitle = msgEvent.getSearchKey_Title();
                    TheShopId = msgEvent.getTheShopId();
                    BeginDate = msgEvent.getBeginDate();
                    EndDate = msgEvent.getEndDate();
                    mRecyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh();
                    break;

            }


        }
    }


    /**
     * 获取商品列表
     */

    public void getGoodsData() {
        // The Taobao endpoint is the default; a stored platform value matching neither case keeps
        // it, and an unset preference reads as "toporder".
        String url = Api.getUrlFilter("/server/TaobaoProduct/TapbaoProductList");
        String tripartitePlatform = SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder");
        switch (tripartitePlatform) {
            case "toporder":
                url = Api.getUrlFilter("/server/TaobaoProduct/TapbaoProductList");
                break;
            case "pinduoduo":

                url = Api.getUrlFilter("/server/PddProduct/PddProductList");
                break;
        }
        // The request carries mIndex, the page and all filters; its callback runs later, possibly
        // after the view has been unbound.
        NetWorkRequest.getGoodsListTaoBao(this, url, mIndex, pageNum, pageSize, BeginDate, EndDate, productCode, goodsTitle, TheShopId, new JsonCallback<BaseResult<List<SynchroGoodsBean>>>(mContext, false, false) {


            @Override
            public void onSuccess(Response<BaseResult<List<SynchroGoodsBean>>> response) {
                //防止 退出 请求回来 报空指针
                if (mContext == null) {
                    return;
                }
                // refreshLayout is set to null by the view binding's unbind, so this check catches
                // responses that arrive after the view is torn down.
                if (refreshLayout == null) {
                    return;
                }
                // isFirst is set to false after the empty check further down, so the
                // SynchroGoodsMsg(0) post happens only for the first load.
                refreshLayout.closeHeaderOrFooter();
                // A first-page response replaces the list: old rows are cleared even when the new
                // page is empty, and load-more is turned back on in case an earlier empty result
                // switched it off.
                if (pageNum == 1) {
                    refreshLayout.resetNoMoreData();
                    refreshLayout.setEnableLoadMore(true);
                    mDatas.clear();

                    mAdapter.notifyDataSetChanged();
                }

                if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                    mDatas.addAll(response.body().getItems());
                    mAdapter.notifyDataSetChanged();

                    //如果没有下一页
                    if (response.body().getItems().size() < pageSize && mDatas.size() != 0) {

                        refreshLayout.finishLoadMoreWithNoMoreData();


                    }
                    // The select-all indicator is recomputed only when rows arrived; an empty
                    // response leaves allSelectStatus as it was.
                    refreshDataSelectView();
                } else {

                    // An empty page after earlier pages shows the no-more-data footer; an empty
                    // first page disables load-more entirely.
                    if (mDatas.size() != 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }

                }


                // The post happens only on the tab whose mIndex is 0, and only when its response
                // leaves the list empty.
                if (mIndex == 0) {
                    if (mDatas.size() <= 0) {
                        if (isFirst) {
                            EventBus.getDefault().post(new SynchroGoodsMsg(0));
                        }
                    }
                }
                isFirst = false;


            }

            @Override
            public void onError(Response<BaseResult<List<SynchroGoodsBean>>> response) {
                super.onError(response);
                //防止 退出 请求回来 报空指针
                if (mContext == null) {
                    return;
                }
                if (refreshLayout == null) {
                    return;
                }
                // Stops the header or footer animation so a failed request does not leave the
                // spinner running. pageNum is rolled back after a failed load-more.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.closeHeaderOrFooter();
            }
        });


    }


    @Override
    public void initData() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新右上角状态
     */
    public void refreshDataSelectView() {
        // Derives allSelectStatus and the icon from the adapter's items instead of toggling, so it
        // fits after a load or a single item's selection change; the load callback and the
        // adapter's select-all listener both call it.
        if (mAdapter.isAllSelected()) {
            Drawable drawableLeft = getResources().getDrawable(R.mipmap.icon_synchro_select_a);
            syncGoodsAllSelectTv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            allSelectStatus = 2;

        } else {

            Drawable drawableLeft = getResources().getDrawable(R.mipmap.icon_synchro_select);
            syncGoodsAllSelectTv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            allSelectStatus = 1;
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * 切换全选状态并刷新右上角状态
     */
    public void refreshData() {
        // Toggles rather than reading the items: status 1 selects every item and sets 2, and any
        // other value deselects every item and sets 1. The field starts at 2, so a tap before any
        // rows have loaded takes the deselect branch.
        if (allSelectStatus == 1) {


            Drawable drawableLeft = getResources().getDrawable(R.mipmap.icon_synchro_select_a);
            syncGoodsAllSelectTv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).isSelect = true;
            }
            allSelectStatus = 2;

        } else {

            Drawable drawableLeft = getResources().getDrawable(R.mipmap.icon_synchro_select);
            syncGoodsAllSelectTv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).isSelect = false;

            }
            allSelectStatus = 1;
        }
        mAdapter.notifyDataSetChanged();

    }

    @OnClick({R.id.sync_goods_all_select_iv, R.id.sync_goods_all_select_tv, R.id.sync_goods_lower_tv, R.id.sync_goods_refreshed_tv, R.id.tv_sync_goods_change})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.sync_goods_all_select_tv:
                refreshData();
                break;
            case R.id.sync_goods_lower_tv:
                //下架

                String urlInstock = Api.getUrlFilter("/server/TaobaoProduct/ProductInstock");
                String tripartitePlatform = SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder");
                switch (tripartitePlatform) {
                    case "toporder":
                        urlInstock = Api.getUrlFilter("/server/TaobaoProduct/ProductInstock");
                        break;
                    case "pinduoduo":

                        urlInstock = Api.getUrlFilter("/server/PddProduct/ProductInstock");
                        break;
                }
                // Sends the ids of the selected items; on success the list is reloaded from page 1
                // only when the response carries data.
                NetWorkRequest.goodsListTaoBaoInstock(this, urlInstock, getNum_ids(),
                        new JsonCallback<BaseResult<Object>>(mContext) {
                            @Override
                            public void onSuccess(Response<BaseResult<Object>> response) {

                                if (response.body().getData() != null) {

                                    XToast.toast(mContext, "下架成功");
                                    pageNum = 1;
                                    getGoodsData();

                                }

                            }

                        });


                break;
            case R.id.sync_goods_refreshed_tv:


                String urlProductDealed = Api.getUrlFilter("/server/TaobaoProduct/ProductDealed");
                String thirdPartyPlatform = SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder");
                switch (thirdPartyPlatform) {
                    case "toporder":
                        urlProductDealed = Api.getUrlFilter("/server/TaobaoProduct/ProductDealed");
                        break;
                    case "pinduoduo":

                        urlProductDealed = Api.getUrlFilter("/server/PddProduct/ProductDealed");
                        break;
                }
                // An empty id string means nothing is selected, so no request is sent and the
                // return leaves onViewClicked at once.
                if (TextUtils.isEmpty(getNum_ids())) {

                    XToast.toast(mContext, "请选择商品");
                    return;
                }


                // Reloads page 1 on any success callback, whatever the body holds.
                NetWorkRequest.goodsListTaoBaoDealed(this, urlProductDealed, getNum_ids(),
                        new JsonCallback<BaseResult<Object>>(mContext) {
                            @Override
                            public void onSuccess(Response<BaseResult<Object>> response) {

                                XToast.toast(mContext, "处理成功");
                                pageNum = 1;
                                getGoodsData();

                            }

                        });


                break;

            case R.id.tv_sync_goods_change:
                if (TextUtils.isEmpty(getNum_ids())) {

                    XToast.toast(mContext, "请选择商品");
                    return;
                }
                // Unlike the other two actions, this request is sent without a platform-specific
                // url.
                NetWorkRequest.goodsSyncChange(this, getNum_ids(), new JsonCallback<BaseResult<Object>>(mContext) {

                    @Override
                    public void onSuccess(Response<BaseResult<Object>> response) {


                        XToast.toast(mContext, "处理成功");
                        pageNum = 1;
                        getGoodsData();

                    }

                });


                break;

        }
    }

    /**
     * Joins the getNum_iid values of selected items with commas in list order, choosing the
     * separator by whether anything has been appended yet. For selected items 11 and 33 around an
     * unselected one it returns "11,33"; with none selected it returns an empty string, which the
     * action handlers treat as nothing selected.
     */
    public String getNum_ids() {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).isSelect) {
                if (sb.toString().isEmpty()) {
                    sb.append(mAdapter.getData().get(i).getNum_iid());

                } else {

                    String s = "," + mAdapter.getData().get(i).getNum_iid();
                    sb.append(s);


                }

            }

        }

        return sb.toString();

    }


    @Override
    protected void initView() {
        // Registered before the adapter and views are set up; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // getInt returns 0 when the key is absent, so a missing index behaves like tab 0.
        mIndex = getArguments().getInt("index");
        XLog.d(XLog.LOG_TAG, "mIndex = " + mIndex);
        // Remaps the argument to the code sent to the server: 1 becomes 3, 2 becomes 4 and 3
        // becomes 2, while 0 and any other value pass through unchanged.
        if (mIndex == 1) {
            mIndex = 3;

        } else if (mIndex == 2) {
            mIndex = 4;

        } else if (mIndex == 3) {
            mIndex = 2;

        }

        // The adapter must exist before getGoodsData below and before any event, because both the
        // response callback and onMessageEvent use mAdapter without a null check.
        mAdapter = new SynchroGoodsAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
        // onRefresh resets paging and the no-more-data state; onLoadMore increments pageNum before
        // the request, and onError decrements it again if that request fails.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                getGoodsData();
            }

            //上拉加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getGoodsData();
            }
        });
        //条目子控件点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });
        // 初始化
        getGoodsData();
        // 判断当前表明
        if (mIndex == 0) {
            syncGoodsLowerTv.setVisibility(View.VISIBLE);
            syncGoodsRefreshedTv.setVisibility(View.VISIBLE);
            tvSyncGoodsChange.setVisibility(View.GONE);
        } else if (mIndex == 3) {
            syncGoodsLowerTv.setVisibility(View.VISIBLE);
            syncGoodsRefreshedTv.setVisibility(View.VISIBLE);
            tvSyncGoodsChange.setVisibility(View.GONE);
        } else if (mIndex == 4) {
            syncGoodsLowerTv.setVisibility(View.VISIBLE);
            syncGoodsRefreshedTv.setVisibility(View.GONE);
            tvSyncGoodsChange.setVisibility(View.GONE);
        } else if (mIndex == 2) {
            syncGoodsLowerTv.setVisibility(View.VISIBLE);
            syncGoodsRefreshedTv.setVisibility(View.GONE);
            tvSyncGoodsChange.setVisibility(View.GONE);
        }

        // Lets the adapter report selection changes, so the header indicator and allSelectStatus
        // follow individual item taps.
        mAdapter.setOnSelectAllListener(new SynchroGoodsAdapter.OnSelectAllListener() {
            @Override
            public void onClick() {
                refreshDataSelectView();
            }
        });

    }


}
