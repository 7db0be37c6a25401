/*
 * Shows one activity's products in a two-column grid, with a horizontal row of category tabs above
 * it and two sort buttons for new arrivals and sales volume. The int extra "type" picks the header
 * look and the ActivityType sent to the server. getRecommendClass fills the tab row. Tab taps,
 * sort taps and pull-to-refresh all reach getGoodsList through the refresh layout's onRefresh.
 * ClassId, OrderFiled, ActivityType, mTheShopId and pageNum are shared state that each request
 * reads when it is sent, so a handler must change them before calling autoRefresh.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsGridAdapter;
import com.valberen.jywanju.adapter.YunCangTitleAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CollectGoodsBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.HomeTitleBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.YunCangRuleDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.views.CustomGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YunCangActivity extends BaseFullScreenActivity {

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_to_top)
    ImageView ivToTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_top_rule)
    ImageView ivTopRule;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.toolbar)
    CollapsingToolbarLayout toolbar;
    @BindView(R.id.lat_top)
    FrameLayout latTop;

    /**
     * Rows for the grid adapter, which is built on this list; getGoodsList changes it in place and
     * then notifies the adapter.
     */
    private GoodsGridAdapter mAdapter;
    private List<GoodsBean> mDatas = new ArrayList<>();
    /**
     * Backing list of the tab adapter; after a successful class load, index 0 holds the "全部"
     * entry.
     */
    private List<HomeTitleBean> mTitleDatas = new ArrayList<>();
    private YunCangTitleAdapter mTitleAdapter;

    /**
     * Read from the intent in initView; values 0 to 3 have their own case there, and any other
     * value keeps the field defaults.
     */
    private int type = 0;
    private int screenType = 0;         //筛选类型 0:上新 1:销量
    private int OrderFiled = 3;         //排序方式 3:上新 4:销量
    private int ActivityType = 4;        //活动类型 4：云仓 5：夏装专区 6：大货专区 7:校服定制
    private String ClassId = "";                //商品分类
    /**
     * Shop id sent with both requests; an intent value of 0 is replaced by Constant.THE_SHOP_ID.
     */
    private int mTheShopId = 0;
    /**
     * One-based page index: reset to 1 by a refresh, raised by load more, and lowered again when a
     * load more fails.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yun_cang;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getRecommendClass reads mTheShopId and ActivityType, and its success callback uses
        // mTitleAdapter, all of which initView assigns, so it has to run after they are set or the
        // request carries the field defaults.
        getRecommendClass();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the two @Subscribe methods receive
        // events only in between.
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("type", 0);
        mTheShopId = getIntent().getIntExtra("TheShopId", 0);
        if (mTheShopId == 0) {
            mTheShopId = Constant.THE_SHOP_ID;
        }
        mRecyclerView.setLayoutManager(new CustomGridLayoutManager(mContext, 2));
        mAdapter = new GoodsGridAdapter(mDatas);
        // Inflated without a parent; the adapter shows it while mDatas is empty, for example after
        // a page-1 response with no items.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(inflate);
        mRecyclerView.setAdapter(mAdapter);
        // Each case sets the ActivityType sent by both requests and the header look. Only case 0
        // resizes the header and changes the adapter type. Cases 1 to 3 use light status bar text.
        switch (type) {
            case 0:
                ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
                ActivityType = 4;
                ivTop.setImageResource(R.mipmap.bg_yun_cang);
                tvTitle.setText(getString(R.string.activity_yun_cang));
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.theme_one_color_333333));
                layTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                ivBack.setImageResource(R.mipmap.icon_gray_back);
                ivTopRule.setVisibility(View.VISIBLE);
                // In dp converted by CommonUtil.dip2px: a top margin of minus 170 pulls latTop up,
                // and the collapsing toolbar height is set to 200.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) latTop.getLayoutParams();
                layoutParams.setMargins(0, -CommonUtil.dip2px(mContext, 170), 0, 0);
                latTop.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams collapsingToolbarLayout = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
                collapsingToolbarLayout.height = CommonUtil.dip2px(mContext, 200);
                toolbar.setLayoutParams(collapsingToolbarLayout);

                mAdapter.setType(3);
                break;
            case 1:
                ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
                // Preset class filter for this type; tapping a category tab replaces it.
                ClassId = "151";
                ActivityType = 6;
                ivTop.setImageResource(R.mipmap.bg_big_cargo);
                tvTitle.setText("大货专区");
                break;
            case 2:
                ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
                ActivityType = 5;
                // Shop 5 gets a different header image from every other shop.
                if (mTheShopId == 5) {
                    ivTop.setImageResource(R.mipmap.bg_xiazhuang);
                } else {
                    ivTop.setImageResource(R.mipmap.bg_xiazhuang_z);
                }
                tvTitle.setText("夏装专区");
                break;
            case 3:
                ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
                ActivityType = 7;
                ivTop.setImageResource(R.mipmap.bg_xiaofu);
                tvTitle.setText("校服定制");
                break;
        }

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        // position indexes mDatas directly, because the adapter is built on that
                        // list; the product's Pro_ID is passed as "id".
                        startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", mDatas.get(position).getPro_ID()));
                        break;
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTitleAdapter = new YunCangTitleAdapter(mTitleDatas, type);
        mRecyclerViewTitle.setLayoutManager(linearLayoutManager);
        mRecyclerViewTitle.setAdapter(mTitleAdapter);

        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_title:
                        // The tapped tab's cid, converted to a string, becomes the ClassId used by
                        // the next getGoodsList.
                        ClassId = mTitleAdapter.getData().get(position).getCid() + "";
                        int size = mTitleAdapter.getData().size();
                        // Clears every tab's flag, then sets the tapped one, so exactly one tab is
                        // drawn selected.
                        for (int i = 0; i < size; i++) {
                            mTitleAdapter.getData().get(i).setSelect(false);
                        }
                        mTitleAdapter.getData().get(position).setSelect(true);
                        mTitleAdapter.notifyDataSetChanged();
                        mRecyclerViewTitle.scrollToPosition(position);

                        // Expanding the app bar and jumping to row 0 before autoRefresh leaves the
                        // user at the top when the new first page replaces the list.
                        mAppBarLayout.setExpanded(true);
                        mRecyclerView.scrollToPosition(0);
                        refreshLayout.autoRefresh();
                        break;
                }
            }
        });

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and clears any no-more-data state left by an
                // earlier short page, so load more works again.
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                getGoodsList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; onError lowers it again if the request fails.
                pageNum++;
                getGoodsList();
            }
        });
        // Paints the sort buttons for the starting screenType 0.
        changeBottomMenu();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only when the list is at its top, so the
                // back-to-top button hides there and shows once the list is scrolled.
                if (!recyclerView.canScrollVertically(-1)) {
                    ivToTop.setVisibility(View.GONE);
                } else {
                    ivToTop.setVisibility(View.VISIBLE);
                }
            }
        });
        // Starts onRefresh, which loads page 1 with the settings chosen above.
        refreshLayout.autoRefresh();
    }

    /**
     * 获取活动分类
     */
    private void getRecommendClass() {
        // Asks for up to 40 classes from page 1, sorted with OrderFiled 3, with no keyword and no
        // class filter, for the current shop and ActivityType.
        HttpParams params = new HttpParams();
        params.put("TheShopId", mTheShopId);
        params.put("ActivityType", ActivityType);
        params.put("SelectKeyword", "");
        params.put("ClassId", "");
        params.put("OrderFiled", 3);
        params.put("OrderType", 0);
        params.put("PageIndex", 1);
        params.put("PageSize", 40);
        OkGo.<BaseResult<List<HomeTitleBean>>>post(Api.getUrlFilter("/server/Search/ActivityClassList"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<HomeTitleBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<HomeTitleBean>>> response) {
                        // A null item list keeps the current tabs. Otherwise the list is rebuilt
                        // with a "全部" entry, created selected, followed by the server's classes.
                        if (response.body().getItems() != null) {
                            mTitleDatas.clear();
                            mTitleDatas.add(new HomeTitleBean("全部", true, 0));
                            mTitleDatas.addAll(response.body().getItems());
                            mTitleAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 底部排序按钮点击切换
     */
    public void changeBottomMenu() {
        // Both buttons are first painted as unselected, then the one matching screenType is
        // repainted with white text on a highlight. Type 0 uses brown on pink with a rounded pink
        // drawable; other types use purple on lilac with violet for the highlight.
        int purpleText = getResources().getColor(R.color.all_violet_color);
        int whiteText = getResources().getColor(R.color.white);
        if (type == 0) {
            int brownText = getResources().getColor(R.color.all_brown_color);
            tvNew.setTextColor(brownText);
            tvSalesVolume.setTextColor(brownText);
            tvNew.setBackgroundColor(ContextCompat.getColor(mContext, R.color.all_pink_color));
            tvSalesVolume.setBackgroundColor(ContextCompat.getColor(mContext, R.color.all_pink_color));
            switch (screenType) {
                case 0://上新
                    tvNew.setTextColor(whiteText);
                    tvNew.setBackgroundResource(R.drawable.layout_pink_circular_btn);
                    break;
                case 1://销量
                    tvSalesVolume.setTextColor(whiteText);
                    tvSalesVolume.setBackgroundResource(R.drawable.layout_pink_circular_btn);
                    break;
            }
        } else {
            tvNew.setTextColor(purpleText);
            tvSalesVolume.setTextColor(purpleText);
            tvNew.setBackgroundResource(R.color.all_lilac_color);
            tvSalesVolume.setBackgroundResource(R.color.all_lilac_color);
            switch (screenType) {
                case 0://上新
                    tvNew.setTextColor(whiteText);
                    tvNew.setBackgroundResource(R.color.all_violet_color);
                    break;
                case 1://销量
                    tvSalesVolume.setTextColor(whiteText);
                    tvSalesVolume.setBackgroundResource(R.color.all_violet_color);
                    break;
            }
        }
    }

    /**
     * Sends the current shop, page, class, sort field and activity type. For example, after one
     * load more with the sales sort, it asks for PageIndex 2, PageSize 20 and OrderFiled 4.
     */
    private void getGoodsList() {
        HttpParams params = new HttpParams();
        params.put("TheShopId", mTheShopId);
        params.put("PageIndex", pageNum);
        params.put("PageSize", pageSize);
        params.put("ClassId", ClassId);
        params.put("OrderFiled", OrderFiled);
        params.put("OrderType", 0);
        params.put("ActivityType", ActivityType);
        params.put("SelectKeyword", "");
        OkGo.<BaseResult<List<CollectGoodsBean>>>post(Api.getUrlFilter("/server/Search/ActivityList"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<CollectGoodsBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<CollectGoodsBean>>> response) {
                        // unbind sets refreshLayout to null, so a response that arrives after
                        // unbind returns without touching any view.
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.closeHeaderOrFooter();
                        // Page 1 replaces the list, and later pages append to it; a page-1
                        // response with null items still leaves the list empty.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        if (response.body().getItems() != null) {
                            for (CollectGoodsBean collection : response.body().getItems()) {
                                // Each CollectGoodsBean is unwrapped to its product info, so
                                // mDatas holds only GoodsBean rows.
                                mDatas.add(collection.getProductInfo());
                            }
                            mAdapter.notifyDataSetChanged();
                            // With 20 per page, a response of 13 items marks the footer as having
                            // no more data, while a full 20 leaves load more enabled; this stays
                            // until the next refresh resets it.
                            if (response.body().getItems().size() < 20) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<List<CollectGoodsBean>>> response) {
                        // On failure pageNum steps back from a raised value, so the next load more
                        // asks for the failed page again; then the header or footer is closed.
                        super.onError(response);
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean msg) {
        // Only non-null events with a non-zero type redraw every row; type 0 is ignored.
        if (msg != null && msg.getType() != 0) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean msg) {
        if (msg != null && msg.getType() != 0) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_to_top, R.id.iv_top_rule,
            R.id.tv_new, R.id.tv_sales_volume})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_to_top:
                mAppBarLayout.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.iv_top_rule:
                // Shows the rule dialog with a fixed image; initView makes this button visible in
                // case 0 only.
                new YunCangRuleDialog(mContext, R.mipmap.bg_yuncang_rule).show();
                break;

            // screenType and OrderFiled change together (0 with 3, 1 with 4): screenType drives
            // the button colors and OrderFiled goes to the server.
            case R.id.tv_new://上新
                screenType = 0;
                OrderFiled = 3;
                changeBottomMenu();
                mAppBarLayout.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            // Same sequence as new arrivals, with the sales pair 1 and 4.
            case R.id.tv_sales_volume://销量
                screenType = 1;
                OrderFiled = 4;
                changeBottomMenu();
                mAppBarLayout.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
        }
    }
}
