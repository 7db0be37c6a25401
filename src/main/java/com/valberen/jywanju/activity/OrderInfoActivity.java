/*
 * Shows the details of one order and offers actions on it, driven by what the server returns for
 * that order. The order id comes from the intent. getOrderInfo fills the header, address, fee
 * breakdown, product and gift lists, and the list of action labels, all from one response kept in
 * mData. A tap on an action label goes through buttonEventHandling, which matches on the label
 * text and then opens another screen, shows a confirmation dialog or sends a request; most
 * successful requests call getOrderInfo again to refresh the screen. A one-second timer counts
 * down the time left to pay, and onDestroy stops it.
 */
package com.valberen.jywanju.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.OrderButtonAdapter;
import com.valberen.jywanju.adapter.OrderInfoAdapter;
import com.valberen.jywanju.adapter.OrderMoreButtonAdapter;
import com.valberen.jywanju.beans.AddShoppingCartBean;
import com.valberen.jywanju.beans.AddressManagementBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.GroupServiceBean;
import com.valberen.jywanju.beans.OrderBean;
import com.valberen.jywanju.beans.OrderMsgEvent;
import com.valberen.jywanju.beans.PlaceOrderProductBean;
import com.valberen.jywanju.beans.ReturnProBean;
import com.valberen.jywanju.beans.ServiceOrderBean;
import com.valberen.jywanju.beans.ShoppingCartBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.dialog.OrderExpressDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.TimeCountTask;
import com.valberen.jywanju.utils.WXShareUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.CustomLinearLayoutManager;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */
public class OrderInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_pay_countdown)
    TextView tvPayCountdown;
    @BindView(R.id.lay_leave_msg)
    LinearLayout leaveMessage;
    @BindView(R.id.tv_leave_msg_title)
    TextView tvLeaveMessageTitle;
    @BindView(R.id.tv_leave_msg_time)
    TextView tvLeaveMessageTime;
    @BindView(R.id.tv_leave_msg_content)
    TextView tvLeaveMessageContent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_gift)
    RecyclerView mRecyclerViewGift;
    @BindView(R.id.lay_address)
    LinearLayout layAddress;
    @BindView(R.id.lay_address_ciphertext)
    LinearLayout layAddressCiphertext;
    @BindView(R.id.tv_address_ciphertext)
    TextView tvAddressCiphertext;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_contacts_phone)
    TextView tvContactsPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lay_express)
    LinearLayout layExpress;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_express_code)
    TextView tvExpressCode;
    @BindView(R.id.lay_express_code)
    LinearLayout layExpressCode;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_express_hint)
    TextView tvExpressHint;
    @BindView(R.id.lay_order_info)
    LinearLayout layOrderInfo;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.lay_pay_type)
    LinearLayout layPayType;
    @BindView(R.id.lay_pay_time)
    LinearLayout layPayTime;
    @BindView(R.id.lay_delivery_time)
    LinearLayout layDeliveryTime;
    @BindView(R.id.tv_goods_price_total)
    TextView tvGoodsPriceTotal;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_payment_fee)
    TextView tvPaymentFee;
    @BindView(R.id.lay_payment_fee)
    LinearLayout layPaymentFee;
    @BindView(R.id.tv_platform_coupon)
    TextView tvPlatformCoupon;
    @BindView(R.id.lay_platform_coupon)
    LinearLayout layPlatformCoupon;
    @BindView(R.id.tv_shop_coupon)
    TextView tvShopCoupon;
    @BindView(R.id.lay_shop_coupon)
    LinearLayout layShopCoupon;
    @BindView(R.id.tv_goods_subtotal)
    TextView tvGoodsSubtotal;
    @BindView(R.id.lay_value_added_services)
    LinearLayout layValueAddedServices;
    @BindView(R.id.line_id_card)
    View lineIdCard;
    @BindView(R.id.tv_service_subtotal)
    TextView tvServiceSubtotal;
    @BindView(R.id.lay_quality_testing)
    LinearLayout layQualityTesting;
    @BindView(R.id.tv_quality_testing_number)
    TextView tvQualityTestingNumber;
    @BindView(R.id.tv_quality_testing)
    TextView tvQualityTesting;
    @BindView(R.id.lay_packing)
    LinearLayout layPacking;
    @BindView(R.id.tv_packing_number)
    TextView tvPackingNumber;
    @BindView(R.id.tv_packing_name)
    TextView tvPackingName;
    @BindView(R.id.tv_packing)
    TextView tvPacking;
    @BindView(R.id.lay_inner_packing)
    LinearLayout layInnerPacking;
    @BindView(R.id.tv_inner_packing_number)
    TextView tvInnerPackingNumber;
    @BindView(R.id.tv_inner_packing_name)
    TextView tvInnerPackingName;
    @BindView(R.id.tv_inner_packing)
    TextView tvInnerPacking;
    @BindView(R.id.lay_other)
    LinearLayout layOther;
    @BindView(R.id.tv_other_number)
    TextView tvOtherNumber;
    @BindView(R.id.tv_other_name)
    TextView tvOtherName;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.lay_order_amount)
    LinearLayout layOrderAmount;
    @BindView(R.id.line_order_amount)
    View lineOrderAmount;
    @BindView(R.id.line_goods_fill)
    View lineGoodsFill;
    @BindView(R.id.lay_order_amounts)
    LinearLayout layOrderAmounts;
    @BindView(R.id.tv_order_amounts)
    TextView tvOrderAmounts;
    @BindView(R.id.line_order_amounts)
    View lineOrderAmounts;
    @BindView(R.id.lay_remarks)
    LinearLayout layRemarks;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.lay_goods_info)
    LinearLayout layGoodsInfo;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_more_button)
    TextView tvMoreButton;
    @BindView(R.id.recycler_view_button)
    RecyclerView mRecyclerViewButton;
    @BindView(R.id.lay_shop_cart)
    FrameLayout layShopCart;
    @BindView(R.id.tv_shop_cart_count)
    TextView tvShopCartCount;

    /**
     * Shows the non-gift products; its rows have an add-to-cart child view handled in initView.
     */
    private OrderInfoAdapter mAdapter;
    /**
     * Same adapter type as mAdapter, built with the gift flag set, over mGiftDatas.
     */
    private OrderInfoAdapter mGiftAdapter;
    /**
     * Renders mButtonDatas; child clicks pass the tapped label to buttonEventHandling.
     */
    private OrderButtonAdapter mOrderButtonAdapter;
    /**
     * Read from the intent extra "id", with 0 when the extra is missing; sent as OrderId in every
     * order request made here.
     */
    private int mOrderId = 0;
    /**
     * The last order loaded successfully; it stays null until the first response with data, and
     * several button handlers read it without a null check.
     */
    private OrderBean mData;
    /**
     * One GoodsBean per distinct non-gift product id. getOrderInfo clears and rebuilds it on each
     * load and then hands it to mAdapter through setNewData.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();
    /**
     * Built like mDatas, but from gift lines only.
     */
    private List<GoodsBean> mGiftDatas = new ArrayList<>();
    /**
     * Seconds left before the order is cancelled automatically. Each load takes it from the
     * server, each timer tick lowers it by one, and it never goes below 0.
     */
    private long mToEndSecond;
    /**
     * Started once in setTimeCount and stopped in releaseTimerTimeCount.
     */
    private TimeCountTask taskTimeCount;
    /**
     * Receives message 2 from the timer task and updates the countdown text on the handler's
     * thread.
     */
    private Handler mHandlerTimeCount;
    /**
     * Set to true once any non-gift line has IsDouble11 == 1 and never set back to false here; it
     * is passed to CashierActivity when paying.
     */
    private boolean isActivity = false;
    /**
     * Action labels in display order. buttonEventHandling matches these exact strings, so a label
     * must be changed in both places. When there are more than 3 labels, tvMoreButton appears and
     * the overflow menu lists them from index 3 on.
     */
    private List<String> mButtonDatas = new ArrayList<>();
    /**
     * Filled asynchronously by getGroupServiceId, and null until that response arrives.
     */
    private GroupServiceBean mGroupServiceBean;

    @Override
    protected int getLayoutId() {
        // The base class inflates this layout; the @BindView fields above refer to views inside
        // it.
        return R.layout.activity_order_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // Reloads without a loading dialog so that returning from payment, refund, address or
        // after-sale screens shows the order's new state.
        super.onResume();
        getOrderInfo(false);
    }

    @Override
    protected void initView() {
        // 0 means no order id was supplied; the requests are sent with it anyway.
        mOrderId = getIntent().getIntExtra("id", 0);

        tvTitle.setText(getString(R.string.activity_order_info));

        // The product list and the gift list use the same manager type and adapter class; the
        // boolean passed to the adapter separates gift rows from product rows.
        mRecyclerView.setLayoutManager(new CustomLinearLayoutManager(mContext, false));
        mAdapter = new OrderInfoAdapter(mDatas, false);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerViewGift.setLayoutManager(new CustomLinearLayoutManager(mContext, false));
        mGiftAdapter = new OrderInfoAdapter(mGiftDatas, true);
        mRecyclerViewGift.setAdapter(mGiftAdapter);

        // With a horizontal manager and reverse layout, item 0 is drawn at the right end, so the
        // first label added (such as "付款") sits at the right edge of the bottom bar.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setReverseLayout(true);
        mRecyclerViewButton.setLayoutManager(layoutManager);
        mOrderButtonAdapter = new OrderButtonAdapter(mButtonDatas);
        mRecyclerViewButton.setAdapter(mOrderButtonAdapter);
        // Reads the label from the adapter data at the tapped position and routes it like an
        // overflow-menu tap.
        mOrderButtonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                buttonEventHandling(mOrderButtonAdapter.getData().get(position));
            }
        });
        // Add-to-cart for a single product row: one AddShoppingCartBean is built from each SKU of
        // that row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_add_shopping_cart) {
                    List<AddShoppingCartBean> cartBeans = new ArrayList<>();
                    if (mAdapter.getData().get(position).getSkuList() != null) {
                        for (ShoppingCartBean data : mAdapter.getData().get(position).getSkuList()) {
                            // The specification is expected to be "color,size"; for "Red,M" the
                            // color is Red and the size is M. A spec with no comma, or a null
                            // spec, throws inside the try, so that SKU is skipped and the loop
                            // goes on.
                            try {
                                AddShoppingCartBean dataNew = new AddShoppingCartBean();
                                dataNew.setColor(data.getSpecification().split(",")[0]);
                                dataNew.setSize(data.getSpecification().split(",")[1]);
                                dataNew.setQuantity(data.getSum());
                                dataNew.setProductId(data.getPro_ID());
                                // The source fields come from static Constant values that
                                // repurchase overwrites, so their values depend on whether
                                // repurchase has run earlier in the process.
                                dataNew.setProFromType(Constant.TRANSITION_VARIABLE_VALUE);
                                dataNew.setProFromId(Constant.TRANSITION_SOURCE_ID);
                                dataNew.setTerminalType(Constant.TRANSITION_SOURCE_TYPE);
                                cartBeans.add(dataNew);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Runs even when no SKU could be parsed, in which case an empty JSON array is
                    // sent.
                    addShoppingCart(cartBeans);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The first load shows a loading dialog, unlike the reload in onResume.
        getOrderInfo(true);
        // The countdown starts before any order data arrives; until then mToEndSecond is 0 and the
        // handler changes nothing.
        setTimeCount();
        getGroupServiceId();
    }

    public void getOrderInfo(boolean isShowLoadingDialog) {
        HttpParams params = new HttpParams();
        // Each IsWant flag asks the server to include one section of the order; the code below
        // treats every section as possibly null.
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
        params.put("IsWantOrderLeave", "1");
        params.put("IsWantOrderMemoMember", "1");
        // Tagging the request with this activity groups it with the other requests started here.
        OkGo.<BaseResult<OrderBean>>post(Api.getUrlFilter("/server/Order/GetOrder"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<OrderBean>>(mContext, isShowLoadingDialog) {
                    @Override
                    public void onSuccess(Response<BaseResult<OrderBean>> result) {
                        // A response without data leaves every view as it was from the previous
                        // load.
                        if (result.body().getData() != null) {
                            mData = result.body().getData();
                            //留言数据
                            if (mData.getOrderLeaves() != null && mData.getOrderLeaves().size() > 0) {
                                leaveMessage.setVisibility(View.VISIBLE);
                                tvLeaveMessageTitle.setText(mData.getOrderLeaves().get(0).getLeaveTitle());
                                tvLeaveMessageContent.setText(mData.getOrderLeaves().get(0).getLeaveContent());
                                tvLeaveMessageTime.setText(mData.getOrderLeaves().get(0).getLeaveTime());
                            } else {
                                leaveMessage.setVisibility(View.GONE);
                            }

                            // Defaults used when OrderPost is missing: 0 outer packages and plain
                            // package names without a package type.
                            int packCount = 0;
                            String packCountString = "外包装";
                            String interiorPackageName = "内包装";
                            if (mData.getOrderPost() != null) {
                                tvContacts.setText(CommonUtil.stringEmpty(mData.getOrderPost().getConsigneeRealName()));
                                // The mobile number is shown when it is present; otherwise the
                                // landline number is shown.
                                tvContactsPhone.setText(CommonUtil.stringEmpty(TextUtils.isEmpty(mData.getOrderPost().getConsigneePhone()) ? mData.getOrderPost().getConsigneeTel() : mData.getOrderPost().getConsigneePhone()));
                                tvAddress.setText(CommonUtil.stringEmpty(mData.getOrderPost().getConsigneeAddress()));
                                if (!TextUtils.isEmpty(mData.getOrderPost().getDeliveryModeName())) {
                                    tvExpress.setText(CommonUtil.stringEmpty(mData.getOrderPost().getDeliveryModeName()));
                                    layExpress.setVisibility(View.VISIBLE);
                                } else {
                                    layExpress.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(mData.getOrderPost().getIDCard())) {
                                    tvIdCard.setText(CommonUtil.stringEmpty(mData.getOrderPost().getIDCard()));
                                    tvIdCard.setVisibility(View.VISIBLE);
                                    lineIdCard.setVisibility(View.VISIBLE);
                                } else {
                                    tvIdCard.setVisibility(View.GONE);
                                    lineIdCard.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(mData.getOrderPost().getExpressCode())) {
                                    tvExpressCode.setText(CommonUtil.stringEmpty(mData.getOrderPost().getExpressCode()));
                                    layExpressCode.setVisibility(View.VISIBLE);
                                } else {
                                    layExpressCode.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(mData.getOrderPostTips())) {
                                    tvExpressHint.setText(CommonUtil.stringEmpty(mData.getOrderPostTips()));
                                    tvExpressHint.setVisibility(View.VISIBLE);
                                } else {
                                    tvExpressHint.setVisibility(View.GONE);
                                }
                                // The package count and package type names are used later for the
                                // outer and inner packing fee rows.
                                packCount = mData.getOrderPost().getPackageNum();
                                packCountString = mData.getOrderPost().getPackageTypeName() + "(外包装)";
                                interiorPackageName = mData.getOrderPost().getInnerPackageTypeName() + "(内包装)";

                                //待支付倒计时
                                mToEndSecond = mData.getToAutoCancelSecond();
                            }
                            // With more than one package, the delivery mode of the first package
                            // replaces the one set from OrderPost.
                            if (mData.getExpressAgainList() != null && mData.getExpressAgainList().size() > 1) {
                                tvExpress.setText(CommonUtil.stringEmpty(mData.getExpressAgainList().get(0).getDeliveryModeName()));
                            }
                            if (mData.getOrderCore() != null) {
                                tvOrderNo.setText(CommonUtil.stringEmpty(mData.getOrderCore().getOrderCode()));
                                // XDateUtils.timeStamp formats the server's date strings; the same
                                // call is used for the pay and ship dates.
                                tvOrderTime.setText(XDateUtils.timeStamp(mData.getOrderCore().getOrderDate(), null));
                                tvState.setText(CommonUtil.stringEmpty(mData.getOrderCore().getGatheredStatusDesc()));
                                //订单状态图标
                                Glide.with(mContext)
                                        .load(mData.getOrderCore().getGatheredStatusImageUrl())
                                        .into(ivState);
                                //货源
                                if (mData.getTheShopType() == 1) {
                                    tvSource.setText(CommonUtil.stringEmpty(mData.getNewTheShopName()));
                                    Glide.with(mContext)
                                            .load(mData.getNewTheShopIcon())
                                            .into(ivTag);
                                } else {
                                    tvSource.setText(CommonUtil.stringEmpty(mData.getOrderCore().getTheShopName()) + "货源");
                                    Glide.with(mContext)
                                            .load(mData.getOrderCore().getTheShopIcon())
                                            .into(ivTag);
                                }
                                // The pay time and ship time rows are shown only when the server
                                // sent those dates.
                                if (!TextUtils.isEmpty(mData.getOrderCore().getPayTime())) {
                                    tvPayTime.setText(XDateUtils.timeStamp(mData.getOrderCore().getPayTime(), null));
                                    layPayTime.setVisibility(View.VISIBLE);
                                } else {
                                    layPayTime.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(mData.getOrderCore().getShopDate())) {
                                    tvDeliveryTime.setText(XDateUtils.timeStamp(mData.getOrderCore().getShopDate(), null));
                                    layDeliveryTime.setVisibility(View.VISIBLE);
                                } else {
                                    layDeliveryTime.setVisibility(View.GONE);
                                }
                            }
                            // The fees stay 0 when OrderData is missing, which hides every fee row
                            // below that checks for a value above 0.
                            double courier = 0; // 运费
                            double totalServiceFee = 0; // 手续费
                            double seniorQCFee = 0; // 质检费
                            double packFee = 0; // 打包费
                            double couponFee = 0; // 平台优惠券
                            double otherFee = 0; // 其他
                            double brandCoupon = 0; // 品牌优惠券
                            double innerPackFee = 0; // 内打包费
                            if (mData.getOrderData() != null) {
                                // FactPrice is written into two rows; later only one of them is
                                // shown, depending on whether there are value-added fees.
                                tvOrderAmount.setText(CommonUtil.decimal(mData.getOrderData().getFactPrice()));
                                tvOrderAmounts.setText(CommonUtil.decimal(mData.getOrderData().getFactPrice()));
                                courier = mData.getOrderData().getCourier();
                                totalServiceFee = mData.getOrderData().getTotalServiceFee();
                                seniorQCFee = mData.getOrderData().getSeniorQCFee();
                                packFee = mData.getOrderData().getPackFee();
                                couponFee = mData.getOrderData().getCouponFee();
                                otherFee = mData.getOrderData().getOtherFee();
                                brandCoupon = mData.getOrderData().getBrandCoupon();
                                innerPackFee = mData.getOrderData().getInnerPackFee();
                            }
                            // The pay type row starts hidden and is shown only if mapping the
                            // payment type gives non-empty text.
                            layPayType.setVisibility(View.GONE);
                            if (mData.getOrderParam() != null) {
                                tvPraise.setText(CommonUtil.orderPraiseNameChange(mData.getOrderParam().getFavourCommonCard()));
                                tvPayType.setText(CommonUtil.orderPayTypeNameChange(mData.getOrderParam().getPaymentType()));
                                if (!TextUtils.isEmpty(tvPayType.getText().toString())) {
                                    layPayType.setVisibility(View.VISIBLE);
                                }
                            }
                            // The countdown starts hidden; it is shown again only when paying is
                            // allowed and time is left.
                            tvPayCountdown.setVisibility(View.GONE);
                            // All three lists are cleared before they are rebuilt, so each reload
                            // replaces the rows instead of adding to them.
                            mDatas.clear();
                            mGiftDatas.clear();
                            mButtonDatas.clear();
                            // Labels are appended in a fixed order, and that order decides which
                            // ones land in the bar and which go to the overflow menu.
                            if (mData.getOrderOper() != null) {
                                //添加可操作按钮
                                if (mData.getOrderOper().getAllow_pay() == 1) {
                                    mButtonDatas.add("付款");
                                    if (mToEndSecond > 0) tvPayCountdown.setVisibility(View.VISIBLE);
                                }
                                // The same cancel label covers both a plain cancel and a refund
                                // request; cancelOrder checks Apply_refund to choose between them.
                                if (mData.getOrderOper().getAllow_cancel() == 1 || mData.getOrderOper().getApply_refund() == 1) {
                                    mButtonDatas.add("取消订单");
                                }
                                if (mData.getOrderOper().getApply_return() == 1) {
                                    mButtonDatas.add("申请退货");
                                }
                                if (mData.getOrderOper().getModify_address() == 1) {
                                    mButtonDatas.add("修改地址");
                                }
                                if (mData.getOrderOper().getAllow_partial() == 1) {
                                    mButtonDatas.add("有货先发");
                                }
                                if (mData.getOrderOper().getView_refund() == 1) {
                                    mButtonDatas.add("退款详情");
                                }
                                if (mData.getOrderOper().getConfirm_receive() == 1) {
                                    mButtonDatas.add("确认收货");
                                }
                                if (mData.getOrderOper().getModify_return() == 1) {
                                    mButtonDatas.add("修改售后");
                                }
                                if (mData.getOrderOper().getApply_no_send_return() == 1) {
                                    mButtonDatas.add("未发一键退款");
                                }
                                // Waiting-for-refund takes precedence: the after-sale detail label
                                // is added only when Wait_money is not 1, Apply_id is positive and
                                // there is return text.
                                if (mData.getOrderOper().getWait_money() == 1) {
                                    mButtonDatas.add("等待售后退款");
                                } else {
                                    if (mData.getOrderOper().getApply_id() > 0 && !TextUtils.isEmpty(mData.getOrderOper().getReturn_text())) {
                                        mButtonDatas.add("售后详情");
                                    }
                                }
                                // More than one package replaces the single logistics label with
                                // the multi-package dialog.
                                if (mData.getExpressAgainList() != null && mData.getExpressAgainList().size() > 1) {
                                    mButtonDatas.add("多包裹");
                                } else {
                                    //查看物流单独逻辑
                                    if (mData.getOrderOper().getAllow_logistic() == 1) {
                                        mButtonDatas.add("查看物流");
                                    }
                                }
                                if (mData.getOrderOper().getAllow_repurchase() == 1) {
                                    mButtonDatas.add("再次购买");
                                }
                                if (mData.getOrderOper().getAllow_remind_deliver() == 1) {
                                    mButtonDatas.add("提醒发货");
                                }
                            }
                            // Always added, even when OrderOper is null, so the list never ends up
                            // empty.
                            mButtonDatas.add("加采购车");
                            // For example, pay, cancel and add-to-cart make 3 labels and the more
                            // button stays hidden; one more label makes 4 and shows it, and the
                            // menu lists the fourth label.
                            if (mButtonDatas.size() > 3) {
                                tvMoreButton.setVisibility(View.VISIBLE);
                            } else {
                                tvMoreButton.setVisibility(View.GONE);
                            }
                            mOrderButtonAdapter.notifyDataSetChanged();

                            // The fee breakdown, remarks and both product lists are rebuilt only
                            // when OrderItems is present; otherwise they keep the values from the
                            // previous load.
                            if (mData.getOrderItems() != null) {
                                List<Integer> goodsIds = new ArrayList<>(); // 商品ID集合
                                List<Integer> giftIds = new ArrayList<>(); // 赠品ID集合
                                int num = 0; // 商品总数量（不含赠品）
                                double proPrice = 0; // 商品总金额
                                double proPriceGift = 0; // 赠品总金额
                                // 区分商品和赠品
                                for (OrderBean.OrderItem orderItem : mData.getOrderItems()) {
                                    if (orderItem.getIsGift() == 0) {
                                        num += orderItem.getProNum();
                                        proPrice += orderItem.getProPrice() * orderItem.getProNum();
                                        goodsIds.add(orderItem.getProId());
                                    } else {
                                        proPriceGift += orderItem.getProPrice() * orderItem.getProNum();
                                        giftIds.add(orderItem.getProId());
                                    }
                                }
                                proPrice += proPriceGift; // 商品与赠品总金额
                                // For example, items and gifts worth 200 with freight 10, fee 2,
                                // platform coupon 15 and shop coupon 5 give 200 + 10 + 2 - 15 - 5
                                // = 192.
                                double goodsPrice = proPrice + courier + totalServiceFee - couponFee - brandCoupon;
                                // For example, quality check 3, packing 4, inner packing 1 and
                                // other 2 give a value-added subtotal of 10.
                                double valueAddedPrice = seniorQCFee + packFee + innerPackFee + otherFee; // 增值服务合计

                                tvGoodsPriceTotal.setText(CommonUtil.decimal(proPrice));
                                tvFreight.setText(CommonUtil.decimal(courier));
                                tvPaymentFee.setText(CommonUtil.decimal(totalServiceFee));
                                if (totalServiceFee > 0) {
                                    layPaymentFee.setVisibility(View.VISIBLE);
                                } else {
                                    layPaymentFee.setVisibility(View.GONE);
                                }
                                tvPlatformCoupon.setText(CommonUtil.decimal(couponFee));
                                if (couponFee > 0) {
                                    layPlatformCoupon.setVisibility(View.VISIBLE);
                                } else {
                                    layPlatformCoupon.setVisibility(View.GONE);
                                }
                                tvShopCoupon.setText(CommonUtil.decimal(brandCoupon));
                                if (brandCoupon > 0) {
                                    layShopCoupon.setVisibility(View.VISIBLE);
                                } else {
                                    layShopCoupon.setVisibility(View.GONE);
                                }
                                tvGoodsSubtotal.setText(CommonUtil.decimal(goodsPrice));

                                tvQualityTesting.setText(CommonUtil.decimal(seniorQCFee));
                                // The quality-check and inner-packing rows use the non-gift
                                // quantity, while the outer-packing row uses the package count
                                // from OrderPost.
                                tvQualityTestingNumber.setText("x" + num);
                                if (seniorQCFee > 0) {
                                    layQualityTesting.setVisibility(View.VISIBLE);
                                } else {
                                    layQualityTesting.setVisibility(View.GONE);
                                }
                                tvPacking.setText(CommonUtil.decimal(packFee));
                                tvPackingNumber.setText("x" + packCount);
                                tvPackingName.setText(CommonUtil.stringEmpty(packCountString));
                                if (packFee > 0) {
                                    layPacking.setVisibility(View.VISIBLE);
                                } else {
                                    layPacking.setVisibility(View.GONE);
                                }
                                tvInnerPacking.setText(CommonUtil.decimal(innerPackFee));
                                tvInnerPackingNumber.setText("x" + num);
                                tvInnerPackingName.setText(CommonUtil.stringEmpty(interiorPackageName));
                                if (innerPackFee > 0) {
                                    layInnerPacking.setVisibility(View.VISIBLE);
                                } else {
                                    layInnerPacking.setVisibility(View.GONE);
                                }
                                tvOther.setText(CommonUtil.decimal(otherFee));
                                tvOtherNumber.setText("x1");
                                tvOtherName.setText(CommonUtil.stringEmpty("其他(吊牌、售后卡)"));
                                if (otherFee > 0) {
                                    layOther.setVisibility(View.VISIBLE);
                                } else {
                                    layOther.setVisibility(View.GONE);
                                }
                                tvServiceSubtotal.setText(CommonUtil.decimal(valueAddedPrice));
                                // The whole value-added block is hidden when its subtotal is 0 or
                                // less.
                                if (valueAddedPrice <= 0) {
                                    layValueAddedServices.setVisibility(View.GONE);
                                } else {
                                    layValueAddedServices.setVisibility(View.VISIBLE);
                                }
                                // Without value-added services, the amount row near the goods is
                                // shown; with them, the separate amount row below the services is
                                // shown instead.
                                if (layValueAddedServices.getVisibility() == View.GONE) {
                                    layOrderAmount.setVisibility(View.VISIBLE);
                                    lineOrderAmount.setVisibility(View.VISIBLE);
                                    lineGoodsFill.setVisibility(View.GONE);
                                    layOrderAmounts.setVisibility(View.GONE);
                                } else {
                                    layOrderAmount.setVisibility(View.GONE);
                                    lineOrderAmount.setVisibility(View.GONE);
                                    lineGoodsFill.setVisibility(View.VISIBLE);
                                    layOrderAmounts.setVisibility(View.VISIBLE);
                                }

                                // Remarks start hidden and are shown only when the remark text is
                                // non-empty.
                                layRemarks.setVisibility(View.GONE);
                                if (mData.getOrderRemark() != null && !TextUtils.isEmpty(mData.getOrderRemark().getRemark())) {
                                    tvRemarks.setText(CommonUtil.stringEmpty(mData.getOrderRemark().getRemark()));
                                    layRemarks.setVisibility(View.VISIBLE);
                                }

                                // Groups the non-gift lines by product id in the order each id
                                // first appears. For example, lines (7, "Red,M", 2), (7, "Blue,L",
                                // 1) and (9, ...) produce two GoodsBeans: product 7 with sum 3 and
                                // two SKUs, then product 9.
                                for (int productId : removeDuplicates(goodsIds)) {
                                    GoodsBean goods = new GoodsBean();
                                    List<ShoppingCartBean> mSpecList = new ArrayList<>();
                                    int count = 0;
                                    for (OrderBean.OrderItem orderItem : mData.getOrderItems()) {
                                        // Gift lines that share a product id with a regular line
                                        // are left out here and handled in the gift loop.
                                        if (productId == orderItem.getProId() && orderItem.getIsGift() == 0) {
                                            count += orderItem.getProNum();
                                            // The product-level fields are overwritten by every
                                            // matching line, so the last matching line decides
                                            // them.
                                            goods.setPro_ID(orderItem.getProId());
                                            goods.setProductName(orderItem.getProName());
                                            goods.setKeywords(orderItem.getKeywords());
                                            goods.setIsSendFast(orderItem.getSendFast());
                                            goods.setOriginal(orderItem.getProImg());
                                            goods.setIsPresell(orderItem.getIsPresell());
                                            goods.setIsCloudStorage(orderItem.getIsYC());
                                            goods.setArrivalDate(orderItem.getArrivalDate());
                                            goods.setOutCause(orderItem.getOutCause());
                                            goods.setProductBusinessInfo(orderItem.getProductBusinessInfo());
                                            if (orderItem.getProductStateInfo() != null) {
                                                goods.setIsOfficialImg(orderItem.getProductStateInfo().getIsOfficialImg());
                                                goods.setIsBigCargo(orderItem.getProductStateInfo().getIsBigCargo());
                                                goods.setIsPowerBrand(orderItem.getProductStateInfo().getIsPowerBrand());
                                                goods.setIsGoldBrand(orderItem.getProductStateInfo().getIsGoldBrand());
                                                goods.setIsRefund(orderItem.getProductStateInfo().getIsRefund());
                                                goods.setIsFactory(orderItem.getProductStateInfo().getIsFactory());
                                                goods.setIsOriginalImg(orderItem.getProductStateInfo().getIsOriginalImg());
                                                goods.setIsSpecialOffer(orderItem.getProductStateInfo().getIsSpecialOffer());
                                                goods.setIsCloseouts(orderItem.getProductStateInfo().getIsCloseouts());
                                                goods.setIsCooperationBrand(orderItem.getProductStateInfo().getIsCooperationBrand());
                                                goods.setIsChangeNoReturn(orderItem.getProductStateInfo().getIsChangeNoReturn());
                                                goods.setIsNoChangeNoReturn(orderItem.getProductStateInfo().getIsNoChangeNoReturn());
                                                goods.setIsDouble11(orderItem.getProductStateInfo().getIsDouble11());
                                                goods.setIsNotDropShipping(orderItem.getProductStateInfo().getIsNotDropShipping());
                                                goods.setIsCashRefund(orderItem.getProductStateInfo().getIsCashRefund());
                                                goods.setIsCopyright(orderItem.getProductStateInfo().getIsCopyright());
                                                // Only non-gift lines can set isActivity; the gift
                                                // loop below does not check this flag.
                                                if (orderItem.getProductStateInfo().getIsDouble11() == 1) {
                                                    isActivity = true;
                                                }
                                            }
                                            // Holds the running count; after the last matching
                                            // line it equals the group total.
                                            goods.setSum(count);
                                            goods.setSelect(true);
                                            goods.setImages(orderItem.getProImg());
                                            ShoppingCartBean spec = new ShoppingCartBean();
                                            spec.setSpecification(orderItem.getSpecification());
                                            spec.setActivityPrice(orderItem.getProPrice());
                                            spec.setSum(orderItem.getProNum());
                                            spec.setPro_ID(orderItem.getProId());
                                            spec.setIsDown(orderItem.getIsDown());
                                            spec.setIsPicked(orderItem.getIsPicked());
                                            spec.setIsStockOut(orderItem.getIsStockout());
                                            spec.setIsCheckBack(orderItem.getIsCheckBack());
                                            spec.setPickedCount(orderItem.getPickedCount());
                                            spec.setSelect(true);
                                            // Each SKU carries a clone of goods taken at this
                                            // point, before later lines update it; if cloning
                                            // throws, the SKU is still added without goods.
                                            try {
                                                spec.setGoods((GoodsBean) goods.clone());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            mSpecList.add(spec);
                                            goods.setSkuList(mSpecList);
                                        }
                                    }
                                    mDatas.add(goods);
                                }
                                // The return list is handed to the adapter before the new rows so
                                // that rows are drawn with the current return data.
                                mAdapter.setOrderProductReturnList(mData.getOrderProductReturnList());
                                mAdapter.setNewData(mDatas);

                                // 赠品
                                for (int productId : removeDuplicates(giftIds)) {
                                    GoodsBean goods = new GoodsBean();
                                    List<ShoppingCartBean> mSpecList = new ArrayList<>();
                                    int count = 0;
                                    for (OrderBean.OrderItem orderItem : mData.getOrderItems()) {
                                        if (productId == orderItem.getProId() && orderItem.getIsGift() == 1) {
                                            count += orderItem.getProNum();
                                            goods.setPro_ID(orderItem.getProId());
                                            goods.setProductName(orderItem.getProName());
                                            goods.setKeywords(orderItem.getKeywords());
                                            goods.setIsSendFast(orderItem.getSendFast());
                                            goods.setOriginal(orderItem.getProImg());
                                            goods.setIsPresell(orderItem.getIsPresell());
                                            goods.setIsCloudStorage(orderItem.getIsYC());
                                            goods.setArrivalDate(orderItem.getArrivalDate());
                                            goods.setOutCause(orderItem.getOutCause());
                                            goods.setProductBusinessInfo(orderItem.getProductBusinessInfo());
                                            if (orderItem.getProductStateInfo() != null) {
                                                goods.setIsOfficialImg(orderItem.getProductStateInfo().getIsOfficialImg());
                                                goods.setIsBigCargo(orderItem.getProductStateInfo().getIsBigCargo());
                                                goods.setIsPowerBrand(orderItem.getProductStateInfo().getIsPowerBrand());
                                                goods.setIsGoldBrand(orderItem.getProductStateInfo().getIsGoldBrand());
                                                goods.setIsRefund(orderItem.getProductStateInfo().getIsRefund());
                                                goods.setIsFactory(orderItem.getProductStateInfo().getIsFactory());
                                                goods.setIsOriginalImg(orderItem.getProductStateInfo().getIsOriginalImg());
                                                goods.setIsSpecialOffer(orderItem.getProductStateInfo().getIsSpecialOffer());
                                                goods.setIsCloseouts(orderItem.getProductStateInfo().getIsCloseouts());
                                                goods.setIsCooperationBrand(orderItem.getProductStateInfo().getIsCooperationBrand());
                                                goods.setIsChangeNoReturn(orderItem.getProductStateInfo().getIsChangeNoReturn());
                                                goods.setIsNoChangeNoReturn(orderItem.getProductStateInfo().getIsNoChangeNoReturn());
                                                goods.setIsDouble11(orderItem.getProductStateInfo().getIsDouble11());
                                                goods.setIsNotDropShipping(orderItem.getProductStateInfo().getIsNotDropShipping());
                                                goods.setIsCashRefund(orderItem.getProductStateInfo().getIsCashRefund());
                                                goods.setIsCopyright(orderItem.getProductStateInfo().getIsCopyright());
                                            }
                                            goods.setSum(count);
                                            goods.setSelect(true);
                                            goods.setImages(orderItem.getProImg());
                                            ShoppingCartBean spec = new ShoppingCartBean();
                                            spec.setSpecification(orderItem.getSpecification());
                                            spec.setActivityPrice(orderItem.getProPrice());
                                            spec.setSum(orderItem.getProNum());
                                            spec.setPro_ID(orderItem.getProId());
                                            spec.setIsDown(orderItem.getIsDown());
                                            spec.setIsPicked(orderItem.getIsPicked());
                                            spec.setIsStockOut(orderItem.getIsStockout());
                                            spec.setIsCheckBack(orderItem.getIsCheckBack());
                                            spec.setPickedCount(orderItem.getPickedCount());
                                            spec.setSelect(true);
                                            try {
                                                spec.setGoods((GoodsBean) goods.clone());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            mSpecList.add(spec);
                                            goods.setSkuList(mSpecList);
                                        }
                                    }
                                    mGiftDatas.add(goods);
                                }
                            }

                            // The gift list is shown when there are gifts and hidden otherwise,
                            // so a refresh that has no gifts removes it.
                            if (mGiftDatas.size() > 0) {
                                mGiftAdapter.setNewData(mGiftDatas);
                                mRecyclerViewGift.setVisibility(View.VISIBLE);
                            } else {
                                mGiftAdapter.notifyDataSetChanged();
                                mRecyclerViewGift.setVisibility(View.GONE);
                            }

                            // Address mode is applied after the lists so that the address section
                            // matches the latest OrderPost.
                            if (mData.getOrderPost() != null) {
                                // ConsigneeInfoType 1：显示密文地址 2：只显示密文布局 其他：显示普通地址
                                if (mData.getOrderPost().getConsigneeInfoType() == 1) {
                                    // For mode 1 a single line is built, for example
                                    // "Name，phone，address", with the full-width commas used as
                                    // separators.
                                    String realName = CommonUtil.stringEmpty(mData.getOrderPost().getConsigneeRealName());
                                    String phone = CommonUtil.stringEmpty(TextUtils.isEmpty(mData.getOrderPost().getConsigneePhone()) ? mData.getOrderPost().getConsigneeTel() : mData.getOrderPost().getConsigneePhone());
                                    String address = CommonUtil.stringEmpty(mData.getOrderPost().getConsigneeAddress());
                                    tvAddressCiphertext.setText(realName + "，" + phone + "，" + address);
                                    layAddress.setVisibility(View.GONE);
                                    layAddressCiphertext.setVisibility(View.VISIBLE);
                                } else if (mData.getOrderPost().getConsigneeInfoType() == 2) {
                                    // In mode 2 the cipher layout is shown without setting its
                                    // text, so it keeps whatever text it already had.
                                    layAddress.setVisibility(View.GONE);
                                    layAddressCiphertext.setVisibility(View.VISIBLE);
                                } else {
                                    layAddress.setVisibility(View.VISIBLE);
                                    layAddressCiphertext.setVisibility(View.GONE);
                                }
                            }
                            // These sections become visible only after a load that returned data.
                            layGoodsInfo.setVisibility(View.VISIBLE);
                            layOrderInfo.setVisibility(View.VISIBLE);
                            layoutBottom.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 去重
     *
     * @param old 需要去重的集合
     * @return 返回去重后的集合
     */
    public List<Integer> removeDuplicates(List<Integer> old) {
        // Keeps the first occurrence of each value in its original order; for example [7, 7, 9, 7]
        // gives [7, 9]. An empty list gives an empty list.
        List<Integer> newList = new ArrayList<>();

        Set<Integer> set = new HashSet<Integer>();
        for (Integer item : old) {
            // Set.add returns false for a value already seen, which skips the repeat.
            if (set.add(item)) {
                newList.add(item);
            }
        }
        return newList;
    }


    /**
     * 获取集采商品订单客服ID
     */
    private void getGroupServiceId() {
        // The result is only stored; it may be null if the response carries no data.
        NetWorkRequest.getGroupServiceId(OrderInfoActivity.this, new JsonCallback<BaseResult<GroupServiceBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<GroupServiceBean>> result) {
                mGroupServiceBean = result.body().getData();
            }
        });
    }

    /**
     * 取消订单
     */
    public void cancelOrder() {
        // Does nothing until an order with OrderOper has been loaded.
        if (mData != null && mData.getOrderOper() != null) {
            // When a refund must be applied for, the refund form opens with isApply true instead
            // of sending a cancel request.
            if (mData.getOrderOper().getApply_refund() == 1) {
                // 申请退款（退款申请页面）
                if (mData.getOrderData() != null) {
                    startActivity(new Intent(mContext, RefundActivity.class).putExtra("OrderId", mOrderId).putExtra("OrderAmount", mData.getOrderData().getFactPrice()).putExtra("isApply", true));
                }
            } else {
                // Direct cancel. Data that is not null counts as success, which refreshes the
                // order list through EventBus and reloads this screen; a null body changes
                // nothing.
                OkGo.<BaseResult<Object>>post(Api.getUrlFilter("/server/Order/Cancel"))
                        .params("OrderId", mOrderId)
                        .tag(this)
                        .execute(new JsonCallback<BaseResult<Object>>(mContext) {
                            @Override
                            public void onSuccess(Response<BaseResult<Object>> result) {
                                if (result.body().getData() != null) {
                                    XToast.toast(mContext, "取消成功");
                                    // 刷新订单列表
                                    EventBus.getDefault().post(new OrderMsgEvent(0));
                                    // 刷新订单详情
                                    getOrderInfo(false);
                                }
                            }
                        });
            }
        }
    }


    /**
     * 有货先发
     */
    public void goodsAdvance() {
        // Asks for the items in stock to be sent first; on success the order is reloaded so the
        // new state and labels appear.
        OkGo.<BaseResult<Object>>post(Api.getUrlFilter("/server/Order/AvailableSend"))
                .params("OrderId", mOrderId)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Object>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Object>> result) {
                        if (result.body().getData() != null) {
                            XToast.toast(mContext, "申请成功");
                            // 刷新订单详情
                            getOrderInfo(false);
                        }
                    }
                });
    }

    /**
     * 收货
     */
    public void receivingGoods() {
        // Marks the order as received; on success the order list and this screen are both
        // refreshed.
        OkGo.<BaseResult<Object>>post(Api.getUrlFilter("/server/Order/OrderComplete"))
                .params("OrderId", mOrderId)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Object>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Object>> result) {
                        if (result.body().getData() != null) {
                            XToast.toast(mContext, "收货成功");
                            // 刷新订单列表
                            EventBus.getDefault().post(new OrderMsgEvent(0));
                            // 刷新订单详情
                            getOrderInfo(false);
                        }
                    }
                });
    }

    /**
     * 再次购买
     */
    public void repurchase() {
        try {
            // These static source values are later read when cart beans are built, both in the row
            // add-to-cart and in the "加采购车" action.
            Constant.TRANSITION_VARIABLE_VALUE = "再次购买";
            // A null mData throws here, and the surrounding catch only prints it.
            Constant.TRANSITION_SOURCE_ID = mData.getOrderId() + "";
            Constant.TRANSITION_SOURCE_TYPE = 64;
            if (mData.getOrderItems() != null) {
                List<PlaceOrderProductBean> proList = new ArrayList<>();
                for (OrderBean.OrderItem orderItem : mData.getOrderItems()) {
                    // Only non-gift lines are reordered, one PlaceOrderProductBean per line with
                    // its spec and quantity.
                    if (orderItem.getIsGift() == 0) {
                        PlaceOrderProductBean placeOrderProductBean = new PlaceOrderProductBean();
                        placeOrderProductBean.setProSpecifications(orderItem.getSpecification());
                        placeOrderProductBean.setProId(orderItem.getProId());
                        placeOrderProductBean.setProNum(orderItem.getProNum());
                        proList.add(placeOrderProductBean);
                    }
                }
                // The confirm screen gets type 2 and the product list; ArrayList is Serializable,
                // so the cast holds.
                startActivity(new Intent(mContext, OrderConfirmActivity.class).putExtra("type", 2).putExtra("specs", (Serializable) proList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取订单售后详情
     *
     * @param returnId 售后ID
     */
    public void getServiceOrderInfo(int returnId) {
        // Loads an existing after-sale request so it can be edited in the submit screen.
        HttpParams params = new HttpParams();
        params.put("ReturnId", returnId);
        OkGo.<BaseResult<ServiceOrderBean>>post(Api.getUrlFilter("/server/Return/Get"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<ServiceOrderBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<ServiceOrderBean>> result) {
                        if (result.body().getData() != null) {
                            ServiceOrderBean data = result.body().getData();
                            // 原因为 51~55 或无售后信息时为 0（不退运费），否则为 1
                            int serviceType = 0;
                            if (data.getReturnInfo() != null) {
                                // TextUtils.equals handles null, so a missing cause counts as not
                                // in 51–55 and gives serviceType 1.
                                if (TextUtils.equals(data.getReturnInfo().getNewCause(), "51") ||
                                        TextUtils.equals(data.getReturnInfo().getNewCause(), "52") ||
                                        TextUtils.equals(data.getReturnInfo().getNewCause(), "53") ||
                                        TextUtils.equals(data.getReturnInfo().getNewCause(), "54") ||
                                        TextUtils.equals(data.getReturnInfo().getNewCause(), "55")) {
                                    serviceType = 0;
                                } else {
                                    serviceType = 1;
                                }
                            }
                            // One GoodsBean per returned product, with price, spec, images and
                            // quantity taken from the return record.
                            List<GoodsBean> datas = new ArrayList<>();
                            if (data.getReturnProList() != null) {
                                for (ReturnProBean returnProBean : data.getReturnProList()) {
                                    GoodsBean bean = new GoodsBean();
                                    bean.setId(returnProBean.getOrderDetailId());
                                    bean.setPro_ID(returnProBean.getProId());
                                    bean.setSum(returnProBean.getProNum());
                                    bean.setImages(returnProBean.getProductImgUrl());
                                    bean.setSpecifications(returnProBean.getProSpec());
                                    bean.setProductName(returnProBean.getProName());
                                    bean.setKeywords(returnProBean.getKeywords());
                                    bean.setActivityPrice(returnProBean.getProPrice());
                                    bean.setOriginal(returnProBean.getProductImgUrl());
                                    // 退运费、优惠券
                                    if (data.getOrderInfo() != null && data.getOrderInfo().getOrderItems() != null) {
                                        for (OrderBean.OrderItem item : data.getOrderInfo().getOrderItems()) {
                                            // Return amounts are matched to order lines by order
                                            // detail id. Type 0 forces the freight refund to 0,
                                            // while the coupon refund is always copied.
                                            if (item.getId() == returnProBean.getOrderDetailId()) {
                                                if (serviceType == 0) {
                                                    bean.setReturnFee(0);
                                                } else {
                                                    bean.setReturnFee(item.getReturnFee());
                                                }
                                                bean.setReturnCouponFee(item.getReturnCouponFee());
                                                bean.setGoodsCount(item.getProNum());
                                                bean.setDeliveryCount(item.getDeliveryCount());
                                            }
                                        }
                                    }
                                    datas.add(bean);
                                }
                            }

                            // The edit screen opens only when the return info and order info are
                            // present and at least one returned product was built.
                            if (data.getReturnInfo() != null && data != null && data.getOrderInfo() != null && datas.size() > 0) {
                                startActivity(new Intent(mContext, ServiceOrderSubmitApplyActivity.class)
                                        .putExtra("isEdit", true)
                                        .putExtra("ReturnId", returnId)
                                        .putExtra("id", data.getOrderInfo().getOrderId())
                                        .putExtra("datas", (Serializable) datas)
                                        .putExtra("serviceType", serviceType)
                                );
                            }
                        }
                    }
                });
    }

    /**
     * 计时器，待付款页面倒计时
     */
    private void setTimeCount() {
        // The TimeCountTask is created with 1000L and a TimerTask that only posts message 2, so
        // that all view work happens on the handler's thread.
        taskTimeCount = new TimeCountTask(1000L, new TimerTask() {
            @Override
            public void run() {
                // Skips sending while the handler field is still unset.
                if (mHandlerTimeCount != null) {
                    mHandlerTimeCount.sendEmptyMessage(2);
                }
            }
        });
        // A Handler made with no arguments is bound to the looper of the thread that calls
        // setTimeCount.
        mHandlerTimeCount = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 2) {
                    // For example, 65 becomes 64 and the text shows the formatted 64. At 1 the
                    // value drops to 0 and 0 is shown; after that the text is no longer updated.
                    if (mToEndSecond > 0) {
                        if (mToEndSecond - 1 <= 0) {
                            mToEndSecond = 0;
                        } else {
                            mToEndSecond--;
                        }
                        tvPayCountdown.setText("剩余付款时间" + XDateUtils.formatMiun(mToEndSecond));
                    }
                }
            }
        };
        taskTimeCount.start();
    }

    public void releaseTimerTimeCount() {
        // Stops the task and drops any queued tick messages, but only when both have been created.
        if (taskTimeCount != null && mHandlerTimeCount != null) {
            taskTimeCount.stop();
            mHandlerTimeCount.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before the base class tears the activity down.
        releaseTimerTimeCount();
        super.onDestroy();
    }

    /**
     * 一键退款
     */
    private void oneKeyReturn() {
        // Applies for a refund of items not yet sent, with no confirmation dialog; on success the
        // list and this screen are refreshed.
        OkGo.<BaseResult<Object>>post(Api.getUrlFilter("/server/Return/ApplyNoSend"))
                .params("OrderId", mOrderId)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Object>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Object>> result) {
                        if (result.body().getData() != null) {
                            XToast.toast(mContext, "操作成功");
                            // 刷新订单列表
                            EventBus.getDefault().post(new OrderMsgEvent(0));
                            // 刷新订单详情
                            getOrderInfo(false);
                        }
                    }
                });
    }

    /**
     * 提醒发货
     */
    private void remindShipment() {
        // Shows the server's reply as a toast when it is non-empty; nothing is reloaded.
        NetWorkRequest.postOrderRemindShipment(OrderInfoActivity.this, mOrderId, new JsonCallback<BaseResult<String>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<String>> result) {
                if (!TextUtils.isEmpty(result.body().getData())) {
                    XToast.toast(mContext, CommonUtil.stringEmpty(result.body().getData()));
                }
            }
        });
    }

    /**
     * 加采购车
     */
    private void addShoppingCart(List<AddShoppingCartBean> cartBeans) {
        HttpParams params = new HttpParams();
        // The whole list is sent as one JSON string parameter built with Gson.
        params.put("ShoppingCartAddRequestJson", new Gson().toJson(cartBeans));
        OkGo.<BaseResult<Integer>>post(Api.getUrlFilter("/server/ShoppingCart/BatchAdd"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Integer>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Integer>> result) {
                        if (result.body().getData() != null) {
                            Map<Integer, Boolean> cartCollection = new HashMap<>();
                            for (AddShoppingCartBean cartBean : cartBeans) {
                                if (cartBean != null) {
                                    // Marks each added SKU as selected locally, using the key
                                    // productId + "+" + color + "/" + size, for example 123+Red/M.
                                    SPUtils.updateShoppingCartSelectionState(mContext, cartBean.getProductId() + "+" + cartBean.getColor() + "/" + cartBean.getSize(), true);
                                }
                            }
                            XToast.toast(mContext, "加购成功");
                            // 刷新角标
                            getShoppingCartCount();
                        }
                    }
                });
    }

    /**
     * 获取购物车数量
     */
    private void getShoppingCartCount() {
        NetWorkRequest.getShoppingCartCount(OrderInfoActivity.this, new JsonCallback<BaseResult<Integer>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<Integer>> result) {
                if (result.body().getData() != null) {
                    // This is the only place in this class that makes the cart entry visible, once
                    // a count has been loaded.
                    CommonUtil.updateUnreadCount(tvShopCartCount, result.body().getData());
                    layShopCart.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 展示更多按钮菜单
     *
     * @param view view
     */
    @SuppressLint("InflateParams")
    public void showMoreButton(View view) {
        // Only reached from tvMoreButton, which is visible only when there are more than 3 labels,
        // so index 3 is within range; the subList is a view backed by mButtonDatas.
        List<String> datas = mButtonDatas.subList(3, mButtonDatas.size());
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_more_button, null);
        RecyclerView menuRList = popupView.findViewById(R.id.recycler_view_classify);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        // A vertical reverse layout places the first overflow label at the bottom, next to the
        // button, because the bubble opens above it.
        mLinearLayoutManager.setReverseLayout(true);
        menuRList.setLayoutManager(mLinearLayoutManager);
        OrderMoreButtonAdapter orderMoreButtonAdapter = new OrderMoreButtonAdapter(datas);
        menuRList.setAdapter(orderMoreButtonAdapter);

        // 气泡形状布局
        BubbleLayout bubbleLayout = new BubbleLayout(mContext);
        // The pointer length and width are given in dp and converted to pixels for this screen.
        bubbleLayout.setLookLength(Util.dpToPx(mContext, 12));
        bubbleLayout.setLookWidth(Util.dpToPx(mContext, 15));
        bubbleLayout.setBubbleColor(ContextCompat.getColor(mContext, R.color.white));
        bubbleLayout.setShadowColor(ContextCompat.getColor(mContext, R.color.dialog_cut_search_type_color_bg));
        BubbleDialog bubbleDialog = new BubbleDialog(mContext);
        bubbleDialog.setPosition(BubbleDialog.Position.TOP);
        bubbleDialog.setTransParentBackground();
        bubbleDialog.addContentView(popupView);
        bubbleDialog.setClickedView(view);
        bubbleDialog.setBubbleLayout(bubbleLayout);
        bubbleDialog.show();
        // Dismisses the bubble first, then handles the label the same way a tap in the bar is
        // handled.
        orderMoreButtonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                bubbleDialog.dismiss();
                buttonEventHandling(orderMoreButtonAdapter.getData().get(position));
            }
        });
    }

    /**
     * 事件处理
     *
     * @param options 按钮
     */
    private void buttonEventHandling(String options) {
        // Matches the exact label strings added in getOrderInfo; a label with no case here does
        // nothing.
        switch (options) {
            case "付款": // 付款
                // The cashier gets the order id both as a string and as an int, along with the
                // isActivity flag.
                startActivity(new Intent(mContext, CashierActivity.class)
                        .putExtra("orderIds", mOrderId + "")
                        .putExtra("orderId", mOrderId)
                        .putExtra("isActivity", isActivity));
                break;
            case "取消订单": // 取消订单
                HintConfirmDialog dialog = new HintConfirmDialog(mContext, "是否确认取消订单？", "");
                dialog.show();
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // If any SKU of any product has IsPicked other than 0, a second
                        // confirmation is shown before the cancel goes through.
                        boolean isHairState = false;
                        if (mDatas != null) {
                            for (GoodsBean datasBean : mDatas) {
                                if (datasBean.getSkuList() != null) {
                                    for (ShoppingCartBean spec : datasBean.getSkuList()) {
                                        if (spec.getIsPicked() != 0) {
                                            isHairState = true;
                                        }
                                    }
                                }
                            }
                        }
                        if (isHairState) {
                            HintConfirmDialog dialog = new HintConfirmDialog(mContext, "确认取消发货？", "此订单已配货，仓库小哥正在快马加鞭发货中");
                            dialog.show();
                            dialog.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    cancelOrder();
                                }
                            });
                        } else {
                            cancelOrder();
                        }
                    }
                });
                break;
            case "申请退货": // 申请退货
                startActivity(new Intent(mContext, ServiceOrderSubmitActivity.class).putExtra("id", mOrderId));
                break;
            case "修改地址": // 修改地址
                if (mData != null && mData.getOrderPost() != null) {
                    AddressManagementBean customerAddress = new AddressManagementBean();
                    // 省市区，用逗号分隔
                    String[] dataCheckCounty = mData.getOrderPost().getConsigneeProvince().split(",");
                    if (dataCheckCounty.length >= 3) {
                        customerAddress.setProvince(dataCheckCounty[0]);
                        customerAddress.setCity(dataCheckCounty[1]);
                        customerAddress.setArea(dataCheckCounty[2]);
                    }
                    if (dataCheckCounty.length >= 2) {
                        customerAddress.setProvince(dataCheckCounty[0]);
                        customerAddress.setCity(dataCheckCounty[1]);
                    }
                    customerAddress.setZip(mData.getOrderPost().getConsigneeZip());
                    // Name, phones, street and ID card are copied only when EncryptConsignee is 0;
                    // otherwise only the region and zip are prefilled.
                    if (mData.getOrderPost().getEncryptConsignee() == 0) {
                        // 取地址最后一段作为详细地址
                        String[] checkHaveDataCounty = mData.getOrderPost().getConsigneeAddress().split(" ");
                        if (checkHaveDataCounty.length > 0)
                            customerAddress.setAddressDetail(checkHaveDataCounty[checkHaveDataCounty.length - 1]);
                        customerAddress.setTel(mData.getOrderPost().getConsigneeTel());
                        customerAddress.setPhone(mData.getOrderPost().getConsigneePhone());
                        customerAddress.setUserName(mData.getOrderPost().getConsigneeRealName());
                        // 插入身份证信息
                        customerAddress.setIDCard(mData.getOrderPost().getIDCard());
                    }
                    // The address screen opens with type 2 and the order id, so the edit applies
                    // to this order.
                    startActivity(new Intent(mContext, AddressAddActivity.class)
                            .putExtra("data", customerAddress)
                            .putExtra("type", 2)
                            .putExtra("OrderId", mOrderId));
                }
                break;
            case "有货先发": // 有货先发
                HintConfirmDialog dialogGoods = new HintConfirmDialog(mContext, "确定申请有货先发吗？", "");
                dialogGoods.show();
                dialogGoods.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogGoods.dismiss();
                        goodsAdvance();
                    }
                });
                break;
            case "确认收货": // 确认收货
                HintConfirmDialog dialogReceivingGoods = new HintConfirmDialog(mContext, "是否确认收货？", "");
                dialogReceivingGoods.show();
                dialogReceivingGoods.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogReceivingGoods.dismiss();
                        receivingGoods();
                    }
                });
                break;
            case "查看物流": // 查看物流
                startActivity(new Intent(mContext, LogisticsActivity.class).putExtra("id", mOrderId));
                break;
            case "加采购车": // 加采购车
                // Adds every non-gift line separately, with the same "color,size" parsing as the
                // row button; lines that fail to parse are skipped.
                List<AddShoppingCartBean> cartBeans = new ArrayList<>();
                if (mData.getOrderItems() != null) {
                    for (OrderBean.OrderItem item : mData.getOrderItems()) {
                        if (item.getIsGift() == 0) {
                            try {
                                AddShoppingCartBean dataNew = new AddShoppingCartBean();
                                dataNew.setColor(item.getSpecification().split(",")[0]);
                                dataNew.setSize(item.getSpecification().split(",")[1]);
                                dataNew.setQuantity(item.getProNum());
                                dataNew.setProductId(item.getProId());
                                dataNew.setProFromType(Constant.TRANSITION_VARIABLE_VALUE);
                                dataNew.setProFromId(Constant.TRANSITION_SOURCE_ID);
                                dataNew.setTerminalType(Constant.TRANSITION_SOURCE_TYPE);
                                cartBeans.add(dataNew);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                addShoppingCart(cartBeans);
                break;
            case "再次购买": // 再次购买
                repurchase();
                break;
            case "退款详情": // 退款详情
                if (mData.getOrderData() != null) {
                    // Opens the same refund screen as cancelOrder, but with isApply false so that
                    // it shows the refund instead of applying for one.
                    startActivity(new Intent(mContext, RefundActivity.class).putExtra("OrderId", mOrderId).putExtra("OrderAmount", mData.getOrderData().getFactPrice()).putExtra("isApply", false));
                }
                break;
            case "售后详情": // 售后详情
                if (mData.getOrderOper() != null) {
                    // Opens the after-sale detail for Apply_id, the same target used by "等待售后退款".
                    startActivity(new Intent(mContext, ServiceOrderInfoActivity.class).putExtra("id", mData.getOrderOper().getApply_id()));
                }
                break;
            case "修改售后": // 修改售后
                if (mData.getOrderOper() != null) {
                    // Loads the after-sale data first; the edit screen opens from that request's
                    // callback.
                    getServiceOrderInfo(mData.getOrderOper().getApply_id());
                }
                break;
            case "未发一键退款": // 未发一键退款
                oneKeyReturn();
                break;
            case "多包裹": // 多包裹
                if (mData != null && mData.getExpressAgainList() != null) {
                    // Lists every package, each with its own delivery details.
                    new OrderExpressDialog(mContext, mData.getExpressAgainList()).show();
                }
                break;
            case "等待售后退款": // 等待售后退款
                if (mData.getOrderOper() != null) {
                    startActivity(new Intent(mContext, ServiceOrderInfoActivity.class).putExtra("id", mData.getOrderOper().getApply_id()));
                }
                break;
            case "提醒发货": // 提醒发货
                remindShipment();
                break;
        }
    }

    /**
     * All these clicks go through one fast-click filter, so a second tap in quick succession is
     * ignored.
     */
    @OnClick({R.id.iv_back, R.id.lay_contact_service, R.id.lay_leave_msg_view_more, R.id.tv_order_no, R.id.tv_express_code, R.id.tv_more_button, R.id.lay_shop_cart})
    public void onViewClicked(View view) {
        //防止快速点击
        if (ClickUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_contact_service: // 打开微信联系客服
                WXShareUtil.consultService();
                break;
            case R.id.lay_leave_msg_view_more: // 打开留言列表
                // Passes the full leave list as a Serializable extra.
                startActivity(new Intent(mContext, LeaveMessageListActivity.class).putExtra("orderLeaves", (Serializable) mData.getOrderLeaves()));
                break;
            case R.id.tv_order_no: // 复制订单号
                if (mData != null && mData.getOrderCore() != null) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the order code from the loaded data; before the first load nothing is
                    // copied and no toast is shown.
                    ClipData clipData = ClipData.newPlainText("text", mData.getOrderCore().getOrderCode());
                    cm.setPrimaryClip(clipData);
                    if (cm.hasPrimaryClip())
                        cm.getPrimaryClip().getItemAt(0).getText();
                    XToast.toast(mContext, "复制成功");
                }
                break;
            case R.id.tv_express_code: // 复制单号
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text currently shown in the express code view, even before any order
                // has loaded.
                ClipData clipData = ClipData.newPlainText("text", tvExpressCode.getText().toString());
                cm.setPrimaryClip(clipData);
                if (cm.hasPrimaryClip())
                    cm.getPrimaryClip().getItemAt(0).getText();
                XToast.toast(mContext, "复制成功");
                break;
            case R.id.tv_more_button: // 展示更多
                showMoreButton(tvMoreButton);
                break;
            case R.id.lay_shop_cart: // 购物车
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
                break;

        }
    }
}
