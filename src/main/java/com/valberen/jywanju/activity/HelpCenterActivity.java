/*
 * Shows a help screen that fetches a customer-service phone number and a help list, then fills
 * three lists: hot questions, a two-row sideways strip of question categories, and the questions
 * of the selected category. initView sets up layout managers, adapters and listeners first, and
 * initData then sends the two requests; their callbacks write into the list fields the adapters
 * were built over. Tapping a category moves the one selected flag to it and switches the lower
 * list to that category's news list. The shortcut rows open other screens, most of them only when
 * CommonUtil.isLogin passes.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.HelpCenterAdapter;
import com.valberen.jywanju.adapter.HelpCenterClassifyAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GroupServiceBean;
import com.valberen.jywanju.beans.HelpCenterBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.WXShareUtil;
import com.valberen.jywanju.views.CustomLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lay_hot_question)
    LinearLayout layHotQuestion;
    @BindView(R.id.lay_question_category)
    LinearLayout layQuestionCategory;
    /**
     * Null until getGroupServiceId succeeds; the telephone click is ignored while it is null.
     */
    private GroupServiceBean mGroupServiceBean;
    @BindView(R.id.recycler_view_hot_question)
    RecyclerView mRecyclerViewHotQuestion;
    private HelpCenterAdapter mHotQuestionAdapter;
    /**
     * The hot-question adapter is built over this same list instance, so the callback appends here
     * and then passes the same list to setNewData.
     */
    private List<HelpCenterBean.NewsListBean> mHotQuestionDatas = new ArrayList<>();
    @BindView(R.id.recycler_question_category)
    RecyclerView mRecyclerViewQuestionCategory;
    private HelpCenterClassifyAdapter mQuestionCategoryAdapter;
    private List<HelpCenterBean.ProblemGroupListBean> mQuestionCategoryDatas = new ArrayList<>();
    @BindView(R.id.recycler_question_category_sub)
    RecyclerView mRecyclerViewQuestionCategorySub;
    private HelpCenterAdapter mQuestionCategorySubAdapter;
    /**
     * Replaced by reference with the picked category's getNewsList on every category change, so it
     * points at the bean's own list rather than a separate copy.
     */
    private List<HelpCenterBean.NewsListBean> mQuestionCategorySubDatas = new ArrayList<>();
    private StaggeredGridLayoutManager staggeredLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_help_center));

        mRecyclerViewHotQuestion.setLayoutManager(new CustomLinearLayoutManager(mContext, false));
        mHotQuestionAdapter = new HelpCenterAdapter(mHotQuestionDatas);
        mRecyclerViewHotQuestion.setAdapter(mHotQuestionAdapter);

        // Two spans with HORIZONTAL orientation put the categories in two rows that scroll
        // sideways; for example, six categories form three columns of two.
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        mRecyclerViewQuestionCategory.setLayoutManager(staggeredLayoutManager);
        mQuestionCategoryAdapter = new HelpCenterClassifyAdapter(mQuestionCategoryDatas);
        mRecyclerViewQuestionCategory.setAdapter(mQuestionCategoryAdapter);

        mRecyclerViewQuestionCategorySub.setLayoutManager(new CustomLinearLayoutManager(mContext, false));
        mQuestionCategorySubAdapter = new HelpCenterAdapter(mQuestionCategorySubDatas);
        mRecyclerViewQuestionCategorySub.setAdapter(mQuestionCategorySubAdapter);


        // Every change of scroll state (dragging, settling, idle) rebinds all category items, not
        // just the ones that changed.
        mRecyclerViewQuestionCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mQuestionCategoryAdapter.notifyDataSetChanged();
            }
        });
        mQuestionCategoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the tapped one leaves exactly one selected
                // category, and notifyDataSetChanged then redraws them all.
                for (int i = 0, count = mQuestionCategoryAdapter.getData().size(); i < count; i++) {
                    mQuestionCategoryAdapter.getData().get(i).setSelect(false);
                }
                mQuestionCategoryAdapter.getData().get(position).setSelect(true);
                mQuestionCategoryAdapter.notifyDataSetChanged();
                // The lower list follows the tap and is given whatever list the chosen category
                // bean returns.
                mQuestionCategorySubDatas = mQuestionCategoryAdapter.getData().get(position).getNewsList();
                mQuestionCategorySubAdapter.setNewData(mQuestionCategorySubDatas);
            }
        });


        // Pull-to-refresh does not reload anything; both callbacks only close the indicator after
        // 1500 ms, and load-more is switched off just below, so only refresh can fire.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1500);
            }
        });
        refreshLayout.setEnableLoadMore(false);

    }

    @Override
    public void initData() {
        // The two requests do not depend on each other, and their callbacks may arrive in either
        // order.
        getGroupServiceId();
        getHelpCenterList();
    }

    private void getGroupServiceId() {
        NetWorkRequest.getGroupServiceId(this, new JsonCallback<com.valberen.jywanju.beans.BaseResult<GroupServiceBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<com.valberen.jywanju.beans.BaseResult<GroupServiceBean>> response) {
                // A non-empty number shows the telephone row and an empty one hides it; a null
                // bean leaves the row as it was.
                mGroupServiceBean = response.body().getData();
                if (mGroupServiceBean != null) {
                    if (!TextUtils.isEmpty(mGroupServiceBean.getOfficial_kefu_tel())) {
                        tvTelephone.setText(CommonUtil.stringEmpty(mGroupServiceBean.getOfficial_kefu_tel()));
                        tvTelephone.setVisibility(View.VISIBLE);
                    } else {
                        tvTelephone.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void getHelpCenterList() {
        NetWorkRequest.getHelpCenterList(this, new JsonCallback<com.valberen.jywanju.beans.BaseResult<HelpCenterBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<com.valberen.jywanju.beans.BaseResult<HelpCenterBean>> response) {
                if (response.body().getData() != null) {
                    // Service hours are shown as the begin and end values joined by "～", each
                    // passed through CommonUtil.stringEmpty first.
                    tvTime.setText(CommonUtil.stringEmpty(response.body().getData().getCSBeginTime()) + "～" + CommonUtil.stringEmpty(response.body().getData().getCSEndTime()));
                    if (response.body().getData().getNewsList_HotProblem() != null) {
                        // Appends to the existing shared list rather than replacing its contents.
                        mHotQuestionDatas.addAll(response.body().getData().getNewsList_HotProblem());
                        mHotQuestionAdapter.setNewData(mHotQuestionDatas);
                    }
                    if (mHotQuestionDatas.size() > 0) {
                        layHotQuestion.setVisibility(View.VISIBLE);
                    } else {
                        layHotQuestion.setVisibility(View.GONE);
                    }
                    // The first category is marked selected so the lower list opens on its
                    // questions; a null or empty group list adds nothing and selects nothing.
                    if (response.body().getData().getProblemGroupList() != null && response.body().getData().getProblemGroupList().size() > 0) {
                        mQuestionCategoryDatas.addAll(response.body().getData().getProblemGroupList());
                        mQuestionCategoryDatas.get(0).setSelect(true);
                        mQuestionCategoryAdapter.setNewData(mQuestionCategoryDatas);
                    }
                    if (mQuestionCategoryDatas.size() > 0) {
                        // With, say, three categories loaded, index 0 is both the highlighted item
                        // and the source of the lower list, so the highlight and the content
                        // match.
                        mQuestionCategorySubDatas = mQuestionCategoryDatas.get(0).getNewsList();
                        mQuestionCategorySubAdapter.setNewData(mQuestionCategorySubDatas);
                        layQuestionCategory.setVisibility(View.VISIBLE);
                    } else {
                        layQuestionCategory.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    /**
     * One handler serves all eight bound views; ClickUtils.isFastDoubleClick drops a click that
     * comes too soon after another, and tv_right reaches the default branch and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.lay_goods, R.id.lay_order, R.id.lay_service, R.id.lay_notice, R.id.lay_customer_service, R.id.lay_telephone, R.id.tv_right})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_customer_service:
                // The page address is built by Api.getUrlFilter, and this entry, unlike the other
                // rows, does not check login.
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("title", "加工定制")
                        .putExtra("url", Api.getUrlFilter("#/customizeGuide")));
                break;
            case R.id.lay_goods:
                // When CommonUtil.isLogin returns false, nothing opens for this row or the next
                // three.
                if (CommonUtil.isLogin(mContext)) {
                    startActivity(new Intent(mContext, QuickAfterSaleActivity.class));
                }
                break;
            case R.id.lay_notice:
                if (CommonUtil.isLogin(mContext)) {
                    startActivity(new Intent(mContext, ServiceOrderActivity.class));
                }
                break;
            case R.id.lay_order:
                if (CommonUtil.isLogin(mContext)) {
                    startActivity(new Intent(mContext, OrderActivity.class));
                }
                break;
            case R.id.lay_service:
                if (CommonUtil.isLogin(mContext)) {
                    WXShareUtil.consultService();
                }
                break;
            case R.id.lay_telephone:
                // Dials the number from the last service response, or ignores the tap when that
                // response has not arrived.
                if (mGroupServiceBean != null) {
                    CommonUtil.CALL(mContext, mGroupServiceBean.getOfficial_kefu_tel());
                }
                break;
            default:
                break;
        }
    }
}
