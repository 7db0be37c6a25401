/*
 * Shows a shop ranking as a two-column grid: a run of shop rows followed by a goods header and
 * goods cells, all held in the one list mDatas that the adapter draws. Each refresh resets pageNum
 * to 1, bumps mChainSeq and starts getShopList, which fetches shop pages 1 to 5 one after another,
 * each reply requesting the next. After page 5 it calls getGoodsList, which appends the goods and
 * marks the footer as having no more data. The four tab clicks set OrderFiled and the selection
 * flags, restyle the tabs through setScreenView and trigger a refresh. mChainSeq lets callbacks
 * from a replaced chain be dropped, and isLoading blocks tab switches while a chain runs.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.NewHomeGoodsAdapter;
import com.valberen.jywanju.beans.BannerBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.beans.NewHomeGoodsBean;
import com.valberen.jywanju.beans.QuickNavigationBean;
import com.valberen.jywanju.beans.ShopCommendBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.ScreenShotUtils;
import com.valberen.jywanju.utils.WXShareUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.views.AppBarStateChangeListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 必找档口榜页面
 */
public class MustFindShopRankingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;    //RecyclerView组件
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_share_img)
    ImageView ivShareImg;
    @BindView(R.id.tv_up_to_date)
    TextView tvUpToDate;
    @BindView(R.id.line_up_to_date)
    View lineUpToDate;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.line_sales_volume)
    View lineSalesVolume;
    @BindView(R.id.tv_prescription)
    TextView tvPrescription;
    @BindView(R.id.line_prescription)
    ImageView linePrescription;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.line_ranking)
    ImageView lineRanking;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.lay_all_screen)
    LinearLayout layAllScreen;
    @BindView(R.id.lay_sales_volume)
    LinearLayout laySalesVolume;
    @BindView(R.id.lay_title)
    LinearLayout layTitle;

    private NewHomeGoodsAdapter mAdapter;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Holds mixed rows by item type: 1 for a shop, 2 for the goods header, 9999 for a goods cell.
     * The adapter gets this same list, and the span lookup and click listener read it by adapter
     * position.
     */
    private List<NewHomeGoodsBean> mDatas = new ArrayList<>();        //列表全部的数据
    /**
     * Replaced as a whole by getQuickNavigation when its reply has data; otherwise it keeps its
     * earlier contents.
     */
    private List<BannerBean> mNavigationData = new ArrayList<>();     //快捷导航入口数据
    private List<BannerBean> mHotData = new ArrayList<>();            //快捷导航热门入口数据

    /**
     * These filter values are sent unchanged as form parameters of every shop-list request. Only
     * OrderFiled, OrderType and ProductCount are changed, and only by the tab clicks.
     */
    private int mTheShopId = 0;        //档口ID
    private int mMallID = 0;           //市场ID
    private int IsFactory = 0;         //有无生产资质
    private int BizScope = 0;          //经营范围
    private int IsOriginalImg = 0;     //厂家图片
    private int IsPowerBrand = 0;      //能手
    private int IsRefund = 0;          //是否锁定厂退
    /**
     * Also passed to the goods request, so shops and goods follow the same ranking.
     */
    private int OrderFiled = 8;        //排序字段(8实力榜,9工厂榜,10回购榜,11新晋榜)
    private int OrderType = 0;         //排序的类型
    private int styleId = 0;           //款式ID
    private int ProductCount = 3;      //商品数量
    private int ReturnRateLimit = 0;   //回购限制
    private int LackRateLimit = 0;     //缺货限制

    private String mSearchKey = "";    //搜索关键字

    /**
     * After any tab click exactly one of these four flags is true. They are read only by
     * setScreenView to style the tabs.
     */
    private boolean isUpToDate = false;    //是否选择回购榜
    private boolean isSalesVolume = false;    //是否选择工厂榜
    private boolean isPrescription = false;    //是否选择新晋榜
    private boolean isRanking = true;    //是否选择实力榜

    /**
     * Page index of the next shop request: 1 after a refresh, then raised by one per reply until
     * it reaches 5.
     */
    private int pageNum = 1;
    private Bitmap bitmap;         //分享图片
    /**
     * Set true at the start of each shop request. It is cleared one second after page 5 succeeds,
     * or on an error in the current chain; while it is true, tab clicks return at once.
     */
    public boolean isLoading = false;    //是否正在网络请求
    /**
     * Raised by each refresh; every request copies it, and its callbacks act only if the copy
     * still matches.
     */
    private int mChainSeq = 0;    //当前档口链序号，旧链的回调被忽略
    private String mStartBrowseTime = "";  //开始页面时间
    private String mEndBrowseTime = "";    //结束页面的时间

    @Override
    protected int getLayoutId() {
        return R.layout.activity_must_find_shop_ranking;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The entry time taken here pairs with the end time taken in onDestroy.
        super.onCreate(savedInstanceState);
        //记录进入页面时间
        mStartBrowseTime = XDateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");

        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_must_find_shop_ranking));

        //加载布局管理器
        mGridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        //加载数据到UI中
        mAdapter = new NewHomeGoodsAdapter(mDatas);
        mAdapter.setShowShopRanking(true);
        mRecyclerView.setAdapter(mAdapter);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //9999是商品的布局,1是档口,2是商品列表头部
                if (mDatas.get(position).getItemType() == 9999) {
                    //1时占总长度的1/2
                    return 1;
                } else if (mDatas.get(position).getItemType() == 1) {
                    return 2;
                } else if (mDatas.get(position).getItemType() == 0) {
                    return 2;
                } else if (mDatas.get(position).getItemType() == 2) {
                    return 2;
                }
                //其它的时候占一半
                return 1;
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //判断recyclerView滚动到顶，出现置顶按钮
                if (!recyclerView.canScrollVertically(-1)) {
                    ivTop.setVisibility(View.GONE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });
        //滑动监听
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded and intermediate states use the rounded drawable; only the fully
                // collapsed bar gets a plain white background.
                if (state == State.EXPANDED) {
                    //展开状态
                    layAllScreen.setBackgroundResource(R.drawable.bg_new_special_area_top_white);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    layAllScreen.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    //中间状态
                    layAllScreen.setBackgroundResource(R.drawable.bg_new_special_area_top_white);
                }
            }
        });
        //刷新控件设置
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新调用的方法
                //重新加载
                refreshLayout.resetNoMoreData();
                pageNum = 1;
                // Raising the sequence makes every callback still pending from the previous chain
                // stale, so those replies cannot append to or page the new list.
                mChainSeq++;
                getShopList();
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                //上拉加载调用的方法
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.closeHeaderOrFooter();
                    }
                }, 300);
            }
        });

        //列表点击的监听事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        //商品
                        if (mDatas.get(position).getItemType() == 9999) {
                            startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", mDatas.get(position)
                                    .getGoodsData().getPro_ID()));
                            //档口
                        } else if (mDatas.get(position).getItemType() == 1) {
                            startActivity(new Intent(mContext, ShopDetailsActivity.class)
                                    .putExtra("id", mDatas.get(position).getShopData().getProductBrandInfo().getBid())
                            );
                        }
                        break;
                }
            }
        });

        //自动刷新
        refreshLayout.autoRefresh();
        //设置顶部筛选框
        setScreenView();
    }

    @Override
    public void initData() {
        //设置信息流参数值
        Constant.TRANSITION_VARIABLE_VALUE = "必找档口榜-实力榜";  //传递的参数
        Constant.TRANSITION_SOURCE_ID = "";         //来源ID
        Constant.TRANSITION_SOURCE_TYPE = 64;       //来源相关页面

        //获取快捷导航入口数据
        getQuickNavigation();
    }

    /**
     * 获取快捷导航入口
     */
    public void getQuickNavigation() {
        NetWorkRequest.getQuickNavigation(this, 3, new JsonCallback<BaseResult<QuickNavigationBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<QuickNavigationBean>> response) {
                // With null data both navigation lists keep their earlier contents.
                if (response.body().getData() != null) {
                    mNavigationData = response.body().getData().getFastMenuList();
                    mHotData = response.body().getData().getHotMenuList();
                }
            }
        });
    }

    /**
     * 获取档口列表，连续加载前5页后再加载商品列表
     */
    private void getShopList() {
        isLoading = true;
        // A snapshot of the chain this request belongs to, compared in both callbacks.
        final int chainSeq = mChainSeq;
        HttpParams params = new HttpParams();
        params.put("TheShopId", mTheShopId);
        params.put("PageIndex", pageNum);
        // Ten shops per page over five pages gives at most 50 shop rows per refresh.
        params.put("PageSize", 10);
        params.put("SelectKeyword", mSearchKey);
        params.put("BizScope", BizScope);
        params.put("OrderFiled", OrderFiled);
        params.put("OrderType", OrderType);
        params.put("styleId", styleId);
        params.put("ProductCount", ProductCount);
        params.put("ReturnRateLimit", ReturnRateLimit);
        params.put("LackRateLimit", LackRateLimit);
        params.put("IsRefund", IsRefund);
        params.put("IsPowerBrand", IsPowerBrand);
        params.put("IsOriginalImg", IsOriginalImg);
        params.put("IsFactory", IsFactory);
        params.put("MallId", mMallID);
        OkGo.<BaseResult<List<ShopCommendBean>>>post(Api.getUrlFilter("/server/Brand/BrandList"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<ShopCommendBean>>>(mContext, false, false) {

                    @Override
                    public void onSuccess(Response<BaseResult<List<ShopCommendBean>>> response) {
                        // A reply of a chain that a later refresh replaced is dropped.
                        if (chainSeq != mChainSeq) return;
                        refreshLayout.closeHeaderOrFooter();
                        // Page 1 clears the list, so a refresh replaces the rows rather than
                        // appending to them.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        // A page with null items adds no shops, but the chain still moves on to
                        // the next page below.
                        if (response.body().getItems() != null) {
                            for (ShopCommendBean item : response.body().getItems()) {
                                NewHomeGoodsBean bean = new NewHomeGoodsBean();
                                bean.setItemType(1);
                                bean.setShopData(item);
                                mDatas.add(bean);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        // Trace: replies for pages 1 to 4 each raise pageNum and request again;
                        // the reply for page 5 goes to the goods list instead. That makes five
                        // shop requests per chain.
                        if (pageNum >= 5) {
                            getGoodsList();

                            // isLoading clears a second later without waiting for the goods reply.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //延时1s执行
                                    isLoading = false;   //页面请求完成
                                }
                            }, 1000);
                        } else {
                            pageNum++;
                            getShopList();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<List<ShopCommendBean>>> response) {
                        super.onError(response);
                        // The error callback may arrive after the view is gone or after a refresh
                        // started a new chain, so it returns before touching the refresh layout.
                        if (refreshLayout == null || chainSeq != mChainSeq) {
                            return;
                        }
                        refreshLayout.closeHeaderOrFooter();
                        isLoading = false;   //页面请求完成
                    }

                });
    }

    /**
     * 获取商品列表
     */
    private void getGoodsList() {
        final int chainSeq = mChainSeq;
        NetWorkRequest.getMustFindShopRankingGoodsList(this, 1, 200, OrderFiled, new JsonCallback<BaseResult<List<GoodsBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<GoodsBean>>> response) {
                // Without this check, goods from an old chain could be appended after the new
                // chain's shops, since page 1 clears only shop rows that came before.
                if (chainSeq != mChainSeq) return;
                if (response.body().getItems() != null) {
                    //商品列表头部
                    NewHomeGoodsBean topTagsBean = new NewHomeGoodsBean();
                    topTagsBean.setItemType(2);
                    mDatas.add(topTagsBean);
                    //加入商品数据
                    for (GoodsBean item : response.body().getItems()) {
                        NewHomeGoodsBean bean = new NewHomeGoodsBean();
                        bean.setItemType(9999);
                        bean.setGoodsData(item);
                        mDatas.add(bean);
                    }
                    //刷新列表
                    mAdapter.notifyDataSetChanged();

                    // The first goods image loads into the hidden share view, and share later
                    // captures that view as the shared picture.
                    if (response.body().getItems().size() > 0) {
                        try {
                            //加载分享图片
                            Glide.with(mContext)
                                    .load(response.body().getItems().get(0).getImages())
                                    .apply(new RequestOptions().placeholder(R.mipmap.bg_img_default))
                                    .into(ivShareImg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                // This runs even when items are null, so load-more shows no more data until
                // onRefresh resets it.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /**
     * 快捷入口跳转
     *
     * @param activityName 跳转的页面
     * @param parameter    传递的参数
     */
    public void quickNavigationJump(String activityName, String parameter) {
        // Only the exact name "WeChatShare" shares this page; every other name is passed on to
        // CommonUtil for navigation.
        if (TextUtils.equals("WeChatShare", activityName)) {
            //微信分享
            share();
        } else {
            CommonUtil.activityJump(mContext, activityName, parameter, false);
        }
    }

    /**
     * 微信好友分享
     */
    private void share() {
        // The drawing cache is read 100 ms later in the posted task, then saved to a file whose
        // name goes to the share call. The bitmap reference stays in a field and is recycled in
        // onDestroy.
        ivShareImg.setDrawingCacheEnabled(true);
        ivShareImg.buildDrawingCache();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bitmap = ivShareImg.getDrawingCache();
                String partName = ScreenShotUtils.saveLayoutBitmaps(mContext, bitmap);
                ivShareImg.destroyDrawingCache();
                WXShareUtil.shareCustom(mContext, partName, "必找源头档口榜，快来看看吧",
                        "/pages/marketingGoodsList/mustFindBrandRank/main");
            }
        }, 100);
    }

    /**
     * 设置顶部筛选内容
     */
    public void setScreenView() {
        // All four tabs are first reset to normal text with the underline hidden; then each
        // selected flag bolds its tab and shows its line. Because the clicks set the flags
        // exclusively, one tab ends up highlighted.
        tvUpToDate.setTypeface(Typeface.DEFAULT);
        tvSalesVolume.setTypeface(Typeface.DEFAULT);
        tvPrescription.setTypeface(Typeface.DEFAULT);
        tvRanking.setTypeface(Typeface.DEFAULT);
        lineRanking.setVisibility(View.INVISIBLE);
        linePrescription.setVisibility(View.INVISIBLE);
        lineSalesVolume.setVisibility(View.INVISIBLE);
        lineUpToDate.setVisibility(View.INVISIBLE);
        if (isUpToDate) {
            tvUpToDate.setTypeface(Typeface.DEFAULT_BOLD);
            lineUpToDate.setVisibility(View.VISIBLE);
        }
        if (isSalesVolume) {
            tvSalesVolume.setTypeface(Typeface.DEFAULT_BOLD);
            lineSalesVolume.setVisibility(View.VISIBLE);
        }
        if (isPrescription) {
            tvPrescription.setTypeface(Typeface.DEFAULT_BOLD);
            linePrescription.setVisibility(View.VISIBLE);
        }
        if (isRanking) {
            tvRanking.setTypeface(Typeface.DEFAULT_BOLD);
            lineRanking.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 登录后刷新
     *
     * @param bean 信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean bean) {
        // Events of type 0 are ignored; any other type redraws the existing rows without fetching
        // data.
        if (bean != null) {
            if (bean.getType() != 0) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 登录绑定后刷新
     *
     * @param bean 信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean bean) {
        if (bean != null) {
            if (bean.getType() != 0) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The end time is taken here, paired with the start time from onCreate.
        mEndBrowseTime = XDateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        XDateUtils.getTimeDifferenceSecond(mStartBrowseTime, mEndBrowseTime);
        super.onDestroy();
        // Releases the share bitmap captured by share(), if sharing ever ran.
        if (bitmap != null) {
            bitmap.recycle();
        }
        //取消注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.lay_up_to_date, R.id.lay_sales_volume, R.id.lay_prescription, R.id.lay_ranking, R.id.iv_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //关闭页面
                finish();
                break;
            case R.id.iv_top:
                //回到顶部
                mAppBarLayout.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.lay_up_to_date:
                //回购榜
                if (isLoading) {
                    return;
                }
                ProductCount = 3;
                OrderFiled = 10;
                OrderType = 0;
                isUpToDate = true;
                isSalesVolume = false;
                isPrescription = false;
                isRanking = false;
                setScreenView();
                mRecyclerView.scrollToPosition(0);
                // autoRefresh goes through onRefresh, so the new OrderFiled takes effect in a
                // fresh chain from page 1.
                refreshLayout.autoRefresh();

                //设置信息流参数值
                Constant.TRANSITION_VARIABLE_VALUE = "必找档口榜-回购榜";  //传递的参数
                break;
            case R.id.lay_sales_volume:
                //工厂榜
                if (isLoading) {
                    return;
                }
                ProductCount = 3;
                OrderFiled = 9;
                OrderType = 0;
                isUpToDate = false;
                isSalesVolume = true;
                isPrescription = false;
                isRanking = false;
                setScreenView();
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();

                //设置信息流参数值
                Constant.TRANSITION_VARIABLE_VALUE = "必找档口榜-工厂榜";  //传递的参数
                break;
            case R.id.lay_prescription:
                //新晋榜
                if (isLoading) {
                    return;
                }
                ProductCount = 3;
                OrderFiled = 11;
                OrderType = 0;
                isUpToDate = false;
                isSalesVolume = false;
                isPrescription = true;
                isRanking = false;
                setScreenView();
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();

                //设置信息流参数值
                Constant.TRANSITION_VARIABLE_VALUE = "必找档口榜-新晋榜";  //传递的参数
                break;
            case R.id.lay_ranking:
                //实力榜
                if (isLoading) {
                    return;
                }
                ProductCount = 3;
                OrderFiled = 8;
                OrderType = 0;
                isUpToDate = false;
                isSalesVolume = false;
                isPrescription = false;
                isRanking = true;
                setScreenView();
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();

                //设置信息流参数值
                Constant.TRANSITION_VARIABLE_VALUE = "必找档口榜-实力榜";  //传递的参数
                break;
            default:
                break;
        }
    }
}
