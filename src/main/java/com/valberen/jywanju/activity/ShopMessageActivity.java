/*
 * Shows a paged list of shops from the Brand/BrandList endpoint inside a SmartRefreshLayout.
 * autoRefresh triggers onRefresh, which resets pageNum to 1, and each load-more advances pageNum
 * before getList posts the request. The success callback replaces the list on page 1 and appends
 * on later pages, and it marks the end of data when a page comes back short. The error callback
 * rolls pageNum back so the same page is requested again. mDatas is shared with the adapter and
 * only changed in place.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.ShopMessageAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ShopCommendBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺上新: shops ordered by their latest upload (Brand/BrandList, OrderFiled 2), each with a strip
 * of its newest goods, grouped under the upload date. The last cell of a full strip opens the shop.
 */
public class ShopMessageActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Goods per shop; a strip that reaches it turns its last cell into the "more" cell.
     */
    private static final int PRODUCT_COUNT = 6;

    private List<ShopCommendBean> mDatas = new ArrayList<>();
    private ShopMessageAdapter mAdapter;
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_message;
    }

    @Override
    protected void initView() {
        tvTitle.setText("店铺上新");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The same PRODUCT_COUNT goes to the adapter and into each request, so the strip length
        // and the number of goods requested stay in step.
        mAdapter = new ShopMessageAdapter(mDatas, PRODUCT_COUNT);
        // The adapter shows this while mDatas is empty, for example after a first page returns no
        // shops.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A row without brand info ignores the tap; otherwise its bid goes to the details
                // screen as the "id" extra.
                if (view.getId() == R.id.lay_all && mDatas.get(position).getProductBrandInfo() != null) {
                    startActivity(new Intent(mContext, ShopDetailsActivity.class)
                            .putExtra("id", mDatas.get(position).getProductBrandInfo().getBid()));
                }
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                // Clears the no-more-data flag that a short page may have set, so load-more works
                // again after a pull to refresh.
                refreshLayout.resetNoMoreData();
                getList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum = pageNum + 1;
                getList();
            }
        });
        // The first page is loaded through this call, which runs onRefresh.
        refreshLayout.autoRefresh();
    }

    public void getList() {
        HttpParams params = new HttpParams();
        params.put("TheShopId", Constant.THE_SHOP_ID);
        params.put("PageIndex", pageNum);
        params.put("PageSize", pageSize);
        params.put("ProductCount", PRODUCT_COUNT);
        params.put("OrderFiled", 2);
        params.put("OrderType", 0);
        OkGo.<BaseResult<List<ShopCommendBean>>>post(Api.getUrlFilter("/server/Brand/BrandList"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<ShopCommendBean>>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<ShopCommendBean>>> response) {
                        // Closes whichever of the header or footer is animating, so one callback
                        // serves both refresh and load-more.
                        refreshLayout.closeHeaderOrFooter();
                        if (pageNum == 1) {
                            mDatas.clear();
                        }
                        if (response.body().getItems() != null) {
                            mDatas.addAll(response.body().getItems());
                            // Example with pageSize 10: a page of 7 shops ends paging, while
                            // exactly 10 allows another load-more, which then gets a short or
                            // empty page and stops. A null item list adds nothing and leaves
                            // paging open.
                            if (response.body().getItems().size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResult<List<ShopCommendBean>>> response) {
                        super.onError(response);
                        // Example: if loading page 3 fails, pageNum drops back to 2 and the next
                        // load-more asks for page 3 again; a failed page 1 stays at 1.
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
