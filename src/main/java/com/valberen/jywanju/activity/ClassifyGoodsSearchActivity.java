/*
 * Shows a paged two-column goods grid for one category or search, with a strip of hot classes
 * above it, a sort bar, a source-shop popup and a filter dialog. Each sort tab, popup choice or
 * filter confirmation writes into the activity's request fields and then calls autoRefresh. Its
 * onRefresh resets paging and calls getGoodsList, which posts all those fields and appends the
 * answer to mDatas, the list the grid adapter shows. The first page's answer also picks the search
 * mode and header text, and the first answer fills the source-shop list. Class, category, style
 * and market lists load separately and go to GoodsSearchScreenDialog; searchCondition turns the
 * selections it returns back into request fields.
 */
package com.valberen.jywanju.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.ClassifyGoodsSearchAdapter;
import com.valberen.jywanju.adapter.ClassifyGoodsSearchCutAdapter;
import com.valberen.jywanju.adapter.GoodsGridAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ClassifyBean;
import com.valberen.jywanju.beans.ClassifyLeftBean;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.HomeCutLocationBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.beans.MallBean;
import com.valberen.jywanju.beans.ProductAggsInfoBean;
import com.valberen.jywanju.beans.UploadRecordCountBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.GoodsSearchScreenDialog;
import com.valberen.jywanju.dialog.HintConfirmCloseDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.views.AppBarStateChangeListener;
import com.valberen.jywanju.views.CustomGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类 and 搜索商品列表页
 */
public class ClassifyGoodsSearchActivity extends BaseFullScreenActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_view_hot)
    RecyclerView mRecyclerViewHot;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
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
    @BindView(R.id.lay_theshop)
    LinearLayout layTheshop;
    @BindView(R.id.tv_theshop)
    TextView tvTheshop;
    @BindView(R.id.lay_screen)
    LinearLayout layScreen;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_shop_cart_count)
    TextView tvShopCartCount;
    @BindView(R.id.iv_upload_state)
    ImageView ivUploadState;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.lay_all_screen)
    LinearLayout layAllScreen;
    @BindView(R.id.lay_search)
    LinearLayout laySearch;

    // 数据相关
    private ProductAggsInfoBean mProductAggsInfo;
    /**
     * Backing list of the grid adapter, which is built on this same list; code here mutates it in
     * place with clear and addAll and then calls notifyDataSetChanged, and GoodsDetailsActivity is
     * opened with the item at the clicked position.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();
    private GoodsGridAdapter mGridAdapter;
    private ClassifyGoodsSearchAdapter mHotAdapter;
    /**
     * Options of the 综合 popup; cutSynthesize maps each option's value (0, 1, 2) to an OrderFiled
     * and OrderType pair.
     */
    private List<CurrencyScreenBean> mSynthesizeDatas = new ArrayList<>();
    /**
     * Source-shop options shared by the 货源地 popup and the filter dialog; the first goods answer
     * fills it, with "全部" (value 0) first.
     */
    private List<CurrencyScreenBean> mTheShopDatas = new ArrayList<>();

    // 参数
    private int pageNum = 1;
    /**
     * Also the page size the result handler assumes: an answer with fewer than 20 items ends
     * paging.
     */
    private int pageSize = 20;
    private int mTheShopId = 0; // 货源id
    /**
     * Set from the "Cid" extra at start, then rewritten by searchCondition from the selected class
     * or category; it is sent as ClassId in getGoodsList.
     */
    private int ClassId = 0;// 大分类id（这里为热门商品分类或者二级分类）
    private int StyleType = 0;// 款号分类id
    private int oneClassId = 0;// 一级分类Id（热门分类需要此参数id）
    private GridLayoutManager gridLayoutManager;
    /**
     * Never changed in this class, so getGoodsList always sends top as 0.
     */
    private int top = 0;
    /**
     * Read together with OrderType; price sorting uses OrderFiled 3, and OrderType picks the
     * direction.
     */
    private int OrderFiled = 1;// 排序默认：1 销量：2 价格：3 最新：4
    private int SeasonType = 0;// 季节（春秋装1、夏装2、冬装3）默认：0
    private int IsDropShipping = 0;// 是否支持官方代发（1:是、0默认:否）
    private int IsPowerBrand = 0;// 是否实力商家(1:是、0默认:否)
    private int IsCashRefund = 0;// 是否支持退现(1:是、0默认:否)
    private int IsOriginalImg = 0;
    private int IsSendFast = 0;
    private int MallId = 0;// 市场id(0默认)
    private int IsVideo = 0;
    private int IsBrandCoupon = 0;
    private int IsVerticalVideo = 0;
    private int IsMaterialCircle = 0;
    private int IsFactory = 0;// 是否工厂认证(1:是、0默认:否)
    /**
     * Price taps flip this between 1 and 0 through mPriceScreenTop; the other tabs reset it to 0.
     */
    private int OrderType = 0;// 排序类型(0 降序，1 升序)（默认0）
    private int AgeGroupType = 0;
    private int IsYunChang = 0;
    private int DTC30Day = 0;// 发货时效（小时） 0默认
    private int styleId = 0;
    private String MinPrice = "";
    private String MaxPrice = "";
    /**
     * searchCondition sets this to 1 only when the chosen ClassId is 99999, the id given to the
     * extra entry added in getOneTwoClassify.
     */
    private int IsBaoTaiHe = 0;// 选中分类 99999 时为 1
    private String mSearchKey = "";
    /**
     * Price direction for the next price tap: true gives OrderType 1 with the up arrow, false
     * gives 0 with the down arrow.
     */
    private boolean mPriceScreenTop = true;
    /**
     * Stays 2 in this class; getGoodsList forces mode 1 whenever it is not 0, and the search box
     * returns a result only when it is 0.
     */
    private int mType = 2; // 页面状态 0 时点击搜索框返回搜索词

    // 筛选 额外数据
    private List<MallBean> mHMarketOldDatas = new ArrayList<>();
    /**
     * Market options for the filter dialog, rebuilt from mHMarketOldDatas by getRecommendMall; the
     * value of each entry is the mall id that searchCondition copies into MallId.
     */
    private List<CurrencyScreenBean> mMarketDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mServiceDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mFeaturesDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mPrescriptionDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mSeasonDatas = new ArrayList<>();

    /**
     * Top-level classes for the current source shop, rebuilt by classificationView; a selected
     * entry becomes both oneClassId and ClassId in searchCondition.
     */
    private List<CurrencyScreenBean> mClassDatas = new ArrayList<>();
    /**
     * Second-level categories of one parent class, loaded by getGoodsClass; a selected entry here
     * overrides a selected top-level class in searchCondition.
     */
    private List<CurrencyScreenBean> mCategoryDatas = new ArrayList<>();
    /**
     * Style options loaded by getGoodsStyleList; the value of a selected entry becomes StyleType.
     */
    private List<CurrencyScreenBean> mStyleDatas = new ArrayList<>();

    private boolean isInitGuide = true;
    /**
     * Expand states of the dialog's category and style sections, saved on dismiss and handed back
     * on the next open.
     */
    private boolean isOpenCategory = false;
    private boolean isOpenStyle = false;
    /**
     * Passed to the filter dialog unchanged; no code in this class sets it.
     */
    private boolean isPolymerization = false;

    /**
     * Full class tree from getOneTwoClassify, grouped by source shop; classificationView picks the
     * group of the current shop.
     */
    private List<ClassifyLeftBean> mClassifyDatas = new ArrayList<>();

    private int CouponId = 0;
    private int CouponDisplayType = 0;
    private int BrandId = 0;

    // 搜索逻辑参数
    private int mSearchModel = 0; // 0无模式 1正常模式 2 分词结果模式 3热门推荐模式

    /**
     * Marks the second, automatic request made in mode 3, so the result handler shows that answer
     * instead of asking again.
     */
    private boolean isOpenRecommendModel = false;
    /**
     * Lets only the first goods answer build mTheShopDatas; later answers would otherwise append
     * the same shops again.
     */
    private boolean isHandleWantTheShopList = true;

    /**
     * Replaced by each hot-class answer, so it can become null; onRefresh treats null or empty as
     * "fetch again".
     */
    private List<ClassifyBean> mHotDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light status-bar icons for this screen, set right after the base class creates the
        // activity.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify_goods_search;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart badge is refreshed on each resume, so it reflects items added on other screens;
        // logged-out users skip the request.
        if (CommonUtil.isLogin(mContext, false)) {
            getShoppingCartCount();
        }
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; the three onMessageEvent overloads
        // receive login, binding and upload-count events.
        EventBus.getDefault().register(this);
        // Missing extras give 0, which means all source shops and no class filter.
        mTheShopId = getIntent().getIntExtra("TheShopId", 0);
        oneClassId = getIntent().getIntExtra("Cid", 0);
        // The same "Cid" extra seeds both the top-level class used for hot classes and the ClassId
        // filter of the goods request.
        ClassId = getIntent().getIntExtra("Cid", 0);

        // 综合
        mSynthesizeDatas.add(new CurrencyScreenBean("综合", 0));
        // Values 0, 1, 2 are what cutSynthesize compares against; the order here is the popup's
        // order.
        mSynthesizeDatas.add(new CurrencyScreenBean("价格降序", 1));
        mSynthesizeDatas.add(new CurrencyScreenBean("价格升序", 2));

        // 服务
        mServiceDatas.add(new CurrencyScreenBean("实力商家", 0));
        mServiceDatas.add(new CurrencyScreenBean("支持退现", 1));
        mServiceDatas.add(new CurrencyScreenBean("工厂认证", 2));
        mServiceDatas.add(new CurrencyScreenBean("支持官方代发", 3));

        // 季节
        mSeasonDatas.add(new CurrencyScreenBean("春秋装", 0));
        mSeasonDatas.add(new CurrencyScreenBean("夏装", 1));
        mSeasonDatas.add(new CurrencyScreenBean("冬装", 2));

        // 发货时效
        mPrescriptionDatas.add(new CurrencyScreenBean("12小时内", 0));
        mPrescriptionDatas.add(new CurrencyScreenBean("24小时内", 1));
        mPrescriptionDatas.add(new CurrencyScreenBean("48小时内", 2));
        mPrescriptionDatas.add(new CurrencyScreenBean("72小时内", 3));

        // 热门分类
        mRecyclerViewHot.setLayoutManager(new CustomGridLayoutManager(mContext, 5, false));
        // The adapter gets the current top-level class id; searchCondition updates it through
        // setOneClassId when that class changes.
        mHotAdapter = new ClassifyGoodsSearchAdapter(mHotDatas, oneClassId);
        mRecyclerViewHot.setAdapter(mHotAdapter);
        mHotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Source info goes into shared Constant fields before GoodsSearchActivity opens
                // with type 2, the hot class's Cid, its father id as oneClassId and no source
                // shop.
                Constant.TRANSITION_VARIABLE_VALUE = "热门分类-" + mHotAdapter.getData().get(position).getName();
                Constant.TRANSITION_SOURCE_ID = "";
                Constant.TRANSITION_SOURCE_TYPE = 64;
                mContext.startActivity(new Intent(mContext, GoodsSearchActivity.class)
                        .putExtra("type", 2)
                        .putExtra("Cid", mHotAdapter.getData().get(position).getCid())
                        .putExtra("oneClassId", mHotAdapter.getData().get(position).getFatherId())
                        .putExtra("TheShopId", 0));
            }
        });
        // Glide loads the upload-status drawable; the icon's visibility is driven by the
        // UploadRecordCountBean events.
        Glide.with(mContext).load(R.drawable.icon_upload_status).into(ivUploadState);

        // The back-to-top button shows only while the app bar is fully collapsed; the scroll
        // listener below also sets it, and whichever event comes last wins.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    // 展开状态
                    ivTop.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    // 折叠状态
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    // 中间状态
                    ivTop.setVisibility(View.GONE);
                }
            }
        });
        // Two goods per row in the main grid.
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // canScrollVertically(-1) is false when the grid sits at its top, so the
                // back-to-top button hides there and shows once the grid is scrolled down.
                if (!rv.canScrollVertically(-1)) {
                    ivTop.setVisibility(View.GONE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });

        // The adapter gets mType as well, the same value that decides search-box behaviour.
        mGridAdapter = new GoodsGridAdapter(mDatas);
        mGridAdapter.setType(mType);

        // 头部
        layGridHeader = LayoutInflater.from(mContext).inflate(R.layout.layout_goods_search_header, null, false);
        tvGridHeaderTips = layGridHeader.findViewById(R.id.tv_tips);

        // 空状态布局
        View empty = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);

        // Header and empty view are attached before the adapter is set on the grid; the empty
        // layout shows when mDatas has no items.
        mGridAdapter.addHeaderView(layGridHeader);
        mGridAdapter.setEmptyView(empty);
        mRecyclerView.setAdapter(mGridAdapter);
        layGridHeader.setVisibility(View.GONE);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh, and every autoRefresh call from tabs, popups and the filter
                // dialog, lands here: search mode, recommend flag and page go back to their start
                // values.
                mSearchModel = 0;
                isOpenRecommendModel = false;
                pageNum = 1;
                // Load-more is enabled again here because an empty first page turns it off in the
                // result handler.
                refreshLayout.resetNoMoreData();
                refreshLayout.setEnableLoadMore(true);
                // 重新获取热门分类
                if (mHotDatas == null || mHotDatas.size() <= 0)
                    getHotClassify();
                // Hot classes are fetched again only when the last answer left none; refreshData
                // fetches them unconditionally.
                getGoodsList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLoading keeps the footer and the prefetch in onCallBack from asking for two
                // pages at once.
                if (!isLoading) {
                    pageNum++;
                    getGoodsList();
                }
            }
        });

        mGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the item's lay_all child open details; the position indexes mDatas
                // directly.
                if (view.getId() == R.id.lay_all) {
                    startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", mDatas.get(position).getPro_ID()));
                }
            }
        });

        mGridAdapter.setOnCallBackListener(new GoodsGridAdapter.OnCallBack() {
            @Override
            public void onCallBack(int position) {
                // Prefetch: once the grid holds at least 20 goods, binding a position in the last
                // 10 loads the next page. With 20 goods, position 10 triggers page 2; with 19
                // goods nothing happens.
                if (mDatas.size() >= 20 && position >= mDatas.size() - 10) {
                    if (!isLoading) {
                        pageNum++;
                        getGoodsList();
                    }
                }
            }
        });

        // Start-up order: market list, first goods page with hot classes, filter button colour,
        // then the upload icon from the stored count.
        getRecommendMall();
        refreshData();
        checkScreenState();
        // Runs the upload-count handler directly with the count stored in Constant; when that is
        // null the handler leaves the icon as laid out.
        onMessageEvent(Constant.UPLOAD_RECORD_COUNT);

    }

    @Override
    public void initData() {
        // Loads the class tree; its answer then loads categories and styles for oneClassId.
        getOneTwoClassify();

    }

    /**
     * Header view and its tip text, inflated in initView and rewritten by the first page's answer
     * in getGoodsList.
     */
    private TextView tvGridHeaderTips;
    private View layGridHeader;

    /**
     * True from the start of getGoodsList until a response handler or onError clears it; the tabs,
     * popups, footer and prefetch check it.
     */
    public boolean isLoading = false;

    /**
     * Start-of-screen load: same resets as onRefresh, but it always fetches hot classes and does
     * not touch the load-more switch.
     */
    private void refreshData() {
        mSearchModel = 0;
        isOpenRecommendModel = false;
        pageNum = 1;
        refreshLayout.resetNoMoreData();
        // 获取热门分类
        getHotClassify();
        getGoodsList();
    }

    /**
     * Rebuilds the top-level classes for the current shop and loads categories and styles of the
     * first one; nothing stays selected, since classificationView creates entries unselected.
     */
    private void classification() {
        classificationView();
        if (mClassDatas.size() > 0) {
            getGoodsClass(mClassDatas.get(0).getValue());
        }
    }

    /**
     * Builds the top-level classes from the aggregation info of the current shop, clearing the
     * categories too; with no aggregation info both lists stay empty.
     */
    private void classificationPolymerization() {
        mClassDatas.clear();
        mCategoryDatas.clear();
        if (mProductAggsInfo != null && mProductAggsInfo.getAggsTheShopList() != null) {
            for (ProductAggsInfoBean.AggsTheShopListBean mHomeCutBean : mProductAggsInfo.getAggsTheShopList()) {
                // Only the aggregation entry whose id equals mTheShopId contributes classes.
                if (mHomeCutBean.getId() == mTheShopId && mHomeCutBean.getAggsTopClassList() != null) {
                    for (ClassifyBean cutBean : mHomeCutBean.getAggsTopClassList()) {
                        mClassDatas.add(new CurrencyScreenBean(cutBean.getName(), cutBean.getCid()));
                    }
                }
            }
        }
    }

    /**
     * Fetches the class tree, adds one extra entry, rebuilds the top-level classes, marks the one
     * equal to oneClassId and loads its categories and styles.
     */
    private void getOneTwoClassify() {
        NetWorkRequest.getOneTwoClassify(ClassifyGoodsSearchActivity.this, 1, new JsonCallback<BaseResult<List<ClassifyLeftBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<ClassifyLeftBean>>> response) {
                if (response.body().getItems() != null) {
                    mClassifyDatas.clear();
                    mClassifyDatas.addAll(response.body().getItems());
                    for (int i = 0, len = mClassifyDatas.size(); i < len; i++) {
                        // Under the group whose shop name is "杭州" an entry with cid 99999 is
                        // appended; searchCondition turns that id into IsBaoTaiHe 1.
                        if (TextUtils.equals(mClassifyDatas.get(i).getTheShopName(), "杭州")) {
                            if (mClassifyDatas.get(i).getTopClassItems() != null) {
                                mClassifyDatas.get(i).getTopClassItems().add(new ClassifyLeftBean("日韩女装", 99999, false));
                            }
                        }
                    }
                    // mClassDatas must be rebuilt before the loop below, which looks for
                    // oneClassId in it.
                    classificationView();
                    // Selecting the matching entry clears the others first, so at most one
                    // top-level class is marked; with no match none is, and the search box text is
                    // unchanged.
                    for (int i = 0, len = mClassDatas.size(); i < len; i++) {
                        if (mClassDatas.get(i).getValue() == oneClassId) {
                            for (int j = 0, le = mClassDatas.size(); j < le; j++) {
                                mClassDatas.get(j).setSelect(false);
                            }
                            mClassDatas.get(i).setSelect(true);
                            tvSearch.setText(CommonUtil.stringEmpty(mClassDatas.get(i).getText()));
                        }
                    }
                    // Called even when oneClassId matched nothing; with 0 the request asks for
                    // children of parent 0.
                    getGoodsClass(oneClassId);
                }
            }
        });
    }

    /**
     * Copies the top classes of the group for the current shop into mClassDatas; when the shop id
     * is 0, the group with shop id 999 is used.
     */
    private void classificationView() {
        mClassDatas.clear();
        if (mClassifyDatas != null) {
            for (ClassifyLeftBean leftBean : mClassifyDatas) {
                // Several groups can match, for example a group with id 0 and one with id 999 when
                // mTheShopId is 0; their classes are then joined in list order.
                if (leftBean.getTheShopId() == mTheShopId || (leftBean.getTheShopId() == 999 && mTheShopId == 0)) {
                    if (leftBean.getTopClassItems() != null) {
                        for (ClassifyLeftBean cutBean : leftBean.getTopClassItems()) {
                            mClassDatas.add(new CurrencyScreenBean(cutBean.getName(), cutBean.getCid(), false));
                        }
                    }

                }
            }
        }
    }

    /**
     * Loads styles and second-level categories of one parent class for the current shop; the two
     * requests run independently.
     */
    private void getGoodsClass(int parentClassId) {
        getGoodsStyleList(parentClassId);
        HttpParams params = new HttpParams();
        params.put("TheShopId", mTheShopId);
        params.put("ParentClassId", parentClassId);
        params.put("AllChildren ", true);
        OkGo.<BaseResult<List<ClassifyLeftBean>>>post(Api.getUrlFilter("/server/Class/ProductClassSubRequest")).params(params).tag(this)
                .execute(new JsonCallback<BaseResult<List<ClassifyLeftBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<ClassifyLeftBean>>> response) {
                        // The old categories are dropped even if the answer carries no items,
                        // leaving the list empty.
                        mCategoryDatas.clear();
                        if (response.body().getItems() != null) {
                            for (ClassifyLeftBean leftBean : response.body().getItems()) {
                                // When the screen was opened with a class id, the category with
                                // that same cid comes back preselected and its name goes into the
                                // search box.
                                if (ClassId != 0 && mType == 2 && leftBean.getCid() == ClassId) {
                                    mCategoryDatas.add(new CurrencyScreenBean(leftBean.getName(), leftBean.getCid(), true));
                                    tvSearch.setText(CommonUtil.stringEmpty(leftBean.getName()));
                                } else {
                                    mCategoryDatas.add(new CurrencyScreenBean(leftBean.getName(), leftBean.getCid()));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Loads the markets of the current source shop into the filter dialog's market options;
     * cutTheShop calls it again after a shop change.
     */
    private void getRecommendMall() {
        HttpParams params = new HttpParams();
        params.put("TheShopId", mTheShopId);
        OkGo.<BaseResult<List<MallBean>>>post(Api.getUrlFilter("/server/Common/MallList")).params(params).tag(this)
                .execute(new JsonCallback<BaseResult<List<MallBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<MallBean>>> response) {
                        // The callback can arrive after the context is gone; it stops here then.
                        if (mContext == null) {
                            return;
                        }
                        // A null data answer empties both market lists, so a stale market
                        // selection from another shop is dropped.
                        if (response.body().getData() != null) {
                            mHMarketOldDatas.clear();
                            mHMarketOldDatas.addAll(response.body().getData());
                            mMarketDatas.clear();
                            // Each option shows the mall's Chinese name and carries its mall id,
                            // which searchCondition copies into MallId when selected.
                            for (MallBean marketBean : mHMarketOldDatas) {
                                mMarketDatas.add(new CurrencyScreenBean(marketBean.getMallInfo().getCnName(), marketBean.getMallInfo().getMallID()));
                            }
                        } else {
                            mHMarketOldDatas.clear();
                            mMarketDatas.clear();
                        }
                    }
                });
    }

    /**
     * Replaces mStyleDatas with the styles under parentId for the current shop; an answer without
     * items leaves it empty.
     */
    private void getGoodsStyleList(int parentId) {
        NetWorkRequest.getGoodsStyleList(ClassifyGoodsSearchActivity.this, mTheShopId, parentId, new JsonCallback<BaseResult<List<ClassifyLeftBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<ClassifyLeftBean>>> response) {
                mStyleDatas.clear();
                if (response.body().getItems() != null) {
                    for (ClassifyLeftBean entity : response.body().getItems()) {
                        // The style's id, not its cid, is the value; searchCondition sends it as
                        // StyleType.
                        mStyleDatas.add(new CurrencyScreenBean(entity.getName(), entity.getId()));
                    }
                }
            }
        });
    }


    /**
     * Fetches up to 10 hot classes under oneClassId; the strip hides when none come back.
     */
    public void getHotClassify() {
        NetWorkRequest.getHotClassify(ClassifyGoodsSearchActivity.this, 999, oneClassId, 10, new JsonCallback<BaseResult<List<ClassifyBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<ClassifyBean>>> response) {
                // The answer's list becomes mHotDatas itself, and the adapter gets that same list
                // through setNewData.
                mHotDatas = response.body().getItems();
                if (mHotDatas != null && mHotDatas.size() > 0) {
                    mHotAdapter.setNewData(mHotDatas);
                    mRecyclerViewHot.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerViewHot.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Posts one page of the product search with every filter field, then applies the answer
     * according to the search mode.
     */
    private void getGoodsList() {
        // Set before the request so the footer, prefetch and popups stay idle until a handler
        // clears it.
        isLoading = true;
        HttpParams params = new HttpParams();
        params.put("TheShopId", mTheShopId);
        params.put("PageIndex", pageNum);
        params.put("PageSize", pageSize);
        // ClassId, StyleType, MallId and the flags come from searchCondition and the sort
        // handlers; MallId is not among the posted fields.
        params.put("ClassId", ClassId);
        params.put("StyleType", StyleType);
        params.put("OrderFiled", OrderFiled);
        params.put("OrderType", OrderType);
        params.put("styleId", styleId);
        params.put("top", top);
        params.put("IsBaoTaiHe", IsBaoTaiHe);
        // Stays empty in this class, so the request carries an empty keyword.
        params.put("SelectKeyword", mSearchKey);
        params.put("SeasonType", SeasonType);
        params.put("MinPrice", MinPrice);
        params.put("MaxPrice", MaxPrice);
        params.put("IsDropShipping", IsDropShipping);
        params.put("IsPowerBrand", IsPowerBrand);
        params.put("IsCashRefund", IsCashRefund);
        params.put("IsOriginalImg", IsOriginalImg);
        params.put("IsFactory", IsFactory);
        params.put("AgeGroupType", AgeGroupType);
        params.put("DTC30Day", DTC30Day);
        params.put("IsSendFast", IsSendFast);
        params.put("IsVideo", IsVideo);
        params.put("IsBrandCoupon", IsBrandCoupon);
        params.put("IsVerticalVideo", IsVerticalVideo);
        params.put("IsMaterialCircle", IsMaterialCircle);
        params.put("IsYunChang", IsYunChang);
        params.put("BrandCouponId", CouponId);
        params.put("CouponDisplayType", CouponDisplayType);
        params.put("BrandId", BrandId);
        // The shop list read by the first answer comes back because of this flag; class lists are
        // not requested.
        params.put("IsWantTheShopList", 1);
        params.put("IsWantClassList", 0);
        // The page is captured per request, so each callback can tell whether pageNum has moved on
        // since it was sent.
        final int requestPage = pageNum;
        OkGo.<BaseResult<List<GoodsBean>>>post(Api.getUrlFilter("/server/Search/ProductList")).params(params).tag(this)
                .execute(new JsonCallback<BaseResult<List<GoodsBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<GoodsBean>>> response) {
                        // A late answer for a page the list has moved past (a sort tab refreshed
                        // it meanwhile) is dropped.
                        if (requestPage != pageNum) {
                            return;
                        }
                        // Only the first page's answer after a reset picks the mode; later pages
                        // reuse it.
                        if (pageNum == 1 && mSearchModel == 0) {
                            if (response.body().getItems() != null && response.body().getItems().size() > 0 && TextUtils.isEmpty(response.body().getFragmentWords())) {
                                mSearchModel = 1;
                                layGridHeader.setVisibility(View.GONE);
                            } else if (response.body().getItems() != null && response.body().getItems().size() > 0 && !TextUtils.isEmpty(response.body().getFragmentWords())) {
                                // Goods found only through word splitting: the header shows the
                                // split words in red under the apology.
                                mSearchModel = 2;
                                tvGridHeaderTips.setText(Html.fromHtml("抱歉！没有找到相关宝贝，别担心！！！ <br>我们根据分词帮你找到了一些结果：" +
                                        "<font color='#FF414D'>" + response.body().getFragmentWords() + "</font>"));
                                layGridHeader.setVisibility(View.VISIBLE);
                            } else if (((response.body().getItems() == null && TextUtils.isEmpty(response.body().getFragmentWords())) ||
                                    (response.body().getItems() != null && response.body().getItems().size() <= 0 &&
                                            TextUtils.isEmpty(response.body().getFragmentWords())))) {
                                // No goods and no split words: the header invites switching source
                                // shop, and mode 3 fetches again to fill the grid.
                                mSearchModel = 3;
                                tvGridHeaderTips.setText("抱歉！没有找到相关宝贝，您可以切换货源地 查看其他结果，或浏览为您精选商品");
                                layGridHeader.setVisibility(View.VISIBLE);
                            } else {
                                // The remaining case, no goods but split words present, hides the
                                // header and only closes the refresh.
                                mSearchModel = 0;
                                layGridHeader.setVisibility(View.GONE);
                            }
                        }
                        // Runs once: "全部" (value 0, selected) first, then each shop of the answer.
                        if (isHandleWantTheShopList) {
                            isHandleWantTheShopList = false;
                            mTheShopDatas.add(new CurrencyScreenBean("全部", 0, true));
                            if (response.body().getTheShopList() != null) {
                                for (HomeCutLocationBean cutBean : response.body().getTheShopList()) {
                                    mTheShopDatas.add(new CurrencyScreenBean(cutBean.getName(), cutBean.getId()));
                                }
                            }
                            // The source tab shows only with at least two real shops besides "全部";
                            // with "全部" plus one shop the size is 2 and the tab hides.
                            if (mTheShopDatas.size() > 2) {
                                layTheshop.setVisibility(View.VISIBLE);
                            } else {
                                layTheshop.setVisibility(View.GONE);
                            }
                        }
                        // With mType 2 as set here, every answer is applied as mode 1 even when
                        // the header shows a mode 2 or 3 tip.
                        if (mType != 0) {
                            mSearchModel = 1;
                        }
                        // Every branch clears isLoading and closes header or footer, except the
                        // first pass of mode 3, which keeps them open for its follow-up request.
                        switch (mSearchModel) {
                            default:// 无模式：只结束刷新
                                if (refreshLayout == null) {
                                    return;
                                }
                                isLoading = false;
                                refreshLayout.closeHeaderOrFooter();
                                break;
                            // Normal results: page 1 replaces the grid, later pages append.
                            case 1:
                                if (refreshLayout == null) {
                                    return;
                                }
                                isLoading = false;
                                refreshLayout.closeHeaderOrFooter();
                                // Page 1 clears before adding, so a refresh after a sort change
                                // does not mix old goods with new ones.
                                if (pageNum == 1) {
                                    mDatas.clear();
                                    mGridAdapter.notifyDataSetChanged();
                                }
                                if (response.body().getItems() == null || response.body().getItems().size() <= 0) {
                                    // An empty page after goods were shown marks the end; an empty
                                    // first page turns load-more off and the empty view shows.
                                    if (mDatas.size() != 0)
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    else
                                        refreshLayout.setEnableLoadMore(false);
                                } else {
                                    mDatas.addAll(response.body().getItems());
                                    mGridAdapter.notifyDataSetChanged();
                                    // A short page ends paging: with 45 matches the pages hold 20,
                                    // 20 and 5, and the third marks no more data.
                                    if (response.body().getItems().size() < 20 && mDatas.size() != 0) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                                break;
                            // Split-word results are shown exactly like mode 1.
                            case 2:
                                if (refreshLayout == null) {
                                    return;
                                }
                                isLoading = false;
                                refreshLayout.closeHeaderOrFooter();
                                if (pageNum == 1) {
                                    mDatas.clear();
                                    mGridAdapter.notifyDataSetChanged();
                                }
                                if (response.body().getItems() == null || response.body().getItems().size() <= 0) {
                                    if (mDatas.size() != 0)
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    else
                                        refreshLayout.setEnableLoadMore(false);
                                } else {
                                    mDatas.addAll(response.body().getItems());
                                    mGridAdapter.notifyDataSetChanged();
                                    if (response.body().getItems().size() < 20 && mDatas.size() != 0) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                                break;
                            case 3:
                                // The second pass shows the follow-up answer; the first pass only
                                // sets the flag and repeats the request.
                                if (isOpenRecommendModel) {
                                    if (refreshLayout == null) {
                                        return;
                                    }
                                    isLoading = false;
                                    refreshLayout.closeHeaderOrFooter();
                                    if (pageNum == 1) {
                                        mDatas.clear();
                                        mGridAdapter.notifyDataSetChanged();
                                    }
                                    if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                                        mDatas.addAll(response.body().getItems());
                                        mGridAdapter.notifyDataSetChanged();
                                        if (response.body().getItems().size() < 20 && mDatas.size() != 0) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    } else {
                                        if (mDatas.size() != 0)
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        else
                                            refreshLayout.setEnableLoadMore(false);
                                    }
                                } else {
                                    // The follow-up request goes out with the same page and
                                    // filters; the answer for it returns here with the flag set.
                                    isOpenRecommendModel = true;
                                    getGoodsList();
                                }
                                break;
                        }
                    }

                    // Failure releases the loading guard and closes the header or footer.
                    // pageNum is rolled back, so the next load-more asks for the failed page
                    // again.
                    @Override
                    public void onError(Response<BaseResult<List<GoodsBean>>> response) {
                        // The base callback handles the error first; a failed request for a page
                        // the list has already left changes nothing here.
                        super.onError(response);
                        if (refreshLayout == null || requestPage != pageNum) {
                            return;
                        }
                        isLoading = false;
                        // The page is rolled back only past page 1, so a failed first page stays
                        // at 1.
                        if (pageNum > 1)
                            pageNum--;
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    /**
     * Puts the server's cart count into the badge; a null count leaves the badge as it was.
     */
    private void getShoppingCartCount() {
        NetWorkRequest.getShoppingCartCount(ClassifyGoodsSearchActivity.this, new JsonCallback<BaseResult<Integer>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<Integer>> response) {
                if (response.body().getData() != null) {
                    CommonUtil.updateUnreadCount(tvShopCartCount, response.body().getData());
                }
            }
        });
    }

    /**
     * Opens the 综合 popup as a bubble under the given view; a pick sets the sort fields, restyles
     * the tabs and refreshes from the top.
     */
    public void cutSynthesize(View view) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_classify_goods_search_cut, null);
        RecyclerView recyclerViewCut = inflate.findViewById(R.id.recycler_view_cut);
        recyclerViewCut.setLayoutManager(new LinearLayoutManager(mContext));
        ClassifyGoodsSearchCutAdapter cutAdapter = new ClassifyGoodsSearchCutAdapter(mSynthesizeDatas);
        recyclerViewCut.setAdapter(cutAdapter);

        // The bubble's pointer is 12 dp long and 15 dp wide, white with a shadow colour, and the
        // dialog sits 15 px higher than its default spot under the tab.
        final BubbleLayout bubbleLayout = new BubbleLayout(mContext);
        bubbleLayout.setLookLength(Util.dpToPx(mContext, 12));
        bubbleLayout.setLookWidth(Util.dpToPx(mContext, 15));
        bubbleLayout.setBubbleColor(ContextCompat.getColor(mContext, R.color.white));
        bubbleLayout.setShadowColor(ContextCompat.getColor(mContext, R.color.dialog_cut_search_type_color_bg));
        final BubbleDialog bubbleDialog = new BubbleDialog(mContext);
        bubbleDialog.setPosition(BubbleDialog.Position.BOTTOM);
        bubbleDialog.setTransParentBackground();
        bubbleDialog.addContentView(inflate);
        bubbleDialog.setClickedView(view);
        bubbleDialog.setBubbleLayout(bubbleLayout);
        bubbleDialog.setOffsetY(-15);
        bubbleDialog.show();

        cutAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                bubbleDialog.dismiss();
                // 综合 gives OrderFiled 1 descending; 价格降序 gives OrderFiled 3 with OrderType 0; 价格升序
                // gives OrderFiled 3 with OrderType 1.
                if (mSynthesizeDatas.get(position).getValue() == 0) {
                    OrderFiled = 1;
                    OrderType = 0;
                } else if (mSynthesizeDatas.get(position).getValue() == 1) {
                    OrderFiled = 3;
                    OrderType = 0;
                } else if (mSynthesizeDatas.get(position).getValue() == 2) {
                    OrderFiled = 3;
                    OrderType = 1;
                }
                // The 综合 tab takes the chosen option's text, so after 价格升序 the tab reads 价格升序 in
                // red.
                tvPopularity.setText(CommonUtil.stringEmpty(mSynthesizeDatas.get(position).getText()));
                tvPopularity.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_screen_red_down1), null);

                // The other tabs go grey and the price arrow is removed, so only this tab looks
                // active.
                IsYunChang = 0;
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));

                // Scrolling to the top before autoRefresh keeps the refresh header in view.
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Opens the source-shop popup; a pick changes mTheShopId, restyles the tab, refreshes the
     * goods and reloads classes and markets for that shop.
     */
    public void cutTheShop(View view) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_classify_goods_search_cut, null);
        RecyclerView recyclerViewCut = inflate.findViewById(R.id.recycler_view_cut);
        recyclerViewCut.setLayoutManager(new LinearLayoutManager(mContext));
        ClassifyGoodsSearchCutAdapter cutAdapter = new ClassifyGoodsSearchCutAdapter(mTheShopDatas);
        recyclerViewCut.setAdapter(cutAdapter);

        final BubbleLayout bubbleLayout = new BubbleLayout(mContext);
        bubbleLayout.setLookLength(Util.dpToPx(mContext, 12));
        bubbleLayout.setLookWidth(Util.dpToPx(mContext, 15));
        bubbleLayout.setBubbleColor(ContextCompat.getColor(mContext, R.color.white));
        bubbleLayout.setShadowColor(ContextCompat.getColor(mContext, R.color.dialog_cut_search_type_color_bg));
        final BubbleDialog bubbleDialog = new BubbleDialog(mContext);
        bubbleDialog.setPosition(BubbleDialog.Position.BOTTOM);
        bubbleDialog.setTransParentBackground();
        bubbleDialog.addContentView(inflate);
        bubbleDialog.setClickedView(view);
        bubbleDialog.setBubbleLayout(bubbleLayout);
        bubbleDialog.setOffsetY(-15);
        bubbleDialog.show();

        cutAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                bubbleDialog.dismiss();
                // The entry's value becomes the shop id sent with every later request; "全部" gives
                // 0.
                mTheShopId = mTheShopDatas.get(position).getValue();

                // Only the picked entry stays marked, so the filter dialog and searchCondition see
                // the same choice.
                for (int i = 0, len = mTheShopDatas.size(); i < len; i++) {
                    mTheShopDatas.get(i).setSelect(false);
                }
                mTheShopDatas.get(position).setSelect(true);

                // Shop 0 puts back the grey "货源地" label with a black arrow; any other shop shows
                // its name in red.
                if (mTheShopId == 0) {
                    tvTheshop.setText("货源地");
                    tvTheshop.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_screen_black_down), null);
                    tvTheshop.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                } else {
                    tvTheshop.setText(CommonUtil.stringEmpty(mTheShopDatas.get(position).getText()));
                    tvTheshop.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_screen_red_down1), null);
                    tvTheshop.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                }

                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();

                // Runs after autoRefresh is requested: the class list is rebuilt for the new shop
                // with nothing selected, while ClassId keeps its old value until searchCondition
                // runs.
                classification();
                getRecommendMall();
            }
        });
    }

    /**
     * Turns the dialog's selections into request fields and restyles the tabs; callers then call
     * autoRefresh to fetch with them.
     */
    public void searchCondition() {
        mAppBarLayout.setExpanded(true);
        mRecyclerView.scrollToPosition(0);

        // With no marked entry the shop falls back to 0, meaning all shops.
        mTheShopId = 0;

        for (int i = 0, len = mTheShopDatas.size(); i < len; i++) {
            if (mTheShopDatas.get(i).isSelect()) {
                mTheShopId = mTheShopDatas.get(i).getValue();
                if (mTheShopId == 0) {
                    tvTheshop.setText("货源地");
                    tvTheshop.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_screen_black_down), null);
                    tvTheshop.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                } else {
                    tvTheshop.setText(CommonUtil.stringEmpty(mTheShopDatas.get(i).getText()));
                    tvTheshop.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_screen_red_down1), null);
                    tvTheshop.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                }
            }
        }


        // The size checks skip the flags when the lists hold fewer entries than the indexes read,
        // leaving the old values.
        if (mServiceDatas != null && mServiceDatas.size() >= 4) {
            IsPowerBrand = mServiceDatas.get(0).isSelect() ? 1 : 0;
            IsCashRefund = mServiceDatas.get(1).isSelect() ? 1 : 0;
            IsFactory = mServiceDatas.get(2).isSelect() ? 1 : 0;
            IsDropShipping = mServiceDatas.get(3).isSelect() ? 1 : 0;
        }

        if (mFeaturesDatas != null && mFeaturesDatas.size() >= 3) {
            IsVideo = mFeaturesDatas.get(0).isSelect() ? 1 : 0;
            IsVerticalVideo = mFeaturesDatas.get(1).isSelect() ? 1 : 0;
            IsMaterialCircle = mFeaturesDatas.get(2).isSelect() ? 1 : 0;
        }

        // If several markets are marked, the last one in list order wins; the same holds for the
        // style loop below.
        MallId = 0;
        for (CurrencyScreenBean screenBean : mMarketDatas) {
            if (screenBean.isSelect()) {
                MallId = screenBean.getValue();
            }
        }

        SeasonType = 0;
        for (int i = 0, len = mSeasonDatas.size(); i < len; i++) {
            if (mSeasonDatas.get(i).isSelect()) {
                // Index plus one: selecting 夏装 at index 1 sends SeasonType 2.
                SeasonType = i + 1;
            }
        }

        // Reset first, so with no class or category marked the request carries no class filter.
        ClassId = 0;

        for (CurrencyScreenBean screenBean : mClassDatas) {
            if (screenBean.isSelect()) {
                // A newly chosen top-level class also changes the hot-class parent and fetches
                // that strip again.
                if (oneClassId != screenBean.getValue()) {
                    oneClassId = screenBean.getValue();
                    mHotAdapter.setOneClassId(oneClassId);
                    getHotClassify();
                }
                ClassId = screenBean.getValue();
                tvSearch.setText(CommonUtil.stringEmpty(screenBean.getText()));
            }
        }
        // Runs after the class loop, so a marked category overrides a marked top-level class in
        // ClassId and in the search box text.
        for (CurrencyScreenBean screenBean : mCategoryDatas) {
            if (screenBean.isSelect()) {
                ClassId = screenBean.getValue();
                tvSearch.setText(CommonUtil.stringEmpty(screenBean.getText()));
            }
        }
        // The value is checked after both loops, so only the final ClassId decides IsBaoTaiHe.
        if (ClassId == 99999) {
            IsBaoTaiHe = 1;
        } else {
            IsBaoTaiHe = 0;
        }

        StyleType = 0;
        for (CurrencyScreenBean screenBean : mStyleDatas) {
            if (screenBean.isSelect()) {
                StyleType = screenBean.getValue();
            }
        }

        // Index 0 gives 12 hours, 1 gives 24, 2 gives 48, and any later index gives 72.
        DTC30Day = 0;
        for (int i = 0, len = mPrescriptionDatas.size(); i < len; i++) {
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
        // The filter button's colour is recomputed from the fields just set.
        checkScreenState();
    }

    /**
     * The 筛选 tab turns red with the active icon when any filter field is set; the sort fields and
     * IsYunChang are not part of this check.
     */
    public void checkScreenState() {
        if (IsPowerBrand == 0 && IsCashRefund == 0 && IsFactory == 0 && IsDropShipping == 0 && IsOriginalImg == 0 &&
                IsSendFast == 0 && IsBrandCoupon == 0 && IsVideo == 0 && IsVerticalVideo == 0 && IsMaterialCircle == 0 &&
                SeasonType == 0 && ClassId == 0 && IsBaoTaiHe == 0 && StyleType == 0 && DTC30Day == 0 && MallId == 0 &&
                TextUtils.isEmpty(MinPrice) && TextUtils.isEmpty(MaxPrice)) {
            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen), null);
            tvScreen.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
        } else {
            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_a), null);
            tvScreen.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        }
    }

    public void showScreen(boolean showGuide) {
        // The dialog gets the activity's lists and prices plus the saved expand states; it opens
        // with showGuide as passed.
        GoodsSearchScreenDialog searchScreenDialog = new GoodsSearchScreenDialog(mContext);
        searchScreenDialog.setTheShopId(mTheShopId);
        searchScreenDialog.setTheShopDatas(mTheShopDatas);
        searchScreenDialog.setMarketDatas(mMarketDatas);
        searchScreenDialog.setCategoryDatas(mCategoryDatas);
        searchScreenDialog.setStyleDatas(mStyleDatas);
        searchScreenDialog.setServiceDatas(mServiceDatas);
        searchScreenDialog.setFeaturesDatas(mFeaturesDatas);
        searchScreenDialog.setSeasonDatas(mSeasonDatas);
        searchScreenDialog.setPrescriptionDatas(mPrescriptionDatas);
        searchScreenDialog.setClassDatas(mClassDatas);
        searchScreenDialog.setMinPrice(MinPrice);
        searchScreenDialog.setMaxPrice(MaxPrice);
        searchScreenDialog.setShowGuide(showGuide);
        searchScreenDialog.setOpenCategory(isOpenCategory);
        searchScreenDialog.setOpenStyle(isOpenStyle);
        searchScreenDialog.setPolymerization(isPolymerization);
        searchScreenDialog.show();
        searchScreenDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On confirm the activity takes back every list the dialog returns, so later reads
                // and the next open use the dialog's copies.
                mMarketDatas = searchScreenDialog.getMarketDatas();
                mTheShopDatas = searchScreenDialog.getTheShopDatas();
                mStyleDatas = searchScreenDialog.getStyleDatas();
                mCategoryDatas = searchScreenDialog.getCategoryDatas();
                mServiceDatas = searchScreenDialog.getServiceDatas();
                mFeaturesDatas = searchScreenDialog.getFeaturesDatas();
                mSeasonDatas = searchScreenDialog.getSeasonDatas();
                mPrescriptionDatas = searchScreenDialog.getPrescriptionDatas();
                mClassDatas = searchScreenDialog.getClassDatas();
                MinPrice = searchScreenDialog.getMinPrice();
                MaxPrice = searchScreenDialog.getMaxPrice();
                // Fields are rebuilt before autoRefresh because onRefresh requests with whatever
                // the fields hold.
                searchCondition();
                refreshLayout.autoRefresh();
                searchScreenDialog.dismiss();
            }
        });
        searchScreenDialog.setResetListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears the dialog's choices, applies them at once and refreshes, but
                // leaves the dialog open.
                searchScreenDialog.reset();
                mMarketDatas = searchScreenDialog.getMarketDatas();
                mTheShopDatas = searchScreenDialog.getTheShopDatas();
                mStyleDatas = searchScreenDialog.getStyleDatas();
                mCategoryDatas = searchScreenDialog.getCategoryDatas();
                mServiceDatas = searchScreenDialog.getServiceDatas();
                mFeaturesDatas = searchScreenDialog.getFeaturesDatas();
                mSeasonDatas = searchScreenDialog.getSeasonDatas();
                mPrescriptionDatas = searchScreenDialog.getPrescriptionDatas();
                mClassDatas = searchScreenDialog.getClassDatas();
                MinPrice = searchScreenDialog.getMinPrice();
                MaxPrice = searchScreenDialog.getMaxPrice();
                searchCondition();
                refreshLayout.autoRefresh();
            }
        });
        searchScreenDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Only the expand states are saved on dismiss; selections change only through
                // confirm or reset.
                isOpenCategory = searchScreenDialog.isOpenCategory();
                isOpenStyle = searchScreenDialog.isOpenStyle();
            }
        });
    }

    /**
     * Rebinds the whole grid on a login event whose type is not 0; type 0 and null events leave it
     * as is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean loginMsgBean) {
        if (loginMsgBean != null) {
            if (loginMsgBean.getType() != 0) {
                mGridAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Same handling for binding events: the grid is rebound unless the type is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean loginBindingMsgBean) {
        if (loginBindingMsgBean != null) {
            if (loginBindingMsgBean.getType() != 0) {
                mGridAdapter.notifyDataSetChanged();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadRecordCountBean recordCountBean) {
        if (recordCountBean != null) {
            // The upload icon shows while at least one upload is in progress and hides at 0.
            if (recordCountBean.getUploadingCount() > 0) {
                ivUploadState.setVisibility(View.VISIBLE);
            } else {
                ivUploadState.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register call in initView, so no events reach this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * One click handler for the toolbar, sort bar and floating buttons; the sort tabs set
     * OrderFiled and OrderType and then refresh from the top.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.lay_popularity, R.id.lay_sales_volume, R.id.lay_price, R.id.lay_up_to_date,
            R.id.lay_theshop, R.id.lay_screen, R.id.iv_top, R.id.lay_shop_cart, R.id.iv_upload_state, R.id.lay_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search: // 搜索
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.iv_top:
                mAppBarLayout.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.lay_popularity: // 综合
                // The 综合 and source popups do not open while a page request is in flight.
                if (!isLoading) {
                    cutSynthesize(layPopularity);
                }
                break;
            case R.id.lay_sales_volume:
                IsYunChang = 0;
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));

                tvPopularity.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_screen_black_down), null);

                // Sales ordering is OrderFiled 2, descending.
                OrderFiled = 2;
                OrderType = 0;
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_price:// 价格
                // A repeat price tap flips direction, and so does a tap after a price option from
                // the 综合 popup. From the start: first tap sorts ascending with the up arrow, the
                // second descending; after another tab the next price tap keeps the last
                // direction.
                if (OrderFiled == 3) {
                    mPriceScreenTop = !mPriceScreenTop;
                }
                IsYunChang = 0;
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));

                // OrderFiled is set after the check above, so the check sees the previous tab's
                // value.
                OrderFiled = 3;
                if (mPriceScreenTop) {
                    OrderType = 1;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_up), null);
                } else {
                    OrderType = 0;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_down), null);
                }
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_up_to_date: // 最新
                IsYunChang = 0;
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));

                tvPopularity.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_screen_black_down), null);

                // Newest first is OrderFiled 4, descending.
                OrderFiled = 4;
                OrderType = 0;
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_theshop:// 货源
                if (!isLoading) {
                    cutTheShop(layTheshop);
                }
                break;
            case R.id.lay_search:// 搜索框
                // With mType 0 the current keyword goes back to the caller as "key"; otherwise
                // SearchActivity opens and this screen closes.
                if (mType == 0) {
                    setResult(RESULT_OK, new Intent().putExtra("key", mSearchKey));
                    finish();
                } else {
                    startActivity(new Intent(mContext, SearchActivity.class));
                    finish();
                }
                break;
            // The filter dialog opens without its guide.
            case R.id.lay_screen: // 筛选
                showScreen(false);
                break;
            case R.id.iv_upload_state: // 上传悬浮窗
                // Without a stored upload count the tap does nothing.
                if (Constant.UPLOAD_RECORD_COUNT != null) {
                    HintConfirmCloseDialog hintConfirmCloseDialog = new HintConfirmCloseDialog(mContext, "商品上传中", "上传失败：" + Constant.UPLOAD_RECORD_COUNT.getFailCount() + "   上传中：" + Constant.UPLOAD_RECORD_COUNT.getUploadingCount());
                    hintConfirmCloseDialog.setShowClose(true);
                    hintConfirmCloseDialog.setButtonText("上传设置", "上传列表");
                    hintConfirmCloseDialog.show();
                    // The confirm button opens the upload list; the other button opens
                    // AuthShopSettingActivity with type 1.
                    hintConfirmCloseDialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hintConfirmCloseDialog.dismiss();
                            startActivity(new Intent(mContext, UploadRecordsActivity.class));
                        }
                    });
                    hintConfirmCloseDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hintConfirmCloseDialog.dismiss();
                            startActivity(new Intent(mContext, AuthShopSettingActivity.class).putExtra("type", 1));
                        }
                    });
                }
                break;
            case R.id.lay_shop_cart:
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
                break;
        }
    }

}
