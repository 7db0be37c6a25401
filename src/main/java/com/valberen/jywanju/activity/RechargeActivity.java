/*
 * Serves one screen that either tops up or withdraws a prepaid deposit balance, depending on the
 * "type" intent extra read in initView. initData fetches the balance, the daily withdrawal limit
 * and a set of per-channel switches. The switches hide channel rows, and on the pay click they
 * decide which request method runs and which merchant code it sends. The newer channels set
 * isPaying and hand off to an external app, so onResume later looks up the order by payCode; the
 * older channels report back through mHandler or an EventBus PayMsgBean. Each success path opens
 * PayResultActivity and finishes this screen.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.PayInfoBean;
import com.valberen.jywanju.beans.PayMsgBean;
import com.valberen.jywanju.beans.PayResult;
import com.valberen.jywanju.beans.PayTypeSwitchBean;
import com.valberen.jywanju.beans.WalletInfoBean;
import com.valberen.jywanju.beans.WithdrawalBean;
import com.valberen.jywanju.beans.WxPayBean;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.dialog.HintDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.PermissionInterceptor;
import com.valberen.jywanju.utils.WXPayUtil;
import com.valberen.jywanju.utils.WXShareUtil;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.utils.XToast;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description :充值
 */
public class RechargeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_all_withdrawal)
    TextView tvAllWithdrawal;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.lay_balance)
    LinearLayout layBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.lay_alipay)
    LinearLayout layAlipay;
    @BindView(R.id.iv_we_chat)
    ImageView ivWeChat;
    @BindView(R.id.tv_we_chat)
    TextView tvWeChat;
    @BindView(R.id.lay_we_chat)
    LinearLayout layWeChat;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    /**
     * Read once in initView. A missing extra gives 0, so the screen defaults to recharge; the
     * field picks the labels and the branch taken in onViewClicked.
     */
    private int mType = 0;//0充值 1提现
    /**
     * Drives the selected icon and the recharge branch, and is passed to PayResultActivity;
     * withdraw() runs only when it is 1.
     */
    private int payType = 1;//1支付宝 2微信
    /**
     * Overwritten just before newAlipayPay or newWxPay is called and sent to the server as is, so
     * the initial 11 only matters if those methods run without a click.
     */
    private int mPayMerchant = 11; //支付商户 11、21:微信 14:支付宝小程序 24:支付宝APP

    /**
     * Taken from the msg field of a create-payment response; it stays null until one succeeds.
     * getPayInfo looks the order up by it, and both result screens receive it.
     */
    private String payCode;//支付记录Code
    /**
     * Null until getPayTypeSwitch succeeds; while null, a recharge click on either channel does
     * nothing at all.
     */
    private PayTypeSwitchBean payTypeSwitchData;//提现充值开关

    /**
     * Both are set only by getWalletInfo, so until that response arrives the watcher and the
     * withdraw-all button compare against 0.
     */
    private double mBalance = 0, mCashMoneyLimit = 0;//余额 今日剩余提现额度
    /**
     * Parsed from the input only on the pay click, then reused as the amount extra for the result
     * screens.
     */
    private double mAmount = 0;//充值或者提现输入的金额

    /**
     * Set by the newer channel methods before their request and cleared on a request error or
     * after getPayInfo returns; the click handler checks it to ignore repeat taps.
     */
    private boolean isPaying = false;//是否处于支付中
    /**
     * Stops onResume from starting a second order lookup while one is still outstanding.
     */
    private boolean isPayInfoQuerying = false;//是否处于查询支付信息中

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onMessageEvent only receives payment
        // events while this screen exists.
        super.onCreate(savedInstanceState);
        //事件订阅注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the user comes back from the external payment app, the resume triggers one lookup
        // of the order stored in payCode.
        if (isPaying && !isPayInfoQuerying) {
            getPayInfo();
        }
    }

    @Override
    protected void initView() {
        mType = getIntent().getIntExtra("type", 0);
        if (mType == 0) { //充值
            tvTitle.setText(getString(R.string.activity_recharge));
            tvSubtitle.setText("充值方式");
            tvAmount.setText("充值金额");
            etAmount.setHint("请输入充值金额");
            tvPay.setText("充值");
            // INVISIBLE rather than GONE keeps the layout space of the hidden withdrawal widgets.
            tvAllWithdrawal.setVisibility(View.INVISIBLE);
            tvLimit.setVisibility(View.INVISIBLE);
            // Recharge starts on WeChat; getPayTypeSwitch may move it to Alipay once the switches
            // arrive.
            payType = 2;
        } else {//提现
            tvTitle.setText("预存款提现");
            tvSubtitle.setText("提现到");
            tvAmount.setText("提现金额");
            etAmount.setHint("请输入提现金额");
            tvPay.setText("提现");
            // Withdrawal offers only the Alipay row. The watcher is attached only in this branch,
            // so recharge amounts get no live checks.
            layWeChat.setVisibility(View.GONE);
            tvLimit.setVisibility(View.VISIBLE);
            tvAllWithdrawal.setVisibility(View.VISIBLE);
            etAmount.addTextChangedListener(watcherListener);
        }
        // Repaints the icons so they match the payType chosen above.
        switchmType();
    }

    @Override
    public void initData() {
        super.initData();
        // The two requests are independent and their callbacks may arrive in either order.
        getWalletInfo();
        getPayTypeSwitch();
    }

    /**
     * 钱包信息
     */
    public void getWalletInfo() {
        OkGo.<BaseResult<WalletInfoBean>>post(Api.getUrlFilter("/server/Deposit/Get"))
                .tag(this)
                .execute(new JsonCallback<BaseResult<WalletInfoBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<WalletInfoBean>> response) {
                        // With no data, balance and limit stay at 0 and the labels keep their
                        // layout text.
                        if (response.body().getData() != null) {
                            mBalance = response.body().getData().getRemainMoney();
                            mCashMoneyLimit = response.body().getData().getCashMoneyLimit();
                            // The amount is formatted with CommonUtil.decimal and inserted as HTML
                            // so only the figure shows in red.
                            tvBalance.setText(Html.fromHtml("预存款余额 <font color='#FF3D33'>¥" + CommonUtil.decimal(mBalance) + "</font> 元"));
                            tvLimit.setText("(今日剩余提现额：" + CommonUtil.decimal(mCashMoneyLimit) + "元)");
                        }
                    }
                });
    }

    /**
     * 支付方式切换
     */
    public void switchmType() {
        // Both icons are reset before one is marked, so a payType other than 1 or 2 leaves neither
        // selected.
        ivAlipay.setImageResource(R.mipmap.icon_select);
        ivWeChat.setImageResource(R.mipmap.icon_select);

        switch (payType) {
            case 1://支付宝
                ivAlipay.setImageResource(R.mipmap.icon_select_a);
                break;
            case 2://微信支付
                ivWeChat.setImageResource(R.mipmap.icon_select_a);
                break;
        }
    }

    /**
     * 支付宝支付
     */
    public void alipayPay() {
        // Older Alipay path: the server returns the order string in data and the payment record
        // code in msg. It neither checks nor sets isPaying.
        HttpParams params = new HttpParams();
        params.put("RechargeMoney", CommonUtil.decimal(mAmount));
        // The same endpoint serves wxPay, which sends 1 here instead.
        params.put("PayType", 0);//0支付宝
        OkGo.<BaseResult<String>>post(Api.getUrlFilter("/server/Payment/PayDepositRecharge"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<String>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<String>> response) {
                        // An empty data field means there is nothing to pay; no message is shown.
                        if (!TextUtils.isEmpty(response.body().getData())) {
                            XLog.d(XLog.LOG_TAG, "后台返回支付宝支付信息：" + response.body().getData());
                            payCode = response.body().getMsg();
                            // The SDK call runs on a worker thread, and its result comes back
                            // through mHandler.
                            alipay(response.body().getData());
                        }
                    }
                });
    }

    /**
     * 支付宝支付新
     */
    public void newAlipayPay() {
        // Set before the request so repeat clicks are refused and onResume knows to query the
        // order later.
        isPaying = true;//支付中
        // The merchant code, amount, the literal "hbtalipaymini" and the device tag are all passed
        // to NetWorkRequest; the reply carries the payment data in data and the record code in
        // msg.
        NetWorkRequest.postRechargeAlipayNew(RechargeActivity.this, mPayMerchant, mAmount, "hbtalipaymini", CommonUtil.getDeviceTag(mContext), new JsonCallback<BaseResult<String>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                if (!TextUtils.isEmpty(response.body().getData())) {
                    XLog.d(XLog.LOG_TAG, "后台返回支付宝支付信息：" + response.body().getData());
                    payCode = response.body().getMsg();
                    // Merchant 24 opens the data through a URI built from
                    // Api.ALIPAY_PAYMENT_SCHEME; merchant 14 hands it to CommonUtil.payAliPayMini.
                    // Neither path returns a result here, so the outcome comes from getPayInfo on
                    // resume.
                    if (mPayMerchant == 24) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Api.ALIPAY_PAYMENT_SCHEME + response.body().getData())));
                    } else {
                        CommonUtil.payAliPayMini(mContext, response.body().getData());
                    }
                }
            }

            @Override
            public void onError(Response<BaseResult<String>> response) {
                super.onError(response);
                // Cleared so the user can try again and onResume does not look up an order that
                // was never created.
                isPaying = false;//取消支付
            }
        });
    }

    /**
     * 微信支付
     */
    public void wxPay() {
        // Older WeChat path on the same endpoint as alipayPay, with PayType 1.
        HttpParams params = new HttpParams();
        params.put("RechargeMoney", CommonUtil.decimal(mAmount));
        params.put("PayType", 1);//1微信
        OkGo.<BaseResult<String>>post(Api.getUrlFilter("/server/Payment/PayDepositRecharge"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<String>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<String>> response) {
                        if (!TextUtils.isEmpty(response.body().getData())) {
                            XLog.d(XLog.LOG_TAG, "后台返回微信支付信息：" + response.body().getData());
                            payCode = response.body().getMsg();
                            // Every backslash is removed before parsing, so an escaped body such
                            // as {\"a\":\"b\"} becomes {"a":"b"} for Gson.
                            WxPayBean wxPayData = new Gson().fromJson(response.body().getData().replace("\\", ""), WxPayBean.class);
                            // "RechargePay" is the same source string that onMessageEvent matches
                            // on when the WeChat result event arrives.
                            WXPayUtil.paySdk(mContext, wxPayData, "RechargePay");
                        }
                    }
                });
    }

    /**
     * 微信支付新
     */
    public void newWxPay() {
        // Same role as in newAlipayPay: it blocks repeat clicks and arms the lookup in onResume.
        isPaying = true;//支付中
        NetWorkRequest.postRechargeWechatNew(RechargeActivity.this, mPayMerchant, mAmount, CommonUtil.getDeviceTag(mContext), new JsonCallback<BaseResult<String>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                if (!TextUtils.isEmpty(response.body().getData())) {
                    XLog.d(XLog.LOG_TAG, "后台返回微信支付信息：" + response.body().getData());
                    payCode = response.body().getMsg();
                    if (!TextUtils.isEmpty(response.body().getData())) {
                        // The mini-program payment reports nothing back to this class; the status
                        // comes from getPayInfo when the screen resumes.
                        WXPayUtil.miniPaySdk(mContext, response.body().getData());
                    }
                }
            }

            @Override
            public void onError(Response<BaseResult<String>> response) {
                super.onError(response);
                isPaying = false;//取消支付
            }
        });
    }

    /**
     * 提现
     */
    public void withdraw() {
        HttpParams params = new HttpParams();
        // The server receives the amount as a formatted string, not the raw double.
        params.put("CashMoney", CommonUtil.decimal(mAmount));
        OkGo.<BaseResult<WithdrawalBean>>post(Api.getUrlFilter("/server/Deposit/Cash"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<WithdrawalBean>>(mContext, true, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<WithdrawalBean>> response) {
                        // Any successful response leads to the result screen with code 1; the
                        // returned WithdrawalBean is not read.
                        jumWithdrawResult(1);
                    }

                    @Override
                    public void onError(Response<BaseResult<WithdrawalBean>> response) {
                        super.onError(response);
                        // The exception text decides the branch. Text containing the
                        // unbound-Alipay phrase opens a dialog that leads to BindAccountActivity;
                        // any other non-empty text is shown as a toast.
                        if (!TextUtils.isEmpty(response.getException().getMessage())) {
                            //会员未绑定支付宝,点击去绑定
                            if (response.getException().getMessage().contains("会员未绑定支付宝")) {
                                HintDialog dialog = new HintDialog(mContext, "会员未绑定支付宝")
                                        .setButtonText("去绑定");
                                dialog.setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        mContext.startActivity(new Intent(mContext, BindAccountActivity.class));
                                    }
                                });
                                dialog.show();
                            } else {
                                XToast.toast(mContext, response.getException().getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 获取充值提现开关数据
     */
    public void getPayTypeSwitch() {
        NetWorkRequest.getRechargePayTypeSwitch(RechargeActivity.this, new JsonCallback<BaseResult<PayTypeSwitchBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<PayTypeSwitchBean>> response) {
                payTypeSwitchData = response.body().getData();
                // For recharge, each brand's row is hidden and payType moves to the other brand
                // when all three of that brand's switches are 0. For example, all Alipay switches
                // 0 and the WeChat Minipg switch 1 hides the Alipay row and sets payType to 2.
                if (payTypeSwitchData != null) {
                    //充值
                    if (mType == 0) {
                        //支付宝都关闭了
                        if (payTypeSwitchData.getAlipayAppSwitch() == 0
                                && payTypeSwitchData.getAlipayMinpgSwitch() == 0
                                && payTypeSwitchData.getAlipaySwitch_Tailong() == 0) {
                            layAlipay.setVisibility(View.GONE);
                            payType = 2;
                            switchmType();
                        }
                        //微信都关闭了
                        if (payTypeSwitchData.getTenpayAppSwitch() == 0
                                && payTypeSwitchData.getWxMinipgSwitch() == 0
                                && payTypeSwitchData.getWxMinipgSwitch_Tailong() == 0) {
                            // When both groups are off, this block runs last, so payType ends at 1
                            // and the third check then hides the pay button.
                            layWeChat.setVisibility(View.GONE);
                            payType = 1;
                            switchmType();
                        }
                        //全部被关闭
                        if (payTypeSwitchData.getAlipayAppSwitch() == 0
                                && payTypeSwitchData.getAlipayMinpgSwitch() == 0
                                && payTypeSwitchData.getAlipaySwitch_Tailong() == 0
                                && payTypeSwitchData.getTenpayAppSwitch() == 0
                                && payTypeSwitchData.getWxMinipgSwitch() == 0
                                && payTypeSwitchData.getWxMinipgSwitch_Tailong() == 0) {
                            tvPay.setVisibility(View.GONE);
                        }
                    }
                }
                //提现
                if (mType == 1) {
                    layAlipay.setVisibility(View.VISIBLE);
                    payType = 1;
                    switchmType();
                }
            }
        });
    }

    /**
     * 获取支付信息
     */
    public void getPayInfo() {
        // Set before the request; both callbacks clear it again.
        isPayInfoQuerying = true;
        NetWorkRequest.getPayInfo(RechargeActivity.this, payCode, new JsonCallback<BaseResult<PayInfoBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<PayInfoBean>> response) {
                if (response.body().getData() != null) {
                    int result = 0;
                    // Only OrderStatus 3 maps to 1. Any other status gives 0, which jumpPayResult
                    // ignores, so the user stays on this screen.
                    if (response.body().getData().getOrderStatus() == 3) result = 1;
                    jumpPayResult(result);
                }
                // Both flags are cleared even when data is null, so a later resume does not query
                // again.
                isPaying = false;
                isPayInfoQuerying = false;
            }

            @Override
            public void onError(Response<BaseResult<PayInfoBean>> response) {
                super.onError(response);
                isPaying = false;//取消支付
                isPayInfoQuerying = false;
            }
        });
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and never on the
     * main thread.
     */
    private void alipay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // mHandler is created with the activity on the main thread, so handleMessage runs
                // there and may touch views.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Receives only the Alipay SDK result posted by alipay(); any other what value is ignored.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();//同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                //判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    jumpPayResult(1);
                } else if (TextUtils.equals(resultStatus, "8000")) {//支付结果确认中
                    XToast.toast(mContext, "支付结果确认中");
                    jumpPayResult(2);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // A user cancel only shows a toast and keeps the screen open for another try.
                    XToast.toast(mContext, "支付取消");
                } else {
                    // Any status other than 9000, 8000 or 6001 shows the failure dialog.
                    showRechargeFailDialog();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除订阅
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayMsgBean event) {
        if (event != null) {
            //处理支付回调
            switch (event.getPayTypeSource()) {
                case "RechargePay"://充值
                    // A code of 0 means failure and 2 means cancel; any other value is treated as
                    // success.
                    if (event.getCode() == 0) {//支付失败
                        showRechargeFailDialog();
                    } else if (event.getCode() == 2) {//支付取消
                        XToast.toast(mContext, "支付取消!");
                    } else {//支付成功
                        jumpPayResult(1);
                    }
                    break;
            }
        }
    }

    /**
     * 充值失败
     */
    public void showRechargeFailDialog() {
        // The OK listener only dismisses the dialog. The cancel listener also opens customer
        // service through WXShareUtil.consultService.
        HintConfirmDialog dialog = new HintConfirmDialog(mContext, "温馨提示", "充值失败，请勿着急！\n如有疑问，联系客服协助解决。");
        dialog.setButtonText("联系客服", "再次尝试");
        dialog.show();
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                WXShareUtil.consultService();
            }
        });
    }

    /**
     * 是否支付成功
     *
     * @param result
     */
    public void jumpPayResult(int result) {
        // Only a result of 1 navigates and closes this screen; 0 and 2 leave the user here.
        if (result == 1) {
            // The result screen gets the recharge flag, channel, payment code, result and the
            // amount parsed on the click.
            startActivity(new Intent(mContext, PayResultActivity.class)
                    .putExtra("isRecharge", true)
                    .putExtra("payType", payType)
                    .putExtra("payCode", payCode)
                    .putExtra("payResultCode", result)
                    .putExtra("amount", mAmount));
            finish();
        }
    }

    /**
     * 提现
     *
     * @param result
     */
    public void jumWithdrawResult(int result) {
        // Always navigates and finishes. payCode is whatever the field holds, since withdraw never
        // sets it.
        startActivity(new Intent(mContext, PayResultActivity.class)
                .putExtra("isWithdraw", true)
                .putExtra("payType", payType)
                .putExtra("payCode", payCode)
                .putExtra("payResultCode", result)
                .putExtra("amount", mAmount));
        finish();
    }

    TextWatcher watcherListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clearing the field restores the balance row and the plain limit text.
            if (TextUtils.isEmpty(s)) {
                layBalance.setVisibility(View.VISIBLE);
                tvLimit.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.GONE);
                tvLimit.setText("(今日剩余提现额：" + CommonUtil.decimal(mCashMoneyLimit) + "元)");
            } else {
                // A lone "." cannot be parsed as a number, so it is skipped until more digits
                // arrive.
                if (s.length() == 1 && TextUtils.equals(s, ".")) return;
                // Above the balance, the balance row and limit give way to the hint. The pay
                // button keeps whatever state the previous keystroke left.
                if (Double.valueOf(s.toString()) > mBalance) {
                    layBalance.setVisibility(View.GONE);
                    tvLimit.setVisibility(View.INVISIBLE);
                    tvHint.setVisibility(View.VISIBLE);
                } else {
                    // Within the balance but over today's remaining limit, the button turns gray
                    // and is disabled.
                    if (Double.valueOf(s.toString()) > mCashMoneyLimit) {
                        tvLimit.setText("(金额超过今日剩余提现额)");
                        tvPay.setBackgroundResource(R.drawable.layout_gray_circular_btn);
                        tvPay.setEnabled(false);
                    } else {
                        double withdrawalAmount = 0;
                        // Fee preview: 1 or less yields 0, up to 100 subtracts 1 and above 100
                        // keeps 99%. For example, 0.5 gives 0, 50 gives 49 and 200 gives 198.
                        if (Double.parseDouble(s.toString()) <= 1) {//金额小于等于1元，实际到账0元
                            withdrawalAmount = 0;
                        } else if (Double.parseDouble(s.toString()) <= 100) {//金额在1元至100元，实际到账为提现金额减1元手续费
                            withdrawalAmount = Double.parseDouble(s.toString()) - 1;
                        } else {//金额大于100元，实际到账为提现金额乘以99%
                            withdrawalAmount = Double.parseDouble(s.toString()) / 100 * 99;
                        }
                        if (withdrawalAmount == 0) {
                            withdrawalAmount = 0;
                        }
                        // Shows the received amount in red, formatted by CommonUtil.decimal.
                        tvLimit.setText(Html.fromHtml("按提现金额的1.0%收取，最低1元，实际到账" + "<font color='#FF3D33'>" + CommonUtil.decimal(withdrawalAmount) + "</font> 元"));
                        tvPay.setBackgroundResource(R.drawable.layout_red_circular_btn);
                        tvPay.setEnabled(true);
                    }

                    // Runs for both within-balance cases and undoes the over-balance layout shown
                    // above.
                    layBalance.setVisibility(View.VISIBLE);
                    tvLimit.setVisibility(View.VISIBLE);
                    tvHint.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick({R.id.iv_back, R.id.lay_alipay, R.id.lay_we_chat, R.id.tv_all_withdrawal, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //支付宝
            case R.id.lay_alipay:
                payType = 1;
                switchmType();
                break;
            //微信支付
            case R.id.lay_we_chat:
                payType = 2;
                switchmType();
                break;
            //全部提现
            case R.id.tv_all_withdrawal:
                // Fills the smaller of balance and remaining limit. A limit of 0 or less gives
                // "0"; balance 300 with limit 200 gives "200.0"; balance 150 with limit 200 gives
                // "150.0". The text change also runs the watcher.
                if (mCashMoneyLimit <= 0) {
                    etAmount.setText("0");
                } else if (mCashMoneyLimit > 0 && mBalance > mCashMoneyLimit) {
                    etAmount.setText("" + mCashMoneyLimit);
                } else if (mCashMoneyLimit > 0 && mBalance < mCashMoneyLimit) {
                    etAmount.setText("" + mBalance);
                } else {
                    etAmount.setText("" + mBalance);
                }
                // Moves the cursor to the end of the filled amount.
                etAmount.setSelection(etAmount.getText().toString().length());
                break;
            case R.id.tv_pay:
                // Rapid repeat taps are dropped before any validation.
                if (ClickUtils.isFastDoubleClick()) return;
                if (mType == 0) {//充值
                    // Empty input or a lone "." is rejected before parsing, because Double.valueOf
                    // would fail on it.
                    if (TextUtils.isEmpty(etAmount.getText().toString()) || TextUtils.equals(etAmount.getText().toString(), ".")) {
                        XToast.toast(mContext, "请输入充值金额");
                        return;
                    }
                    // Stored in the field, which the request methods and the result screens read
                    // later.
                    mAmount = Double.valueOf(etAmount.getText().toString());
                    switch (payType) {
                        case 1://支付宝
                            // Within a brand, the Tailong switch wins, then Minipg, then App; the
                            // first switch equal to 1 decides the path.
                            if (payTypeSwitchData != null) {
                                if (payTypeSwitchData.getAlipaySwitch_Tailong() == 1) {
                                    if (isPaying) return;//支付中禁止操作
                                    mPayMerchant = 24;
                                    // On API 29 and above the payment starts at once. On 23 to 28
                                    // READ_PHONE_STATE is requested first, and only onGranted with
                                    // all true starts it. Below 23 it starts at once.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//适配安卓10
                                        newAlipayPay();
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//适配安卓6(动态权限申请)
                                        //申请android.permission.READ_PHONE_STATE权限
                                        XXPermissions.with(mContext)
                                                .permission("android.permission.READ_PHONE_STATE")
                                                .interceptor(new PermissionInterceptor(getString(R.string.PERMISSION_PAY)))
                                                .request(new OnPermissionCallback() {
                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean all) {
                                                        if (all) {
                                                            //获取权限成功
                                                            newAlipayPay();
                                                        }
                                                    }
                                                });
                                    } else {//适配安卓5
                                        newAlipayPay();
                                    }
                                } else if (payTypeSwitchData.getAlipayMinpgSwitch() == 1) {//支付宝小程序
                                    if (isPaying) return;//支付中禁止操作
                                    mPayMerchant = 14;
                                    newAlipayPay();
                                } else if (payTypeSwitchData.getAlipayAppSwitch() == 1) {
                                    // The App-switch path has no isPaying guard, so it relies only
                                    // on the fast-double-click check.
                                    alipayPay();
                                } else {
                                    XToast.toast(mContext, "暂无可用的充值方式！");
                                }
                            }
                            break;
                        case 2://微信支付
                            if (payTypeSwitchData != null) {
                                //微信小程序
                                if (payTypeSwitchData.getWxMinipgSwitch_Tailong() == 1) {
                                    if (isPaying) return;//支付中禁止操作
                                    // Merchant 21 is used for the Tailong switch and 11 for the
                                    // Minipg switch below.
                                    mPayMerchant = 21;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//适配安卓10
                                        newWxPay();
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//适配安卓6
                                        //申请android.permission.READ_PHONE_STATE权限
                                        XXPermissions.with(mContext)
                                                .permission("android.permission.READ_PHONE_STATE")
                                                .interceptor(new PermissionInterceptor(getString(R.string.PERMISSION_PAY)))
                                                .request(new OnPermissionCallback() {
                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean all) {
                                                        if (all) {
                                                            //获取权限成功
                                                            newWxPay();
                                                        }
                                                    }
                                                });
                                    } else {//适配安卓5
                                        newWxPay();
                                    }
                                } else if (payTypeSwitchData.getWxMinipgSwitch() == 1) {//微信小程序
                                    if (isPaying) return;//支付中禁止操作
                                    mPayMerchant = 11;
                                    newWxPay();
                                } else if (payTypeSwitchData.getTenpayAppSwitch() == 1) {
                                    wxPay();
                                } else {
                                    XToast.toast(mContext, "暂无可用的充值方式！");
                                }
                            }
                            break;
                        // Reached only when payType is neither 1 nor 2.
                        default:
                            XToast.toast(mContext, "暂无可用的充值方式！");
                            break;
                    }
                } else {//提现
                    if (TextUtils.isEmpty(etAmount.getText().toString()) || TextUtils.equals(etAmount.getText().toString(), ".")) {
                        XToast.toast(mContext, "请输入提现金额");
                        return;
                    }
                    mAmount = Double.valueOf(etAmount.getText().toString());
                    // The 2-yuan minimum is enforced only here; the live watcher does not check
                    // it.
                    if (mAmount < 2) {
                        XToast.toast(mContext, "最低提现金额不低于2元");
                        return;
                    }
                    // Withdrawal goes only to Alipay; any other payType makes the click do
                    // nothing.
                    if (payType == 1)
                        withdraw();
                }
                break;
        }
    }

}
