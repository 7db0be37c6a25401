/*
 * Shows a searchable, filterable, paged list of shops (brands), narrowed by a horizontal strip of
 * special-event tabs, a sort bar and a filter dialog. Each sort or filter change stores its choice
 * in int fields, then asks the refresh layout to refresh. That refresh resets to page 1 and
 * getGoodsList posts every one of those fields to the brand list endpoint. The event tabs, mall
 * list and main-class list are loaded once or per tab, turned into CurrencyScreenBean lists, and
 * handed to the filter dialog. searchCondition converts the selection flags in those lists back
 * into request fields.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.SearchGoodsTitleAdapter;
import com.valberen.jywanju.adapter.ShopAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ClassifyRightBean;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.beans.HomeCutLocationBean;
import com.valberen.jywanju.beans.MallBean;
import com.valberen.jywanju.beans.ShopCommendBean;
import com.valberen.jywanju.dialog.ShopSearchScreenDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state is kept in plain fields shared by the click handlers, the refresh listener and the
 * network callbacks, all of which run on the main thread.
 */
public class ShopSearchActivity extends BaseActivity {

    @BindView(R.id.iv_top)
    ImageView ivTop;

    @BindView(R.id.lay_search)
    LinearLayout laySearch;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;

    @BindView(R.id.iv_camera)
    ImageView ivCamera;

    @BindView(R.id.lay_up_to_date)
    LinearLayout layUpToDate;

    @BindView(R.id.tv_up_to_date)
    TextView tvUpToDate;

    @BindView(R.id.lay_sales_volume)
    LinearLayout laySalesVolume;

    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;

    @BindView(R.id.lay_return_goods)
    LinearLayout layReturnGoods;

    @BindView(R.id.tv_return_goods)
    TextView tvReturnGoods;

    @BindView(R.id.lay_shortage)
    LinearLayout layShortage;

    @BindView(R.id.tv_shortage)
    TextView tvShortage;

    @BindView(R.id.lay_screen)
    LinearLayout layScreen;

    @BindView(R.id.tv_screen)
    TextView tvScreen;

    @BindView(R.id.lay_all_screen)
    LinearLayout layAllScreen;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list for ShopAdapter; getGoodsList clears it for page 1 and appends to it for later
     * pages.
     */
    private List<ShopCommendBean> mDatas = new ArrayList<>();
    private ShopAdapter mAdapter;

    /**
     * Event tabs: a local "全部" entry with id 0 first, then the server's entries in server order.
     */
    private List<HomeCutLocationBean> mTitleDatas = new ArrayList<>();
    private SearchGoodsTitleAdapter mTitleAdapter;

    /**
     * One-based page index; onRefresh sets it to 1, onLoadMore increments it, and a failed
     * load-more steps it back.
     */
    private int pageNum = 1;
    /**
     * Also the last-page test: a page holding fewer than 10 items ends paging.
     */
    private int pageSize = 10;
    private int mTheShopId = 0;     //专场Id
    private String mSearchKey = ""; //名称

    private int IsFactory = 0;  //是否是工厂,1=是工厂；0=不是工厂
    private int BizScope = 0;   //厂牌范围
    private int IsDropShipping = 0;   //是否支持官方代发0=否，1=是
    private int IsPowerBrand = 0;       //是否是实力品牌 (实力商家)
    private int IsGoldBrand = 0;        //是否是金牌品牌 (金牌商家)
    private int IsCashRefund = 0;       //是否支持现金退款(支持现金)
    private int IsRegularSupply = 0;    //是否支持现货
    private int IsRefund = 0;           //是否支持退货
    /**
     * Starts at 2 with OrderType 0, matching the "newest" sort that isUpToDate marks as active at
     * launch.
     */
    private int OrderFiled = 2;         //排序字段
    private int OrderType = 0;          //排序方式，0倒序（从高到低），1正序（从低到高）
    private int styleId = 0;            //款式id（所属一级分类id）
    /**
     * Sent with every request; nothing in this class changes it.
     */
    private int ProductCount = 3;       //商品数量搜索(大于0)
    private int ReturnRateLimit = 0;    //退货率(0-100%)
    private int LackRateLimit = 0;      //缺货率(0-100%)
    private int MallId = 0;             //商城Id
    private int FloorId = 0;            //楼层Id
    private int MainClassId = 0;        //主营分类Id
    private int DTC30Day = 0;           //时效筛选（小时）：12、24、48、72

    /**
     * Raw mall list from the last MallList response, kept alongside mMarketDatas and passed to the
     * filter dialog with it.
     */
    private List<MallBean> mHMarketOldDatas = new ArrayList<>();

    /**
     * The CurrencyScreenBean lists carry the dialog's select flags; searchCondition reads those
     * flags, not the dialog, to build the request fields.
     */
    private List<CurrencyScreenBean> mMarketDatas = new ArrayList<>();           //筛选市场
    private List<CurrencyScreenBean> mFloorDatas = new ArrayList<>();            //筛选楼层
    private List<CurrencyScreenBean> mReturnDatas = new ArrayList<>();           //筛选退货率
    private List<CurrencyScreenBean> mSalesVolumeDatas = new ArrayList<>();      //筛选销量（主营分类）
    private List<CurrencyScreenBean> mShortageDatas = new ArrayList<>();         //筛选缺货率
    private List<CurrencyScreenBean> mServiceDatas = new ArrayList<>();          //筛选服务
    private List<CurrencyScreenBean> mPrescriptionDatas = new ArrayList<>();     //筛选时效

    /**
     * Exactly one of these four flags is set by each sort click, and setScreenView paints the
     * matching label red.
     */
    private boolean isUpToDate = true;                  //最新上架
    private boolean isSalesVolume = false;              //销量
    private boolean isReturnGoods = false;              //退货
    private boolean isShortage = false;                 //缺货

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fetches the event tabs; the result arrives asynchronously and fills mTitleDatas and
        // mTitleAdapter.
        getGoodsSource();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected void initView() {
        // A missing "TheShopId" extra gives 0, which matches the local "全部" tab added in
        // getGoodsSource.
        mTheShopId = getIntent().getIntExtra("TheShopId", 0);
        // May be null when the extra is absent; the text view goes through CommonUtil.stringEmpty
        // and the visibility check uses TextUtils.isEmpty, which treats null as empty.
        mSearchKey = getIntent().getStringExtra("key");

        tvSearch.setText(CommonUtil.stringEmpty(mSearchKey));
        // INVISIBLE rather than GONE keeps the search box's layout space when there is no keyword.
        if (!TextUtils.isEmpty(mSearchKey)) tvSearch.setVisibility(View.VISIBLE);
        else tvSearch.setVisibility(View.INVISIBLE);

        // Paints the sort bar from the initial flags, so "newest" shows as active before any
        // click.
        setScreenView();

        LinearLayoutManager titleLayoutManager = new LinearLayoutManager(mContext);
        titleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTitleAdapter = new SearchGoodsTitleAdapter(mTitleDatas);
        mRecyclerViewTitle.setLayoutManager(titleLayoutManager);
        mRecyclerViewTitle.setAdapter(mTitleAdapter);
        // Tapping a tab makes it the only selected one, switches the event id used by the list
        // request, and reloads the mall choices for that event.
        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        // Clears every flag first, so only the tapped tab stays highlighted.
                        for (int i = 0; i < mTitleAdapter.getData().size(); i++)
                            mTitleAdapter.getData().get(i).setSelect(false);

                        mTitleAdapter.getData().get(position).setSelect(true);
                        mTitleAdapter.notifyDataSetChanged();

                        mTheShopId = mTitleDatas.get(position).getId();
                        // Drops the mall filter, so the list request does not carry a mall id
                        // chosen under the previous event; FloorId is left as it was.
                        MallId = 0;

                        // autoRefresh ends up in onRefresh, which resets pageNum to 1 before
                        // loading with the new mTheShopId.
                        refreshLayout.autoRefresh();

                        // Rebuilds mMarketDatas for the new event; any mall the user had selected
                        // is lost when that list is replaced.
                        getRecommendMall(mTitleDatas.get(position).getId());
                        break;
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ShopAdapter(mDatas);
        // Inflated with a null parent; the adapter shows it whenever mDatas is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);

        // The stored values 0 to 2 are only positions; searchCondition maps the selected index to
        // 10, 20 or 30 percent.
        mReturnDatas.add(new CurrencyScreenBean("10%以下", 0));
        mReturnDatas.add(new CurrencyScreenBean("20%以下", 1));
        mReturnDatas.add(new CurrencyScreenBean("30%以下", 2));

        mShortageDatas.add(new CurrencyScreenBean("10%以下", 0));
        mShortageDatas.add(new CurrencyScreenBean("20%以下", 1));
        mShortageDatas.add(new CurrencyScreenBean("30%以下", 2));

        // Order matters: searchCondition reads index 0 as gold brand, 1 as power brand, 2 as cash
        // refund, 3 as factory and 4 as drop shipping.
        mServiceDatas.add(new CurrencyScreenBean("金牌商家", 0));
        mServiceDatas.add(new CurrencyScreenBean("实力商家", 1));
        mServiceDatas.add(new CurrencyScreenBean("支持退现", 2));
        mServiceDatas.add(new CurrencyScreenBean("工厂认证", 3));
        mServiceDatas.add(new CurrencyScreenBean("支持官方代发", 4));

        // Index 0 to 3 becomes DTC30Day 12, 24, 48 or 72 in searchCondition.
        mPrescriptionDatas.add(new CurrencyScreenBean("12小时内", 0));
        mPrescriptionDatas.add(new CurrencyScreenBean("24小时内", 1));
        mPrescriptionDatas.add(new CurrencyScreenBean("48小时内", 2));
        mPrescriptionDatas.add(new CurrencyScreenBean("72小时内", 3));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only at the very top, so the back-to-top button
                // is hidden there and shown everywhere else.
                if (!recyclerView.canScrollVertically(-1)) ivTop.setVisibility(View.GONE);
                else ivTop.setVisibility(View.VISIBLE);
            }
        });

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                // resetNoMoreData and setEnableLoadMore undo what getGoodsList may have set when
                // an earlier query reached its end or came back empty.
                refreshLayout.resetNoMoreData();
                refreshLayout.setEnableLoadMore(true);
                getGoodsList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request; onError steps it back if the load fails.
                pageNum++;
                getGoodsList();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        // Opens the shop page with the brand id from the tapped item's brand info.
                        startActivity(new Intent(mContext, ShopDetailsActivity.class)
                                .putExtra("id", mDatas.get(position).getProductBrandInfo().getBid()));
                        break;
                }
            }
        });

        // This first load goes out directly rather than through autoRefresh, so pageNum is still
        // its initial 1.
        getGoodsList();
        checkScreenState();
        // Fills the main-class filter choices used by the dialog.
        getShopMainClass();
    }

    @Override
    public void initData() {
    }

    /**
     * Posts to the event list endpoint with no parameters; nothing is shown on failure and the
     * strip stays empty.
     */
    private void getGoodsSource() {
        OkGo.<BaseResult<List<HomeCutLocationBean>>>post(Api.getUrlFilter("/server/Common/TheShopList")).tag(this)
                .execute(new JsonCallback<BaseResult<List<HomeCutLocationBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<HomeCutLocationBean>>> response) {
                        if (response.body().getData() != null) {
                            // The local "全部" entry uses id 0, the same id the list request sends
                            // when no event is chosen.
                            mTitleDatas.add(new HomeCutLocationBean("全部", 0, false));
                            mTitleDatas.addAll(response.body().getData());

                            // Selects every tab whose id equals mTheShopId and loads malls for
                            // each match. With the default 0, only "全部" matches unless the server
                            // also returns an id of 0.
                            for (HomeCutLocationBean bean : mTitleDatas) {
                                if (bean.getId() == mTheShopId) {
                                    bean.setSelect(true);
                                    getRecommendMall(mTheShopId);
                                }
                            }
                            mTitleAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Loads the malls for one event; IsWantFloor=1 asks the server to include floor data.
     */
    private void getRecommendMall(int theShopId) {
        HttpParams params = new HttpParams();
        params.put("TheShopId", theShopId); 	            //专场Id
        params.put("IsWantFloor",1);                        //是否包含楼层，1=包含楼层；0=不包含

        OkGo.<BaseResult<List<MallBean>>>post(Api.getUrlFilter("/server/Common/MallList")).params(params).tag(this)
                .execute(new JsonCallback<BaseResult<List<MallBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<MallBean>>> response) {
                        // Skips the update if the context is already gone when the response
                        // arrives.
                        if (mContext == null) return;
                        if (response.body().getData() != null) {
                            // Replaces both lists rather than appending, so switching tabs never
                            // mixes malls from two events.
                            mHMarketOldDatas.clear();
                            mHMarketOldDatas.addAll(response.body().getData());

                            // Each mall becomes a choice labelled with its Chinese name and valued
                            // with its MallID, which searchCondition copies into MallId.
                            mMarketDatas.clear();
                            for (MallBean mallBean : mHMarketOldDatas) {
                                mMarketDatas.add(new CurrencyScreenBean(mallBean.getMallInfo().getCnName(), mallBean.getMallInfo().getMallID()));
                            }
                        } else {
                            // A response without data leaves no mall choices for this event.
                            mHMarketOldDatas.clear();
                            mMarketDatas.clear();
                        }
                    }
                });
    }

    /**
     * Sends the current page, keyword and every sort and filter field. The callback merges the
     * result into mDatas and decides whether more pages may load.
     */
    private void getGoodsList() {
        HttpParams params = new HttpParams();
        params.put("TheShopId", mTheShopId); 	//专场Id
        params.put("PageIndex", pageNum); 	    //第几页
        params.put("PageSize", pageSize); 	    //每页个数
        // mSearchKey may be null here when the activity was started without a "key" extra.
        params.put("SelectKeyword", mSearchKey);//品牌名称

        //筛选字段------------------------------------------------------------
        params.put("BizScope", BizScope);                   //	厂牌范围
        params.put("OrderFiled", OrderFiled);               // 排序字段
        params.put("OrderType", OrderType);			        // 排序方式，0倒序（从高到低），1正序（从低到高）
        params.put("styleId", styleId);
        params.put("ProductCount", ProductCount);           // 商品数量搜索(大于0)
        params.put("ReturnRateLimit", ReturnRateLimit);     // 退货率(0-100%)
        params.put("LackRateLimit", LackRateLimit);         // 缺货率(0-100%)
        params.put("IsRefund", IsRefund);			        // 	是否支持退货0=否，1=是
        params.put("IsPowerBrand", IsPowerBrand);			// 是否是实力品牌 (实力商家)
        params.put("IsGoldBrand", IsGoldBrand);             // 是否是金牌品牌 (金牌商家)
        params.put("IsCashRefund", IsCashRefund);		    // 是否支持现金退款(支持现金)
        params.put("IsDropShipping", IsDropShipping);		// 是否支持官方代发0=否，1=是
        params.put("IsRegularSupply", IsRegularSupply);		// 是否支持现货
        params.put("IsFactory", IsFactory);			        // 是否是工厂,1=是工厂；0=不是工厂
        params.put("MallId", MallId);			            // 商城Id
        params.put("FloorId", FloorId);			            // 楼层Id
        params.put("MainClassId", MainClassId);			    // 主营分类Id
        params.put("DTC30Day", DTC30Day);			        // 时效筛选（小时）：12、24、48、72

        OkGo.<BaseResult<List<ShopCommendBean>>>post(Api.getUrlFilter("/server/Brand/BrandList")).params(params).tag(this)
                .execute(new JsonCallback<BaseResult<List<ShopCommendBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<ShopCommendBean>>> response) {
                        // Returns early when the bound refresh view is already null.
                        if (refreshLayout == null) return;
                        // Closes whichever of the header or footer is animating, since the same
                        // callback serves both refresh and load-more.
                        refreshLayout.closeHeaderOrFooter();

                        // Page 1 replaces the list, so a new sort or filter never shows rows from
                        // the old query.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mAdapter.notifyDataSetChanged();
                        }

                        if (response.body().getItems() != null) {
                            mDatas.addAll(response.body().getItems());
                            mAdapter.notifyDataSetChanged();

                            // Example: page 3 returns 7 items; 7 < 10, so load-more is marked
                            // finished. An empty but non-null list (0 < 10) does the same.
                            if (response.body().getItems().size() < pageSize)
                                refreshLayout.finishLoadMoreWithNoMoreData();//完全加载完毕
                        } else {
                            // A null item list means no more rows if earlier pages exist. On a
                            // first page it disables load-more and leaves the empty view showing.
                            if (mDatas.size() != 0)
                                refreshLayout.finishLoadMoreWithNoMoreData();//完全加载完毕
                            else
                                refreshLayout.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<List<ShopCommendBean>>> response) {
                        super.onError(response);
                        // On error the header or footer is closed. pageNum goes back to the last
                        // loaded page so the same page is requested again, and the list is left as it was.
                        if (pageNum > 1) pageNum--;
                        if (refreshLayout == null) return;
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    private void getShopMainClass() {
        // Loads main classes through the shared request helper; each is appended as a name and cid
        // choice, and the list is not cleared first.
        NetWorkRequest.getShopMainClass(this, new JsonCallback<BaseResult<List<ClassifyRightBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<ClassifyRightBean>>> response) {
                if (response.body().getItems() != null) {
                    for (ClassifyRightBean bean : response.body().getItems())
                        mSalesVolumeDatas.add(new CurrencyScreenBean(bean.getName(), bean.getCid()));
                }
            }
        });
    }

    /**
     * Turns the dialog's selection flags into request fields and refreshes the filter button; the
     * caller then triggers the reload.
     */
    public void searchCondition() {
        // Jumps to the top so the reloaded first page is what the user sees.
        mRecyclerView.scrollToPosition(0);

        // The size guard keeps the index reads in bounds; IsRefund and IsRegularSupply are not
        // touched here.
        if (mServiceDatas != null && mServiceDatas.size() >= 5) {
            IsGoldBrand = mServiceDatas.get(0).isSelect() ? 1 : 0;
            IsPowerBrand = mServiceDatas.get(1).isSelect() ? 1 : 0;
            IsCashRefund = mServiceDatas.get(2).isSelect() ? 1 : 0;
            IsFactory = mServiceDatas.get(3).isSelect() ? 1 : 0;
            IsDropShipping = mServiceDatas.get(4).isSelect() ? 1 : 0;
        }

        // Each single-value filter resets to 0 (no filter) and then takes the value of the
        // selected choice. If several were flagged, the last one in list order wins.
        MallId = 0;
        for (CurrencyScreenBean bean : mMarketDatas) {
            if (bean.isSelect()) MallId = bean.getValue();
        }

        FloorId = 0;
        for (CurrencyScreenBean bean : mFloorDatas) {
            if (bean.isSelect()) FloorId = bean.getValue();
        }

        MainClassId = 0;
        for (CurrencyScreenBean bean : mSalesVolumeDatas) {
            if (bean.isSelect()) MainClassId = bean.getValue();
        }

        // The percent comes from the position, not the bean value: index 1 gives 20; none selected
        // leaves 0.
        ReturnRateLimit = 0;
        for (int i = 0; i < mReturnDatas.size(); i++) {
            if (mReturnDatas.get(i).isSelect()) {
                if (i == 0) ReturnRateLimit = 10;
                else if (i == 1) ReturnRateLimit = 20;
                else ReturnRateLimit = 30;
            }
        }

        LackRateLimit = 0;
        for (int i = 0; i < mShortageDatas.size(); i++) {
            if (mShortageDatas.get(i).isSelect()) {
                if (i == 0) LackRateLimit = 10;
                else if (i == 1) LackRateLimit = 20;
                else LackRateLimit = 30;
            }
        }

        // Example: the third choice (index 2) gives DTC30Day = 48.
        DTC30Day = 0;
        for (int i = 0; i < mPrescriptionDatas.size(); i++) {
            if (mPrescriptionDatas.get(i).isSelect()) {
                if (i == 0) DTC30Day = 12;
                else if (i == 1) DTC30Day = 24;
                else if (i == 2) DTC30Day = 48;
                else DTC30Day = 72;
            }
        }

        // Recolors the filter button now that the fields hold the new selection.
        checkScreenState();
    }

    public void checkScreenState() { 	//检测筛选状态
        // Only these fields decide the highlight. BizScope and
        // IsRegularSupply can be non-zero while the button still shows as unfiltered.
        if (IsPowerBrand == 0 && IsGoldBrand == 0 && IsCashRefund == 0 && IsFactory == 0 && IsRefund == 0 && IsDropShipping == 0
                && MallId == 0 && FloorId == 0 && MainClassId == 0 && ReturnRateLimit == 0 && LackRateLimit == 0 && DTC30Day == 0) {

            // Grey icon and text mean no filter is active; the red variant in the else branch
            // means at least one is.
            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mContext.getResources().getDrawable(R.mipmap.icon_screen), null);
            tvScreen.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));

        } else {
            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mContext.getResources().getDrawable(R.mipmap.icon_screen_a), null);
            tvScreen.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        }
    }

    /**
     * Resets all four sort labels to grey, then turns the active ones red, so labels from an
     * earlier sort never stay highlighted.
     */
    public void setScreenView() {
        tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
        tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
        tvReturnGoods.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
        tvShortage.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));

        if (isUpToDate) tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        if (isSalesVolume) tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        if (isReturnGoods) tvReturnGoods.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        if (isShortage) tvShortage.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
    }

    /**
     * Back and search close the screen; the four sort tabs set the order and reload; the filter
     * opens the dialog; top scrolls the list up.
     */
    @OnClick({R.id.iv_back, R.id.lay_up_to_date, R.id.lay_sales_volume, R.id.lay_return_goods, R.id.lay_shortage, R.id.lay_screen, R.id.lay_search, R.id.iv_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_up_to_date:
                // Each sort tab pairs a field code with a direction: newest 2, sales 1 and
                // shortage 3 go high to low, while return goods 4 uses OrderType 1, low to high.
                OrderFiled = 2; OrderType = 0;
                isUpToDate = true; isSalesVolume = false; isReturnGoods = false; isShortage = false;
                setScreenView();
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_sales_volume:
                OrderFiled = 1; OrderType = 0;
                isUpToDate = false; isSalesVolume = true; isReturnGoods = false; isShortage = false;
                setScreenView();
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_return_goods:
                OrderFiled = 4; OrderType = 1;
                isUpToDate = false; isSalesVolume = false; isReturnGoods = true; isShortage = false;
                setScreenView();
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_shortage:
                OrderFiled = 3; OrderType = 0;
                isUpToDate = false; isSalesVolume = false; isReturnGoods = false; isShortage = true;
                setScreenView();
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_screen:
                // A new dialog is built per click and given the activity's current choice lists,
                // so selections made earlier carry over.
                ShopSearchScreenDialog searchScreenDialog = new ShopSearchScreenDialog(mContext);
                searchScreenDialog.setMarketDatas(mMarketDatas, mHMarketOldDatas);
                searchScreenDialog.setFloorDatas(mFloorDatas);
                searchScreenDialog.setReturnDatas(mReturnDatas);
                searchScreenDialog.setSalesVolumeDatas(mSalesVolumeDatas);
                searchScreenDialog.setShortageDatas(mShortageDatas);
                searchScreenDialog.setPrescriptionDatas(mPrescriptionDatas);
                searchScreenDialog.setServiceDatas(mServiceDatas);
                searchScreenDialog.show();
                // The listeners are registered after show(); they only take effect when the user
                // taps confirm or reset.
                searchScreenDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Takes the dialog's lists back as the activity's lists, so the select
                        // flags searchCondition reads are the confirmed ones.
                        mMarketDatas = searchScreenDialog.getMarketDatas();
                        mFloorDatas = searchScreenDialog.getFloorDatas();
                        mReturnDatas = searchScreenDialog.getReturnDatas();
                        mSalesVolumeDatas = searchScreenDialog.getSalesVolumeDatas();
                        mShortageDatas = searchScreenDialog.getShortageDatas();
                        mPrescriptionDatas = searchScreenDialog.getPrescriptionDatas();
                        mServiceDatas = searchScreenDialog.getServiceDatas();
                        // Fields are rebuilt before autoRefresh, so the first-page request carries
                        // the new filters.
                        searchCondition();

                        refreshLayout.autoRefresh();
                        searchScreenDialog.dismiss();
                    }
                });
                searchScreenDialog.setResetListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset clears the dialog's choices and reloads at once, but the dialog
                        // stays open, unlike confirm.
                        searchScreenDialog.reset();

                        mMarketDatas = searchScreenDialog.getMarketDatas();
                        mFloorDatas = searchScreenDialog.getFloorDatas();
                        mReturnDatas = searchScreenDialog.getReturnDatas();
                        mSalesVolumeDatas = searchScreenDialog.getSalesVolumeDatas();
                        mShortageDatas = searchScreenDialog.getShortageDatas();
                        mPrescriptionDatas = searchScreenDialog.getPrescriptionDatas();
                        mServiceDatas = searchScreenDialog.getServiceDatas();
                        searchCondition();

                        refreshLayout.autoRefresh();
                    }
                });
                break;
            case R.id.lay_search:
                // Returns the keyword unchanged to the caller with RESULT_OK, then closes.
                setResult(RESULT_OK, new Intent().putExtra("key", mSearchKey));
                finish();
                break;
            case R.id.iv_top:
                // Only scrolls; no data is reloaded.
                mRecyclerView.scrollToPosition(0);
                break;
        }
    }

}
