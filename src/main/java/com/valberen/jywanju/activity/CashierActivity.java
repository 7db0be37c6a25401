/*
 * Runs the checkout screen for a batch of orders: it loads the amount due and the user's balance,
 * then fetches the server's per-channel switches, picks a default method and shows how the amount
 * is split. payType holds the chosen method, and the isCmakePay, isBalance, isAlipay and isWeChat
 * flags together drive every redraw in switchPayType and cashierCount. The pay button sends
 * payType down a priority list of channels set by payTypeSwitchData. Results come back in three
 * ways: the Alipay SDK result posted to mHandler, an EventBus PayMsgBean for the WeChat app SDK,
 * and a status query in onResume for channels that leave the app. All three end in jumpPayResult,
 * which checks for a platform bill before opening a result screen; a single order id also gets an
 * address block and an auto-cancel countdown.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.AddressManagementBean;
import com.valberen.jywanju.beans.BalanceInfoBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.OrderBean;
import com.valberen.jywanju.beans.PayInfoBean;
import com.valberen.jywanju.beans.PayMsgBean;
import com.valberen.jywanju.beans.PayResult;
import com.valberen.jywanju.beans.PayResultQueryBean;
import com.valberen.jywanju.beans.PayTypeSwitchBean;
import com.valberen.jywanju.beans.WxPayBean;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.dialog.HintDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.MD5Util;
import com.valberen.jywanju.utils.PermissionInterceptor;
import com.valberen.jywanju.utils.TimeCountTask;
import com.valberen.jywanju.utils.WXPayUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.utils.XToast;

import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 收银台
 */

public class CashierActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_time)
    TextView tvTime;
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
    @BindView(R.id.lay_balance)
    LinearLayout layBalance;
    @BindView(R.id.lay_alipay)
    LinearLayout layAlipay;
    @BindView(R.id.lay_we_chat)
    LinearLayout layWeChat;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.lay_pwd)
    LinearLayout layPwd;
    @BindView(R.id.tv_payment_amount)
    TextView tvPaymentAmount;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_ciphertext)
    TextView tvAddressCiphertext;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_contacts_phone)
    TextView tvContactsPhone;
    @BindView(R.id.lay_address_plaintext)
    LinearLayout layAddressPlaintext;
    @BindView(R.id.lay_address_ciphertext)
    LinearLayout layAddressCiphertext;
    @BindView(R.id.lay_address)
    LinearLayout layAddress;
    @BindView(R.id.lay_content)
    LinearLayout layContent;

    /**
     * Batch of order ids from the intent; it is the OrderIds parameter of every balance, payment
     * and result query below.
     */
    private String mOrderIds = "";
    /**
     * Single order id from the intent; 0 means no single order, so no address block, no countdown
     * and no order lookup.
     */
    private int mOrderId = 0;
    /**
     * Only 0, 3 and 4 draw on the balance, so only these show the password row in cashierCount.
     * The click handlers and getPayTypeSwitch recompute this value from the selection flags.
     */
    private int payType = 0;//0余额，1支付宝，2微信，3余额+支付宝，4余额+微信
    /**
     * Channel code sent with the mini-program requests; the pay button sets it to 24, 14, 21 or 11
     * right before calling newAlipayPay or newWxPay, depending on which switch is on.
     */
    private int mPayMerchant = 11;
    private double mAmount = 0;//付款总金额
    /**
     * Set only by cashierCount. It is the part of mAmount that the external channel must cover:
     * mAmount minus mBalance in combined mode, or the whole of mAmount otherwise.
     */
    private double mRechargeMoney = 0;//付款金额
    private boolean isPayPwd = false;//是否有支付密码
    private double mBalance = 0;//余额
    /**
     * Set to true only by getBalanceInfo when the balance is positive but below the amount. In
     * that mode the balance row toggles and is combined with exactly one of Alipay or WeChat.
     */
    private boolean isCmakePay = false;//是否组合支付
    private boolean isBalance = true;//余额是否选中
    private boolean isAlipay = false;//支付宝支付是否选中
    private boolean isWeChat = false;//微信是否选中
    private boolean isActivity = false;//是否活动
    /**
     * Set when a request that hands off to an external app starts. It blocks repeat mini-program
     * requests, and it makes onResume query the result on return. It is cleared on request error
     * or once getPayInfo finishes.
     */
    private boolean isPaying = false;//是否支付中
    /**
     * Keeps onResume from starting a second getPayInfo while one is still in flight.
     */
    private boolean isPayInfoQuerying = false;//是否查询支付信息中

    /**
     * Server switches for each channel, or null until getPayTypeSwitch succeeds; while null the
     * Alipay and WeChat branches of the pay button do nothing.
     */
    private PayTypeSwitchBean payTypeSwitchData;

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Payment code taken from the msg field of a successful payment response; getPayInfo uses it
     * to query status and PayResultActivity receives it. Each pay tap resets it to empty.
     */
    private String payCode;

    /**
     * Last loaded single-order details; the address click needs it to prefill the edit screen and
     * does nothing while it is null.
     */
    private OrderBean mData;

    /**
     * Created on the main thread, so Alipay results sent from the worker thread in alipay() are
     * handled here on the UI thread, where views and further requests can be used.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // The message object is the map returned by PayTask.payV2; PayResult reads the
                    // status and result fields from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // 9000 is treated as paid; 8000 shows a confirming toast and passes code 2;
                    // 6001 only shows a cancel toast and stays on the screen; any other status
                    // passes code 0. Only code 1 leads to navigation in jump().
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        jumpPayResult(1);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        XToast.toast(mContext, "支付结果确认中");
                        jumpPayResult(2);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        XToast.toast(mContext, "支付取消");
                    } else {
                        jumpPayResult(0);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the PayMsgBean events that deliver WeChat app payment results; onDestroy
        // unregisters, and the two must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a mini-program or URI payment the user comes back to this screen, so the result is
        // asked from the server here rather than from a callback.
        if (isPaying && !isPayInfoQuerying) {
            getPayInfo();
        }
    }

    @Override
    protected void initView() {
        // orderId and orderIds are separate extras: the single id controls the address and timer
        // UI, while the id string is what gets paid.
        mOrderId = getIntent().getIntExtra("orderId", 0);
        mOrderIds = getIntent().getStringExtra("orderIds");
        isActivity = getIntent().getBooleanExtra("isActivity", false);
        tvTitle.setText("待支付");
        // A non-zero single order id shows the address and remaining-time rows; batch payment
        // hides both.
        if (mOrderId != 0) {
            layAddress.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
        } else {
            layAddress.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
        }
        layContent.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cashier;
    }

    @Override
    public void initData() {
        super.initData();
        // Always loads the amount and balance first; that callback then loads the channel
        // switches, so the default method is decided in two steps.
        getBalanceInfo();
        if (mOrderId != 0) {
            // The order lookup fills mToEndSecond, and the timer started next only counts once
            // that value is above zero, so ticks before the response arrives change nothing.
            getOrderInfo();

            setTimeCount();


        }


    }

    @OnClick({R.id.iv_back, R.id.lay_balance, R.id.lay_alipay, R.id.lay_we_chat, R.id.tv_pay, R.id.lay_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaving goes through a confirmation dialog, the same as the hardware back key.
                outHint();
                break;
            case R.id.lay_address:
                // Builds an address bean from the order's shipping data so AddressAddActivity
                // opens prefilled; onActivityResult reloads the order when that screen returns
                // RESULT_OK.
                if (mData != null && mData.getOrderPost() != null) {
                    AddressManagementBean bean = new AddressManagementBean();
                    // The province field holds comma-separated parts, for example "A,B,C" gives
                    // province A, city B and area C; with two parts the area stays unset.
                    String[] address = mData.getOrderPost().getConsigneeProvince().split(",");
                    if (address.length >= 3) {
                        bean.setProvince(address[0]);
                        bean.setCity(address[1]);
                        bean.setArea(address[2]);
                    }
                    if (address.length >= 2) {
                        bean.setProvince(address[0]);
                        bean.setCity(address[1]);
                    }

                    bean.setZip(mData.getOrderPost().getConsigneeZip());
                    // Personal fields are copied only when EncryptConsignee is 0; otherwise the
                    // edit screen gets only region and zip.
                    if (mData.getOrderPost().getEncryptConsignee() == 0) {
                        // Only the last space-separated token of the full address is used as the
                        // detail, for example "A B C street 5" gives "5".
                        String[] addressDetail = mData.getOrderPost().getConsigneeAddress().split(" ");
                        if (addressDetail.length > 0) {
                            bean.setAddressDetail(addressDetail[addressDetail.length - 1]);
                        }
                        bean.setTel(mData.getOrderPost().getConsigneeTel());
                        bean.setPhone(mData.getOrderPost().getConsigneePhone());
                        bean.setUserName(mData.getOrderPost().getConsigneeRealName());
                        bean.setIDCard(mData.getOrderPost().getIDCard());
                    }

                    // Request code 1000 is the one checked in onActivityResult; type 2 and OrderId
                    // are passed on for the edit screen.
                    startActivityForResult(new Intent(mContext, AddressAddActivity.class).putExtra("data", bean).putExtra("type", 2)
                            .putExtra("OrderId", mOrderId), 1000);
                }
                break;
            case R.id.lay_balance:
                // Starts from balance-only. In combined mode the balance can be turned off only
                // while Alipay or WeChat is selected, so at least one method stays active.
                payType = 0;
                if (isCmakePay) {
                    if (!isAlipay && !isWeChat) {
                        return;
                    }
                    // Toggling balance then derives payType from the new flags. For example,
                    // balance and WeChat on (4) becomes WeChat-only (2), and a second tap returns
                    // to 4.
                    isBalance = !isBalance;

                    if (!isBalance && isAlipay) {
                        payType = 1;
                    }
                    if (isBalance && isAlipay) {
                        payType = 3;
                    }
                    if (!isBalance && isWeChat) {
                        payType = 2;
                    }
                    if (isBalance && isWeChat) {
                        payType = 4;
                    }
                } else {
                    // In single-method mode, tapping a row just selects it and redraws the icons.
                    switchPayType();
                }

                cashierCount();
                break;
            case R.id.lay_alipay:
                payType = 1;
                if (isCmakePay) {
                    // If Alipay is already the only external method, the tap changes nothing
                    // except restoring payType, and it returns before cashierCount runs.
                    if (isAlipay && !isWeChat) {
                        payType = isBalance ? 3 : 1;
                        return;
                    }
                    // Alipay and WeChat are exclusive in combined mode: selecting one clears the
                    // other. Turning Alipay off while balance is on leaves payType at 1 but clears
                    // both external flags, and cashierCount then matches none of its combined
                    // branches.
                    isWeChat = false;
                    isAlipay = !isAlipay;
                    if (isBalance && isAlipay) {
                        payType = 3;
                    }
                } else {
                    switchPayType();
                }

                cashierCount();
                break;
            case R.id.lay_we_chat:
                payType = 2;
                if (isCmakePay) {
                    // Same rule as the Alipay row, with WeChat: an already-selected WeChat-only
                    // choice keeps payType 4 or 2 and skips the redraw.
                    if (isWeChat && !isAlipay) {
                        payType = isBalance ? 4 : 2;
                        return;
                    }
                    isAlipay = false;
                    isWeChat = !isWeChat;
                    if (isBalance && isWeChat) {
                        payType = 4;
                    }
                } else {
                    switchPayType();
                }
                cashierCount();
                break;
            case R.id.tv_pay:

                // Drops rapid repeat taps so the same payment request is not sent twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }


                // Clears the previous payment code, so a later status query only uses a code
                // returned by this attempt.
                payCode = "";
                switch (payType) {
                    case 0:
                        // Balance-only payment first checks the current balance again on the
                        // server before paying.
                        balanceCheck();
                        break;
                    case 1:
                    case 3:
                        // Alipay channels are tried in a fixed order: the _Tailong switch
                        // (merchant 24, opened through a URI), the mini-program switch (merchant
                        // 14), the app SDK switch, and otherwise the balance check. Nothing
                        // happens while the switch data has not loaded.
                        if (payTypeSwitchData != null) {
                            if (payTypeSwitchData.getAlipaySwitch_Tailong() == 1) {
                                // The isPaying guard stops a second hand-off while one is pending;
                                // the app SDK path below has no such guard and relies on the
                                // double-click check only.
                                if (!isPaying) {
                                    mPayMerchant = 24;
                                    // Android 6.0 到 9 之间需要先申请读取设备信息权限
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        // On API 23 to 28 the phone-state permission is requested
                                        // first, and payment starts only if every requested
                                        // permission is granted; denial leaves the screen as it
                                        // was.
                                        XXPermissions.with(mContext)
                                                .permission("android.permission.READ_PHONE_STATE")
                                                .interceptor(new PermissionInterceptor(getString(R.string.PERMISSION_PAY)))
                                                .request(new OnPermissionCallback() {
                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean all) {
                                                        if (all) {
                                                            newAlipayPay();
                                                        }
                                                    }
                                                });
                                    } else {
                                        newAlipayPay();
                                    }
                                }
                            } else if (payTypeSwitchData.getAlipayMinpgSwitch() == 1) {
                                if (!isPaying) {
                                    mPayMerchant = 14;
                                    newAlipayPay();
                                }
                            } else if (payTypeSwitchData.getAlipayAppSwitch() == 1) {
                                alipayPay();
                            } else {
                                balanceCheck();
                            }
                        }
                        break;
                    case 2:
                    case 4:
                        // WeChat channels follow the same order: the _Tailong mini switch
                        // (merchant 21), the mini switch (merchant 11), the app SDK switch, and
                        // otherwise the balance check.
                        if (payTypeSwitchData != null) {
                            if (payTypeSwitchData.getWxMinipgSwitch_Tailong() == 1) {
                                if (!isPaying) {
                                    mPayMerchant = 21;
                                    // Android 6.0 到 9 之间需要先申请读取设备信息权限
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        XXPermissions.with(mContext)
                                                .permission("android.permission.READ_PHONE_STATE")
                                                .interceptor(new PermissionInterceptor(getString(R.string.PERMISSION_PAY)))
                                                .request(new OnPermissionCallback() {
                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean all) {
                                                        if (all) {
                                                            newWxPay();
                                                        }
                                                    }
                                                });
                                    } else {
                                        newWxPay();
                                    }
                                }
                            } else if (payTypeSwitchData.getWxMinipgSwitch() == 1) {
                                if (!isPaying) {
                                    mPayMerchant = 11;
                                    newWxPay();
                                }
                            } else if (payTypeSwitchData.getTenpayAppSwitch() == 1) {
                                wxPay();
                            } else {
                                balanceCheck();
                            }
                        }
                        break;
                    default:
                        break;
                }


                break;

        }
    }

    /**
     * 获得订单
     */

    public void getOrderInfo() {
        // Loads the single order for the address block and the remaining seconds; the second
        // callback argument is false here, as in the other quiet requests.
        NetWorkRequest.getOrderInfo(this, mOrderId, new JsonCallback<BaseResult<OrderBean>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<OrderBean>> response) {
                if (response.body().getData() != null) {
                    mData = response.body().getData();
                    if (mData.getOrderPost() != null) {
                        tvContacts.setText(CommonUtil.stringEmpty(mData.getOrderPost().getConsigneeRealName()));
                        // The mobile number is shown when present, otherwise the landline.
                        tvContactsPhone.setText(CommonUtil.stringEmpty(TextUtils.isEmpty(mData.getOrderPost().getConsigneePhone()) ? mData.getOrderPost().getConsigneeTel() : mData.getOrderPost().getConsigneePhone()));
                        tvAddress.setText(CommonUtil.stringEmpty(mData.getOrderPost().getConsigneeAddress()));
                        // The ciphertext row starts with the bare address; type 1 below replaces
                        // it with name, phone and address joined by full-width commas.
                        tvAddressCiphertext.setText(CommonUtil.stringEmpty(mData.getOrderPost().getConsigneeAddress()));

                        // Remaining seconds until the order cancels itself; the timer counts this
                        // value down once a second.
                        mToEndSecond = mData.getToAutoCancelSecond();
                        tvTime.setText("支付剩余时间：" + XDateUtils.formatMiun(mToEndSecond));

                        // Info type 1 or 2 shows only the combined ciphertext row; any other value
                        // shows the separate name, phone and address row.
                        if (mData.getOrderPost().getConsigneeInfoType() == 1) {
                            String name = CommonUtil.stringEmpty(mData.getOrderPost().getConsigneeRealName());
                            String phone = CommonUtil.stringEmpty(TextUtils.isEmpty(mData.getOrderPost().getConsigneePhone()) ? mData.getOrderPost().getConsigneeTel() : mData.getOrderPost().getConsigneePhone());
                            String address = CommonUtil.stringEmpty(mData.getOrderPost().getConsigneeAddress());

                            tvAddressCiphertext.setText(name + "，" + phone + "，" + address);
                            layAddressPlaintext.setVisibility(View.GONE);
                            layAddressCiphertext.setVisibility(View.VISIBLE);
                        } else if (mData.getOrderPost().getConsigneeInfoType() == 2) {
                            layAddressPlaintext.setVisibility(View.GONE);
                            layAddressCiphertext.setVisibility(View.VISIBLE);
                        } else {
                            layAddressPlaintext.setVisibility(View.VISIBLE);
                            layAddressCiphertext.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    //支付方式选择
    public void switchPayType() {
        // Resets all three icons to unselected and then marks the ones for payType. Codes 3 and 4
        // mark two rows, and unknown codes leave all three unselected.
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
            default:
                break;
        }
    }

    //支付金额计算展示
    public void cashierCount() {
        // In combined mode the icons come from the flags, not from payType, so the toggles above
        // can be drawn before payType is settled.
        if (isCmakePay) {
            ivBalance.setImageResource(R.mipmap.icon_select);
            ivAlipay.setImageResource(R.mipmap.icon_select);
            ivWeChat.setImageResource(R.mipmap.icon_select);
            if (isBalance && isAlipay) {
                ivBalance.setImageResource(R.mipmap.icon_select_a);
                ivAlipay.setImageResource(R.mipmap.icon_select_a);
                // The balance covers part of the amount and the external channel pays the rest.
                // For example, amount 100.00 and balance 30.00 show 30.00 on the balance row and
                // 70.00 on the Alipay row.
                mRechargeMoney = mAmount - mBalance;
                tvBalance.setText(Html.fromHtml("支付<font color='#FF3D33'>" + CommonUtil.decimal(mBalance) + "</font>元"));
                tvAlipay.setText(Html.fromHtml("支付<font color='#FF3D33'>¥" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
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
            // In single-method mode the whole amount goes to the selected row, and the other rows
            // are blanked so switching methods leaves no stale figure.
            mRechargeMoney = mAmount;
            tvBalance.setText("");
            tvWeChat.setText("");
            tvAlipay.setText("");
            if (payType == 0) {
                tvBalance.setText(Html.fromHtml("支付<font color='#FF3D33'>" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
            }
            if (payType == 1) {
                tvAlipay.setText(Html.fromHtml("支付<font color='#FF3D33'>" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
            }
            if (payType == 2) {
                tvWeChat.setText(Html.fromHtml("支付<font color='#FF3D33'>" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
            }
            // Any balance at or below zero overrides the balance row with the insufficient-balance
            // text, even when balance is the selected method.
            if (mBalance <= 0) {
                tvBalance.setText(Html.fromHtml("<font color='#FF3D33'>余额不足</font>"));
            }
        }
        // The password row appears only if the account has a payment password and the chosen
        // method draws on the balance; balanceCheck then requires a non-empty entry.
        if (isPayPwd && (payType == 0 || payType == 3 || payType == 4)) {
            layPwd.setVisibility(View.VISIBLE);
        } else {
            layPwd.setVisibility(View.GONE);
        }
    }

    /**
     * 获取付款详情
     */
    public void getBalanceInfo() {
        HttpParams params = new HttpParams();
        params.put("OrderIds", mOrderIds);
        // Returns the remaining balance, the total due and whether a payment password is set for
        // the whole batch of orderIds.
        OkGo.<BaseResult<BalanceInfoBean>>post(Api.getUrlFilter("/server/Payment/GetBatchPayInfo"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<BalanceInfoBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<BalanceInfoBean>> response) {
                        if (response.body().getData() != null) {
                            mBalance = response.body().getData().getRemainMoney();
                            mAmount = response.body().getData().getTotalFactPrice();
                            tvPaymentAmount.setText("¥" + CommonUtil.decimal(mAmount));
                            isPayPwd = response.body().getData().getIsPayPassword() != 0;

                            // Zero or negative balance hides and disables the balance row and
                            // makes WeChat the default. A positive balance below the amount
                            // switches to combined balance plus WeChat. A balance that covers the
                            // amount keeps the balance-only default of 0.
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
                            tvPay.setVisibility(View.VISIBLE);
                            // The pay button appears only after amount and balance are known.
                            cashierCount();
                        }
                        // Runs on every successful response, even one with no data, so the channel
                        // switches always load after the balance decision and can override its
                        // default.
                        getPayTypeSwitch();

                    }
                });
    }

    /**
     * 获取支付开关配置
     */
    public void getPayTypeSwitch() {
        NetWorkRequest.getPayTypeSwitch(this, new JsonCallback<BaseResult<PayTypeSwitchBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<PayTypeSwitchBean>> response) {
                payTypeSwitchData = response.body().getData();
                if (payTypeSwitchData != null) {
                    // A channel row is hidden only when all three of its switches are 0.
                    if (payTypeSwitchData.getAlipaySwitch_Tailong() == 0 && payTypeSwitchData.getAlipayMinpgSwitch() == 0 && payTypeSwitchData.getAlipayAppSwitch() == 0) {
                        layAlipay.setVisibility(View.GONE);
                    }
                    if (payTypeSwitchData.getWxMinipgSwitch_Tailong() == 0 && payTypeSwitchData.getWxMinipgSwitch() == 0 && payTypeSwitchData.getTenpayAppSwitch() == 0) {
                        layWeChat.setVisibility(View.GONE);
                    }
                    // With both external rows hidden, payment falls back to balance only.
                    if (layWeChat.getVisibility() == View.GONE && layAlipay.getVisibility() == View.GONE) {
                        payType = 0;
                        switchPayType();
                        cashierCount();
                    } else if (layWeChat.getVisibility() == View.GONE) {
                        payType = 1;
                        // Same logic as the Alipay row click. With the combined default of balance
                        // plus WeChat, it moves to balance plus Alipay (payType 3).
                        if (isCmakePay) {
                            if (isAlipay && !isWeChat) {
                                return;
                            }
                            isWeChat = false;
                            isAlipay = true;
                            if (isBalance && isAlipay) {
                                payType = 3;
                            }
                        } else {
                            switchPayType();
                        }

                        cashierCount();
                    } else if (layAlipay.getVisibility() == View.GONE) {
                        payType = 2;
                        if (isCmakePay) {
                            // Mirrors the WeChat row click. The combined default is already
                            // balance plus WeChat, so this branch keeps payType 4 and returns
                            // without redrawing.
                            if (isWeChat && !isAlipay) {
                                payType = isBalance ? 4 : 2;
                                return;
                            }
                            isAlipay = false;
                            isWeChat = true;
                            if (isBalance && isWeChat) {
                                payType = 4;
                            }
                        } else {
                            switchPayType();
                        }
                        cashierCount();
                    }
                }
            }
        });
    }

    /**
     * 余额校验
     */
    public void balanceCheck() {
        // A visible password row means the balance is being used and a password exists, so an
        // empty entry stops the request before any network call.
        if (layPwd.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etPassword.getText().toString())) {
            XToast.toast(mContext, "请输入支付密码");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("OrderIds", mOrderIds);
        OkGo.<BaseResult<BalanceInfoBean>>post(Api.getUrlFilter("/server/Payment/GetBatchPayInfo"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<BalanceInfoBean>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<BalanceInfoBean>> response) {
                        if (response.body().getData() != null) {
                            // Re-reads the remaining balance from the server rather than trusting
                            // the cached mBalance. Payment proceeds only if that balance is at
                            // least mAmount; otherwise a dialog reports the shortfall.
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
        HttpParams params = new HttpParams();
        params.put("OrderIds", mOrderIds);
        // The password is sent only as an MD5 digest, and only when something was typed, because
        // accounts without a payment password have no password row.
        if (!TextUtils.isEmpty(etPassword.getText().toString())) {
            params.put("PayPassword", MD5Util.encodeByMD5(etPassword.getText().toString()));
        }

        OkGo.<BaseResult<Object>>post(Api.getUrlFilter("/server/Payment/BatchDepositPay"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Object>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Object>> response) {
                        // Success is taken as non-null data; the msg field becomes payCode for the
                        // result screen.
                        if (response.body().getData() != null) {
                            payCode = response.body().getMsg();
                            jumpPayResult(1);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<Object>> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * 支付宝支付（客户端支付宝）
     */
    public void alipayPay() {
        HttpParams params = new HttpParams();
        params.put("OrderIds", mOrderIds);
        // Alipay methods 1 and 3 send the external share and the hashed password; for the WeChat
        // payTypes the request carries only the order ids.
        if (payType == 1 || payType == 3) {
            params.put("RechargeMoney", CommonUtil.decimal(mRechargeMoney));
            params.put("PayPassword", MD5Util.encodeByMD5(etPassword.getText().toString()));
        }

        OkGo.<BaseResult<String>>post(Api.getUrlFilter("/server/Payment/NewAlipayApp"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<String>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<String>> response) {

                        // A non-empty data string is the signed order info passed unchanged to the
                        // Alipay SDK in alipay().
                        if (!TextUtils.isEmpty(response.body().getData())) {
                            XLog.d(XLog.LOG_TAG, "后台返回支付宝支付信息：" + response.body().getData());
                            payCode = response.body().getMsg();
                            alipay(response.body().getData());
                        }
                    }
                });
    }

    /**
     * 支付宝支付（支付宝小程序）
     */
    public void newAlipayPay() {
        // Marked before the request so onResume queries the result once the user returns from
        // Alipay.
        isPaying = true;
        NetWorkRequest.postAlipayNew(this, mPayMerchant, mOrderIds, payType, mRechargeMoney,
                etPassword.getText().toString(), "hbtalipaymini",
                CommonUtil.getDeviceTag(mContext), new JsonCallback<BaseResult<String>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<String>> response) {
                        if (!TextUtils.isEmpty(response.body().getData())) {
                            XLog.d(XLog.LOG_TAG, "后台返回支付宝支付信息：" + response.body().getData());
                            payCode = response.body().getMsg();
                            // Merchant 24 opens the returned data as a URI built on the Alipay
                            // scheme constant; the other merchant hands it to the mini-program
                            // launcher.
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
                        // A failed request leaves nothing to query, so the flag is cleared and
                        // onResume will not poll.
                        isPaying = false;
                    }
                });
    }


    /**
     * 微信支付（APP端微信）
     */
    public void wxPay() {
        HttpParams params = new HttpParams();
        params.put("OrderIds", mOrderIds);
        // WeChat methods 2 and 4 send the external share and the hashed password, in the same way
        // as the Alipay app request.
        if (payType == 2 || payType == 4) {
            params.put("RechargeMoney", CommonUtil.decimal(mRechargeMoney));
            params.put("PayPassword", MD5Util.encodeByMD5(etPassword.getText().toString()));
        }

        OkGo.<BaseResult<String>>post(Api.getUrlFilter("/server/Payment/NewWxpayApp"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<String>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<String>> response) {
                        if (!TextUtils.isEmpty(response.body().getData())) {
                            XLog.d(XLog.LOG_TAG, "后台返回微信支付信息：" + response.body().getData());
                            payCode = response.body().getMsg();
                            // Backslashes are stripped from the returned string before Gson parses
                            // it into WxPayBean. The "orderPayTag" source passed to the SDK helper
                            // is the one onMessageEvent matches.
                            WxPayBean wxPayBean = new Gson().fromJson(response.body().getData().replace("\\", ""), WxPayBean.class);
                            WXPayUtil.paySdk(mContext, wxPayBean, "orderPayTag");
                        }
                    }
                });
    }


    /**
     * 微信支付（微信小程序）
     */
    public void newWxPay() {
        // Set before the request for the same reason as in newAlipayPay: the result is read in
        // onResume after the user returns from WeChat.
        isPaying = true;
        NetWorkRequest.postWechatPay(this, mPayMerchant, mOrderIds, payType, mRechargeMoney,
                etPassword.getText().toString(), CommonUtil.getDeviceTag(mContext), new JsonCallback<BaseResult<String>>(mContext) {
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
     * 支付查询
     */
    public void getPayInfo() {
        // Blocks further onResume queries until this one finishes; both callbacks clear the two
        // flags.
        isPayInfoQuerying = true;
        NetWorkRequest.getPayInfo(this, payCode, new JsonCallback<BaseResult<PayInfoBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<PayInfoBean>> response) {
                if (response.body().getData() != null) {
                    int payResultCode = 0;
                    // Only order status 3 counts as paid (code 1); any other status gives code 0,
                    // which leads to no navigation.
                    if (response.body().getData().getOrderStatus() == 3) {
                        payResultCode = 1;
                    }
                    jumpPayResult(payResultCode);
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

    private void alipay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and
                // its result map goes back to the main thread through mHandler.
                PayTask alipay = new PayTask(CashierActivity.this);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Stops the countdown so its timer stops posting ticks after the screen is gone.
        releaseTimerTimeCount();

    }

    /**
     * 微信支付回调
     *
     * @param bean 回调属性
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayMsgBean bean) {
        if (bean != null) {
            // Only events tagged "orderPayTag", the tag set in wxPay, are handled; other payment
            // sources are ignored here.
            switch (bean.getPayTypeSource()) {
                case "orderPayTag":

                    // Code 0 passes result 0, code 2 only shows a cancel toast, and any other code
                    // is treated as paid.
                    if (bean.getCode() == 0) {
                        jumpPayResult(0);
                    } else if (bean.getCode() == 2) {
                        XToast.toast(mContext, "支付取消!");
                    } else {
                        jumpPayResult(1);
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 平台账单查询
     *
     * @param payResultCode
     */
    public void jumpPayResult(int payResultCode) {
        // Asks the server for a platform bill for the batch. Data present means a platform bill
        // exists, which picks FirstOrderPayResultActivity; empty data or an error picks
        // PayResultActivity.
        NetWorkRequest.getPayResultQuery(this, mOrderIds, new JsonCallback<BaseResult<PayResultQueryBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<PayResultQueryBean>> response) {
                if (response.body().getData() != null) {
                    jump(payResultCode, true);
                } else {
                    jump(payResultCode, false);
                }
            }

            @Override
            public void onError(Response<BaseResult<PayResultQueryBean>> response) {
                super.onError(response);
                jump(payResultCode, false);
            }
        });
    }

    private void jump(int payResultCode, boolean isPlat) {
        // Only result code 1 navigates and closes this screen; every other code leaves the user on
        // the cashier.
        if (payResultCode == 1) {
            if (isPlat) {
                startActivity(new Intent(mContext, FirstOrderPayResultActivity.class)
                        .putExtra("amount", mAmount).putExtra("OrderIds", mOrderIds));
                finish();
            } else {
                //下单返回跳转支付结果页面
                startActivity(new Intent(mContext, PayResultActivity.class).putExtra("payCode", payCode)
                        .putExtra("payResultCode", payResultCode).putExtra("payType", payType)
                        .putExtra("amount", mAmount));
                finish();
            }
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1000 is the address-edit request, and a successful edit reloads the order to show the
        // new address.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                if (mOrderId != 0) {
                    getOrderInfo();
                }

            }
        }
    }

    /**
     * Seconds left before auto-cancel, filled by getOrderInfo and counted down by the tick
     * handler.
     */
    private long mToEndSecond;
    /**
     * 多线程
     */
    private Handler mHandlerTimeCount;
    private TimeCountTask taskTimeCount;

    /**
     * A TimerTask built with 1000 posts message 2 to mHandlerTimeCount on each run. The handler is
     * assigned before start() is called, and the null check covers any run before that.
     */
    private void setTimeCount() {
        // 设置Task计数器
        taskTimeCount = new TimeCountTask(1000, new TimerTask() {
            // 设置定时器倒计时间隔时间
            @Override
            public void run() {
                if (mHandlerTimeCount != null) {
                    mHandlerTimeCount.sendEmptyMessage(2);
                }
            }
        });

        // 倒计时的执行方法
        mHandlerTimeCount = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 2:
                        // Counts only while time remains. From 2 it goes to 1; at 1, subtracting
                        // would reach 0, so the value is pinned to 0 and jump is called with code
                        // 3. Once at 0, later ticks do nothing.
                        if (mToEndSecond > 0) {
                            if (mToEndSecond - 1 <= 0) {
                                mToEndSecond = 0;
                                jump(3, false);
                                XLog.d(XLog.LOG_TAG, "倒计时结束");
                            } else {
                                mToEndSecond -= 1;

                            }
                            tvTime.setText("支付剩余时间：" + XDateUtils.formatMiun(mToEndSecond));
                        }
                        break;
                }
            }
        };

        taskTimeCount.start();
    }

    /**
     * 释放定时器
     */
    public void releaseTimerTimeCount() {
        // Both objects exist only when setTimeCount ran, which happens only for a single order id;
        // otherwise there is nothing to stop.
        if (taskTimeCount != null && mHandlerTimeCount != null) {
            taskTimeCount.stop();
            mHandlerTimeCount.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 提示
     */
    public void outHint() {
        // The dialog's cancel button is labelled as the leave action, so its listener is the one
        // that closes the screen; the other button just dismisses it.
        HintConfirmDialog dialog = new HintConfirmDialog(mContext, "确认要放弃付款？", "订单会保留一段时间，请尽快支付");
        dialog.setButtonText("确认离开", "继续支付");
        dialog.show();
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key opens the same leave confirmation as the back icon instead of closing
            // the screen directly.
            case KeyEvent.KEYCODE_BACK:
                outHint();
                break;
            default:
                break;
        }
        return false;
    }
}
