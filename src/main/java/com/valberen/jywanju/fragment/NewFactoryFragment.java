/*
 * Shows a factory listing page with a category panel that opens under the title, a horizontal row
 * of sub-categories, a paged factory list with a banner header, and a search box. initView wires
 * the adapters and the refresh listeners, then getCategoryData loads the categories, picks a
 * selected sub-category into factoryId, and starts getFactoryData and getBannerData for it.
 * Category taps, sub-category taps, pull-to-refresh, load-more and search each reset or advance
 * pageNum and factoryId before calling getFactoryData again. A MessageFactoryBean arriving over
 * EventBus sets postFactoryId, so the next category load preselects that category or sub-category.
 */
package com.valberen.jywanju.fragment;

import android.content.Context;
import android.os.Handler;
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
import com.valberen.jywanju.adapter.FactoryListAdapter;
import com.valberen.jywanju.adapter.FactoryTopCategotyAdapter;
import com.valberen.jywanju.adapter.FactoryTopSubCategotyAdapter;
import com.valberen.jywanju.beans.BannerBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.FactoryBean;
import com.valberen.jywanju.beans.FactoryHomeBean;
import com.valberen.jywanju.beans.MessageFactoryBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.GlideImageLoader;
import com.valberen.jywanju.views.CustomGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//最新版工厂首页
public class NewFactoryFragment extends BaseFragment {

    @BindView(R.id.nv_title)
    TextView navTitle;
    @BindView(R.id.nav_icon)
    ImageView navIcon;
    @BindView(R.id.lay_search)
    LinearLayout laySearch;
    @BindView(R.id.lay_title)
    FrameLayout layTitle;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.lay_category)
    LinearLayout categoryLayout;
    @BindView(R.id.recycler_category)
    RecyclerView categoryView;
    @BindView(R.id.recycler_sub_category)
    RecyclerView subCategoryView;
    @BindView(R.id.recycler_view)
    RecyclerView factoryListView;

    /**
     * True while the category panel under the title is open. The title click flips it, and so does
     * a top-category tap, which also closes the panel.
     */
    private boolean showCategory = false;

    /**
     * Backs the top-category adapter. It is replaced whenever getCategoryData receives data.
     */
    private List<FactoryHomeBean> categoryList=new ArrayList<>();
    /**
     * Backs the sub-category row. It is always refilled from the sub-list of whichever top
     * category is selected.
     */
    private List<FactoryHomeBean> subCategoryList=new ArrayList<>();
    /**
     * Backs mAdapter. A page-1 response clears it, and later pages append to it.
     */
    private List<FactoryBean> factoryList=new ArrayList<>();
    private FactoryTopCategotyAdapter topCategotyAdapter;
    private FactoryTopSubCategotyAdapter topSubCategotyAdapter;
    private Banner bannerView;
    private List<BannerBean> bannerList=new ArrayList<>();

    /**
     * One-based page of the factory list. Refresh, category change and search reset it to 1,
     * load-more adds one, and a failed later page takes that one back.
     */
    private int pageNum=1;
    /**
     * Sent with every factory request and also used to detect the last page: a reply shorter than
     * this ends load-more.
     */
    private int pageSize=10;

    /**
     * Set when a factory request starts. It is cleared one second after a success or at once on
     * error, and load-more is refused while it is set.
     */
    public boolean isLoading=false;
    /**
     * Sub-category id sent as FactoryCatId and RequestPageType. It starts at 10 and is replaced
     * once categories load.
     */
    private int factoryId=10;

    /**
     * Id received by onMessageEvent. A value of 0 means no preselection, and getCategoryData
     * resets it to 0 after using it.
     */
    private int postFactoryId=0;

    FactoryListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_factory;
    }

    @Override
    protected void initView() {
        etSearch.setOnEditorActionListener(etListener);
        EventBus.getDefault().register(this);
        // Top categories are laid out in a two-column grid inside the collapsible panel.
        categoryView.setLayoutManager(new CustomGridLayoutManager(mContext, 2, false));
        topCategotyAdapter = new FactoryTopCategotyAdapter(categoryList);
        categoryView.setAdapter(topCategotyAdapter);
        topCategotyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A category can only be tapped while the panel is open, so flipping showCategory
                // here returns it to false before the panel is hidden.
                showCategory=!showCategory;
                navIcon.setImageResource(R.mipmap.factory_down);
                categoryLayout.setVisibility(View.GONE);

                // Keeps a single selection: every category is unmarked, then only the tapped one
                // is marked.
                for (int i=0;i<categoryList.size();i++){
                    categoryList.get(i).setSelect(false);
                }
                categoryList.get(position).setSelect(true);
                subCategoryList.clear();
                // A category with no sub-categories only updates the selection and sends no
                // request.
                subCategoryList.addAll(categoryList.get(position).getSubCatList());

                // Only the first sub-category is marked, matching the factoryId taken from index 0
                // below.
                for (int i=0;i<subCategoryList.size();i++){
                    subCategoryList.get(i).setSelect(i==0);
                }

                topCategotyAdapter.notifyDataSetChanged();
                topSubCategotyAdapter.notifyDataSetChanged();

                if (subCategoryList.isEmpty()){
                    return;
                }

                // Switching category restarts paging at page 1 for the first sub-category.
                // Resetting no-more-data re-enables load-more in case the previous category had
                // reached its last page.
                factoryId=subCategoryList.get(0).getId();
                pageNum=1;
                refreshLayout.resetNoMoreData();
                getFactoryData();
                getBannerData();
            }
        });

        subCategoryView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        topSubCategotyAdapter = new FactoryTopSubCategotyAdapter(subCategoryList);
        subCategoryView.setAdapter(topSubCategotyAdapter);
        topSubCategotyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-selection rule as the top row. The tapped sub-category becomes
                // factoryId, and both the list and the banner are reloaded from page 1.
                for (int i=0;i<subCategoryList.size();i++){
                    subCategoryList.get(i).setSelect(false);
                }
                subCategoryList.get(position).setSelect(true);
                topSubCategotyAdapter.notifyDataSetChanged();
                factoryId=subCategoryList.get(position).getId();
                pageNum=1;
                refreshLayout.resetNoMoreData();
                getFactoryData();
                getBannerData();
            }
        });

        factoryListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new FactoryListAdapter(factoryList);
        factoryListView.setAdapter(mAdapter);

        // The banner lives in the list header, so it scrolls with the factory rows. bannerView
        // keeps a reference to it for getBannerData.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.factory_top_banner, null, false);
        bannerView=headerView.findViewById(R.id.banner);
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });

        mAdapter.setHeaderView(headerView);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads only the factory list, from page 1, for the current factoryId
                // and search text. The banner is left unchanged.
                pageNum=1;
                refreshLayout.resetNoMoreData();
                getFactoryData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // While a request is in flight, or in the one-second hold after it, load-more is
                // closed at once and pageNum stays as it is, so a quick second swipe cannot skip a
                // page.
                if (!isLoading){
                    pageNum+=1;
                    getFactoryData();
                }
                else{
                    refreshLayout.finishLoadMore(0);
                }
            }
        });

        getCategoryData();
    }

    /**
     * The keyboard's search action hides the keyboard, scrolls to the top and calls autoRefresh,
     * which reaches onRefresh and so reloads page 1 with the typed keyword. Returning true
     * consumes only that action.
     */
    TextView.OnEditorActionListener etListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled=false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                factoryListView.scrollToPosition(0);
                refreshLayout.autoRefresh();
                handled=true;
            }
            return handled;
        }
    };

    /**
     * Handles the four clicks bound by the view binding. The title toggles the category panel and
     * its arrow icon. The search icon swaps the title for the search bar. Cancel swaps back and
     * clears the text without reloading. Clear empties the text and refreshes, so the list returns
     * to unfiltered results.
     */
    @OnClick({R.id.iv_search, R.id.tv_cancel, R.id.lay_title, R.id.iv_et_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_title:
                showCategory=!showCategory;
                if (showCategory) {
                    navIcon.setImageResource(R.mipmap.factory_up);
                    categoryLayout.setVisibility(View.VISIBLE);
                } else {
                    navIcon.setImageResource(R.mipmap.factory_down);
                    categoryLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_search:
                layTitle.setVisibility(View.GONE);
                laySearch.setVisibility(View.VISIBLE);
                // Focus is requested and the cursor is placed at the end of any earlier text
                // before the keyboard is shown.
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                etSearch.setSelection(etSearch.getText().toString().length());
                // The keyboard is toggled 200 ms later on the Timer's thread, after focus has
                // moved. The timer cancels itself after one run, and the task does nothing once
                // the fragment has no activity.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        timer.cancel();
                        Context activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }, 200);
                break;
            case R.id.tv_cancel:
                layTitle.setVisibility(View.VISIBLE);
                laySearch.setVisibility(View.GONE);
                etSearch.setText("");
                closeKeyboard();
                break;
            case R.id.iv_et_clear:
                etSearch.setText("");
                refreshLayout.autoRefresh();
                break;
        }
    }

    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method manager reports itself active, using
        // the search field's window token.
        if(imm.isActive()){
            imm.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0);
        }
    }

    //获取二级类目数据
    private void getCategoryData() {
        // No parameters are sent, so the full category tree is returned on every call.
        HttpParams params = new HttpParams();

        PostRequest<BaseResult<List<FactoryHomeBean>>> request = OkGo.<BaseResult<List<FactoryHomeBean>>>post(Api.getUrlFilter("/server/Brand/FFactoryCatList"))
                .params(params);

        request.tag(this).execute(new JsonCallback<BaseResult<List<FactoryHomeBean>>>(mContext,false,false) {
            @Override
            public void onSuccess(Response<BaseResult<List<FactoryHomeBean>>> response) {
                // A response that arrives after the fragment has lost its context is dropped.
                if (mContext==null){
                    return;
                }

                // Non-null data replaces both lists and restarts paging. Null data empties both
                // lists, and nothing else is fetched.
                if (response.body().getData()!=null){
                    categoryList.clear();
                    categoryList.addAll(response.body().getData());
                    subCategoryList.clear();
                    pageNum=1;
                    refreshLayout.resetNoMoreData();

                    // With a pending postFactoryId, each top category is matched by its own id,
                    // which selects it and its first sub-category, and each of its sub-categories
                    // is matched by id, which selects the parent and that sub-category. For
                    // example, if postFactoryId is 7 and 7 is a sub-category of the third
                    // category, the third category and sub-category 7 are marked and factoryId
                    // becomes 7.
                    if (postFactoryId!=0){
                        for (int i=0;i<categoryList.size();i++){
                            FactoryHomeBean item=categoryList.get(i);
                            if (item.getId()==postFactoryId){
                                subCategoryList.addAll(item.getSubCatList());
                                factoryId=subCategoryList.get(0).getId();
                                subCategoryList.get(0).setSelect(true);
                                item.setSelect(true);
                            }
                            for (int j=0;j<item.getSubCatList().size();j++){
                                FactoryHomeBean subItem=item.getSubCatList().get(j);
                                if (subItem.getId()==postFactoryId){
                                    item.setSelect(true);
                                    subItem.setSelect(true);
                                    factoryId=subItem.getId();
                                    subCategoryList.addAll(item.getSubCatList());
                                }
                            }
                        }
                        // Clearing the id means later category reloads fall back to the first
                        // category.
                        postFactoryId=0;
                        topCategotyAdapter.notifyDataSetChanged();
                        topSubCategotyAdapter.notifyDataSetChanged();

                        getFactoryData();
                        getBannerData();
                    }
                    else{
                        // Without a preselection, the first category and its first sub-category
                        // are marked and the other sub-categories unmarked. factoryId therefore
                        // becomes that first sub-category's id.
                        categoryList.get(0).setSelect(true);
                        for (int i=0;i<categoryList.get(0).getSubCatList().size();i++){
                            if (i==0){
                                categoryList.get(0).getSubCatList().get(i).setSelect(true);
                            }
                            else{
                                categoryList.get(0).getSubCatList().get(i).setSelect(false);
                            }
                        }
                        subCategoryList.addAll(categoryList.get(0).getSubCatList());
                        factoryId=subCategoryList.get(0).getId();
                    }

                    topCategotyAdapter.notifyDataSetChanged();
                    topSubCategotyAdapter.notifyDataSetChanged();

                    getFactoryData();
                    getBannerData();
                }
                else{
                    categoryList.clear();
                    subCategoryList.clear();
                }
            }
        });
    }

    private void getFactoryData(){
        isLoading=true;
        // The page and category are captured here so the response can be compared with the state
        // at the moment it returns.
        final int requestPage=pageNum;
        final int requestFactoryId=factoryId;
        HttpParams params = new HttpParams();
        params.put("page",pageNum);
        params.put("pageSzie",pageSize);
        params.put("FactoryCatId",factoryId);
        // The keyword comes from the search box, so a refresh applies whatever text is currently
        // typed.
        params.put("SelectKeyword",etSearch.getText().toString());

        PostRequest<BaseResult<List<FactoryBean>>> request = OkGo.<BaseResult<List<FactoryBean>>>post(Api.getUrlFilter("/server/Brand/FFactoryList"))
                .params(params);

        request.tag(this).execute(new JsonCallback<BaseResult<List<FactoryBean>>>(mContext,false,false) {
            @Override
            public void onSuccess(Response<BaseResult<List<FactoryBean>>> response) {
                // A null refreshLayout means the views have been unbound, so the response is
                // ignored.
                if (refreshLayout == null) {
                    return;
                }

                // A reply for a page or category that is no longer current is dropped. For
                // example, if page 2 of category 5 is pending and the user picks category 8,
                // pageNum becomes 1 and factoryId becomes 8, so the late page-2 reply is skipped.
                if (requestPage!=pageNum || requestFactoryId!=factoryId) {
                    return;
                }

                // Closes whichever of the refresh header or the load-more footer is showing.
                refreshLayout.closeHeaderOrFooter();

                if (pageNum==1){
                    factoryList.clear();
                    mAdapter.notifyDataSetChanged();
                }

                if (response.body().getData()!=null){
                    refreshLayout.setEnableLoadMore(true);
                    factoryList.addAll(response.body().getItems());
                    mAdapter.notifyDataSetChanged();

                    // A short page is treated as the last one. With a page size of 10, a reply of
                    // 7 items ends load-more, while exactly 10 leaves it on, and the next page may
                    // then come back empty.
                    if (response.body().getItems().size()<pageSize){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                else{
                    // If a later page has no data, load-more ends and the rows already shown are
                    // kept.
                    if (factoryList.size()!=0){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    else{
                        // An empty first result turns load-more off until a later result has rows.
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
                // isLoading is released one second after the response, which limits load-more to
                // at most one request per second.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoading=false;
                    }
                },1000);
            }

            @Override
            public void onError(Response<BaseResult<List<FactoryBean>>> response) {
                super.onError(response);
                if (refreshLayout == null) {
                    return;
                }

                refreshLayout.closeHeaderOrFooter();
                // A failed later page steps pageNum back, so the next load-more asks for the same
                // page again. A failure on page 1, or on a page that has been superseded, leaves
                // pageNum alone.
                if (requestPage>1 && requestPage==pageNum) {
                    pageNum-=1;
                }
                isLoading=false;
            }
        });
    }
    /**
     * Fetches banner ads for the current factoryId with a fixed advertising type. Only the
     * category, sub-category and category-load paths call it; refresh and search do not.
     */
    private void getBannerData(){
        HttpParams params = new HttpParams();
        params.put("AdvertisingType","App_Factory_Cat_List");
        params.put("RequestPageType",factoryId);

        PostRequest<BaseResult<List<BannerBean>>> request = OkGo.<BaseResult<List<BannerBean>>>post(Api.getUrlFilter("/server/Advertising/AppCommonAdvertising"))
                .params(params);

        request.tag(this).execute(new JsonCallback<BaseResult<List<BannerBean>>>(mContext,false,false) {
            @Override
            public void onSuccess(Response<BaseResult<List<BannerBean>>> response) {
                // Null or empty data hides the banner. Otherwise the image URLs are collected and
                // the banner is restarted with a 5-second interval.
                if (response.body().getData()!=null){
                    bannerList.clear();
                    bannerList.addAll(response.body().getData());
                    if (bannerList.size()>0){
                        bannerView.setVisibility(View.VISIBLE);

                        List<String> imgList=new ArrayList<>();
                        for (int i=0;i<bannerList.size();i++){
                            imgList.add(bannerList.get(i).getImgUrl());
                        }

                        bannerView.setImageLoader(new GlideImageLoader());
                        bannerView.setDelayTime(5000);
                        bannerView.setImages(imgList);
                        bannerView.start();
                    }
                    else{
                        bannerView.setVisibility(View.GONE);
                    }
                }
                else{
                    bannerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Unregisters from EventBus, pairing with the register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches views. It sets the title, stores the id for
     * getCategoryData to preselect, and reloads the categories.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageFactoryBean bean) { // 接收消息
        if (bean!=null){
            navTitle.setText(bean.getFactory_name().toString());
            postFactoryId=bean.getFactory_id();
            getCategoryData();
        }
    }
}
