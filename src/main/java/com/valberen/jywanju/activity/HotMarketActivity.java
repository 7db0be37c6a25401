/*
 * Shows the brand list for one market, which the launching Intent selects, with sort tabs,
 * pull-to-refresh and paged loading. initView reads the market and mall ids, sets up the list,
 * banner and listeners, and ends with autoRefresh; that triggers onRefresh, which resets pageNum
 * to 1 and calls getGoodsList. initData separately fetches the market records and fills in the
 * name, introduction and address. The sort fields, the page counter and isLoading are shared by
 * the click handler, the refresh listener and the network callbacks. isLoading blocks load-more
 * and tab changes while a request runs and for one second after it succeeds.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.ShopSearchAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.HomeCutLocationBean;
import com.valberen.jywanju.beans.ShopCommendBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class HotMarketActivity extends BaseFullScreenActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_up_to_date)
    TextView tvUpToDate;

    @BindView(R.id.lay_all_screen)
    LinearLayout layAllScreen;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.lay_screen)
    LinearLayout layScreen;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.lay_sales_volume)
    LinearLayout laySalesVolume;
    @BindView(R.id.tv_prescription)
    TextView tvPrescription;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    //搜索结果
    private List<ShopCommendBean> mDatas = new ArrayList<>();
    /**
     * Wraps mDatas itself, so every change to mDatas must be followed by notifyDataSetChanged for
     * the list to redraw.
     */
    private ShopSearchAdapter mAdapter;
    //当前页
    private int pageNum = 1;
    /**
     * Sent as PageSize; the end-of-list check in getGoodsList compares against the literal 20,
     * which matches this value.
     */
    private int pageSize = 20;
    //热门市场--->cutlocationId
    private int mTheShopId = 0;
    /**
     * Read from the "mallID" extra and sent as MallId; it stays 0 if the extra is absent.
     */
    private int mMallID = 0;
    /**
     * Sent as IsFactory on every request; nothing in this class changes it from 0.
     */
    private int IsFactory = 0;
    //经营范围
    private int BizScope = 0;
    //原创人气（0:否 1:是）
    private int IsOriginalImg = 0;
    //有实力/信誉（0:否 1:是）
    private int IsPowerBrand = 0;
    //支持7天无理由退货/换货（0:否 1:是）
    private int IsRefund = 0;
    //排序标识(1 累计销量 2 新品  5 降价排序  6 排名)
    //排序类型(0 降序 1 升序)
    private int OrderFiled = 2, OrderType = 0;
    //款式
    private int styleId = 0;
    //可售数量
    private int ProductCount = 3;
    //退货率
    private int ReturnRateLimit = 0;
    //缺货率
    private int LackRateLimit = 0;
    //搜索词
    private String mSearchKey = "";

    /**
     * After a tab click exactly one of these four flags is true, and setScreenView reads them to
     * colour the tabs; the initial true here matches the starting OrderFiled of 2.
     */
    private boolean isUpToDate = true;
    private boolean isSalesVolume = false;
    private boolean isPrescription = false;
    private boolean isRanking = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_market;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the status bar with light text over the full-screen layout.
        ImmersionBar
                .with(this)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        // Missing extras fall back to 0; with TheShopId 0 the banner takes the default branch and
        // the list request sends TheShopId 0.
        mTheShopId = getIntent().getIntExtra("TheShopId", 0);
        mMallID = getIntent().getIntExtra("mallID", 0);

        // Runs before any tab is tapped, so the newest tab is highlighted from the initial flags.
        setScreenView();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ShopSearchAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);

        //按市场显示对应的横幅图
        switch (mTheShopId) {
            // Only ids 1, 99998, 5 and 6 have their own banner; any other id, such as 0 or 3,
            // reuses the image for id 1.
            case 1:
                ivBanner.setImageResource(R.mipmap.icon_hot_market_sjq);
                break;
            case 99998:
                ivBanner.setImageResource(R.mipmap.icon_hot_market_hznz);
                break;
            case 5:
                ivBanner.setImageResource(R.mipmap.icon_hot_market_sh);
                break;
            case 6:
                ivBanner.setImageResource(R.mipmap.icon_hot_market_zl);
                break;
            default:
                ivBanner.setImageResource(R.mipmap.icon_hot_market_sjq);
                break;
        }

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //判断是否已经到达初始位置
                if (!recyclerView.canScrollVertically(-1)) {
                    ivTop.setVisibility(View.GONE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts again from page 1, and resetNoMoreData re-enables
                // loading more after an earlier last-page mark.
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                getGoodsList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Skipped while a request is in flight or during the one-second cooldown after a
                // success, so one scroll to the bottom cannot request the same next page twice.
                if (!isLoading) {
                    pageNum += 1;
                    getGoodsList();
                } else {
                    refreshLayout.finishLoadMore(0);
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        // position indexes mDatas directly because the adapter shares that list,
                        // and the item's brand id is passed on as the "id" extra.
                        startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("id", mDatas.get(position).getProductBrandInfo().getBid()));
                        break;
                }
            }
        });

        // The first page therefore loads through the same onRefresh path as a manual
        // pull-to-refresh.
        refreshLayout.autoRefresh();//第一次进入触发自动刷新
    }

    @Override
    public void initData() {
        // This market-info request is independent of the paged brand list and can finish before or
        // after it.
        getGoodsSource();

        // These are static fields, so the values written here replace whatever an earlier screen
        // left in them.
        Constant.TRANSITION_VARIABLE_VALUE = "热门市场";
        Constant.TRANSITION_SOURCE_ID = "";
        Constant.TRANSITION_SOURCE_TYPE = 64;
    }

    private void getGoodsSource() {
        // Requests the market records, then copies the name, introduction and address from the
        // record whose id equals mTheShopId; if none match, the texts stay as they are, and if
        // several match, the last one wins.
        NetWorkRequest.getHomeGoodsSource(this, 1, new JsonCallback<BaseResult<List<HomeCutLocationBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<HomeCutLocationBean>>> response) {
                // Ignores the response if the context is gone.
                if (mContext == null) {
                    return;
                }

                if (response.body().getData() != null) {
                    for (HomeCutLocationBean homeCutLocationBean : response.body().getData()) {
                        if (homeCutLocationBean.getId() == mTheShopId) {
                            tvName.setText(CommonUtil.stringEmpty(homeCutLocationBean.getAbbrName2()));
                            tvIntroduce.setText(CommonUtil.stringEmpty(homeCutLocationBean.getFeatureDescription()));
                            tvAddress.setText(CommonUtil.stringEmpty(homeCutLocationBean.getAbbrAddress()));
                        }
                    }
                }
            }
        });
    }

    /**
     * Set to true when a request starts; cleared one second after a success, or at once on an
     * error.
     */
    public boolean isLoading = false;

    private void getGoodsList() {

        // Set before the request is built, so tab taps and load-more events during the call are
        // ignored.
        isLoading = true;

        HttpParams params = new HttpParams();
        //热门市场--->id
        params.put("TheShopId", mTheShopId);
        //当前页
        params.put("PageIndex", pageNum);
        //每页大小
        params.put("PageSize", pageSize);
        //搜索词
        params.put("SelectKeyword", mSearchKey);
        //经营范围
        params.put("BizScope", BizScope);

        //排序标识(1 累计销量 2 新品  5 降价排序  6 排名)
        //排序类型(0 降序 1 升序)
        params.put("OrderFiled", OrderFiled);
        params.put("OrderType", OrderType);
        //款式
        params.put("styleId", styleId);
        //可售数量
        params.put("ProductCount", ProductCount);
        //退货率
        params.put("ReturnRateLimit", ReturnRateLimit);
        //缺货率
        params.put("LackRateLimit", LackRateLimit);
        //支持7天无理由退货/换货（0:否 1:是）
        params.put("IsRefund", IsRefund);
        //有实力/信誉（0:否 1:是）
        params.put("IsPowerBrand", IsPowerBrand);
        //原创人气（0:否 1:是）
        params.put("IsOriginalImg", IsOriginalImg);
        params.put("IsFactory", IsFactory);

        params.put("MallId", mMallID);


        // Tagging the request with the activity lets it be cancelled by that tag.
        OkGo.<BaseResult<List<ShopCommendBean>>>post(Api.getUrlFilter("/server/Brand/BrandList"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<ShopCommendBean>>>(mContext, false, false) {

                    @Override
                    public void onSuccess(Response<BaseResult<List<ShopCommendBean>>> response) {

                        // Ends whichever animation started this call, header for a refresh and
                        // footer for load-more.
                        refreshLayout.closeHeaderOrFooter();

                        // Page 1 replaces the list instead of appending to it, so a refresh or a
                        // tab change never mixes old and new sort results.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mAdapter.notifyDataSetChanged();
                        }

                        if (response.body().getItems() != null) {
                            mDatas.addAll(response.body().getItems());
                            mAdapter.notifyDataSetChanged();

                            //size为每页加载商品的最大个数
                            if (response.body().getItems().size() < 20) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }

                        // The Handler uses the main thread's looper here, and the delay keeps
                        // isLoading true for one second after the data appears, so a load-more
                        // fired by the list growing is ignored.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isLoading = false;
                            }
                        }, 1000);
                    }

                    @Override
                    public void onError(Response<BaseResult<List<ShopCommendBean>>> response) {
                        super.onError(response);
                        // Returns early if the refresh view is already gone when the error
                        // arrives.
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.closeHeaderOrFooter();
                        if (pageNum > 1) {
                            pageNum -= 1;
                        }
                        isLoading = false;
                    }
                });
    }

    /**
     * Resets all four tabs to grey text and the plain ranking icon, then highlights whichever
     * flags are set; because it resets before it sets, calling it repeatedly gives the same
     * result.
     */
    public void setScreenView() {

        tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text6_color));
        tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text6_color));

        tvPrescription.setTextColor(ContextCompat.getColor(mContext, R.color.all_text6_color));
        tvRanking.setTextColor(ContextCompat.getColor(mContext, R.color.all_text6_color));
        tvRanking.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_shop_ranking), null, null, null);

        if (isUpToDate) {
            tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        }
        if (isSalesVolume) {
            tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        }

        if (isPrescription) {
            tvPrescription.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        }

        if (isRanking) {
            tvRanking.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
            tvRanking.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_shop_ranking_a), null, null, null);
        }
    }

    /**
     * Each sort tab writes ProductCount, OrderFiled, OrderType and the four flags together, then
     * reloads page 1; for example, ranking sends ProductCount 6, OrderFiled 6 and OrderType 0,
     * while the price-drop tab sends 3, 5 and 1, which the field comments call ascending.
     */
    @OnClick({R.id.lay_up_to_date, R.id.lay_sales_volume, R.id.iv_back, R.id.iv_top, R.id.lay_search, R.id.lay_prescription, R.id.lay_ranking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.lay_up_to_date://最新
                // Ignored while loading, so the sort parameters never change under a request that
                // is still running.
                if (!isLoading) {
                    ProductCount = 3;
                    OrderFiled = 2;
                    OrderType = 0;
                    isUpToDate = true;
                    isSalesVolume = false;
                    isPrescription = false;
                    isRanking = false;
                    setScreenView();
                    // Jumps to the top before the refresh so the new first page is seen from its
                    // start.
                    mRecyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh();
                }
                break;
            case R.id.lay_sales_volume://销量
                if (!isLoading) {
                    ProductCount = 3;
                    OrderFiled = 1;
                    OrderType = 0;
                    isUpToDate = false;
                    isSalesVolume = true;
                    isPrescription = false;
                    isRanking = false;
                    setScreenView();
                    mRecyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh();
                }
                break;
            case R.id.iv_top:
                // Only scrolls; the scroll listener then hides this button because the list is at
                // the top.
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.lay_search:
                // Opens the search screen with SearchType 1; mSearchKey is not changed here, so
                // this list keeps its current query.
                startActivity(new Intent(mContext, SearchActivity.class).putExtra("SearchType", 1));
                break;
            case R.id.lay_prescription:
                if (!isLoading) {
                    ProductCount = 3;
                    OrderFiled = 5;
                    OrderType = 1;
                    isUpToDate = false;
                    isSalesVolume = false;
                    isPrescription = true;
                    isRanking = false;
                    setScreenView();
                    mRecyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh();
                }
                break;
            case R.id.lay_ranking://排名
                if (!isLoading) {
                    ProductCount = 6;
                    OrderFiled = 6;
                    OrderType = 0;
                    isUpToDate = false;
                    isSalesVolume = false;
                    isPrescription = false;
                    isRanking = true;
                    setScreenView();
                    mRecyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh();
                }
                break;
        }
    }
}
