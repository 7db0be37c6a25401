/*
 * Shows a paged, sortable list of goods for one tag id taken from the launching Intent, under a
 * title and a banner image scaled to the screen width. getGoodsList fetches pages of pageSize
 * rows. A refresh (pull, autoRefresh or a sort tap) restarts at page 1, while load-more and the
 * adapters' near-end callbacks advance pageNum, and those two paths check isLoading first. One
 * shared list backs both a two-column grid adapter and a linear adapter, and the preview toggle
 * swaps manager and adapter while keeping the first visible row. The title and banner come from
 * Intent extras or, when no title is passed, from getNkdInfo, and EventBus events redraw rows or
 * show the upload icon.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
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
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsGridAdapter;
import com.valberen.jywanju.adapter.GoodsLinearAdapter;
import com.valberen.jywanju.beans.BannerBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.beans.NdkInfoBean;
import com.valberen.jywanju.beans.UploadRecordCountBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.HintConfirmCloseDialog;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 款式博物馆商品列表
 */
public class StyleGoodsListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.lay_float)
    LinearLayout layFloat;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.classics_footer)
    ClassicsFooter classicsFooter;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_upload_state)
    ImageView ivUploadState;
    @BindView(R.id.iv_cut)
    ImageView ivCut;
    @BindView(R.id.lay_sales_volume)
    LinearLayout laySalesVolume;
    @BindView(R.id.lay_price)
    LinearLayout layPrice;
    @BindView(R.id.tv_up_to_date)
    TextView tvUpToDate;
    @BindView(R.id.lay_up_to_date)
    LinearLayout layUpToDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_shop_cart_count)
    TextView tvShopCartCount;
    @BindView(R.id.lay_all_screen)
    LinearLayout layAllScreen;
    /**
     * Linear-mode adapter; it reads the same mDatas list as mGridAdapter, so both are notified on
     * every list change.
     */
    private GoodsLinearAdapter mLinearAdapter;
    private GoodsGridAdapter mGridAdapter;
    /**
     * Starts at 1 to match the grid manager and grid adapter that initView attaches first; the
     * lay_cut click flips it between 0 and 1.
     */
    private int mPreviewType = 1;//0 线性预览 1网格预览
    /**
     * Single backing list for both adapters; it is cleared only when a page-1 reply arrives and
     * appended to for later pages.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();
    /**
     * Kept as fields so the preview toggle can read the outgoing manager's first visible position
     * before swapping.
     */
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * 1-based page index sent with each list request; onRefresh resets it to 1, load-more and
     * prefetch raise it, and onError lowers it back after a failed later page.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per request, and also the end-of-list test: a reply shorter than this marks
     * no more data.
     */
    private int pageSize = 20;
    private List<BannerBean> beans = new ArrayList<>();
    private int mTheShopId = 0;
    private int ClassId = 0;
    private int oneClassId = 0;
    private int top = 0;
    /**
     * Sort field sent with the list request, set by the sort taps: 2 for sales, 3 for price, 4 for
     * newest.
     */
    private int OrderFiled = 1;//1 默认 2销量 3价格 4最新上架
    private int mObjectType = 1;
    private int mObjectId = 0;
    private int SeasonType = 0;
    private int IsRefund = 0;
    private int IsPowerBrand = 0;
    private int IsOriginalImg = 0;
    private int IsFactory = 0;
    private int OrderType = 0;
    private int AgeGroupType = 0;
    private int DTC30Day = 0;
    private int styleId = 0;
    private String MinPrice = "";
    private String MaxPrice = "";
    /**
     * Fade-in replayed on the floating layer each time scrolling stops away from the top.
     */
    private AlphaAnimation alpha;
    private int IsBaoTaiHe = 0;
    private String mSearchKey = "";
    private int mTitleScreenType = 0;//0 默认 1销量 2价格 3 最新上架
    /**
     * Price direction: true sends OrderType 1, false sends OrderType 0; it flips only on a repeat
     * tap while price is already the active sort.
     */
    private boolean mPriceScreenTop = true;//价格筛选升降
    /**
     * Tag id read from the Intent extra "NkdId" (default 0); it keys both getNkdInfo and every
     * list request.
     */
    private int mNkdId = 0;
    private String title = "";
    private String bannerImg = "";
    private int mType = 0;
    /**
     * Set before each list request and cleared in onSuccess and onError; the load-more and
     * prefetch paths skip their request while it is true.
     */
    private boolean isLoading = false;//是否加载中

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Refreshes the cart badge each time the screen returns to the front, but only for a logged-in
     * user.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CommonUtil.isLogin(mContext, false)) {
            getShoppingCartCount();
        }
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; the @Subscribe handlers below get events only
        // while registered.
        EventBus.getDefault().register(this);
        alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(300);
        // Extras read here drive the header: with a non-empty "title" the header is filled at
        // once, otherwise getNkdInfo fetches title and banner by mNkdId.
        mNkdId = getIntent().getIntExtra("NkdId", 0);
        title = getIntent().getStringExtra("title");
        bannerImg = getIntent().getStringExtra("bannerImg");

        if (TextUtils.isEmpty(title)) {
            getNkdInfo();
        } else {
            tvTitle.setText(CommonUtil.stringEmpty(title));
            // An empty banner URL hides the banner view entirely instead of leaving the
            // placeholder showing.
            if (!TextUtils.isEmpty(bannerImg)) {
                Glide.with(mContext).asBitmap()
                        .load(bannerImg)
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
                                    ivBanner.setImageBitmap(resource);
                                    int width = resource.getWidth();
                                    int height = resource.getHeight();
                                    ViewGroup.LayoutParams layoutParams = ivBanner.getLayoutParams();
                                    // Multiplying before dividing keeps integer precision: screen
                                    // width 1080 with a 750 by 300 bitmap gives 1080 * 300 / 750 =
                                    // 432 pixels.
                                    layoutParams.height = CommonUtil.getScreenWidth(mContext) * height / width;
                                    ivBanner.setLayoutParams(layoutParams);
                                }
                                return false;
                            }
                        })
                        .into(ivBanner);
                ivBanner.setVisibility(View.VISIBLE);
            } else {
                ivBanner.setVisibility(View.GONE);
            }
        }
        Glide.with(mContext).load(R.drawable.icon_upload_status).into(ivUploadState);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(RecyclerView.HORIZONTAL);
        linearLayoutManager = new LinearLayoutManager(mContext);
        // Grid with two columns, the default preview to match mPreviewType = 1.
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mLinearAdapter = new GoodsLinearAdapter(mDatas);
        mLinearAdapter.setType(mType);
        // Each adapter gets its own inflated empty view, because one View instance can sit in only
        // one parent.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        mLinearAdapter.setEmptyView(view);
        // Hides the floating layer while the user drags; when scrolling stops it shows, with the
        // fade, only if the list can still scroll up, so it stays hidden at the top.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    layFloat.setVisibility(View.GONE);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(-1)) {
                        layFloat.setVisibility(View.GONE);
                    } else {
                        layFloat.setVisibility(View.VISIBLE);
                        layFloat.startAnimation(alpha);
                    }
                }
            }
        });
        mGridAdapter = new GoodsGridAdapter(mDatas);
        mGridAdapter.setType(mType);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        mGridAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mGridAdapter);
        // Refresh restarts paging and undoes the no-more-data state that an earlier short page
        // set; load-more only advances the page when no request is in flight.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                pageNum = 1;
                refreshlayout.setEnableFooterFollowWhenNoMoreData(false);
                classicsFooter.setVisibility(View.VISIBLE);
                // Clears the footer's no-more-data state and re-enables load-more, which
                // getGoodsList may have turned off after an empty first page.
                refreshlayout.resetNoMoreData();
                refreshlayout.setEnableLoadMore(true);
                getGoodsList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (!isLoading) {
                    pageNum++;
                    getGoodsList();
                }
            }
        });
        // Both adapters open the same detail screen, passing the row's Pro_ID from the shared list
        // as "id".
        mLinearAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_all) {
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
        // Prefetch: once at least 20 rows are held, reaching a position within 10 of the end
        // requests the next page early; with 40 rows, position 30 or later fires it.
        mLinearAdapter.setOnCallBackListener(new GoodsLinearAdapter.OnCallBack() {
            @Override
            public void onCallBack(int currentPosition) {
                if (mDatas.size() >= 20 && currentPosition >= mDatas.size() - 10) {
                    //预加载下一页
                    if (!isLoading) {
                        pageNum++;
                        getGoodsList();
                    }
                }
            }
        });
        mGridAdapter.setOnCallBackListener(new GoodsGridAdapter.OnCallBack() {
            @Override
            public void onCallBack(int currentPosition) {
                if (mDatas.size() >= 20 && currentPosition >= mDatas.size() - 10) {
                    //预加载下一页
                    if (!isLoading) {
                        pageNum++;
                        getGoodsList();
                    }
                }
            }
        });
        // autoRefresh runs the onRefresh handler above, which loads page 1; sort taps reuse the
        // same call.
        refreshLayout.autoRefresh();
        // Passes the shared upload-count record straight to the handler below, so the upload icon
        // matches it before any event arrives; a null record leaves the icon unchanged.
        onMessageEvent(Constant.UPLOAD_RECORD_COUNT);
    }

    /**
     * Stores in shared static fields on Constant a label made of a fixed prefix plus the title, an
     * empty source id, and source type 64.
     */
    @Override
    public void initData() {
        // When the title is still empty here, getNkdInfo rewrites this label once the fetched
        // title arrives.
        Constant.TRANSITION_VARIABLE_VALUE = "必拿趋势爆款-" + CommonUtil.stringEmpty(title);
        Constant.TRANSITION_SOURCE_ID = "";
        Constant.TRANSITION_SOURCE_TYPE = 64;
    }

    /**
     * 获取标签商品详情
     */
    private void getNkdInfo() {
        // Called only when no title extra was given; a null data or detail object leaves title and
        // banner unchanged.
        NetWorkRequest.getNkdInfo(this, mNkdId, new JsonCallback<BaseResult<NdkInfoBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<NdkInfoBean>> response) {
                NdkInfoBean bean = response.body().getData();
                if (bean != null
                        && bean.getNkdDetailInfo() != null) {
                    title = bean.getNkdDetailInfo().getKeywords();
                    tvTitle.setText(CommonUtil.stringEmpty(title));
                    // Rebuilds the shared label in the same form initData uses, now with the
                    // fetched title.
                    Constant.TRANSITION_VARIABLE_VALUE = "必拿趋势爆款-" + CommonUtil.stringEmpty(title);
                    bannerImg = bean.getNkdDetailInfo().getH5Banner();
                    if (!TextUtils.isEmpty(bannerImg)) {
                        Glide.with(mContext).asBitmap()
                                .load(bannerImg)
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
                                            ivBanner.setImageBitmap(resource);
                                            int width = resource.getWidth();
                                            int height = resource.getHeight();
                                            ViewGroup.LayoutParams layoutParams = ivBanner.getLayoutParams();
                                            // Same width-based height as the banner code in
                                            // initView, for a banner URL taken from the fetched
                                            // detail.
                                            layoutParams.height = CommonUtil.getScreenWidth(mContext) * height / width;
                                            ivBanner.setLayoutParams(layoutParams);
                                        }
                                        return false;
                                    }
                                })
                                .into(ivBanner);
                        ivBanner.setVisibility(View.VISIBLE);
                    } else {
                        ivBanner.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 获取商品列表
     */
    private void getGoodsList() {
        // Raised before the request is sent so a load-more or prefetch trigger arriving meanwhile
        // cannot ask for a page twice.
        isLoading = true;
        NetWorkRequest.getStyleMuseumGoodsList(this, pageNum, pageSize, mNkdId, OrderFiled, OrderType,
                new JsonCallback<BaseResult<List<GoodsBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<GoodsBean>>> response) {
                        // If the bound refresh layout is null, the reply is dropped with no
                        // further state change.
                        if (refreshLayout == null) {
                            return;
                        }
                        isLoading = false;
                        refreshLayout.closeHeaderOrFooter();
                        // The old rows are cleared when the page-1 reply arrives, not when the
                        // refresh starts, so they stay visible until new data replaces them.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mLinearAdapter.notifyDataSetChanged();
                            mGridAdapter.notifyDataSetChanged();
                        }
                        if (response.body().getItems() != null
                                && response.body().getItems().size() > 0) {
                            mDatas.addAll(response.body().getItems());
                            mLinearAdapter.notifyDataSetChanged();
                            mGridAdapter.notifyDataSetChanged();
                            // A short page ends paging: with pageSize 20, a reply of 7 rows makes
                            // the footer show its no-more-data state and follow the list content.
                            if (response.body().getItems().size() < pageSize && mDatas.size() != 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                classicsFooter.setVisibility(View.VISIBLE);
                                refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
                            }
                        } else {
                            // An empty reply with rows already shown marks the end of the list. An
                            // empty reply with no rows at all turns load-more off, so only the
                            // empty view shows, until onRefresh turns it back on.
                            if (mDatas.size() != 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                classicsFooter.setVisibility(View.VISIBLE);
                                refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<List<GoodsBean>>> response) {
                        // Undoing the page increment means the next load-more asks for the page
                        // that failed; page 1 is never lowered, so pageNum stays at least 1.
                        super.onError(response);
                        if (refreshLayout == null) {
                            return;
                        }
                        isLoading = false;
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // Closes whichever header or footer animation is running so the user can
                        // pull again.
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    /**
     * 获取购物车商品数量
     */
    private void getShoppingCartCount() {
        // The returned count, when not null, is shown on the cart badge via
        // CommonUtil.updateUnreadCount.
        NetWorkRequest.getShoppingCartCount(StyleGoodsListActivity.this, new JsonCallback<BaseResult<Integer>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<Integer>> response) {
                if (response.body().getData() != null) {
                    CommonUtil.updateUnreadCount(tvShopCartCount, response.body().getData().intValue());
                }
            }
        });
    }

    /**
     * On a login event with a non-zero type, both adapters redraw their rows from the current
     * list; nothing is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean event) {
        if (event != null && event.getType() != 0) {
            mGridAdapter.notifyDataSetChanged();
            mLinearAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean event) {
        if (event != null && event.getType() != 0) {
            mGridAdapter.notifyDataSetChanged();
            mLinearAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the upload icon while at least one upload is in progress and hides it when the count
     * is 0; a null event changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadRecordCountBean event) {
        if (event != null) {
            if (event.getUploadingCount() > 0) {
                ivUploadState.setVisibility(View.VISIBLE);
            } else {
                ivUploadState.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the EventBus deliveries that initView's register started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_goods_list;
    }

    /**
     * One click handler for the toolbar, the sort tabs, the preview toggle and the upload icon,
     * chosen by view id.
     */
    @OnClick({R.id.lay_cut, R.id.lay_sales_volume, R.id.lay_price, R.id.lay_up_to_date,
            R.id.iv_share, R.id.iv_search, R.id.iv_top, R.id.iv_back, R.id.iv_upload_state,
            R.id.lay_shop_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search://搜索
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.iv_back://返回
                finish();
                break;
            // Expands the collapsing app bar as well, since scrolling the list alone would leave
            // the header collapsed.
            case R.id.iv_top://返回顶部
                mAppBarLayout.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.lay_shop_cart://购物车
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
                break;
            case R.id.lay_cut://切换预览
                // The first branch flips the mode and the second applies the new one; the list
                // data is kept, only manager and adapter change.
                if (mPreviewType == 0) {
                    mPreviewType = 1;
                } else {
                    mPreviewType = 0;
                }
                if (mPreviewType == 0) {
                    //线性
                    int index = gridLayoutManager.findFirstVisibleItemPosition();//记录刷新前显示的位置
                    ivCut.setImageResource(R.mipmap.icon_goods_grid);
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    mRecyclerView.setAdapter(mLinearAdapter);
                    mRecyclerView.scrollToPosition(index);
                } else {
                    //九宫格
                    int index = linearLayoutManager.findFirstVisibleItemPosition();//记录刷新前显示的位置
                    ivCut.setImageResource(R.mipmap.icon_goods_linear);
                    mRecyclerView.setLayoutManager(gridLayoutManager);
                    mRecyclerView.setAdapter(mGridAdapter);
                    mRecyclerView.scrollToPosition(index);
                }
                break;
            // Each sort tab highlights its own label, resets the other two labels and icons, sets
            // OrderFiled and OrderType, scrolls to the top, and reloads from page 1 through
            // autoRefresh.
            case R.id.lay_sales_volume:
                mTitleScreenType = 1;
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new),
                        null, null, null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                OrderFiled = 2;
                OrderType = 0;
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_price://价格
                // The first tap on price keeps the current direction, which starts as ascending;
                // later taps while price is active flip it. Switching to another tab and back
                // keeps the last direction.
                if (mTitleScreenType == 2)
                    mPriceScreenTop = !mPriceScreenTop;
                mTitleScreenType = 2;
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                if (mPriceScreenTop) {
                    OrderFiled = 3;//价格升序
                    OrderType = 1;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            mContext.getResources().getDrawable(R.mipmap.icon_screen_red_up),
                            null);
                } else {
                    OrderFiled = 3;//价格降序
                    OrderType = 0;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            mContext.getResources().getDrawable(R.mipmap.icon_screen_red_down),
                            null);
                }
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new),
                        null, null, null);

                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_up_to_date:
                mTitleScreenType = 3;
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new_a),
                        null, null, null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                // Newest-first sort always sends OrderType 0.
                OrderFiled = 4;//最新上架
                OrderType = 0;

                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.iv_upload_state://上传状态
                // Opens the dialog only when a shared upload record exists, showing its failed and
                // in-progress counts.
                if (Constant.UPLOAD_RECORD_COUNT != null) {
                    HintConfirmCloseDialog hintConfirmCloseDialog = new HintConfirmCloseDialog(mContext, "商品上传中"
                            , "上传失败：" + Constant.UPLOAD_RECORD_COUNT.getFailCount() + "   上传中：" + Constant.UPLOAD_RECORD_COUNT.getUploadingCount()
                    );
                    hintConfirmCloseDialog.setShowClose(true);
                    hintConfirmCloseDialog.setButtonText("上传设置", "上传列表");
                    hintConfirmCloseDialog.show();
                    // The OK button closes the dialog and opens the upload records list; the
                    // cancel button closes it and opens the shop setting screen with "type" set to
                    // 1.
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
