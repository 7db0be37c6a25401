/*
 * Shows the result screen after an order payment, a balance recharge or a withdrawal, chosen by
 * intent extras. initView reads those extras into fields, derives OrderIds from payCode and wires
 * the goods grid and the QR-code long press; initData needs those fields, so initView must run
 * first. initData then either asks the server for the deposit order status before calling setView,
 * or calls setView at once, and always starts four independent requests whose callbacks update
 * views or shared fields. setView picks one of three layouts and, for order results, posts
 * EventBus events. mPayWechatServiceBean is filled by the service-info callback and read by the
 * long-press and copy handlers, which do nothing while it is null.
 */
package com.valberen.jywanju.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsGridAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.IndexMsgBean;
import com.valberen.jywanju.beans.MemberExtInfoBean;
import com.valberen.jywanju.beans.OrderMsgEvent;
import com.valberen.jywanju.beans.PayInfoBean;
import com.valberen.jywanju.beans.PayResultMsgBean;
import com.valberen.jywanju.beans.PayWechatServiceBean;
import com.valberen.jywanju.beans.SynchroOrderMsgEvent;
import com.valberen.jywanju.beans.UserInfoBean;
import com.valberen.jywanju.beans.WebMsgEvent;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.dialog.OpenScreenAdvertisingDialog;
import com.valberen.jywanju.dialog.SaveWechatQRCodeDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ActivityTaskManager;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.DownloadUtil;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果
 */
public class PayResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType; //支付方式
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;  //充值金额
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;  //查看订单
    @BindView(R.id.tv_complete)
    TextView tvComplete; //完成
    @BindView(R.id.lay_pay_info)
    LinearLayout layPayInfo;
    @BindView(R.id.tv_pay_type_title)
    TextView tvPayTypeTitle;
    @BindView(R.id.tv_pay_amount_title)
    TextView tvPayAmountTitle;
    @BindView(R.id.lay_recharge_withdraw)
    LinearLayout layRechargeWithdraw;
    @BindView(R.id.tv_order_pay_result)
    TextView tvOrderPayResult;
    @BindView(R.id.tv_order_pay_order_info)
    TextView tvOrderPayOrderInfo;
    @BindView(R.id.tv_order_pay_complete)
    TextView tvOrderPayComplete;
    @BindView(R.id.lay_order_pay)
    FrameLayout layOrderPay;
    @BindView(R.id.tv_order_pay_wechat_number)
    TextView tvOrderPayWechatNumber;
    @BindView(R.id.lay_we_chat_number)
    LinearLayout layWeChatNumber;
    @BindView(R.id.lay_all)
    LinearLayout layAll;
    @BindView(R.id.tv_qr_code_title)
    TextView tvQrCodeTitle;
    @BindView(R.id.iv_order_pay_qr_code)
    ImageView ivOrderPayQrCode;
    @BindView(R.id.tv_qr_code_hint)
    TextView tvQrCodeHint;
    @BindView(R.id.tv_qr_code_save_hint)
    TextView tvQrCodeSaveHint;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    /**
     * In setView, 1 and 2 choose the payment-method label and any other value leaves tvPayType as
     * the layout set it; in initData, 0 skips the server status lookup.
     */
    private int payType = 0;
    /**
     * Starts from the intent and may be overwritten by the server lookup with 1 (order status 3)
     * or 0; setView also treats 3 as a cancelled order in the order layout.
     */
    private int payResultCode = 0; //0  1,成功
    private double mAmount = 0;
    /**
     * May be null because getStringExtra has no default; every use is guarded by TextUtils.isEmpty
     * or passed on as is to the member, lottery and deposit-order requests.
     */
    private String payCode = "";
    /**
     * Text after the first colon of payCode when it contains "OrderIds:", e.g. "OrderIds:12,34"
     * gives "12,34"; with a second colon, as in "OrderIds:12:34", only "12" is kept. Stays empty
     * otherwise.
     */
    private String OrderIds = "";
    /**
     * isRecharge is tested before isWithdraw in setView, so if both extras are true the recharge
     * layout wins.
     */
    private boolean isRecharge = false;
    private boolean isWithdraw = false;
    private GoodsGridAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so getGoodsRecommend appends here and only
     * needs to notify the adapter.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();

    /**
     * Null until getPayWechatService succeeds with data; the QR long press and the copy button
     * check it before use.
     */
    private PayWechatServiceBean mPayWechatServiceBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initView() {
        // Missing extras fall back to 0 or false, which setView renders as a failed order payment.
        mAmount = getIntent().getDoubleExtra("amount", 0);
        payResultCode = getIntent().getIntExtra("payResultCode", 0);
        payType = getIntent().getIntExtra("payType", 0);
        payCode = getIntent().getStringExtra("payCode");
        isRecharge = getIntent().getBooleanExtra("isRecharge", false);
        isWithdraw = getIntent().getBooleanExtra("isWithdraw", false);

        try {
            // The contains check ensures the split has a second part in the normal case; the
            // length check covers a code ending in the marker, such as "OrderIds:", which leaves
            // OrderIds empty.
            if (!TextUtils.isEmpty(payCode) && payCode.contains("OrderIds:")) {
                String[] split = payCode.split(":");
                if (split.length > 1) {
                    OrderIds = split[1];
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Two columns; the third argument is passed to the custom manager and its effect is
        // defined there.
        mRecyclerView.setLayoutManager(new CustomGridLayoutManager(mContext, 2, false)); //设置自定义多行布局管理器
        mAdapter = new GoodsGridAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);

        // Only clicks on a child with id lay_all are handled; position indexes mDatas directly
        // because it is the adapter's own list.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                                .putExtra("id", mDatas.get(position).getPro_ID()));


                        break;

                }
            }
        });

        ivOrderPayQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The display name is passed to the save dialog; if the stored user or any nested
                // object is null it stays an empty string.
                UserInfoBean userInfo = SPUtils.getUserInfo(mContext);
                String user = "";
                if (userInfo != null && userInfo.getUser() != null && userInfo.getUser().getUserInfo() != null) {
                    user = CommonUtil.stringEmpty(userInfo.getUser().getUserInfo().getDisplayName());
                }

                SaveWechatQRCodeDialog dialog = new SaveWechatQRCodeDialog(mContext, user);
                dialog.show();
                // The save action closes the dialog and downloads the QR image only if service
                // info has already loaded; otherwise tapping save just closes it.
                dialog.setSaveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (mPayWechatServiceBean != null) {
                            DownloadUtil.pictureDownload(mContext, mPayWechatServiceBean.getImg());

                        }
                    }
                });
                // Returning false leaves the long press unconsumed, so the view's normal click
                // handling may still follow.
                return false;
            }
        });


    }

    @Override
    public void initData() {
        super.initData();
        // The status lookup runs only when there is a code and payType is nonzero, e.g. payCode
        // "D1" with payType 2; otherwise the screen is drawn from the intent values alone.
        if (!TextUtils.isEmpty(payCode) && payType != 0) {

            //获取支付结果
            HttpParams params = new HttpParams();

            params.put("DepositOrderId", payCode);
            PostRequest postRequest = OkGo.post(Api.getUrlFilter("/server/Payment/GetDepositOrderInfo")).params(params);
            postRequest.tag(this).execute(new JsonCallback<BaseResult<PayInfoBean>>(mContext, true, false) {

                @Override
                public void onSuccess(Response<BaseResult<PayInfoBean>> response) {
                    // Order status 3 is read as paid and any other status as failed; when data is
                    // null the intent's payResultCode is kept.
                    if (response.body().getData() != null) {
                        if (response.body().getData().getOrderStatus() == 3) {
                            payResultCode = 1;
                        } else {
                            payResultCode = 0;
                        }
                    }

                    // setView runs on both success and error, so the screen is drawn either way;
                    // on error the intent's result code is shown.
                    setView();
                }

                @Override
                public void onError(Response<BaseResult<PayInfoBean>> response) {
                    super.onError(response);
                    setView();
                }
            });

        } else {
            setView();
        }


        // These four requests start immediately and do not wait for the status lookup; the member
        // and lottery requests rely on OrderIds and payCode already set by initView.
        getPayWechatService();

        getMemberExtInfo();
        getLotteryInfo();

        getGoodsRecommend();
    }


    /**
     * Sets every text, icon and visibility each time it runs, so it can follow a server update
     * without leftover state; recharge and withdraw share layRechargeWithdraw, while order
     * payments use layOrderPay.
     */
    public void setView() {
        if (isRecharge) {
            tvTitle.setText("充值结果");
            // Only 0 counts as a failed recharge; any other code, including 3, takes the success
            // branch and shows the amount.
            if (payResultCode == 0) {
                layPayInfo.setVisibility(View.GONE);
                tvPayResult.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_pay_result_fail), null, null);
                tvPayResult.setText("充值失败！");
                tvComplete.setText("关闭");
            } else {
                switch (payType) {
                    case 1:
                        tvPayType.setText("支付宝");
                        break;
                    case 2:
                        tvPayType.setText("微信");
                        break;
                }
                tvPayResult.setText("充值成功！");
                tvPayTypeTitle.setText("充值方式");
                tvPayAmountTitle.setText("充值金额");
                // Html.fromHtml colours the currency sign and the formatted amount, leaving the
                // trailing unit in the default colour.
                tvPayAmount.setText(Html.fromHtml("<font color='#FF3D33'>¥" + CommonUtil.decimal(mAmount) + "</font>元"));
                tvPayResult.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_recharge_success), null, null);
                layPayInfo.setVisibility(View.VISIBLE);
                tvComplete.setText("完成");
            }
            layAll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            layRechargeWithdraw.setVisibility(View.VISIBLE);
            layOrderPay.setVisibility(View.GONE);


        } else if (isWithdraw) {
            tvPayTypeTitle.setText("提现方式");
            tvPayAmountTitle.setText("提现金额");
            tvTitle.setText("提现结果");
            // The label must be set before the next line, which copies tvPayType's current text
            // into the message; a payType other than 1 or 2 copies whatever text the view already
            // holds.
            switch (payType) {
                case 1:
                    tvPayType.setText("支付宝");
                    break;
                case 2:
                    tvPayType.setText("微信");
                    break;
            }
            // A withdrawal always shows the pending-success message; payResultCode is not checked
            // in this branch.
            tvPayResult.setText("提现申请成功，请等待" + tvPayType.getText().toString() + "处理");
            tvPayAmount.setText(Html.fromHtml("<font color='#FF3D33'>¥" + CommonUtil.decimal(mAmount) + "</font>元"));
            tvPayResult.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_withdraw_success), null, null);
            layPayInfo.setVisibility(View.VISIBLE);
            tvComplete.setText("完成");

            layAll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            layRechargeWithdraw.setVisibility(View.VISIBLE);
            layOrderPay.setVisibility(View.GONE);

        } else {

            // Three outcomes for an order: 0 failed, 3 cancelled, anything else paid; the failure
            // case relabels the order button as a retry but the click handler still opens
            // OrderActivity.
            if (payResultCode == 0) {
                tvTitle.setText("付款失败");
                tvOrderPayResult.setText("付款失败");
                tvOrderPayOrderInfo.setText("重新支付");
                tvOrderPayResult.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_pay_result_fails), null, null);
            } else if (payResultCode == 3) {
                tvTitle.setText("订单已取消");
                tvOrderPayResult.setText("订单已取消");
                tvOrderPayOrderInfo.setText("查看订单");
                tvOrderPayResult.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_pay_result_fails), null, null);
                // Cancelled and paid results post order-refresh events with 0; the paid branch
                // also posts a WebMsgEvent. A failed payment posts nothing.
                EventBus.getDefault().post(new OrderMsgEvent(0));
                EventBus.getDefault().post(new SynchroOrderMsgEvent(0));
            } else {
                tvTitle.setText("付款成功");
                tvOrderPayResult.setText("付款成功");
                tvOrderPayOrderInfo.setText("查看订单");
                tvOrderPayResult.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_pay_result_successs), null, null);
                EventBus.getDefault().post(new OrderMsgEvent(0));
                EventBus.getDefault().post(new SynchroOrderMsgEvent(0));
                EventBus.getDefault().post(new WebMsgEvent(0));
            }
            // The order layout uses the general background colour, while recharge and withdraw use
            // white.
            layAll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.all_bg_color));
            layRechargeWithdraw.setVisibility(View.GONE);
            layOrderPay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取微信客服信息
     */
    private void getPayWechatService() {

        // Stores the result in mPayWechatServiceBean for later handlers, loads the QR image with a
        // placeholder, shows the WeChat ID row only when the ID is non-empty, and reveals the QR
        // views only when data is present.
        NetWorkRequest.getPayWechatService(this, new JsonCallback<BaseResult<PayWechatServiceBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<PayWechatServiceBean>> response) {
                mPayWechatServiceBean = response.body().getData();
                if (mPayWechatServiceBean != null) {
                    Glide.with(mContext).load(mPayWechatServiceBean.getImg())
                            .apply(new RequestOptions().placeholder(R.mipmap.bg_img_default))
                            .into(ivOrderPayQrCode);

                    if (!TextUtils.isEmpty(mPayWechatServiceBean.getWxId())) {
                        tvOrderPayWechatNumber.setText("微信号：" + CommonUtil.stringEmpty(mPayWechatServiceBean.getWxId()));
                        layWeChatNumber.setVisibility(View.VISIBLE);
                    }
                    tvQrCodeTitle.setVisibility(View.VISIBLE);
                    tvQrCodeHint.setVisibility(View.VISIBLE);
                    ivOrderPayQrCode.setVisibility(View.VISIBLE);
                    tvQrCodeSaveHint.setVisibility(View.VISIBLE);

                }
            }

        });
    }


    @OnClick({R.id.iv_back, R.id.tv_order_info, R.id.tv_complete, R.id.tv_order_pay_order_info, R.id.tv_order_pay_complete, R.id.tv_order_pay_wechat_number_copy})
    public void onViewClicked(View view) {
        // Guards every button here against rapid repeated taps.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_order_info: //查看订单
                startActivity(new Intent(mContext, OrderActivity.class));
                finish();
                break;
            case R.id.tv_order_pay_order_info: //查看订单
                // Asks ActivityTaskManager to remove the order detail and order list screens by
                // name before a new OrderActivity is started and this screen finishes.
                ActivityTaskManager.getInstance().removeActivity("OrderInfoActivity");
                ActivityTaskManager.getInstance().removeActivity("OrderActivity");
                startActivity(new Intent(mContext, OrderActivity.class));
                finish();
                break;
            case R.id.tv_complete:
                // For order payments "complete" also opens the order list; recharge and withdrawal
                // just close this screen.
                if (!isRecharge && !isWithdraw) {
                    startActivity(new Intent(mContext, OrderActivity.class));
                }
                finish();
                break;
            case R.id.tv_order_pay_complete:
                // Posts IndexMsgBean(0) and opens MainActivity; unlike the other buttons this one
                // does not call finish.
                EventBus.getDefault().post(new IndexMsgBean(0));
                startActivity(new Intent(mContext, MainActivity.class));
                break;
            case R.id.tv_order_pay_wechat_number_copy:

                // Only acts once service info is loaded: copies the WeChat ID (empty string if
                // null) to the clipboard, then shows a hint naming the user's display name, whose
                // OK button dismisses it and calls CommonUtil.toWeChatScan.
                if (mPayWechatServiceBean != null) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData textCd = ClipData.newPlainText("text", CommonUtil.stringEmpty(mPayWechatServiceBean.getWxId()));
                    cm.setPrimaryClip(textCd);
                    if (cm.hasPrimaryClip()) {
                        cm.getPrimaryClip().getItemAt(0).getText();
                    }

                    String user = "";
                    UserInfoBean userInfo = SPUtils.getUserInfo(mContext);
                    if (userInfo != null && userInfo.getUser() != null && userInfo.getUser().getUserInfo() != null) {
                        user = CommonUtil.stringEmpty(userInfo.getUser().getUserInfo().getDisplayName());
                    }

                    HintConfirmDialog dialog = new HintConfirmDialog(mContext, "1.微信号已复制，请至微信添加好友\n\n2.点击【立即前往】打开微信，添加您的专属客服\n\n3.添加客服微信时请备注“会员名" + user + "“", "");
                    dialog.show();
                    dialog.setTitleRavity(Gravity.LEFT);
                    dialog.setButtonText("取消", "立即前往");
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            CommonUtil.toWeChatScan(mContext);
                        }
                    });

                }

                break;

        }
    }

    public void getMemberExtInfo() {

        // Sends OrderIds and payCode; PayResultMsgBean(1) is posted only when the response marks
        // both a first order and a paid order with 1, and anything else is ignored.
        NetWorkRequest.getMemberExtInfo(this, OrderIds, payCode, new JsonCallback<BaseResult<MemberExtInfoBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<MemberExtInfoBean>> response) {
                if (response.body().getData() != null) {
                    MemberExtInfoBean infoBean = response.body().getData();

                    if (infoBean.getIsFirstOrder() == 1 && infoBean.getIsPayOrder() == 1) {
                        EventBus.getDefault().post(new PayResultMsgBean(1));
                    }
                }
            }

        });

    }


    public void getLotteryInfo() { //抽奖
        // Sends OrderIds and payCode; only a data value of 1 shows the image dialog, and tapping
        // its content closes it and opens WebViewActivity at Api.H5_ACTIVITY.
        NetWorkRequest.getLotteryInfo(this, OrderIds, payCode, new JsonCallback<BaseResult<Integer>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<Integer>> response) {
                if (response.body().getData() != null) {
                    int isAccess = response.body().getData();
                    if (isAccess == 1) {
                        OpenScreenAdvertisingDialog openScreenAdvertisingDialog = new OpenScreenAdvertisingDialog(mContext);

                        openScreenAdvertisingDialog.setImgUrl("https://imgbase.example/h5/aProgram/wx_hbt_5_26_04.png");
                        openScreenAdvertisingDialog.show();
                        openScreenAdvertisingDialog.setContentListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openScreenAdvertisingDialog.dismiss();
                                startActivity(new Intent(mContext, WebViewActivity.class)
                                        .putExtra("url", Api.H5_ACTIVITY));
                            }
                        });

                    }
                }
            }
        });
    }

    /**
     * 获取商品推荐位的商品列表
     */
    private void getGoodsRecommend() {

        // Requests recommendations with argument 0 and reads getItems rather than getData; items
        // are appended, not replaced, so a second call would add duplicates.
        NetWorkRequest.getGoodsRecommendList(this, 0, new JsonCallback<BaseResult<List<GoodsBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<GoodsBean>>> response) {
                BaseResult<List<GoodsBean>> result = response.body();
                if (result.getItems() != null) {
                    mDatas.addAll(result.getItems());
                    mAdapter.notifyDataSetChanged();
                }
            }

        });
    }


}
