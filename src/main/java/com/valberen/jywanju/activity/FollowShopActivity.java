/*
 * Shows the shops the user follows as a paged list inside a pull-to-refresh layout, with a keyword
 * box, a sort bar and a shop-source filter panel. Every change of sort, filter or keyword ends in
 * refreshLayout.autoRefresh(). Its onRefresh listener sets pageNum back to 1 and calls getList, so
 * pageNum, mTheShopId, OrderFiled, OrderType and mSearchKey are the shared state that each request
 * reads. Load-more raises pageNum and appends to mDatas. initData fetches the filter options and
 * the count that decides whether the one-key banner shows. Keyword edits are debounced through
 * mHandler with a 500 ms delay.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.CurrencyScreenAdapter;
import com.valberen.jywanju.adapter.ShopCollectionAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.beans.HomeCutLocationBean;
import com.valberen.jywanju.beans.ShopCollectionBean;
import com.valberen.jywanju.constant.Constant;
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

public class FollowShopActivity extends BaseActivity {

    /**
     * Banner shown only when getInvalidBrandCount returns a count above 0. Its close icon hides
     * it, and so does a successful one-key cancel.
     */
    @BindView(R.id.lay_onekey)
    LinearLayout layOnekey;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private ShopCollectionAdapter mAdapter;
    /**
     * Rows of the shop list. They are cleared when page 1 arrives and appended for later pages,
     * and item clicks read them by adapter position.
     */
    private List<ShopCollectionBean> mDatas = new ArrayList<>();
    /**
     * One-based page number sent as PageIndex. A refresh sets it to 1 and a load-more raises it
     * first. A failed load-more steps it back, so the same page is requested again.
     */
    private int pageNum = 1;
    /**
     * Sent as PageSize. getList treats a returned page with fewer than 20 items as the last one.
     */
    private int pageSize = 20;


    // 筛选
    @BindView(R.id.lay_shop_collection_screen)
    LinearLayout layShopCollectionScreen;
    @BindView(R.id.recycler_view_goods_source)
    RecyclerView mRecyclerViewGoodsSource;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_return_rate)
    TextView tvReturnRate;
    @BindView(R.id.tv_shortage_rate)
    TextView tvShortageRate;
    private CurrencyScreenAdapter mGoodsSourceAdapter;
    /**
     * Each flag remembers the arrow direction of one sort header, where true means up and gives
     * OrderType 1. The flags keep their values while another header is active, so a gray header
     * still shows the direction it last had. mPriceScreenTop belongs to the tv_new header.
     */
    private boolean mPriceScreenTop = false;
    private boolean mSalesVolumeScreenTop = false;
    private boolean mReturnRateScreenTop = false;
    private boolean mShortageRateScreenTop = false;
    /**
     * Sent as TheShopId. The starting 0 matches the first source entry that getGoodsSource adds,
     * and only reset and search change it afterwards.
     */
    private int mTheShopId = 0;
    /**
     * Updated on every text change, so any refresh sends the latest text even before the debounce
     * message fires.
     */
    private String mSearchKey = "";
    private int OrderFiled = 1;//3：销量，2：最新，4:退货率,5：缺货率
    private int OrderType = 0;//0：降序，1：升序
    private int ProductCount = 3;//货源列表显示的商品数
    /**
     * Options of the source filter grid, filled once by getGoodsSource.
     */
    private List<CurrencyScreenBean> mGoodsSourceDatas = new ArrayList<>();
    /**
     * Flipped on each path that opens or closes the filter panel. The lay_screen case reads it to
     * decide whether to show or hide the panel.
     */
    private boolean isShowScreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_back,
            R.id.tv_onekey_cancel,
            R.id.lay_screen,
            R.id.lay_shop_collection_screen,
            R.id.lay_new,
            R.id.lay_sales_volume,
            R.id.lay_return_rate,
            R.id.lay_shortage_rate,
            R.id.iv_onekey_close,
            R.id.tv_reset,
            R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_onekey_close:
                // Hides the one-key banner on screen only. No request is made.
                layOnekey.setVisibility(View.GONE);
                break;
            case R.id.tv_onekey_cancel:
                postOnekeyCancelInvalidBrand();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_screen:
                // Opens the filter panel when the flipped flag is true and closes it when false.
                isShowScreen = !isShowScreen;
                if (isShowScreen) {
                    layShopCollectionScreen.setVisibility(View.VISIBLE);
                } else {
                    layShopCollectionScreen.setVisibility(View.GONE);
                }
                CommonUtil.changeKeybroad(mContext, FollowShopActivity.this);
                break;
            case R.id.lay_shop_collection_screen:
                // A click registered on the panel layout itself closes it and flips the flag back.
                isShowScreen = !isShowScreen;
                layShopCollectionScreen.setVisibility(View.GONE);
                break;
            case R.id.lay_new:
                // The four sort cases share one pattern. Flip this header's flag, set OrderFiled
                // to its code and set OrderType to 1 if the flag is now true, else 0. Paint this
                // header red with a matching arrow and repaint the other three gray, using their
                // own flags for the arrows. Example: two taps here give OrderType 1 and then 0,
                // both with OrderFiled 2.
                mPriceScreenTop = !mPriceScreenTop;
                tvNew.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                if (mPriceScreenTop) {
                    OrderType = 1;
                    OrderFiled = 2;
                    tvNew.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_up), null);
                } else {
                    OrderType = 0;
                    OrderFiled = 2;
                    tvNew.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_down), null);
                }
                // The inactive headers keep their remembered arrow direction and are only turned
                // gray.
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                if (mSalesVolumeScreenTop) {
                    tvSalesVolume.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_up), null);
                } else {
                    tvSalesVolume.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_down), null);
                }
                tvReturnRate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                if (mReturnRateScreenTop) {
                    tvReturnRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_up), null);
                } else {
                    tvReturnRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_down), null);
                }
                tvShortageRate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                if (mShortageRateScreenTop) {
                    tvShortageRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_up), null);
                } else {
                    tvShortageRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_down), null);
                }
                // Reloads from page 1 through onRefresh with the new order values.
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_sales_volume:
                // Same pattern as lay_new, with OrderFiled 3.
                mSalesVolumeScreenTop = !mSalesVolumeScreenTop;
                tvNew.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                if (mPriceScreenTop) {
                    tvNew.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_up), null);
                } else {
                    tvNew.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_down), null);
                }
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                if (mSalesVolumeScreenTop) {
                    OrderType = 1;
                    OrderFiled = 3;
                    tvSalesVolume.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_up), null);
                } else {
                    OrderType = 0;
                    OrderFiled = 3;
                    tvSalesVolume.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_down), null);
                }
                tvReturnRate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                if (mReturnRateScreenTop) {
                    tvReturnRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_up), null);
                } else {
                    tvReturnRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_down), null);
                }
                tvShortageRate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                if (mShortageRateScreenTop) {
                    tvShortageRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_up), null);
                } else {
                    tvShortageRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_down), null);
                }
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_return_rate:
                // Same pattern, with OrderFiled 4.
                mReturnRateScreenTop = !mReturnRateScreenTop;
                tvNew.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                if (mPriceScreenTop) {
                    tvNew.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_up), null);
                } else {
                    tvNew.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_down), null);
                }
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                if (mSalesVolumeScreenTop) {
                    tvSalesVolume.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_up), null);
                } else {
                    tvSalesVolume.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_down), null);
                }
                tvReturnRate.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                if (mReturnRateScreenTop) {
                    OrderType = 1;
                    OrderFiled = 4;
                    tvReturnRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_up), null);
                } else {
                    OrderType = 0;
                    OrderFiled = 4;
                    tvReturnRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_down), null);
                }
                tvShortageRate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                if (mShortageRateScreenTop) {
                    tvShortageRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_up), null);
                } else {
                    tvShortageRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_down), null);
                }
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_shortage_rate:
                // Same pattern, with OrderFiled 5.
                mShortageRateScreenTop = !mShortageRateScreenTop;
                tvNew.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                if (mPriceScreenTop) {
                    tvNew.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_up), null);
                } else {
                    tvNew.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_down), null);
                }
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                if (mSalesVolumeScreenTop) {
                    tvSalesVolume.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_up), null);
                } else {
                    tvSalesVolume.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_down), null);
                }
                tvReturnRate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                if (mReturnRateScreenTop) {
                    tvReturnRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_up), null);
                } else {
                    tvReturnRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_down), null);
                }
                tvShortageRate.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                if (mShortageRateScreenTop) {
                    OrderType = 1;
                    OrderFiled = 5;
                    tvShortageRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_up), null);
                } else {
                    OrderType = 0;
                    OrderFiled = 5;
                    tvShortageRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_down), null);
                }
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_reset:
                // Sets the source selection back to its first entry and reloads. Sort order and
                // keyword stay as they are.
                reset();
                break;
            case R.id.tv_ok:
                // Confirm closes the panel, then search applies the selected source and reloads.
                isShowScreen = !isShowScreen;
                layShopCollectionScreen.setVisibility(View.GONE);
                search();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_follow_shop));
        line.setVisibility(View.GONE);
        // Sets the shared static transition values on Constant for this screen: a label, an empty
        // source id and type 64.
        Constant.TRANSITION_VARIABLE_VALUE = "店铺订阅";
        Constant.TRANSITION_SOURCE_ID = "";
        Constant.TRANSITION_SOURCE_TYPE = 64;
        // Text changes go through the debounce, while the keyboard search action reloads at once.
        etSearch.addTextChangedListener(etChangedListener);
        etSearch.setOnEditorActionListener(etListener);
        // Source filter shown as a three-column grid. Its adapter starts with an empty list until
        // getGoodsSource fills it.
        mRecyclerViewGoodsSource.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mGoodsSourceAdapter = new CurrencyScreenAdapter(mGoodsSourceDatas, true);
        mRecyclerViewGoodsSource.setAdapter(mGoodsSourceAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ShopCollectionAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over at page 1. resetNoMoreData lets load-more run again after
                // an earlier short page ended the list.
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                getList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page. getList's onError steps pageNum back if this request
                // fails.
                pageNum++;
                getList();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        // Tapping a row's lay_all opens ShopDetailsActivity, passing that row's
                        // bid as the "id" extra, read from mDatas at the clicked position.
                        FollowShopActivity.this.startActivity(new Intent(mContext, ShopDetailsActivity.class)
                                .putExtra("id", mDatas.get(position).getProductBrandDetail().getProductBrandInfo().getBid()));
                        break;
                    default:
                        break;
                }
            }
        });
        // The first load of page 1 goes through the same refresh listener as a pull-down.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        // These two requests don't depend on the list load. Their callbacks touch only the filter
        // grid and the banner.
        getGoodsSource();
        getInvalidBrandCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending debounce messages, so no delayed refresh runs after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void getGoodsSource() {
        // Loads the shop-source options. A null data field leaves the grid empty, and reset then
        // returns early.
        OkGo.<BaseResult<List<HomeCutLocationBean>>>post(Api.getUrlFilter("/server/Common/TheShopList"))
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<HomeCutLocationBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<HomeCutLocationBean>>> response) {
                        if (response.body().getData() != null) {
                            // Puts a preselected entry with value 0 first, then adds one entry per
                            // returned shop with its name and id. Example: two shops returned give
                            // three entries, with the value-0 one at index 0.
                            mGoodsSourceDatas.add(new CurrencyScreenBean("全部", 0, true));
                            for (HomeCutLocationBean locationBean : response.body().getData()) {
                                mGoodsSourceDatas.add(new CurrencyScreenBean(locationBean.getName(), locationBean.getId()));
                            }
                            mGoodsSourceAdapter.setNewData(mGoodsSourceDatas);
                        }
                    }
                });
    }

    private void getInvalidBrandCount() {
        NetWorkRequest.getInvalidBrandCount(this, new JsonCallback<BaseResult<Integer>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<Integer>> response) {
                // A count above 0 shows the banner and a count of 0 or less hides it.
                if (response.body().getData() > 0) {
                    layOnekey.setVisibility(View.VISIBLE);
                } else {
                    layOnekey.setVisibility(View.GONE);
                }
            }
        });
    }

    private void postOnekeyCancelInvalidBrand() {
        NetWorkRequest.postOnekeyCancelInvalidBrand(this, new JsonCallback<BaseResult<Integer>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Integer>> response) {
                // On success the banner is hidden and the list reloads from page 1.
                layOnekey.setVisibility(View.GONE);
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Sends the current paging, filter, sort, keyword and ProductCount values as form params. Both
     * callbacks close the refresh header or footer, so the spinner stops whether the load succeeds
     * or fails.
     */
    public void getList() {
        HttpParams params = new HttpParams();
        params.put("PageIndex", pageNum);
        params.put("PageSize", pageSize);
        params.put("TheShopId", mTheShopId);
        params.put("OrderFiled", OrderFiled);
        params.put("OrderType", OrderType);
        params.put("SelectKeyword", mSearchKey);
        params.put("ProductCount", ProductCount);
        OkGo.<BaseResult<List<ShopCollectionBean>>>post(Api.getUrlFilter("/server/Collection/BrandCollectionListGet")).params(params).tag(this)
                .execute(new JsonCallback<BaseResult<List<ShopCollectionBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<ShopCollectionBean>>> response) {
                        refreshLayout.closeHeaderOrFooter();
                        // Page 1 replaces the list: mDatas is cleared before the new items are
                        // added, so a refresh doesn't leave old rows on screen.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        if (response.body().getItems() != null) {
                            mDatas.addAll(response.body().getItems());
                            mAdapter.notifyDataSetChanged();
                            // A short page marks the end. Example: a third page of 7 rows is under
                            // 20, so load-more stops until the next refresh resets it. Null items
                            // add nothing and leave load-more enabled.
                            if (response.body().getItems().size() < 20) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<List<ShopCollectionBean>>> response) {
                        super.onError(response);
                        // Undoes the load-more increment. If page 3 fails, pageNum returns to 2
                        // and the next load-more asks for 3 again. A failed page 1 stays at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the filter panel if it is open and otherwise leaves through onBackPressed.
        // The method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layShopCollectionScreen.getVisibility() == View.VISIBLE) {
                isShowScreen = !isShowScreen;
                layShopCollectionScreen.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        }
        return false;
    }

    TextWatcher etChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each keystroke stores the text and queues message 1000 carrying that text, due 500
            // ms later. Earlier queued messages stay queued, and mHandler skips them. Example:
            // typing "a" and then "ab" within 500 ms skips the "a" message, and the "ab" message
            // triggers one refresh.
            mSearchKey = s.toString();
            Message msg = Message.obtain();
            msg.what = 1000;
            msg.obj = mSearchKey;
            mHandler.sendMessageDelayed(msg, 500);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    TextView.OnEditorActionListener etListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // The keyboard search action reloads at once with mSearchKey and consumes the event.
            // Other editor actions return false so default handling continues.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommonUtil.changeKeybroad(mContext, FollowShopActivity.this);
                refreshLayout.autoRefresh();
                return true;
            }
            return false;
        }
    };

    public void reset() {
        // Clears every selection flag, then selects index 0 and takes its value as mTheShopId.
        // That value is 0 when the list came from getGoodsSource.
        int size = mGoodsSourceAdapter.getData().size();
        if (size == 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            mGoodsSourceAdapter.getData().get(i).setSelect(false);
        }
        // Selects the first entry, the one added first in getGoodsSource. With no entries loaded
        // yet, reset returns above.
        mGoodsSourceAdapter.getData().get(0).setSelect(true);
        mTheShopId = mGoodsSourceAdapter.getData().get(0).getValue();
        mGoodsSourceAdapter.notifyDataSetChanged();
        refreshLayout.autoRefresh();
    }

    public void search() {
        if (mGoodsSourceAdapter.getData() != null) {
            // Takes the value of the selected entry. If several are selected the last one wins,
            // and if none is selected mTheShopId keeps its previous value. The list reloads either
            // way.
            for (CurrencyScreenBean screenBean : mGoodsSourceAdapter.getData()) {
                if (screenBean.isSelect()) {
                    mTheShopId = screenBean.getValue();
                }
            }
        }
        refreshLayout.autoRefresh();
    }

    /**
     * Built with the looper of the thread that creates the activity, so debounce messages are
     * handled there. onDestroy clears its queue.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // only refresh when the text hasn't changed during the delay
            if (msg.what == 1000 && msg.obj.toString().equals(etSearch.getText().toString())) {
                refreshLayout.autoRefresh();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_shop;
    }
}
