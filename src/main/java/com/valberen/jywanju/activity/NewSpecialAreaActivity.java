/*
 * Shows one special-area goods page: it fetches the area's configuration once, then pages goods
 * from the search endpoint using the filter fields held on this activity. initView wires every
 * listener and calls getNewSpecialAreaInfo, whose success handler builds the category tabs,
 * applies the default sort through conditionHandle, and only then calls refreshData and
 * getGoodsStyleList. Every goods request goes through getGoodsList, which sends all the filter
 * fields plus pageNum as they stand at that moment. Tab taps, sort headers and the filter dialog
 * (via searchCondition) change those fields first and then call refreshLayout.autoRefresh, so
 * onRefresh resets to page 1. The isLoading flag keeps requests from overlapping, and both goods
 * adapters share the single mDatas list.
 */
package com.valberen.jywanju.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.beans.NewSpecialAreaInfoBean;
import com.valberen.jywanju.beans.SpecialAreaBannerBean;
import com.valberen.jywanju.beans.UploadRecordCountBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.HintConfirmCloseDialog;
import com.valberen.jywanju.dialog.NewSpecialAreaRuleDialog;
import com.valberen.jywanju.dialog.NewSpecialAreaScreenDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.GlideImageLoader;
import com.valberen.jywanju.utils.ScreenShotUtils;
import com.valberen.jywanju.utils.TimeCountTask;
import com.valberen.jywanju.utils.WXShareUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.views.AppBarStateChangeListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新版专区页面
 */
public class NewSpecialAreaActivity extends BaseActivity {

    @BindView(R.id.iv_cut)
    ImageView ivCut;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_upload_state)
    ImageView ivUploadState;
    @BindView(R.id.tv_time_d)
    TextView tvTimeD;
    @BindView(R.id.tv_time_h)
    TextView tvTimeH;
    @BindView(R.id.tv_time_m)
    TextView tvTimeM;
    @BindView(R.id.tv_time_s)
    TextView tvTimeS;
    @BindView(R.id.lay_time)
    LinearLayout layTime;
    @BindView(R.id.lay_screen)
    LinearLayout layScreen;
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
    @BindView(R.id.lay_all_screen)
    LinearLayout layAllScreen;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.lay_top_screen)
    LinearLayout layTopScreen;
    @BindView(R.id.recycler_view_class_a)
    RecyclerView mRecyclerViewClassA;
    @BindView(R.id.recycler_view_class_b)
    RecyclerView mRecyclerViewClassB;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.iv_share_show)
    ImageView ivShareShow;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.lay_search)
    LinearLayout laySearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.iv_top_rule)
    ImageView ivTopRule;

    /**
     * Starts at 1 because initView installs the grid manager and grid adapter first. The iv_cut
     * handler flips this value and swaps the manager and adapter together.
     */
    private int mPreviewType = 1; // 预览的类型（0：列表，1：网格）
    /**
     * Backs both goods adapters, so switching layout needs no copying. getGoodsList clears it for
     * page 1 and appends later pages to it.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();
    /**
     * 1-based page index sent as PageIndex. onRefresh and refreshData reset it to 1; load-more and
     * the near-end adapter callbacks increment it.
     */
    private int pageNum = 1;
    /**
     * A reply with fewer items than this is treated as the last page.
     */
    private int pageSize = 20;
    private GoodsLinearAdapter mLinearAdapter;
    private GoodsGridAdapter mGridAdapter;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;

    private NewSpeciaAreaClassAAdapter mClassAAdapter; // 一级分类适配器
    private NewSpeciaAreaClassBAdapter mClassBAdapter; // 二级分类适配器

    private List<CurrencyScreenBean> mClassDatas = new ArrayList<>(); // 主分类
    /**
     * The filter dialog is given these lists. The tab lists are replaced from the dialog's lists
     * only when OK or reset is pressed.
     */
    private List<CurrencyScreenBean> mClassScreenDatas = new ArrayList<>(); // 筛选页面的主分类
    private List<CurrencyScreenBean> mCategoryDatas = new ArrayList<>(); // 分类
    private List<CurrencyScreenBean> mCategoryScreenDatas = new ArrayList<>(); // 筛选页面的分类
    /**
     * Read from the TheShopId extra. It is sent with the area-info, style-list and goods requests
     * and passed to the filter dialog.
     */
    private int mTheShopId = 0;
    /**
     * Category id sent with the goods request. The tab handlers set it to the first sub category
     * when one exists, otherwise to the main category's own value; searchCondition recomputes it
     * from the selection flags.
     */
    private int ClassId = 0;
    /**
     * Style id sent with the goods request; 0 when no style is chosen. A main-tab tap sets it back
     * to 0 because the style list is reloaded for the new main category.
     */
    private int StyleType = 0;
    /**
     * Main category id, first taken from the ClassID extra. It decides which tab starts selected
     * and which style list is fetched.
     */
    private int oneClassId = 0;
    /**
     * Never changed in this class, so it is always sent as 0; styleId below behaves the same way.
     */
    private int top = 0;
    private int ActivityId = 0;

    /**
     * Sort field sent as OrderFiled. conditionHandle copies it from the FiledValue of the chosen
     * sort option in the area info.
     */
    private int OrderFiled = 1;
    private int SeasonType = 0; //季节(1 春秋 2 夏 3 冬)
    private int IsRefund = 0; // 8天无忧退货
    private int IsPowerBrand = 0; // 是否实力商家
    private int IsGoldBrand = 0; // 是否金牌商家
    private int IsOriginalImg = 0; // 是否有原图
    private int IsFactory = 0; // 是否工厂认证
    private int OrderType = 0; // 0降序，1升序
    private int AgeGroupType = 0; // 年龄段
    private int DTC30Day = 0; // 处方时间(0 未设置 12 12小时/24小时/48小时/72小时)
    private int IsSendFast = 0; // 闪电发货
    private int IsVideo = 0; // 主图视频
    private int IsBrandCoupon = 0; // 优惠券
    private int IsVerticalVideo = 0; // 竖版视频
    private int IsMaterialCircle = 0; // 微商九宫格
    private int styleId = 0;
    /**
     * Price bounds are kept as strings, taken unchanged from the filter dialog and sent as-is;
     * both start empty.
     */
    private String MinPrice = "";
    private String MaxPrice = "";
    /**
     * searchCondition sets this to 1 only when the resolved ClassId equals 99999, and to 0
     * otherwise.
     */
    private int IsBaoTaiHe = 0;
    /**
     * Read from the TopicPageType extra and passed unchanged to both the area-info and goods
     * requests.
     */
    private String mTopicPageType = "";
    /**
     * 0 popularity, 1 sales, 2 price, 3 update; conditionHandle switches on this value.
     */
    private int mTitleScreenType = 0; // 标题筛选类型
    /**
     * When true, the price sort sends OrderType 1 with the up arrow; when false, OrderType 0 with
     * the down arrow. A second tap on the price header flips it.
     */
    private boolean mPriceScreenTop = true;
    /**
     * Set once on both goods adapters in initView.
     */
    private int mType = 0; // 商品适配器类型

    /**
     * Seconds left on the activity countdown. Each timer tick lowers it by one, and it never goes
     * below 0.
     */
    private long mToEndSecond;
    /**
     * Every second the task posts message code 2 to mHandlerTimeCount, so the text views are
     * updated on the main thread.
     */
    private TimeCountTask taskTimeCount;
    private Handler mHandlerTimeCount;

    private List<CurrencyScreenBean> mServiceDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mFeaturesDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mPrescriptionDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mSeasonDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mStyleDatas = new ArrayList<>();

    /**
     * True while a goods request is in flight. After a success it stays true for one more second,
     * so repeated bind callbacks and tab taps do not start a second request for the same page.
     */
    public boolean isLoading = false;
    /**
     * Kept across dialog openings: read back when the dialog is dismissed and passed in on the
     * next show. isOpenStyle works the same way.
     */
    private boolean isOpenCategory = false; // 是否打开二级分类
    private boolean isOpenStyle = false; // 是否打开风格

    /**
     * Replaced by the area-info response. Its indexes match the banner pages, so mBannerPosition
     * indexes into it.
     */
    private List<SpecialAreaBannerBean> mTopBannerImageList = new ArrayList<>();
    private NewSpecialAreaInfoBean mSpecialAreaInfoBean;
    /**
     * Updated in onPageSelected. The banner click and the rule dialog read it instead of a
     * position argument.
     */
    private int mBannerPosition = 0;

    /**
     * Holds the last drawing cache taken from the share image; onDestroy recycles it.
     */
    private Bitmap bitmap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_special_area;
    }

    @Override
    public void initData() {

    }

    /**
     * Registers with EventBus before anything else so the subscribers below can receive posts,
     * reads the intent extras and builds the fixed filter option lists. It then wires every
     * listener and starts the area-info request. The goods list is not loaded here but only after
     * that request succeeds.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        // 获取传递过来的值
        mTheShopId = getIntent().getIntExtra("TheShopId", 0);
        oneClassId = getIntent().getIntExtra("ClassID", 0);
        ActivityId = getIntent().getIntExtra("ActivityId", 0);
        // Null when the extra is absent. It is still passed through to both requests unchanged.
        mTopicPageType = getIntent().getStringExtra("TopicPageType");

        // Order matters: searchCondition maps indexes 0 to 6 onto IsPowerBrand, IsGoldBrand,
        // IsFactory, IsRefund, IsOriginalImg, IsSendFast and IsBrandCoupon. A new entry must be
        // appended here and mapped there.
        mServiceDatas.add(new CurrencyScreenBean("实力商家", 0));
        mServiceDatas.add(new CurrencyScreenBean("金牌商家", 1));
        mServiceDatas.add(new CurrencyScreenBean("工厂认证", 2));
        mServiceDatas.add(new CurrencyScreenBean("八天退货", 3));
        mServiceDatas.add(new CurrencyScreenBean("原图保证", 4));
        mServiceDatas.add(new CurrencyScreenBean("闪电发货", 5));
        mServiceDatas.add(new CurrencyScreenBean("优惠券", 6));

        // searchCondition reads indexes 0, 1 and 2 as IsVideo, IsVerticalVideo and
        // IsMaterialCircle.
        mFeaturesDatas.add(new CurrencyScreenBean("主图视频", 0));
        mFeaturesDatas.add(new CurrencyScreenBean("竖版视频", 1));
        mFeaturesDatas.add(new CurrencyScreenBean("微商九宫格", 2));

        // searchCondition sends SeasonType as the index plus one, so spring/autumn is 1, summer 2
        // and winter 3.
        mSeasonDatas.add(new CurrencyScreenBean("春秋装", 0));
        mSeasonDatas.add(new CurrencyScreenBean("夏装", 1));
        mSeasonDatas.add(new CurrencyScreenBean("冬装", 2));

        // searchCondition turns indexes 0 to 3 into DTC30Day values 12, 24, 48 and 72; any index
        // past 2 yields 72.
        mPrescriptionDatas.add(new CurrencyScreenBean("12小时内", 0));
        mPrescriptionDatas.add(new CurrencyScreenBean("24小时内", 1));
        mPrescriptionDatas.add(new CurrencyScreenBean("48小时内", 2));
        mPrescriptionDatas.add(new CurrencyScreenBean("72小时内", 3));

        // The back-to-top button shows only when the header is fully collapsed, and at that point
        // the top filter bar swaps its drawable for plain white. The list scroll listener below
        // also sets ivTop, so whichever event fires last decides its visibility.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    // 折叠展开状态
                    ivTop.setVisibility(View.GONE);
                    layTopScreen.setBackgroundResource(R.drawable.bg_new_special_area_top_white);
                } else if (state == State.COLLAPSED) {
                    // 完全折叠状态
                    ivTop.setVisibility(View.VISIBLE);
                    layTopScreen.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    // 中间状态
                    ivTop.setVisibility(View.GONE);
                    layTopScreen.setBackgroundResource(R.drawable.bg_new_special_area_top_white);
                }
            }
        });
        // Loaded through Glide rather than setImageResource. Its visibility is set later by the
        // UploadRecordCountBean subscriber.
        Glide.with(mContext).load(R.drawable.icon_upload_status).into(ivUploadState);

        // Both managers are kept for the activity's whole life. This lets iv_cut swap between them
        // and still read the first visible position of the one being left.
        linearLayoutManager = new LinearLayoutManager(mContext);
        gridLayoutManager = new GridLayoutManager(mContext,2);

        // The grid is the starting layout, matching mPreviewType 1.
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mLinearAdapter = new GoodsLinearAdapter(mDatas);
        mLinearAdapter.setType(mType);
        // Each adapter inflates its own empty view, because an Android view can have only one
        // parent at a time.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        mLinearAdapter.setEmptyView(view);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) returns false only when the list cannot move further up,
                // that is, when it is at the top.
                if (!recyclerView.canScrollVertically(-1)) {
                    // 已经到达顶部
                    ivTop.setVisibility(View.GONE);
                } else {
                    // 未到达顶部
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });

        mGridAdapter = new GoodsGridAdapter(mDatas);
        mGridAdapter.setType(mType);
        View gridEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        mGridAdapter.setEmptyView(gridEmptyView);
        mRecyclerView.setAdapter(mGridAdapter);

        // resetNoMoreData re-arms load-more after an earlier page was marked as the last. A
        // load-more that arrives while loading only closes the footer and leaves pageNum
        // unchanged.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                getGoodsList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!isLoading) {
                    pageNum++;
                    getGoodsList();
                } else {
                    refreshLayout.closeHeaderOrFooter();
                }
            }
        });


        // The position indexes mDatas directly, which works because both adapters were built on
        // that same list.
        mLinearAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.lay_all) {
                    startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", mDatas.get(position).getPro_ID()));
                }
            }
        });

        mGridAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.lay_all) {
                    startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", mDatas.get(position).getPro_ID()));
                }
            }
        });

        // Prefetch: once at least one full page of 20 is loaded, binding any of the last 10 items
        // requests the next page. For example, with 40 items and pageNum 2, binding position 30
        // moves to page 3. The one-second isLoading hold keeps later binds from asking for it
        // again.
        mLinearAdapter.setOnCallBackListener(new GoodsLinearAdapter.OnCallBack() {
            @Override
            public void onCallBack(int position) {
                if (mDatas.size() >= 20){
                    if (position >= mDatas.size() - 10){
                        if (!isLoading) {
                            pageNum++;
                            getGoodsList();
                        }
                    }
                }
            }
        });

        // Same prefetch rule as the list adapter's callback, so either layout keeps paging.
        mGridAdapter.setOnCallBackListener(new GoodsGridAdapter.OnCallBack() {
            @Override
            public void onCallBack(int position) {
                if (mDatas.size() >= 20){
                    if (position >= mDatas.size() - 10){
                        if (!isLoading) {
                            pageNum++;
                            getGoodsList();
                        }
                    }
                }
            }
        });

        // Both category strips scroll horizontally and share their data lists with the adapters,
        // so the notify calls are enough to refresh them.
        LinearLayoutManager mClassALayoutManager = new LinearLayoutManager(mContext);
        mClassALayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        mClassAAdapter = new NewSpeciaAreaClassAAdapter(mClassDatas);
        mRecyclerViewClassA.setLayoutManager(mClassALayoutManager);
        mRecyclerViewClassA.setAdapter(mClassAAdapter);

        LinearLayoutManager mClassBLayoutManager = new LinearLayoutManager(mContext);
        mClassBLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        mClassBAdapter = new NewSpeciaAreaClassBAdapter(mCategoryDatas);
        mRecyclerViewClassB.setLayoutManager(mClassBLayoutManager);
        mRecyclerViewClassB.setAdapter(mClassBAdapter);

        // Ignored while loading, so filters are never changed under an in-flight request.
        // Selecting a main tab reloads its style list, rebuilds the sub-category strip from its
        // sub list and then refreshes the goods.
        mClassAAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.lay_all) {
                    if (!isLoading) {
                        oneClassId = mClassAAdapter.getData().get(position).getValue();//获取当前切换主类目的id
                        StyleType = 0;//切换主类目后，风格类在重新加载中要进行清空
                        // The style request runs asynchronously. The refresh below goes out with
                        // StyleType 0 whether or not the new style list has arrived.
                        getGoodsStyleList(oneClassId);
                        int size = mClassAAdapter.getData().size();
                        for (int i = 0; i < size; i++) {
                            mClassAAdapter.getData().get(i).setSelect(false);
                        }
                        mClassAAdapter.getData().get(position).setSelect(true);
                        mClassAAdapter.notifyDataSetChanged();

                        // 获取二级分类
                        mCategoryDatas.clear();
                        // The sub list was built per main category when the area info was parsed,
                        // so switching tabs needs no request.
                        mCategoryDatas.addAll(mClassAAdapter.getData().get(position).getSubList());

                        // mCategoryDatas is passed to the adapter directly, so later flag changes
                        // on it also show in the strip after notifyDataSetChanged.
                        mClassBAdapter.setNewData(mCategoryDatas);

                        int sizeB = mClassBAdapter.getData().size();
                        for (int i = 0; i < sizeB; i++) {
                            mClassBAdapter.getData().get(i).setSelect(false);
                        }

                        // The first sub category becomes the filter and is highlighted. A main
                        // category with no sub categories sends its own value as ClassId.
                        if (mCategoryDatas.size() > 0) {
                            ClassId = mCategoryDatas.get(0).getValue();
                            mCategoryDatas.get(0).setSelect(true);
                        } else {
                            ClassId = mClassAAdapter.getData().get(position).getValue();
                        }

                        mClassBAdapter.notifyDataSetChanged();
                        mRecyclerViewClassB.scrollToPosition(0);

                        // The dialog's copies are rebuilt, so the filter dialog opens with the tab
                        // selection just made.
                        mClassScreenDatas.clear();
                        mClassScreenDatas = CommonUtil.deepCopy(mClassDatas);
                        mCategoryScreenDatas.clear();
                        mCategoryScreenDatas = CommonUtil.deepCopy(mCategoryDatas);

                        // 刷新列表数据
                        mRecyclerView.scrollToPosition(0);
                        // autoRefresh runs the onRefresh listener, which resets to page 1 and
                        // calls getGoodsList.
                        refreshLayout.autoRefresh();
                    }
                }
            }
        });

        // Only ClassId changes here. The main category and the style stay as they are, and the
        // dialog's category copy is rebuilt so it reflects the new chip.
        mClassBAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.lay_all) {
                    if (!isLoading) {
                        ClassId = mClassBAdapter.getData().get(position).getValue();

                        int size = mClassBAdapter.getData().size();
                        for (int i = 0; i < size; i++) {
                            mClassBAdapter.getData().get(i).setSelect(false);
                        }
                        mClassBAdapter.getData().get(position).setSelect(true);
                        mClassBAdapter.notifyDataSetChanged();

                        mCategoryScreenDatas.clear();
                        mCategoryScreenDatas = CommonUtil.deepCopy(mCategoryDatas);

                        // 刷新列表数据
                        mRecyclerView.scrollToPosition(0);
                        refreshLayout.autoRefresh();
                    }
                }
            }
        });

        // Fast double taps are dropped. The route comes from the page recorded by onPageSelected.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (mTopBannerImageList != null) {
                    CommonUtil.activityJump(mContext, mTopBannerImageList.get(mBannerPosition).getRouteUrl(), mTopBannerImageList.get(mBannerPosition).getRoutePara(), false);
                }
            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Shows the rule button with the current page's rule image, or hides it when that page
            // has none. Exceptions, such as an index outside the list, are printed and ignored.
            @Override
            public void onPageSelected(int position) {
                try {
                    mBannerPosition = position;
                    if (mTopBannerImageList != null) {
                        if (!TextUtils.isEmpty(mTopBannerImageList.get(mBannerPosition).getRegulationImage())) {
                            Glide.with(mContext).load(mTopBannerImageList.get(mBannerPosition).getRegulationImage()).into(ivTopRule);
                            ivTopRule.setVisibility(View.VISIBLE);
                        } else {
                            ivTopRule.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Everything else depends on this request; its success handler loads the first goods page
        // and the style list.
        getNewSpecialAreaInfo();
        // Calls the upload subscriber directly with the stored count, so the upload icon matches
        // the state when the page opens. A null count leaves the icon as laid out.
        onMessageEvent(Constant.UPLOAD_RECORD_COUNT);
    }

    /**
     * Does what onRefresh does but without the pull-down header; used once the area info has been
     * applied.
     */
    private void refreshData() {
        pageNum = 1;
        refreshLayout.resetNoMoreData();
        getGoodsList();
    }

    /**
     * Fetches the area configuration and applies it in one pass: title, countdown, banners,
     * search/filter/share toggles, category tabs and default sort. It then shows the content and
     * starts the first goods and style requests.
     */
    private void getNewSpecialAreaInfo() {
        NetWorkRequest.getNewSpecialAreaInfo(this, mTheShopId, mTopicPageType, ActivityId, new JsonCallback<BaseResult<NewSpecialAreaInfoBean>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<NewSpecialAreaInfoBean>> response) {
                mSpecialAreaInfoBean = response.body().getData();
                if (mSpecialAreaInfoBean != null) {
                    if (!TextUtils.isEmpty(mSpecialAreaInfoBean.getTopicPageTitle())) {
                        tvTitle.setText(mSpecialAreaInfoBean.getTopicPageTitle());
                        // Also stores the title in the static Constant transition fields, with an
                        // empty source id and source type 64.
                        Constant.TRANSITION_VARIABLE_VALUE = mSpecialAreaInfoBean.getTopicPageTitle();
                        Constant.TRANSITION_SOURCE_ID = "";
                        Constant.TRANSITION_SOURCE_TYPE = 64;
                    } else {
                        tvTitle.setText("商品列表");
                    }

                    // 设置时间
                    if (mSpecialAreaInfoBean.getActivityTimerInfo() != null) {
                        // The countdown row appears only when timer info is present. setTimeCount
                        // then ticks from this value.
                        mToEndSecond = mSpecialAreaInfoBean.getActivityTimerInfo().getToEndSecond();
                        layTime.setVisibility(View.VISIBLE);
                        setTimeCount();
                    }

                    mTopBannerImageList = mSpecialAreaInfoBean.getTopBannerImageList();
                    if (mTopBannerImageList != null && mTopBannerImageList.size() > 0) {
                        // The rule button follows page 0 because the carousel starts there.
                        if (!TextUtils.isEmpty(mTopBannerImageList.get(0).getRegulationImage())) {
                            Glide.with(mContext).load(mTopBannerImageList.get(0).getRegulationImage()).into(ivTopRule);
                            ivTopRule.setVisibility(View.VISIBLE);
                        } else {
                            ivTopRule.setVisibility(View.GONE);
                        }

                        // The first banner is loaded as a bitmap only to learn its aspect ratio.
                        // Both ivBanner and the banner are sized to screen width × height / width,
                        // so a 750×300 image on a 1080 px screen gives 1080 × 300 / 750 = 432 px.
                        // Only then does the carousel start with every banner URL, changing every
                        // 5000 ms.
                        Glide.with(mContext)
                                .asBitmap()
                                .load(mTopBannerImageList.get(0).getBannerImage())
                                .apply(new RequestOptions().placeholder(R.mipmap.bg_loading_banner))
                                .addListener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        if (resource != null) {
                                            ivBanner.setImageBitmap(resource);

                                            // 获取图片的当前宽高
                                            int width = resource.getWidth();
                                            int height = resource.getHeight();

                                            //设置图片的宽高
                                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivBanner.getLayoutParams();
                                            params.height = (CommonUtil.getScreenWidth(mContext) * height) / width;
                                            ivBanner.setLayoutParams(params);

                                            //设置图片的宽高
                                            FrameLayout.LayoutParams bannerParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
                                            bannerParams.height = (CommonUtil.getScreenWidth(mContext) * height) / width;
                                            banner.setLayoutParams(bannerParams);

                                            List<String> list = new ArrayList<>();
                                            for (SpecialAreaBannerBean bean : mTopBannerImageList) {
                                                list.add(bean.getBannerImage());
                                            }

                                            banner.setImageLoader(new GlideImageLoader());
                                            banner.setDelayTime(5000);
                                            banner.setImages(list);
                                            banner.start();
                                            banner.setVisibility(View.VISIBLE);
                                        }
                                        // Returning false lets Glide also put the bitmap into
                                        // ivBanner itself.
                                        return false;
                                    }
                                })
                                .into(ivBanner);
                        // INVISIBLE keeps the image's layout space, unlike GONE in the branch
                        // below that is taken when there are no banners.
                        ivBanner.setVisibility(View.INVISIBLE);
                    } else {
                        ivBanner.setVisibility(View.GONE);
                    }

                    // The grid/list toggle appears only once area info has arrived.
                    ivCut.setVisibility(View.VISIBLE);
                    // 搜索
                    if (mSpecialAreaInfoBean.getShowSearchKeyword() == 1) {
                        laySearch.setVisibility(View.VISIBLE);
                    } else {
                        laySearch.setVisibility(View.GONE);
                    }
                    // 筛选
                    if (mSpecialAreaInfoBean.getShowFilter() == 1) {
                        layScreen.setVisibility(View.VISIBLE);
                    } else {
                        layScreen.setVisibility(View.GONE);
                    }

                    // 分享
                    if (!TextUtils.isEmpty(mSpecialAreaInfoBean.getMpShareImage())) {
                        Glide.with(mContext).load(mSpecialAreaInfoBean.getMpShareImage()).into(ivShareShow);
                        ivShare.setVisibility(View.VISIBLE);
                    } else {
                        ivShare.setVisibility(View.GONE);
                    }

                    // Passes the selected and unselected gradient colours from the area info to
                    // the sub-category adapter before its data is filled.
                    mClassBAdapter.setColor(mSpecialAreaInfoBean.getYesBeginRGB(), mSpecialAreaInfoBean.getYesEndRGB(), mSpecialAreaInfoBean.getNoBeginRGB(), mSpecialAreaInfoBean.getNoEndRGB());
                    // 设置主分类和分类
                    if (mSpecialAreaInfoBean.getTopClassList() != null) {
                        mClassDatas.clear();
                        mCategoryDatas.clear();
                        int classSize = mSpecialAreaInfoBean.getTopClassList().size();
                        boolean isFillA = false;
                        for (int i = 0; i < classSize; i++) {
                            NewSpecialAreaInfoBean.TopClassListBean classListBean = mSpecialAreaInfoBean.getTopClassList().get(i);
                            List<CurrencyScreenBean> list = new ArrayList<>();
                            if (oneClassId == classListBean.getClassID()) {
                                // 判断是否是传过来的id
                                isFillA = true;
                                mClassDatas.add(new CurrencyScreenBean(classListBean.getCalssName(), classListBean.getClassID(), classListBean.getYesIcon(), classListBean.getNoIcon(), true));
                                oneClassId = classListBean.getClassID();
                                // 二级分类
                                if (classListBean.getSubClassList() != null) {
                                    int size = classListBean.getSubClassList().size();
                                    for (int j = 0; j < size; j++) {
                                        NewSpecialAreaInfoBean.TopClassListBean.SubClassListBean bean = classListBean.getSubClassList().get(j);
                                        mCategoryDatas.add(new CurrencyScreenBean(bean.getName(), bean.getCid()));
                                        list.add(new CurrencyScreenBean(bean.getName(), bean.getCid()));
                                    }
                                }
                            } else {
                                mClassDatas.add(new CurrencyScreenBean(classListBean.getCalssName(), classListBean.getClassID(), classListBean.getYesIcon(), classListBean.getNoIcon()));
                                if (classListBean.getSubClassList() != null) {
                                    int size = classListBean.getSubClassList().size();
                                    for (int j = 0; j < size; j++) {
                                        NewSpecialAreaInfoBean.TopClassListBean.SubClassListBean bean = classListBean.getSubClassList().get(j);
                                        list.add(new CurrencyScreenBean(bean.getName(), bean.getCid()));
                                    }
                                }
                            }
                            mClassDatas.get(i).setSubList(list);
                        }

                        // When no tab matched the passed id, the first tab is selected and its id
                        // becomes oneClassId for the style request.
                        if (mClassDatas.size() > 0 && !isFillA) {
                            oneClassId = mClassDatas.get(0).getValue();
                            mClassDatas.get(0).setSelect(true);
                        }

                        // The first sub category becomes the initial ClassId filter.
                        if (mCategoryDatas.size() > 0) {
                            ClassId = mCategoryDatas.get(0).getValue();
                            mCategoryDatas.get(0).setSelect(true);
                        }

                        mClassAAdapter.notifyDataSetChanged();
                        mClassBAdapter.notifyDataSetChanged();
                    }

                    // Rebuilt even when the class list is missing, so the dialog always receives
                    // lists.
                    mClassScreenDatas.clear();
                    mClassScreenDatas = CommonUtil.deepCopy(mClassDatas);
                    mCategoryScreenDatas.clear();
                    mCategoryScreenDatas = CommonUtil.deepCopy(mCategoryDatas);

                    // 人气
                    if (mSpecialAreaInfoBean.getOrderFiled_Rating() != null) {
                        // 0 未选中 1 选中
                        if (mSpecialAreaInfoBean.getOrderFiled_Rating().getIsDefault() == 1) {
                            mTitleScreenType = 0;
                            conditionHandle();
                        }
                        layPopularity.setVisibility(View.VISIBLE);
                    } else {
                        layPopularity.setVisibility(View.GONE);
                    }
                    // 成交订单
                    if (mSpecialAreaInfoBean.getOrderFiled_Sale7DayOrder() != null) {
                        // 0 未选中 1 选中
                        if (mSpecialAreaInfoBean.getOrderFiled_Sale7DayOrder().getIsDefault() == 1) {
                            mTitleScreenType = 1;
                            conditionHandle();
                        }
                        laySalesVolume.setVisibility(View.VISIBLE);
                    } else {
                        laySalesVolume.setVisibility(View.GONE);
                    }
                    // 价格
                    if (mSpecialAreaInfoBean.getOrderFiled_Price() != null) {
                        // 0 未选中 1 选中
                        if (mSpecialAreaInfoBean.getOrderFiled_Price().getIsDefault() == 1) {
                            mTitleScreenType = 2;
                        }

                        // 0 降序1 升序
                        if (mSpecialAreaInfoBean.getOrderFiled_Price().getDefaultValue() == 1) {
                            mPriceScreenTop = true;
                        } else {
                            mPriceScreenTop = false;//降序
                        }

                        conditionHandle();
                        layPrice.setVisibility(View.VISIBLE);
                    } else {
                        layPrice.setVisibility(View.GONE);
                    }
                    // 更新
                    if (mSpecialAreaInfoBean.getOrderFiled_AutoUp() != null) {
                        // 0 未选中 1 选中
                        if (mSpecialAreaInfoBean.getOrderFiled_AutoUp().getIsDefault() == 1) {
                            mTitleScreenType = 3;
                            conditionHandle();
                        }
                        layUpToDate.setVisibility(View.VISIBLE);
                    } else {
                        layUpToDate.setVisibility(View.GONE);
                    }

                    layAllScreen.setVisibility(View.VISIBLE);
                }

                // Shown even when the data came back null. The first goods page and the style list
                // are then requested with whatever filters were set above.
                coordinatorLayout.setVisibility(View.VISIBLE);
                //首次获取数据后，刷新下商品列表数据
                refreshData();
                //获取风格类列表数据
                getGoodsStyleList(oneClassId);
            }
        });
    }

    /**
     * On success, replaces mStyleDatas, along with any earlier selections, by the styles of one
     * main category. The filter dialog and searchCondition read that list; on failure it keeps its
     * old contents.
     */
    private void getGoodsStyleList(int mOneClassId) {
        NetWorkRequest.getGoodsStyleList(this, mTheShopId, mOneClassId, new JsonCallback<BaseResult<List<ClassifyLeftBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<ClassifyLeftBean>>> response) {
                mStyleDatas.clear();
                if (response.body().getItems() != null) {
                    for (ClassifyLeftBean bean:response.body().getItems()) {
                        mStyleDatas.add(new CurrencyScreenBean(bean.getName(), bean.getId()));
                    }
                }
            }
        });
    }

    /**
     * Sends every filter field on each call, so callers must set the fields first. The request is
     * tagged with this activity.
     */
    private void getGoodsList() {
        // Set before the request so the scroll callbacks and tab handlers see it at once.
        isLoading = true;
        HttpParams params = new HttpParams();
        params.put("TheShopId", mTheShopId);
        params.put("PageIndex", pageNum);
        params.put("PageSize", pageSize);
        params.put("TopicPageType", mTopicPageType);
        params.put("ClassId", ClassId);
        params.put("StyleType", StyleType);
        params.put("OrderFiled", OrderFiled);
        params.put("OrderType", OrderType);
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
        params.put("ActivityId", ActivityId);
        OkGo.<BaseResult<List<GoodsBean>>>post(Api.getUrlFilter("/server/Search/ProductList")).params(params).tag(this).execute(new JsonCallback<BaseResult<List<GoodsBean>>>(mContext, false, false) {

            @Override
            public void onSuccess(Response<BaseResult<List<GoodsBean>>> response) {
                // Drops the reply when the bound views are no longer there.
                if (refreshLayout == null) {
                    return;
                }

                refreshLayout.closeHeaderOrFooter();
                // Page 1 replaces the list, and later pages append to it.
                if (pageNum == 1) {
                    refreshLayout.setEnableLoadMore(true);
                    mDatas.clear();
                    mLinearAdapter.notifyDataSetChanged();
                    mGridAdapter.notifyDataSetChanged();
                }

                if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                    mDatas.addAll(response.body().getItems());
                    mLinearAdapter.notifyDataSetChanged();
                    mGridAdapter.notifyDataSetChanged();
                    // A short page ends paging: 13 items with a page size of 20 marks no more
                    // data.
                    if (response.body().getItems().size() < pageSize && mDatas.size() != 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // An empty reply after earlier pages ends paging. When the very first page is
                    // empty, load-more is switched off instead.
                    if (mDatas.size() != 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                }

                // Holds isLoading for one second after the adapters are notified, so the bind
                // callbacks fired by the new rows do not request again immediately.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoading = false;
                    }
                }, 1000);
            }

            @Override
            public void onError(Response<BaseResult<List<GoodsBean>>> response) {
                super.onError(response);
                if (refreshLayout == null) {
                    return;
                }

                // On error the flag is cleared at once and the header or footer is closed.
                if (pageNum > 1) {
                    pageNum--;
                }
                isLoading = false;
                refreshLayout.closeHeaderOrFooter();
            }
        });
    }


    /**
     * Turns the selection flags of the filter option lists into the request fields without sending
     * anything itself. It first expands the header and scrolls to the top so the refreshed list
     * starts in view.
     */
    public void searchCondition() {

        mAppBarLayout.setExpanded(true);
        mRecyclerView.scrollToPosition(0);

        // The guard checks the size, and the index positions follow the order in which initView
        // built the list.
        if (mServiceDatas != null && mServiceDatas.size() >= 7) {
            IsPowerBrand = mServiceDatas.get(0).isSelect() ? 1 : 0;
            IsGoldBrand = mServiceDatas.get(1).isSelect() ? 1 : 0;
            IsFactory = mServiceDatas.get(2).isSelect() ? 1 : 0;
            IsRefund = mServiceDatas.get(3).isSelect() ? 1 : 0;
            IsOriginalImg = mServiceDatas.get(4).isSelect() ? 1 : 0;
            IsSendFast = mServiceDatas.get(5).isSelect() ? 1 : 0;
            IsBrandCoupon = mServiceDatas.get(6).isSelect() ? 1 : 0;
        }

        if (mFeaturesDatas != null && mFeaturesDatas.size() >= 2) {
            IsVideo = mFeaturesDatas.get(0).isSelect() ? 1 : 0;
            IsVerticalVideo = mFeaturesDatas.get(1).isSelect() ? 1 : 0;
            IsMaterialCircle = mFeaturesDatas.get(2).isSelect() ? 1 : 0;
        }

        // When several seasons are selected, the last one wins; with none selected, SeasonType
        // stays 0.
        SeasonType = 0;
        int seasonSize = mSeasonDatas.size();
        for (int i = 0; i < seasonSize; i++) {
            // SeasonType值从1开始
            if (mSeasonDatas.get(i).isSelect()) {
                SeasonType = i + 1;
            }
        }

        // 处理类目，需要主类目和分类都赋值
        ClassId = 0;
        // Main categories are scanned first and sub categories second, so a selected sub category
        // overrides the main one. With main 5 and sub 51 selected, ClassId becomes 51; with
        // nothing selected it stays 0.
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
        // The special ClassId 99999 is the only value that sets IsBaoTaiHe.
        if (ClassId == 99999) {
            IsBaoTaiHe = 1;
        } else {
            IsBaoTaiHe = 0;
        }

        // When several styles are selected, the last one wins; otherwise StyleType stays 0.
        StyleType = 0;
        for (CurrencyScreenBean bean : mStyleDatas) {
            if (bean.isSelect()) {
                StyleType = bean.getValue();
            }
        }

        // With several time limits selected, the highest index wins.
        DTC30Day = 0;
        int prescriptionSize = mPrescriptionDatas.size();
        for (int i = 0; i < prescriptionSize; i++) {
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
     * Applies mTitleScreenType to the header: it highlights one label, takes OrderFiled from that
     * option's FiledValue when the area info has it, and sets OrderType. It requests nothing
     * itself, and an unknown type changes nothing.
     */
    public void conditionHandle() {
        switch (mTitleScreenType) {
            case 0:
                // 人气
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                if (mSpecialAreaInfoBean != null && mSpecialAreaInfoBean.getOrderFiled_Rating() != null) {
                    OrderFiled = mSpecialAreaInfoBean.getOrderFiled_Rating().getFiledValue();
                }
                OrderType = 0;
                break;
            case 1:
                // 成交订单
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                if (mSpecialAreaInfoBean != null && mSpecialAreaInfoBean.getOrderFiled_Sale7DayOrder() != null) {
                    OrderFiled = mSpecialAreaInfoBean.getOrderFiled_Sale7DayOrder().getFiledValue();
                }
                OrderType = 0;
                break;
            case 2:
                // 价格
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));

                if (mSpecialAreaInfoBean != null && mSpecialAreaInfoBean.getOrderFiled_Price() != null) {
                    OrderFiled = mSpecialAreaInfoBean.getOrderFiled_Price().getFiledValue();
                }

                // 0降序（对应降序图标，箭头指下）
                if (mPriceScreenTop) {
                    // Ascending shows the up arrow; descending, in the branch below, shows the
                    // down arrow.
                    OrderType = 1;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_up), null);
                } else {
                    OrderType = 0;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_down), null);
                }
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                break;
            case 3:
                // 更新
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                if (mSpecialAreaInfoBean != null && mSpecialAreaInfoBean.getOrderFiled_AutoUp() != null) {
                    OrderFiled = mSpecialAreaInfoBean.getOrderFiled_AutoUp().getFiledValue();
                }
                OrderType = 0;
                break;
            default:
                break;
        }
    }

    /**
     * Shares the preloaded share image. It enables the drawing cache, waits 100 ms before reading
     * it, saves that bitmap through ScreenShotUtils, releases the cache, then passes the file
     * path, description and landing URL to WXShareUtil.
     */
    private void save(String mShareDescription, String mpLandUrl) {

        //开启缓存
        ivShareShow.setDrawingCacheEnabled(true);
        ivShareShow.buildDrawingCache();

        new Handler().postDelayed(new Runnable() {
            public void run() {
                bitmap = ivShareShow.getDrawingCache();
                String path = ScreenShotUtils.saveLayoutBitmaps(mContext, bitmap);
                //关闭缓存
                ivShareShow.destroyDrawingCache();
                WXShareUtil.shareCustom(mContext, path, mShareDescription, mpLandUrl);
            }
        }, 100);
    }


    /**
     * Builds a new dialog each time, preloaded with the current option lists, price bounds and
     * open sections. OK and reset both copy the lists back, recompute the request fields and
     * refresh, but only OK closes the dialog.
     */
    public void showScreen() {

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

        searchScreenDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The style, service, feature, season and prescription lists are taken as
                // returned, while the class and category lists go through deepCopy.
                mStyleDatas = searchScreenDialog.getStyleDatas();
                mCategoryDatas = CommonUtil.deepCopy(searchScreenDialog.getCategoryDatas());
                mServiceDatas = searchScreenDialog.getServiceDatas();
                mFeaturesDatas = searchScreenDialog.getFeaturesDatas();
                mSeasonDatas = searchScreenDialog.getSeasonDatas();
                mPrescriptionDatas = searchScreenDialog.getPrescriptionDatas();
                mClassDatas = CommonUtil.deepCopy(searchScreenDialog.getClassDatas());
                MinPrice = searchScreenDialog.getMinPrice();
                MaxPrice = searchScreenDialog.getMaxPrice();

                // Must run after the lists are copied back, because it reads their selection
                // flags.
                searchCondition();

                mClassAAdapter.setNewData(mClassDatas);
                mClassBAdapter.setNewData(mCategoryDatas);
                // The main strip scrolls to the selected tab only when there are more than 5 tabs.
                // The sub strip always scrolls to its selected chip, or to 0 when none is
                // selected.
                int positionA = 0;
                if (mClassDatas.size() > 5) {
                    int sizeA = mClassDatas.size();
                    for (int i = 0; i < sizeA; i++) {
                        if (mClassDatas.get(i).isSelect()) {
                            positionA = i;
                        }
                    }
                    mRecyclerViewClassA.scrollToPosition(positionA);
                }
                int positionB = 0;
                int sizeB = mCategoryDatas.size();
                for (int i = 0; i < sizeB; i++) {
                    if (mCategoryDatas.get(i).isSelect()) {
                        positionB = i;
                    }
                }
                mRecyclerViewClassB.scrollToPosition(positionB);

                // 刷新列表数据
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                searchScreenDialog.dismiss();
            }
        });

        searchScreenDialog.setResetListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog clears its own state first; the same copy-back and refresh as OK then
                // follows, with both strips scrolled to the start.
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

                // 刷新列表数据
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        });

        // Remembers which sections were expanded so the next dialog opens the same way.
        searchScreenDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isOpenCategory = searchScreenDialog.isOpenCategory();
                isOpenStyle = searchScreenDialog.isOpenStyle();
            }
        });
    }

    /**
     * Each 1000 ms tick lowers mToEndSecond and renders days, hours, minutes and seconds using
     * parts 0 to 3 of XDateUtils.formatDHMS. Starting from 1, it drops to 0 and shows zeros once;
     * later ticks change nothing until releaseTimerTimeCount stops the task.
     */
    private void setTimeCount() {
        taskTimeCount = new TimeCountTask(1000, new TimerTask() {
            @Override
            public void run() {
                // The handler is assigned after this task is built but before start is called.
                if (mHandlerTimeCount != null){
                    mHandlerTimeCount.sendEmptyMessage(2);
                }
            }
        });

        mHandlerTimeCount = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 2) {
                    if (mToEndSecond > 0) {
                        if ((mToEndSecond - 1) <= 0) {
                            mToEndSecond = 0;
                        } else {
                            mToEndSecond--;
                        }
                        tvTimeD.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 0));
                        tvTimeH.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 1));
                        tvTimeM.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 2));
                        tvTimeS.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 3));
                    }
                }
            }
        };
        taskTimeCount.start();
    }

    /**
     * Does nothing unless setTimeCount has run and both objects exist.
     */
    public void releaseTimerTimeCount() {
        if (taskTimeCount != null && mHandlerTimeCount != null) {
            taskTimeCount.stop();
            mHandlerTimeCount.removeCallbacksAndMessages(null);
        }
    }

    /**
     * A login change rebinds both adapters so their item views refresh; events with type 0 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean eventBusMsg) {
        if (eventBusMsg != null && eventBusMsg.getType() != 0) {
            mGridAdapter.notifyDataSetChanged();
            mLinearAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean eventBusMsg) {
        if (eventBusMsg != null && eventBusMsg.getType() != 0) {
            mGridAdapter.notifyDataSetChanged();
            mLinearAdapter.notifyDataSetChanged();
        }
    }

    // 上传记录统计
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadRecordCountBean eventBusMsg) {
        // The icon shows while any upload is in progress; a null event leaves it unchanged.
        if (eventBusMsg != null) {
            if (eventBusMsg.getUploadingCount() > 0) {
                ivUploadState.setVisibility(View.VISIBLE);
            } else {
                ivUploadState.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // This bitmap is the share image's drawing cache, kept from the last share.
        if(bitmap != null){
            bitmap.recycle();
        }
        // Stops the countdown before the views go away, so no more ticks update them.
        releaseTimerTimeCount();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_cut, R.id.lay_search, R.id.lay_screen, R.id.lay_popularity, R.id.lay_sales_volume, R.id.lay_price, R.id.lay_up_to_date, R.id.iv_top, R.id.iv_top_rule, R.id.iv_upload_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                if (mSpecialAreaInfoBean != null) {
                    save(mSpecialAreaInfoBean.getMpShareDescription(), mSpecialAreaInfoBean.getMpLandUrl());
                }
                break;
            case R.id.iv_cut:
                // Reads the first visible position from the manager being left, so the new layout
                // opens at the same item.
                if (mPreviewType == 0) {
                    mPreviewType = 1;
                } else {
                    mPreviewType = 0;
                }

                if (mPreviewType == 0) {
                    int position = gridLayoutManager.findFirstVisibleItemPosition();
                    ivCut.setImageResource(R.mipmap.icon_goods_grid);
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    mRecyclerView.setAdapter(mLinearAdapter);
                    mRecyclerView.scrollToPosition(position);
                } else {
                    int position = linearLayoutManager.findFirstVisibleItemPosition();
                    ivCut.setImageResource(R.mipmap.icon_goods_linear);
                    mRecyclerView.setLayoutManager(gridLayoutManager);
                    mRecyclerView.setAdapter(mGridAdapter);
                    mRecyclerView.scrollToPosition(position);
                }
                break;
            case R.id.iv_top:
                mAppBarLayout.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.lay_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.lay_screen:
                showScreen();
                break;
            case R.id.lay_popularity:
                // Sort taps are ignored while a request is in flight.
                if (isLoading){
                    return;
                }

                mTitleScreenType = 0;
                conditionHandle();

                // 刷新列表数据
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_sales_volume:
                if (isLoading){
                    return;
                }

                mTitleScreenType = 1;
                conditionHandle();

                // 刷新列表数据
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_price:
                if (isLoading){
                    return;
                }

                // Only a repeated tap flips the direction. With price ascending, tapping price
                // gives descending; tapping popularity and then price keeps descending.
                if (mTitleScreenType == 2) {// 二次点击
                    mPriceScreenTop = !mPriceScreenTop;
                }
                mTitleScreenType = 2;
                conditionHandle();

                // 刷新列表数据
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_up_to_date:
                if (isLoading){
                    return;
                }

                mTitleScreenType = 3;
                conditionHandle();

                // 刷新列表数据
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.iv_top_rule:
                if (mSpecialAreaInfoBean != null && mTopBannerImageList != null) {
                    // Opens the rule detail image of the banner page currently shown.
                    NewSpecialAreaRuleDialog ruleDialog = new NewSpecialAreaRuleDialog(mContext, mTopBannerImageList.get(mBannerPosition).getRegulationDetailImage());
                    ruleDialog.show();
                }
                break;
            case R.id.iv_upload_state:
                // Shows the stored fail and in-progress counts. The OK button opens the upload
                // list and the cancel button opens the shop upload settings with type 1.
                if (Constant.UPLOAD_RECORD_COUNT != null) {
                    HintConfirmCloseDialog hintConfirmCloseDialog = new HintConfirmCloseDialog(mContext, "商品上传中", "上传失败：" + Constant.UPLOAD_RECORD_COUNT.getFailCount() + "   上传中：" + Constant.UPLOAD_RECORD_COUNT.getUploadingCount());
                    hintConfirmCloseDialog.setShowClose(true);
                    hintConfirmCloseDialog.setButtonText("上传设置", "上传列表");
                    hintConfirmCloseDialog.show();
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
                }
                break;
            default:
                break;
        }
    }
}
