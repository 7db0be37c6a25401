/*
 * Lists one tab of synchronised third-party orders, loaded page by page from the server, and lets
 * the user select orders and run actions on them: place, pay, cancel, delete, decrypt, ship early,
 * sync shipping and confirm receipt. The "index" argument picks the tab, which sets the server
 * query type and the bottom buttons shown. The stored platform preference ("toporder" or
 * "pinduoduo") picks the endpoints and some button rules. SmartRefreshLayout drives getOrderList
 * through pageNum, and each successful action posts SynchroOrderMsgEvent(0), which this fragment
 * receives to clear and reload. EventBus registration in initView is paired with unregistration in
 * onDestroy.
 */
package com.valberen.jywanju.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.CashierActivity;
import com.valberen.jywanju.activity.OrderActivity;
import com.valberen.jywanju.activity.OrderConfirmActivity;
import com.valberen.jywanju.activity.ServiceOrderInfoActivity;
import com.valberen.jywanju.activity.WebViewActivity;
import com.valberen.jywanju.adapter.SynchroOrderAdapter;
import com.valberen.jywanju.beans.AddressManagementBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.OrderTaobaoPaymentBean;
import com.valberen.jywanju.beans.OrderTaobaoSyncproBean;
import com.valberen.jywanju.beans.PlaceOrderProductBean;
import com.valberen.jywanju.beans.SynchroOrderBean;
import com.valberen.jywanju.beans.SynchroOrderDecryptMsgEvent;
import com.valberen.jywanju.beans.SynchroOrderMsg;
import com.valberen.jywanju.beans.SynchroOrderMsgEvent;
import com.valberen.jywanju.beans.SynchroOrderPddDecryptBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.dialog.HintDialog;
import com.valberen.jywanju.dialog.SynchroOrderHintDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves one tab. Fields set by the filter event (the search fields, shop and dates)
 * persist across refreshes until the next filter event replaces them.
 */
public class SynchroOrderFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built over mDatas in initView. Paging and decryption change mDatas and then notify this
     * adapter, while click handlers read rows through mAdapter.getData().
     */
    private SynchroOrderAdapter mAdapter;
    /**
     * Page 1 replaces the contents and later pages are appended, so the list holds every page
     * loaded since the last refresh.
     */
    private List<SynchroOrderBean> mDatas = new ArrayList<>();
    @BindView(R.id.iv_synchro_select)
    ImageView ivSynchroSelect;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    /**
     * Recomputed by allSelectCheck after every change to the selection. The header select button
     * reads it to decide whether a tap selects all rows or clears them.
     */
    private boolean isAllSelect = false;

    @BindView(R.id.tv_synchro_delivery)
    TextView tvSynchroDelivery;
    @BindView(R.id.tv_place_order)
    TextView tvPlaceOrder;
    /**
     * Lets only the first completed load post the no-orders message; getOrderList sets it to false
     * after its first success.
     */
    private boolean isFirst = true;

    private int mIndex = 0;//0同步订单，1待付款，2已付款，3待收货，4退款售后
    /**
     * 0 until a filter event (SynchroOrderMsgEvent type 1) sets a shop; it is sent as the shop
     * filter on every list request.
     */
    private int TheShopId = 0;

    /**
     * Search filters sent with every list request. They stay empty until a type 1
     * SynchroOrderMsgEvent copies them in.
     */
    private String BuyerNick = "", OrderCode = "", ExpressCode = "", ReMobilePhone = "", Tid = "", Receiver = "";
    /**
     * initData sets the dates to a window ending today, and the filter event may replace them.
     * initData also maps QueryType from the tab index.
     */
    private String BeginDate = "", EndDate = "", QueryType = "0";
    /**
     * pageNum is 1-based. A page shorter than pageSize is treated as the last one.
     */
    private int pageNum = 1, pageSize = 20;

    /**
     * Holds the pinduoduo order whose decryption needs security verification first, so the decrypt
     * event can retry it. An empty string means no retry is pending.
     */
    private String mDecryptTid = "";
    private int mDecryptPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_synchro_order;
    }


    /**
     * Registers with EventBus before anything else so that events posted during setup reach this
     * fragment. getArguments() must hold "index", or this call fails.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mIndex = getArguments().getInt("index");
        // Per-tab button setup. Tab 0 shows every button. Tab 1 keeps cancel and pay. Tab 2 keeps
        // only the payment button, relabelled. Tab 3 keeps place-order and payment, relabelled.
        // Tab 4 hides the whole bar. operationView then overrides parts of this.
        switch (mIndex) {
            case 0:
                layBottom.setVisibility(View.VISIBLE);
                break;
            case 1:
                layBottom.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                tvPlaceOrder.setVisibility(View.GONE);
                tvSynchroDelivery.setText("取消订单");
                tvPayment.setText("付款");
                break;
            case 2:
                layBottom.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                tvPlaceOrder.setVisibility(View.GONE);
                tvSynchroDelivery.setVisibility(View.GONE);
                tvSynchroDelivery.setText("申请退款");
                tvPayment.setText("有货先发");
                break;
            case 3:
                layBottom.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                tvSynchroDelivery.setVisibility(View.GONE);
                tvSynchroDelivery.setText("申请退款");
                tvPlaceOrder.setText("同步发货");
                tvPayment.setText("确认收货");
                break;
            case 4:
                layBottom.setVisibility(View.GONE);
                break;
        }
        operationView();
        // The adapter shares the mDatas list, so later addAll and clear calls only need a notify
        // and no new adapter.
        mAdapter = new SynchroOrderAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Inflated with a null parent, because the adapter attaches the empty view itself and
        // shows it whenever the list has no rows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(view);
        mRecyclerView.setAdapter(mAdapter);
        // A refresh goes back to page 1 and clears the no-more-data state, because a short or
        // empty earlier page may have finished or disabled load-more.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                refreshLayout.setEnableLoadMore(true);
                getOrderList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and a failed request lowers it again.
                pageNum++;
                getOrderList();
            }
        });
        // Load-more starts enabled and is turned on again by each refresh; an empty first page
        // turns it off.
        refreshLayout.setEnableLoadMore(true);
        // Dispatches taps on the buttons inside a row. position indexes into mAdapter.getData() as
        // it is at the moment of the tap.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_pay:
                        // True if any matched product in the order has isDouble11 == 1. For
                        // example, items with flags 0 and 1 give true. The flag is passed to the
                        // cashier screen.
                        boolean isActivity = false;
                        if (mAdapter.getData().get(position).getItemList() != null) {
                            for (SynchroOrderBean.ItemListBean bean : mAdapter.getData().get(position).getItemList()) {
                                if (bean.getAsynHZNZCNProduct() != null && bean.getAsynHZNZCNProduct().getIsDouble11() == 1) {
                                    //含双11活动商品
                                    isActivity = true;
                                }
                            }
                        }
                        orderTaobaoPayment(mAdapter.getData().get(position).getTid(), isActivity);
                        break;
                    case R.id.tv_place:
                        placeOrder(position);
                        break;
                    case R.id.tv_decrypt:
                        // The platform preference defaults to "toporder". Any other stored value
                        // matches no case and the tap does nothing.
                        String platform = SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder");
                        switch (platform) {
                            case "toporder":
                                //解密
                                postSynchroOrderTopDecrypt(mAdapter.getData().get(position).getTid(), position);
                                break;
                            case "pinduoduo":
                                //拼多多订单解密
                                postSynchroOrderPddDecrypt(mAdapter.getData().get(position).getTid(), position);
                                break;
                        }
                        break;
                    case R.id.tv_encryption_place:
                        // The encrypted-order notice shows until the user ticks the dialog's
                        // opt-out. That stores false, so later taps go straight to placeOrder.
                        if (SPUtils.getPrefBoolean(mContext, Constant.IS_SHOW_ENCRYPTED_ORDER, true)) {
                            String mMsg = "";
                            String platformD = SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder");
                            switch (platformD) {
                                case "toporder":
                                    mMsg = "订单已被淘宝加密，加密下单后收件信息不可见，但不影响正常采购发货。";
                                    break;
                                case "pinduoduo":
                                    mMsg = "订单已被拼多多加密，加密下单后收件信息不可见，但不影响正常采购发货。";
                                    break;
                            }
                            SynchroOrderHintDialog hintDialog = new SynchroOrderHintDialog(mContext, mMsg);
                            hintDialog.setButtonText("继续下单");
                            hintDialog.show();
                            hintDialog.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (hintDialog.isSelectPointOut()) {
                                        SPUtils.setPrefBoolean(mContext, Constant.IS_SHOW_ENCRYPTED_ORDER, false);
                                    }
                                    hintDialog.dismiss();
                                    placeOrder(position);//实际去商品下单
                                }
                            });
                        } else {
                            placeOrder(position);//实际去商品下单
                        }
                        break;
                    case R.id.tv_refund:
                        // Refund opens the order screen with the row's tid under "key".
                        startActivity(new Intent(mContext, OrderActivity.class).putExtra("key", mAdapter.getData().get(position).getTid()));
                        break;
                    case R.id.tv_cancel:
                        // The confirm listener picks the id by platform: the tid for "toporder",
                        // and order_id turned into a string for "pinduoduo".
                        HintConfirmDialog dialog = new HintConfirmDialog(mContext, "确定取消订单？", "");
                        dialog.show();
                        dialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                String platform = SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder");
                                switch (platform) {
                                    case "toporder":
                                        orderTaobaoCancels(mAdapter.getData().get(position).getTid());
                                        break;
                                    case "pinduoduo":
                                        orderPinDuoDuoCancels(mAdapter.getData().get(position).getOrder_id() + "");
                                        break;
                                }

                            }
                        });
                        break;
                    case R.id.tv_delete:
                        HintConfirmDialog dialogD = new HintConfirmDialog(mContext, "确定删除订单？", "");
                        dialogD.show();
                        dialogD.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogD.dismiss();
                                // The row is read again at confirm time through the captured
                                // position, not when the dialog opened.
                                orderTaobaoDelete(mAdapter.getData().get(position).getTid());
                            }
                        });
                        break;
                    case R.id.tv_send:
                        HintConfirmDialog dialogGoods = new HintConfirmDialog(mContext, "确定申请有货先发？", "");
                        dialogGoods.show();
                        dialogGoods.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogGoods.dismiss();
                                orderTaobaoHaveSend(mAdapter.getData().get(position).getTid());
                            }
                        });
                        break;
                    case R.id.tv_take_delivery:
                        HintConfirmDialog dialogReceivingGoods = new HintConfirmDialog(mContext, "确认收货吗？", "");
                        dialogReceivingGoods.show();
                        dialogReceivingGoods.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogReceivingGoods.dismiss();
                                orderTaobaoTakeDelivery(mAdapter.getData().get(position).getTid());
                            }
                        });
                        break;
                    case R.id.iv_synchro_select:
                        // Flips only this row's selection, redraws the list, then updates the
                        // header icon and isAllSelect.
                        mAdapter.getData().get(position).setSelect(!mAdapter.getData().get(position).isSelect());
                        mAdapter.notifyDataSetChanged();
                        allSelectCheck();
                        break;
                    case R.id.tv_service_details:
                        // Opens after-sale details only when the order carries an OrderOper,
                        // passing its apply_id as "id". Rows without one ignore the tap.
                        if (mAdapter.getData().get(position).getOrderOper() != null) {
                            //跳转到售后详情
                            startActivity(new Intent(mContext, ServiceOrderInfoActivity.class).putExtra("id", mAdapter.getData().get(position).getOrderOper().getApply_id()));
                        }

                        break;
                    case R.id.tv_wait_service:
                        if (mAdapter.getData().get(position).getOrderOper() != null) {
                            //跳转到售后详情
                            startActivity(new Intent(mContext, ServiceOrderInfoActivity.class).putExtra("id", mAdapter.getData().get(position).getOrderOper().getApply_id()));
                        }
                        break;
                }
            }
        });
    }

    /**
     * 下单
     */
    public void placeOrder(int position) {
        // Nothing happens when the order has no item list. Otherwise each matched product id is
        // joined with commas. If every item is matched and all come from one shop, the product ids
        // go to the local confirm screen. One unmatched item or a second shop sends the tid to the
        // server batch-place instead. For example, shops 7 and 7 with ids 12 and 34 give "12,34,"
        // and then orderConfirm. Shops 7 and 9 go to orderTaobaoBatchPlace.
        if (mAdapter.getData().get(position).getItemList() != null) {
            String proId = "";
            // -1 means no shop has been seen yet, so the first matched item sets the shop that the
            // rest are compared with.
            int theShop = -1;
            boolean is_shop = true;
            for (SynchroOrderBean.ItemListBean bean : mAdapter.getData().get(position).getItemList()) {
                if (bean.getAsynHZNZCNProduct() != null) {
                    proId += bean.getAsynHZNZCNProduct().getPro_id() + ",";
                    if (theShop == -1) {
                        theShop = bean.getAsynHZNZCNProduct().getThe_shop();
                    } else {
                        if (theShop != bean.getAsynHZNZCNProduct().getThe_shop()) {
                            is_shop = false;//有不同的店铺
                        }
                    }
                } else {
                    is_shop = false;//有未匹配的商品
                }
            }
            // For an item list that is empty, is_shop stays true and proId stays empty, so
            // orderConfirm still runs.
            if (is_shop) {
                orderConfirm(CommonUtil.cutStringTail(proId), mAdapter.getData().get(position));
            } else {
                //商品一起成单
                orderTaobaoBatchPlace(mAdapter.getData().get(position).getTid());
            }
        }
    }

    /**
     * 作用：校验订单的收货人信息是否需要解密
     */
    public void pddCheckReceiverIsDecryption() {
        // Starts as true and drops to false when any loaded order fails
        // CommonUtil.checkReceiverIsDecryption. The mobile number is used, or the landline number
        // when the mobile is empty. The result is posted as SynchroOrderMsg(2) when all orders
        // pass and SynchroOrderMsg(1) otherwise. Only getOrderList calls this, after a non-empty
        // page.
        boolean decryption = true;
        for (SynchroOrderBean bean : mAdapter.getData()) {
            String phone = TextUtils.isEmpty(bean.getReceiver_mobile()) ? bean.getReceiver_phone() : bean.getReceiver_mobile();
            if (!CommonUtil.checkReceiverIsDecryption(bean.getReceiver_name(), phone)) {
                if (decryption) {
                    decryption = false;
                }
            }
        }
        if (decryption) {
            EventBus.getDefault().post(new SynchroOrderMsg(2));
        } else {
            EventBus.getDefault().post(new SynchroOrderMsg(1));
        }
    }


    /**
     * Counts the selected rows against the list size. For example, 3 selected out of 3 shows the
     * highlighted icon and sets isAllSelect; 2 out of 3 clears it. An empty list always counts as
     * not all selected.
     */
    public void allSelectCheck() {
        int number = 0;
        for (SynchroOrderBean bean : mAdapter.getData()) {
            if (bean.isSelect()) {
                number++;
            }
        }
        if (number >= mAdapter.getData().size() && mAdapter.getData().size() != 0) {
            ivSynchroSelect.setImageResource(R.mipmap.icon_synchro_select_a);
            isAllSelect = true;
        } else {
            ivSynchroSelect.setImageResource(R.mipmap.icon_synchro_select);
            isAllSelect = false;
        }
    }

    @Override
    public void initData() {
        // Maps the tab to the server query type: 0→"0", 1→"2", 2→"3", 3→"4", 4→"6". Any other
        // index keeps the default "0". This relies on initView having already read mIndex.
        switch (mIndex) {
            case 0:
                QueryType = "0";
                break;
            case 1:
                QueryType = "2";
                break;
            case 2:
                QueryType = "3";
                break;
            case 3:
                QueryType = "4";
                break;
            case 4:
                QueryType = "6";
                break;
        }
        // The date window ends today and starts from XDateUtils.getOldDate with 3. autoRefresh
        // then fires onRefresh, which loads page 1.
        EndDate = XDateUtils.getCurrentDate("yyyy-MM-dd");
        BeginDate = XDateUtils.getOldDate("yyyy-MM-dd", 3);
        refreshLayout.autoRefresh();
    }

    private void getOrderList() {
        // The "toporder" URL is the default, so an unrecognised platform value still requests that
        // list.
        String url = Api.getUrlFilter("/server/TaobaoOrder/OrderList");
        String platform = SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder");
        switch (platform) {
            case "toporder":
                url = Api.getUrlFilter("/server/TaobaoOrder/OrderList");
                break;
            case "pinduoduo":
                url = Api.getUrlFilter("/server/PddOrder/OrderList");
                break;
        }
        // Every filter field and the current page go out with each request. The callback runs
        // later, when views may already be gone.
        NetWorkRequest.getOrderListTaoBao(SynchroOrderFragment.this, url, TheShopId, pageNum, pageSize, BeginDate, EndDate, QueryType, BuyerNick, OrderCode, ExpressCode, Receiver, ReMobilePhone, Tid, new JsonCallback<BaseResult<List<SynchroOrderBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<SynchroOrderBean>>> response) {
                // The fragment may have detached, or its bound views may have been released,
                // before the response arrives. Either case stops here, before any view is touched.
                if (mContext == null) {
                    return;
                }
                if (refreshLayout == null) {
                    return;
                }
                // Ends whichever spinner, header or footer, started this request.
                refreshLayout.closeHeaderOrFooter();
                // Page 1 replaces the list, so a refresh never shows rows from the earlier result.
                if (pageNum == 1) {
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                    mDatas.addAll(response.body().getItems());
                    mAdapter.notifyDataSetChanged();
                    // A page shorter than pageSize marks the end. For example, 7 rows against 20
                    // makes the footer show no more data, and load-more stops until the next
                    // refresh.
                    if (response.body().getItems().size() < pageSize && mDatas.size() != 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // Runs after the new rows are added, so newly loaded unselected rows clear the
                    // all-selected state, and the receiver check covers every loaded page.
                    allSelectCheck();
                    pddCheckReceiverIsDecryption();
                } else {
                    // An empty page after loaded rows only marks no more data. An empty first
                    // result turns load-more off, so only the empty view shows.
                    if (mDatas.size() != 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
                // Only tab 0 does this, and only on the first completed load; later empty results
                // post nothing.
                if (mIndex == 0 && mDatas.size() <= 0 && isFirst) {
                    //无订单时通知
                    EventBus.getDefault().post(new SynchroOrderMsg(0));
                }
                isFirst = false;
            }

            @Override
            public void onError(Response<BaseResult<List<SynchroOrderBean>>> response) {
                super.onError(response);
                if (mContext == null) {
                    return;
                }
                if (refreshLayout == null) {
                    return;
                }
                // A failed load-more undoes the increment from onLoadMore, so the next pull asks
                // for the same page again. A failed page 1 keeps pageNum at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.closeHeaderOrFooter();
            }
        });
    }

    /**
     * 下单确认
     */
    public void orderConfirm(String orderTaobaoItemId, SynchroOrderBean orderTaobaoItemIdBean) {
        try {
            // Sets shared static Constant fields for the next screen to read, so they must be set
            // before startActivity.
            Constant.TRANSITION_VARIABLE_VALUE = "三方订单";
            Constant.TRANSITION_SOURCE_ID = "";
            Constant.TRANSITION_SOURCE_TYPE = 64;
            List<PlaceOrderProductBean> list = new ArrayList<>();
            // Only items with a matched product become order lines. Each line keeps the item's
            // oid, so the confirm screen can link it back to the source order.
            for (SynchroOrderBean.ItemListBean bean : orderTaobaoItemIdBean.getItemList()) {
                if (bean.getAsynHZNZCNProduct() != null) {
                    PlaceOrderProductBean beanProduct = new PlaceOrderProductBean();
                    beanProduct.setProSpecifications(bean.getAsynHZNZCNProduct().getPro_spec());
                    beanProduct.setProId(bean.getAsynHZNZCNProduct().getPro_id());
                    beanProduct.setProNum(bean.getNum());
                    beanProduct.setOrderTaobaoItemId(bean.getOid());
                    list.add(beanProduct);
                }
            }
            // The delivery address comes from the order's receiver fields, with the mobile and
            // landline numbers kept in separate fields.
            AddressManagementBean addressManagementBean = new AddressManagementBean();
            addressManagementBean.setProvinceName(orderTaobaoItemIdBean.getReceiver_state());
            addressManagementBean.setCityName(orderTaobaoItemIdBean.getReceiver_city());
            addressManagementBean.setAreaName(orderTaobaoItemIdBean.getReceiver_district());
            addressManagementBean.setAddressDetail(orderTaobaoItemIdBean.getReceiver_address());
            addressManagementBean.setUserName(orderTaobaoItemIdBean.getReceiver_name());
            addressManagementBean.setPhone(orderTaobaoItemIdBean.getReceiver_mobile());
            addressManagementBean.setTel(orderTaobaoItemIdBean.getReceiver_phone());
            startActivity(new Intent(mContext, OrderConfirmActivity.class).putExtra("specs", (Serializable) list).putExtra("type", 2).putExtra("isPlatform", true).putExtra("Tid", orderTaobaoItemIdBean.getTid()).putExtra("ConsigneeInfoType", orderTaobaoItemIdBean.getConsigneeInfoType()).putExtra("address", addressManagementBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 列表去重
     */
    public List<Integer> removeDuplicates(List<Integer> list) {
        // Keeps the first occurrence of each value in its original order, because HashSet.add
        // returns false for a repeat. For example, [3, 1, 3, 2, 1] gives [3, 1, 2]. A null element
        // is kept once.
        List<Integer> distinctList = new ArrayList<>();
        Set<Integer> set = new HashSet<>();
        for (Integer item : list) {
            if (set.add(item)) {
                distinctList.add(item);
            }
        }
        return distinctList;
    }

    /**
     * 同步发货
     */
    public void orderTaobaoSyncproSend() {
        // Sends no order ids. The server picks the orders to ship, and the platform picks only the
        // endpoint.
        String url = Api.getUrlFilter("/server/TaobaoOrder/OrderSyncSend");
        String platform = SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder");
        switch (platform) {
            case "toporder":
                url = Api.getUrlFilter("/server/TaobaoOrder/OrderSyncSend");
                break;
            case "pinduoduo":
                url = Api.getUrlFilter("/server/PddOrder/OrderSyncSend");
                break;
        }
        NetWorkRequest.orderTaobaoSyncproSend(this, url, new JsonCallback<BaseResult<OrderTaobaoSyncproBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<OrderTaobaoSyncproBean>> response) {
                // Shows the sent count, plus the failed count when it is non-zero. This action
                // posts no refresh event, so the list stays as it is.
                if (response.body().getData() != null) {
                    if (response.body().getData().getFailCount() != 0) {
                        XToast.toast(mContext, "成功同步发货" + response.body().getData().getSendCount() + "个，失败" + response.body().getData().getFailCount()
                                + "个");
                    } else {
                        XToast.toast(mContext, "成功同步发货" + response.body().getData().getSendCount() + "个订单");
                    }
                }
            }
        });
    }

    /**
     * 商品一起下单
     */
    public void orderTaobaoBatchPlace(String tids) {
        String url = Api.getUrlFilter("/server/TaobaoOrder/OrderBatchPlace");
        String platform = SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder");
        switch (platform) {
            case "toporder":
                url = Api.getUrlFilter("/server/TaobaoOrder/OrderBatchPlace");
                break;
            case "pinduoduo":
                url = Api.getUrlFilter("/server/PddOrder/OrderBatchPlace");
                break;
        }
        NetWorkRequest.orderTaobaoBatchPlace(this, url, tids, new JsonCallback<BaseResult<OrderTaobaoSyncproBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<OrderTaobaoSyncproBean>> response) {
                // When nothing succeeded and something failed, the toast reports failure and the
                // list is not reloaded. In every other case, including zero successes with zero
                // failures, a success toast shows and SynchroOrderMsgEvent(0) triggers a reload.
                if (response.body().getData().getSuccCount() == 0 && response.body().getData().getFailCount() != 0) {
                    XToast.toast(mContext, "操作失败");
                } else {
                    if (response.body().getData().getFailCount() != 0) {
                        XToast.toast(mContext, "操作成功" + response.body().getData().getSuccCount() + "个，失败" + response.body().getData().getFailCount() + "个");
                        EventBus.getDefault().post(new SynchroOrderMsgEvent(0));
                    } else {
                        XToast.toast(mContext, "操作成功");
                        EventBus.getDefault().post(new SynchroOrderMsgEvent(0));
                    }
                }
            }
        });
    }

    /**
     * 删除订单
     */
    public void orderTaobaoDelete(String tids) {
        String url = Api.getUrlFilter("/server/TaobaoOrder/OrderDelete");
        String platform = SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder");
        switch (platform) {
            case "toporder":
                url = Api.getUrlFilter("/server/TaobaoOrder/OrderDelete");
                break;
            case "pinduoduo":
                url = Api.getUrlFilter("/server/PddOrder/OrderDelete");
                break;
        }
        NetWorkRequest.orderTaobaoDelete(this, url, tids, new JsonCallback<BaseResult<OrderTaobaoSyncproBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<OrderTaobaoSyncproBean>> response) {
                // Same outcome rules as batch place, but the success count is read from
                // getSuccessCount. For example, 2 succeeded and 1 failed shows both counts and
                // reloads.
                if (response.body().getData().getSuccessCount() == 0 && response.body().getData().getFailCount() != 0) {
                    XToast.toast(mContext, "操作失败");
                } else {
                    if (response.body().getData().getFailCount() != 0) {
                        XToast.toast(mContext, "操作成功" + response.body().getData().getSuccessCount() + "个，失败" + response.body().getData().getFailCount() + "个");
                        EventBus.getDefault().post(new SynchroOrderMsgEvent(0));
                    } else {
                        XToast.toast(mContext, "操作成功");
                        EventBus.getDefault().post(new SynchroOrderMsgEvent(0));
                    }
                }
            }
        });
    }

    /**
     * 淘宝取消订单
     */
    public void orderTaobaoCancels(String tids) {
        // Takes comma-joined tids. The endpoint is fixed inside NetWorkRequest, not chosen from
        // the platform preference here.
        NetWorkRequest.orderTaobaoCancels(this, tids, new JsonCallback<BaseResult<OrderTaobaoSyncproBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<OrderTaobaoSyncproBean>> response) {
                if (response.body().getData().getSuccessCount() == 0 && response.body().getData().getFailCount() != 0) {
                    XToast.toast(mContext, "操作失败");
                } else {
                    if (response.body().getData().getFailCount() != 0) {
                        XToast.toast(mContext, "操作成功" + response.body().getData().getSuccessCount() + "个，失败" + response.body().getData().getFailCount() + "个");
                        EventBus.getDefault().post(new SynchroOrderMsgEvent(0));
                    } else {
                        XToast.toast(mContext, "操作成功");
                        EventBus.getDefault().post(new SynchroOrderMsgEvent(0));
                    }
                }
            }
        });
    }

    /**
     * 拼多多取消订单
     */
    public void orderPinDuoDuoCancels(String tids) {
        // Takes comma-joined pinduoduo order_id values, not tids. The outcome handling matches the
        // other cancel.
        NetWorkRequest.orderPinDuoDuoCancels(this, tids, new JsonCallback<BaseResult<OrderTaobaoSyncproBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<OrderTaobaoSyncproBean>> response) {
                if (response.body().getData().getSuccessCount() == 0 && response.body().getData().getFailCount() != 0) {
                    XToast.toast(mContext, "操作失败");
                } else {
                    if (response.body().getData().getFailCount() != 0) {
                        XToast.toast(mContext, "操作成功" + response.body().getData().getSuccessCount() + "个，失败" + response.body().getData().getFailCount() + "个");
                        EventBus.getDefault().post(new SynchroOrderMsgEvent(0));
                    } else {
                        XToast.toast(mContext, "操作成功");
                        EventBus.getDefault().post(new SynchroOrderMsgEvent(0));
                    }
                }
            }
        });
    }

    /**
     * 支付
     */
    public void orderTaobaoPayment(String tids, boolean isActivity) {
        // The payment-info endpoint is chosen by platform. tids may hold one order or several,
        // joined with commas.
        String url = Api.getUrlFilter("/server/Payment/GetTaoBaoOrderBatchPayInfo");
        String platform = SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder");
        switch (platform) {
            case "toporder":
                url = Api.getUrlFilter("/server/Payment/GetTaoBaoOrderBatchPayInfo");
                break;
            case "pinduoduo":
                url = Api.getUrlFilter("/server/Payment/GetPddOrderBatchPayInfo");
                break;
        }
        NetWorkRequest.orderTaobaoPayment(this, url, tids, new JsonCallback<BaseResult<OrderTaobaoPaymentBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<OrderTaobaoPaymentBean>> response) {
                // A null data block does nothing. An empty MsgTips goes straight to the cashier
                // with the returned order ids. Otherwise the server's message is shown first, and
                // the cashier opens only after the user chooses to pay.
                if (response.body().getData() != null) {
                    if (TextUtils.isEmpty(response.body().getData().getMsgTips())) {
                        startActivity(new Intent(mContext, CashierActivity.class).putExtra("orderIds", CommonUtil.stringEmpty(response.body().getData().getOrderIds())).putExtra("isActivity", isActivity));
                    } else {
                        //先显示服务端提示，确认后再去支付
                        HintConfirmDialog dialogReceivingGoods = new HintConfirmDialog(mContext, CommonUtil.stringEmpty(response.body().getData().getMsgTips()), "");
                        dialogReceivingGoods.setButtonText("取消", "支付");
                        dialogReceivingGoods.show();
                        dialogReceivingGoods.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogReceivingGoods.dismiss();
                                startActivity(new Intent(mContext, CashierActivity.class).putExtra("orderIds", CommonUtil.stringEmpty(response.body().getData().getOrderIds())).putExtra("isActivity", isActivity));
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 有货先发
     */
    public void orderTaobaoHaveSend(String tids) {
        // A successful response only toasts and posts the reload event; its String payload is not
        // read.
        NetWorkRequest.orderTaobaoHaveSend(this, tids, new JsonCallback<BaseResult<String>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                XToast.toast(mContext, "操作成功");
                EventBus.getDefault().post(new SynchroOrderMsgEvent(0));
            }
        });
    }

    /**
     * 确定收货
     */
    public void orderTaobaoTakeDelivery(String tids) {
        // Same flow as orderTaobaoHaveSend, for confirming receipt of the given tids.
        NetWorkRequest.orderTaobaoTakeDelivery(this, tids, new JsonCallback<BaseResult<String>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                XToast.toast(mContext, "操作成功");
                EventBus.getDefault().post(new SynchroOrderMsgEvent(0));
            }
        });
    }

    /**
     * 作用：调用淘宝订单同步解密接口
     */
    public void postSynchroOrderTopDecrypt(String Tid, int position) {
        // On success the decrypted order replaces the matching row in place. If the row is no
        // longer loaded, only the success toast shows.
        NetWorkRequest.postSynchroOrderTopDecrypt(SynchroOrderFragment.this, Tid, new JsonCallback<BaseResult<SynchroOrderBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<SynchroOrderBean>> response) {
                if (response.body().getData() != null) {
                    XToast.toast(mContext, "解密成功");
                    // The order is looked up again by tid, since the list may have been refreshed
                    // or paged while the request was pending.
                    int index = indexOfTid(Tid);
                    if (index >= 0) {
                        mDatas.set(index, response.body().getData());
                        // setNewData rebinds the adapter to mDatas so the replaced row is redrawn.
                        mAdapter.setNewData(mDatas);
                    }
                }
            }
        });
    }

    /**
     * 作用：拼多多订单同步解密接口
     */
    public void postSynchroOrderPddDecrypt(String Tid, int position) {
        // Has three outcomes. Returned order info replaces the row. A verify URL stores the order
        // for a retry and opens the verification page. Data with neither does nothing.
        NetWorkRequest.postSynchroOrderPddDecrypt(SynchroOrderFragment.this, Tid, new JsonCallback<BaseResult<SynchroOrderPddDecryptBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<SynchroOrderPddDecryptBean>> response) {
                if (response.body().getData() != null) {
                    if (response.body().getData().getPddOrderInfo() != null) {
                        XToast.toast(mContext, "解密成功");
                        int index = indexOfTid(Tid);
                        if (index >= 0) {
                            mDatas.set(index, response.body().getData().getPddOrderInfo());
                            mAdapter.setNewData(mDatas);
                        }
                    } else if (!TextUtils.isEmpty(response.body().getData().getVerifyUrl())) {
                        //需先安全验证，记下订单以便验证后重新解密
                        mDecryptTid = Tid;
                        mDecryptPosition = position;

                        XToast.toast(mContext, "订单被拼多多判定为异常状态，请先【解密】再进行下单！");
                        startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "安全验证").putExtra("url", response.body().getData().getVerifyUrl()));
                    }
                }
            }
        });
    }


    /**
     * Returns the first index whose tid matches, or -1. TextUtils.equals treats two nulls as equal
     * and one null as unequal.
     */
    private int indexOfTid(String tid) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (TextUtils.equals(mDatas.get(i).getTid(), tid)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it the bus would keep delivering
        // events to this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SynchroOrderMsgEvent event) {
        // Type 0 clears the list, scrolls to the top, reloads page 1 and reapplies operationView
        // so the buttons follow a changed platform. Type 1 replaces all filter fields and reloads,
        // leaving QueryType unchanged. Other types are ignored.
        if (event != null) {
            switch (event.getType()) {
                case 0:
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh();
                    operationView();
                    break;
                case 1:
                    BuyerNick = event.getBuyerNick();
                    OrderCode = event.getOrderCode();
                    Tid = event.getTid();
                    ExpressCode = event.getExpressCode();
                    Receiver = event.getReceiver();
                    ReMobilePhone = event.getReMobilePhone();
                    TheShopId = event.getTheShopId();
                    BeginDate = event.getBeginDate();
                    EndDate = event.getEndDate();
                    mRecyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SynchroOrderDecryptMsgEvent event) {
        // Type 0 retries the pending pinduoduo decryption, if any. The pending values are cleared
        // either way, so a repeated event does not retry again.
        if (event != null) {
            switch (event.getType()) {
                case 0:
                    //验证后重新调用解密接口
                    if (!TextUtils.isEmpty(mDecryptTid)) {
                        postSynchroOrderPddDecrypt(mDecryptTid, mDecryptPosition);
                    }

                    //重置
                    mDecryptTid = "";
                    mDecryptPosition = 0;
                    break;
            }
        }
    }

    /**
     * Runs after the tab switch in initView, so these settings override it. It keeps the bottom
     * bar hidden on tab 4, and sets payment visibility, where Taobao hides payment
     * only on tab 0.
     */
    public void operationView() {
        // Resets the place-order button style each time, because pinduoduo tab 3 switches it to
        // the filled style, and a later call on another platform must undo that.
        tvPlaceOrder.setBackgroundResource(R.drawable.layout_powder_circular_hollow_btn);
        tvPlaceOrder.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        layBottom.setVisibility(mIndex == 4 ? View.GONE : View.VISIBLE);
        // On "pinduoduo", tab 2 hides the whole bar and tab 3 hides payment. Other tabs show
        // payment. An unknown platform value leaves payment as initView set it.
        String platform = SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder");
        switch (platform) {
            case "toporder":
                tvPayment.setVisibility(View.VISIBLE);
                if (mIndex == 0) {
                    tvPayment.setVisibility(View.GONE);
                } else {
                    tvPayment.setVisibility(View.VISIBLE);
                }
                break;
            case "pinduoduo":
                switch (mIndex) {
                    case 2:
                        layBottom.setVisibility(View.GONE);
                        break;
                    case 3:
                        tvPayment.setVisibility(View.GONE);
                        tvPlaceOrder.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        tvPlaceOrder.setBackgroundResource(R.drawable.layout_red_circular_hollow_btnss);
                        break;
                    default:
                        tvPayment.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }
    }

    /**
     * Kept as a field so that dialog listeners read the ids when the user confirms. It is reset at
     * the start of every click, so the last click decides what a pending dialog sends.
     */
    private String tids = "";

    @OnClick({R.id.iv_synchro_select, R.id.tv_delete, R.id.tv_synchro_delivery, R.id.tv_place_order, R.id.tv_payment})
    public void onViewClicked(View view) {
        // Taps that ClickUtils.isFastDoubleClick reports as too quick are dropped, before any
        // state changes.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        tids = "";
        switch (view.getId()) {
            case R.id.iv_synchro_select:
                // Applies one value to every row based on isAllSelect: clear all when all are
                // selected, otherwise select all. For example, 2 of 3 selected becomes 3 of 3.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (isAllSelect) {
                        mAdapter.getData().get(i).setSelect(false);
                    } else {
                        mAdapter.getData().get(i).setSelect(true);
                    }
                }
                mAdapter.notifyDataSetChanged();
                allSelectCheck();
                break;
            case R.id.tv_delete:
                // Selected tids are joined with commas. With nothing selected the string stays
                // empty, and the early return shows a prompt instead of a dialog.
                for (SynchroOrderBean bean : mAdapter.getData()) {
                    if (bean.isSelect()) {
                        tids += bean.getTid() + ",";
                    }
                }
                tids = CommonUtil.cutStringTail(tids);
                if (TextUtils.isEmpty(tids)) {
                    XToast.toast(mContext, "请先选择订单");
                    return;
                }
                HintConfirmDialog dialogD = new HintConfirmDialog(mContext, "确定删除订单？", "");
                dialogD.show();
                dialogD.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogD.dismiss();
                        orderTaobaoDelete(tids);
                    }
                });
                break;
            case R.id.tv_synchro_delivery:
                // Tab 0 syncs shipping with no selection needed. Tab 1 cancels the selected
                // orders, using tids for "toporder" and order_id values for "pinduoduo". Other
                // tabs do nothing here.
                switch (mIndex) {
                    case 0:
                        orderTaobaoSyncproSend();
                        break;
                    case 1:
                        for (SynchroOrderBean bean : mAdapter.getData()) {
                            if (bean.isSelect()) {
                                String platform = SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder");
                                switch (platform) {
                                    case "toporder":
                                        tids += bean.getTid() + ",";
                                        break;
                                    case "pinduoduo":
                                        tids += bean.getOrder_id() + ",";
                                        break;
                                }

                            }
                        }
                        tids = CommonUtil.cutStringTail(tids);
                        if (TextUtils.isEmpty(tids)) {
                            XToast.toast(mContext, "请先选择订单");
                            return;
                        }
                        HintConfirmDialog dialog = new HintConfirmDialog(mContext, "确定取消订单？", "");
                        dialog.show();
                        dialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                String platform = SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder");
                                switch (platform) {
                                    case "toporder":
                                        orderTaobaoCancels(tids);
                                        break;
                                    case "pinduoduo":
                                        orderPinDuoDuoCancels(tids);
                                        break;
                                }
                            }
                        });
                        break;
                }
                break;
            case R.id.tv_place_order:
                // On tab 3 this button is sync shipping. On other tabs it batch-places the
                // selected orders.
                if (mIndex == 3) {
                    orderTaobaoSyncproSend();
                } else {
                    boolean isActivity = false;
                    for (SynchroOrderBean bean : mAdapter.getData()) {
                        if (bean.isSelect()) {
                            tids += bean.getTid() + ",";
                        }
                        // The encrypted-order notice is triggered by IsWantDecrypt == 1 on any
                        // loaded row, selected or not. The notice always shows, with no opt-out.
                        if (bean.getIsWantDecrypt() == 1) {
                            isActivity = true;
                        }
                    }
                    tids = CommonUtil.cutStringTail(tids);
                    if (TextUtils.isEmpty(tids)) {
                        XToast.toast(mContext, "请先选择订单");
                        return;
                    }

                    if (isActivity) {
                        String mMsg = "";
                        String platformD = SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder");
                        switch (platformD) {
                            case "toporder":
                                mMsg = "部分订单已被淘宝加密，加密下单后收件信息不可见，但不影响正常采购发货。";
                                break;
                            case "pinduoduo":
                                mMsg = "部分订单已被拼多多加密，加密下单后收件信息不可见，但不影响正常采购发货。";
                                break;
                        }
                        HintDialog hintDialog = new HintDialog(mContext, mMsg);
                        hintDialog.setButtonText("继续下单");
                        hintDialog.show();
                        hintDialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hintDialog.dismiss();
                                orderTaobaoBatchPlace(tids);
                            }
                        });
                    } else {
                        orderTaobaoBatchPlace(tids);
                    }
                }
                break;
            case R.id.tv_payment:
                boolean isActivity = false;
                // Collects the selected tids and sets isActivity when any selected order holds a
                // product with isDouble11 == 1. The tab then decides the action: pay on 0 and 1,
                // ship-when-available on 2, confirm receipt on 3. Tab 4 matches no case.
                for (SynchroOrderBean bean : mAdapter.getData()) {
                    if (bean.isSelect()) {
                        tids += bean.getTid() + ",";
                        if (bean.getItemList() != null) {
                            for (SynchroOrderBean.ItemListBean orderItem : bean.getItemList()) {
                                if (orderItem.getAsynHZNZCNProduct() != null && orderItem.getAsynHZNZCNProduct().getIsDouble11() == 1) {
                                    //含双11活动商品
                                    isActivity = true;
                                }
                            }
                        }
                    }
                }
                tids = CommonUtil.cutStringTail(tids);
                if (TextUtils.isEmpty(tids)) {
                    XToast.toast(mContext, "请先选择订单");
                    return;
                }
                switch (mIndex) {
                    case 0:
                    case 1:
                        orderTaobaoPayment(tids, isActivity);
                        break;
                    case 2:
                        // The dialog reads the tids field when the user confirms, not when the
                        // dialog was built.
                        HintConfirmDialog dialogGoods = new HintConfirmDialog(mContext, "确定申请有货先发？", "");
                        dialogGoods.show();
                        dialogGoods.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogGoods.dismiss();
                                orderTaobaoHaveSend(tids);
                            }
                        });
                        break;
                    case 3:
                        HintConfirmDialog dialogReceivingGoods = new HintConfirmDialog(mContext, "确认收货吗？", "");
                        dialogReceivingGoods.show();
                        dialogReceivingGoods.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogReceivingGoods.dismiss();
                                orderTaobaoTakeDelivery(tids);
                            }
                        });
                        break;
                }
                break;
        }
    }
}
