/*
 * Shows the outcome of a pick-up payment and tells the order screens to refresh. initView reads
 * the intent extras, and initData relies on them: with no pay code or a zero pay type it renders
 * at once, otherwise it first fetches the deposit order and may replace the result code with 1 or
 * 0. setView maps code 0 to failure, 3 to cancelled and every other value to success, and posts
 * refresh events for the last two. Clicks on back, order details and complete are handled in
 * onViewClicked.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.IndexMsgBean;
import com.valberen.jywanju.beans.OrderMsgEvent;
import com.valberen.jywanju.beans.PayInfoBean;
import com.valberen.jywanju.beans.SynchroOrderMsgEvent;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.ActivityTaskManager;
import com.valberen.jywanju.utils.ClickUtils;

import org.greenrobot.eventbus.EventBus;

public class PickUpPayResultActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_pay_type_title)
    TextView tvPayTypeTitle;
    @BindView(R.id.tv_pay_amount_title)
    TextView tvPayAmountTitle;
    @BindView(R.id.tv_order_pay_result)
    TextView tvOrderPayResult;
    @BindView(R.id.tv_order_pay_order_info)
    TextView tvOrderPayOrderInfo;
    @BindView(R.id.tv_order_pay_complete)
    TextView tvOrderPayComplete;
    @BindView(R.id.lay_pay_info)
    LinearLayout layPayInfo;
    @BindView(R.id.lay_all)
    LinearLayout layAll;
    @BindView(R.id.lay_recharge_withdraw)
    LinearLayout layRechargeWithdraw;
    @BindView(R.id.lay_order_pay)
    FrameLayout layOrderPay;

    /**
     * Id passed on to ServiceOrderInfoActivity; 0, which is also the default when the extra is
     * absent, means no detail screen is opened.
     */
    private int mReturnId = 0;
    /**
     * Zero skips the server lookup in initData even when a pay code is present.
     */
    private int payType = 0;
    private int payResultCode = 0;//0代表支付失败，3代表订单已取消，其他代表支付成功
    private double mAmount = 0.00;
    private String payCode = "";//用于查询支付记录的订单号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_up_pay_result;
    }

    @Override
    protected void initView() {
        // Each extra falls back to its default when absent, and payCode can come back null, which
        // initData treats like an empty string.
        mReturnId = getIntent().getIntExtra("id", 0);
        mAmount = getIntent().getDoubleExtra("amount", 0.00);
        payResultCode = getIntent().getIntExtra("payResultCode", 0);
        payType = getIntent().getIntExtra("payType", 0);
        payCode = getIntent().getStringExtra("payCode");
    }
    @Override
    public void initData() {
        super.initData();
        // TextUtils.isEmpty covers both null and "", so either one, or a zero payType, renders
        // straight from the intent's result code without a network call.
        if(TextUtils.isEmpty(payCode)||payType==0){
            setView();
        }else{
            //查看支付记录
            HttpParams params = new HttpParams();
            params.put("DepositOrderId", payCode);
            // Posts the deposit order id to the server, and the callback then decides which result
            // is shown.
            PostRequest<BaseResult<PayInfoBean>> request = OkGo.<BaseResult<PayInfoBean>>post(Api.getUrlFilter("/server/Payment/GetDepositOrderInfo"))
                    .params(params);
            request.tag(this)
                    .execute(new JsonCallback<BaseResult<PayInfoBean>>(mContext, true, false) {
                        @Override
                        public void onSuccess(Response<BaseResult<PayInfoBean>> response) {
                            // Server status 3 becomes 1, meaning success, and any other status
                            // becomes 0, meaning failure, so this path never produces the
                            // cancelled code 3. For example, a non-empty payCode, payType 2 and
                            // status 3 end in the success branch. With null data the intent's
                            // value stays.
                            if(response.body().getData()!=null){
                                if(response.body().getData().getOrderStatus()==3){
                                    payResultCode = 1;
                                }else{
                                    payResultCode = 0;
                                }
                            }
                            setView();
                        }

                        @Override
                        public void onError(Response<BaseResult<PayInfoBean>> response) {
                            // The screen is still rendered on error, using the result code from
                            // the intent.
                            super.onError(response);
                            setView();
                        }
                    });
        }
    }

    /**
     * Only the first two results use distinct texts; codes such as 1 or 2 both fall into the
     * success branch.
     */
    public void setView(){
        if(payResultCode==0){
            tvTitle.setText("付款失败");
            tvOrderPayResult.setText("付款失败");
            tvOrderPayResult.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_pay_result_fails), null, null);
        }else if(payResultCode==3){
            tvTitle.setText("订单已取消");
            tvOrderPayResult.setText("订单已取消");
            tvOrderPayResult.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_pay_result_fails), null, null);
            //通知订单页面数据更新
            EventBus.getDefault().post(new OrderMsgEvent(0));
            //通知同步订单页面数据更新
            EventBus.getDefault().post(new SynchroOrderMsgEvent(0));

        }else{
            tvTitle.setText("付款成功");
            tvOrderPayResult.setText("付款成功");
            tvOrderPayResult.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_pay_result_successs), null, null);
            //通知订单页面数据更新
            EventBus.getDefault().post(new OrderMsgEvent(0));
            //通知同步订单页面数据更新
            EventBus.getDefault().post(new SynchroOrderMsgEvent(0));
        }
        // Shared by all three results: the recharge and withdraw layout is hidden and the
        // order-pay layout is shown.
        layAll.setBackgroundColor(ContextCompat.getColor(mContext,R.color.all_bg_color));
        layRechargeWithdraw.setVisibility(View.GONE);
        layOrderPay.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.tv_order_pay_order_info, R.id.tv_order_pay_complete})
    public void onViewClicked(View view) {
        // Repeated clicks that ClickUtils reports as too fast are ignored, so a double tap cannot
        // start two activities.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_order_pay_order_info:
                // The entry named PickUpCashierActivity is removed through ActivityTaskManager,
                // and this screen finishes whether or not a detail page was opened.
                ActivityTaskManager.getInstance().removeActivity("PickUpCashierActivity");
                if (mReturnId != 0) {
                    startActivity(new Intent(mContext, ServiceOrderInfoActivity.class).putExtra("id", mReturnId));
                }
                finish();
                break;
            case R.id.tv_order_pay_complete:
                // Posts an IndexMsgBean before opening MainActivity; unlike the other buttons this
                // one does not call finish().
                EventBus.getDefault().post(new IndexMsgBean(0));
                startActivity(new Intent(mContext, MainActivity.class));
                break;
        }
    }
}
