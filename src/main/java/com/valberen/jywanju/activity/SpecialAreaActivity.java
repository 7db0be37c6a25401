/*
 * Shows one marketing area, chosen by a template id, as a paged product list, with a banner, a
 * countdown, a claimable coupon, sort tabs and a switch between grid and list views. initView
 * reads the launch extras, builds both adapters over one shared product list and requests the area
 * info. A successful info response loads the coupon and page 1 through refreshData. Later pages
 * come from pull-up or from the adapters' position callbacks, and isLoading stops requests from
 * overlapping. The sort tabs and the next-area footer change the request fields, then reload from
 * page 1. initData starts a one-second ticker that counts down the seconds stored from the info
 * response.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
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
import com.valberen.jywanju.adapter.GoodsLinearAdapter;
import com.valberen.jywanju.beans.BannerBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CollectGoodsBean;
import com.valberen.jywanju.beans.CouponCollectionPlatformBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.beans.SpecialAreaInfoBean;
import com.valberen.jywanju.beans.UploadRecordCountBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.HintConfirmCloseDialog;
import com.valberen.jywanju.dialog.SpecialAreaCouponDialog;
import com.valberen.jywanju.dialog.SpecialAreaShareDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.TimeCountTask;
import com.valberen.jywanju.utils.XDateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Supplies its layout through getLayoutId, sets up views and listeners in initView and starts the
 * countdown in initData. It registers with EventBus in initView and unregisters in onDestroy.
 */
public class SpecialAreaActivity extends BaseActivity {

    /**
     * Fade-in from transparent to opaque over 300 ms, played on the floating buttons and the page
     * indicator when scrolling stops away from the top.
     */
    private AlphaAnimation alpha;

    /**
     * Both adapters wrap the same mDatas list, so after any change to it each adapter must be
     * notified, whichever one is attached.
     */
    private GoodsLinearAdapter mLinearAdapter;
    private GoodsGridAdapter mGridAdapter;
    /**
     * Starts at grid to match the GridLayoutManager and grid adapter attached in initView; lay_cut
     * flips it.
     */
    private int mPreviewType = 1;//显示模式 0列表 1网格
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Single backing list for both adapters; page 1 clears it and later pages append to it.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();
    /**
     * One-based page index sent as PageIndex. It is raised before a load-more request, lowered
     * again if that request fails, and set back to 1 by every refresh.
     */
    private int pageNum = 1;
    /**
     * Sent as PageSize and also used to work out the total page count and the page that holds a
     * given item position.
     */
    private int pageSize = 20;
    /**
     * The "next area" footer, built once for the linear adapter and once for the grid adapter,
     * because one view can only have one parent.
     */
    private View layFoot,layFoots;

    private List<BannerBean> beans = new ArrayList<>();

    /**
     * Filter fields from here on are sent unchanged as request parameters in getGoodsList. Only
     * some are set from the intent; the rest keep their defaults.
     */
    private int mTheShopId = 0;
    private int ClassId = 0;
    private int oneClassId = 0;
    private int top = 0;
    /**
     * Sort field sent to the server. The code uses 1 as the default, 2 for the newest tab, 4 for
     * the sales tab and 5 for the price tab.
     */
    private int OrderFiled = 1;
    private int mObjectType = 1;
    private int mObjectId = 0;//模板ID
    private int SeasonType = 0;
    private int IsRefund = 0;
    private int IsPowerBrand = 0;
    private int IsOriginalImg = 0;
    private int IsFactory = 0;
    /**
     * Sort direction paired with OrderFiled; only the price tab sets it to 1, when mPriceScreenTop
     * is true.
     */
    private int OrderType = 0;
    private int AgeGroupType = 0;
    private int DTC30Day = 0;
    private int styleId = 0;
    private String MinPrice = "";
    private String MaxPrice = "";
    private int IsBaoTaiHe = 0;
    private String mSearchKey = "";

    private int mTitleScreenType = 0;// 1销量 2 价格 3最新
    /**
     * Price direction. Tapping the price tab while it is already active flips it; a first tap
     * coming from another tab reuses the last direction.
     */
    private boolean mPriceScreenTop = true;
    /**
     * Launch "type" extra, passed to both adapters. Values 1 and 2 also make initView read the
     * class filters.
     */
    private int mType = 0;
    /**
     * Page that holds the item last reported by an adapter callback. The indicator text is updated
     * only when this changes.
     */
    private int mCurrentPage = 0;
    private int mTotalCount = 0;
    /**
     * Number of pages, rounded up from mTotalCount; see getGoodsList.
     */
    private int mTotalPage =0;
    /**
     * Null until the first info response arrives. Sharing and switching to the next area do
     * nothing while it is null.
     */
    private SpecialAreaInfoBean mSpecialAreaInfoBean;
    private int NextTemplateId = 0;//下一个专区ID,没有值则不显示按钮
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_up_to_date)
    TextView tvUpToDate;
    @BindView(R.id.tv_shop_cart_count)
    TextView tvShopCartCount;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.classics_footer)
    ClassicsFooter classicsFooter;
    @BindView(R.id.iv_cut)
    ImageView ivCut;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.lay_all_screen)
    LinearLayout layAllScreen;
    @BindView(R.id.lay_float)
    LinearLayout layFloat;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.tv_coupon_titles)
    TextView tvCouponTitles;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;


    /**
     * Created in setTimeCount; the timer task only posts message 2 to it, and it updates the
     * countdown views on its own thread.
     */
    private Handler mHandlerTimeCount;
    private TimeCountTask taskTimeCount;
    private long mToEndSecond;// 剩余倒计时秒数
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time_d)
    TextView tvTimeD;
    @BindView(R.id.tv_time_h)
    TextView tvTimeH;
    @BindView(R.id.tv_time_m)
    TextView tvTimeM;
    @BindView(R.id.tv_time_s)
    TextView tvTimeS;
    @BindView(R.id.lay_price)
    LinearLayout layPrice;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.lay_coupon)
    FrameLayout layCoupon;

    @BindView(R.id.lay_page)
    FrameLayout layPage;
    @BindView(R.id.iv_upload_state)
    ImageView ivUploadState;

    @BindView(R.id.lay_time)
    LinearLayout layTime;
    @BindView(R.id.lay_sales_volume)
    LinearLayout laySalesVolume;
    @BindView(R.id.lay_up_to_date)
    LinearLayout layUpToDate;

    /**
     * True from the start of a getGoodsList request until its success or error, so pull-up and
     * preload callbacks do not load the same page twice.
     */
    private boolean isLoading = false;

    /**
     * First coupon from the most recent coupon list, or the earlier one if the latest list came
     * back empty. lay_coupon uses it to decide whether to claim.
     */
    private CouponCollectionPlatformBean mCollectionPlatformData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (CommonUtil.isLogin(mContext, false))
            getShoppingCartCount();
        getSpecialAreaCouponList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_area;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(300);
        mTheShopId = getIntent().getIntExtra("TheShopId", 0);
        mObjectType = getIntent().getIntExtra("ObjectType", 1);
        mObjectId = getIntent().getIntExtra("ObjectId", 0);
        mType = getIntent().getIntExtra("type", 0);
        styleId = getIntent().getIntExtra("styleId", 0);
        IsBaoTaiHe = getIntent().getIntExtra("IsBaoTaiHe", 0);
        OrderFiled = getIntent().getIntExtra("OrderFiled", 1);
        // Null when the intent has no "key" extra.
        mSearchKey = getIntent().getStringExtra("key");
        // A TheShopId of 0 means none was passed, so the shop id falls back to
        // Constant.THE_SHOP_ID.
        if (mTheShopId == 0) {
            mTheShopId = Constant.THE_SHOP_ID;
        }
        // Class filters apply only to types 1 and 2; for any other type they stay 0.
        if (mType == 1 || mType == 2) {
            oneClassId = getIntent().getIntExtra("oneClassId", 0);
            ClassId = getIntent().getIntExtra("Cid", 0);
        }
        // Highlights the tab that matches the incoming sort: 2 selects newest (screen type 3) and
        // 4 selects sales (screen type 1). Any other value leaves every tab grey.
        if (OrderFiled == 2) {
            mTitleScreenType = 3;
            tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
            tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new_a),
                    null, null, null);
        } else if (OrderFiled == 4) {
            mTitleScreenType = 1;
            tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new),
                    null, null, null);
        }
        // Animated upload-status icon; its visibility is driven by UploadRecordCountBean events.
        Glide.with(mContext).load(R.drawable.icon_upload_status).into(ivUploadState);

        linearLayoutManager = new LinearLayoutManager(mContext);
        // Two columns in grid mode. The linear manager is kept so the view can switch modes
        // without building a new one.
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mLinearAdapter = new GoodsLinearAdapter(mDatas);
        mLinearAdapter.setType(mType);
        // The adapter shows this view while mDatas is empty; the grid adapter gets its own copy
        // below.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        layFoot = LayoutInflater.from(mContext).inflate(R.layout.layout_special_next_foot, null, false);
        ImageView ivSpecialNext = layFoot.findViewById(R.id.iv_special_next);
        Glide.with(mContext).load(R.drawable.icon_special_next).into(ivSpecialNext);
        ivSpecialNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextSpecial();
            }
        });
        mLinearAdapter.addFooterView(layFoot);
        mLinearAdapter.setEmptyView(emptyView);

        // Hides the back-to-top button and the page indicator while the user drags. When scrolling
        // stops they fade in, but only if the list can still scroll up, that is, it is not at the
        // top.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    layFloat.setVisibility(View.GONE);
                    layPage.setVisibility(View.GONE);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(-1)) {
                        layFloat.setVisibility(View.GONE);
                        layPage.setVisibility(View.GONE);
                    } else {
                        layFloat.setVisibility(View.VISIBLE);
                        layPage.setVisibility(View.VISIBLE);
                        layFloat.startAnimation(alpha);
                        layPage.startAnimation(alpha);
                    }
                }
            }
        });
        mGridAdapter = new GoodsGridAdapter(mDatas);
        mGridAdapter.setType(mType);
        View emptyViews = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        layFoots = LayoutInflater.from(mContext).inflate(R.layout.layout_special_next_foot, null, false);
        ImageView ivSpecialNexts = layFoots.findViewById(R.id.iv_special_next);
        ivSpecialNexts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextSpecial();
            }
        });
        Glide.with(mContext).load(R.drawable.icon_special_next).into(ivSpecialNexts);
        mGridAdapter.setEmptyView(emptyViews);
        mGridAdapter.addFooterView(layFoots);
        // The grid adapter is attached first, matching mPreviewType 1.
        mRecyclerView.setAdapter(mGridAdapter);

        // Pull-down refresh runs the same steps as refreshData: back to page 1, next-area footers
        // hidden, the classic footer shown, and the no-more-data flag cleared so load-more works
        // again after an earlier end.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;

                refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
                layFoot.setVisibility(View.INVISIBLE);
                layFoots.setVisibility(View.INVISIBLE);
                classicsFooter.setVisibility(View.VISIBLE);
                refreshLayout.resetNoMoreData();
                refreshLayout.setEnableLoadMore(true);

                getGoodsList();
                getSpecialAreaCouponList();

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If a request is still in flight the pull-up is ignored, so pageNum does not skip
                // a page.
                if (!isLoading) {
                    pageNum++;
                    getGoodsList();
                }
            }
        });


        mLinearAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the item's lay_all view open details; the position indexes mDatas
                // directly.
                if (view.getId() == R.id.lay_all) {
                    startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                            .putExtra("id", mDatas.get(position).getPro_ID()));
                }
            }
        });

        mGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_all) {
                    startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                            .putExtra("id", mDatas.get(position).getPro_ID()));
                }
            }
        });

        // Receives an item position from the adapter. Once at least 20 items are loaded, any
        // position within the last 10 preloads the next page; with 40 items, position 30 triggers
        // it. The page shown is position / pageSize + 1, so position 45 gives page 3.
        mLinearAdapter.setOnCallBackListener(new GoodsLinearAdapter.OnCallBack() {
            @Override
            public void onCallBack(int positon) {
                if (mDatas.size() >= 20 && positon >= (mDatas.size() - 10)) {
                    if (!isLoading) {
                        pageNum++;
                        getGoodsList();
                    }
                }

                int mCurrentPages = positon / pageSize + 1;
                if (mCurrentPage != mCurrentPages) {
                    mCurrentPage = mCurrentPages;
                    setCurrentPageText();
                }
            }
        });

        // Same preload and page-indicator logic as the linear callback, so both modes behave
        // alike.
        mGridAdapter.setOnCallBackListener(new GoodsGridAdapter.OnCallBack() {
            @Override
            public void onCallBack(int positon) {

                if (mDatas.size() >= 20 && positon >= (mDatas.size() - 10)) {
                    if (!isLoading) {
                        pageNum++;
                        getGoodsList();
                    }
                }

                int mCurrentPages = positon / pageSize + 1;
                if (mCurrentPage != mCurrentPages) {
                    mCurrentPage = mCurrentPages;
                    setCurrentPageText();
                }
            }
        });

        // Only the info request is made here; its success calls refreshData, which loads the goods
        // and coupon. After that, the stored upload count is run through its event handler to set
        // the icon now, and a null count is ignored.
        getSpecialAreaInfo();
        onMessageEvent(Constant.UPLOAD_RECORD_COUNT);
    }

    @Override
    public void initData() {
        setTimeCount();
    }

    /**
     * Called after the area info loads. It resets paging and footers like pull-to-refresh, then
     * loads page 1 and the coupon without the refresh animation.
     */
    private void refreshData() {
        pageNum = 1;

        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        layFoot.setVisibility(View.INVISIBLE);
        layFoots.setVisibility(View.INVISIBLE);
        classicsFooter.setVisibility(View.VISIBLE);
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableLoadMore(true);

        getGoodsList();

        getSpecialAreaCouponList();
    }

    //下一个专场
    public void nextSpecial() {
        // Ignores rapid repeat taps so the next area is not requested twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (mSpecialAreaInfoBean != null) {
            // Switches to the next template, resets sorting to the default with no tab
            // highlighted, and scrolls to the top. It then reloads the info, which in turn reloads
            // the list.
            mObjectId = mSpecialAreaInfoBean.getNextTemplateId();
            mTitleScreenType = 0;
            tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new),
                    null, null, null);
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            OrderFiled = 1;
            OrderType = 0;
            mAppBarLayout.setExpanded(true);
            mRecyclerView.scrollToPosition(0);

            getSpecialAreaInfo();
            getShoppingCartCount();
            getSpecialAreaCouponList();
        }
    }

    private void setTimeCount() {
        // The TimerTask does not touch views; every second it sends message 2 to the handler. It
        // checks for null because the handler is assigned after the task is created.
        taskTimeCount = new TimeCountTask(1000, new TimerTask() {
            @Override
            public void run() {
                if (mHandlerTimeCount != null) {
                    mHandlerTimeCount.sendEmptyMessage(2);
                }
            }
        });

        mHandlerTimeCount = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 2:
                        // Counts down by one per tick and stops at zero; at zero nothing is
                        // redrawn, so the last values stay on screen. The formatted time is split
                        // into day, hour, minute and second parts by index 0 to 3.
                        if (mToEndSecond > 0) {
                            if (mToEndSecond - 1 <= 0) {
                                mToEndSecond = 0;
                            } else {
                                mToEndSecond--;
                            }
                            tvTimeD.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 0));
                            tvTimeH.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 1));
                            tvTimeM.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 2));
                            tvTimeS.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 3));
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        taskTimeCount.start();
    }

    /**
     * Stops the ticker and drops queued messages so that no tick updates views after the activity
     * is destroyed.
     */
    public void releaseTimerTimeCount() {
        if (taskTimeCount != null && mHandlerTimeCount != null) {
            taskTimeCount.stop();
            mHandlerTimeCount.removeCallbacksAndMessages(null);
        }
    }

    private void getSpecialAreaInfo() {
        // The two false flags are passed the same way as in the other background requests in this
        // class.
        NetWorkRequest.getSpecialAreaInfo(this, mObjectId, new JsonCallback<BaseResult<SpecialAreaInfoBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<SpecialAreaInfoBean>> response) {
                // If the data is null, nothing else happens: the list, banner and countdown are
                // not loaded.
                mSpecialAreaInfoBean = response.body().getData();

                if (mSpecialAreaInfoBean != null) {
                    // Stored before refreshData so that getGoodsList can choose between the
                    // next-area footer and the classic footer.
                    NextTemplateId = mSpecialAreaInfoBean.getNextTemplateId();
                    refreshData();
                    // Sets the global transition source fields (name, id and type 64) only when
                    // the area has a name; otherwise they keep earlier values.
                    if (!TextUtils.isEmpty(mSpecialAreaInfoBean.getTemplateName())) {
                        Constant.TRANSITION_VARIABLE_VALUE = "H5专区-" + mSpecialAreaInfoBean.getTemplateName();
                        Constant.TRANSITION_SOURCE_ID = mObjectId + "";
                        Constant.TRANSITION_SOURCE_TYPE = 64;
                    }
                    if (!TextUtils.isEmpty(mSpecialAreaInfoBean.getBannerImage())) {
                        Glide.with(mContext)
                                .asBitmap()
                                .load(mSpecialAreaInfoBean.getBannerImage())
                                .apply(new RequestOptions().placeholder(R.mipmap.bg_loading_banner))
                                .addListener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        // Returning false lets Glide go on to its normal handling
                                        // of the failure and the placeholder.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        if (resource != null) {
                                            ivBanner.setImageBitmap(resource);
                                            int bitmapWidth = resource.getWidth();
                                            int bitmapHeight = resource.getHeight();
                                            ViewGroup.LayoutParams layoutParams = ivBanner.getLayoutParams();
                                            // Scales the banner to screen width while keeping its
                                            // aspect ratio. A 750x300 image on a 1080-wide screen
                                            // gives 1080 * 300 / 750 = 432. Multiplying before
                                            // dividing avoids integer truncation of the ratio.
                                            layoutParams.height = CommonUtil.getScreenWidth(mContext) * bitmapHeight / bitmapWidth;
                                            ivBanner.setLayoutParams(layoutParams);
                                        }
                                        return false;
                                    }
                                }).into(ivBanner);
                        ivBanner.setVisibility(View.VISIBLE);
                    } else {
                        ivBanner.setVisibility(View.GONE);
                    }
                    // The share icon is shown only when IsShare is 1.
                    if (mSpecialAreaInfoBean.getIsShare() == 1) {
                        ivShare.setVisibility(View.VISIBLE);
                    } else {
                        ivShare.setVisibility(View.GONE);
                    }
                    // Remaining seconds for the countdown; the running ticker picks it up on its
                    // next tick.
                    mToEndSecond = mSpecialAreaInfoBean.getLimitEndSecond();
                }
            }
        });
    }

    public void setCurrentPageText() {
        // Shows "current/total" with the current page in red, for example 3/7, built from
        // mCurrentPage and mTotalPage.
        tvPage.setText(Html.fromHtml("<font color='#FF3245'>" + mCurrentPage + "</font>" + "/" + mTotalPage));
    }

    private void getGoodsList() {
        // Set before sending; only the callbacks below clear it.
        isLoading = true;
        HttpParams params = new HttpParams();
        params.put("TheShopId", mTheShopId);
        params.put("PageIndex", pageNum);
        params.put("PageSize", pageSize);
        params.put("ClassId", ClassId);
        params.put("OrderFiled", OrderFiled);//排序规则 默认1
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
        params.put("DTC30Day", DTC30Day);
        params.put("ObjectType", mObjectType);
        params.put("ObjectId", mObjectId);
        OkGo.<BaseResult<List<CollectGoodsBean>>>post(Api.getUrlFilter("/server/Search/MarketingProductList")).params(params).tag(this)
                .execute(new JsonCallback<BaseResult<List<CollectGoodsBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<CollectGoodsBean>>> response) {
                        // Skips every view update, including clearing isLoading, if the bound
                        // refresh layout is gone.
                        if (refreshLayout == null)
                            return;
                        isLoading = false;
                        mTotalCount = response.body().getTotalCount();
                        // Ceiling division: 45 items at 20 per page gives (45 + 19) / 20 = 3
                        // pages, and 0 items gives 0.
                        mTotalPage = (mTotalCount+pageSize-1)/pageSize;
                        setCurrentPageText();

                        refreshLayout.closeHeaderOrFooter();
                        // Page 1 replaces the list, and both adapters are notified at once so
                        // neither keeps stale rows.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mLinearAdapter.notifyDataSetChanged();
                            mGridAdapter.notifyDataSetChanged();
                        }
                        if (null != response.body().getItems() && response.body().getItems().size() > 0) {
                            for (CollectGoodsBean item : response.body().getItems()) {
                                mDatas.add(item.getProductInfo());
                            }
                            mLinearAdapter.notifyDataSetChanged();
                            mGridAdapter.notifyDataSetChanged();
                            // A page with fewer than 20 items is the last one. The next-area
                            // footer replaces the classic footer when a next template exists;
                            // otherwise the classic footer stays and shows the no-more-data state.
                            if (response.body().getItems().size() < 20 && mDatas.size() != 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                if (NextTemplateId != 0) {
                                    layFoot.setVisibility(View.VISIBLE);
                                    layFoots.setVisibility(View.VISIBLE);
                                    classicsFooter.setVisibility(View.GONE);
                                    refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
                                } else {
                                    layFoot.setVisibility(View.GONE);
                                    layFoots.setVisibility(View.GONE);
                                    classicsFooter.setVisibility(View.VISIBLE);
                                    refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
                                }
                            }
                        } else {
                            // An empty page after earlier pages ends the list the same way. If
                            // there are no items at all, load-more is turned off and the empty
                            // view shows.
                            if (mDatas.size() != 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                if (NextTemplateId != 0) {
                                    layFoot.setVisibility(View.VISIBLE);
                                    layFoots.setVisibility(View.VISIBLE);
                                    classicsFooter.setVisibility(View.GONE);
                                    refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
                                } else {
                                    layFoot.setVisibility(View.GONE);
                                    layFoots.setVisibility(View.GONE);
                                    classicsFooter.setVisibility(View.VISIBLE);
                                    refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
                                }
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<List<CollectGoodsBean>>> response) {
                        super.onError(response);
                        if (refreshLayout == null)
                            return;
                        isLoading = false;
                        // Moves pageNum back so the next pull-up asks for the same page again;
                        // page 1 is never moved below 1.
                        if (pageNum > 1) pageNum--;
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    @OnClick({R.id.lay_coupon, R.id.lay_price, R.id.lay_up_to_date, R.id.lay_sales_volume,
            R.id.lay_cut, R.id.iv_share, R.id.iv_top, R.id.iv_more, R.id.iv_search, R.id.iv_back,
            R.id.iv_upload_state, R.id.lay_shop_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_shop_cart:
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
                break;
            case R.id.iv_upload_state:
                // Runs only once an upload count has been stored. The dialog shows the failed and
                // uploading counts. Its OK button opens the upload list and its cancel button
                // opens the settings screen with type 1.
                if (Constant.UPLOAD_RECORD_COUNT != null) {
                    HintConfirmCloseDialog hintConfirmCloseDialog = new HintConfirmCloseDialog(mContext, "商品上传中",
                            "上传失败：" + Constant.UPLOAD_RECORD_COUNT.getFailCount() + "   " +
                                    "上传中：" + Constant.UPLOAD_RECORD_COUNT.getUploadingCount());
                    hintConfirmCloseDialog.setShowClose(true);
                    hintConfirmCloseDialog.setButtonText("上传设置", "上传列表");
                    hintConfirmCloseDialog.show();
                    hintConfirmCloseDialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
            case R.id.lay_coupon:
                // Claims only while the coupon has not been received; a claimed coupon does
                // nothing on tap.
                if (mCollectionPlatformData != null && mCollectionPlatformData.getReceived() == 0) {
                    getCoupon(mCollectionPlatformData.getCouponTypeId());
                }
                break;
            case R.id.iv_share:
                if (mSpecialAreaInfoBean != null) {
                    new SpecialAreaShareDialog(mContext, mSpecialAreaInfoBean).show();
                }
                break;
            case R.id.iv_top:
                mAppBarLayout.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.lay_cut:
                // Flips the mode and reads the first visible position from the manager being
                // replaced, so the new layout opens at the same item. Because both adapters share
                // mDatas, nothing is reloaded.
                if (mPreviewType == 0) {
                    mPreviewType = 1;
                } else {
                    mPreviewType = 0;
                }
                if (mPreviewType == 0) {
                    int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                    ivCut.setImageResource(R.mipmap.icon_goods_grid);
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    mRecyclerView.setAdapter(mLinearAdapter);
                    mRecyclerView.scrollToPosition(firstVisibleItemPosition);
                } else {
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    ivCut.setImageResource(R.mipmap.icon_goods_linear);
                    mRecyclerView.setLayoutManager(gridLayoutManager);
                    mRecyclerView.setAdapter(mGridAdapter);
                    mRecyclerView.scrollToPosition(firstVisibleItemPosition);
                }
                break;
            // Sales sort uses OrderFiled 4 and clears the price arrow. autoRefresh fires
            // onRefresh, which reloads from page 1.
            case R.id.lay_sales_volume:
                mTitleScreenType = 1;
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new),
                        null, null, null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                OrderFiled = 4;
                OrderType = 0;
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_price:
                // A second tap on the already active price tab flips the direction. Both
                // directions use OrderFiled 5; OrderType 1 goes with the up arrow and 0 with the
                // down arrow.
                if (mTitleScreenType == 2) {
                    mPriceScreenTop = !mPriceScreenTop;
                }
                mTitleScreenType = 2;
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                if (mPriceScreenTop) {
                    OrderFiled = 5;
                    OrderType = 1;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            mContext.getResources().getDrawable(R.mipmap.icon_screen_red_up), null);
                } else {
                    OrderFiled = 5;
                    OrderType = 0;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            mContext.getResources().getDrawable(R.mipmap.icon_screen_red_down), null);
                }
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new)
                        , null, null, null);
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            // Newest sort uses OrderFiled 2 and the highlighted new-arrivals icon.
            case R.id.lay_up_to_date:
                mTitleScreenType = 3;
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new_a),
                        null, null, null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                OrderFiled = 2;
                OrderType = 0;
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.iv_more:
                startActivity(new Intent(mContext, BuyerZoneActivity.class));
                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
        }
    }


    private void getShoppingCartCount() {
        // The badge is updated only when the response holds a count.
        NetWorkRequest.getShoppingCartCount(this, new JsonCallback<BaseResult<Integer>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<Integer>> response) {
                if (response.body().getData() != null)
                    CommonUtil.updateUnreadCount(tvShopCartCount, response.body().getData());
            }
        });
    }

    /**
     * 获取专区优惠券列表
     */
    private void getSpecialAreaCouponList() {
        NetWorkRequest.getSpecialAreaCouponList(this, mObjectId, new JsonCallback<BaseResult<List<CouponCollectionPlatformBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<CouponCollectionPlatformBean>>> response) {
                // Only the first coupon in the list is shown. The quantity suffix appears only
                // when the pickup limit is above 1, and the background shows whether it was
                // already received. An empty or missing list hides the whole coupon block.
                if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                    mCollectionPlatformData = response.body().getItems().get(0);
                    tvCouponPrice.setText("" + mCollectionPlatformData.getTheMoney());
                    tvCouponTitle.setText("满" + mCollectionPlatformData.getMoneyLimit() + "可用");
                    if (mCollectionPlatformData.getGetNumLimit() > 1)
                        tvCouponTitles.setText("专享优惠券x" + mCollectionPlatformData.getGetNumLimit());
                    else
                        tvCouponTitles.setText("专享优惠券");
                    tvCouponName.setText(CommonUtil.stringEmpty(mCollectionPlatformData.getLimitModeStr()) + "专场可用");
                    if (mCollectionPlatformData.getReceived() == 0) {
                        ivCoupon.setImageResource(R.mipmap.bg_special_area_coupon);
                    } else {
                        ivCoupon.setImageResource(R.mipmap.bg_special_area_coupon_a);
                    }
                    layCoupon.setVisibility(View.VISIBLE);
                } else {
                    layCoupon.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getCoupon(int couponTypeId) {
        // On success, shows the coupon dialog with the current coupon data, then fetches the list
        // again so the received state and background update.
        NetWorkRequest.getPlatformCouponPick(this, 0, couponTypeId, new JsonCallback<BaseResult<Boolean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                new SpecialAreaCouponDialog(mContext, mCollectionPlatformData).show();
                getSpecialAreaCouponList();
            }
        });
    }


    /**
     * Login events with a non-zero type redraw both adapters from the existing data without
     * fetching it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean eventBean) {
        if (eventBean != null) {
            if (eventBean.getType() != 0) {
                mGridAdapter.notifyDataSetChanged();
                mLinearAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Binding events are handled the same way as login events: a non-zero type redraws both lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean eventBean) {
        if (eventBean != null) {
            if (eventBean.getType() != 0) {
                mGridAdapter.notifyDataSetChanged();
                mLinearAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Shows the upload icon only while at least one upload is in progress; a null event changes
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadRecordCountBean eventBean) {
        if (eventBean != null) {
            if (eventBean.getUploadingCount() > 0 ) {
                ivUploadState.setVisibility(View.VISIBLE);
            } else {
                ivUploadState.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseTimerTimeCount();
        EventBus.getDefault().unregister(this);
    }
}
