/*
 * Shows the shipping status of one order. It reads an order id from the launching Intent, then
 * sends three independent POST requests that each fill their own area of the screen. The
 * order-detail request fills the product thumbnail, address, item count and status. The logistics
 * request fills the carrier line, the phone text and the trace list. The recommendation request
 * fills a two-column product grid. Each response callback writes into views and into the lists
 * held by the two adapters, so the adapters must exist before any response arrives.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsGridAdapter;
import com.valberen.jywanju.adapter.LogisticsAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.LogisticsBean;
import com.valberen.jywanju.beans.OrderBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.views.CustomGridLayoutManager;
import com.valberen.jywanju.views.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class LogisticsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_logistics)
    RecyclerView mRecyclerViewLogistics;

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * The grid adapter reads mDatas, which getGoodsRecommend appends to before calling
     * notifyDataSetChanged.
     */
    private GoodsGridAdapter mAdapter;
    /**
     * Order id from the Intent extra "id". It stays 0 when the extra is missing, and that 0 is
     * then sent as OrderId in both order requests.
     */
    private int mOrderId = 0;
    private List<GoodsBean> mDatas = new ArrayList<>();
    private LogisticsAdapter mLogisticsAdapter;
    private List<LogisticsBean.TracesBean> mLogisticsDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        // Must run before initData, because both order requests send mOrderId.
        mOrderId = getIntent().getIntExtra("id", 0);

        tvTitle.setText(getString(R.string.activity_logistics));

        // Two-column grid for the recommended goods.
        mRecyclerView.setLayoutManager(new CustomGridLayoutManager(mContext, 2, false));
        mAdapter = new GoodsGridAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);

        // Trace list of the shipment, filled by getOrderLogistics.
        mRecyclerViewLogistics.setLayoutManager(new CustomLinearLayoutManager(mContext, false));
        mLogisticsAdapter = new LogisticsAdapter(mLogisticsDatas);
        mRecyclerViewLogistics.setAdapter(mLogisticsAdapter);

        // Only the child view with id lay_all reacts here. The position indexes mDatas, so the
        // grid adapter and mDatas must stay in the same order.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", mDatas.get(position).getPro_ID()));
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The three requests go out together and may complete in any order. Each callback touches
        // separate views, so no ordering between them is needed.
        getOrderInfo();
        getOrderLogistics();
        getGoodsRecommend();
    }

    /**
     * 获取订单详情
     */
    public void getOrderInfo() {
        // Every IsWant flag is sent as "1", but the callback below reads only the items, post,
        // data and core sections of the reply.
        HttpParams params = new HttpParams();
        params.put("IsWantOrderCore", "1");
        params.put("IsWantOrderPost", "1");
        params.put("IsWantOrderRemark", "1");
        params.put("IsWantOrderItems", "1");
        params.put("IsWantOrderData", "1");
        params.put("IsWantOrderMemoMember", "1");
        params.put("IsWantOrderOuter", "1");
        params.put("IsWantOrderParam", "1");
        params.put("IsWantProductState", "1");
        params.put("OrderId", mOrderId);
        // Tagged with the activity so OkGo can cancel this screen's requests by tag.
        OkGo.<BaseResult<OrderBean>>post(Api.getUrlFilter("/server/Order/GetOrder"))
                .tag(this)
                .params(params)
                .execute(new JsonCallback<BaseResult<OrderBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<OrderBean>> response) {
                        // A reply without data leaves every view at its layout default.
                        if (response.body().getData() != null) {
                            OrderBean orderBean = response.body().getData();
                            // Only the first order item's image is shown. An order with no items
                            // leaves ivImg unchanged.
                            if (orderBean.getOrderItems() != null && orderBean.getOrderItems().size() > 0) {

                                // Center-crops first, then rounds all four corners with radius 10
                                // and margin 0. The placeholder shows while the image loads.
                                Glide.with(mContext)
                                        .load(orderBean.getOrderItems().get(0).getProImg())
                                        .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                                                .placeholder(R.mipmap.bg_img_default))
                                        .into(ivImg);
                            }
                            if (orderBean.getOrderPost() != null) {
                                tvAddress.setText("[收货地址]" + CommonUtil.stringEmpty(orderBean.getOrderPost().getConsigneeAddress()));
                            }
                            if (orderBean.getOrderData() != null) {
                                // Plain concatenation: a ProCount of 3 gives "3件商品".
                                tvCount.setText(orderBean.getOrderData().getProCount() + "件商品");
                            }
                            if (orderBean.getOrderCore() != null) {
                                tvState.setText(CommonUtil.stringEmpty(orderBean.getOrderCore().getGatheredStatusName()));
                            }
                        }

                    }
                });
    }

    /**
     * 获取物流信息
     */
    public void getOrderLogistics() {
        HttpParams params = new HttpParams();
        // Only the order id is sent. The reply carries the shipper code, shipper name, tracking
        // code and traces.
        params.put("OrderId", mOrderId);
        OkGo.<BaseResult<LogisticsBean>>post(Api.getUrlFilter("/server/Order/OrderLogistics"))
                .tag(this)
                .params(params)
                .execute(new JsonCallback<BaseResult<LogisticsBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<LogisticsBean>> response) {
                        if (response.body().getData() != null) {
                            // The phone text is derived from the shipper code, not from a number
                            // in the reply. onViewClicked later reads this text back to place the
                            // call.
                            tvPhone.setText(CommonUtil.shipperMobileFilters(response.body().getData().getShipperCode()));
                            // Joins carrier name and tracking code with a full-width colon: name
                            // "A" and code "123" give "A：123".
                            tvExpress.setText(CommonUtil.stringEmpty(response.body().getData().getShipperName()) + "：" + CommonUtil.stringEmpty(response.body().getData().getLogisticCode()));
                            if (response.body().getData().getTraces() != null) {
                                // Traces are appended to mLogisticsDatas, and that same list is
                                // handed to the adapter, so the adapter shows the activity's list.
                                mLogisticsDatas.addAll(response.body().getData().getTraces());
                                mLogisticsAdapter.setNewData(mLogisticsDatas);
                            }

                        }
                    }
                });
    }

    private void getGoodsRecommend() {
        HttpParams params = new HttpParams();
        // Asks for ten recommended goods. The reply list is read from getItems rather than
        // getData.
        params.put("pageSize", 10);
        OkGo.<BaseResult<List<GoodsBean>>>post(Api.getUrlFilter("/server/Search/YouListList"))
                .tag(this)
                .params(params)
                .execute(new JsonCallback<BaseResult<List<GoodsBean>>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<GoodsBean>>> response) {
                        // Appends rather than replaces. The null check skips a reply without
                        // items.
                        if (response.body().getItems() != null) {
                            mDatas.addAll(response.body().getItems());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public void removeDuplicates(List<Integer> list) {
        List<Integer> newList = new ArrayList<>();
        Set<Integer> set = new HashSet<>();
        for(Integer i:list) {
            if(set.add(i)) { //若添加之前集合无值，添加成功，会返回true
                newList.add(i);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_phone})
    public void onViewClicked(View view) {
        // Returns early when ClickUtils.isFastDoubleClick reports true, so a repeated tap is
        // dropped before either case runs.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_phone:
                // Passes whatever text tv_phone shows at that moment. Before the logistics reply
                // arrives, this is the layout's default text.
                CommonUtil.CALL(mContext,tvPhone.getText().toString());
                break;
        }
    }
}
