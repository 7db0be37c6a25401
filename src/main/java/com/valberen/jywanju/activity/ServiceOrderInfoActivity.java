/*
 * Shows one after-sales request, fetched by the "id" intent extra, and runs the home-pickup
 * shipment that goes with it: choosing a sender address and time slot, submitting or cancelling
 * the pickup order, and paying its fee by balance, Alipay, WeChat or balance plus one of them.
 * getServiceOrderInfo is the hub: its response fills mData, the goods list and the sender address,
 * then starts the return-address, pickup-config, balance and pay-switch requests. Payment state
 * lives in fields (payType, isCmakePay, isBalance, isAlipay, isWeChat, mRechargeMoney) that the
 * click handler changes and cashierCount renders. onResume either checks a pending payment through
 * payCode or reloads the page, and each payment outcome goes through jumpPayResult.
 */
package com.valberen.jywanju.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.ServiceOrderInfoGoodsLightAdapter;
import com.valberen.jywanju.beans.AddressManagementBean;
import com.valberen.jywanju.beans.BalanceInfoBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CostDetailedBean;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.OrderBean;
import com.valberen.jywanju.beans.PayInfoBean;
import com.valberen.jywanju.beans.PayResult;
import com.valberen.jywanju.beans.PayTypeSwitchBean;
import com.valberen.jywanju.beans.PickUpCancelCausesBean;
import com.valberen.jywanju.beans.PickUpConfigureInfo;
import com.valberen.jywanju.beans.PickUpPayMsgBean;
import com.valberen.jywanju.beans.ReturnAddressBean;
import com.valberen.jywanju.beans.ReturnProBean;
import com.valberen.jywanju.beans.ServiceOrderBean;
import com.valberen.jywanju.beans.ServiceOrderMsgEvents;
import com.valberen.jywanju.beans.WxPayBean;
import com.valberen.jywanju.dialog.ChooseCancelSendingCauseDialog;
import com.valberen.jywanju.dialog.CostDetailedDialog;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.dialog.HintDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.WXPayUtil;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.utils.XToast;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * getLayoutId, initView and initData override BaseActivity hooks; initData is also called directly
 * from onResume, after a pickup order is submitted and after one is cancelled, so it must stay
 * safe to repeat and must reset whatever it accumulates.
 */
public class ServiceOrderInfoActivity extends BaseActivity {

    /**
     * Message.what used by the worker thread in alipay() to hand the SDK result to mHandler;
     * handleMessage ignores every other value.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.lay_progress)
    LinearLayout layProgress;
    @BindView(R.id.lay_result)
    LinearLayout layResult;
    @BindView(R.id.tv_pick_up_send_tag)
    TextView tvPickUpSendTag;
    @BindView(R.id.lay_logistics_username)
    LinearLayout layLogisticsUsername;
    @BindView(R.id.tv_logistics_username)
    TextView tvLogisticsUsername;
    @BindView(R.id.iv_logistics_phone)
    ImageView ivLogisticsPhone;
    @BindView(R.id.lay_logistics_name)
    LinearLayout layLogisticsName;
    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.lay_logistics_number)
    LinearLayout layLogisticsNumber;
    @BindView(R.id.tv_logistics_number)
    TextView tvLogisticsNumber;
    @BindView(R.id.lay_logistics_fee)
    LinearLayout layLogisticsFee;
    @BindView(R.id.tv_logistics_fee)
    TextView tvLogisticsFee;
    @BindView(R.id.iv_progress)
    ImageView ivProgress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_result_hint)
    TextView tvResultHint;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_return_method)
    TextView tvReturnMethod;
    @BindView(R.id.lay_logistics)
    LinearLayout layLogistics;
    @BindView(R.id.lay_pick_up_address)
    LinearLayout layPickUpAddress;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.lay_imgs)
    LinearLayout layImgs;
    @BindView(R.id.tv_footnote)
    TextView tvFootnote;
    @BindView(R.id.lay_footnote)
    LinearLayout layFootnote;
    @BindView(R.id.tv_goods_sum)
    TextView tvGoodsSum;
    @BindView(R.id.tv_goods_sums)
    TextView tvGoodsSums;
    @BindView(R.id.recycler_view_fold)
    RecyclerView mRecyclerViewFold;
    @BindView(R.id.lay_goods_fold)
    LinearLayout layGoodsFold;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.lay_goods_info)
    LinearLayout layGoodsInfo;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_pick_up_state)
    TextView tvPickUpState;
    @BindView(R.id.tv_pick_up_tip)
    TextView tvPickUpTip;
    @BindView(R.id.iv_send_address_arrow)
    ImageView ivSendAddressArrow;
    @BindView(R.id.tv_pick_up_send_name)
    TextView tvPickUpSendName;
    @BindView(R.id.tv_pick_up_send_phone)
    TextView tvPickUpSendPhone;
    @BindView(R.id.tv_pick_up_send_address)
    TextView tvPickUpSendAddress;
    @BindView(R.id.lay_pick_up_show_time)
    LinearLayout layPickUpShowTime;
    @BindView(R.id.tv_pick_up_show_time_name)
    TextView tvPickUpShowTimeName;
    @BindView(R.id.tv_pick_up_show_time_username)
    TextView tvPickUpShowTimeUsername;
    @BindView(R.id.iv_pick_up_show_time_phone)
    ImageView ivPickUpShowTimePhone;
    @BindView(R.id.lay_pick_up_show_top_time)
    LinearLayout layPickUpShowTopTime;
    @BindView(R.id.lay_pick_up_show_top_time_username)
    LinearLayout layPickUpShowTopTimeUsername;
    @BindView(R.id.tv_pick_up_show_top_time_username)
    TextView tvPickUpShowTopTimeUsername;
    @BindView(R.id.tv_pick_up_show_top_time_date)
    TextView tvPickUpShowTopTimeDate;
    @BindView(R.id.tv_pick_up_show_top_time_code)
    TextView tvpickUpShowTopTimeCode;
    @BindView(R.id.tv_pick_up_show_top_time_phone)
    TextView tvPickUpShowTopTimePhone;
    @BindView(R.id.tv_pick_up_show_top_hint)
    TextView tvPickUpShowTopHint;
    @BindView(R.id.lay_order_info)
    LinearLayout layOrderInfo;
    @BindView(R.id.lay_pick_up_goods_button)
    LinearLayout layPickUpGoodsButton;
    @BindView(R.id.lay_pick_up_appointment_time)
    LinearLayout layPickUpAppointmentTime;
    @BindView(R.id.lay_pick_up_goods_change_request)
    LinearLayout layPickUpGoodsChangeRequest;
    @BindView(R.id.lay_pick_up_goods_charge_petition)
    LinearLayout layPickUpGoodsChangePetition;
    @BindView(R.id.recycler_view_pick_up_fold)
    RecyclerView mRecyclerViewPickUpFold;
    @BindView(R.id.tv_goods_pick_up_sum)
    TextView tvGoodsPickUpSum;
    @BindView(R.id.iv_img_pick_up)
    ImageView ivImgPickUp;
    @BindView(R.id.tv_goods_pick_up_name)
    TextView tvGoodsPickUpName;
    @BindView(R.id.tv_sale_pick_up)
    TextView tvSalePickUp;
    @BindView(R.id.lay_goods_pick_up_info)
    LinearLayout layGoodsPickUpInfo;
    @BindView(R.id.lay_pick_up_send)
    LinearLayout layPickUpSend;
    /**
     * Shown in place of layPickUpSend when the order's consignee data is marked encrypted
     * (getEncryptConsignee() == 1); picking a new address in onActivityResult switches back to the
     * plain view.
     */
    @BindView(R.id.lay_pick_up_send_ciphertext)
    LinearLayout layPickUpSendCiphertext;
    @BindView(R.id.tv_pick_up_consignee_name)
    TextView tvPickUpConsigneeName;
    @BindView(R.id.tv_pick_up_consignee_phone)
    TextView tvPickUpConsigneePhone;
    @BindView(R.id.tv_pick_up_appointment_time)
    TextView tvPickUpAppointmentTime;
    @BindView(R.id.tv_pick_up_appointment_time_cost)
    TextView tvPickUpAppointmentTimeCost;
    @BindView(R.id.tv_pick_up_appointment_time_cost_y)
    TextView tvPickUpAppointmentTimeCostY;
    @BindView(R.id.tv_pick_up_consignee_address)
    TextView tvPickUpConsigneeAddress;
    @BindView(R.id.lay_amount)
    LinearLayout layAmount;
    @BindView(R.id.tv_payment_amount)
    TextView tvPaymentAmount;
    /**
     * Container for the pickup section; getServiceOrderInfo hides it first and shows it only for
     * the pickup-order states it recognizes.
     */
    @BindView(R.id.lay_pick_up_info)
    FrameLayout layPickUpInfo;
    @BindView(R.id.iv_pick_up_state)
    ImageView ivPickUpState;
    @BindView(R.id.lay_pay)
    LinearLayout layPay;
    @BindView(R.id.iv_balance)
    ImageView ivBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.iv_we_chat)
    ImageView ivWeChat;
    @BindView(R.id.tv_we_chat)
    TextView tvWeChat;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_renounce)
    TextView tvRenounce;
    @BindView(R.id.tv_edits)
    TextView tvEdits;
    @BindView(R.id.tv_renounces)
    TextView tvRenounces;
    @BindView(R.id.lay_pick_up_submit)
    LinearLayout layPickUpSubmit;
    @BindView(R.id.tv_cancel_pick_up)
    TextView tvCancelPickUp;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.lay_pick_up_bottom)
    LinearLayout layPickUpBottom;
    @BindView(R.id.iv_checked_agreement)
    ImageView ivCheckedAgreement;
    /**
     * Its text is sent as the password argument of every payment request, the Alipay and WeChat
     * ones included, not only balance payments.
     */
    @BindView(R.id.et_password)
    EditText etPassword;
    /**
     * Its visibility is set by cashierCount and is also read by balanceCheck to decide whether an
     * empty password blocks payment.
     */
    @BindView(R.id.lay_pwd)
    LinearLayout layPwd;
    /**
     * Hidden and disabled by getBalanceInfo when the balance is zero or less, so the balance
     * option cannot be clicked.
     */
    @BindView(R.id.lay_balance)
    LinearLayout layBalance;

    /**
     * Latest successful response of getServiceOrderInfo; null until then, which is why the click
     * handlers check it before use.
     */
    private ServiceOrderBean mData;

    /**
     * Once non-null it is not replaced when getServiceOrderInfo runs again, because both of its
     * fill branches require it to be null; only onActivityResult swaps it, so the user's chosen
     * sender survives the reload in onResume. submitPickUpOrder refuses to submit while it is
     * null.
     */
    private AddressManagementBean  addressBean;             //上门寄件人地址信息
    /**
     * Storage whose id equals the order's shop, set by getReturnAddressList; it is used here only
     * to fill the consignee name, phone and address views.
     */
    private ReturnAddressBean mConsigneeAddressBean;        //上门收件地址信息
    /**
     * Return request id from the "id" extra, defaulting to 0; it keys the order query, cancel,
     * pickup config, submit and pickup cancel requests.
     */
    private int mReturnId = 0;
    private int mType = 0;
    /**
     * Total weight of the returned products, summed as productWeight * proNum per line: lines of
     * 500 x 2 and 300 x 1 give 1300. It is reset to 0 before each summing and sent to the pickup
     * config and submit requests.
     */
    private int mAllWeight = 0;
    /**
     * Single list shared by both adapters; it is cleared and refilled in place so both lists
     * follow it after notifyDataSetChanged, and it is also passed whole as a Serializable extra to
     * the edit and goods-list screens.
     */
    private List<GoodsBean>  mGoodsDtats = new ArrayList<>();
    private ServiceOrderInfoGoodsLightAdapter mGoodsAdapte, mGoodsPickUpAdapte;
    /**
     * Set from the return cause when the order loads; 0 zeroes each item's return fee, and the
     * value is forwarded as the "serviceType" extra when editing the request.
     */
    private int mServiceType = 0; // 0:退货 1:退款

    /**
     * Starts true and is flipped by iv_checked_agreement; submitPickUpOrder stops with a toast
     * while it is false.
     */
    private boolean isCheckedAgreement = true;              //是否同意协议
    /**
     * Set true only by newAlipayPay and newWxPay before their request goes out, and cleared on
     * their errors or when getPayInfo finishes. While true, onResume queries the payment instead
     * of reloading, and tv_pay ignores further clicks on those two paths.
     */
    private boolean isPaying = false;                       //是否正在支付
    /**
     * Keeps onResume from starting a second payment query while one is still running.
     */
    private boolean isPayInfoQuerying = false;              //是否支付结果查询中
    /**
     * Besides 0 to 2, the click handler sets 3 for balance plus Alipay and 4 for balance plus
     * WeChat; the value picks the branch in tv_pay and is sent to the payment endpoints and the
     * result screen.
     */
    private int payType = 0;                                //0 余额，1 支付宝，2 微信
    /**
     * Assigned in the tv_pay handler just before newAlipayPay or newWxPay; in newAlipayPay, 24
     * opens a VIEW intent while any other value goes through the mini-program path.
     */
    private int mPayMerchant = 11;                          //11微信小程序 21微信小程序泰隆 14支付宝小程序 24支付宝泰隆
    /**
     * Total fee of the pickup order, taken from getTotalFactPrice in getBalanceInfo; it is
     * compared with the live balance in balanceCheck and passed as "amount" to the result screen.
     */
    private double mAmount = 0;                             //寄件费用总额
    /**
     * Part of the fee charged to Alipay or WeChat, computed by cashierCount: with mAmount 30 and
     * mBalance 12 in a combined mode it is 18, otherwise it is the whole mAmount.
     */
    private double mRechargeMoney = 0; //充值金额
    private boolean isPayPwd = false;                       //是否设置支付密码
    private double mBalance = 0;                            //余额
    /**
     * True only when the balance is positive but below the fee, as decided in getBalanceInfo; then
     * balance and one third-party option can be combined and the click handlers toggle instead of
     * replacing.
     */
    private boolean isCmakePay = false;                     //余额支付时否选择多种支付方式
    private boolean isBalance = true;                       //是否余额支付（联合支付时）
    private boolean isAlipay = false;                       //是否使用支付宝支付
    private boolean isWeChat = false;                       //是否使用微信支付
    /**
     * Filled from the response message of each payment request and cleared when tv_pay is clicked;
     * getPayInfo queries with it and jumpPayResult forwards it to the result screen.
     */
    private String payCode;                                 //支付code用于支付结果的查询
    /**
     * Null until getPayTypeSwitch answers; while it is null, tv_pay does nothing for payType 1 to
     * 4.
     */
    private PayTypeSwitchBean payTypeSwitchData;            //支付方式开关数据

    /**
     * Id of the pickup order taken from mData.getSmOrder(); it stays 0 while no pickup order
     * exists and keys the balance, payment and cashier requests.
     */
    private long mSmOrderId = 0; //寄件订单id

    /**
     * Two-level picker built in initView; its choices come from getPickUpConfigureInfo and its
     * selection callback writes mBeginTimeValue and mEndTimeValue.
     */
    private OptionsPickerView timeOptions;                  //时间选择器
    /**
     * timeDtats, timeDtatsOne and timeDtatsTwo are filled in the same order, so a picker position
     * indexes all three; the selection callback reads server values from timeDtats using the
     * positions shown from the other two.
     */
    private List<PickUpConfigureInfo.DayListBean> timeDtats = new ArrayList<>(); //时间数据
    private List<String> timeDtatsOne = new ArrayList<>(); //第一级时间数据
    private List<List<String>> timeDtatsTwo = new ArrayList<>();//第二级时间数据
    /**
     * Server values for the chosen slot, as opposed to the display text; they are cleared whenever
     * new pickup config arrives, so a slot from an older address cannot be submitted.
     */
    private String mBeginTimeValue = "";                    //最早取件时间
    private String mEndTimeValue = "";                      //最晚取件时间

    /**
     * Cause list as (description, id) pairs for ChooseCancelSendingCauseDialog; while it is empty,
     * cancelPickUpOrder does nothing.
     */
    private List<CurrencyScreenBean> mPickUpCancelCausesDatas = new ArrayList<>(); //取消原因数据

    /**
     * Created on the thread that constructs the activity, so results the Alipay SDK returns on a
     * worker thread are handled back on that thread. Status "9000" leads to the result screen with
     * code 1, "8000" to the result screen with code 2, and "6001" or anything else to the cashier
     * with code 0.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    // TextUtils.equals accepts null, so a missing status fails every comparison
                    // and ends in the failure branch, which opens the cashier.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        jumpPayResult(1);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        //支付结果确认中
                        XToast.toast(mContext, "支付结果确认中");
                        // A pending result still opens the result screen, not the cashier, since
                        // jumpPayResult treats 1 and 2 alike.
                        jumpPayResult(2);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        XToast.toast(mContext, "支付取消");
                        jumpPayResult(0);
                    } else {
                        // 其他值判断为支付失败
                        jumpPayResult(0);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付后返回结果刷新数据
     */
    @Override
    protected void onResume() {
        // This runs after onCreate and also after onActivityResult, so picking a sender address
        // triggers a full reload; that reload keeps the chosen address because addressBean is
        // already set.
        super.onResume();
        // When a newer-style payment is pending and no query is running, the payment is checked
        // instead of reloading; if a query is already running, the page reloads.
        if(isPaying && !isPayInfoQuerying){
            getPayInfo();
        }else{
            initData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so WeChat results posted by WXPayUtil
        // reach onMessageEvent even while this screen is in the background.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order_info;
    }

    @Override
    protected void initView() {
        // Read before any request is made, because every request for this screen uses mReturnId.
        mReturnId = getIntent().getIntExtra("id",0);
        mType = getIntent().getIntExtra("type",1);
        tvTitle.setText("售后详情");
        // Both goods lists scroll horizontally and are backed by the same mGoodsDtats, so one
        // refill updates both.
        LinearLayoutManager managerfold = new LinearLayoutManager(mContext);
        managerfold.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewFold.setLayoutManager(managerfold);
        mGoodsAdapte = new ServiceOrderInfoGoodsLightAdapter(mGoodsDtats,true);
        mRecyclerViewFold.setAdapter(mGoodsAdapte);

        LinearLayoutManager managerPickUpFold = new LinearLayoutManager(mContext);
        managerPickUpFold.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewPickUpFold.setLayoutManager(managerPickUpFold);
        mGoodsPickUpAdapte = new ServiceOrderInfoGoodsLightAdapter(mGoodsDtats,true);
        mRecyclerViewPickUpFold.setAdapter(mGoodsPickUpAdapte);

        //系统时间选择器
        timeOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mBeginTimeValue = timeDtats.get(options1).getHourList().get(option2).getBeginTimeValue();
                mEndTimeValue = timeDtats.get(options1).getHourList().get(option2).getEndTimeValue();
                tvPickUpAppointmentTime.setText(timeDtats.get(options1).getDayCnName() + " "
                        + timeDtats.get(options1).getHourList().get(option2).getBeginTime() + "-" + timeDtats.get(options1).getHourList().get(option2).getEndTime());
            }
        }).setTitleColor(ContextCompat.getColor(mContext,R.color.all_text2_color))
                .setSubmitColor(ContextCompat.getColor(mContext,R.color.all_red_color))
                .setCancelColor(ContextCompat.getColor(mContext,R.color.all_text7_color)).build();
        timeOptions.setTitleText("请选择上门时间");
    }

    @Override
    public void initData(){
        // Starts the order query and the cancel-cause query together; they are independent and may
        // finish in either order.
        super.initData();
        getServiceOrderInfo();
        getPickUpCancelCauses();
    }

    /**
     * Only changes the three selection icons: it resets all of them, then highlights one for
     * payType 0 to 2 or two for 3 and 4. Amount labels are left to cashierCount.
     */
    public void switchPayType() {
        ivBalance.setImageResource(R.mipmap.icon_select);
        ivAlipay.setImageResource(R.mipmap.icon_select);
        ivWeChat.setImageResource(R.mipmap.icon_select);
        switch (payType) {
            case 0:
                ivBalance.setImageResource(R.mipmap.icon_select_a);
                break;
            case 1:
                ivAlipay.setImageResource(R.mipmap.icon_select_a);
                break;
            case 2:
                ivWeChat.setImageResource(R.mipmap.icon_select_a);
                break;
            case 3:
                ivBalance.setImageResource(R.mipmap.icon_select_a);
                ivAlipay.setImageResource(R.mipmap.icon_select_a);
                break;
            case 4:
                ivBalance.setImageResource(R.mipmap.icon_select_a);
                ivWeChat.setImageResource(R.mipmap.icon_select_a);
                break;
        }
    }

    /**
     * Fills the three amount labels, the icons in combined mode, and the password row. In combined
     * mode the balance covers mBalance and the chosen third party covers the rest (fee 30, balance
     * 12: balance 12 and third party 18), or the third party covers all of it when balance is off.
     * Otherwise the whole fee sits on the single chosen option.
     */
    public void cashierCount() {
        if (isCmakePay) {
            ivBalance.setImageResource(R.mipmap.icon_select);
            ivAlipay.setImageResource(R.mipmap.icon_select);
            ivWeChat.setImageResource(R.mipmap.icon_select);
            if (isBalance && isAlipay) {
                ivBalance.setImageResource(R.mipmap.icon_select_a);
                ivAlipay.setImageResource(R.mipmap.icon_select_a);
                mRechargeMoney = mAmount - mBalance;
                tvBalance.setText(Html.fromHtml("支付<font color='#FF3D33'>" + CommonUtil.decimal(mBalance) + "</font>元"));
                tvAlipay.setText(Html.fromHtml("支付<font color='#FF3D33'>" + "\u00A5" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
                tvWeChat.setText("");
            } else if (isBalance && isWeChat) {
                ivBalance.setImageResource(R.mipmap.icon_select_a);
                ivWeChat.setImageResource(R.mipmap.icon_select_a);
                mRechargeMoney = mAmount - mBalance;
                tvBalance.setText(Html.fromHtml("支付<font color='#FF3D33'>" + CommonUtil.decimal(mBalance) + "</font>元"));
                tvAlipay.setText("");
                tvWeChat.setText(Html.fromHtml("支付<font color='#FF3D33'>" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
            } else if (!isBalance && isAlipay) {
                ivAlipay.setImageResource(R.mipmap.icon_select_a);
                mRechargeMoney = mAmount;
                tvBalance.setText("");
                tvAlipay.setText(Html.fromHtml("支付<font color='#FF3D33'>" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
                tvWeChat.setText("");
            } else if (!isBalance && isWeChat) {
                ivWeChat.setImageResource(R.mipmap.icon_select_a);
                mRechargeMoney = mAmount;
                tvBalance.setText("");
                tvAlipay.setText("");
                tvWeChat.setText(Html.fromHtml("支付<font color='#FF3D33'>" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
            }
        } else {
            mRechargeMoney = mAmount;
            tvBalance.setText("");
            tvWeChat.setText("");
            tvAlipay.setText("");
            // Only the label of the selected option gets an amount; the other two stay empty from
            // the lines above.
            if(payType == 0) tvBalance.setText(Html.fromHtml("支付<font color='#FF3D33'>" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
            if(payType == 1) tvAlipay.setText(Html.fromHtml("支付<font color='#FF3D33'>" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
            if(payType == 2) tvWeChat.setText(Html.fromHtml("支付<font color='#FF3D33'>" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
            // This runs after the label for payType 0 has been set, so a zero or negative balance
            // always shows the insufficient text on the balance row.
            if(mBalance <= 0) tvBalance.setText(Html.fromHtml("<font color='#FF3D33'>余额不足</font>"));
        }

        // The password row appears only when the user has a pay password and balance is part of
        // the payment (0, 3 or 4); balanceCheck relies on this visibility.
        if (isPayPwd && (payType == 0 || payType == 3 || payType == 4)) {
            layPwd.setVisibility(View.VISIBLE);
        } else {
            layPwd.setVisibility(View.GONE);
        }
    }

    /**
     * [售后订单 查询售后订单]
     */
    public void getServiceOrderInfo() {
        // Loads the after-sales request and rebuilds the whole screen from it; pickup address,
        // pickup config, balance and pay switches are fetched from inside its callback.
        HttpParams params = new HttpParams();
        params.put("ReturnId", mReturnId);
        OkGo.<BaseResult<ServiceOrderBean>>post(Api.getUrlFilter("/server/Return/Get"))
                .params(params) //
                .tag(this) //
                .execute(new JsonCallback<BaseResult<ServiceOrderBean>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<ServiceOrderBean>> response) {
                        // A response without data changes nothing, leaving the screen as it was.
                        if (response.body().getData() != null) {
                            mData = response.body().getData();

                            // Started only after mData is assigned, because its callback matches
                            // storages against mData's shop.
                            getReturnAddressList();

                            if(mData.getReturnInfo() != null){
                                //原因51~55为退货（0），其它为退款（1）
                                if (TextUtils.equals(mData.getReturnInfo().getNewCause(),"51") || TextUtils.equals(mData.getReturnInfo().getNewCause(),"52") || TextUtils.equals(mData.getReturnInfo().getNewCause(),"53") || TextUtils.equals(mData.getReturnInfo().getNewCause(),"54") || TextUtils.equals(mData.getReturnInfo().getNewCause(),"55")) {
                                    mServiceType = 0;
                                }else {
                                    mServiceType = 1;
                                }
                            }

                            // Reset before summing so repeated loads in onResume do not add up
                            // across calls.
                            mAllWeight = 0;
                            if(mData.getReturnProList() != null){
                                int goodsCount = 0;
                                mGoodsDtats.clear();
                                // Each returned product becomes one GoodsBean for the adapters;
                                // the order item with the same id supplies fees, counts and
                                // product flags.
                                for (ReturnProBean cell : mData.getReturnProList()) {
                                    mAllWeight = mAllWeight+(cell.getProductWeight()*cell.getProNum());
                                    goodsCount += cell.getProNum();
                                    GoodsBean goods = new GoodsBean();
                                    goods.setId(cell.getOrderDetailId()); // orderItemCellId
                                    goods.setPro_ID(cell.getProId());
                                    goods.setSum(cell.getProNum());
                                    goods.setImages(cell.getProductImgUrl());
                                    goods.setSpecifications(cell.getProSpec());
                                    goods.setProductName(cell.getProName());
                                    goods.setKeywords(cell.getKeywords());
                                    goods.setActivityPrice(cell.getProPrice());
                                    goods.setOriginal(cell.getProductImgUrl());
                                    // Nested search over the order's items by id; products with no
                                    // matching item keep only the fields set above and get no fee,
                                    // count or flag values from here.
                                    if(mData.getOrderInfo() != null && mData.getOrderInfo().getOrderItems() != null){
                                        for (OrderBean.OrderItem orderItemCell : mData.getOrderInfo().getOrderItems()) {
                                            if(orderItemCell.getId() == cell.getOrderDetailId()){
                                                // For service type 0 the item's return fee is forced
                                                // to 0; for other types the order item's fee is
                                                // copied.
                                                if(mServiceType == 0){
                                                    //退货服务不会退运费
                                                    goods.setReturnFee(0);
                                                }else{
                                                    //其它服务
                                                    goods.setReturnFee(orderItemCell.getReturnFee());
                                                }
                                                goods.setSum(cell.getProNum());
                                                //显示分摊价
                                                goods.setReturnCouponFee(orderItemCell.getReturnCouponFee());
                                                //显示购买数量
                                                goods.setGoodsCount(orderItemCell.getProNum());
                                                //显示配送数量
                                                goods.setDeliveryCount(orderItemCell.getDeliveryCount());

                                                goods.setIsSendFast(orderItemCell.getSendFast());       //是否是闪电送
                                                goods.setIsPresell(orderItemCell.getIsPresell());       //是否是预售
                                                goods.setIsCloudStorage(orderItemCell.getIsYC());       //是否是云仓

                                                // Product flags are copied only when the order item
                                                // carries state info; otherwise the GoodsBean keeps
                                                // its own defaults.
                                                if (orderItemCell.getProductStateInfo() != null) {
                                                    goods.setIsOfficialImg(orderItemCell.getProductStateInfo().getIsOfficialImg()); //是否是官图
                                                    goods.setIsBigCargo(orderItemCell.getProductStateInfo().getIsBigCargo());       //是否是大货
                                                    goods.setIsPowerBrand(orderItemCell.getProductStateInfo().getIsPowerBrand());   //是否是实力品牌
                                                    goods.setIsGoldBrand(orderItemCell.getProductStateInfo().getIsGoldBrand());     //是否是黄金品牌
                                                    goods.setIsRefund(orderItemCell.getProductStateInfo().getIsRefund());           //是否是退款商品
                                                    goods.setIsFactory(orderItemCell.getProductStateInfo().getIsFactory());         //是否是厂商直供商品
                                                    goods.setIsOriginalImg(orderItemCell.getProductStateInfo().getIsOriginalImg()); //是否是原版图商品
                                                    goods.setIsSpecialOffer(orderItemCell.getProductStateInfo().getIsSpecialOffer()); //是否是特价商品
                                                    goods.setIsCloseouts(orderItemCell.getProductStateInfo().getIsCloseouts());      //是否是清仓折扣商品
                                                    goods.setIsCooperationBrand(orderItemCell.getProductStateInfo().getIsCooperationBrand()); //是否是合作品牌
                                                    goods.setIsChangeNoReturn(orderItemCell.getProductStateInfo().getIsChangeNoReturn());     //是否是不支持退货商品
                                                    goods.setIsNoChangeNoReturn(orderItemCell.getProductStateInfo().getIsNoChangeNoReturn());  //是否是不支持退换商品
                                                    goods.setIsDouble11(orderItemCell.getProductStateInfo().getIsDouble11());       //是否是双11活动
                                                }
                                            }
                                        }
                                    }
                                    mGoodsDtats.add(goods);
                                }
                                mGoodsAdapte.notifyDataSetChanged();
                                mGoodsPickUpAdapte.notifyDataSetChanged();
                                tvGoodsSum.setText(goodsCount+"件");
                                tvGoodsPickUpSum.setText(goodsCount+"件");
                                tvGoodsSums.setText(goodsCount+"件");
                                // One product shows a detail card with image and name; any other
                                // count, zero included, shows the horizontal lists instead.
                                if(mGoodsDtats.size() == 1){
                                    Glide.with(mContext).load(mGoodsDtats.get(0).getImages()).apply(new RequestOptions().bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10,0, RoundedCornersTransformation.CornerType.ALL))).placeholder(R.mipmap.bg_img_default)).into(ivImg);
                                    Glide.with(mContext).load(mGoodsDtats.get(0).getImages()).apply(new RequestOptions().bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10,0, RoundedCornersTransformation.CornerType.ALL))).placeholder(R.mipmap.bg_img_default)).into(ivImgPickUp);
                                    // Keywords win over the product name when non-empty.
                                    tvGoodsName.setText(CommonUtil.stringEmpty(TextUtils.isEmpty(mGoodsDtats.get(0).getKeywords()) ? mGoodsDtats.get(0).getProductName() : mGoodsDtats.get(0).getKeywords()));
                                    tvGoodsPickUpName.setText(CommonUtil.stringEmpty(TextUtils.isEmpty(mGoodsDtats.get(0).getKeywords()) ? mGoodsDtats.get(0).getProductName() : mGoodsDtats.get(0).getKeywords()));
                                    if(mGoodsDtats.get(0).getIsPresell() == 1) {   //预售
                                        if(mGoodsDtats.get(0).getProductPresell() != null) {
                                            tvSale.setVisibility(View.VISIBLE);
                                            tvSalePickUp.setVisibility(View.VISIBLE);
                                        }else {
                                            tvSale.setVisibility(View.GONE);
                                            tvSalePickUp.setVisibility(View.GONE);
                                        }
                                    }else {
                                        tvSale.setVisibility(View.GONE);
                                        tvSalePickUp.setVisibility(View.GONE);
                                    }
                                    mRecyclerViewFold.setVisibility(View.GONE);
                                    mRecyclerViewPickUpFold.setVisibility(View.GONE);
                                    layGoodsInfo.setVisibility(View.VISIBLE);
                                    layGoodsPickUpInfo.setVisibility(View.VISIBLE);
                                }else{
                                    mRecyclerViewFold.setVisibility(View.VISIBLE);
                                    mRecyclerViewPickUpFold.setVisibility(View.VISIBLE);
                                    layGoodsInfo.setVisibility(View.GONE);
                                    layGoodsPickUpInfo.setVisibility(View.GONE);
                                }
                                // Shown whenever the product list is present, even if it turned
                                // out empty.
                                layGoodsFold.setVisibility(View.VISIBLE);
                            }

                            // With a pickup order present, the courier, carrier, tracking number
                            // and fee rows are each shown only if their value is present.
                            if(mData.getSmOrder() != null){
                                if (!TextUtils.isEmpty(mData.getSmOrder().getPersonName())) {
                                    tvLogisticsUsername.setText(mData.getSmOrder().getPersonName());
                                    if(!TextUtils.isEmpty(mData.getSmOrder().getPersonMobile())){
                                        ivLogisticsPhone.setVisibility(View.VISIBLE);
                                    }else{
                                        ivLogisticsPhone.setVisibility(View.GONE);
                                    }
                                    layLogisticsUsername.setVisibility(View.VISIBLE);
                                } else {
                                    layLogisticsUsername.setVisibility(View.GONE);
                                }

                                if (!TextUtils.isEmpty(mData.getSmOrder().getExpressName())) {
                                    tvLogisticsName.setText(mData.getSmOrder().getExpressName());
                                    layLogisticsName.setVisibility(View.VISIBLE);
                                } else {
                                    layLogisticsName.setVisibility(View.GONE);
                                }

                                if (!TextUtils.isEmpty(mData.getSmOrder().getLogisticCode())) {
                                    tvLogisticsNumber.setText(mData.getSmOrder().getLogisticCode());
                                    layLogisticsNumber.setVisibility(View.VISIBLE);
                                } else {
                                    layLogisticsNumber.setVisibility(View.GONE);
                                }

                                // The fee row appears only for a positive amount; a payment method
                                // name, if any, is appended in full-width parentheses, as "¥" +
                                // formatted amount + "（name）".
                                if (mData.getSmOrder().getAmount() > 0) {
                                    tvLogisticsFee.setText("\u00A5" + CommonUtil.decimal(mData.getSmOrder().getAmount()));
                                    if (!TextUtils.isEmpty(mData.getSmOrder().getPayMethodName())) {
                                        tvLogisticsFee.setText("\u00A5" + CommonUtil.decimal(mData.getSmOrder().getAmount()) + "（" + mData.getSmOrder().getPayMethodName() + "）");
                                    }
                                    layLogisticsFee.setVisibility(View.VISIBLE);
                                } else {
                                    layLogisticsFee.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(mData.getSmOrder().getPersonName())) {
                                    layPickUpShowTopTimeUsername.setVisibility(View.VISIBLE);
                                } else {
                                    layPickUpShowTopTimeUsername.setVisibility(View.GONE);
                                }
                                // Default state shows the pickup code with a caution hint; the two
                                // checks below override it: no courier and no code gives the
                                // waiting text, a courier but no code gives the not-assigned text,
                                // and in both the code is hidden.
                                tvPickUpShowTopTimeUsername.setText(CommonUtil.stringEmpty(mData.getSmOrder().getPersonName()));
                                tvPickUpShowTopTimeDate.setText(CommonUtil.stringEmpty(mData.getSmOrder().getPickUpDateString()));
                                tvpickUpShowTopTimeCode.setText(TextUtils.isEmpty(mData.getSmOrder().getPickupCode()) ? "- -" : mData.getSmOrder().getPickupCode());
                                tvPickUpShowTopHint.setText("快递员上门前请勿提供");
                                tvpickUpShowTopTimeCode.setVisibility(View.VISIBLE);
                                if(TextUtils.isEmpty(mData.getSmOrder().getPersonName()) && TextUtils.isEmpty( mData.getSmOrder().getPickupCode() )) {
                                    tvPickUpShowTopHint.setText("等待快递员接单");
                                    tvpickUpShowTopTimeCode.setVisibility(View.GONE);
                                }
                                if(!TextUtils.isEmpty(mData.getSmOrder().getPersonName()) && TextUtils.isEmpty( mData.getSmOrder().getPickupCode() )) {
                                    tvPickUpShowTopHint.setText("网点暂未分配");
                                    tvpickUpShowTopTimeCode.setVisibility(View.GONE);
                                }
                                tvPickUpShowTimeName.setText(CommonUtil.stringEmpty(mData.getSmOrder().getReceiveTime()));
                                tvPickUpShowTimeUsername.setText(CommonUtil.stringEmpty(mData.getSmOrder().getPersonName()));
                                if(!TextUtils.isEmpty(mData.getSmOrder().getPersonMobile())){
                                    ivPickUpShowTimePhone.setVisibility(View.VISIBLE);
                                    tvPickUpShowTopTimePhone.setVisibility(View.VISIBLE);
                                }else{
                                    ivPickUpShowTimePhone.setVisibility(View.GONE);
                                    tvPickUpShowTopTimePhone.setVisibility(View.GONE);
                                }

                                // The sender is taken from the pickup order only if none is chosen
                                // yet, copying both region codes and names so a later submit or
                                // config request has the codes.
                                if(!TextUtils.isEmpty(mData.getSmOrder().getSenderName()) && addressBean == null){
                                    tvPickUpSendName.setText("寄件人：" + CommonUtil.stringEmpty(mData.getSmOrder().getSenderName()));
                                    tvPickUpSendPhone.setText(CommonUtil.stringEmpty(mData.getSmOrder().getSenderMobile()));
                                    tvPickUpSendAddress.setText(CommonUtil.stringEmpty(mData.getSmOrder().getSenderProvince()) + CommonUtil.stringEmpty(mData.getSmOrder().getSenderCity())
                                            + CommonUtil.stringEmpty(mData.getSmOrder().getSenderExpArea()) + CommonUtil.stringEmpty(mData.getSmOrder().getSenderAddress()));

                                    addressBean = new AddressManagementBean();
                                    addressBean.setProvince(mData.getSmOrder().getSenderProvinceCode());
                                    addressBean.setProvinceName(mData.getSmOrder().getSenderProvince());
                                    addressBean.setCity(mData.getSmOrder().getSenderCityCode());
                                    addressBean.setCityName(mData.getSmOrder().getSenderCity());
                                    addressBean.setArea(mData.getSmOrder().getSenderExpAreaCode());
                                    addressBean.setAreaName(mData.getSmOrder().getSenderExpArea());
                                    addressBean.setAddressDetail(mData.getSmOrder().getSenderAddress());
                                    addressBean.setPhone(mData.getSmOrder().getSenderMobile());
                                    addressBean.setUserName(mData.getSmOrder().getSenderName());
                                }

                                // Balance and pay switches are fetched only when a pickup order
                                // exists, since both concern paying that order.
                                mSmOrderId = mData.getSmOrder().getId();
                                getBalanceInfo();
                                getPayTypeSwitch();
                            }else{
                                // Without a pickup order the sender defaults to the original
                                // order's consignee, again only when no sender is chosen yet.
                                if(mData.getOrderInfo() != null && mData.getOrderInfo().getOrderPost() != null && addressBean == null){
                                    tvPickUpSendName.setText("寄件人：" + CommonUtil.stringEmpty(mData.getOrderInfo().getOrderPost().getConsigneeRealName()));
                                    tvPickUpSendPhone.setText(CommonUtil.stringEmpty(TextUtils.isEmpty(mData.getOrderInfo().getOrderPost().getConsigneePhone()) ? mData.getOrderInfo().getOrderPost().getConsigneeTel() : mData.getOrderInfo().getOrderPost().getConsigneePhone()));
                                    tvPickUpSendAddress.setText(CommonUtil.stringEmpty(mData.getOrderInfo().getOrderPost().getConsigneeAddress()));

                                    if (mData.getOrderInfo().getOrderPost() != null) {
                                        addressBean = new AddressManagementBean();
                                        // The consignee province field is split on commas into
                                        // province, city and area codes: "a,b,c" sets all three,
                                        // "a,b" sets only province and city, and one part leaves
                                        // the codes unset.
                                        String[] shipmentAreaList = mData.getOrderInfo().getOrderPost().getConsigneeProvince().split(",");
                                        if (shipmentAreaList.length >= 3) {
                                            addressBean.setProvince(shipmentAreaList[0]);
                                            addressBean.setCity(shipmentAreaList[1]);
                                            addressBean.setArea(shipmentAreaList[2]);
                                        }
                                        if (shipmentAreaList.length >= 2) {
                                            addressBean.setProvince(shipmentAreaList[0]);
                                            addressBean.setCity(shipmentAreaList[1]);
                                        }
                                        // Only the last space-separated token of the consignee
                                        // address is kept as the detail, so "P C D Road-12" gives
                                        // "Road-12".
                                        String[] streetList = mData.getOrderInfo().getOrderPost().getConsigneeAddress().split(" ");
                                        if (streetList.length > 0) {
                                            addressBean.setAddressDetail(streetList[streetList.length - 1]);
                                        }
                                        addressBean.setTel(mData.getOrderInfo().getOrderPost().getConsigneeTel());
                                        addressBean.setZip(mData.getOrderInfo().getOrderPost().getConsigneeZip());
                                        addressBean.setPhone(mData.getOrderInfo().getOrderPost().getConsigneePhone());
                                        addressBean.setUserName(mData.getOrderInfo().getOrderPost().getConsigneeRealName());
                                        addressBean.setIDCard(mData.getOrderInfo().getOrderPost().getIDCard());
                                    }

                                    // Encrypted consignee data hides the plain sender row and
                                    // shows the ciphertext row; both rows open the address picker.
                                    if(mData.getOrderInfo().getOrderPost().getEncryptConsignee() == 1) {
                                        layPickUpSend.setVisibility(View.GONE);
                                        layPickUpSendCiphertext.setVisibility(View.VISIBLE);
                                    }else {
                                        layPickUpSend.setVisibility(View.VISIBLE);
                                        layPickUpSendCiphertext.setVisibility(View.GONE);
                                    }
                                }
                            }

                            if(mData.getReturnInfo() != null){
                                // Self-send returns take carrier and tracking number from the
                                // return info, overriding the pickup-order values set above, and
                                // hide the courier, fee and pickup-address rows.
                                if (mData.getReturnInfo().getSendType() == 1) {//1 自行寄回 其它 上门取件
                                    tvReturnMethod.setText("自行寄回");
                                    if (!TextUtils.isEmpty(mData.getReturnInfo().getExpress())) {
                                        tvLogisticsName.setText(mData.getReturnInfo().getExpress());
                                        layLogisticsName.setVisibility(View.VISIBLE);
                                    } else {
                                        layLogisticsName.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(mData.getReturnInfo().getExpressCode())) {
                                        tvLogisticsNumber.setText(mData.getReturnInfo().getExpressCode());
                                        layLogisticsNumber.setVisibility(View.VISIBLE);
                                    } else {
                                        layLogisticsNumber.setVisibility(View.GONE);
                                    }
                                    layLogisticsUsername.setVisibility(View.GONE);
                                    layLogisticsFee.setVisibility(View.GONE);
                                    layPickUpAddress.setVisibility(View.GONE);
                                }else{
                                    tvReturnMethod.setText("上门取件");
                                    layPickUpAddress.setVisibility(View.VISIBLE);
                                }
                                // Any return order type other than 1 relabels the method and shows
                                // the pickup address, regardless of the send type chosen above.
                                if(mData.getReturnInfo().getReturnOrderType() != 1){
                                    tvReturnMethod.setText("仅退款");
                                    layPickUpAddress.setVisibility(View.VISIBLE);
                                }
                            }

                            // The logistics block is made visible only when at least one of its
                            // rows is visible and the return order type is 1; with no visible row
                            // it is hidden.
                            if ((layLogisticsUsername.getVisibility() == View.VISIBLE ||
                                    layLogisticsName.getVisibility() == View.VISIBLE ||
                                    layLogisticsNumber.getVisibility() == View.VISIBLE ||
                                    layLogisticsFee.getVisibility() == View.VISIBLE)) {
                                if (mData.getReturnInfo() != null && mData.getReturnInfo().getReturnOrderType() == 1) {
                                    layLogistics.setVisibility(View.VISIBLE);
                                }
                            } else {
                                layLogistics.setVisibility(View.GONE);
                            }

                            if(mData.getReturnInfo() != null){
                                tvCause.setText(CommonUtil.serviceCauseChange(mData.getReturnInfo().getNewCause()));//退款原因
                                tvFootnote.setText(CommonUtil.stringEmpty(mData.getReturnInfo().getAboutExpressFee()));//退款原因备注
                                tvExplain.setText("处理说明：" + CommonUtil.stringEmpty(mData.getReturnInfo().getRemark()));//处理说明
                                if(!TextUtils.isEmpty(mData.getReturnInfo().getRemark())) {//处理说明
                                    tvExplain.setVisibility(View.VISIBLE);
                                } else {
                                    tvExplain.setVisibility(View.GONE);
                                }
                                tvRefundAmount.setText(CommonUtil.decimal(mData.getReturnInfo().getReturnMoney()));//退款金额
                                // Thumbnails are rebuilt from the comma-separated picture paths,
                                // after removing old views so reloads do not duplicate them; each
                                // tap opens the gallery on the full list at that thumbnail's
                                // position. Sizes are 68 dp, margins 5 raw pixels.
                                if (!TextUtils.isEmpty(mData.getReturnInfo().getPicPath())) {//图片凭证
                                    layImgs.removeAllViews();
                                    String[] list = mData.getReturnInfo().getPicPath().split(",");
                                    final ArrayList<String> showList = new ArrayList<>();
                                    for (int i = 0, len = list.length; i < len; i++) {
                                        final int position = i;
                                        String url = list[i];
                                        showList.add(url);
                                        final ImageView imgUrl = new ImageView(mContext);
                                        LinearLayout.LayoutParams img1LP1 = new LinearLayout.LayoutParams(CommonUtil.dip2px(mContext, 68), CommonUtil.dip2px(mContext, 68));
                                        img1LP1.setMargins(5, 5, 5, 5);
                                        imgUrl.setLayoutParams(img1LP1);
                                        Glide.with(mContext).load(url).apply(new RequestOptions().bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))).placeholder(R.mipmap.bg_img_default)).into(imgUrl);
                                        imgUrl.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Album.gallery(mContext).checkedList(showList).currentPosition(position).checkable(false).widget(Widget.newDarkBuilder(mContext).title("查看大图").statusBarColor(Color.WHITE).build()).start();
                                            }
                                        });
                                        layImgs.addView(imgUrl);
                                    }
                                }
                                // The footnote block hides only when there are neither pictures
                                // nor a fee note.
                                if (TextUtils.isEmpty(mData.getReturnInfo().getPicPath()) &&
                                        TextUtils.isEmpty(mData.getReturnInfo().getAboutExpressFee())) {
                                    layFootnote.setVisibility(View.GONE);
                                } else {
                                    layFootnote.setVisibility(View.VISIBLE);
                                }

                                tvProgress.setText(CommonUtil.stringEmpty(mData.getReturnInfo().getNewGatheredStatusName()));
                                tvResult.setText(CommonUtil.stringEmpty(mData.getReturnInfo().getNewGatheredStatusName()));
                                tvResultHint.setText(CommonUtil.stringEmpty(mData.getReturnInfo().getNewGatheredStatusTips()));
                                // Statuses 0, 1 and 4 pick their icon by return order type; 2, 3
                                // and 5 have one icon each; any other status, 6 and 7 included,
                                // uses the first node icon.
                                if (mData.getReturnInfo().getNewGatheredStatus() == 0) {
                                    if(mData.getReturnInfo().getReturnOrderType() == 1){
                                        ivProgress.setImageResource(R.mipmap.icon_service_order_info_node2);
                                    }else{
                                        ivProgress.setImageResource(R.mipmap.icon_service_order_info_node2_0);
                                    }
                                } else if (mData.getReturnInfo().getNewGatheredStatus() == 1) {
                                    if(mData.getReturnInfo().getReturnOrderType() == 1){
                                        ivProgress.setImageResource(R.mipmap.icon_service_order_info_node2);
                                    }else{
                                        ivProgress.setImageResource(R.mipmap.icon_service_order_info_node2_0);
                                    }
                                } else if (mData.getReturnInfo().getNewGatheredStatus() == 2) {
                                    ivProgress.setImageResource(R.mipmap.icon_service_order_info_node3);
                                } else if (mData.getReturnInfo().getNewGatheredStatus() == 3) {
                                    ivProgress.setImageResource(R.mipmap.icon_service_order_info_node4);
                                } else if (mData.getReturnInfo().getNewGatheredStatus() == 4) {
                                    if(mData.getReturnInfo().getReturnOrderType() == 1){
                                        ivProgress.setImageResource(R.mipmap.icon_service_order_info_node5);
                                    }else{
                                        ivProgress.setImageResource(R.mipmap.icon_service_order_info_node5_0);
                                    }
                                } else if (mData.getReturnInfo().getNewGatheredStatus() == 5) {//成功
                                    ivProgress.setImageResource(R.mipmap.icon_service_order_info_node6);
                                } else {
                                    ivProgress.setImageResource(R.mipmap.icon_service_order_info_node1);
                                }

                                // Status 7 hides the hint and the logistics block, overriding the
                                // visibility set above.
                                if(mData.getReturnInfo().getNewGatheredStatus() == 7){
                                    tvResultHint.setVisibility(View.GONE);
                                    layLogistics.setVisibility(View.GONE);
                                }else{
                                    tvResultHint.setVisibility(View.VISIBLE);
                                }
                                // Statuses 5, 6 and 7 replace the progress panel with a result
                                // panel whose icon reflects the status.
                                if (mData.getReturnInfo().getNewGatheredStatus() == 5 ||
                                        mData.getReturnInfo().getNewGatheredStatus() == 6 ||
                                        mData.getReturnInfo().getNewGatheredStatus() == 7) {
                                    //结果
                                    if (mData.getReturnInfo().getNewGatheredStatus() == 5) {
                                        ivResult.setImageResource(R.mipmap.icon_service_result_success);
                                    } else if (mData.getReturnInfo().getNewGatheredStatus() == 6) {
                                        ivResult.setImageResource(R.mipmap.icon_service_result_close);
                                    } else {
                                        ivResult.setImageResource(R.mipmap.icon_service_result_fail);
                                    }
                                    layProgress.setVisibility(View.GONE);
                                    layResult.setVisibility(View.VISIBLE);
                                } else {
                                    //进度
                                    layProgress.setVisibility(View.VISIBLE);
                                    layResult.setVisibility(View.GONE);
                                }

                                if(mData.getOrderInfo() != null && mData.getOrderInfo().getOrderCore() != null){
                                    tvOrderNo.setText(CommonUtil.stringEmpty(mData.getOrderInfo().getOrderCore().getOrderCode()));
                                }

                                //寄件
                                tvPickUpState.setText(CommonUtil.stringEmpty(mData.getReturnInfo().getSmOrderGatheredStatusName()));
                                tvPickUpTip.setText(CommonUtil.stringEmpty(mData.getReturnInfo().getSmOrderNewGatheredStatusTips()));
                                Glide.with(mContext).load(mData.getReturnInfo().getSmOrderGatheredStatusImageUrl()).into(ivPickUpState);
                                if(!TextUtils.isEmpty(mData.getReturnInfo().getSmOrderNewGatheredStatusTips())) {//寄件提示
                                    tvPickUpTip.setVisibility(View.VISIBLE);
                                } else {
                                    tvPickUpTip.setVisibility(View.GONE);
                                }
                                // Every pickup piece is hidden first, so on a reload only the
                                // pieces enabled by the state chain below are visible.
                                ivSendAddressArrow.setVisibility(View.GONE);
                                tvPickUpSendTag.setVisibility(View.GONE);
                                layPickUpShowTime.setVisibility(View.GONE);
                                layPickUpShowTopTime.setVisibility(View.GONE);
                                layPickUpGoodsButton.setVisibility(View.GONE);
                                layPickUpAppointmentTime.setVisibility(View.GONE);
                                layOrderInfo.setVisibility(View.GONE);
                                layPickUpInfo.setVisibility(View.GONE);
                                layPay.setVisibility(View.GONE);
                                // With return status 1, the editable pickup form with address
                                // arrow, time row and config fetch appears for three cases: no
                                // pickup order with send type 2, or a pickup order in status 99 or
                                // 98. Statuses 0, 1 and 2 show the top time card, 3 shows the time
                                // card and payment block, and every other combination shows the
                                // order info block.
                                if (mData.getSmOrder() == null && mData.getReturnInfo().getSendType() == 2 && mData.getReturnInfo().getStatus() == 1){
                                    ivSendAddressArrow.setVisibility(View.VISIBLE);
                                    tvPickUpSendTag.setVisibility(View.VISIBLE);
                                    layPickUpGoodsButton.setVisibility(View.VISIBLE);
                                    layPickUpAppointmentTime.setVisibility(View.VISIBLE);
                                    layPickUpInfo.setVisibility(View.VISIBLE);
                                    // Pickup config needs region codes, so it is requested only
                                    // once a sender address exists.
                                    if (addressBean != null) getPickUpConfigureInfo(addressBean.getProvince(), addressBean.getCity(), addressBean.getArea());
                                }else if(mData.getSmOrder() != null && mData.getSmOrder().getStatus() == 99 && mData.getReturnInfo().getStatus() == 1){
                                    ivSendAddressArrow.setVisibility(View.VISIBLE);
                                    tvPickUpSendTag.setVisibility(View.VISIBLE);
                                    layPickUpGoodsButton.setVisibility(View.VISIBLE);
                                    layPickUpAppointmentTime.setVisibility(View.VISIBLE);
                                    layPickUpInfo.setVisibility(View.VISIBLE);
                                    if (addressBean != null) getPickUpConfigureInfo(addressBean.getProvince(), addressBean.getCity(), addressBean.getArea());
                                }else if(mData.getSmOrder() != null && mData.getSmOrder().getStatus() == 98 && mData.getReturnInfo().getStatus() == 1){
                                    ivSendAddressArrow.setVisibility(View.VISIBLE);
                                    tvPickUpSendTag.setVisibility(View.VISIBLE);
                                    layPickUpGoodsButton.setVisibility(View.VISIBLE);
                                    layPickUpAppointmentTime.setVisibility(View.VISIBLE);
                                    layPickUpInfo.setVisibility(View.VISIBLE);
                                    if (addressBean != null) getPickUpConfigureInfo(addressBean.getProvince(), addressBean.getCity(), addressBean.getArea());
                                }else if(mData.getSmOrder() != null && (mData.getSmOrder().getStatus() == 0 || mData.getSmOrder().getStatus() == 1) && mData.getReturnInfo().getStatus() == 1){
                                    layPickUpShowTopTime.setVisibility(View.VISIBLE);
                                    layPickUpInfo.setVisibility(View.VISIBLE);
                                }else if(mData.getSmOrder() != null && mData.getSmOrder().getStatus() == 2 && mData.getReturnInfo().getStatus() == 1){
                                    layPickUpShowTopTime.setVisibility(View.VISIBLE);
                                    layPickUpInfo.setVisibility(View.VISIBLE);
                                }else if(mData.getSmOrder() != null && mData.getSmOrder().getStatus() == 3 && mData.getReturnInfo().getStatus() == 1){
                                    layPickUpShowTime.setVisibility(View.VISIBLE);
                                    layPickUpInfo.setVisibility(View.VISIBLE);
                                    layPay.setVisibility(View.VISIBLE);
                                }else{
                                    layOrderInfo.setVisibility(View.VISIBLE);
                                }
                            }

                            // Each server flag equal to 1 shows its buttons: edit, give up, cancel
                            // pickup, and pay with the amount row.
                            if(mData.getReturnOper() != null){
                                if(mData.getReturnOper().getEditReturn() == 1){
                                    tvEdit.setVisibility(View.VISIBLE);
                                    tvEdits.setVisibility(View.VISIBLE);
                                    layPickUpGoodsChangeRequest.setVisibility(View.VISIBLE);
                                }else{
                                    tvEdit.setVisibility(View.GONE);
                                    tvEdits.setVisibility(View.GONE);
                                    layPickUpGoodsChangeRequest.setVisibility(View.GONE);
                                }

                                if(mData.getReturnOper().getCancelReturn() == 1){
                                    tvRenounce.setVisibility(View.VISIBLE);
                                    tvRenounces.setVisibility(View.VISIBLE);
                                    layPickUpGoodsChangePetition.setVisibility(View.VISIBLE);
                                }else{
                                    tvRenounce.setVisibility(View.GONE);
                                    tvRenounces.setVisibility(View.GONE);
                                    layPickUpGoodsChangePetition.setVisibility(View.GONE);
                                }

                                if(mData.getReturnOper().getCancelSmOrder() == 1){
                                    tvCancelPickUp.setVisibility(View.VISIBLE);
                                }else{
                                    tvCancelPickUp.setVisibility(View.GONE);
                                }

                                if(mData.getReturnOper().getPaySmOrder() == 1){
                                    tvPay.setVisibility(View.VISIBLE);
                                    layAmount.setVisibility(View.VISIBLE);
                                }else{
                                    tvPay.setVisibility(View.GONE);
                                    layAmount.setVisibility(View.GONE);
                                }

                                // Pickup returns (send type 2) use the pickup bottom bar, hidden
                                // when none of its four buttons is visible; other returns use
                                // layBottom with just edit and give up.
                                if(mData.getReturnInfo() != null){
                                    if(mData.getReturnInfo().getSendType() == 2){
                                        if (tvEdits.getVisibility() != View.VISIBLE &&
                                                tvRenounces.getVisibility() != View.VISIBLE &&
                                                tvCancelPickUp.getVisibility() != View.VISIBLE &&
                                                tvPay.getVisibility() != View.VISIBLE) {
                                            layPickUpBottom.setVisibility(View.GONE);
                                        } else {
                                            layPickUpBottom.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if(tvEdit.getVisibility() != View.VISIBLE &&
                                                tvRenounce.getVisibility() != View.VISIBLE){
                                            layBottom.setVisibility(View.GONE);
                                        } else {
                                            layBottom.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // The same three editable cases as in the pickup state chain
                                    // replace both bottom bars with the submit bar.
                                    layPickUpSubmit.setVisibility(View.GONE);
                                    if(mData.getSmOrder() == null && mData.getReturnInfo().getSendType() == 2 && mData.getReturnInfo().getStatus() == 1){
                                        layBottom.setVisibility(View.GONE);
                                        layPickUpBottom.setVisibility(View.GONE);
                                        layPickUpSubmit.setVisibility(View.VISIBLE);
                                    }else if(mData.getSmOrder() != null && mData.getSmOrder().getStatus() == 99 && mData.getReturnInfo().getStatus() == 1){
                                        layBottom.setVisibility(View.GONE);
                                        layPickUpBottom.setVisibility(View.GONE);
                                        layPickUpSubmit.setVisibility(View.VISIBLE);
                                    }else if(mData.getSmOrder() != null && mData.getSmOrder().getStatus() == 98 && mData.getReturnInfo().getStatus() == 1){
                                        layBottom.setVisibility(View.GONE);
                                        layPickUpBottom.setVisibility(View.GONE);
                                        layPickUpSubmit.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * [售后订单 店铺退货地址列表]
     */
    public void getReturnAddressList() {
        // Loads every return storage without parameters and keeps the one matching the order's
        // shop; if several match, the last one wins.
        OkGo.<BaseResult<List<ReturnAddressBean>>>post(Api.getUrlFilter("/server/Return/ReturnStorages"))
                .tag(this)//
                .execute(new JsonCallback<BaseResult<List<ReturnAddressBean>>>(mContext, false) {

                    @Override
                    public void onSuccess(Response<BaseResult<List<ReturnAddressBean>>> response) {
                        if (response.body().getData() != null) {
                            for (ReturnAddressBean cell : response.body().getData()) {
                                // The return destination is the storage whose id equals the
                                // order's shop. This method is started from getServiceOrderInfo
                                // after mData is set, and it skips the match when order info
                                // is missing.
                                if(mData.getOrderInfo() != null && mData.getOrderInfo().getOrderCore() != null && mData.getOrderInfo().getOrderCore().getTheShop() == cell.getId()){
                                    mConsigneeAddressBean = cell;
                                    tvPickUpConsigneeName.setText("收件人：" + CommonUtil.stringEmpty(mConsigneeAddressBean.getReceiverName()));
                                    tvPickUpConsigneePhone.setText(CommonUtil.stringEmpty(mConsigneeAddressBean.getReceiverPhone()));
                                    tvPickUpConsigneeAddress.setText(CommonUtil.stringEmpty(mConsigneeAddressBean.getReceiverAddr()));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 取消寄件原因内容
     */
    public void getPickUpCancelCauses() {
        // The list is cleared before refilling, so a later call replaces rather than appends; each
        // cause's id becomes the value sent when cancelling.
        NetWorkRequest.getPickUpCancelCauses(this, new JsonCallback<BaseResult<List<PickUpCancelCausesBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<PickUpCancelCausesBean>>> response) {
                mPickUpCancelCausesDatas.clear();
                if (response.body().getData() != null) {
                    for (PickUpCancelCausesBean cell : response.body().getData()) {
                        mPickUpCancelCausesDatas.add(new CurrencyScreenBean(cell.getDesc(), cell.getId()));
                    }
                }
            }
        });
    }

    /**
     * [取消售后申请 取消售后申请]
     */
    public void cancelServiceOrder() {
        // On success it posts ServiceOrderMsgEvents(0) so other listeners can refresh, then closes
        // this screen; a false result only shows a toast.
        OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/Return/Cancel"))
                .params("ReturnId", mReturnId)
                .tag(this)//
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {

                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        if (response.body().getData()) {
                            XToast.toast(mContext,"操作成功");
                            EventBus.getDefault().post(new ServiceOrderMsgEvents(0));
                            finish();
                        } else {
                            XToast.toast(mContext,"操作失败");
                        }
                    }
                });
    }

    /**
     * 上门取件提交订单
     */
    public void submitPickUpOrder() {
        // Checks run in order sender, time slot, agreement, and the first one failing shows its
        // toast and stops the submit.
        if(addressBean == null){
            XToast.toast(mContext,"请填写寄件人信息");
            return;
        }
        if(TextUtils.isEmpty(mBeginTimeValue) || TextUtils.isEmpty(mEndTimeValue)){
            XToast.toast(mContext,"请选择上门时间");
            return;
        }
        if(!isCheckedAgreement){
            XToast.toast(mContext,"请勾选同意协议");
            return;
        }
        // The phone falls back to the landline when empty, and the weight is the mAllWeight total
        // computed when the order loaded.
        NetWorkRequest.postPickUpSubmitOrder(this, mReturnId,
                    mBeginTimeValue,
                    mEndTimeValue,
                    addressBean.getUserName(),
                    TextUtils.isEmpty(addressBean.getPhone()) ? addressBean.getTel() : addressBean.getPhone(),
                    addressBean.getProvince(),
                    addressBean.getCity(),
                    addressBean.getArea(),
                    addressBean.getAddressDetail(),
                    mAllWeight,
                    new JsonCallback<BaseResult<Integer>>(mContext, false) {
                        @Override
                        public void onSuccess(Response<BaseResult<Integer>> response) {
                            if (response.body().getData() != null) {
                                // A positive returned id counts as success and reloads the screen
                                // so the new pickup order shows; zero or below shows a failure
                                // toast, and null data does nothing.
                                if(response.body().getData() > 0){
                                    XToast.toast(mContext,"订单提交成功");
                                    initData();
                                } else {
                                    XToast.toast(mContext,"订单提交失败");
                                }
                            }
                        }
                    });
    }

    /**
     * 取消上门寄件订单
     */
    public void cancelPickUpOrder() {
        // With no causes loaded the click has no effect, since the dialog needs options to choose
        // from.
        if (mPickUpCancelCausesDatas != null && mPickUpCancelCausesDatas.size() > 0) {
            ChooseCancelSendingCauseDialog causeDialog = new ChooseCancelSendingCauseDialog(mContext, mPickUpCancelCausesDatas);
            causeDialog.show();
            causeDialog.setSubmitListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Walks the dialog's items and keeps the value of the last selected one; -1
                    // stays only when nothing is selected, which blocks the request.
                    int CancelCausesCode = -1; //默认传-1
                    for(CurrencyScreenBean cell : causeDialog.getDstas()){
                        if(cell.isSelect()){
                            CancelCausesCode = cell.getValue();
                        }
                    }
                    if(CancelCausesCode == -1){
                        XToast.toast(mContext,"请选择取消寄件的原因");
                        return;
                    }
                    causeDialog.dismiss();
                    NetWorkRequest.postPickUpCancelOrder(this, mReturnId, CancelCausesCode, new JsonCallback<BaseResult<Boolean>>(mContext, false) {

                        @Override
                        public void onSuccess(Response<BaseResult<Boolean>> response) {
                            if (response.body().getData()) {
                                XToast.toast(mContext,"操作成功");
                                // Unlike giving up the return, this keeps the screen open and
                                // reloads it to show the state without a pickup order.
                                EventBus.getDefault().post(new ServiceOrderMsgEvents(0));
                                initData();
                            } else {
                                XToast.toast(mContext,"操作失败");
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 获取上门时间可选项&&取件预估费用
     * @param ProvinceId 省份id
     * @param CityId 城市id
     * @param DistrictId 地区id
     */
    public void getPickUpConfigureInfo(String ProvinceId, String CityId, String DistrictId) {
        // Fetches time slots and the estimated fee for the given region and the total weight; each
        // successful response first clears the picker lists, the fee text and the chosen slot, so
        // only the newest answer is shown.
        NetWorkRequest.getPickUpConfigureInfo(this, mReturnId, ProvinceId, CityId, DistrictId,
                mAllWeight,
                new JsonCallback<BaseResult<PickUpConfigureInfo>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<PickUpConfigureInfo>> response) {
                        timeDtatsOne.clear();
                        timeDtatsTwo.clear();
                        timeDtats.clear();
                        tvPickUpAppointmentTimeCost.setText("- -");
                        tvPickUpAppointmentTimeCostY.setVisibility(View.GONE);
                        mBeginTimeValue = "";
                        mEndTimeValue = "";
                        tvPickUpAppointmentTime.setText("");
                        if (response.body().getData() != null) {
                            PickUpConfigureInfo timeData = response.body().getData();
                            // The estimated fee is shown as given by the server; the yuan label
                            // appears only when a value exists, otherwise "- -" stays.
                            if(!TextUtils.isEmpty(timeData.getEstimatedAmount())){
                                tvPickUpAppointmentTimeCost.setText(CommonUtil.stringEmpty(timeData.getEstimatedAmount()));
                                tvPickUpAppointmentTimeCostY.setVisibility(View.VISIBLE);
                            }

                            if(timeData.getDayList() != null){
                                timeDtats.addAll(timeData.getDayList());
                                for (PickUpConfigureInfo.DayListBean cell : timeDtats) {
                                    timeDtatsOne.add(cell.getDayCnName());

                                    List<String> hourList = new ArrayList<>();
                                    // Each day's slots become "begin~end" strings in the second
                                    // level, in the same order as that day's hour list in
                                    // timeDtats.
                                    for (PickUpConfigureInfo.HourListBean cells : cell.getHourList()) {
                                        hourList.add(cells.getBeginTime()+"~"+cells.getEndTime());
                                    }
                                    timeDtatsTwo.add(hourList);
                                }
                            }
                        }

                        // Called even when data is null, so the picker is reset to empty lists in
                        // that case.
                        timeOptions.setPicker(timeDtatsOne, timeDtatsTwo, null);
                    }
                });
    }

    /**
     * 寄件费用数据查询
     */
    public void getBalanceInfo() {
        // Sets balance, fee and password flag, then picks a default payment. A balance of zero or
        // less forces WeChat and hides the balance row; a balance above zero but below the fee
        // turns on combined balance plus WeChat (balance 8, fee 10: WeChat pays 2); otherwise
        // payType keeps its value.
        NetWorkRequest.getPickUpBalanceInfo(this, mSmOrderId, new JsonCallback<BaseResult<BalanceInfoBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<BalanceInfoBean>> response) {
                if (response.body().getData() != null) {
                    mBalance = response.body().getData().getRemainMoney();
                    mAmount = response.body().getData().getTotalFactPrice();
                    tvPaymentAmount.setText("\u00A5" + CommonUtil.decimal(mAmount));
                    if (response.body().getData().getIsPayPassword() != 0) {
                        isPayPwd = true;
                    } else {
                        isPayPwd = false;
                    }
                    if (mBalance <= 0) {
                        isCmakePay = false;
                        isBalance = false;
                        tvBalance.setText(Html.fromHtml("<font color='#FF3D33'>余额不足</font>"));
                        payType = 2;
                        switchPayType();
                        layBalance.setEnabled(false);
                        layBalance.setVisibility(View.GONE);
                    } else if (mBalance > 0 && mBalance - mAmount < 0) {
                        isCmakePay = true;
                        isBalance = true;
                        isWeChat = true;
                        payType = 4;
                        switchPayType();
                    }
                    // The pay button is shown whenever this data arrives, after cashierCount has
                    // had the new amounts to render.
                    tvPay.setVisibility(View.VISIBLE);
                    cashierCount();
                }
            }
        });
    }


    /**
     * 支付方式开关
     */
    public void getPayTypeSwitch() {
        // Stores the server's payment switches, possibly null; tv_pay reads them to choose between
        // the newer and the SDK payment paths.
        NetWorkRequest.getPayTypeSwitch(this, new JsonCallback<BaseResult<PayTypeSwitchBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<PayTypeSwitchBean>> response) {
                payTypeSwitchData = response.body().getData();
            }
        });
    }


    /**
     * 寄件花费余额支付
     */
    public void balanceCheck() {
        // Asks the server for the current balance instead of trusting mBalance, so a balance spent
        // elsewhere is caught: fee 10 against 9.99 remaining shows the insufficient dialog instead
        // of paying.
        if(layPwd.getVisibility() == View.VISIBLE){
            if(TextUtils.isEmpty(etPassword.getText().toString())){
                XToast.toast(mContext,"请输入支付密码");
                return;
            }
        }
        NetWorkRequest.getPickUpBalanceInfo(this, mSmOrderId, new JsonCallback<BaseResult<BalanceInfoBean>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<BalanceInfoBean>> response) {
                if (response.body().getData() != null) {
                    if (mAmount <= response.body().getData().getRemainMoney()) {
                        palancePay();
                    } else {
                        new HintDialog(mContext, "预存款余额不足").show();
                    }
                }
            }
        });
    }

    /**
     * 余额支付
     */
    public void palancePay() {
        // Pays the whole fee from balance with the typed password; any non-null data counts as
        // success and the response message becomes payCode for the result screen.
        NetWorkRequest.getPickUpBalancePayment(this, mSmOrderId, etPassword.getText().toString(), new JsonCallback<BaseResult<Object>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Object>> response) {
                if (response.body().getData() != null) {
                    payCode = response.body().getMsg();
                    jumpPayResult(1);
                }
            }
        });
    }

    /**
     * 支付宝支付（APP）1.0方法
     */
    public void alipayPay() {
        // SDK path: the server returns a signed order string, which alipay() hands to the Alipay
        // SDK on a worker thread, with the result coming back through mHandler.
        NetWorkRequest.postPickUpalipay(this, mSmOrderId, payType, mRechargeMoney, etPassword.getText().toString(), new JsonCallback<BaseResult<String>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                if (!TextUtils.isEmpty(response.body().getData())) {
                    XLog.d(XLog.LOG_TAG, "后台返回支付宝支付信息：" + response.body().getData());
                    payCode = response.body().getMsg();
                    alipay(response.body().getData());
                }
            }
        });
    }

    /**
     * 支付宝支付方法
     */
    public void newAlipayPay() {

        // isPaying is set before the request, so when the user returns from the external payment
        // app onResume queries payCode instead of reloading; an error clears it again.
        isPaying = true;
        NetWorkRequest.postPickUpAlipayNew(this, mPayMerchant, mSmOrderId, payType, mRechargeMoney, etPassword.getText().toString(), "hbtalipaymini", new JsonCallback<BaseResult<String>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                if (!TextUtils.isEmpty(response.body().getData())) {
                    XLog.d(XLog.LOG_TAG, "后台返回支付宝支付信息：" + response.body().getData());
                    payCode = response.body().getMsg();
                    // Merchant 24 opens the returned data appended to Api.ALIPAY_PAYMENT_SCHEME as
                    // a VIEW intent; other merchants go through CommonUtil.payAliPayMini.
                    if (mPayMerchant == 24) {
                        Intent alipayIntent = new Intent("android.intent.action.VIEW", Uri.parse(Api.ALIPAY_PAYMENT_SCHEME + response.body().getData()));
                        startActivity(alipayIntent);
                    } else {
                        //小程序支付
                        CommonUtil.payAliPayMini(mContext,response.body().getData());
                    }
                }
            }

            @Override
            public void onError(Response<BaseResult<String>> response) {
                super.onError(response);
                isPaying = false;
            }
        });
    }

    /**
     * 微信支付方法
     */
    public void wxPay() {
        // SDK path: backslashes are stripped from the returned JSON before parsing it into
        // WxPayBean, and the "pickUpOrderPayTag" source lets onMessageEvent recognize this
        // payment's result.
        NetWorkRequest.postPickUpWechatPay(this, mSmOrderId, payType, mRechargeMoney, etPassword.getText().toString(), new JsonCallback<BaseResult<String>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                if (!TextUtils.isEmpty(response.body().getData())) {
                    XLog.d(XLog.LOG_TAG, "后台返回微信支付信息：" + response.body().getData());
                    payCode = response.body().getMsg();
                    WxPayBean wxPayBean = new Gson().fromJson(response.body().getData().replace("\\",""), WxPayBean.class);
                    WXPayUtil.paySdk(mContext, wxPayBean,"pickUpOrderPayTag");
                }
            }
        });
    }

    /**
     * 微信支付方法
     */
    public void newWxPay() {
        // Like newAlipayPay it marks the payment pending first, so the outcome is checked through
        // getPayInfo when the screen resumes rather than through an event.
        isPaying = true;
        NetWorkRequest.postPickUpWechatPayNew(this, mPayMerchant, mSmOrderId, payType, mRechargeMoney, etPassword.getText().toString(), new JsonCallback<BaseResult<String>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                if (!TextUtils.isEmpty(response.body().getData())) {
                    XLog.d(XLog.LOG_TAG, "后台返回微信支付信息：" + response.body().getData());
                    payCode = response.body().getMsg();
                    if (!TextUtils.isEmpty(response.body().getData())) {
                        WXPayUtil.miniPaySdk(mContext, response.body().getData());
                    }
                }
            }

            @Override
            public void onError(Response<BaseResult<String>> response) {
                super.onError(response);
                isPaying = false;
            }
        });
    }

    /**
     * 支付结果查询
     */
    public void getPayInfo() {
        // Server order status 3 maps to result code 1, any other status to 0; with no data it
        // opens nothing. Both flags are cleared on success and error so the next onResume reloads
        // normally.
        isPayInfoQuerying = true;
        NetWorkRequest.getPayInfo(this, payCode, new JsonCallback<BaseResult<PayInfoBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<PayInfoBean>> response) {
                int code = 0;
                if (response.body().getData() != null) {
                    if (response.body().getData().getOrderStatus() == 3) {
                        code = 1;
                    }
                    jumpPayResult(code);
                }
                isPaying = false;
                isPayInfoQuerying = false;
            }

            @Override
            public void onError(Response<BaseResult<PayInfoBean>> response) {
                super.onError(response);
                isPaying = false;
                isPayInfoQuerying = false;
            }
        });
    }

    /**
     * 支付宝SDK支付
     */
    private void alipay(final String orderInfo) {
        // payV2 blocks until the user finishes, so it runs on a new thread and only the result map
        // is posted to mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ServiceOrderInfoActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * EventBus 订阅接收消息，处理微信支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PickUpPayMsgBean msg) {
        // Only events tagged "pickUpOrderPayTag" are handled: codes 0 and 2 open the cashier (2
        // with a cancel toast), and any other code opens the result screen as success.
        if (msg != null) {
            switch (msg.getPayTypeSource()) {
                case "pickUpOrderPayTag":
                    if (msg.getCode() == 0) {
                        jumpPayResult(0);
                    } else if (msg.getCode() == 2) {
                        //支付取消
                        XToast.toast(mContext, "支付取消!");
                        jumpPayResult(0);
                    } else {
                        jumpPayResult(1);
                    }
                    break;
            }
        }
    }

    /**
     * 跳转到收银台或支付结果界面
     */
    public void jumpPayResult(int payResultCode) {
        // Codes 1 and 2 open the result screen with code, payCode, payType and fee; any other code
        // opens the cashier for mSmOrderId. This screen stays open underneath, so coming back runs
        // onResume.
        if (payResultCode == 1 || payResultCode == 2) {
            startActivity(new Intent(mContext, PickUpPayResultActivity.class)
                    .putExtra("payCode", payCode)
                    .putExtra("payResultCode", payResultCode)
                    .putExtra("payType", payType)
                    .putExtra("amount", mAmount)
            );
        } else {
            startActivity(new Intent(mContext, PickUpCashierActivity.class).putExtra("smOrderId", mSmOrderId));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when opening the address picker; the returned sender
        // replaces addressBean, its labels are redrawn, and pickup config is fetched again for the
        // new region.
        if(requestCode == 1001 && resultCode == RESULT_OK){
            addressBean = (AddressManagementBean) data.getSerializableExtra("data");
            tvPickUpSendName.setText("寄件人：" + CommonUtil.stringEmpty(addressBean.getUserName()));
            tvPickUpSendPhone.setText(CommonUtil.stringEmpty(TextUtils.isEmpty(addressBean.getPhone()) ? addressBean.getTel() : addressBean.getPhone()));
            tvPickUpSendAddress.setText(CommonUtil.stringEmpty(addressBean.getProvinceName()) + CommonUtil.stringEmpty(addressBean.getCityName())
                    + CommonUtil.stringEmpty(addressBean.getAreaName()) + CommonUtil.stringEmpty(addressBean.getAddressDetail()));
            if (addressBean != null) getPickUpConfigureInfo(addressBean.getProvince(), addressBean.getCity(), addressBean.getArea());

            layPickUpSend.setVisibility(View.VISIBLE);
            layPickUpSendCiphertext.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_logistics_phone, R.id.iv_pick_up_show_time_phone, R.id.tv_pick_up_show_top_time_phone,
            R.id.tv_order_no_copy, R.id.tv_logistics_number_copy, R.id.lay_goods_info, R.id.lay_pick_up_send,
            R.id.lay_pick_up_goods_change_request, R.id.lay_pick_up_goods_charge_petition,
            R.id.tv_edit, R.id.tv_edits,
            R.id.mask, R.id.pick_up_mask, R.id.lay_goods_pick_up_info,
            R.id.tv_renounce, R.id.tv_renounces, R.id.lay_pick_up_appointment_time, R.id.tv_cancel_pick_up, R.id.lay_balance,
            R.id.lay_alipay, R.id.lay_we_chat, R.id.tv_pay, R.id.tv_submit_order, R.id.iv_checked_agreement, R.id.tv_agreement,
            R.id.lay_pick_up_send_ciphertext, R.id.lay_cost_detailed})
    public void onViewClicked(View view) {
        // One debounce check covers every button handled below.
        if(ClickUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Copies the return's order code, using an empty string when it is missing.
            case R.id.tv_order_no_copy://复制单号
                if(mData != null && mData.getReturnInfo() != null) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("text", CommonUtil.stringEmpty(mData.getReturnInfo().getOrderCode())));
                    if (cmb.hasPrimaryClip()) {
                        cmb.getPrimaryClip().getItemAt(0).getText();
                    }
                    XToast.toast(mContext, "复制成功");
                }
                break;
            // Self-send returns copy the tracking number the user entered; pickup returns copy the
            // pickup order's tracking number, and nothing happens when no pickup order exists.
            case R.id.tv_logistics_number_copy://复制物流单号
                if(mData != null && mData.getReturnInfo() != null) {
                    if (mData.getReturnInfo().getSendType() == 1) {
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("text", CommonUtil.stringEmpty(mData.getReturnInfo().getExpressCode())));
                        if (cm.hasPrimaryClip()) {
                            cm.getPrimaryClip().getItemAt(0).getText();
                        }
                        XToast.toast(mContext, "复制成功");
                    }else{
                        if(mData.getSmOrder() != null){
                            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setPrimaryClip(ClipData.newPlainText("text", CommonUtil.stringEmpty(mData.getSmOrder().getLogisticCode())));
                            if (cm.hasPrimaryClip()) {
                                cm.getPrimaryClip().getItemAt(0).getText();
                            }
                            XToast.toast(mContext, "复制成功");
                        }
                    }
                }
                break;
            case R.id.lay_goods_info: // 商品信息
            case R.id.lay_goods_pick_up_info: // 商品信息
                // Opens the details of the first returned product, which is what the single-item
                // card shows.
                if(mGoodsDtats.size() > 0) startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id",mGoodsDtats.get(0).getPro_ID()));
                break;
            // In combined mode a tap on Alipay while it is already the only third party just
            // restores payType 3 (or keeps 1) and returns without redrawing; otherwise it clears
            // WeChat and toggles Alipay, so from balance plus WeChat it becomes balance plus
            // Alipay, payType 3.
            case R.id.lay_alipay:
                payType = 1;
                if (isCmakePay) {
                    if(isAlipay && !isWeChat) { if (isBalance) payType = 3; return; }
                    isWeChat = false;
                    isAlipay = !isAlipay;
                    if (isBalance && isAlipay) payType = 3;
                } else {
                    switchPayType();
                }
                cashierCount();
                break;
            // Mirror of the Alipay case: balance plus Alipay becomes balance plus WeChat with
            // payType 4, and a tap while WeChat is already the only third party changes nothing on
            // screen.
            case R.id.lay_we_chat:
                payType = 2;
                if (isCmakePay) {
                    if(isWeChat && !isAlipay) { if (isBalance) payType = 4; return; }
                    isAlipay = false;
                    isWeChat = !isWeChat;
                    if (isBalance && isWeChat) payType = 4;
                } else {
                    switchPayType();
                }
                cashierCount();
                break;
            // In combined mode balance can be toggled only when a third party is selected: from
            // balance plus WeChat (4) a tap turns balance off and leaves WeChat paying the whole
            // fee (2). Outside combined mode it selects balance only.
            case R.id.lay_balance:
                payType = 0;
                if (isCmakePay) {
                    if(!isAlipay && !isWeChat) return;
                    isBalance = !isBalance;
                    if (!isBalance && isAlipay) payType = 1;       //支付宝
                    if (isBalance && isAlipay) payType = 3;        //联合支付（余额+支付宝）
                    if (!isBalance && isWeChat) payType = 2;        //微信
                    if (isBalance && isWeChat) payType = 4;        //联合支付(余额+微信)
                } else {
                    switchPayType();
                }
                cashierCount();
                break;
            // Only the flag and its icon change here; submitPickUpOrder reads the flag.
            case R.id.iv_checked_agreement:
                isCheckedAgreement = !isCheckedAgreement;
                if(isCheckedAgreement){
                    ivCheckedAgreement.setImageResource(R.mipmap.icon_return_method_selects_a);
                }else{
                    ivCheckedAgreement.setImageResource(R.mipmap.icon_return_method_select);
                }
                break;
            case R.id.tv_submit_order:
                submitPickUpOrder();
                break;
            // The picker opens only after pickup config has supplied at least one day.
            case R.id.lay_pick_up_appointment_time:
                if (timeDtats != null && timeDtats.size() > 0) {
                    timeOptions.show();
                }
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "服务协议").putExtra("url", Api.getUrlFilter("#/expressAgreementUntitled")));
                break;
            // The address picker opens only when the original order is loaded; its result comes
            // back in onActivityResult with request code 1001.
            case R.id.lay_pick_up_send:
            case R.id.lay_pick_up_send_ciphertext:
                if(mData != null && mData.getOrderInfo() != null){
                    startActivityForResult(new Intent(mContext, AddressManagementActivity.class).putExtra("type", 1), 1001);
                }
                break;
            // payCode is cleared so an old code cannot be queried; types 1 and 3 check
            // getAlipaySwitch_Tailong (merchant 24), then getAlipayMinpgSwitch (merchant 14), else
            // use the SDK path, and types 2 and 4 check getWxMinipgSwitch_Tailong (21), then
            // getWxMinipgSwitch (11), else the SDK path. The isPaying guard applies only to the
            // newer paths.
            case R.id.tv_pay: //去支付
                payCode = "";
                switch (payType) {
                    case 0://余额支付
                        balanceCheck();
                        break;
                    case 1://支付宝支付
                        if(payTypeSwitchData != null) {
                           if (payTypeSwitchData.getAlipaySwitch_Tailong() == 1){  //APP支付（泰隆支付）
                               if (isPaying) {
                                   return;
                               }
                               mPayMerchant = 24;
                               newAlipayPay();
                           }else if(payTypeSwitchData.getAlipayMinpgSwitch() == 1) {  //小程序支付
                               if (isPaying) {
                                   return;
                               }
                               mPayMerchant = 14;
                               newAlipayPay();
                           }else{
                               alipayPay();
                           }
                        }
                        break;
                    case 2://微信支付
                        if(payTypeSwitchData != null) {
                            if (payTypeSwitchData.getWxMinipgSwitch_Tailong() == 1){  //小程序支付（泰隆支付）
                                if (isPaying) {
                                    return;
                                }
                                mPayMerchant = 21;
                                newWxPay();
                            }else if(payTypeSwitchData.getWxMinipgSwitch() == 1){ //小程序支付
                                if (isPaying) {
                                    return;
                                }
                                mPayMerchant = 11;
                                newWxPay();
                            }else{
                                wxPay();
                            }
                        }
                        break;
                    case 3://余额+支付宝支付
                        if(payTypeSwitchData != null) {
                            if (payTypeSwitchData.getAlipaySwitch_Tailong() == 1){  //APP支付（泰隆支付）
                                if (isPaying) {
                                    return;
                                }
                                mPayMerchant = 24;
                                newAlipayPay();
                            }else if(payTypeSwitchData.getAlipayMinpgSwitch() == 1) {  //小程序支付
                                if (isPaying) {
                                    return;
                                }
                                mPayMerchant = 14;
                                newAlipayPay();
                            }else{
                                alipayPay();
                            }
                        }
                        break;
                    case 4://余额+微信支付
                        if(payTypeSwitchData != null) {
                            if (payTypeSwitchData.getWxMinipgSwitch_Tailong() == 1){  //小程序支付（泰隆支付）
                                if (isPaying) {
                                    return;
                                }
                                mPayMerchant = 21;
                                newWxPay();
                            }else if(payTypeSwitchData.getWxMinipgSwitch() == 1){ //小程序支付
                                if (isPaying) {
                                    return;
                                }
                                mPayMerchant = 11;
                                newWxPay();
                            }else{
                                wxPay();
                            }
                        }
                        break;
                }
                break;
            case R.id.tv_cancel_pick_up://取消寄件
                cancelPickUpOrder();
                break;
            // Editing needs the loaded order, return info and at least one product; the product
            // list, service type and send type are handed to the edit screen.
            case R.id.tv_edit:
            case R.id.tv_edits:
            case R.id.lay_pick_up_goods_change_request:
                //修改申请
                if(mData == null || mData.getOrderInfo() == null || mData.getReturnInfo() == null || mGoodsDtats == null || mGoodsDtats.size() <= 0) return;
                startActivity(new Intent(mContext,ServiceOrderSubmitApplyActivity.class)
                        .putExtra("isEdit",true)
                        .putExtra("ReturnId",mReturnId)
                        .putExtra("id",mData.getOrderInfo().getOrderId())
                        .putExtra("datas",(Serializable) mGoodsDtats)
                        .putExtra("serviceType",mServiceType)
                        .putExtra("SendType",mData.getReturnInfo().getSendType())
                );
                break;
            case R.id.tv_renounce:
            case R.id.tv_renounces:
            case R.id.lay_pick_up_goods_charge_petition:
                // Giving up the request asks for confirmation first; only the OK button calls
                // cancelServiceOrder.
                HintConfirmDialog dialogRenounce = new HintConfirmDialog(mContext,"确定放弃售后？","");
                dialogRenounce.show();
                dialogRenounce.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogRenounce.dismiss();
                        cancelServiceOrder();
                    }
                });
                break;
            // Opens the full product list, and only when there is at least one product.
            case R.id.mask://商品列表
            case R.id.pick_up_mask://商品列表
                if(mGoodsDtats == null || mGoodsDtats.size() <= 0) return;
                startActivity(new Intent(mContext,ServiceApplyGoodsActivity.class).putExtra("datas",(Serializable) mGoodsDtats));
                break;
            // All three courier phone controls call the pickup order's courier number, and do
            // nothing without a pickup order.
            case R.id.iv_pick_up_show_time_phone://联系快递员
            case R.id.iv_logistics_phone://联系快递员
            case R.id.tv_pick_up_show_top_time_phone://联系快递员
                if(mData != null && mData.getSmOrder() != null){
                    CommonUtil.CALL(mContext,mData.getSmOrder().getPersonMobile());
                }
                break;
            // The cost breakdown dialog lists the pickup order's amount and weight.
            case R.id.lay_cost_detailed:
                if(mData != null && mData.getSmOrder() != null){
                    List<CostDetailedBean> data = new ArrayList<>();
                    data.add(new CostDetailedBean( "售后费用明细付款金额",1, mData.getSmOrder().getAmount(),0 ));
                    data.add(new CostDetailedBean( "售后费用明细商品重量",1, mData.getSmOrder().getWeight(),0 ));
                    new CostDetailedDialog(mContext, data).show();
                }
                break;
        }
    }

}
