/*
 * Drives the order confirmation screen, from loading the order through placing it and paying for
 * it. On start, initData fetches the pay-channel switches and the order tips banner, and asks for
 * user info; user info leads to the wallet lookup, and the wallet lookup leads to
 * getSpecsPlaceInfo. That response builds one adapter row per shop and fills in its defaults for
 * gifts, tags, cards, quality checks, packaging and coupons. Once an address is known,
 * expressCount asks for delivery options for every shop, and count() re-totals the order and
 * re-picks the pay method. On submit, the order is verified, placed through the normal or the
 * platform path, and then paid through getBalanceInfo. Payment results arrive through mHandler,
 * EventBus, or an onResume query, and jumpPayResult leaves the screen.
 */
package com.valberen.jywanju.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.OrderConfirmAdapter;
import com.valberen.jywanju.beans.AddressManagementBean;
import com.valberen.jywanju.beans.BalanceInfoBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ChooseExpressBean;
import com.valberen.jywanju.beans.ChooseGoodsServiceSubBean;
import com.valberen.jywanju.beans.ConsigneeAddressBean;
import com.valberen.jywanju.beans.CostDetailedBean;
import com.valberen.jywanju.beans.CouponBean;
import com.valberen.jywanju.beans.DeliverGetRequestBean;
import com.valberen.jywanju.beans.FavourCommonCardListBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.NewExpressBean;
import com.valberen.jywanju.beans.OrderConfirmMsgBean;
import com.valberen.jywanju.beans.OrderDetailAddRequestBean;
import com.valberen.jywanju.beans.OrderTaobaoPlaceBean;
import com.valberen.jywanju.beans.OrderTipsBean;
import com.valberen.jywanju.beans.PackageListBean;
import com.valberen.jywanju.beans.PayInfoBean;
import com.valberen.jywanju.beans.PayMsgBean;
import com.valberen.jywanju.beans.PayOrderHihsBean;
import com.valberen.jywanju.beans.PayResult;
import com.valberen.jywanju.beans.PayResultQueryBean;
import com.valberen.jywanju.beans.PayTypeSwitchBean;
import com.valberen.jywanju.beans.PlaceInfoBean;
import com.valberen.jywanju.beans.PlaceOrderProductBean;
import com.valberen.jywanju.beans.ProductSpecListBean;
import com.valberen.jywanju.beans.ShoppingAreaListBean;
import com.valberen.jywanju.beans.ShoppingCartBean;
import com.valberen.jywanju.beans.ShoppingCartMsgEvent;
import com.valberen.jywanju.beans.SynchroOrderMsgEvent;
import com.valberen.jywanju.beans.TransitionSourceBean;
import com.valberen.jywanju.beans.UserBean;
import com.valberen.jywanju.beans.WalletInfoBean;
import com.valberen.jywanju.beans.WxPayBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.CheckPayPasswordDialog;
import com.valberen.jywanju.dialog.CostDetailedDialog;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.dialog.HintDialog;
import com.valberen.jywanju.dialog.SpotsDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.MD5Util;
import com.valberen.jywanju.utils.PermissionInterceptor;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.TimeCountTask;
import com.valberen.jywanju.utils.WXPayUtil;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.VerticalImageSpan;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认下单
 */
public class OrderConfirmActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.lay_submit)
    LinearLayout laySubmit;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_contacts_phone)
    TextView tvContactsPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_address_default)
    TextView tvAddressDefault;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.lay_hint)
    LinearLayout layHint;
    /**
     * Hidden until getWalletInfo succeeds, so the pay choices appear only once a balance is known.
     */
    @BindView(R.id.lay_cashier)
    LinearLayout layCashier;
    /**
     * initView picks this one-line layout or the multi-line one below, based on ConsigneeInfoType,
     * but only for platform orders that carry an address extra.
     */
    @BindView(R.id.tv_address_ciphertext)
    TextView tvAddressCiphertext;
    @BindView(R.id.lay_address_ciphertext)
    LinearLayout layAddressCiphertext;
    @BindView(R.id.lay_address_plaintext)
    LinearLayout layAddressPlaintext;
    /**
     * Rotating banner fed by mBreathingDatas; startLayoutAnimation shows it once order-history
     * lines exist and hides it otherwise.
     */
    @BindView(R.id.lay_breathing)
    LinearLayout layBreathing;
    @BindView(R.id.tv_breathing_title)
    TextView tvBreathingTitle;
    /**
     * Disabled and hidden by initRegisterStatus when the balance is zero or less, so a
     * balance-only payment cannot be chosen.
     */
    @BindView(R.id.lay_balance)
    LinearLayout layBalance;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_we_chat)
    ImageView ivWeChat;
    @BindView(R.id.iv_balance)
    ImageView ivBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_we_chat)
    TextView tvWeChat;
    @BindView(R.id.lay_alipay)
    LinearLayout layAlipay;
    @BindView(R.id.lay_we_chat)
    LinearLayout layWeChat;
    /**
     * Shown only when getPayOrderHihs reports a first order.
     */
    @BindView(R.id.tv_submit_hint)
    TextView tvSubmitHint;

    /**
     * Holds the per-shop rows; most methods read and change mAdapter.getData() directly rather
     * than mDatas.
     */
    private OrderConfirmAdapter mAdapter;
    /**
     * Rebuilt by getSpecsPlaceInfo and re-pointed at the adapter's list after every adapter
     * callback.
     */
    private List<ShoppingCartBean> mDatas = new ArrayList<>();
    /**
     * Place info from the server, set by getSpecsPlaceInfo; the delivery callbacks read its
     * shopping areas to find each shop's default delivery mode.
     */
    private PlaceInfoBean mData;

    /**
     * Timer and handler pair behind the banner; setBreathingTimeCount creates both and
     * releaseBreathingTimerTimeCount stops them.
     */
    private TimeCountTask taskBreathingTimeCount;
    private Handler mBreathingTimeCount;

    /**
     * Grand total, rebuilt from zero on every count() call.
     */
    private double amount = 0;//总金额
    /**
     * Current delivery address; may come from the intent, the address list, an activity result, or
     * an EventBus message. While null, no region is sent for delivery pricing and submission is
     * blocked.
     */
    private AddressManagementBean addressBean;
    /**
     * Last fetched address list; whether it is empty decides if an address tap opens the list
     * screen or the add screen.
     */
    private List<AddressManagementBean> mAddressDatss = new ArrayList<>();
    /**
     * Loading dialog shown from order placement through payment and dismissed on each error path
     * and in jumpPayResult.
     */
    public SpotsDialog mSpotsDialog;
    private int type = 0;//type = 1 从购物车下单
    private boolean isPlatform = false;//第三方平台过来的？
    private boolean isActivity = false;//是否参与双11活动？
    /**
     * Keyed by shop id string; remembers each shop's selected delivery entry so a refreshed option
     * list can keep that choice along with any number and amount the user typed.
     */
    private Map<String, ChooseExpressBean> mapExpress = new HashMap<>();
    /**
     * Products passed in through the intent; submit reads per-shop cart ids from it, and
     * submitPlatform reads item ids from it.
     */
    private List<PlaceOrderProductBean> mPlaceOrderProductList = new ArrayList<>();
    /**
     * Passed to the platform order-placement request.
     */
    private String Tid = "";

    private int goodsSum = 0;//数量
    private double goodsAmount = 0;//商品之和
    private double freightAmount = 0;//运费
    private int freightSum = 0;//数量
    private double substituteAmount = 0;//代发费
    private int substituteSum = 0;//数量
    private double qualityTestingAmount = 0;//质检费
    private double packingAmount = 0;//包装费
    private int packingSum = 0;//数量
    private String praiseName = "";//好评卡名称
    private int praiseSum = 0;//数量
    private double praiseAmount = 0;//好评卡金额
    private double couponAmount = 0;//优惠券总金额
    private int couponSum = 0;//优惠券总数量
    private int qualityTestingSum = 0;//质检费数量
    private double giftAmount = 0;//赠品总金额
    private double tagAmount = 0;//吊牌金额
    private double innerPackingAmount = 0;//内包装
    private int giftgSum = 0;//数量
    /**
     * Order ids returned by placement; every payment call and the result query send this value.
     */
    private String mOrderIds = "";
    /**
     * Written at the end of cashierCount, so initRegisterStatus can offer the same method again
     * after the total changes.
     */
    private int lastPayType = 0;//上一次选择的支付类型
    /**
     * Counts shops whose delivery list came back through getExpressList; once it reaches the row
     * count, isFirstCostCountCompletion is set.
     */
    private int expressCostCountTag = 0;//已完成运费计算的店铺数
    private boolean isFirstCostCountCompletion = false;//首次运费计算是否完成
    private int payType = 0;//0：余额支付 1：支付宝支付 2：微信支付 3：余额+支付宝 4：余额+微信
    /**
     * Set by count() from the local total, then replaced by the server total in getBalanceInfo
     * before payment.
     */
    private double mAmount = 0;//要支付的金额
    /**
     * Amount shown in the pay-password dialog; it equals the balance portion, or the full amount
     * for balance-only payment.
     */
    private double mShowAmount = 0;//要支付的金额（余额，带小数点的）
    /**
     * Cash part of a payment. With mAmount 120 and mBalance 50 in combined mode it becomes 70; for
     * a single channel it is the whole mAmount.
     */
    private double mRechargeMoney = 0;//需要充值的现金（余额不足时）需要减去余额
    private boolean isPayPwd = false;//是否设置支付密码
    private boolean isNeedPayPwd = false;//是否要输入支付密码
    /**
     * Null until getPayTypeSwitch returns; while null, getBalanceInfo does nothing for payment
     * types 1 to 4.
     */
    private PayTypeSwitchBean payTypeSwitchBean;//支付类型开关
    /**
     * Taken from the response message of each payment request; getPayInfo queries with it and
     * PayResultActivity receives it.
     */
    private String payCode;//pay口令
    private double mBalance = 0;//余额
    /**
     * When true, the next initRegisterStatus re-chooses the payment method; count() sets it
     * whenever the total changes or the order is a first order.
     */
    private boolean isInitCashier = true;
    /**
     * Set when the balance is positive but below the total; isBalance, isAlipay and isWeChat then
     * act as toggles for combining the balance with a cash channel.
     */
    private boolean isCmakePay = false;
    private boolean isBalance = true;
    private boolean isAlipay = false;
    private boolean isWeChat = false;
    /**
     * Reset in placeOrder and filled from CheckPayPasswordDialog; payment requests send it
     * MD5-encoded.
     */
    private String mPassword = "";//支付密码
    /**
     * Set when an external Alipay or WeChat flow is launched; on the next onResume the payment
     * status is queried.
     */
    private boolean isPaying = false;//是否在支付中
    /**
     * Blocks a second status query while one is in flight, because several onResume calls can
     * arrive before the reply.
     */
    private boolean isPayInfoQuerying = false;//支付信息查询中

    private List<String> mBreathingDatas = new ArrayList<>();
    private boolean isBreathing = true;
    /**
     * Starts at -1 so the first startLayoutAnimation step moves it to index 0.
     */
    private int mBreathingTag = -1;//计数器：记录呼吸灯位置
    /**
     * Sent with platform orders; initView maps the stored platform setting to 0, 12, or -1.
     */
    private int OrderFrom = -1;
    /**
     * Read from the intent. In initView, 1 shows name, phone and address on one line, 2 shows that
     * layout without setting its text, and any other value shows the multi-line layout.
     */
    private int ConsigneeInfoType = 0;//收货人信息类型
    /**
     * Chosen in getBalanceInfo from the active switch and passed to the newer Alipay and WeChat
     * requests; newAlipayPay also checks it to pick between launching a VIEW intent and the
     * mini-program helper.
     */
    private int mPayMerchant = 11;//支付商家
    /**
     * From place info. When it is 1, count() takes the first-order service fee and counts only
     * ResultType 4 rows for the service item count, and the cashier is re-chosen on every count.
     */
    private int mIsFirstOrder;//是否首单

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Runs on the main thread and receives the result map that alipay() posts from its worker
     * thread, so the UI and the navigation happen off that worker.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        jumpPayResult(1);
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            XToast.toast(mContext, "支付结果确认中");
                            // Code 2 is non-zero, so jump() treats a pending result like a paid
                            // one and opens a result screen instead of the cashier.
                            jumpPayResult(2);
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            XToast.toast(mContext, "支付取消");
                            // A cancel is reported as 0, which sends the user to the cashier
                            // screen with the placed order ids.
                            jumpPayResult(0);
                        } else {
                            // 其他值就可以判断为支付失败
                            jumpPayResult(0);
                        }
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

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from an external Alipay or WeChat flow launched by newAlipayPay or newWxPay;
        // the payment status is queried once, and getPayInfo clears both flags when it finishes.
        if (isPaying && !isPayInfoQuerying) {
            getPayInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initView() {
        // Needed for the PayMsgBean and OrderConfirmMsgBean subscribers; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        tvTitle.setText(getString(R.string.activity_order_confirm));
        // Resets the shared coupon-usage counter before place info fills it, so counts from an
        // earlier visit to this screen do not block coupons now.
        Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA = new HashMap<>();
        mSpotsDialog = new SpotsDialog(mContext);
        isPlatform = getIntent().getBooleanExtra("isPlatform", false);
        type = getIntent().getIntExtra("type", 0);
        ConsigneeInfoType = getIntent().getIntExtra("ConsigneeInfoType", 0);
        if (isPlatform) {
            Tid = getIntent().getStringExtra("Tid");
            addressBean = (AddressManagementBean) getIntent().getSerializableExtra("address");
            ivAddress.setVisibility(View.INVISIBLE);
            // The stored platform defaults to "toporder" when unset; any value other than the two
            // listed gives OrderFrom -1.
            switch (SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder")) {
                case "toporder":
                    OrderFrom = 0;
                    break;
                case "pinduoduo":
                    OrderFrom = 12;
                    break;
                default:
                    OrderFrom = -1;
                    break;
            }
            if (addressBean != null) {
                // Phone falls back to Tel when Phone is empty; the three parts are joined with
                // full-width commas.
                if (ConsigneeInfoType == 1) {
                    String userName = CommonUtil.stringEmpty(addressBean.getUserName());
                    String phone = CommonUtil.stringEmpty(TextUtils.isEmpty(addressBean.getPhone()) ? addressBean.getTel() : addressBean.getPhone());
                    String address = CommonUtil.stringEmpty(addressBean.getAddressDetail());
                    tvAddressCiphertext.setText(userName + "，" + phone + "，" + address);
                    layAddressPlaintext.setVisibility(View.GONE);
                    layAddressCiphertext.setVisibility(View.VISIBLE);
                } else if (ConsigneeInfoType == 2) {
                    layAddressPlaintext.setVisibility(View.GONE);
                    layAddressCiphertext.setVisibility(View.VISIBLE);
                } else {
                    layAddressPlaintext.setVisibility(View.VISIBLE);
                    layAddressCiphertext.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Wires the adapter callback and starts the loading chain. Callback type 0 records the shop's
     * selected delivery into mapExpress and re-totals, types 1 and 3 re-fetch delivery options for
     * all shops, and type 2 only re-totals.
     */
    @Override
    public void initData() {
        super.initData();
        mAdapter = new OrderConfirmAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnCallBackListener(new OrderConfirmAdapter.CallBack() {
            @Override
            public void onCallBack(int pos, int type) {
                switch (type) {
                    case 0:
                        // The delivery choice is remembered only when an address exists, since
                        // without one no delivery list is priced.
                        if (addressBean != null)
                            if (mAdapter.getData().get(pos).getExpressDatas() != null)
                                for (ChooseExpressBean expressDatas : mAdapter.getData().get(pos).getExpressDatas()) {
                                    if (expressDatas.isSelect())
                                        mapExpress.put(mAdapter.getData().get(pos).getTheShop(), expressDatas);
                                }
                        count();
                        break;
                    case 1://选择快递
                        expressCount();
                        break;
                    case 2://计算价格
                        count();
                        break;
                    case 3://重新计算快递
                        expressCount();
                        break;
                }
                // Keeps mDatas pointing at the adapter's current list after the adapter changed
                // it.
                mDatas = mAdapter.getData();
            }
        });
        // The three requests run independently. Place info loads only after getUserInfo and then
        // getWalletInfo succeed.
        getPayTypeSwitch();
        getUserInfo();
        getPayOrderHihs();
    }

    /**
     * Builds the product list and calls PlaceInfo. Products come from the "specsJson" extra when
     * it is non-empty, otherwise from the serializable "specs" extra. For a cart order (type 1),
     * each entry's cart ids are joined with commas; for example, ids "3" and "7" build "3,7,"
     * before CommonUtil.cutStringTail is applied.
     */
    public void getSpecsPlaceInfo() {
        String mShoppingCartIds = "";
        mDatas = new ArrayList<>();
        String specsJson = "";
        // The JSON extra is read inside try/catch, so any failure leaves specsJson empty and the
        // serializable path is used.
        try {
            specsJson = getIntent().getStringExtra("specsJson");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(specsJson)) {
            mPlaceOrderProductList = new Gson().fromJson(specsJson, new TypeToken<ArrayList<PlaceOrderProductBean>>() {
            }.getType());
        } else {
            if (type == 1) {
                mPlaceOrderProductList = (ArrayList<PlaceOrderProductBean>) getIntent().getSerializableExtra("specs");
                if (mPlaceOrderProductList != null) {
                    for (PlaceOrderProductBean bean : mPlaceOrderProductList) {
                        mShoppingCartIds += bean.getShoppingCartIds() + ",";
                    }
                }
                mShoppingCartIds = CommonUtil.cutStringTail(mShoppingCartIds);
            } else {
                mPlaceOrderProductList = (ArrayList<PlaceOrderProductBean>) getIntent().getSerializableExtra("specs");
            }
        }
        // The address is re-read here; if it is null, the success handler fetches the address list
        // instead.
        addressBean = (AddressManagementBean) getIntent().getSerializableExtra("address");
        // Submission stays disabled until delivery options arrive, setAddressView finds no
        // address, or the request fails.
        laySubmit.setEnabled(false);
        HttpParams params = new HttpParams();
        if (isPlatform)
            params.put("OrderFrom", OrderFrom);
        // Cart orders send only the joined cart ids; other orders send the whole product list as
        // JSON.
        if (type == 1) {
            params.put("ShoppingCartIds", mShoppingCartIds);
        } else {
            String placeOrderProductList = new Gson().toJson(mPlaceOrderProductList);
            params.put("PlaceOrderProductList", placeOrderProductList);
        }
        OkGo.<BaseResult<PlaceInfoBean>>post(Api.getUrlFilter("/server/Order/PlaceInfo"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<PlaceInfoBean>>(mContext, true, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<PlaceInfoBean>> response) {
                        // When data is null, nothing below runs and the submit button stays
                        // disabled.
                        if (response.body().getData() != null) {
                            mData = response.body().getData();
                            mIsFirstOrder = mData.getIsFirstOrder();
                            mAdapter.setIsFirstOrder(mIsFirstOrder);
                            mAdapter.setFirstOrderTips(mData.getFirstOrderTips());
                            if (mData.getShoppingAreaList() != null) {
                                // First pass: each shopping area becomes one row; its Sum is the
                                // raw product-entry count before de-duplication.
                                for (ShoppingAreaListBean bean : mData.getShoppingAreaList()) {
                                    ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
                                    shoppingCartBean.setTheShopName(bean.getTheShopName());
                                    shoppingCartBean.setTheShopIcon(bean.getTheShopIcon());
                                    shoppingCartBean.setTheShop(bean.getTheShopId());
                                    shoppingCartBean.setTheShopType(bean.getTheShopType());
                                    shoppingCartBean.setSum(bean.getProductList().size());
                                    List<GoodsBean> goodsBeans = new ArrayList<>();
                                    //去重
                                    List<GoodsBean> newBeanList = removeDuplicateGoods(bean.getProductList());
                                    for (GoodsBean beans : newBeanList) {
                                        beans.setActivityPrice(beans.getTakePriceOld());
                                        beans.setPro_ID(beans.getProId());
                                    }
                                    for (GoodsBean beans : newBeanList) {
                                        List<ShoppingCartBean> shoppingCartBeans = new ArrayList<>();
                                        for (GoodsBean goodsBean : bean.getProductList()) {
                                            if (beans.getProId() == goodsBean.getProId()) {
                                                goodsBean.setActivityPrice(goodsBean.getTakePriceOld());
                                                ShoppingCartBean shoppingCartBean1 = new ShoppingCartBean();
                                                shoppingCartBean1.setTakePrice(goodsBean.getTakePrice());
                                                shoppingCartBean1.setActivityPrice(goodsBean.getActivityPrice());
                                                shoppingCartBean1.setSpecification(goodsBean.getProSpecifications());
                                                shoppingCartBean1.setSum(goodsBean.getProNum());
                                                shoppingCartBean1.setPro_ID(goodsBean.getProId());
                                                shoppingCartBean1.setSelect(true);
                                                shoppingCartBean1.setGoods(goodsBean);
                                                shoppingCartBeans.add(shoppingCartBean1);
                                            }
                                        }
                                        // count() and submit read quantities and prices from these
                                        // SKU beans, not from the goods bean.
                                        beans.setSkuList(shoppingCartBeans);
                                        goodsBeans.add(beans);
                                    }
                                    shoppingCartBean.setGoodsList(goodsBeans);
                                    mDatas.add(shoppingCartBean);
                                }
                                // The rows must be in the adapter before the second pass, because
                                // that pass finds each shop's row through mAdapter.getData().
                                mAdapter.setNewData(mDatas);

                                for (ShoppingAreaListBean bean : mData.getShoppingAreaList()) {
                                    /*########### start 初始化赠品数据 ############*/
                                    if (bean.getGiftInfo_CustomList() != null && bean.getGiftList() != null) {
                                        for (int j = 0, m = bean.getGiftList().size(); j < m; j++) {
                                            bean.getGiftList().get(j).setActivityPrice(bean.getGiftList().get(j).getTakePriceOld());
                                            bean.getGiftList().get(j).setTheShop(bean.getTheShopId());
                                            if (bean.getGiftInfo_Custom().getGiftId() == bean.getGiftList().get(j).getPro_ID()) {
                                                if (bean.getGiftList().get(j).getProductSpecList() != null) {
                                                    for (int m1 = 0, len = bean.getGiftList().get(j).getProductSpecList().size(); m1 < len; m1++) {
                                                        //没有尺码时只按颜色匹配（默认选择一个）
                                                        if (TextUtils.isEmpty(bean.getGiftInfo_Custom().getGiftSize())) {
                                                            if (TextUtils.equals(bean.getGiftInfo_Custom().getGiftColor(), bean.getGiftList().get(j).getProductSpecList().get(m1).getSpecifications())) {
                                                                bean.getGiftList().get(j).setSelect(true);
                                                                bean.getGiftList().get(j).setDefault(true);
                                                                bean.getGiftList().get(j).getProductSpecList().get(m1).setSum(1);
                                                                bean.getGiftList().get(j).getProductSpecList().get(m1).setSelect(true);
                                                                bean.getGiftList().get(j).getProductSpecList().get(m1).setDefault(true);
                                                            }
                                                        } else {
                                                            //按颜色和尺码匹配（默认选择一个）
                                                            if (TextUtils.equals(bean.getGiftInfo_Custom().getGiftColor() + "," + bean.getGiftInfo_Custom().getGiftSize(), bean.getGiftList().get(j).getProductSpecList().get(m1).getSpecifications()) || TextUtils.equals(bean.getGiftInfo_Custom().getGiftSize() + "," + bean.getGiftInfo_Custom().getGiftColor(), bean.getGiftList().get(j).getProductSpecList().get(m1).getSpecifications())) {
                                                                bean.getGiftList().get(j).setSelect(true);
                                                                bean.getGiftList().get(j).setDefault(true);
                                                                bean.getGiftList().get(j).getProductSpecList().get(m1).setSum(1);
                                                                bean.getGiftList().get(j).getProductSpecList().get(m1).setSelect(true);
                                                                bean.getGiftList().get(j).getProductSpecList().get(m1).setDefault(true);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else if (bean.getGiftList() != null) {
                                        for (int i = 0, j = bean.getGiftList().size(); i < j; i++) {
                                            bean.getGiftList().get(i).setActivityPrice(bean.getGiftList().get(i).getTakePriceOld());
                                            bean.getGiftList().get(i).setTheShop(bean.getTheShopId());
                                        }
                                    }
                                    /*########### end 初始化赠品数据 ############*/

                                    /*########### start 初始化其他自定义项 ############*/
                                    //初始化商品吊牌
                                    ChooseGoodsServiceSubBean treadeMaTagBean = new ChooseGoodsServiceSubBean();
                                    treadeMaTagBean.setAmount(0);//原厂吊牌 金额为0
                                    treadeMaTagBean.setValue(0);//原厂吊牌 value为0
                                    treadeMaTagBean.setTitle("原厂吊牌");
                                    bean.getTrademarkTagDatas().add(treadeMaTagBean);//原厂吊牌
                                    if (bean.getTrademarkTag() != null) {//key-吊牌
                                        ChooseGoodsServiceSubBean customBean = new ChooseGoodsServiceSubBean();
                                        customBean.setAmount(bean.getTrademarkTag().getTotalTrademarkTagFee());//自定义吊牌 金额
                                        customBean.setValue(1);//自定义吊牌
                                        customBean.setTitle(bean.getTrademarkTag().getTrademarkTagName());//自定义吊牌 名称
                                        bean.getTrademarkTagDatas().add(customBean);//自定义吊牌
                                    }
                                    // IsNeedTicketing_Custom 0 selects the original tag; any other
                                    // value selects the custom tag when it exists, else falls back
                                    // to the original.
                                    if (bean.getIsNeedTicketing_Custom() == 0) {
                                        bean.getTrademarkTagDatas().get(0).setSelect(true);//原厂吊牌 选中
                                        bean.getTrademarkTagDatas().get(0).setDefault(true);
                                    } else {
                                        if (bean.getTrademarkTagDatas().size() > 1) {
                                            bean.getTrademarkTagDatas().get(1).setSelect(true);//自定义吊牌 选中
                                            bean.getTrademarkTagDatas().get(1).setDefault(true);
                                        } else {
                                            bean.getTrademarkTagDatas().get(0).setSelect(true);//原厂吊牌 选中
                                            bean.getTrademarkTagDatas().get(0).setDefault(true);
                                        }
                                    }

                                    //初始化好评卡数据
                                    if (mData.getFavourCommonCardList() != null)
                                        for (FavourCommonCardListBean favourCommonCardListBean : mData.getFavourCommonCardList()) {
                                            ChooseGoodsServiceSubBean client = new ChooseGoodsServiceSubBean();
                                            client.setAmount(favourCommonCardListBean.getFavourCardFee());
                                            client.setValue(favourCommonCardListBean.getId());
                                            client.setTitle(favourCommonCardListBean.getName());
                                            if (bean.getFavourCardId_Custom() == favourCommonCardListBean.getId()) {//默认
                                                client.setSelect(true);
                                                client.setDefault(true);
                                            }
                                            bean.getPraiseDatas().add(client);
                                        }
                                    // Quality checks, packaging and coupons are attached only when
                                    // a row with this shop id exists, and the area bean is linked
                                    // to that row at the end.
                                    for (int i = 0, j = mAdapter.getData().size(); i < j; i++) {
                                        if (TextUtils.equals(mAdapter.getData().get(i).getTheShop(), bean.getTheShopId())) {
                                            //初始化质检数据
                                            ChooseGoodsServiceSubBean commonQC = new ChooseGoodsServiceSubBean();//普通质检
                                            commonQC.setTitle("普通质检");
                                            commonQC.setAmount(0);
                                            ChooseGoodsServiceSubBean seniorQC = new ChooseGoodsServiceSubBean();//高级质检
                                            seniorQC.setTitle("高级质检");
                                            seniorQC.setAmount(bean.getTotalSeniorQCFee());
                                            //质检类型 0-默认普通质检,1-默认高级质检
                                            if (bean.getIsSeniorQC_Custom() == 1) {//高级质检
                                                seniorQC.setDefault(true);
                                                seniorQC.setSelect(true);
                                            } else {//默认普通质检
                                                commonQC.setDefault(true);
                                                commonQC.setSelect(true);
                                            }
                                            bean.getQualityTestingDatas().add(commonQC);//普通质检
                                            bean.getQualityTestingDatas().add(seniorQC);//高级质检

                                            //初始化外包装数据
                                            if (bean.getPackageList() != null) {
                                                boolean isDefault = false;
                                                for (PackageListBean packageListBean : bean.getPackageList()) {
                                                    ChooseGoodsServiceSubBean outerPacking = new ChooseGoodsServiceSubBean();
                                                    outerPacking.setTitle(packageListBean.getPackName());
                                                    outerPacking.setValue(packageListBean.getPackId());
                                                    outerPacking.setPackWeight(packageListBean.getPackWeight());
                                                    outerPacking.setAmount(packageListBean.getPackFee());
                                                    if (packageListBean.getPackId() == bean.getPacketId_Custom()) {//默认
                                                        outerPacking.setDefault(true);
                                                        outerPacking.setSelect(true);
                                                        isDefault = true;
                                                    }
                                                    bean.getPackingDatas().add(outerPacking);
                                                }
                                                if (!isDefault) {
                                                    if (bean.getPackingDatas().size() > 0) {
                                                        bean.getPackingDatas().get(0).setSelect(true);
                                                    }
                                                }
                                            }
                                            //初始化内包装数据
                                            if (bean.getInnerPackageList() != null) {
                                                int ChooseGoodsServiceSubSum = 0;
                                                for (GoodsBean goodsBean : mAdapter.getData().get(i).getGoodsList()) {
                                                    for (ShoppingCartBean shoppingCartBean1 : goodsBean.getSkuList()) {
                                                        if (shoppingCartBean1.isSelect()) {
                                                            ChooseGoodsServiceSubSum += shoppingCartBean1.getSum();
                                                        }
                                                    }
                                                }
                                                boolean isDefault = false;
                                                for (PackageListBean packageListBean : bean.getInnerPackageList()) {
                                                    ChooseGoodsServiceSubBean outerPacking = new ChooseGoodsServiceSubBean();
                                                    outerPacking.setTitle(packageListBean.getPackName());
                                                    outerPacking.setValue(packageListBean.getPackId());
                                                    outerPacking.setPackWeight(packageListBean.getPackWeight());
                                                    outerPacking.setAmount(packageListBean.getPackFee() * ChooseGoodsServiceSubSum);
                                                    outerPacking.setSum(ChooseGoodsServiceSubSum);
                                                    if (packageListBean.getPackId() == bean.getInnerPacketId_Custom()) {//默认
                                                        outerPacking.setDefault(true);
                                                        outerPacking.setSelect(true);
                                                        isDefault = true;
                                                    }
                                                    bean.getInnerPackingDatas().add(outerPacking);
                                                }
                                                if (!isDefault) {
                                                    if (bean.getInnerPackingDatas().size() > 0) {
                                                        bean.getInnerPackingDatas().get(0).setSelect(true);
                                                    }
                                                }
                                            }
                                            //初始化优惠券数据
                                            if (bean.getCouponList() != null && bean.getCouponList().size() > 0) {
                                                for (int j1 = 0; j1 < bean.getCouponList().size(); j1++) {
                                                    if (bean.getCouponList().get(j1).getIsOptimal() == 1) {//金额最优
                                                        bean.getCouponList().get(j1).setSelect(true);//选中
                                                        bean.getCouponList().get(j1).setGray(false);
                                                        bean.getCouponList().get(j1).setCanUser(true);

                                                        //优惠券展示类型为0时统计使用张数
                                                        if (bean.getCouponList().get(j1).getCouponDisplayType() == 0) {
                                                            if (!Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA.containsKey(bean.getCouponList().get(j1).getCouponCode())) {
                                                                Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA.put(bean.getCouponList().get(j1).getCouponCode(), 1);//首次使用，记为一次
                                                            } else {
                                                                int couponUseNumber = Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA.get(bean.getCouponList().get(j1).getCouponCode());//已使用的优惠券张数
                                                                if (couponUseNumber >= bean.getCouponList().get(j1).getCanUseCount()) {//使用张数 >= 可用张数
                                                                    bean.getCouponList().get(j1).setSelect(false);//不选中 - 不可用
                                                                    bean.getCouponList().get(j1).setGray(true);
                                                                    bean.getCouponList().get(j1).setStack(false);//迭加
                                                                    bean.getCouponList().get(j1).setCanUser(false);//不可用
                                                                    bean.getCouponList().get(j1).setCouponState(2);
                                                                } else if (couponUseNumber >= bean.getCouponList().get(j1).getUseNumLimit()) {//使用张数 >= 叠加张数
                                                                    bean.getCouponList().get(j1).setSelect(false);//不选中 - 不可用
                                                                    bean.getCouponList().get(j1).setGray(true);
                                                                    bean.getCouponList().get(j1).setStack(false);//迭加
                                                                    bean.getCouponList().get(j1).setCanUser(false);//不可用
                                                                    bean.getCouponList().get(j1).setCouponState(3);
                                                                } else {//还可以使用
                                                                    int couponUserNumber = couponUseNumber + 1;
                                                                    Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA.put(bean.getCouponList().get(j1).getCouponCode(), couponUserNumber);
                                                                }
                                                            }
                                                        }
                                                    } else {//不是最优
                                                        bean.getCouponList().get(j1).setSelect(false);
                                                        bean.getCouponList().get(j1).setGray(true);
                                                        bean.getCouponList().get(j1).setStack(false);//迭加
                                                        bean.getCouponList().get(j1).setCanUser(true);//可用
                                                        bean.getCouponList().get(j1).setCouponState(1);
                                                    }
                                                }
                                                // A single coupon can never be stacked.
                                                if (bean.getCouponList().size() == 1) {
                                                    bean.getCouponList().get(0).setStack(false);
                                                }
                                                // If no display-type-0 coupon ended up selected,
                                                // each unselected type-0 coupon in state 1 is
                                                // selected, under the same shared use counting as
                                                // above.
                                                boolean isSelect = false;//优惠券是否被选中
                                                for (int i1 = 0; i1 < bean.getCouponList().size(); i1++) {
                                                    if (bean.getCouponList().get(i1).getCouponDisplayType() == 0 && bean.getCouponList().get(i1).isSelect()) {
                                                        isSelect = true;
                                                    }
                                                }
                                                if (!isSelect) {//没有选中的，则选中状态为1的优惠券
                                                    for (int i1 = 0; i1 < bean.getCouponList().size(); i1++) {
                                                        if (bean.getCouponList().get(i1).getCouponDisplayType() == 0 && !bean.getCouponList().get(i1).isSelect() && bean.getCouponList().get(i1).getCouponState() == 1) {
                                                            bean.getCouponList().get(i1).setSelect(true);
                                                            bean.getCouponList().get(i1).setGray(false);
                                                            bean.getCouponList().get(i1).setCanUser(true);
                                                            bean.getCouponList().get(i1).setCouponState(0);

                                                            if (!Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA.containsKey(bean.getCouponList().get(i1).getCouponCode())) {
                                                                Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA.put(bean.getCouponList().get(i1).getCouponCode(), 1);//首次使用，记为一次
                                                            } else {
                                                                int couponUseNumber = Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA.get(bean.getCouponList().get(i1).getCouponCode());//已使用的优惠券张数
                                                                if (couponUseNumber >= bean.getCouponList().get(i1).getCanUseCount()) {//使用张数 >= 可用张数
                                                                    bean.getCouponList().get(i1).setSelect(false);//不选中 - 不可用
                                                                    bean.getCouponList().get(i1).setGray(true);
                                                                    bean.getCouponList().get(i1).setStack(false);//迭加
                                                                    bean.getCouponList().get(i1).setCanUser(false);//不可用
                                                                    bean.getCouponList().get(i1).setCouponState(2);
                                                                } else if (couponUseNumber >= bean.getCouponList().get(i1).getUseNumLimit()) {//使用张数 >= 叠加张数
                                                                    bean.getCouponList().get(i1).setSelect(false);//不选中 - 不可用
                                                                    bean.getCouponList().get(i1).setGray(true);
                                                                    bean.getCouponList().get(i1).setStack(false);//迭加
                                                                    bean.getCouponList().get(i1).setCanUser(false);//不可用
                                                                    bean.getCouponList().get(i1).setCouponState(3);
                                                                } else {//还可以使用
                                                                    int couponUserNumber = couponUseNumber + 1;
                                                                    Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA.put(bean.getCouponList().get(i1).getCouponCode(), couponUserNumber);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // The linked area bean is what expressCount, count()
                                            // and submit read for this shop's extras.
                                            mAdapter.getData().get(i).setShoppingAreaListBean(bean);
                                        }
                                    }
                                    /*########### end 初始化其他自定义项 ############*/
                                }
                            }

                            // Both branches end in setAddressView, which fetches delivery options
                            // when an address exists.
                            if (addressBean == null) {
                                getAddressList();
                            } else {
                                setAddressView();
                            }
                            // This first total has no freight yet; it is recomputed when delivery
                            // options arrive.
                            count();
                            hintHandle();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<PlaceInfoBean>> response) {
                        super.onError(response);
                        // Without a response or an exception, the error is left to the base
                        // callback and the submit button stays disabled.
                        if (response == null) return;
                        if (response.getException() == null) return;
                        laySubmit.setEnabled(true);
                        HintDialog hintDialog = new HintDialog(mContext, response.getException().getMessage());
                        hintDialog.show();
                        hintDialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }
                });
    }

    /**
     * Uses a TreeSet ordered by the string form of the product id. TreeSet keeps the first of
     * equal elements, and the result is sorted as text; for example, ids 12 and 3 come out as 12
     * before 3.
     */
    private ArrayList<GoodsBean> removeDuplicateGoods(List<GoodsBean> orderDetail) {
        Set<GoodsBean> set = new TreeSet<GoodsBean>(new Comparator<GoodsBean>() {
            @Override
            public int compare(GoodsBean o1, GoodsBean o2) {
                //按商品编号的字符串升序排列
                return String.valueOf(o1.getProId()).compareTo(String.valueOf(o2.getProId()));
            }
        });
        set.addAll(orderDetail);
        return new ArrayList<GoodsBean>(set);
    }

    /**
     * Chooses the address to use. The last entry with Stat 1 wins, because the loop does not stop
     * at the first; with none, the first entry is used. An empty list outside platform mode
     * prompts to add an address (request 1001). An overseas address without an ID card prompts to
     * edit it (request 1002). Every success ends in setAddressView.
     */
    public void getAddressList() {
        OkGo.<BaseResult<List<AddressManagementBean>>>post(Api.getUrlFilter("/server/Address/AddressList"))
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<AddressManagementBean>>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<AddressManagementBean>>> response) {
                        mAddressDatss = response.body().getItems();
                        if (mAddressDatss != null && mAddressDatss.size() > 0) {
                            boolean isDefault = false;
                            for (AddressManagementBean bean : response.body().getItems()) {
                                if (bean.getStat() == 1) {
                                    addressBean = bean;
                                    isDefault = true;
                                }
                            }
                            if (!isDefault)
                                if (response.body().getItems().size() > 0)
                                    addressBean = response.body().getItems().get(0);
                        } else if (!isPlatform) {
                            HintConfirmDialog hintDialog = new HintConfirmDialog(mContext, "提示", "您还没有填写收货地址，\n请先填写收货地址");
                            hintDialog.setButtonText("取消", "填写");
                            hintDialog.show();
                            hintDialog.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hintDialog.dismiss();
                                    startActivityForResult(new Intent(mContext, AddressAddActivity.class).putExtra("type", 3), 1001);
                                }
                            });
                        }

                        if (!isPlatform && addressBean != null && addressBean.getIsHaiWai() == 1 && TextUtils.isEmpty(addressBean.getIDCard())) {
                            HintDialog hintDialog = new HintDialog(mContext, "应海关要求，发往港澳台、海外的包裹，必须填写收件人身份证号码，否则快递不可送达！");
                            hintDialog.setButtonText("去填写");
                            hintDialog.show();
                            hintDialog.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hintDialog.dismiss();
                                    startActivityForResult(new Intent(mContext, AddressAddActivity.class).putExtra("data", addressBean).putExtra("type", 4), 1002);
                                }
                            });
                        }
                        setAddressView();
                    }
                });
    }

    /**
     * Only refreshes mAddressDatss, without changing the selected address; it is used after the
     * current address was changed elsewhere.
     */
    public void getAddressListInspect() {
        OkGo.<BaseResult<List<AddressManagementBean>>>post(Api.getUrlFilter("/server/Address/AddressList"))
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<AddressManagementBean>>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<AddressManagementBean>>> response) {
                        mAddressDatss = response.body().getItems();
                    }
                });
    }

    /**
     * With an address, fills the header and calls expressCount, which re-totals once delivery
     * prices return. Without one, it re-enables submit so a tap can prompt for an address, and
     * re-totals without freight.
     */
    public void setAddressView() {
        if (addressBean != null) {
            tvContacts.setText(CommonUtil.stringEmpty(addressBean.getUserName()));
            tvContactsPhone.setText(CommonUtil.stringEmpty(TextUtils.isEmpty(addressBean.getPhone()) ? addressBean.getTel() : addressBean.getPhone()));
            // Province, city, area and detail are joined with no separator.
            tvAddress.setText(CommonUtil.stringEmpty(addressBean.getProvinceName()) + CommonUtil.stringEmpty(addressBean.getCityName()) + CommonUtil.stringEmpty(addressBean.getAreaName()) + CommonUtil.stringEmpty(addressBean.getAddressDetail()));
            mAdapter.setHaveAddress(true);
            if (addressBean.getStat() == 1) {
                tvAddressDefault.setVisibility(View.VISIBLE);
            } else {
                tvAddressDefault.setVisibility(View.GONE);
            }
            expressCount();
        } else {
            laySubmit.setEnabled(true);
            tvAddressDefault.setVisibility(View.GONE);
            tvContacts.setText("暂无收货地址");
            tvContactsPhone.setText("");
            tvAddress.setText("点击新建或选择地址");
            mAdapter.setHaveAddress(false);
            count();
        }
    }

    /**
     * Shows tips of type 1 in the hint bar. When several exist, each overwrites the previous one,
     * so the last is shown.
     */
    public void hintHandle() {
        if (mData != null && mData.getOrderTipsList() != null && mData.getOrderTipsList().size() > 0) {
            for (OrderTipsBean bean : mData.getOrderTipsList()) {
                if (bean.getTipsType() == 1) {
                    try {
                        String tipsContent = CommonUtil.stringEmpty(bean.getTipsContent());
                        // The leading "1" is a placeholder character that the image span below
                        // replaces with the tip icon.
                        SpannableString sb = new SpannableString("1" + CommonUtil.stringEmpty(bean.getTips()) + " 查看全文");
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_order_confirm_hint);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        VerticalImageSpan span = new VerticalImageSpan(drawable);
                        //用图片替换第一个字符
                        sb.setSpan(span, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // The full tip content opens in a dialog.
                                new HintDialog(mContext, tipsContent).setButtonText("确定").show();
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                                ds.setUnderlineText(false);//去掉下划线
                                ds.setFlags(Paint.UNDERLINE_TEXT_FLAG); //设置下划线标志
                                ds.setAntiAlias(true);
                            }
                        };
                        // The link covers the last four characters, the trailing "查看全文" text.
                        sb.setSpan(clickableSpan, sb.length() - 4, sb.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                        tvHint.setMovementMethod(LinkMovementMethod.getInstance());
                        tvHint.setText(sb);
                        layHint.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * Builds one delivery-price request per row and sends them all in a single call. Weights of
     * post-free items, gifts and packages are kept apart from paid weight, then AllWeight becomes
     * the sum of both. Weights are cast to int; for example, free 300.6 plus paid 200 sends
     * AllPostFreeWeight 300 and AllWeight 500.
     */
    public void expressCount() {
        List<DeliverGetRequestBean> mDeliverGetRequestData = new ArrayList<>();
        for (int i = 0, j = mAdapter.getData().size(); i < j; i++) {
            List<PlaceOrderProductBean> porBeans = new ArrayList<>();
            DeliverGetRequestBean requestBean = new DeliverGetRequestBean();
            ShoppingCartBean bean = mAdapter.getData().get(i);
            //不需要邮费的重量
            double mAllPostFreeWeight = 0;
            //需要邮费的重量
            double mAllWeight = 0;
            //商品总金额(除去卡 和 赠品)
            double mTotalOrderProductFee = 0;
            //是否全为赠品
            int mIsAllGift = 1;
            // Product ids joined with commas; the trailing comma goes through cutStringTail.
            String mPorIds = "";
            for (GoodsBean goodsBean : bean.getGoodsList()) {//商品
                for (ShoppingCartBean shoppingCartBean : goodsBean.getSkuList()) {//规格
                    if (shoppingCartBean.getGoods().getIsPostFree() == 1) {
                        //不需要邮费的重量
                        mAllPostFreeWeight = mAllPostFreeWeight + (shoppingCartBean.getGoods().getWeight() * shoppingCartBean.getSum());
                    } else {
                        //需要邮费的重量
                        mAllWeight = mAllWeight + (shoppingCartBean.getGoods().getWeight() * shoppingCartBean.getSum());
                    }
                    mTotalOrderProductFee = mTotalOrderProductFee + (shoppingCartBean.getGoods().getTakePrice() * shoppingCartBean.getSum());

                    // Any SKU in the row means the shop is not gifts-only, so the flag stays 1
                    // only for rows with no SKUs.
                    mIsAllGift = 0;
                    PlaceOrderProductBean placeBean = new PlaceOrderProductBean();
                    placeBean.setProId(goodsBean.getPro_ID());
                    placeBean.setProNum(shoppingCartBean.getSum());
                    placeBean.setProSpecifications(shoppingCartBean.getSpecification());
                    porBeans.add(placeBean);
                }
                mPorIds += goodsBean.getPro_ID() + ",";
            }
            mPorIds = CommonUtil.cutStringTail(mPorIds);

            if (bean.getShoppingAreaListBean() != null && bean.getShoppingAreaListBean().getGiftList() != null) {//赠品
                for (GoodsBean goodsBean : bean.getShoppingAreaListBean().getGiftList()) {
                    if (goodsBean != null && goodsBean.isSelect() && goodsBean.getProductSpecList() != null) {
                        for (ProductSpecListBean productSpecListBean : goodsBean.getProductSpecList()) {
                            if (goodsBean.getIsPostFree() == 1) {
                                //不需要邮费的重量
                                mAllPostFreeWeight = mAllPostFreeWeight + (productSpecListBean.getWeight() * productSpecListBean.getSum());
                            } else {
                                //需要邮费的重量
                                mAllWeight = mAllWeight + (productSpecListBean.getWeight() * productSpecListBean.getSum());
                            }
                        }
                    }
                }
            }
            // Package weight counts as paid weight, multiplied by the entry's sum.
            if (bean.getShoppingAreaListBean() != null && bean.getShoppingAreaListBean().getPackingDatas() != null) {//外包装
                for (ChooseGoodsServiceSubBean packingDataBean : bean.getShoppingAreaListBean().getPackingDatas()) {
                    if (packingDataBean.isSelect()) {
                        //需要邮费的重量
                        mAllWeight = mAllWeight + (packingDataBean.getPackWeight() * packingDataBean.getSum());
                    }
                }
            }
            if (bean.getShoppingAreaListBean() != null && bean.getShoppingAreaListBean().getInnerPackingDatas() != null) {//内包装
                for (ChooseGoodsServiceSubBean packingDataBean : bean.getShoppingAreaListBean().getInnerPackingDatas()) {
                    if (packingDataBean.isSelect()) {
                        //需要邮费的重量
                        mAllWeight = mAllWeight + (packingDataBean.getPackWeight() * packingDataBean.getSum());
                    }
                }
            }
            //需要邮费的重量 + 不需要邮费的重量
            mAllWeight = mAllWeight + mAllPostFreeWeight;
            // Platform addresses carry region names while normal addresses carry region codes, so
            // different getters are used; without an address, no region is sent.
            if (addressBean != null) {
                if (isPlatform) {
                    requestBean.setProvince(addressBean.getProvinceName());
                    requestBean.setCity(addressBean.getCityName());
                    if (!TextUtils.isEmpty(addressBean.getAreaName()))
                        requestBean.setDistrict(addressBean.getAreaName());
                } else {
                    requestBean.setProvince(addressBean.getProvince());
                    requestBean.setCity(addressBean.getCity());
                    if (!TextUtils.isEmpty(addressBean.getArea()))
                        requestBean.setDistrict(addressBean.getArea());
                }
            }
            requestBean.setTheShopId(Integer.valueOf(bean.getTheShop()));
            requestBean.setAllPostFreeWeight((int) mAllPostFreeWeight);
            requestBean.setAllWeight((int) mAllWeight);
            requestBean.setIsAllGift(mIsAllGift);
            // The service fee field is filled from the area bean's first-order value;
            // getNewExpressList later overwrites both service fee fields with the returned fee.
            requestBean.setServiceFee(bean.getShoppingAreaListBean().getTotalServiceFee_FirstOrder());
            requestBean.setIsFirstOrder(mIsFirstOrder);
            requestBean.setPorIds(mPorIds);
            requestBean.setTotalOrderProductFee(mTotalOrderProductFee);
            requestBean.setOrderFrom(OrderFrom);
            requestBean.setPlaceOrderProductList(new Gson().toJson(porBeans));

            mDeliverGetRequestData.add(requestBean);
        }
        // One request for all shops; its reply is matched back to rows by shop id.
        getNewExpressList(new Gson().toJson(mDeliverGetRequestData));
    }

    /**
     * Per-shop delivery lookup that stores its result at row pos. A previous choice present in the
     * new list stays selected, along with its typed number and amount when IsLc is "1". Otherwise
     * the shop's custom delivery mode is selected, and failing that, the first entry.
     */
    public void getExpressList(int pos, String theShopId, double mAllPostFreeWeight, double mAllWeight, boolean mIsAllGift, String mPorIds) {
        HttpParams params = new HttpParams();
        params.put("TheShopId", theShopId);
        params.put("AllPostFreeWeight", (int) mAllPostFreeWeight);
        params.put("AllWeight", (int) mAllWeight);
        params.put("IsAllGift", mIsAllGift ? 1 : 0);
        params.put("PorIds", mPorIds);
        params.put("OrderFrom", OrderFrom);
        if (addressBean != null) {
            if (isPlatform) {
                params.put("Province", addressBean.getProvinceName());
                params.put("City", addressBean.getCityName());
                if (!TextUtils.isEmpty(addressBean.getAreaName()))
                    params.put("District", addressBean.getAreaName());
            } else {
                params.put("Province", addressBean.getProvince());
                params.put("City", addressBean.getCity());
                if (!TextUtils.isEmpty(addressBean.getArea()))
                    params.put("District", addressBean.getArea());
            }
        }
        OkGo.<BaseResult<List<ChooseExpressBean>>>post(Api.getUrlFilter("/server/Common/DeliverList"))
                .tag(this)
                .params(params)
                .execute(new JsonCallback<BaseResult<List<ChooseExpressBean>>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<ChooseExpressBean>>> response) {
                        if (response.body().getData() != null && mData != null) {
                            //计算数据是否初始化
                            if (addressBean != null)
                                expressCostCountTag++;
                            boolean mIsDefaultExpress = false;
                            if (mData.getShoppingAreaList() != null) {
                                //判断当前选择的快递是否能用
                                if (mapExpress.get(theShopId) != null) {
                                    int expressSum = response.body().getData().size();
                                    boolean isExpressDefault = false;
                                    for (int i1 = 0; i1 < expressSum; i1++) {
                                        //设置默认快递
                                        for (ShoppingAreaListBean bean : mData.getShoppingAreaList()) {
                                            // Marks as default any entry whose id equals some
                                            // shop's custom delivery mode.
                                            if (bean.getDeliveryMode_Custom() == response.body().getData().get(i1).getDeliverID()) {
                                                response.body().getData().get(i1).setDefault(true);
                                            }
                                        }
                                        //判断原快递是否被选中（能使用）
                                        if (mapExpress.get(theShopId).getDeliverID() == response.body().getData().get(i1).getDeliverID()) {
                                            response.body().getData().get(i1).setSelect(true);
                                            //之前选中的物流适用，则沿用用户填写的单号和金额
                                            if (TextUtils.equals(response.body().getData().get(i1).getIsLc(), "1")) {
                                                response.body().getData().get(i1).setLcNum(mapExpress.get(theShopId).getLcNum());
                                                response.body().getData().get(i1).setLcMoney(mapExpress.get(theShopId).getLcMoney());
                                            }
                                            mapExpress.put(theShopId, response.body().getData().get(i1));
                                            isExpressDefault = true;
                                        }
                                    }
                                    mIsDefaultExpress = isExpressDefault;
                                }
                                // The previous choice is gone, so its mapExpress entry is dropped
                                // before a default is picked.
                                if (!mIsDefaultExpress) {
                                    mapExpress.remove(theShopId);
                                    boolean isExpressDefault = false;
                                    for (ShoppingAreaListBean bean : mData.getShoppingAreaList()) {
                                        int expressSum = response.body().getData().size();
                                        for (int j = 0; j < expressSum; j++) {
                                            if (TextUtils.equals(theShopId, bean.getTheShopId()) && bean.getDeliveryMode_Custom() == response.body().getData().get(j).getDeliverID()) {
                                                response.body().getData().get(j).setDefault(true);
                                                response.body().getData().get(j).setSelect(true);
                                                mapExpress.put(theShopId, response.body().getData().get(j));
                                                isExpressDefault = true;
                                            }
                                        }
                                    }
                                    if (!isExpressDefault && mData.getShoppingAreaList().size() > 0) {
                                        response.body().getData().get(0).setSelect(true);
                                        mapExpress.put(theShopId, response.body().getData().get(0));
                                    }
                                }
                            }
                            mAdapter.getData().get(pos).setExpressDatas(response.body().getData());
                            mAdapter.notifyDataSetChanged();
                            count();
                        } else {
                            //计算数据是否初始化
                            if (addressBean != null)
                                expressCostCountTag++;
                            mAdapter.getData().get(pos).setExpressDatas(null);
                            mAdapter.notifyDataSetChanged();
                            count();
                        }
                        // Once every row has been priced, initRegisterStatus may reuse the last
                        // payment method.
                        if (expressCostCountTag >= mAdapter.getData().size()) {
                            isFirstCostCountCompletion = true;
                        }
                        laySubmit.setEnabled(true);
                    }
                });
    }

    /**
     * Applies the batched delivery reply. Each item is matched to a row by numeric shop id. A
     * previous selection is kept when still offered, otherwise the shop's default or the first
     * option is picked. The row then gets the result type and text, the option list and the
     * service fee. Submit is re-enabled and the total recomputed even when data is null.
     */
    public void getNewExpressList(String shoppingCartJson) {
        NetWorkRequest.getNewExpressList(this, shoppingCartJson, new JsonCallback<BaseResult<List<NewExpressBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<NewExpressBean>>> response) {

                if (response.body().getData() != null) {
                    for (NewExpressBean bean : response.body().getData()) {
                        for (int i = 0, j = mAdapter.getData().size(); i < j; i++) {
                            if (bean.getThShopId() == Integer.valueOf(mAdapter.getData().get(i).getTheShop())) {
                                String theShopId = mAdapter.getData().get(i).getTheShop();

                                if (mData.getShoppingAreaList() != null) {
                                    boolean isDefault = false;
                                    // A previous choice is re-selected only if its id is in the
                                    // new list; the typed number and amount carry over only for
                                    // options with IsLc "1".
                                    if (mapExpress.get(theShopId) != null && bean.getDeliverList() != null) {
                                        for (ShoppingAreaListBean areaListBean : mData.getShoppingAreaList()) {
                                            for (ChooseExpressBean data : bean.getDeliverList()) {
                                                if (areaListBean.getDeliveryMode_Custom() == data.getDeliverID()) {
                                                    data.setDefault(true);
                                                }
                                                if (mapExpress.get(theShopId).getDeliverID() == data.getDeliverID()) {
                                                    data.setSelect(true);
                                                    //之前选中的物流适用，则沿用用户填写的单号和金额
                                                    if (TextUtils.equals(data.getIsLc(), "1")) {
                                                        data.setLcNum(mapExpress.get(theShopId).getLcNum());
                                                        data.setLcMoney(mapExpress.get(theShopId).getLcMoney());
                                                    }
                                                    mapExpress.put(theShopId, data);
                                                    isDefault = true;
                                                }
                                            }
                                        }
                                    }
                                    // No previous choice is still valid, so the shop's configured
                                    // delivery mode is preferred, then the first option.
                                    if (!isDefault) {
                                        mapExpress.remove(theShopId);
                                        if (bean.getDeliverList() != null)
                                        for (ShoppingAreaListBean areaListBean : mData.getShoppingAreaList()) {
                                            for (ChooseExpressBean data : bean.getDeliverList()) {
                                                if (TextUtils.equals(theShopId, areaListBean.getTheShopId()) && areaListBean.getDeliveryMode_Custom() == data.getDeliverID()) {
                                                    data.setDefault(true);
                                                    data.setSelect(true);
                                                    mapExpress.put(theShopId, data);
                                                    isDefault = true;
                                                }
                                            }
                                        }
                                        if (!isDefault && mData.getShoppingAreaList().size() > 0 && bean.getDeliverList() != null && bean.getDeliverList().size() > 0) {
                                            bean.getDeliverList().get(0).setSelect(true);
                                            mapExpress.put(theShopId, bean.getDeliverList().get(0));
                                        }
                                    }
                                }

                                mAdapter.getData().get(i).setResultType(bean.getResultType());
                                mAdapter.getData().get(i).setResultString(bean.getResultString());
                                mAdapter.getData().get(i).setExpressDatas(bean.getDeliverList());
                                if (mAdapter.getData().get(i).getShoppingAreaListBean() != null) {
                                    // Both service fee fields take the returned fee, so count()
                                    // adds the same value whether or not the row is a first-order
                                    // row.
                                    mAdapter.getData().get(i).getShoppingAreaListBean().setTotalServiceFee_FirstOrder(bean.getServiceFee());
                                    mAdapter.getData().get(i).getShoppingAreaListBean().setTotalServiceFee(bean.getServiceFee());
                                }
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                laySubmit.setEnabled(true);
                count();
            }
        });
    }


    /**
     * Places a normal order with one request bean per shop. It returns silently if any shop has no
     * delivery options; onViewClicked already reports that case before calling this.
     */
    public void submit() {
        for (ShoppingCartBean bean : mAdapter.getData()) {
            if (bean.getExpressDatas() == null) {
                return;
            }
            if (bean.getExpressDatas() != null && bean.getExpressDatas().size() <= 0) {
                return;
            }
        }
        laySubmit.setEnabled(false);
        HttpParams params = new HttpParams();

        List<OrderDetailAddRequestBean> orderDetailList = new ArrayList<>();
        for (ShoppingCartBean bean : mAdapter.getData()) {
            List<Map<String, Object>> orderDetailBeans = new ArrayList<>();
            for (GoodsBean beans : bean.getGoodsList()) {
                for (ShoppingCartBean shoppingCartBean : beans.getSkuList()) {
                    Map<String, Object> odBean = new HashMap<>();
                    odBean.put("ProId", shoppingCartBean.getPro_ID());
                    odBean.put("ProSpecifications", shoppingCartBean.getSpecification());
                    odBean.put("ProNum", shoppingCartBean.getSum());
                    // For cart orders, source attribution comes from the static source list,
                    // matched by product id and spec (the last match wins); other orders use the
                    // single global source values.
                    if (type == 1) {
                        if (Constant.TRANSITION_SOURCE_LIST != null && Constant.TRANSITION_SOURCE_LIST.size() > 0) {
                            for (TransitionSourceBean transitionSourceBean : Constant.TRANSITION_SOURCE_LIST) {
                                if (transitionSourceBean.getProId() == shoppingCartBean.getPro_ID() && TextUtils.equals(transitionSourceBean.getProSpecifications(), shoppingCartBean.getSpecification())) {
                                    odBean.put("ProFromType", transitionSourceBean.getProFromType());
                                    odBean.put("ProFromId", transitionSourceBean.getProFromId());
                                    odBean.put("TerminalType", transitionSourceBean.getTerminalType());
                                }
                            }
                        }
                    } else {
                        odBean.put("ProFromType", Constant.TRANSITION_VARIABLE_VALUE);
                        odBean.put("ProFromId", Constant.TRANSITION_SOURCE_ID);
                        odBean.put("TerminalType", Constant.TRANSITION_SOURCE_TYPE);
                    }
                    orderDetailBeans.add(odBean);
                }
            }

            // This shop's cart ids come from the incoming product list; if several entries share
            // the shop, the last one wins.
            String mShoppingCartIds = "";
            //当前商品订单
            if (mPlaceOrderProductList != null) {
                for (PlaceOrderProductBean bean1 : mPlaceOrderProductList) {
                    if (TextUtils.equals(bean1.getTheShop(), bean.getTheShop())) {
                        mShoppingCartIds = bean1.getShoppingCartIds();
                    }
                }
            }

            int mPackageType = 0;//外包装
            int mInnerPackageType = 0;//内包装
            int mPackNum = 0;
            int mFavourCommonCard = 0;//好评卡
            String mFavourCommonCardRemark = "";//好评卡备注（value为99时）
            String mCouponCodeStringBuffer = "";//平台优惠券，逗号分隔
            boolean mNeedSeniorQc = false;//普通质检（false）高级质检（true）
            boolean mNeedTicket = false;//原厂吊牌（false）自定义吊牌（true）
            if (bean.getShoppingAreaListBean() != null) {
                //赠品
                if (bean.getShoppingAreaListBean().getGiftList() != null) {
                    // Selected gift specs with a quantity above 0 go into the same detail list as
                    // the products.
                    for (GoodsBean goodsBean : bean.getShoppingAreaListBean().getGiftList()) {
                        if (goodsBean.isSelect() && goodsBean.getProductSpecList() != null) {
                            for (ProductSpecListBean specListBean : goodsBean.getProductSpecList()) {
                                if (specListBean.getSum() > 0) {
                                    Map<String, Object> odBean = new HashMap<>();
                                    odBean.put("ProId", specListBean.getProductId());
                                    odBean.put("ProSpecifications", specListBean.getSpecifications());
                                    odBean.put("ProNum", specListBean.getSum());
                                    orderDetailBeans.add(odBean);
                                }
                            }
                        }
                    }
                }

                //外包装
                if (bean.getShoppingAreaListBean().getPackingDatas() != null) {
                    // If several package entries were selected, the last one's value and sum are
                    // sent.
                    for (ChooseGoodsServiceSubBean projectBean : bean.getShoppingAreaListBean().getPackingDatas()) {
                        if (projectBean.isSelect()) {
                            mPackageType = projectBean.getValue();
                            mPackNum = projectBean.getSum();
                        }
                    }
                }

                //内包装
                if (bean.getShoppingAreaListBean().getInnerPackingDatas() != null) {
                    for (ChooseGoodsServiceSubBean projectBean : bean.getShoppingAreaListBean().getInnerPackingDatas()) {
                        if (projectBean.isSelect())
                            mInnerPackageType = projectBean.getValue();
                    }
                }

                //好评卡
                for (ChooseGoodsServiceSubBean projectBean : bean.getShoppingAreaListBean().getPraiseDatas()) {
                    if (projectBean.isSelect()) {
                        mFavourCommonCard = projectBean.getValue();
                        // Card value 99 carries the user's remark.
                        if (projectBean.getValue() == 99)
                            mFavourCommonCardRemark = projectBean.getRemarks();
                    }
                }

                //平台优惠券
                StringBuffer mCouponCodeBuffer = new StringBuffer();
                if (bean.getShoppingAreaListBean().getCouponList() != null) {
                    for (CouponBean couponBean : bean.getShoppingAreaListBean().getCouponList()) {
                        if (couponBean.isSelect()) {
                            mCouponCodeBuffer.append(couponBean.getCouponCode() + ",");
                        }
                    }
                    if (mCouponCodeBuffer.toString().length() > 1) {
                        mCouponCodeStringBuffer = mCouponCodeBuffer.toString().substring(0, mCouponCodeBuffer.toString().length() - 1);
                    }
                }

                //质检
                for (ChooseGoodsServiceSubBean commonQCDataBean : bean.getShoppingAreaListBean().getQualityTestingDatas()) {
                    if (commonQCDataBean.isSelect()) {
                        //选中，并且费用 > 0（选择的是高级质检）
                        if (commonQCDataBean.getAmount() > 0) {
                            mNeedSeniorQc = true;
                        }
                    }
                }

                //商品吊牌
                for (ChooseGoodsServiceSubBean trademarkTagDataBean : bean.getShoppingAreaListBean().getTrademarkTagDatas()) {
                    if (trademarkTagDataBean.isSelect()) {
                        //选中，并且费用 > 0（选择的是自定义吊牌）
                        if (trademarkTagDataBean.getAmount() > 0) {
                            mNeedTicket = true;
                        }
                    }
                }
            }
            //收货地址
            ConsigneeAddressBean consigneeAddressBean = new ConsigneeAddressBean();
            consigneeAddressBean.setReceiver(addressBean.getUserName());
            consigneeAddressBean.setPhone(addressBean.getPhone());
            consigneeAddressBean.setTel(addressBean.getTel());
            consigneeAddressBean.setProvince(addressBean.getProvince());
            consigneeAddressBean.setCity(addressBean.getCity());
            consigneeAddressBean.setDistrict(addressBean.getArea());
            consigneeAddressBean.setAddressDetail(addressBean.getAddressDetail());
            consigneeAddressBean.setZip(addressBean.getZip());
            consigneeAddressBean.setIDCard(addressBean.getIDCard());
            consigneeAddressBean.setIsCollect(0);

            String mDeliveryAreaID = "";
            String mLcCode = "";
            String mLcMoney = "";
            // The selected option's area id is sent; the number and amount only when that option
            // has IsLc "1".
            if (bean.getExpressDatas() != null) {
                for (ChooseExpressBean expressBean : bean.getExpressDatas()) {
                    if (expressBean.isSelect()) {
                        mDeliveryAreaID = expressBean.getDeliveryAreaID();
                        if (TextUtils.equals(expressBean.getIsLc(), "1")) {
                            mLcCode = expressBean.getLcNum();
                            mLcMoney = expressBean.getLcMoney();
                        }
                    }
                }
            }
            OrderDetailAddRequestBean requestBean = new OrderDetailAddRequestBean();
            requestBean.setRemark(bean.getRemarks());
            // The Java literal is two backslash characters, so each such pair is removed from the
            // address JSON.
            requestBean.setConsigneeAddress(new Gson().toJson(consigneeAddressBean).replace("\\\\", ""));
            requestBean.setDeliveryAreaID(mDeliveryAreaID);
            requestBean.setLcCode(mLcCode);
            // The freight amount typed by the user is kept as text. An empty value is sent as 0,
            // and non-numeric text such as a lone "." stops the submit here.
            try {
                requestBean.setLcMoney(TextUtils.isEmpty(mLcMoney) ? 0 : Double.valueOf(mLcMoney));
            } catch (NumberFormatException e) {
                XToast.toast(mContext, "请输入正确的买即到金额限制");
                laySubmit.setEnabled(true);
                return;
            }
            requestBean.setPackageType(mPackageType);
            requestBean.setInnerPackageType(mInnerPackageType);
            requestBean.setPackNum(mPackNum);
            requestBean.setFavourCommonCard(mFavourCommonCard);
            requestBean.setFavourCommonCardRemark(mFavourCommonCardRemark);
            requestBean.setCouponCode(mCouponCodeStringBuffer);
            requestBean.setNeedSeniorQc(mNeedSeniorQc ? 1 : 0);
            requestBean.setNeedTicket(mNeedTicket ? 1 : 0);

            // The detail list is attached only when the shop has at least one product or gift
            // line.
            if (orderDetailBeans.size() > 0) {
                requestBean.setOrderDetailList(new Gson().toJson(orderDetailBeans));
            }
            requestBean.setShoppingCartIds(mShoppingCartIds);
            orderDetailList.add(requestBean);
        }
        String orderDetailListJson = new Gson().toJson(orderDetailList);
        XLog.d(XLog.LOG_TAG, "提交参数: " + orderDetailListJson);
        params.put("OrderDetailAddRequestJson", orderDetailListJson);
        mSpotsDialog.show();
        OkGo.<BaseResult<String>>post(Api.getUrlFilter("/server/Order/BatchPlace"))
                .tag(this)
                .params(params)
                .execute(new JsonCallback<BaseResult<String>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<String>> response) {

                        // The loading dialog stays up, because getBalanceInfo goes straight on to
                        // payment.
                        XLog.d(XLog.LOG_TAG, "下单成功：" + response.body().getData());
                        // Cart orders post a cart-refresh event so the cart can drop the purchased
                        // items.
                        if (type == 1) {
                            EventBus.getDefault().post(new ShoppingCartMsgEvent(0));
                        }
                        mOrderIds = response.body().getData();
                        getBalanceInfo();
                    }

                    @Override
                    public void onError(Response<BaseResult<String>> response) {
                        super.onError(response);
                        laySubmit.setEnabled(true);
                        mSpotsDialog.dismiss();
                    }
                });
    }

    /**
     * Places a platform order as one request. Each row's choices replace the previous row's, so
     * with several rows the request carries the last row's values. mNeedTicket is not reset per
     * row, so a paid tag in any row sets it, and the product and gift lists keep an earlier row's
     * JSON when a later row has none.
     */
    public void submitPlatform() {
        for (ShoppingCartBean bean : mAdapter.getData()) {
            if (bean.getExpressDatas() == null) {
                return;
            }
            if (bean.getExpressDatas() != null && bean.getExpressDatas().size() <= 0) {
                return;
            }
        }
        laySubmit.setEnabled(false);
        // Sent with the platform order on its own, apart from the address bean built below.
        String IdCard = addressBean.getIDCard();
        String mProductList = "", mGiftList = "", mDeliveryAreaId = "", mLcNum = "";
        double mLcMoney = 0;
        int mPackageType = 0;//外包装
        int mInnerPackageType = 0;//内包装
        int mPackNum = 0;
        int mFavourCommonCard = 0;//好评卡
        String mFavourCommonCardRemark = "";//好评卡备注（value为99时）
        String mCouponCodeStringBuffer = "";//平台优惠券，逗号分隔
        boolean mNeedSeniorQc = false;//普通质检（false）高级质检（true）
        boolean mNeedTicket = false;//原厂吊牌（false）自定义吊牌（true）
        for (ShoppingCartBean bean : mAdapter.getData()) {
            List<Map<String, Object>> productList = new ArrayList<>();
            List<Map<String, Object>> giftList = new ArrayList<>();
            //每个店铺重新取值（自定义吊牌标记除外）
            mPackageType = 0;
            mPackNum = 0;
            mInnerPackageType = 0;
            mFavourCommonCard = 0;
            mFavourCommonCardRemark = "";
            mCouponCodeStringBuffer = "";
            mNeedSeniorQc = false;
            for (GoodsBean beans : bean.getGoodsList()) {
                for (ShoppingCartBean shoppingCartBean : beans.getSkuList()) {
                    Map<String, Object> odBean = new HashMap<>();
                    if (mPlaceOrderProductList != null) {
                        for (PlaceOrderProductBean bean1 : mPlaceOrderProductList) {
                            // Attaches the platform item id of the incoming entry with the same
                            // product id and spec.
                            if (bean1.getProId() == shoppingCartBean.getPro_ID() && TextUtils.equals(bean1.getProSpecifications(), shoppingCartBean.getSpecification())) {
                                odBean.put("OrderTaobaoItemId", bean1.getOrderTaobaoItemId());
                            }
                        }
                    }
                    odBean.put("ProId", shoppingCartBean.getPro_ID());
                    odBean.put("ProSpecifications", shoppingCartBean.getSpecification());
                    odBean.put("ProNum", shoppingCartBean.getSum());
                    productList.add(odBean);
                }
            }

            if (bean.getShoppingAreaListBean() != null) {

                if (bean.getShoppingAreaListBean().getGiftList() != null) {
                    for (GoodsBean goodsBean : bean.getShoppingAreaListBean().getGiftList()) {
                        if (goodsBean.isSelect() && goodsBean.getProductSpecList() != null) {
                            for (ProductSpecListBean specListBean : goodsBean.getProductSpecList()) {
                                if (specListBean.getSum() > 0) {
                                    Map<String, Object> odBean = new HashMap<>();
                                    odBean.put("ProId", specListBean.getProductId());
                                    odBean.put("ProNum", specListBean.getSum());
                                    // Platform gifts are identified by spec id, where submit uses
                                    // the spec text.
                                    odBean.put("ProSpecId", specListBean.getId());
                                    giftList.add(odBean);
                                }
                            }
                        }
                    }
                }

                if (bean.getShoppingAreaListBean().getPackingDatas() != null) {
                    for (ChooseGoodsServiceSubBean projectBean : bean.getShoppingAreaListBean().getPackingDatas()) {
                        if (projectBean.isSelect()) {
                            mPackageType = projectBean.getValue();
                            mPackNum = projectBean.getSum();
                        }
                    }
                }

                if (bean.getShoppingAreaListBean().getInnerPackingDatas() != null) {
                    for (ChooseGoodsServiceSubBean projectBean : bean.getShoppingAreaListBean().getInnerPackingDatas()) {
                        if (projectBean.isSelect())
                            mInnerPackageType = projectBean.getValue();
                    }
                }

                for (ChooseGoodsServiceSubBean projectBean : bean.getShoppingAreaListBean().getPraiseDatas()) {
                    if (projectBean.isSelect()) {
                        mFavourCommonCard = projectBean.getValue();
                        if (projectBean.getValue() == 99)
                            mFavourCommonCardRemark = projectBean.getRemarks();
                    }
                }

                //平台优惠券
                StringBuffer mCouponCodeBuffer = new StringBuffer();
                if (bean.getShoppingAreaListBean().getCouponList() != null) {
                    for (CouponBean couponBean : bean.getShoppingAreaListBean().getCouponList()) {
                        if (couponBean.isSelect()) {
                            mCouponCodeBuffer.append(couponBean.getCouponCode() + ",");
                        }
                    }
                    if (mCouponCodeBuffer.toString().length() > 1) {
                        mCouponCodeStringBuffer = mCouponCodeBuffer.toString().substring(0, mCouponCodeBuffer.toString().length() - 1);
                    }
                }

                //质检
                for (ChooseGoodsServiceSubBean commonQCDataBean : bean.getShoppingAreaListBean().getQualityTestingDatas()) {
                    if (commonQCDataBean.isSelect()) {
                        //选中，并且费用 > 0（选择的是高级质检）
                        if (commonQCDataBean.getAmount() > 0) {
                            mNeedSeniorQc = true;
                        }
                    }
                }

                //商品吊牌
                for (ChooseGoodsServiceSubBean trademarkTagDataBean : bean.getShoppingAreaListBean().getTrademarkTagDatas()) {
                    if (trademarkTagDataBean.isSelect()) {
                        //选中，并且费用 > 0（选择的是自定义吊牌）
                        if (trademarkTagDataBean.getAmount() > 0) {
                            mNeedTicket = true;
                        }
                    }
                }
            }
            //收货地址
            ConsigneeAddressBean consigneeAddressBean = new ConsigneeAddressBean();
            consigneeAddressBean.setReceiver(addressBean.getUserName());
            consigneeAddressBean.setPhone(addressBean.getPhone());
            consigneeAddressBean.setTel(addressBean.getTel());
            consigneeAddressBean.setProvince(addressBean.getProvince());
            consigneeAddressBean.setCity(addressBean.getCity());
            consigneeAddressBean.setDistrict(addressBean.getArea());
            consigneeAddressBean.setAddressDetail(addressBean.getAddressDetail());
            consigneeAddressBean.setZip(addressBean.getZip());
            consigneeAddressBean.setIDCard(addressBean.getIDCard());
            consigneeAddressBean.setIsCollect(0);

            String mDeliveryAreaID = "";
            String mLcCode = "";
            String mLcMoneyText = "";
            if (bean.getExpressDatas() != null) {
                for (ChooseExpressBean expressBean : bean.getExpressDatas()) {
                    if (expressBean.isSelect()) {
                        mDeliveryAreaID = expressBean.getDeliveryAreaID();
                        if (TextUtils.equals(expressBean.getIsLc(), "1")) {
                            mLcCode = expressBean.getLcNum();
                            mLcMoneyText = expressBean.getLcMoney();
                        }
                    }
                }
            }

            if (productList.size() > 0)
                mProductList = new Gson().toJson(productList);

            if (giftList.size() > 0)
                mGiftList = new Gson().toJson(giftList);

            mDeliveryAreaId = mDeliveryAreaID;
            mLcNum = mLcCode;
            // An empty amount sends 0; text that does not parse stops the submit with a toast and
            // re-enables the button.
            try {
                mLcMoney = TextUtils.isEmpty(mLcMoneyText) ? 0 : Double.valueOf(mLcMoneyText);
            } catch (NumberFormatException e) {
                XToast.toast(mContext, "请输入正确的买即到金额限制");
                laySubmit.setEnabled(true);
                return;
            }

        }
        mSpotsDialog.show();
        String requestUrl = Api.getUrlFilter("/server/TaobaoOrder/OrderPlace");
        // The endpoint follows the stored platform setting; any value other than "pinduoduo" keeps
        // the TaobaoOrder path.
        switch (SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder")) {
            case "toporder":
                requestUrl = Api.getUrlFilter("/server/TaobaoOrder/OrderPlace");
                break;
            case "pinduoduo":
                requestUrl = Api.getUrlFilter("/server/PddOrder/OrderPlace");
                break;
            default:
                break;
        }
        NetWorkRequest.orderTaobaoPlace(this, requestUrl, Tid,
                mProductList, mGiftList, mDeliveryAreaId, mLcNum,
                mLcMoney, mPackageType, mPackNum, mFavourCommonCard,
                mFavourCommonCardRemark, mNeedSeniorQc ? 1 : 0, mNeedTicket ? 1 : 0, mCouponCodeStringBuffer
                , mInnerPackageType, IdCard, new JsonCallback<BaseResult<OrderTaobaoPlaceBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<OrderTaobaoPlaceBean>> response) {

                        if (response.body().getData() != null) {
                            XLog.d(XLog.LOG_TAG, "下单成功：" + String.valueOf(response.body().getData()));
                            // Announces the placed platform order, then payment starts with the
                            // returned order id.
                            EventBus.getDefault().post(new SynchroOrderMsgEvent(0));
                            mOrderIds = response.body().getData().getOrderId();
                            getBalanceInfo();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<OrderTaobaoPlaceBean>> response) {
                        super.onError(response);
                        laySubmit.setEnabled(true);
                        mSpotsDialog.dismiss();
                    }
                });
    }

    /**
     * Reads the balance and whether a pay password is set, taken from the user info that
     * getUserInfo just saved. It then shows the cashier and only then loads place info, so totals
     * are never computed without a balance.
     */
    public void getWalletInfo() {
        OkGo.<BaseResult<WalletInfoBean>>post(Api.getUrlFilter("/server/Deposit/Get"))
                .tag(this)
                .execute(new JsonCallback<BaseResult<WalletInfoBean>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<WalletInfoBean>> response) {
                        if (response.body().getData() != null) {
                            mBalance = response.body().getData().getRemainMoney();
                            if (SPUtils.getUserInfo(mContext) != null && SPUtils.getUserInfo(mContext).getUser() != null) {
                                if (SPUtils.getUserInfo(mContext).getUser().getIsPayPassword() == 0) {
                                    isPayPwd = false;
                                } else {
                                    isPayPwd = true;
                                }
                            }
                            layCashier.setVisibility(View.VISIBLE);
                            getSpecsPlaceInfo();
                        }
                    }
                });
    }

    /**
     * Saves the fresh user to preferences before getWalletInfo reads the pay-password flag from
     * them.
     */
    public void getUserInfo() {
        NetWorkRequest.getUserInfo(this, 0, 0, new JsonCallback<BaseResult<UserBean>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<UserBean>> response) {
                if (response.body().getData() != null) {
                    UserBean userBean = response.body().getData();
                    SPUtils.updateUser(mContext, userBean);
                    getWalletInfo();
                }

            }
        });
    }

    /**
     * Chooses the payment method whenever isInitCashier is set. The last method is reused only
     * after the first delivery pricing completed, and a combined method is dropped when the total
     * now fits the balance. Otherwise the default is balance; with no balance the balance row is
     * hidden and WeChat (2) is chosen; with too little balance, balance plus WeChat (4) is chosen.
     * For example, balance 30 and total 100 give type 4, which cashierCount splits as 30 from
     * balance and 70 by WeChat.
     */
    public void initRegisterStatus() {
        if (isInitCashier) {
            //原则：沿用上一次选择的支付方式
            if (isFirstCostCountCompletion && lastPayType != 0 && !((lastPayType == 3 || lastPayType == 4) && mAmount <= mBalance)) {
                payType = lastPayType;
                switchPayType();
                cashierCount();
            } else {
                payType = 0;
                isCmakePay = false;
                isBalance = true;
                isAlipay = false;
                isWeChat = false;
                isInitCashier = false;
                layBalance.setEnabled(true);
                layBalance.setVisibility(View.VISIBLE);
                if (mBalance <= 0) {
                    isCmakePay = false;
                    isBalance = false;
                    tvBalance.setText(Html.fromHtml("<font color='#FF3D33'>余额不足</font>"));
                    payType = 2;
                    layBalance.setEnabled(false);
                    layBalance.setVisibility(View.GONE);
                } else if (mBalance > 0 && (mBalance - mAmount) < 0) {
                    isCmakePay = true;
                    isBalance = true;
                    isWeChat = true;
                    payType = 4;
                }
                switchPayType();
                cashierCount();
            }


            //支付宝和微信都关闭，则没得选择
            if (layWeChat.getVisibility() == View.GONE && layAlipay.getVisibility() == View.GONE) {
                payType = 0;
                switchPayType();
                cashierCount();
            } else {
                //微信关闭，则默认支付宝
                if (layWeChat.getVisibility() == View.GONE) {
                    payType = 1;
                    if (isCmakePay) {
                        if (!isAlipay || isWeChat) {
                            isAlipay = true;
                            isWeChat = false;
                            if (isBalance) {
                                payType = 3;
                            }
                        } else {
                            return;
                        }
                    } else {
                        switchPayType();
                    }
                    cashierCount();
                } else if (layAlipay.getVisibility() == View.GONE) {
                    payType = 2;
                    if (isCmakePay) {
                        if (!isWeChat || isAlipay) {
                            isAlipay = false;
                            isWeChat = true;
                            if (isBalance) {
                                payType = 4;
                            }
                        } else {
                            return;
                        }
                    } else {
                        switchPayType();
                    }
                    cashierCount();
                }
            }
        }
    }

    /**
     * Runs after placement. Balance and total are replaced by the server's figures and payCode is
     * cleared, then the flow branches on payType. Each channel tries its switches in order: the
     * Tailong switch, then the mini-program switch, then the app switch, and finally falls back to
     * balanceCheck. The isPaying checks stop a new external payment while one is pending.
     */
    public void getBalanceInfo() {
        HttpParams params = new HttpParams();
        params.put("OrderIds", mOrderIds);
        OkGo.<BaseResult<BalanceInfoBean>>post(Api.getUrlFilter("/server/Payment/GetBatchPayInfo"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<BalanceInfoBean>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<BalanceInfoBean>> response) {
                        if (response.body().getData() != null) {
                            mBalance = response.body().getData().getRemainMoney();
                            mAmount = response.body().getData().getTotalFactPrice();
                            payCode = "";
                            switch (payType) {
                                case 0:
                                    balanceCheck();
                                    break;
                                case 1:
                                case 3:
                                    if (payTypeSwitchBean != null) {
                                        if (payTypeSwitchBean.getAlipaySwitch_Tailong() == 1) {
                                            if (!isPaying) {
                                                mPayMerchant = 24;
                                                // On API 23 to 28, READ_PHONE_STATE is requested
                                                // first, and payment starts only when every
                                                // requested permission is granted.
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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

                                        } else if (payTypeSwitchBean.getAlipayMinpgSwitch() == 1) {
                                            if (!isPaying) {
                                                mPayMerchant = 14;
                                                newAlipayPay();
                                            }
                                        } else if (payTypeSwitchBean.getAlipayAppSwitch() == 1) {
                                            alipayPay();
                                        } else {
                                            balanceCheck();
                                        }
                                    }
                                    break;
                                case 2:
                                case 4:
                                    if (payTypeSwitchBean != null) {
                                        if (payTypeSwitchBean.getWxMinipgSwitch_Tailong() == 1) {
                                            if (!isPaying) {
                                                mPayMerchant = 21;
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
                                        } else if (payTypeSwitchBean.getWxMinipgSwitch() == 1) {
                                            if (!isPaying) {
                                                mPayMerchant = 11;
                                                newWxPay();
                                            }
                                        } else if (payTypeSwitchBean.getTenpayAppSwitch() == 1) {
                                            wxPay();
                                        } else {
                                            balanceCheck();
                                        }
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<BalanceInfoBean>> response) {
                        super.onError(response);
                        laySubmit.setEnabled(true);
                        mSpotsDialog.dismiss();
                    }
                });
    }

    /**
     * Only updates the selection icons; codes 3 and 4 tick balance together with the channel.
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
     * In combined mode the balance is spent in full and the chosen channel pays the rest; outside
     * it, the whole amount goes to the selected method. The pay password is required only when one
     * is set and the balance is involved (types 0, 3, 4). The chosen type is then remembered as
     * lastPayType.
     */
    public void cashierCount() {
        if (isCmakePay) {
            ivBalance.setImageResource(R.mipmap.icon_select);
            ivAlipay.setImageResource(R.mipmap.icon_select);
            ivWeChat.setImageResource(R.mipmap.icon_select);
            //余额+支付宝
            if (isBalance && isAlipay) {
                ivBalance.setImageResource(R.mipmap.icon_select_a);
                ivAlipay.setImageResource(R.mipmap.icon_select_a);
                mRechargeMoney = mAmount - mBalance;
                mShowAmount = mBalance;
                tvBalance.setText(Html.fromHtml("支付<font color='#FF3D33'>" + CommonUtil.decimal(mBalance) + "</font>元"));
                tvAlipay.setText(Html.fromHtml("支付<font color='#FF3D33'>\u00a5" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
                tvWeChat.setText("");
                //余额+微信
            } else if (isBalance && isWeChat) {
                ivBalance.setImageResource(R.mipmap.icon_select_a);
                ivWeChat.setImageResource(R.mipmap.icon_select_a);
                mRechargeMoney = mAmount - mBalance;
                mShowAmount = mBalance;
                tvBalance.setText(Html.fromHtml("支付<font color='#FF3D33'>" + CommonUtil.decimal(mBalance) + "</font>元"));
                tvAlipay.setText("");
                tvWeChat.setText(Html.fromHtml("支付<font color='#FF3D33'>" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
                //支付宝
            } else if (!isBalance && isAlipay) {
                ivAlipay.setImageResource(R.mipmap.icon_select_a);
                mRechargeMoney = mAmount;
                mShowAmount = 0;
                tvBalance.setText("");
                tvAlipay.setText(Html.fromHtml("支付<font color='#FF3D33'>" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
                tvWeChat.setText("");
                //微信
            } else if (!isBalance && isWeChat) {
                ivWeChat.setImageResource(R.mipmap.icon_select_a);
                mRechargeMoney = mAmount;
                mShowAmount = 0;
                tvBalance.setText("");
                tvAlipay.setText("");
                tvWeChat.setText(Html.fromHtml("支付<font color='#FF3D33'>" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
            }
        } else {
            mRechargeMoney = mAmount;
            mShowAmount = 0;
            tvBalance.setText("");
            tvWeChat.setText("");
            tvAlipay.setText("");
            // The balance-only payment shows its full amount in the password dialog.
            if (payType == 0) {//余额
                mShowAmount = mRechargeMoney;
                tvBalance.setText(Html.fromHtml("支付<font color='#FF3D33'>" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
            }
            if (payType == 1) {//支付宝
                tvAlipay.setText(Html.fromHtml("支付<font color='#FF3D33'>" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
            }
            if (payType == 2) {//微信
                tvWeChat.setText(Html.fromHtml("支付<font color='#FF3D33'>" + CommonUtil.decimal(mRechargeMoney) + "</font>元"));
            }
            if (mBalance <= 0) {
                tvBalance.setText(Html.fromHtml("<font color='#FF3D33'>余额不足</font>"));
            }
        }

        if (isPayPwd) {
            isNeedPayPwd = payType == 0 || payType == 3 || payType == 4;
        } else {
            isNeedPayPwd = false;
        }
        lastPayType = payType;
    }

    /**
     * Pays the whole order from the balance. The password is hashed with MD5 and sent only when
     * one was entered; on success the message becomes payCode and a paid result is reported.
     */
    public void palancePay() {
        HttpParams params = new HttpParams();
        params.put("OrderIds", mOrderIds);
        if (!TextUtils.isEmpty(mPassword)) {
            params.put("PayPassword", MD5Util.encodeByMD5(mPassword));
        }
        OkGo.<BaseResult<Object>>post(Api.getUrlFilter("/server/Payment/BatchDepositPay"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Object>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<Object>> response) {

                        if (response.body().getData() != null) {
                            payCode = response.body().getMsg();
                            jumpPayResult(1);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<Object>> response) {
                        super.onError(response);
                        laySubmit.setEnabled(true);
                        mSpotsDialog.dismiss();
                    }
                });
    }

    /**
     * An order the balance cannot cover is not charged; the user is told, then sent to the cashier
     * screen through result code 0.
     */
    public void balanceCheck() {
        if (mAmount <= mBalance) {
            palancePay();
        } else {
            laySubmit.setEnabled(true);
            mSpotsDialog.dismiss();
            HintDialog hintDialog = new HintDialog(mContext, "预存款余额不足");
            hintDialog.show();
            hintDialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hintDialog.dismiss();
                    jumpPayResult(0);
                }
            });
        }
    }

    /**
     * Hides a channel's row when all three of its switches are 0; initRegisterStatus then reads
     * those visibilities to choose a method.
     */
    public void getPayTypeSwitch() {
        NetWorkRequest.getPayTypeSwitch(this, new JsonCallback<BaseResult<PayTypeSwitchBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<PayTypeSwitchBean>> response) {
                payTypeSwitchBean = response.body().getData();
                if (payTypeSwitchBean != null) {
                    if (payTypeSwitchBean.getAlipaySwitch_Tailong() == 0 && payTypeSwitchBean.getAlipayMinpgSwitch() == 0 && payTypeSwitchBean.getAlipayAppSwitch() == 0) {
                        layAlipay.setVisibility(View.GONE);
                    }
                    if (payTypeSwitchBean.getWxMinipgSwitch_Tailong() == 0 && payTypeSwitchBean.getWxMinipgSwitch() == 0 && payTypeSwitchBean.getTenpayAppSwitch() == 0) {
                        layWeChat.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * App-based Alipay payment. The cash part and hashed password are added for types 1 and 3, and
     * the returned order string is handed to the SDK through alipay().
     */
    public void alipayPay() {
        HttpParams params = new HttpParams();
        params.put("OrderIds", mOrderIds);
        if (payType == 1 || payType == 3) {
            params.put("RechargeMoney", CommonUtil.decimal(mRechargeMoney));
            params.put("PayPassword", MD5Util.encodeByMD5(mPassword));
        }
        OkGo.<BaseResult<String>>post(Api.getUrlFilter("/server/Payment/NewAlipayApp"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<String>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<String>> response) {
                        if (!TextUtils.isEmpty(response.body().getData())) {
                            XLog.d(XLog.LOG_TAG, "后台返回支付宝支付信息：" + response.body().getData());
                            payCode = response.body().getMsg();
                            alipay(response.body().getData());
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<String>> response) {
                        super.onError(response);
                        laySubmit.setEnabled(true);
                        mSpotsDialog.dismiss();
                    }
                });
    }

    /**
     * isPaying is set before the request, so onResume queries the result after the external flow.
     * Merchant 24 opens the returned string as a VIEW intent behind the configured scheme; others
     * go through the mini-program helper. Errors clear isPaying.
     */
    public void newAlipayPay() {
        isPaying = true;
        NetWorkRequest.postAlipayNew(this, mPayMerchant, mOrderIds, payType, mRechargeMoney,
                mPassword, "hbtalipaymini", CommonUtil.getDeviceTag(mContext), new JsonCallback<BaseResult<String>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<String>> response) {

                        if (!TextUtils.isEmpty(response.body().getData())) {
                            XLog.d(XLog.LOG_TAG, "后台返回支付宝支付信息：" + response.body().getData());
                            payCode = response.body().getMsg();
                            if (mPayMerchant == 24) {
                                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Api.ALIPAY_PAYMENT_SCHEME + response.body().getData())));
                            } else {
                                CommonUtil.payAliPayMini(mContext, response.body().getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<String>> response) {
                        super.onError(response);
                        isPaying = false;
                        laySubmit.setEnabled(true);
                        mSpotsDialog.dismiss();
                    }
                });
    }

    /**
     * App-based WeChat payment. Backslashes are stripped from the returned JSON before it is
     * parsed into WxPayBean. The "orderPayTag" source lets the PayMsgBean subscriber recognise the
     * result.
     */
    public void wxPay() {
        HttpParams params = new HttpParams();
        params.put("OrderIds", mOrderIds);
        if (payType == 2 || payType == 4) {
            params.put("RechargeMoney", CommonUtil.decimal(mRechargeMoney));
            params.put("PayPassword", MD5Util.encodeByMD5(mPassword));
        }
        OkGo.<BaseResult<String>>post(Api.getUrlFilter("/server/Payment/NewWxpayApp"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<String>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<String>> response) {

                        if (!TextUtils.isEmpty(response.body().getData())) {
                            XLog.d(XLog.LOG_TAG, "后台返回微信支付信息：" + response.body().getData());
                            payCode = response.body().getMsg();
                            WxPayBean bean = new Gson().fromJson(response.body().getData().replace("\\", ""), WxPayBean.class);
                            WXPayUtil.paySdk(mContext, bean, "orderPayTag");
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<String>> response) {
                        super.onError(response);
                        laySubmit.setEnabled(true);
                        mSpotsDialog.dismiss();
                    }
                });
    }

    /**
     * Mini-program WeChat payment; like newAlipayPay, it relies on onResume and getPayInfo to
     * learn the outcome.
     */
    public void newWxPay() {
        isPaying = true;
        NetWorkRequest.postWechatPay(this, mPayMerchant, mOrderIds, payType, mRechargeMoney,
                mPassword, CommonUtil.getDeviceTag(mContext), new JsonCallback<BaseResult<String>>(mContext) {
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
                        laySubmit.setEnabled(true);
                        mSpotsDialog.dismiss();
                    }
                });
    }

    /**
     * Only order status 3 maps to result code 1; any other status maps to 0. Both flags are
     * cleared on success and on error so a later resume can query again.
     */
    public void getPayInfo() {
        isPayInfoQuerying = true;
        NetWorkRequest.getPayInfo(this, payCode, new JsonCallback<BaseResult<PayInfoBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<PayInfoBean>> response) {
                if (response.body().getData() != null) {
                    int payResultCode = 0;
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
                laySubmit.setEnabled(true);
                mSpotsDialog.dismiss();
            }
        });
    }

    //在子线程调起支付宝支付，结果交给mHandler处理
    private void alipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderConfirmActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Taps that ClickUtils treats as a fast double click are ignored, which keeps a quick double
     * tap from placing the order twice.
     */
    @OnClick({R.id.iv_back, R.id.lay_cost_detailed, R.id.lay_address, R.id.lay_balance, R.id.lay_alipay, R.id.lay_we_chat, R.id.lay_submit})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Goods and freight lines are always listed; other lines appear only when their amount
            // is above 0. The quality-check label is the general one when more than one item is
            // checked; the card line uses its own name only for a single named card. Inner packing
            // and tags are counted against goodsSum.
            case R.id.lay_cost_detailed:
                List<CostDetailedBean> costDetailedBeans = new ArrayList<>();
                costDetailedBeans.add(new CostDetailedBean("商品", goodsSum, goodsAmount, 0));
                costDetailedBeans.add(new CostDetailedBean("运费", freightSum, freightAmount, 0));
                if (qualityTestingAmount > 0) {
                    costDetailedBeans.add(new CostDetailedBean(qualityTestingSum > 1 ? "质检" : qualityTestingAmount > 0 ? "高级质检" : "普通质检", qualityTestingSum, qualityTestingAmount, 0));
                }
                if (packingAmount > 0) {
                    costDetailedBeans.add(new CostDetailedBean("外包装", packingSum, packingAmount, 0));
                }
                if (innerPackingAmount > 0) {
                    costDetailedBeans.add(new CostDetailedBean("内包装", goodsSum, innerPackingAmount, 0));
                }
                if (tagAmount > 0) {
                    costDetailedBeans.add(new CostDetailedBean("吊牌", goodsSum, tagAmount, 0));
                }
                if (praiseAmount > 0) {
                    costDetailedBeans.add(new CostDetailedBean(praiseSum > 1 || TextUtils.isEmpty(praiseName) ? "售后卡" : praiseName, praiseSum, praiseAmount, 0));
                }
                if (couponAmount > 0) {
                    costDetailedBeans.add(new CostDetailedBean("优惠券", couponSum, couponAmount, 1));
                }
                if (giftAmount > 0) {
                    costDetailedBeans.add(new CostDetailedBean("礼品", giftgSum, giftAmount, 0));
                }
                if (substituteAmount > 0) {
                    costDetailedBeans.add(new CostDetailedBean("代发费", substituteSum, substituteAmount, 0));
                }
                new CostDetailedDialog(mContext, costDetailedBeans).show();
                break;
            // Address changes are ignored in platform mode, since that address came with the
            // order.
            case R.id.lay_address://收货地址

                if (!isPlatform) {
                    if (mAddressDatss != null && mAddressDatss.size() > 0) {
                        startActivityForResult(new Intent(mContext, AddressManagementActivity.class).putExtra("type", 2), 1000);
                    } else {
                        startActivityForResult(new Intent(mContext, AddressAddActivity.class).putExtra("type", 3), 1001);
                    }
                }
                break;
            // In combined mode this toggles the balance part only while a channel is chosen; for
            // example, balance plus Alipay toggles to Alipay alone (type 1). Outside combined mode
            // it selects balance only.
            case R.id.lay_balance://余额
                payType = 0;
                if (isCmakePay) {
                    if (!isAlipay && !isWeChat) return;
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
                    switchPayType();
                }
                cashierCount();
                break;
            // In combined mode, tapping Alipay moves away from WeChat or toggles Alipay; tapping
            // it while Alipay alone is on does nothing. Type 3 results when the balance is also
            // on.
            case R.id.lay_alipay://支付宝
                payType = 1;
                if (isCmakePay) {
                    if (!isAlipay || isWeChat) {
                        isWeChat = false;
                        isAlipay = !isAlipay;
                        if (isBalance && isAlipay) {
                            payType = 3;
                        }
                    } else {
                        return;
                    }
                } else {
                    switchPayType();
                }
                cashierCount();
                break;
            case R.id.lay_we_chat://微信
                payType = 2;
                if (isCmakePay) {
                    if (!isWeChat || isAlipay) {
                        isAlipay = false;
                        isWeChat = !isWeChat;
                        if (isBalance && isWeChat) {
                            payType = 4;
                        }
                    } else {
                        return;
                    }
                } else {
                    switchPayType();
                }
                cashierCount();
                break;
            // Requires an address (except in platform mode) and delivery options for every shop,
            // then verifies the address before any order is placed.
            case R.id.lay_submit://提交下单
                if (addressBean == null && !isPlatform) {
                    if (mAddressDatss != null && mAddressDatss.size() > 0) {
                        XToast.toast(mContext, "请先选择收货地址");
                        return;
                    }
                    HintConfirmDialog hintDialog = new HintConfirmDialog(mContext, "提示", "您还没有填写收货地址，\n请先填写收货地址");
                    hintDialog.setButtonText("取消", "填写");
                    hintDialog.show();
                    hintDialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hintDialog.dismiss();
                            startActivityForResult(new Intent(mContext, AddressAddActivity.class).putExtra("type", 3), 1001);
                        }
                    });
                    return;
                }
                boolean isCanSubmit = true;
                for (ShoppingCartBean bean : mAdapter.getData()) {
                    if (bean.getExpressDatas() == null) {
                        isCanSubmit = false;
                    }
                    if (bean.getExpressDatas() != null && bean.getExpressDatas().size() <= 0) {
                        isCanSubmit = false;
                    }
                }
                if (!isCanSubmit) {
                    XToast.toast(mContext, "该地区不支持配送");
                } else {
                    placeOrderVerify();
                }
                break;
        }
    }

    /**
     * 1000 returns a chosen address, 1001 signals a new address so the list is fetched again, and
     * 1002 returns an edited address whose full details are fetched by id.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                if (resultCode == RESULT_OK) {
                    addressBean = (AddressManagementBean) data.getSerializableExtra("data");
                    setAddressView();
                }
                break;
            case 1001:
                if (resultCode == RESULT_OK) {
                    getAddressList();
                    count();
                }
                break;
            case 1002:
                if (resultCode == RESULT_OK) {
                    AddressManagementBean addressManagementBean = (AddressManagementBean) data.getSerializableExtra("data");
                    if (addressManagementBean != null) {
                        getAddressDetails(addressManagementBean.getId());
                    }
                }
                break;
        }
    }

    /**
     * Replaces the current address with the server copy and refreshes delivery pricing through
     * setAddressView.
     */
    public void getAddressDetails(final int mAddressId) {
        NetWorkRequest.getAddressDetails(this, mAddressId, new JsonCallback<BaseResult<AddressManagementBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<AddressManagementBean>> response) {

                if (response.body().getData() != null) {
                    addressBean = response.body().getData();
                    setAddressView();
                }
            }
        });
    }

    //计算总额
    public void count() {
        amount = 0;
        goodsAmount = 0;//商品
        tagAmount = 0;
        innerPackingAmount = 0;
        goodsSum = 0;
        freightAmount = 0;//运费
        substituteAmount = 0;//代发费
        qualityTestingAmount = 0;//质检费
        packingAmount = 0;//包装费
        packingSum = 0;//包装数量
        praiseAmount = 0;//好评卡金额
        praiseSum = 0;//好评卡数量
        couponAmount = 0;//优惠券总金额
        giftAmount = 0;//赠品总金额
        giftgSum = 0;//赠品数量
        freightSum = 0;
        substituteSum = 0;
        couponSum = 0;
        qualityTestingSum = 0;
        praiseName = "";
        isActivity = false;
        for (ShoppingCartBean bean : mAdapter.getData()) {
            for (GoodsBean goodsBean : bean.getGoodsList()) {
                for (ShoppingCartBean bean1 : goodsBean.getSkuList()) {
                    if (bean1.isSelect()) {
                        goodsAmount += bean1.getSum() * bean1.getTakePrice();
                        goodsSum += bean1.getSum();
                        // For first orders only rows with ResultType 4 add to the service item
                        // count; otherwise every selected item counts.
                        if (mIsFirstOrder == 1) {//首单：仅ResultType为4的店铺计入代发件数
                            if (bean.getResultType() == 4) {
                                substituteSum += bean1.getSum();
                            }
                        } else {//复购：代发费-全部商品合计件数
                            substituteSum += bean1.getSum();
                        }
                        qualityTestingSum += bean1.getSum();
                    }
                    // Any SKU whose goods has IsDouble11 1 marks the order, selected or not; the
                    // flag goes to the cashier screen.
                    if (bean1.getGoods() != null && bean1.getGoods().getIsDouble11() == 1) {
                        isActivity = true;
                    }
                }
            }
            if (bean.getExpressDatas() != null) {
                for (ChooseExpressBean expressBean : bean.getExpressDatas()) {
                    if (expressBean.isSelect()) {
                        freightAmount += expressBean.getDeliveryFee();
                        freightSum++;
                    }
                }
            }

            if (bean.getShoppingAreaListBean() != null) {
                if (mIsFirstOrder == 1 && bean.getResultType() == 4) {//首单：代发费
                    substituteAmount += bean.getShoppingAreaListBean().getTotalServiceFee_FirstOrder();
                } else {//复购：代发费
                    substituteAmount += bean.getShoppingAreaListBean().getTotalServiceFee();
                }

                for (ChooseGoodsServiceSubBean commonQCDataBean : bean.getShoppingAreaListBean().getQualityTestingDatas()) {
                    if (commonQCDataBean.isSelect()) {
                        qualityTestingAmount += commonQCDataBean.getAmount();
                    }
                }

                // Outer packing is multiplied by its sum here, while the inner packing amount
                // already includes the item count.
                for (ChooseGoodsServiceSubBean packingDataBean : bean.getShoppingAreaListBean().getPackingDatas()) {
                    if (packingDataBean.isSelect()) {
                        packingAmount += packingDataBean.getAmount() * packingDataBean.getSum();
                        packingSum += packingDataBean.getSum();
                    }
                }

                for (ChooseGoodsServiceSubBean praiseDataBean : bean.getShoppingAreaListBean().getPraiseDatas()) {
                    if (praiseDataBean.isSelect()) {
                        praiseAmount += praiseDataBean.getAmount();
                        praiseName += praiseDataBean.getTitle() + " ";
                        praiseSum++;
                    }
                }

                for (ChooseGoodsServiceSubBean trademarkTagDataBean : bean.getShoppingAreaListBean().getTrademarkTagDatas()) {
                    if (trademarkTagDataBean.isSelect()) {
                        tagAmount += trademarkTagDataBean.getAmount();
                    }
                }

                for (ChooseGoodsServiceSubBean innerPackingDataBean : bean.getShoppingAreaListBean().getInnerPackingDatas()) {
                    if (innerPackingDataBean.isSelect()) {
                        innerPackingAmount += innerPackingDataBean.getAmount();
                    }
                }

                if (bean.getShoppingAreaListBean().getCouponList() != null) {
                    for (CouponBean couponBean : bean.getShoppingAreaListBean().getCouponList()) {
                        if (couponBean.isSelect()) {
                            couponAmount += couponBean.getTheMoney();
                            couponSum++;
                        }
                    }
                }

                if (bean.getShoppingAreaListBean().getGiftList() != null) {
                    for (GoodsBean goodsBean : bean.getShoppingAreaListBean().getGiftList()) {
                        if (goodsBean.isSelect() && goodsBean.getProductSpecList() != null) {
                            for (ProductSpecListBean productSpecListBean : goodsBean.getProductSpecList()) {
                                if (productSpecListBean.getSum() > 0) {
                                    giftgSum += productSpecListBean.getSum();
                                    giftAmount += productSpecListBean.getTakePrice() * productSpecListBean.getSum();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Coupons are the only deduction.
        amount = goodsAmount + freightAmount + substituteAmount + qualityTestingAmount + packingAmount + praiseAmount + giftAmount + tagAmount + innerPackingAmount - couponAmount;
        if (mAmount != amount) {
            isInitCashier = true;
        }
        if (mIsFirstOrder == 1) {//首单一定重置支付方式
            isInitCashier = true;
        }
        mAmount = amount;
        initRegisterStatus();
        tvAmount.setText(CommonUtil.decimalSmall(amount));
    }

    /**
     * Restores the screen state, then asks the server about the result; any non-null data sends
     * the user to the first-order result screen. A failed query still navigates.
     */
    public void jumpPayResult(int payResultCode) {
        laySubmit.setEnabled(true);
        mSpotsDialog.dismiss();

        NetWorkRequest.getPayResultQuery(this, mOrderIds, new JsonCallback<BaseResult<PayResultQueryBean>>(mContext, false) {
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

    /**
     * Code 0 opens the cashier with the order ids so payment can be retried; any other code opens
     * a result screen and this screen finishes in every branch.
     */
    private void jump(int payResultCode, boolean isFistOrder) {

        Map<String, Object> jumpMap = new HashMap<>();
        jumpMap.put("transition_variable", Constant.TRANSITION_VARIABLE_VALUE);
        if (payResultCode == 0) {
            startActivity(new Intent(mContext, CashierActivity.class).putExtra("orderIds", mOrderIds).putExtra("isActivity", isActivity));
            finish();
        } else {
            if (isFistOrder) {
                startActivity(new Intent(mContext, FirstOrderPayResultActivity.class)
                        .putExtra("amount", mAmount)
                        .putExtra("OrderIds", mOrderIds));
                finish();
            } else {
                startActivity(new Intent(mContext, PayResultActivity.class)
                        .putExtra("payCode", payCode)
                        .putExtra("payResultCode", payResultCode)
                        .putExtra("payType", payType).putExtra("amount", mAmount));
                finish();
            }
        }
    }


    /**
     * Handles results only for the "orderPayTag" source used by wxPay. Code 0 and cancel (2) go to
     * the cashier, and any other code counts as paid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayMsgBean msgEvent) {

        if (msgEvent != null) {
            String payTypeSource = msgEvent.getPayTypeSource();
            switch (payTypeSource) {
                case "orderPayTag":
                    if (msgEvent.getCode() == 0) {
                        jumpPayResult(0);
                    } else if (msgEvent.getCode() == 2) {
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
     * Type 0 means the address in use was changed elsewhere. Delivery lists are emptied, the
     * address is dropped, the pricing counters are reset, totals are redone without freight, and
     * the list is refreshed so the next address tap picks the right screen. Type 1 supplies a new
     * address to use.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderConfirmMsgBean mData) {
        if (mData != null) {
            switch (mData.getType()) {
                case 0:
                    if (addressBean != null && addressBean.getId() == mData.getAddressId()) {
                        //当前使用的收货地址有变动
                        int pos = mAdapter.getData().size();
                        for (int i = 0; i < pos; i++) {
                            //清空快递数据
                            mAdapter.getData().get(i).setExpressDatas(new ArrayList<ChooseExpressBean>());
                        }
                        mAdapter.notifyDataSetChanged();
                        addressBean = null;
                        expressCostCountTag = 0;
                        isFirstCostCountCompletion = false;
                        setAddressView();
                        count();
                        getAddressListInspect();
                    }
                    break;
                case 1:
                    if (mData.getAddressBean() != null) {
                        addressBean = mData.getAddressBean();
                        setAddressView();
                    }
                    break;
            }
        }
    }

    /**
     * Fills the order-history banner and starts its timer when lines exist, and shows the
     * first-order hint when the server flags a first order.
     */
    private void getPayOrderHihs() {
        NetWorkRequest.getPayOrderHihs(this, new JsonCallback<BaseResult<PayOrderHihsBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<PayOrderHihsBean>> response) {

                if (response.body().getData() != null) {
                    if (response.body().getData().getOrderHis() != null && response.body().getData().getOrderHis().size() > 0) {
                        mBreathingDatas.addAll(response.body().getData().getOrderHis());
                        setBreathingTimeCount();
                    }
                    if (response.body().getData().getIsFirstOrder() == 1) {
                        tvSubmitHint.setVisibility(View.VISIBLE);
                    } else {
                        tvSubmitHint.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The TimerTask runs off the main thread, so it only posts message 3 to a handler created here
     * on the main thread, which plays the animation. The handler is set before the task starts, so
     * the null check matters only after release.
     */
    private void setBreathingTimeCount() {
        taskBreathingTimeCount = new TimeCountTask(3000, new TimerTask() {
            @Override
            public void run() {
                if (mBreathingTimeCount != null) {
                    mBreathingTimeCount.sendEmptyMessage(3);
                }
            }
        });
        mBreathingTimeCount = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 3) {
                    startLayoutAnimation();
                }
            }
        };
        taskBreathingTimeCount.start();
    }

    /**
     * Stops the timer and drops queued messages; called from onDestroy.
     */
    public void releaseBreathingTimerTimeCount() {
        if (taskBreathingTimeCount != null && mBreathingTimeCount != null) {
            taskBreathingTimeCount.stop();
            mBreathingTimeCount.removeCallbacksAndMessages(null);
        }
    }

    //验证收货地址
    private void placeOrderVerify() {
        if (addressBean == null) {
            XToast.toast(mContext, "请先添加收货地址");
            return;
        }
        NetWorkRequest.postAddressVerify(this, addressBean.getUserName(), addressBean.getProvince(), addressBean.getCity(), addressBean.getArea(), addressBean.getAddressDetail(), new JsonCallback<BaseResult<Integer>>(mContext, false, true) {
            @Override
            public void onSuccess(Response<BaseResult<Integer>> response) {

                if (response.body().getData() == 1) {
                    placeOrder();
                } else if (response.body().getData() == 2) {
                    HintConfirmDialog dialog = new HintConfirmDialog(mContext, "提示", CommonUtil.stringEmpty(response.body().getMsg()));
                    dialog.setButtonText("取消", "继续下单");
                    dialog.setContentRavity(Gravity.LEFT);
                    dialog.show();
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog1) {
                            dialog1.dismiss();
                        }
                    });
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            placeOrder();
                        }
                    });
                }
            }
        });

    }

    /**
     * The password is cleared each time. When the balance is involved and a password is set, the
     * dialog shows mShowAmount and the chosen submit runs only after a password is entered.
     */
    private void placeOrder() {
        mPassword = "";//重置支付密码
        if (isNeedPayPwd) {
            new CheckPayPasswordDialog(mContext, mShowAmount).setOnCallBackListener(new CheckPayPasswordDialog.CallBack() {
                @Override
                public void onCallBack(String pwd) {
                    mPassword = pwd;
                    if (isPlatform) {
                        submitPlatform();
                    } else {
                        submit();
                    }
                }
            }).show();
        } else {
            if (isPlatform) {
                submitPlatform();
            } else {
                submit();
            }
        }
    }

    /**
     * Steps through the history lines in a loop; with three lines the index goes 0, 1, 2, 0. Each
     * step plays the entry animation on the banner.
     */
    private void startLayoutAnimation() {
        if (mBreathingDatas != null && mBreathingDatas.size() > 0) {
            AnimationSet set = new AnimationSet(true);
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_top_inss);
            if (mBreathingTag >= mBreathingDatas.size() - 1) {
                mBreathingTag = 0;
            } else {
                mBreathingTag++;
            }
            tvBreathingTitle.setText(CommonUtil.stringEmpty(mBreathingDatas.get(mBreathingTag)));
            layBreathing.setVisibility(View.VISIBLE);
            layBreathing.startAnimation(animation);
        } else {
            layBreathing.setVisibility(View.GONE);
        }
    }

    /**
     * Releases the EventBus registration and the banner timer so neither keeps working after the
     * screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releaseBreathingTimerTimeCount();
    }
}
