/*
 * Shows a paged, pull-to-refresh list of after-sales return records for one status tab, and sends
 * each row's buttons to cancel, pick-up cancellation, edit, payment or detail screens. Every
 * reload goes through refreshLayout. autoRefresh fires onRefresh, which resets pageNum to 1 and
 * calls getServiceOrderList. That request carries the shared filter fields: status, dates,
 * keyword, shop and cause. The filters start from the tab argument, the activity's SearchKey extra
 * and a default date window, and ServiceOrderMsgEvents received over EventBus replace them.
 * initData fetches the pick-up cancel causes and caches them for the cancel-sending dialog.
 */
package com.valberen.jywanju.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.PickUpCashierActivity;
import com.valberen.jywanju.activity.ServiceOrderInfoActivity;
import com.valberen.jywanju.activity.ServiceOrderSubmitApplyActivity;
import com.valberen.jywanju.adapter.ServiceOrderAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.OrderBean;
import com.valberen.jywanju.beans.PickUpCancelCausesBean;
import com.valberen.jywanju.beans.ReturnProBean;
import com.valberen.jywanju.beans.ServiceOrderBean;
import com.valberen.jywanju.beans.ServiceOrderMsgEvents;
import com.valberen.jywanju.dialog.ChooseCancelSendingCauseDialog;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceOrderFragment extends BaseFragment {


    /**
     * ServiceOrderFragment_ViewBinding assigns this field and its unbind sets it back to null,
     * which is why the network callbacks check it for null before use.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private ServiceOrderAdapter mAdapter;
    /**
     * Backs the adapter directly, and the click handler reads rows from it by adapter position, so
     * every change to it is followed by notifyDataSetChanged.
     */
    private List<ServiceOrderBean> mDatas = new ArrayList<>();


    /**
     * Server Status value for this tab, derived from the index argument in initView.
     */
    private int mIndex = 0;
    /**
     * Pages are counted from 1. pageSize is both the requested page length and the threshold for
     * detecting the last page.
     */
    private int pageNum=1;
    private int pageSize=20;
    /**
     * These filter fields go out with every list request, and ReturnCause is sent under the
     * NewReturnCause key. A type 1 ServiceOrderMsgEvents overwrites all of them together.
     */
    private int TheShopId = 0;//选择的售后门店ID
    private int ReturnCause = 0;//选择的售后原因(枚举)
    private  String BeginDate = "";//筛选的开始时间
    private String mKeyword="";
    private String EndDate = "";//筛选的结束时间

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_order;
    }

    @Override
    protected void initView() {


        // Paired with the unregister in onDestroy, so the subscriber below receives events from
        // here until the fragment is destroyed.
        EventBus.getDefault().register(this);
        int index = getArguments().getInt("index");

        // The tab position maps to a server Status code: 0 and 4 pass through, 1 becomes 2, 2
        // becomes 1, 3 becomes 5, and any other index becomes 3. So the second tab, index 1,
        // requests Status 2.
        if (index == 0||index == 4) {
            mIndex = index;
        } else if (index == 1) {
            mIndex = 2;
        } else if (index == 2) {
            mIndex = 1;
        } else if(index == 3){
            mIndex = 5;
        }else {
            mIndex = 3;
        }

        // The keyword comes from the hosting activity's SearchKey extra and is null when that
        // extra is absent.
        mKeyword=getActivity().getIntent().getStringExtra("SearchKey");
        mAdapter = new ServiceOrderAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shows this view whenever mDatas is empty, including after a first-page
        // response clears it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(view);
        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting both the page and the no-more-data flag lets load-more work again
                // after an earlier short page ended it.
                pageNum=1;
                refreshLayout.resetNoMoreData();
                getServiceOrderList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request and rolled back on error, so a
                // failed load-more retries that page on the next attempt.
                pageNum++;
                getServiceOrderList();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {


                    // Each case looks the row up in mDatas by the clicked position and takes the
                    // return id from getReturnInfo().getId().
                    case R.id.tv_renounce: {//放弃售后
                        if(mDatas.get(position).getReturnInfo()!=null){
                            HintConfirmDialog dialogRenounce=new HintConfirmDialog(mContext,"确定放弃售后？","");
                            dialogRenounce.show();
                            // On confirm the dialog closes before the cancel request goes out. The
                            // list refreshes only if the server answers true.
                            dialogRenounce.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogRenounce.dismiss();
                                    cancelServiceOrder(mDatas.get(position).getReturnInfo().getId());

                                }
                            });
                        }


                    }break;
                    // tv_book_pickup, tv_service_view_orderdetail and lay_all all open the same
                    // detail screen with the return id.
                    case R.id.tv_book_pickup: {//查看售后详情
                        if(mDatas.get(position).getReturnInfo()!=null) {

                            startActivity(new Intent(mContext, ServiceOrderInfoActivity.class).putExtra("id", mDatas.get(position).getReturnInfo().getId()));
                        }
                    }break;
                    case R.id.tv_cancel_sending:{//取消寄件
                        if(mDatas.get(position).getReturnInfo()!=null) {
                            // This does nothing if the cancel-cause list has not loaded yet or
                            // came back empty.
                            cancelPickUpOrder(mDatas.get(position).getReturnInfo().getId());
                        }
                    }break;
                    // Like the other cases, this one stops when the row has no return info,
                    // before the cause lookup.
                    case R.id.tv_edit: {//编辑
                        if (mDatas.get(position).getReturnInfo() == null) {
                            break;
                        }
                        // A NewCause equal to any of the codes "51" to "55" selects serviceType 0.
                        // Any other value, null included, selects 1. The type is passed to the
                        // edit screen and decides the refund fee below.
                        int serviceType = 0;//售后类型
                        if (TextUtils.equals(mDatas.get(position).getReturnInfo().getNewCause(), "51")
                                || TextUtils.equals(mDatas.get(position).getReturnInfo().getNewCause(), "52")
                                || TextUtils.equals(mDatas.get(position).getReturnInfo().getNewCause(), "53")
                                || TextUtils.equals(mDatas.get(position).getReturnInfo().getNewCause(), "54")
                                || TextUtils.equals(mDatas.get(position).getReturnInfo().getNewCause(), "55")) {

                            serviceType = 0;
                        } else {
                            serviceType = 1;
                        }

                            // Each returned product becomes a GoodsBean for the apply screen.
                            // Refund and count fields then come from the order item whose id
                            // equals the product's order detail id. If no item matches, those
                            // fields stay unset; if several match, the last one wins.
                            List<GoodsBean> list = new ArrayList<>();
                            if (mDatas.get(position).getReturnProList() != null) {
                                for (ReturnProBean goodsBean : mDatas.get(position).getReturnProList()) {
                                    GoodsBean bean = new GoodsBean();
                                    bean.setId(goodsBean.getOrderDetailId());
                                    bean.setPro_ID(goodsBean.getProId());
                                    bean.setSum(goodsBean.getProNum());
                                    bean.setImages(goodsBean.getProductImgUrl());
                                    bean.setSpecifications(goodsBean.getProSpec());
                                    bean.setProductName(goodsBean.getProName());
                                    bean.setKeywords(goodsBean.getKeywords());
                                    bean.setActivityPrice(goodsBean.getProPrice());
                                    bean.setOriginal(goodsBean.getProductImgUrl());
                                    if (mDatas.get(position).getOrderInfo() != null && mDatas.get(position).getOrderInfo().getOrderItems() != null) {
                                        for (OrderBean.OrderItem orderItem : mDatas.get(position).getOrderInfo().getOrderItems()) {
                                            if (orderItem.getId() == goodsBean.getOrderDetailId()) {
                                                // serviceType 0 forces the return fee to 0.00. For
                                                // example, with cause "52" an item fee of 30 becomes
                                                // 0, while any other cause keeps 30.
                                                if (serviceType == 0) {
                                                    bean.setReturnFee(Double.valueOf("0.00"));
                                                } else {
                                                    bean.setReturnFee(orderItem.getReturnFee());
                                                }
                                                bean.setSum(goodsBean.getProNum());
                                                bean.setReturnCouponFee(orderItem.getReturnCouponFee());
                                                bean.setGoodsCount(orderItem.getProNum());
                                                bean.setDeliveryCount(orderItem.getDeliveryCount());
                                            }

                                        }
                                    }
                                    list.add(bean);
                                }

                        }
                        // The edit screen opens only when there is order info and at least one
                        // product, so a row with a missing or empty product list is silently
                        // ignored.
                        if (mDatas.get(position).getOrderInfo() != null &&  mDatas.get(position).getReturnInfo()!=null &&list.size()>0) {
                            startActivity(new Intent(mContext, ServiceOrderSubmitApplyActivity.class).putExtra("isEdit", true).putExtra("ReturnId", mDatas.get(position).getReturnInfo().getId())
                                    .putExtra("id", mDatas.get(position).getOrderInfo().getOrderId()).putExtra("datas", (Serializable) list).putExtra("serviceType", serviceType).putExtra("SendType",mDatas.get(position).getReturnInfo().getSendType()));
                        }
                    }break;

                    // The cashier screen needs both the service order id, sent as smOrderId, and
                    // the return id, sent as id, so a row lacking either does nothing.
                    case R.id.tv_pay: {//去支付
                        if(mDatas.get(position).getSmOrder()!=null&&mDatas.get(position).getReturnInfo()!=null) {
                            startActivity(new Intent(mContext, PickUpCashierActivity.class).putExtra("smOrderId", mDatas.get(position).getSmOrder().getId()).putExtra("id", mDatas.get(position).getReturnInfo().getId()));
                        }
                    }break;
                    case R.id.tv_service_view_orderdetail: {//查看售后详情
                        if(mDatas.get(position).getReturnInfo()!=null) {
                            startActivity(new Intent(mContext, ServiceOrderInfoActivity.class).putExtra("id", mDatas.get(position).getReturnInfo().getId()));
                        }
                    }break;
                    case R.id.lay_all: {//查看售后详情
                        if(mDatas.get(position).getReturnInfo()!=null) {
                            startActivity(new Intent(mContext, ServiceOrderInfoActivity.class).putExtra("id", mDatas.get(position).getReturnInfo().getId()));
                        }
                    }break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // The default date window is set before autoRefresh so that the first request carries it.
        // A type 1 event later replaces both dates.
        EndDate=XDateUtils.getCurrentDate("yyyy-MM-dd");
        BeginDate= XDateUtils.getOldDate("yyyy-MM-dd",3);
        // autoRefresh triggers onRefresh, which performs the first page load. The cause list loads
        // alongside it.
        refreshLayout.autoRefresh();
        getPickUpCancelCauses();
    }

    /**
     * Requests one page with the current filters and merges it into mDatas: page 1 replaces the
     * rows and later pages append. ReturnCause is always sent as -1 and IsWantProductState as "1",
     * while the chosen cause travels as NewReturnCause.
     */
    private void getServiceOrderList() {
        HttpParams params=new HttpParams();
        params.put("PageIndex",pageNum);
        params.put("PageSize",pageSize);
        params.put("BeginDate",BeginDate);
        params.put("EndDate",EndDate);
        params.put("Status",mIndex);
        params.put("SelectKeyword",mKeyword);
        params.put("TheShopId",TheShopId);
        params.put("NewReturnCause",ReturnCause);
        params.put("ReturnCause",-1);
        params.put("IsWantProductState","1");

        OkGo.<BaseResult<List<ServiceOrderBean>>>post(Api.getUrlFilter("/server/Return/List")).params(params).tag(this)
                .execute(new JsonCallback<BaseResult<List<ServiceOrderBean>>>(mContext,false,false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<ServiceOrderBean>>> response) {
                        // Returns early once the fragment has lost its context or its views were
                        // unbound, since unbind nulls refreshLayout.
                        if(mContext==null){
                            return;
                        }
                        if(refreshLayout==null){
                            return;
                        }
                        // Closes whichever is running, the refresh header or the load-more footer.
                        refreshLayout.closeHeaderOrFooter();
                        // On page 1 the old rows are dropped even if the response has no items,
                        // which leaves the empty view showing.
                        if(pageNum==1) {
                            mDatas.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        if(response.body().getItems()!=null) {
                            mDatas.addAll(response.body().getItems());
                            mAdapter.notifyDataSetChanged();
                            // A short page marks the end. With pageSize 20, a page of 12 items
                            // disables load-more. A full page of 20 allows another request, which
                            // ends paging when it comes back short.
                            if(response.body().getItems().size()<pageSize){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<List<ServiceOrderBean>>> response) {
                        super.onError(response);
                        // The guard keeps pageNum at 1 when the first page fails.
                        if(pageNum>1){
                            pageNum--;
                        }
                        if(mContext==null){
                            return;
                        }
                        if(refreshLayout==null){
                            return;
                        }
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }


    /**
     * Cancels the whole return. If the server answers true, autoRefresh reloads from page 1; if
     * false, only a failure toast shows and the list stays as it is.
     */
    public void cancelServiceOrder(int returnId) {



        OkGo.<BaseResult<Boolean>> post(Api.getUrlFilter("/server/Return/Cancel")).params("ReturnId",returnId).tag(this)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        if(response.body().getData()){
                            XToast.toast(mContext,"操作成功");
                            refreshLayout.autoRefresh();
                        }else{
                            XToast.toast(mContext,"操作失败");

                        }

                    }
                });
    }

    /**
     * getPickUpCancelCauses fills this list and clears it on each successful response. Until that
     * response arrives it stays empty, and cancelPickUpOrder then does nothing.
     */
    private List<CurrencyScreenBean> mPickUpCancelCausesDatas = new ArrayList<>();

    public void getPickUpCancelCauses() {
        NetWorkRequest.getPickUpCancelCauses(this,new JsonCallback<BaseResult<List<PickUpCancelCausesBean>>>(mContext,false,false) {
            @Override
            public void onSuccess(Response<BaseResult<List<PickUpCancelCausesBean>>> response) {
                // Each cause becomes a selectable entry pairing its description with its id. That
                // id is the value later sent as the cancel reason.
                mPickUpCancelCausesDatas.clear();
                if(response.body().getData()!=null){
                    for (PickUpCancelCausesBean bean:response.body().getData()){

                        mPickUpCancelCausesDatas.add(new CurrencyScreenBean(bean.getDesc(),bean.getId()));
                    }

                }

            }
        });
    }


    /**
     * Shows the cause dialog built from the cached causes. On submit it sends the chosen cause
     * with the return id and refreshes the list if the server answers true.
     */
    public void cancelPickUpOrder(int mReturnId){

        if (mPickUpCancelCausesDatas!=null&&mPickUpCancelCausesDatas.size()>0){
            ChooseCancelSendingCauseDialog causeDialog=new ChooseCancelSendingCauseDialog(mContext,mPickUpCancelCausesDatas);
            causeDialog.show();
            causeDialog.setSubmitListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // -1 marks that nothing is chosen. If several entries are selected, the last
                    // one in the list is sent.
                    int isSelect=-1;
                    for (CurrencyScreenBean bean:causeDialog.getDstas()){
                        if (bean.isSelect()){
                            isSelect=bean.getValue();
                        }
                    }
                    // The dialog stays open, with a toast, until a cause is chosen.
                    if (isSelect==-1){
                        XToast.toast(mContext,"请选择取消寄件的原因");
                        return;
                    }
                    causeDialog.dismiss();
                    NetWorkRequest.postPickUpCancelOrder(this,mReturnId, isSelect, new JsonCallback<BaseResult<Boolean>>(mContext, false) {
                               @Override
                               public void onSuccess(Response<BaseResult<Boolean>> response) {
                                   if (response.body().getData()) {
                                       XToast.toast(mContext, "操作成功");
                                       refreshLayout.autoRefresh();
                                   } else {
                                       XToast.toast(mContext, "操作失败");

                                   }

                               }
                           });
                        }
                    });
        }


    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because both cases drive refreshLayout. Type 0 only reloads, type 1
     * replaces all five filters before reloading, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ServiceOrderMsgEvents event) {
        if(event!=null){
            switch (event.getType()){
                case 0:{
                    refreshLayout.autoRefresh();
                }break;
                case 1:{
                    mKeyword=event.getSearchKey();
                    TheShopId=event.getTheShopId();//选择的售后门店ID
                    ReturnCause=event.getReturnCause();//选择的售后原因(枚举)
                    BeginDate=event.getBeginDate();//筛选的开始时间
                    EndDate=event.getEndDate();//筛选的结束时间
                    refreshLayout.autoRefresh();
                }break;
            }
        }
    }


}
