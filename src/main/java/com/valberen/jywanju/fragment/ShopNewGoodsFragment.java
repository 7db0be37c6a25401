/*
 * Shows one shop's goods in a two-column grid, loaded page by page from the product search
 * endpoint with a fixed set of filter parameters. initView sets up the adapter and three triggers:
 * pull-to-refresh, the load-more footer, and a near-end callback from the adapter. Each trigger
 * adjusts pageNum and calls initData, which posts one request. The response either replaces the
 * list (page 1) or is appended to it, then decides whether paging has ended and whether the
 * back-to-top button shows. isLoading is the shared guard that stops load-more and the near-end
 * callback from stacking requests, and the EventBus registration made in initView is released in
 * onDestroy.
 */
package com.valberen.jywanju.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.valberen.jywanju.beans.ShopDetailsMsgBean;
import com.valberen.jywanju.beans.ShopGoodsMsgEvent;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.views.CustomGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 档口详情新品
 */

public class ShopNewGoodsFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_top)
    ImageView ivTop;

    /**
     * Backing list shared with mAdapter; cleared on a page-1 response and appended to otherwise,
     * and each change is followed by notifyDataSetChanged so the grid matches it.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();//商品
    private GoodsGridAdapter mAdapter;

    /**
     * 1-based page index sent as PageIndex; reset to 1 on refresh and advanced by one just before
     * each load-more request.
     */
    private int pageNum = 1;//页码
    /**
     * Sent as PageSize; onSuccess and the near-end callback compare against a literal 20, so those
     * thresholds have to be kept in step with this value by hand.
     */
    private int pageSize = 20;//展示数量

    /**
     * The fields from here down to shopId are read only by getGoodsList, which sends each one as a
     * request parameter; in this class only shopId is assigned after construction, from the
     * launching intent.
     */
    private int mTheShopId = 0;//档口ID
    private int ClassId = 0;//商品类目ID
    private int top = 0;//返回数量
    private int OrderFiled = 4;//默认新品
    private int SeasonType = 0;//季节 0全部 1春夏 2秋冬
    private int IsRefund = 0;//退换货 0全部 1包退
    private int IsPowerBrand = 0;
    private int IsOriginalImg = 0;//是否原创 0全部 1原创
    private int IsFactory = 0;//是否为工厂货源-1：默认  0：否 1：是
    private int OrderType = 0;//排序类型 0倒序 1 正序
    private int AgeGroupType = 0;
    private int styleId = 0;
    private String MinPrice = "";//最小价格
    private String MaxPrice = "";//最大价格
    private String IsBaoTaiHe = "";//是否包台和 0全部 1包台和
    private String mSearchKey = "";//关键字
    private int shopId = 0;//分类id ，品牌id

    /**
     * True from the moment a request is built until onSuccess or onError clears it; while true,
     * load-more and the near-end callback leave pageNum alone and send nothing.
     */
    public boolean isLoading = false;//请求接口开关

    /**
     * Incremented for every request; a response whose captured value no longer matches belongs to
     * an earlier request and is ignored.
     */
    private int mRequestSeq = 0;

    private boolean mPriceScreenTop = true;//价格排序  true：升序；fasle：降序
    private int mTitleScreenType = 0;//筛选 0：常规筛选，1：价格筛选

    private int CouponId = 0;//优惠券id

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_new_goods;
    }

    @Override
    protected void initView() {
        //注册EventBus
        EventBus.getDefault().register(this);
        // Sent as BrandId on every request; stays 0 when the launching intent carries no "id"
        // extra.
        shopId = mActivity.getIntent().getIntExtra("id",0);
        mAdapter = new GoodsGridAdapter(mDatas);
        mAdapter.setType(6);
        // Shown by the adapter whenever mDatas is empty, for example after a page-1 response with
        // no items.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(view);
        mRecyclerView.setLayoutManager(new CustomGridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDown(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and clears the no-more-data state left by a short
                // page, so the footer can load again after the reload.
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                initData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is advanced only when a request will actually be sent, which keeps it
                // equal to the page being fetched.
                if (!isLoading) {
                    pageNum += 1;
                    initData();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        // Sets the shared static source fields that go with this navigation;
                        // position indexes mDatas directly, which works because the adapter was
                        // built on that same list.
                        Constant.TRANSITION_VARIABLE_VALUE = "档口商品列表-新品";
                        Constant.TRANSITION_SOURCE_ID = "";
                        Constant.TRANSITION_SOURCE_TYPE = 64;
                        startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                                .putExtra("id", mDatas.get(position).getPro_ID()));
                        break;
                }
            }
        });
        mAdapter.setOnCallBackListener(new GoodsGridAdapter.OnCallBack() {
            @Override
            public void onCallBack(int position) {
                // Prefetch: once at least one full page is loaded and the bound position is within
                // the last 10 items, the next page is requested. With 40 items, positions 30 to 39
                // trigger it; with 15 items nothing triggers, and paging is left to the footer.
                if (mDatas.size() >= 20 && (position) >= mDatas.size() - 10) {
                    if (!isLoading) {
                        pageNum += 1;
                        initData();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        getGoodsList();
    }

    private void getGoodsList() {
        isLoading = true;
        final int requestSeq = ++mRequestSeq;
        HttpParams params = new HttpParams();
        params.put("TheShopId", mTheShopId);
        params.put("PageIndex", pageNum);
        params.put("PageSize", pageSize);
        params.put("ClassId", ClassId);
        params.put("OrderFiled", OrderFiled);
        params.put("OrderType", OrderType);

        params.put("styleId", styleId);
        params.put("top", top);
        params.put("IsBaoTaiHe", IsBaoTaiHe);
        params.put("SelectKeyword", mSearchKey);
        params.put("SeasonType", SeasonType);
        params.put("MinPrice", MinPrice);
        params.put("MaxPrice", MaxPrice);
        params.put("IsRefund", IsRefund);
        params.put("IsPowerBrand", IsPowerBrand);
        params.put("IsOriginalImg", IsOriginalImg);
        params.put("IsFactory", IsFactory);
        params.put("AgeGroupType", AgeGroupType);
        params.put("BrandId", shopId);

        params.put("BrandCouponId", CouponId);//优惠券id

        params.put("IsOnlyNewAutoUp",1);//只展示新上货品

        // Tagged with this fragment so OkGo can cancel the request by that tag.
        OkGo.<BaseResult<List<GoodsBean>>>post(Api.getUrlFilter("/server/Search/ProductList"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<GoodsBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<GoodsBean>>> response) {
                        // A null refreshLayout means the views are already unbound; the response
                        // is then dropped without touching any view or the list.
                        if (refreshLayout == null) return;
                        if (requestSeq != mRequestSeq) return;
                        isLoading = false;
                        refreshLayout.closeHeaderOrFooter();
                        // The list is cleared here, on the response, not when the refresh starts,
                        // so old items stay on screen until the new page arrives.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                            mDatas.addAll(response.body().getItems());
                            mAdapter.notifyDataSetChanged();
                            // A page shorter than 20 marks the end: 13 items on page 3 switch the
                            // footer to no-more-data. A null or empty page does the same in the
                            // else branch.
                            if (response.body().getItems().size() < 20 && mDatas.size() != 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // The back-to-top button appears only when more than 10 items are loaded;
                        // with 10 or fewer it is hidden.
                        if (mDatas.size() > 10) {
                            ivTop.setVisibility(View.VISIBLE);
                        } else {
                            ivTop.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<List<GoodsBean>>> response) {
                        super.onError(response);
                        // Same guard as onSuccess; on failure the flag, the page index and the
                        // header or footer are reset, and the list stays as it was.
                        if (refreshLayout == null) return;
                        if (requestSeq != mRequestSeq) return;
                        isLoading = false;
                        if (pageNum > 1) {
                            pageNum -= 1;
                        }
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    /**
     * 档口商品事件，目前仅读取类型不做处理
     *
     * @param msgEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShopGoodsMsgEvent msgEvent) {
        if (msgEvent == null) return;
        msgEvent.getType();
    }
    /**
     * 监听登录状态
     *
     * @param eventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean eventBus) {
        // A login event with a nonzero type rebinds the items already in mDatas; no new request is
        // sent.
        if (eventBus != null && eventBus.getType() != 0){
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * 监听登录绑定状态
     *
     * @param eventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean eventBus) {
        // Same handling as the login event: a nonzero type only rebinds the current items.
        if (eventBus != null && eventBus.getType() != 0){
            mAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onDestroy() {
        // Unregistering here pairs with the register call in initView; without it EventBus would
        // keep a reference to this fragment after it is destroyed.
        super.onDestroy();
        //取消注册EventBus
        EventBus.getDefault().unregister(this);
    }
    @OnClick(R.id.iv_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top:
                // Tells other subscribers first, then scrolls this grid back to its first item.
                EventBus.getDefault().post(new ShopDetailsMsgBean(2));
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }
}
