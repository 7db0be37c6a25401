/*
 * Runs the checkout screen for a pick-up service order: it loads the order total and the user's
 * prepaid balance, chooses a default payment method, lets the user toggle prepaid balance, Alipay
 * or WeChat, and submits the payment. payType and the isCmakePay, isBalance, isAlipay and isWeChat
 * flags hold the selection, and switchPayType and cashierCount redraw the screen from them.
 * Prepaid payment goes through balanceCheck, while Alipay and WeChat use either the SDK paths or
 * the mini-program and scheme paths, chosen by the server's PayTypeSwitchBean. Results from the
 * Alipay handler, EventBus or a status query in onResume all end in jumpPayResult.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BalanceInfoBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.PayInfoBean;
import com.valberen.jywanju.beans.PayResult;
import com.valberen.jywanju.beans.PayTypeSwitchBean;
import com.valberen.jywanju.beans.PickUpCashierPayMsgBean;
import com.valberen.jywanju.beans.ServiceOrderMsgEvents;
import com.valberen.jywanju.beans.WxPayBean;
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

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is registered with EventBus from onCreate until onDestroy, so onMessageEvent only
 * receives WeChat SDK results while this screen exists.
 */
public class PickUpCashierActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_payment_amount)
    TextView tvPaymentAmount;
    @BindView(R.id.et_password)
    EditText etPassword;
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
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.lay_balance)
    LinearLayout layBalance;
    @BindView(R.id.lay_content)
    LinearLayout layContent;
    @BindView(R.id.lay_pwd)
    LinearLayout layPwd;

    /**
     * 支付订单编号，用于查询支付结果
     */
    private String payCode;
    /**
     * 上门取件单表自增ID
     */
    private long mSmOrderId = 0;
    /**
     * 跳转时传入的ID，传递到支付结果页面
     */
    private int mReturnId = 0;
    /**
     * 订单支付金额
     */
    private double mAmount = 0;
    /**
     * 微信、支付宝等其他支付方式需要支付的金额
     */
    private double mRechargeMoney = 0;
    /**
     * 当前用户的账户预存款
     */
    private double mBalance = 0;
    /**
     * 是否是预存款+其他支付方式的组合支付
     */
    private boolean isCmakePay = false;
    /**
     * 用户是否可以使用预存款 true可用 false不可用
     */
    private boolean isBalance = true;
    /**
     * 选择的支付宝支付，默认false不选择
     */
    private boolean isAlipay = false;
    /**
     * 选择的微信支付，默认false不选择
     */
    private boolean isWeChat = false;
    /**
     * 当前选择的支付方式，默认为预存款支付
     * 0 预存款，1 支付宝，2 微信，3 预存款+支付宝，4 预存款+微信
     */
    private int payType = 0;
    /**
     * Overwritten in the tv_pay click before each newAlipayPay or newWxPay call and sent to the
     * server with the request; when it is 24, newAlipayPay opens a scheme URI instead of the mini
     * program.
     */
    private int mPayMerchant = 11;//支付商户号
    /**
     * Set from getIsPayPassword() != 0 in getBalanceInfo; cashierCount shows the password row only
     * when this is true and the selected method includes prepaid balance.
     */
    private boolean isPayPwd = false;//false 没有设置密码
    /**
     * Only newAlipayPay and newWxPay set this flag; onResume uses it to decide whether to query
     * the payment status after the user comes back from the external app.
     */
    private boolean isPaying = false;//支付中状态，重复点击屏蔽
    /**
     * Stops onResume from starting a second status query while one is still pending; getPayInfo
     * clears it in both callbacks.
     */
    private boolean isPayInfoQuerying = false;//支付状态是否查询中标记
    /**
     * Stays null until the getPayTypeSwitch response arrives, and it is set to whatever data the
     * server returned; while it is null, pressing pay for Alipay or WeChat does nothing.
     */
    private PayTypeSwitchBean payTypeSwitchData;//支付切换配置
    private static final int SDK_PAY_FLAG = 1;//支付宝支付结果消息标识
    /**
     * Created as a field initializer, so the Handler is bound to the main thread's looper;
     * alipay() posts the SDK result from a worker thread and handleMessage updates the UI here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2 in alipay().
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The status maps to result codes as follows: "9000" gives 1, "8000" shows a
                    // toast and gives 2, and "6001" only shows a toast and leaves the screen open
                    // so the user can pay again. Any other status gives 0.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        jumpPayResult(1);
                    } else if (TextUtils.equals(resultStatus, "8000")) {//支付结果确认中
                        XToast.toast(mContext, "支付结果确认中");
                        jumpPayResult(2);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        XToast.toast(mContext, "支付取消");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        jumpPayResult(0);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must happen before any WeChat SDK payment starts, otherwise the PickUpCashierPayMsgBean
        // result would never reach onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // After a mini-program or scheme payment, the user returns here with isPaying still true,
        // so the status of payCode is queried once; if a query is already in flight, nothing new
        // is sent.
        if (isPaying && !isPayInfoQuerying) {
            getPayInfo();
        }

    }

    @Override
    protected void initView() {

        // Both extras fall back to 0 when absent; mSmOrderId goes into every payment request, and
        // mReturnId is only forwarded to the result page.
        mSmOrderId = getIntent().getLongExtra("smOrderId", 0);
        mReturnId = getIntent().getIntExtra("id", 0);//需要传递此字段到完成页面使用

        tvTitle.setText("待支付");

        layContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        // The two requests run independently and their responses can arrive in either order;
        // Alipay and WeChat payment stays inert until the switch configuration has arrived.
        getBalanceInfo();//获取预存款信息
        getPayTypeSwitch();//获取支付方式配置信息
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_up_cashier;
    }

    /**
     * 获取上门取件预存款支付信息
     */
    public void getBalanceInfo() {
        // Sets mBalance, mAmount and isPayPwd and picks the default method; if the response data
        // is null, nothing changes and the pay button is not made visible here.
        NetWorkRequest.getPickUpBalanceInfo(this, mSmOrderId, new JsonCallback<BaseResult<BalanceInfoBean>>(mContext) {

            @Override
            public void onSuccess(Response<BaseResult<BalanceInfoBean>> response) {

                if (response.body().getData() != null) {
                    mBalance = response.body().getData().getRemainMoney();//当前账户预存款余额
                    mAmount = response.body().getData().getTotalFactPrice();//当前上门取件服务订单支付总价格

                    // Shows the full order total, not the part left for Alipay or WeChat.
                    tvPaymentAmount.setText("¥" + CommonUtil.decimal(mAmount));
                    isPayPwd = response.body().getData().getIsPayPassword() != 0;//是否设置密码

                    // There are three outcomes. Balance <= 0 selects WeChat alone and hides the
                    // balance row. 0 < balance < amount selects prepaid plus WeChat (payType 4);
                    // for example, amount 50 with balance 20 gives combined mode. Balance >=
                    // amount matches neither branch, so payType stays 0 and prepaid is paid alone.
                    if (mBalance <= 0) {//余额不足

                        isCmakePay = false;
                        isBalance = false;
                        tvBalance.setText(Html.fromHtml("<font color=\'#FF3D33\'>余额不足</font>"));

                        //其他支付方式,微信
                        payType = 2;
                        // In single mode isWeChat stays false, because cashierCount and the click
                        // handlers read payType and not the flags there.
                        switchPayType();
                        //余额不足时屏蔽预存款支付
                        layBalance.setEnabled(false);
                        // Both disabled and gone, so the balance row can neither be tapped nor
                        // seen once the balance is zero or negative.
                        layBalance.setVisibility(View.GONE);
                    } else if ((mBalance > 0) && ((mBalance - mAmount) < 0)) {//组合，预存款抵扣部分

                        isCmakePay = true;
                        isBalance = true;
                        //默认选择预存款+微信
                        isWeChat = true;
                        payType = 4;
                        switchPayType();
                    }
                    // The pay button becomes visible only after balance data has loaded.
                    tvPay.setVisibility(View.VISIBLE);

                    // Must run after payType and the flags are set above, because it derives
                    // mRechargeMoney and the password row from them.
                    cashierCount();//计算选择的支付方式
                }

            }
        });

    }

    /**
     * 勾选切换支付方式(单选)
     */
    public void switchPayType() {
        // Clears every check mark first so the switch only has to mark the chosen ones; codes 3
        // and 4 mark two boxes, while a code outside 0 to 4 leaves all unchecked.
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
     * 计算当前勾选的支付方式，设置金额、文字显示和选中框
     */
    public void cashierCount() {
        // Combined mode reads the isBalance, isAlipay and isWeChat flags instead of payType and
        // redraws the check marks itself, so switchPayType is not needed here.
        if (isCmakePay) {//组合支付方式
            ivBalance.setImageResource(R.mipmap.icon_select);
            ivAlipay.setImageResource(R.mipmap.icon_select);
            ivWeChat.setImageResource(R.mipmap.icon_select);
            if (isBalance && isAlipay) {//预存款+支付宝
                ivBalance.setImageResource(R.mipmap.icon_select_a);
                ivAlipay.setImageResource(R.mipmap.icon_select_a);
                // Only the remainder goes to the external method. For example, amount 50 with
                // balance 20 makes mRechargeMoney 30 and shows 20 on the balance row.
                mRechargeMoney = mAmount - mBalance;//按照预存款部分剩余抵扣部分计算
                tvBalance.setText(Html.fromHtml("支付<font color=\'#FF3D33\'>" + CommonUtil.decimal(mBalance) + "</font>元"));
                tvAlipay.setText(Html.fromHtml("支付<font color=\'#FF3D33\'>¥" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
                tvWeChat.setText("");
            } else if (isBalance && isWeChat) {//预存款+微信
                ivBalance.setImageResource(R.mipmap.icon_select_a);
                ivWeChat.setImageResource(R.mipmap.icon_select_a);
                mRechargeMoney = mAmount - mBalance;//按照预存款部分剩余抵扣部分计算
                tvBalance.setText(Html.fromHtml("支付<font color=\'#FF3D33\'>" + CommonUtil.decimal(mBalance) + "</font>元"));
                tvAlipay.setText("");
                tvWeChat.setText(Html.fromHtml("支付<font color=\'#FF3D33\'>" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
            } else if (!isBalance && isAlipay) {//支付宝
                ivAlipay.setImageResource(R.mipmap.icon_select_a);
                // With balance deselected in combined mode, the external method carries the whole
                // amount.
                mRechargeMoney = mAmount;//全额支付
                tvBalance.setText("");
                tvAlipay.setText(Html.fromHtml("支付<font color=\'#FF3D33\'>" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
                tvWeChat.setText("");
            } else if (!isBalance && isWeChat) {//微信
                ivWeChat.setImageResource(R.mipmap.icon_select_a);
                mRechargeMoney = mAmount;//全额支付
                tvBalance.setText("");
                tvAlipay.setText("");
                tvWeChat.setText(Html.fromHtml("支付<font color=\'#FF3D33\'>" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
            }

        } else {//单独支付方式

            // In single mode one method pays the whole amount, so mRechargeMoney equals mAmount
            // even for prepaid payType 0.
            mRechargeMoney = mAmount;//全额支付
            //先置空所有支付显示
            tvBalance.setText("");
            tvWeChat.setText("");
            tvAlipay.setText("");
            //根据支付方式显示
            if (payType == 0) {
                tvBalance.setText(Html.fromHtml("支付<font color=\'#FF3D33\'>" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
            }

            if (payType == 1) {
                tvAlipay.setText(Html.fromHtml("支付<font color=\'#FF3D33\'>" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
            }

            if (payType == 2) {
                tvWeChat.setText(Html.fromHtml("支付<font color=\'#FF3D33\'>" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
            }

            // Runs after the per-method text, so a zero or negative balance always shows the
            // insufficient note on the balance row, whichever method is selected.
            if (mBalance <= 0) {//余额不足
                tvBalance.setText(Html.fromHtml("<font color=\'#FF3D33\'>余额不足</font>"));
            }

        }


        // Codes 0, 3 and 4 are the ones that use prepaid balance. For example, payType 4 for a
        // user with a password shows the row, while payType 2 hides it.
        if (isPayPwd && (payType == 0 || payType == 3 || payType == 4)) {//根据用户是否设置密码显示
            layPwd.setVisibility(View.VISIBLE);
        } else {
            layPwd.setVisibility(View.GONE);
        }
    }

    /**
     * 预存款支付
     */
    public void palancePay() {
        // Sends the typed password with the order id; on success the order number is read from the
        // response's msg field, not from data.
        NetWorkRequest.getPickUpBalancePayment(this, mSmOrderId, etPassword.getText().toString(), new JsonCallback<BaseResult<Object>>(mContext) {

            @Override
            public void onSuccess(Response<BaseResult<Object>> response) {

                if (response.body().getData() != null) {
                    // Kept only to be forwarded to the result page; no status query follows for
                    // prepaid payments.
                    payCode = response.body().getMsg();//当前订单编号

                    //直接跳转成功支付页面,不轮询查询支付状态
                    jumpPayResult(1);

                }
            }
        });
    }

    /**
     * 选择使用预存款支付方式时，点击确认支付，先检查当前余额是否够付
     */
    public void balanceCheck() {

        // The empty-password check applies only when the row is visible, so users without a
        // password reach the balance request directly.
        if (layPwd.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etPassword.getText().toString())) {
            XToast.toast(mContext, "请输入支付密码");
        } else {

            // Fetches the balance again instead of relying on mBalance, so the comparison below
            // uses the server's current remaining amount.
            NetWorkRequest.getPickUpBalanceInfo(this, mSmOrderId, new JsonCallback<BaseResult<BalanceInfoBean>>(mContext, false) {

                @Override
                public void onSuccess(Response<BaseResult<BalanceInfoBean>> response) {

                    if (response.body().getData() != null) {
                        //如果当前预存款金额足够支付，直接调起提交
                        if (mAmount <= response.body().getData().getRemainMoney()) {
                            palancePay();
                        } else {
                            //预存款余额不足
                            new HintDialog(mContext, "预存款余额不足").show();
                        }
                    }
                }
            });

        }
    }

    /**
     * 获取支付方式配置
     */
    public void getPayTypeSwitch() {
        // Stores the response data as is; a null result has the same effect as the request not
        // having returned yet.
        NetWorkRequest.getPayTypeSwitch(this, new JsonCallback<BaseResult<PayTypeSwitchBean>>(mContext, false, false) {

            @Override
            public void onSuccess(Response<BaseResult<PayTypeSwitchBean>> response) {

                payTypeSwitchData = response.body().getData();
            }
        });
    }

    /**
     * 选择支付宝支付执行调用此方法，以及组合方式提交支付宝支付执行调用此方法
     */
    public void alipayPay() {

        // payType tells the server whether this is Alipay alone (1) or combined with prepaid (3),
        // and mRechargeMoney is the Alipay share computed by cashierCount; a non-empty order
        // string starts the SDK flow in alipay().
        NetWorkRequest.postPickUpalipay(this, mSmOrderId, payType, mRechargeMoney, etPassword.getText().toString(), new JsonCallback<BaseResult<String>>(mContext) {

            @Override
            public void onSuccess(Response<BaseResult<String>> response) {

                if (!TextUtils.isEmpty(response.body().getData())) {
                    XLog.d(XLog.LOG_TAG, "后台返回支付宝支付信息：" + response.body().getData());
                    payCode = response.body().getMsg();//当前订单编号

                    alipay(response.body().getData());
                }
            }
        });
    }

    /**
     * 选择支付宝支付执行调用此方法(区分支付宝跳转支付和支付宝小程序支付)
     */
    public void newAlipayPay() {

        // isPaying is set before the request so the pay button cannot start a second mini-program
        // or scheme payment. It is cleared by a request error, by a response without payment data,
        // or by getPayInfo finishing. A
        // successful launch keeps it set until the user returns and the query completes.
        isPaying = true;//调起支付，支付中标记

        // Sends the same values as alipayPay plus mPayMerchant and a fixed string argument; the
        // returned data is either appended to a scheme URI or handed to the mini program.
        NetWorkRequest.postPickUpAlipayNew(this, mPayMerchant, mSmOrderId, payType, mRechargeMoney, etPassword.getText().toString(), "hbtalipaymini", new JsonCallback<BaseResult<String>>(mContext) {

            @Override
            public void onSuccess(Response<BaseResult<String>> response) {

                if (!TextUtils.isEmpty(response.body().getData())) {
                    XLog.d(XLog.LOG_TAG, "后台返回支付宝支付信息：" + response.body().getData());
                    payCode = response.body().getMsg();//当前订单编号

                    // mPayMerchant is 24 only when the getAlipaySwitch_Tailong flag was 1 at click
                    // time; in that case the data is appended to Api.ALIPAY_PAYMENT_SCHEME and
                    // opened with ACTION_VIEW.
                    if (mPayMerchant == 24) {

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Api.ALIPAY_PAYMENT_SCHEME + response.body().getData()));
                        startActivity(intent);

                    } else {
                        //支付宝小程序支付
                        CommonUtil.payAliPayMini(mContext, response.body().getData());
                    }

                } else {
                    // An empty payload means nothing was launched, so the flag is cleared to let
                    // the user press pay again.
                    isPaying = false;//支付中标记重置
                }
            }

            @Override
            public void onError(Response<BaseResult<String>> response) {
                super.onError(response);
                // Also cleared on request failure; otherwise the tv_pay click would skip
                // newAlipayPay and onResume would query an empty payCode.
                isPaying = false;//支付中标记重置
            }
        });
    }

    /**
     * 选择微信支付执行调用此方法，以及组合方式提交微信支付执行调用此方法
     */
    public void wxPay() {

        // Requests WeChat SDK parameters for payType 2 or 4 and the WeChat share mRechargeMoney;
        // the SDK's outcome comes back later through onMessageEvent, not through this callback.
        NetWorkRequest.postPickUpWechatPay(this, mSmOrderId, payType, mRechargeMoney, etPassword.getText().toString(), new JsonCallback<BaseResult<String>>(mContext) {

            @Override
            public void onSuccess(Response<BaseResult<String>> response) {

                if (!TextUtils.isEmpty(response.body().getData())) {
                    XLog.d(XLog.LOG_TAG, "后台返回微信支付信息：" + response.body().getData());
                    payCode = response.body().getMsg();//当前订单编号

                    Gson gson = new Gson();
                    // Every backslash is removed before parsing, so an escaped string such as
                    // {\"a\":1} becomes {"a":1}; a backslash that belongs inside a value would be
                    // removed as well.
                    WxPayBean payBean = gson.fromJson(response.body().getData().replace("\\", ""), WxPayBean.class);
                    // The tag string must match the case label in onMessageEvent; with any other
                    // tag, the result event would be ignored.
                    WXPayUtil.paySdk(mContext, payBean, "pickUpCashierOrderPayTag");

                }
            }
        });
    }

    /**
     * 选择微信支付调用(微信小程序支付)
     */
    public void newWxPay() {

        // Set before the request, like in newAlipayPay, and cleared only by an empty payload, a
        // request error or the end of getPayInfo.
        isPaying = true;//调起支付，支付中标记

        NetWorkRequest.postPickUpWechatPayNew(this, mPayMerchant, mSmOrderId, payType, mRechargeMoney, etPassword.getText().toString(), new JsonCallback<BaseResult<String>>(mContext) {

            @Override
            public void onSuccess(Response<BaseResult<String>> response) {

                if (!TextUtils.isEmpty(response.body().getData())) {
                    XLog.d(XLog.LOG_TAG, "后台返回微信支付信息：" + response.body().getData());
                    payCode = response.body().getMsg();//当前订单编号

                    if (!TextUtils.isEmpty(response.body().getData())) {
                        //微信小程序支付
                        WXPayUtil.miniPaySdk(mContext, response.body().getData());
                    }

                } else {
                    isPaying = false;//支付中标记重置
                }
            }

            @Override
            public void onError(Response<BaseResult<String>> response) {
                super.onError(response);
                isPaying = false;//支付中标记重置
            }
        });
    }

    /**
     * 上门取件支付状态查询
     */
    public void getPayInfo() {

        // Set before the request so an onResume that arrives meanwhile does not start a second
        // query.
        isPayInfoQuerying = true;//查询中标记

        NetWorkRequest.getPayInfo(this, payCode, new JsonCallback<BaseResult<PayInfoBean>>(mContext) {

            @Override
            public void onSuccess(Response<BaseResult<PayInfoBean>> response) {

                if (response.body().getData() != null) {
                    // Only order status 3 counts as paid (1); every other status gives 0, so this
                    // path never produces the pending code 2.
                    int result = response.body().getData().getOrderStatus() == 3 ? 1 : 0;
                    jumpPayResult(result);//订单状态为3时支付成功
                }
                // Reset even when data is null; the screen then stays open without a result, and
                // the user can pay again.
                isPaying = false;//支付中标记重置
                isPayInfoQuerying = false;//查询中标记重置
            }

            @Override
            public void onError(Response<BaseResult<PayInfoBean>> response) {
                super.onError(response);
                isPaying = false;//支付中标记重置
                isPayInfoQuerying = false;//查询中标记重置
            }
        });
    }

    /**
     * <p>说明：支付宝调起支付</p>
     * <p/>
     * 传值    orderInfo：由订单头和签名部分拼接而成
     */
    private void alipay(final String orderInfo) {

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // to mHandler on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PickUpCashierActivity.this);//创建支付宝支付对象
                Map<String, String> result = alipay.payV2(orderInfo, true);//调用支付接口，获取支付结果
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);//必须异步调用
        payThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep this finished
        // activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 上门取件微信支付，接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PickUpCashierPayMsgBean msg) {
        // Only the "pickUpCashierOrderPayTag" source is handled. Code 0 goes to failure, code 2
        // shows a toast and leaves the user here, and any other code counts as success.
        if (msg != null) {
            switch (msg.getPayTypeSource()) {

                case "pickUpCashierOrderPayTag":
                    if (msg.getCode() == 0) {
                        jumpPayResult(0);//支付失败
                    } else if (msg.getCode() == 2) {
                        XToast.toast(mContext, "支付取消!");
                    } else {
                        jumpPayResult(1);//支付成功
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 跳转支付结果(支付成功时发出消息，更新列表)
     */
    public void jumpPayResult(int payResultCode) {

        // Only success posts ServiceOrderMsgEvents(0); failure (0) and pending (2) go straight to
        // the result page.
        if (payResultCode == 1) {
            EventBus.getDefault().post(new ServiceOrderMsgEvents(0));
        }

        // amount is the full order total mAmount, not the external share, and payCode is whatever
        // the last pay request returned, which is empty if that request gave none.
        startActivity(new Intent(mContext, PickUpPayResultActivity.class)
                .putExtra("payCode", payCode)//当前订单编号
                .putExtra("payResultCode", payResultCode)
                .putExtra("payType", payType)
                .putExtra("amount", mAmount)
                .putExtra("id", mReturnId));//上个页面跳转带过来的参数
        // Finishing removes the cashier, so pressing back on the result page does not return to an
        // order that is already handled.
        finish();
    }

    /**
     * 点击返回键和手机返回键提示
     */
    public void outHint() {
        // Only the cancel listener is set, and it finishes the screen; the other button gets no
        // listener here.
        HintConfirmDialog dialog = new HintConfirmDialog(mContext, "确认要放弃付款？", "");
        dialog.setButtonText("确认离开", "继续支付");
        dialog.show();
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 重写手机返回按钮点击事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // super.onKeyDown is not called and false is returned for every key, so the back key only
        // opens the confirmation dialog from outHint.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                outHint();
                break;
        }
        return false;
    }

    @OnClick({R.id.iv_back, R.id.lay_balance, R.id.lay_alipay, R.id.lay_we_chat, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                outHint();
                break;
            case R.id.lay_balance:
                // In single mode payType stays 0; in combined mode it is recomputed from the flags
                // below.
                payType = 0;//方便选择单支付后跳转


                if (isCmakePay) {//组合支付

                    // Balance cannot be toggled while neither external method is selected, so at
                    // least one method always stays checked.
                    if (!isAlipay && !isWeChat) {//两种方式都未选择时不可切换
                        return;
                    }
                    // For example, from prepaid plus WeChat (4), a tap clears isBalance and gives
                    // payType 2, and a second tap restores 4.
                    isBalance = !isBalance;

                    //支付宝单支付
                    if (!isBalance && isAlipay) {
                        payType = 1;//方便选择单支付后跳转
                    }

                    //预存款+支付宝组合支付
                    if (isBalance && isAlipay) {
                        payType = 3;
                    }

                    //微信单支付
                    if (!isBalance && isWeChat) {
                        payType = 2;
                    }
                    //预存款+微信组合支付
                    if (isBalance && isWeChat) {
                        payType = 4;
                    }

                } else {//单支付

                    switchPayType();
                }
                cashierCount();
                break;
            case R.id.lay_alipay:
                payType = 1;//方便选择单支付后跳转
                //当前支付方式为组合时点击切换选择效果
                if (isCmakePay) {

                    // Tapping Alipay while it is the only selected method does nothing, so
                    // combined mode never ends with nothing checked.
                    if (isAlipay && !isWeChat) {//仅选择支付宝时(组合支付时至少得选择一种)
                        return;
                    }

                    // Alipay and WeChat are mutually exclusive, so WeChat is cleared before Alipay
                    // is toggled. For example, with balance and WeChat selected, a tap gives
                    // prepaid plus Alipay, payType 3.
                    isWeChat = false;//如果有微信支付状态初始化
                    isAlipay = !isAlipay;//支付宝支付

                    //组合支付，预存款+支付宝
                    if (isBalance && isAlipay) {
                        payType = 3;
                    }

                } else {//单支付

                    switchPayType();
                }
                cashierCount();
                break;
            case R.id.lay_we_chat:
                payType = 2;//方便选择单支付后跳转
                //当前支付方式为组合时点击切换选择效果
                if (isCmakePay) {

                    // Mirrors the Alipay case: tapping WeChat while it is the only selected method
                    // is ignored.
                    if (isWeChat && !isAlipay) {//仅选择微信支付时(组合支付时至少得选择一种)
                        return;
                    }

                    // With balance off and Alipay on, a tap selects WeChat alone and payType stays
                    // 2; with balance on, it becomes 4.
                    isAlipay = false;//如果有支付宝支付状态初始化
                    isWeChat = !isWeChat;//微信支付

                    //组合支付，预存款+微信
                    if (isBalance && isWeChat) {
                        payType = 4;
                    }


                } else {//单支付

                    switchPayType();


                }
                cashierCount();
                break;
            case R.id.tv_pay:

                // Taps that ClickUtils.isFastDoubleClick reports as a fast double click are
                // dropped before any request starts.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Clearing payCode first means a later result page or status query cannot use the
                // order number from an earlier attempt.
                payCode = "";//当前订单轮询编号(如果之前有支付，此处先赋值空,防止多次点击时之前的数据干扰)

                // 0 goes to prepaid, 1 and 3 go to Alipay, and 2 and 4 go to WeChat; the external
                // requests carry payType, so combined payments settle the prepaid part on the
                // server.
                switch (payType) {//判断支付方式
                    case 0:
                        balanceCheck();//使用预存款支付时检查是否可用余额够付
                        break;
                    case 3://预存款+支付宝组合支付
                    case 1://支付宝单支付

                        //支付配置
                        if (payTypeSwitchData != null) {
                            //先判断塔龙支付宝是否开启
                            if (payTypeSwitchData.getAlipaySwitch_Tailong() == 1) {

                                if (!isPaying) {
                                    mPayMerchant = 24;
                                    newAlipayPay();
                                }
                            } else {
                                if (payTypeSwitchData.getAlipayMinpgSwitch() == 1) {//开启支付宝小程序支付

                                    if (!isPaying) {
                                        mPayMerchant = 14;
                                        newAlipayPay();
                                    }
                                } else {
                                    alipayPay();
                                }
                            }
                        }

                        break;
                    case 4://预存款+微信组合支付
                    case 2://微信单支付
                        //支付配置
                        if (payTypeSwitchData != null) {
                            //先判断塔龙微信是否开启
                            if (payTypeSwitchData.getWxMinipgSwitch_Tailong() == 1) {

                                if (!isPaying) {
                                    mPayMerchant = 21;
                                    newWxPay();
                                }
                            } else {
                                if (payTypeSwitchData.getWxMinipgSwitch() == 1) {//开启微信小程序支付

                                    if (!isPaying) {
                                        mPayMerchant = 11;
                                        newWxPay();
                                    }
                                } else {
                                    wxPay();
                                }
                            }
                        }

                        break;
                    default:
                        break;
                }
                break;
        }
    }
}
