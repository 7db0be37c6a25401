/*
 * Shows the clearance product area: a banner, a fixed row of top categories, a server-filled row
 * of sub-categories mirrored in a drop-down grid, four sort tabs, a countdown and a two-column
 * paged product grid. Each filter or sort change sets TopCid or OrderFiled and then triggers a
 * refresh on the refresh layout. The refresh handler resets pageNum to 1 and calls getListData,
 * which is where every page request starts. getListData tags each request with an increasing id so
 * only the newest reply is applied. On the first page, while isResetData is true, it also rebuilds
 * the banner, share image and sub-category lists. A periodic timer posts to a main-thread handler
 * that counts down the end time taken from the latest reply.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.ClearanceAdapter;
import com.valberen.jywanju.adapter.NewSpeciaAreaClassAAdapter;
import com.valberen.jywanju.adapter.NewSpeciaAreaClassBAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ClearanceBean;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.beans.NewSpecialAreaInfoBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.BasePopupWindow;
import com.valberen.jywanju.dialog.ClearanceShareDialog;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.ScreenShotUtils;
import com.valberen.jywanju.utils.TimeCountTask;
import com.valberen.jywanju.utils.WXShareUtil;
import com.valberen.jywanju.utils.XDateUtils;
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
 * 清仓专区页面
 */
public class ClearanceActivity extends BaseActivity {

    /**
     * Fixed top-category row built in initView. Each entry's value is sent as TopCid when that
     * entry is picked, and exactly one entry is marked selected.
     */
    private List<CurrencyScreenBean> mClassDatas = new ArrayList<>();
    /**
     * Sub-categories rebuilt from the first-page reply. Both the inline strip adapter and the
     * popup grid adapter are built on this list, and their click handlers index the two adapters'
     * data with the same position.
     */
    private List<CurrencyScreenBean> mCategoryDatas = new ArrayList<>();
    /**
     * Products shown in the grid. It is cleared when a first-page reply arrives and extended with
     * each later page, so its size is the count of items loaded so far.
     */
    private List<ClearanceBean.ClearanceProductListBean> mDatas = new ArrayList<>();
    private ClearanceAdapter mAdapter;
    private NewSpeciaAreaClassAAdapter mClassAAdapter;
    private NewSpeciaAreaClassBAdapter mClassBAdapter;
    /**
     * One-based page index sent with the request. Load-more raises it before the request and
     * onError lowers it again, so a failed page can be asked for once more.
     */
    private int pageNum = 1;
    /**
     * Page size sent to the server. A reply with fewer items than this marks the end of the list;
     * for example, 13 items on page 3 means there is no page 4.
     */
    private int pageSize = 20;
    /**
     * Rises by one for each request. A reply whose captured id no longer matches was overtaken by
     * a newer request and is ignored.
     */
    private int mRequestId = 0;
    /**
     * Shop id sent with every request. It is also matched against the top-category values to
     * choose the category that starts selected.
     */
    private int mTheShopId = 0;

    /**
     * Category id sent with the request. It holds the value of whichever top-category or
     * sub-category entry was clicked last.
     */
    private int TopCid = 0;
    /**
     * Sort code sent with the request, from 1 to 4. conditionHandle derives it from
     * mTitleScreenType (0 to 3). The starting value 1 matches type 0, so the first request in
     * initView already sorts by popularity.
     */
    private int OrderFiled = 1;
    private int mTitleScreenType = 0;

    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.lay_top_screen)
    LinearLayout layTopScreen;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view_class_a)
    RecyclerView mRecyclerViewClassA;
    @BindView(R.id.line_class_a)
    View lineClassA;
    @BindView(R.id.recycler_view_class_b)
    RecyclerView mRecyclerViewClassB;
    @BindView(R.id.iv_class_b_open)
    ImageView ivClassBOpen;
    @BindView(R.id.lay_class_b)
    LinearLayout layClassB;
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
    @BindView(R.id.tv_time_h)
    TextView tvTimeH;
    @BindView(R.id.tv_time_m)
    TextView tvTimeM;
    @BindView(R.id.tv_time_s)
    TextView tvTimeS;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.iv_right_img)
    ImageView ivRightImg;

    /**
     * True from the start of getListData until about a second after a successful reply, or until
     * an error. Category clicks, load-more and prefetch check it so they don't start overlapping
     * requests.
     */
    public boolean isLoading = false;
    /**
     * When true, the next first-page reply reloads the banner, share image and sub-category lists,
     * then clears this flag. Only a top-category click sets it again, so picking a sub-category
     * keeps the current sub-category list.
     */
    public boolean isResetData = true;// 是否重置Banner分享数据


    /**
     * Drawing-cache bitmap taken in save(); it is recycled in onDestroy.
     */
    private Bitmap bitmap;
    private BasePopupWindow mPopupWindow;
    private RecyclerView recyclerViewPopupwindow;
    private NewSpeciaAreaClassBAdapter mPopupWindowAdapter;

    /**
     * Seconds left in the clearance. It is replaced by each successful reply that carries timer
     * info and lowered by one on each timer tick, never below 0.
     */
    private long mToEndSecond;
    private TimeCountTask taskTimeCount;
    private Handler mHandlerTimeCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clearance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

        // Needed for the two @Subscribe login handlers below. The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);

        // Touches on the app bar or the coordinator close the category popup if it is open. The
        // listener returns false, so the touch still reaches normal scrolling and clicks.
        mAppBarLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }

                return false;
            }
        });

        coordinatorLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                return false;
            }
        });

        // When the bar is fully collapsed, the back-to-top button appears and the filter bar gets
        // a flat white background. The expanded and in-between states hide the button and restore
        // the drawable background. Any change of state also closes the popup.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    ivTop.setVisibility(View.GONE);
                    layTopScreen.setBackgroundResource(R.drawable.bg_new_special_area_top_white);
                } else if (state == State.COLLAPSED) {
                    ivTop.setVisibility(View.VISIBLE);
                    layTopScreen.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    ivTop.setVisibility(View.GONE);
                    layTopScreen.setBackgroundResource(R.drawable.bg_new_special_area_top_white);
                }

                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });

        tvTitle.setText(getString(R.string.activity_clearance));

        ivRightImg.setImageResource(R.mipmap.icon_goods_share);
        ivRightImg.setVisibility(View.VISIBLE);

        // A missing extra reads as 0, and 0 falls back to the app-wide shop id.
        mTheShopId = getIntent().getIntExtra("TheShopId", 0);
        if (mTheShopId == 0) {
            mTheShopId = Constant.THE_SHOP_ID;
        }

        // Four fixed top categories with values 0, 10, 11 and 12. Each carries a selected icon and
        // an unselected icon.
        mClassDatas.add(new CurrencyScreenBean("全部", 0,
                "http://img.mall.example/app/topicpage/class0_yesicon.png?a",
                "http://img.mall.example/app/topicpage/class0_noicon.png?a"));
        mClassDatas.add(new CurrencyScreenBean("毛绒玩具", 10,
                "http://img.mall.example/app/topicpage/class10_yesicon.png?a",
                "http://img.mall.example/app/topicpage/class10_noicon.png?a"));
        mClassDatas.add(new CurrencyScreenBean("抱枕靠垫", 11,
                "http://img.mall.example/app/topicpage/class11_yesicon.png?a",
                "http://img.mall.example/app/topicpage/class11_noicon.png?a"));
        mClassDatas.add(new CurrencyScreenBean("腰枕坐垫", 12,
                "http://img.mall.example/app/topicpage/class12_yesicon.png?a",
                "http://img.mall.example/app/topicpage/class12_noicon.png?a"));

        // 选中与店铺ID对应的分类
        int select_index = 0;
        // Picks the entry whose value equals the shop id. If none matches, select_index stays 0,
        // so the first entry (value 0) is selected. For example, a shop id of 11 selects the third
        // entry.
        for (int i = 0; i < mClassDatas.size(); i++) {
            if (mTheShopId == mClassDatas.get(i).getValue()) {
                select_index = i;
            }
        }
        mClassDatas.get(select_index).setSelect(true);

        // Copies the selected entry's value into TopCid, so the first request filters on the
        // category chosen above.
        for (CurrencyScreenBean bean : mClassDatas) {
            if (bean.isSelect()) {
                TopCid = bean.getValue();
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mClassAAdapter = new NewSpeciaAreaClassAAdapter(mClassDatas);
        mRecyclerViewClassA.setLayoutManager(layoutManager);
        mRecyclerViewClassA.setAdapter(mClassAAdapter);

        LinearLayoutManager layoutManagerB = new LinearLayoutManager(mContext);
        layoutManagerB.setOrientation(LinearLayoutManager.HORIZONTAL);
        mClassBAdapter = new NewSpeciaAreaClassBAdapter(mCategoryDatas);
        mRecyclerViewClassB.setLayoutManager(layoutManagerB);
        mRecyclerViewClassB.setAdapter(mClassBAdapter);

        // Inflated with no parent. The adapter shows it in place of the grid while mDatas is
        // empty.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);

        mAdapter = new ClearanceAdapter(mDatas);
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(mAdapter);

        // 刷新数据
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting again from page 1 means clearing the no-more-data state and re-enabling
                // load-more. A previous reply may have set either state, at the end-of-list or
                // empty-list branches of getListData.
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                refreshLayout.setEnableLoadMore(true);
                getListData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // While a request is running, the footer is closed at once and pageNum is left
                // alone, so no page is skipped.
                if (!isLoading) {
                    pageNum++;
                    getListData();
                } else {
                    refreshLayout.finishLoadMore(0);
                }
            }
        });

        mAdapter.setOnCallBackListener(new ClearanceAdapter.OnCallBack() {
            @Override
            public void onCallBack(int position) {
                // 列表不少于20条时提前自动加载更多
                if (mDatas.size() >= 20) {
                    if (position >= mDatas.size() - 10) {
                        if (!isLoading) {
                            pageNum++;
                            getListData();
                        }
                    }
                }
            }
        });

        // Keeps the no-more-data footer visible directly below the last item.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap arriving too soon after the first is ignored, so one tap cannot
                // open two detail pages or dialogs.
                if (ClickUtils.isFastDoubleClick()) return;

                switch (view.getId()) {
                    case R.id.iv_sales_volume:
                    case R.id.lay_all:
                        startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", mDatas.get(position).getId()));
                        break;
                    case R.id.iv_share:
                        new ClearanceShareDialog(mContext, mDatas.get(position)).show();
                        break;
                }
            }
        });

        mClassAAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewID = view.getId();
                // A tap during a load is ignored except for closing the popup. Otherwise only the
                // tapped entry is marked selected and isResetData is set, so the refresh reply
                // also rebuilds the banner and the sub-category lists for the new top category.
                if (viewID == R.id.lay_all) {
                    if (!isLoading) {
                        TopCid = mClassAAdapter.getData().get(position).getValue();
                        for (int i = 0, size = mClassAAdapter.getData().size(); i < size; i++) {
                            mClassAAdapter.getData().get(i).setSelect(false);
                        }
                        mClassAAdapter.getData().get(position).setSelect(true);
                        mClassAAdapter.notifyDataSetChanged();

                        // 重新刷新列表
                        isResetData = true;
                        // autoRefresh runs the onRefresh handler above, which resets pageNum to 1
                        // and requests the list with the new TopCid.
                        refreshLayout.autoRefresh();
                    }
                    if (mPopupWindow.isShowing()) mPopupWindow.dismiss();
                }
            }
        });

        mClassBAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewID = view.getId();
                if (viewID == R.id.lay_all) {
                    if (!isLoading) {
                        // Selection is kept in step in the inline strip and in the popup grid, so
                        // both show the same sub-category. This loop reads the popup adapter with
                        // the strip's indices and relies on both adapters holding the same entries
                        // in the same order.
                        TopCid = mClassBAdapter.getData().get(position).getValue();
                        for (int i = 0, size = mClassBAdapter.getData().size(); i < size; i++) {
                            mClassBAdapter.getData().get(i).setSelect(false);
                            mPopupWindowAdapter.getData().get(i).setSelect(false);
                        }
                        mClassBAdapter.getData().get(position).setSelect(true);
                        mPopupWindowAdapter.getData().get(position).setSelect(true);
                        mClassBAdapter.notifyDataSetChanged();
                        mPopupWindowAdapter.notifyDataSetChanged();

                        // 重新刷新列表
                        refreshLayout.autoRefresh();
                    }
                }
            }
        });

        // 类目下拉框
        initPopupWindow();

        // First page request, sent with the TopCid chosen above and the default sort.
        getListData();
    }

    /**
     * 初始化弹框
     */
    public void initPopupWindow() {
        // 初始化弹出窗口
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_clearance_cut_classify, null);

        // Root of the popup layout. A click on it, outside the grid items, closes the popup.
        LinearLayout layPopupWindow = contentView.findViewById(R.id.lay_popupwindow);

        recyclerViewPopupwindow = contentView.findViewById(R.id.recycler_view);

        // 个性化流式布局(流式布局-如果字长超过屏幕会自动垂直)
        FlexboxLayoutManager layoutManagerF = new FlexboxLayoutManager(mContext);
        layoutManagerF.setFlexWrap(FlexWrap.WRAP);
        layoutManagerF.setFlexDirection(FlexDirection.ROW);
        layoutManagerF.setAlignItems(AlignItems.STRETCH);
        layoutManagerF.setJustifyContent(JustifyContent.FLEX_START);
        recyclerViewPopupwindow.setLayoutManager(layoutManagerF);
        // Built on the same mCategoryDatas list as the inline strip. getListData refreshes both
        // adapters together whenever the list is rebuilt.
        mPopupWindowAdapter = new NewSpeciaAreaClassBAdapter(mCategoryDatas);
        recyclerViewPopupwindow.setAdapter(mPopupWindowAdapter);

        // 第二个参数指定的是PopupWindow的宽度,第三个参数指定的是PopupWindow的高度
        mPopupWindow = new BasePopupWindow(contentView, CommonUtil.getScreenWidth(this),
                CommonUtil.getScreenHeight(this));
        // 设置动画
        mPopupWindow.setAnimationStyle(R.style.GuideScreenStyle);

        // 隐藏弹框
        layPopupWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        mPopupWindowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 隐藏弹框
                mPopupWindow.dismiss();

                int viewID = view.getId();
                if (viewID == R.id.lay_all) {
                    if (!isLoading) {
                        // Same selection steps as the inline strip handler, with TopCid read from
                        // the strip adapter at the tapped position. Both lists then scroll to that
                        // position, so the chosen entry is visible in the strip after the popup
                        // closes.
                        TopCid = mClassBAdapter.getData().get(position).getValue();
                        for (int i = 0, size = mClassBAdapter.getData().size(); i < size; i++) {
                            mClassBAdapter.getData().get(i).setSelect(false);
                            mPopupWindowAdapter.getData().get(i).setSelect(false);
                        }
                        mClassBAdapter.getData().get(position).setSelect(true);
                        mPopupWindowAdapter.getData().get(position).setSelect(true);
                        mClassBAdapter.notifyDataSetChanged();
                        mPopupWindowAdapter.notifyDataSetChanged();

                        // 重新刷新列表
                        refreshLayout.autoRefresh();
                    }
                    mRecyclerViewClassB.scrollToPosition(position);
                    recyclerViewPopupwindow.scrollToPosition(position);
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    @Override
    public void initData() {
        // 启动倒计时
        setTimeCount();

        // 初始化条件
        conditionHandle();
    }

    /**
     * Sends one page request with the current pageNum, pageSize, shop id, TopCid and OrderFiled.
     * The reply either replaces the list (page 1) or extends it, and it sets the footer's
     * end-of-list state. Page 1 with isResetData set also rebuilds the banner, share image and
     * sub-categories. The id captured here lets the reply check that no newer request has been
     * sent since.
     */
    private void getListData() {
        isLoading = true;
        final int requestId = ++mRequestId;
        NetWorkRequest.getClearanceList(this,
                pageNum, pageSize, mTheShopId, TopCid, OrderFiled,
                new JsonCallback<BaseResult<ClearanceBean>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<ClearanceBean>> response) {

                        // Stops when the bound views are gone, and also when a newer request has
                        // been sent since this one, so an old reply cannot overwrite a newer
                        // filter's results.
                        if (refreshLayout == null) return;
                        if (requestId != mRequestId) return;

                        refreshLayout.closeHeaderOrFooter();
                        // A first-page reply replaces the list, so old items are cleared even when
                        // the reply carries no data.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mAdapter.notifyDataSetChanged();

                            if (response.body().getData() != null) {
                                if (isResetData) {
                                    isResetData = false;
                                    Glide.with(mContext).load(response.body().getData().getMpShareImage()).
                                            apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into(ivShare);

                                    // The banner is loaded as a bitmap so its real size is known.
                                    // onResourceReady sets the view height to keep the image's
                                    // aspect ratio across the screen width. Returning false still
                                    // lets Glide finish the load into ivBanner.
                                    Glide.with(mContext).asBitmap().load(response.body().getData().getBanner()).
                                            apply(new RequestOptions().placeholder(R.mipmap.bg_loading_banner)).
                                            addListener(new RequestListener<Bitmap>() {
                                                @Override
                                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                                    if (resource != null) {
                                                        ivBanner.setImageBitmap(resource);

                                                        // 获取原始比率
                                                        int resourceWidth = resource.getWidth();
                                                        int resourceHeight = resource.getHeight();

                                                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivBanner.getLayoutParams();
                                                        // Multiplying before dividing keeps precision in
                                                        // integer math. For example, a 1080-pixel screen and
                                                        // a 750×300 image give 1080 * 300 / 750 = 432.
                                                        params.height = CommonUtil.getScreenWidth(mContext) * resourceHeight / resourceWidth;
                                                        ivBanner.setLayoutParams(params);
                                                    }
                                                    return false;
                                                }
                                            }).into(ivBanner);

                                    // The old sub-categories are cleared and both adapters are
                                    // told at once. With no sub-classes, the whole sub-category
                                    // row is hidden.
                                    mCategoryDatas.clear();
                                    mClassBAdapter.notifyDataSetChanged();
                                    mPopupWindowAdapter.notifyDataSetChanged();
                                    if (response.body().getData().getSubClassList() != null
                                            && response.body().getData().getSubClassList().size() > 0) {
                                        layClassB.setVisibility(View.VISIBLE);
                                        for (int i = 0, size = response.body().getData().getSubClassList().size(); i < size; i++) {
                                            NewSpecialAreaInfoBean.TopClassListBean.SubClassListBean bean
                                                    = response.body().getData().getSubClassList().get(i);
                                            mCategoryDatas.add(new CurrencyScreenBean(bean.getName(), bean.getCid()));
                                        }
                                        mClassBAdapter.setNewData(mCategoryDatas);
                                        mPopupWindowAdapter.setNewData(mCategoryDatas);
                                    } else {
                                        layClassB.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                        // The timer value is refreshed on any successful reply that includes it,
                        // not only on page 1.
                        if (response.body().getData() != null && response.body().getData().getClearanceProductList() != null) {
                            if (response.body().getData().getClearanceTimerInfo() != null) {
                                mToEndSecond = response.body().getData().getClearanceTimerInfo().getToEndSecond();
                            }

                            mDatas.addAll(response.body().getData().getClearanceProductList());
                            mAdapter.notifyDataSetChanged();
                            // A short page means this was the last one. The footer switches to
                            // no-more-data until the next refresh resets it.
                            if (response.body().getData().getClearanceProductList().size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // With no product list in the reply: if items are already shown, the
                            // list has ended. If the list is empty, for example after a first-page
                            // reply, load-more is turned off and the empty view remains.
                            if (mDatas.size() != 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }

                        // 利用handler延迟发送更新, 防止多次触发
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                isLoading = false;
                            }
                        }, 1000);
                    }

                    @Override
                    public void onError(Response<BaseResult<ClearanceBean>> response) {
                        super.onError(response);

                        if (refreshLayout == null) return;
                        // Stale or detached errors are dropped like stale successes. Otherwise the
                        // flag is cleared right away and a load-more's page bump is undone; page 1
                        // is never lowered.
                        if (requestId != mRequestId) return;

                        isLoading = false;
                        if (pageNum > 1) pageNum--;
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    /**
     * 初始化选择状态
     */
    public void conditionHandle() {
        // Maps the sort tab index to a highlight and to OrderFiled: 0 popularity → 1, 1 sales → 2,
        // 2 price → 3, 3 newest → 4. The chosen tab gets the theme color and the other three get
        // the secondary text color. Values outside 0 to 3 change nothing.
        switch (mTitleScreenType) {
            case 0:
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));

                OrderFiled = 1;
                break;
            case 1:
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));

                OrderFiled = 2;
                break;
            case 2:
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));

                OrderFiled = 3;
                break;
            case 3:
                tvPopularity.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));

                OrderFiled = 4;
                break;
        }
    }

    /**
     * 清仓专区倒计时
     */
    private void setTimeCount() {
        // 定时器执行器周期性执行
        taskTimeCount = new TimeCountTask(1000, new TimerTask() {
            @Override
            public void run() {
                if (mHandlerTimeCount != null)
                    mHandlerTimeCount.sendEmptyMessage(2);
            }
        });
        mHandlerTimeCount = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 2:
                        // Counts down and clamps at 0. Once the value reaches 0, later ticks skip
                        // the update, so the display stays at zero. Each of the three labels takes
                        // one part (0, 1 or 2) of the same formatted time.
                        if (mToEndSecond > 0) {
                            if (mToEndSecond - 1 <= 0) {
                                mToEndSecond = 0;
                            } else {
                                mToEndSecond -= 1;
                            }

                            tvTimeH.setText(CommonUtil.cutTimeHMS(XDateUtils.format(mToEndSecond), 0));
                            tvTimeM.setText(CommonUtil.cutTimeHMS(XDateUtils.format(mToEndSecond), 1));
                            tvTimeS.setText(CommonUtil.cutTimeHMS(XDateUtils.format(mToEndSecond), 2));
                        }
                        break;
                }
            }
        };
        taskTimeCount.start();
    }

    /**
     * 释放计数器资源
     */
    public void releaseTimerTimeCount() {
        // Stops the ticks and drops any tick messages already queued, so the handler does not
        // touch views after the screen is gone.
        if (taskTimeCount != null && mHandlerTimeCount != null) {
            taskTimeCount.stop();
            mHandlerTimeCount.removeCallbacksAndMessages(null);
        }
    }

    // 在主线程接收登录事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean loginMsgBean) {
        // 登录状态变化后刷新列表
        if (loginMsgBean != null && loginMsgBean.getType() != 0) {
            mAdapter.notifyDataSetChanged();
        }
    }

    // 在主线程接收登录绑定事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean loginBindingMsgBean) {
        // 登录状态变化后刷新列表
        if (loginBindingMsgBean != null && loginBindingMsgBean.getType() != 0) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and frees the share bitmap. The EventBus registration from initView
        // is also removed here, so events no longer reach this screen.
        releaseTimerTimeCount();
        if (bitmap != null) {
            bitmap.recycle();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 商品分享
     */
    private void save() {
        // 开启Cache功能,此方法必须调用
        ivShare.setDrawingCacheEnabled(true);
        // 获取缓冲的图片,此方法必须在调用setDrawingCacheEnabled(true)后调用,否则获取不到。
        ivShare.buildDrawingCache();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bitmap = ivShare.getDrawingCache();
                String fileName = ScreenShotUtils.saveLayoutBitmaps(mContext, bitmap);
                ivShare.destroyDrawingCache();

                WXShareUtil.shareCustom(mContext, fileName, "尾货清仓，1折起拍", "/pages/activity/whList/main");
            }
        }, 100);
    }

    /**
     * 打开分类选择框
     */
    public void showPopupWindow() {
        // Toggles the category popup: a tap while it is open closes it, otherwise it opens below
        // the top-category row.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAsDropDown(lineClassA);
        }
    }

    @OnClick({R.id.iv_back, R.id.lay_popularity, R.id.lay_sales_volume, R.id.lay_price, R.id.lay_up_to_date,
            R.id.iv_class_b_open, R.id.iv_top, R.id.iv_right_img})
    public void onViewClicked(View view) {
        // One fast-click check covers every button in this handler.
        if (ClickUtils.isFastDoubleClick()) return;

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right_img:
                save();
                break;
            case R.id.lay_popularity:
                // Each sort tab sets its index and then calls conditionHandle to update OrderFiled
                // and the highlight. The grid scrolls to the top, and autoRefresh runs onRefresh,
                // which reloads from page 1 with the new sort.
                mTitleScreenType = 0;
                conditionHandle();
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_sales_volume:
                mTitleScreenType = 1;
                conditionHandle();
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_price:
                mTitleScreenType = 2;
                conditionHandle();
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_up_to_date:
                mTitleScreenType = 3;
                conditionHandle();
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.iv_class_b_open:
                showPopupWindow();
                break;
            case R.id.iv_top:
                // Back to top: expands the app bar, scrolls the grid to its first item and closes
                // any open header or footer. No new request is made.
                mAppBarLayout.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                refreshLayout.closeHeaderOrFooter();
                break;
        }
    }
}
