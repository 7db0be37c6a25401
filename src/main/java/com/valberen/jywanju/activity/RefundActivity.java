/*
 * Drives the refund screen from shared state set up in initView: the order id and amount from the
 * extras, a fixed list of reasons for the picker and a fixed three-step progress list backing the
 * adapter. showMode switches between the apply panel and the info panel; entering info mode always
 * calls getRefundInfo, which rewrites the text views and the step selection. The reason picked in
 * the dialog is stored in mCause and checked by apply before it posts. After a successful apply,
 * the screen switches to info mode.
 */
package com.valberen.jywanju.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.ServiceProgressAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.beans.OrderMsgEvent;
import com.valberen.jywanju.beans.RefundInfoBean;
import com.valberen.jywanju.dialog.CurrencyChooseDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XToast;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Refund of a paid order that has not shipped. Extras: "OrderId" (int), "OrderAmount" (double,
 * the paid amount) and "isApply" (boolean). With isApply the user picks a reason and applies
 * (Refund/Apply); afterwards, and when opened with isApply false, the refund record is shown
 * (Refund/Get → RefundInfoBean) with its progress: Status 0 applied, 1 approved/refunding,
 * 2 refunded, 3 refused.
 */
public class RefundActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.lay_apply)
    LinearLayout layApply;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.lay_info)
    LinearLayout layInfo;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_refund_details)
    TextView tvRefundDetails;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Reads 0 when the extra is absent; it is sent as OrderId in both the Get and Apply requests.
     */
    private int mOrderId;
    private double mOrderAmount;
    /**
     * Holds the text of the chosen reason, not its number. The empty string means nothing was
     * chosen, and apply rejects that.
     */
    private String mCause = "";
    /**
     * The choices shown in the reason dialog. Their numbers 1 to 5 are never sent; only the text
     * goes to the server.
     */
    private List<CurrencyScreenBean> mCauseDatas = new ArrayList<>();
    /**
     * The three progress steps. getRefundInfo selects the first reached of them, and the adapter
     * draws that state.
     */
    private List<CurrencyScreenBean> mProgressDatas = new ArrayList<>();
    private ServiceProgressAdapter mProgressAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initView() {
        mOrderId = getIntent().getIntExtra("OrderId", 0);
        mOrderAmount = getIntent().getDoubleExtra("OrderAmount", 0);
        boolean isApply = getIntent().getBooleanExtra("isApply", false);
        // Shows the paid amount from the extra. In info mode, getRefundInfo overwrites it with the
        // refund amount from the server.
        tvAmount.setText("¥" + CommonUtil.decimal(mOrderAmount));

        mCauseDatas.add(new CurrencyScreenBean("拍错/多拍/不想要", 1));
        mCauseDatas.add(new CurrencyScreenBean("协商一致退款", 2));
        mCauseDatas.add(new CurrencyScreenBean("缺货", 3));
        mCauseDatas.add(new CurrencyScreenBean("未按约定时间发货", 4));
        mCauseDatas.add(new CurrencyScreenBean("其他", 5));

        mProgressDatas.add(new CurrencyScreenBean("提交申请", 0));
        mProgressDatas.add(new CurrencyScreenBean("平台审核", 1));
        mProgressDatas.add(new CurrencyScreenBean("退款成功", 2));
        // The span count equals the step count, 3, so all steps sit side by side in one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, mProgressDatas.size()));
        mProgressAdapter = new ServiceProgressAdapter(mProgressDatas);
        mRecyclerView.setAdapter(mProgressAdapter);

        showMode(isApply);
    }

    /**
     * Runs from initView and again after a successful apply. Each call with false issues a new
     * fetch, so the record on screen is refreshed each time.
     */
    private void showMode(boolean isApply) {
        tvTitle.setText(isApply ? "申请退款" : "退款详情");
        layApply.setVisibility(isApply ? View.VISIBLE : View.GONE);
        layInfo.setVisibility(isApply ? View.GONE : View.VISIBLE);
        if (!isApply) {
            getRefundInfo();
        }
    }

    public void getRefundInfo() {
        // The request is tagged with this activity, so it can be cancelled by tag through OkGo.
        OkGo.<BaseResult<RefundInfoBean>>post(Api.getUrlFilter("/server/Refund/Get"))
                .params("OrderId", mOrderId)
                .tag(this)
                .execute(new JsonCallback<BaseResult<RefundInfoBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<RefundInfoBean>> response) {
                        RefundInfoBean data = response.body().getData();
                        // With no data, every view keeps its current text and the steps keep their
                        // state.
                        if (data == null) return;
                        tvAmount.setText("¥" + CommonUtil.decimal(data.getRefundMoney()));
                        tvOrderNo.setText(CommonUtil.stringEmpty(data.getOrderCode()));
                        tvRefundDetails.setText(CommonUtil.stringEmpty(data.getCause()));
                        tvTime.setText(CommonUtil.stringEmpty(data.getApplyDate()));
                        // reached is how many leading steps are marked. For example, Status 2
                        // gives 3, so all steps are selected. Status 1 and 3 both give 2, so
                        // approved and refused differ only in the status text. Status 0 or any
                        // other value gives 1.
                        int reached;
                        switch (data.getStatus()) {
                            case 1:
                                tvRefundStatus.setText("审核通过，退款中");
                                reached = 2;
                                break;
                            case 2:
                                tvRefundStatus.setText("退款成功，款项已原路退回");
                                reached = 3;
                                break;
                            case 3:
                                tvRefundStatus.setText("退款申请未通过");
                                reached = 2;
                                break;
                            default:
                                tvRefundStatus.setText("退款申请已提交，等待审核");
                                reached = 1;
                                break;
                        }
                        // Sets every step, not just the reached ones, so a step selected by an
                        // earlier fetch is cleared when the new status is lower.
                        for (int i = 0; i < mProgressDatas.size(); i++) {
                            mProgressDatas.get(i).setSelect(i < reached);
                        }
                        mProgressAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void apply() {
        // No request is sent until a reason has been picked in the dialog.
        if (TextUtils.isEmpty(mCause)) {
            XToast.toast(mContext, "请选择退款原因");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("OrderId", mOrderId);
        params.put("Cause", mCause);
        // The remark is trimmed and may be empty; only the reason is required.
        params.put("Remark", etRemarks.getText().toString().trim());
        OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/Refund/Apply"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        XToast.toast(mContext, "退款申请已提交");
                        // Order lists reload, since the order now shows its refund state.
                        EventBus.getDefault().post(new OrderMsgEvent(0));
                        // Switching to info mode fetches the record just created, so its status
                        // and date come from the server.
                        showMode(false);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.lay_cause, R.id.tv_submit})
    public void onViewClicked(View view) {
        // A click is dropped when ClickUtils reports a fast double click. This check comes on top
        // of the debouncing listener in the view binding.
        if (ClickUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_cause:
                // The dialog gets the reason list. The result is read back only when the dialog is
                // dismissed, not while it is showing.
                final CurrencyChooseDialog dialog = new CurrencyChooseDialog(mContext, "退款原因", mCauseDatas);
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Scans all beans. If several are selected, the last one wins; if none is,
                        // mCause and the label keep their previous value.
                        for (CurrencyScreenBean bean : dialog.getDstas()) {
                            if (bean.isSelect()) {
                                mCause = bean.getText();
                                tvCause.setText(mCause);
                            }
                        }
                    }
                });
                break;
            case R.id.tv_submit:
                apply();
                break;
        }
    }
}
