/*
 * Shows one product's detail page: a square image and video gallery, a price block for flash sale,
 * activity, clearance or normal sale, a spec grid, a shop card, coupons, rankings and a rotating
 * comment ticker. initData and onResume send network requests keyed by goodsId. When
 * getGoodsDetail succeeds, it stores mData, renders it through setDetailView and then starts the
 * ranking, shop recommendation, navigation, coupon-pick, browse-log and recommendation requests.
 * setDetailView itself requests the shop card, and that callback can change the buy buttons
 * setDetailView just set. Tapping a same-style item swaps goodsId and repeats most of that chain
 * on the same screen, and onDestroy stops both Handler-driven timers, the pending scoring post and
 * the EventBus subscription.
 */
package com.valberen.jywanju.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsDetailsCouponTagAdapter;
import com.valberen.jywanju.adapter.GoodsDetailsHotGoodsAdapter;
import com.valberen.jywanju.adapter.GoodsDetailsListTagAdapter;
import com.valberen.jywanju.adapter.GoodsDetailsMoreGoodsAdapter;
import com.valberen.jywanju.adapter.GoodsDetailsRecommendGoodsTagAdapter;
import com.valberen.jywanju.adapter.GoodsDetailsShopTagAdapter;
import com.valberen.jywanju.adapter.GoodsDetailsSpecAdapter;
import com.valberen.jywanju.adapter.GoodsDetailsTipAdapter;
import com.valberen.jywanju.adapter.GoodsDetailsTitleAdapter;
import com.valberen.jywanju.adapter.IndexOptimizeFragmentAdapter;
import com.valberen.jywanju.beans.BannerBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ChooseSpecsColorBean;
import com.valberen.jywanju.beans.ChooseSpecsSizeBean;
import com.valberen.jywanju.beans.CouponBean;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.beans.FirstOrderLotteryBean;
import com.valberen.jywanju.beans.GoodsAlbumBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.GoodsCollectionStateBean;
import com.valberen.jywanju.beans.GoodsDetailBean;
import com.valberen.jywanju.beans.GoodsDetailsMsgBean;
import com.valberen.jywanju.beans.GoodsOtherInfoBean;
import com.valberen.jywanju.beans.GoodsPictureSearchBean;
import com.valberen.jywanju.beans.GoodsSpecBean;
import com.valberen.jywanju.beans.GoodsSpecImgBean;
import com.valberen.jywanju.beans.GoodsUploadDownloadCountBean;
import com.valberen.jywanju.beans.GoodsVideoMsgBean;
import com.valberen.jywanju.beans.HomeTitleBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.beans.MessageNoReadCountBean;
import com.valberen.jywanju.beans.PickCouponInfoBean;
import com.valberen.jywanju.beans.QuickNavigationBean;
import com.valberen.jywanju.beans.ShopDetailsBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.ChooseSpecsDialog;
import com.valberen.jywanju.dialog.GoodsDetailsReceiveCouponDialog;
import com.valberen.jywanju.dialog.GoodsParameterDialog;
import com.valberen.jywanju.dialog.GoodsPosterSetDialog;
import com.valberen.jywanju.dialog.GoodsShareDialog;
import com.valberen.jywanju.dialog.GoodsSpecTableDialog;
import com.valberen.jywanju.dialog.QuickNavigationDialog;
import com.valberen.jywanju.dialog.QuickUploadDialog;
import com.valberen.jywanju.fragment.GoodsDetailsRecommendGoodsFragment;
import com.valberen.jywanju.fragment.GoodsImageFragment;
import com.valberen.jywanju.fragment.GoodsVideoFragment;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.NotchScreenUtil;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.TimeCountTask;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.CustomLinearLayoutManager;
import com.valberen.jywanju.views.VerticalImageSpan;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.zzhoujay.richtext.RichText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TimerTask;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Much of the page state lives in fields that each request callback overwrites, so the order in
 * which responses arrive decides what is shown. The buy, cart and spec controls stay disabled from
 * initView until a loaded product passes the audit and shelf check in setDetailView.
 */
public class GoodsDetailsActivity extends BaseFullScreenActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.lay_activity)
    FrameLayout layActivity;
    @BindView(R.id.lay_clearance)
    FrameLayout layClearance;
    @BindView(R.id.lay_specs)
    LinearLayout laySpecs;
    @BindView(R.id.lay_price)
    LinearLayout layPrice;
    @BindView(R.id.lay_coupon)
    LinearLayout layCoupon;
    @BindView(R.id.lay_coupon_tag)
    LinearLayout layCouponTag;
    @BindView(R.id.lay_buy)
    LinearLayout layBuy;
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.recycler_view_coupon_pick)
    RecyclerView mRecyclerVieCoupon;
    @BindView(R.id.recycler_view_more_goods)
    RecyclerView mRecyclerVieMoreGoods;
    @BindView(R.id.recycler_view_shop_tag)
    RecyclerView mRecyclerViewShopTag;
    @BindView(R.id.recycler_view_spec)
    RecyclerView mRecyclerViewSpec;
    @BindView(R.id.recycler_view_hot_goods)
    RecyclerView mRecyclerViewHotGoods;
    @BindView(R.id.view_pager_goods_recommend_top)
    ViewPager mViewPagerGoodsRecommendTop;
    @BindView(R.id.recycler_view_goods_recommend_tag)
    RecyclerView mRecyclerViewGoodsRecommendTag;
    @BindView(R.id.recycler_view_tips)
    RecyclerView mRecyclerVieTips;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.lay_content)
    LinearLayout layContent;
    @BindView(R.id.iv_strength_shop)
    ImageView ivStrengthShop;
    @BindView(R.id.iv_buyer_zone)
    ImageView ivBuyerZone;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.lay_shop_details)
    RelativeLayout layShopDetails;
    @BindView(R.id.lay_shop_details_bg)
    LinearLayout layShopDetailsBg;
    @BindView(R.id.lay_suspension)
    LinearLayout laySuspension;
    @BindView(R.id.lay_substitute)
    LinearLayout laySubstitute;
    @BindView(R.id.lay_up_new)
    RelativeLayout layUpNew;

    @BindView(R.id.tv_sale_limit)
    TextView tvSaleLimit;
    @BindView(R.id.tv_img_index)
    TextView tvImgIndex;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_activity_pic)
    ImageView ivActivityPic;
    @BindView(R.id.tv_activity_price)
    TextView tvActivityPrice;
    @BindView(R.id.tv_time_h)
    TextView tvTimeH;
    @BindView(R.id.tv_time_m)
    TextView tvTimeM;
    @BindView(R.id.tv_time_s)
    TextView tvTimeS;
    @BindView(R.id.tv_clearance_original_price)
    TextView tvClearanceOriginalPrice;
    @BindView(R.id.tv_clearance_price)
    TextView tvClearancePrice;
    @BindView(R.id.tv_activity_original_price)
    TextView tvActivityOriginalPrice;
    @BindView(R.id.tv_daily_sale_activity_original_price)
    TextView tvDailySaleActivityOriginalPrice;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_daily_sale_activity_price)
    TextView tvDailySaleActivityPrice;
    @BindView(R.id.tv_goods_sub_name)
    TextView tvGoodsSubName;
    @BindView(R.id.tv_specs)
    TextView tvSpecs;
    @BindView(R.id.activity_tv_time_day)
    TextView activityTvTimeDay;
    @BindView(R.id.activity_tv_time_h)
    TextView activityTvTimeH;
    @BindView(R.id.activity_tv_time_m)
    TextView activityTvTimeM;
    @BindView(R.id.activity_tv_time_s)
    TextView activityTvTimeS;
    @BindView(R.id.activity_tv_time_day_word)
    TextView activityTvTimeDayWord;
    @BindView(R.id.daily_sale_activity_tv_time_day)
    TextView dailySaleActivityTvTimeDay;
    @BindView(R.id.daily_sale_activity_tv_time_h)
    TextView dailySaleActivityTvTimeH;
    @BindView(R.id.daily_sale_activity_tv_time_m)
    TextView dailySaleActivityTvTimeM;
    @BindView(R.id.daily_sale_activity_tv_time_s)
    TextView dailySaleActivityTvTimeS;
    @BindView(R.id.tv_retail_price)
    TextView tvRetailPrice;
    @BindView(R.id.coupon_num_tv)
    TextView coupon_num_tv;
    @BindView(R.id.get_coupon_tag_tv)
    TextView tvGetCouponTag;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_add_shop_cart)
    TextView tvAddShopCart;
    @BindView(R.id.tv_lower_content)
    TextView tvLowerContent;
    @BindView(R.id.tv_sale_content)
    TextView tvSaleContent;
    @BindView(R.id.tv_sell_out)
    TextView tvSellOut;
    @BindView(R.id.tv_watermark_content)
    TextView tvWatermarkContent;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_years)
    TextView tvShopYears;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_quality_overtop)
    TextView tvQualityOvertop;
    @BindView(R.id.tv_speed_overtop)
    TextView tvSpeedOvertop;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_new_amount_hint)
    TextView tvNewAmountHint;
    @BindView(R.id.tv_shop_cart_count)
    TextView tvShopCartCount;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_group_number)
    TextView tvGroupNumber;
    @BindView(R.id.tv_views_number)
    TextView tvViewsNumber;
    @BindView(R.id.iv_substitute)
    ImageView ivSubstitute;
    @BindView(R.id.tv_up_new)
    TextView tvUpNew;
    @BindView(R.id.lay_watermark)
    LinearLayout layWatermark;
    @BindView(R.id.lay_lower)
    LinearLayout layLower;
    @BindView(R.id.lay_sale)
    LinearLayout laySale;
    @BindView(R.id.lay_sell_out)
    LinearLayout laySellOut;
    @BindView(R.id.iv_activity_tag)
    ImageView ivActivityTag;

    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.tv_coupon_tag)
    TextView tvCouponTag;
    @BindView(R.id.tv_download_number)
    TextView tvDownloadNumber;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.lay_style_ranking)
    LinearLayout layStyleRanking;
    @BindView(R.id.tv_style_ranking)
    TextView tvStyleRanking;
    @BindView(R.id.recycler_view_tag)
    RecyclerView mRecyclerViewTag;
    @BindView(R.id.lay_ranking)
    LinearLayout layRanking;
    @BindView(R.id.line_ranking)
    View lineRanking;
    @BindView(R.id.line_shop)
    View lineShop;
    @BindView(R.id.line_style_ranking)
    View lineStyleRanking;
    @BindView(R.id.lay_tag)
    LinearLayout layTag;
    @BindView(R.id.lay_stock_guide)
    LinearLayout layStockGuide;
    @BindView(R.id.lay_retail_price)
    LinearLayout layRetailPrice;
    @BindView(R.id.lay_daily_sale_activity)
    FrameLayout layDailySaleActivity;
    //同款素材
    @BindView(R.id.lay_more_goods)
    LinearLayout layMoreGoods;
    //为您推荐
    @BindView(R.id.lay_hot_goods)
    LinearLayout layHotGoods;

    @BindView(R.id.lay_goods_recommend_top)
    LinearLayout layGoodsRecommendTop;
    @BindView(R.id.lay_goods_top)
    LinearLayout layGoodsTop;
    @BindView(R.id.lay_skeleton)
    LinearLayout laySkeleton;
    @BindView(R.id.lay_goods)
    LinearLayout layGoods;

    @BindView(R.id.tv_cut_image)
    TextView tvCutImage;
    @BindView(R.id.tv_cut_video)
    TextView tvCutVideo;
    @BindView(R.id.tv_details_shops)
    TextView tvDetailsShops;
    @BindView(R.id.v_symbol)
    View vSymbol;

    TextView tvBabyOnSale;

    /**
     * The two header tabs: index 0 stands for the gallery area and index 1 for the content
     * section. The scroll listener and the tab click handler both index into this list directly,
     * so adding a tab means updating both of them.
     */
    private List<HomeTitleBean> mTitleDatas = new ArrayList<>();
    private IndexOptimizeFragmentAdapter adapter;
    private GoodsDetailsTitleAdapter mTitleAdapter;
    private GoodsDetailsMoreGoodsAdapter mMoreGoodsAdapter;
    private IndexOptimizeFragmentAdapter mRecommendGoodsAdapter;
    private GoodsDetailsCouponTagAdapter couponTagAdapter;
    private GoodsDetailsShopTagAdapter mShopTagAdapter;
    private GoodsDetailsTipAdapter mTipsAdapter;
    private GoodsDetailsListTagAdapter mTagAdapter;
    /**
     * Gallery pages, rebuilt on every setDetailView call: an optional video page at index 0,
     * followed by one image page per album picture. The page counter text and the shared
     * image-count constants are derived from its size, minus one when the video page is present.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Read from the intent extra "id" in initView and replaced when a same-style item is tapped.
     * Every request reads it at call time, and the callbacks do not compare their response against
     * it.
     */
    private int goodsId = 0;
    private int mScrollY = 0;
    /**
     * Screen-y threshold, in pixels, for the top of the content section. While layContent's top is
     * further down the screen than this, tab 0 stays selected. onCreate raises it from 150 to 250
     * on notched screens, 500 ms after creation.
     */
    private int mHeightDeviation = 150;
    /**
     * Set to false for 500 ms after a tab tap, so the scroll listener does not reselect tabs while
     * the programmatic scroll is still moving.
     */
    private boolean isHandleEvents = true;
    private boolean hasNotchInScreen = true;
    /**
     * The latest product detail response. It is null until the first successful getGoodsDetail,
     * and the click handlers that need it check for null first.
     */
    private GoodsDetailBean mData;
    /**
     * Working spec model built by setDetailView: one entry per color, holding its matching sizes,
     * statuses, spec beans and images. It is handed to ChooseSpecsDialog and replaced by the
     * dialog's own data on dismiss, so quantities picked in the dialog are what the next opening
     * receives.
     */
    private List<ChooseSpecsColorBean> mColorDatas = new ArrayList<>();
    /**
     * A per-color clone of mColorDatas, taken before the status, spec and image pass. Its sizes
     * may be sorted numerically. It feeds the inline spec list and the spec table dialog.
     */
    private List<ChooseSpecsColorBean> colorDatas = new ArrayList<>();
    /**
     * Coupons for the current product, each stamped with goodsId. getCouponList fills this list in
     * place, and it is passed to both coupon dialogs and to the spec dialog.
     */
    private ArrayList<CouponBean> mCouponDatas = new ArrayList<>();
    private int mHistoryCount = 0;
    /**
     * 1 when the product is in the user's collection; any other value shows the uncollected icon
     * through collectionStateHandle.
     */
    private int isCollection = 0;
    /**
     * The shop response from getShopDetail. It is null until that response arrives, and every
     * shop-related tap checks it before use.
     */
    private ShopDetailsBean mShopData;
    private List<GoodsBean> mMoreGoodsDatas = new ArrayList<>();
    private List<String> mShopTagDatas = new ArrayList<>();
    /**
     * Menu lists for the more-functions dialog. getQuickNavigation replaces both of them as a
     * whole when it returns.
     */
    private List<BannerBean> mNavigationData = new ArrayList<>();
    private List<BannerBean> mHotData = new ArrayList<>();
    private List<String> mTagDatas = new ArrayList<>();
    private int msgCount;
    /**
     * Seconds left on whichever countdown setDetailView chose most recently. The countdown handler
     * decrements it in place once per second.
     */
    private long mToEndSecond;
    /**
     * Tells the countdown handler which group of views to refresh: "clearance", "activity" or
     * "daily_sale", as set by the matching price branch.
     */
    private String activitSource = "";
    /**
     * Countdown task and its handler. Both stay null until setTimeCount first runs, and
     * setTimeCount creates them only while both are null.
     */
    private TimeCountTask taskTimeCount;
    private Handler mHandlerTimeCount;
    /**
     * Comment-ticker task and its handler, created together by setTimeCountTips under the same
     * both-null rule as the countdown pair.
     */
    private TimeCountTask taskTimeCountTips;
    private Handler mHandlerTimeCountTips;
    /**
     * Set back to true by initScoring. The first tap on the second tab clears it, so that tap is
     * scored once per product load.
     */
    private boolean isCanTriggerGoodsDetailBrowseImgs = true;
    private boolean isCanTriggerGoodsDetailRecommendGoodsBrowse = true;
    private boolean isBrowseTenSeconds = false;
    /**
     * Becomes true once the last gallery page is shown, so that event is scored only once;
     * initScoring clears it when a product loads.
     */
    private boolean isScrollLastImg = false;
    /**
     * A main-thread handler that holds only the pending ten-second scoring post, so removing all
     * of its callbacks cancels just that post.
     */
    private Handler handlerScoring = new Handler();
    /**
     * Pages of the top recommendation pager, rebuilt by getGoodsRecommend. The tag list below
     * holds one placeholder bean per page for the indicator dots.
     */
    private List<Fragment> mRecommendGoodsFragments = new ArrayList<>();
    private List<CurrencyScreenBean> mRecommendGoodsTagDatas = new ArrayList<>();
    private GoodsDetailsRecommendGoodsTagAdapter mRecommendGoodsTagAdapter;
    /**
     * The initial list handed to the ticker adapter. The ticker handler then adds and removes rows
     * through the adapter.
     */
    private List<FirstOrderLotteryBean> mTipsDatas = new ArrayList<>();
    /**
     * Ranking info from getGoodsOtherInfo. The two ranking taps read their ids and titles from it.
     */
    private GoodsOtherInfoBean mOtherData;
    private LinearLayoutManager layoutManagerTips;
    /**
     * The full bullet-comment list that the ticker cycles through. getGoodsOtherInfo fills it only
     * while it is empty, so later product loads on this page keep the first list.
     */
    private List<FirstOrderLotteryBean> mTipsOldDatas = new ArrayList<>();
    /**
     * The floating ad list. Only the first entry is drawn, and only its route is used on tap.
     */
    private List<BannerBean> mBuyerZoneAdvertisementDatas = new ArrayList<>();
    /**
     * Index of the next comment to take from mTipsOldDatas. It wraps back to 0 once it reaches the
     * list size.
     */
    private int tipsCount = 0;
    private Animation animationTips;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else so the gallery and login events handled below are
        // received; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // 延迟检测刘海屏，调整标题切换的偏差值
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Until this runs, the scroll listener compares against the default 150 px
                // threshold. Only a screen that reports a notch changes it.
                hasNotchInScreen = NotchScreenUtil.hasNotchInScreen(GoodsDetailsActivity.this);
                if (hasNotchInScreen) {
                    mHeightDeviation = 250;
                }
            }
        }, 500);

        // Starts the ten-second view timer for the product named in the intent.
        initScoring();
    }

    @Override
    public void initData() {
        super.initData();
        // The gallery counters are static fields on Constant. Resetting them here keeps a previous
        // detail page's values from carrying over. The three requests below are independent and
        // may complete in any order.
        Constant.GOODS_DETAILS_IMG_PAGE = 0;
        Constant.GOODS_DETAILS_IMG_TOTAL_PAGE = 0;
        getGoodsDetail();
        getMoreGoodsList();
        getGoodsUploadDownloadCount();
    }

    /**
     * Called on creation and on each product switch. It reopens the per-product scoring gates and
     * restarts the ten-second timer, so a view scores only if the user stays ten seconds on one
     * product. The runnable reads goodsId when it fires, not when it is queued.
     */
    public void initScoring() {
        isCanTriggerGoodsDetailBrowseImgs = true;
        isBrowseTenSeconds = false;
        isScrollLastImg = false;
        // Scores a ten-second view. Each call removes any earlier pending post before queuing a
        // new one.
        handlerScoring.removeCallbacksAndMessages(null);
        handlerScoring.postDelayed(new Runnable() {
            @Override
            public void run() {
                //用户记分
                postUserScoring("" + goodsId, 1, 2);
            }
        }, 10 * 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (CommonUtil.isLogin(mContext, false)) {
            getCollectionState();
            getMessageNoReadCount();
            getShoppingCartCount();
            laySuspension.setVisibility(View.GONE);
        } else {
            laySuspension.setVisibility(View.VISIBLE);
        }
        getOtherAdvertisement();
        getCouponList();
    }

    @Override
    public void onBackPressed() {
        //视频播放器优先处理返回
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any gallery video when the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void initView() {
        // The buttons start disabled. setDetailView enables them only once a product passes the
        // audit and shelf check.
        laySpecs.setEnabled(false);
        tvBuy.setEnabled(false);
        tvAddShopCart.setEnabled(false);

        // The id defaults to 0 when the extra is missing, and every request is then sent with
        // product id 0.
        goodsId = getIntent().getIntExtra("id", 0);

        // Sets the gallery height to the screen width, so the pager is square.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.height = CommonUtil.getScreenWidth(mContext);
        viewPager.setLayoutParams(layoutParams);

        // Tab 0 starts out selected.
        mTitleDatas.add(new HomeTitleBean("商品", true));
        mTitleDatas.add(new HomeTitleBean("详情"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTitleAdapter = new GoodsDetailsTitleAdapter(mTitleDatas);
        mRecyclerViewTitle.setLayoutManager(layoutManager);
        mRecyclerViewTitle.setAdapter(mTitleAdapter);

        LinearLayoutManager layoutManagerCoupon = new LinearLayoutManager(mContext);
        layoutManagerCoupon.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerVieCoupon.setLayoutManager(layoutManagerCoupon);
        couponTagAdapter = new GoodsDetailsCouponTagAdapter(mCouponDatas);
        mRecyclerVieCoupon.setAdapter(couponTagAdapter);
        // Frozen so the user cannot scroll the coupon strip.
        mRecyclerVieCoupon.setLayoutFrozen(true);

        LinearLayoutManager layoutManagerMoreGoods = new LinearLayoutManager(mContext);
        layoutManagerMoreGoods.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerVieMoreGoods.setLayoutManager(layoutManagerMoreGoods);
        mMoreGoodsAdapter = new GoodsDetailsMoreGoodsAdapter(mMoreGoodsDatas);
        mRecyclerVieMoreGoods.setAdapter(mMoreGoodsAdapter);

        LinearLayoutManager layoutManagerShopTag = new LinearLayoutManager(mContext);
        layoutManagerShopTag.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewShopTag.setLayoutManager(layoutManagerShopTag);
        mShopTagAdapter = new GoodsDetailsShopTagAdapter(mShopTagDatas);
        mRecyclerViewShopTag.setAdapter(mShopTagAdapter);

        LinearLayoutManager layoutManagerTag = new LinearLayoutManager(mContext);
        layoutManagerTag.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTag.setLayoutManager(layoutManagerTag);
        mTagAdapter = new GoodsDetailsListTagAdapter(mTagDatas, 4);
        mRecyclerViewTag.setAdapter(mTagAdapter);

        // Stacks ticker rows from the bottom, so a newly added comment appears at the bottom edge
        // and older rows sit above it.
        layoutManagerTips = new LinearLayoutManager(mContext);
        layoutManagerTips.setStackFromEnd(true);
        layoutManagerTips.setReverseLayout(false);
        mRecyclerVieTips.setLayoutManager(layoutManagerTips);
        mTipsAdapter = new GoodsDetailsTipAdapter(mTipsDatas);
        mRecyclerVieTips.setAdapter(mTipsAdapter);
        // Additions and changes appear at once, while removals animate over 1000 ms. This matches
        // the 1000 ms fade the ticker handler applies to the top row before removing it.
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(0);
        animator.setRemoveDuration(1000);
        animator.setChangeDuration(0);
        mRecyclerVieTips.setItemAnimator(animator);

        // Tapping a same-style item reloads this page in place for that product instead of opening
        // a new screen. A tap on the product already shown only reaches the adapter's setTag. The
        // same-style list itself is not reloaded, while getGoodsDetail's chain refreshes the shop,
        // rankings, navigation and recommendations.
        mMoreGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                mMoreGoodsAdapter.setTag(position);
                if (goodsId != mMoreGoodsAdapter.getData().get(position).getPro_ID()) {
                    goodsId = mMoreGoodsAdapter.getData().get(position).getPro_ID();
                    getGoodsDetail();
                    getCouponList();
                    getGoodsUploadDownloadCount();
                    initScoring();
                    if (CommonUtil.isLogin(mContext, false)) {
                        getCollectionState();
                    }
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Ignored until a product has loaded, because the labels depend on whether mData
                // has a video.
                if (mData != null) {
                    if (mData.getProductVideo() != null) {
                        // With a video, page 0 is the video and images are numbered from 1: a
                        // video plus 4 images gives 5 fragments, and page 2 reads 2/4, with the
                        // counter hidden on the video page. Without a video, page 0 is image 1, so
                        // page 0 of 4 reads 1/4.
                        tvImgIndex.setText(position + "/" + (fragments.size() - 1));
                        if (position == 0) {
                            tvImgIndex.setVisibility(View.INVISIBLE);
                            tvCutVideo.setBackgroundResource(R.drawable.bg_goods_video_tag_a);
                            tvCutImage.setBackgroundResource(R.drawable.bg_goods_video_tag);
                        } else {
                            //切到第一张图片时通知视频
                            if (position == 1) {
                                EventBus.getDefault().post(new GoodsVideoMsgBean(0));
                            }
                            tvImgIndex.setVisibility(View.VISIBLE);
                            tvCutVideo.setBackgroundResource(R.drawable.bg_goods_video_tag);
                            tvCutImage.setBackgroundResource(R.drawable.bg_goods_video_tag_a);
                            //记录商品大图浏览到的最大页
                            if (position > Constant.GOODS_DETAILS_IMG_PAGE) {
                                Constant.GOODS_DETAILS_IMG_PAGE = position;
                            }
                        }
                    } else {
                        tvImgIndex.setVisibility(View.VISIBLE);
                        tvImgIndex.setText((position + 1) + "/" + fragments.size());
                    }

                    // The last page is fragments.size() - 1 in both layouts. Reaching it scores
                    // once, until initScoring clears the flag.
                    if (fragments.size() == position + 1 && !isScrollLastImg) {
                        //用户记分
                        postUserScoring("" + goodsId, 1, 3);
                        isScrollLastImg = true;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Selecting a tab scrolls the page so that the gallery (tab 0) or the content section (tab
        // 1) lines up with the top of the scroll view. The positions are read on screen at the
        // moment of the tap.
        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_all) {
                    // Mutes the scroll listener's tab syncing while the scroll animates; the
                    // delayed runnable below turns it back on after 500 ms.
                    isHandleEvents = false;
                    int countHead = mTitleAdapter.getData().size();
                    int[] location = new int[2];
                    for (int i = 0; i < countHead; i++) {
                        mTitleAdapter.getData().get(i).setSelect(false);
                    }
                    mTitleAdapter.getData().get(position).setSelect(true);
                    mTitleAdapter.notifyDataSetChanged();
                    if (position == 0) {
                        viewPager.getLocationOnScreen(location);
                    } else {
                        layContent.getLocationOnScreen(location);
                    }
                    // The target's screen y is read before scrolling, and scrollByDistance turns
                    // it into an offset from the scroll view's own top.
                    scrollByDistance(location[1] - CommonUtil.dip2px(mContext, 0));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isHandleEvents = true;
                        }
                    }, 500);
                    // The first tap on tab 1 scores the details view once per product load.
                    if (isCanTriggerGoodsDetailBrowseImgs && position == 1) {
                        isCanTriggerGoodsDetailBrowseImgs = false;
                        //用户记分
                        postUserScoring("" + goodsId, 1, 1);
                    } else if (isCanTriggerGoodsDetailRecommendGoodsBrowse && position == 2) {

                        isCanTriggerGoodsDetailRecommendGoodsBrowse = false;

                    }
                }
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            private int h = SmartUtil.dp2px(200);

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any scroll away from the very top shows the white title bar with the tabs. At y
                // 0 the bar turns transparent and the tabs hide.
                int y = v.getScrollY();
                if (y > 0) {
                    layTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    mRecyclerViewTitle.setVisibility(View.VISIBLE);
                } else {
                    layTitle.setBackground(null);
                    mRecyclerViewTitle.setVisibility(View.GONE);
                }

                // Tab sync: while layContent's top is still more than mHeightDeviation px down the
                // screen, the user is in the gallery area and tab 0 is selected. Otherwise tab 1
                // is selected and the back-to-top button shows. With the default 150, content at
                // screen y 400 selects tab 0, and content at y 120 selects tab 1.
                if (isHandleEvents) {
                    int scrollTo = 0;
                    if (isOverstep(layContent)) {
                        reset();
                        mTitleAdapter.getData().get(0).setSelect(true);
                        scrollTo = 0;
                        ivTop.setVisibility(View.INVISIBLE);
                    } else {
                        reset();
                        mTitleAdapter.getData().get(1).setSelect(true);
                        scrollTo = 1;
                        ivTop.setVisibility(View.VISIBLE);
                        if (isCanTriggerGoodsDetailRecommendGoodsBrowse) {
                            isCanTriggerGoodsDetailRecommendGoodsBrowse = false;
                        }
                    }
                    mTitleAdapter.notifyDataSetChanged();
                    // Keeps the selected tab in view within the horizontal tab list.
                    mRecyclerViewTitle.scrollToPosition(scrollTo);
                }
            }
        });
    }

    /**
     * Asks for the collection flag of this one product. A missing or empty result list counts as
     * not collected.
     */
    private void getCollectionState() {
        HttpParams params = new HttpParams();
        params.put("CollectionType", 2);
        params.put("CollectionIds", goodsId);
        OkGo.<BaseResult<List<GoodsCollectionStateBean>>>post(Api.getUrlFilter("/server/Collection/CollectionInfoListGet"))
                .params(params).tag(this)
                .execute(new JsonCallback<BaseResult<List<GoodsCollectionStateBean>>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<GoodsCollectionStateBean>>> response) {
                        // Reset first so a response without data shows the uncollected icon rather
                        // than the previous product's state.
                        isCollection = 0;
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            isCollection = response.body().getData().get(0).getIsCollected();
                        }
                        collectionStateHandle();
                    }
                });
    }

    /**
     * The same add request toggles the state: a true result flips the local flag instead of
     * re-reading it, so the icon follows each confirmed tap. The source type and id sent here are
     * the shared Constant transition values, which the ranking taps on this page overwrite.
     */
    private void getCollection() {
        HttpParams params = new HttpParams();
        params.put("CollectionId", goodsId);
        params.put("CollectionType", 2);
        params.put("ProFromType", Constant.TRANSITION_VARIABLE_VALUE);
        params.put("ProFromId", Constant.TRANSITION_SOURCE_ID);
        OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/Collection/CollectionAddRequest"))
                .params(params).tag(this)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        if (response.body().getData()) {
                            if (isCollection == 1) {
                                isCollection = 0;
                            } else {
                                isCollection = 1;
                            }
                            collectionStateHandle();
                        }
                    }
                });
    }

    /**
     * Logs a browse of the product on the server and keeps the returned count in mHistoryCount.
     */
    private void getAddBrowse() {
        OkGo.<BaseResult<Integer>>post(Api.getUrlFilter("/server/Common/ScanlogAdd"))
                .params("ProductId", goodsId).tag(this)
                .execute(new JsonCallback<BaseResult<Integer>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<Integer>> response) {
                        if (response.body().getData() != null) {
                            mHistoryCount = response.body().getData();
                        }
                    }
                });
    }

    /**
     * Loads up to 18 recommended products, excluding the current one. It splits them into pages of
     * six for the top recommendation pager, with one indicator dot per page.
     */
    private void getGoodsRecommend() {
        HttpParams params = new HttpParams();
        params.put("pageSize", 18);
        params.put("ProductId_Exclude", goodsId);
        OkGo.<BaseResult<List<GoodsBean>>>post(Api.getUrlFilter("/server/Search/YouListList"))
                .params(params).tag(this)
                .execute(new JsonCallback<BaseResult<List<GoodsBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<GoodsBean>>> response) {
                        if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                            List<GoodsBean> newDatas = response.body().getItems();
                            try {
                                // Old page fragments are removed from the fragment manager before
                                // the list is cleared, so reloading for another product does not
                                // leave the previous pages attached. A failed commit is only
                                // logged.
                                FragmentTransaction ft = getSupportFragmentManager()
                                        .beginTransaction();
                                if (mRecommendGoodsFragments != null) {
                                    for (Fragment fragment : mRecommendGoodsFragments) {
                                        ft.remove(fragment);
                                    }
                                    ft.commit();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            mRecommendGoodsFragments.clear();
                            List<GoodsBean> newSubDatas = new ArrayList<>();
                            // A page is closed after every sixth item or at the last item. For
                            // example, 14 items close pages at indices 5, 11 and 13, giving pages
                            // of 6, 6 and 2.
                            for (int i = 0; i < newDatas.size(); i++) {
                                newSubDatas.add(newDatas.get(i));
                                int page = (i + 1) % 6;
                                if (page == 0 || (i + 1) == newDatas.size()) {
                                    GoodsDetailsRecommendGoodsFragment fragment = new GoodsDetailsRecommendGoodsFragment();
                                    Bundle bundle = new Bundle();
                                    // Each page gets its own sub-list, because a new list is
                                    // started right after one is handed off, so pages never share
                                    // items.
                                    bundle.putSerializable("datas", (Serializable) newSubDatas);
                                    fragment.setArguments(bundle);
                                    mRecommendGoodsFragments.add(fragment);
                                    newSubDatas = new ArrayList<>();
                                }
                            }
                            // A fresh pager adapter is built over the new page list on every load.
                            mRecommendGoodsAdapter = new IndexOptimizeFragmentAdapter(getSupportFragmentManager(), mRecommendGoodsFragments);
                            mViewPagerGoodsRecommendTop.setAdapter(mRecommendGoodsAdapter);
                            mViewPagerGoodsRecommendTop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    mRecommendGoodsTagAdapter.setTagPosition(position);
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                            mViewPagerGoodsRecommendTop.setVisibility(View.VISIBLE);

                            mRecommendGoodsTagDatas.clear();

                            // The page-indicator count rounds up to match the fragment pages.
                            // 14 items give 3 dots for 3 pages.
                            int count = (newDatas.size() + 5) / 6;
                            if (newDatas.size() > 0 && count == 0) {
                                count = 1;
                            }
                            for (int i = 0; i < count; i++) {
                                mRecommendGoodsTagDatas.add(new CurrencyScreenBean());
                            }

                            // A new indicator adapter is created on each load. The page listener
                            // reads the field when it fires, so it always drives the current
                            // adapter.
                            mRecommendGoodsTagAdapter = new GoodsDetailsRecommendGoodsTagAdapter(mRecommendGoodsTagDatas);
                            mRecyclerViewGoodsRecommendTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                            mRecyclerViewGoodsRecommendTag.setAdapter(mRecommendGoodsTagAdapter);
                            mRecyclerViewGoodsRecommendTag.setVisibility(View.VISIBLE);
                            layGoodsRecommendTop.setVisibility(View.VISIBLE);
                        } else {
                            layGoodsRecommendTop.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Refreshes the coupon strip on every resume and on every product switch. Each coupon is
     * stamped with goodsId before it is added. When the items list is null, the old coupons are
     * cleared but the row visibility is left as it was.
     */
    private void getCouponList() {
        NetWorkRequest.getCouponPickList(this, goodsId, 0, new JsonCallback<BaseResult<List<CouponBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<CouponBean>>> response) {
                mCouponDatas.clear();
                if (response.body().getItems() != null) {
                    if (response.body().getItems().size() > 0) {
                        mRecyclerVieCoupon.setVisibility(View.VISIBLE);
                        coupon_num_tv.setText("");
                        // The plain coupon row is hidden in both branches. Only the tag row is
                        // shown, and only when there is at least one coupon.
                        layCoupon.setVisibility(View.GONE);
                        layCouponTag.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerVieCoupon.setVisibility(View.GONE);
                        coupon_num_tv.setText("暂无可用");
                        layCoupon.setVisibility(View.GONE);
                        layCouponTag.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < response.body().getItems().size(); i++) {
                        response.body().getItems().get(i).setProductId(goodsId);
                    }
                    mCouponDatas.addAll(response.body().getItems());
                }
                couponTagAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Updates the cart badge; a null count leaves the badge as it was.
     */
    private void getShoppingCartCount() {
        NetWorkRequest.getShoppingCartCount(this, new JsonCallback<BaseResult<Integer>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<Integer>> response) {
                if (response.body().getData() != null) {
                    CommonUtil.updateUnreadCount(tvShopCartCount, response.body().getData());
                }
            }
        });
    }

    /**
     * Requests the full product record, with specs, album, spec images, video, rich content,
     * properties and marketing data. A null data body does nothing, so the skeleton stays up on
     * first load. It runs at start, on a product switch and on login events, which is how prices
     * hidden from logged-out users get filled in.
     */
    private void getGoodsDetail() {
        HttpParams params = new HttpParams();
        params.put("ProId", goodsId);
        params.put("IsWantSpec", 1);
        params.put("IsWantAlbum", 1);
        params.put("IsWantSpecImg", 1);
        params.put("IsWantVideo", 1);
        params.put("IsWantContent", 1);
        params.put("IsWantProps", 1);
        params.put("IsWantMarketingProduct", 1);
        OkGo.<BaseResult<GoodsDetailBean>>post(Api.getUrlFilter("/server/Search/ProductDetail"))
                .params(params).tag(this)
                .execute(new JsonCallback<BaseResult<GoodsDetailBean>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<GoodsDetailBean>> response) {
                        if (response.body().getData() != null) {
                            // mData must be set before setDetailView, which reads only this field.
                            GoodsDetailsActivity.this.mData = response.body().getData();
                            setDetailView();
                            if (GoodsDetailsActivity.this.mData.getProductInfo() != null) {
                                // Stamps the product with the current navigation source and
                                // today's date before saving it to the local browse history, so
                                // the saved entry records where the user came from.
                                GoodsDetailsActivity.this.mData.getProductInfo().setProFromType(Constant.TRANSITION_VARIABLE_VALUE);
                                GoodsDetailsActivity.this.mData.getProductInfo().setProFromId(Constant.TRANSITION_SOURCE_ID);
                                //本地记录商品浏览记录
                                GoodsDetailsActivity.this.mData.getProductInfo().setBrowseTime(XDateUtils.getCurrentDate("yyyy-MM-dd"));
                                SPUtils.addBrowse(mContext, GoodsDetailsActivity.this.mData.getProductInfo());
                                //商品榜单及弹幕信息
                                getGoodsOtherInfo(GoodsDetailsActivity.this.mData.getProductInfo().getClassId());
                                //店铺为您推荐
                                getShopGoodsRecommend(GoodsDetailsActivity.this.mData.getProductInfo().getBrandID());
                                //快速导航菜单
                                if (GoodsDetailsActivity.this.mData.getProductInfo().getIsTailBrand() == 1) {
                                    // Tail-brand products ask for navigation menu 2, and all other
                                    // products for menu 1.
                                    getQuickNavigation(2);
                                } else {
                                    getQuickNavigation(1);
                                }
                                //立即下单-抢金额（商品价格）
                                getPickInfo("" + goodsId, "" + CommonUtil.decimal(GoodsDetailsActivity.this.mData.getProductInfo().getTakePrice()));
                            }
                            // These two requests run even when productInfo is null.
                            getAddBrowse();
                            getGoodsRecommend();
                        }
                    }
                });
    }

    /**
     * Rebuilds the whole product section from mData: gallery, rich content, badges, banners,
     * titles, price block, tags, spec model and button states, and then requests the shop card. It
     * first hides every conditional banner so a product switch starts clean. It ends by swapping
     * the skeleton for the real layout, which also happens on the early exit when mData or the
     * context is missing.
     */
    public void setDetailView() {
        if (mData == null || mContext == null) {
            layGoods.setVisibility(View.VISIBLE);
            laySkeleton.setVisibility(View.GONE);
            return;
        }

        // Releases rich-text resources bound to this activity by the previous product before new
        // content is bound.
        RichText.clear(this);

        tvSpecs.setText("");
        ivActivityTag.setVisibility(View.GONE);
        layLower.setVisibility(View.GONE);
        layWatermark.setVisibility(View.GONE);
        laySale.setVisibility(View.GONE);
        layClearance.setVisibility(View.GONE);
        layStockGuide.setVisibility(View.GONE);

        try {
            // Same removal as in the recommendation pager: the previous gallery fragments are
            // detached before a new adapter is set.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    ft.remove(fragment);
                }
                ft.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragments.clear();

        // The video page goes first so that image pages start at index 1. The video page also
        // receives the product's main image URL.
        if (mData.getProductVideo() != null) {
            Fragment fragment = new GoodsVideoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", mData.getProductVideo().getVideoUrl());
            if (mData.getProductInfo() != null) {
                bundle.putString("imgUrl", mData.getProductInfo().getOriginal());
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // Only album entries whose special-specification sign is 0 become gallery pages. Every
        // image page gets the full URL list plus its own index.
        if (mData.getProductAlbumList() != null) {
            ArrayList<String> imgUrlDatas = new ArrayList<>();
            for (GoodsAlbumBean albumBean : mData.getProductAlbumList()) {
                if (albumBean.getIsSpecialspecificationsSign() == 0) {
                    imgUrlDatas.add(albumBean.getOriginalAddress());
                }
            }
            int count = imgUrlDatas.size();
            for (int i = 0; i < count; i++) {
                Fragment fragment = new GoodsImageFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("urls", imgUrlDatas);
                bundle.putInt("index", i);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }

        adapter = new IndexOptimizeFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        // With a video, the counter starts hidden and the image total leaves out the video page.
        // GOODS_DETAILS_IMG_PAGE is not touched in that branch, so it keeps what initData or
        // earlier paging left. Without a video, the first image counts as already viewed.
        if (mData.getProductVideo() != null) {
            tvImgIndex.setVisibility(View.INVISIBLE);
            tvImgIndex.setText("1/" + (fragments.size() - 1));
            //视频页不计入图片总数
            Constant.GOODS_DETAILS_IMG_TOTAL_PAGE = fragments.size() - 1;
        } else {
            tvImgIndex.setVisibility(View.VISIBLE);
            tvCutVideo.setVisibility(View.INVISIBLE);
            tvCutImage.setVisibility(View.INVISIBLE);
            tvImgIndex.setText("1/" + fragments.size());
            Constant.GOODS_DETAILS_IMG_PAGE = 1;
            //商品大图总数
            Constant.GOODS_DETAILS_IMG_TOTAL_PAGE = fragments.size();
        }

        if (mData.getProductContent() != null) {
            if (!TextUtils.isEmpty(mData.getProductContent().getContent())) {
                RichText.from(mData.getProductContent().getContent())
                        .bind(this)
                        .into(tvContent);
            }
        }

        // A minimum purchase count above 0 shows the 件起售 badge with that count.
        if (mData.getProductInfo() != null && mData.getProductInfo().getPurchaseLimitMin() > 0) {
            tvSaleLimit.setVisibility(View.VISIBLE);
            tvSaleLimit.setText(mData.getProductInfo().getPurchaseLimitMin() + "件起售");
        } else {
            tvSaleLimit.setVisibility(View.GONE);
        }

        // The whole product block is skipped while the activity is finishing, including the Glide
        // loads, the banners and the button states.
        if (mData.getProductInfo() != null && !isFinishing()) {
            if (!TextUtils.isEmpty(mData.getProductInfo().getFestivalMedal())) {
                Glide.with(mContext).load(mData.getProductInfo().getFestivalMedal()).into(ivActivityTag);
                ivActivityTag.setVisibility(View.VISIBLE);
            }
            //禁用|下架
            if (mData.getProductInfo().getAudit() == 0 || mData.getProductInfo().getIsDown() == 1) {
                layWatermark.setVisibility(View.GONE);
                layLower.setVisibility(View.VISIBLE);
                laySale.setVisibility(View.GONE);
            } else {
                //经营状态
                if (mData.getProductInfo().getProductBusinessInfo() != null) {
                    // A non-zero business status picks the banner's background, text color and
                    // hint text from CommonUtil according to that status.
                    if (mData.getProductInfo().getProductBusinessInfo().getBusinessStatus() != 0) {
                        laySale.setVisibility(View.VISIBLE);
                        tvSaleContent.setBackgroundResource(CommonUtil.getGoodsStateBgColor(mData.getProductInfo().getProductBusinessInfo().getBusinessStatus()));
                        tvSaleContent.setTextColor(ContextCompat.getColor(mContext, CommonUtil.getGoodsStateColor(mData.getProductInfo().getProductBusinessInfo().getBusinessStatus())));
                        // The banner text is the status name in 【】 brackets, followed by
                        // CommonUtil's hint built from the status, the business date and the
                        // cause.
                        tvSaleContent.setText("【" + CommonUtil.stringEmpty(mData.getProductInfo().getProductBusinessInfo().getBusinessStatusName()) + "】" + CommonUtil.getGoodsHintTextChange(mData.getProductInfo().getProductBusinessInfo().getBusinessStatus(), mData.getProductInfo().getProductBusinessInfo().getBusinessDate(), mData.getProductInfo().getProductBusinessInfo().getBusinessCause()));
                    } else {
                        laySale.setVisibility(View.GONE);
                    }
                }
                //版权
                if (mData.getProductInfo().getIsOfficialImg() == 1) {
                    tvWatermarkContent.setText("官网图被投诉后无法处理，请电商卖家谨慎上传");
                    tvWatermarkContent.setBackgroundResource(R.drawable.bg_goods_details_official);
                    tvWatermarkContent.setTextColor(ContextCompat.getColor(mContext, R.color.theme_assist_color_722ED1));
                    layWatermark.setVisibility(View.VISIBLE);
                }
                //版权
                if (mData.getProductInfo().getIsICStyle() == 1) {
                    // Runs after the official-image block, so when both image flags are 1 this
                    // text, background and color replace the earlier ones.
                    tvWatermarkContent.setText("网红图（无实拍原图），请代理商谨慎上传！");
                    tvWatermarkContent.setBackgroundResource(R.drawable.bg_goods_details_off_the_shelf);
                    tvWatermarkContent.setTextColor(ContextCompat.getColor(mContext, R.color.goods_online_red_color));
                    layWatermark.setVisibility(View.VISIBLE);
                }
            }

            // The main title shows the product number, and tapping it copies that text.
            tvGoodsName.setText(CommonUtil.stringEmpty(mData.getProductInfo().getProductNO()));
            //优惠标签
            if (!TextUtils.isEmpty(mData.getProductInfo().getCouponTitle())) {
                tvCouponTag.setText(CommonUtil.stringEmpty(mData.getProductInfo().getCouponTitle()));
            }
            String iconPlaceholders = "";
            //闪电拿货
            if (mData.getProductInfo().getIsCloudStorage() == 1) {
                // Each character in iconPlaceholders is later covered by an icon
                // span. "0" becomes the cloud-storage lightning icon and "1" the fast-send icon.
                // Cloud storage wins when both flags are set.
                iconPlaceholders = iconPlaceholders + "0";
            } else {
                if (mData.getProductInfo().getIsSendFast() == 1) {
                    iconPlaceholders = iconPlaceholders + "1";
                }
            }

            // The placeholder characters come first in the text, so span ranges [i, i + 1) line up
            // with the first iconPlaceholders.length() characters.
            SpannableString spannableString = new SpannableString(iconPlaceholders + CommonUtil.stringEmpty(mData.getProductInfo().getKeywords()) + " " + CommonUtil.stringEmpty(mData.getProductInfo().getProductName2()));
            if (!TextUtils.isEmpty(iconPlaceholders)) {
                int length = iconPlaceholders.length();
                for (int i = 0; i < length; i++) {
                    if (TextUtils.equals(iconPlaceholders.substring(i, i + 1), "0")) {
                        // The bounds use the drawable's minimum size, so the icon keeps its
                        // intrinsic dimensions inside the line.
                        Drawable d = mContext.getResources().getDrawable(R.mipmap.icon_new_lightning);
                        d.setBounds(0,
                                0,
                                d.getMinimumWidth(),
                                d.getMinimumHeight());
                        spannableString.setSpan(new VerticalImageSpan(d), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (TextUtils.equals(iconPlaceholders.substring(i, i + 1), "1")) {
                        Drawable d = mContext.getResources().getDrawable(R.mipmap.icon_new_lightning48);
                        d.setBounds(0,
                                0,
                                d.getMinimumWidth(),
                                d.getMinimumHeight());
                        spannableString.setSpan(new VerticalImageSpan(d), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            tvGoodsSubName.setText(spannableString);
            // Suggested retail price. Its row is shown only when it exceeds the take price and the
            // user is logged in.
            tvRetailPrice.setText("¥" + CommonUtil.decimal(mData.getProductInfo().getLowestPriceLimit()));
            tvPrice.setText(CommonUtil.decimal(mData.getProductInfo().getTakePrice()));
            //带额度下单/立即下单
            tvBuy.setText("1件代发 ¥" + CommonUtil.decimal(mData.getProductInfo().getTakePrice()));
            // Example: a limit of 59.00 and a take price of 39.00 for a logged-in user show the
            // row; equal prices, or a logged-out user, hide it.
            if (mData.getProductInfo().getLowestPriceLimit() > mData.getProductInfo().getTakePrice() && CommonUtil.isLogin(mContext, false)) {
                layRetailPrice.setVisibility(View.VISIBLE);
            } else {
                layRetailPrice.setVisibility(View.GONE);
            }
            //优先级：秒杀 > 活动价 > 清仓 > 普通销售
            if (mData.getPanicBuyingTimerInfo() != null) {
                // Logged-out users see ??.?? instead of the price and no struck-through original
                // price. Login events reload the detail, which fills the price in.
                if (CommonUtil.isLogin(mContext, false)) {
                    tvDailySaleActivityPrice.setText(CommonUtil.decimal(mData.getProductInfo().getTakePrice()));
                    // The struck original price shows only when the activity price is below the
                    // sale price, while the large price shown is always the take price.
                    if (mData.getProductInfo().getActivityPrice() < mData.getProductInfo().getSalePrice()) {

                        tvDailySaleActivityOriginalPrice.setText("¥" + CommonUtil.decimal(mData.getProductInfo().getSalePrice()));
                        // setPaintFlags replaces all of the view's paint flags with anti-alias
                        // plus strike-through.
                        tvDailySaleActivityOriginalPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                        tvDailySaleActivityOriginalPrice.setVisibility(View.VISIBLE);

                    } else {
                        tvDailySaleActivityOriginalPrice.setVisibility(View.GONE);
                    }
                } else {
                    tvDailySaleActivityPrice.setText("??.??");
                    tvDailySaleActivityOriginalPrice.setVisibility(View.GONE);
                }

                // The day, hour, minute and second cells are filled once here. After that, the
                // one-second handler from setTimeCount keeps them current by reading mToEndSecond
                // and activitSource on every tick.
                mToEndSecond = mData.getPanicBuyingTimerInfo().getToEndSecond();
                dailySaleActivityTvTimeDay.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 0));
                dailySaleActivityTvTimeH.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 1));
                dailySaleActivityTvTimeM.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 2));
                dailySaleActivityTvTimeS.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 3));
                activitSource = "daily_sale";
                setTimeCount();

                // The flash-sale block replaces both the normal price row and the new-amount hint.
                layDailySaleActivity.setVisibility(View.VISIBLE);
                layPrice.setVisibility(View.GONE);
                tvNewAmountHint.setVisibility(View.GONE);
            } else if (mData.getProductInfo().getActivityProductInfo() != null && mData.getProductInfo().getIsTailBrand() != 1) {
                if (CommonUtil.isLogin(mContext, false)) {
                    tvActivityPrice.setText(CommonUtil.decimal(mData.getProductInfo().getTakePrice()));
                    if (mData.getProductInfo().getActivityPrice() < mData.getProductInfo().getSalePrice()) {

                        tvActivityOriginalPrice.setText("¥" + CommonUtil.decimal(mData.getProductInfo().getSalePrice()));
                        tvActivityOriginalPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                        tvActivityOriginalPrice.setVisibility(View.VISIBLE);

                    } else {
                        tvActivityOriginalPrice.setVisibility(View.GONE);
                    }
                } else {
                    tvActivityPrice.setText("??.??");
                    tvActivityOriginalPrice.setVisibility(View.GONE);
                }

                // The activity banner image loads whether or not the activity has a timer. Without
                // a timer, the countdown cells keep their layout text and activitSource is left
                // unchanged.
                Glide.with(mContext).load(mData.getProductInfo().getActivityProductInfo().getDetailMainImg()).into(ivActivityPic);
                if (mData.getProductInfo().getActivityProductInfo().getActivityTimerInfo() != null) {
                    mToEndSecond = mData.getProductInfo().getActivityProductInfo().getActivityTimerInfo().getToEndSecond();
                    activityTvTimeDay.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 0));
                    activityTvTimeH.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 1));
                    activityTvTimeM.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 2));
                    activityTvTimeS.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 3));
                    activitSource = "activity";
                    setTimeCount();
                }

                layActivity.setVisibility(View.VISIBLE);
                layPrice.setVisibility(View.GONE);
                tvNewAmountHint.setVisibility(View.GONE);
            } else if (mData.getProductInfo().getIsTailBrand() == 1) {
                // Clearance branch: the struck sale price text is always set, but it is visible
                // only to logged-in users.
                if (CommonUtil.isLogin(mContext, false)) {
                    tvClearancePrice.setText(CommonUtil.decimal(mData.getProductInfo().getTakePrice()));
                    tvClearanceOriginalPrice.setVisibility(View.VISIBLE);
                } else {
                    tvClearancePrice.setText("??.??");
                    tvClearanceOriginalPrice.setVisibility(View.GONE);
                }

                tvClearanceOriginalPrice.setText("¥" + CommonUtil.decimal(mData.getProductInfo().getSalePrice()));
                tvClearanceOriginalPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                if (mData.getClearanceTimerInfo() != null) {
                    mToEndSecond = mData.getClearanceTimerInfo().getToEndSecond();
                    // Clearance uses an hour-minute-second format without a day cell, unlike the
                    // other two countdowns.
                    tvTimeH.setText(CommonUtil.cutTimeHMS(XDateUtils.format(mToEndSecond), 0));
                    tvTimeM.setText(CommonUtil.cutTimeHMS(XDateUtils.format(mToEndSecond), 1));
                    tvTimeS.setText(CommonUtil.cutTimeHMS(XDateUtils.format(mToEndSecond), 2));
                    activitSource = "clearance";
                    setTimeCount();
                }

                // Clearance products hide the quick-upload button, and the normal-sale branch
                // shows it again.
                tvUpload.setVisibility(View.GONE);
                layClearance.setVisibility(View.VISIBLE);
                layPrice.setVisibility(View.GONE);
                tvNewAmountHint.setVisibility(View.GONE);
            } else {
                // Normal sale: logged-in users see the price row, and everyone else sees the
                // new-amount hint instead.
                tvUpload.setVisibility(View.VISIBLE);
                layClearance.setVisibility(View.GONE);
                if (CommonUtil.isLogin(mContext, false)) {
                    layPrice.setVisibility(View.VISIBLE);
                    tvNewAmountHint.setVisibility(View.GONE);
                } else {
                    layPrice.setVisibility(View.GONE);
                    tvNewAmountHint.setVisibility(View.VISIBLE);
                }
            }
            //首单用户显示拿货必看
            if (SPUtils.getUserInfo(mContext).getUser() != null) {
                // The stock-guide row was hidden at the top of this method, so only first-order
                // users get it back.
                if (SPUtils.getUserInfo(mContext).getUser().getIsFirstOrder() == 1) {
                    layStockGuide.setVisibility(View.VISIBLE);
                }
            }

            mTagDatas.clear();
            // The tag list is recomputed from productInfo and handed to the adapter as new data;
            // an empty result hides the tag row.
            mTagDatas = CommonUtil.GoodsDetailsTagChange(mContext, mData.getProductInfo());
            mTagAdapter.setNewData(mTagDatas);
            if (mTagDatas.size() > 0) {
                layTag.setVisibility(View.VISIBLE);
            } else {
                layTag.setVisibility(View.GONE);
            }
            //按颜色、尺码组装规格数据
            if (mData.getProductInfo().getSpecificationsDictionary() != null) {
                mColorDatas.clear();
                //尺码数据初始化
                List<ChooseSpecsSizeBean> newSizeDatas = new ArrayList<>();
                //尺码数据保存
                if (!TextUtils.isEmpty(mData.getProductInfo().getSpecificationsDictionary().get("尺码"))) {
                    // With a size entry, each color keeps one size row per spec whose
                    // Specifications text is either "color,size" or "size,color". Example: colors
                    // Red,Blue, sizes S,M and specs "Red,S", "M,Red" and "Blue,M" give Red the
                    // sizes S and M and give Blue only M. Combinations with no spec are left out.
                    String[] size = mData.getProductInfo().getSpecificationsDictionary().get("尺码").split(",");
                    if (size != null) {
                        for (String string : size) {
                            newSizeDatas.add(new ChooseSpecsSizeBean(string));
                        }
                    }
                    if (!TextUtils.isEmpty(mData.getProductInfo().getSpecificationsDictionary().get("颜色"))) {
                        String[] color = mData.getProductInfo().getSpecificationsDictionary().get("颜色").split(",");
                        if (color != null) {
                            //处理颜色&尺码状态
                            for (String colorString : color) {
                                List<ChooseSpecsSizeBean> newChooseSpecsSizeBeans = new ArrayList<>();
                                for (ChooseSpecsSizeBean size2Bean : newSizeDatas) {
                                    if (mData.getProductSpecList() != null) {
                                        for (GoodsSpecBean goodsSpecBean : mData.getProductSpecList()) {
                                            if (TextUtils.equals(goodsSpecBean.getSpecifications(), colorString + "," + size2Bean.getTitle()) || TextUtils.equals(goodsSpecBean.getSpecifications(), size2Bean.getTitle() + "," + colorString)) {
                                                ChooseSpecsSizeBean chooseSpecsSizeBean = new ChooseSpecsSizeBean();
                                                chooseSpecsSizeBean.setNumber(0);
                                                chooseSpecsSizeBean.setSelect(false);
                                                chooseSpecsSizeBean.setStatus(size2Bean.getStatus());
                                                chooseSpecsSizeBean.setTitle(size2Bean.getTitle());
                                                chooseSpecsSizeBean.setTime(size2Bean.getTime());
                                                chooseSpecsSizeBean.setSpec(size2Bean.getSpec());
                                                newChooseSpecsSizeBeans.add(chooseSpecsSizeBean);
                                            }
                                        }
                                    }
                                }
                                mColorDatas.add(new ChooseSpecsColorBean(colorString, newChooseSpecsSizeBeans));
                            }
                        }
                    }
                } else {
                    // Without a size entry, every color gets one size row copied from this
                    // untitled placeholder, provided the spec list is present. The later matching
                    // pass then compares each spec's text with the color alone.
                    newSizeDatas.add(new ChooseSpecsSizeBean(""));
                    if (!TextUtils.isEmpty(mData.getProductInfo().getSpecificationsDictionary().get("颜色"))) {
                        String[] color2 = mData.getProductInfo().getSpecificationsDictionary().get("颜色").split(",");
                        if (color2 != null) {
                            //处理颜色&尺码状态
                            for (String colorString : color2) {
                                List<ChooseSpecsSizeBean> newChooseSpecsSize2Beans = new ArrayList<>();
                                for (ChooseSpecsSizeBean size2Bean : newSizeDatas) {
                                    if (mData.getProductSpecList() != null) {
                                        ChooseSpecsSizeBean chooseSpecsSize2Bean = new ChooseSpecsSizeBean();
                                        chooseSpecsSize2Bean.setNumber(0);
                                        chooseSpecsSize2Bean.setSelect(false);
                                        chooseSpecsSize2Bean.setStatus(size2Bean.getStatus());
                                        chooseSpecsSize2Bean.setTitle(size2Bean.getTitle());
                                        chooseSpecsSize2Bean.setTime(size2Bean.getTime());
                                        chooseSpecsSize2Bean.setSpec(size2Bean.getSpec());
                                        newChooseSpecsSize2Beans.add(chooseSpecsSize2Bean);
                                    }
                                }
                                mColorDatas.add(new ChooseSpecsColorBean(colorString, newChooseSpecsSize2Beans));
                            }
                        }
                    }
                }
            }
            // Everything below runs only when at least one color was built.
            if (mColorDatas != null && mColorDatas.size() > 0) {

                // colorDatas is copied from mColorDatas before the status, spec and image pass
                // below, which works on mColorDatas. A color whose clone call throws is left out
                // of colorDatas.
                colorDatas = new ArrayList<>();
                for (ChooseSpecsColorBean colorBean : mColorDatas) {
                    try {
                        colorDatas.add((ChooseSpecsColorBean) colorBean.clone());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The numeric size sort applies only when every size title in every color is
                // non-empty and its first character passes CommonUtil.IsNumeric. Its key is the
                // first piece left after splitting on non-digit runs, so 110cm gives 110, and
                // 110cm, 90cm, 100cm sort as 90cm, 100cm, 110cm. An empty title, such as the
                // untitled placeholder, or any rejected title turns sorting off for all colors.
                Pattern pattern = Pattern.compile("[^0-9]+");
                boolean isCanSort = true;
                for (ChooseSpecsColorBean colorsBean : colorDatas) {
                    if (colorsBean.getSizeDatas() != null && colorsBean.getSizeDatas().size() > 0) {
                        for (ChooseSpecsSizeBean sizeBean : colorsBean.getSizeDatas()) {
                            if (!TextUtils.isEmpty(sizeBean.getTitle()) && CommonUtil.IsNumeric(sizeBean.getTitle().substring(0, 1))) {
                                String[] arr_date2 = pattern.split(sizeBean.getTitle());
                                if (arr_date2 != null && arr_date2.length > 0) {
                                    sizeBean.setSort(Integer.valueOf(arr_date2[0]));
                                } else {
                                    isCanSort = false;
                                }
                            } else {
                                isCanSort = false;
                            }
                        }
                    }
                }
                if (isCanSort) {
                    for (ChooseSpecsColorBean colorsBean : colorDatas) {
                        if (colorsBean.getSizeDatas() != null && colorsBean.getSizeDatas().size() > 0) {
                            Collections.sort(colorsBean.getSizeDatas(), new Comparator<ChooseSpecsSizeBean>() {
                                @Override
                                public int compare(ChooseSpecsSizeBean item1, ChooseSpecsSizeBean item2) {
                                    return item1.getSort() - item2.getSort();
                                }
                            });
                        }
                    }
                }

                List<Double> oldPrices = new ArrayList<>();
                if (mData != null && mData.getProductSpecList() != null) {
                    // For each color and size, every spec whose text equals "color,size" or
                    // "size,color" (or the color alone when the size has no title) is attached to
                    // that size. A spec status of 0 forces the size's status to 0. When several
                    // specs match, the last one attached wins, but a status of 0 once set is never
                    // raised again.
                    int count2 = mColorDatas.size();
                    for (int i = 0; i < count2; i++) {
                        int count3 = mColorDatas.get(i).getSizeDatas().size();
                        for (int j = 0; j < count3; j++) {
                            for (GoodsSpecBean specBean : mData.getProductSpecList()) {
                                if (TextUtils.equals(specBean.getSpecifications(), TextUtils.isEmpty(mColorDatas.get(i).getSizeDatas().get(j).getTitle()) ? mColorDatas.get(i).getTitle() : mColorDatas.get(i).getTitle() + "," + mColorDatas.get(i).getSizeDatas().get(j).getTitle())) {
                                    if (specBean.getStatus() == 0) {
                                        mColorDatas.get(i).getSizeDatas().get(j).setStatus(0);
                                    }
                                    mColorDatas.get(i).getSizeDatas().get(j).setSpec(specBean);
                                    oldPrices.add(specBean.getTakePrice());
                                }
                                if (TextUtils.equals(specBean.getSpecifications(), TextUtils.isEmpty(mColorDatas.get(i).getSizeDatas().get(j).getTitle()) ? mColorDatas.get(i).getTitle() : mColorDatas.get(i).getSizeDatas().get(j).getTitle() + "," + mColorDatas.get(i).getTitle())) {
                                    if (specBean.getStatus() == 0) {
                                        mColorDatas.get(i).getSizeDatas().get(j).setStatus(0);
                                    }
                                    mColorDatas.get(i).getSizeDatas().get(j).setSpec(specBean);
                                    oldPrices.add(specBean.getTakePrice());
                                }
                            }
                        }

                        //图片初始化
                        boolean isSameImg = false;
                        // Color images come from spec-image rows whose spec equals the color
                        // title, resolved to album entries by image id. A color with no match
                        // falls back to the product's main image, so within this pass every color
                        // ends up with at least one image.
                        if (mData.getProductSpecImgList() != null) {
                            for (GoodsSpecImgBean specImgBean : mData.getProductSpecImgList()) {
                                if (TextUtils.equals(specImgBean.getSpec(), mColorDatas.get(i).getTitle())) {
                                    if (mData.getProductAlbumList() != null) {
                                        for (GoodsAlbumBean albumBean : mData.getProductAlbumList()) {
                                            if (specImgBean.getProductImgId() == albumBean.getId()) {
                                                isSameImg = true;
                                                mColorDatas.get(i).getImgs().add(albumBean.getOriginalAddress());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (!isSameImg) {
                            mColorDatas.get(i).getImgs().add(mData.getProductInfo().getOriginal());
                        }
                    }
                }
                Collections.sort(oldPrices, new Comparator<Double>() {
                    public int compare(Double a, Double b) {
                        return a.compareTo(b);
                    }
                });
                // The inline spec list shows colorDatas, the copy that may have been sorted.
                mRecyclerViewSpec.setLayoutManager(new CustomLinearLayoutManager(mContext, false));
                mRecyclerViewSpec.setAdapter(new GoodsDetailsSpecAdapter(colorDatas));
            }
            // Shows the sale-number range as begin-end.
            tvGroupNumber.setText(mData.getProductInfo().getSaleNumBegin() + "-" + mData.getProductInfo().getSaleNumEnd());
            tvViewsNumber.setText(CommonUtil.changeViewsNum(mData.getProductInfo().getOnClicks()));
            //禁用|失效|下架
            if (mData.getProductInfo().getAudit() == 0 || mData.getProductInfo().getIsDown() == 1) {
                // These enabled states are only a baseline. getShopDetail's response can later
                // hide the buttons for shops that do not drop-ship, or disable them for sold-out
                // products.
                laySpecs.setEnabled(false);
                tvBuy.setEnabled(false);
                tvAddShopCart.setEnabled(false);
                tvBuy.setBackgroundResource(R.drawable.layout_gray_btn_r23s);
                tvAddShopCart.setBackgroundResource(R.drawable.layout_gray_btn_r23ss);
            } else {
                laySpecs.setEnabled(true);
                tvBuy.setEnabled(true);
                tvAddShopCart.setEnabled(true);
                tvBuy.setBackgroundResource(R.drawable.layout_red_btn_r23s);
                tvAddShopCart.setBackgroundResource(R.drawable.layout_orange_btn_r23s);
            }
            // The shop card is requested last, once the button baseline is set, because its
            // callback adjusts those same buttons.
            getShopDetail(mData.getProductInfo().getBrandID());
        }
        layGoods.setVisibility(View.VISIBLE);
        laySkeleton.setVisibility(View.GONE);
    }

    /**
     * Fills the download counter with the server's total count; a null body leaves it unchanged.
     */
    private void getGoodsUploadDownloadCount() {
        NetWorkRequest.getGoodsUploadDownloadCount(this, goodsId, new JsonCallback<BaseResult<GoodsUploadDownloadCountBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<GoodsUploadDownloadCountBean>> response) {
                if (response.body().getData() != null) {
                    tvDownloadNumber.setText("" + response.body().getData().getAllCount());
                }
            }
        });
    }

    /**
     * Loads the same-style list only from initData, so switching product through this list keeps
     * the list as it is. Null data or a null list hides the section.
     */
    private void getMoreGoodsList() {
        NetWorkRequest.getGoodsPictureSearchLsit(this, goodsId, 1, new JsonCallback<BaseResult<GoodsPictureSearchBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<GoodsPictureSearchBean>> response) {
                if (response.body().getData() != null) {
                    if (response.body().getData().getSameList() != null) {
                        mMoreGoodsDatas.clear();
                        mMoreGoodsDatas.addAll(response.body().getData().getSameList());
                        mMoreGoodsAdapter.notifyDataSetChanged();
                        layMoreGoods.setVisibility(View.VISIBLE);
                    } else {
                        layMoreGoods.setVisibility(View.GONE);
                    }
                } else {
                    layMoreGoods.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Hides the shop card, the new-arrivals hint and the divider first, so a product switch never
     * shows the old shop while the request is pending. They reappear only when the response
     * carries brand info.
     */
    private void getShopDetail(int brandID) {
        layShopDetails.setVisibility(View.GONE);
        layUpNew.setVisibility(View.GONE);
        lineShop.setVisibility(View.GONE);
        HttpParams params = new HttpParams();
        params.put("BrandId", brandID);
        params.put("IsWantAutoUpCount", 1);
        OkGo.<BaseResult<ShopDetailsBean>>post(Api.getUrlFilter("/server/Common/BrandGet"))
                .params(params).tag(this)
                .execute(new JsonCallback<BaseResult<ShopDetailsBean>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<ShopDetailsBean>> response) {
                        if (response.body().getData() != null && response.body().getData().getProductBrandInfo() != null) {

                            layShopDetails.setVisibility(View.VISIBLE);
                            lineShop.setVisibility(View.VISIBLE);
                            mShopData = response.body().getData();
                            tvShopName.setText(CommonUtil.stringEmpty(mShopData.getProductBrandInfo().getName()));
                            // Shop age in whole years, from the check-in timestamp to the current
                            // time.
                            tvShopYears.setText(XDateUtils.getTimeDeviationYear(XDateUtils.timeStamp(mShopData.getProductBrandInfo().getCheckInDate(), "yyyy-MM-dd HH:mm:ss"), XDateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")) + "年店");
                            // The scores are colored with inline font tags parsed by
                            // Html.fromHtml.
                            tvQuality.setText(Html.fromHtml("商品质量 <font color='#FF3D33'>" + CommonUtil.stringEmpty(mShopData.getProductBrandInfo().getQualityScore()) + "</font>"));
                            tvSpeed.setText(Html.fromHtml("配货速度 <font color='#0CBBB8'>" + CommonUtil.stringEmpty(mShopData.getProductBrandInfo().getDeliveryScore()) + "</font>"));
                            tvQualityOvertop.setText("高于同行" + CommonUtil.stringEmpty(mShopData.getProductBrandInfo().getQualityAbovePercent()) + "%");
                            tvSpeedOvertop.setText("高于同行" + CommonUtil.stringEmpty(mShopData.getProductBrandInfo().getDeliveryAbovePercent()) + "%");
                            mShopTagDatas.clear();
                            // The tag list is cleared even when the new shop has no score flags,
                            // so in that case it ends up empty.
                            if (mShopData.getProductBrandInfo().getBrandScoreFlags() != null) {
                                mRecyclerViewShopTag.setVisibility(View.VISIBLE);
                                mShopTagDatas.addAll(mShopData.getProductBrandInfo().getBrandScoreFlags());
                            }
                            mShopTagAdapter.notifyDataSetChanged();

                            if (mShopData.getProductBrandInfo() != null) {
                                if (!TextUtils.isEmpty(mShopData.getProductBrandInfo().getBossMobile())) {
                                    tvPhone.setVisibility(View.VISIBLE);
                                } else {
                                    tvPhone.setVisibility(View.GONE);
                                }
                            } else {
                                tvPhone.setVisibility(View.GONE);
                            }
                            // The address shows the first stall's full name; with no stalls, the
                            // previous text stays.
                            if (mShopData.getBrandRefStallList() != null && mShopData.getBrandRefStallList().size() > 0) {
                                tvAddress.setText(CommonUtil.stringEmpty(mShopData.getBrandRefStallList().get(0).getFullName()));
                            }

                            // The substitute-order icon switches to its active form when
                            // getPhone400Info has a non-empty main number.
                            if (mShopData.getPhone400Info() != null) {
                                if (!TextUtils.isEmpty(mShopData.getPhone400Info().getMainNum())) {
                                    ivSubstitute.setImageResource(R.mipmap.icon_goods_substitute_a);
                                } else {
                                    ivSubstitute.setImageResource(R.mipmap.icon_goods_substitute);
                                }
                            } else {
                                ivSubstitute.setImageResource(R.mipmap.icon_goods_substitute);
                            }

                            // Shops flagged as not drop-shipping replace the buy bar with the
                            // substitute-contact bar. Otherwise the buy bar shows, and an active,
                            // listed product that is both a gift and post-free drops the cart
                            // button and gets a rounded buy button with a 10 dp right margin.
                            if (mShopData.getProductBrandInfo().getIsNotDropShipping() == 1) {
                                laySubstitute.setVisibility(View.VISIBLE);
                                tvBuy.setVisibility(View.GONE);
                                layBuy.setVisibility(View.GONE);
                                tvAddShopCart.setVisibility(View.GONE);
                            } else {
                                laySubstitute.setVisibility(View.GONE);
                                tvBuy.setVisibility(View.VISIBLE);
                                layBuy.setVisibility(View.VISIBLE);
                                tvAddShopCart.setVisibility(View.VISIBLE);
                                // The gift check applies only to active, listed products. For
                                // disabled or delisted ones, the grey buttons set by setDetailView
                                // are left alone.
                                if (mData.getProductInfo().getAudit() != 0 && mData.getProductInfo().getIsDown() != 1) {
                                    if (mData.getProductInfo().getIsGift() == 1 && mData.getProductInfo().getIsPostFree() == 1) {
                                        tvAddShopCart.setVisibility(View.GONE);
                                        tvBuy.setBackgroundResource(R.drawable.layout_red_circular_btn);
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvBuy.getLayoutParams();
                                        layoutParams.rightMargin = CommonUtil.dip2px(mContext, 10);
                                        tvBuy.setLayoutParams(layoutParams);
                                    } else {
                                        tvAddShopCart.setVisibility(View.VISIBLE);
                                        tvBuy.setBackgroundResource(R.drawable.layout_red_btn_r23s);
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvBuy.getLayoutParams();
                                        layoutParams.rightMargin = CommonUtil.dip2px(mContext, 0);
                                        tvBuy.setLayoutParams(layoutParams);
                                    }
                                }
                            }
                            if (mShopData.getProductBrandInfo().getIsGoldBrand() == 1) {
                                ivStrengthShop.setImageResource(R.mipmap.icon_goods_detalis_strength_shop_tag1);
                                ivStrengthShop.setVisibility(View.VISIBLE);
                            } else {
                                ivStrengthShop.setVisibility(View.GONE);
                            }
                            // Sold-out handling runs after the buy-bar logic, so it takes
                            // precedence. It shows the sold-out banner, hides the substitute and
                            // buy bars, and disables the spec row and the buttons that
                            // setDetailView may have enabled.
                            if (mData != null) {
                                if (mData.getProductInfo().getIsSellOut() == 1) {
                                    laySale.setVisibility(View.VISIBLE);
                                    layWatermark.setVisibility(View.GONE);
                                    layLower.setVisibility(View.GONE);
                                    tvSaleContent.setBackgroundResource(R.drawable.bg_goods_details_sell_out_shelf);
                                    tvSaleContent.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                                    tvSaleContent.setText("宝贝已经抢光啦，下次早点来哦~");
                                    laySellOut.setVisibility(View.VISIBLE);
                                    laySubstitute.setVisibility(View.GONE);
                                    layBuy.setVisibility(View.GONE);
                                    laySpecs.setEnabled(false);
                                    tvBuy.setEnabled(false);
                                    tvAddShopCart.setEnabled(false);
                                } else {
                                    laySellOut.setVisibility(View.GONE);
                                }
                            }
                            // For logged-in users the new-arrivals hint shows at most once per
                            // day: closing it stores today's date, and a stored date equal to
                            // today suppresses it. A count of 0 keeps it hidden.
                            if (CommonUtil.isLogin(mContext, false)) {
                                if (!TextUtils.equals(SPUtils.getPrefString(mContext, Constant.SHOW_SHOP_NEW_HINT_DATE, ""), XDateUtils.getCurrentTime("yyyy-MM-dd"))) {
                                    if (mShopData.getBrandAutoUpCount() > 0) {
                                        tvUpNew.setText("档口今日上新" + mShopData.getBrandAutoUpCount() + "款，快去看看吧");
                                        layUpNew.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Replaces the buy label with a coupon-grab prompt. When both texts are null it shows the
     * plain order label. Otherwise the brand text is applied first and the platform text second,
     * so the platform text wins when both are non-empty. If only empty strings come back, the 1件代发
     * label from setDetailView stays.
     */
    private void getPickInfo(String productId, String productAmount) {
        NetWorkRequest.getCouponPickInfo(this, productAmount, productId, new JsonCallback<BaseResult<PickCouponInfoBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<PickCouponInfoBean>> response) {
                if (response.body().getData() != null) {
                    if (response.body().getData().getBrandCouponPickInfo() == null && response.body().getData().getPlatformCouponPickInfo() == null) {
                        tvBuy.setText("立即订购");
                    } else {
                        if (!TextUtils.isEmpty(response.body().getData().getBrandCouponPickInfo())) {
                            tvBuy.setText("立即抢" + "\n" + response.body().getData().getBrandCouponPickInfo());
                        }
                        if (!TextUtils.isEmpty(response.body().getData().getPlatformCouponPickInfo())) {
                            tvBuy.setText("立即抢" + "\n" + response.body().getData().getPlatformCouponPickInfo());
                        }
                    }
                }
            }
        });
    }

    /**
     * Stores the fast and hot menu lists for the more-functions dialog. Until this returns, the
     * dialog gets the initial empty lists.
     */
    public void getQuickNavigation(int type) {
        NetWorkRequest.getQuickNavigation(this, type, new JsonCallback<BaseResult<QuickNavigationBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<QuickNavigationBean>> response) {
                if (response.body().getData() != null) {
                    mNavigationData = response.body().getData().getFastMenuList();
                    mHotData = response.body().getData().getHotMenuList();
                }
            }
        });
    }

    /**
     * Sums the notice, order, product and return unread counts into msgCount.
     */
    public void getMessageNoReadCount() {
        NetWorkRequest.getMessageNoReadCount(this, 0, new JsonCallback<BaseResult<MessageNoReadCountBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<MessageNoReadCountBean>> response) {
                if (response.body().getData() != null) {
                    msgCount = response.body().getData().getNoticeNoReadCount() + response.body().getData().getOrderNoReadCount() + response.body().getData().getProductNoReadCount() + response.body().getData().getReturnNoReadCount();
                }
            }
        });
    }

    //用户记分
    public void postUserScoring(String productId, int Type, int Scene) {
        // Sends a scoring event only for logged-in users, and the response is only logged. The
        // type and scene values come from the callers.
        if (CommonUtil.isLogin(mContext, false)) {
            NetWorkRequest.postUserScoring(this, productId, Type, Scene, new JsonCallback<BaseResult<Boolean>>(mContext, false, false) {
                @Override
                public void onSuccess(Response<BaseResult<Boolean>> response) {
                    XLog.d(XLog.LOG_TAG, "用户记分成功");
                }
            });
        }
    }

    /**
     * Fills the two ranking rows and starts the comment ticker from a request keyed by product and
     * class id. A null data body leaves both rows and the ticker as they were.
     */
    public void getGoodsOtherInfo(int CID) {
        NetWorkRequest.getGoodsOtherInfo(this, goodsId, CID, new JsonCallback<BaseResult<GoodsOtherInfoBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<GoodsOtherInfoBean>> response) {
                mOtherData = response.body().getData();
                if (mOtherData != null) {
                    if (!TextUtils.isEmpty(response.body().getData().getRankInfo())) {
                        tvRanking.setText(CommonUtil.stringEmpty(response.body().getData().getRankInfo()));
                        lineRanking.setVisibility(View.VISIBLE);
                        layRanking.setVisibility(View.VISIBLE);
                    } else {
                        lineRanking.setVisibility(View.GONE);
                        layRanking.setVisibility(View.GONE);
                    }
                    if (response.body().getData().getNKDRankInfo() != null) {
                        // The style ranking reads as 入选「name」No.value.
                        tvStyleRanking.setText("入选「" + CommonUtil.stringEmpty(response.body().getData().getNKDRankInfo().getRankName()) + "」No." + response.body().getData().getNKDRankInfo().getRankValue());
                        lineStyleRanking.setVisibility(View.VISIBLE);
                        layStyleRanking.setVisibility(View.VISIBLE);
                    } else {
                        lineStyleRanking.setVisibility(View.GONE);
                        layStyleRanking.setVisibility(View.GONE);
                    }
                    if (mOtherData.getBulletScreenList() != null && mOtherData.getBulletScreenList().size() > 0) {
                        // The ticker list is filled only while it is empty, and setTimeCountTips
                        // creates the ticker only once in any case.
                        if (mTipsOldDatas != null && mTipsOldDatas.size() <= 0) {
                            mTipsOldDatas.clear();
                            mTipsOldDatas.addAll(mOtherData.getBulletScreenList());
                            setTimeCountTips();
                            mRecyclerVieTips.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mRecyclerVieTips.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Shop recommendations get a fresh adapter on each load; an empty or missing list hides the
     * section.
     */
    public void getShopGoodsRecommend(int BrandId) {
        NetWorkRequest.getShopGoodsRecommend(this, BrandId, goodsId, new JsonCallback<BaseResult<List<GoodsBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<GoodsBean>>> response) {
                if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                    List<GoodsBean> goodsBeans = response.body().getItems();
                    mRecyclerViewHotGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    mRecyclerViewHotGoods.setAdapter(new GoodsDetailsHotGoodsAdapter(goodsBeans));
                    mRecyclerViewHotGoods.setVisibility(View.VISIBLE);
                    layHotGoods.setVisibility(View.VISIBLE);
                } else {
                    layHotGoods.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Loads the floating corner ad and shows only its first entry, whose route is used when the
     * image is tapped.
     */
    public void getOtherAdvertisement() {
        NetWorkRequest.getOtherAdvertisement(this, 999, "App_Index_Right_Hover", new JsonCallback<BaseResult<List<BannerBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<BannerBean>>> response) {
                if (response.body().getData() != null) {
                    mBuyerZoneAdvertisementDatas = response.body().getData();
                    if (mBuyerZoneAdvertisementDatas.size() > 0) {
                        Glide.with(mContext).load(mBuyerZoneAdvertisementDatas.get(0).getImgUrl()).into(ivBuyerZone);
                        ivBuyerZone.setVisibility(View.VISIBLE);
                    } else {
                        ivBuyerZone.setVisibility(View.GONE);
                    }
                } else {
                    ivBuyerZone.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reports to the server that the shop's contact was revealed. The phone tap sends it even when
     * no number is dialed.
     */
    private void postShopShowContact(int brandId) {
        NetWorkRequest.postShopShowContact(this, brandId, new JsonCallback<BaseResult<Boolean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                XLog.d(XLog.LOG_TAG, "店铺信息明文显示");
            }
        });
    }

    /**
     * One handler serves every clickable view. It is guarded by ClickUtils.isFastDoubleClick, so a
     * quick second tap is dropped before the switch runs. The actions that need shop, ranking or
     * product data check for null first, because they can be tapped before their requests return.
     */
    @OnClick({
            R.id.iv_more,
            R.id.iv_close_up_new, R.id.iv_top, R.id.iv_back, R.id.tv_phone, R.id.lay_substitute, R.id.lay_shop_details,
            R.id.tv_share, R.id.lay_explain, R.id.lay_stock_guide, R.id.tv_details_shops, R.id.tv_upload,
            R.id.lay_specs, R.id.tv_buy, R.id.tv_add_shop_cart, R.id.lay_coupon, R.id.lay_coupon_tag,
            R.id.lay_up_new, R.id.tv_details_shop, R.id.lay_upload, R.id.iv_picture_download, R.id.iv_collection, R.id.iv_buyer_zone,
            R.id.iv_suspension_share, R.id.lay_shop_cart, R.id.lay_spec_more, R.id.tv_cut_image, R.id.tv_cut_video, R.id.tv_goods_name, R.id.tv_goods_sub_name,
            R.id.tv_service, R.id.lay_add_address, R.id.lay_ranking, R.id.lay_style_ranking, R.id.lay_suspension
    })
    public void onViewClicked(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            //一键复制商品标题/副标题
            case R.id.tv_goods_name:
                ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm1.setPrimaryClip(ClipData.newPlainText("text", tvGoodsName.getText().toString()));
                if (cm1.hasPrimaryClip()) {
                    cm1.getPrimaryClip().getItemAt(0).getText();
                }
                XToast.toast(mContext, "复制成功");
                break;
            case R.id.tv_goods_sub_name:
                ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm2.setPrimaryClip(ClipData.newPlainText("text", tvGoodsSubName.getText().toString()));
                if (cm2.hasPrimaryClip()) {
                    cm2.getPrimaryClip().getItemAt(0).getText();
                }
                XToast.toast(mContext, "复制成功");
                break;
            //查看相册
            case R.id.iv_picture_download:
                startActivity(new Intent(mContext, PictureDownloadActivity.class)
                        .putExtra("id", goodsId));
                break;
            //悬浮广告跳转
            case R.id.iv_buyer_zone:
                if (mBuyerZoneAdvertisementDatas != null && mBuyerZoneAdvertisementDatas.size() > 0) {
                    CommonUtil.activityJump(mContext, mBuyerZoneAdvertisementDatas.get(0).getRouteUrl(), mBuyerZoneAdvertisementDatas.get(0).getRoutePara(), false);
                }
                break;
            // Checks login first; getCollection flips the flag only when the server confirms.
            case R.id.iv_collection:
                if (CommonUtil.isLogin(mContext)) {
                    //收藏
                    getCollection();
                }
                break;
            case R.id.tv_share:
                if (mData != null && mData.getProductInfo() != null) {
                    if (CommonUtil.isLogin(mContext)) {
                        //商品海报分享
                        new GoodsPosterSetDialog(mContext, mData.getProductInfo()).show();
                    }
                }
                break;
            //规格弹框表格
            case R.id.lay_spec_more:
                if (colorDatas != null && colorDatas.size() > 0) {
                    new GoodsSpecTableDialog(mContext, colorDatas).show();
                }
                break;
            //切换到图片
            case R.id.tv_cut_image:
                // Page 1 is the first image when a video occupies page 0.
                viewPager.setCurrentItem(1);
                break;
            //切换到视频
            case R.id.tv_cut_video:
                viewPager.setCurrentItem(0);
                break;
            //进入店铺
            case R.id.tv_service:
                if (mShopData != null && mShopData.getProductBrandInfo() != null) {
                    startActivity(new Intent(mContext, ShopDetailsActivity.class)
                            .putExtra("id", mShopData.getProductBrandInfo().getBid()));
                }
                break;
            case R.id.lay_add_address:
                if (mShopData != null && mShopData.getBrandRefStallList() != null && mShopData.getBrandRefStallList().size() > 0) {
                    // The map opens only when the first stall's navigation state is 1.
                    if (mShopData.getBrandRefStallList().get(0).getNavigationState() == 1) {
                        startActivity(new Intent(mContext, MapActivity.class)
                                .putExtra("address", CommonUtil.stringEmpty(mShopData.getBrandRefStallList().get(0).getFullAddress()))
                                .putExtra("city", CommonUtil.stringEmpty(mShopData.getBrandRefStallList().get(0).getTheShopName()))
                        );
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            //购物车
            case R.id.lay_shop_cart:
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
                break;
            //分享
            case R.id.iv_suspension_share:
                // The corner share button opens the goods share dialog without the login check
                // that the poster share applies.
                new GoodsShareDialog(mContext, goodsId, false).show();
                break;
            case R.id.iv_close_up_new:
                layUpNew.setVisibility(View.GONE);
                // Stores today's date so getShopDetail will not show the new-arrivals hint again
                // today.
                SPUtils.setPrefString(mContext, Constant.SHOW_SHOP_NEW_HINT_DATE, XDateUtils.getCurrentTime("yyyy-MM-dd"));
                break;
            case R.id.iv_top:
                scrollView.fullScroll(View.FOCUS_UP);
                break;
            //拿货必看
            case R.id.lay_stock_guide:
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("title", "拿货必看")
                        .putExtra("url", Api.getUrlFilter("#/stockGuide")));
                break;
            //更多功能
            case R.id.iv_more:
                // The dialog gets whatever menus getQuickNavigation has stored so far, and it
                // reports the chosen link back through quickNavigationJump.
                QuickNavigationDialog quickNavigationDialog = new QuickNavigationDialog(mContext, mNavigationData, mHotData);
                quickNavigationDialog.setOnCallBackListener(new QuickNavigationDialog.CallBack() {
                    @Override
                    public void onCallBack(String linkType, String linkUrl) {
                        quickNavigationJump(linkType, linkUrl);
                    }
                });
                quickNavigationDialog.show();
                break;
            //商品参数列表
            case R.id.lay_explain:
                if (mData != null && mData.getProductInfo() != null) {
                    new GoodsParameterDialog(mContext, mData.getProductInfo(), mData.getProductPropsJson()).show();
                }
                break;
            //公共规格选择弹框
            case R.id.tv_buy:
                showSpecsDialog();
                break;
            case R.id.tv_add_shop_cart:
                showSpecsDialog();
                break;
            case R.id.lay_specs:
                // The spec row opens the dialog only while the buy bar is in use, not when the
                // substitute bar has replaced it.
                if (laySubstitute.getVisibility() == View.GONE) {
                    showSpecsDialog();
                }
                break;
            case R.id.lay_upload:
                if (CommonUtil.isLogin(mContext)) {
                    new QuickUploadDialog(mContext, goodsId).show();
                }
                break;
            case R.id.tv_upload:
                if (CommonUtil.isLogin(mContext)) {
                    new QuickUploadDialog(mContext, goodsId).show();
                }
                break;
            case R.id.tv_phone:
                if (mShopData != null && mShopData.getProductBrandInfo() != null) {
                    if (!TextUtils.isEmpty(mShopData.getProductBrandInfo().getBossMobile())) {
                        CommonUtil.CALL(mContext, CommonUtil.stringEmpty(mShopData.getProductBrandInfo().getBossMobile()));
                    }
                    // The contact report is sent whether or not a mobile number exists.
                    postShopShowContact(mShopData.getProductBrandInfo().getBid());
                }
                break;
            case R.id.lay_substitute:
                if (mShopData != null && mShopData.getProductBrandInfo() != null && mShopData.getPhone400Info() != null) {
                    if (!TextUtils.isEmpty(mShopData.getPhone400Info().getExtensionNum())) {
                        CommonUtil.CALL(mContext, CommonUtil.stringEmpty(mShopData.getPhone400Info().getMainNum()) + "," + CommonUtil.stringEmpty(mShopData.getPhone400Info().getExtensionNum()));
                    } else {
                        CommonUtil.CALL(mContext, CommonUtil.stringEmpty(mShopData.getPhone400Info().getMainNum()));
                    }
                }
                break;
            case R.id.lay_shop_details:
                if (mShopData != null && mShopData.getProductBrandInfo() != null) {
                    startActivity(new Intent(mContext, ShopDetailsActivity.class)
                            .putExtra("id", mShopData.getProductBrandInfo().getBid()));
                }
                break;
            case R.id.tv_details_shops:
                if (mShopData != null && mShopData.getProductBrandInfo() != null) {
                    startActivity(new Intent(mContext, ShopDetailsActivity.class)
                            .putExtra("id", mShopData.getProductBrandInfo().getBid()));
                }
                break;
            case R.id.tv_details_shop:
                if (mShopData != null && mShopData.getProductBrandInfo() != null) {
                    startActivity(new Intent(mContext, ShopDetailsActivity.class)
                            .putExtra("id", mShopData.getProductBrandInfo().getBid()));
                }
                break;
            //优惠券领取弹框
            case R.id.lay_coupon_tag:
                // The coupon dialog needs at least one coupon and a logged-in user; the login
                // check runs only when coupons exist.
                if (mCouponDatas.size() > 0 && CommonUtil.isLogin(mContext)) {
                    new GoodsDetailsReceiveCouponDialog(mContext, mCouponDatas).show();
                }
                break;
            case R.id.lay_coupon:
                if (mCouponDatas.size() > 0 && CommonUtil.isLogin(mContext)) {
                    new GoodsDetailsReceiveCouponDialog(mContext, mCouponDatas).show();
                }
                break;
            case R.id.lay_up_new:
                if (mShopData != null && mShopData.getProductBrandInfo() != null) {
                    startActivity(new Intent(mContext, ShopDetailsActivity.class)
                            .putExtra("id", mShopData.getProductBrandInfo().getBid()));
                }
                break;
            case R.id.lay_suspension:
                CommonUtil.isLogin(mContext);
                break;
            case R.id.lay_ranking:
                if (mOtherData != null) {
                    startActivity(new Intent(mContext, GoodsRankingActivity.class)
                            .putExtra("topCid", mOtherData.getTopCid())
                            .putExtra("cid", mOtherData.getCid())
                            .putExtra("title", mOtherData.getRankTitle()));

                    // These shared Constant values are what getCollection sends and what
                    // getGoodsDetail stamps on a product. From this tap on, they name the ranking
                    // page as the source, and the style-ranking tap below does the same.
                    Constant.TRANSITION_VARIABLE_VALUE = "商品详情页榜单";
                    Constant.TRANSITION_SOURCE_ID = "";
                    Constant.TRANSITION_SOURCE_TYPE = 64;
                }
                break;
            case R.id.lay_style_ranking:
                if (mOtherData != null && mOtherData.getNKDRankInfo() != null) {
                    startActivity(new Intent(mContext, GoodsStyleRankingActivity.class)
                            .putExtra("NkdId", mOtherData.getNKDRankInfo().getObjectId())
                            .putExtra("title", mOtherData.getNKDRankInfo().getRankName()));

                    Constant.TRANSITION_VARIABLE_VALUE = "商品详情页风格榜";
                    Constant.TRANSITION_SOURCE_ID = "";
                    Constant.TRANSITION_SOURCE_TYPE = 64;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the filled icon for 1 and the outline icon for any other value.
     */
    private void collectionStateHandle() {
        if (isCollection == 1) {
            ivCollection.setImageResource(R.mipmap.icon_goods_details_collection_a);
        } else {
            ivCollection.setImageResource(R.mipmap.icon_goods_details_collection);
        }
    }

    /**
     * Clears every tab's selection. Callers then select one tab and notify the adapter.
     */
    private void reset() {
        int countHeader = mTitleAdapter.getData().size();
        for (int i = 0; i < countHeader; i++) {
            mTitleAdapter.getData().get(i).setSelect(false);
        }
    }

    // 判断View是否可见,true：可见；false：不可见
    private boolean isVisible(View view) {
        Rect rect = new Rect();
        return view.getLocalVisibleRect(rect);
    }

    //偏差控制
    private boolean isOverstep(View view) {
        // Used by the scroll listener: true while the view's top is more than mHeightDeviation px
        // below the top of the screen.
        if (getViewY(view) > mHeightDeviation) {
            return true;
        } else {
            return false;
        }
    }

    //获取位置
    private int getViewY(View view) {
        // Returns the view's y on screen in pixels, so the threshold compares screen positions
        // rather than scroll offsets.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * Screen y of the scroll view, measured on the first scrollByDistance call and reused after
     * that. A value of 0 means it has not been measured yet.
     */
    private int nestedScrollViewTop;

    /**
     * Takes a target's screen y and scrolls by the target's offset from the scroll view's top.
     * Example: with the scroll view at screen y 200 and the content at y 1500, dt is 1300 and the
     * page scrolls down; a gallery above that top gives a negative dt and scrolls up.
     */
    public void scrollByDistance(int distance) {
        if (nestedScrollViewTop == 0) {
            int[] location = new int[2];
            scrollView.getLocationOnScreen(location);
            nestedScrollViewTop = location[1];
        }
        int dt = distance - nestedScrollViewTop;
        scrollView.fling(dt);
        scrollView.smoothScrollBy(0, dt);
    }

    /**
     * Opens the spec picker for logged-in users with the shared spec model and the coupons.
     * Nothing happens before mData loads.
     */
    public void showSpecsDialog() {
        if (mData != null) {
            if (CommonUtil.isLogin(mContext)) {
                ChooseSpecsDialog chooseSpecsDialog = new ChooseSpecsDialog(mContext, mData, mColorDatas, mCouponDatas);
                chooseSpecsDialog.show();
                chooseSpecsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // The dialog's model replaces mColorDatas, so the next opening starts from
                        // the same quantities. The label lists every size with a quantity above 0:
                        // as color/size when a size entry exists, otherwise as the color followed
                        // by the size title. Each entry ends in ；, and the last ； is trimmed, so
                        // Red S ×2 and Blue M ×1 give Red/S；Blue/M.
                        mColorDatas = chooseSpecsDialog.getColorDatas();
                        String value = "";
                        for (ChooseSpecsColorBean mChooseSpecsColorBean : mColorDatas) {
                            for (ChooseSpecsSizeBean mChooseSpecsSizeBean : mChooseSpecsColorBean.getSizeDatas()) {
                                if (mChooseSpecsSizeBean.getNumber() > 0 && mData.getProductInfo().getSpecificationsDictionary().get("尺码") != null) {
                                    value = value + mChooseSpecsColorBean.getTitle() + "/" + mChooseSpecsSizeBean.getTitle() + "；";
                                } else {
                                    if (mChooseSpecsSizeBean.getNumber() > 0) {
                                        value = value + mChooseSpecsColorBean.getTitle() + mChooseSpecsSizeBean.getTitle() + "；";
                                    }
                                }
                            }
                        }
                        if (value.length() > 0) {
                            value = value.substring(0, value.length() - 1);
                        }
                        tvSpecs.setText(value);
                    }
                });
            }
        }
    }

    //活动倒计时
    private void setTimeCount() {
        // Creates the one-second countdown only once. Later calls, for example after a product
        // switch, reuse the running task, which picks up the new mToEndSecond and activitSource on
        // its next tick. The TimerTask only posts message 2, so the views are updated on the
        // thread that created the Handler.
        if (taskTimeCount == null && mHandlerTimeCount == null) {
            taskTimeCount = new TimeCountTask(1000, new TimerTask() {
                @Override
                public void run() {
                    if (mHandlerTimeCount != null) {
                        mHandlerTimeCount.sendEmptyMessage(2);
                    }
                }
            });
            mHandlerTimeCount = new Handler() {
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 2:
                            // Counts down one second per tick and stops at 0, after which no more
                            // view updates happen. From 3661 the next tick shows 3660, and from 1
                            // it lands on 0.
                            if (mToEndSecond > 0) {
                                if ((mToEndSecond - 1) <= 0) {
                                    mToEndSecond = 0;
                                } else {
                                    mToEndSecond = mToEndSecond - 1;
                                }

                                if (activitSource.equals("clearance")) {
                                    tvTimeH.setText(CommonUtil.cutTimeHMS(XDateUtils.format(mToEndSecond), 0));
                                    tvTimeM.setText(CommonUtil.cutTimeHMS(XDateUtils.format(mToEndSecond), 1));
                                    tvTimeS.setText(CommonUtil.cutTimeHMS(XDateUtils.format(mToEndSecond), 2));
                                } else if (activitSource.equals("activity")) {
                                    activityTvTimeDay.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 0));
                                    activityTvTimeH.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 1));
                                    activityTvTimeM.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 2));
                                    activityTvTimeS.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 3));
                                } else if (activitSource.equals("daily_sale")) {
                                    dailySaleActivityTvTimeDay.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 0));
                                    dailySaleActivityTvTimeH.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 1));
                                    dailySaleActivityTvTimeM.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 2));
                                    dailySaleActivityTvTimeS.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 3));
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            };
            taskTimeCount.start();
        }
    }

    /**
     * Stops the countdown task and drops any queued ticks. The fields stay set, so setTimeCount
     * will not create a new countdown afterwards.
     */
    public void releaseTimerTimeCount() {
        if (taskTimeCount != null && mHandlerTimeCount != null) {
            taskTimeCount.stop();
            mHandlerTimeCount.removeCallbacksAndMessages(null);
        }
    }

    //弹幕轮播
    private void setTimeCountTips() {
        // Comment ticker: every 5000 ms, message 3 appends the next comment, fades the view at
        // adapter position 0 over 1000 ms and schedules message 4 for 1500 ms later. Message 4
        // removes that first row when more than one row is showing, so the visible list grows by
        // one and shrinks back on each cycle.
        if (taskTimeCountTips == null && mHandlerTimeCountTips == null) {
            taskTimeCountTips = new TimeCountTask(5000, new TimerTask() {
                @Override
                public void run() {
                    if (mHandlerTimeCountTips != null) {
                        mHandlerTimeCountTips.sendEmptyMessage(3);
                    }
                }
            });
            mHandlerTimeCountTips = new Handler() {
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 3:
                            // Wraps the index once it reaches the list size; with 3 comments, the
                            // order shown is 0, 1, 2, 0, 1 and so on.
                            if (tipsCount + 1 > mTipsOldDatas.size()) {
                                tipsCount = 0;
                            }
                            mTipsAdapter.addData(mTipsOldDatas.get(tipsCount));
                            tipsCount++;

                            View view = layoutManagerTips.findViewByPosition(0);
                            if (view != null) {
                                animationTips = new AlphaAnimation(1.0f, 0.0f);
                                animationTips.setFillAfter(true);
                                animationTips.setDuration(1000);
                                view.setAnimation(animationTips);
                            }

                            if (mHandlerTimeCountTips != null) {
                                mHandlerTimeCountTips.sendEmptyMessageDelayed(4, 1500);
                            }
                            break;
                        case 4:
                            if (mTipsAdapter.getData().size() > 1) {
                                mTipsAdapter.getData().remove(0);
                                mTipsAdapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                            break;
                    }
                }
            };
            taskTimeCountTips.start();
        }
    }

    /**
     * Stops the ticker task and removes any pending add or remove messages.
     */
    public void releaseTimerTimeCountTips() {
        if (taskTimeCountTips != null && mHandlerTimeCountTips != null) {
            taskTimeCountTips.stop();
            mHandlerTimeCountTips.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Handles the more-menu callback. The share and upload link types open their dialogs here, and
     * every other type goes to the generic jump with its link URL.
     */
    public void quickNavigationJump(String linkType, String linkUrl) {
        if (TextUtils.equals("WeChatShare", linkType)) {
            //商品分享
            if (mData != null && mData.getProductInfo() != null) {
                new GoodsShareDialog(mContext, goodsId, false).show();
            }
        } else if (TextUtils.equals("Upload", linkType)) {
            //一键上传
            if (CommonUtil.isLogin(mContext)) {
                new QuickUploadDialog(mContext, goodsId).show();
            }
        } else {
            //通用跳转
            CommonUtil.activityJump(mContext, linkType, linkUrl, false);
        }
    }

    /**
     * Type 3 moves the gallery to the image index carried in the event value. With a video, the
     * index is shifted by one, so a value of 2 opens page 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GoodsDetailsMsgBean event) {
        if (event == null) {
            return;
        }
        switch (event.getType()) {
            case 3:
                if (mData != null) {
                    if (mData.getProductVideo() != null) {
                        viewPager.setCurrentItem(event.getValue() + 1);
                    } else {
                        viewPager.setCurrentItem(event.getValue());
                    }
                }
                break;
            default:
                break;
        }
    }

    //登录刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean event) {
        if (event == null) {
            return;
        }
        switch (event.getType()) {
            default:
                // Only non-zero event types reload the product, which re-renders prices that
                // logged-out users saw as ??.??. Collection and cart state are not refreshed here;
                // onResume requests those.
                if (event.getType() != 0) {
                    getGoodsDetail();
                }
                break;
        }
    }

    //登录 绑定 刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean event) {
        if (event == null) {
            return;
        }
        switch (event.getType()) {
            default:
                // Same reload rule for the login-binding event: any non-zero type fetches the
                // product again.
                if (event.getType() != 0) {
                    getGoodsDetail();
                }
                break;
        }
    }

    /**
     * Releases what is tied to this page after the base teardown: the rich-text resources, the
     * EventBus registration, both timers and the pending scoring post.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
        EventBus.getDefault().unregister(this);
        releaseTimerTimeCount();
        releaseTimerTimeCountTips();
        if (handlerScoring != null) {
            handlerScoring.removeCallbacksAndMessages(null);
        }
    }
}
