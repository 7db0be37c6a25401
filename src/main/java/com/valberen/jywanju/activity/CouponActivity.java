/*
 * Loads the coupon list page by page and reloads it when the tab, source or sort changes. initView
 * fills the two filter option lists and sets up the adapter over mDatas and the refresh listener.
 * It then calls autoRefresh, whose onRefresh resets pageNum and calls getList; onLoadMore raises
 * pageNum instead. getList sends pageNum with the current useStatus, senderType and orderFiled, so
 * every filter change goes through autoRefresh to restart at page 1. mDatas is shared with the
 * adapter and is changed only in the success callback.
 */
package com.valberen.jywanju.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.MineCouponAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CouponBean;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.dialog.CurrencyChooseDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券: the user's coupons by state (可使用 / 已使用 / 已过期), filtered by source (platform or
 * shop coupons) and sorted, paged from Coupon/NewCouponList. "去使用" opens the goods the coupon
 * applies to.
 */
public class CouponActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_goods_source)
    TextView tvGoodsSource;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_tag_all)
    TextView tvTagAll;
    @BindView(R.id.tv_tag_unpaid)
    TextView tvTagUnpaid;
    @BindView(R.id.tv_tag_to_be_shipped)
    TextView tvTagToBeShipped;

    /**
     * The adapter wraps this same list, so it is filled in place and never replaced.
     */
    private List<CouponBean> mDatas = new ArrayList<>();
    private MineCouponAdapter mAdapter;
    /**
     * Counts from 1. onRefresh sets it to 1, onLoadMore raises it, and it is lowered again if that
     * page fails.
     */
    private int pageNum = 1;
    /**
     * Also the end-of-list test: a page with fewer than 20 items stops load-more.
     */
    private int pageSize = 20;
    /**
     * 0 usable, 1 used, 2 expired; the three tabs.
     */
    private int useStatus = 0;
    /**
     * -1 all, 0 platform coupons, 1 shop coupons.
     */
    private int senderType = -1;
    /**
     * 0 by receive time, 1 expiring first, 2 largest amount first.
     */
    private int orderFiled = 0;
    /**
     * Built once in initView, with the first entry preselected. When an entry is chosen, its value
     * is copied into senderType or orderFiled.
     */
    private List<CurrencyScreenBean> mSourceDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mTypeDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的优惠券");
        mSourceDatas.add(new CurrencyScreenBean("全部来源", -1, true));
        mSourceDatas.add(new CurrencyScreenBean("平台券", 0));
        mSourceDatas.add(new CurrencyScreenBean("店铺券", 1));
        mTypeDatas.add(new CurrencyScreenBean("默认排序", 0, true));
        mTypeDatas.add(new CurrencyScreenBean("即将过期", 1));
        mTypeDatas.add(new CurrencyScreenBean("面额最大", 2));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MineCouponAdapter(mDatas);
        // The adapter shows this view while mDatas is empty, including after a refresh that
        // returns nothing.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the usable tab opens the goods search; on the used and expired tabs the
                // same button does nothing. The title joins the two amounts; for example, limits
                // printed as 100 and 10 give 满100元减10.
                if (view.getId() == R.id.tv_to_use && useStatus == 0) {
                    CouponBean bean = mDatas.get(position);
                    startActivity(new Intent(mContext, GoodsSearchActivity.class)
                            .putExtra("id", bean.getBrandId())
                            .putExtra("CouponId", bean.getCouponId())
                            .putExtra("CouponTitle", "满" + bean.getMoneyLimit() + "元减" + bean.getTheMoney())
                            .putExtra("BrandId", bean.getBrandId())
                            .putExtra("CouponDisplayType", bean.getCouponDisplayType()));
                }
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the no-more-data state lets load-more work again after an earlier
                // short page ended the list.
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                getList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested; if it fails, onError steps pageNum back.
                pageNum = pageNum + 1;
                getList();
            }
        });
        changeTagMenu();
        refreshLayout.autoRefresh();
    }

    public void getList() {
        HttpParams params = new HttpParams();
        params.put("PageIndex", pageNum);
        params.put("PageSize", pageSize);
        params.put("UseStatus", useStatus);
        params.put("SenderType", senderType);
        params.put("OrderFiled", orderFiled);
        OkGo.<BaseResult<List<CouponBean>>>post(Api.getUrlFilter("/server/Coupon/NewCouponList"))
                .tag(this)
                .params(params)
                .execute(new JsonCallback<BaseResult<List<CouponBean>>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<CouponBean>>> response) {
                        // The refresh or load-more animation that started this call is closed
                        // before the list changes.
                        refreshLayout.closeHeaderOrFooter();
                        // Page 1 replaces the list and later pages append. For example, 20 items
                        // on page 1 and then 13 on page 2 leave 33 items and end load-more.
                        if (pageNum == 1) {
                            mDatas.clear();
                        }
                        // A null item list still clears the list on page 1, but adds no rows and
                        // does not end load-more.
                        if (response.body().getItems() != null) {
                            mDatas.addAll(response.body().getItems());
                            if (response.body().getItems().size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResult<List<CouponBean>>> response) {
                        super.onError(response);
                        // Undoing the increment makes the next pull-up ask for the failed page
                        // again. For example, if page 3 fails, pageNum returns to 2 and the next
                        // load-more requests 3. A failed refresh stays on page 1 and keeps the old
                        // rows.
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    private void changeTagMenu() {
        // The tab matching useStatus turns red and the other two get the normal text color. This
        // runs at start and after each tab change.
        tvTagAll.setTextColor(ContextCompat.getColor(mContext, useStatus == 0 ? R.color.all_red_color : R.color.all_text7_color));
        tvTagUnpaid.setTextColor(ContextCompat.getColor(mContext, useStatus == 1 ? R.color.all_red_color : R.color.all_text7_color));
        tvTagToBeShipped.setTextColor(ContextCompat.getColor(mContext, useStatus == 2 ? R.color.all_red_color : R.color.all_text7_color));
    }

    private void changeState(int state) {
        // Tapping the tab that is already current does nothing and does not reload.
        if (useStatus == state) {
            return;
        }
        useStatus = state;
        changeTagMenu();
        // Jumping to the top before reloading makes the new list start at its first row.
        mRecyclerView.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    /**
     * Opens a one-choice list; the choice is applied and the list reloaded when the dialog closes.
     */
    private void choose(final String title, final List<CurrencyScreenBean> datas, final TextView label, final boolean isSource) {
        final CurrencyChooseDialog dialog = new CurrencyChooseDialog(mContext, title, datas);
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Each selected entry's text goes to the label and its value to senderType or
                // orderFiled; if more than one is selected, the last one in the list wins.
                for (CurrencyScreenBean bean : dialog.getDstas()) {
                    if (bean.isSelect()) {
                        label.setText(bean.getText());
                        if (isSource) {
                            senderType = bean.getValue();
                        } else {
                            orderFiled = bean.getValue();
                        }
                    }
                }
                // The list reloads from page 1 on every dismiss, even when the choice did not
                // change.
                refreshLayout.autoRefresh();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.lay_goods_source, R.id.lay_type, R.id.lay_tag_all, R.id.lay_tag_unpaid, R.id.lay_tag_to_be_shipped})
    public void onViewClicked(View view) {
        // Each case is one of the ids listed in @OnClick; the three tab layouts map to useStatus
        // 0, 1 and 2 in order.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_goods_source:
                choose("优惠券来源", mSourceDatas, tvGoodsSource, true);
                break;
            case R.id.lay_type:
                choose("排序方式", mTypeDatas, tvType, false);
                break;
            case R.id.lay_tag_all:
                changeState(0);
                break;
            case R.id.lay_tag_unpaid:
                changeState(1);
                break;
            case R.id.lay_tag_to_be_shipped:
                changeState(2);
                break;
        }
    }
}
