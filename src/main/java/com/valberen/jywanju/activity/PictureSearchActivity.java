/*
 * Shows goods that match an image. The image address from the launching intent is displayed in the
 * header and sent to the similar-products search, and a horizontal row of shop tabs filters the
 * results. initData loads the shop list, puts a synthetic tab with id 0 in front and then runs the
 * search; the refresh layout's auto refresh also runs it. Each search response rebuilds mDatas
 * (all results) and mDataShows (clones shown by the grid), then drops shop tabs that match no
 * result. Tapping a tab rebuilds mDataShows from mDatas, and tapping a product opens its details.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.CityTitleAdapter;
import com.valberen.jywanju.adapter.GoodsGridAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.GoodsPictureSearchBean;
import com.valberen.jywanju.beans.HomeCutLocationBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PictureSearchActivity extends BaseFullScreenActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.avatar)
    CircleImageView avatar;

    private GoodsGridAdapter mAdapter;
    private CityTitleAdapter mTitleAdapter;
    /**
     * mDatas holds every result of the last search and is the source for tab filtering. mDataShows
     * is the list the grid adapter was built on, so it is changed in place and then notified.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();
    private List<GoodsBean> mDataShows = new ArrayList<>();
    /**
     * Shop tabs. Index 0 is always the synthetic all-goods tab added in getGoodsSource, and the
     * remaining tabs are pruned to shops present in mDatas.
     */
    private List<HomeCutLocationBean> mTitleDatas = new ArrayList<>();
    /**
     * Reset to 1 on refresh. While it is 1, a search response replaces both lists instead of
     * appending to them.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Image address from the intent extra url. It is both the header picture and the only search
     * parameter.
     */
    private String imgUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light status-bar text over the full-screen header image.
        ImmersionBar.with(this)
        .statusBarDarkFont(false, 0.2f)
            .init();
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the login subscribers below receive
        // events only while the activity exists.
        EventBus.getDefault().register(this);

        imgUrl = getIntent().getStringExtra("url");

        ivTopBg.setImageResource(R.drawable.bg_mine_top);
        avatar.setImageResource(R.mipmap.ic_launcher);

        // The header and the avatar both show the searched image, each with its own placeholder
        // while it loads.
        Glide.with(mContext)
        .load(imgUrl)
        .apply(new RequestOptions()
                            .placeholder(R.mipmap.bg_loading_banner))
        .into(ivTopBg);

        Glide.with(mContext)
        .load(imgUrl)
        .apply(new RequestOptions()
                            .placeholder(R.mipmap.icon_default_avatar))
        .into(avatar);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mTitleAdapter = new CityTitleAdapter(mTitleDatas, 1);
        mRecyclerViewTitle.setLayoutManager(manager);
        mRecyclerViewTitle.setAdapter(mTitleAdapter);
        // Only taps on the lay_all child count. The clicked tab becomes the only selected one, and
        // then mDataShows is rebuilt from mDatas. Tab 0 keeps everything; any other tab keeps
        // goods whose getTheShop text equals its id, so a tab with id 7 keeps goods whose shop is
        // "7".
        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_all) {
                    int len = mTitleAdapter.getData().size();
                    for (int i = 0; i < len; i++) {
                        mTitleAdapter.getData().get(i).setSelect(false);
                    }
                    mTitleAdapter.getData().get(position).setSelect(true);
                    mTitleAdapter.notifyDataSetChanged();

                    // The adapter reads mDataShows directly, so it is told the list is empty
                    // before the list is refilled.
                    mDataShows.clear();
                    mAdapter.notifyDataSetChanged();

                    for (GoodsBean city : mDatas) {
                        if (position == 0) {
                            try {
                                // A clone failure is printed and that item is skipped, so the
                                // shown list can be shorter than the number of matches.
                                GoodsBean cityNew = (GoodsBean) city.clone();
                                mDataShows.add(cityNew);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        } else if (TextUtils.equals("" + mTitleAdapter.getData().get(position).getId(), city.getTheShop())) {
                            try {
                                GoodsBean cityNew = (GoodsBean) city.clone();
                                mDataShows.add(cityNew);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                    // mDataShows is already the adapter's list; setNewData redraws the grid with
                    // it, and the scroll brings the start of the new filter into view.
                    mAdapter.setNewData(mDataShows);
                    mRecyclerView.scrollToPosition(0);
                }
            }
        });

        // Two-column product grid. The empty view appears whenever mDataShows has no items,
        // including when a tab filter matches nothing.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new GoodsGridAdapter(mDataShows);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);

        // Pull-to-refresh restarts from page 1 and clears the no-more-data flag that every
        // successful search sets.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                getGoodsList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getGoodsList();
            }
        });

        // Load more is off, so each search gives one complete list.
        refreshLayout.setEnableLoadMore(false);

        // Opens the details of the tapped product. Here position indexes the adapter's data, which
        // is the filtered mDataShows and not mDatas. The shared Constant transition fields are
        // overwritten before each launch.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_all) {
                    Constant.TRANSITION_VARIABLE_VALUE = "图搜";
                    Constant.TRANSITION_SOURCE_ID = "";
                    Constant.TRANSITION_SOURCE_TYPE = 64;
                    startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                                          .putExtra("id", mAdapter.getData().get(position).getPro_ID()));

                }
            }
        });

        // Triggers onRefresh, and so a first search, without waiting for the shop list.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        super.initData();

        // Loads the shop tabs. When they arrive, the search runs again so the tabs can be pruned
        // against its results.
        getGoodsSource();
    }

    /**
     * Requests the shop list once. When the data is present, a selected tab with id 0 goes first,
     * so tab position 0 always means all goods, and then the search runs again. A search started
     * by autoRefresh may have finished while mTitleDatas was still empty, so it pruned nothing. A
     * null data list leaves the tabs empty and starts no search.
     */
    private void getGoodsSource() {
        PostRequest<BaseResult<List<HomeCutLocationBean>>> postRequest = OkGo.<BaseResult<List<HomeCutLocationBean>>>post(Api.getUrlFilter("/server/Common/TheShopList"))
                                                                                 .tag(this);

        postRequest.execute(new JsonCallback<BaseResult<List<HomeCutLocationBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<HomeCutLocationBean>>> response) {
                if (response.body().getData() != null) {
                    mTitleDatas.add(new HomeCutLocationBean("全部", 0, true));
                    mTitleDatas.addAll(response.body().getData());
                    mTitleAdapter.notifyDataSetChanged();

                    getGoodsList();
                }
            }
        });
    }

    /**
     * Posts the image address to the similar-products search. On success with pageNum 1, both
     * lists are emptied first. The same list and then the similar list are appended in that order,
     * each item going to mDatas and its clone to mDataShows. A null data body still empties the
     * lists on page 1 but leaves the tabs as they were.
     */
    private void getGoodsList() {
        HttpParams params = new HttpParams();

        params.put("ProductImgUrl", imgUrl);
        PostRequest<BaseResult<GoodsPictureSearchBean>> postRequest = OkGo.<BaseResult<GoodsPictureSearchBean>>post(Api.getUrlFilter("/server/Search/ProductSimilarListGet"))
                                                                              .params(params)
                                                                              .tag(this);

        postRequest.execute(new JsonCallback<BaseResult<GoodsPictureSearchBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<GoodsPictureSearchBean>> response) {
                // The response can arrive after the views were unbound on destroy; a null
                // refreshLayout means there is nothing left to update.
                if (refreshLayout == null) {
                    return;
                }
                // Stops the refresh spinner whether or not the body has data.
                refreshLayout.closeHeaderOrFooter();
                if (pageNum == 1) {
                    mDatas.clear();
                    mDataShows.clear();
                    mAdapter.notifyDataSetChanged();
                    for (int i = 0; i < mTitleDatas.size(); i++) {
                        mTitleDatas.get(i).setSelect(i == 0);
                    }
                    mTitleAdapter.notifyDataSetChanged();
                }
                if (response.body().getData() != null) {
                    if (response.body().getData().getSameList() != null) {
                        mDatas.addAll(response.body().getData().getSameList());
                        for (GoodsBean city : response.body().getData().getSameList()) {
                            try {
                                GoodsBean cityNew = (GoodsBean) city.clone();
                                mDataShows.add(cityNew);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                    if (response.body().getData().getSimilarList() != null) {
                        mDatas.addAll(response.body().getData().getSimilarList());
                        for (GoodsBean city : response.body().getData().getSimilarList()) {
                            try {
                                GoodsBean cityNew = (GoodsBean) city.clone();
                                mDataShows.add(cityNew);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                    // Drop shop tabs (except the first) that have no goods in the results
                    int index = 0;
                    // Tabs are removed through the iterator, because removing from mTitleDatas
                    // inside a for-each loop would throw ConcurrentModificationException. For
                    // example, tabs all, 3 and 7 with results whose shops are 3 and 3 leave all
                    // and 3. A removed tab does not return on a later search, since the shop list
                    // is fetched only once.
                    for (Iterator<HomeCutLocationBean> iterator = mTitleDatas.iterator(); iterator.hasNext(); ) {
                        HomeCutLocationBean city = iterator.next();
                        if (index != 0) {
                            boolean contain = false;
                            for (GoodsBean shopBean : mDatas) {
                                // Shop ids are compared as text, so the tab id is turned into a
                                // string first.
                                if (TextUtils.equals(shopBean.getTheShop(), "" + city.getId())) {
                                    contain = true;
                                }
                            }
                            if (!contain) {
                                iterator.remove();
                            }
                        }
                        index++;
                    }


                    mAdapter.notifyDataSetChanged();
                    // Every successful search marks the list as complete, so the footer shows no
                    // more data.
                    refreshLayout.finishLoadMoreWithNoMoreData();

                    // The tab adapter gets the full results along with the pruned tab list.
                    mTitleAdapter.setGoodsDatas(mDatas);
                    mTitleAdapter.setNewData(mTitleDatas);
                }
            }

            @Override
            public void onError(Response<BaseResult<GoodsPictureSearchBean>> response) {
                super.onError(response);
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.closeHeaderOrFooter();
            }
        });
    }

    /**
     * A login change with a non-zero type redraws the grid so the item views are rebound; no data
     * is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean message) {
        if (message != null && message.getType() != 0) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean message) {
        if (message != null && message.getType() != 0) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_close) {
            finish();
        }
    }
}
