/*
 * Shows a two-column grid of activity goods for one shop. The grid is filtered by a first-level
 * class tab, a second-level class chip and a sort choice. Loading runs as a chain. getOneClass
 * fetches the first-level classes, and getRecommendClass fetches the children of the chosen one
 * and rebuilds the chips. Its autoRefresh then triggers the refresh listener, which calls
 * getGoodsList for page one. The filter fields ClassId, OrderFiled, OrderType, ActivityType and
 * mTheShopId are shared state read by each request, so click handlers update them before calling
 * autoRefresh.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsGridAdapter;
import com.valberen.jywanju.adapter.NewYunCangTitleAdapter;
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
import com.valberen.jywanju.network.NetWorkRequest;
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

public class NewYunCangActivity extends BaseFullScreenActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_to_top)
    ImageView ivToTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_top_rule)
    ImageView ivTopRule;
    @BindView(R.id.lay_top)
    LinearLayout layTop;
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_up_to_date)
    TextView tvUpToDate;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sales_volumes)
    TextView tvSalesVolumes;
    @BindView(R.id.toolbar)
    CollapsingToolbarLayout toolbar;
    @BindView(R.id.lat_top)
    FrameLayout latTop;
    @BindView(R.id.lay_class)
    LinearLayout layClass;

    /**
     * Backs mAdapter directly, so adapter positions index this list; getGoodsList clears it on
     * page one and appends to it on later pages.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();
    private GoodsGridAdapter mAdapter;

    /**
     * Chip list for the second-level classes; after getRecommendClass fills it, entry 0 is the
     * "全部" item carrying the parent class id.
     */
    private List<HomeTitleBean> mTitleDatas = new ArrayList<>();
    private NewYunCangTitleAdapter mTitleAdapter;

    /**
     * First-level classes from getOneClass; entries 0 and 1 supply the names and class ids behind
     * the tvNew and tvSalesVolume tabs.
     */
    private List<HomeTitleBean> mOneClassDatas = new ArrayList<>();

    /**
     * Selects which sort tab changeScreenMenu highlights: 0 is tvUpToDate, 1 is tvSalesVolumes, 2
     * is tvPrice.
     */
    private int screenType = 0;
    /**
     * Sort field sent with each goods request; the sort tabs in onViewClicked set it to 3, 4 or 5.
     */
    private int OrderFiled = 3;
    private int ActivityType = 4;
    /**
     * Sort direction sent with goods and chip requests; only the price tab ever sets it to 1.
     */
    private int OrderType = 0;
    /**
     * Empty until getRecommendClass or a chip click sets it, so a goods request made before then
     * carries an empty ClassId.
     */
    private String ClassId = "";
    private int mTheShopId = 0;
    /**
     * Mirrors whether layClass is visible; each path that hides layClass also clears it so the
     * lay_screen toggle stays in step.
     */
    private boolean isShowScreen = false;
    /**
     * Flipped on each price tab click and kept when another sort is chosen, so returning to price
     * continues from the last direction.
     */
    private boolean mPriceScreenTop = false;

    /**
     * One-based page index: onRefresh resets it to 1, onLoadMore raises it, and onError in
     * getGoodsList lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    /**
     * 子布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_yun_cang;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getOneClass sends mTheShopId and ActivityType, so those fields must hold their values by
        // the time it runs.
        getOneClass();
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; without it the two onMessageEvent handlers
        // receive nothing.
        EventBus.getDefault().register(this);
        // A missing or zero extra falls back to the shared default shop id.
        mTheShopId = getIntent().getIntExtra("TheShopId",0);
        if (mTheShopId == 0){
            mTheShopId = Constant.THE_SHOP_ID;
        }

        mRecyclerView.setLayoutManager(new CustomGridLayoutManager(mContext,2));
        mAdapter = new GoodsGridAdapter(mDatas);
        // The adapter shows this view while mDatas is empty, for example after page one returns no
        // items.
        View empty_view = LayoutInflater.from(this).inflate(R.layout.layout_empty,null,false);
        mAdapter.setEmptyView(empty_view);

        mRecyclerView.setAdapter(mAdapter);

        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.2f)
                .init();
        ActivityType = 4;
        ivTop.setImageResource(R.mipmap.bg_yun_cang);
        tvTitle.setText(getString(R.string.activity_yun_cang));
        tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.all_text3_color));
        layTitle.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        ivBack.setImageResource(R.mipmap.icon_gray_back);
        ivTopRule.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) latTop.getLayoutParams();
        // The negative top margin pulls latTop up by 160dp so it overlaps the 200dp collapsing
        // toolbar set just below.
        params2.setMargins(0, -CommonUtil.dip2px(mContext,160.0f),0 ,0);
        latTop.setLayoutParams(params2);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
        params.height = CommonUtil.dip2px(mContext,200.0f);
        toolbar.setLayoutParams(params);

        mAdapter.setType(3);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.lay_all:
                        // position can index mDatas because the adapter wraps that same list.
                        startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                                .putExtra("id",mDatas.get(position).getPro_ID()));

                        break;
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change closes the class panel and resets its flag together.
                isShowScreen = false;
                layClass.setVisibility(View.GONE);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        //----------------二级分类---------------------
        mTitleAdapter = new NewYunCangTitleAdapter(mTitleDatas);
        mRecyclerViewTitle.setLayoutManager(new GridLayoutManager(mContext,4));
        mRecyclerViewTitle.setAdapter(mTitleAdapter);

        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_title:

                        // The chip's Cid becomes the ClassId filter; for the "全部" chip this is the
                        // parent class id.
                        ClassId = mTitleAdapter.getData().get(position).getCid()+"";
                        int mTitleSize = mTitleAdapter.getData().size();

                        // Clears every chip's selection first so that only the tapped chip is
                        // marked after the next line.
                        for (int i = 0; i < mTitleSize; i ++){
                            mTitleAdapter.getData().get(i).setSelect(false);
                        }

                        mTitleAdapter.getData().get(position).setSelect(true);
                        mTitleAdapter.notifyDataSetChanged();
                        mRecyclerViewTitle.scrollToPosition(position);
                        mRecyclerView.scrollToPosition(0);
                        // autoRefresh runs the refresh listener below, which resets to page one
                        // and requests goods with the new ClassId.
                        refreshLayout.autoRefresh();
                        isShowScreen = false;
                        layClass.setVisibility(View.GONE);
                        break;
                }
            }
        });

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting both the page and the no-more-data flag lets a new filter load from
                // the start, even after the previous list reached its end.
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                getGoodsList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onError in getGoodsList undoes it if the page
                // fails.
                pageNum ++;
                getGoodsList();
            }
        });

        // Sets the initial highlights: the first top tab, and the newest sort because screenType
        // starts at 0.
        changeTopMenu(0);
        changeScreenMenu();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only when the list is at its top, where the
                // back-to-top button is hidden.
                if (!recyclerView.canScrollVertically(-1)) {
                    ivToTop.setVisibility(View.GONE);
                } else {
                    ivToTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 网络请求、数据
     */
    @Override
    public void initData() {
        super.initData();
    }

    private void getOneClass(){
        NetWorkRequest.getYunCangOneClassList(NewYunCangActivity.this,mTheShopId,ActivityType, new JsonCallback<BaseResult<List<HomeTitleBean>>>(mContext,false,false) {
            @Override
            public void onSuccess(Response<BaseResult<List<HomeTitleBean>>> response) {
                // A null or empty list leaves the tabs and chips unset, and no goods request
                // follows.
                if (response.body().getItems() != null && response.body().getItems().size() > 0){
                    // addAll appends rather than replaces, so this list relies on the request
                    // running once per activity.
                    mOneClassDatas.addAll(response.body().getItems());
                    // Both tabs need two entries. With three entries, the tabs are named from
                    // entries 0 and 1 and entry 2 gets no tab. With one entry, the tab bar is
                    // hidden.
                    if (mOneClassDatas.size() > 1){
                        layTop.setVisibility(View.VISIBLE);
                        tvNew.setText(CommonUtil.stringEmpty(mOneClassDatas.get(0).getName()));
                        tvSalesVolume.setText(CommonUtil.stringEmpty(mOneClassDatas.get(1).getName()));
                    }else {
                        layTop.setVisibility(View.GONE);
                    }
                    // Entry 0 loads by default, matching the changeTopMenu(0) highlight set in
                    // initView.
                    getRecommendClass(mOneClassDatas.get(0).getCid());
                }
            }
        });
    }

    /**
     * Rebuilds the chip list for ParentClassId and then reloads the goods; called after the
     * first-level load and on each top tab click.
     */
    private void getRecommendClass(int ParentClassId) {
        //获取活动下的活动商品二级分类列表
        HttpParams params = new HttpParams();
        params.put("TheShopId", mTheShopId);
        params.put("ActivityType", ActivityType);
        params.put("SelectKeyword", "");
        params.put("ParentClassId",ParentClassId);
        // Sort field and paging are fixed here, asking only for the first 40 children; OrderType
        // is the one value taken from the current field.
        params.put("OrderFiled",3);
        params.put("OrderType", OrderType);
        params.put("PageIndex", 1);
        params.put("PageSize", 40);
        OkGo.<BaseResult<List<HomeTitleBean>>>post(Api.getUrlFilter("/server/Search/ActivityClassList"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<HomeTitleBean>>>(mContext,false,false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<HomeTitleBean>>> response) {
                        // A null item list keeps the previous chips and ClassId, while an empty
                        // list still yields a single "全部" chip.
                        if (response.body().getItems() != null){
                            mTitleDatas.clear();
                            // Resets the goods filter to the whole parent class, matching the "全部"
                            // chip that is added already selected.
                            ClassId = ParentClassId+"";
                            mTitleDatas.add(new HomeTitleBean("全部",true,ParentClassId));
                            mTitleDatas.addAll(response.body().getItems());
                            mTitleAdapter.notifyDataSetChanged();

                            mRecyclerView.scrollToPosition(0);
                            // Triggers onRefresh, so the goods reload from page one under the new
                            // ClassId.
                            refreshLayout.autoRefresh();
                        }
                    }

                });
    }

    /**
     * pos 0 highlights tvNew and 1 highlights tvSalesVolume; any other value leaves both
     * unselected. Each call also closes the class panel.
     */
    public void changeTopMenu(int pos){
        int mUnCheckColor = getResources().getColor(R.color.all_brown_light_color);
        int mCheckColor = getResources().getColor(R.color.white);

        // Both tabs get the unselected look first, so only the one picked by pos ends up
        // highlighted.
        tvNew.setTextColor(mUnCheckColor);
        tvSalesVolume.setTextColor(mUnCheckColor);

        tvNew.setBackgroundColor(ContextCompat.getColor(mContext,R.color.all_brown_lights_color));

        tvSalesVolume.setBackgroundColor(ContextCompat.getColor(mContext,R.color.all_brown_lights_color));

        switch (pos){
            case 0:
                tvNew.setTextColor(mCheckColor);
                tvNew.setBackgroundResource(R.drawable.layout_brown_circular_btn);
                break;
            case 1:
                tvSalesVolume.setTextColor(mCheckColor);
                tvSalesVolume.setBackgroundResource(R.drawable.layout_brown_circular_btn);
                break;
        }
        isShowScreen = false;
        layClass.setVisibility(View.GONE);
    }

    /**
     * Draws the sort tabs from screenType, so callers set screenType before calling; a value
     * outside 0 to 2 leaves all three unhighlighted.
     */
    public void changeScreenMenu(){
        int mUnCheckColor = getResources().getColor(R.color.all_text3_color);
        int mCheckColor = getResources().getColor(R.color.white);

        tvUpToDate.setTextColor(mUnCheckColor);
        tvPrice.setTextColor(mUnCheckColor);
        tvSalesVolumes.setTextColor(mUnCheckColor);

        tvUpToDate.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        tvPrice.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        tvSalesVolumes.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));

        switch (screenType){
            case 0:
                tvUpToDate.setTextColor(mCheckColor);
                tvUpToDate.setBackgroundResource(R.drawable.layout_brown_circular_btns);
                break;
            case 1:
                tvSalesVolumes.setTextColor(mCheckColor);
                tvSalesVolumes.setBackgroundResource(R.drawable.layout_brown_circular_btns);
                break;
            case 2:
                tvPrice.setTextColor(mCheckColor);
                tvPrice.setBackgroundResource(R.drawable.layout_brown_circular_btns);
                break;
        }
    }

    /**
     * Requests one page of goods with the current filter fields and merges it into mDatas; both
     * success and error close the refresh header or footer.
     */
    private void getGoodsList() {
        HttpParams params = new HttpParams();
        params.put("TheShopId", mTheShopId);
        params.put("PageIndex", pageNum);
        params.put("PageSize", pageSize);//每页条数
        params.put("ClassId", ClassId);//分类ID
        params.put("OrderFiled", OrderFiled);
        params.put("OrderType", OrderType);
        params.put("ActivityType", ActivityType);
        params.put("SelectKeyword", "");
        OkGo.<BaseResult<List<CollectGoodsBean>>>post(Api.getUrlFilter("/server/Search/ActivityList"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<CollectGoodsBean>>>(mContext,false,false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<CollectGoodsBean>>> response) {
                        // A null refreshLayout ends the callback before any view or list is
                        // touched.
                        if (refreshLayout == null)
                            return;
                        refreshLayout.closeHeaderOrFooter();
                        // Page one replaces the list, and later pages append to it.
                        if(pageNum==1){
                            mDatas.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        if (response.body().getItems() != null){
                            for (CollectGoodsBean bean : response.body().getItems()){
                                // Each result is unwrapped to its product info, so mDatas holds
                                // GoodsBean values as the grid adapter expects.
                                mDatas.add(bean.getProductInfo());
                            }
                            mAdapter.notifyDataSetChanged();
                            // A short page marks the end: a page of 20 keeps load-more on, while a
                            // page of 7 stops it. The literal 20 matches pageSize.
                            if (response.body().getItems().size() < 20){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<List<CollectGoodsBean>>> response) {
                        super.onError(response);
                        // Rolls back the increment from onLoadMore: if page 3 fails, pageNum
                        // returns to 2 and the next load-more asks for page 3 again. A failed page
                        // 1 leaves it at 1.
                        if (pageNum > 1){
                            pageNum --;
                        }
                        if (refreshLayout == null)
                            return;
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    /**
     * Events with a null value or type 0 are ignored; any other type redraws every goods row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean event) {
        if(event==null||event.getType()==0){
            return;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean event) {
        if(event==null||event.getType()==0){
            return;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Each sort handler expands the app bar, scrolls to the top and calls autoRefresh, so the new
     * order loads from page one and is shown from the start.
     */
    @OnClick({R.id.iv_back, R.id.tv_new, R.id.tv_sales_volume,R.id.iv_to_top,
            R.id.lay_popularity, R.id.lay_price,R.id.lay_sales_volumes,
            R.id.iv_top_rule,R.id.lay_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_new:
                // Reloads chips for first-level entry 0. The index 1 used below needs at least two
                // entries, and getOneClass shows layTop only when it has more than one.
                getRecommendClass(mOneClassDatas.get(0).getCid());
                changeTopMenu(0);
                break;
            case R.id.tv_sales_volume:
                getRecommendClass(mOneClassDatas.get(1).getCid());
                changeTopMenu(1);
                break;
            case R.id.lay_popularity://最新
                screenType = 0;
                OrderFiled = 3;
                OrderType = 0;
                changeScreenMenu();
                mAppBarLayout.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_price://价格
                // The first click gives OrderType 1 with the up arrow, the next gives 0 with the
                // down arrow, and so on alternately.
                mPriceScreenTop = !mPriceScreenTop;
                screenType = 2;
                OrderFiled = 5;
                if(mPriceScreenTop){
                    OrderType = 1;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_yun_screen_up), null);
                }else{
                    OrderType = 0;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_yun_screen_down), null);
                }
                changeScreenMenu();
                mAppBarLayout.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_sales_volumes://销售
                screenType = 1;
                OrderFiled = 4;
                OrderType = 0;
                changeScreenMenu();
                mAppBarLayout.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.iv_to_top:
                // Scrolling the list alone would leave a collapsed app bar closed, so it is
                // expanded too.
                mAppBarLayout.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.iv_top_rule:
                new YunCangRuleDialog(mContext, R.mipmap.bg_yuncang_rule).show();
                break;
            case R.id.lay_screen:
                // Toggles the class panel; scrolling, chip clicks and top tab changes also close
                // it and clear the flag.
                isShowScreen = !isShowScreen;
                if (isShowScreen){
                    layClass.setVisibility(View.VISIBLE);
                }else {
                    layClass.setVisibility(View.GONE);
                }
                break;
        }
    }

}
