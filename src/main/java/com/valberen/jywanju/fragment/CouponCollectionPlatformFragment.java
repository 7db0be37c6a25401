/*
 * Shows a paged list of platform coupons under a fixed banner header and lets a signed-in user
 * claim one. initView takes the shop id from the host activity's intent and sets up the adapter
 * and the refresh listener. It then calls autoRefresh, which runs onRefresh and so fetches page 1
 * through getCouponList. Load-more raises pageNum and fetches the next page. The success callback
 * clears mDatas only for page 1 and appends every page after that. A successful claim triggers
 * another full refresh, and onResume refreshes once if the user signed in after the view was
 * built.
 */
package com.valberen.jywanju.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.MainActivity;
import com.valberen.jywanju.adapter.CouponCollectionPlatformAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CouponCollectionPlatformBean;
import com.valberen.jywanju.beans.IndexMsgBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponCollectionPlatformFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private CouponCollectionPlatformAdapter mAdapter;
    /**
     * Handed to the adapter's constructor; the network callbacks change this list and then call
     * notifyDataSetChanged so the list on screen follows.
     */
    private List<CouponCollectionPlatformBean> mDatas = new ArrayList<>();
    /**
     * 1-based page number sent with each list request; onRefresh sets it back to 1, and onSuccess
     * treats page 1 as a full replace.
     */
    private int pageNum = 1;
    /**
     * Items asked for per request; the end-of-list test in onSuccess compares with the literal 20,
     * not with this field.
     */
    private int pageSize = 20;
    /**
     * Shop id sent with every list request; it is fixed once in initView.
     */
    private int mTheShopId = 0;
    private float mOffset = 0;
    /**
     * Login state when the view was built; onResume compares it with the current state to catch a
     * sign-in that happened while the user was away.
     */
    private boolean isLoginFlag = false;

    @Override
    protected void initView() {
        isLoginFlag = CommonUtil.isLogin(mContext, false);
        // The intent extra is read with a default of 0, so a missing extra and an explicit 0 both
        // fall back to Constant.THE_SHOP_ID below.
        mTheShopId = getActivity().getIntent().getIntExtra("TheShopId", 0);
        if (mTheShopId == 0) {
            mTheShopId = Constant.THE_SHOP_ID;
        }
        // Inflated with a null parent because the adapter, not a layout, attaches it as a list
        // header.
        View header = LayoutInflater.from(mContext).inflate(R.layout.layout_coupon_collection_platform_header, null, false);
        ImageView iv_top = header.findViewById(R.id.iv_top);

        iv_top.setImageResource(R.mipmap.icon_coupon_platform);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CouponCollectionPlatformAdapter(mDatas);
        mAdapter.addHeaderView(header);
        mRecyclerView.setAdapter(mAdapter);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Clears the no-more-data state that onSuccess sets on a short page; without this,
                // load-more would stay blocked after a refresh.
                refreshLayout.resetNoMoreData();
                refreshLayout.setEnableLoadMore(true);
                getCouponList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request goes out; a failed request lowers
                // it again, so the next load-more asks for that page once more.
                pageNum += 1;
                getCouponList();
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                super.onFooterMoving(footer, isDragging, percent, offset, footerHeight, extendHeight);
                mOffset = (float) offset;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the claim button reacts, and CommonUtil.isLogin is called only for that
                // button because of the short-circuit &&.
                if (view.getId() == R.id.item_coupon_getting_tv && CommonUtil.isLogin(mContext)) {
                    // A received value of 0 means the coupon is still unclaimed, so it is claimed
                    // here. Any other value posts IndexMsgBean(0), opens MainActivity and closes
                    // the host activity.
                    if (mAdapter.getData().get(position).getReceived() == 0) {
                        getCoupon(mAdapter.getData().get(position).getCouponTypeId());
                    } else {
                        EventBus.getDefault().post(new IndexMsgBean(0));
                        startActivity(new Intent(mContext, MainActivity.class));
                        getActivity().finish();
                    }
                }
            }
        });
        // The first load runs through onRefresh, so pageNum and the no-more-data state start out
        // the same way as on a manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * 领取优惠券(优惠券类型id)
     *
     * @param couponTypeId
     */
    private void getCoupon(int couponTypeId) {
        // On success the whole list is reloaded from page 1 so that the claimed coupon's received
        // state is fetched again; failures are left to JsonCallback's own handling.
        NetWorkRequest.getPlatformCouponPick(this, 0, couponTypeId, new JsonCallback<BaseResult<Boolean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                XToast.toast(mContext, "领取成功");
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * 获取平台优惠券列表
     */
    private void getCouponList() {
        NetWorkRequest.getPlatformList(this, pageNum, pageSize, mTheShopId, new JsonCallback<BaseResult<List<CouponCollectionPlatformBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<CouponCollectionPlatformBean>>> response) {
                // The response can arrive after unbind has set the bound views to null, so nothing
                // is touched then.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.closeHeaderOrFooter();
                // Page 1 replaces the list instead of adding to it, so a refresh never shows old
                // rows twice.
                if (pageNum == 1) {
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // A null item list adds nothing and leaves load-more enabled. On page 1 the list
                // has already been cleared at this point.
                if (response.body().getItems() != null) {
                    mDatas.addAll(response.body().getItems());
                    mAdapter.notifyDataSetChanged();

                    // A page shorter than 20 marks the end. For example, 45 coupons arrive as 20,
                    // 20 and 5, and the page of 5 shows the no-more-data footer until the next
                    // refresh.
                    if (response.body().getItems().size() < 20) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

            }

            @Override
            public void onError(Response<BaseResult<List<CouponCollectionPlatformBean>>> response) {
                super.onError(response);
                // Undoes the increment made in onLoadMore; page 1 is never lowered, so pageNum
                // stays at 1 or above.
                if (pageNum > 1) {
                    pageNum -= 1;
                }
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.closeHeaderOrFooter();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_collection_shop;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only on a change from signed out to signed in, then stores the new state so
        // later resumes do not refresh again.
        if (!isLoginFlag && CommonUtil.isLogin(mContext, false)) {
            refreshLayout.autoRefresh();
            isLoginFlag = CommonUtil.isLogin(mContext, false);
        }

    }


}
