/*
 * Shows a paged two-column grid of goods for a keyword search or a category entry, with a banner,
 * sort tabs, a source picker and a filter dialog. Intent extras pick the entry mode: a non-empty
 * key with type 0 is the aggregated mode, which takes its top classes from the ProductAggsInfo of
 * the first goods response, while the other modes fetch the class tree and narrow it to the chosen
 * source. Each sort, source or filter change first writes the int and string query fields, then
 * calls refreshLayout.autoRefresh(); its onRefresh resets paging and mSearchModel and reloads the
 * banner and page 1 through getGoodsList. getGoodsList shares pageNum, isLoading and mSearchModel
 * with load-more and grid prefetch, and it can switch an empty search over to a recommended list.
 * The filter option lists are handed to GoodsSearchScreenDialog and turned back into query flags
 * by searchCondition.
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.ClassifyGoodsSearchCutAdapter;
import com.valberen.jywanju.adapter.GoodsGridAdapter;
import com.valberen.jywanju.adapter.SearchGoodsTitleAdapter;
import com.valberen.jywanju.beans.BannerBean;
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
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.GlideImageLoader;
import com.valberen.jywanju.views.AppBarStateChangeListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.Util;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound through the BindView fields, and onViewClicked handles the tabs and buttons.
 * Most other fields are query parameters that getGoodsList sends as they stand, where 0 or an
 * empty string means the filter is off.
 */
public class GoodsSearchActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_popularity)
    TextView tvPopularity;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.lay_popularity)
    LinearLayout layPopularity;
    @BindView(R.id.lay_sales_volume)
    LinearLayout laySalesVolume;
    @BindView(R.id.lay_price)
    LinearLayout layPrice;
    @BindView(R.id.tv_up_to_date)
    TextView tvUpToDate;
    @BindView(R.id.lay_up_to_date)
    LinearLayout layUpToDate;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.lay_all_screen)
    LinearLayout layAllScreen;
    @BindView(R.id.lay_screen)
    LinearLayout layScreen;
    @BindView(R.id.iv_upload_state)
    ImageView ivUploadState;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_theshop)
    TextView tvTheshop;
    @BindView(R.id.lay_theshop)
    LinearLayout layTheshop;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lay_search)
    LinearLayout laySearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_shop_cart_count)
    TextView tvShopCartCount;

    /**
     * Horizontal strip of source entries. Tapping one sets mTheShopId and resets the class and
     * style filters.
     */
    private SearchGoodsTitleAdapter mTitleAdapter;
    private List<HomeCutLocationBean> mTitleDatas = new ArrayList<>();
    /**
     * Grid adapter over mDatas. It holds a header (layGridHeader) that shows search tips and an
     * empty view that appears when mDatas has no items.
     */
    private GoodsGridAdapter mGridAdapter;
    /**
     * Rows of the goods grid. Page 1 replaces them and later pages are appended, both only inside
     * getGoodsList's success callback.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    /**
     * 1-based page index sent as PageIndex. Refresh paths set it to 1, load-more and prefetch
     * raise it before the request, and a failed later page lowers it again.
     */
    private int pageNum = 1;
    /**
     * Sent as PageSize. The end-of-list checks in getGoodsList compare against the literal 20, so
     * the two must stay equal.
     */
    private int pageSize = 20;
    /**
     * Kept index-aligned with the banner images built in getBanner, so a banner click at position
     * i opens beans.get(i).
     */
    private List<BannerBean> beans = new ArrayList<>();
    /**
     * Selected source. 0 means all sources, and classificationView then reads the class entry
     * whose TheShopId is 999 instead.
     */
    private int mTheShopId = 0;
    /**
     * Holds either a top-class id or a subclass id; searchCondition lets a selected subclass
     * override the top class. The value 99999 is the class that getOneTwoClassify adds, and it
     * turns IsBaoTaiHe on.
     */
    private int ClassId = 0;
    private int StyleType = 0;//款式及风格 0 全部 1蕾丝 2通花 3纯色
    private int oneClassId = 0;//1 2级分类
    private int top = 0;//Top榜单 1 云畅销Top100 2 成长之翼Top50 3 爆款预测Top50 4 原创新品Top50 5 热卖新品Top50 6 销售王Top50
    /**
     * Set by the sort tabs and the bubble menu. Price sorting uses 3 together with OrderType to
     * pick the direction.
     */
    private int OrderFiled = 1;//排序： 1 综合，2 销量，3 价格，4 最新
    private int SeasonType = 0;//1 春秋装，2 夏装，3 冬装
    private int MallId = 0;//档口商品ID 默认为0,
    private int IsDropShipping = 0;//是否支持代发 0未选中 1选中
    private int IsPowerBrand = 0;//是否2年以上实力商家 0未选中 1选中
    private int IsGoldBrand = 0;//是否3年以上金牌商家 0未选中 1选中
    private int IsCashRefund = 0;//是否支持退现 0未选中 1选中
    private int IsOriginalImg = 0;//是否原创款式 0未选中 1选中
    private int IsSendFast = 0;//是否当日发货 0未选中 1选中
    private int IsVideo = 0;//是否支持有视频 0未选中 1选中
    private int IsBrandCoupon = 0;//是否品牌优惠券 0未选中 1选中
    private int IsVerticalVideo = 0;//是否竖版视频 0未选中 1选中
    private int IsMaterialCircle = 0;//是否素材圈 0未选中 1选中
    private int IsFactory = 0;//是否工厂认证 0 未选中，1选中
    /**
     * Only price sorting sets it to 1, for ascending. The other tabs reset it to 0.
     */
    private int OrderType = 0;//排序类型,  1 正序，0 逆序
    private int AgeGroupType = 0;//年龄筛选 1幼，2小，3中，4大
    private int IsYunChang = 0;//是否云产版 0 未选中 1 选中
    /**
     * searchCondition derives it from the selected listing-time option: 12, 24, 48 or 72, or 0
     * when none is selected.
     */
    private int DTC30Day = 0;//小时，要查询的时间长度
    private int styleId = 0;
    private String MinPrice = "";//最低价
    private String MaxPrice = "";//最高价
    private int IsBaoTaiHe = 0;//是否拼款主页跳转筛选 0未选中 1选中
    /**
     * Keyword sent as SelectKeyword. When it is non-empty on an entry with type 0, the screen is
     * in aggregated mode.
     */
    private String mSearchKey = "";
    /**
     * Direction flag for the price tab. It flips only when price is already the active sort, so
     * the first tap on price always uses the flag as it stands.
     */
    private boolean mPriceScreenTop = true;//价格筛选时 升序与降序切换的标记
    /**
     * Entry mode from the "type" extra. Only type 0 shows the banner and returns the keyword to
     * the caller. Any other value forces mSearchModel to 1, so those entries never switch to the
     * recommended list.
     */
    private int mType = 0;//0推荐跳入 1店铺分类跳入 2款式分类跳入 默认0
    /**
     * Options for the bubble menu on the first tab, with values 0 to 2. cutSynthesize maps each
     * value to an OrderFiled and OrderType pair.
     */
    private List<CurrencyScreenBean> mSynthesizeDatas = new ArrayList<>();//综合
    /**
     * Built once from the first goods response as an "all" entry (value 0, pre-selected) followed
     * by the returned sources. The bubble menu and the filter dialog select entries in it.
     */
    private List<CurrencyScreenBean> mTheShopDatas = new ArrayList<>();//产地数据
    /**
     * Raw mall list from MallList, rebuilt on each source change. mMarketDatas is derived from it.
     */
    private List<MallBean> mHMarketOldDatas = new ArrayList<>();//产地所属全部档口原始数据
    /**
     * Market options for the filter dialog, rebuilt unselected on each source change. The selected
     * entry's value becomes MallId in searchCondition.
     */
    private List<CurrencyScreenBean> mMarketDatas = new ArrayList<>();//产地所属市场档口
    private List<CurrencyScreenBean> mServiceDatas = new ArrayList<>();//服务数据
    /**
     * Feature options. The list stays empty until the filter dialog hands one back, and
     * searchCondition reads its first three entries only when at least three exist.
     */
    private List<CurrencyScreenBean> mFeaturesDatas = new ArrayList<>();//特色
    private List<CurrencyScreenBean> mPrescriptionDatas = new ArrayList<>();//上架时效
    private List<CurrencyScreenBean> mSeasonDatas = new ArrayList<>();//季节
    /**
     * Top classes for the current source. classificationView or classificationPolymerization
     * rebuild it whenever the source changes.
     */
    private List<CurrencyScreenBean> mClassDatas = new ArrayList<>();//顶部分类
    /**
     * Subclasses of the current top class, filled by getGoodsClass. In searchCondition a selected
     * entry here overrides the selected top class.
     */
    private List<CurrencyScreenBean> mCategoryDatas = new ArrayList<>();//右侧分类数据
    /**
     * Style options for the current source and class. Their values come from the style's id, not
     * its cid, and become StyleType.
     */
    private List<CurrencyScreenBean> mStyleDatas = new ArrayList<>();//右侧风格数据
    /**
     * Header of the grid adapter. It stays hidden unless page 1 of a search falls back to fragment
     * matches or to recommendations.
     */
    private View layGridHeader;//网格头布局
    private TextView tvGridHeaderTips;//网格提示
    private boolean isInitGuide = true;//是否初始化引导页
    /**
     * True from the start of getGoodsList until its callback finishes. onLoadMore, the prefetch
     * callback, the title strip and the popularity and source taps check it before they act.
     */
    public boolean isLoading = false;
    /**
     * Expansion states of the filter dialog. They are read back when the dialog closes and passed
     * in the next time it opens.
     */
    private boolean isOpenCategory = false;//是否展开分类
    private boolean isOpenStyle = false;//是否展开风格
    /**
     * Fixed in initView. It decides whether top classes come from mProductAggsInfo or from the
     * class tree, and it also sets IsWantClassList.
     */
    private boolean isPolymerization = false;//是否聚合跳入
    /**
     * Taken once from the first successful goods response when isPolymerization is true. Its
     * per-source top classes feed classificationPolymerization and showScreen.
     */
    private ProductAggsInfoBean mProductAggsInfo;//聚合跳入时商品列表返回的聚合数据 搜索和拼款不用
    /**
     * Class tree grouped by source, filled once by getOneTwoClassify. It is appended to, not
     * cleared, so it relies on being loaded only once.
     */
    private List<ClassifyLeftBean> mClassifyDatas = new ArrayList<>();//1 2分类原始数据
    //优惠券传递过来的信息
    private int CouponId = 0;//优惠券id
    private int CouponDisplayType = 0;//优惠券显示类型，0时间，1销量，2资金池
    private int BrandId = 0;//搜索品牌，默认为0，
    private String CouponTitle = "";//优惠券title
    /**
     * Decided only from page 1 of a non-recommendation request. Later pages keep whatever mode
     * page 1 chose.
     */
    private int mSearchModel = 0;//0 初始 1 有搜索结果 2 按分词找到结果 3 无结果，改为推荐商品
    /**
     * Makes the empty-result fallback run once per refresh: the first mode-3 answer turns it on
     * and reissues the request against the recommendation endpoint.
     */
    private boolean isOpenRecommendModel = false;//是否开启推荐商品
    /**
     * Ensures mTheShopDatas and the aggregated data are built only once. A failed first request
     * leaves it true, so the next successful answer builds them.
     */
    private boolean isHandleWantTheShopList = true;//产地列表只处理一次

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Refreshes the cart badge each time the screen returns to the foreground, but only for a
     * logged-in user.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CommonUtil.isLogin(mContext, false)) {
            getShoppingCartCount();
        }
    }

    /**
     * Wires all views and listeners, then starts the first load. EventBus registration here is
     * paired with the unregister in onDestroy.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        // Entries without the extras fall back to source 0 (all), type 0, OrderFiled 1 and no
        // coupon.
        mTheShopId = getIntent().getIntExtra("TheShopId", 0);
        mType = getIntent().getIntExtra("type", 0);
        styleId = getIntent().getIntExtra("styleId", 0);
        IsBaoTaiHe = getIntent().getIntExtra("IsBaoTaiHe", 0);
        OrderFiled = getIntent().getIntExtra("OrderFiled", 1);
        mSearchKey = getIntent().getStringExtra("key");
        CouponId = getIntent().getIntExtra("CouponId", 0);
        CouponDisplayType = getIntent().getIntExtra("CouponDisplayType", 0);
        BrandId = getIntent().getIntExtra("BrandId", 0);
        // Only coupon entries show the title banner, and the coupon's title is placed in red
        // inside the sentence.
        if (CouponId != 0) {
            CouponTitle = getIntent().getStringExtra("CouponTitle");
            tvCouponTitle.setText(Html.fromHtml("以下商品可使用<font color='#FF4E48'>" + CouponTitle + "</font>的优惠券"));
            tvCouponTitle.setVisibility(View.VISIBLE);
        }
        // For example, key "dress" with type 0 makes the screen aggregated, while the same key
        // with type 1 does not.
        if (!TextUtils.isEmpty(mSearchKey) && mType == 0) {
            isPolymerization = true;
        }
        // The values 0, 1 and 2 are what cutSynthesize switches on, not OrderFiled codes.
        mSynthesizeDatas.add(new CurrencyScreenBean("综合", 0));
        mSynthesizeDatas.add(new CurrencyScreenBean("价格降序", 1));
        mSynthesizeDatas.add(new CurrencyScreenBean("价格升序", 2));
        // Only category entries carry a top class (oneClassId) and a class (Cid).
        // getOneTwoClassify uses them to preselect the class lists.
        if (mType == 1 || mType == 2) {
            oneClassId = getIntent().getIntExtra("oneClassId", 0);
            ClassId = getIntent().getIntExtra("Cid", 0);
        }
        // Colors the tab that matches the incoming OrderFiled. Only the default branch marks the
        // first bubble option as selected.
        if (OrderFiled == 4) {//最新
            tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        } else if (OrderFiled == 2) {//销量
            tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
        } else {//综合
            mSynthesizeDatas.get(0).setSelect(true);
        }

        // The order matters: searchCondition reads these five by index as gold, power,
        // cash-refund, factory and drop-shipping flags.
        mServiceDatas.add(new CurrencyScreenBean("金牌商家", 0));
        mServiceDatas.add(new CurrencyScreenBean("实力商家", 1));
        mServiceDatas.add(new CurrencyScreenBean("支持退现", 2));
        mServiceDatas.add(new CurrencyScreenBean("工厂认证", 3));
        mServiceDatas.add(new CurrencyScreenBean("支持官方代发", 4));

        // Index i becomes SeasonType i+1 in searchCondition, so the order must stay spring/autumn,
        // summer, winter.
        mSeasonDatas.add(new CurrencyScreenBean("春秋装", 0));
        mSeasonDatas.add(new CurrencyScreenBean("夏装", 1));
        mSeasonDatas.add(new CurrencyScreenBean("冬装", 2));

        // searchCondition maps indexes 0 to 3 to 12, 24, 48 and 72 hours, so the order must match.
        mPrescriptionDatas.add(new CurrencyScreenBean("12小时内", 0));
        mPrescriptionDatas.add(new CurrencyScreenBean("24小时内", 1));
        mPrescriptionDatas.add(new CurrencyScreenBean("48小时内", 2));
        mPrescriptionDatas.add(new CurrencyScreenBean("72小时内", 3));

        // The upload icon is loaded once here, and its visibility is driven by
        // onMessageEvent(UploadRecordCountBean).
        Glide.with(mContext).load(R.drawable.icon_upload_status).into(ivUploadState);
        //广告条高度按屏幕宽度比例计算
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) banner.getLayoutParams();
        // Height is 48% of the screen width using integer math. For example, a width of 1080 gives
        // 1080*48/100 = 518 px.
        layoutParams.height = CommonUtil.getScreenWidth(mContext) * 48 / 100;
        banner.setLayoutParams(layoutParams);
        // A single placeholder image shows until getBanner replaces it. beans is empty until then,
        // so clicks are ignored.
        List datas = new ArrayList();
        datas.add("http://img.shop.example/app/images/bg_loading_banner.png");
        banner.setImageLoader(new GlideImageLoader());
        banner.setDelayTime(5 * 1000);
        banner.setImages(datas);
        banner.start();
        // Ignores rapid repeat taps, then opens the bean at the same index as the tapped image.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (beans.size() > 0) {
                    CommonUtil.beanJump(mContext, beans.get(position));
                }
            }
        });

        // The strip scrolls horizontally over mTitleDatas.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTitleAdapter = new SearchGoodsTitleAdapter(mTitleDatas);
        mRecyclerViewTitle.setLayoutManager(linearLayoutManager);
        mRecyclerViewTitle.setAdapter(mTitleAdapter);
        // Switching source through the strip clears ClassId and StyleType, refreshes the list,
        // rebuilds the class lists for the new source and reloads its malls. Taps made while a
        // page is loading are ignored.
        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        if (isLoading) {
                            return;
                        }
                        // Selection is exclusive: every entry is cleared first and then only the
                        // tapped one is marked.
                        mTheShopId = mTitleAdapter.getData().get(position).getId();
                        int count = mTitleAdapter.getData().size();
                        for (int i = 0; i < count; i++) {
                            mTitleAdapter.getData().get(i).setSelect(false);
                        }
                        mTitleAdapter.getData().get(position).setSelect(true);
                        mTitleAdapter.notifyDataSetChanged();
                        //每次切换档口的时候重置以下所有信息
                        ClassId = 0;
                        StyleType = 0;
                        // autoRefresh runs onRefresh below, which reloads page 1 with the reset
                        // filters.
                        refreshLayout.autoRefresh();
                        //顶部分类 产地 风格 筛选件数显示
                        if (isPolymerization) {//聚合
                            // Aggregated entries rebuild top classes from mProductAggsInfo without
                            // a request. Other entries rebuild them from the class tree and fetch
                            // subclasses and styles.
                            classificationPolymerization();
                        } else {//分类 搜索 跳转过来的
                            classification();
                        }
                        // The market options depend on the source, so they are reloaded too.
                        getRecommendMall();
                        break;
                }
            }
        });
        // The back-to-top button shows only when the app bar is fully collapsed. The grid scroll
        // listener below also toggles it.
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
                    ivTop.setVisibility(View.GONE);
                }
            }
        });

        // Two columns. Whether the header and empty views span both is left to the adapter.
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // canScrollVertically(-1) is false only when the grid sits at its top, which hides
                // the back-to-top button.
                if (!rv.canScrollVertically(-1)) {//顶部
                    ivTop.setVisibility(View.GONE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });
        mGridAdapter = new GoodsGridAdapter(mDatas);
        // Passes the entry mode on to the grid adapter.
        mGridAdapter.setType(mType);
        // The header is inflated without a parent and attached through addHeaderView. It starts
        // hidden and is shown only by getGoodsList's mode 2 and 3 branches.
        layGridHeader = LayoutInflater.from(mContext).inflate(R.layout.layout_goods_search_header, null, false);
        tvGridHeaderTips = layGridHeader.findViewById(R.id.tv_tips);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);

        mGridAdapter.addHeaderView(layGridHeader);
        mGridAdapter.setEmptyView(view);
        mRecyclerView.setAdapter(mGridAdapter);
        layGridHeader.setVisibility(View.GONE);
        // Every sort and filter change reaches the server through this refresh callback.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same reset as refreshData, plus re-enabling load-more, which the previous load
                // may have turned off when its result was empty.
                mSearchModel = 0;
                isOpenRecommendModel = false;
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                refreshLayout.setEnableLoadMore(true);
                getBanner();
                getGoodsList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isLoading) {
                    return;
                }
                pageNum++;
                getGoodsList();
            }
        });
        // Opens the details screen for the tapped goods, using the position as an index into
        // mDatas.
        mGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", mDatas.get(position).getPro_ID()));
                        break;
                }
            }
        });
        // Prefetch ahead of the footer: only once at least 20 items are loaded and the reported
        // value reaches mDatas.size() - 10. For example, with 40 items a value of 30 or more
        // triggers page 3.
        mGridAdapter.setOnCallBackListener(new GoodsGridAdapter.OnCallBack() {
            @Override
            public void onCallBack(int size) {
                if (mDatas.size() >= 20 && size >= mDatas.size() - 10) {
                    if (!isLoading) {
                        // pageNum is advanced before the request. A failed request rolls it
                        // back, so the next attempt asks for the same page.
                        pageNum++;
                        getGoodsList();
                    }
                }
            }
        });
        // Start-up order: malls for the current source, then banner and page 1 directly without
        // the refresh animation, then the filter tab color for the incoming extras.
        getRecommendMall();
        refreshData();
        checkScreenState();
        // Calls the handler directly with the shared upload count so that the icon matches it at
        // start. A null count returns early.
        onMessageEvent(Constant.UPLOAD_RECORD_COUNT);
    }

    /**
     * Only non-aggregated entries need the class tree. Aggregated entries wait for ProductAggsInfo
     * in the first goods response.
     */
    @Override
    public void initData() {
        if (!isPolymerization) {//分类、搜索、拼款页跳转的需要获取右侧一级分类
            getOneTwoClassify();
        }
    }

    /**
     * Same reset as onRefresh but called directly. It leaves the load-more enable state unchanged.
     */
    private void refreshData() {
        mSearchModel = 0;
        isOpenRecommendModel = false;
        pageNum = 1;
        refreshLayout.resetNoMoreData();
        getBanner();
        getGoodsList();
    }

    //顶部分类 产地 风格 筛选件数显示
    private void classification() {
        // Does not mark any entry as selected. Subclasses and styles are fetched for the first top
        // class of the new source, if there is one.
        classificationView();
        if (mClassDatas.size() > 0) {
            getGoodsClass(mClassDatas.get(0).getValue());
        }
    }

    //顶部分类 产地 风格 筛选件数显示
    private void classificationPolymerization() {
        // Clears the subclasses as well, since aggregated data gives top classes only. If
        // mProductAggsInfo has not arrived yet, both lists stay empty.
        mClassDatas.clear();
        mCategoryDatas.clear();
        if (mProductAggsInfo != null && mProductAggsInfo.getAggsTheShopList() != null) {
            for (ProductAggsInfoBean.AggsTheShopListBean bean : mProductAggsInfo.getAggsTheShopList()) {
                // Only the block whose id equals mTheShopId contributes. With source 0 that block
                // must carry id 0 to yield any classes.
                if (bean.getId() == mTheShopId) {//档口Id不变，切换一级分类
                    if (bean.getAggsTopClassList() != null) {
                        for (ClassifyBean classifyBean : bean.getAggsTopClassList()) {
                            mClassDatas.add(new CurrencyScreenBean(classifyBean.getName(), classifyBean.getCid()));
                        }
                    }
                }
            }
        }
    }

    //获取左侧一二级分类 搜索
    private void getOneTwoClassify() {
        // Loads the class tree once, adds an extra class to one source, builds the top classes for
        // the current source and preselects the incoming class.
        NetWorkRequest.getOneTwoClassify(this, 1, new JsonCallback<BaseResult<List<ClassifyLeftBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<ClassifyLeftBean>>> response) {
                if (response.body().getItems() != null) {
                    mClassifyDatas.addAll(response.body().getItems());
                    //杭州一级分类加入日韩女装
                    int count = mClassifyDatas.size();
                    for (int i = 0; i < count; i++) {
                        if (TextUtils.equals(mClassifyDatas.get(i).getTheShopName(), "杭州") && mClassifyDatas.get(i).getTopClassItems() != null) {
                            // The added entry's cid 99999 is the value that searchCondition turns
                            // into IsBaoTaiHe = 1.
                            mClassifyDatas.get(i).getTopClassItems().add(new ClassifyLeftBean("日韩女装", 99999, false));
                        }
                    }
                    // mClassDatas must be built before the preselection below can match any ids.
                    classificationView();
                    //传递过来的一级分类 选中
                    if (ClassId != 0 && mType == 1) {
                        // Category entries (type 1) pass the top class in Cid. Each match clears
                        // the others first, so only one stays selected.
                        int count2 = mClassDatas.size();
                        for (int i = 0; i < count2; i++) {
                            if (mClassDatas.get(i).getValue() == ClassId) {
                                int count3 = mClassDatas.size();
                                for (int j = 0; j < count3; j++) {
                                    mClassDatas.get(j).setSelect(false);
                                }
                                mClassDatas.get(i).setSelect(true);
                            }
                        }
                        // Runs even when no top class matched, so subclasses and styles are still
                        // fetched for the passed id.
                        getGoodsClass(ClassId);
                    } else if (oneClassId != 0 && mType == 2) {
                        // Style entries (type 2) pass the top class in oneClassId and the subclass
                        // in Cid. getGoodsClass later preselects that subclass.
                        int count2 = mClassDatas.size();
                        for (int i = 0; i < count2; i++) {
                            if (mClassDatas.get(i).getValue() == oneClassId) {
                                int count3 = mClassDatas.size();
                                for (int j = 0; j < count3; j++) {
                                    mClassDatas.get(j).setSelect(false);
                                }
                                mClassDatas.get(i).setSelect(true);
                                // The search bar shows the top class name, and getGoodsClass
                                // replaces it with the subclass name once that arrives.
                                tvSearch.setText(CommonUtil.stringEmpty(mClassDatas.get(i).getText()));
                            }
                        }
                        getGoodsClass(oneClassId);
                    } else {
                        // Without a passed class, subclasses and styles default to the first top
                        // class of the source.
                        if (mClassDatas.size() > 0) {
                            getGoodsClass(mClassDatas.get(0).getValue());
                        }
                    }
                }
            }
        });
    }

    //分类无聚合接口 （二级）
    private void classificationView() {
        // Rebuilds the top classes for mTheShopId from the class tree. With source 0 it reads the
        // entry whose TheShopId is 999. All entries start unselected.
        mClassDatas.clear();
        if (mClassifyDatas != null) {
            for (ClassifyLeftBean bean : mClassifyDatas) {
                // For example, with mTheShopId 0 an entry with TheShopId 999 matches, and with
                // mTheShopId 5 only an entry with TheShopId 5 matches.
                if (bean.getTheShopId() == mTheShopId || (bean.getTheShopId() == 999 && mTheShopId == 0)) {
                    if (bean.getTopClassItems() != null) {//二级分类为null
                        for (ClassifyLeftBean classifyBean : bean.getTopClassItems()) {
                            mClassDatas.add(new CurrencyScreenBean(classifyBean.getName(), classifyBean.getCid(), false));
                        }
                    }
                }
            }
        }
    }

    //获取分类数据 分类加风格数据
    private void getGoodsClass(int cid) {
        // Starts two independent requests, styles and subclasses. Each one clears and refills its
        // own list only on success, so a failure leaves the old options in place.
        getGoodsStyleList(cid);//风格

        HttpParams httpParams = new HttpParams();
        httpParams.put("TheShopId", mTheShopId);
        httpParams.put("ParentClassId", cid);
        httpParams.put("AllChildren ", true);
        // Subclasses are scoped by both the current source and the parent class.
        OkGo.<BaseResult<List<ClassifyLeftBean>>>post(Api.getUrlFilter("/server/Class/ProductClassSubRequest"))
                .params(httpParams)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<ClassifyLeftBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<ClassifyLeftBean>>> response) {
                        // Clearing on success makes the list always hold only the latest parent
                        // class's subclasses.
                        mCategoryDatas.clear();
                        if (response.body().getItems() != null) {
                            for (ClassifyLeftBean classifyLeftBean : response.body().getItems()) {
                                // Only on style entries (type 2) is the passed ClassId
                                // preselected, and its name then shows in the search bar.
                                if (ClassId != 0 && mType == 2 && classifyLeftBean.getCid() == ClassId) {
                                    mCategoryDatas.add(new CurrencyScreenBean(classifyLeftBean.getName(), classifyLeftBean.getCid(), true));
                                    tvSearch.setText(CommonUtil.stringEmpty(classifyLeftBean.getName()));
                                } else {
                                    mCategoryDatas.add(new CurrencyScreenBean(classifyLeftBean.getName(), classifyLeftBean.getCid()));
                                }
                            }
                        }
                    }
                });
    }

    //获取产地所属右侧市场档口
    private void getRecommendMall() {
        // Reloads the mall options for the current source. The rebuilt options are unselected, but
        // MallId keeps its value until the next searchCondition.
        HttpParams httpParams = new HttpParams();
        httpParams.put("TheShopId", mTheShopId);
        OkGo.<BaseResult<List<MallBean>>>post(Api.getUrlFilter("/server/Common/MallList"))
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<BaseResult<List<MallBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<MallBean>>> response) {
                        // Skips the update when the context is gone by the time the answer
                        // arrives.
                        if (mContext == null) {
                            return;
                        }
                        if (response.body().getData() != null) {
                            mHMarketOldDatas.clear();
                            mHMarketOldDatas.addAll(response.body().getData());
                            mMarketDatas.clear();
                            // Each option takes the mall's name as its text and its MallID as its
                            // value.
                            for (MallBean item : mHMarketOldDatas) {
                                mMarketDatas.add(new CurrencyScreenBean(item.getMallInfo().getCnName(), item.getMallInfo().getMallID()));
                            }
                        } else {
                            mHMarketOldDatas.clear();
                            mMarketDatas.clear();
                        }
                    }
                });
    }

    //风格款式
    private void getGoodsStyleList(int classId) {
        // Fetches the styles for the current source and the given class. A style's id becomes its
        // option value.
        NetWorkRequest.getGoodsStyleList(this, mTheShopId, classId, new JsonCallback<BaseResult<List<ClassifyLeftBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<ClassifyLeftBean>>> response) {
                mStyleDatas.clear();
                if (response.body().getItems() != null) {
                    for (ClassifyLeftBean classifyLeftBean : response.body().getItems()) {
                        mStyleDatas.add(new CurrencyScreenBean(classifyLeftBean.getName(), classifyLeftBean.getId()));
                    }
                }
            }
        });
    }

    //获取顶部广告条
    private void getBanner() {
        // Asks for banners of the current source with IsRandom set to 1. A null answer, or one
        // that arrives after the screen started finishing, changes nothing.
        HttpParams httpParams = new HttpParams();
        httpParams.put("IsRandom", 1);
        httpParams.put("TheShopId", mTheShopId);
        OkGo.<BaseResult<List<BannerBean>>>post(Api.getUrlFilter("/server/Advertising/ProductSubClassA"))
                .params(httpParams)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<BannerBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<BannerBean>>> response) {
                        if (response.body().getData() == null || isFinishing()) {
                            return;
                        }
                        // beans and banImgs are filled in the same order, which keeps click
                        // positions aligned with beans.
                        beans.clear();
                        beans.addAll(response.body().getData());
                        List<String> banImgs = new ArrayList<>();
                        for (BannerBean bannerBean : response.body().getData()) {
                            banImgs.add(bannerBean.getImgUrl());
                        }
                        banner.update(banImgs);
                        // Shown only on type 0 entries that have at least one image. An empty list
                        // hides the banner even on type 0.
                        if (banImgs.size() > 0 && mType == 0) {
                            banner.setVisibility(View.VISIBLE);
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                    }
                });
    }

    //获取商品列表 主接口。。。
    private void getGoodsList() {
        // Set before the request and cleared only in the callbacks below. onLoadMore, the grid
        // prefetch callback and the shop and popularity taps check it; a sort tab's refresh may
        // still start while a page loads, and the older page's answer is then dropped.
        isLoading = true;
        // Builds one of two queries, sends it, and in the callback chooses how page 1 and later
        // pages are shown from mSearchModel. In mode 3 it calls itself once more against the
        // recommendation endpoint.
        HttpParams httpParams = new HttpParams();
        String url = "/server/Search/ProductList";
        // Mode 3 ignores every filter and keyword. It asks HighpickList for source 999 and list
        // type 4, using the current page.
        if (mSearchModel == 3) {//无搜索结果，改查推荐商品
            httpParams.put("TheShopId", 999);
            httpParams.put("PageIndex", pageNum);
            httpParams.put("PageSize", pageSize);
            httpParams.put("ListType", 4);
            url = "/server/Home/HighpickList";
        } else {//普通搜索
            // Every filter field is sent on each request, and zeros and empty strings keep the
            // filter off.
            httpParams.put("TheShopId", mTheShopId);
            httpParams.put("PageIndex", pageNum);//页码
            httpParams.put("PageSize", pageSize);//每页条数
            httpParams.put("ClassId", ClassId);//分类 0全部
            httpParams.put("StyleType", StyleType);//款式及风格 0 全部 1蕾丝 2通花 3纯色
            httpParams.put("OrderFiled", OrderFiled);//排序： 1 综合，2 销量，3 价格，4 最新
            httpParams.put("OrderType", OrderType);//排序类型,  1 正序，0 逆序
            httpParams.put("styleId", styleId);//款式Id
            httpParams.put("top", top);//Top榜单 1 云畅销Top100 2 成长之翼Top50 3 爆款预测Top50 4 原创新品Top50 5 热卖新品Top50 6 销售王Top50
            httpParams.put("IsBaoTaiHe", IsBaoTaiHe);//是否拼款主页跳转筛选 0未选中 1选中
            httpParams.put("SelectKeyword", mSearchKey);//可以传关键字进行搜索
            httpParams.put("SeasonType", SeasonType);//1 春秋装，2 夏装，3 冬装
            httpParams.put("MinPrice", MinPrice);//最低价
            httpParams.put("MaxPrice", MaxPrice);//最高价
            httpParams.put("IsDropShipping", IsDropShipping);//是否支持代发 0未选中 1选中
            httpParams.put("IsPowerBrand", IsPowerBrand);//是否2年以上实力商家 0未选中 1选中
            httpParams.put("IsGoldBrand", IsGoldBrand);//是否3年以上金牌商家 0未选中 1选中
            httpParams.put("IsCashRefund", IsCashRefund);//是否支持退现 0未选中 1选中
            httpParams.put("IsOriginalImg", IsOriginalImg);//是否原创款式 0未选中 1选中
            httpParams.put("IsFactory", IsFactory);//是否工厂认证 0 未选中，1选中
            httpParams.put("AgeGroupType", AgeGroupType);//年龄筛选 1幼，2小，3中，4大
            httpParams.put("DTC30Day", DTC30Day);//小时，要查询的时间长度
            httpParams.put("IsSendFast", IsSendFast);//是否当日发货 0未选中 1选中
            httpParams.put("IsVideo", IsVideo);//是否支持有视频 0 未选中 1选中
            httpParams.put("IsBrandCoupon", IsBrandCoupon);//是否品牌优惠券 0未选中 1选中
            httpParams.put("IsVerticalVideo", IsVerticalVideo);//是否竖版视频 0未选中 1选中
            httpParams.put("IsMaterialCircle", IsMaterialCircle);//是否素材圈 0未选中 1选中
            httpParams.put("IsYunChang", IsYunChang);//是否云产版 0 未选中 1 选中
            httpParams.put("BrandCouponId", CouponId);//优惠券id
            httpParams.put("CouponDisplayType", CouponDisplayType);//优惠券显示类型，0时间，1销量，2资金池
            httpParams.put("BrandId", BrandId);//搜索品牌，默认为0，
            httpParams.put("MallId", MallId);//档口商品ID 默认为0,
            // Ask for the source list on every call even though only the first response is used.
            // IsWantClassList is 1 only for aggregated entries, whose top classes come from the
            // returned ProductAggsInfo; the others take theirs from ProductClassSubRequest.
            httpParams.put("IsWantTheShopList", 1);//是否获取档口信息 如果为1 返回实体TheShopList字段。
            httpParams.put("IsWantClassList", isPolymerization ? 1 : 0);//是否获取不根据档口查询的分类列表 如果为1 返回实体 ClassList字段 独立于TheShopList、ProductList字段之外。
        }
        // Captures the page this request is for, so a callback can tell whether pageNum moved on
        // while it waited.
        final int requestPage = pageNum;
        OkGo.<BaseResult<List<GoodsBean>>>post(Api.getUrlFilter(url))
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<BaseResult<List<GoodsBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<GoodsBean>>> response) {
                        // A late answer for a page the list has moved past (a sort tab refreshed
                        // it meanwhile) is dropped.
                        if (requestPage != pageNum) {
                            return;
                        }
                        // Only page 1 of a normal search picks the mode. Later pages and the
                        // recommendation request skip this, because mSearchModel is no longer 0 by
                        // then.
                        if (pageNum == 1 && mSearchModel == 0) {
                            // Mode 1: items came back and there are no fragment words. The tips
                            // header is hidden.
                            if (response.body().getItems() != null && response.body().getItems().size() > 0 && TextUtils.isEmpty(response.body().getFragmentWords())) {//1 有搜索结果
                                mSearchModel = 1;
                                layGridHeader.setVisibility(View.GONE);
                            } else if (response.body().getItems() != null && response.body().getItems().size() > 0 && !TextUtils.isEmpty(response.body().getFragmentWords())) {//2 按分词找到结果
                                mSearchModel = 2;
                                tvGridHeaderTips.setText(Html.fromHtml("抱歉！没有找到相关宝贝，别担心！！！ <br>我们根据分词帮你找到了一些结果：<font color='#FF414D'>" + response.body().getFragmentWords() + "</font>"));
                                layGridHeader.setVisibility(View.VISIBLE);
                            } else if ((response.body().getItems() == null && TextUtils.isEmpty(response.body().getFragmentWords())) || (response.body().getItems() != null && response.body().getItems().size() <= 0 && TextUtils.isEmpty(response.body().getFragmentWords()))) {//3 搜索结果为空
                                mSearchModel = 3;
                                tvGridHeaderTips.setText("抱歉！没有找到相关宝贝，您可以切换货源地 查看其他结果，或浏览为您精选商品");
                                layGridHeader.setVisibility(View.VISIBLE);
                            } else {
                                mSearchModel = 0;
                                layGridHeader.setVisibility(View.GONE);
                            }
                        }
                        //只处理一次
                        if (isHandleWantTheShopList) {//是否第一次进入页面
                            isHandleWantTheShopList = false;
                            //产地
                            mTheShopDatas.add(new CurrencyScreenBean("全部", 0, true));
                            if (response.body().getTheShopList() != null) {
                                for (HomeCutLocationBean locationBean : response.body().getTheShopList()) {
                                    mTheShopDatas.add(new CurrencyScreenBean(locationBean.getName(), locationBean.getId()));
                                }
                            }
                            // At least two real sources are needed for the source tab. For
                            // example, "all" plus one source gives a size of 2, so the tab is
                            // hidden.
                            if (mTheShopDatas.size() > 2) {
                                layTheshop.setVisibility(View.VISIBLE);
                            } else {
                                layTheshop.setVisibility(View.GONE);
                            }
                            //聚合跳入：品类数据
                            if (response.body().getProductAggsInfo() != null && isPolymerization) {
                                mProductAggsInfo = response.body().getProductAggsInfo();
                                classificationPolymerization();
                            }
                        }
                        // Category and style entries always list their answers as results,
                        // overriding the mode chosen above.
                        if (mType != 0) {
                            mSearchModel = 1;
                        }
                        switch (mSearchModel) {
                            // Mode 0 touches neither mDatas nor the no-more-data state. It only
                            // ends loading and closes the indicators.
                            case 0:
                                if (refreshLayout == null) {
                                    return;
                                }
                                isLoading = false;
                                refreshLayout.closeHeaderOrFooter();
                                break;
                            case 1:
                            case 2:
                                if (refreshLayout == null) {
                                    return;
                                }
                                isLoading = false;
                                refreshLayout.closeHeaderOrFooter();
                                // Page 1 replaces the list. The clear runs even when the new page
                                // is empty, so the empty view can show.
                                if (pageNum == 1) {
                                    mDatas.clear();
                                    mGridAdapter.notifyDataSetChanged();
                                }
                                if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                                    mDatas.addAll(response.body().getItems());
                                    mGridAdapter.notifyDataSetChanged();
                                    // A short page ends paging. For example, 7 items on page 3
                                    // marks no more data, while a full 20 leaves load-more on.
                                    if (response.body().getItems().size() < 20 && mDatas.size() != 0) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // An empty page after earlier pages marks the end. An empty
                                    // first page disables load-more entirely.
                                    if (mDatas.size() != 0) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.setEnableLoadMore(false);
                                    }
                                }
                                break;
                            case 3:
                                // The first mode-3 answer is not shown. isLoading stays true, and
                                // the same page is requested again from the recommendation
                                // endpoint.
                                if (!isOpenRecommendModel) {
                                    isOpenRecommendModel = true;
                                    // The recursive call captures the same pageNum, so its answer
                                    // passes the requestPage check and goes through the else
                                    // branch below.
                                    getGoodsList();
                                } else {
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
                                        if (mDatas.size() != 0) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            refreshLayout.setEnableLoadMore(false);
                                        }
                                    }
                                }
                                break;

                        }
                    }

                    // On failure, the loading state and the refresh indicator are reset and a
                    // later page's pageNum is rolled back. mSearchModel and the list stay.
                    @Override
                    public void onError(Response<BaseResult<List<GoodsBean>>> response) {
                        super.onError(response);
                        if (refreshLayout == null || requestPage != pageNum) {
                            return;
                        }
                        isLoading = false;
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    //获取购物车数量
    private void getShoppingCartCount() {
        // Updates the badge only when the answer carries a count. A failure leaves the old badge.
        NetWorkRequest.getShoppingCartCount(this, new JsonCallback<BaseResult<Integer>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<Integer>> response) {
                if (response.body().getData() != null) {
                    CommonUtil.updateUnreadCount(tvShopCartCount, response.body().getData());
                }
            }
        });
    }

    //综合，气泡弹框
    public void cutSynthesize(View view) {
        // Shows the sort options in a bubble anchored below the tapped view. Picking one sets
        // OrderFiled and OrderType, restyles the tabs and refreshes from the top.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_classify_goods_search_cut, null);
        RecyclerView cutRecyclerView = contentView.findViewById(R.id.recycler_view_cut);
        cutRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        ClassifyGoodsSearchCutAdapter mAdapter = new ClassifyGoodsSearchCutAdapter(mSynthesizeDatas);
        cutRecyclerView.setAdapter(mAdapter);

        BubbleLayout bl = new BubbleLayout(mContext);
        bl.setLookLength(Util.dpToPx(mContext, 12.0f));
        bl.setLookWidth(Util.dpToPx(mContext, 15.0f));
        bl.setBubbleColor(ContextCompat.getColor(mContext, R.color.white));
        bl.setShadowColor(ContextCompat.getColor(mContext, R.color.dialog_cut_search_type_color_bg));
        BubbleDialog bubbleDialog = new BubbleDialog(mContext);
        bubbleDialog.setPosition(BubbleDialog.Position.BOTTOM);
        bubbleDialog.setTransParentBackground();
        bubbleDialog.addContentView(contentView);
        bubbleDialog.setClickedView(view);
        bubbleDialog.setBubbleLayout(bl);
        // Shifts the bubble 15 units upward so that it sits closer to the tab.
        bubbleDialog.setOffsetY(-15);
        bubbleDialog.show();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                bubbleDialog.dismiss();
                // Value 0 gives OrderFiled 1 and OrderType 0. Value 1 gives price descending (3,
                // 0), and value 2 gives price ascending (3, 1).
                if (mSynthesizeDatas.get(position).getValue() == 0) {//综合
                    OrderFiled = 1;
                    OrderType = 0;
                } else if (mSynthesizeDatas.get(position).getValue() == 1) {//价格降序
                    OrderFiled = 3;
                    OrderType = 0;
                } else if (mSynthesizeDatas.get(position).getValue() == 2) {//价格升序
                    OrderFiled = 3;
                    OrderType = 1;
                }
                // The first tab takes the picked option's label, so it can read as a price sort
                // while the price tab is reset.
                tvPopularity.setText(CommonUtil.stringEmpty(mSynthesizeDatas.get(position).getText()));
                tvPopularity.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_screen_red_down1), null);
                // Every sort change clears IsYunChang.
                IsYunChang = 0;
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                // Scrolls to the top before refreshing so that the new page 1 is seen from its
                // start.
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        });
    }

    //产地，气泡弹框
    public void cutTheShop(View view) {
        // Same bubble as cutSynthesize, listing mTheShopDatas. Picking a source sets mTheShopId,
        // relabels the tab, refreshes and reloads the source-dependent classes and malls.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_classify_goods_search_cut, null);
        RecyclerView cutRecyclerView = contentView.findViewById(R.id.recycler_view_cut);
        cutRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The options are the shared mTheShopDatas, so the selection made here is also what the
        // filter dialog and searchCondition see.
        ClassifyGoodsSearchCutAdapter mAdapter = new ClassifyGoodsSearchCutAdapter(mTheShopDatas);
        cutRecyclerView.setAdapter(mAdapter);

        BubbleLayout bl = new BubbleLayout(mContext);
        bl.setLookLength(Util.dpToPx(mContext, 12.0f));
        bl.setLookWidth(Util.dpToPx(mContext, 15.0f));
        bl.setBubbleColor(ContextCompat.getColor(mContext, R.color.white));
        bl.setShadowColor(ContextCompat.getColor(mContext, R.color.dialog_cut_search_type_color_bg));
        BubbleDialog bubbleDialog = new BubbleDialog(mContext);
        bubbleDialog.setPosition(BubbleDialog.Position.BOTTOM);
        bubbleDialog.setTransParentBackground();
        bubbleDialog.addContentView(contentView);
        bubbleDialog.setClickedView(view);
        bubbleDialog.setBubbleLayout(bl);
        bubbleDialog.setOffsetY(-15);
        bubbleDialog.show();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                bubbleDialog.dismiss();
                // Unlike the title strip, this path leaves ClassId and StyleType as they were.
                mTheShopId = mTheShopDatas.get(position).getValue();
                for (int i = 0; i < mTheShopDatas.size(); i++) {
                    mTheShopDatas.get(i).setSelect(false);
                }
                mTheShopDatas.get(position).setSelect(true);

                // Source 0 puts back the neutral label, black arrow and grey text. Any other
                // source shows its name in red.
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
                // The refresh reads the new mTheShopId. The class and mall reloads below run in
                // parallel with it.
                refreshLayout.autoRefresh();
                //顶部分类 产地 风格 筛选件数显示
                if (isPolymerization) {//聚合
                    classificationPolymerization();
                } else {//分类 搜索 跳转过来的
                    classification();
                }
                // Market options are rebuilt unselected for the new source.
                getRecommendMall();
            }
        });
    }

    //筛选条件
    public void searchCondition() {
        // Converts the selection flags in the shared option lists into query fields, and updates
        // the source tab and search bar to match. It does not refresh the list itself, so its
        // callers call autoRefresh afterwards.
        mAppBarLayout.setExpanded(true);
        mRecyclerView.scrollToPosition(0);
        // With no selected source entry, the query falls back to 0 (all sources).
        mTheShopId = 0;
        for (int i = 0; i < mTheShopDatas.size(); i++) {//产地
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

        // The five service flags are read by index and need all five entries. With fewer entries
        // the flags keep their previous values.
        if (mServiceDatas != null && mServiceDatas.size() >= 5) {//服务
            IsGoldBrand = mServiceDatas.get(0).isSelect() ? 1 : 0;
            IsPowerBrand = mServiceDatas.get(1).isSelect() ? 1 : 0;
            IsCashRefund = mServiceDatas.get(2).isSelect() ? 1 : 0;
            IsFactory = mServiceDatas.get(3).isSelect() ? 1 : 0;
            IsDropShipping = mServiceDatas.get(4).isSelect() ? 1 : 0;
        }

        // The features list may still be empty, and then the three video and material flags keep
        // their previous values.
        if (mFeaturesDatas != null && mFeaturesDatas.size() >= 3) {//特色
            IsVideo = mFeaturesDatas.get(0).isSelect() ? 1 : 0;
            IsVerticalVideo = mFeaturesDatas.get(1).isSelect() ? 1 : 0;
            IsMaterialCircle = mFeaturesDatas.get(2).isSelect() ? 1 : 0;
        }

        // If more than one market is selected, the last one wins. No selection resets MallId to 0.
        MallId = 0;//市场
        for (CurrencyScreenBean item : mMarketDatas) {
            if (item.isSelect()) {
                MallId = item.getValue();
            }
        }

        SeasonType = 0;//季节
        int count = mSeasonDatas.size();
        for (int i = 0; i < count; i++) {
            if (mSeasonDatas.get(i).isSelect()) {
                // For example, the second entry (index 1, summer) gives SeasonType 2.
                SeasonType = i + 1;
            }
        }

        // Top classes are read first and subclasses second, so a selected subclass overrides the
        // top class and its name wins in the search bar.
        ClassId = 0;//分类
        for (CurrencyScreenBean item : mClassDatas) {
            if (item.isSelect()) {
                ClassId = item.getValue();
                tvSearch.setText(CommonUtil.stringEmpty(item.getText()));
            }
        }
        for (CurrencyScreenBean item : mCategoryDatas) {
            if (item.isSelect()) {
                ClassId = item.getValue();
                tvSearch.setText(CommonUtil.stringEmpty(item.getText()));
            }
        }
        // The added 99999 class turns IsBaoTaiHe on. Any other class turns it off, which also
        // overwrites the value passed in the extras.
        if (ClassId == 99999) {//日韩女装
            IsBaoTaiHe = 1;
        } else {
            IsBaoTaiHe = 0;
        }

        // The selected style's value, an id, is sent as StyleType.
        StyleType = 0;//款式及风格
        for (CurrencyScreenBean item : mStyleDatas) {
            if (item.isSelect()) {
                StyleType = item.getValue();
            }
        }

        DTC30Day = 0;//小时
        int countPrescription = mPrescriptionDatas.size();
        for (int i = 0; i < countPrescription; i++) {
            if (mPrescriptionDatas.get(i).isSelect()) {
                // Index 0 to 3 gives 12, 24, 48 or 72 hours, following the order built in
                // initView.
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
        // Updates the filter tab to show whether any filter is now active.
        checkScreenState();
    }

    //检测是否选择筛选条件
    public void checkScreenState() {
        // The filter tab is grey only when every filter field is at its off value. Sort fields,
        // IsYunChang, AgeGroupType and top are not part of the check.
        if (IsPowerBrand == 0
                && IsGoldBrand == 0
                && IsCashRefund == 0
                && IsFactory == 0
                && IsDropShipping == 0
                && IsOriginalImg == 0
                && IsSendFast == 0
                && IsBrandCoupon == 0
                && IsVideo == 0
                && IsVerticalVideo == 0
                && IsMaterialCircle == 0
                && SeasonType == 0
                && ClassId == 0
                && IsBaoTaiHe == 0
                && StyleType == 0
                && DTC30Day == 0
                && MallId == 0
                && TextUtils.isEmpty(MinPrice)
                && TextUtils.isEmpty(MaxPrice)) {
            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen), null);
            tvScreen.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
        } else {
            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_a), null);
            tvScreen.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        }
    }


    //筛选
    public void showScreen(boolean isGuide) {
        // Hands the current option lists, prices and expansion states to the dialog and takes its
        // results back on OK or Reset. isGuide controls whether the guide shows.
        GoodsSearchScreenDialog screenDialog = new GoodsSearchScreenDialog(mContext);
        screenDialog.setTheShopId(mTheShopId);//产地
        screenDialog.setTheShopDatas(mTheShopDatas);//产地
        screenDialog.setMarketDatas(mMarketDatas);//市场
        screenDialog.setCategoryDatas(mCategoryDatas);//分类
        screenDialog.setStyleDatas(mStyleDatas);//风格
        screenDialog.setServiceDatas(mServiceDatas);//服务
        screenDialog.setFeaturesDatas(mFeaturesDatas);//产品特色
        screenDialog.setSeasonDatas(mSeasonDatas);//季节
        screenDialog.setPrescriptionDatas(mPrescriptionDatas);//上架时效
        screenDialog.setClassDatas(mClassDatas);//顶部分类
        screenDialog.setMinPrice(MinPrice);//最低价
        screenDialog.setMaxPrice(MaxPrice);//最高价
        screenDialog.setShowGuide(isGuide);//是否显示引导页
        screenDialog.setOpenCategory(isOpenCategory);//是否展开分类
        screenDialog.setOpenStyle(isOpenStyle);//是否展开风格
        screenDialog.setPolymerization(isPolymerization);//是否聚合产品跳入
        // In aggregated mode the dialog gets the top classes of the current source from
        // mProductAggsInfo. Otherwise this list stays empty.
        List<ClassifyBean> aggsTopClassList = new ArrayList<>();
        //聚合跳入的 顶部分类写死
        if (isPolymerization && mProductAggsInfo != null) {
            for (ProductAggsInfoBean.AggsTheShopListBean bean : mProductAggsInfo.getAggsTheShopList()) {
                if (bean.getId() == mTheShopId) {//档口Id不变，切换一级分类
                    if (bean.getAggsTopClassList() != null) {
                        aggsTopClassList.addAll(bean.getAggsTopClassList());
                    }
                }
            }
        }
        screenDialog.setAggsTopClassList(aggsTopClassList);
        screenDialog.show();
        // OK takes the dialog's lists back into the fields, applies them, refreshes and closes the
        // dialog.
        screenDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are replaced by whatever the dialog returns, so later reads and
                // bubble menus use those lists.
                mMarketDatas = screenDialog.getMarketDatas();//市场
                mTheShopDatas = screenDialog.getTheShopDatas();//产地
                mStyleDatas = screenDialog.getStyleDatas();//风格
                mCategoryDatas = screenDialog.getCategoryDatas();//分类
                mServiceDatas = screenDialog.getServiceDatas();//服务
                mFeaturesDatas = screenDialog.getFeaturesDatas();//产品特色
                mSeasonDatas = screenDialog.getSeasonDatas();//季节
                mPrescriptionDatas = screenDialog.getPrescriptionDatas();//上架时效
                mClassDatas = screenDialog.getClassDatas();//顶部分类
                MinPrice = screenDialog.getMinPrice();//最低价格
                MaxPrice = screenDialog.getMaxPrice();//最高价格
                // Must run before autoRefresh, because it writes the query fields that the refresh
                // sends.
                searchCondition();
                refreshLayout.autoRefresh();
                screenDialog.dismiss();
            }
        });
        // Reset clears the dialog's choices and applies them at once, but leaves the dialog open.
        screenDialog.setResetListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenDialog.reset();
                mMarketDatas = screenDialog.getMarketDatas();//市场
                mTheShopDatas = screenDialog.getTheShopDatas();//产地
                mStyleDatas = screenDialog.getStyleDatas();//风格
                mCategoryDatas = screenDialog.getCategoryDatas();//分类
                mServiceDatas = screenDialog.getServiceDatas();//服务
                mFeaturesDatas = screenDialog.getFeaturesDatas();//产品特色
                mSeasonDatas = screenDialog.getSeasonDatas();//季节
                mPrescriptionDatas = screenDialog.getPrescriptionDatas();//上架时效
                mClassDatas = screenDialog.getClassDatas();//顶部分类
                MinPrice = screenDialog.getMinPrice();//最低价格
                MaxPrice = screenDialog.getMaxPrice();//最高价格
                searchCondition();
                refreshLayout.autoRefresh();
            }
        });
        //消失监听
        screenDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // Saving the states here means the next showScreen reopens the same sections as
            // expanded or collapsed.
            @Override
            public void onDismiss(DialogInterface dialog) {
                //保存是否展开分类
                isOpenCategory = screenDialog.isOpenCategory();
                isOpenStyle = screenDialog.isOpenStyle();
            }
        });
    }

    /**
     * Any login message with a non-zero type redraws the grid cards. Type 0 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean mess) {
        if (mess == null) {
            return;
        }
        if (mess.getType() != 0) {//退出
            mGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same handling as the login message, for the binding message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean mess) {
        if (mess == null) {
            return;
        }
        if (mess.getType() != 0) {//退出
            mGridAdapter.notifyDataSetChanged();
        }
    }

    //上传记录数显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadRecordCountBean mess) {
        // The upload icon shows while at least one upload is in progress. initView also calls this
        // handler directly with the shared count.
        if (mess == null) {
            return;
        }
        if (mess.getUploadingCount() > 0) {//上传中
            ivUploadState.setVisibility(View.VISIBLE);
        } else {
            ivUploadState.setVisibility(View.GONE);
        }
    }

    /**
     * Unregisters from EventBus so that events are no longer delivered to a destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_top, R.id.lay_popularity, R.id.lay_sales_volume, R.id.lay_price, R.id.lay_up_to_date,
            R.id.lay_screen, R.id.iv_upload_state, R.id.lay_theshop, R.id.lay_search, R.id.lay_shop_cart, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_top:
                // Back-to-top expands the app bar and jumps the grid to its first item.
                mAppBarLayout.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.iv_upload_state:
                // The dialog exists only when a shared upload count is present, and it shows the
                // failed and in-progress counts from it.
                if (Constant.UPLOAD_RECORD_COUNT != null) {
                    HintConfirmCloseDialog hintConfirmCloseDialog = new HintConfirmCloseDialog(mContext, "商品上传中", "上传失败：" + Constant.UPLOAD_RECORD_COUNT.getFailCount() + "   上传中：" + Constant.UPLOAD_RECORD_COUNT.getUploadingCount());
                    hintConfirmCloseDialog.setShowClose(true);
                    hintConfirmCloseDialog.setButtonText("上传设置", "上传列表");
                    hintConfirmCloseDialog.show();
                    // The OK button opens the upload list screen.
                    hintConfirmCloseDialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hintConfirmCloseDialog.dismiss();
                            startActivity(new Intent(mContext, UploadRecordsActivity.class));
                        }
                    });

                    // The cancel button opens the authorization settings screen with type 1.
                    hintConfirmCloseDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hintConfirmCloseDialog.dismiss();
                            startActivity(new Intent(mContext, AuthShopSettingActivity.class)
                                    .putExtra("type", 1));
                        }
                    });
                }
                break;
            // Taps are ignored while a page is loading, so the sort bubble cannot open over an
            // unfinished load.
            case R.id.lay_popularity:
                if (isLoading) {
                    return;
                }
                cutSynthesize(layPopularity);
                break;
            // Sales sort is always descending, with OrderFiled 2 and OrderType 0. It also resets
            // the first tab's arrow to black.
            case R.id.lay_sales_volume:
                IsYunChang = 0;
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPopularity.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_screen_black_down), null);
                OrderFiled = 2;
                OrderType = 0;
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_price:
                // Repeated taps toggle the direction. For example, starting with the flag true,
                // the first tap sorts ascending, the second descending and the third ascending
                // again.
                if (OrderFiled == 3) {
                    mPriceScreenTop = !mPriceScreenTop;
                }
                IsYunChang = 0;
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                OrderFiled = 3;
                // true sends OrderType 1 (ascending) with an up arrow, and false sends 0
                // (descending) with a down arrow.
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
            // Newest sort is always descending, with OrderFiled 4 and OrderType 0.
            case R.id.lay_up_to_date:
                IsYunChang = 0;
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                tvPopularity.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_screen_black_down), null);
                OrderFiled = 4;
                OrderType = 0;
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            // Opens the filter dialog with the guide turned off.
            case R.id.lay_screen:
                showScreen(false);
                break;
            // Ignored while loading, like the sort bubble.
            case R.id.lay_theshop:
                if (isLoading) {
                    return;
                }
                cutTheShop(layTheshop);
                break;
            case R.id.lay_search:
                // Search entries (type 0) return the current keyword to the calling screen and
                // close. Other entries open a new search screen and close this one.
                if (mType == 0) {//如果是主页搜索，需要将搜索条件返回
                    setResult(RESULT_OK, new Intent()
                            .putExtra("key", mSearchKey));
                    finish();
                } else {
                    startActivity(new Intent(mContext, SearchActivity.class));
                    finish();
                }
                break;
            // Opens a new search screen but keeps this one on the back stack.
            case R.id.iv_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.lay_shop_cart:
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
                break;
        }
    }
}
