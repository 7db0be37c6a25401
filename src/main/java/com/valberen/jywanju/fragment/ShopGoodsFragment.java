/*
 * Shows one shop's goods in a two-column grid, loaded page by page from a search endpoint and
 * re-sorted by a row of tab labels. Paging state (pageNum, pageSize, isLoading) is shared by three
 * parts: the pull-to-refresh callbacks, the adapter's near-end callback and the request callback.
 * Every page fetch goes through getGoodsList, which raises isLoading until the response or error
 * arrives. Tab clicks and EventBus messages only change the filter fields and then call
 * refreshLayout.autoRefresh, whose onRefresh listener resets pageNum to 1 before fetching.
 * initView registers with EventBus, onDestroy unregisters, and setDefault makes newest-first the
 * starting tab.
 */
package com.valberen.jywanju.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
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
 * 商品列表碎片
 */
public class ShopGoodsFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_popularity)
    TextView tvPopularity;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_up_to_date)
    TextView tvUpToDate;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    /**
     * Built over mDatas, which is mutated in place and followed by notifyDataSetChanged rather
     * than being replaced.
     */
    private GoodsGridAdapter mAdapter;
    private List<GoodsBean> mDatas = new ArrayList<>();
    /**
     * 1-based page index sent as PageIndex; reset to 1 on refresh and incremented just before each
     * load-more fetch.
     */
    private int pageNum = 1;
    /**
     * Rows requested per page; also the size below which a returned page is treated as the last,
     * and the minimum list size for the near-end prefetch.
     */
    private int pageSize = 20;
    /**
     * Never assigned after initialisation, so TheShopId is always sent as 0; the shop from the
     * intent travels in shopId as BrandId.
     */
    private int mTheShopId = 0;//店铺id
    private int ClassId = 0;//分类id
    private int top = 0;
    /**
     * OrderFiled and OrderType are the only sort fields the tabs change; setDefault replaces this
     * initial 1 with 4 before the first fetch.
     */
    private int OrderFiled = 1;//排序字段:1.人气，2.销量，3.价格，4.最新
    /**
     * The filter fields from here down to AgeGroupType, and styleId, are never changed in this
     * class and are sent with these defaults.
     */
    private int SeasonType = 0;//季节类型:0.不限，1.春夏，2秋冬
    private int IsRefund = 0;//退货:1.无忧退货，2.非无忧退货
    private int IsPowerBrand = 0;//品质:1.国度品牌，2.非国度品牌
    private int IsOriginalImg = 0;//实拍:1.淘宝实拍，2.非淘宝实拍
    private int IsFactory = 0;//厂家货源:1.厂家货源，2.非厂家货源
    private int OrderType = 0;//排序类型:0.升序，1.降序
    private int AgeGroupType = 0;//:不限
    private int styleId = 0;//风格：0不限
    private String MinPrice = "";//价格筛选最低价格
    private String MaxPrice = "";//价格筛选最高价格
    private String IsBaoTaiHe = "";//是否包邮真:1.包邮，0.不包邮
    /**
     * Replaced by ShopGoodsMsgEvent type 1 and sent as SelectKeyword on every later fetch.
     */
    private String mSearchKey = "";//搜索key
    /**
     * Read from the launching activity's "id" extra, 0 when absent.
     */
    private int shopId = 0;
    /**
     * Price direction: true sends OrderType 1 with the up icon, false sends 0 with the down icon.
     * It survives leaving the price tab, so returning to price resumes the last direction.
     */
    private boolean mPriceScreenTop = true;//控制价格排序的变量
    /**
     * Active tab; 2 gates the price toggle and 4 switches the request to the BrandOutLogList
     * endpoint.
     */
    private int mTitleScreenType = 0;//控制标题的变量,0.人气，1.销量，2.价格，3.最新，4.下架
    /**
     * Never changed here, so BrandCouponId is sent as 0.
     */
    private int CouponId = 0;//领取优惠券id

    /**
     * True from the start of getGoodsList until onSuccess or onError. Both load-more paths skip
     * while it is set, so the same page is not requested twice.
     */
    public boolean isLoading = false;//是否正在加载
    private int mRequestSeq = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_goods;
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy; the @Subscribe handlers below receive events
        // only while registered.
        EventBus.getDefault().register(this);

        shopId = mActivity.getIntent().getIntExtra("id", 0);

        // Sets tab colours and sort fields before any fetch; it touches the bound views, so it
        // must run after they are bound.
        setDefault();
        mAdapter = new GoodsGridAdapter(mDatas);
        View empty_view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(empty_view);

        mRecyclerView.setLayoutManager(new CustomGridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setType(6);
        // Matches the starting tab; only the lay_down tab sets this to true.
        mAdapter.setDown(false);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so onSuccess clears mDatas before adding, and re-enable the
                // footer that finishLoadMoreWithNoMoreData turned off.
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                initData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum advances only when a fetch actually starts; bumping it while a request
                // is in flight would skip a page.
                if (!isLoading) {
                    pageNum++;
                    initData();
                }
            }
        });

        // Only the lay_all child reacts. The static Constant.TRANSITION_* values are set just
        // before the launch, and the row's Pro_ID is passed as the "id" extra.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.lay_all:
                    //统计处理
                    Constant.TRANSITION_VARIABLE_VALUE = "档口商品列表-全部";
                    Constant.TRANSITION_SOURCE_ID = "";
                    Constant.TRANSITION_SOURCE_TYPE = 64;

                    startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", mDatas.get(position).getPro_ID()));
                    break;
            }
        });
        // Prefetch as rows near the end are bound. Example: with 20 rows loaded, binding position
        // 10 gives 10 >= 20 - 10, so pageNum becomes 2 and getGoodsList runs. With only 15 rows
        // the first check fails, and the footer's load-more is the only path.
        mAdapter.setOnCallBackListener(position -> {
            if (mDatas.size() >= pageSize) {//当mDatas个数不少于一页时
                if (position >= (mDatas.size() - 10)) {//剩下10个时加载更多
                    if (!isLoading) {
                        pageNum++;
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

    /**
     * Starting state matches the lay_up_to_date tab: newest label red with the _a icon, others
     * grey, price arrow removed, OrderFiled 4 and OrderType 0. It neither fetches nor scrolls.
     */
    public void setDefault() {
        mTitleScreenType = 3;
        tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
        tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
        tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
        tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.mipmap.icon_special_area_new_a);
        tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        tvDown.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));

        OrderFiled = 4;
        OrderType = 0;
    }

    /**
     * Rebuilds the full filter set from the fields on every call, so any field change takes effect
     * on the next refresh or page.
     */
    private void getGoodsList() {
        isLoading = true;
        final int requestSeq = ++mRequestSeq;
        HttpParams params = new HttpParams();
        params.put("TheShopId", mTheShopId);
        params.put("PageIndex", pageNum);// 页下标从 1开始
        params.put("PageSize", pageSize);// 页大小
        params.put("ClassId", ClassId);//分类的id
        params.put("OrderFiled", OrderFiled);//排序字段，1.人气，2.销量，3.价格，4最新上架
        params.put("OrderType", OrderType);//排序类型， 0.升序， 1.降序
        params.put("styleId", styleId);//styleId  0.全部
        params.put("top", top);
        params.put("IsBaoTaiHe", IsBaoTaiHe);//是否包邮
        params.put("SelectKeyword", mSearchKey);//关键字筛选
        params.put("SeasonType", SeasonType);//季节筛选
        params.put("MinPrice", MinPrice);//价格筛选最低价格
        params.put("MaxPrice", MaxPrice);//价格筛选最高价格
        params.put("IsRefund", IsRefund);//退货:1.无忧退货，2.非无忧退货
        params.put("IsPowerBrand", IsPowerBrand);//品质:1.国度品牌，2.非国度品牌
        params.put("IsOriginalImg", IsOriginalImg);//实拍:1.淘宝实拍，2.非淘宝实拍
        params.put("IsFactory", IsFactory);//厂家货源:1.厂家货源，2.非厂家货源
        params.put("AgeGroupType", AgeGroupType);//:不限
        // BrandId carries the shop id read from the intent.
        params.put("BrandId", shopId);
        params.put("BrandCouponId", CouponId);

        // The same parameters go to either endpoint; only the down tab (type 4) picks
        // BrandOutLogList.
        String url = Api.getUrlFilter("/server/Search/ProductList");

        if (mTitleScreenType == 4) {
            url = Api.getUrlFilter("/server/Search/BrandOutLogList");
        }

        OkGo.<BaseResult<List<GoodsBean>>>post(url)
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<GoodsBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<GoodsBean>>> response) {
                        // The bound views may be cleared by the time the response arrives;
                        // returning keeps the callback off null views.
                        if (refreshLayout == null)
                            return;
                        if (requestSeq != mRequestSeq)
                            return;

                        isLoading = false;
                        refreshLayout.closeHeaderOrFooter();

                        // Page 1 replaces the list; later pages append to it.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                            mDatas.addAll(response.body().getItems());
                            mAdapter.notifyDataSetChanged();
                            // A short page marks the end. Example: pageSize 20 with 7 items
                            // returned turns off further load-more. An empty or null item list
                            // does the same on any page.
                            if (response.body().getItems().size() < pageSize && mDatas.size() != 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // The back-to-top button shows once more than 10 rows are loaded.
                        if (mDatas.size() > 10) {
                            ivTop.setVisibility(View.VISIBLE);
                        } else {
                            ivTop.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<List<GoodsBean>>> response) {
                        super.onError(response);
                        if (refreshLayout == null)
                            return;
                        if (requestSeq != mRequestSeq)
                            return;
                        isLoading = false;
                        if (pageNum > 1)
                            pageNum--;
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    /**
     * Delivered on the main thread. Type 0 reloads with the current filters; type 1 stores the new
     * search key first; other types are ignored. autoRefresh goes through onRefresh, so paging
     * restarts at page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShopGoodsMsgEvent event) {
        if (event != null) {
            switch (event.getType()) {
                case 0://刷新
                    refreshLayout.autoRefresh();
                    break;
                case 1:
                    mSearchKey = event.getSearchKey();
                    refreshLayout.autoRefresh();
                    break;
            }
        }
    }

    /**
     * Any nonzero type redraws every row from mDatas without refetching.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean bean) {
        if (bean != null) {
            if (bean.getType() != 0) {//登录成功
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Same redraw for binding messages with a nonzero type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean bean) {
        if (bean != null) {
            if (bean.getType() != 0) {//绑定成功，登录成功
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView so the bus no longer delivers to this destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each sort tab follows the same steps in order. It records itself in mTitleScreenType,
     * colours its own label red and the others grey, and sets the newest icon. It then sets
     * OrderFiled/OrderType, scrolls to the top, sets the adapter's down flag and reloads from page
     * 1 through autoRefresh. Clicks arrive through ShopGoodsFragment_ViewBinding's debouncing
     * listeners.
     */
    @OnClick({R.id.lay_popularity, R.id.lay_sales_volume, R.id.lay_price, R.id.lay_up_to_date, R.id.lay_down, R.id.iv_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_popularity:
                mTitleScreenType = 0;
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.mipmap.icon_special_area_new);
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                tvDown.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                OrderFiled = 1;
                OrderType = 0;

                mRecyclerView.smoothScrollToPosition(0);

                mAdapter.setDown(false);
                refreshLayout.autoRefresh();
                break;

            case R.id.lay_sales_volume:
                mTitleScreenType = 1;
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                Drawable drawableLeft2 = ContextCompat.getDrawable(mContext, R.mipmap.icon_special_area_new);
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
                tvDown.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                OrderFiled = 2;
                OrderType = 0;

                mRecyclerView.smoothScrollToPosition(0);

                mAdapter.setDown(false);
                refreshLayout.autoRefresh();
                break;

            case R.id.lay_price:
                // Only a repeat click on price flips direction; arriving from another tab keeps
                // the previous one. Example: the first price click with mPriceScreenTop true sends
                // OrderFiled 3, OrderType 1 and the up icon. A second click flips it to false and
                // sends OrderType 0 with the down icon.
                if (mTitleScreenType == 2) {//点击两次价格，才改变图标（升序又降序）
                    mPriceScreenTop = !mPriceScreenTop;
                }
                mTitleScreenType = 2;

                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                if (mPriceScreenTop) {
                    OrderFiled = 3;
                    OrderType = 1;//降序
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            mContext.getResources().getDrawable(R.mipmap.icon_screen_red_up), null);
                } else {
                    OrderFiled = 3;
                    OrderType = 0;//升序
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            mContext.getResources().getDrawable(R.mipmap.icon_screen_red_down), null);
                }

                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                Drawable drawableLeft3 = ContextCompat.getDrawable(mContext, R.mipmap.icon_special_area_new);
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(drawableLeft3, null, null, null);
                tvDown.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));

                mRecyclerView.smoothScrollToPosition(0);

                mAdapter.setDown(false);
                refreshLayout.autoRefresh();
                break;

            case R.id.lay_up_to_date:
                mTitleScreenType = 3;
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                Drawable drawableLeft4 = ContextCompat.getDrawable(mContext, R.mipmap.icon_special_area_new_a);
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(drawableLeft4, null, null, null);
                tvDown.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                OrderFiled = 4;
                OrderType = 0;

                mRecyclerView.smoothScrollToPosition(0);

                mAdapter.setDown(false);
                refreshLayout.autoRefresh();
                break;

            case R.id.lay_down:
                // Type 4 redirects getGoodsList to BrandOutLogList. OrderFiled and OrderType are
                // left as the previous tab set them.
                mTitleScreenType = 4;
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                Drawable drawableLeft5 = ContextCompat.getDrawable(mContext, R.mipmap.icon_special_area_new);
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(drawableLeft5, null, null, null);
                tvDown.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));

                mRecyclerView.smoothScrollToPosition(0);

                mAdapter.setDown(true);
                refreshLayout.autoRefresh();
                break;

            // Posts ShopDetailsMsgBean(2) to other subscribers and scrolls to the top without
            // reloading.
            case R.id.iv_top:
                EventBus.getDefault().post(new ShopDetailsMsgBean(2));
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }
}
