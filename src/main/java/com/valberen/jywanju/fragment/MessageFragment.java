/*
 * Shows a paged list of shops from the /server/Brand/BrandList endpoint, with sort tabs, a keyword
 * search box and a filter dialog that all feed one request. Every reload goes through
 * refreshLayout.autoRefresh(), whose onRefresh resets pageNum to 1 and calls getGoodsList;
 * onLoadMore raises pageNum and calls the same method. getGoodsList reads the shared filter
 * fields, which onViewClicked sets for sorting, the TextWatcher sets for the keyword, and
 * searchCondition derives from the selection lists that the filter dialog edits. initData loads
 * the mall and main-class lists that the dialog offers, and isLoading blocks tab taps and
 * load-more while a request is in flight.
 */
package com.valberen.jywanju.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.ShopDetailsActivity;
import com.valberen.jywanju.adapter.ShopAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ClassifyRightBean;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.beans.ImMsgBean;
import com.valberen.jywanju.beans.MallBean;
import com.valberen.jywanju.beans.ShopCommendBean;
import com.valberen.jywanju.dialog.ShopSearchScreenDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lay_all_screen)
    LinearLayout layAllScreen;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.lay_sales_volume)
    LinearLayout laySalesVolume;
    @BindView(R.id.lay_return_goods)
    LinearLayout layReturnGoods;
    @BindView(R.id.tv_shortage)
    TextView tvShortage;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.lay_screen)
    LinearLayout layScreen;
    @BindView(R.id.tv_prescription)
    TextView tvPrescription;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.lay_up_to_date)
    LinearLayout layUpToDate;
    @BindView(R.id.tv_up_to_date)
    TextView tvUpToDate;
    @BindView(R.id.lay_shortage)
    LinearLayout layShortage;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_return_goods)
    TextView tvReturnGoods;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_et_clear)
    ImageView ivEtClear;
    @BindView(R.id.lay_search)
    LinearLayout laySearch;
    @BindView(R.id.lay_title)
    FrameLayout layTitle;

    /**
     * Backing list of the adapter, changed in place and followed by notifyDataSetChanged; page 1
     * replaces it and later pages append to it.
     */
    private List<ShopCommendBean> mDatas = new ArrayList<>();
    private ShopAdapter mAdapter;

    /**
     * 1-based page index sent as PageIndex; onRefresh sets it back to 1, and a failed load-more
     * lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Always sent as TheShopId; nothing in this class assigns it after the initial 0.
     */
    private int mTheShopId = 0;
    /**********************************搜索参数******************************/

    private String mSearchKey = "";
    /**
     * Request parameters sent as-is by getGoodsList; the Is* flags hold 0 or 1, and the limits and
     * ids hold 0 when no filter is picked.
     */
    private int IsFactory = 0;
    private int BizScope = 0;
    private int IsDropShipping = 0;
    private int IsPowerBrand = 0;
    private int IsGoldBrand = 0;
    private int IsCashRefund = 0;
    private int IsRegularSupply = 0;
    private int IsRefund = 0;
    /**
     * Starts at 7 with isRanking true, so the first load and the first setScreenView agree on the
     * ranking tab.
     */
    private int OrderFiled = 7;
    private int OrderType = 0;
    private int styleId = 0;
    private int ProductCount = 3;
    private int ReturnRateLimit = 0;
    private int LackRateLimit = 0;
    private int MallId = 0;
    private int FloorId = 0;
    private int MainClassId = 0;
    private int DTC30Day = 0;

    /**
     * Raw mall records from getRecommendMall, handed to the dialog alongside mMarketDatas, which
     * is built from them with one entry per mall.
     */
    private List<MallBean> mHMarketOldDatas = new ArrayList<>();
    /**
     * Each list's isSelect flags hold the user's picks; the dialog's OK and reset handlers replace
     * these references with the dialog's lists, and searchCondition turns them into request
     * fields.
     */
    private List<CurrencyScreenBean> mMarketDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mFloorDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mReturnDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mSalesVolumeDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mShortageDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mServiceDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mPrescriptionDatas = new ArrayList<>();

    /**
     * At most one of these is true at a time, because every sort tab sets all six; setScreenView
     * colours the label whose flag is set.
     */
    private boolean isUpToDate = false, isSalesVolume = false, isPrescription = false,
            isRanking = true, isReturnGoods = false, isShortage = false;

    /**
     * 防止多次点击列表view参数的接口
     */
    public boolean isLoading = false;

    /**************************************操作 ********************************/
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    /**
     * Builds the list, fills the fixed filter options and installs the listeners. It ends with
     * autoRefresh, which starts the first page load.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Runs before mAdapter exists, which is why setScreenView checks the adapter for null;
        // here it only colours the tab labels.
        setScreenView();
        etSearch.addTextChangedListener(etChangedListener);
        etSearch.setOnEditorActionListener(etListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ShopAdapter(mDatas);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
        // Entry order matters: searchCondition maps index 0, 1 and 2 of this list to 10, 20 and 30
        // for ReturnRateLimit.
        mReturnDatas.add(new CurrencyScreenBean("10%以下", 0));
        mReturnDatas.add(new CurrencyScreenBean("20%以下", 1));
        mReturnDatas.add(new CurrencyScreenBean("30%以下", 2));

        mShortageDatas.add(new CurrencyScreenBean("10%以下", 0));
        mShortageDatas.add(new CurrencyScreenBean("20%以下", 1));
        mShortageDatas.add(new CurrencyScreenBean("30%以下", 2));

        // searchCondition reads these five by index: 0 sets IsGoldBrand, 1 IsPowerBrand, 2
        // IsCashRefund, 3 IsFactory and 4 IsDropShipping. Reordering them here would swap the
        // filters.
        mServiceDatas.add(new CurrencyScreenBean("金牌商家", 0));
        mServiceDatas.add(new CurrencyScreenBean("实力商家", 1));
        mServiceDatas.add(new CurrencyScreenBean("支持退现", 2));
        mServiceDatas.add(new CurrencyScreenBean("工厂认证", 3));
        mServiceDatas.add(new CurrencyScreenBean("支持官方代发", 4));

        // Index order maps to DTC30Day values 12, 24, 48 and 72 in searchCondition.
        mPrescriptionDatas.add(new CurrencyScreenBean("12小时内", 0));
        mPrescriptionDatas.add(new CurrencyScreenBean("24小时内", 1));
        mPrescriptionDatas.add(new CurrencyScreenBean("48小时内", 2));
        mPrescriptionDatas.add(new CurrencyScreenBean("72小时内", 3));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only at the very top, so the back-to-top button
                // shows whenever the list is scrolled down.
                if (!recyclerView.canScrollVertically(-1)) {
                    ivTop.setVisibility(View.GONE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and re-enables load-more, undoing a
                // no-more-data state or the disabled footer set in getGoodsList.
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                refreshLayout.setEnableLoadMore(true);
                getGoodsList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // While a request is running or in the one-second hold after it, the page number
                // is left alone and the footer is closed at once with finishLoadMore(0).
                if (!isLoading) {
                    pageNum++;
                    getGoodsList();
                } else {
                    refreshLayout.finishLoadMore(0);
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the item view lay_all open the details screen, passing the shop's
                // bid from getProductBrandInfo() under the "id" extra.
                if (view.getId() == R.id.lay_all) {
                    startActivity(new Intent(mContext, ShopDetailsActivity.class)
                            .putExtra("id", mDatas.get(position).getProductBrandInfo().getBid()));
                }
            }
        });

        mRecyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });

        // Triggers onRefresh, so the first page is fetched through the same path as a
        // pull-to-refresh.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_search, R.id.iv_et_clear, R.id.tv_cancel, R.id.lay_screen,
            R.id.lay_up_to_date, R.id.lay_sales_volume, R.id.lay_return_goods, R.id.lay_shortage,
            R.id.lay_prescription, R.id.lay_ranking, R.id.iv_top})
    public void onViewClicked(View view) {
        // Sort-tab cases return early while isLoading is true, so the running request's page and
        // sort state are not changed under it.
        switch (view.getId()) {
            case R.id.iv_search:
                layTitle.setVisibility(View.GONE);
                laySearch.setVisibility(View.VISIBLE);
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                etSearch.setSelection(etSearch.getText().toString().length());
                // The keyboard is toggled 200 ms later, off the main thread, after focus has moved
                // to the search box. The context is taken from the search box up front, so a
                // detach within that delay does not matter.
                final Context context = etSearch.getContext();
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }, 200);
                break;
            case R.id.iv_et_clear:
                // Clearing the text makes the TextWatcher set mSearchKey to "", so the refresh
                // that follows reloads without a keyword.
                etSearch.setText("");
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_cancel:
                layTitle.setVisibility(View.VISIBLE);
                laySearch.setVisibility(View.GONE);
                // Hiding the search bar does not clear mSearchKey or reload, so the last keyword
                // stays in later requests.
                closeKeyboard();
                break;
            case R.id.iv_top:
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.lay_screen:
                // A new dialog is built on each tap and given the current selection lists, so
                // selections carry over between openings.
                ShopSearchScreenDialog searchScreenDialog = new ShopSearchScreenDialog(mContext);
                searchScreenDialog.setMarketDatas(mMarketDatas, mHMarketOldDatas);
                searchScreenDialog.setFloorDatas(mFloorDatas);
                searchScreenDialog.setReturnDatas(mReturnDatas);
                searchScreenDialog.setSalesVolumeDatas(mSalesVolumeDatas);
                searchScreenDialog.setShortageDatas(mShortageDatas);
                searchScreenDialog.setPrescriptionDatas(mPrescriptionDatas);
                searchScreenDialog.setServiceDatas(mServiceDatas);
                searchScreenDialog.show();
                // OK copies the dialog's lists back, recomputes the request fields and indicator,
                // reloads from page 1 and then dismisses the dialog.
                searchScreenDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMarketDatas = searchScreenDialog.getMarketDatas();
                        mFloorDatas = searchScreenDialog.getFloorDatas();
                        mReturnDatas = searchScreenDialog.getReturnDatas();
                        mSalesVolumeDatas = searchScreenDialog.getSalesVolumeDatas();
                        mShortageDatas = searchScreenDialog.getShortageDatas();
                        mPrescriptionDatas = searchScreenDialog.getPrescriptionDatas();
                        mServiceDatas = searchScreenDialog.getServiceDatas();
                        searchCondition();
                        refreshLayout.autoRefresh();
                        searchScreenDialog.dismiss();
                    }
                });
                // Reset clears the dialog's picks and applies them at once with a reload, but
                // leaves the dialog open.
                searchScreenDialog.setResetListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
            case R.id.lay_up_to_date:
                // OrderFiled: 1按单量排序，2按上新时间排序，3按缺货率排序，4按退货率排序，5处方率排序，7按商家信息完整度排名
                if (isLoading) {
                    return;
                }
                // Each sort tab sets ProductCount, OrderFiled and OrderType, marks only its own
                // flag, recolours the labels and reloads from the top.
                ProductCount = 3;
                OrderFiled = 2;
                OrderType = 0;
                isUpToDate = true;
                isSalesVolume = false;
                isReturnGoods = false;
                isShortage = false;
                isPrescription = false;
                isRanking = false;
                setScreenView();
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_sales_volume:
                if (isLoading) {
                    return;
                }
                ProductCount = 3;
                OrderFiled = 1;
                OrderType = 0;
                isUpToDate = false;
                isSalesVolume = true;
                isReturnGoods = false;
                isShortage = false;
                isPrescription = false;
                isRanking = false;
                setScreenView();
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_return_goods:
                if (isLoading) {
                    return;
                }
                ProductCount = 3;
                OrderFiled = 4;
                // This tab and the prescription tab send OrderType 1; the other four tabs send 0.
                OrderType = 1;
                isUpToDate = false;
                isSalesVolume = false;
                isReturnGoods = true;
                isShortage = false;
                isPrescription = false;
                isRanking = false;
                setScreenView();
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_shortage:
                if (isLoading) {
                    return;
                }
                ProductCount = 3;
                OrderFiled = 3;
                OrderType = 0;
                isUpToDate = false;
                isSalesVolume = false;
                isReturnGoods = false;
                isShortage = true;
                isPrescription = false;
                isRanking = false;
                setScreenView();
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_prescription:
                if (isLoading) {
                    return;
                }
                ProductCount = 3;
                OrderFiled = 5;
                OrderType = 1;
                isUpToDate = false;
                isSalesVolume = false;
                isReturnGoods = false;
                isShortage = false;
                isPrescription = true;
                isRanking = false;
                setScreenView();
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_ranking:
                if (isLoading) {
                    return;
                }
                ProductCount = 3;
                OrderFiled = 7;
                OrderType = 0;
                isUpToDate = false;
                isSalesVolume = false;
                isReturnGoods = false;
                isShortage = false;
                isPrescription = false;
                isRanking = true;
                setScreenView();
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * Keeps mSearchKey equal to the box text and shows the clear icon only when there is text.
     * Typing alone does not reload; the search key action or a refresh does.
     */
    TextWatcher etChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s)) {
                ivEtClear.setVisibility(View.VISIBLE);
                mSearchKey = s.toString();
            } else {
                ivEtClear.setVisibility(View.GONE);
                mSearchKey = "";
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    TextView.OnEditorActionListener etListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the IME search action is consumed, closing the keyboard and reloading from the
            // top; other actions return false so the default handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                return true;
            }
            return false;
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImMsgBean bean) {

    }

    @Override
    public void initData() {
        // Both calls only fill the dialog's option lists; neither reloads the shop list.
        getRecommendMall(0);
        getShopMainClass();
    }

    private void getRecommendMall(int theShopId) {
        HttpParams params = new HttpParams();
        params.put("TheShopId", theShopId);
        params.put("IsWantFloor", 1);
        OkGo.<BaseResult<List<MallBean>>>post(Api.getUrlFilter("/server/Common/MallList"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<MallBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<MallBean>>> response) {
                        // A reply that arrives once the context is gone is ignored.
                        if (mContext == null) return;
                        // A null data list empties both mall lists, so the dialog then shows no
                        // malls.
                        if (response.body().getData() == null) {
                            mHMarketOldDatas.clear();
                            mMarketDatas.clear();
                            return;
                        }
                        mHMarketOldDatas.clear();
                        mHMarketOldDatas.addAll(response.body().getData());
                        mMarketDatas.clear();
                        for (MallBean bean : mHMarketOldDatas) {
                            mMarketDatas.add(new CurrencyScreenBean(bean.getMallInfo().getCnName(), bean.getMallInfo().getMallID()));
                        }
                        // With exactly one mall, that mall is preselected and its floors become
                        // the floor options, then searchCondition sets MallId from it, so the next
                        // load is already limited to that mall.
                        if (mMarketDatas.size() == 1) {
                            mFloorDatas.clear();
                            mMarketDatas.get(0).setSelect(true);
                            if (mHMarketOldDatas.get(0).getMallFloorList() != null) {
                                for (int i = 0; i < mHMarketOldDatas.get(0).getMallFloorList().size(); i++) {
                                    mFloorDatas.add(new CurrencyScreenBean(mHMarketOldDatas.get(0).getMallFloorList().get(i).getFloorName(), mHMarketOldDatas.get(0).getMallFloorList().get(i).getMallID()));
                                }
                            }
                            searchCondition();
                        }
                    }
                });
    }

    private void getShopMainClass() {
        NetWorkRequest.getShopMainClass(this, new JsonCallback<BaseResult<List<ClassifyRightBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<ClassifyRightBean>>> response) {
                // Each main class becomes a class option whose value is its cid; searchCondition
                // later copies the selected one into MainClassId.
                if (response.body().getItems() != null) {
                    for (ClassifyRightBean bean : response.body().getItems()) {
                        mSalesVolumeDatas.add(new CurrencyScreenBean(bean.getName(), bean.getCid()));
                    }
                }
            }
        });
    }

    private void getGoodsList() {
        // Set before the request and cleared in onError or one second after onSuccess; sort taps
        // and load-more check it.
        isLoading = true;
        HttpParams params = new HttpParams();
        params.put("TheShopId", mTheShopId);
        params.put("PageIndex", pageNum);
        params.put("PageSize", pageSize);
        params.put("SelectKeyword", mSearchKey);
        params.put("BizScope", BizScope);
        params.put("OrderFiled", OrderFiled);
        params.put("OrderType", OrderType);
        params.put("styleId", styleId);
        params.put("ProductCount", ProductCount);
        params.put("ReturnRateLimit", ReturnRateLimit);
        params.put("LackRateLimit", LackRateLimit);
        params.put("IsRefund", IsRefund);
        params.put("IsPowerBrand", IsPowerBrand);
        params.put("IsGoldBrand", IsGoldBrand);
        params.put("IsCashRefund", IsCashRefund);
        params.put("IsDropShipping", IsDropShipping);
        params.put("IsRegularSupply", IsRegularSupply);
        params.put("IsFactory", IsFactory);
        params.put("MallId", MallId);
        params.put("FloorId", FloorId);
        params.put("MainClassId", MainClassId);
        params.put("DTC30Day", DTC30Day);
        OkGo.<BaseResult<List<ShopCommendBean>>>post(Api.getUrlFilter("/server/Brand/BrandList"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<ShopCommendBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<ShopCommendBean>>> response) {
                        // Returns early when the bound list view is null, so a late reply does
                        // nothing.
                        if (refreshLayout == null) return;
                        refreshLayout.closeHeaderOrFooter();
                        // Page 1 wipes the old rows before the new ones go in, so a refresh or a
                        // new sort never mixes results.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mAdapter.notifyDataSetChanged();
                        }

                        if (response.body().getItems() != null) {
                            mDatas.addAll(response.body().getItems());
                            mAdapter.notifyDataSetChanged();
                            // A short page ends paging: with pageSize 10, a reply of 7 items marks
                            // no more data, while exactly 10 leaves load-more on.
                            if (response.body().getItems().size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // A null item list with rows already shown means the pages have run
                            // out. A null list on an empty screen turns load-more off entirely.
                            // Only onRefresh calls resetNoMoreData and sets setEnableLoadMore back
                            // to true.
                            if (mDatas.size() != 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }

                        // isLoading stays true for one more second after success, so a tab tap or
                        // load-more within that second is ignored.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isLoading = false;
                            }
                        }, 1000);
                    }

                    @Override
                    public void onError(Response<BaseResult<List<ShopCommendBean>>> response) {
                        super.onError(response);
                        // Undoing the increment from onLoadMore makes the next load-more ask for
                        // the same page again; page 1 is never lowered. This runs before the view
                        // check, so the count stays right even without a view.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        if (refreshLayout == null) return;
                        refreshLayout.closeHeaderOrFooter();
                        isLoading = false;
                    }
                });
    }

    public void searchCondition() {
        // Every call scrolls to the top first, because changed filters are followed by a reload
        // from page 1.
        mRecyclerView.scrollToPosition(0);
        // The service flags are only updated when all five options are present.
        if (mServiceDatas != null && mServiceDatas.size() >= 5) {
            IsGoldBrand = mServiceDatas.get(0).isSelect() ? 1 : 0;
            IsPowerBrand = mServiceDatas.get(1).isSelect() ? 1 : 0;
            IsCashRefund = mServiceDatas.get(2).isSelect() ? 1 : 0;
            IsFactory = mServiceDatas.get(3).isSelect() ? 1 : 0;
            IsDropShipping = mServiceDatas.get(4).isSelect() ? 1 : 0;
        }
        // Each id starts at 0 and takes the value of a selected entry, so no selection means no
        // filter; if several are selected, the last one in the list wins.
        MallId = 0;
        for (CurrencyScreenBean bean : mMarketDatas) {
            if (bean.isSelect())
                MallId = bean.getValue();
        }
        FloorId = 0;
        for (CurrencyScreenBean bean : mFloorDatas) {
            if (bean.isSelect())
                FloorId = bean.getValue();
        }
        MainClassId = 0;
        for (CurrencyScreenBean bean : mSalesVolumeDatas) {
            if (bean.isSelect())
                MainClassId = bean.getValue();
        }
        ReturnRateLimit = 0;
        // Index decides the limit: picking the second return option "20%以下" (index 1) sets
        // ReturnRateLimit to 20, and any index past 1 gives 30.
        for (int i = 0; i < mReturnDatas.size(); i++) {
            if (mReturnDatas.get(i).isSelect()) {
                if (i == 0) {
                    ReturnRateLimit = 10;
                } else if (i == 1) {
                    ReturnRateLimit = 20;
                } else {
                    ReturnRateLimit = 30;
                }
            }
        }
        LackRateLimit = 0;
        for (int i = 0; i < mShortageDatas.size(); i++) {
            if (mShortageDatas.get(i).isSelect()) {
                if (i == 0) {
                    LackRateLimit = 10;
                } else if (i == 1) {
                    LackRateLimit = 20;
                } else {
                    LackRateLimit = 30;
                }
            }
        }
        DTC30Day = 0;
        // Picking the third option "48小时内" (index 2) sets DTC30Day to 48; index 3 or higher gives
        // 72.
        for (int i = 0; i < mPrescriptionDatas.size(); i++) {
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
        // Recomputed after every change, so the indicator follows both OK and reset.
        checkScreenState();
    }

    public void checkScreenState() {
        // Only these fields decide whether the screen tab is drawn active. FloorId and MainClassId
        // are checked too, so picking just a floor or class reds the tab.
        if (IsPowerBrand == 0 && IsGoldBrand == 0 && IsCashRefund == 0
                && IsFactory == 0 && IsRefund == 0 && IsDropShipping == 0 && MallId == 0 && ReturnRateLimit == 0
                && FloorId == 0 && MainClassId == 0
                && LackRateLimit == 0 && DTC30Day == 0) {
            // No active filter shows the plain icon and default text colour; any non-zero filter
            // field switches to the alternate icon and the red colour.
            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen), null);
            tvScreen.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
        } else {
            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_a), null);
            tvScreen.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        }
    }

    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow is only called when the input method reports itself active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0);
        }
    }

    public void setScreenView() {
        // Passes the current OrderFiled to the adapter so rows can reflect the active sort;
        // skipped on the first call from initView, before the adapter exists.
        if (mAdapter != null) {
            mAdapter.setOrderFiled(OrderFiled);
        }
        // All six labels are reset first so that only the label whose flag is true ends up red.
        tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text6_color));
        tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text6_color));
        tvReturnGoods.setTextColor(ContextCompat.getColor(mContext, R.color.all_text6_color));
        tvShortage.setTextColor(ContextCompat.getColor(mContext, R.color.all_text6_color));
        tvPrescription.setTextColor(ContextCompat.getColor(mContext, R.color.all_text6_color));
        tvRanking.setTextColor(ContextCompat.getColor(mContext, R.color.all_text6_color));
        if (isUpToDate) {
            tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        }
        if (isSalesVolume) {
            tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        }
        if (isReturnGoods) {
            tvReturnGoods.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        }
        if (isShortage) {
            tvShortage.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        }
        if (isPrescription) {
            tvPrescription.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        }
        if (isRanking) {
            tvRanking.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so this fragment no longer receives events
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
