/*
 * Drives a product search and browse screen: launch extras set the keyword, shop, category, sort
 * and coupon filters, and the server's results are paged into one shared list that either a
 * two-column grid adapter or a linear adapter shows. The sort tabs, the drop-down of combined sort
 * options, the horizontal shop strip and the filter dialog all change the filter fields and call
 * autoRefresh. The refresh listener then resets paging and calls getBanner and getGoodsList.
 * getGoodsList posts every filter field, and on the first page it picks a search mode from whether
 * items and split words came back, falling back to a recommended list when nothing matched.
 * Category, sub-category, style and mall option lists are fetched separately and kept as
 * selectable lists; the filter dialog edits them and searchCondition turns them back into request
 * fields. Event bus subscribers, registered in initView and removed in onDestroy, redraw item
 * views after login changes and show or hide the upload indicator.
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
import com.valberen.jywanju.adapter.GoodsGridAdapter;
import com.valberen.jywanju.adapter.GoodsLinearAdapter;
import com.valberen.jywanju.adapter.SearchGoodsSynthesizeAdapter;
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
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewGoodsSearchActivity extends BaseActivity{
    @BindView(R.id.iv_upload_state)
    ImageView ivUploadState;
    /**
     * Starts at 1 to match the grid manager and grid adapter that initView installs. The iv_cut
     * click flips it and always swaps the layout manager and the adapter together.
     */
    private int  mPreviewType = 1;//1网格展示 0列表展示
    @BindView(R.id.iv_top)
    ImageView ivTop;
    /**
     * The single backing list for both adapters. Every change here is followed by notifying both
     * adapters, so the layout that is not shown is current when the user switches.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();
    private GoodsLinearAdapter mLinearAdapter;
    private GoodsGridAdapter   mGridAdapter;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager   gridLayoutManager;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.iv_cut)
    ImageView       ivCut;
    @BindView(R.id.tv_search)
    TextView        tvSearch;
    @BindView(R.id.recycler_view)
    RecyclerView    mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * A 1-based page index sent as PageIndex. Every refresh resets it to 1, and each load-more or
     * prefetch increments it before the request. After a refresh and two load-mores it is 3.
     */
    private int pageNum = 1;
    /**
     * Sent as PageSize. The end-of-list checks and the prefetch callbacks below compare against
     * the literal 20, so they assume this value.
     */
    private int pageSize = 20;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    /**
     * Banner entries from the last getBanner response, in the same order as the images given to
     * the banner. A click at position p therefore opens entry p. Until the first response arrives
     * the list is empty, so clicks on the placeholder image do nothing.
     */
    private List<BannerBean> beans = new ArrayList<>();
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    /**
     * Items of the horizontal shop strip, shared with mTitleAdapter. They are rebuilt only while
     * isHandleWantTheShopList is still true, which means from the first successful goods response.
     */
    private List<HomeCutLocationBean> mTitleDatas = new ArrayList<>();
    private SearchGoodsTitleAdapter mTitleAdapter;
    /**
     * Sent as TheShopId in most requests. The shop strip changes it, and the 0 default is also the
     * id of the strip's first entry in the non-aggregate mode.
     */
    private int mTheShopId=0;//商家id
    private int ClassId=0;//一级分类
    private int StyleType=0;//款式
    private int oneClassId=0;//一级分类
    private int top=0;
    private int OrderFiled = 1;//排序字段
    private int SeasonType =0;//季节分类 春秋装，夏装，冬装
    private int IsDropShipping = 0;//1支持代发
    private int IsPowerBrand   = 0;//是否实力商家 1是
    private int IsGoldBrand    = 0;//是否金牌商家 1是
    private int IsCashRefund   = 0;//支持退现 1是
    private int IsOriginalImg  = 0;//原创图片 1是，否是0
    private int IsSendFast     = 0;//1上新快
    private int IsVideo        = 0;//1 视频商品
    private int MallId         = 0;//市场id
    private int IsBrandCoupon  = 0;//品牌优惠券 1存在
    private int IsVerticalVideo= 0;//1 竖版视频
    private int IsMaterialCircle=0;//朋友圈素材 1是
    private int IsFactory      = 0;//工厂认证 1是
    private int OrderType      = 0;//排序类型 0默认 1升序
    private int AgeGroupType   = 0;//年龄段
    private int IsYunChang     = 0;
    private int DTC30Day       = 0;//发货时效,0:全部，12:12小时内发货, 24:24小时内发货，48:48小时内发货,72:72小时内发货
    private int styleId      = 0;//款式

    private String MinPrice="";//最低价格
    private String MaxPrice="";//最高价格
    private int IsBaoTaiHe = 0;//是否在宝泰河批发
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.lay_screen)
    LinearLayout layScreen;
    private String mSearchKey = "";
    @BindView(R.id.tv_popularity)
    TextView tvPopularity;
    @BindView(R.id.lay_popularity)
    LinearLayout layPopularity;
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
    @BindView(R.id.lay_all_screen)
    LinearLayout                                      layAllScreen;
    /**
     * Direction of the price tab. True sends OrderType 1 with the up arrow, false sends 0 with the
     * down arrow. It flips only when the price tab is tapped while OrderFiled is already 3, so the
     * first tap from another tab keeps the current direction.
     */
    private boolean                                   mPriceScreenTop = true;
    @BindView(R.id.iv_back)
    ImageView                                         ivBack;
    @BindView(R.id.iv_camera)
    ImageView                                         ivCamera;
    @BindView(R.id.recycler_view_synthesize)
    RecyclerView                                      mRecyclerViewSynthesize;
    @BindView(R.id.lay_search)
    LinearLayout                                      laySearch;
    private SearchGoodsSynthesizeAdapter              mSynthesizeAdapter;                    //综合排序
    private int                                       mType                 =0;              //item类型
    private List<MallBean>                            mHMarketOldDatas      = new ArrayList<>();//商城集合
    /**
     * Mall options built from mHMarketOldDatas by getRecommendMall. The filter dialog may hand
     * back a replacement list, and searchCondition takes MallId from whichever entry is selected.
     */
    private List<CurrencyScreenBean>                  mMarketDatas          = new ArrayList<>();//商城集合
    private List<CurrencyScreenBean>                  mServiceDatas         = new ArrayList<>();//商家服务集合
    /**
     * Starts empty and is filled only by what the filter dialog returns. searchCondition reads
     * positions 0 and 1 only when at least two entries exist, and position 2 only when a third
     * exists.
     */
    private List<CurrencyScreenBean>                  mFeaturesDatas        = new ArrayList<>();//商家特色集合
    private List<CurrencyScreenBean>                  mPrescriptionDatas    = new ArrayList<>();//发货时效集合
    private List<CurrencyScreenBean>                  mSeasonDatas          = new ArrayList<>();//季节集合
    /**
     * Top-level category options. classificationView or classificationPolymerization rebuilds this
     * list from scratch, which drops any earlier selection.
     */
    private List<CurrencyScreenBean>                  mClassDatas           = new ArrayList<>();//一级分类集合
    private List<CurrencyScreenBean>                  mCategoryDatas        = new ArrayList<>();//子分类集合
    private List<CurrencyScreenBean>                  mSizeTagDatas         = new ArrayList<>();//尺寸分类集合
    private List<CurrencyScreenBean>                  mStyleDatas           = new ArrayList<>();//款式分类集合
    private List<CurrencyScreenBean>                  mSynthesizeDatas      = new ArrayList<>();//综合排序集合
    /**
     * Together with isSelectSynthesize, this decides in selectSynthesHandle whether the drop-down
     * is visible and which arrow icon the combined tab shows.
     */
    private boolean                                   isOpenSynthesize      = false;            //是否打开综合排序
    private boolean                                   isSelectSynthesize    = false;            //是否选择综合排序
    private boolean                                   isInitGuide           = true;             //是否初始化引导
    /**
     * Set to true at the start of every getGoodsList call and cleared when a response is consumed
     * or the request fails. The load-more, prefetch and shop-strip handlers return early while it
     * is true, so the same page is not requested twice.
     */
    public boolean                                    isLoading             = false;            //是否正在加载
    private boolean                     isOpenCategory        = false;            //是否打开子分类
    private boolean                     isOpenStyle           = false;            //是否打开风格分类
    /**
     * True only when a keyword was passed and mType is 0. In this mode the shops and top
     * categories come from the aggregation info in the search response, and initData skips the
     * classify request.
     */
    private boolean                     isPolymerization      = false;            //是否是综合搜索
    /**
     * Each adapter gets its own inflated header because one view can have only one parent. Both
     * headers are shown, hidden and given text together, so the tip is correct in either layout.
     */
    private View                        layLinearHeader;                          //空布局线性头部
    private TextView                    tvLinearHeaderTips;                       //空布局提示语
    private View                        layGridHeader;                            //空布局网格头部
    private TextView                    tvGridHeaderTips;                         //空布局提示语
    /**
     * The full shop-to-category tree from getOneTwoClassify. It is used only in the non-aggregate
     * mode, where classificationView filters it by the current shop.
     */
    private List<ClassifyLeftBean>      mClassifyDatas        = new ArrayList<>();//1,2级分类集合
    private int                         CouponId              = 0;                //优惠券id
    private int                         CouponDisplayType     = 0;                //优惠券优惠类型
    private int                         BrandId                = 0;               //品牌id
    private String                      CouponTitle          = "";               //优惠券说明
    /**
     * Outcome of the first page. 0 means undecided, or no items but split words. 1 means normal
     * results, 2 means results found through split words, and 3 means the recommended list. Each
     * refresh resets it to 0, and any mType other than 0 forces it to 1 after a response.
     */
    private int                         mSearchModel            = 0;                //搜索模式
    /**
     * Tells apart, in mode 3, the keyword request that found nothing and the follow-up request for
     * the recommended list. Each refresh clears it.
     */
    private boolean                     isOpenRecommendModel    = false;            //是否打开推荐模式
    private ProductAggsInfoBean         mProductAggsInfo;                           //综合商城集合信息
    /**
     * A one-shot flag. Only the first successful goods response rebuilds the shop strip and stores
     * the aggregation info; later refreshes and pages leave them unchanged.
     */
    private boolean                     isHandleWantTheShopList = true;             //是否处理商家列表
    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_goods_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * A comma-joined list of the selected size tag values that searchCondition builds and
     * getGoodsList sends as SizeTagIds. It stays empty when only the value-0 option is selected.
     */
    private String sizeTagIds = "";              //尺寸tag
    @Override
    protected void initView() {
        // Registered before anything else so the subscribers work for the whole life of the
        // screen. onDestroy removes the registration.
        EventBus.getDefault().register(this);
        // Every integer extra defaults to 0 except OrderFiled, which defaults to 1. A bare intent
        // therefore shows the combined sort with no shop, category or coupon filter.
        mTheShopId = getIntent().getIntExtra("TheShopId", 0);
        mType = getIntent().getIntExtra("type", 0);
        styleId = getIntent().getIntExtra("styleId", 0);
        IsBaoTaiHe = getIntent().getIntExtra("IsBaoTaiHe", 0);
        OrderFiled = getIntent().getIntExtra("OrderFiled", 1);
        // This is null when no key extra was passed. TextUtils.isEmpty treats null as empty, so
        // the label is hidden and isPolymerization stays false.
        mSearchKey = getIntent().getStringExtra("key");
        tvSearch.setText(CommonUtil.stringEmpty(mSearchKey));
        if (!TextUtils.isEmpty(mSearchKey)) {
            //有搜索词
            tvSearch.setVisibility(View.VISIBLE);
        } else {
            //没有搜索词
            tvSearch.setVisibility(View.INVISIBLE);
        }
        CouponId = getIntent().getIntExtra("CouponId", 0);
        CouponDisplayType = getIntent().getIntExtra("CouponDisplayType", 0);
        BrandId = getIntent().getIntExtra("BrandId", 0);
        // Only a non-zero CouponId shows the banner line. The coupon title is placed inside an
        // HTML font tag, so any markup in CouponTitle is rendered as HTML.
        if (CouponId != 0) {
            //存在优惠券
            CouponTitle = getIntent().getStringExtra("CouponTitle");
            tvCouponTitle.setText(Html.fromHtml("以下商品可使用<font color='#FF4E48'>" + CouponTitle + "</font>的优惠券"));
            tvCouponTitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mSearchKey) && mType == 0) {
            //是否是综合
            isPolymerization = true;
        }
        // The second argument is the value the drop-down click handler switches on, not a request
        // field. 0 maps to OrderFiled 1, 1 maps to OrderFiled 3 with OrderType 0, and 2 maps to
        // OrderFiled 3 with OrderType 1.
        mSynthesizeDatas.add(new CurrencyScreenBean("综合", 0));
        mSynthesizeDatas.add(new CurrencyScreenBean("价格降序", 1));
        mSynthesizeDatas.add(new CurrencyScreenBean("价格升序", 2));
        // Only category entries, with mType 1 or 2, read these. For mType 1, Cid is the top
        // category to preselect. For mType 2, oneClassId is the top category and Cid is the
        // sub-category that getGoodsClass preselects.
        if (mType == 1 || mType == 2) {
            oneClassId = getIntent().getIntExtra("oneClassId", 0);
            ClassId = getIntent().getIntExtra("Cid", 0);
        }
        // Colours the tab that matches the starting sort field. Any OrderFiled other than 4 or 2
        // marks the first drop-down option as selected and flags the combined sort as chosen, so
        // selectSynthesHandle later uses the red icons.
        if (OrderFiled == 4) {
            tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        } else if (OrderFiled == 2) {
            tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
        } else {
            mSynthesizeDatas.get(0).setSelect(true);
            isSelectSynthesize = true;
        }
        // Order matters: searchCondition reads these by position. Position 0 sets IsGoldBrand, 1
        // IsPowerBrand, 2 IsCashRefund, 3 IsFactory and 4 IsDropShipping.
        mServiceDatas.add(new CurrencyScreenBean("金牌商家", 0));
        mServiceDatas.add(new CurrencyScreenBean("实力商家", 1));
        mServiceDatas.add(new CurrencyScreenBean("支持退现", 2));
        mServiceDatas.add(new CurrencyScreenBean("工厂认证", 3));
        mServiceDatas.add(new CurrencyScreenBean("支持官方代发", 4));
        // searchCondition sends position plus one as SeasonType, so selecting the second entry
        // sends 2.
        mSeasonDatas.add(new CurrencyScreenBean("春秋装", 0));
        mSeasonDatas.add(new CurrencyScreenBean("夏装", 1));
        mSeasonDatas.add(new CurrencyScreenBean("冬装", 2));
        // searchCondition maps positions to hours rather than using the values: position 0 becomes
        // DTC30Day 12, 1 becomes 24, 2 becomes 48 and any later position becomes 72.
        mPrescriptionDatas.add(new CurrencyScreenBean("12小时内", 0));
        mPrescriptionDatas.add(new CurrencyScreenBean("24小时内", 1));
        mPrescriptionDatas.add(new CurrencyScreenBean("48小时内", 2));
        mPrescriptionDatas.add(new CurrencyScreenBean("72小时内", 3));
        // The value-0 entry starts selected and is never written into sizeTagIds. Selecting the
        // entries with values 1 and 4 gives "1,4".
        mSizeTagDatas.add(new CurrencyScreenBean("全部", 0, true));
        mSizeTagDatas.add(new CurrencyScreenBean("4寸", 1, false));
        mSizeTagDatas.add(new CurrencyScreenBean("7寸", 2, false));
        mSizeTagDatas.add(new CurrencyScreenBean("8寸", 3, false));
        mSizeTagDatas.add(new CurrencyScreenBean("10寸", 4, false));
        mSizeTagDatas.add(new CurrencyScreenBean("12寸", 5, false));
        mSizeTagDatas.add(new CurrencyScreenBean("15寸", 6, false));
        mSizeTagDatas.add(new CurrencyScreenBean("15寸以上", 7, false));
        //综合
        mRecyclerViewSynthesize.setLayoutManager(new LinearLayoutManager(mContext));
        mSynthesizeAdapter = new SearchGoodsSynthesizeAdapter(mSynthesizeDatas);
        mRecyclerViewSynthesize.setAdapter(mSynthesizeAdapter);
        // Clears every option, marks the tapped one, closes the drop-down through
        // selectSynthesHandle and copies the option's label onto the combined tab. It then sets
        // the sort fields and calls autoRefresh, whose listener reloads from page 1.
        mSynthesizeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                resetSynthesize();
                mSynthesizeDatas.get(position).setSelect(true);
                mSynthesizeAdapter.notifyDataSetChanged();
                isOpenSynthesize = false;
                isSelectSynthesize = true;
                selectSynthesHandle();
                tvPopularity.setText(mSynthesizeDatas.get(position).getText());
                // Switches on the option's value, not on its position. Tapping the third option
                // (value 2) gives OrderFiled 3 and OrderType 1, and tapping the second gives
                // OrderFiled 3 and OrderType 0.
                switch (mSynthesizeDatas.get(position).getValue()) {
                    case 0:
                        IsYunChang = 0;
                        tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                        tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                        tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                        tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                        OrderFiled = 1;
                        OrderType = 0;
                        refreshLayout.autoRefresh();
                        break;
                    case 1:
                        IsYunChang = 0;
                        tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                        tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                        tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                        tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                        OrderFiled = 3;
                        OrderType = 0;
                        refreshLayout.autoRefresh();
                        break;
                    case 2:
                        IsYunChang = 0;
                        tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                        tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                        tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                        tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                        OrderFiled = 3;
                        OrderType = 1;
                        refreshLayout.autoRefresh();
                        break;
                    default:
                        break;
                }
            }
        });

        //上传状态
        Glide.with(mContext).load(R.drawable.icon_upload_status).into(ivUploadState);
        //流量横幅
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams)banner.getLayoutParams();
        // The banner height is 48 percent of the screen width, computed in integer arithmetic. On
        // a 1080-pixel-wide screen that is 51840 / 100 = 518 pixels.
        layoutParams.height = CommonUtil.getScreenWidth(mContext) * 48 / 100;
        banner.setLayoutParams(layoutParams);
        List<String> images = new ArrayList<>();
        // A placeholder image that is shown until getBanner replaces the images through
        // banner.update.
        images.add("http://img.shop.example/app/images/bg_loading_banner.png");
        banner.setImageLoader(new GlideImageLoader());
        banner.setDelayTime(5000);
        banner.setImages(images);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Drops rapid repeat taps so the same banner target does not open twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Before the first banner response the banner shows only the placeholder, and
                // beans is empty, so the index lookup is skipped.
                if (beans.size() > 0) {
                    CommonUtil.beanJump(mContext, beans.get(position));
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTitleAdapter = new SearchGoodsTitleAdapter(mTitleDatas);
        mRecyclerViewTitle.setLayoutManager(manager);
        mRecyclerViewTitle.setAdapter(mTitleAdapter);
        // Handles only the lay_all child. It selects one shop and reloads the goods, categories
        // and malls for that shop.
        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_all) {
                    // Ignored while a goods request is in flight, so the shop id and selection
                    // cannot change under a pending response.
                    if (isLoading) return;
                    mTheShopId = mTitleAdapter.getData().get(position).getId();
                    int size = mTitleAdapter.getData().size();
                    for (int i = 0; i < size; i++) {
                        mTitleAdapter.getData().get(i).setSelect(false);
                    }
                    mTitleAdapter.getData().get(position).setSelect(true);
                    mTitleAdapter.notifyDataSetChanged();
                    // Category and style belong to the previous shop, so they are cleared before
                    // the reload. Otherwise a category id from another shop would be sent.
                    ClassId = 0;
                    StyleType = 0;
                    // autoRefresh runs the refresh listener, which resets paging and fetches page
                    // 1 with the new TheShopId.
                    refreshLayout.autoRefresh();
                    // classificationPolymerization only rebuilds the categories from the cached
                    // aggregation info. classification also fetches sub-categories and styles for
                    // the shop's first category.
                    if (isPolymerization) {
                        classificationPolymerization();
                    } else {
                        classification();
                    }
                    // Mall options depend on TheShopId, so they are fetched again for the new
                    // shop.
                    getRecommendMall();
                }
            }
        });
        // Shows the back-to-top button only when the app bar is fully collapsed. The list's scroll
        // listener below also writes to the same view, and the latest event decides its
        // visibility.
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
        //线性布局管理器
        linearLayoutManager = new LinearLayoutManager(mContext);
        //网格布局管理器
        gridLayoutManager = new GridLayoutManager(mContext, 2);

        // The grid is the default to match mPreviewType 1. The linear manager and adapter are
        // built now but attached only when the user switches layout.
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mLinearAdapter = new GoodsLinearAdapter(mDatas);
        mLinearAdapter.setType(mType);
        // Inflated without a parent and hidden until the first-page response decides whether a
        // no-result or split-word tip is needed.
        layLinearHeader = LayoutInflater.from(mContext).inflate(R.layout.layout_goods_search_header, null, false);
        tvLinearHeaderTips = layLinearHeader.findViewById(R.id.tv_tips);
        View emptyLay = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        mLinearAdapter.addHeaderView(layLinearHeader);
        mLinearAdapter.setEmptyView(emptyLay);
        layLinearHeader.setVisibility(View.GONE);
        // canScrollVertically(-1) is false only at the very top of the list, so the back-to-top
        // button hides there and shows everywhere else.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!recyclerView.canScrollVertically(-1)) {
                    ivTop.setVisibility(View.GONE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });

        mGridAdapter = new GoodsGridAdapter(mDatas);
        mGridAdapter.setType(mType);
        layGridHeader = LayoutInflater.from(mContext).inflate(R.layout.layout_goods_search_header, null, false);
        tvGridHeaderTips = layGridHeader.findViewById(R.id.tv_tips);
        View emptyLay2 = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        mGridAdapter.addHeaderView(layGridHeader);
        mGridAdapter.setEmptyView(emptyLay2);
        mRecyclerView.setAdapter(mGridAdapter);
        layGridHeader.setVisibility(View.GONE);
        // Every autoRefresh, whether from a tab, the shop strip, the drop-down or the filter
        // dialog, passes through onRefresh. That makes it the single place where the search mode
        // and paging are reset.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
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
                // Skips the page increment while a request is pending, so pageNum stays in step
                // with the pages actually loaded.
                if (isLoading) return;
                pageNum++;
                getGoodsList();
            }
        });
        mLinearAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_all) {
                    // Opens the detail screen for the tapped item, passing its product id under
                    // "id".
                    startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", mDatas.get(position).getPro_ID()));
                }
            }
        });
        mGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_all) {
                    startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", mDatas.get(position).getPro_ID()));
                }
            }
        });
        // A prefetch hook called with a row position. Once the list has at least 20 rows, reaching
        // any of the last 10 loads the next page early. With 20 rows, position 10 or later
        // triggers page 2.
        mLinearAdapter.setOnCallBackListener(new GoodsLinearAdapter.OnCallBack() {
            @Override
            public void onCallBack(int position) {
                if (mDatas.size() >= 20) {
                    if (position >= mDatas.size() - 10) {
                        if (isLoading) return;
                        pageNum++;
                        getGoodsList();
                    }
                }
            }
        });
        // The grid version of the same prefetch rule, so both layouts page the same way.
        mGridAdapter.setOnCallBackListener(new GoodsGridAdapter.OnCallBack() {
            @Override
            public void onCallBack(int position) {
                if (mDatas.size() >= 20) {
                    if (position >= mDatas.size() - 10) {
                        if (isLoading) return;
                        pageNum++;
                        getGoodsList();
                    }
                }
            }
        });
        // Starts the mall and goods requests immediately and paints the filter tab from the launch
        // values. It then passes the stored upload record to the upload subscriber so the
        // indicator is right before any new event arrives. A null record makes the subscriber
        // return without changes.
        getRecommendMall();
        refreshData();
        checkScreenState();
        onMessageEvent(Constant.UPLOAD_RECORD_COUNT);
    }

    /**
     * Fetches the full category tree only in the non-aggregate mode; the aggregate mode takes its
     * categories from the search response instead.
     */
    @Override
    public void initData() {
        if (!isPolymerization)
            getOneTwoClassify();
    }

    /**
     * The same steps as the refresh listener, called directly at startup instead of through
     * autoRefresh.
     */
    private void refreshData() {
        mSearchModel = 0;
        isOpenRecommendModel = false;
        pageNum = 1;
        refreshLayout.resetNoMoreData();
        getBanner();
        getGoodsList();
    }

    /**
     * Rebuilds the top categories for the current shop from the cached tree. If any exist, it
     * loads the sub-categories and styles of the first one without marking it selected.
     */
    private void classification() {
        classificationView();
        if (mClassDatas.size() > 0) {
            getGoodsClass(mClassDatas.get(0).getValue());
        }
    }

    /**
     * 获取综合一级分类
     */
    private void classificationPolymerization() {
        // Both lists are cleared before the null check. If the aggregation info is missing, the
        // dialog gets empty category and sub-category lists.
        mClassDatas.clear();
        mCategoryDatas.clear();
        if (mProductAggsInfo == null || mProductAggsInfo.getAggsTheShopList() == null)
            return;
        for (ProductAggsInfoBean.AggsTheShopListBean aggsTheShopListBean : mProductAggsInfo.getAggsTheShopList()) {
            // Only the aggregated shop whose id equals mTheShopId contributes categories. The
            // options are added unselected, with the category name as label and cid as value.
            if (aggsTheShopListBean.getId() == mTheShopId && aggsTheShopListBean.getAggsTopClassList() != null) {
                for (ClassifyBean classifyBean : aggsTheShopListBean.getAggsTopClassList()) {
                    mClassDatas.add(new CurrencyScreenBean(classifyBean.getName(), classifyBean.getCid()));
                }
            }
        }
    }

    /**
     * 重置综合排序
     */
    public void resetSynthesize() {
        // Clears only the selection flags in the drop-down; the sort fields are left to the
        // caller.
        for (int i = 0; i < mSynthesizeDatas.size(); i++) {
            mSynthesizeDatas.get(i).setSelect(false);
        }
    }

    /**
     * 选择综合排序处理
     */
    public void selectSynthesHandle() {
        // A chosen option gives red icons and no choice gives black ones. The drop-down's open
        // state decides between the up arrow with a visible list and the down arrow with a hidden
        // list.
        if (isSelectSynthesize) {
            if (isOpenSynthesize) {
                mRecyclerViewSynthesize.setVisibility(View.VISIBLE);
                tvPopularity.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_up1), null);
            } else {
                mRecyclerViewSynthesize.setVisibility(View.GONE);
                tvPopularity.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_down1), null);
            }
        } else {
            if (isOpenSynthesize) {
                mRecyclerViewSynthesize.setVisibility(View.VISIBLE);
                tvPopularity.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_black_up), null);
            } else {
                mRecyclerViewSynthesize.setVisibility(View.GONE);
                tvPopularity.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_black_down), null);
            }
        }
    }

    //含有二级分类
    private void getOneTwoClassify() {
        // Requests the shop-to-category tree with the argument 1 and, on success, builds the top
        // categories and applies any category passed at launch.
        NetWorkRequest.getOneTwoClassify(
                this,
                1,
                new JsonCallback<BaseResult<List<ClassifyLeftBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<ClassifyLeftBean>>> response) {
                        if (response.body().getItems() != null) {
                            // Appends without clearing, so it relies on being called once, which
                            // is how initData calls it.
                            mClassifyDatas.addAll(response.body().getItems());
                            int size = mClassifyDatas.size();
                            for (int i = 0; i < size; i++) {
                                // Adds one more top category, with cid 99999, under the shop whose
                                // name is 杭州. If the user picks it, searchCondition sets
                                // IsBaoTaiHe to 1.
                                if (TextUtils.equals(mClassifyDatas.get(i).getTheShopName(), "杭州")
                                        && mClassifyDatas.get(i).getTopClassItems() != null) {
                                    mClassifyDatas.get(i).getTopClassItems().add(new ClassifyLeftBean("日韩女装", 99999, false));
                                }
                            }
                            // The top categories must exist before the launch category can be
                            // matched against them.
                            classificationView();
                            // For mType 1 with Cid 12, the entry with value 12 becomes the only
                            // selected one and its sub-categories load. If no entry matches,
                            // nothing is selected, but the request still uses 12.
                            if (ClassId != 0 && mType == 1) {
                                int size1 = mClassDatas.size();
                                for (int i = 0; i < size1; i++) {
                                    if (mClassDatas.get(i).getValue() == ClassId) {
                                        int size2 = mClassDatas.size();
                                        for (int i1 = 0; i1 < size2; i1++) {
                                            mClassDatas.get(i1).setSelect(false);
                                        }
                                        mClassDatas.get(i).setSelect(true);
                                    }
                                }
                                getGoodsClass(ClassId);
                            } else if (oneClassId != 0 && mType == 2) {
                                int size1 = mClassDatas.size();
                                for (int i = 0; i < size1; i++) {
                                    if (mClassDatas.get(i).getValue() == oneClassId) {
                                        int size2 = mClassDatas.size();
                                        for (int i1 = 0; i1 < size2; i1++) {
                                            mClassDatas.get(i1).setSelect(false);
                                        }
                                        mClassDatas.get(i).setSelect(true);
                                    }
                                }
                                getGoodsClass(oneClassId);
                            } else {
                                // With no launch category, the first category's sub-categories and
                                // styles are loaded so the dialog has options, but nothing is
                                // selected.
                                if (mClassDatas.size() > 0) {
                                    getGoodsClass(mClassDatas.get(0).getValue());
                                }
                            }
                        }
                    }
                }
        );
    }


    /**
     * 获取一级分类集合
     */
    private void classificationView() {
        // Entries are matched on shop id. When mTheShopId is 0, the entries whose shop id is 999
        // are used instead. Options are created unselected, so earlier selections are lost.
        mClassDatas.clear();
        if (mClassifyDatas != null) {
            //含有一级分类
            for (ClassifyLeftBean classifyBean : mClassifyDatas) {
                if ((classifyBean.getTheShopId() == mTheShopId || (classifyBean.getTheShopId() == 999 && mTheShopId == 0))
                        && classifyBean.getTopClassItems() != null) {
                    for (ClassifyLeftBean classifyInfoBean : classifyBean.getTopClassItems()) {
                        mClassDatas.add(new CurrencyScreenBean(classifyInfoBean.getName(), classifyInfoBean.getCid(), false));
                    }
                }
            }
        }
    }

    /**
     * 根据一级分类获取子分类
     *
     * @param classId
     */
    private void getGoodsClass(int classId) {
        // Styles for the same category are requested in parallel. mCategoryDatas is replaced only
        // on success, so a failed request leaves the previous sub-categories in place.
        getGoodsStyleList(classId);
        HttpParams params = new HttpParams();
        params.put("TheShopId", mTheShopId);//商家id
        params.put("ParentClassId", classId);//ParentClassId
        params.put("AllChildren ", true);//获取全部
        OkGo.<BaseResult<List<ClassifyLeftBean>>>post(Api.getUrlFilter("/server/Class/ProductClassSubRequest"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<ClassifyLeftBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<ClassifyLeftBean>>> response) {
                        mCategoryDatas.clear();
                        if (response.body().getItems() != null) {
                            for (ClassifyLeftBean classifyInfo : response.body().getItems()) {
                                // For mType 2 the sub-category whose cid equals the launch Cid is
                                // created selected, which makes searchCondition send it as ClassId
                                // if the dialog is confirmed.
                                if (ClassId != 0 && mType == 2) {
                                    if (classifyInfo.getCid() == ClassId) {
                                        mCategoryDatas.add(new CurrencyScreenBean(classifyInfo.getName(), classifyInfo.getCid(), true));
                                    } else {
                                        mCategoryDatas.add(new CurrencyScreenBean(classifyInfo.getName(), classifyInfo.getCid()));
                                    }
                                } else {
                                    mCategoryDatas.add(new CurrencyScreenBean(classifyInfo.getName(), classifyInfo.getCid()));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取推荐商城
     */
    private void getRecommendMall() {
        // Loads the mall options for the current shop and rebuilds both mall lists on every
        // successful response.
        HttpParams params = new HttpParams();
        params.put("TheShopId", mTheShopId);        //商家ID
        OkGo.<BaseResult<List<MallBean>>>post(Api.getUrlFilter("/server/Common/MallList"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<MallBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<MallBean>>> response) {
                        // Skips the update when the context is no longer available.
                        if (mContext == null) return;
                        if (response.body().getData() != null) {
                            // The raw mall list and the selectable options are replaced together,
                            // so they always hold the same number of entries in the same order. A
                            // null data field clears both.
                            mHMarketOldDatas.clear();
                            mHMarketOldDatas.addAll(response.body().getData());
                            mMarketDatas.clear();
                            for (MallBean mallBean : mHMarketOldDatas) {
                                // Option label and value come from the mall info's name and mall
                                // id; the value becomes MallId when that option is selected.
                                mMarketDatas.add(new CurrencyScreenBean(mallBean.getMallInfo().getCnName(), mallBean.getMallInfo().getMallID()));
                            }
                        } else {
                            mHMarketOldDatas.clear();
                            mMarketDatas.clear();
                        }
                    }
                });
    }

    /**
     * 获取款式分类
     * @param productSubClassId
     */
    private void getGoodsStyleList(int productSubClassId) {
        // Replaces the style options on success. Unlike the categories, the option value here is
        // the item's id, not its cid, and searchCondition sends it as StyleType.
        NetWorkRequest.getGoodsStyleList(
                this,
                mTheShopId,
                productSubClassId,
                new JsonCallback<BaseResult<List<ClassifyLeftBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<ClassifyLeftBean>>> response) {
                        mStyleDatas.clear();
                        if (response.body().getItems() != null) {
                            for (ClassifyLeftBean classifyInfo : response.body().getItems()) {
                                mStyleDatas.add(new CurrencyScreenBean(classifyInfo.getName(), classifyInfo.getId()));
                            }
                        }
                    }
                }
        );
    }

    /**
     * Asks for a random set of banner images for the current shop; each refresh may show a
     * different set.
     */
    private void getBanner() {
        HttpParams params = new HttpParams();
        params.put("IsRandom", 1);//是否随机读取图片
        params.put("TheShopId", mTheShopId);//商家id
        OkGo.<BaseResult<List<BannerBean>>>post(Api.getUrlFilter("/server/Advertising/ProductSubClassA"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<BannerBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<BannerBean>>> response) {
                        // Ignores empty responses and responses that arrive after the screen
                        // started finishing, so views are not updated during teardown.
                        if (response.body().getData() == null) return;
                        if (isFinishing()) return;
                        beans.clear();
                        beans.addAll(response.body().getData());
                        List<String> list = new ArrayList<>();
                        for (BannerBean bean : response.body().getData()) {
                            list.add(bean.getImgUrl());
                        }
                        // The new image list is aligned with beans by index, which the banner
                        // click handler relies on.
                        banner.update(list);
                        // The banner is visible only for plain searches (mType 0) with at least
                        // one image; category entries always hide it.
                        if (list.size() > 0 && mType == 0) {
                            banner.setVisibility(View.VISIBLE);
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Fetches one page into mDatas. The first page also classifies the search outcome and, once,
     * builds the shop strip. Callers must set pageNum beforehand.
     */
    private void getGoodsList() {
        // Raised before the request so the load-more and prefetch guards block a second call until
        // this one finishes.
        isLoading = true;
        HttpParams params = new HttpParams();
        String url;
        // The recommended list ignores every filter and uses a fixed shop value of 999 and list
        // type 4 against a different endpoint, paged with the same pageNum.
        if (mSearchModel == 3) {//推荐模式
            params.put("TheShopId", 999);
            params.put("PageIndex", pageNum);
            params.put("PageSize", pageSize);
            params.put("ListType", 4);
            url = "/server/Home/HighpickList";
        } else {
            params.put("TheShopId", mTheShopId);                //商家id
            params.put("PageIndex", pageNum);                    //页码
            params.put("PageSize", pageSize);                    //页尺寸
            params.put("ClassId", ClassId);                    //分类
            params.put("StyleType", StyleType);                //款式
            params.put("OrderFiled", OrderFiled);                //排序字段
            params.put("OrderType", OrderType);                //排序类型
            params.put("styleId", styleId);                    //款式
            params.put("top", top);
            params.put("IsBaoTaiHe", IsBaoTaiHe);                //0 否 1是
            params.put("SelectKeyword", mSearchKey);            //搜索词
            params.put("SeasonType", SeasonType);                //季节类型 0默认 1春秋 2夏装 3冬装
            params.put("MinPrice", MinPrice);                    //最小金额
            params.put("MaxPrice", MaxPrice);                    //最大金额
            params.put("IsDropShipping", IsDropShipping);        //支持代发
            params.put("IsPowerBrand", IsPowerBrand);            //是否实力商家 1是
            params.put("IsGoldBrand", IsGoldBrand);            //是否金牌 1是
            params.put("IsCashRefund", IsCashRefund);            //支持退现 1是
            params.put("IsOriginalImg", IsOriginalImg);        //原创图片 1是，否是0
            params.put("IsFactory", IsFactory);                //工厂认证 1是
            params.put("AgeGroupType", AgeGroupType);            //年龄段
            params.put("DTC30Day", DTC30Day);                 //发货时效,0:全部，12:12小时内发货, 24:24小时内发货，48:48小时内发货,72:72小时内发货
            params.put("IsSendFast", IsSendFast);                //1上新快
            params.put("IsVideo", IsVideo);                    //1 视频商品
            params.put("IsBrandCoupon", IsBrandCoupon);        //1 品牌券
            params.put("IsVerticalVideo", IsVerticalVideo);    //0正常 1竖版视频
            params.put("IsMaterialCircle", IsMaterialCircle);    //朋友圈素材 1是
            params.put("IsYunChang", IsYunChang);
            params.put("MallId", MallId);                     //市场id
            params.put("BrandCouponId", CouponId);             //优惠券id
            params.put("CouponDisplayType", CouponDisplayType);//优惠券优惠类型
            params.put("BrandId", BrandId);                   //品牌id
            params.put("SizeTagIds", sizeTagIds);                 //尺寸id
            // Asks the server for class data only when a keyword is present: 1 with a keyword, 0
            // without.
            params.put("IsWantClassList", TextUtils.isEmpty(mSearchKey) ? 0 : 1);//有搜索词时获取分类
            url = "/server/Search/ProductList";
        }
        OkGo.<BaseResult<List<GoodsBean>>>post(Api.getUrlFilter(url))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<GoodsBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<GoodsBean>>> response) {
                        //=================搜索数据处理
                        if (pageNum == 1 && mSearchModel == 0) {
                            if (null == response.body().getItems() || 0 == response.body().getItems().size()) {
                                if (TextUtils.isEmpty(response.body().getFragmentWords())) {
                                    //没有数据,没有分词
                                    mSearchModel = 3;
                                    // The same text goes into both headers so the tip appears
                                    // whichever layout is active.
                                    tvLinearHeaderTips.setText("抱歉！没有找到相关宝贝，您可以切换货源地 查看其他结果，或浏览为您精选商品");
                                    tvGridHeaderTips.setText("抱歉！没有找到相关宝贝，您可以切换货源地 查看其他结果，或浏览为您精选商品");
                                    layLinearHeader.setVisibility(View.VISIBLE);
                                    layGridHeader.setVisibility(View.VISIBLE);
                                } else {
                                    //没有数据，有分词
                                    mSearchModel = 0;
                                    layLinearHeader.setVisibility(View.GONE);
                                    layGridHeader.setVisibility(View.GONE);
                                }
                            } else {
                                if (TextUtils.isEmpty(response.body().getFragmentWords())) {
                                    //搜索到有数据 ,并且没有推荐词
                                    mSearchModel = 1;
                                    layLinearHeader.setVisibility(View.GONE);
                                    layGridHeader.setVisibility(View.GONE);
                                } else {
                                    //搜索到有数据，并且推荐了关键字
                                    mSearchModel = 2;
                                    // The split words from the server are inserted into HTML, and
                                    // Html.fromHtml renders them in red.
                                    tvLinearHeaderTips.setText(Html.fromHtml("抱歉！没有找到相关宝贝，别担心！！！ <br>我们根据分词帮你找到了一些结果：<font color='#FF414D'>" + response.body().getFragmentWords() + "</font>"));
                                    tvGridHeaderTips.setText(Html.fromHtml("抱歉！没有找到相关宝贝，别担心！！！ <br>我们根据分词帮你找到了一些结果：<font color='#FF414D'>" + response.body().getFragmentWords() + "</font>"));
                                    layLinearHeader.setVisibility(View.VISIBLE);
                                    layGridHeader.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        //====================查询商家处理
                        if (isHandleWantTheShopList) {
                            isHandleWantTheShopList = false;
                            if (response.body().getTheShopList() != null && !isPolymerization) {
                                mTitleDatas.clear();
                                // The non-aggregate strip starts with an "all" entry whose id is
                                // 0. Picking it sets mTheShopId back to 0.
                                mTitleDatas.add(new HomeCutLocationBean("全部", 0, false));
                                mTitleDatas.addAll(response.body().getTheShopList());
                                // Every entry whose id equals the current shop is marked selected.
                                // No selections are cleared first, because the entries are freshly
                                // added.
                                for (HomeCutLocationBean homeCutLocationBean : mTitleDatas) {
                                    if (homeCutLocationBean.getId() == mTheShopId) {
                                        homeCutLocationBean.setSelect(true);
                                    }
                                }
                                mTitleAdapter.notifyDataSetChanged();
                                // The strip is hidden when it would offer no real choice. In the
                                // non-aggregate mode, "all" plus one shop gives 2 entries, so the
                                // strip is hidden; three or more show it.
                                if (mTitleDatas.size() <= 2) {
                                    mRecyclerViewTitle.setVisibility(View.GONE);
                                } else {
                                    mRecyclerViewTitle.setVisibility(View.VISIBLE);
                                }
                            }
                            // The aggregate mode stores the aggregation info, lists only the shops
                            // it names, with no "all" entry, and then rebuilds the top categories
                            // for the current shop from it.
                            if (response.body().getProductAggsInfo() != null && isPolymerization) {
                                mProductAggsInfo = response.body().getProductAggsInfo();
                                mTitleDatas.clear();
                                if (mProductAggsInfo.getAggsTheShopList() != null) {
                                    for (ProductAggsInfoBean.AggsTheShopListBean aggsTheShopListBean : mProductAggsInfo.getAggsTheShopList()) {
                                        mTitleDatas.add(new HomeCutLocationBean(aggsTheShopListBean.getName(), aggsTheShopListBean.getId(), false));
                                    }
                                }
                                for (HomeCutLocationBean homeCutLocationBean : mTitleDatas) {
                                    if (homeCutLocationBean.getId() == mTheShopId) {
                                        homeCutLocationBean.setSelect(true);
                                    }
                                }
                                mTitleAdapter.notifyDataSetChanged();
                                if (mTitleDatas.size() <= 1) {
                                    mRecyclerViewTitle.setVisibility(View.GONE);
                                } else {
                                    mRecyclerViewTitle.setVisibility(View.VISIBLE);
                                }
                                classificationPolymerization();
                            }
                        }
                        // Category entries never use split-word tips or the recommended list;
                        // their results are always handled as normal results.
                        if (mType != 0) {
                            mSearchModel = 1;
                        }
                        switch (mSearchModel) {
                            // Mode 0 only stops the refresh and load indicators. mDatas is not
                            // touched, so rows from the previous search stay on screen.
                            case 0:
                                if (refreshLayout == null) return;
                                isLoading = false;
                                refreshLayout.closeHeaderOrFooter();
                                break;
                            case 1:
                                if (refreshLayout == null) return;
                                isLoading = false;
                                refreshLayout.closeHeaderOrFooter();
                                // Page 1 replaces the list, and later pages append to it. Both
                                // adapters are notified because they share mDatas.
                                if (pageNum == 1) {
                                    //第一次就清空数据
                                    mDatas.clear();
                                    mLinearAdapter.notifyDataSetChanged();
                                    mGridAdapter.notifyDataSetChanged();
                                }
                                if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                                    mDatas.addAll(response.body().getItems());
                                    mLinearAdapter.notifyDataSetChanged();
                                    mGridAdapter.notifyDataSetChanged();
                                    // A page shorter than 20 rows marks the end. For example, page
                                    // 3 returning 7 rows stops further loading until the next
                                    // refresh calls resetNoMoreData.
                                    if (response.body().getItems().size() < 20 && mDatas.size() != 0) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // An empty page after earlier rows marks the end. An empty
                                    // first result switches load-more off so the footer does not
                                    // keep asking.
                                    if (mDatas.size() != 0) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.setEnableLoadMore(false);
                                    }
                                }
                                break;
                            case 2:
                                if (refreshLayout == null) return;
                                isLoading = false;
                                refreshLayout.closeHeaderOrFooter();
                                if (pageNum == 1) {
                                    //第一次就清空数据
                                    mDatas.clear();
                                    mLinearAdapter.notifyDataSetChanged();
                                    mGridAdapter.notifyDataSetChanged();
                                }
                                if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                                    mDatas.addAll(response.body().getItems());
                                    mLinearAdapter.notifyDataSetChanged();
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
                                break;
                            case 3:
                                // The first mode-3 response is the empty keyword result: it sets
                                // the flag and calls this method again with pageNum still 1, which
                                // sends the recommended-list request. That second response lands
                                // here with the flag set and fills the list like a normal result.
                                if (isOpenRecommendModel) {
                                    if (refreshLayout == null) return;
                                    isLoading = false;
                                    refreshLayout.closeHeaderOrFooter();
                                    if (pageNum == 1) {
                                        //第一次就清空数据
                                        mDatas.clear();
                                        mLinearAdapter.notifyDataSetChanged();
                                        mGridAdapter.notifyDataSetChanged();
                                    }
                                    if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                                        mDatas.addAll(response.body().getItems());
                                        mLinearAdapter.notifyDataSetChanged();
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
                                } else {
                                    isOpenRecommendModel = true;
                                    getGoodsList();
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<List<GoodsBean>>> response) {
                        super.onError(response);
                        if (refreshLayout == null) return;
                        isLoading = false;
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    /**
     * 获取筛选参数
     */
    public void searchCondition() {
        // Expands the app bar and jumps to the top so the filtered results start in view.
        mAppBarLayout.setExpanded(true);
        mRecyclerView.scrollToPosition(0);
        // Reads the service options by fixed position, matching the order in which initView adds
        // them. A shorter list returned by the dialog leaves the five flags unchanged.
        if (mServiceDatas != null && mServiceDatas.size() >= 5) {
            IsGoldBrand = mServiceDatas.get(0).isSelect() ? 1 : 0;
            IsPowerBrand = mServiceDatas.get(1).isSelect() ? 1 : 0;
            IsCashRefund = mServiceDatas.get(2).isSelect() ? 1 : 0;
            IsFactory = mServiceDatas.get(3).isSelect() ? 1 : 0;
            IsDropShipping = mServiceDatas.get(4).isSelect() ? 1 : 0;
        }
        if (mFeaturesDatas != null && mFeaturesDatas.size() >= 2) {
            IsVideo = mFeaturesDatas.get(0).isSelect() ? 1 : 0;
            IsVerticalVideo = mFeaturesDatas.get(1).isSelect() ? 1 : 0;
            IsMaterialCircle = mFeaturesDatas.size() > 2 && mFeaturesDatas.get(2).isSelect() ? 1 : 0;
        }
        // Reset before the loop, so no selection means 0. If several malls are marked, the last
        // one in the list wins.
        MallId = 0;
        for (CurrencyScreenBean bean : mMarketDatas) {
            if (bean.isSelect()) {
                MallId = bean.getValue();
            }
        }
        List<String> list = new ArrayList<>();
        for (int i = 0, len = mSizeTagDatas.size(); i < len; i++) {
            if (mSizeTagDatas.get(i).isSelect() && mSizeTagDatas.get(i).getValue() != 0) {
                list.add(mSizeTagDatas.get(i).getValue() + "");
            }
        }
        sizeTagIds = TextUtils.join(",", list);
        // SeasonType is position plus one, and 0 means no season. With several selected, the last
        // one wins, so selecting the first and third entries gives 3.
        SeasonType = 0;
        int size = mSeasonDatas.size();
        for (int i = 0; i < size; i++) {
            if (mSeasonDatas.get(i).isSelect()) {
                SeasonType = i + 1;
            }
        }
        // The sub-category loop runs after the top-category loop, so a selected sub-category
        // overrides its parent. For example, top 5 with sub 17 sends ClassId 17.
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
        // This flag follows the category choice alone; it is 1 only when the selected ClassId is
        // 99999.
        if (ClassId == 99999) {
            IsBaoTaiHe = 1;
        } else {
            IsBaoTaiHe = 0;
        }
        StyleType = 0;
        for (CurrencyScreenBean bean : mStyleDatas) {
            if (bean.isSelect()) {
                StyleType = bean.getValue();
            }
        }
        // If several delivery options are selected, the last one wins: selecting positions 0 and 2
        // sends 48.
        DTC30Day = 0;
        int size1 = mPrescriptionDatas.size();
        for (int i = 0; i < size1; i++) {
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
        // Repaints the filter tab so its colour matches the fields just computed.
        checkScreenState();
    }

    /**
     * 检查筛选状态
     */
    public void checkScreenState() {
        // Red text and the active icon appear when any listed filter differs from its default.
        // Only when every flag, id and price is at its default does the tab go back to grey.
        if (IsPowerBrand == 0 && IsGoldBrand == 0 && IsCashRefund == 0 && IsFactory == 0 && IsDropShipping == 0 && IsOriginalImg == 0 && IsSendFast == 0 && IsBrandCoupon == 0 && IsVideo == 0 && IsVerticalVideo == 0 && IsMaterialCircle == 0 && SeasonType == 0 && ClassId == 0 && IsBaoTaiHe == 0 && StyleType == 0 && DTC30Day == 0 && MallId == 0 && TextUtils.isEmpty(MinPrice) && TextUtils.isEmpty(MaxPrice)) {
            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen), null);
            tvScreen.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
        } else {
            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_a), null);
            tvScreen.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        }
    }

    /**
     * 显示筛选弹窗
     *
     * @param isShowGuide
     */
    public void showScreen(final boolean isShowGuide) {
        // Builds a new dialog on every open and passes it the current option lists, prices and
        // remembered open sections. The aggregate top categories for the current shop are passed
        // only in the aggregate mode.
        final GoodsSearchScreenDialog searchScreenDialog = new GoodsSearchScreenDialog(mContext);
        searchScreenDialog.setTheShopId(mTheShopId);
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
        searchScreenDialog.setShowGuide(isShowGuide);
        searchScreenDialog.setOpenCategory(isOpenCategory);
        searchScreenDialog.setOpenStyle(isOpenStyle);
        searchScreenDialog.setPolymerization(isPolymerization);
        searchScreenDialog.setmSizeDatas(mSizeTagDatas);
        List<ClassifyBean> list = new ArrayList<>();
        if (isPolymerization && mProductAggsInfo != null && mProductAggsInfo.getAggsTheShopList() != null) {
            for (ProductAggsInfoBean.AggsTheShopListBean aggsTheShopListBean : mProductAggsInfo.getAggsTheShopList()) {
                if (aggsTheShopListBean.getId() == mTheShopId) {
                    if (aggsTheShopListBean.getAggsTopClassList() != null) {
                        list.addAll(aggsTheShopListBean.getAggsTopClassList());
                    }
                }
            }
        }
        searchScreenDialog.setAggsTopClassList(list);
        searchScreenDialog.show();
        searchScreenDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On confirm the activity takes back every list and price from the dialog,
                // converts them with searchCondition and reloads through autoRefresh. The order
                // matters: searchCondition must run before the refresh reads the fields.
                mMarketDatas = searchScreenDialog.getMarketDatas();
                mStyleDatas = searchScreenDialog.getStyleDatas();
                mCategoryDatas = searchScreenDialog.getCategoryDatas();
                mServiceDatas = searchScreenDialog.getServiceDatas();
                mFeaturesDatas = searchScreenDialog.getFeaturesDatas();
                mSeasonDatas = searchScreenDialog.getSeasonDatas();
                mPrescriptionDatas = searchScreenDialog.getPrescriptionDatas();
                mClassDatas = searchScreenDialog.getClassDatas();
                MinPrice = searchScreenDialog.getMinPrice();
                MaxPrice = searchScreenDialog.getMaxPrice();
                mSizeTagDatas = searchScreenDialog.getSizeDatas();
                searchCondition();
                refreshLayout.autoRefresh();
                searchScreenDialog.dismiss();
            }
        });
        searchScreenDialog.setResetListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset asks the dialog to clear its choices, then applies and reloads just like
                // confirm, but leaves the dialog open.
                searchScreenDialog.reset();
                mMarketDatas = searchScreenDialog.getMarketDatas();
                mStyleDatas = searchScreenDialog.getStyleDatas();
                mCategoryDatas = searchScreenDialog.getCategoryDatas();
                mServiceDatas = searchScreenDialog.getServiceDatas();
                mFeaturesDatas = searchScreenDialog.getFeaturesDatas();
                mSeasonDatas = searchScreenDialog.getSeasonDatas();
                mPrescriptionDatas = searchScreenDialog.getPrescriptionDatas();
                mClassDatas = searchScreenDialog.getClassDatas();
                MinPrice = searchScreenDialog.getMinPrice();
                MaxPrice = searchScreenDialog.getMaxPrice();
                mSizeTagDatas = searchScreenDialog.getSizeDatas();
                searchCondition();
                refreshLayout.autoRefresh();
            }
        });
        searchScreenDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Remembers which sections were expanded so the next dialog opens the same way.
                isOpenCategory = searchScreenDialog.isOpenCategory();
                isOpenStyle = searchScreenDialog.isOpenStyle();
            }
        });
    }

    /**
     * A login-related event with a non-zero type redraws the rows in both layouts without fetching
     * new data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean event) {
        if (event == null) return;
        if (event.getType() != 0) {
            mGridAdapter.notifyDataSetChanged();
            mLinearAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same redraw as for LoginMsgBean, triggered by binding events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean event) {
        if (event == null) return;
        if (event.getType() != 0) {
            mGridAdapter.notifyDataSetChanged();
            mLinearAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the upload icon while at least one upload is in progress. initView also calls this
     * directly with the stored record to set the starting state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadRecordCountBean event) {
        if (event == null) return;
        if (event.getUploadingCount() > 0) {
            ivUploadState.setVisibility(View.VISIBLE);
        } else {
            ivUploadState.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initView, so the activity stops receiving events after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.lay_screen, R.id.lay_popularity, R.id.lay_sales_volume, R.id.lay_price, R
            .id.lay_up_to_date, R.id.iv_cut, R.id.iv_top, R.id.lay_search, R.id.iv_upload_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_screen:
                showScreen(false);
                break;
            case R.id.lay_popularity:
                IsYunChang = 0;
                resetSynthesize();
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                // The non-price tabs remove the price arrow, so only an active price sort shows a
                // direction.
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                mRecyclerViewSynthesize.setVisibility(View.GONE);
                OrderFiled = 1;
                OrderType = 0;
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_sales_volume:
                IsYunChang = 0;
                resetSynthesize();
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                mRecyclerViewSynthesize.setVisibility(View.GONE);
                OrderFiled = 2;
                OrderType = 0;
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_price:
                // Example: sorting by popularity and tapping price keeps mPriceScreenTop true,
                // sending OrderType 1 with the up arrow. A second tap flips it to false and sends
                // OrderType 0 with the down arrow.
                if (OrderFiled == 3) {
                    mPriceScreenTop = !mPriceScreenTop;
                }
                IsYunChang = 0;
                resetSynthesize();
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                mRecyclerViewSynthesize.setVisibility(View.GONE);
                OrderFiled = 3;
                if (mPriceScreenTop) {
                    OrderType = 1;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_up), null);
                } else {
                    OrderType = 0;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_down), null);
                }
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_up_to_date:
                IsYunChang = 0;
                resetSynthesize();
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                mRecyclerViewSynthesize.setVisibility(View.GONE);
                OrderFiled = 4;
                OrderType = 0;
                refreshLayout.autoRefresh();
                break;
            // Switches between grid and list. It reads the first visible row from the manager that
            // is being replaced and scrolls the new layout to that row, so the user stays at the
            // same place.
            case R.id.iv_cut:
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
            case R.id.iv_top:
                // The app bar is expanded as well as the list scrolled, otherwise the collapsed
                // header would still hide the top rows.
                mAppBarLayout.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.lay_search:
                // A plain search returns its keyword to the caller as the result and closes.
                // Category entries open the search screen instead and close this one.
                if (mType == 0) {
                    setResult(RESULT_OK, new Intent().putExtra("key", mSearchKey));
                    finish();
                } else {
                    startActivity(new Intent(mContext, SearchActivity.class));
                    finish();
                }
                break;
            case R.id.iv_upload_state:
                // Only responds when an upload record exists. It shows failed and in-progress
                // counts; the confirm action opens the upload list and the cancel action opens
                // shop settings with type 1.
                if (Constant.UPLOAD_RECORD_COUNT != null) {
                    final HintConfirmCloseDialog hintConfirmCloseDialog = new HintConfirmCloseDialog(mContext, "商品上传中", "上传失败：" + Constant.UPLOAD_RECORD_COUNT.getFailCount() + "   上传中：" + Constant.UPLOAD_RECORD_COUNT.getUploadingCount());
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
            default:
                break;
        }
    }
}
