/*
 * Runs a clearance-sale zone screen that shows the zone's header, coupons and a paged two-column
 * goods grid. initData starts three independent steps: load the zone info, load the zone coupons,
 * and start a TimeCountTask ticker. A successful zone-info load selects the first tag and fires
 * the first goods request. Tag taps, pull-to-refresh, load-more and near-end prefetch all go
 * through getGoodsList, which shares pageNum, isLoading and mGoodsRequestSeq with them. Each
 * ticker message counts down the remaining seconds of every listed item and repaints the visible
 * cells. onDestroy unregisters from EventBus and stops the ticker that EventBus login events and
 * onCreate's registration run alongside.
 */
package com.valberen.jywanju.activity;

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

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.ClearanceSeckillTagAdapter;
import com.valberen.jywanju.adapter.GoodsGridAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CollectGoodsBean;
import com.valberen.jywanju.beans.CouponCollectionPlatformBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.beans.ProductTagImgListBean;
import com.valberen.jywanju.beans.SpecialAreaInfoBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.ScreenShotUtils;
import com.valberen.jywanju.utils.TimeCountTask;
import com.valberen.jywanju.utils.WXShareUtil;
import com.valberen.jywanju.views.AppBarStateChangeListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 清仓特卖专区
 */
public class ClearanceSeckillActivity extends BaseActivity {

    /**
     * ButterKnife view fields; its generated binder assigns them directly, so they must not be
     * made private.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_img)
    ImageView ivRightImg;
    @BindView(R.id.recycler_view_tag)
    RecyclerView mRecyclerViewTag;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_share_img)
    ImageView ivShareImg;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    /**
     * The coupon strip holds three alternative layouts, one each for a list of exactly 1, 2 or 3
     * coupons; getSpecialAreaCouponList makes visible only the one whose count matches the loaded
     * list.
     */
    @BindView(R.id.lay_coupon)
    FrameLayout layCoupon;
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.lay_coupon1)
    LinearLayout layCoupon1;
    @BindView(R.id.tv_coupon1_amount)
    TextView tvCoupon1Amount;
    @BindView(R.id.tv_coupon1_explain)
    TextView tvCoupon1Explain;
    @BindView(R.id.tv_coupon1_receive)
    TextView tvCoupon1Receive;

    @BindView(R.id.lay_coupon2)
    LinearLayout layCoupon2;
    @BindView(R.id.tv_coupon2_amount1)
    TextView tvCoupon2Amount1;
    @BindView(R.id.tv_coupon2_explain1)
    TextView tvCoupon2Explain1;
    @BindView(R.id.tv_coupon2_receive1)
    TextView tvCoupon2Receive1;
    @BindView(R.id.tv_coupon2_amount2)
    TextView tvCoupon2Amount2;
    @BindView(R.id.tv_coupon2_explain2)
    TextView tvCoupon2Explain2;
    @BindView(R.id.tv_coupon2_receive2)
    TextView tvCoupon2Receive2;

    @BindView(R.id.lay_coupon3)
    LinearLayout layCoupon3;
    @BindView(R.id.tv_coupon3_amount1)
    TextView tvCoupon3Amount1;
    @BindView(R.id.tv_coupon3_explain1)
    TextView tvCoupon3Explain1;
    @BindView(R.id.tv_coupon3_receive1)
    TextView tvCoupon3Receive1;
    @BindView(R.id.tv_coupon3_amount2)
    TextView tvCoupon3Amount2;
    @BindView(R.id.tv_coupon3_explain2)
    TextView tvCoupon3Explain2;
    @BindView(R.id.tv_coupon3_receive2)
    TextView tvCoupon3Receive2;
    @BindView(R.id.tv_coupon3_amount3)
    TextView tvCoupon3Amount3;
    @BindView(R.id.tv_coupon3_explain3)
    TextView tvCoupon3Explain3;
    @BindView(R.id.tv_coupon3_receive3)
    TextView tvCoupon3Receive3;

    /**
     * Passed unchanged to GoodsGridAdapter.setType in initView; nothing else in this class reads
     * or changes it.
     */
    private int mType = 5;
    private int mPreviewType = 1;
    /**
     * Goods shown in the grid. getGoodsList appends to it and then notifies mGridAdapter. The
     * goods click handler indexes it by adapter position, so it must stay in the same order as the
     * grid.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();
    private GoodsGridAdapter mGridAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * One-based page index sent as PageIndex. onRefresh resets it to 1, load-more and the prefetch
     * callback raise it before requesting, and a failed page request lowers it again.
     */
    private int pageNum = 1;
    /**
     * Also drives two decisions: a reply with fewer than 20 items ends loading, and prefetch
     * starts once the bound position is within pageSize / 2 = 10 items of the end.
     */
    private int pageSize = 20;
    /**
     * mTheShopId, mObjectType, mObjectId, styleId, IsBaoTaiHe, OrderFiled and mSearchKey are read
     * from the launching Intent in initView, and TagImgId follows the selected tag. Every other
     * filter field below keeps its initial value and is sent as-is on each goods request.
     */
    private int mTheShopId = 0;
    private int ClassId = 0;
    private int oneClassId = 0;
    private int top = 0;//是否只搜索有优惠券商品，1只查有券，0或其他查有或无
    private int OrderFiled = 1;//排序字段，1综合排序，2热销量，3近期热度，4价格，5上架时间，8利润
    private int mObjectType = 1;/*-目标类型：1卖家 2采购商 4平台 5采购专区 6通用类别; 7商品; 32超级主播; 33个人店铺; 34品牌; 35工厂; 36工厂精选; 64H5专区; 65市场; -1第三方; -2搜索商品(关键字) ； -3输入关键字搜索*/
    private int mObjectId = 0;//目标数据ID：各种类型 对应不同类型的id
    /**
     * Stays 0 until zone info arrives or a tag is tapped, so a manual pull-to-refresh before then
     * sends TagImgId 0.
     */
    private int TagImgId = 0;//专区标签ID
    private int SeasonType = 0;//TheShopId为公有平台传；其他店铺不要传； 季节：1 春，2 夏，3 秋，4 冬
    private int IsRefund = 0;//TheShopId为公有平台传；其他店铺不要传； 是否7天无理由： 0全部 1只要7天无理由 2只要不是7天无理由
    private int IsPowerBrand = 0;//TheShopId为公有平台传；其他店铺不要传； 是否只过滤品牌商品：0全部 1只要品牌 2只要不是品牌
    private int IsOriginalImg = 0;//TheShopId为公有平台传；其他店铺不要传； 是否原创图：0全部 1只要原创图 2只要不是原创图
    private int IsFactory = 0;//TheShopId为公有平台传；其他店铺不要传； 是否工厂货：0全部 1只要工厂货 2只要非工厂货
    private int OrderType = 0;//适用使用场景：1新上架 2热销榜 3热推荐
    private int AgeGroupType = 0;//适用年龄群体：1新生婴儿（0-1岁） 2幼儿（1-3岁） 3 (3岁-6岁) 4 （6岁-12岁） 5 (学生党) 6职场新秀 7轻熟风 8大叔款
    private int IsSendFast = 0;//TheShopId为公有平台传；其他店铺不要传；极速发货：0=不过滤、1=快，2=极快，3=秒发
    private int IsBrandCoupon = 0;//TheShopId为公有平台传；其他店铺不要传；品牌券：0=不过滤、1=只要品牌券
    private int IsVideo = 0;//视频：0=不过滤、1=有视频，2=没视频
    private int IsVerticalVideo = 0;//视频是否竖屏:1=是，0否
    private int StyleType = 0; //风格 1=欧美、2=日韩、3=轻奢、4=小清新、5=原宿、6=简约、7=通勤
    private int IsMaterialCircle = 0;//美工圈：1=是，0否

    private int DTC30Day = 0;//TheShopId为公有平台传；其他店铺不要传； 30天DTC：0=全部、1=保留、2=淘汰
    private int styleId = 0;//商品风格ID
    private String MinPrice = "";//最小价格
    private String MaxPrice = "";//最大价格
    private int IsBaoTaiHe = 0;//是否宝贴合,0=全部,1=只要宝贴合,2=不要宝贴合

    /**
     * Holds the drawing-cache bitmap captured by the last share; onDestroy recycles it.
     */
    private Bitmap bitmap;

    /**
     * getStringExtra replaces this "" default with null when the launching Intent has no "key"
     * extra, and that value is sent as SelectKeyword.
     */
    private String mSearchKey = "";

    private ClearanceSeckillTagAdapter mProductTagAdapter;
    private List<ProductTagImgListBean> mProductTagImgDatas = new ArrayList<>();

    /**
     * Set at the start of every getGoodsList call and cleared only by the reply to the newest
     * request. Tag taps, load-more and prefetch do nothing while it is set; pull-to-refresh is not
     * gated by it.
     */
    private boolean isLoading = false;
    /**
     * Incremented by every getGoodsList call; each callback keeps its own number and acts only if
     * it still matches. For example, a refresh sends request 3 while page request 2 is pending,
     * and when reply 2 arrives later it is ignored.
     */
    private int mGoodsRequestSeq = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clearance_seckill;
    }

    /**
     * Registration must happen before any login event can be delivered; onDestroy undoes it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册eventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Intent extras fall back to 0, except ObjectType and OrderFiled, which default to 1. All
     * extras are read before any request can be sent, because getGoodsList reads these fields.
     */
    @Override
    protected void initView() {
        // The share icon is visible at first; the zone-info reply later hides it unless IsShare is
        // 1.
        ivRightImg.setImageResource(R.mipmap.icon_goods_share);
        ivRightImg.setVisibility(View.VISIBLE);
        mTheShopId = getIntent().getIntExtra("TheShopId", 0);
        mObjectType = getIntent().getIntExtra("ObjectType", 1);
        mObjectId = getIntent().getIntExtra("ObjectId", 0);
        styleId = getIntent().getIntExtra("styleId", 0);
        IsBaoTaiHe = getIntent().getIntExtra("IsBaoTaiHe", 0);
        OrderFiled = getIntent().getIntExtra("OrderFiled", 1);
        mSearchKey = getIntent().getStringExtra("key");

        // A horizontal strip of zone tags backed by mProductTagImgDatas, which the zone-info reply
        // fills.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTag.setLayoutManager(layoutManager);
        mProductTagAdapter = new ClearanceSeckillTagAdapter(mProductTagImgDatas);
        mRecyclerViewTag.setAdapter(mProductTagAdapter);
        mProductTagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps made while a goods request is pending are dropped, so the selected tag
                // changes only between requests.
                if (isLoading) {
                    return;
                }
                // Single selection: every tag is cleared and the tapped one set, then a full
                // notify redraws both the old and the new highlight.
                int dataSize = mProductTagAdapter.getData().size();
                for (int i = 0; i < dataSize; i++) {
                    mProductTagAdapter.getData().get(i).setSelect(false);
                }
                mProductTagAdapter.getData().get(position).setSelect(true);
                mProductTagAdapter.notifyDataSetChanged();

                // The new tag id must be stored before autoRefresh, because the refresh it
                // triggers runs onRefresh, which resets pageNum to 1 and calls getGoodsList with
                // this TagImgId.
                TagImgId = mProductTagAdapter.getData().get(position).getTagId();
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        });
        // The back-to-top button shows only when the app bar is fully collapsed. The grid's scroll
        // listener also sets it, so whichever callback fires last decides.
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
        // Two-column grid; the ticker handler also uses this manager to find which positions are
        // visible.
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only when the list is at its very top, so the
                // button is hidden there and shown anywhere below.
                if (!recyclerView.canScrollVertically(-1)) {
                    ivTop.setVisibility(View.GONE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });
        mGridAdapter = new GoodsGridAdapter(mDatas);
        mGridAdapter.setType(mType);
        // BaseQuickAdapter shows this view in place of the grid while there are no items.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        mGridAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mGridAdapter);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts paging. A short or empty page set no-more-data or disabled
                // load-more, so both are undone here before page 1 is requested.
                pageNum = 1;
                refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
                refreshLayout.resetNoMoreData();
                refreshLayout.setEnableLoadMore(true);
                getGoodsList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is raised before the request and lowered again in onError if it fails.
                if (isLoading) {
                    return;
                }
                pageNum++;
                getGoodsList();
            }
        });
        mGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        // Opens the goods detail screen for the tapped item, passing its Pro_ID as
                        // "id".
                        startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", mDatas.get(position).getPro_ID()));
                        break;
                }
            }
        });
        // Called by the adapter with a position. Worked example: with 40 items loaded the
        // threshold is 40 - 10 = 30, so position 30 or later raises pageNum from 2 to 3 and
        // requests it. With fewer than 20 items, nothing is prefetched.
        mGridAdapter.setOnCallBackListener(new GoodsGridAdapter.OnCallBack() {
            @Override
            public void onCallBack(int position) {
                //距列表末尾不足半页时预加载下一页
                if (mDatas.size() >= pageSize) {
                    if (position >= mDatas.size() - pageSize / 2) {
                        if (!isLoading) {
                            // pageNum is advanced before the request. A failed page rolls it
                            // back, so the next load asks for that page again.
                            pageNum++;
                            getGoodsList();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // These three calls run independently. Goods are not requested here; the first page is
        // requested only after the zone-info reply has set TagImgId.
        getSpecialAreaInfo();
        getSpecialAreaCouponList();
        setTimeCount();//计时器
    }

    /**
     * Null until zone info loads successfully; share() does nothing while it is null.
     */
    private SpecialAreaInfoBean mSpecialAreaInfoBean;


    /**
     * 获取专区详情信息
     */
    private void getSpecialAreaInfo() {
        NetWorkRequest.getSpecialAreaInfo(this, mObjectId, new JsonCallback<BaseResult<SpecialAreaInfoBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<SpecialAreaInfoBean>> response) {
                // If the reply carries no data, nothing on the screen changes and no goods request
                // is sent; only a manual pull-to-refresh loads goods then.
                mSpecialAreaInfoBean  = response.body().getData();
                if (mSpecialAreaInfoBean != null) {
                    tvTitle.setText(CommonUtil.stringEmpty(mSpecialAreaInfoBean.getTemplateName()));
                    if (mSpecialAreaInfoBean.getProductTagImgList() != null && mSpecialAreaInfoBean.getProductTagImgList().size() > 0) {
                        // The first tag is preselected and its id stored before the first goods
                        // request, so the opening list is already filtered by that tag.
                        mSpecialAreaInfoBean.getProductTagImgList().get(0).setSelect(true);
                        TagImgId = mSpecialAreaInfoBean.getProductTagImgList().get(0).getTagId();
                        mProductTagImgDatas.addAll(mSpecialAreaInfoBean.getProductTagImgList());
                        mProductTagAdapter.notifyDataSetChanged();
                    }
                    // Writes shared static values in Constant only when the template name is
                    // non-empty; an empty name leaves whatever values were there before.
                    if (!TextUtils.isEmpty(mSpecialAreaInfoBean.getTemplateName())) {
                        Constant.TRANSITION_VARIABLE_VALUE = "H5专区-" + mSpecialAreaInfoBean.getTemplateName();
                        Constant.TRANSITION_SOURCE_ID = mObjectId + "";
                        Constant.TRANSITION_SOURCE_TYPE = 64;
                    }
                    // Loaded into a view that share() later captures as the image to share.
                    Glide.with(mContext).load(mSpecialAreaInfoBean.getShareImage()).into(ivShareImg);
                    // The banner shows only when its URL is non-empty; it uses a default image
                    // while loading.
                    if (!TextUtils.isEmpty(mSpecialAreaInfoBean.getBannerImage())) {
                        Glide.with(mContext).load(mSpecialAreaInfoBean.getBannerImage()).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into(ivBanner);
                        ivBanner.setVisibility(View.VISIBLE);
                    } else {
                        ivBanner.setVisibility(View.GONE);
                    }
                    // Only IsShare equal to 1 keeps the share icon; any other value hides it.
                    if (mSpecialAreaInfoBean.getIsShare() == 1) {
                        ivRightImg.setVisibility(View.VISIBLE);
                    } else {
                        ivRightImg.setVisibility(View.GONE);
                    }
                    // First goods request of the screen, made after TagImgId was set from the
                    // first tag.
                    getGoodsList();
                }
            }
        });
    }

    /**
     * 获取专区优惠券列表
     */
    private void getSpecialAreaCouponList() {
        // The list is read from getItems, not getData. Any non-empty reply replaces
        // mCollectionPlatformDatas; an empty or null reply leaves the previous list in place.
        NetWorkRequest.getSpecialAreaCouponList(this, mObjectId, new JsonCallback<BaseResult<List<CouponCollectionPlatformBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<CouponCollectionPlatformBean>>> response) {
                if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                    mCollectionPlatformDatas = response.body().getItems();
                    // All three layouts are reset before one is chosen. With 4 or more coupons
                    // none of them becomes visible, while layCoupon is still shown.
                    layCoupon1.setVisibility(View.INVISIBLE);
                    layCoupon2.setVisibility(View.INVISIBLE);
                    layCoupon3.setVisibility(View.INVISIBLE);
                    if (mCollectionPlatformDatas.size() == 1) {
                        ivCoupon.setImageResource(R.mipmap.icon_clearance_seckill_coupon1);
                        // The amount comes from TheMoney and the condition line from MoneyLimit. A
                        // Received value of 0 shows "立即领取" with the plain background; any other
                        // value shows "已领取" with the _a background and the theme colour.
                        tvCoupon1Amount.setText(mCollectionPlatformDatas.get(0).getTheMoney() + "");
                        tvCoupon1Explain.setText("满" + mCollectionPlatformDatas.get(0).getMoneyLimit() + "可用");
                        if (mCollectionPlatformDatas.get(0).getReceived() == 0) {
                            tvCoupon1Receive.setText("立即领取");
                            tvCoupon1Receive.setBackgroundResource(R.drawable.layout_red_circular_coupons);
                            tvCoupon1Receive.setTextColor(ContextCompat.getColor(mContext,
                                    R.color.white));
                        } else {
                            tvCoupon1Receive.setText("  已领取  ");
                            tvCoupon1Receive.setBackgroundResource(R.drawable.layout_red_circular_coupons_a);
                            tvCoupon1Receive.setTextColor(ContextCompat.getColor(mContext,
                                    R.color.theme_assist_color_EC3328));
                        }
                        layCoupon1.setVisibility(View.VISIBLE);
                    } else if (mCollectionPlatformDatas.size() == 2) {
                        // Two coupons: the same filling is done for both entries in order, into
                        // the two-slot layout.
                        ivCoupon.setImageResource(R.mipmap.icon_clearance_seckill_coupon2);
                        tvCoupon2Amount1.setText(mCollectionPlatformDatas.get(0).getTheMoney() + "");
                        tvCoupon2Explain1.setText("满" + mCollectionPlatformDatas.get(0).getMoneyLimit() + "可用");
                        tvCoupon2Amount2.setText(mCollectionPlatformDatas.get(1).getTheMoney() + "");
                        tvCoupon2Explain2.setText("满" + mCollectionPlatformDatas.get(1).getMoneyLimit() + "可用");
                        if (mCollectionPlatformDatas.get(0).getReceived() == 0) {
                            tvCoupon2Receive1.setText("立即领取");
                            tvCoupon2Receive1.setBackgroundResource(R.drawable.layout_red_circular_coupons);
                            tvCoupon2Receive1.setTextColor(ContextCompat.getColor(mContext,
                                    R.color.white));
                        } else {
                            tvCoupon2Receive1.setText("  已领取  ");
                            tvCoupon2Receive1.setBackgroundResource(R.drawable.layout_red_circular_coupons_a);
                            tvCoupon2Receive1.setTextColor(ContextCompat.getColor(mContext,
                                    R.color.theme_assist_color_EC3328));
                        }
                        if (mCollectionPlatformDatas.get(1).getReceived() == 0) {
                            tvCoupon2Receive2.setText("立即领取");
                            tvCoupon2Receive2.setBackgroundResource(R.drawable.layout_red_circular_coupons);
                            tvCoupon2Receive2.setTextColor(ContextCompat.getColor(mContext,
                                    R.color.white));
                        } else {
                            tvCoupon2Receive2.setText("  已领取  ");
                            tvCoupon2Receive2.setBackgroundResource(R.drawable.layout_red_circular_coupons_a);
                            tvCoupon2Receive2.setTextColor(ContextCompat.getColor(mContext,
                                    R.color.theme_assist_color_EC3328));
                        }
                        layCoupon2.setVisibility(View.VISIBLE);
                    } else if (mCollectionPlatformDatas.size() == 3) {
                        // Three coupons use the couponss drawable family instead of the coupons
                        // one used by the one- and two-coupon layouts.
                        ivCoupon.setImageResource(R.mipmap.icon_clearance_seckill_coupon3);
                        tvCoupon3Amount1.setText(mCollectionPlatformDatas.get(0).getTheMoney() + "");
                        tvCoupon3Explain1.setText("满" + mCollectionPlatformDatas.get(0).getMoneyLimit() + "可用");
                        tvCoupon3Amount2.setText(mCollectionPlatformDatas.get(1).getTheMoney() + "");
                        tvCoupon3Explain2.setText("满" + mCollectionPlatformDatas.get(1).getMoneyLimit() + "可用");
                        tvCoupon3Amount3.setText(mCollectionPlatformDatas.get(2).getTheMoney() + "");
                        tvCoupon3Explain3.setText("满" + mCollectionPlatformDatas.get(2).getMoneyLimit() + "可用");
                        if (mCollectionPlatformDatas.get(0).getReceived() == 0) {
                            tvCoupon3Receive1.setText("立即领取");
                            tvCoupon3Receive1.setBackgroundResource(R.drawable.layout_red_circular_couponss);
                            tvCoupon3Receive1.setTextColor(ContextCompat.getColor(mContext,
                                    R.color.white));
                        } else {
                            tvCoupon3Receive1.setText("  已领取  ");
                            tvCoupon3Receive1.setBackgroundResource(R.drawable.layout_red_circular_couponss_a);
                            tvCoupon3Receive1.setTextColor(ContextCompat.getColor(mContext,
                                    R.color.theme_assist_color_EC3328));
                        }
                        if (mCollectionPlatformDatas.get(1).getReceived() == 0) {
                            tvCoupon3Receive2.setText("立即领取");
                            tvCoupon3Receive2.setBackgroundResource(R.drawable.layout_red_circular_couponss);
                            tvCoupon3Receive2.setTextColor(ContextCompat.getColor(mContext,
                                    R.color.white));
                        } else {
                            tvCoupon3Receive2.setText("  已领取  ");
                            tvCoupon3Receive2.setBackgroundResource(R.drawable.layout_red_circular_couponss_a);
                            tvCoupon3Receive2.setTextColor(ContextCompat.getColor(mContext,
                                    R.color.theme_assist_color_EC3328));
                        }
                        if (mCollectionPlatformDatas.get(2).getReceived() == 0) {
                            tvCoupon3Receive3.setText("立即领取");
                            tvCoupon3Receive3.setBackgroundResource(R.drawable.layout_red_circular_couponss);
                            tvCoupon3Receive3.setTextColor(ContextCompat.getColor(mContext,
                                    R.color.white));
                        } else {
                            tvCoupon3Receive3.setText("  已领取  ");
                            tvCoupon3Receive3.setBackgroundResource(R.drawable.layout_red_circular_couponss_a);
                            tvCoupon3Receive3.setTextColor(ContextCompat.getColor(mContext,
                                    R.color.theme_assist_color_EC3328));
                        }
                        layCoupon3.setVisibility(View.VISIBLE);
                    }
                    // Shown for every non-empty list, including lists longer than three.
                    layCoupon.setVisibility(View.VISIBLE);
                } else {
                    layCoupon.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The last non-empty coupon list. onViewClicked indexes it and checks that its size matches
     * the tapped button's layout before doing so.
     */
    private List<CouponCollectionPlatformBean> mCollectionPlatformDatas = new ArrayList<>();


    /**
     * Claims the coupon type Id. On success it reloads the coupon list so the buttons redraw with
     * their updated Received state; on failure nothing here changes.
     */
    private void getCoupon(int Id) {
        NetWorkRequest.getPlatformCouponPick(this, 0, Id, new JsonCallback<BaseResult<Boolean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                getSpecialAreaCouponList();
            }
        });
    }

    /**
     * 获取商品列表
     */
    private void getGoodsList() {
        // Marks a request in flight before anything else, so load-more, tag taps and prefetch stop
        // until the reply is handled.
        isLoading = true;
        // This call's number; later calls raise the counter, which makes this reply stale.
        final int requestSeq = ++mGoodsRequestSeq;
        HttpParams params = new HttpParams();
        // The parameters are built from the current field values at call time, so TagImgId and
        // pageNum must be updated before calling.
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
        params.put("IsRefund", IsRefund);
        params.put("IsPowerBrand", IsPowerBrand);
        params.put("IsOriginalImg", IsOriginalImg);
        params.put("IsFactory", IsFactory);
        params.put("AgeGroupType", AgeGroupType);
        params.put("DTC30Day", DTC30Day);
        params.put("ObjectType", mObjectType);
        params.put("ObjectId", mObjectId);
        params.put("TagImgId", TagImgId);
        params.put("IsSendFast", IsSendFast);
        params.put("IsVideo", IsVideo);
        params.put("IsVerticalVideo", IsVerticalVideo);
        params.put("IsMaterialCircle", IsMaterialCircle);
        // Always sent as 1, whatever the other filters are.
        params.put("IsWantClassList",1);
        OkGo.<BaseResult<List<CollectGoodsBean>>>post(Api.getUrlFilter("/server/Search/MarketingProductList"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<CollectGoodsBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<CollectGoodsBean>>> response) {
                        // If the views are already gone, the callback returns before isLoading is
                        // cleared. Nothing on this screen runs after that, so the flag stays true.
                        // A response superseded by a newer request is ignored as well.
                        if (refreshLayout == null || requestSeq != mGoodsRequestSeq) {
                            return;
                        }
                        isLoading = false;
                        refreshLayout.closeHeaderOrFooter();
                        // Page 1 replaces the list, so it is cleared before the new items are
                        // appended; later pages append.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mGridAdapter.notifyDataSetChanged();
                        }
                        if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                            for (CollectGoodsBean goodsBean : response.body().getItems()) {
                                // Each reply item contributes its ProductInfo; mDatas holds these
                                // GoodsBean objects, not the reply wrappers.
                                mDatas.add(goodsBean.getProductInfo());
                            }
                            mGridAdapter.notifyDataSetChanged();
                            // A short page ends loading. For example, 13 items when pageSize is 20
                            // sets no-more-data, as long as the list is not empty.
                            if (response.body().getItems().size() < pageSize) {
                                if (mDatas.size() != 0) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            // An empty page after earlier pages sets no-more-data. An empty first
                            // page with no items at all turns load-more off, which only onRefresh
                            // turns back on.
                            if (mDatas.size() != 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<List<CollectGoodsBean>>> response) {
                        super.onError(response);
                        if (refreshLayout == null || requestSeq != mGoodsRequestSeq) {
                            return;
                        }
                        isLoading = false;
                        // Page 1 is never lowered, so a failed first page is requested again as
                        // page 1.
                        if (pageNum > 1) pageNum--;
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    /**
     * 分享
     */
    private void share() {
        // Only runs once zone info exists. It caches the share image view's drawing, waits 100 ms
        // on a Handler for the thread it was called on, then saves the cached bitmap to a file
        // path and passes that path with ShareDesc and the landing URL to WXShareUtil.
        if (mSpecialAreaInfoBean != null) {
            ivShareImg.setDrawingCacheEnabled(true);
            ivShareImg.buildDrawingCache();// 缓存view的显示
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bitmap = ivShareImg.getDrawingCache();// 获取缓存内容
                    String imagPath = ScreenShotUtils.saveLayoutBitmaps(mContext, bitmap);
                    // The cache is destroyed only after the bitmap has been saved, because
                    // getDrawingCache returns the cached bitmap itself.
                    ivShareImg.destroyDrawingCache();// 销毁缓存
                    WXShareUtil.shareCustom(mContext, imagPath, mSpecialAreaInfoBean.getShareDesc(), mSpecialAreaInfoBean.getMpMarketingTemplateLandUrl());
                }
            }, 100);
        }
    }


    /**
     * The ticker and its handler are created together in setTimeCount and stopped together in
     * releaseTimerTimeCount.
     */
    private TimeCountTask taskTimeCount;
    private Handler mHandlerTimeCount;

    private void setTimeCount() {
        // Guarded so a second call cannot create a second ticker while the first pair exists.
        if (taskTimeCount == null && mHandlerTimeCount == null) {
            taskTimeCount = new TimeCountTask(1000, new TimerTask() {
                @Override
                public void run() {
                    // The task only sends message 2. The list is changed in handleMessage, on the
                    // thread that created mHandlerTimeCount, so adapter data is never touched from
                    // the ticker's thread.
                    if (mHandlerTimeCount != null) {
                        mHandlerTimeCount.sendEmptyMessage(2);
                    }
                }
            });
            // On each message 2, every item with timer info and ToEndSecond above 0 loses one
            // second, with 0 as the floor. For example, 5 becomes 4 and 1 becomes 0; items already
            // at 0 or below are left alone.
            mHandlerTimeCount = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 2) {
                        if (mGridAdapter.getData() != null) {
                            for (int i = 0; i < mGridAdapter.getData().size(); i++) {
                                if ((mGridAdapter.getData().get(i) != null) && (mGridAdapter.getData().get(i).getActivityProductInfo() != null) && (mGridAdapter.getData().get(i).getActivityProductInfo().getActivityTimerInfo() != null)) {
                                    if (mGridAdapter.getData().get(i).getActivityProductInfo().getActivityTimerInfo().getToEndSecond() > 0) {
                                        if (mGridAdapter.getData().get(i).getActivityProductInfo().getActivityTimerInfo().getToEndSecond() - 1 <= 0) {
                                            mGridAdapter.getData().get(i).getActivityProductInfo().getActivityTimerInfo().setToEndSecond(0);
                                        } else {
                                            mGridAdapter.getData().get(i).getActivityProductInfo().getActivityTimerInfo().setToEndSecond(mGridAdapter.getData().get(i).getActivityProductInfo().getActivityTimerInfo().getToEndSecond() - 1);
                                        }
                                    }
                                }
                            }
                            // Only the visible range is repainted, with a payload. For example,
                            // first 4 and last 9 repaints 6 items. The repaint is skipped while
                            // the list is scrolling (scroll state 0 is idle), but the countdown
                            // values still drop and show on the next repaint.
                            int firstPosition = gridLayoutManager.findFirstVisibleItemPosition();//第一个可见view的位置
                            int lastPosition = gridLayoutManager.findLastVisibleItemPosition();//最后一个可见view的位置
                            if (mRecyclerView.getScrollState() == 0) {
                                mGridAdapter.notifyItemRangeChanged(firstPosition, lastPosition - firstPosition + 1, 0);
                            }
                        }
                    }
                }
            };
            taskTimeCount.start();
        }
    }

    /**
     * Stops the ticker and removes any pending messages. The fields stay non-null, so a later
     * setTimeCount call does not create a new pair.
     */
    public void releaseTimerTimeCount() {
        if (taskTimeCount != null && mHandlerTimeCount != null) {
            taskTimeCount.stop();
            mHandlerTimeCount.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 响应登录和登出的消息，用于处理 已登录和未登录 情况的商品显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean event) {
        // A login or logout event with a non-zero type redraws the whole grid, so each cell is
        // shown again for the new login state.
        if (event != null && event.getType() != 0) {
            mGridAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean event) {
        // Same full redraw as for LoginMsgBean, triggered by binding events with a non-zero type.
        if (event != null && event.getType() != 0) {
            mGridAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the last share bitmap, then stops event delivery and the ticker so neither one
        // touches views after destruction.
        if (bitmap != null) {
            bitmap.recycle();
        }
        // 注销eventbus
        EventBus.getDefault().unregister(this);
        releaseTimerTimeCount();
    }

    @OnClick({R.id.iv_back, R.id.iv_right_img, R.id.iv_top,
            R.id.tv_coupon1_receive, R.id.tv_coupon2_receive1, R.id.tv_coupon2_receive2, R.id.tv_coupon3_receive1, R.id.tv_coupon3_receive2, R.id.tv_coupon3_receive3})
    public void onViewClicked(View view) {
        // Each coupon button first checks that the list size matches the count of the layout it
        // belongs to, so the index it reads is always within the list.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right_img:
                share();
                break;
            case R.id.iv_top:
                // The app bar and the list scroll separately, so both are reset to show the top of
                // the screen.
                mAppBarLayout.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.tv_coupon1_receive:
                if (mCollectionPlatformDatas != null && mCollectionPlatformDatas.size() == 1) {
                    getCoupon(mCollectionPlatformDatas.get(0).getCouponTypeId());
                }
                break;
            case R.id.tv_coupon2_receive1:
                if (mCollectionPlatformDatas != null && mCollectionPlatformDatas.size() == 2) {
                    getCoupon(mCollectionPlatformDatas.get(0).getCouponTypeId());
                }
                break;
            case R.id.tv_coupon2_receive2:
                if (mCollectionPlatformDatas != null && mCollectionPlatformDatas.size() == 2) {
                    getCoupon(mCollectionPlatformDatas.get(1).getCouponTypeId());
                }
                break;
            case R.id.tv_coupon3_receive1:
                if (mCollectionPlatformDatas != null && mCollectionPlatformDatas.size() == 3) {
                    getCoupon(mCollectionPlatformDatas.get(0).getCouponTypeId());
                }
                break;
            case R.id.tv_coupon3_receive2:
                if (mCollectionPlatformDatas != null && mCollectionPlatformDatas.size() == 3) {
                    getCoupon(mCollectionPlatformDatas.get(1).getCouponTypeId());
                }
                break;
            case R.id.tv_coupon3_receive3:
                if (mCollectionPlatformDatas != null && mCollectionPlatformDatas.size() == 3) {
                    getCoupon(mCollectionPlatformDatas.get(2).getCouponTypeId());
                }
                break;
        }
    }
}
