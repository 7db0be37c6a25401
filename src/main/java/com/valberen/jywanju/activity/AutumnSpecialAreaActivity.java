/*
 * Shows one marketing area's goods in a paged, filterable list with a top class strip, a
 * subcategory strip, four sort tabs and a filter dialog. initView wires the widgets and then calls
 * getSpecialAreaInfo, whose reply builds the class and subcategory lists, picks the starting
 * ClassId and triggers the first refresh. Each refresh or load-more runs getGoodsList, which posts
 * every filter field together with pageNum. Tabs, strip taps and the dialog only rewrite those
 * shared filter fields and then call refreshLayout.autoRefresh, so each request reads the latest
 * state. isLoading blocks many of these triggers while a page is in flight, and EventBus events
 * redraw the list or toggle the upload icon.
 */
package com.valberen.jywanju.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsGridAdapter;
import com.valberen.jywanju.adapter.GoodsLinearAdapter;
import com.valberen.jywanju.adapter.NewSpeciaAreaClassAAdapter;
import com.valberen.jywanju.adapter.NewSpeciaAreaClassBAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ClassifyLeftBean;
import com.valberen.jywanju.beans.CollectGoodsBean;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.beans.NewSpecialAreaInfoBean;
import com.valberen.jywanju.beans.SpecialAreaBannerBean;
import com.valberen.jywanju.beans.SpecialAreaInfoBean;
import com.valberen.jywanju.beans.UploadRecordCountBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.HintConfirmCloseDialog;
import com.valberen.jywanju.dialog.NewSpecialAreaScreenDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.ScreenShotUtils;
import com.valberen.jywanju.utils.WXShareUtil;
import com.valberen.jywanju.views.AppBarStateChangeListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AutumnSpecialAreaActivity extends BaseFullScreenActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.lay_screen)
    LinearLayout layScreen;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.iv_upload_state)
    ImageView ivUploadState;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_share_show)
    ImageView ivShareShow;
    @BindView(R.id.lay_all_screen)
    LinearLayout layAllScreen;
    @BindView(R.id.lay_popularity)
    LinearLayout layPopularity;
    @BindView(R.id.tv_popularity)
    TextView tvPopularity;
    @BindView(R.id.lay_sales_volume)
    LinearLayout laySalesVolume;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.lay_price)
    LinearLayout layPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.lay_up_to_date)
    LinearLayout layUpToDate;
    @BindView(R.id.tv_up_to_date)
    TextView tvUpToDate;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_class_a)
    RecyclerView mRecyclerViewClassA;
    @BindView(R.id.recycler_view_class_b)
    RecyclerView mRecyclerViewClassB;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * linearLayoutManager is built for single-column browsing, but initView attaches
     * gridLayoutManager (two columns) to mRecyclerView.
     */
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Both adapters wrap the same mDatas list, so every change to the list is followed by
     * notifyDataSetChanged on both, whichever one is attached.
     */
    private GoodsLinearAdapter mLinearAdapter;
    private GoodsGridAdapter mGridAdapter;

    private int mPreviewType = 1;//浏览方式 1 双列 2 单列
    /**
     * Holds every loaded page in order; getGoodsList clears it when a page 1 reply arrives and
     * appends to it for later pages.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();
    /**
     * The page the current or next request asks for. onRefresh resets it to 1, load-more and the
     * preload callbacks increase it, and a failed request above page 1 steps it back. Replies for
     * any other page number are dropped.
     */
    private int pageNum = 1;
    /**
     * Sent as PageSize. The end-of-list test and the preload threshold in this class use the
     * literal 20, which matches it.
     */
    private int pageSize = 20;
    private NewSpeciaAreaClassAAdapter mClassAAdapter;
    /**
     * mClassDatas backs the top class strip, and each entry's subList holds that class's
     * subcategories. mClassScreenDatas is the deep copy handed to the filter dialog.
     */
    private List<CurrencyScreenBean> mClassDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mClassScreenDatas = new ArrayList<>();
    private NewSpeciaAreaClassBAdapter mClassBAdapter;
    /**
     * mCategoryDatas backs the subcategory strip and is filled from the selected top class's
     * subList. mCategoryScreenDatas is its deep copy for the dialog.
     */
    private List<CurrencyScreenBean> mCategoryDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mCategoryScreenDatas = new ArrayList<>();

    /**
     * Shop id from the launching Intent. It is sent with every goods request and style list
     * request and is passed to the filter dialog.
     */
    private int mTheShopId = 0;
    private int ClassId = 0;//产品分类,0 表示搜索全部分类，否则表示某个分类,默认为 0
    private int StyleType = 0;//风格大分类ID
    private int oneClassId = 0;//分类大类ID 0 全部
    private int top = 0;//整点秒杀
    private int ActivityId = 0;//品牌特卖
    private int OrderFiled = 1;//1,人气，2，新品，3，营销指数,4.销量,5,价格,6,佣金，7，优惠券面额,8,折扣,9,秒杀剩余时间
    private int SeasonType = 0;//季节(子元素可多选)1,春秋装,2,夏装,3,冬装
    private int IsRefund = 0;//限时退货,0，全部，1 支持限时退货
    private int IsPowerBrand = 0;//0：所有品牌，1：实力商家
    private int IsGoldBrand = 0;//0：所有品牌，1：金牌商家
    private int IsOriginalImg = 0;//0：所有品牌，1：原图保证
    private int IsFactory = 0;//0：所有品牌，1：工厂认证
    private int OrderType = 0;//批量查询, 1升序，0降序 默认降序
    private int AgeGroupType = 0;//	性质：0,成人，1，童装，2，通用 默认成人
    private int DTC30Day = 0;//铺货速度：0:全部，12,24,48,72
    private int IsSendFast = 0;//闪电发货:0,1
    private int IsVideo = 0;//是否主图视频0,1
    private int IsBrandCoupon = 0;//优惠券0,1
    private int IsVerticalVideo = 0;//是否竖版视频0,1
    private int IsMaterialCircle = 0;//是否微商圈
    private int styleId = 0;//	风格：  int
    private String MinPrice = "";//起始金额
    private String MaxPrice = "";//截止金额
    private int IsBaoTaiHe = 0;//是否包退换 0,1
    private String mTopicPageType = "";

    private Bitmap bitmap;
    /**
     * Which sort tab is active. conditionHandle turns it into OrderFiled and OrderType and
     * recolors the tabs.
     */
    private int mTitleScreenType = 0;//0:人气,1:销量,2:价格,3：最新
    /**
     * Starts true, so the first switch to the price tab sorts ascending. Only a repeat tap while
     * price is already active flips it.
     */
    private boolean mPriceScreenTop = true;//价格筛选时，true：升序，false：降序

    /**
     * mObjectType and mObjectId come from the Intent and are sent as ObjectType and ObjectId with
     * every goods request. mObjectId also selects the area whose info getSpecialAreaInfo loads.
     */
    private int mObjectType = 1;//对象类型
    private int mObjectId = 0;//对象ID

    /**
     * Set from the area info reply and read by the share button. It stays null until that reply
     * arrives, and a share tap does nothing while it is null.
     */
    private SpecialAreaInfoBean mSpecialAreaInfoBean;

    /**
     * Passed to both goods adapters through setType; nothing in this class changes it from 0.
     */
    private int mType = 0;//类型

    /**
     * Option lists for the filter dialog. Their order is a contract, because searchCondition reads
     * each flag by index. mServiceDatas needs its seven entries in the order added in initView,
     * and the season and prescription indexes map to SeasonType and DTC30Day values.
     */
    private List<CurrencyScreenBean> mServiceDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mFeaturesDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mPrescriptionDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mSeasonDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mStyleDatas = new ArrayList<>();

    /**
     * True from the start of getGoodsList until one second after a successful page, or at once
     * after an error. Sort tabs, strip taps, load-more and the preload callbacks skip fetching
     * while it is set.
     */
    public boolean isLoading = false;
    /**
     * Remember whether the dialog's category and style sections were expanded, so the next
     * showScreen reopens them the same way. Both are updated when the dialog is dismissed.
     */
    private boolean isOpenCategory = false;//是否打开分类
    private boolean isOpenStyle = false;//是否打开风格

    private List<SpecialAreaBannerBean> mTopBannerImageList = new ArrayList<>();
    private int mBannerPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_autumn_special_area;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the status bar text light over the full-screen header.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
        // Registered here and unregistered in onDestroy. The three onMessageEvent methods receive
        // their events on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // Intent extras have defaults: a missing TheShopId or ObjectId gives 0, and a missing
        // ObjectType gives 1.
        mTheShopId = getIntent().getIntExtra("TheShopId", 0);
        mObjectType = getIntent().getIntExtra("ObjectType", 1);
        mObjectId = getIntent().getIntExtra("ObjectId", 0);

        // Service options in the index order searchCondition expects: 0 IsPowerBrand, 1
        // IsGoldBrand, 2 IsFactory, 3 IsRefund, 4 IsOriginalImg, 5 IsSendFast, 6 IsBrandCoupon.
        mServiceDatas.add(new CurrencyScreenBean("实力商家", 0));
        mServiceDatas.add(new CurrencyScreenBean("金牌商家", 1));
        mServiceDatas.add(new CurrencyScreenBean("工厂认证", 2));
        mServiceDatas.add(new CurrencyScreenBean("八天退货", 3));
        mServiceDatas.add(new CurrencyScreenBean("原图保证", 4));
        mServiceDatas.add(new CurrencyScreenBean("闪电发货", 5));
        mServiceDatas.add(new CurrencyScreenBean("优惠券", 6));

        // Feature indexes 0, 1 and 2 map to IsVideo, IsVerticalVideo and IsMaterialCircle in that
        // order.
        mFeaturesDatas.add(new CurrencyScreenBean("主图视频", 0));
        mFeaturesDatas.add(new CurrencyScreenBean("竖版视频", 1));
        mFeaturesDatas.add(new CurrencyScreenBean("微商九宫格", 2));

        // Season index i becomes SeasonType i + 1, so the three entries give 1, 2 and 3.
        mSeasonDatas.add(new CurrencyScreenBean("春秋装", 0));
        mSeasonDatas.add(new CurrencyScreenBean("夏装", 1));
        mSeasonDatas.add(new CurrencyScreenBean("冬装", 2));

        // In searchCondition, prescription index 0 to 3 becomes DTC30Day 12, 24, 48 or 72.
        mPrescriptionDatas.add(new CurrencyScreenBean("12小时内", 0));
        mPrescriptionDatas.add(new CurrencyScreenBean("24小时内", 1));
        mPrescriptionDatas.add(new CurrencyScreenBean("48小时内", 2));
        mPrescriptionDatas.add(new CurrencyScreenBean("72小时内", 3));

        // The back-to-top button shows only while the header is fully collapsed. The list's scroll
        // listener below also sets its visibility, so whichever callback runs last decides.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    ivTop.setVisibility(View.GONE);

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    ivTop.setVisibility(View.VISIBLE);

                } else {
                    //中间状态
                    ivTop.setVisibility(View.GONE);
                }
            }
        });

        // The upload status icon's visibility is driven by the UploadRecordCountBean event handler
        // at the end of the class.
        Glide.with(mContext).load(R.drawable.icon_upload_status).into(ivUploadState);

        linearLayoutManager = new LinearLayoutManager(mContext);

        // The two-column grid is the starting layout, matching mPreviewType 1.
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mLinearAdapter = new GoodsLinearAdapter(mDatas);
        mLinearAdapter.setType(mType);
        // A separate empty view is inflated for each adapter, because one View instance can have
        // only one parent.
        View viewLinearEmpty = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        mLinearAdapter.setEmptyView(viewLinearEmpty);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only at the very top, so the back-to-top button
                // hides there and shows after any scroll away from it.
                if (!recyclerView.canScrollVertically(-1)) {
                    ivTop.setVisibility(View.GONE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);

                }
            }
        });

        mGridAdapter = new GoodsGridAdapter(mDatas);
        mGridAdapter.setType(mType);
        View viewGridEmpty = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        mGridAdapter.setEmptyView(viewGridEmpty);

        mRecyclerView.setAdapter(mGridAdapter);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh and every autoRefresh call land here. The list restarts at page
                // 1, and the no-more-data state left by the last page is cleared.
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                //请求数据
                getGoodsList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While a page is in flight, the footer is closed without changing pageNum, so a
                // second load-more cannot skip a page.
                if (!isLoading) {
                    pageNum++;
                    getGoodsList();
                } else {
                    refreshLayout.closeHeaderOrFooter();
                }
            }
        });

        mLinearAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only the lay_all child opens the details screen, passing the product id of the
                // tapped row in mDatas.
                if (id == R.id.lay_all) {
                    startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                            .putExtra("id", mDatas.get(position).getPro_ID()));
                }
            }
        });

        mGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.lay_all) {
                    startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                            .putExtra("id", mDatas.get(position).getPro_ID()));
                }
            }
        });

        mLinearAdapter.setOnCallBackListener(new GoodsLinearAdapter.OnCallBack() {
            @Override
            public void onCallBack(int position) {
                // Preloads before the user reaches the footer. Once at least 20 items are loaded,
                // binding any of the last 10 rows fetches the next page. With 40 items, row 30
                // triggers it (30 >= 40 - 10) and row 29 does not. Lists under 20 items never
                // preload.
                if (mDatas.size() >= 20) {
                    if (position >= mDatas.size() - 10) {
                        if (!isLoading) {
                            pageNum++;
                            getGoodsList();
                        }
                    }
                }
            }
        });

        mGridAdapter.setOnCallBackListener(new GoodsGridAdapter.OnCallBack() {
            @Override
            public void onCallBack(int position) {
                // Same preload rule as the linear adapter above, so either layout keeps paging.
                if (mDatas.size() >= 20) {
                    if (position >= mDatas.size() - 10) {
                        if (!isLoading) {
                            pageNum++;
                            getGoodsList();
                        }
                    }
                }
            }
        });

        // Both class strips scroll horizontally.
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mClassAAdapter = new NewSpeciaAreaClassAAdapter(mClassDatas);
        mRecyclerViewClassA.setLayoutManager(manager1);
        mRecyclerViewClassA.setAdapter(mClassAAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mClassBAdapter = new NewSpeciaAreaClassBAdapter(mCategoryDatas);
        mRecyclerViewClassB.setLayoutManager(manager2);
        mRecyclerViewClassB.setAdapter(mClassBAdapter);

        mClassAAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // A tap on a top class is ignored while a page is loading.
                if (id == R.id.lay_all && !isLoading) {
                    // Choosing a new top class resets StyleType and reloads the style list for
                    // that class, so styles picked for the old class are not sent.
                    oneClassId = mClassAAdapter.getData().get(position).getValue();
                    StyleType = 0;
                    getGoodsStyleList(oneClassId);

                    // Single selection: every flag is cleared, then the tapped class is marked.
                    for (int i = 0; i < mClassAAdapter.getData().size(); i++) {
                        mClassAAdapter.getData().get(i).setSelect(false);
                    }
                    mClassAAdapter.getData().get(position).setSelect(true);
                    mClassAAdapter.notifyDataSetChanged();

                    // The subcategory strip is refilled from the tapped class's own subList.
                    mCategoryDatas.clear();
                    mCategoryDatas.addAll(mClassAAdapter.getData().get(position).getSubList());
                    mClassBAdapter.setNewData(mCategoryDatas);
                    for (int i = 0; i < mClassBAdapter.getData().size(); i++) {
                        mClassBAdapter.getData().get(i).setSelect(false);
                    }
                    // The first subcategory becomes the active ClassId, and a class without
                    // subcategories is searched by its own value. Example: a class with value 7
                    // and subcategories 71 and 72 gives ClassId 71; with no subcategories it gives
                    // 7.
                    if (mCategoryDatas.size() > 0) {
                        ClassId = mCategoryDatas.get(0).getValue();
                        mCategoryDatas.get(0).setSelect(true);
                    } else {
                        ClassId = mClassAAdapter.getData().get(position).getValue();
                    }
                    mClassBAdapter.notifyDataSetChanged();
                    mRecyclerViewClassB.scrollToPosition(0);

                    // The dialog copies are renewed so the next showScreen opens with this
                    // selection.
                    mClassScreenDatas.clear();
                    mClassScreenDatas = CommonUtil.deepCopy(mClassDatas);
                    mCategoryScreenDatas.clear();
                    mCategoryScreenDatas = CommonUtil.deepCopy(mCategoryDatas);

                    // The list jumps to the top before refreshing, because its contents are about
                    // to be replaced from page 1.
                    mRecyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh();
                }
            }
        });

        mClassBAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.lay_all && !isLoading) {
                    // A subcategory tap sets ClassId directly; the top class selection and
                    // StyleType stay as they are.
                    ClassId = mClassBAdapter.getData().get(position).getValue();

                    for (int i = 0; i < mClassBAdapter.getData().size(); i++) {
                        mClassBAdapter.getData().get(i).setSelect(false);
                    }
                    mClassBAdapter.getData().get(position).setSelect(true);
                    mClassBAdapter.notifyDataSetChanged();

                    mCategoryScreenDatas.clear();
                    mCategoryScreenDatas = CommonUtil.deepCopy(mCategoryDatas);

                    mRecyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh();
                }
            }
        });

        // Applies the default sort (popularity, descending) before the area info reply starts the
        // first refresh.
        conditionHandle();

        // The first goods request starts from this reply rather than from here, so ClassId has
        // already been chosen from the area's class list when it is sent.
        getSpecialAreaInfo();

        // Syncs the upload icon with the last count stored in Constant. A null count leaves the
        // icon as it is.
        onMessageEvent(Constant.UPLOAD_RECORD_COUNT);

    }

    private void getSpecialAreaInfo() {
        // Loads the area's header images, share settings and class tree; the goods list waits for
        // this reply.
        NetWorkRequest.getSpecialAreaInfo(this, mObjectId, new JsonCallback<BaseResult<SpecialAreaInfoBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<SpecialAreaInfoBean>> response) {
                mSpecialAreaInfoBean = response.body().getData();
                if (mSpecialAreaInfoBean != null) {

                    if (!TextUtils.isEmpty(mSpecialAreaInfoBean.getTemplateName())) {
                        // When the area has a template name, that name is written into Constant's
                        // shared transition fields together with the area id and source type 64.
                        Constant.TRANSITION_VARIABLE_VALUE = "H5专区-" + mSpecialAreaInfoBean.getTemplateName();
                        Constant.TRANSITION_SOURCE_ID = mObjectId + "";
                        Constant.TRANSITION_SOURCE_TYPE = 64;
                    }

                    // The share image is loaded into ivShareShow, which save later reads back as
                    // the picture to share.
                    Glide.with(mContext).load(mSpecialAreaInfoBean.getShareImage()).into(ivShareShow);

                    Glide.with(mContext).load(mSpecialAreaInfoBean.getBannerBgImage()).into(ivTitle);

                    //广告位
                    if (!TextUtils.isEmpty(mSpecialAreaInfoBean.getBannerImage())) {
                        // The banner is loaded as a Bitmap so its pixel size is known and the view
                        // can be sized to the image's aspect ratio.
                        Glide.with(mContext).asBitmap()
                                .load(mSpecialAreaInfoBean.getBannerImage())
                                .apply(new RequestOptions()
                                        .placeholder(R.mipmap.bg_loading_banner))
                                .addListener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        if (resource != null) {
                                            // Because this returns false below, Glide still
                                            // delivers the image to ivBanner; this listener only
                                            // sizes and reveals the view.
                                            ivBanner.setImageBitmap(resource);
                                            int width = resource.getWidth();
                                            int height = resource.getHeight();
                                            //根据宽高计算出图片适应的高度值
                                            ViewGroup.LayoutParams params = ivBanner.getLayoutParams();
                                            // The height scales with the screen width using
                                            // integer math. Example: a 750 x 300 image on a screen
                                            // 1080 pixels wide gives 1080 * 300 / 750 = 432.
                                            params.height = CommonUtil.getScreenWidth(mContext) * height / width;
                                            ivBanner.setLayoutParams(params);
                                            ivBanner.setVisibility(View.VISIBLE);
                                        }
                                        return false;
                                    }
                                }).into(ivBanner);
                        // INVISIBLE hides the banner until onResourceReady makes it visible, and a
                        // failed load leaves it INVISIBLE. An empty banner URL removes the view
                        // with GONE instead.
                        ivBanner.setVisibility(View.INVISIBLE);
                    } else {
                        ivBanner.setVisibility(View.GONE);
                    }

                    // The share button shows only when IsShare is 1.
                    if (mSpecialAreaInfoBean.getIsShare() == 1) {
                        ivShare.setVisibility(View.VISIBLE);
                    } else {
                        ivShare.setVisibility(View.GONE);
                    }

                    // Rebuilds both strip lists from scratch. Each pass adds exactly one entry to
                    // mClassDatas, so index i at the end of the loop points at the entry just
                    // added.
                    if (mSpecialAreaInfoBean.getTopClassList() != null) {
                        mClassDatas.clear();
                        mCategoryDatas.clear();
                        boolean isFirstCheck = false;
                        for (int i = 0; i < mSpecialAreaInfoBean.getTopClassList().size(); i++) {
                            NewSpecialAreaInfoBean.TopClassListBean topClassListBean = mSpecialAreaInfoBean.getTopClassList().get(i);
                            // Every class gets its own subcategory list, so a later tap on it can
                            // refill the second strip.
                            List<CurrencyScreenBean> mSubCategoryDatas = new ArrayList<>();
                            // getSpecialAreaInfo is called only from initView, before the strips
                            // have anything to tap, so a match here needs a class whose id equals
                            // 0. Otherwise the fallback below picks the first class.
                            if (oneClassId == topClassListBean.getClassID()) {
                                mClassDatas.add(new CurrencyScreenBean(topClassListBean.getCalssName(),
                                        topClassListBean.getClassID(), topClassListBean.getYesIcon(), topClassListBean.getNoIcon(), true));
                                oneClassId = topClassListBean.getClassID();
                                if (topClassListBean.getSubClassList() != null) {
                                    for (int j = 0; j < topClassListBean.getSubClassList().size(); j++) {
                                        NewSpecialAreaInfoBean.TopClassListBean.SubClassListBean subClassListBean = topClassListBean.getSubClassList().get(j);
                                        mCategoryDatas.add(new CurrencyScreenBean(subClassListBean.getName(), subClassListBean.getCid()));
                                        mSubCategoryDatas.add(new CurrencyScreenBean(subClassListBean.getName(), subClassListBean.getCid()));
                                    }
                                }
                                isFirstCheck = true;
                            } else {
                                mClassDatas.add(new CurrencyScreenBean(topClassListBean.getCalssName(),
                                        topClassListBean.getClassID(), topClassListBean.getYesIcon(), topClassListBean.getNoIcon()));
                                if (topClassListBean.getSubClassList() != null) {
                                    for (int j = 0; j < topClassListBean.getSubClassList().size(); j++) {
                                        NewSpecialAreaInfoBean.TopClassListBean.SubClassListBean subClassListBean = topClassListBean.getSubClassList().get(j);
                                        mSubCategoryDatas.add(new CurrencyScreenBean(subClassListBean.getName(), subClassListBean.getCid()));
                                    }
                                }
                            }
                            mClassDatas.get(i).setSubList(mSubCategoryDatas);
                        }

                        // If no class matched oneClassId, the first class is selected instead. Its
                        // sub-list fills mCategoryDatas and its value becomes ClassId, as a tap
                        // would do.
                        if (mClassDatas.size() > 0 && !isFirstCheck) {
                            oneClassId = mClassDatas.get(0).getValue();
                            mClassDatas.get(0).setSelect(true);
                            ClassId = oneClassId;
                            mCategoryDatas.addAll(mClassDatas.get(0).getSubList());
                        }
                        // When the chosen class has subcategories, the first one is selected and
                        // its value replaces ClassId.
                        if (mCategoryDatas.size() > 0) {
                            ClassId = mCategoryDatas.get(0).getValue();
                            mCategoryDatas.get(0).setSelect(true);
                        }
                        mClassAAdapter.notifyDataSetChanged();
                        mClassBAdapter.notifyDataSetChanged();
                    }

                    // Fresh deep copies for the filter dialog, taken after the selection above is
                    // set.
                    mClassScreenDatas.clear();
                    mClassScreenDatas = CommonUtil.deepCopy(mClassDatas);
                    mCategoryScreenDatas.clear();
                    mCategoryScreenDatas = CommonUtil.deepCopy(mCategoryDatas);

                    layAllScreen.setVisibility(View.VISIBLE);

                }
                // These steps run even when the reply has no data. The content is shown, the first
                // page is requested through onRefresh, and the style list is loaded for
                // oneClassId.
                coordinatorLayout.setVisibility(View.VISIBLE);
                refreshLayout.autoRefresh();

                //获取商品风格大分类列表
                getGoodsStyleList(oneClassId);
            }
        });
    }

    //获取商品风格大分类列表
    private void getGoodsStyleList(int classId) {
        // Replaces the contents of mStyleDatas with the style list for the shop and class. A null
        // item list leaves it empty.
        NetWorkRequest.getGoodsStyleList(this, mTheShopId, classId, new JsonCallback<BaseResult<List<ClassifyLeftBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<ClassifyLeftBean>>> response) {
                mStyleDatas.clear();
                if (response.body().getItems() != null) {
                    for (ClassifyLeftBean classifyLeftBean : response.body().getItems()) {
                        mStyleDatas.add(new CurrencyScreenBean(classifyLeftBean.getName(),
                                classifyLeftBean.getId()));
                    }
                }
            }
        });
    }

    /**
     * 获取商品列表
     */
    private void getGoodsList() {

        isLoading = true;
        // Every filter field is sent on every request, so a filter change only needs to update its
        // field and trigger a refresh.
        HttpParams params = new HttpParams();
        params.put("TheShopId", mTheShopId);
        params.put("PageIndex", pageNum);
        params.put("PageSize", pageSize);
        params.put("ClassId", ClassId);
        params.put("OrderFiled", OrderFiled);
        params.put("OrderType", OrderType);
        params.put("StyleType", StyleType);
        params.put("styleId", styleId);
        params.put("top", top);
        params.put("IsBaoTaiHe", IsBaoTaiHe);
        params.put("SeasonType", SeasonType);
        params.put("MinPrice", MinPrice);
        params.put("MaxPrice", MaxPrice);
        params.put("IsRefund", IsRefund);
        params.put("IsPowerBrand", IsPowerBrand);
        params.put("IsGoldBrand", IsGoldBrand);
        params.put("IsOriginalImg", IsOriginalImg);
        params.put("IsFactory", IsFactory);
        params.put("AgeGroupType", AgeGroupType);
        params.put("DTC30Day", DTC30Day);
        params.put("IsSendFast", IsSendFast);
        params.put("IsVideo", IsVideo);
        params.put("IsBrandCoupon", IsBrandCoupon);
        params.put("IsVerticalVideo", IsVerticalVideo);
        params.put("IsMaterialCircle", IsMaterialCircle);
        params.put("ObjectType", mObjectType);
        params.put("ObjectId", mObjectId);
        // Snapshot of the page this request asks for. Both callbacks compare it with pageNum and
        // drop a reply whose page is no longer current, such as a page 3 reply that arrives after
        // a refresh has reset pageNum to 1.
        final int requestPage = pageNum;
        OkGo.<BaseResult<List<CollectGoodsBean>>>post(Api.getUrlFilter("/server/Search/MarketingProductList"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<CollectGoodsBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<CollectGoodsBean>>> response) {

                        if (refreshLayout == null) return;
                        if (requestPage != pageNum) return;

                        refreshLayout.closeHeaderOrFooter();
                        // A page 1 reply replaces the list, so the old rows are cleared before the
                        // new ones are appended.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mLinearAdapter.notifyDataSetChanged();
                            mGridAdapter.notifyDataSetChanged();
                        }
                        // Each item is unwrapped to its GoodsBean with getProductInfo before it is
                        // appended.
                        if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                            for (CollectGoodsBean item : response.body().getItems()) {
                                mDatas.add(item.getProductInfo());
                            }
                            mLinearAdapter.notifyDataSetChanged();
                            mGridAdapter.notifyDataSetChanged();
                            // A page shorter than 20 ends paging. For example, page 3 with 7 items
                            // appends them and then stops further load-more.
                            if (response.body().getItems().size() < 20 && mDatas.size() != 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // An empty page after earlier pages means the end of the list. An
                            // empty first page also sets the no-more state, and resetNoMoreData
                            // on the next refresh clears it.
                            if (mDatas.size() != 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }

                        // isLoading clears one second after the page is shown. Until then,
                        // preload, load-more, the sort tabs and the strip taps still see it as
                        // true.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isLoading = false;
                            }
                        }, 1000);
                    }

                    @Override
                    public void onError(Response<BaseResult<List<CollectGoodsBean>>> response) {
                        super.onError(response);
                        // On error isLoading clears at once, so the same page can be retried right
                        // away. pageNum is rolled back, so the retry asks for the failed page.
                        if (refreshLayout == null) return;
                        if (requestPage != pageNum) return;
                        if (pageNum > 1) pageNum--;
                        isLoading = false;
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    /**
     * Turns the filter lists into request fields. It only sets fields, and its callers then call
     * refreshLayout.autoRefresh. It also expands the header and scrolls the list to the top.
     */
    public void searchCondition() {
        mAppBarLayout.setExpanded(true);
        mRecyclerView.scrollToPosition(0);

        //服务
        if (mServiceDatas != null && mServiceDatas.size() >= 7) {
            IsPowerBrand = mServiceDatas.get(0).isSelect() ? 1 : 0;
            IsGoldBrand = mServiceDatas.get(1).isSelect() ? 1 : 0;
            IsFactory = mServiceDatas.get(2).isSelect() ? 1 : 0;
            IsRefund = mServiceDatas.get(3).isSelect() ? 1 : 0;
            IsOriginalImg = mServiceDatas.get(4).isSelect() ? 1 : 0;
            IsSendFast = mServiceDatas.get(5).isSelect() ? 1 : 0;
            IsBrandCoupon = mServiceDatas.get(6).isSelect() ? 1 : 0;
        }

        //特色
        if (mFeaturesDatas != null && mFeaturesDatas.size() >= 3) {
            IsVideo = mFeaturesDatas.get(0).isSelect() ? 1 : 0;
            IsVerticalVideo = mFeaturesDatas.get(1).isSelect() ? 1 : 0;
            IsMaterialCircle = mFeaturesDatas.get(2).isSelect() ? 1 : 0;
        }

        //季节
        SeasonType = 0;
        // Only one season value is sent. If several are selected, the highest index wins:
        // selecting both index 0 and index 2 gives 3.
        for (int i = 0; i < mSeasonDatas.size(); i++) {
            if (mSeasonDatas.get(i).isSelect()) {
                SeasonType = i + 1;
            }
        }

        // ClassId starts at 0, takes a selected top class's value, and is then overridden by a
        // selected subcategory. Example: top class 5 and subcategory 17 selected give 17; only the
        // top class gives 5; nothing selected gives 0.
        ClassId = 0;
        for (CurrencyScreenBean bean : mClassDatas) {
            if (bean.isSelect()) {
                ClassId = bean.getValue();
            }
        }
        for (CurrencyScreenBean bean : mCategoryDatas) {
            if (bean.isSelect()) {
                ClassId = bean.getValue();
            }
        }

        // A ClassId of 99999 also sets IsBaoTaiHe to 1, and any other ClassId sets it to 0. The
        // ClassId itself is sent unchanged.
        if (ClassId == 99999) {
            IsBaoTaiHe = 1;
        } else {
            IsBaoTaiHe = 0;
        }

        // StyleType is computed here and sent in getGoodsList.
        StyleType = 0;
        // The last selected style wins, and none selected gives 0.
        for (CurrencyScreenBean bean : mStyleDatas) {
            if (bean.isSelect()) {
                StyleType = bean.getValue();
            }
        }

        //铺货
        DTC30Day = 0;
        // Index to hours: 0 gives 12, 1 gives 24, 2 gives 48, and 3 or any later index gives 72.
        // With several selected the last one wins; none gives 0.
        for (int i = 0; i < mPrescriptionDatas.size(); i++) {
            if (mPrescriptionDatas.get(i).isSelect()) {
                if (i == 0) {
                    DTC30Day = 12;
                } else if (i == 1) {
                    DTC30Day = 24;
                } else if (i == 2) {
                    DTC30Day = 48;
                } else {
                    DTC30Day = 72;
                }
            }
        }

    }

    /**
     * Applies mTitleScreenType by highlighting the active tab, greying the others and setting the
     * sort fields. Popularity is OrderFiled 1, sales 4, price 5 and newest 2, and only price can
     * sort ascending (OrderType 1). Other cases clear the price arrow, and values outside 0 to 3
     * change nothing.
     */
    public void conditionHandle() {
        switch (mTitleScreenType) {
            case 0:
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                OrderFiled = 1;
                OrderType = 0;//降序

                break;
            case 1:
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                OrderFiled = 4;
                OrderType = 0;
                break;
            case 2:
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                OrderFiled = 5;
                // mPriceScreenTop true means ascending with the up arrow; false means descending
                // with the down arrow.
                if (mPriceScreenTop) {
                    OrderType = 1;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_up), null);
                } else {
                    OrderType = 0;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_down), null);
                }
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                break;
            case 3:
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                OrderFiled = 2;
                OrderType = 0;
                break;
        }
    }

    /**
     * Sort tabs are ignored while a page loads. Each accepted tap scrolls to the top and refreshes
     * from page 1.
     */
    @OnClick({R.id.iv_back, R.id.iv_shopping_cart, R.id.iv_top, R.id.iv_upload_state, R.id.iv_share, R.id.lay_price, R.id.lay_popularity, R.id.lay_sales_volume, R.id.lay_up_to_date, R.id.lay_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_share:
                if (mSpecialAreaInfoBean != null) {
                    // Shares the area's share description and landing path; nothing happens before
                    // the area info has arrived.
                    save(mSpecialAreaInfoBean.getShareDesc(), mSpecialAreaInfoBean.getMpMarketingTemplateLandUrl());
                }
                break;

            case R.id.iv_shopping_cart:
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
                break;
            case R.id.iv_top:
                mAppBarLayout.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.lay_popularity:
                if (isLoading) return;
                mTitleScreenType = 0;
                conditionHandle();
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_sales_volume:
                if (isLoading) return;
                mTitleScreenType = 1;
                conditionHandle();
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_price:
                if (isLoading) return;
                // A second tap on the active price tab flips the direction. Switching to price
                // from another tab keeps the last direction.
                if (mTitleScreenType == 2) {
                    mPriceScreenTop = !mPriceScreenTop;
                }
                mTitleScreenType = 2;
                conditionHandle();
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_up_to_date:
                if (isLoading) return;
                mTitleScreenType = 3;
                conditionHandle();
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_screen:
                showScreen();
                break;
            case R.id.iv_upload_state:
                // Needs a count from an earlier upload event; without one, the tap does nothing.
                if (Constant.UPLOAD_RECORD_COUNT == null) return;
                HintConfirmCloseDialog hintConfirmCloseDialog = new HintConfirmCloseDialog(mContext, "商品上传中"
                        , "上传失败：" + Constant.UPLOAD_RECORD_COUNT.getFailCount() + "   上传中："
                        + Constant.UPLOAD_RECORD_COUNT.getUploadingCount());
                hintConfirmCloseDialog.setShowClose(true);
                hintConfirmCloseDialog.setButtonText("上传设置", "上传列表");
                hintConfirmCloseDialog.show();
                // Both listeners are set after show(), and each button dismisses the dialog before
                // opening its screen. OK goes to UploadRecordsActivity, and cancel goes to
                // AuthShopSettingActivity with type 1.
                hintConfirmCloseDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hintConfirmCloseDialog.dismiss();
                        startActivity(new Intent(mContext, UploadRecordsActivity.class));
                    }
                });
                hintConfirmCloseDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hintConfirmCloseDialog.dismiss();
                        startActivity(new Intent(mContext, AuthShopSettingActivity.class).putExtra("type", 1));
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Recycles the bitmap captured by the last share, if any.
        if (bitmap != null) {
            bitmap.recycle();
        }
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 保存分享图并分享到微信
     */
    private void save(String title, String miniProgramPath) {
        // The share picture is captured from ivShareShow's drawing cache, which holds what Glide
        // loaded from the area's share image.
        ivShareShow.setDrawingCacheEnabled(true);
        ivShareShow.buildDrawingCache();  // 启用DrawingCache并创建位图
        // Reads the cache 100 ms later on the main thread, saves it through ScreenShotUtils, then
        // passes the file path, title and miniProgramPath to WXShareUtil.shareCustom. The captured
        // bitmap stays in the bitmap field for onDestroy.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bitmap = ivShareShow.getDrawingCache();
                String filePath = ScreenShotUtils.saveLayoutBitmaps(mContext, bitmap);
                ivShareShow.destroyDrawingCache();

                WXShareUtil.shareCustom(mContext, filePath, title, miniProgramPath);

            }
        }, 100);
    }

    //显示专区筛选弹框
    public void showScreen() {

        // The class and category lists go to the dialog as the deep-copied screen lists. The
        // style, service, feature, season and prescription lists are passed as the activity's own
        // list objects.
        NewSpecialAreaScreenDialog searchScreenDialog = new NewSpecialAreaScreenDialog(mContext);
        searchScreenDialog.setTheShopId(mTheShopId);
        searchScreenDialog.setStyleDatas(mStyleDatas);
        searchScreenDialog.setCategoryDatas(mCategoryScreenDatas);
        searchScreenDialog.setServiceDatas(mServiceDatas);
        searchScreenDialog.setFeaturesDatas(mFeaturesDatas);
        searchScreenDialog.setSeasonDatas(mSeasonDatas);
        searchScreenDialog.setPrescriptionDatas(mPrescriptionDatas);
        searchScreenDialog.setClassDatas(mClassScreenDatas);
        searchScreenDialog.setMinPrice(MinPrice);
        searchScreenDialog.setMaxPrice(MaxPrice);
        searchScreenDialog.setOpenCategory(isOpenCategory);
        searchScreenDialog.setOpenStyle(isOpenStyle);
        searchScreenDialog.show();
        // OK reads the dialog's lists back, with class and category as fresh deep copies. It then
        // recomputes the request fields with searchCondition, refills both strips and refreshes
        // from page 1.
        searchScreenDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStyleDatas = searchScreenDialog.getStyleDatas();
                mCategoryDatas = CommonUtil.deepCopy(searchScreenDialog.getCategoryDatas());
                mServiceDatas = searchScreenDialog.getServiceDatas();
                mFeaturesDatas = searchScreenDialog.getFeaturesDatas();
                mSeasonDatas = searchScreenDialog.getSeasonDatas();
                mPrescriptionDatas = searchScreenDialog.getPrescriptionDatas();
                mClassDatas = CommonUtil.deepCopy(searchScreenDialog.getClassDatas());
                MinPrice = searchScreenDialog.getMinPrice();
                MaxPrice = searchScreenDialog.getMaxPrice();
                searchCondition();
                mClassAAdapter.setNewData(mClassDatas);
                mClassBAdapter.setNewData(mCategoryDatas);
                int position = 0;
                // Strip A scrolls to its selected class only when it has more than five entries.
                // Strip B always scrolls to its last selected subcategory, or to 0 when none is
                // selected.
                if (mClassDatas.size() > 5) {
                    for (int i = 0; i < mClassDatas.size(); i++) {
                        if (mClassDatas.get(i).isSelect()) {
                            position = i;
                        }
                    }
                    mRecyclerViewClassA.scrollToPosition(position);
                }
                position = 0;
                for (int i = 0; i < mCategoryDatas.size(); i++) {
                    if (mCategoryDatas.get(i).isSelect()) {
                        position = i;
                    }
                }
                mRecyclerViewClassB.scrollToPosition(position);
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                searchScreenDialog.dismiss();
            }
        });
        // Reset clears the dialog's choices and applies them at once like OK, but it keeps the
        // dialog open and scrolls both strips back to the start.
        searchScreenDialog.setResetListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchScreenDialog.reset();
                mStyleDatas = searchScreenDialog.getStyleDatas();
                mCategoryDatas = CommonUtil.deepCopy(searchScreenDialog.getCategoryDatas());
                mServiceDatas = searchScreenDialog.getServiceDatas();
                mFeaturesDatas = searchScreenDialog.getFeaturesDatas();
                mSeasonDatas = searchScreenDialog.getSeasonDatas();
                mPrescriptionDatas = searchScreenDialog.getPrescriptionDatas();
                mClassDatas = CommonUtil.deepCopy(searchScreenDialog.getClassDatas());
                MinPrice = searchScreenDialog.getMinPrice();
                MaxPrice = searchScreenDialog.getMaxPrice();
                searchCondition();
                mClassAAdapter.setNewData(mClassDatas);
                mClassBAdapter.setNewData(mCategoryDatas);
                mRecyclerViewClassA.scrollToPosition(0);
                mRecyclerViewClassB.scrollToPosition(0);
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        });
        // Saves the expanded state of the category and style sections for the next showScreen.
        searchScreenDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isOpenCategory = searchScreenDialog.isOpenCategory();
                isOpenStyle = searchScreenDialog.isOpenStyle();
            }
        });
    }

    /**
     * Login events with type 0 are ignored; any other type redraws both adapters over the same
     * mDatas.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean msgBean) {
        if (msgBean == null || msgBean.getType() == 0) {
            return;
        }
        mGridAdapter.notifyDataSetChanged();
        mLinearAdapter.notifyDataSetChanged();
    }

    /**
     * Binding events are handled the same way: type 0 is ignored, and any other type redraws both
     * adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean msgBean) {
        if (msgBean == null || msgBean.getType() == 0) {
            return;
        }
        mGridAdapter.notifyDataSetChanged();
        mLinearAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the upload icon while at least one upload is running and hides it at zero. initView
     * also calls this with the stored count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadRecordCountBean msgBean) {
        if (msgBean == null) return;
        if (msgBean.getUploadingCount() > 0) {
            ivUploadState.setVisibility(View.VISIBLE);
        } else {
            ivUploadState.setVisibility(View.GONE);
        }
    }

}
