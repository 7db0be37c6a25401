/*
 * Builds a home screen as a pull-to-refresh grid. Its header holds a server-configured module list
 * and two category tab strips kept in step, and paged goods, H5 or shop rows follow below it.
 * initView ends in refreshData, which fetches the module config; on reply the tabs are reset and
 * page 1 of the list is loaded. The list type is chosen from ReferenceValue,
 * isHandleSlidingClassify and isShopListMode, and later pages come from pull-up or from the
 * adapter's near-end callback, both guarded by isLoading. A separate chain of popups runs in a
 * fixed order: version check, then the 618 coupon dialog, then open-screen ads. Three isHandle
 * flags steer that chain, and checkDialog reads them on each resume. A one-second timer counts
 * down the preheat banner and polls upload progress, while EventBus events from other screens
 * refresh the data, scroll to the top or restart the popup chain.
 */
package com.valberen.jywanju.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.activity.MessageActivity;
import com.valberen.jywanju.activity.PictureSearchActivity;
import com.valberen.jywanju.activity.SearchActivity;
import com.valberen.jywanju.activity.WebViewActivity;
import com.valberen.jywanju.adapter.HomeLayoutAdapter;
import com.valberen.jywanju.adapter.HomeTitleAdapter;
import com.valberen.jywanju.adapter.NewHomeGoodsAdapter;
import com.valberen.jywanju.beans.BannerBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ClearanceBean;
import com.valberen.jywanju.beans.CouponGroupPickBean;
import com.valberen.jywanju.beans.FileBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.HomeGoodsMsgBean;
import com.valberen.jywanju.beans.HomeGoodsSlidingMsgBean;
import com.valberen.jywanju.beans.HomeMsgBean;
import com.valberen.jywanju.beans.HomeTitleBean;
import com.valberen.jywanju.beans.ImMsgBean;
import com.valberen.jywanju.beans.IndexConfigBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.beans.MemberExtInfoBean;
import com.valberen.jywanju.beans.MessageNoReadCountBean;
import com.valberen.jywanju.beans.NewHomeGoodsBean;
import com.valberen.jywanju.beans.OpenScreenAdvertisingBean;
import com.valberen.jywanju.beans.PayResultMsgBean;
import com.valberen.jywanju.beans.ShopCommendBean;
import com.valberen.jywanju.beans.UploadRecordCountBean;
import com.valberen.jywanju.beans.VersionBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.Activity618Dialog;
import com.valberen.jywanju.dialog.DownloadDialog;
import com.valberen.jywanju.dialog.NewVersionDialog;
import com.valberen.jywanju.dialog.OpenScreenAdvertisingDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.PermissionInterceptor;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.TimeCountTask;
import com.valberen.jywanju.utils.TimerUtils;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.CustomGridLayoutManager;
import com.valberen.jywanju.views.CustomLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimerTask;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class NewHomeFragment extends BaseFragment {
    /**
     * ButterKnife injects these views from R.layout.fragment_new_home. The header views declared
     * further down are not bound this way; initView looks them up by hand in the separately
     * inflated header.
     */
    @BindView(R.id.classics_footer)
    ClassicsFooter classicsFooter;
    @BindView(R.id.iv_buyer_zone)
    ImageView ivBuyerZone;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.recycler_view_title_float)
    RecyclerView mRecyclerViewTitleFloat;
    @BindView(R.id.lay_title)
    FrameLayout layTitle;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lay_preheat)
    FrameLayout layPreheat;
    @BindView(R.id.tv_preheat_time)
    TextView tvPreheatTime;
    @BindView(R.id.lay_suspension)
    LinearLayout laySuspension;

    /**
     * A fresh HomeLayoutAdapter replaces this one on every successful getIndexConfig, so code must
     * always read the field again rather than keep the old instance. Its timers are released
     * before each refresh and in onDestroy.
     */
    private HomeLayoutAdapter mLayoutAdapter;
    private RecyclerView mRecyclerViewLayout;
    private RecyclerView mRecyclerViewTitle;
    /**
     * These are the grid rows below the header, so adapter position p maps to index p - 1 here in
     * the span lookup. Rows carry item type 9999 for goods, 0 for H5 entries and 1 for shops,
     * depending on which loader filled the list.
     */
    private List<NewHomeGoodsBean> mDatas = new ArrayList<>();
    /**
     * Holds the last vertical offset read from computeVerticalScrollOffset, clamped to 0. It
     * decides when ivTop and ivTitle are visible and whether a scroll-to-top request has anything
     * to do.
     */
    private int rScrollY = 0;
    /**
     * A window y threshold for the inline tab strip. It stays -1 until the first scroll callback
     * sets it to 97dp in pixels; below that y the floating tab strip is shown.
     */
    private int layTopHigth = -1;
    private NewHomeGoodsAdapter mAdapter;
    /**
     * pageNum is a 1-based page index, incremented before a load-more request; the goods and shop
     * loaders step it back on error. pageSize (20) is sent with each request and is also the
     * short-page cutoff for "no more data" and the window for preloading.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Holds the ListType of the selected tab, used while isHandleSlidingClassify is true. The
     * value "0" routes paging to getH5List instead of the goods or shop list.
     */
    private String ReferenceValue = "";
    private String tabName = "买手精选";
    /**
     * Sent as the class type to getIndexConfig, and used as ListType for goods when
     * isHandleSlidingClassify is false.
     */
    private String mClassType = "0";
    /**
     * Both title adapters (inline and floating) are built on this same list, so a selection change
     * plus notifyDataSetChanged on each adapter keeps the two strips showing the same state.
     */
    private List<HomeTitleBean> mTitleDatas = new ArrayList<>();
    private HomeTitleAdapter mTitleAdapter;
    private HomeTitleAdapter mTitleAdapterFloat;
    private CustomGridLayoutManager layoutManager;
    private CustomLinearLayoutManager layoutManagerLayout;
    private List<IndexConfigBean> indexConfigDatas = new ArrayList<>();
    private LinearLayout layHeadSelection;
    private ImageView ivGoodsSelection;
    private TextView tvShopSelection;
    private TextView tvGoodsSelection;
    /**
     * Queue of open-screen ads not yet dismissed. While it is non-empty, getOpenScreenAdvertising
     * returns at once, so ads from an earlier reply are not requested again.
     */
    private List<OpenScreenAdvertisingBean> mOpenScreenAdvertisingBeanList = new ArrayList<>();
    /**
     * Sent with the ad request. The first successful reply sets it to false, and later requests
     * pass false.
     */
    private boolean isFirstRequestAdvertising = true;//是否第一次请求开屏广告
    /**
     * noticeMsgCount is the sum of the four server unread counters. msgCount is qyMsgCount plus
     * that sum, and it is what the badge, the text view and ImMsgBean receive.
     */
    private int noticeMsgCount = 0, qyMsgCount = 0, msgCount = 0;
    private int mTitleTag = 0;
    /**
     * Set true when a page request starts and cleared when it returns. Tab switches, pull-up and
     * the preload callback all skip work while it is true, so at most one of them issues a page
     * request at a time.
     */
    public boolean isLoading = false;
    /**
     * The first three flags encode the popup stage. (true, *, *) waits for the version check;
     * (false, true, false) runs the 618 dialog; (false, false, true) runs open-screen ads; all
     * three false means the chain is done. isHandleSlidingClassify picks tab-driven paging and
     * isShopListMode picks shop rows.
     */
    private boolean isHandleCheckVersion = true, isHandle618Activity = false, isHandleOpenScreenAdvertising = false, isHandleSlidingClassify = true, isShopListMode = false;
    /**
     * Kept in fields so the coupon dialog's click listener can reach the coupon group. The no-data
     * branch of get618Activity also checks activity618Dialog, so a dialog that is still showing is
     * not skipped past.
     */
    private CouponGroupPickBean mCouponGroupPick;
    private Activity618Dialog activity618Dialog;
    /**
     * Filled by getOtherAdvertisement. Only entry 0 is used, for both the floating image and its
     * click route.
     */
    private List<BannerBean> mBuyerZoneAdvertisementDatas = new ArrayList<>();
    private Handler mHandlerTimeCount;
    private TimeCountTask taskTimeCount;
    /**
     * Seconds left on the preheat countdown, from getMemberExtInfo. The timer handler lowers it
     * once per tick while it is above 0 and shows it in tvPreheatTime.
     */
    private long mToEndSecondPreheat;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home;
    }

    @Override
    public void initData() {
        // Starts the popup chain. isHandleCheckVersion begins as true, so checkDialog does nothing
        // until checkVersion has run its course and cleared it.
        this.checkVersion();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so that a popup stage left pending, such as ads while the screen
        // was hidden, is tried again. The countdown and hover-ad requests are also refreshed here.
        this.checkDialog();
        this.getClearanceTime();
        this.getOtherAdvertisement();
        // The two-argument isLogin is called with false here. When logged in, the unread count and
        // member countdowns are fetched and the login prompt bar is hidden.
        if (CommonUtil.isLogin(this.mContext, false)) {
            this.getMessageNoReadCount();
            this.getMemberExtInfo();
            this.laySuspension.setVisibility(View.GONE);
        } else {
            // When logged out, the count is zeroed locally, and ImMsgBean(0) is posted so that
            // other subscribers clear their badges as well.
            this.msgCount = 0;
            CommonUtil.updateHomeUnreadCount(this.tvMessageCount, this.msgCount);
            EventBus.getDefault().post(new ImMsgBean(this.msgCount));
            this.laySuspension.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches the current popup stage: the 618 dialog when isHandle618Activity is set,
     * otherwise open-screen ads when isHandleOpenScreenAdvertising is set. Nothing runs while the
     * version check is still pending or after all flags are false. Exceptions are printed and
     * swallowed, so a failing stage does not crash the resume path.
     */
    public void checkDialog() {
        try {
            if (!this.isHandleCheckVersion) {
                if (this.isHandle618Activity) {
                    this.get618Activity();
                } else if (this.isHandleOpenScreenAdvertising) {
                    this.getOpenScreenAdvertising();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mContext is null before the fragment is attached, so the check keeps this paging-adapter
        // callback from firing a request too early. Only the ads stage is resumed here, because
        // the earlier stages are driven from onResume and their dialogs' listeners.
        if (isVisibleToUser && this.mContext != null) {
            if (!this.isHandleCheckVersion && !this.isHandle618Activity && this.isHandleOpenScreenAdvertising) {
                this.getOpenScreenAdvertising();
            }
        }
    }

    @Override
    protected void initView() {
        // The class subscribes to HomeMsgBean, LoginMsgBean, PayResultMsgBean and
        // LoginBindingMsgBean. onDestroy unregisters it.
        EventBus.getDefault().register(NewHomeFragment.this);

        // Starts the one-second tick before any data arrives. Until getMemberExtInfo sets
        // mToEndSecondPreheat, the tick only advances the upload-poll counter.
        this.setTimeCount();

        this.mAdapter = new NewHomeGoodsAdapter(this.mDatas);

        // The header is inflated with a null parent and attached through setHeaderView, so its
        // child views are found on this inflated view, not through ButterKnife.
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.fragment_new_home_head, null, false);
        this.mRecyclerViewLayout = inflate.findViewById(R.id.recycler_view_layout);
        this.layHeadSelection = inflate.findViewById(R.id.lay_head_selection);
        this.ivGoodsSelection = inflate.findViewById(R.id.iv_goods_selection);
        this.tvShopSelection = inflate.findViewById(R.id.tv_shop_selection);
        this.tvGoodsSelection = inflate.findViewById(R.id.tv_goods_selection);
        this.mRecyclerViewTitle = inflate.findViewById(R.id.recycler_view_title);
        this.mAdapter.setHeaderView(inflate);

        this.layoutManager = new CustomGridLayoutManager(this.mContext, 2);//状态管理器
        this.mRecyclerView.setLayoutManager(this.layoutManager);//设置状态管理器
        this.mRecyclerView.setAdapter(this.mAdapter);//设置adapter

        // Makes the grid two columns wide, with only goods rows sharing a line. For a header plus
        // three goods rows the layout is: header (span 2), goods 1 and goods 2 (span 1 each), then
        // goods 3 alone.
        this.layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Adapter position 0 is the header view, which spans the full row. That is why
                // every later lookup subtracts one from the position to index mDatas.
                if (position == 0) {
                    return NewHomeFragment.this.layoutManager.getSpanCount();
                }

                // Type 9999 (goods from getGoodsList) takes one of the two columns. Types 0 (H5)
                // and 1 (shop), and any other type, take the full width.
                if (NewHomeFragment.this.mDatas.get(position - 1).getItemType() == 9999) {
                    return 1;
                } else if (NewHomeFragment.this.mDatas.get(position - 1).getItemType() == 0) {
                    return NewHomeFragment.this.layoutManager.getSpanCount();
                } else if (NewHomeFragment.this.mDatas.get(position - 1).getItemType() == 1) {
                    return NewHomeFragment.this.layoutManager.getSpanCount();
                } else {
                    return NewHomeFragment.this.layoutManager.getSpanCount();
                }
            }
        });

        // These header labels switch between shop mode (0) and goods mode (1) through
        // subtitleTagHandle. That method also reads mTitleDatas at the same index.
        this.tvShopSelection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NewHomeFragment.this.subtitleTagHandle(0);
            }
        });

        this.tvGoodsSelection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NewHomeFragment.this.subtitleTagHandle(1);
            }
        });

        this.mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only goods rows open the detail screen, and only when their lay_all child is
                // tapped. The position passed by the adapter is used directly as the mDatas index.
                if (NewHomeFragment.this.mDatas.get(position).getItemType() == 9999) {
                    if (view.getId() == R.id.lay_all) {
                        if (NewHomeFragment.this.isHandleSlidingClassify) {
                            if (NewHomeFragment.this.mTitleAdapter != null && NewHomeFragment.this.mTitleAdapter.getData() != null) {
                                for (HomeTitleBean homeTitleBean : NewHomeFragment.this.mTitleAdapter.getData()) {
                                    if (homeTitleBean.isSelect()) {
                                        // Before the detail screen opens, Constant.TRANSITION_* is
                                        // set to a source label, an empty id and type 64. The
                                        // label names the selected tab when tabs drive paging, and
                                        // a fixed label otherwise.
                                        Constant.TRANSITION_VARIABLE_VALUE = Constant.HOME_TOP_CLASSIFY_NAME + "-" + homeTitleBean.getName();
                                        Constant.TRANSITION_SOURCE_ID = "";
                                        Constant.TRANSITION_SOURCE_TYPE = 64;
                                    }
                                }
                            }
                        } else {
                            Constant.TRANSITION_VARIABLE_VALUE = Constant.HOME_TOP_CLASSIFY_NAME + "-好货精选";
                            Constant.TRANSITION_SOURCE_ID = "";
                            Constant.TRANSITION_SOURCE_TYPE = 64;
                        }
                        // Passes the goods Pro_ID as the "id" extra to GoodsDetailsActivity.
                        NewHomeFragment.this.mContext.startActivity(new Intent(NewHomeFragment.this.mContext, GoodsDetailsActivity.class)
                                .putExtra("id", NewHomeFragment.this.mDatas.get(position).getGoodsData().getPro_ID()));
                    }
                }
            }
        });

        this.mAdapter.setOnCallBackListener(new NewHomeGoodsAdapter.OnCallBack() {

            @Override
            public void onCallBack(int position) {
                // Preloads the next page once the bound position enters the last half page, but
                // only after at least one full page is loaded. With pageSize 20 and 40 rows,
                // binding any position from 30 up triggers page 3. With 15 rows the size check
                // fails, so no preload happens.
                if (NewHomeFragment.this.mDatas.size() >= NewHomeFragment.this.pageSize && position >= NewHomeFragment.this.mDatas.size() - (NewHomeFragment.this.pageSize / 2)) {
                    if (!NewHomeFragment.this.isLoading) {
                        NewHomeFragment.this.pageNum++;
                        // Uses the same three-way choice as every other paging entry point: H5
                        // list for ReferenceValue "0" with tabs active, then the shop list, then
                        // the goods list.
                        if (TextUtils.equals(NewHomeFragment.this.ReferenceValue, "0") && NewHomeFragment.this.isHandleSlidingClassify) {
                            NewHomeFragment.this.getH5List();
                        } else if (NewHomeFragment.this.isShopListMode) {
                            NewHomeFragment.this.getShopList();
                        } else {
                            NewHomeFragment.this.getGoodsList();
                        }
                    }
                }
            }
        });

        this.layoutManagerLayout = new CustomLinearLayoutManager(this.mContext);
        this.mRecyclerViewLayout.setLayoutManager(this.layoutManagerLayout);//设置状态管理器
        // An initial empty-list adapter, so the header list exists before getIndexConfig returns.
        // It is swapped out on the first successful reply.
        this.mLayoutAdapter = new HomeLayoutAdapter(this.indexConfigDatas);
        this.mRecyclerViewLayout.setAdapter(this.mLayoutAdapter);//设置adapter
        ((SimpleItemAnimator) this.mRecyclerViewLayout.getItemAnimator()).setSupportsChangeAnimations(false);

        LinearLayoutManager manager = new LinearLayoutManager(this.mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Both strips share mTitleDatas and differ only in the second constructor argument (0 for
        // the inline strip, 1 for the floating strip).
        this.mTitleAdapter = new HomeTitleAdapter(this.mTitleDatas, 0);
        this.mRecyclerViewTitle.setLayoutManager(manager);//设置状态管理器
        this.mRecyclerViewTitle.setAdapter(this.mTitleAdapter);//设置adapter

        LinearLayoutManager managerFloat = new LinearLayoutManager(this.mContext);
        managerFloat.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.mTitleAdapterFloat = new HomeTitleAdapter(this.mTitleDatas, 1);
        this.mRecyclerViewTitleFloat.setLayoutManager(managerFloat);//设置状态管理器
        this.mRecyclerViewTitleFloat.setAdapter(this.mTitleAdapterFloat);//设置adapter

        // A tap on either strip goes through titleTagHandle with the same position, so both strips
        // always select the same tab.
        this.mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_all) {
                    NewHomeFragment.this.titleTagHandle(position);
                }
            }
        });

        this.mTitleAdapterFloat.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_all) {
                    NewHomeFragment.this.titleTagHandle(position);
                }
            }
        });

        this.mRecyclerViewTitle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {//非滑动时产生的滑动，直接跳过（防止形成循环调用）
                    // dx and dy are mirrored onto the floating strip so that both strips stay at
                    // the same horizontal offset while either one is dragged.
                    NewHomeFragment.this.mRecyclerViewTitleFloat.scrollBy(dx, dy);//滑动联动recyclerview
                }
            }
        });

        this.mRecyclerViewTitleFloat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {//非滑动时产生的滑动，直接跳过（防止形成循环调用）
                    NewHomeFragment.this.mRecyclerViewTitle.scrollBy(dx, dy);//滑动联动recyclerview
                }
            }
        });

        //下拉刷新
        this.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            // Does the same steps as refreshData: releases the old adapter's timers, posts
            // HomeGoodsMsgBean(3), restarts from page 1 and reloads the hover ad.
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                //资源释放
                if (NewHomeFragment.this.mLayoutAdapter != null) {
                    NewHomeFragment.this.mLayoutAdapter.releaseTimer();//系列Timer释放
                    NewHomeFragment.this.mLayoutAdapter.releaseTimerTimeCount();//系列Timer释放
                    NewHomeFragment.this.mLayoutAdapter.releaseTimerTimeNewUser();//系列Timer释放
                    TimerUtils.releaseTimerTimeCount();//系列Timer释放
                }
                EventBus.getDefault().post(new HomeGoodsMsgBean(3));

                NewHomeFragment.this.pageNum = 1;
                NewHomeFragment.this.getIndexConfig();
                // No-more-data is cleared and load-more re-enabled, because an earlier short page
                // or empty reply may have switched them off.
                layout.resetNoMoreData();//恢复没有更多数据的原始状态
                layout.setEnableLoadMore(true);

                NewHomeFragment.this.getOtherAdvertisement();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // If a load is already running, the pull-up is ignored without incrementing
                // pageNum, so no page number is skipped.
                if (!NewHomeFragment.this.isLoading) {
                    NewHomeFragment.this.pageNum++;
                    if (TextUtils.equals(NewHomeFragment.this.ReferenceValue, "0") && NewHomeFragment.this.isHandleSlidingClassify) {
                        NewHomeFragment.this.getH5List();
                    } else if (NewHomeFragment.this.isShopListMode) {
                        NewHomeFragment.this.getShopList();
                    } else {
                        NewHomeFragment.this.getGoodsList();
                    }
                }
            }
        });

        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // The scroll distance, in pixels for 200dp, after which the back-to-top button
            // appears.
            private int mGradientHeight = SmartUtil.dp2px(200);

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the dragging and idle states are broadcast as HomeGoodsSlidingMsgBean; the
                // settling state is not posted.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {//拖动
                    EventBus.getDefault().post(new HomeGoodsSlidingMsgBean(newState));
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventBus.getDefault().post(new HomeGoodsSlidingMsgBean(newState));
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset is recomputed from the view on each callback instead of summing dy,
                // so it cannot drift. Negative values are clamped to 0.
                NewHomeFragment.this.rScrollY = NewHomeFragment.this.mRecyclerView.computeVerticalScrollOffset();
                if (NewHomeFragment.this.rScrollY <= 0) {
                    NewHomeFragment.this.rScrollY = 0;
                }

                NewHomeFragment.this.layoutManager.findFirstVisibleItemPosition();

                int[] location = new int[2];
                // The inline tab strip's y position in the window decides the pinned state. Once
                // it has risen to layTopHigth or above, the floating copy is shown (when tabs are
                // in use) and HomeGoodsMsgBean(1) is posted; otherwise the copy is hidden and
                // HomeGoodsMsgBean(2) is posted.
                NewHomeFragment.this.mRecyclerViewTitle.getLocationInWindow(location);
                if (location[1] <= NewHomeFragment.this.layTopHigth) {
                    if (NewHomeFragment.this.isHandleSlidingClassify) {
                        NewHomeFragment.this.mRecyclerViewTitleFloat.setVisibility(View.VISIBLE);
                    } else {
                        NewHomeFragment.this.mRecyclerViewTitleFloat.setVisibility(View.GONE);
                    }
                    EventBus.getDefault().post(new HomeGoodsMsgBean(1));
                } else {
                    NewHomeFragment.this.mRecyclerViewTitleFloat.setVisibility(View.GONE);
                    EventBus.getDefault().post(new HomeGoodsMsgBean(2));
                }

                // layTopHigth is set lazily on the first scroll. On that first callback the
                // comparison above still uses -1.
                if (NewHomeFragment.this.layTopHigth <= 0) {
                    NewHomeFragment.this.layTopHigth = CommonUtil.dip2px(NewHomeFragment.this.mContext, 97);
                }

                // For example, with mGradientHeight at 600px, an offset of 599 keeps ivTop
                // invisible and 600 shows it.
                if (NewHomeFragment.this.rScrollY < this.mGradientHeight) {
                    NewHomeFragment.this.ivTop.setVisibility(View.INVISIBLE);
                } else {
                    NewHomeFragment.this.ivTop.setVisibility(View.VISIBLE);
                }

                // The title image is shown as soon as the list has moved at all, and hidden again
                // only at offset 0.
                if (NewHomeFragment.this.rScrollY <= 0) {
                    NewHomeFragment.this.ivTitle.setVisibility(View.INVISIBLE);
                } else {
                    NewHomeFragment.this.ivTitle.setVisibility(View.VISIBLE);
                    if (NewHomeFragment.this.isHandleSlidingClassify) {

                    } else {

                    }
                }
            }
        });

        // Triggers the first full data load once every listener and adapter is in place.
        this.refreshData();
    }

    private void getIndexConfig() {
        // Set before the request so that tab taps and paging wait for the header config and the
        // first page that follows it.
        this.isLoading = true;
        NetWorkRequest.getIndexConfig(NewHomeFragment.this, Constant.HOME_THE_SHOP_ID, NewHomeFragment.this.mClassType, new JsonCallback<BaseResult<List<IndexConfigBean>>>(this.mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<IndexConfigBean>>> response) {
                // A null refreshLayout means the view has been torn down, so the reply is dropped
                // instead of touching views.
                if (NewHomeFragment.this.refreshLayout == null) return;
                if (response.body().getItems() != null) {
                    NewHomeFragment.this.indexConfigDatas.clear();
                    // A placeholder module of type 18 is always put first, ahead of the server's
                    // modules, so the header list starts with a top spacer row.
                    NewHomeFragment.this.indexConfigDatas.add(new IndexConfigBean("头部占位布局", "Type_Top_Seize", 18));
                    NewHomeFragment.this.indexConfigDatas.addAll(response.body().getItems());

                    // Maps each server moduleType string to the item type the layout adapter
                    // renders. Both NewUsere variants share type 16, and any unknown type becomes
                    // 99. Only items with type 8 (Common_Timer_A) and 16 later receive countdown
                    // values.
                    for (int i = 0; i < NewHomeFragment.this.indexConfigDatas.size(); i++) {
                        if ("Carousel_Banner_A".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(0);
                        } else if ("Carousel_Banner_B".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(10);
                        } else if ("Carousel_Banner_C".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(14);
                        } else if ("Carousel_Banner_D".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(15);
                        } else if ("Menu_A".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(1);
                        } else if ("Menu_B".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(9);
                        } else if ("Slide_Product_A".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(2);
                        } else if ("Common_Product_A".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(4);
                        } else if ("Carousel_Product_A".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(5);
                        } else if ("Slide_Product_B".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(6);
                        } else if ("Slide_Product_SF".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(7);
                        } else if ("Common_Product_B".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(11);
                        } else if ("Common_Product_C".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(3);
                        } else if ("Common_Timer_A".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(8);
                        } else if ("Carousel_Capsule_A".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(12);
                        } else if ("Carousel_Capsule_NewUsere_A".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(16);
                        } else if ("Carousel_Capsule_NewUsere_B".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(16);
                        } else if ("Slide_Poker_A".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(13);
                        } else if ("Combination_A".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(17);
                        } else if ("Combination_B".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(19);
                        } else if ("Combination_C".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(20);
                        } else if ("Combination_D".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(21);
                        } else if ("Type_Top_Seize".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(18);
                        } else if ("Slide_Factory_A".equals(NewHomeFragment.this.indexConfigDatas.get(i).getModuleType())) {
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(24);
                        } else {
                            //默认不是指定类型
                            NewHomeFragment.this.indexConfigDatas.get(i).setItemType(99);
                        }
                    }

                    // A new adapter is built and set, rather than calling notifyDataSetChanged on
                    // the old one. The previous adapter's timers were already released by
                    // refreshData or onRefresh.
                    NewHomeFragment.this.mLayoutAdapter = new HomeLayoutAdapter(NewHomeFragment.this.indexConfigDatas);
                    NewHomeFragment.this.mRecyclerViewLayout.setAdapter(NewHomeFragment.this.mLayoutAdapter);//设置adapter

                    NewHomeFragment.this.refreshLayout.closeHeaderOrFooter();

                    //获取首页推荐分类
                    NewHomeFragment.this.getRecommendClass();
                } else {
                    NewHomeFragment.this.refreshLayout.closeHeaderOrFooter();
                    NewHomeFragment.this.getRecommendClass();
                }

                // isLoading is cleared one second after the reply on a new main-thread Handler.
                // The onError path below clears it at once.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        NewHomeFragment.this.isLoading = false;
                    }
                }, 1000);
            }

            @Override
            public void onError(Response<BaseResult<List<IndexConfigBean>>> response) {
                super.onError(response);
                if (NewHomeFragment.this.refreshLayout == null) return;
                NewHomeFragment.this.isLoading = false;
                NewHomeFragment.this.refreshLayout.closeHeaderOrFooter();
            }
        });
    }

    public void getClearanceTime() {
        NetWorkRequest.getClearanceList(NewHomeFragment.this, 1, 1, Constant.THE_SHOP_ID, 0, 1, new JsonCallback<BaseResult<ClearanceBean>>(this.mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<ClearanceBean>> response) {
                if (NewHomeFragment.this.refreshLayout == null) return;
                NewHomeFragment.this.refreshLayout.closeHeaderOrFooter();

                // The countdown is applied only when the reply has a product list and timer info,
                // and the layout adapter already exists.
                if (response.body().getData() != null && response.body().getData().getClearanceProductList() != null && response.body().getData().getClearanceTimerInfo() != null && NewHomeFragment.this.mLayoutAdapter != null) {
                    long toEndSecond = response.body().getData().getClearanceTimerInfo().getToEndSecond();
                    for (int i = 0; i < NewHomeFragment.this.mLayoutAdapter.getData().size(); i++) {
                        // Every type-8 module gets the same seconds-to-end value.
                        // notifyItemChanged(i, 0) passes a payload, so the adapter can rebind just
                        // the timer part.
                        if (NewHomeFragment.this.mLayoutAdapter.getData().get(i) != null && NewHomeFragment.this.mLayoutAdapter.getData().get(i).getExtendDataValue() != null && NewHomeFragment.this.mLayoutAdapter.getData().get(i).getItemType() == 8) {
                            NewHomeFragment.this.mLayoutAdapter.getData().get(i).getExtendDataValue().setToEndSecond(toEndSecond);
                            NewHomeFragment.this.mLayoutAdapter.notifyItemChanged(i, 0);
                        }
                    }
                }
            }
        });
    }

    public void getMemberExtInfo() {
        NetWorkRequest.getMemberExtInfo(NewHomeFragment.this, "", "", new JsonCallback<BaseResult<MemberExtInfoBean>>(this.mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<MemberExtInfoBean>> response) {
                if (NewHomeFragment.this.refreshLayout == null) return;
                NewHomeFragment.this.refreshLayout.closeHeaderOrFooter();

                if (response.body().getData() != null) {
                    // This applies the registration countdown to each type-16 (new-user capsule)
                    // module in the same way as the clearance timer.
                    if (response.body().getData().getRegisterDateTimeInfo() != null && NewHomeFragment.this.mLayoutAdapter != null) {
                        long toEndSecond = response.body().getData().getRegisterDateTimeInfo().getToEndSecond();
                        for (int i = 0; i < NewHomeFragment.this.mLayoutAdapter.getData().size(); i++) {
                            if (NewHomeFragment.this.mLayoutAdapter.getData().get(i) != null && NewHomeFragment.this.mLayoutAdapter.getData().get(i).getExtendDataValue() != null && NewHomeFragment.this.mLayoutAdapter.getData().get(i).getItemType() == 16) {
                                NewHomeFragment.this.mLayoutAdapter.getData().get(i).getExtendDataValue().setToEndSecond(toEndSecond);
                                NewHomeFragment.this.mLayoutAdapter.notifyItemChanged(i, 0);
                            }
                        }
                    }

                    // A positive seconds value shows the preheat banner and feeds the one-second
                    // tick. A missing value or zero hides it. When the reply has no data at all,
                    // visibility is left unchanged.
                    if (response.body().getData().getEnd618TimeInfo() != null && NewHomeFragment.this.mLayoutAdapter != null) {
                        NewHomeFragment.this.mToEndSecondPreheat = response.body().getData().getEnd618TimeInfo().getToEndSecond();
                        if (NewHomeFragment.this.mToEndSecondPreheat > 0) {
                            NewHomeFragment.this.layPreheat.setVisibility(View.VISIBLE);
                        } else {
                            NewHomeFragment.this.layPreheat.setVisibility(View.GONE);
                        }
                    } else {
                        NewHomeFragment.this.layPreheat.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public void checkVersion() {
        // Posts the current versionName to the server. The reply's CheckResult selects the path: 1
        // is an optional update, 2 a forced update, and anything else moves straight to the next
        // popup stage.
        PostRequest<BaseResult<VersionBean>> request = OkGo.post(Api.getUrlFilter("/server/Home/CheckAndroidVersions"));
        request.params("currVersionString", CommonUtil.versionName(this.mContext)).tag(this).execute(new JsonCallback<BaseResult<VersionBean>>(this.mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<VersionBean>> response) {
                if (response.body().getData() != null) {
                    // A snooze is kept in preferences as a date string and the version it applied
                    // to. With no stored date, the dialog is allowed; otherwise isShow comes from
                    // XDateUtils.isDate2BiggerDate applied to the stored date and now.
                    String NotHintDate = SPUtils.getPrefString(NewHomeFragment.this.mContext, Constant.VERSIONS_CHECK_NOT_HINT_DATE, "");
                    String NotHintCode = SPUtils.getPrefString(NewHomeFragment.this.mContext, Constant.VERSIONS_CHECK_NOT_HINT_CODE, "");
                    boolean isShow = true;
                    if (TextUtils.isEmpty(NotHintDate)) {
                        isShow = true;
                    } else {
                        isShow = XDateUtils.isDate2BiggerDate(XDateUtils.getConverToDates(NotHintDate), new Date());
                    }

                    // When the server's latest version differs from the snoozed one, the snooze is
                    // wiped and the dialog forced on. So a newer release shows again even inside a
                    // snooze window.
                    if (!TextUtils.isEmpty(NotHintCode)) {
                        if (!TextUtils.equals(response.body().getData().LatesVersion, NotHintCode)) {
                            SPUtils.setPrefString(NewHomeFragment.this.mContext, Constant.VERSIONS_CHECK_NOT_HINT_DATE, "");
                            SPUtils.setPrefString(NewHomeFragment.this.mContext, Constant.VERSIONS_CHECK_NOT_HINT_CODE, "");
                            isShow = true;
                        }
                    }

                    // This is the optional update: a cancelable dialog shown only when the snooze
                    // allows it. If CheckResult is 1 and the snooze blocks it, the else branch
                    // ends in the generic advance below.
                    if (response.body().getData().CheckResult == 1 && isShow) {
                        NewVersionDialog dialog = new NewVersionDialog(NewHomeFragment.this.mContext, response.body().getData().VersionDescription, false);
                        dialog.show();
                        dialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Marking the dialog as cancelled and headed for update before
                                // dismissing makes the dismiss listener skip both the snooze write
                                // and the chain advance.
                                dialog.setIsCancel(true);
                                dialog.setIsToUpdate(true);
                                dialog.dismiss();
                                // The download dialog appears only when every requested permission
                                // was granted. A partial grant, or a denial, leaves the user on
                                // the home screen with the chain not advanced.
                                XXPermissions.with(NewHomeFragment.this.mContext)
                                        // 申请单个权限
                                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                        .interceptor(new PermissionInterceptor(NewHomeFragment.this.getString(R.string.PERMISSION_STORAGE_UPDATE_EXPLAIN)))
                                        .request(new OnPermissionCallback() {

                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                if (all) {
                                                    DownloadDialog downloadDialog = new DownloadDialog(NewHomeFragment.this.mContext, response.body().getData().DownloadUrl);
                                                    downloadDialog.show();
                                                }
                                            }
                                        });
                            }
                        });
                        // A plain dismiss stores a snooze of now plus 7 days together with the
                        // latest version, then moves the chain to the 618 stage. A dismiss from
                        // the update button does neither.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                if (!dialog.getIsCancel()) {
                                    Calendar ca = Calendar.getInstance();//得到一个Calendar的实例(获取当前时间)
                                    ca.add(Calendar.DATE, 7);////为7天后日期
                                    SPUtils.setPrefString(NewHomeFragment.this.mContext, Constant.VERSIONS_CHECK_NOT_HINT_DATE, XDateUtils.getCalendarTime(ca, "yyyy-MM-dd HH:mm:ss"));
                                    SPUtils.setPrefString(NewHomeFragment.this.mContext, Constant.VERSIONS_CHECK_NOT_HINT_CODE, response.body().getData().LatesVersion);

                                }
                                if (!dialog.getIsToUpdate()) {
                                    NewHomeFragment.this.isHandleCheckVersion = false;
                                    NewHomeFragment.this.isHandle618Activity = true;
                                    NewHomeFragment.this.isHandleOpenScreenAdvertising = false;
                                    NewHomeFragment.this.checkDialog();
                                }
                            }
                        });
                    } else {
                        // This is the forced update. The snooze is cleared, the dialog is made
                        // non-cancelable and it has no dismiss listener, so the popup chain stays
                        // parked on the version stage.
                        if (response.body().getData().CheckResult == 2) {
                            //强制更新
                            SPUtils.setPrefString(NewHomeFragment.this.mContext, Constant.VERSIONS_CHECK_NOT_HINT_DATE, "");
                            SPUtils.setPrefString(NewHomeFragment.this.mContext, Constant.VERSIONS_CHECK_NOT_HINT_CODE, "");
                            NewVersionDialog dialog = new NewVersionDialog(NewHomeFragment.this.mContext, response.body().getData().VersionDescription, true)
                                    .setCancelables(false);
                            dialog.show();
                            dialog.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    XXPermissions.with(NewHomeFragment.this.mContext)
                                            // 申请单个权限
                                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                            .interceptor(new PermissionInterceptor(NewHomeFragment.this.getString(R.string.PERMISSION_STORAGE_UPDATE_EXPLAIN)))
                                            .request(new OnPermissionCallback() {

                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    if (all) {
                                                        DownloadDialog downloadDialog = new DownloadDialog(NewHomeFragment.this.mContext, response.body().getData().DownloadUrl);
                                                        downloadDialog.show();
                                                    }
                                                }
                                            });
                                }
                            });
                        } else {
                            // No update offered, or the optional one is snoozed: the chain moves
                            // on to the 618 stage at once.
                            NewHomeFragment.this.isHandleCheckVersion = false;
                            NewHomeFragment.this.isHandle618Activity = true;
                            NewHomeFragment.this.isHandleOpenScreenAdvertising = false;
                            NewHomeFragment.this.checkDialog();
                        }
                    }
                } else {
                    // When the reply has no data, or the request fails, the chain still moves to
                    // the 618 stage, so a failed version check never blocks the later popups.
                    NewHomeFragment.this.isHandleCheckVersion = false;
                    NewHomeFragment.this.isHandle618Activity = true;
                    NewHomeFragment.this.isHandleOpenScreenAdvertising = false;
                    NewHomeFragment.this.checkDialog();
                }
            }

            @Override
            public void onError(Response<BaseResult<VersionBean>> response) {
                super.onError(response);
                NewHomeFragment.this.isHandleCheckVersion = false;
                NewHomeFragment.this.isHandle618Activity = true;
                NewHomeFragment.this.isHandleOpenScreenAdvertising = false;
                NewHomeFragment.this.checkDialog();
            }
        });

    }

    public void get618Activity() {
        NetWorkRequest.getOpenScreenAdvertising(NewHomeFragment.this, true, 1, new JsonCallback<BaseResult<List<OpenScreenAdvertisingBean>>>(this.mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<OpenScreenAdvertisingBean>>> response) {
                // The coupon dialog is shown at most once per calendar day. The stored
                // "yyyy-MM-dd" value is compared with today, and it is written before showing, so
                // a second call on the same day falls through to the else branch.
                if (response.body().getData() != null && response.body().getData().size() > 0 && !TextUtils.equals(SPUtils.getPrefString(NewHomeFragment.this.mContext, "is_show_dialog_red_packet_date", ""), XDateUtils.getCurrentTime("yyyy-MM-dd"))) {
                    SPUtils.setPrefString(NewHomeFragment.this.mContext, "is_show_dialog_red_packet_date", XDateUtils.getCurrentTime("yyyy-MM-dd"));
                    NewHomeFragment.this.mCouponGroupPick = response.body().getData().get(0).getCouponGroupPick();
                    // Only entry 0 of the reply is used. Its coupon group is kept for the claim
                    // call, and its coupons are passed to the dialog.
                    NewHomeFragment.this.activity618Dialog = new Activity618Dialog(NewHomeFragment.this.mContext, response.body().getData().get(0).getCouponGroupPick().getCoupons());
                    NewHomeFragment.this.activity618Dialog.show();
                    //领取优惠券
                    NewHomeFragment.this.activity618Dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed and the claim sent only when the user is
                            // logged in. The subscribe checkbox state is sent as 1 or 0.
                            if (CommonUtil.isLogin(NewHomeFragment.this.mContext)) {
                                NewHomeFragment.this.activity618Dialog.dismiss();
                                if (NewHomeFragment.this.mCouponGroupPick != null) {
                                    NewHomeFragment.this.getActivityCoupon(NewHomeFragment.this.mCouponGroupPick.getCouponGroupId(), NewHomeFragment.this.activity618Dialog.getIsSubscribe() ? 1 : 0);
                                }
                            }
                        }
                    });
                    // Whatever the way it closes, the dialog moves the chain to the open-screen ad
                    // stage.
                    NewHomeFragment.this.activity618Dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            NewHomeFragment.this.isHandleCheckVersion = false;
                            NewHomeFragment.this.isHandle618Activity = false;
                            NewHomeFragment.this.isHandleOpenScreenAdvertising = true;
                            NewHomeFragment.this.checkDialog();
                        }
                    });
                } else {
                    // With nothing to show, the chain moves to ads, but only when no earlier
                    // coupon dialog is still on screen. Otherwise a resume while it is open would
                    // skip ahead before its own dismiss listener runs.
                    if (NewHomeFragment.this.activity618Dialog == null || !NewHomeFragment.this.activity618Dialog.isShowing()) {
                        NewHomeFragment.this.isHandleCheckVersion = false;
                        NewHomeFragment.this.isHandle618Activity = false;
                        NewHomeFragment.this.isHandleOpenScreenAdvertising = true;
                        NewHomeFragment.this.checkDialog();
                    }
                }
            }
        });
    }

    private void getOpenScreenAdvertising() {
        // Pending ads from an earlier reply block a new request. They are shown and removed
        // through their own dialogs.
        if (this.mOpenScreenAdvertisingBeanList.size() > 0) {
            return;
        }
        NetWorkRequest.getOpenScreenAdvertising(NewHomeFragment.this, this.isFirstRequestAdvertising, 0, new JsonCallback<BaseResult<List<OpenScreenAdvertisingBean>>>(this.mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<OpenScreenAdvertisingBean>>> response) {
                NewHomeFragment.this.isFirstRequestAdvertising = false;
                if (response.body().getData() != null) {
                    NewHomeFragment.this.mOpenScreenAdvertisingBeanList = response.body().getData();
                } else {
                    // A null reply ends the chain (all flags false), and the empty list makes the
                    // show call below do nothing.
                    NewHomeFragment.this.mOpenScreenAdvertisingBeanList.clear();
                    NewHomeFragment.this.isHandleCheckVersion = false;
                    NewHomeFragment.this.isHandle618Activity = false;
                    NewHomeFragment.this.isHandleOpenScreenAdvertising = false;
                    NewHomeFragment.this.checkDialog();
                }
                // The ads are shown right away. This runs even when the list was replaced by a
                // non-null but empty reply; in that case no dialog opens and the flags stay on the
                // ad stage.
                NewHomeFragment.this.showOpenScreenAdvertisingDialog();
            }
        });
    }

    public void getMessageNoReadCount() {
        NetWorkRequest.getMessageNoReadCount(NewHomeFragment.this, 0, new JsonCallback<BaseResult<MessageNoReadCountBean>>(this.mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<MessageNoReadCountBean>> response) {
                if (response.body().getData() != null) {
                    // The unread total is the sum of the notice, order, product and return
                    // counters. It updates the launcher badge through ShortcutBadger, the header
                    // text view, and ImMsgBean subscribers.
                    NewHomeFragment.this.noticeMsgCount = response.body().getData().getNoticeNoReadCount() + response.body().getData().getOrderNoReadCount() +
                            response.body().getData().getProductNoReadCount() + response.body().getData().getReturnNoReadCount();
                    NewHomeFragment.this.msgCount = NewHomeFragment.this.qyMsgCount + NewHomeFragment.this.noticeMsgCount;

                    ShortcutBadger.applyCount(NewHomeFragment.this.mContext, NewHomeFragment.this.msgCount);

                    CommonUtil.updateHomeUnreadCount(NewHomeFragment.this.tvMessageCount, NewHomeFragment.this.msgCount);
                    EventBus.getDefault().post(new ImMsgBean(NewHomeFragment.this.msgCount));
                }
            }
        });
    }

    private void getActivityCoupon(int couponGroupId, int isSubscribe) {
        NetWorkRequest.getActivityCouponPick(NewHomeFragment.this, 0, 0, couponGroupId, isSubscribe, new JsonCallback<BaseResult<Boolean>>(this.mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                XToast.toast(NewHomeFragment.this.mContext, "领取成功");
            }
        });
    }

    /**
     * Reports an ad interaction to the server. The click handler below sends type 1 with the ad
     * id, and the reply is ignored.
     */
    public void recordOpenScreenAdvertising(int type, int ID) {
        NetWorkRequest.postRecordOpenScreenAdvertising(this, type, ID, new JsonCallback<BaseResult<Boolean>>(this.mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
            }
        });
    }

    public void showOpenScreenAdvertisingDialog() {
        // One dialog is created and shown per queued ad, all in the same pass, so several ads
        // stack on screen together.
        for (OpenScreenAdvertisingBean openScreenAdvertisingBean : this.mOpenScreenAdvertisingBeanList) {
            OpenScreenAdvertisingDialog openScreenAdvertisingDialog = new OpenScreenAdvertisingDialog(this.mContext);
            openScreenAdvertisingDialog.setImgUrl(openScreenAdvertisingBean.getAdImage());
            openScreenAdvertisingDialog.show();
            openScreenAdvertisingDialog.setContentListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openScreenAdvertisingDialog.dismiss();
                    // A tap on the ad closes it, routes by the ad's route url and parameters, then
                    // logs the click.
                    CommonUtil.activityJump(NewHomeFragment.this.mContext, openScreenAdvertisingBean.getRouteUrl(), openScreenAdvertisingBean.getRoutePara(), false);
                    //广告记录
                    NewHomeFragment.this.recordOpenScreenAdvertising(1, openScreenAdvertisingBean.getAdId());
                }
            });
            // On dismiss, entries whose AdId matches this dialog's ad are removed from the queue.
            // When the queue is empty, all stage flags are cleared, ending the popup chain.
            openScreenAdvertisingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    for (int i = 0; i < NewHomeFragment.this.mOpenScreenAdvertisingBeanList.size(); i++) {
                        if (NewHomeFragment.this.mOpenScreenAdvertisingBeanList.get(i).getAdId() == openScreenAdvertisingBean.getAdId()) {
                            NewHomeFragment.this.mOpenScreenAdvertisingBeanList.remove(i);
                        }
                        if (NewHomeFragment.this.mOpenScreenAdvertisingBeanList.size() <= 0) {
                            NewHomeFragment.this.isHandleCheckVersion = false;
                            NewHomeFragment.this.isHandle618Activity = false;
                            NewHomeFragment.this.isHandleOpenScreenAdvertising = false;
                            NewHomeFragment.this.checkDialog();
                        }
                    }
                }
            });
        }
    }

    private void getRecommendClass() {
        // Tabs are rebuilt from two fixed entries, with the first selected: ReferenceValue "4" for
        // the first and "2" for the second. Both strip adapters are then notified.
        this.mTitleDatas.clear();
        this.mTitleDatas.add(new HomeTitleBean("精选", true, "4"));
        this.mTitleDatas.add(new HomeTitleBean("上新", false, "2"));

        this.mTitleAdapter.notifyDataSetChanged();
        this.mTitleAdapterFloat.notifyDataSetChanged();
        if (this.isHandleSlidingClassify) {
            this.mRecyclerViewTitle.setVisibility(View.VISIBLE);
        } else {
            this.mRecyclerViewTitle.setVisibility(View.GONE);
        }
        // Matches the preselected first tab, so page 1 below loads with the same ListType the
        // selected tab would send.
        this.ReferenceValue = "4";

        //获取商品列表
        if (TextUtils.equals(this.ReferenceValue, "0") && this.isHandleSlidingClassify) {
            this.getH5List();
        } else if (this.isShopListMode) {
            this.getShopList();
        } else {
            this.getGoodsList();
        }
    }

    private void getGoodsList() {
        // Constant.INDEX_SCROLLOW_PAGE only ever rises here, so it holds the deepest page
        // requested across the loaders.
        if (Constant.INDEX_SCROLLOW_PAGE < this.pageNum) {
            Constant.INDEX_SCROLLOW_PAGE = this.pageNum;
        }
        this.isLoading = true;
        HttpParams params = new HttpParams();
        params.put("TheShopId", Constant.HOME_THE_SHOP_ID);
        params.put("PageIndex", this.pageNum);
        params.put("PageSize", this.pageSize);
        // ListType follows the selected tab when tabs are active, and mClassType otherwise.
        if (this.isHandleSlidingClassify) {
            params.put("ListType", this.ReferenceValue);
        } else {
            params.put("ListType", this.mClassType);
        }
        PostRequest<BaseResult<List<GoodsBean>>> request = OkGo.post(Api.getUrlFilter("/server/Home/HighpickList"));
        request.params(params).tag(this).execute(new JsonCallback<BaseResult<List<GoodsBean>>>(this.mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<GoodsBean>>> response) {
                // The reply is dropped when the fragment has lost its context or view, because the
                // rows and the refresh layout would no longer be valid.
                if (NewHomeFragment.this.mContext == null) return;
                if (NewHomeFragment.this.refreshLayout == null) return;
                NewHomeFragment.this.isLoading = false;
                NewHomeFragment.this.refreshLayout.closeHeaderOrFooter();

                // Page 1 replaces the list. Clearing and notifying before appending keeps stale
                // rows from another tab out of view.
                if (NewHomeFragment.this.pageNum == 1) {
                    NewHomeFragment.this.mDatas.clear();
                    NewHomeFragment.this.mAdapter.notifyDataSetChanged();
                }

                if (response.body().getItems() != null) {
                    for (GoodsBean goodsBean : response.body().getItems()) {
                        NewHomeGoodsBean textImgBean = new NewHomeGoodsBean();
                        // Each goods row gets type 9999, which the span lookup renders as a
                        // half-width cell.
                        textImgBean.setItemType(9999);
                        textImgBean.setGoodsData(goodsBean);
                        NewHomeFragment.this.mDatas.add(textImgBean);
                    }
                    NewHomeFragment.this.mAdapter.notifyDataSetChanged();
                    // A short page marks the end. With pageSize 20, a reply of 12 items stops
                    // further load-more until a refresh or tab change resets it.
                    if (response.body().getItems().size() < NewHomeFragment.this.pageSize) {
                        NewHomeFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A null item list ends paging when rows are already shown. When nothing is
                    // shown, load-more is switched off entirely.
                    if (NewHomeFragment.this.mDatas.size() != 0) {
                        NewHomeFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        NewHomeFragment.this.refreshLayout.setEnableLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(Response<BaseResult<List<GoodsBean>>> response) {
                super.onError(response);
                if (NewHomeFragment.this.refreshLayout == null) return;
                NewHomeFragment.this.isLoading = false;
                // A failed page is rolled back. For example, page 3 failing sets pageNum to 2, and
                // the next load-more asks for page 3 again. Page 1 is never lowered.
                if (NewHomeFragment.this.pageNum > 1) {
                    NewHomeFragment.this.pageNum--;
                }
                NewHomeFragment.this.refreshLayout.closeHeaderOrFooter();
            }
        });
    }

    private void getH5List() {
        if (Constant.INDEX_SCROLLOW_PAGE < this.pageNum) {
            Constant.INDEX_SCROLLOW_PAGE = this.pageNum;
        }
        this.isLoading = true;
        // This loads H5 entries. The goods-list rules apply for page 1, short pages and null
        // items, with each entry stored as a full-width type-0 row.
        NetWorkRequest.getBuyerZoneAdvertisementList(NewHomeFragment.this, this.pageNum, this.pageSize, new JsonCallback<BaseResult<List<IndexConfigBean>>>(this.mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<IndexConfigBean>>> response) {
                if (NewHomeFragment.this.mContext == null) return;
                if (NewHomeFragment.this.refreshLayout == null) return;
                NewHomeFragment.this.isLoading = false;
                NewHomeFragment.this.refreshLayout.closeHeaderOrFooter();

                if (NewHomeFragment.this.pageNum == 1) {
                    NewHomeFragment.this.mDatas.clear();
                    NewHomeFragment.this.mAdapter.notifyDataSetChanged();
                }

                if (response.body().getItems() != null) {
                    for (IndexConfigBean indexConfigBean : response.body().getItems()) {
                        NewHomeGoodsBean textImgBean = new NewHomeGoodsBean();
                        textImgBean.setItemType(0);
                        textImgBean.setH5Data(indexConfigBean);
                        NewHomeFragment.this.mDatas.add(textImgBean);
                    }
                    NewHomeFragment.this.mAdapter.notifyDataSetChanged();
                    if (response.body().getItems().size() < NewHomeFragment.this.pageSize) {
                        NewHomeFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (NewHomeFragment.this.mDatas.size() != 0) {
                        NewHomeFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        NewHomeFragment.this.refreshLayout.setEnableLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(Response<BaseResult<List<IndexConfigBean>>> response) {
                super.onError(response);
                if (NewHomeFragment.this.refreshLayout == null) return;
                NewHomeFragment.this.isLoading = false;
                // An error here ends paging as if no more data existed, or disables load-more when
                // the list is empty.
                if (NewHomeFragment.this.mDatas.size() != 0) {
                    NewHomeFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    NewHomeFragment.this.refreshLayout.setEnableLoadMore(false);
                }
            }
        });
    }

    private void getShopList() {
        if (Constant.INDEX_SCROLLOW_PAGE < this.pageNum) {
            Constant.INDEX_SCROLLOW_PAGE = this.pageNum;
        }
        this.isLoading = true;
        // Shop recommendations use the same paging fields. Each shop becomes a full-width type-1
        // row, and errors roll pageNum back as the goods loader does.
        NetWorkRequest.getShopList(NewHomeFragment.this, Constant.HOME_THE_SHOP_ID, this.pageNum, this.pageSize, 0, 7, 0,
                new JsonCallback<BaseResult<List<ShopCommendBean>>>(this.mContext, false) {

                    @Override
                    public void onSuccess(Response<BaseResult<List<ShopCommendBean>>> response) {
                        if (NewHomeFragment.this.mContext == null) return;
                        if (NewHomeFragment.this.refreshLayout == null) return;
                        NewHomeFragment.this.isLoading = false;
                        NewHomeFragment.this.refreshLayout.closeHeaderOrFooter();

                        if (NewHomeFragment.this.pageNum == 1) {
                            NewHomeFragment.this.mDatas.clear();
                            NewHomeFragment.this.mAdapter.notifyDataSetChanged();
                        }

                        if (response.body().getItems() != null) {
                            for (ShopCommendBean goodsBean : response.body().getItems()) {
                                NewHomeGoodsBean textImgBean = new NewHomeGoodsBean();
                                textImgBean.setItemType(1);
                                textImgBean.setShopData(goodsBean);
                                NewHomeFragment.this.mDatas.add(textImgBean);
                            }
                            NewHomeFragment.this.mAdapter.notifyDataSetChanged();
                            if (response.body().getItems().size() < NewHomeFragment.this.pageSize) {
                                NewHomeFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            if (NewHomeFragment.this.mDatas.size() != 0) {
                                NewHomeFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                NewHomeFragment.this.refreshLayout.setEnableLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<List<ShopCommendBean>>> response) {
                        super.onError(response);
                        if (NewHomeFragment.this.refreshLayout == null) return;
                        NewHomeFragment.this.isLoading = false;
                        if (NewHomeFragment.this.pageNum > 1) {
                            NewHomeFragment.this.pageNum--;
                        }
                        if (NewHomeFragment.this.mDatas.size() != 0) {
                            NewHomeFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            NewHomeFragment.this.refreshLayout.setEnableLoadMore(false);
                        }
                    }
                });
    }

    public void getOtherAdvertisement() {
        // Fetches banners for the "App_Index_Right_Hover" slot. The first banner's image is loaded
        // with Glide into the floating image, and the image is hidden when the list is empty or
        // null.
        NetWorkRequest.getOtherAdvertisement(NewHomeFragment.this, 999, "App_Index_Right_Hover", new JsonCallback<BaseResult<List<BannerBean>>>(this.mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<BannerBean>>> response) {
                if (response.body().getData() != null) {
                    NewHomeFragment.this.mBuyerZoneAdvertisementDatas = response.body().getData();
                    if (NewHomeFragment.this.mBuyerZoneAdvertisementDatas.size() > 0) {
                        Glide.with(NewHomeFragment.this.mContext).load(NewHomeFragment.this.mBuyerZoneAdvertisementDatas.get(0).getImgUrl()).into(NewHomeFragment.this.ivBuyerZone);
                        NewHomeFragment.this.ivBuyerZone.setVisibility(View.VISIBLE);
                    } else {
                        NewHomeFragment.this.ivBuyerZone.setVisibility(View.GONE);
                    }
                } else {
                    NewHomeFragment.this.ivBuyerZone.setVisibility(View.GONE);
                }
            }
        });
    }

    public int getScollYDistance() {
        int position = this.layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = this.layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * Full reload: releases the timers held by the current layout adapter, posts
     * HomeGoodsMsgBean(3), restarts at page 1 with fresh config, re-enables load-more, and reloads
     * the hover ad.
     */
    private void refreshData() {
        if (this.mLayoutAdapter != null) {
            this.mLayoutAdapter.releaseTimer();//系列Timer释放
            this.mLayoutAdapter.releaseTimerTimeCount();//系列Timer释放
            this.mLayoutAdapter.releaseTimerTimeNewUser();//系列Timer释放
            TimerUtils.releaseTimerTimeCount();//系列Timer释放
        }

        EventBus.getDefault().post(new HomeGoodsMsgBean(3));

        this.pageNum = 1;
        this.getIndexConfig();
        // The refresh layout is reset after the request is queued. Its reply arrives
        // asynchronously, so this still happens before any page callback can mark no-more-data
        // again.
        this.refreshLayout.resetNoMoreData();//恢复没有更多数据的原始状态
        this.refreshLayout.setEnableLoadMore(true);

        this.getOtherAdvertisement();
    }

    public void titleTagHandle(int position) {
        // Tab taps made while a load runs are dropped entirely, so the selection and the data on
        // screen never disagree.
        if (!this.isLoading) {
            this.mTitleTag = position;
            this.isShopListMode = false;
            int size = this.mTitleAdapter.getData().size();
            for (int i = 0; i < size; i++) {
                this.mTitleAdapter.getData().get(i).setSelect(false);
            }

            // Only the tapped tab stays selected. The shared list means both strips repaint from
            // the same flags, and both scroll to show the tab.
            this.mTitleAdapter.getData().get(position).setSelect(true);
            this.mTitleAdapter.notifyDataSetChanged();
            this.mTitleAdapterFloat.notifyDataSetChanged();

            this.mRecyclerViewTitle.scrollToPosition(position);
            this.mRecyclerViewTitleFloat.scrollToPosition(position);

            this.tabName = this.mTitleDatas.get(position).getName();

            // The new tab's ReferenceValue replaces the paging key, and paging restarts from page
            // 1. Shop mode is always cleared first, so a tab tap loads goods or H5 rows, never
            // shops.
            this.ReferenceValue = this.mTitleDatas.get(position).getReferenceValue();
            this.pageNum = 1;
            this.refreshLayout.resetNoMoreData();//恢复没有更多数据的原始状态
            this.refreshLayout.setEnableLoadMore(true);

            if (TextUtils.equals(this.ReferenceValue, "0") && this.isHandleSlidingClassify) {
                this.getH5List();
            } else if (this.isShopListMode) {
                this.getShopList();
            } else {
                this.getGoodsList();
            }
        }
    }

    public void subtitleTagHandle(int position) {
        if (!this.isLoading) {
            this.mTitleTag = position;
            // Position 0 is shop mode and 1 is goods mode; the two labels swap the red and grey
            // colours. mTitleDatas must hold at least position + 1 entries, because the tab name
            // and key are read at this same index.
            if (position == 0) {//店铺模式
                this.isShopListMode = true;
                this.tvShopSelection.setTextColor(ContextCompat.getColor(this.mContext, R.color.all_red_color));
                this.tvGoodsSelection.setTextColor(ContextCompat.getColor(this.mContext, R.color.all_text3_color));
            } else {//商品模式
                this.isShopListMode = false;
                this.tvShopSelection.setTextColor(ContextCompat.getColor(this.mContext, R.color.all_text3_color));
                this.tvGoodsSelection.setTextColor(ContextCompat.getColor(this.mContext, R.color.all_red_color));
            }

            this.tabName = this.mTitleDatas.get(position).getName();

            this.ReferenceValue = this.mTitleDatas.get(position).getReferenceValue();
            this.pageNum = 1;
            this.refreshLayout.resetNoMoreData();//恢复没有更多数据的原始状态
            this.refreshLayout.setEnableLoadMore(true);

            if (TextUtils.equals(this.ReferenceValue, "0") && this.isHandleSlidingClassify) {
                this.getH5List();
            } else if (this.isShopListMode) {
                this.getShopList();
            } else {
                this.getGoodsList();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeMsgBean event) {
        if (event != null && event.getType() == 2) {
            // On a HomeMsgBean of type 2 (posted elsewhere), the grid scrolls back to the top, but
            // only when it is not already there.
            if (this.rScrollY > 0) {
                this.mRecyclerView.smoothScrollToPosition(0);
                this.mRecyclerViewLayout.requestLayout();//刷新（装错图片重画）
            }
        }
    }

    /**
     * 自定义计时器 针对【预热倒计时】和【上传记录】
     */
    private void setTimeCount() {
        // The task posts message 2 on each tick. It checks the handler for null first, because the
        // handler is only assigned on the next statement and is cleared on release.
        this.taskTimeCount = new TimeCountTask(1000, new TimerTask() {
            @Override
            public void run() {
                if (NewHomeFragment.this.mHandlerTimeCount != null) {
                    NewHomeFragment.this.mHandlerTimeCount.sendEmptyMessage(2);
                }
            }
        });

        this.mHandlerTimeCount = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 2:
                        // The preheat seconds go down by one per tick and stop at 0, where the > 0
                        // guard freezes the text. For example, 3 shows 2, then 1, then 0, and the
                        // text then stays at 0.
                        if (NewHomeFragment.this.mToEndSecondPreheat > 0) {
                            if (NewHomeFragment.this.mToEndSecondPreheat - 1 <= 0) {
                                NewHomeFragment.this.mToEndSecondPreheat = 0;
                            } else {
                                NewHomeFragment.this.mToEndSecondPreheat--;
                            }
                            NewHomeFragment.this.tvPreheatTime.setText(XDateUtils.formatHMS(NewHomeFragment.this.mToEndSecondPreheat));
                        }

                        // The shared counter counts ticks. When it reaches 30, it resets to 0 and
                        // then goes to 1, so upload progress is polled once every 30 ticks.
                        // Polling happens only while Constant.isNeedUpdateUploadRecordCount is set
                        // and the user is logged in.
                        if (Constant.UPLOAD_RECORD_COUNTER == 30) {
                            Constant.UPLOAD_RECORD_COUNTER = 0;
                            if (Constant.isNeedUpdateUploadRecordCount && CommonUtil.isLogin(NewHomeFragment.this.mContext, false)) {
                                NewHomeFragment.this.getUploadRecordCount();
                            }
                        }
                        Constant.UPLOAD_RECORD_COUNTER++;
                        break;
                }
            }
        };

        if (this.taskTimeCount != null) {
            this.taskTimeCount.start();
        }
    }

    //定时器复原
    public void releaseTimerTimeCount() {
        // The task is stopped and any queued tick messages are removed, so no tick can reach views
        // after the fragment is destroyed.
        if (this.taskTimeCount != null && this.mHandlerTimeCount != null) {
            this.taskTimeCount.stop();
            this.mHandlerTimeCount.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        // The layout adapter's timers are released before super.onDestroy. The EventBus
        // subscription and the fragment's own tick are torn down afterwards.
        if (this.mLayoutAdapter != null) {
            this.mLayoutAdapter.releaseTimer();//系列Timer释放
            this.mLayoutAdapter.releaseTimerTimeCount();//系列Timer释放
            this.mLayoutAdapter.releaseTimerTimeNewUser();//系列Timer释放
            TimerUtils.releaseTimerTimeCount();//系列Timer释放
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        this.releaseTimerTimeCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean event) {
        // Any non-zero login event restarts the popup chain at the 618 stage; it runs on the next
        // resume or checkDialog call. The data reload below happens for every login event,
        // including type 0.
        if (event != null && event.getType() != 0) {
            this.isHandleCheckVersion = false;
            this.isHandle618Activity = true;
            this.isHandleOpenScreenAdvertising = false;
        }

        this.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayResultMsgBean event) {
        // Only a pay result of type 1 reloads the home data. Other types are ignored.
        if (event != null && event.getType() == 1) {
            this.refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean event) {
        // A binding event restarts the popup chain at the 618 stage like a login event, but does
        // not reload data.
        if (event != null && event.getType() != 0) {
            this.isHandleCheckVersion = false;
            this.isHandle618Activity = true;
            this.isHandleOpenScreenAdvertising = false;
        }
    }

    public void getUploadRecordCount() {
        // The start of the polling window is kept in preferences and set to now the first time it
        // is empty. The query runs from that start to the value XDateUtils.getNewDayDate returns
        // for offset 1.
        if (TextUtils.isEmpty(SPUtils.getPrefString(this.mContext, Constant.UPLOAD_START_TIME, ""))) {
            SPUtils.setPrefString(this.mContext, Constant.UPLOAD_START_TIME, XDateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
        NetWorkRequest.getUploadRecordCount(NewHomeFragment.this, SPUtils.getPrefString(this.mContext, Constant.UPLOAD_START_TIME, ""),
                XDateUtils.getNewDayDate("yyyy-MM-dd HH:mm:ss", 1),
                new JsonCallback<BaseResult<UploadRecordCountBean>>(this.mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<UploadRecordCountBean>> response) {
                        if (response.body().getData() != null) {
                            Constant.UPLOAD_RECORD_COUNT = response.body().getData();

                            // When no upload is still running, a summary notice is sent if
                            // anything succeeded or failed. Polling then stops and the window
                            // start moves to now, so the next batch is counted from a clean start.
                            if (Constant.UPLOAD_RECORD_COUNT.getUploadingCount() == 0) {
                                if (Constant.UPLOAD_RECORD_COUNT.getSuccessCount() != 0 || Constant.UPLOAD_RECORD_COUNT.getFailCount() != 0) {
                                    CommonUtil.sendQuickUploadNotice(NewHomeFragment.this.mContext, "一键上传", "成功上传" + Constant.UPLOAD_RECORD_COUNT.getSuccessCount() +
                                            "款，上传失败" + Constant.UPLOAD_RECORD_COUNT.getFailCount() + "款，立即查看>>");
                                }
                                Constant.isNeedUpdateUploadRecordCount = false;
                                SPUtils.setPrefString(NewHomeFragment.this.mContext, Constant.UPLOAD_START_TIME, XDateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                            }
                            // The latest counts are posted on EventBus on every non-null reply,
                            // whether or not uploads are still in progress.
                            EventBus.getDefault().post(Constant.UPLOAD_RECORD_COUNT);
                        }
                    }
                });
    }

    private void selectPicture() {
        // Opens a single-choice gallery with white system bars. The chosen file's path goes
        // straight to compression.
        Album.image(this.mContext) // Image selection.
                .singleChoice()
                .columnCount(4)
                .widget(Widget.newLightBuilder(this.mContext).statusBarColor(Color.WHITE).toolBarColor(Color.WHITE).navigationBarColor(Color.WHITE).build())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        NewHomeFragment.this.compress(result.get(0).getPath());
                    }
                }).start();
    }

    /**
     * 压缩图片
     */
    public void compress(String imagePath) {
        // If Luban compression fails, the original file is uploaded instead, so a picture search
        // still proceeds.
        Luban.with(this.mContext)
                .load(imagePath)                                   // 传入要压缩的图片
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(CommonUtil.getPath(this.mContext)) // 设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        NewHomeFragment.this.uploadFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        NewHomeFragment.this.uploadFile(new File(imagePath));
                    }
                }).launch();
    }

    public void uploadFile(File file) {
        // Uploads the picture with ResNameType "7". On a reply with data, PictureSearchActivity
        // opens with the returned full URL as its "url" extra.
        PostRequest<BaseResult<FileBean>> request = OkGo.post(Api.getUrlFilter("/server/Common/UploadFile"));
        HttpParams params = new HttpParams();
        params.put("ResNameType", "7");
        params.put("Filedata", file);

        request.params(params).tag(this).execute(new JsonCallback<BaseResult<FileBean>>(this.mContext) {
            @Override
            public void onSuccess(Response<BaseResult<FileBean>> response) {
                if (response.body().getData() != null) {
                    NewHomeFragment.this.startActivity(new Intent(NewHomeFragment.this.mContext, PictureSearchActivity.class).putExtra("url", response.body().getData().getFullUrlPath()));
                }
            }
        });
    }

    @OnClick({R.id.lay_search, R.id.lay_preheat,
            R.id.iv_camera, R.id.lay_message, R.id.iv_top, R.id.iv_buyer_zone, R.id.lay_suspension})
    public void onViewClicked(View view) {
        // ClickUtils.isFastDoubleClick drops rapid repeat taps, so a double tap cannot open two
        // screens or start two permission requests.
        if (!ClickUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.iv_camera://拍照识款
                    // Picture search asks for MANAGE_EXTERNAL_STORAGE, with an explanation shown
                    // by PermissionInterceptor. It continues to the gallery only when every
                    // requested permission was granted.
                    XXPermissions.with(this.mContext)
                            // 申请单个权限
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .interceptor(new PermissionInterceptor(NewHomeFragment.this.getString(R.string.PERMISSION_STORAGE_EXPLAIN)))
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        NewHomeFragment.this.selectPicture();
                                    }
                                }
                            });
                    break;
                // The suspension bar is only visible to logged-out users, per onResume. Tapping it
                // just calls the one-argument CommonUtil.isLogin, and its return value is not
                // used.
                case R.id.lay_suspension:
                    CommonUtil.isLogin(this.mContext);
                    break;
                case R.id.lay_preheat:
                    this.startActivity(new Intent(this.mContext, WebViewActivity.class).putExtra("url", Api.H5_ACTIVITY));
                    break;
                case R.id.lay_search://搜索
                    this.startActivity(new Intent(this.mContext, SearchActivity.class));
                    break;
                case R.id.lay_message://消息
                    this.startActivity(new Intent(this.mContext, MessageActivity.class));
                    break;
                case R.id.iv_top:
                    // The scroll-to-top button does nothing at offset 0. Otherwise it scrolls
                    // smoothly to the header and asks the header module list to lay out again.
                    if (this.rScrollY > 0) {
                        this.mRecyclerView.smoothScrollToPosition(0);
                        this.mRecyclerViewLayout.requestLayout();//刷新（装错图片重画）
                    }
                    break;
                case R.id.iv_buyer_zone:
                    // The tap routes with the first hover banner's url and parameters, and does
                    // nothing when no banner was loaded.
                    if (this.mBuyerZoneAdvertisementDatas != null && this.mBuyerZoneAdvertisementDatas.size() > 0) {
                        CommonUtil.activityJump(this.mContext, this.mBuyerZoneAdvertisementDatas.get(0).getRouteUrl(), this.mBuyerZoneAdvertisementDatas.get(0).getRoutePara(), false);
                    }
                    break;
            }
        }
    }
}
