/*
 * Lists the coupons of one shop, identified by the hosting activity's id extra, and fetches them
 * again each time the fragment resumes. initView sets the adapter over mDatas, and each
 * getCouponList response replaces mDatas as a whole.
 */
package com.valberen.jywanju.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.ShopCouponAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CouponBean;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;

import java.util.ArrayList;
import java.util.List;

public class ShopCouponFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private ShopCouponAdapter mAdapter;
    private List<CouponBean> mDatas = new ArrayList<>();

    /**
     * Read from the activity intent's id extra in initView, and 0 when that extra is absent.
     */
    private int shopId = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_coupon;
    }

    @Override
    protected void initView() {
        shopId = mActivity.getIntent().getIntExtra("id",0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ShopCouponAdapter(mDatas);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(view);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void initData() {
        super.initData();

    }
    /**
     * Loading here rather than in initData means every return to this screen fetches a fresh list.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCouponList();
    }

    private void getCouponList() {

        NetWorkRequest.getCouponPickList(this,0, shopId,  new JsonCallback<BaseResult<List<CouponBean>>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<CouponBean>>> response) {
                // The list is cleared before the null check, and the adapter is notified either way,
                // so with null items the stale rows go too.
                mDatas.clear();
                if(response.body().getItems()!=null){
                    mDatas.addAll(response.body().getItems());

                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
