/*
 * Shows a paged list of a shop's coupons between a banner header and a footer text line. It loads
 * pages the same way as the platform list: autoRefresh runs page 1, load-more raises pageNum, and
 * a failure undoes the raise. A page shorter than 20 turns load-more off and reveals the footer
 * text. With that text showing, releasing a touch after the refresh footer was dragged to an
 * offset of 130 or more posts CouponCollectionMsgBean(0) on the EventBus. onFooterMoving writes
 * the offset and the touch listener reads it.
 */
package com.valberen.jywanju.fragment;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.CouponCollectionShopAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CouponCollectionMsgBean;
import com.valberen.jywanju.beans.CouponCollectionShopBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponCollectionShopFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Looked up from the footer view rather than bound. It is hidden on refresh and shown when a
     * short page arrives, and the touch listener reads its visibility as the end-of-list flag.
     */
    TextView tvFoot;
    private CouponCollectionShopAdapter mAdapter;
    private List<CouponCollectionShopBean> mDatas = new ArrayList<>();
    private int pageNum = 1;
    private int pageSize = 20;
    private int mTheShopId = 0;
    /**
     * Last footer drag offset reported by onFooterMoving; the touch listener compares it with 130
     * when the finger is lifted.
     */
    private float mOffset = 0;

    @Override
    protected void initView() {
        mTheShopId = getActivity().getIntent().getIntExtra("TheShopId", 0);
        if (mTheShopId == 0) {
            mTheShopId = Constant.THE_SHOP_ID;
        }
        View header = LayoutInflater.from(mContext).inflate(R.layout.layout_coupon_collection_goods_header, null, false);
        View foot = LayoutInflater.from(mContext).inflate(R.layout.layout_coupon_collection_goods_foot, null, false);
        ImageView iv_top = header.findViewById(R.id.iv_top);
        tvFoot = foot.findViewById(R.id.tv_text);
        iv_top.setImageResource(R.mipmap.icon_coupon_shop);
        tvFoot.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CouponCollectionShopAdapter(mDatas);
        mAdapter.addHeaderView(header);
        mAdapter.addFooterView(foot);
        mRecyclerView.setAdapter(mAdapter);

        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Hides the end-of-list text and turns load-more back on, undoing what a short
                // page did in onSuccess.
                tvFoot.setVisibility(View.GONE);
                refreshLayout.resetNoMoreData();
                refreshLayout.setEnableLoadMore(true);
                getCouponList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum += 1;
                getCouponList();
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                super.onFooterMoving(footer, isDragging, percent, offset, footerHeight, extendHeight);
                mOffset = (float) offset;
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the lift of the finger counts, so one drag posts at most one event.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Both conditions are needed: the footer must be dragged far enough and the
                    // last page must already be loaded. For example, an offset of 140 with the
                    // text visible posts the event, while 140 with the text hidden does nothing.
                    if (mOffset >= 130 && tvFoot.getVisibility() == View.VISIBLE) {
                        EventBus.getDefault().post(new CouponCollectionMsgBean(0));
                    }
                }
                // Returning false leaves the touch to the recycler view and the refresh layout, so
                // scrolling and dragging still work.
                return false;
            }
        });
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * 获取店铺优惠券列表
     */
    private void getCouponList() {
        NetWorkRequest.getShopCouponList(this, pageNum, pageSize, mTheShopId, new JsonCallback<BaseResult<List<CouponCollectionShopBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<CouponCollectionShopBean>>> response) {
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.closeHeaderOrFooter();
                // Page 1 replaces the list, so rows from before a refresh are dropped.
                if (pageNum == 1) {
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (response.body().getItems() != null) {
                    mDatas.addAll(response.body().getItems());
                    mAdapter.notifyDataSetChanged();

                    // Here a short page turns load-more off instead of setting a no-more-data
                    // state; onRefresh turns it back on. A null item list leaves the footer text
                    // hidden.
                    if (response.body().getItems().size() < 20) {
                        refreshLayout.setEnableLoadMore(false);
                        tvFoot.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onError(Response<BaseResult<List<CouponCollectionShopBean>>> response) {
                super.onError(response);
                // Sends the next load-more back to the page that failed; page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum -= 1;
                }
                // Skips UI work if the response arrives after the bound views were cleared.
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
    }


}
