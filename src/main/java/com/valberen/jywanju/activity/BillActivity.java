/*
 * Shows a paged list of fund records, filtered by direction (all, income or expense), deposit type
 * and a date range. The filter fields feed getListData, which posts them with pageNum and pageSize
 * and appends or replaces the adapter's list. Pull-to-refresh resets to page 1 and load-more
 * advances the page. The type options come from getBillScreenTypeList and the time options from
 * initData. BillScreenDialog edits both lists, and condition turns the selected entries into
 * DepositType, FromDate and ToDate before a refresh.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.BillAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.BillBean;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.beans.DepositTypeBean;
import com.valberen.jywanju.dialog.BillScreenDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.XDateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金明细
 */
public class BillActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tag_all)
    View tagAll;
    @BindView(R.id.tv_tag_all)
    TextView tvTagAll;
    @BindView(R.id.tag_out)
    View tagOut;
    @BindView(R.id.tv_tag_out)
    TextView tvTagOut;
    @BindView(R.id.tag_in)
    View tagIn;
    @BindView(R.id.tv_tag_in)
    TextView tvTagIn;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter keeps this same list instance, so it is mutated in place and never reassigned;
     * otherwise notifyDataSetChanged would not show the new rows.
     */
    private List<BillBean> mDatas = new ArrayList<>();
    private BillAdapter mAdapter;
    /**
     * The page index starts at 1. onRefresh resets it, onLoadMore increments it, and onError steps
     * it back.
     */
    private int pageNum = 1;
    /**
     * The last-page check in onSuccess compares against the literal 20, which equals this value.
     */
    private int pageSize = 20;
    private int InOrOutType = 0;//出入类型 0全部，1收入，2支出
    /**
     * The value comes from the selected entry in mClassifyDatas, whose first entry "全部" carries 0.
     */
    private int DepositType = 0;//流水类型：0 全部
    /**
     * Both dates are yyyy-MM-dd strings sent as is. initView first sets them to match the
     * preselected "三个月" option.
     */
    private String FromDate = "";//开始时间
    private String ToDate = "";//结束时间
    /**
     * This stays empty until the type request succeeds, and the screen button does nothing while
     * it is empty.
     */
    private List<CurrencyScreenBean> mClassifyDatas = new ArrayList<>();
    /**
     * The values 0 to 4 of these options are the cases that condition switches on.
     */
    private List<CurrencyScreenBean> mTimeDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_bill));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BillAdapter(mDatas);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(view);
        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the no-more-data flag lets load-more work again after an earlier
                // refresh reached the last page.
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                getListData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request. If the request fails, onError moves it
                // back so the next load-more asks for the same page.
                pageNum = pageNum + 1;
                getListData();
            }
        });

        mAdapter.setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.lay_all:
                                // Passes the whole BillBean through the Intent. This needs
                                // BillBean to be Serializable.
                                startActivity(new Intent(mContext, BillDetailsActivity.class).putExtra("data", mDatas.get(position)));
                                break;
                            default:
                                break;
                        }
                    }
                });
        // This default range equals the one condition computes for value 4, the option that
        // initData marks as selected, so the first list agrees with the dialog's initial state.
        FromDate = XDateUtils.getOldDate("yyyy-MM-dd", 3);
        ToDate = XDateUtils.getCurrentDate("yyyy-MM-dd");
        // This starts the refresh animation, which triggers onRefresh above and so loads page 1.
        refreshLayout.autoRefresh();
        changeBottomMenu();
    }

    @Override
    public void initData() {
        mTimeDatas.add(new CurrencyScreenBean("今天", 0));
        mTimeDatas.add(new CurrencyScreenBean("昨天", 1));
        mTimeDatas.add(new CurrencyScreenBean("7天", 2));
        mTimeDatas.add(new CurrencyScreenBean("一个月", 3));
        // This is the only option created as selected, matching the default range set in initView.
        mTimeDatas.add(new CurrencyScreenBean("三个月", 4, true));
        // The request is asynchronous. Until it returns, mClassifyDatas is empty and the screen
        // dialog cannot open.
        getBillScreenTypeList();
    }

    public void getListData() {
        HttpParams params = new HttpParams();
        params.put("PageIndex", pageNum);
        params.put("PageSize", pageSize);
        params.put("FromDate", FromDate);
        params.put("ToDate", ToDate);
        params.put("InOrOutType", InOrOutType);
        params.put("DepositType", DepositType);
        // Tagging with the activity lets BaseActivity.onDestroy cancel the request.
        OkGo.<BaseResult<List<BillBean>>>post(Api.getUrlFilter("/server/DepositHis/List"))
                .tag(this)
                .params(params)
                .execute(new JsonCallback<BaseResult<List<BillBean>>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<BillBean>>> response) {
                        // This ends whichever of the refresh or load-more animations is running.
                        refreshLayout.closeHeaderOrFooter();
                        // On page 1 the old rows are cleared first, so a refresh replaces the list
                        // instead of appending to it.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        // When items is null, nothing is added, so after a page-1 clear the empty
                        // view appears.
                        if (response.body().getItems() != null) {
                            mDatas.addAll(response.body().getItems());
                            mAdapter.notifyDataSetChanged();
                            // A short page marks the end of the data. For example, 13 items on
                            // page 3 disables load-more until the next refresh. If the last page
                            // holds exactly 20 items, the following load returns 0 and stops it
                            // then.
                            if (response.body().getItems().size() < 20) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<List<BillBean>>> response) {
                        super.onError(response);
                        refreshLayout.closeHeaderOrFooter();
                        // Page 1 is never decremented, so a failed refresh leaves pageNum at 1.
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                    }
                });

    }

    /**
     * 获取资金明细类型
     */
    public void getBillScreenTypeList() {
        NetWorkRequest.getBillScreenTypeList(this, new JsonCallback<BaseResult<List<DepositTypeBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<DepositTypeBean>>> response) {
                // The list is rebuilt on each success, with "全部" (value 0, selected) first. If
                // data is null only that entry remains, which is still enough to open the dialog.
                mClassifyDatas.clear();
                mClassifyDatas.add(new CurrencyScreenBean("全部", 0, true));
                if (response.body().getData() != null) {
                    for (DepositTypeBean bean : response.body().getData()) {
                        // Each server type becomes an option whose value is its typeId. condition
                        // later copies that value into DepositType.
                        mClassifyDatas.add(new CurrencyScreenBean(bean.getTypeName(), bean.getTypeId()));
                    }
                }
            }
        });
    }

    /**
     * All three tabs are reset to white and grey, and then the one for InOrOutType is turned red.
     * Any value other than 0, 1 or 2 leaves none highlighted.
     */
    public void changeBottomMenu() {
        tagAll.setBackgroundResource(R.color.white);
        tagIn.setBackgroundResource(R.color.white);
        tagOut.setBackgroundResource(R.color.white);
        tvTagAll.setTextColor(ContextCompat.getColor(mContext, R.color.all_text7_color));
        tvTagIn.setTextColor(ContextCompat.getColor(mContext, R.color.all_text7_color));
        tvTagOut.setTextColor(ContextCompat.getColor(mContext, R.color.all_text7_color));
        switch (InOrOutType) {
            case 0:
                tagAll.setBackgroundResource(R.color.all_red_color);
                tvTagAll.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                break;
            case 1:
                tagIn.setBackgroundResource(R.color.all_red_color);
                tvTagIn.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                break;
            case 2:
                tagOut.setBackgroundResource(R.color.all_red_color);
                tvTagOut.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                break;
            default:
                break;
        }
    }

    public void condition() {
        // The loop does not break, so if several entries are selected the last one wins. If none
        // is selected, DepositType keeps its previous value.
        for (CurrencyScreenBean bean : mClassifyDatas) {
            if (bean.isSelect()) {
                DepositType = bean.getValue();
            }
        }
        for (CurrencyScreenBean bean : mTimeDatas) {
            if (bean.isSelect()) {
                // Today and yesterday set both ends to the same day. Options 2 to 4 run from a
                // past date up to today: the "7天" option goes back 7 days, and "一个月" and "三个月"
                // call getOldDate with 1 and 3.
                switch (bean.getValue()) {
                    case 0:
                        FromDate = XDateUtils.getCurrentDate("yyyy-MM-dd");
                        ToDate = XDateUtils.getCurrentDate("yyyy-MM-dd");
                        break;
                    case 1:
                        FromDate = XDateUtils.getOldDayDate("yyyy-MM-dd", 1);
                        ToDate = XDateUtils.getOldDayDate("yyyy-MM-dd", 1);
                        break;
                    case 2:
                        FromDate = XDateUtils.getOldDayDate("yyyy-MM-dd", 7);
                        ToDate = XDateUtils.getCurrentDate("yyyy-MM-dd");
                        break;
                    case 3:
                        FromDate = XDateUtils.getOldDate("yyyy-MM-dd", 1);
                        ToDate = XDateUtils.getCurrentDate("yyyy-MM-dd");
                        break;
                    case 4:
                        FromDate = XDateUtils.getOldDate("yyyy-MM-dd", 3);
                        ToDate = XDateUtils.getCurrentDate("yyyy-MM-dd");
                        break;
                    default:
                        break;
                }
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }

    /**
     * The three tab clicks each set InOrOutType, repaint the tabs and auto-refresh, which reloads
     * from page 1.
     */
    @OnClick({R.id.iv_back, R.id.lay_tag_all, R.id.tv_screen, R.id.lay_out, R.id.lay_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_tag_all:
                InOrOutType = 0;
                changeBottomMenu();
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_screen:
                // The dialog opens only after the type list has loaded, because an empty list
                // means the type request has not succeeded yet.
                if (mClassifyDatas != null && mClassifyDatas.size() > 0) {
                    BillScreenDialog dialog = new BillScreenDialog(mContext);
                    dialog.setClassifyDatas(mClassifyDatas);
                    dialog.setTimeDatas(mTimeDatas);
                    dialog.show();
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog's lists are taken back before condition reads their
                            // selections.
                            mClassifyDatas = dialog.getClassifyDatas();
                            mTimeDatas = dialog.getTimeDatas();
                            dialog.dismiss();
                            condition();
                            refreshLayout.autoRefresh();
                        }
                    });
                    dialog.setResetListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reset applies the dialog's lists and reloads, but unlike OK it
                            // leaves the dialog open.
                            mClassifyDatas = dialog.getClassifyDatas();
                            mTimeDatas = dialog.getTimeDatas();
                            condition();
                            refreshLayout.autoRefresh();
                        }
                    });
                }
                break;
            case R.id.lay_out:
                InOrOutType = 2;
                changeBottomMenu();
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_in:
                InOrOutType = 1;
                changeBottomMenu();
                refreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

}
