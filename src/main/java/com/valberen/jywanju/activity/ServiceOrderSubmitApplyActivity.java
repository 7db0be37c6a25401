/*
 * Lets the user file or edit an after-sales request for goods from one order, either a refund only
 * (service type 0) or a return with refund (any other type). initView reads the intent extras,
 * totals the refund figures from the chosen goods and sets up the picture and goods lists; in edit
 * mode it also loads the existing request from the server. initData then fills the reason and
 * return-method choices and starts two more requests, one for the pickup switch and one for the
 * courier list. Dialogs and those callbacks share the selection fields NewCause, mReturnMethod and
 * Express, which refundApply checks and then posts to the submit endpoint.
 */
package com.valberen.jywanju.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsLightAdapter;
import com.valberen.jywanju.adapter.PictureSelectionAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.beans.DeliverBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.OrderMsgEvent;
import com.valberen.jywanju.beans.PickUpConfigureInfo;
import com.valberen.jywanju.beans.PictureSelectionBean;
import com.valberen.jywanju.beans.ServiceOrderBean;
import com.valberen.jywanju.beans.ServiceOrderMsgEvents;
import com.valberen.jywanju.dialog.CurrencyChooseDialog;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.dialog.ReturnMethodChooseDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ActivityTaskManager;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务单提交申请
 */
public class ServiceOrderSubmitApplyActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView       tvTitle;
    @BindView(R.id.tv_account)
    TextView       tvAccount;
    @BindView(R.id.tv_amount)
    TextView       tvAmount;
    @BindView(R.id.et_explain)
    EditText       etExplain;
    @BindView(R.id.iv_img)
    ImageView      ivImg;
    @BindView(R.id.recycler_view)
    RecyclerView   mRecyclerView;
    @BindView(R.id.et_express)
    EditText       etExpress;
    @BindView(R.id.tv_submit)
    TextView       tvSubmit;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.lay_bottom)
    LinearLayout    layBottom;
    @BindView(R.id.tv_goods_sum)
    TextView       tvGoodsSum;
    @BindView(R.id.recycler_view_fold)
    RecyclerView   mRecyclerViewFold;
    @BindView(R.id.lay_goods_fold)
    LinearLayout   layGoodsFold;
    @BindView(R.id.tv_back)
    TextView       tvBack;
    @BindView(R.id.tv_sale)
    TextView       tvSale;
    @BindView(R.id.tv_praise)
    TextView       tvPraise;
    @BindView(R.id.lay_return_method)
    LinearLayout   layReturnMethod;
    @BindView(R.id.tv_return_method)
    TextView       tvReturnMethod;
    @BindView(R.id.tv_express)
    TextView       tvExpress;
    @BindView(R.id.lay_express)
    LinearLayout   layExpress;
    @BindView(R.id.lay_et_express)
    LinearLayout   layEtExpress;
    @BindView(R.id.lay_service_state)
    LinearLayout   layServiceState;
    @BindView(R.id.tv_service_state)
    TextView       tvServiceState;
    @BindView(R.id.tv_service_handle_explain)
    TextView        tvServiceHandleExplain;
    @BindView(R.id.tv_account_title)
    TextView        tvAccountTitle;
    @BindView(R.id.tv_count)
    TextView        tvCount;
    @BindView(R.id.tv_return_method_hint)
    TextView        tvReturnMethodHint;
    @BindView(R.id.lay_goods_info)
    LinearLayout    layGoodsInfo;
    @BindView(R.id.tv_goods_name)
    TextView        tvGoodsName;
    /**
     * Order id from the "id" extra; sent with the submit call and the courier-list call.
     */
    private int mOrderId   = 0;
    /**
     * Set from the "isEdit" extra. When true the screen loads and resubmits an existing request by
     * mReturnId, and the back button cancels that request instead of just closing.
     */
    private boolean isEdit = false;   //是否是编辑模式
    private boolean isOpenAddress = false;
    private boolean isAllSelect = false;
    /**
     * 0 means refund only (DealType 1, no return-method section, no return fee). Any other value
     * means return and refund (DealType 2, return method and courier fields shown and sent).
     */
    private int mServiceType = 0;
    /**
     * Id of the existing request in edit mode; used for loading, resubmitting and cancelling it.
     */
    private int mReturnId = 0;
    /**
     * Comma-joined ids of the chosen order items, built in initView in the same order as
     * ReturnProNums so each id lines up with its quantity.
     */
    private String OrderItemIds="";
    /**
     * Comma-joined quantities matching OrderItemIds position by position; for example items 7 (qty
     * 2) and 9 (qty 1) give "7,9," and "2,1," before cutStringTail.
     */
    private String ReturnProNums="";
    /**
     * Rebuilt on every submit from the URLs in mDatas, so earlier attempts do not pile up.
     */
    private String PicPath = "";
    /**
     * Name of the chosen courier. It is set by the courier dialog or matched from the loaded
     * request, and a non-empty value is required while the courier row is visible.
     */
    private String Express = "";
    /**
     * Goods picked on the previous screen, passed in as a serializable list. Every total, id
     * string and goods display in initView comes from this list.
     */
    private List<GoodsBean>  datas = new ArrayList<>();
    private PictureSelectionAdapter mAdapter;
    /**
     * Picture entries shown by mAdapter. In edit mode they are seeded from the loaded request's
     * comma-separated PicPath, and refundApply joins their URLs for upload.
     */
    private ArrayList<PictureSelectionBean> mDatas = new ArrayList<>();
    private ServiceOrderBean mServiceData;
    /**
     * Reason choices for the current service type. Each value is sent as NewCause, and a chosen
     * entry is marked by its select flag.
     */
    private List<CurrencyScreenBean> mAccountDatas = new ArrayList<>();
    /**
     * Courier choices, filled only from the courier-list response.
     */
    private List<CurrencyScreenBean> mExpressDatas = new ArrayList<>();
    /**
     * Return-method choices. Pickup (2) is added first and self-send (1) second, so index 0 is
     * pickup; getPickUpConfigureInfo relies on that when it removes index 0.
     */
    private List<CurrencyScreenBean> mReturnMethodDatas = new ArrayList<>();
    private String mAccountTitle  = "";
    /**
     * Value of the chosen reason, or -1 while none is chosen; submit is refused at -1.
     */
    private int  NewCause = -1;//理由原因
    private int mReturnMethod = -1;//1 自行寄回、2 上门取件
    /**
     * Total return fee for display. It is summed per item, then forced to 0 for refund-only
     * requests.
     */
    private double mReturnFeeMoney = 0;
    /**
     * Refund before coupon deduction: price times quantity per item, minus the return fee per unit
     * when goods are returned.
     */
    private double mReturnMoney = 0;
    /**
     * Coupon share to deduct, summed per item as coupon fee times quantity; subtracted from
     * mReturnMoney for the amount shown.
     */
    private double mReturnCouponMoney = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Intent extras are read first because every later step depends on the service type, the
        // goods list and the edit flag.
        mOrderId = getIntent().getIntExtra("id", 0);
        mServiceType = getIntent().getIntExtra("serviceType", 0);
        datas = (List<GoodsBean>) getIntent().getSerializableExtra("datas");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        // Edit mode preloads the saved return method from "SendType" so initData can preselect it.
        // The request details are fetched asynchronously and fill the form when they arrive.
        if (isEdit){
            mReturnId = getIntent().getIntExtra("ReturnId", 0);
            mReturnMethod = getIntent().getIntExtra("SendType", -1);
            tvBack.setText("放弃售后");
            tvSubmit.setText("提交修改");
            getServiceOrderInfo();
        }
        tvTitle.setText(getString(R.string.activity_service_order_submit));
        int sum = 0;
        // Example with service type 1: item A priced 50, fee 5, coupon 2, qty 2, and item B priced
        // 30, fee 0, coupon 0, qty 1. That gives money (50-5)*2+30 = 120, coupon 4, fee 10, so 116
        // is shown. With type 0 the money is 130, the fee is zeroed and 126 is shown.
        for (GoodsBean bean : datas) {
            sum += bean.getSum();
            OrderItemIds+=bean.getId()+",";
            ReturnProNums+=bean.getSum()+",";
            mReturnFeeMoney += bean.getReturnFee()*bean.getSum();
            mReturnCouponMoney += bean.getReturnCouponFee()*bean.getSum();
            if (mServiceType == 0) {
                mReturnMoney += bean.getTakePrice()*bean.getSum();
            }else{
                // 退货时扣除退货费
                mReturnMoney += (bean.getTakePrice()-bean.getReturnFee())*bean.getSum();
            }
        }
        // Refund-only requests carry no return fee. It was summed above for every item, so it is
        // cleared here before it is displayed.
        if (mServiceType == 0){
            mReturnFeeMoney = 0;
        }
        tvAmount.setText("¥"+CommonUtil.decimal(mReturnMoney-mReturnCouponMoney));
        tvPraise.setText("已扣除优惠券¥"+CommonUtil.decimal(mReturnCouponMoney)+"元、退货费¥"+CommonUtil.decimal(mReturnFeeMoney)+"元");
        tvGoodsSum.setText(sum + "件");
        // Both strings end with a trailing comma from the loop and pass through cutStringTail
        // before being sent.
        OrderItemIds = CommonUtil.cutStringTail(OrderItemIds);
        ReturnProNums = CommonUtil.cutStringTail(ReturnProNums);

        //提交图片
        mRecyclerView.setLayoutManager(new CustomGridLayoutManager(mContext, 4, false));
        // The picture grid is backed by mDatas. The 3 and the placeholder icon configure the
        // adapter.
        mAdapter = new PictureSelectionAdapter(mDatas, 3, R.mipmap.icon_submit_apply_photo);
        mRecyclerView.setAdapter(mAdapter);

        //折叠商品列表
        LinearLayoutManager foldLayoutManager = new LinearLayoutManager(mContext);
        foldLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewFold.setLayoutManager(foldLayoutManager);
        GoodsLightAdapter mGoodsFoldAdapter = new GoodsLightAdapter(datas, false);
        mRecyclerViewFold.setAdapter(mGoodsFoldAdapter);
        // A single item is shown as a large picture with its name; several items are shown as a
        // horizontal scrolling list instead.
        if (datas.size() == 1){
            Glide.with(mContext)
                    .load(datas.get(0).getImages())
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                            .placeholder(R.mipmap.bg_img_default))
                    .into(ivImg);
            // Keywords are shown when present, otherwise the product name.
            tvGoodsName.setText(CommonUtil.stringEmpty(TextUtils.isEmpty(datas.get(0).getKeywords())?datas.get(0).getProductName():datas.get(0).getKeywords()));
            // The presale badge shows only when the item is flagged as presale and also carries
            // presale details; otherwise it stays hidden.
            if (datas.get(0).getIsPresell() == 1){
                if (datas.get(0).getProductPresell() != null){
                    tvSale.setVisibility(View.VISIBLE);
                }else{
                    tvSale.setVisibility(View.GONE);
                }
            }else{
                tvSale.setVisibility(View.GONE);
            }
            mRecyclerViewFold.setVisibility(View.GONE);
            layGoodsInfo.setVisibility(View.VISIBLE);
        }else{
            mRecyclerViewFold.setVisibility(View.VISIBLE);
            layGoodsInfo.setVisibility(View.GONE);
        }
        etExplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the explanation counter in step with the text, shown as length over 100;
                // for example 12 typed characters show "12/100".
                if (TextUtils.isEmpty(s)){
                    tvCount.setText("0/"+100);
                }else{
                    tvCount.setText(s.length()+"/"+100);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The reason list depends on the service type, and its numeric values are what the server
        // receives as NewCause. Refund-only requests also hide the return-method row, which turns
        // off that check in refundApply.
        if (mServiceType == 0){
            mAccountTitle = "退款原因";
            mAccountDatas.add(new CurrencyScreenBean("货物破损已拒签", 51));
            mAccountDatas.add(new CurrencyScreenBean("多拍/拍错/不想要", 52));
            mAccountDatas.add(new CurrencyScreenBean("快递一直未送到", 53));
            mAccountDatas.add(new CurrencyScreenBean("快递无跟踪记录", 54));
            mAccountDatas.add(new CurrencyScreenBean("空包/少货", 55));

            layReturnMethod.setVisibility(View.GONE);
        }else{
            mAccountTitle = "退货原因";
            mAccountDatas.add(new CurrencyScreenBean("八天无理由", 1));
            mAccountDatas.add(new CurrencyScreenBean("拍错/不喜欢/效果不好", 2));
            mAccountDatas.add(new CurrencyScreenBean("平台发错货", 11));
            mAccountDatas.add(new CurrencyScreenBean("商品质量问题", 12));
            mAccountDatas.add(new CurrencyScreenBean("商品与描述不符", 21));
            mAccountDatas.add(new CurrencyScreenBean("其他", 31));

            layReturnMethod.setVisibility(View.VISIBLE);
        }
        mReturnMethodDatas.add(new CurrencyScreenBean("上门取件", 2));
        mReturnMethodDatas.add(new CurrencyScreenBean("自行寄回", 1));
        // Restores the edit-mode return method. Pickup hides both courier rows, so they are
        // neither checked nor needed. Self-send shows them. Any other value leaves them in their
        // layout default.
        if (mReturnMethod == 2){
            mReturnMethodDatas.get(0).setSelect(true);
            tvReturnMethod.setText(mReturnMethodDatas.get(0).getText());
            layExpress.setVisibility(View.GONE);
            layEtExpress.setVisibility(View.GONE);
        }else if(mReturnMethod == 1){
            mReturnMethodDatas.get(1).setSelect(true);
            tvReturnMethod.setText(mReturnMethodDatas.get(1).getText());
            layExpress.setVisibility(View.VISIBLE);
            layEtExpress.setVisibility(View.VISIBLE);
        }

        tvAccountTitle.setText(mAccountTitle);
        // Both requests are started after the lists above are filled. The pickup check removes
        // index 0 of mReturnMethodDatas, and the courier callback matches against the loaded
        // request.
        getPickUpConfigureInfo();
        getDeliverList();
    }

    /**
     * 快递公司列表
     */
    public void getDeliverList(){
        OkGo.<BaseResult<List<DeliverBean>>>post(Api.getUrlFilter("/server/Return/DeliverList"))
                .params("OrderId", mOrderId).tag(this)
                .execute(new JsonCallback<BaseResult<List<DeliverBean>>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<DeliverBean>>> response) {
                        // Each courier becomes a choice with its id as value. In edit mode the
                        // loaded courier name is matched by equality or substring against the
                        // choices added so far, and a match sets Express and the label. This
                        // covers the case where the request details arrived before this list.
                        if (response.body().getData() != null) {
                            for (DeliverBean bean : response.body().getData()) {
                                mExpressDatas.add(new CurrencyScreenBean(bean.getDistributionname(), bean.getId()));
                                if (mServiceData != null && isEdit){
                                    if (mServiceData.getReturnInfo() != null){
                                        for (CurrencyScreenBean data : mExpressDatas){
                                            if (data != null && !TextUtils.isEmpty(data.getText()) && !TextUtils.isEmpty(mServiceData.getReturnInfo().getExpress())){
                                                if (TextUtils.equals(mServiceData.getReturnInfo().getExpress(), data.getText()) || data.getText().contains(mServiceData.getReturnInfo().getExpress())){
                                                    Express = data.getText();
                                                    tvExpress.setText(Express);
                                                    data.setSelect(true);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The goods section and bottom bar only appear once this request succeeds,
                        // even when it returns no couriers.
                        layGoodsFold.setVisibility(View.VISIBLE);
                        layBottom.setVisibility(View.VISIBLE);
                    }
                });
    }

    public void getPickUpConfigureInfo(){
        NetWorkRequest.getPickUpConfigureInfo(this, 0, "", "", "", 0, new JsonCallback<BaseResult<PickUpConfigureInfo>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<PickUpConfigureInfo>> response) {
                // When the pickup switch is 0, the pickup choice at index 0 is dropped. A
                // preloaded pickup method is also cleared back to -1, so the user must choose
                // again before submitting.
                if (response.body().getData() != null){
                    if (response.body().getData().getKdniaoServiceSwitch()==0){
                        if (mReturnMethod == 2){
                            mReturnMethod = -1;
                            tvReturnMethod.setText("");
                        }
                        mReturnMethodDatas.remove(0);
                    }
                }
            }
        });
    }

    /**
     * 提交申请
     */
    public void refundApply(){
        // Checks run in a fixed order and stop at the first problem with a toast. Return method,
        // courier and tracking number are required only while their rows are visible, so
        // refund-only and pickup requests skip them.
        PicPath = "";
        if (NewCause == -1){
            XToast.toast(mContext, "请选择原因");
            return;
        }
        if (layReturnMethod.getVisibility() == View.VISIBLE && mReturnMethod==-1){ //退货
            XToast.toast(mContext, "请选择退货方式");
            return;
        }
        if (layExpress.getVisibility() == View.VISIBLE && TextUtils.isEmpty(Express)){
            XToast.toast(mContext, "请选择快递公司");
            return;
        }
        if (layEtExpress.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etExpress.getText().toString())){
            XToast.toast(mContext, "请填写快递单号");
            return;
        }
        // Tracking numbers shorter than eight characters are refused.
        if (layEtExpress.getVisibility() == View.VISIBLE && etExpress.getText().toString().length()<8){
            XToast.toast(mContext, "快递单号应为8-20位");
            return;
        }

        // Joins the picture URLs with commas. Reasons 11, 12 and 21 (wrong item, quality problem,
        // not as described) need at least one picture.
        for(PictureSelectionBean bean : mDatas){
            PicPath += bean.getImgUrl()+",";
        }
        PicPath = CommonUtil.cutStringTail(PicPath);
        if ((NewCause == 11 || NewCause == 12 || NewCause == 21) && TextUtils.isEmpty(PicPath)) {
            XToast.toast(mContext, "请上传图片证据");
            return;
        }
        HttpParams params = new HttpParams();
        // ReturnId is sent only in edit mode, which makes the same endpoint update that request.
        if (isEdit){
            params.put("ReturnId", mReturnId);
        }
        params.put("OrderId", mOrderId);
        params.put("OrderItemIds", OrderItemIds);
        params.put("ReturnProNums", ReturnProNums);
        params.put("NewCause", NewCause);
        // Courier name, tracking number and send type are sent only for returns; refund-only
        // requests send just DealType 1.
        if(mServiceType == 0){ //0仅退款  1退货退款
            params.put("DealType", 1);
        }else{
            params.put("DealType", 2);
            params.put("Express", Express);
            params.put("ExpressCode", etExpress.getText().toString());
            params.put("SendType", mReturnMethod);//1 自行寄回、2 上门取件
        }
        params.put("IsBackExpress", 0);
        params.put("AboutMoreInfo", etExplain.getText().toString());
        params.put("PicPath", PicPath);
        OkGo.<BaseResult<Integer>>post(Api.getUrlFilter("/server/Return/Submit"))
                .params(params).tag(this)
                .execute(new JsonCallback<BaseResult<Integer>>(mContext) {
                    // On success, both order-list and service-list listeners are notified over
                    // EventBus, and the earlier screens are closed by name. An edit returns
                    // RESULT_OK to its caller. A new request opens its detail screen using the id
                    // in the response.
                    @Override
                    public void onSuccess(Response<BaseResult<Integer>> response) {
                        XToast.toast(mContext, "操作成功");
                        EventBus.getDefault().post(new OrderMsgEvent(0));
                        EventBus.getDefault().post(new ServiceOrderMsgEvents(0));
                        ActivityTaskManager.getInstance().removeActivity("ServiceOrderSubmitActivity");
                        ActivityTaskManager.getInstance().removeActivity("OrderInfoActivity");
                        if (isEdit){
                            setResult(Activity.RESULT_OK);
                        }else{
                            startActivity(new Intent(mContext, ServiceOrderInfoActivity.class)
                                    .putExtra("id", response.body().getData())
                                    .putExtra("type", 0));
                        }
                        finish();
                    }
                });
    }

    /**
     * 获取退款单详情
     */
    public void getServiceOrderInfo(){
        HttpParams params = new HttpParams();
        params.put("ReturnId", mReturnId);
        OkGo.<BaseResult<ServiceOrderBean>>post(Api.getUrlFilter("/server/Return/Get"))
                .params(params).tag(this)
                .execute(new JsonCallback<BaseResult<ServiceOrderBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<ServiceOrderBean>> response) {
                        // Copies the saved request into the form. The cause string is parsed to an
                        // int, and if parsing fails NewCause keeps its previous value. A reason
                        // that matches any entry in mAccountDatas is marked and shown.
                        if (response.body().getData() != null){
                            mServiceData = response.body().getData();
                            if (mServiceData.getReturnInfo() != null){
                                try{
                                    NewCause = Integer.valueOf(mServiceData.getReturnInfo().getNewCause());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                for (CurrencyScreenBean data : mAccountDatas){
                                    if (NewCause == data.getValue()){
                                        data.setSelect(true);
                                        tvAccount.setText(data.getText());
                                    }
                                }
                                // The server's refund amount replaces the total computed in
                                // initView.
                                tvAmount.setText("¥"+CommonUtil.decimal(mServiceData.getReturnInfo().getReturnMoney()));
                                // The explanation box is filled from AboutExpressFee and the
                                // cursor moved to the end of that text.
                                etExplain.setText(CommonUtil.stringEmpty(mServiceData.getReturnInfo().getAboutExpressFee()));
                                etExplain.setSelection(etExplain.getText().toString().length());

                                etExpress.setText(CommonUtil.stringEmpty(mServiceData.getReturnInfo().getExpressCode()));
                                // Matches the saved courier against couriers already loaded, so
                                // the selection is restored whichever of the two responses arrives
                                // last.
                                if (mExpressDatas != null && mExpressDatas.size()>0){
                                    for (CurrencyScreenBean data : mExpressDatas){
                                        if (!TextUtils.isEmpty(data.getText()) && !TextUtils.isEmpty(mServiceData.getReturnInfo().getExpress())){
                                            if (TextUtils.equals(mServiceData.getReturnInfo().getExpress(), data.getText()) || data.getText().contains(mServiceData.getReturnInfo().getExpress())){
                                                Express = data.getText();
                                                tvExpress.setText(Express);
                                                data.setSelect(true);
                                            }
                                        }
                                    }
                                }
                                // Status and handling notes are shown with their values in red,
                                // using HTML font tags.
                                tvServiceState.setText(Html.fromHtml("处理状态："+"<font color='#FD626A'>"+CommonUtil.stringEmpty(mServiceData.getReturnInfo().getStatusName())+"</font>"));
                                tvServiceHandleExplain.setText(Html.fromHtml("处理说明："+"<font color='#FD626A'>"+CommonUtil.stringEmpty(mServiceData.getReturnInfo().getRemark())+"</font>"));
                                layServiceState.setVisibility(View.VISIBLE);
                            }
                            // Saved pictures are split on commas and added as already-uploaded
                            // entries, and the grid is refreshed to show them.
                            if (mServiceData.getReturnInfo() != null && !TextUtils.isEmpty(mServiceData.getReturnInfo().getPicPath())){
                                String[] imgs = mServiceData.getReturnInfo().getPicPath().split(",");
                                for (String img : imgs){
                                    PictureSelectionBean bean = new PictureSelectionBean();
                                    bean.setImgUrl(img);
                                    bean.setComplete(true);
                                    mDatas.add(bean);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * 取消售后单
     * @param id 售后单ID
     */
    public void cancelServiceOrder(int id){
        OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/Return/Cancel"))
                .params("ReturnId", id).tag(this)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        // The Boolean result is unboxed here. On true, the related detail screen
                        // is closed, service-list listeners are notified and this screen finishes;
                        // on false a failure toast is shown.
                        if (response.body().getData()){
                            XToast.toast(mContext, "操作成功");
                            ActivityTaskManager.getInstance().removeActivity("ServiceOrderInfoActivity");
                            EventBus.getDefault().post(new ServiceOrderMsgEvents(0));
                            finish();
                        }else{
                            XToast.toast(mContext, "操作失败");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.lay_account, R.id.mask, R.id.tv_back, R.id.lay_return_method, R.id.lay_express})
    public void onViewClicked(View view) {
        // All bound clicks pass through ClickUtils first, so a rapid repeat tap is ignored.
        if (ClickUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.mask:
                // The mask opens the full goods list. The list is cast to Serializable so it can
                // go into the intent.
                startActivity(new Intent(mContext, ServiceApplyGoodsActivity.class).putExtra("datas", (Serializable) datas));
                break;
            case R.id.lay_account:
                CurrencyChooseDialog dialog = new CurrencyChooseDialog(mContext, mAccountTitle, mAccountDatas);
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // The dialog's list replaces the stored one. Every selected entry in turn
                        // overwrites NewCause and the label, so the last selected entry in list
                        // order wins. Nothing changes if none is selected.
                        mAccountDatas = dialog.getDstas();
                        for(CurrencyScreenBean bean : mAccountDatas){
                            if (bean.isSelect()){
                                NewCause = bean.getValue();
                                tvAccount.setText(bean.getText());
                            }
                        }
                    }
                });
                break;
            case R.id.tv_back:
                // In edit mode this button cancels the saved request after confirmation; otherwise
                // it only closes the screen.
                if (isEdit){
                    HintConfirmDialog dialogRenounce = new HintConfirmDialog(mContext, "确定放弃售后？","");
                    dialogRenounce.show();
                    dialogRenounce.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogRenounce.dismiss();
                            cancelServiceOrder(mReturnId);
                        }
                    });
                }else{
                    finish();
                }

                break;
            case R.id.tv_submit:
                refundApply();
                break;
            case R.id.lay_return_method:
                ReturnMethodChooseDialog returnMethodChooseDialog = new ReturnMethodChooseDialog(mContext, "退货方式选择", mReturnMethodDatas);
                returnMethodChooseDialog.show();
                returnMethodChooseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Applies the chosen return method. Pickup (2) hides both courier rows,
                        // and any other choice shows them. Visibility here decides which fields
                        // refundApply requires.
                        mReturnMethodDatas = returnMethodChooseDialog.getDstas();
                        for(CurrencyScreenBean bean : mReturnMethodDatas){
                            if (bean.isSelect()){
                                mReturnMethod = bean.getValue();//1 自行寄回、2 上门取件
                                tvReturnMethod.setText(bean.getText());
                                if (mReturnMethod == 2){
                                    layExpress.setVisibility(View.GONE);
                                    layEtExpress.setVisibility(View.GONE);
                                }else{
                                    layExpress.setVisibility(View.VISIBLE);
                                    layEtExpress.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
                break;
            case R.id.lay_express:
                CurrencyChooseDialog dialogExpress = new CurrencyChooseDialog(mContext, "选择快递", mExpressDatas);
                dialogExpress.show();
                dialogExpress.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Any selected courier becomes Express and is shown. If more than one is
                        // selected, the last in list order is kept.
                        mExpressDatas = dialogExpress.getDstas();
                        for(CurrencyScreenBean bean : mExpressDatas){
                            if (bean.isSelect()){
                                Express = bean.getText();
                                tvExpress.setText(Express);
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen.
        return R.layout.activity_service_order_submit_apply;
    }

}
