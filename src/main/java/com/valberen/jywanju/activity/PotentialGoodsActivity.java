/*
 * Shows a paged list of goods from the PotentialList endpoint, in either a two-column grid or a
 * single-column list, for the shop id passed in the intent or the default shop. Both adapters read
 * the same list, mDatas, so switching layout only swaps the layout manager and adapter and never
 * refetches. The SmartRefreshLayout drives loading: a pull refresh or the automatic refresh at
 * start asks for page 1, and each load-more asks for the next page, both through getGoodsList.
 * Login events received through EventBus redraw both adapters from the data already held.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsGridAdapter;
import com.valberen.jywanju.adapter.GoodsLinearAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PotentialGoodsActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_img)
    ImageView ivRightImg;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_top)
    ImageView ivTop;

    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private GoodsGridAdapter mGridAdapter;
    private GoodsLinearAdapter mLinearAdapter;
    /**
     * Layout mode: 1 is the grid and 0 is the linear list. It starts at 1 to match the grid
     * manager and adapter that initView installs.
     */
    private int mPreviewType = 1;
    /**
     * The single list behind both adapters. Any change to it must be followed by notifying both
     * adapters, because the one not on screen would otherwise be stale when the user switches to
     * it.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();

    /**
     * Page index sent as PageIndex. It is 1-based: refresh sets it to 1 and load-more increments
     * it before the request.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Shop id sent with every request. An intent value of 0 or a missing extra falls back to
     * Constant.THE_SHOP_ID.
     */
    private int mTheShopId = 0;
    /**
     * Filter and sort values sent unchanged with every request. Nothing in this class assigns
     * them, so every page uses these starting values.
     */
    private int ClassId = 0;
    private int top = 0;
    private int OrderFiled = 1;
    private int SeasonType = 0;
    private int IsRefund = 0;
    private int IsPowerBrand = 0;
    private int IsOriginalImg = 0;
    private int IsFactory = 0;
    private int OrderType = 0;
    private int AgeGroupType = 0;
    private int styleId = 0;
    private String MinPrice = "";
    private String MaxPrice = "";
    private String IsBaoTaiHe = "";
    private String mSearchKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_potential_goods;
    }

    @Override
    protected void initView() {
        // Must stay paired with the unregister in onDestroy, since the two onMessageEvent methods
        // are only called while the activity is registered.
        EventBus.getDefault().register(this);

        tvTitle.setText("潜力好货");
        mTheShopId = getIntent().getIntExtra("TheShopId", 0);
        if (mTheShopId == 0) {
            mTheShopId = Constant.THE_SHOP_ID;
        }

        // The right-hand icon shows the mode that a tap switches to. The list starts as a grid, so
        // the icon offers the linear view.
        ivRightImg.setImageResource(R.mipmap.icon_goods_linear);
        ivRightImg.setVisibility(View.VISIBLE);
        linearLayoutManager = new LinearLayoutManager(mContext);
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        mLinearAdapter = new GoodsLinearAdapter(mDatas);
        // Each adapter gets its own inflated empty view because one View instance can only have a
        // single parent.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        mLinearAdapter.setEmptyView(emptyView);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only when the list is already at its top, so
                // the back-to-top button is hidden there and shown everywhere else. The listener
                // sits on the RecyclerView itself, so it works for both layouts.
                if (!recyclerView.canScrollVertically(-1)) {
                    ivTop.setVisibility(View.GONE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });

        mGridAdapter = new GoodsGridAdapter(mDatas);
        View gridEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        mGridAdapter.setEmptyView(gridEmptyView);

        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mGridAdapter);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1. resetNoMoreData re-enables load-more after an
                // earlier short page marked the end of the list.
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                getGoodsList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so getGoodsList always sends the page
                // it should append.
                pageNum++;
                getGoodsList();
            }
        });

        //线性适配器点击监听事件
        mLinearAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.lay_all) {
                    // The position is used to index mDatas directly. This is valid because the
                    // adapter shows exactly that list.
                    startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", mDatas.get(position).getPro_ID()));
                }
            }
        });
        //网格适配器点击监听事件
        mGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.lay_all) {
                    startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", mDatas.get(position).getPro_ID()));
                }
            }
        });
        // Starts the first load: autoRefresh fires onRefresh, which sets page 1 and calls
        // getGoodsList.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {

    }

    /**
     * 获取商品列表
     */
    private void getGoodsList() {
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
        // The request is tagged with the activity, and its callback is built with two false flags
        // that are passed on to JsonCallback.
        OkGo.<BaseResult<List<GoodsBean>>>post(Api.getUrlFilter("/server/Search/PotentialList"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<GoodsBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<GoodsBean>>> response) {
                        // refreshLayout is nulled by the view binding's unbind, so a response that
                        // arrives after the views are released is dropped here.
                        if (refreshLayout == null) {
                            return;
                        }
                        // Stops whichever of the refresh header or the load-more footer started
                        // this request.
                        refreshLayout.closeHeaderOrFooter();
                        // Page 1 replaces the list instead of appending to it, so a refresh does
                        // not duplicate earlier rows.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mLinearAdapter.notifyDataSetChanged();
                            mGridAdapter.notifyDataSetChanged();
                        }
                        if (response.body().getItems() != null) {
                            mDatas.addAll(response.body().getItems());
                            mLinearAdapter.notifyDataSetChanged();
                            mGridAdapter.notifyDataSetChanged();
                            // A page shorter than 20 marks the end of the list. For example, 13
                            // items returned disables load-more until the next refresh. A full
                            // page of 20 allows one more load, and if that returns an empty list,
                            // 0 < 20 ends it. When getItems() is null, nothing is appended and the
                            // end is not marked.
                            if (response.body().getItems().size() < 20) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<List<GoodsBean>>> response) {
                        super.onError(response);
                        if (refreshLayout == null) {
                            return;
                        }
                        // A failed request stops the spinner. A failed load-more steps pageNum
                        // back, so the next load-more asks for the same page again.
                        refreshLayout.closeHeaderOrFooter();
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }


    /**
     * A login event with a non-zero type redraws every row of both adapters from the data already
     * held, with no new request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean msgBean) {
        if (msgBean != null) {
            if (msgBean.getType() != 0) {
                mGridAdapter.notifyDataSetChanged();
                mLinearAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles the binding event the same way as the login event: a non-zero type redraws both
     * adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean msgBean) {
        if (msgBean != null) {
            if (msgBean.getType() != 0) {
                mGridAdapter.notifyDataSetChanged();
                mLinearAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_right_img, R.id.iv_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right_img:
                // Flips between grid (1) and linear (0) before the branch below applies the new
                // mode.
                if (mPreviewType == 0) {
                    mPreviewType = 1;
                } else {
                    mPreviewType = 0;
                }
                if (mPreviewType == 0) {
                    // The first visible position is read from the manager being left, before the
                    // swap, and is scrolled to afterwards. For example, if grid item 6 is at the
                    // top, the linear list opens at item 6.
                    int position = gridLayoutManager.findFirstVisibleItemPosition();
                    ivRightImg.setImageResource(R.mipmap.icon_goods_grid);
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    mRecyclerView.setAdapter(mLinearAdapter);
                    mRecyclerView.scrollToPosition(position);
                } else {
                    int position = linearLayoutManager.findFirstVisibleItemPosition();
                    ivRightImg.setImageResource(R.mipmap.icon_goods_linear);
                    mRecyclerView.setLayoutManager(gridLayoutManager);
                    mRecyclerView.setAdapter(mGridAdapter);
                    mRecyclerView.scrollToPosition(position);
                }
                break;
            case R.id.iv_top:
                // Jumps straight to the first item, and the scroll listener then hides this
                // button.
                mRecyclerView.scrollToPosition(0);
                break;
        }
    }

}
