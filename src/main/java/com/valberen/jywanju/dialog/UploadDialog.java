/*
 * Builds a bottom-anchored upload dialog that sends one product to the authorised shop on a
 * platform named by the token's etp value, then polls until the platform task ends. The
 * constructor binds the views, tailors the sections to the etp, starts the timer and fires four
 * requests: shop categories, freight templates, goods detail and upload tips. The goods-detail
 * callback stores mGoodsData and only then calls getAuthInfo, so saved price and template settings
 * land on data that is already loaded. submit() validates the form and posts the upload; when the
 * server accepts it, it stores the task id and sets isStartQuery. Each TIMER message then runs
 * taskQuery until a final state clears the flag and uploadState swaps in the result panel.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.MainActivity;
import com.valberen.jywanju.adapter.UploadCategoryAdapter;
import com.valberen.jywanju.adapter.UploadFreightAdapter;
import com.valberen.jywanju.beans.AuthResultBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.FreightTemplateBean;
import com.valberen.jywanju.beans.GoodsDetailBean;
import com.valberen.jywanju.beans.OneClickUploadTipsBean;
import com.valberen.jywanju.beans.OneKeyUploadBean;
import com.valberen.jywanju.beans.TaskQueryBean;
import com.valberen.jywanju.beans.UploadCategoryBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.MyTimeTask;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.circularanim.CircularAnim;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Needs a Context that can start an Activity, because the back-to-home button launches
 * MainActivity from it. Callers attach the optional CallBack through setOnCallBackListener before
 * they show the dialog.
 */
public class UploadDialog extends Dialog {

    @BindView(R.id.lay_upload)
    FrameLayout layUpload;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.lay_uploading)
    LinearLayout layUploading;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @BindView(R.id.tv_category_title)
    TextView tvCategoryTitle;

    @BindView(R.id.lay_min_price)
    LinearLayout layMinPrice;

    @BindView(R.id.tv_min_price_title)
    TextView tvMinPriceTitle;
    @BindView(R.id.tv_percentage_title)
    TextView tvPercentageTitle;
    @BindView(R.id.tv_min_prices)
    TextView tvMinPrices;
    @BindView(R.id.tv_min_price)
    TextView tvMinPrice;
    @BindView(R.id.lay_show_price)
    LinearLayout layShowPrice;
    @BindView(R.id.tv_show_price)
    TextView tvShowPrice;
    @BindView(R.id.tv_profit_title)
    TextView tvProfitTitle;
    @BindView(R.id.et_profit)
    EditText etProfit;
    @BindView(R.id.et_percentage)
    EditText etPercentage;


    @BindView(R.id.lay_customer_service_telephone)
    LinearLayout layCustomerServiceTelephone;
    @BindView(R.id.et_customer_service_telephone)
    EditText etCustomerServiceTelephone;

    @BindView(R.id.lay_category)
    LinearLayout layCategory;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.recycler_view_category)
    RecyclerView mRecyclerViewCategory;

    @BindView(R.id.lay_freight)
    LinearLayout layFreight;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.recycler_view_freight)
    RecyclerView mRecyclerViewFreight;

    @BindView(R.id.tv_upload)
    TextView tvUpload;

    @BindView(R.id.lay_content)
    LinearLayout layContent;

    @BindView(R.id.lay_result)
    LinearLayout layResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_result_hint)
    TextView tvResultHint;

    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.tv_to_home)
    TextView tvToHome;
    @BindView(R.id.lay_set_price)
    LinearLayout laySetPrice;

    private Context mContext;
    /**
     * Product id from the constructor, sent as ProId to the goods-detail request.
     */
    private int goodsId = 0;
    private List<UploadCategoryBean> mCategoryDatas = new ArrayList<>();
    private List<FreightTemplateBean> mFreightDatas = new ArrayList<>();
    private UploadCategoryAdapter mCategoryAdapter;
    private UploadFreightAdapter mFreightAdapter;
    /**
     * Expanded state of the category list, flipped on each tap of lay_category. It starts false,
     * so the first tap opens the list.
     */
    private boolean isOpenCategory = false;
    /**
     * Starts true, so the first tap on lay_freight sets it false and hides the template list.
     */
    private boolean isOpenFreight = true; //默认显示全部运费模板
    /**
     * Optional listener, fired only from the back-to-home button after the dialog is dismissed.
     */
    public CallBack callBack;
    private String mTitle = "";
    /**
     * Pricing mode: 0 sends the goods' lowest price limit, 1 a fixed profit, 2 a percentage, and
     * -1 means nothing is chosen yet. setPriceView highlights the title that matches; submit maps
     * the mode to priceModel.
     */
    private int typePrice = -1;    //价格类型
    /**
     * Chosen category id; 0 means none, and it is reset to 0 at the start of each category
     * callback.
     */
    private long EtpId = 0;    //分类Id
    /**
     * Chosen freight template id; -1 means none, and submit tests for -1 to block the upload.
     */
    private long ExternalId = -1;    //模板Id
    /**
     * Holds the value computed in submit and sent formatted as priceConfig; mode 0 takes it from
     * the goods data, modes 1 and 2 from the field text.
     */
    private double priceConfig = 0.00; //价格设置确定后的价格
    /**
     * Platform token from the constructor, never null there because the constructor reads getEtp
     * from it. Its etp, user id, user name and token go into every shop request.
     */
    private AuthResultBean.OnekeyAccessToken mData;
    /**
     * Null until the goods-detail request succeeds; submit returns silently while it is still
     * null.
     */
    private GoodsDetailBean mGoodsData;
    private String CustomerTel; //客服电话
    /**
     * Task id returned by a successful upload post and sent as taskId on each poll. Cleared before
     * each new upload.
     */
    private String mTask = "";
    /**
     * Message code that the timer posts and the handler turns into a poll.
     */
    private static final int TIMER = 999;
    /**
     * Created once by setTimer and stopped in dismiss; the null check in setTimer keeps it from
     * being created twice.
     */
    private MyTimeTask task;
    /**
     * Gate for polling: the timer keeps ticking, but a tick only sends a request while this is
     * true. It is set by an accepted upload and cleared by any final, error or parse-failure
     * result.
     */
    private boolean isStartQuery = false;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the dialog. Routing
     * the timer's ticks through it means taskQuery and its view updates start on that thread, not
     * on the timer's thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIMER:
                    // Ticks that arrive before an upload is accepted, or after a result, are
                    // dropped here.
                    if (isStartQuery) {
                        taskQuery();
                    }
                    break;
            }
        }
    };

    /**
     * Order matters here: ButterKnife.bind must run before any bound view is touched. The listener
     * field is set up by its initializer before this body runs, so it is not null when it is
     * passed to the category adapter.
     */
    public UploadDialog(Context context, int id, String title, AuthResultBean.OnekeyAccessToken data) {
        super(context, R.style.dialog);
        mContext = context;
        goodsId = id;
        mTitle = title;
        mData = data;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        View view = View.inflate(context, R.layout.dialog_upload, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Height is four fifths of the screen; for example, a screen 2000 pixels tall gives a
        // 1600-pixel dialog, pinned to the bottom by the next line.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.getScreenHeight(mContext) * 4 / 5);
        getWindow().setGravity(Gravity.BOTTOM);
        tvTitle.setText("上传到" + CommonUtil.stringEmpty(title));
        tvUpload.setText("上传到" + CommonUtil.stringEmpty(title));
        // The etp value decides which sections show. "youzan" hides category and freight,
        // "weidian" hides freight, "pinduoduo" hides category and the price picker and shows only
        // the computed price, and "doudian" adds the phone field. The submit checks test
        // visibility, so a hidden section is never required.
        if (TextUtils.equals(data.getEtp(), "top")) {
            tvCategoryTitle.setText("宝贝分类");
        }
        if (TextUtils.equals(data.getEtp(), "youzan")) {
            layCategory.setVisibility(View.GONE); //有赞隐藏分类目录
            layFreight.setVisibility(View.GONE);
        }
        if (TextUtils.equals(data.getEtp(), "weidian")) {
            layFreight.setVisibility(View.GONE); //微店隐藏运费模板
        }
        if (TextUtils.equals(data.getEtp(), "pinduoduo")) {
            layCategory.setVisibility(View.GONE); //拼多多隐藏分类目录
            laySetPrice.setVisibility(View.GONE);
            layShowPrice.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(data.getEtp(), "doudian")) {
            layCustomerServiceTelephone.setVisibility(View.VISIBLE); //抖店显示客服电话
        }
        // Live character counter for the title; typing "abc" shows "3/60". The counter does not
        // cap the input.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field resets the counter to "0/60".
                if (TextUtils.isEmpty(s)) {
                    tvCount.setText("0/60");
                } else {
                    tvCount.setText(s.length() + "/60");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mRecyclerViewCategory.setLayoutManager(new LinearLayoutManager(mContext));
        mCategoryAdapter = new UploadCategoryAdapter(mCategoryDatas);
        mCategoryAdapter.setOnCallBackListener(listener);
        mRecyclerViewCategory.setAdapter(mCategoryAdapter);
        mRecyclerViewFreight.setLayoutManager(new LinearLayoutManager(mContext));
        mFreightAdapter = new UploadFreightAdapter(mFreightDatas);
        mRecyclerViewFreight.setAdapter(mFreightAdapter);
        // Freight templates act as a single-choice list that can be deselected. Tapping the
        // selected row clears it; tapping another row clears all rows and selects that one.
        mFreightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_all) {
                    // Reset first, so that when no row is left selected after the toggle,
                    // ExternalId falls back to -1 and submit asks for a template.
                    ExternalId = -1;
                    if (mFreightAdapter.getData().get(position).isSelect()) {
                        mFreightAdapter.getData().get(position).setSelect(false);
                    } else {
                        // Clears every row so that at most one stays selected. For example, with A
                        // selected, a tap on B clears A and selects B, and the scan below then
                        // takes B's id and name.
                        for (int i = 0, length = mFreightAdapter.getData().size(); i < length; i++) {
                            mFreightAdapter.getData().get(i).setSelect(false);
                        }

                        mFreightAdapter.getData().get(position).setSelect(true);
                    }

                    mFreightAdapter.notifyDataSetChanged();
                    // Rescans all rows rather than using the tapped position, so the label and
                    // ExternalId come from whichever row ends up selected.
                    boolean isSelect = false;
                    for (FreightTemplateBean data : mFreightAdapter.getData()) {
                        if (data.isSelect()) {
                            tvFreight.setText(data.getName());
                            ExternalId = data.getExternalId();
                            isSelect = true;
                        }
                    }
                    if (!isSelect) {
                        tvFreight.setText("");
                    }
                }
            }
        });

        // The timer starts at once, but its ticks do nothing until isStartQuery is set by an
        // accepted upload.
        setTimer();

        // These four requests run at the same time. Only getAuthInfo waits, because getGoodsDetail
        // calls it from its callback once the goods price data exists.
        getUploadClass();

        getFreightTemplate();

        getGoodsDetail();

        getOneClickUploadTips(id, mData.getEtp(), mData.getEtp_user_name());

    }

    /**
     * Builds the MyTimeTask with 3000 and a TimerTask whose only job is to post TIMER, so all
     * polling logic stays in the handler.
     */
    private void setTimer() {
        if (null == task) {
            task = new MyTimeTask(3000, new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(TIMER);
                }
            });
            task.start();
        }
    }

    /**
     * The task is stopped but left non-null, so setTimer would not rebuild it.
     */
    private void stopTimer() {
        XLog.d(XLog.LOG_TAG, "停止任务");
        if (null != task)
            task.stop();
    }

    /**
     * Stops the ticks and then drops any TIMER message already queued, so no poll runs after the
     * dialog closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        stopTimer();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 获取授权信息类型
     */
    public void getAuthInfo(String Etp) {
        // Applies the shop's saved pricing rule and freight template. It is called from the
        // goods-detail callback, so mGoodsData is usually set by now. Profit type "3" means lowest
        // limit, "1" fixed profit and "2" percentage; any other or empty type keeps the mode set
        // by getGoodsDetail.
        NetWorkRequest.getPlatformAuthInfo(this, Etp, "", new JsonCallback<BaseResult<AuthResultBean.OnekeyAccessToken>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<AuthResultBean.OnekeyAccessToken>> response) {
                if (response.body().getData() != null) {
                    // For "pinduoduo" the rate is fixed at 8 percent whatever the saved type is.
                    // The shown price is the wholesale price plus 8 percent; for example, 100
                    // gives 100 + 8 = 108, shown as "¥" with CommonUtil.decimal of 108.
                    if (TextUtils.equals(Etp, "pinduoduo")) { //拼多多直接固定8%
                        typePrice = 2;
                        etPercentage.setText("8");
                        if (mGoodsData != null) {
                            tvShowPrice.setText("¥" + CommonUtil.decimal(mGoodsData.getProductInfo().getTakePrice() + mGoodsData.getProductInfo().getTakePrice()*0.08));
                        }
                    } else {
                        // setPriceView is called only in these branches, so the pinduoduo path
                        // sets typePrice without refreshing the hidden picker.
                        if (!TextUtils.isEmpty(response.body().getData().getProfit_set_type())) {
                            if (TextUtils.equals("3", response.body().getData().getProfit_set_type())) {
                                // Lowest-limit mode is only taken when the goods have a limit
                                // above 0. Otherwise the fixed-profit mode chosen in
                                // getGoodsDetail stays.
                                if (mGoodsData != null && mGoodsData.getProductInfo() != null && mGoodsData.getProductInfo().getLowestPriceLimit() > 0) {
                                    typePrice = 0;
                                    setPriceView();
                                }
                            } else if (TextUtils.equals("1", response.body().getData().getProfit_set_type())) {
                                etProfit.setText(CommonUtil.stringEmpty(response.body().getData().getFix_profit()));
                                typePrice = 1;
                                setPriceView();
                            } else if (TextUtils.equals("2", response.body().getData().getProfit_set_type())) {
                                etPercentage.setText(CommonUtil.stringEmpty(response.body().getData().getProfit_rate()));
                                typePrice = 2;
                                setPriceView();
                            }
                        }
                    }
                    // The saved template may arrive before or after the freight list. This loop
                    // marks it if the list is already loaded, and getFreightTemplate's loop marks
                    // it if the list comes later.
                    if (!TextUtils.isEmpty(response.body().getData().getTemplate_id())) {
                        try {
                            // A non-numeric template id throws here and is caught below, so
                            // ExternalId keeps its previous value.
                            ExternalId = Long.parseLong(response.body().getData().getTemplate_id());
                            for (FreightTemplateBean data : mFreightAdapter.getData()) {
                                if (data.getExternalId() == ExternalId) {
                                    data.setSelect(true);
                                    tvFreight.setText(data.getName());
                                }
                            }
                            mFreightAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * 一键上传前获取提示信息
     */
    public void getOneClickUploadTips(int id, String Etp, String ShopName) {
        // Shows the server's reminder line above the form only when one is returned; otherwise
        // tvHint keeps its layout state.
        NetWorkRequest.getOneClickUploadTips(this, id, Etp, ShopName, new JsonCallback<BaseResult<OneClickUploadTipsBean>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<OneClickUploadTipsBean>> response) {
                if (response.body().getData() != null && !TextUtils.isEmpty(response.body().getData().getUpLogRemindTitle())) {
                    tvHint.setText(response.body().getData().getUpLogRemindTitle());
                    tvHint.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * 获取用户某个平台店铺下的分类信息
     */
    private void getUploadClass() {
        // The shop identity params here match the ones in getFreightTemplate and in the upload
        // itself.
        HttpParams params = new HttpParams();
        params.put("etp", mData.getEtp());
        params.put("userId", mData.getEtp_user_id());
        params.put("userName", mData.getEtp_user_name());
        params.put("token", mData.getEtp_token());

        params.put("reload", 1);

        // Rows are appended, not replaced, to the list the adapter was built on. A second call
        // would duplicate them, so this is only called once, from the constructor.
        OkGo.<List<UploadCategoryBean>>post(Api.getUrlFilter("/server/Upload/shopClassList")).params(params).tag(this).execute(new JsonCallback<List<UploadCategoryBean>>(mContext, false) {
            @Override
            public void onSuccess(Response<List<UploadCategoryBean>> response) {
                if (response.body() != null) {
                    mCategoryDatas.addAll(response.body());
                    mCategoryAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取用户某个平台店铺下的运费模板
     */
    private void getFreightTemplate() {
        // Sends the same shop identity as the category request, also with reload set to 1.
        HttpParams params = new HttpParams();
        params.put("etp", mData.getEtp());
        params.put("userId", mData.getEtp_user_id());
        params.put("userName", mData.getEtp_user_name());
        params.put("token", mData.getEtp_token());

        params.put("reload", 1);

        OkGo.<List<FreightTemplateBean>>post(Api.getUrlFilter("/server/Upload/freTemplateList")).params(params).tag(this).execute(new JsonCallback<List<FreightTemplateBean>>(mContext, false) {
            @Override
            public void onSuccess(Response<List<FreightTemplateBean>> response) {
                if (response.body() != null) {
                    mFreightDatas.addAll(response.body());
                    // The adapter was built over mFreightDatas, so these are the rows just added.
                    // If getAuthInfo already set ExternalId from the saved template, that row is
                    // marked and its name shown.
                    for (FreightTemplateBean data : mFreightAdapter.getData()) {
                        if (data.getExternalId() == ExternalId) {
                            data.setSelect(true);
                            tvFreight.setText(data.getName());
                        }
                    }
                    mFreightAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 商品详情
     */
    private void getGoodsDetail() {
        // Each IsWant flag set to 1 asks for that extra part of the product detail.
        HttpParams params = new HttpParams();
        params.put("ProId", goodsId);    //商品id
        params.put("IsWantSpec", 1);
        params.put("IsWantAlbum", 1);
        params.put("IsWantSpecImg", 1);
        params.put("IsWantVideo", 1);
        params.put("IsWantContent", 1);
        params.put("IsWantProps", 1);

        // Unlike the other requests, this callback is built with only the context, not the false
        // flag.
        OkGo.<BaseResult<GoodsDetailBean>>post(Api.getUrlFilter("/server/Search/ProductDetail")).params(params).tag(this).execute(new JsonCallback<BaseResult<GoodsDetailBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<GoodsDetailBean>> response) {
                // With no data, the views keep their layout defaults, but the auth lookup below
                // still runs.
                if (response.body().getData() != null) {
                    mGoodsData = response.body().getData();
                    Glide.with(mContext).load(mGoodsData.getProductInfo().getOriginal())
                            .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))).placeholder(R.mipmap.bg_img_default))
                            .into(ivImg);
                    tvGoodsName.setText(CommonUtil.stringEmpty(mGoodsData.getProductInfo().getProductName()));
                    etTitle.setText(CommonUtil.stringEmpty(mGoodsData.getProductInfo().getKeywords()));
                    etTitle.setSelection(etTitle.getText().length());
                    // A positive lowest limit selects mode 0 and shows both the wholesale price
                    // and the limit. Otherwise mode 1 is selected, tvMinPrices shows the wholesale
                    // price instead, and the lowest-limit option is hidden.
                    if (mGoodsData.getProductInfo().getLowestPriceLimit() > 0) { //判断最低限价是否大于0
                        typePrice = 0;
                        setPriceView();
                        tvAmount.setText(Html.fromHtml("<font color='#777777'>批发价 </font>¥" + CommonUtil.decimal(mGoodsData.getProductInfo().getTakePrice())));
                        tvMinPrices.setText(Html.fromHtml("<font color='#777777'>电商最低限价 </font>¥" + CommonUtil.decimal(mGoodsData.getProductInfo().getLowestPriceLimit())));
                        tvMinPrice.setText("¥" + CommonUtil.decimal(mGoodsData.getProductInfo().getLowestPriceLimit()));
                        layMinPrice.setVisibility(View.VISIBLE);
                    } else {
                        typePrice = 1;
                        setPriceView();
                        tvMinPrices.setText(Html.fromHtml("<font color='#777777'>批发价 </font>¥" + CommonUtil.decimal(mGoodsData.getProductInfo().getTakePrice())));
                        layMinPrice.setVisibility(View.GONE);
                    }
                }
                // Runs on every success, with or without goods data, and always after mGoodsData
                // has been assigned.
                if (mData != null)
                    getAuthInfo(mData.getEtp());
            }
        });
    }

    /**
     * 一键上传
     */
    private void submit() {
        // Stops silently with no toast until the goods detail has loaded.
        if (mGoodsData == null) {
            return;
        }
        if (mGoodsData.getProductInfo() == null) {
            return;
        }
        // An empty category list means the shop has no categories at all. In that case it shows a
        // step-by-step help dialog instead of the plain "choose a category" toast further down.
        // The "top" etp is exempt from both category checks.
        if (EtpId == 0 && layCategory.getVisibility() == View.VISIBLE && mData != null && mCategoryDatas.size() <= 0
                && !TextUtils.equals(mData.getEtp(), "top")) {
            String mHint = "1.您授权的<font color='#FF416A'>" + CommonUtil.empowerTypeNameChange(mData.getEtp()) + "店铺</font>没有设置类目" +
                    "<br>2.请<font color='#FF416A'>登录</font>" + CommonUtil.empowerTypeNameChange(mData.getEtp()) +
                    "<font color='#FF416A'>卖家中心</font>进行类目设置<br>3.类目设置成功后再进行操作";
            new HintDialog(mContext, Html.fromHtml(mHint)).setContextGravity(Gravity.LEFT).setContextSize(12)
                    .show();
            return;
        }
        // Same idea for freight: no templates at all brings up the help dialog; templates that
        // exist but aren't chosen are caught by the check near the end.
        if (ExternalId == -1 && layFreight.getVisibility() == View.VISIBLE && mData != null && mFreightDatas.size() <= 0) {
            String mHint = "1.您授权的<font color='#FF416A'>" + CommonUtil.empowerTypeNameChange(mData.getEtp()) + "店铺</font>没有设置运费模板" +
                    "<br>2.请<font color='#FF416A'>登录</font>" + CommonUtil.empowerTypeNameChange(mData.getEtp()) +
                    "<font color='#FF416A'>卖家中心</font>进行运费模板设置<br>3.运费模板设置成功后再进行操作";
            new HintDialog(mContext, Html.fromHtml(mHint)).setContextGravity(Gravity.LEFT).setContextSize(12)
                    .show();
            return;
        }
        // Checks run in screen order and stop at the first failure, so only one message appears
        // per tap.
        if (TextUtils.isEmpty(etTitle.getText().toString())) { //为空
            XToast.toast(mContext, "请输入标题");
            return;
        }
        if (EtpId == 0 && layCategory.getVisibility() == View.VISIBLE && mData != null && !TextUtils.equals(mData.getEtp(), "top")) {
            XToast.toast(mContext, "请选择类目");
            return;
        }
        // Only the field for the active mode is checked; mode 0 needs no input.
        if (typePrice == 1 && TextUtils.isEmpty(etProfit.getText().toString())) { //固定利润
            XToast.toast(mContext, "请输入固定利润");
            return;
        }
        if (typePrice == 2 && TextUtils.isEmpty(etPercentage.getText().toString())) { //固定百分比
            XToast.toast(mContext, "请输入固定百分比");
            return;
        }
        // The phone is read for every etp and always sent, but it is required only for "doudian".
        CustomerTel = etCustomerServiceTelephone.getText().toString();
        if (TextUtils.equals(mData.getEtp(), "doudian") && TextUtils.isEmpty(CustomerTel)) { //客服电话不为空
            XToast.toast(mContext, "请输入客服电话");
            return;
        }
        // Checked only while the freight section is visible, so etp values with freight hidden
        // upload with ExternalId -1.
        if (ExternalId == -1 && layFreight.getVisibility() == View.VISIBLE) {
            XToast.toast(mContext, "请选择运费模板");
            return;
        }
        // Clears the previous task id so a poll can't reuse it before the new response arrives.
        mTask = "";
        // Hides the button for the length of the upload; every error path below, and the retry
        // button, show it again.
        CircularAnim.hide(tvUpload).go();
        HttpParams params = new HttpParams();
        params.put("etpName", mData.getEtp());
        params.put("userId", mData.getEtp_user_id());
        params.put("userName", mData.getEtp_user_name());
        params.put("token", mData.getEtp_token());
        params.put("title", etTitle.getText().toString());
        params.put("productId", mGoodsData.getProductInfo().getPro_ID());
        params.put("postageTemplateId", ExternalId);
        params.put("classString", EtpId);
        params.put("phone", CustomerTel);
        // sid is added only when a logged-in user is stored.
        if (SPUtils.getUserInfo(mContext).getUser() != null) {
            params.put("sid", SPUtils.getUserInfo(mContext).getUser().getUID());
        }
        params.put("ctname", "trw");
        // Mode 0 sends the goods' own lowest limit. Modes 1 and 2 parse the field text;
        // non-numeric text stops the upload here, before the request. Any mode other than 0 or 1,
        // including -1, is sent as percent.
        try {
            if (typePrice == 0) { //最低限价
                params.put("priceModel", "fixed");
                priceConfig = mGoodsData.getProductInfo().getLowestPriceLimit();
            } else if (typePrice == 1) { //固定利润
                params.put("priceModel", "quota");
                priceConfig = Double.valueOf(etProfit.getText().toString());
            } else { //固定百分比
                params.put("priceModel", "percent");
                priceConfig = Double.valueOf(etPercentage.getText().toString());
            }
        } catch (NumberFormatException e) {
            XToast.toast(mContext, "请输入正确的数字");
            CircularAnim.show(tvUpload).go();
            return;
        }
        // Formatted through CommonUtil.decimal, the same helper used for the prices shown on
        // screen.
        params.put("priceConfig", CommonUtil.decimal(priceConfig));

        OkGo.<String>post(Api.getUrlFilter("/server/Upload/NewOneKeyUpload_Android"))//
                .params(params)//
                .tag(this)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String mData = response.body();
                            OneKeyUploadBean result = new Gson().fromJson(mData, OneKeyUploadBean.class);
                            // ok equal to 1 means the server queued a task. Storing its id and
                            // setting the flag lets the next timer tick start polling, and the
                            // button stays hidden meanwhile. Any other ok value goes straight to
                            // the failure screen with the server's message.
                            if (result.getOk() == 1) {
                                mTask = result.getTask(); //开始查询
                                isStartQuery = true;
                            } else {
                                uploadState(result.getOk(), result.getMsg());
                            }
                        } catch (Exception e) {
                            // Covers an unparsable body and a null result, where getOk throws on
                            // null. Polling is kept off and the button comes back.
                            XToast.toast(mContext, "数据解析错误");
                            isStartQuery = false;
                            CircularAnim.show(tvUpload).go();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failure is handled like a parse error: no polling and the button
                        // shown again.
                        super.onError(response);
                        XToast.toast(mContext, "网络错误");
                        isStartQuery = false;
                        CircularAnim.show(tvUpload).go();
                    }
                });
    }

    /**
     * 任务查询
     */
    private void taskQuery() {
        // Polls the state of the task stored by submit. It runs once per timer tick while
        // isStartQuery is true, and nothing stops a new tick from sending a request before the
        // previous one returns.
        HttpParams params = new HttpParams();
        params.put("taskId", mTask);

        params.put("type", "UploadTask");

        OkGo.<String>post(Api.getUrlFilter("/server/Upload/GetTaskState"))//
                .params(params)//
                .tag(this)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String mData = response.body();
                            // An empty body, or JSON that parses to null, is ignored, and the next
                            // tick tries again.
                            if (!TextUtils.isEmpty(mData)) {
                                TaskQueryBean result = new Gson().fromJson(mData, TaskQueryBean.class);
                                if (result != null) {
                                    // Only code "200" is read as a valid state report; any other
                                    // code ends polling as a failure.
                                    if (TextUtils.equals(result.getCode(), "200")) {
                                        if (result.getData() != null) {
                                            // Only "Succeeded" and "Failed" are final. They show
                                            // the result and clear the flag so later ticks stop
                                            // sending queries.
                                            if (TextUtils.equals(result.getData().geteStatus(), "Succeeded")) { //成功
                                                //上传成功的界面
                                                uploadState(1, "上传成功");
                                                isStartQuery = false;
                                            } else if (TextUtils.equals(result.getData().geteStatus(), "Failed")) { //失败
                                                //执行上传失败的界面
                                                uploadState(0, result.getData().getErrorMessage());
                                                isStartQuery = false;
                                            } else if (TextUtils.equals(result.getData().geteStatus(), "Running")) { //正在执行
                                                XLog.d(XLog.LOG_TAG, "Running");
                                            } else { //等待执行
                                                XLog.d(XLog.LOG_TAG, "Waiting");
                                            }
                                        }
                                    } else {
                                        uploadState(0, "上传失败");
                                        isStartQuery = false;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            isStartQuery = false;
                            XToast.toast(mContext, "数据解析错误");
                            CircularAnim.show(tvUpload).go();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        isStartQuery = false;
                        XToast.toast(mContext, "网络错误");
                        CircularAnim.show(tvUpload).go();
                    }
                });
    }

    /**
     * 上传状态 : 1 成功; 其他 失败
     */
    private void uploadState(int state, String hint) {
        // Replaces the form with the result panel and retitles the dialog. The timer keeps
        // running, but isStartQuery is already false or about to be cleared by the caller.
        layContent.setVisibility(View.GONE);
        layResult.setVisibility(View.VISIBLE);
        tvTitle.setText("上传结果");
        // Only state 1 counts as success; 0 and every server ok value other than 1 take the
        // failure branch.
        if (state == 1) {
            tvResult.setText("上传成功！");
            tvResultHint.setText("你的商品已上传至" + CommonUtil.stringEmpty(mTitle) + "商品仓库， " +
                    "为了您商品的展示权重，请编辑后上架");
            tvResult.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_upload_result_success), null, null);
        } else {
            tvResult.setText("上传失败！");
            tvResultHint.setText(CommonUtil.stringEmpty(hint));
            tvResult.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_upload_result_fail), null, null);
            // Retry and back-to-home appear only on failure. The success panel offers no buttons
            // from here.
            tvAgain.setVisibility(View.VISIBLE);
            tvToHome.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No case below handles upload_click_area.
     */
    @OnClick({R.id.lay_min_price, R.id.lay_profit, R.id.lay_percentage,
            R.id.iv_close, R.id.tv_upload, R.id.lay_category, R.id.lay_freight, R.id.tv_again, R.id.tv_to_home,
            R.id.upload_click_area})
    public void onViewClicked(View view) {
        // One handler serves every click bound above. The three price rows just change typePrice
        // and refresh the icons.
        switch (view.getId()) {
            case R.id.lay_min_price:
                typePrice = 0;
                setPriceView();
                break;
            case R.id.lay_profit:
                typePrice = 1;
                setPriceView();
                break;
            case R.id.lay_percentage:
                typePrice = 2;
                setPriceView();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_upload:
                // Throttles taps so that quick repeated taps don't post duplicate uploads.
                if (ClickUtils.isFastDoubleClick()) return;
                submit();
                break;
            case R.id.lay_category:
                // Each tap flips the flag and sets the arrow icon and list visibility to match.
                // The freight case below works the same way, starting from the opposite state.
                isOpenCategory = !isOpenCategory;
                if (isOpenCategory) {
                    tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_home_open_a), null);
                    mRecyclerViewCategory.setVisibility(View.VISIBLE);
                } else {
                    tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_home_open), null);
                    mRecyclerViewCategory.setVisibility(View.GONE);
                }
                break;
            case R.id.lay_freight:
                isOpenFreight = !isOpenFreight;
                if (isOpenFreight) {
                    tvFreight.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_home_open_a), null);
                    mRecyclerViewFreight.setVisibility(View.VISIBLE);
                } else {
                    tvFreight.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_home_open), null);
                    mRecyclerViewFreight.setVisibility(View.GONE);
                }
                break;
            // Goes back to the form with the earlier input still filled in and shows the upload
            // button that submit hid.
            case R.id.tv_again: //重新上传
                CircularAnim.show(tvUpload).go();
                layContent.setVisibility(View.VISIBLE);
                layResult.setVisibility(View.GONE);
                tvTitle.setText("上传到" + CommonUtil.stringEmpty(mTitle));
                break;
            case R.id.tv_to_home: //回到首页
                // Dismissing first stops the timer and clears queued polls before the callback
                // runs and MainActivity is started.
                dismiss();
                if (callBack != null) {
                    callBack.onCallBack();
                }
                if (mContext != null) {
                    mContext.startActivity(new Intent(mContext, MainActivity.class));
                }
                break;

        }
    }

    /**
     * 分类目录选择
     */
    UploadCategoryAdapter.CallBack listener = new UploadCategoryAdapter.CallBack() {
        @Override
        public void onCallBack(int position, int pos, int p) {
            // Starts from "none", so if no item is selected, EtpId stays 0 and submit asks for a
            // category.
            EtpId = 0;
            boolean isSelect = false;
            switch (position) {
                case 0:
                    // The loop doesn't break, so if several items are flagged, the last one in
                    // list order sets the label and id.
                    for (UploadCategoryBean data : mCategoryAdapter.getData()) {
                        if (data.isSelect()) {
                            tvCategory.setText(data.getName());
                            EtpId = data.getEtpId();
                            isSelect = true;
                        }
                    }
                    break;
                case 1:
                    for (UploadCategoryBean data : mCategoryAdapter.getData()) {
                        // Categories with no subclasses are skipped; only the second level is
                        // scanned in this case.
                        if (data.getSubClasses() != null) {
                            for (UploadCategoryBean subClass : data.getSubClasses()) {
                                if (subClass.isSelect()) {
                                    tvCategory.setText(subClass.getName());
                                    EtpId = subClass.getEtpId();
                                    isSelect = true;
                                }
                            }
                        }
                    }
                    break;
            }
            // Nothing selected clears the label, which matches EtpId being 0.
            if (!isSelect) {
                tvCategory.setText("");
            }
        }
    };

    /**
     * Returns the dialog so it can be chained with show().
     */
    public UploadDialog setOnCallBackListener(CallBack callback) {
        this.callBack = callback;
        return this;
    }

    /**
     * Fired only from the back-to-home action after a failed upload.
     */
    public interface CallBack {
        void onCallBack();
    }

    /**
     * 设置价格的选择
     */
    public void setPriceView() {
        tvPercentageTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select), null, null, null);
        tvProfitTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select), null, null, null);
        tvMinPriceTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select), null, null, null);
        switch (typePrice) {
            case 0:
                tvMinPriceTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select_a), null, null, null);
                break;
            case 1:
                tvProfitTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select_a), null, null, null);
                break;
            case 2:
                tvPercentageTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select_a), null, null, null);
                break;
        }
    }
}
