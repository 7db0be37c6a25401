/*
 * Shows a two-column grid of coupon goods paged from NetWorkRequest.getGoodsCouponList, with a
 * fixed header and a footer text that appears once the last page is in. autoRefresh at the end of
 * initView starts the first load through onRefresh, and load more advances pageNum. The callback
 * clears mDatas on page 1 and appends each page. On a short page it turns load more off and
 * reveals the footer text. While that text is visible, releasing a pull whose footer offset
 * reached 130 posts a type 1 CouponCollectionMsgBean, and login and binding events redraw the
 * grid.
 */
package com.valberen.jywanju.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.adapter.CouponCollectionGoodsAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CouponCollectionGoodsBean;
import com.valberen.jywanju.beans.CouponCollectionMsgBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponCollectionGoodsFragment extends BaseFragment {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout               refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView                     mRecyclerView;
    /**
     * Text view inside the list footer. It is hidden until a short page ends paging, and each
     * refresh hides it again.
     */
    TextView                         tvFoot;
    private List<CouponCollectionGoodsBean>   mDatas = new ArrayList<>();
    private int                      pageNum  = 1;
    private int                      pageSize = 20;
    private CouponCollectionGoodsAdapter      mAdapter;
    private int                               mTheShopId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_collection_goods;
    }

    /**
     * Footer offset reported by onFooterMoving; the touch listener reads it when the finger is
     * lifted.
     */
    private float mOffset = 0;

    @Override
    protected void initView() {

        EventBus.getDefault().register(this);

        // A missing or 0 TheShopId extra falls back to Constant.THE_SHOP_ID.
        mTheShopId = getActivity().getIntent().getIntExtra("TheShopId",0);
        if (mTheShopId==0){
            mTheShopId = Constant.THE_SHOP_ID;
        }

        View layoutHead = LayoutInflater.from(mContext).inflate(R.layout.layout_coupon_collection_goods_header, null, false);
        View layoutBottom = LayoutInflater.from(mContext).inflate(R.layout.layout_coupon_collection_platform_foot, null, false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        mAdapter = new CouponCollectionGoodsAdapter(mDatas);
        mAdapter.addHeaderView(layoutHead);
        mAdapter.addFooterView(layoutBottom);
        mRecyclerView.setAdapter(mAdapter);

        tvFoot = layoutBottom.findViewById(R.id.tv_text);
        tvFoot.setVisibility(View.GONE);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        // Rows without product info ignore the tap instead of opening details.
                        if (mDatas.get(position).getProductInfo()!=null){
                            startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                                    .putExtra("id",mDatas.get(position).getProductInfo().getPro_ID()));
                        }
                        break;
                }
            }
        });
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                /**刷新*/
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                // Refresh hides the end-of-list footer again and turns load more back on after
                // setEnableLoadMore(false).
                refreshLayout.setEnableLoadMore(true);
                tvFoot.setVisibility(View.GONE);
                getCouponList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                /**加载更多*/
                pageNum = pageNum + 1;
                getCouponList();
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                super.onFooterMoving(footer, isDragging, percent, offset, footerHeight, extendHeight);
                // Overwritten on every footer move, so it holds the offset from the latest pull.
                mOffset = offset;
            }
        });

        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {   //监听松开
                    // Both conditions must hold. A release at offset 150 after a short page has
                    // shown the footer text posts the event, while the same pull earlier in paging
                    // does not.
                    if (mOffset >= 130 && tvFoot.getVisibility()==View.VISIBLE) {  //上拉的高度大于130
                        EventBus.getDefault().post(new CouponCollectionMsgBean(1));
                    }
                }
                // Returning false leaves the event to the RecyclerView, so scrolling and the
                // refresh layout keep working as usual.
                return false;
            }
        });

        // autoRefresh fires onRefresh, which resets paging and loads page 1, so initData makes no
        // request of its own.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getCouponList() {
        // Asks for page pageNum of pageSize goods for the shop; unlike the clearance list, no
        // category or order is sent.
        NetWorkRequest.getGoodsCouponList(this,pageNum,pageSize,mTheShopId, new JsonCallback<BaseResult<List<CouponCollectionGoodsBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<CouponCollectionGoodsBean>>> response) {
                // Responses that arrive after unbind are dropped because refreshLayout is then
                // null.
                if (refreshLayout == null) return;
                refreshLayout.closeHeaderOrFooter();
                if (pageNum == 1) {
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // A null item list leaves the rows and the paging state as they are, so load more
                // stays open for another try.
                if (response.body().getItems() != null) {
                    mDatas.addAll(response.body().getItems());
                    mAdapter.notifyDataSetChanged();
                    // A page shorter than 20 items ends paging; only a refresh
                    // turns load more back on.
                    if (response.body().getItems().size() < 20) {
                        refreshLayout.setEnableLoadMore(false);
                        tvFoot.setVisibility(View.VISIBLE);
                    }
                }
            }


            @Override
            public void onError(Response<BaseResult<List<CouponCollectionGoodsBean>>> response) {
                super.onError(response);
                // A failed later page rolls pageNum back: if page 3 fails, pageNum returns to 2
                // and the next load more asks for 3 again.
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                if (refreshLayout == null) return;
                refreshLayout.closeHeaderOrFooter();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean bean) {
        // Any non-zero login or binding event redraws every row from mDatas; type 0 is ignored.
        if (bean != null && bean.getType()!=0) {
            mAdapter.notifyDataSetChanged();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean bean) {
        if (bean != null && bean.getType()!=0) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, ending the subscription begun in initView.
        EventBus.getDefault().unregister(this);
    }
}
