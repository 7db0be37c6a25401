/*
 * Shows a paged two-column grid of newly listed goods, loaded from the product search endpoint
 * with a large set of filter fields kept on the activity. Intent extras seed the shop, sort and
 * class filters in initView. After that, the sort tabs, the top and sub class chips, the filter
 * dialog and pull-to-refresh each change those fields and then call getGoodsList, which always
 * sends their current values. The first successful response also builds the horizontal class chips
 * from its aggregation data. isLoading keeps page requests from overlapping, and EventBus events
 * rebind the grid after login and toggle the upload-status icon.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.DailySaleSubClassifyAdapter;
import com.valberen.jywanju.adapter.DailySaleTopClassifyAdapter;
import com.valberen.jywanju.adapter.GoodsGridAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ClassifyBean;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.beans.NewGoodsCountBean;
import com.valberen.jywanju.beans.NewSpecialAreaInfoBean;
import com.valberen.jywanju.beans.ProductAggsInfoBean;
import com.valberen.jywanju.beans.UploadRecordCountBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.GoodsSearchScreenDialog;
import com.valberen.jywanju.dialog.HintConfirmCloseDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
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

public class DailyNewGoodsActivity extends BaseActivity {

    @BindView(R.id.iv_right_img)
    ImageView ivRightImg;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.lay_sales_volume)
    LinearLayout laySalesVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.lay_price)
    LinearLayout layPrice;
    @BindView(R.id.tv_up_to_date)
    TextView tvUpToDate;
    @BindView(R.id.lay_up_to_date)
    LinearLayout layUpToDate;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.lay_all_screen)
    LinearLayout layAllScreen;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share_img)
    ImageView ivShareImg;
    @BindView(R.id.recycler_view_top_classify)
    RecyclerView mRecyclerViewTopClassify;
    @BindView(R.id.recycler_view_classify_sub)
    RecyclerView mRecyclerViewClassifySub;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.iv_upload_state)
    ImageView ivUploadState;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Wraps mDatas itself, so appending to mDatas and calling notifyDataSetChanged is how new
     * pages reach the grid.
     */
    private GoodsGridAdapter mGridAdapter;
    /**
     * Only the values 1 and 2 make initView read the oneClassId and Cid extras; any other value
     * leaves both class ids at 0.
     */
    private int mType = 0;
    private int mPreviewType = 1;
    /**
     * Backing list of the grid; cleared on a successful page-1 response, appended to on later
     * pages.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();
    /**
     * Page index starts at 1; onRefresh resets it to 1 and each load-more path increments it
     * before requesting.
     */
    private int pageNum = 1;
    /**
     * Also serves as the end-of-data test: a response with fewer than 20 items ends paging, and
     * the preload callback does nothing while fewer than 20 goods are shown.
     */
    private int pageSize = 20;
    private int mTheShopId = 0;//精选商铺id
    private int ClassId = 0; //二级分类id ,
    private int oneClassId = 0; //大分类id ,
    /**
     * Never reassigned in the code shown, so every request sends top=0.
     */
    private int top = 0;
    /**
     * Defaults to 1 when the intent has no OrderFiled extra; the sort tabs overwrite it with 2, 3
     * or 4.
     */
    private int OrderFiled = 1;//2:订货量 3:价格 4:最近上新
    private int mObjectType = 1;//对象类型
    private int mObjectId = 0;//对象id
    private int TagImgId = 0;
    /**
     * Set in searchCondition as the selected season's index plus one, so 0 means no season filter.
     */
    private int SeasonType = 0; //季节(0全部，1春秋，2夏，3冬)
    private int IsRefund = 0; //是否八天退货,
    private int IsPowerBrand = 0; //是否实力品牌,
    private int IsGoldBrand = 0; //是否金牌商家,
    private int IsOriginalImg = 0; //是否原图保证,
    private int IsFactory = 0; //是否工厂认证,
    /**
     * Only the price tab in its up-arrow state sets this to 1; every other tab and the down-arrow
     * state send 0.
     */
    private int OrderType = 0;
    private int AgeGroupType = 0; //年龄,
    private int IsSendFast = 0; //是否闪电发货,
    private int IsYunChang = 0;
    private int CouponId = 0; //优惠券id ,
    private int CouponDisplayType = 0;
    private int BrandId = 0;//品牌id ,
    private int IsBrandCoupon = 0; //是否品牌优惠券商品  1是,
    private int IsVideo = 0; //是否主图视频,
    private int IsVerticalVideo = 0; //是否竖版视频(0:否, 1:是),
    private int StyleType = 0; //风格,
    private int IsMaterialCircle = 0; //是否素材圈商品,
    /**
     * Holds 12, 24, 48 or 72 as mapped from the selected prescription entry, or 0 when none is
     * selected.
     */
    private int DTC30Day = 0; //时效（12/24/48/72小时内）,
    private int styleId = 0; //风格id ,
    /**
     * An empty string counts as no bound in checkScreenState; the values are taken as-is from the
     * filter dialog.
     */
    private String MinPrice = ""; //最小价格,
    private String MaxPrice = ""; //最大价格,
    private int IsBaoTaiHe = 0; //是否包退货
    private String mSearchKey = ""; //关键词
    /**
     * Remembers which sort tab is active; 0 means no tab was styled, which is the state after
     * initView when OrderFiled is neither 2 nor 4.
     */
    private int mTitleScreenType = 0;//标题栏筛选条件1：订货量 2：价格 3：最近上新
    /**
     * Flipped only when the price tab is tapped while it is already active, so the first tap keeps
     * the last direction.
     */
    private boolean mPriceScreenTop = true;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Random value from 0 to 9, fixed for the life of this activity and sent with every page
     * request, so all pages of one visit carry the same flag.
     */
    private int UserFlag = (int) (Math.random() * 10);
    /**
     * Both open flags are read back from the dialog when it is dismissed and handed to the next
     * dialog, so reopening keeps the same sections expanded.
     */
    private boolean isOpenCategory = false; //筛选条件打开 品类
    private boolean isOpenStyle = false; //筛选条件打开 风格
    private boolean isPolymerization = true;
    /**
     * True until the first successful response has built the class chips; clearing it stops later
     * pages and refreshes from appending a second set of chips.
     */
    private boolean isHandleWantTheShopList = true; //是否已处理分类列表
    /**
     * The order of entries in these lists matters, because searchCondition maps selections to
     * request fields by index.
     */
    private List<CurrencyScreenBean> mServiceDatas = new ArrayList<>();// 服务
    private List<CurrencyScreenBean> mFeaturesDatas = new ArrayList<>();// 特点
    private List<CurrencyScreenBean> mPrescriptionDatas = new ArrayList<>();//时效
    private List<CurrencyScreenBean> mSeasonDatas = new ArrayList<>();//季节
    private List<CurrencyScreenBean> mClassDatas = new ArrayList<>();// 分类
    private List<CurrencyScreenBean> mCategoryDatas = new ArrayList<>();//品类
    private List<CurrencyScreenBean> mStyleDatas = new ArrayList<>();//风格
    private ProductAggsInfoBean mProductAggsInfo;
    private DailySaleTopClassifyAdapter mTopClassifyAdapter; //顶级分类适配器
    private DailySaleSubClassifyAdapter mSubClassifyAdapter; //二级分类适配器
    /**
     * Backing list of the top chip row; the first entry is always the locally built "全部" chip with
     * class id 0.
     */
    private List<NewSpecialAreaInfoBean.TopClassListBean> mTopClassifyDatas = new ArrayList<>(); //顶级分类数据
    private List<NewSpecialAreaInfoBean.TopClassListBean.SubClassListBean> mSubClassifyDatas = new ArrayList<>(); //二级分类数据
    /**
     * Set when a page request starts; taps, load-more and preloading are ignored while it is true.
     */
    private boolean isLoading = false;
    /**
     * Counts started page requests; a response is applied only when it belongs to the latest one.
     */
    private int mRequestSeq = 0;
    /**
     * Drawing-cache bitmap captured for sharing; recycled in onDestroy.
     */
    private Bitmap bitmap;//分享

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_new_goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the @Subscribe handlers below receive events
        // only while this activity is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // Extras fall back to defaults when absent: shop id 0, object type 1, object id 0 and
        // OrderFiled 1.
        mTheShopId = getIntent().getIntExtra("TheShopId", 0);
        mObjectType = getIntent().getIntExtra("ObjectType", 1);
        mObjectId = getIntent().getIntExtra("ObjectId", 0);
        mType = getIntent().getIntExtra("type", 0);
        styleId = getIntent().getIntExtra("styleId", 0);
        IsBaoTaiHe = getIntent().getIntExtra("IsBaoTaiHe", 0);
        OrderFiled = getIntent().getIntExtra("OrderFiled", 1);
        // getStringExtra returns null when the key is absent, and that value is then sent as
        // SelectKeyword.
        mSearchKey = getIntent().getStringExtra("key");
        if (mType == 1 || mType == 2) {
            oneClassId = getIntent().getIntExtra("oneClassId", 0);
            ClassId = getIntent().getIntExtra("Cid", 0);
        }

        ivRightImg.setImageResource(R.mipmap.icon_goods_details_share);
        ivRightImg.setVisibility(View.VISIBLE);

        tvTitle.setText("新品推荐");
        // Only OrderFiled 4 and 2 restyle the sort tabs at start; any other value, including the
        // default 1, keeps the layout's styling and leaves mTitleScreenType at 0.
        if (OrderFiled == 4) {
            mTitleScreenType = 3;
            tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
            tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new_a), null, null, null);
        } else if (OrderFiled == 2) {
            mTitleScreenType = 1;
            tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new), null, null, null);
        }

        // searchCondition reads these by position: 0 sets IsPowerBrand, 1 IsGoldBrand, 2
        // IsFactory, 3 IsRefund, 4 IsOriginalImg, 5 IsSendFast and 6 IsBrandCoupon, so the order
        // must not change.
        mServiceDatas.add(new CurrencyScreenBean("实力商家", 0));
        mServiceDatas.add(new CurrencyScreenBean("金牌商家", 1));
        mServiceDatas.add(new CurrencyScreenBean("工厂认证", 2));
        mServiceDatas.add(new CurrencyScreenBean("八天退货", 3));
        mServiceDatas.add(new CurrencyScreenBean("原图保证", 4));
        mServiceDatas.add(new CurrencyScreenBean("闪电发货", 5));
        mServiceDatas.add(new CurrencyScreenBean("优惠券", 6));

        // Positions 0, 1 and 2 feed IsVideo, IsVerticalVideo and IsMaterialCircle in
        // searchCondition.
        mFeaturesDatas.add(new CurrencyScreenBean("主图视频", 0));
        mFeaturesDatas.add(new CurrencyScreenBean("竖版视频", 1));
        mFeaturesDatas.add(new CurrencyScreenBean("微商九宫格", 2));

        // Index plus one becomes SeasonType, so 春秋装, 夏装 and 冬装 send 1, 2 and 3.
        mSeasonDatas.add(new CurrencyScreenBean("春秋装", 0));
        mSeasonDatas.add(new CurrencyScreenBean("夏装", 1));
        mSeasonDatas.add(new CurrencyScreenBean("冬装", 2));

        // searchCondition turns these indexes 0 to 3 into DTC30Day values of 12, 24, 48 and 72.
        mPrescriptionDatas.add(new CurrencyScreenBean("12小时内", 0));
        mPrescriptionDatas.add(new CurrencyScreenBean("24小时内", 1));
        mPrescriptionDatas.add(new CurrencyScreenBean("48小时内", 2));
        mPrescriptionDatas.add(new CurrencyScreenBean("72小时内", 3));

        // The icon starts with the layout's visibility; the UploadRecordCountBean handler shows or
        // hides it.
        Glide.with(mContext).load(R.drawable.icon_upload_status).into(ivUploadState);

        // The back-to-top button appears only when the app bar is fully collapsed and is hidden
        // while it is expanded or in between.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    ivTop.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {// 中间状态
                    ivTop.setVisibility(View.GONE);
                }
            }
        });

        linearLayoutManager = new LinearLayoutManager(mContext);
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        // Only the two-column grid manager is attached to the goods list.
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // This also drives the back-to-top button, so whichever listener fires last decides its
        // visibility.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only when the list cannot move further up,
                // meaning the first item is fully shown.
                if (!recyclerView.canScrollVertically(-1)) {//到顶了 最上面一个Item完全显示出来了
                    ivTop.setVisibility(View.GONE);
                } else {
                    //没到顶
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTopClassify.setLayoutManager(layoutManager1);
        // The top and sub adapters hold the same list instances as mTopClassifyDatas and
        // mSubClassifyDatas, so changing those lists and notifying updates the rows.
        mTopClassifyAdapter = new DailySaleTopClassifyAdapter(mTopClassifyDatas);
        mRecyclerViewTopClassify.setAdapter(mTopClassifyAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewClassifySub.setLayoutManager(layoutManager2);
        mSubClassifyAdapter = new DailySaleSubClassifyAdapter(mSubClassifyDatas);
        mRecyclerViewClassifySub.setAdapter(mSubClassifyAdapter);

        mGridAdapter = new GoodsGridAdapter(mDatas);
        mGridAdapter.setType(1);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty,null,false);
        // The empty layout is shown whenever mDatas holds no goods, for example after a filter
        // returns nothing.
        mGridAdapter.setEmptyView(view);
        mRecyclerView.setAdapter(mGridAdapter);

        //顶部分类点击事件
        mTopClassifyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignored while a request is running, so ClassId cannot change between the pages
                // of one listing.
                if (isLoading) {
                    return;
                }
                // The "全部" chip carries class id 0, which sends no class filter.
                ClassId = mTopClassifyAdapter.getData().get(position).getClassID();
                // The sub row is cleared and notified before refilling so it never shows the
                // previous top class's children.
                mSubClassifyDatas.clear();
                mSubClassifyAdapter.notifyDataSetChanged();
                // Chips built from the response always have a non-null (possibly empty) sub list,
                // so the sub row becomes visible even when it holds no entries.
                if (mTopClassifyAdapter.getData().get(position).getSubClassList() != null) {
                    mSubClassifyDatas.addAll(mTopClassifyAdapter.getData().get(position).getSubClassList());
                    mSubClassifyAdapter.setNewData(mSubClassifyDatas);
                    mRecyclerViewClassifySub.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerViewClassifySub.setVisibility(View.GONE);
                }
                // Clears the selection on every top chip and on all their sub chips, so the
                // freshly shown sub chips start unselected and only the tapped top chip is marked.
                for (NewSpecialAreaInfoBean.TopClassListBean bean : mTopClassifyAdapter.getData()) {
                    bean.setSelect(false);
                    if (bean.getSubClassList() != null) {
                        for (NewSpecialAreaInfoBean.TopClassListBean.SubClassListBean subBean : bean.getSubClassList()) {
                            subBean.setSelect(false);
                        }
                    }
                }
                mTopClassifyAdapter.getData().get(position).setSelect(true);
                mTopClassifyAdapter.notifyDataSetChanged();
                mSubClassifyAdapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(0);
                // autoRefresh triggers onRefresh, which resets to page 1 before loading.
                refreshLayout.autoRefresh();
            }
        });
        //二级分类点击事件
        mSubClassifyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (isLoading) {
                    return;
                }
                // Tapping the selected sub chip clears it and sets ClassId to 0 rather than back
                // to the parent's id. Example: top chip 5 gives ClassId 5, sub chip 12 gives 12,
                // tapping 12 again gives 0, so no class filter.
                if (mSubClassifyAdapter.getData().get(position).isSelect()) {
                    int size = mSubClassifyAdapter.getData().size();
                    for (int i = 0; i < size; i++) {
                        mSubClassifyAdapter.getData().get(i).setSelect(false);
                    }
                    ClassId = 0;
                } else {
                    int size = mSubClassifyAdapter.getData().size();
                    for (int i = 0; i < size; i++) {
                        mSubClassifyAdapter.getData().get(i).setSelect(false);
                    }
                    mSubClassifyAdapter.getData().get(position).setSelect(true);
                    ClassId = mSubClassifyAdapter.getData().get(position).getCid();
                }
                mSubClassifyAdapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        });



        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging and the no-more-data footer state, so loading more works again
                // after an earlier listing reached its end.
                pageNum = 1;
                refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
                refreshLayout.resetNoMoreData();
                refreshLayout.setEnableLoadMore(true);
                getGoodsList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A load-more pull during a running request is dropped without changing pageNum.
                if (isLoading) {
                    refreshLayout.finishLoadMore(0);
                    return;
                }
                pageNum++;
                getGoodsList();
            }
        });

        mGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the item's lay_all view opens the details screen, passing the
                // product id.
                if (view.getId() == R.id.lay_all) {
                    startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", mDatas.get(position).getPro_ID()));
                }
            }
        });

        mGridAdapter.setOnCallBackListener(new GoodsGridAdapter.OnCallBack() {
            @Override
            public void onCallBack(int position) {
                // Preloading starts only once a full first page is shown; a short first page is
                // already the whole list.
                if (mDatas.size() < pageSize) {
                    return;
                }
                //加载距离结束还有多少时开始自动加载
                final int lastLoadDiff = 10;
                // Example with 40 goods loaded: binding position 30 or later (40 minus 10)
                // requests page 3 before the user reaches the end.
                if (position >= mDatas.size() - lastLoadDiff) {
                    if (isLoading) {
                        return;
                    }
                    pageNum++;
                    getGoodsList();
                }
            }
        });

        // The first page loads directly without the refresh animation; pageNum is already 1 here.
        getGoodsList();
        // Feeds the shared upload count from Constant to the event handler so the icon state is
        // right on entry; a null count returns early.
        onMessageEvent(Constant.UPLOAD_RECORD_COUNT);
    }

    @Override
    public void initData() {
        // Stores this screen's source label, id and type in static Constant fields; the id is the
        // ObjectId extra as a string, for example "0" when the extra is absent.
        getNewGoodsCount();
        Constant.TRANSITION_VARIABLE_VALUE = "H5专区-首发新款";
        Constant.TRANSITION_SOURCE_ID = "" + mObjectId;
        Constant.TRANSITION_SOURCE_TYPE = 64;
    }

    public void getNewGoodsCount() {
        // The count label changes only when the response carries data; otherwise the layout's text
        // stays.
        NetWorkRequest.getNewGoodsCount(this, 1, new JsonCallback<BaseResult<NewGoodsCountBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<NewGoodsCountBean>> response) {
                if (response.body().getData() != null) {
                    tvTotalCount.setText("最近上新" + response.body().getData().getNewUpCount() + "款");
                }
            }
        });
    }


    private void getGoodsList() {

        // Set before the request; cleared one second after a success or immediately on an error.
        isLoading = true;
        final int requestSeq = ++mRequestSeq;
        HttpParams params = new HttpParams();
        // Every filter field is sent on every request, so a field changed anywhere takes effect on
        // the next page or refresh.
        params.put("TheShopId", mTheShopId);
        params.put("PageIndex", pageNum);
        params.put("PageSize", pageSize);
        params.put("ClassId", ClassId);
        params.put("StyleType", StyleType);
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
        params.put("IsYunChang", IsYunChang);
        // The coupon id is sent under the name BrandCouponId.
        params.put("BrandCouponId", CouponId);
        params.put("CouponDisplayType", CouponDisplayType);
        params.put("BrandId", BrandId);
        // IsWantClassList and IsOnlyNewAutoUp are fixed at 1; the first flag asks for the
        // aggregation data used to build the class chips.
        params.put("IsWantClassList", 1);//品类列表
        params.put("IsOnlyNewAutoUp", 1);//是否仅新款自动上架
        params.put("UserFlag", UserFlag);
        OkGo.<BaseResult<List<GoodsBean>>>post(Api.getUrlFilter("/server/Search/ProductList"))
                .params(params)
                .tag(this)//
                .execute(new JsonCallback<BaseResult<List<GoodsBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<GoodsBean>>> response) {
                        // Returns early when the bound view is null, so a response that arrives
                        // late does nothing. A response to a superseded request is also ignored.
                        if (refreshLayout == null || requestSeq != mRequestSeq) {
                            return;
                        }
                        refreshLayout.closeHeaderOrFooter();
                        // Page 1 replaces the list; any later page appends to it.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mGridAdapter.notifyDataSetChanged();
                        }
                        // Runs once per activity, on the first success. It adds the selected "全部"
                        // chip even when the response has no aggregation data.
                        if (isHandleWantTheShopList) {
                            isHandleWantTheShopList = false;
                            NewSpecialAreaInfoBean.TopClassListBean bean = new NewSpecialAreaInfoBean.TopClassListBean();
                            bean.setClassID(0);
                            bean.setCalssName("全部");
                            bean.setSelect(true);
                            mTopClassifyDatas.add(bean);
                            if (response.body().getProductAggsInfo() != null) {
                                mProductAggsInfo = response.body().getProductAggsInfo();
                                // Only the first shop entry's class tree is used for the chips.
                                if (mProductAggsInfo.getAggsTheShopList() != null && mProductAggsInfo.getAggsTheShopList().size() > 0) {
                                    ProductAggsInfoBean.AggsTheShopListBean aggsTheShopListBean = mProductAggsInfo.getAggsTheShopList().get(0);
                                    if (aggsTheShopListBean.getAggsTopClassList() != null) {
                                        NewSpecialAreaInfoBean.TopClassListBean topClassListBean;
                                        List<NewSpecialAreaInfoBean.TopClassListBean.SubClassListBean> list;
                                        NewSpecialAreaInfoBean.TopClassListBean.SubClassListBean subClassListBean;
                                        // Converts each ClassifyBean and its sub list into chip
                                        // beans, giving every top chip a list (empty when there
                                        // are no subclasses).
                                        for (ClassifyBean classifyBean : aggsTheShopListBean.getAggsTopClassList()) {
                                            topClassListBean = new NewSpecialAreaInfoBean.TopClassListBean();
                                            topClassListBean.setClassID(classifyBean.getCid());
                                            topClassListBean.setCalssName(classifyBean.getName());
                                            list = new ArrayList<>();
                                            if (classifyBean.getSubList() != null) {
                                                for (ClassifyBean subClassifyBean : classifyBean.getSubList()) {
                                                    subClassListBean = new NewSpecialAreaInfoBean.TopClassListBean.SubClassListBean();
                                                    subClassListBean.setAppIcon(subClassifyBean.getAppIcon());
                                                    subClassListBean.setName(subClassifyBean.getName());
                                                    subClassListBean.setCid(subClassifyBean.getCid());
                                                    list.add(subClassListBean);
                                                }
                                            }
                                            topClassListBean.setSubClassList(list);
                                            mTopClassifyDatas.add(topClassListBean);
                                        }
                                        mTopClassifyAdapter.setNewData(mTopClassifyDatas);
                                    }
                                }
                            }
                        }
                        // A non-empty page is appended; a page shorter than pageSize ends paging.
                        // Example: 20 items then 7 items gives 27 goods and a no-more-data footer.
                        if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                            mDatas.addAll(response.body().getItems());
                            mGridAdapter.notifyDataSetChanged();
                            if (response.body().getItems().size() < pageSize && mDatas.size() != 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // An empty page after earlier goods ends paging. An empty result with
                            // no goods at all turns load-more off and leaves the empty view.
                            if (mDatas.size() != 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }

                        // isLoading stays true for another second after the grid updates, so taps
                        // and preload triggers from binding the new items are ignored during that
                        // window.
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
                        if (refreshLayout == null || requestSeq != mRequestSeq) {
                            return;
                        }
                        // On failure the flag is cleared at once, so the user can retry right
                        // away.
                        isLoading = false;
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }


    public void showScreen() {
        // Each call builds a new dialog seeded with the current selection lists, price bounds and
        // section-open flags.
        GoodsSearchScreenDialog searchScreenDialog = new GoodsSearchScreenDialog(mContext);
        searchScreenDialog.setTheShopId(mTheShopId);
        searchScreenDialog.setCategoryDatas(mCategoryDatas);
        searchScreenDialog.setStyleDatas(mStyleDatas);
        searchScreenDialog.setServiceDatas(mServiceDatas);
        searchScreenDialog.setFeaturesDatas(mFeaturesDatas);
        searchScreenDialog.setSeasonDatas(mSeasonDatas);
        searchScreenDialog.setPrescriptionDatas(mPrescriptionDatas);
        searchScreenDialog.setClassDatas(mClassDatas);
        searchScreenDialog.setMinPrice(MinPrice);
        searchScreenDialog.setMaxPrice(MaxPrice);
        searchScreenDialog.setOpenCategory(isOpenCategory);
        searchScreenDialog.setOpenStyle(isOpenStyle);
        searchScreenDialog.setPolymerization(isPolymerization);
        // The dialog always gets an empty aggregation class list here.
        searchScreenDialog.setAggsTopClassList(new ArrayList<>());
        searchScreenDialog.show();
        // OK copies the dialog's lists and prices back, replacing the field references.
        // searchCondition runs before autoRefresh so the new flags are in place when the request
        // is built.
        searchScreenDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                searchScreenDialog.dismiss();
            }
        });
        // Reset clears the dialog, applies the cleared selection and reloads, but leaves the
        // dialog open.
        searchScreenDialog.setResetListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchScreenDialog.reset();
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
        // The open flags are saved on every dismissal, including the dismissal done by OK.
        searchScreenDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isOpenCategory = searchScreenDialog.isOpenCategory();
                isOpenStyle = searchScreenDialog.isOpenStyle();
            }
        });
    }

    //查询条件
    public void searchCondition() {
        // Turns the selection lists into request fields and returns the app bar and grid to the
        // top; callers trigger the reload afterwards.
        mAppBarLayout.setExpanded(true);
        mRecyclerView.scrollToPosition(0);
        // Flags are updated only when the list has all seven service entries; otherwise the
        // previous values stay.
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

        // The last selected season wins; for example, 夏装 at index 1 gives SeasonType 2.
        SeasonType = 0;
        int size = mSeasonDatas.size();
        for (int i = 0; i < size; i++) {
            if (mSeasonDatas.get(i).isSelect()) {
                SeasonType = i + 1;
            }
        }

        // ClassId is rebuilt from the class list and then the category list, so a selected
        // category overrides a selected class and the chip-chosen ClassId is replaced.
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
        // ClassId 99999 also turns on IsBaoTaiHe; any other value, including 0, turns it off,
        // which also overrides the IsBaoTaiHe intent extra.
        if (ClassId == 99999) {//包退货专区
            IsBaoTaiHe = 1;
        } else {
            IsBaoTaiHe = 0;
        }

        // StyleType takes the value of the last selected style, or 0 when none is selected.
        StyleType = 0;
        for (CurrencyScreenBean bean : mStyleDatas) {
            if (bean.isSelect()) {
                StyleType = bean.getValue();
            }
        }

        // Index maps to hours, for example 48小时内 at index 2 gives DTC30Day 48; a later selected
        // entry overrides an earlier one.
        DTC30Day = 0;
        int size3 = mPrescriptionDatas.size();
        for (int i = 0; i < size3; i++) {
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
        // Recolors the filter label to match the fields just computed.
        checkScreenState();
    }

    //检查筛选条件状态
    public void checkScreenState() {
        // The filter label turns red with the active icon when any filter flag or class id is
        // non-zero or a price bound is non-empty; sort fields do not count.
        if (IsPowerBrand == 0 && IsGoldBrand == 0 && IsFactory == 0 && IsRefund == 0 && IsOriginalImg == 0
                && IsSendFast == 0 && IsBrandCoupon == 0 && IsVideo == 0 && IsVerticalVideo == 0 && IsMaterialCircle == 0
                && SeasonType == 0 && ClassId == 0 && IsBaoTaiHe == 0 && StyleType == 0 && DTC30Day == 0
                && TextUtils.isEmpty(MinPrice) && TextUtils.isEmpty(MaxPrice)) {
            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen), null);
            tvScreen.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
        } else {
            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_a), null);
            tvScreen.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        }
    }

    /**
     * Builds the image view's drawing cache, then after 100 ms reads the bitmap, saves it to a
     * file and shares that path with the fixed title and page path.
     */
    private void share() {
        ivShareImg.setDrawingCacheEnabled(true);
        ivShareImg.buildDrawingCache();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bitmap = ivShareImg.getDrawingCache();
                String path = ScreenShotUtils.saveLayoutBitmaps(mContext, bitmap);
                // The drawing cache is released after saving; the field still holds the bitmap,
                // which onDestroy recycles.
                ivShareImg.destroyDrawingCache();
                WXShareUtil.shareCustom(mContext, path, "好货抢不停，随时随地看新款！", "/pages/marketingGoodsList/newGoodsList/main");
            }
        }, 100);
    }

    /**
     * A login event with a non-zero type rebinds every grid item so they re-render for the new
     * login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getType() != 0) {
            //登录成功
            mGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same rebind for binding events with a non-zero type; type 0 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getType() != 0) {
            mGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The icon is shown only while at least one upload is in progress; a count of 0 hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadRecordCountBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getUploadingCount() > 0) {
            ivUploadState.setVisibility(View.VISIBLE);
        } else {
            ivUploadState.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the bitmap captured by share is recycled; it stays null if sharing was never used.
        if (bitmap != null) {
            bitmap.recycle();
        }
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_right_img, R.id.lay_sales_volume, R.id.lay_price, R.id.lay_up_to_date, R.id.lay_screen, R.id.iv_top, R.id.iv_upload_state})
    public void onViewClicked(View view) {
        // Sort tabs change OrderFiled and OrderType, restyle the three tabs, scroll to the top and
        // reload from page 1 through autoRefresh.
        switch (view.getId()) {
            case R.id.iv_upload_state:
                // The dialog opens only when a shared upload count exists. OK opens the upload
                // list, cancel opens the shop settings screen with type 1.
                if (Constant.UPLOAD_RECORD_COUNT != null) {
                    HintConfirmCloseDialog hintConfirmCloseDialog = new HintConfirmCloseDialog(mContext
                            , "商品上传中"
                            , "上传失败：" + Constant.UPLOAD_RECORD_COUNT.getFailCount() + "   上传中：" + Constant.UPLOAD_RECORD_COUNT.getUploadingCount());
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
            case R.id.lay_sales_volume:
                // Sales sort sends OrderFiled 2 with OrderType 0 and removes the price arrow.
                mTitleScreenType = 1;
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new), null, null, null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                OrderFiled = 2;
                OrderType = 0;
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_price:
                // The direction flips only on a repeat tap. Example: starting from true, the first
                // tap sorts with OrderType 1 and the up arrow, and the second tap switches to
                // OrderType 0 and the down arrow.
                if (mTitleScreenType == 2) {
                    mPriceScreenTop = !mPriceScreenTop;
                }
                mTitleScreenType = 2;
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                if (mPriceScreenTop) {
                    OrderFiled = 3;
                    OrderType = 1;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_up), null);
                } else {
                    OrderFiled = 3;
                    OrderType = 0;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_down), null);
                }
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new), null, null, null);
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_up_to_date:
                // Newest sort sends OrderFiled 4, the same value that styles this tab in initView.
                mTitleScreenType = 3;
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new_a), null, null, null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                OrderFiled = 4;
                OrderType = 0;
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;

            case R.id.lay_screen:
                showScreen();
                break;
            case R.id.iv_right_img:
                share();
                break;
            case R.id.iv_top:
                // Expanding the app bar and scrolling the grid to position 0 together bring the
                // whole page back to its top.
                mAppBarLayout.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
