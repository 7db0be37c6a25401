/*
 * Shows a marketing area's goods as a paged two-column grid. It first loads the area's info by
 * ObjectId: title, tag row, banner, share image and share flag. Only then does it request the
 * first page from MarketingProductList. Sort headers, tag taps and the filter dialog write into
 * the request fields, then call refreshLayout.autoRefresh(); onRefresh resets pageNum to 1 and
 * calls getGoodsList, while load-more and the adapter's near-end callback step pageNum forward.
 * The isLoading flag is set by getGoodsList and cleared by its callbacks. EventBus is registered
 * in onCreate and unregistered in onDestroy for login and upload-count events.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsGridAdapter;
import com.valberen.jywanju.adapter.HotGoodsTagAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ClassifyBean;
import com.valberen.jywanju.beans.CollectGoodsBean;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.beans.MallBean;
import com.valberen.jywanju.beans.ProductAggsInfoBean;
import com.valberen.jywanju.beans.ProductTagImgListBean;
import com.valberen.jywanju.beans.SpecialAreaInfoBean;
import com.valberen.jywanju.beans.UploadRecordCountBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.GoodsSearchScreenDialog;
import com.valberen.jywanju.dialog.HintConfirmCloseDialog;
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

/**
 * @商品分类列表页面
 */

public class HotGoodsActivity extends BaseActivity {

    /**
     * Read from the "type" extra. It is passed to the grid adapter, and only values 1 or 2 make
     * initView read the oneClassId and Cid extras.
     */
    private int mType = 0;//用于标识是否是热门搭配，（热门搭配数据处理不一样）

    private int mPreviewType = 1;

    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.lay_sales_volume)
    LinearLayout laySalesVolume;
    @BindView(R.id.lay_up_to_date)
    LinearLayout layUpToDate;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.lay_price)
    LinearLayout layPrice;
    @BindView(R.id.lay_all_screen)
    LinearLayout layAllScreen;
    @BindView(R.id.iv_share_img)
    ImageView ivShareImg;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_img)
    ImageView ivRightImg;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view_tag)
    RecyclerView mRecyclerViewTag;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.iv_upload_state)
    ImageView ivUploadState;
    @BindView(R.id.tv_up_to_date)
    TextView tvUpToDate;

    /**
     * Holds the view's drawing-cache bitmap taken by share(); onDestroy recycles it if set.
     */
    private Bitmap bitmap;

    private LinearLayoutManager linearLayoutManager;

    private GoodsGridAdapter mGridAdapter;
    private GridLayoutManager gridLayoutManager;
    private HotGoodsTagAdapter mProductTagAdapter;

    /**
     * Backs mGridAdapter directly, so every add or clear here must be followed by a notify call on
     * the adapter.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();

    /**
     * 1-based page index sent as PageIndex. Page 1 makes the success handler clear mDatas; onError
     * steps it back by one when it is above 1.
     */
    private int pageNum = 1;
    /**
     * Sent as PageSize. The success handler compares a page's item count with the literal 20, so
     * both must change together.
     */
    private int pageSize = 20;

    private int mTheShopId = 0;//品牌ID(市场)

    /**
     * Starts as the intent's Cid when mType is 1 or 2. searchCondition resets it to 0 and rebuilds
     * it from the selected class and category entries, so applying filters replaces the intent
     * value.
     */
    private int ClassId = 0;//分类ID（记录上一页面传来的分类ID）

    private int oneClassId = 0;//一级分类Id

    private int top = 0;//前端置顶标识（1：前端置顶，客户身份验证使用服务器Token，APP端主页限时企划使用）

    private int OrderFiled = 1;//排序类型（1正常排序，2最新上架，3价格比例排序，4已售商品量）,必填字段、

    private int mObjectType = 1;//活动类型（1品牌，2专区，3买手，4直通车等）

    private int mObjectId = 0;//活动传不同的Id传相关的id值，品牌Id、专区Id、买手Id、直通车ID等

    /**
     * Set to the first tag's id when area info arrives, before the first page is requested, and
     * later by tag taps. A value of 0 is sent when the area has no tags.
     */
    private int TagImgId = 0;//品牌标签Id（当品牌有标签的时候，用TagImgId搜索品牌标签下的所有商品、）

    /**
     * searchCondition stores the selected mSeasonDatas index plus one, so index 1 gives 2.
     */
    private int SeasonType = 0;//季节（1春秋装 2夏装 3冬装）

    private int IsDropShipping = 0;//是否支持一键代发(0：无值，1全部支持一键代发，2部分支持)

    private int IsPowerBrand = 0;//是否大牌

    private int IsCashRefund = 0;//是否支持退现

    private int IsOriginalImg = 0;//是否原图

    private int IsFactory = 0;//是否工厂认证

    private int MallId = 0;//市场id

    private int OrderType = 0;//排序方式(1=降序,0=升序)

    private int AgeGroupType = 0;//适用年龄，1=5以下,2=5-10岁,3=10-16岁,4=16以上'

    private int IsSendFast = 0;//是否3小时发货(0==全部商品,1==3小时内发货)

    private int IsBrandCoupon = 0;//是否品牌直发(1:只显示品牌直发商品,0:全部显示)

    private int IsVideo = 0;//是否视频(0全部,1获取有视频的商品)

    private int IsVerticalVideo = 0;//是否竖版视频(0全部,1获取有竖版视频的商品)

    private int StyleType = 0;//风格样式

    private int IsMaterialCircle = 0;//是否素材圈(0全部,1获取只有素材圈)

    /**
     * searchCondition maps the selected mPrescriptionDatas index 0 to 3 onto 12, 24, 48 and 72.
     */
    private int DTC30Day = 0;//商品上架时间 0不筛选 12=12小时内 24=24小时内 48=48小时内 72=72小时内

    private int styleId = 0;//风格值

    private String MinPrice = "";//搜索最低价

    private String MaxPrice = "";//搜索最高价

    private int IsBaoTaiHe = 0;//是否报台核查（1：报台核查）

    private String mSearchKey = "";//搜索关键字

    /**
     * The price header reads this to tell a repeated price tap, which flips direction, from a
     * first one.
     */
    private int mTitleScreenType = 0;//1：销量，2：价格，3：最新上架，4：筛选

    /**
     * true sends OrderType 1 with the up arrow; false sends OrderType 0 with the down arrow.
     */
    private boolean mPriceScreenTop = true;//筛选排序方式 true：向上，false：向下

    /**
     * This and isOpenStyle are handed to the filter dialog on open and read back on dismiss, so
     * its expanded sections survive reopening.
     */
    private boolean isOpenCategory = false;//是否打开了大类

    private boolean isOpenStyle = false;//是否打开了风格

    /**
     * Sent as IsWantClassList (1 or 0). It also decides whether aggregation data from the response
     * is used here and in showScreen.
     */
    private boolean isPolymerization = true;//是否请求品类二级、风格等聚合数据

    /**
     * One-shot flag cleared by the first successful list response. Aggregation data is taken from
     * that response only, so later pages and refreshes do not rebuild mClassDatas or wipe the
     * user's category picks.
     */
    private boolean isHandleWantTheShopList = true;//是否处理WantTheShopList返回值

    /**
     * Raw mall list from getRecommendMall; mMarketDatas is derived from it entry by entry.
     */
    private List<MallBean> mHMarketOldDatas = new ArrayList<>();//所有的市场

    /**
     * Each entry's value is a MallID; searchCondition copies the selected one into MallId.
     */
    private List<CurrencyScreenBean> mMarketDatas = new ArrayList<>();//市场
    /**
     * Order matters: searchCondition reads indexes 0 to 3 as IsPowerBrand, IsCashRefund, IsFactory
     * and IsDropShipping, and only when at least four entries exist.
     */
    private List<CurrencyScreenBean> mServiceDatas = new ArrayList<>();//服务
    /**
     * Starts empty. searchCondition reads indexes 0 to 2 as IsVideo, IsVerticalVideo and
     * IsMaterialCircle only once the list holds at least three entries.
     */
    private List<CurrencyScreenBean> mFeaturesDatas = new ArrayList<>();//商品特色
    /**
     * Index order must stay 12, 24, 48, 72 hours to match the DTC30Day mapping in searchCondition.
     */
    private List<CurrencyScreenBean> mPrescriptionDatas = new ArrayList<>();//上新时间
    /**
     * Index order must stay spring/autumn, summer, winter, because SeasonType is the index plus
     * one.
     */
    private List<CurrencyScreenBean> mSeasonDatas = new ArrayList<>();//季节
    /**
     * Rebuilt by classificationPolymerization from the aggregation entry that matches mTheShopId.
     * Each value is a class Cid.
     */
    private List<CurrencyScreenBean> mClassDatas = new ArrayList<>();//品类一级分类
    /**
     * Cleared by classificationPolymerization and otherwise filled only through the dialog. A
     * selected entry here overrides the first-level ClassId.
     */
    private List<CurrencyScreenBean> mCategoryDatas = new ArrayList<>();//品类二级分类
    private List<CurrencyScreenBean> mStyleDatas = new ArrayList<>();//风格

    /**
     * Shared by reference with mProductTagAdapter, so changes here show after
     * notifyDataSetChanged.
     */
    private List<ProductTagImgListBean> mProductTagImgDatas = new ArrayList<>();//标签数据

    /**
     * Taken from the first successful list response and read again by showScreen to build the
     * dialog's top-class list.
     */
    private ProductAggsInfoBean mProductAggsInfo;//聚合的数据

    /**
     * Null until area info arrives. share() does nothing while it is null.
     */
    private SpecialAreaInfoBean mSpecialAreaInfoBean;

    /**
     * Set at the start of getGoodsList and cleared in its success and error callbacks. Tag taps,
     * load-more and the preload callback skip their work while it is true.
     */
    private boolean isLoading = false;//请求是否进行中

    /**
     * Registers for EventBus here; onDestroy unregisters, so the two calls must stay paired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_goods;
    }

    /**
     * Reads the intent into request fields, builds the fixed filter lists, and wires the tag row,
     * grid, refresh layout and scroll listeners. It issues no request itself; initData starts
     * loading.
     */
    @Override
    protected void initView() {
        ivRightImg.setImageResource(R.mipmap.icon_goods_share);
        ivRightImg.setVisibility(View.VISIBLE);

        mTheShopId = getIntent().getIntExtra("TheShopId", 0);
        mObjectType = getIntent().getIntExtra("ObjectType", 1);
        mObjectId = getIntent().getIntExtra("ObjectId", 0);
        mType = getIntent().getIntExtra("type", 0);//用于标识是否是热门搭配
        styleId = getIntent().getIntExtra("styleId", 0);//风格ID
        IsBaoTaiHe = getIntent().getIntExtra("IsBaoTaiHe", 0);//是否报台核查（1：报台核查）
        OrderFiled = getIntent().getIntExtra("OrderFiled", 1);//销量：4
        // getStringExtra returns null when no "key" extra was given, and that value is sent as
        // SelectKeyword.
        mSearchKey = getIntent().getStringExtra("key");//搜索关键字

        if (mType == 1 || mType == 2) {
            oneClassId = getIntent().getIntExtra("oneClassId", 0);//一级分类Id
            ClassId = getIntent().getIntExtra("Cid", 0);//选中的品类二级分类
        }

        // Only OrderFiled 2 (newest) or 4 (sales) from the intent highlights a header. Setting
        // mTitleScreenType here keeps a later price tap from flipping direction on its first
        // press.
        if (OrderFiled == 2) {
            mTitleScreenType = 3;
            tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
            tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new_a), null, null, null);
        } else if (OrderFiled == 4) {
            mTitleScreenType = 1;
            tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new), null, null, null);
        }

        // The order added here is the index order searchCondition relies on for the service flags.
        mServiceDatas.add(new CurrencyScreenBean("实力商家", 0));
        mServiceDatas.add(new CurrencyScreenBean("支持退现", 1));
        mServiceDatas.add(new CurrencyScreenBean("工厂认证", 2));
        mServiceDatas.add(new CurrencyScreenBean("支持官方代发", 3));

        mSeasonDatas.add(new CurrencyScreenBean("春秋装", 0));
        mSeasonDatas.add(new CurrencyScreenBean("夏装", 1));
        mSeasonDatas.add(new CurrencyScreenBean("冬装", 2));

        mPrescriptionDatas.add(new CurrencyScreenBean("12小时内", 0));
        mPrescriptionDatas.add(new CurrencyScreenBean("24小时内", 1));
        mPrescriptionDatas.add(new CurrencyScreenBean("48小时内", 2));
        mPrescriptionDatas.add(new CurrencyScreenBean("72小时内", 3));

        Glide.with(mContext).load(R.drawable.icon_upload_status).into(ivUploadState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTag.setLayoutManager(layoutManager);
        mProductTagAdapter = new HotGoodsTagAdapter(mProductTagImgDatas);
        mRecyclerViewTag.setAdapter(mProductTagAdapter);
        // A tap selects exactly one tag: all flags are cleared, the tapped one is set, and its tag
        // id becomes TagImgId before reloading from page 1.
        mProductTagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignored while a request runs, so TagImgId cannot change between a page request
                // and its response.
                if (!isLoading) {
                    int size = mProductTagAdapter.getData().size();
                    for (int i = 0; i < size; i++) {
                        mProductTagAdapter.getData().get(i).setSelect(false);
                    }
                    mProductTagAdapter.getData().get(position).setSelect(true);
                    mProductTagAdapter.notifyDataSetChanged();
                    TagImgId = mProductTagAdapter.getData().get(position).getTagId();//标签id

                    // Scrolls to the top first so the refreshed first page is seen from its start.
                    mRecyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh();
                }
            }
        });

        //AppBarLayout监听
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            // Shows the back-to-top button only when the app bar is fully collapsed. The grid
            // scroll listener below also sets the same button, so the latest event decides.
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


        linearLayoutManager = new LinearLayoutManager(mContext);
        // Two-column grid. linearLayoutManager is built, but this grid manager is the one
        // attached.
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // canScrollVertically(-1) is false only when the list is at its top, so the back-to-top
        // button hides there and shows otherwise.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //-1 判断是否到顶部，1为判断是否到底部
                if (!recyclerView.canScrollVertically(-1)) {
                    ivTop.setVisibility(View.GONE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });

        mGridAdapter = new GoodsGridAdapter(mDatas);
        mGridAdapter.setType(mType);

        // Shown by the adapter when mDatas is empty, such as after a first page with no items.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        mGridAdapter.setEmptyView(emptyView);

        mRecyclerView.setAdapter(mGridAdapter);

        // Every path that changes sort, tag or filters ends in autoRefresh(), which lands in
        // onRefresh here.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success handler clear mDatas before adding the new
                // page.
                pageNum = 1;
                // Clears the no-more-data state and re-enables load-more, because an earlier short
                // or empty page may have turned them off.
                refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
                refreshLayout.resetNoMoreData();
                refreshLayout.setEnableLoadMore(true);
                getGoodsList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If a request is in flight, nothing new is sent; the footer closes when that
                // request's callback calls closeHeaderOrFooter.
                if (!isLoading) {
                    pageNum++;
                    getGoodsList();
                }
            }
        });

        // Only taps on the lay_all child open details, passing the tapped product's Pro_ID.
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


        // Preloads before the user reaches the end. With 20 items, a reported position of 10 or
        // more (20 - 10) fetches page 2 unless a request is running.
        mGridAdapter.setOnCallBackListener(new GoodsGridAdapter.OnCallBack() {
            @Override
            public void onCallBack(int position) {
                if (mDatas.size() >= 20) {//接近列表末尾时预加载下一页
                    if (position >= mDatas.size() - 10 && !isLoading) {
                        pageNum++;
                        getGoodsList();
                    }
                }
            }
        });

        // Calls the UploadRecordCountBean overload directly with the stored count, so the upload
        // icon matches the current state on entry; a null count leaves it unchanged.
        onMessageEvent(Constant.UPLOAD_RECORD_COUNT);
    }

    /**
     * The goods list is not requested here; it starts only after area info loads successfully.
     */
    @Override
    public void initData() {
        getSpecialAreaInfo();
    }

    /**
     * Loads the area by mObjectId and configures the header from it. The first getGoodsList call
     * happens only inside this success path with non-null data.
     */
    private void getSpecialAreaInfo() {//品牌Id、专区Id、买手Id、直通车ID等
        NetWorkRequest.getSpecialAreaInfo(this, mObjectId, new JsonCallback<BaseResult<SpecialAreaInfoBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<SpecialAreaInfoBean>> response) {
                mSpecialAreaInfoBean = response.body().getData();

                if (mSpecialAreaInfoBean != null) {
                    //设置Title
                    tvTitle.setText(CommonUtil.stringEmpty(mSpecialAreaInfoBean.getTemplateName()));

                    // Stores the area name, mObjectId and source type 64 in Constant's static
                    // fields only when the name is non-empty.
                    if (!TextUtils.isEmpty(mSpecialAreaInfoBean.getTemplateName())) {
                        Constant.TRANSITION_VARIABLE_VALUE = "H5专区-" + mSpecialAreaInfoBean.getTemplateName();
                        Constant.TRANSITION_SOURCE_ID = mObjectId + "";
                        Constant.TRANSITION_SOURCE_TYPE = 64;//源头(专区列表)
                    }

                    // Preselects the first tag and copies its id into TagImgId before the first
                    // list request, so page 1 is already filtered by that tag.
                    if (mSpecialAreaInfoBean.getProductTagImgList() != null && mSpecialAreaInfoBean.getProductTagImgList().size() > 0) {
                        mSpecialAreaInfoBean.getProductTagImgList().get(0).setSelect(true);
                        TagImgId = mSpecialAreaInfoBean.getProductTagImgList().get(0).getTagId();//标签id
                        mProductTagImgDatas.addAll(mSpecialAreaInfoBean.getProductTagImgList());
                        mProductTagAdapter.notifyDataSetChanged();
                    }
                    // Loads the share image into ivShareImg; share() later captures that view's
                    // drawing cache.
                    Glide.with(mContext).load(mSpecialAreaInfoBean.getShareImage()).into(ivShareImg);

                    // An empty banner URL hides the banner view instead of leaving the placeholder
                    // shown.
                    if (!TextUtils.isEmpty(mSpecialAreaInfoBean.getBannerImage())) {
                        //设置Banner
                        Glide.with(mContext)
                                .asBitmap()
                                .load(mSpecialAreaInfoBean.getBannerImage())
                                .apply(new RequestOptions().placeholder(R.mipmap.bg_loading_banner))
                                .addListener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        if (resource != null) {
                                            ivBanner.setImageBitmap(resource);//设置banner
                                            int bWidth = resource.getWidth();
                                            int bHeight = resource.getHeight();
                                            ViewGroup.LayoutParams layoutParams = ivBanner.getLayoutParams();
                                            // Scales height to the screen width while keeping the
                                            // bitmap's aspect ratio. For example, a 1080 px screen
                                            // and a 750x300 bitmap give 1080 * 300 / 750 = 432 px.
                                            // Multiplying before dividing keeps integer precision.
                                            layoutParams.height = CommonUtil.getScreenWidth(mContext) * bHeight / bWidth;
                                            ivBanner.setLayoutParams(layoutParams);
                                        }
                                        // Returning false lets Glide still deliver the bitmap to
                                        // the into(ivBanner) target.
                                        return false;
                                    }
                                })
                                .into(ivBanner);
                        ivBanner.setVisibility(View.VISIBLE);
                    } else {
                        ivBanner.setVisibility(View.GONE);
                    }

                    // Overrides the visible share icon set in initView: only IsShare == 1 keeps it
                    // shown.
                    if (mSpecialAreaInfoBean.getIsShare() == 1) {
                        ivRightImg.setVisibility(View.VISIBLE);
                    } else {
                        ivRightImg.setVisibility(View.GONE);
                    }

                    getGoodsList();
                }
            }
        });
    }

    //获取商品列表
    private void getGoodsList() {
        // Set before sending; the success and error callbacks are the places that clear it.
        isLoading = true;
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
        params.put("ObjectType", mObjectType);
        params.put("ObjectId", mObjectId);
        // Sends every filter field on every request, so any field left non-zero keeps filtering
        // later pages and refreshes.
        params.put("TagImgId", TagImgId);
        params.put("IsSendFast", IsSendFast);
        params.put("IsBrandCoupon", IsBrandCoupon);
        params.put("IsVideo", IsVideo);
        params.put("MallId", MallId);
        params.put("IsVerticalVideo", IsVerticalVideo);
        params.put("IsMaterialCircle", IsMaterialCircle);
        params.put("IsWantClassList", isPolymerization ? 1 : 0);
        // Tagged with the activity so its requests can be grouped by that tag in OkGo.
        OkGo.<BaseResult<List<CollectGoodsBean>>>post(Api.getUrlFilter("/server/Search/MarketingProductList"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<CollectGoodsBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<CollectGoodsBean>>> response) {
                        // Returns before touching views when the bound refresh layout is gone.
                        if (refreshLayout == null) {
                            return;
                        }
                        isLoading = false;
                        refreshLayout.closeHeaderOrFooter();
                        // Page 1 replaces the list, while later pages append to it.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mGridAdapter.notifyDataSetChanged();
                        }

                        // The flag is cleared before the null checks, so a first response without
                        // aggregation data still ends aggregation handling.
                        if (isHandleWantTheShopList) {
                            isHandleWantTheShopList = false;

                            //相关数据，品类、风格等
                            if (response.body().getProductAggsInfo() != null && isPolymerization) {
                                mProductAggsInfo = response.body().getProductAggsInfo();
                                classificationPolymerization();
                            }
                        }

                        // Each CollectGoodsBean contributes only its product info to the grid.
                        if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                            for (CollectGoodsBean collectGoodsBean : response.body().getItems()) {
                                mDatas.add(collectGoodsBean.getProductInfo());
                            }
                            mGridAdapter.notifyDataSetChanged();
                            // A page shorter than 20 ends paging. For example, page 3 returning 7
                            // items marks no more data.
                            if (response.body().getItems().size() < 20 && mDatas.size() != 0) {//返回数量少于20条则没有更多数据
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // An empty page after earlier pages marks the end. An empty first page
                            // turns load-more off instead, leaving only the empty view.
                            if (mDatas.size() != 0) {//已有数据时显示没有更多数据
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<List<CollectGoodsBean>>> response) {
                        // Steps pageNum back so the next load-more asks for the same page again.
                        // Page 1 stays 1.
                        super.onError(response);
                        if (refreshLayout == null) {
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

    //获取所有市场
    private void getRecommendMall() {
        // Fetches the mall list for mTheShopId and rebuilds both mall lists from it. A null data
        // field empties both lists.
        HttpParams params = new HttpParams();
        params.put("TheShopId", mTheShopId);
        OkGo.<BaseResult<List<MallBean>>>post(Api.getUrlFilter("/server/Common/MallList"))//获取该热卖下面的所有市场
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<MallBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<MallBean>>> response) {
                        if (mContext == null) {
                            return;
                        }
                        if (response.body().getData() != null) {
                            mHMarketOldDatas.clear();
                            mHMarketOldDatas.addAll(response.body().getData());

                            mMarketDatas.clear();
                            for (MallBean mallBean : mHMarketOldDatas) {
                                // Uses the mall's Chinese name as the label and its MallID as the
                                // value searchCondition sends as MallId.
                                mMarketDatas.add(new CurrencyScreenBean(mallBean.getMallInfo().getCnName(), mallBean.getMallInfo().getMallID()));
                            }
                        } else {
                            mHMarketOldDatas.clear();
                            mMarketDatas.clear();
                        }
                    }
                });
    }

    //聚合分类
    private void classificationPolymerization() {
        // Clears both class lists first, so any earlier selections in them are dropped.
        mClassDatas.clear();
        mCategoryDatas.clear();

        if (mProductAggsInfo != null && mProductAggsInfo.getAggsTheShopList() != null) {
            for (ProductAggsInfoBean.AggsTheShopListBean selectCollect : mProductAggsInfo.getAggsTheShopList()) {
                // Only aggregation entries whose id equals mTheShopId contribute. If several
                // match, their top classes are appended in order.
                if (selectCollect.getId() == mTheShopId && selectCollect.getAggsTopClassList() != null) {
                    for (ClassifyBean classifyBean : selectCollect.getAggsTopClassList()) {
                        mClassDatas.add(new CurrencyScreenBean(classifyBean.getName(), classifyBean.getCid()));
                    }
                }
            }
        }
    }

    //显示筛选
    public void showScreen() {
        // Builds a new dialog on each open, seeded with the current lists, price bounds and
        // open-section flags.
        GoodsSearchScreenDialog searchScreenDialog = new GoodsSearchScreenDialog(mContext);
        searchScreenDialog.setTheShopId(mTheShopId);

        searchScreenDialog.setMarketDatas(mMarketDatas);
        searchScreenDialog.setCategoryDatas(mCategoryDatas);
        searchScreenDialog.setStyleDatas(mStyleDatas);
        searchScreenDialog.setServiceDatas(mServiceDatas);
        searchScreenDialog.setFeaturesDatas(mFeaturesDatas);
        searchScreenDialog.setSeasonDatas(mSeasonDatas);
        searchScreenDialog.setPrescriptionDatas(mPrescriptionDatas);
        searchScreenDialog.setClassDatas(mClassDatas);
        searchScreenDialog.setMinPrice(MinPrice);//搜索最低价
        searchScreenDialog.setMaxPrice(MaxPrice);//搜索最高价
        searchScreenDialog.setOpenCategory(isOpenCategory);
        searchScreenDialog.setOpenStyle(isOpenStyle);
        searchScreenDialog.setPolymerization(isPolymerization);

        // Mirrors classificationPolymerization's matching rule to give the dialog the raw
        // top-class beans for mTheShopId.
        List<ClassifyBean> list = new ArrayList<>();
        if (isPolymerization && mProductAggsInfo != null && mProductAggsInfo.getAggsTheShopList() != null) {
            for (ProductAggsInfoBean.AggsTheShopListBean aggsTheShopListBean : mProductAggsInfo.getAggsTheShopList()) {
                if (aggsTheShopListBean.getId() == mTheShopId && aggsTheShopListBean.getAggsTopClassList() != null) {
                    list.addAll(aggsTheShopListBean.getAggsTopClassList());
                }
            }
        }
        searchScreenDialog.setAggsTopClassList(list);
        searchScreenDialog.show();
        // Confirm copies the dialog's lists and prices back into the fields, converts them into
        // request fields, reloads from page 1 and closes the dialog.
        searchScreenDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These assignments replace the field lists with the ones the dialog returns, so
                // later opens start from the dialog's result.
                mMarketDatas = searchScreenDialog.getMarketDatas();
                mStyleDatas = searchScreenDialog.getStyleDatas();
                mCategoryDatas = searchScreenDialog.getCategoryDatas();
                mServiceDatas = searchScreenDialog.getServiceDatas();
                mFeaturesDatas = searchScreenDialog.getFeaturesDatas();
                mSeasonDatas = searchScreenDialog.getSeasonDatas();
                mPrescriptionDatas = searchScreenDialog.getPrescriptionDatas();
                mClassDatas = searchScreenDialog.getClassDatas();
                MinPrice = searchScreenDialog.getMinPrice();//搜索最低价
                MaxPrice = searchScreenDialog.getMaxPrice();//搜索最高价
                searchCondition();
                refreshLayout.autoRefresh();
                searchScreenDialog.dismiss();
            }
        });
        // Reset clears the dialog's state, applies the cleared values and reloads like confirm,
        // but leaves the dialog open.
        searchScreenDialog.setResetListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchScreenDialog.reset();

                mMarketDatas = searchScreenDialog.getMarketDatas();
                mStyleDatas = searchScreenDialog.getStyleDatas();
                mCategoryDatas = searchScreenDialog.getCategoryDatas();
                mServiceDatas = searchScreenDialog.getServiceDatas();
                mFeaturesDatas = searchScreenDialog.getFeaturesDatas();
                mSeasonDatas = searchScreenDialog.getSeasonDatas();
                mPrescriptionDatas = searchScreenDialog.getPrescriptionDatas();
                mClassDatas = searchScreenDialog.getClassDatas();
                MinPrice = searchScreenDialog.getMinPrice();//搜索最低价
                MaxPrice = searchScreenDialog.getMaxPrice();//搜索最高价
                searchCondition();
                refreshLayout.autoRefresh();
            }
        });

        // Saves which sections were expanded so the next dialog opens the same way.
        searchScreenDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                isOpenCategory = searchScreenDialog.isOpenCategory();
                isOpenStyle = searchScreenDialog.isOpenStyle();
            }
        });

    }

    //将筛选条件转化成请求参数
    public void searchCondition() {
        // Expands the header and scrolls to the top before the caller's refresh shows the new
        // results.
        mAppBarLayout.setExpanded(true);
        mRecyclerView.scrollToPosition(0);
        // Reads service flags by fixed index. A list with fewer than four entries leaves the four
        // flags unchanged.
        if (mServiceDatas != null && mServiceDatas.size() >= 4) {
            IsPowerBrand = mServiceDatas.get(0).isSelect() ? 1 : 0;//是否大牌
            IsCashRefund = mServiceDatas.get(1).isSelect() ? 1 : 0;//支持退现
            IsFactory = mServiceDatas.get(2).isSelect() ? 1 : 0;//是否工厂
            IsDropShipping = mServiceDatas.get(3).isSelect() ? 1 : 0;//是否官方代发
        }

        if (mFeaturesDatas != null && mFeaturesDatas.size() >= 3) {
            IsVideo = mFeaturesDatas.get(0).isSelect() ? 1 : 0;//视频
            IsVerticalVideo = mFeaturesDatas.get(1).isSelect() ? 1 : 0;//竖板视频
            IsMaterialCircle = mFeaturesDatas.get(2).isSelect() ? 1 : 0;//素材圈
        }

        // Reset before the scan, so no selection means 0. If several are selected, the last one
        // wins.
        MallId = 0;
        for (CurrencyScreenBean selectMarket : mMarketDatas) {
            if (selectMarket.isSelect()) {
                MallId = selectMarket.getValue();
            }
        }

        // A selected index i gives i + 1; with none selected it stays 0.
        SeasonType = 0;
        for (int i = 0, n = mSeasonDatas.size(); i < n; i++) {
            if (mSeasonDatas.get(i).isSelect()) {
                SeasonType = i + 1;
            }
        }

        // The category list is scanned after the class list, so a selected second-level category
        // wins. For example, class 3 and category 15 both selected give ClassId 15.
        ClassId = 0;
        for (CurrencyScreenBean selectClass : mClassDatas) {
            if (selectClass.isSelect()) {
                ClassId = selectClass.getValue();
            }
        }
        for (CurrencyScreenBean selectCategory : mCategoryDatas) {
            if (selectCategory.isSelect()) {
                ClassId = selectCategory.getValue();
            }
        }

        // Recomputed on every apply, so an IsBaoTaiHe passed by intent is replaced here: 1 only
        // for ClassId 99999, else 0.
        if (ClassId == 99999) {//其它分类算到报台核查中
            IsBaoTaiHe = 1;
        } else {
            IsBaoTaiHe = 0;
        }

        // Last selected style wins; none selected gives 0.
        StyleType = 0;
        for (CurrencyScreenBean selectStyle : mStyleDatas) {
            if (selectStyle.isSelect()) {
                StyleType = selectStyle.getValue();
            }
        }

        // For example, index 2 selected gives 48. An index past 2 falls to 72.
        DTC30Day = 0;
        for (int i = 0, n = mPrescriptionDatas.size(); i < n; i++) {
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

        checkScreenState();
    }

    //检测筛选状态
    public void checkScreenState() {
        // The screen label turns red with the active icon when any filter field is non-default or
        // either price bound is non-empty, and grey otherwise.
        if (IsPowerBrand == 0 && IsCashRefund == 0 && IsFactory == 0 && IsDropShipping == 0 && IsOriginalImg == 0 &&
                IsSendFast == 0 && IsBrandCoupon == 0 && IsVideo == 0 && IsVerticalVideo == 0 && IsMaterialCircle == 0 &&
                SeasonType == 0 && ClassId == 0 && IsBaoTaiHe == 0 && StyleType == 0 &&
                DTC30Day == 0 && MallId == 0 && TextUtils.isEmpty(MinPrice) && TextUtils.isEmpty(MaxPrice)) {
            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen), null);
            tvScreen.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
        } else {
            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_a), null);
            tvScreen.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        }
    }

    /**
     * Captures ivShareImg, saves it to a file, and shares that file with the area's share text and
     * a page path carrying mObjectId and ObjectType=1. It does nothing before area info has
     * loaded.
     */
    private void share() {
        if (mSpecialAreaInfoBean != null) {
            ivShareImg.setDrawingCacheEnabled(true);
            ivShareImg.buildDrawingCache();
            // Reads the drawing cache 100 ms later on the main-thread Handler. The captured bitmap
            // stays in the field for onDestroy to recycle.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    bitmap = ivShareImg.getDrawingCache();
                    String filePath = ScreenShotUtils.saveLayoutBitmaps(mContext, bitmap);
                    // The cache is destroyed only after saveLayoutBitmaps has written the bitmap
                    // to a file.
                    ivShareImg.destroyDrawingCache();
                    WXShareUtil.shareCustom(mContext, filePath, mSpecialAreaInfoBean.getShareDesc(), "/pages/marketingGoodsList/timeLimitGoodsList/main?ObjectId=" + mObjectId + "&ObjectType=1");
                }
            }, 100);
        }
    }

    /**
     * Login events with a non-zero type rebind every grid item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onMessageEvent(LoginMsgBean loginMsgBean) {
        if (loginMsgBean != null && loginMsgBean.getType() != 0) {
            mGridAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onMessageEvent(LoginBindingMsgBean loginBindingMsgBean) {
        if (loginBindingMsgBean != null && loginBindingMsgBean.getType() != 0) {
            mGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The upload icon stays visible only while the uploading count is above zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onMessageEvent(UploadRecordCountBean uploadRecordCountBean) {
        if (uploadRecordCountBean != null) {
            if (uploadRecordCountBean.getUploadingCount() > 0) {
                ivUploadState.setVisibility(View.VISIBLE);
            } else {
                ivUploadState.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last share capture, if any, before unregistering.
        if (bitmap != null) {
            bitmap.recycle();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * One dispatcher for the header, sort bar, filter, back-to-top and upload icon. Each sort case
     * recolours the bar, sets OrderFiled and OrderType, scrolls to the top and reloads from page
     * 1.
     */
    @OnClick({R.id.iv_back, R.id.lay_sales_volume, R.id.lay_price, R.id.iv_upload_state, R.id.iv_top,
            R.id.iv_right_img, R.id.lay_up_to_date, R.id.lay_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right_img:
                share();
                break;
            case R.id.iv_back:
                finish();
                break;

            case R.id.lay_sales_volume://销量
                // Sales sort sends OrderFiled 4 with OrderType 0 and clears the price arrow.
                mTitleScreenType = 1;

                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new), null, null, null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                OrderFiled = 4;
                OrderType = 0;

                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_up_to_date://最新上架
                mTitleScreenType = 3;

                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new_a), null, null, null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                OrderFiled = 2;
                OrderType = 0;

                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_price:
                // Only a repeated tap flips direction. Trace: the first tap keeps true (OrderType
                // 1, up). A second tap flips to false (OrderType 0, down). Tapping sales and then
                // price again keeps false.
                if (mTitleScreenType == 2)
                    mPriceScreenTop = !mPriceScreenTop;//变换升序降序
                mTitleScreenType = 2;

                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                if (mPriceScreenTop) {
                    OrderFiled = 5;
                    OrderType = 1;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_up), null);
                } else {
                    OrderFiled = 5;
                    OrderType = 0;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_down), null);
                }

                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new), null, null, null);

                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;

            // Opens the filter dialog; any reload happens from its confirm or reset buttons.
            case R.id.lay_screen:
                showScreen();
                break;

            // Expands the app bar as well as scrolling, since the header collapses independently
            // of the list.
            case R.id.iv_top:
                mAppBarLayout.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.iv_upload_state:
                // Builds the dialog text from the fail and uploading counts in
                // Constant.UPLOAD_RECORD_COUNT; nothing opens while it is null.
                if (Constant.UPLOAD_RECORD_COUNT != null) {
                    HintConfirmCloseDialog hintConfirmCloseDialog = new HintConfirmCloseDialog(mContext, "商品上传中", "上传失败：" + Constant.UPLOAD_RECORD_COUNT.getFailCount() + "   上传中：" + Constant.UPLOAD_RECORD_COUNT.getUploadingCount());
                    hintConfirmCloseDialog.setShowClose(true);
                    hintConfirmCloseDialog.setButtonText("上传设置", "上传列表");
                    hintConfirmCloseDialog.show();
                    hintConfirmCloseDialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hintConfirmCloseDialog.dismiss();
                            // Confirm opens the upload records screen.
                            startActivity(new Intent(mContext, UploadRecordsActivity.class));
                        }
                    });
                    hintConfirmCloseDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hintConfirmCloseDialog.dismiss();
                            // Cancel opens the shop upload settings screen with type 1.
                            startActivity(new Intent(mContext, AuthShopSettingActivity.class).putExtra("type", 1));
                        }
                    });
                }
                break;
        }
    }
}
