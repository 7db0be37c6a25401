/*
 * Runs the search entry screen, where the user switches between goods and shop search, sees hot
 * keywords, local search history and two ranking lists, and gets live keyword suggestions while
 * typing. Typing fills mSearchKey and asks the server for suggestions. Submitting, or tapping a
 * hot, history or suggestion entry, goes through search(), which opens a result screen for the
 * current type and stores the key in persisted history. History is read back through
 * getHistoryData, which after a short delay trims the displayed list to two flex rows plus an
 * expand entry. mSearchType decides which hot list, suggestion type, result screen and labels are
 * used, and it changes in cutSearchType.
 */
package com.valberen.jywanju.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.SearchAdapter;
import com.valberen.jywanju.adapter.SearchGoodsRecommendAdapter;
import com.valberen.jywanju.adapter.SearchHistoryAdapter;
import com.valberen.jywanju.adapter.SearchHotAdapter;
import com.valberen.jywanju.adapter.SearchShopRecommendAdapter;
import com.valberen.jywanju.beans.BannerBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ClearanceBean;
import com.valberen.jywanju.beans.FileBean;
import com.valberen.jywanju.beans.IndexMsgBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.beans.SearchBean;
import com.valberen.jywanju.beans.SearchHotGoodsBean;
import com.valberen.jywanju.beans.ShopCommendBean;
import com.valberen.jywanju.beans.ShopMsgBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.PermissionInterceptor;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.views.CustomLinearLayoutManager;
import com.valberen.jywanju.views.ObservableScrollView;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.Util;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_et_clear)
    ImageView ivEtClear;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.scroll_view)
    ObservableScrollView mScrollView;
    @BindView(R.id.recycler_view_hot)
    RecyclerView mRecyclerViewHot;
    @BindView(R.id.lay_history)
    LinearLayout layHistory;
    @BindView(R.id.recycler_view_history)
    RecyclerView mRecyclerViewHistory;
    @BindView(R.id.recycler_view_search)
    RecyclerView mRecyclerViewSearch;
    @BindView(R.id.lay_goods_recommend)
    LinearLayout layGoodsRecommend;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.iv_recommend_show)
    ImageView ivRecommendShow;
    @BindView(R.id.recycler_view_goods_recommend)
    RecyclerView mRecyclerViewGoodsRecommend;
    @BindView(R.id.lay_shop_recommend)
    LinearLayout layShopRecommend;
    @BindView(R.id.recycler_view_shop_recommend)
    RecyclerView mRecyclerViewShopRecommend;
    @BindView(R.id.lay_search)
    LinearLayout laySearch;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_ranking)
    ImageView ivRanking;
    @BindView(R.id.tv_recommend_title)
    TextView tvRecommendTitle;

    /**
     * Hot entries shown as wrapping chips. Shop mode fills the same list by copying name and
     * reference fields out of BannerBean objects.
     */
    private List<SearchHotGoodsBean> mHotSearchDatas = new ArrayList<>();
    private SearchHotAdapter mHotSearchAdapter;
    /**
     * History in stored order, oldest first, possibly with duplicates. setHistoryData trims it and
     * writes it back through SPUtils.
     */
    private List<String> mSearchHistoryDatas = new ArrayList<>();
    /**
     * Displayed history: deduplicated, newest first, and possibly ending with a literal expand or
     * collapse marker entry that the click handler checks for by exact text.
     */
    private List<String> mSearchHistoryShowDatas = new ArrayList<>();
    private SearchHistoryAdapter mSearchHistoryAdapter;
    /**
     * Kept as a field, unlike the hot list's manager, because the delayed pass in getHistoryData
     * reads its computed flex lines to count how many chips fit in two rows.
     */
    private FlexboxLayoutManager layoutManagers;
    private List<SearchBean> mSearchDatas = new ArrayList<>();
    private SearchAdapter mSearchAdapter;
    private int mSearchType = 0;//0--商品 1--店铺
    /**
     * Text currently in the search box. Suggestion callbacks compare it with the key they were
     * sent with.
     */
    private String mSearchKey = "";


    /**
     * Toggled by iv_recommend_show. It hides or shows both ranking lists together.
     */
    private boolean isRecommendShow = true;
    private List<ClearanceBean.ClearanceProductListBean> mGoodsRecommendDatas = new ArrayList<>();
    private SearchGoodsRecommendAdapter mGoodsRecommendAdapter;
    private List<ShopCommendBean> mShopRecommendDatas = new ArrayList<>();
    private SearchShopRecommendAdapter mShopRecommendAdapter;

    private boolean isOpenHistory = false;//历史记录是否展开


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the one search() uses, so only a returning result screen lands here.
        // Setting the text fires the TextWatcher, which refreshes suggestions for the returned
        // key.
        if (requestCode == 0
                && resultCode == RESULT_OK
                && data != null) {
            mSearchKey = data.getStringExtra("key");
            etSearch.setText(CommonUtil.stringEmpty(mSearchKey));
            // Puts the cursor after the last character, so further typing appends to the restored
            // key.
            etSearch.setSelection(etSearch.getText().toString().length());
        }
    }

    @Override
    protected void initView() {
        // Needed for the two @Subscribe login handlers. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Defaults to goods search (0) when the caller passes no extra. Any non-zero value is
        // treated as shop search throughout this class.
        mSearchType = getIntent().getIntExtra("SearchType", 0);

        etSearch.addTextChangedListener(etChangedListener);
        etSearch.setOnEditorActionListener(etListener);

        mHotSearchAdapter = new SearchHotAdapter(mHotSearchDatas);
        // Wraps chips left to right onto new rows, so the number of rows depends on text widths
        // and is only known after layout.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerViewHot.setLayoutManager(layoutManager);
        mRecyclerViewHot.setAdapter(mHotSearchAdapter);

        mSearchHistoryAdapter = new SearchHistoryAdapter(mSearchHistoryShowDatas);
        layoutManagers = new FlexboxLayoutManager(mContext);
        layoutManagers.setFlexWrap(FlexWrap.WRAP);
        layoutManagers.setFlexDirection(FlexDirection.ROW);
        layoutManagers.setAlignItems(AlignItems.STRETCH);
        layoutManagers.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerViewHistory.setLayoutManager(layoutManagers);
        mRecyclerViewHistory.setAdapter(mSearchHistoryAdapter);

        mSearchAdapter = new SearchAdapter(mSearchDatas);
        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerViewSearch.setAdapter(mSearchAdapter);

        // Both ranking lists use the same manager setup and receive data from getGoodsList and
        // getRecommendShop.
        mRecyclerViewGoodsRecommend.setLayoutManager(new CustomLinearLayoutManager(mContext, false));
        mGoodsRecommendAdapter = new SearchGoodsRecommendAdapter(mGoodsRecommendDatas);
        mRecyclerViewGoodsRecommend.setAdapter(mGoodsRecommendAdapter);

        mRecyclerViewShopRecommend.setLayoutManager(new CustomLinearLayoutManager(mContext, false));
        mShopRecommendAdapter = new SearchShopRecommendAdapter(mShopRecommendDatas);
        mRecyclerViewShopRecommend.setAdapter(mShopRecommendAdapter);

        mGoodsRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        // Static transition fields are set before navigating, so the next screen
                        // can read where it was opened from. Every navigation in this class sets
                        // all three.
                        Constant.TRANSITION_VARIABLE_VALUE = "搜索-商品排行榜";
                        Constant.TRANSITION_SOURCE_ID = "";
                        Constant.TRANSITION_SOURCE_TYPE = 64;
                        startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                                .putExtra("id", mGoodsRecommendDatas.get(position).getId()));
                        break;
                }
            }
        });
        mShopRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        Constant.TRANSITION_VARIABLE_VALUE = "搜索-档口排行榜";
                        Constant.TRANSITION_SOURCE_ID = "";
                        Constant.TRANSITION_SOURCE_TYPE = 64;
                        startActivity(new Intent(mContext, ShopDetailsActivity.class)
                                .putExtra("id", mShopRecommendDatas.get(position).getProductBrandInfo().getBid()));
                        break;
                }
            }
        });
        // Any scroll of the main content dismisses the soft keyboard. Suggestion list scroll state
        // changes below do the same.
        mScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                closeKeyboard();
            }
        });
        mRecyclerViewSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                closeKeyboard();
            }
        });
        mHotSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_title:
                        // Checked in order: a fixed name opens its own screen; the TheShop mapping
                        // jumps into the main screen; the ad mapping follows a route; anything
                        // else is searched as a keyword.
                        if (TextUtils.equals(mHotSearchDatas.get(position).getName(), "云仓严选")) {
                            startActivity(new Intent(mContext, NewYunCangActivity.class));
                        } else if (TextUtils.equals(mHotSearchDatas.get(position).getReferenceMapping(), "TheShop")) {
                            // Two events are posted before MainActivity starts: one picks tab
                            // index 2, one carries the position parsed from referenceValue. If
                            // parsing throws, the tab event has already been posted but
                            // MainActivity is not started.
                            try {
                                //跳转至逛逛tab
                                EventBus.getDefault().post(new IndexMsgBean(2));
                                //跳转逛逛指定位置
                                EventBus.getDefault().post(new ShopMsgBean(Integer.valueOf(mHotSearchDatas.get(position).getReferenceValue())));
                                startActivity(new Intent(mContext, MainActivity.class));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (TextUtils.equals(mHotSearchDatas.get(position).getReferenceMapping(), "App_Hot_Keywords_Ad")) {
                            // Route url and parameters come from the hot entry. The final false is
                            // passed through to CommonUtil.activityJump unchanged.
                            CommonUtil.activityJump(mContext,
                                    mHotSearchDatas.get(position).getRouteUrl(),
                                    mHotSearchDatas.get(position).getRoutePara(),
                                    false);
                        } else {
                            search(mHotSearchDatas.get(position).getName());
                        }
                        break;
                }
            }
        });
        mSearchHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        // Tapping the expand marker replaces the trimmed view with every
                        // deduplicated history entry, newest first, and appends the collapse
                        // marker.
                        if (TextUtils.equals(mSearchHistoryShowDatas.get(position), "展开")) {
                            isOpenHistory = true;
                            mSearchHistoryShowDatas.clear();
                            // listHandle deduplicates and reverses the list it gets, in place, so
                            // the freshly read storage list is reordered here.
                            List<String> searchHistory = listHandle(SPUtils.getSearchHistory(mContext));
                            for (int i = 0; i < searchHistory.size(); i++) {
                                mSearchHistoryShowDatas.add(searchHistory.get(i));
                            }
                            mSearchHistoryShowDatas.add("收起");
                            mSearchHistoryAdapter.setNewData(mSearchHistoryShowDatas);
                        } else if (TextUtils.equals(mSearchHistoryShowDatas.get(position), "收起")) {
                            isOpenHistory = false;
                            getHistoryData();
                        } else {
                            // Any other chip is a real stored keyword and runs a normal search
                            // with it.
                            search(mSearchHistoryShowDatas.get(position));
                        }
                        break;
                }
            }
        });
        mSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        // Suggestion taps follow the same fixed-name rule as hot entries.
                        // Otherwise the suggestion's name becomes the search key.
                        if (TextUtils.equals(mSearchDatas.get(position).getName(), "云仓严选")) {
                            startActivity(new Intent(mContext, NewYunCangActivity.class));
                        } else {
                            search(mSearchDatas.get(position).getName());
                        }
                        break;
                }
            }
        });


        // Focus and keyboard are requested once setup is done, so the user can type right away.
        showKeyboard();
    }

    @Override
    public void initData() {
        super.initData();

        // Goods mode keeps the layout's default labels. Shop mode swaps the hot list source,
        // adapter type, ranking icon, title and type chip to their shop versions.
        if (mSearchType == 0) {
            getHotGoodsList();
        } else {
            getHotShopList();
            mSearchAdapter.setSearchType(mSearchType);
            ivRanking.setImageResource(R.mipmap.icon_search_ranking_shop);
            tvRecommendTitle.setText("档口榜");
            tvSearchType.setText("档口");
            tvSearchType.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_search_shop_tag_a), null, ContextCompat.getDrawable(mContext, R.mipmap.icon_search_triangle), null);
        }

        // History and both ranking lists load in either mode. Only the hot list depends on
        // mSearchType.
        getHistoryData();
        getGoodsList(10);
        getRecommendShop(0);
    }

    private void showKeyboard() {
        etSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etSearch, 0);
    }

    /**
     * 获取热搜
     */
    public void getHotGoodsList() {
        HttpParams params = new HttpParams();
        // The shop id is taken from the static field in Constant at request time.
        params.put("TheShopId", Constant.THE_SHOP_ID);
        OkGo.<BaseResult<List<SearchHotGoodsBean>>>post(Api.getUrlFilter("/server/Advertising/HotKeywordsList"))
                .tag(this)
                .params(params)
                .execute(new JsonCallback<BaseResult<List<SearchHotGoodsBean>>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<SearchHotGoodsBean>>> response) {
                        // A null data payload leaves the previous hot list and hint untouched.
                        if (response.body().getData() != null) {
                            mHotSearchDatas.clear();
                            mHotSearchDatas.addAll(response.body().getData());
                            mHotSearchAdapter.notifyDataSetChanged();

                            // The hint is only taken from hot entries when there is no history,
                            // because getHistoryData sets the hint from the newest history entry.
                            if (mSearchHistoryShowDatas.size() == 0
                                    && mHotSearchDatas.size() > 0) {
                                // When the first entry carries this exact name, the second entry
                                // becomes the hint instead. With only one entry the hint stays
                                // unchanged.
                                if (TextUtils.equals(mHotSearchDatas.get(0).getName(), "秋季新品")) {
                                    if (mHotSearchDatas.size() > 1) {
                                        etSearch.setHint(CommonUtil.stringEmpty(mHotSearchDatas.get(1).getName()));
                                    }
                                } else {
                                    etSearch.setHint(CommonUtil.stringEmpty(mHotSearchDatas.get(0).getName()));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取热店
     */
    public void getHotShopList() {
        HttpParams params = new HttpParams();
        params.put("TheShopId", Constant.THE_SHOP_ID);
        // Hot shops arrive as BannerBean and are copied into SearchHotGoodsBean, so one adapter
        // and one click handler serve both modes.
        OkGo.<BaseResult<List<BannerBean>>>post(Api.getUrlFilter("/server/Advertising/HotBrandList"))
                .tag(this)
                .params(params)
                .execute(new JsonCallback<BaseResult<List<BannerBean>>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<BannerBean>>> response) {
                        if (response.body().getData() != null) {
                            mHotSearchDatas.clear();
                            SearchHotGoodsBean bean = null;
                            // Only name, mapping and reference value are copied. Route url and
                            // parameters stay unset, so the ad route branch gets nothing for shop
                            // entries.
                            for (BannerBean data : response.body().getData()) {
                                bean = new SearchHotGoodsBean();
                                bean.setName(data.getName());
                                bean.setReferenceMapping(data.getReferenceMapping());
                                bean.setReferenceValue(data.getReferenceValue());
                                mHotSearchDatas.add(bean);
                            }
                            // setNewData is given the same list object the adapter was built with.
                            mHotSearchAdapter.setNewData(mHotSearchDatas);

                            // Shop mode uses the fourth entry as the hint, and only when at least
                            // four entries exist and there is no history.
                            if (mSearchHistoryShowDatas.size() == 0
                                    && mHotSearchDatas.size() > 3) {
                                etSearch.setHint(CommonUtil.stringEmpty(mHotSearchDatas.get(3).getName()));
                            }
                        }
                    }
                });
    }

    public void getSearchKeywordList() {
        HttpParams params = new HttpParams();
        // Captured so that a reply can tell whether the box still holds the key it was sent for.
        final String requestKey = mSearchKey;
        params.put("SearchKeyWord", mSearchKey);
        params.put("RecordCount", "50");
        // A fresh timestamp goes with each request, so two requests for the same key still differ.
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        // Suggestion type is 1 for goods and 2 for shops, following mSearchType.
        if (mSearchType == 0) {
            params.put("SearchKeyWordType", 1);
        } else {
            params.put("SearchKeyWordType", 2);
        }
        OkGo.<BaseResult<List<SearchBean>>>post(Api.getUrlFilter("/server/Search/SearchKeyword"))
                .tag(this)
                .params(params)
                .execute(new JsonCallback<BaseResult<List<SearchBean>>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<SearchBean>>> response) {
                        // Replies that arrive after the user has typed further are dropped. For
                        // example, typing a then ab sends two requests; if the reply for a comes
                        // back last, mSearchKey is ab and it is ignored.
                        if (!TextUtils.equals(requestKey, mSearchKey)) {
                            return;
                        }
                        if (response.body().getData() != null) {
                            mSearchDatas.clear();
                            mSearchDatas.addAll(response.body().getData());
                            mSearchAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public void compress(String path) {
        // Luban skips compressing images under 100 KB and writes output to the app path from
        // CommonUtil. Either outcome leads to uploadFile.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(CommonUtil.getPath(mContext))
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // If compression fails, the original picture is uploaded instead.
                        uploadFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploadFile(new File(path));
                    }
                }).launch();
    }

    public void uploadFile(File file) {
        //上传图片
        HttpParams params = new HttpParams();
        // The upload sends the image as multipart field Filedata with resource type 7.
        params.put("ResNameType", "7");
        params.put("Filedata", file);
        OkGo.<BaseResult<FileBean>>post(Api.getUrlFilter("/server/Common/UploadFile"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<FileBean>>(mContext) {

                    @Override
                    public void onSuccess(Response<BaseResult<FileBean>> response) {
                        // On a non-null reply, the full URL of the uploaded picture is passed to
                        // PictureSearchActivity, which handles the image search.
                        if (response.body().getData() != null) {
                            startActivity(new Intent(mContext, PictureSearchActivity.class)
                                    .putExtra("url", response.body().getData().getFullUrlPath()));
                        }
                    }
                });
    }

    //获取商品推荐
    private void getGoodsList(int topCid) {
        // Loads page 1 of the goods ranking for the given top category. initData passes 10, the
        // same topCid the ranking icon sends to GoodsRankingAllActivity.
        NetWorkRequest.getGoodsRankingGoodsList(this, 1, topCid, new JsonCallback<BaseResult<List<ClearanceBean.ClearanceProductListBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<ClearanceBean.ClearanceProductListBean>>> response) {

                // The list is cleared before the null check, so a reply without data leaves the
                // ranking list empty instead of stale.
                mGoodsRecommendDatas.clear();
                if (response.body().getData() != null) {

                    mGoodsRecommendDatas.addAll(response.body().getData());
                }
                mGoodsRecommendAdapter.notifyDataSetChanged();
            }
        });
    }

    //获取档口推荐
    private void getRecommendShop(int cid) {
        // Shop recommendations are read from the reply's items field rather than data. The fixed
        // arguments are passed to NetWorkRequest.getShopList unchanged.
        NetWorkRequest.getShopList(this, cid, 1, 20, 0, 7, 0,
                new JsonCallback<BaseResult<List<ShopCommendBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<ShopCommendBean>>> response) {

                        mShopRecommendDatas.clear();
                        if (response.body().getItems() != null) {
                            mShopRecommendDatas.addAll(response.body().getItems());
                        }
                        mShopRecommendAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 历史搜索记录，本地保存
     */
    public void setHistoryData(String key) {
        try {
            // With more than 10 stored keys, only the last 10 are kept. Adding the new key
            // afterwards allows up to 11 entries, for example 12 stored plus a new key gives 10
            // plus 1.
            if (mSearchHistoryDatas.size() > 10) {
                mSearchHistoryDatas = mSearchHistoryDatas.subList(mSearchHistoryDatas.size() - 10, mSearchHistoryDatas.size());
            }
            // Every earlier copy of the key is removed; stepping i back after a removal keeps
            // adjacent duplicates from being skipped. Trace: [c, e, d, e] with key e becomes [c,
            // d], then e is appended as the newest entry.
            for (int i = 0; i < mSearchHistoryDatas.size(); i++) {
                if (TextUtils.equals(mSearchHistoryDatas.get(i), key)) {
                    mSearchHistoryDatas.remove(i);
                    i--;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The key is always appended at the end, so the stored order is oldest to newest, which
        // listHandle later reverses for display.
        mSearchHistoryDatas.add(key);
        SPUtils.updataSearchHistory(mContext, mSearchHistoryDatas);
    }

    /**
     * 获取历史搜索记录，本地保存
     */
    public void getHistoryData() {
        mSearchHistoryDatas.clear();
        mSearchHistoryShowDatas.clear();
        // The raw list is copied into mSearchHistoryDatas before listHandle reorders it in place,
        // so the stored-order copy keeps its original order and duplicates.
        List<String> searchHistory = SPUtils.getSearchHistory(mContext);
        mSearchHistoryDatas.addAll(searchHistory);
        mSearchHistoryShowDatas.addAll(listHandle(searchHistory));
        mSearchHistoryAdapter.notifyDataSetChanged();

        // The history header and list are hidden together when no history exists.
        if (mSearchHistoryShowDatas.size() > 0) {
            layHistory.setVisibility(View.VISIBLE);
            mRecyclerViewHistory.setVisibility(View.VISIBLE);
        } else {
            layHistory.setVisibility(View.GONE);
            mRecyclerViewHistory.setVisibility(View.GONE);
        }

        // In expanded mode the full list gets the collapse marker right away, and the delayed pass
        // below leaves it alone.
        if (isOpenHistory
                && mSearchHistoryShowDatas.size() != 0) {
            mSearchHistoryShowDatas.add("收起");
            mSearchHistoryAdapter.setNewData(mSearchHistoryShowDatas);
        }

        try {
            // Delayed 50 ms so that the flexbox manager has laid out the new chips and its flex
            // lines reflect the real row count.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<FlexLine> flexLines = layoutManagers.getFlexLinesInternal();
                    // Trimming happens only when the chips need more than two rows and the list is
                    // collapsed.
                    if (flexLines.size() > 2) {
                        if (!isOpenHistory) {
                            int visibleCounts = 0;// 可见数据
                            for (int i = 0; i < flexLines.size(); i++) {
                                if (i < 2) {
                                    visibleCounts += flexLines.get(i).getItemCount();
                                }
                            }
                            // One slot of the first two rows is given up for the expand marker.
                            // Example: rows of 4, 3 and 2 chips give 7 visible, reduced to 6, so 6
                            // entries plus the marker are shown.
                            if (visibleCounts > 1) {   // "展开" 按钮显示
                                visibleCounts = visibleCounts - 1;
                            }

                            // The display list is rebuilt from storage, not from the current list,
                            // so markers from an earlier pass are never counted as entries.
                            mSearchHistoryShowDatas.clear();
                            List<String> histories = listHandle(SPUtils.getSearchHistory(mContext));
                            for (int i = 0; i < histories.size(); i++) {
                                if (i < visibleCounts) {//显示两行
                                    mSearchHistoryShowDatas.add(histories.get(i));
                                }
                            }
                            mSearchHistoryShowDatas.add("展开");
                            mSearchHistoryAdapter.setNewData(mSearchHistoryShowDatas);
                        }
                    }
                }
            }, 50);

            // This runs before the delayed trim, so the hint is the newest history entry. The
            // marker is only ever appended after it.
            if (mSearchHistoryShowDatas.size() > 0) {
                etSearch.setHint(CommonUtil.stringEmpty(mSearchHistoryShowDatas.get(0)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索
     *
     * @param key 搜索关键词
     */
    public void search(String key) {
        // Both branches open their result screen with request code 0, which onActivityResult uses
        // to copy the returned key back into the box.
        if (mSearchType == 0) {
            Constant.TRANSITION_VARIABLE_VALUE = "商品搜索列表";
            Constant.TRANSITION_SOURCE_ID = "";
            Constant.TRANSITION_SOURCE_TYPE = 64;
            startActivityForResult(new Intent(mContext, NewGoodsSearchActivity.class)
                    .putExtra("key", key), 0);
        } else {
            Constant.TRANSITION_VARIABLE_VALUE = "店铺搜索列表";
            Constant.TRANSITION_SOURCE_ID = "";
            Constant.TRANSITION_SOURCE_TYPE = 64;
            startActivityForResult(new Intent(mContext, ShopSearchActivity.class)
                    .putExtra("key", key), 0);
        }

        //保存搜索关键词
        if (!TextUtils.isEmpty(key)) {
            setHistoryData(key);
        }

        // History is reloaded 100 ms later, after the result screen has been started and
        // setHistoryData has persisted the key.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getHistoryData();
            }
        }, 100);
    }

    @OnClick({R.id.iv_camera, R.id.iv_et_clear, R.id.tv_cancel, R.id.tv_search, R.id.tv_clear, R.id.iv_ranking, R.id.iv_recommend_show, R.id.tv_search_type})
    public void onViewClicked(View view) {
        // Rapid repeated taps on any bound view are ignored, so a double tap cannot start two
        // screens or two permission requests.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_camera:
                // The picture picker opens only after storage permission is granted. The
                // interceptor supplies the explanation text.
                XXPermissions.with(mContext)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .interceptor(new PermissionInterceptor(getString(R.string.PERMISSION_STORAGE_EXPLAIN)))
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is false when only some of the requested permissions were
                                // granted, and then nothing happens.
                                if (all) {
                                    selectPicture();
                                }
                            }
                        });
                break;
            case R.id.iv_et_clear:
                etSearch.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_search:
                closeKeyboard();
                // With an empty box, the current hint is searched instead, which is either the
                // newest history entry or a hot entry.
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    mSearchAdapter.setSearchKey(mSearchKey);
                    search(etSearch.getText().toString());
                } else {
                    search(etSearch.getHint().toString());
                }
                break;
            case R.id.iv_ranking:
                // Goods mode opens the full goods ranking with topCid 10 and cid 0. Shop mode
                // posts the same two events as the TheShop hot entry, with position 0, then starts
                // MainActivity.
                if (mSearchType == 0) {
                    Constant.TRANSITION_VARIABLE_VALUE = "搜索-更多商品排行榜";
                    Constant.TRANSITION_SOURCE_ID = "";
                    Constant.TRANSITION_SOURCE_TYPE = 64;
                    mContext.startActivity(new Intent(mContext, GoodsRankingAllActivity.class)
                            .putExtra("topCid", 10)
                            .putExtra("cid", 0));
                } else {
                    //跳转至逛逛tab
                    EventBus.getDefault().post(new IndexMsgBean(2));
                    EventBus.getDefault().post(new ShopMsgBean(0));
                    startActivity(new Intent(mContext, MainActivity.class));
                }
                break;
            case R.id.tv_clear:
                // Clearing resets expand mode, empties both history lists and the adapter's own
                // data, and deletes the stored history before hiding the section.
                isOpenHistory = false;
                mSearchHistoryDatas.clear();
                mSearchHistoryShowDatas.clear();
                // The adapter's data list is cleared separately, since setNewData calls may leave
                // it holding a list other than mSearchHistoryShowDatas.
                mSearchHistoryAdapter.getData().clear();
                mSearchHistoryAdapter.notifyDataSetChanged();
                SPUtils.cleanSearchHistory(mContext);
                layHistory.setVisibility(View.GONE);
                mRecyclerViewHistory.setVisibility(View.GONE);
                break;
            case R.id.iv_recommend_show:
                // One toggle drives the icon and the visibility of both ranking lists, so they are
                // always shown or hidden together.
                isRecommendShow = !isRecommendShow;
                if (isRecommendShow) {
                    ivRecommendShow.setImageResource(R.mipmap.icon_search_show);
                    mRecyclerViewGoodsRecommend.setVisibility(View.VISIBLE);
                    mRecyclerViewShopRecommend.setVisibility(View.VISIBLE);
                } else {
                    ivRecommendShow.setImageResource(R.mipmap.icon_search_show_a);
                    mRecyclerViewGoodsRecommend.setVisibility(View.GONE);
                    mRecyclerViewShopRecommend.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_search_type:
                // The type chip also anchors the bubble dialog.
                cutSearchType(tvSearchType);
                break;
            default:
                break;
        }
    }

    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while the input method manager reports it is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 去掉list中重复元素，并对list逆序
     */
    public static List<String> listHandle(List<String> list) {
        // LinkedHashSet keeps the first occurrence of each string in its original position.
        // Example: [a, b, a, c] becomes [a, b, c], then [c, b, a] after reversing.
        Set<String> set = new LinkedHashSet<>();
        set.addAll(list);
        // The argument is changed in place and the same list is returned, so callers that reuse
        // the passed list see the new order.
        list.clear();
        list.addAll(set);
        Collections.reverse(list);
        return list;
    }

    private void selectPicture() {
        // Single image choice from the album, four columns, white status, tool and navigation
        // bars.
        Album.image(this)
                .singleChoice()
                .columnCount(4)
                .widget(
                        Widget.newLightBuilder(this)
                                .statusBarColor(Color.WHITE)
                                .toolBarColor(Color.WHITE)
                                .navigationBarColor(Color.WHITE)
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // With single choice, the first result is the picked image, and its path
                        // goes to compress and then to upload.
                        compress(result.get(0).getPath());

                    }
                }).start();
    }

    TextWatcher etChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Non-empty text shows the suggestion list and clear icon and sends a request for
            // every change. Empty text hides both and clears the adapter's data.
            if (!TextUtils.isEmpty(s)) {
                mRecyclerViewSearch.setVisibility(View.VISIBLE);
                ivEtClear.setVisibility(View.VISIBLE);
                // mSearchKey is updated before the request, so getSearchKeywordList sends this
                // text and its stale-reply check compares against it.
                mSearchKey = s.toString();
                mSearchAdapter.setSearchKey(mSearchKey);
                getSearchKeywordList();
            } else {
                mRecyclerViewSearch.setVisibility(View.GONE);
                ivEtClear.setVisibility(View.GONE);
                mSearchKey = "";
                mSearchAdapter.setSearchKey(mSearchKey);
                // The adapter's data is cleared without a notify call, since the list is already
                // hidden.
                mSearchAdapter.getData().clear();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    TextView.OnEditorActionListener etListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action is handled, with the same text-or-hint rule as the
            // search button. Returning true consumes it.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    mSearchAdapter.setSearchKey(mSearchKey);
                    search(etSearch.getText().toString());
                } else {
                    search(etSearch.getHint().toString());
                }
                return true;
            }
            return false;
        }
    };

    public void cutSearchType(View view) {
        // The dialog's content view is inflated without a parent and then placed inside the bubble
        // dialog.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_cut_search_type, null);
        TextView tvSearchGoods = layout.findViewById(R.id.tv_search_goods);
        TextView tvSearchShop = layout.findViewById(R.id.tv_search_shop);

        // The bubble's pointer is 12 dp long and 15 dp wide, white, with a shadow color from
        // resources.
        BubbleLayout bl = new BubbleLayout(mContext);
        bl.setLookLength(Util.dpToPx(mContext, 12f));
        bl.setLookWidth(Util.dpToPx(mContext, 15f));
        bl.setBubbleColor(ContextCompat.getColor(mContext, R.color.white));
        bl.setShadowColor(ContextCompat.getColor(mContext, R.color.dialog_cut_search_type_color_bg));
        BubbleDialog bubbleDialog = new BubbleDialog(mContext);
        bubbleDialog.setPosition(BubbleDialog.Position.BOTTOM);
        bubbleDialog.setTransParentBackground();
        bubbleDialog.addContentView(layout);
        // The dialog opens below the clicked view, shifted up by 15 px.
        bubbleDialog.setClickedView(view);
        bubbleDialog.setBubbleLayout(bl);
        bubbleDialog.setOffsetY(-15);
        bubbleDialog.show();

        tvSearchGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bubbleDialog.dismiss();
                // Choosing goods resets the type and adapter, reloads the hot list and restores
                // the goods icon, title and chip.
                mSearchType = 0;
                getHotGoodsList();
                mSearchAdapter.setSearchType(mSearchType);
                ivRanking.setImageResource(R.mipmap.icon_search_ranking_goods);
                tvRecommendTitle.setText("女装榜");
                // This hint uses the hot list loaded at that moment. getHotGoodsList replies later
                // and applies its own hint rule when it arrives.
                if (mSearchHistoryShowDatas.size() == 0
                        && mHotSearchDatas.size() > 0) {
                    etSearch.setHint(CommonUtil.stringEmpty(mHotSearchDatas.get(0).getName()));
                }

                tvSearchType.setText("商品");
                tvSearchType.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_search_goods_tag_a), null, ContextCompat.getDrawable(mContext, R.mipmap.icon_search_triangle), null);
            }
        });
        tvSearchShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bubbleDialog.dismiss();
                // Choosing shops mirrors the goods branch. The hint is left for getHotShopList's
                // reply to set.
                mSearchType = 1;
                getHotShopList();
                mSearchAdapter.setSearchType(mSearchType);
                ivRanking.setImageResource(R.mipmap.icon_search_ranking_shop);
                tvRecommendTitle.setText("档口榜");

                tvSearchType.setText("档口");
                tvSearchType.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_search_shop_tag_a), null, ContextCompat.getDrawable(mContext, R.mipmap.icon_search_triangle), null);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean bean) {
        // Events with type 0 are ignored. Other types redraw the goods ranking list with its
        // current data and no new request.
        if (bean == null
                || bean.getType() == 0) {
            return;
        }
        mGoodsRecommendAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean bean) {
        if (bean == null
                || bean.getType() == 0) {
            return;
        }
        mGoodsRecommendAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so the bus no longer delivers login events to
        // this finished screen.
        EventBus.getDefault().unregister(this);
    }
}
