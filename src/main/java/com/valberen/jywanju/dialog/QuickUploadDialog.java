/*
 * Shows a bottom sheet that sends one goods item (goodsId) to external selling platforms. It works
 * one platform at a time, or, when the server-side batch switch is on, sends several selected
 * platforms in one request. Construction fires three independent requests: the switch state picks
 * which grid is shown, the authorised-platform list fills each batch item's state, selection and
 * etp user id, and the upload list sets the isUploadedX flags and the hint. Tapping a platform
 * runs empowerCheck, which either loads an authorisation page in the embedded WebView (the page
 * answers through the "android" JavaScript bridge) or moves on to uploading. The dialog registers
 * on EventBus when built and unregisters only in dismiss.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.utils.HttpUtils;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.AuthShopSettingActivity;
import com.valberen.jywanju.activity.UploadRecordsActivity;
import com.valberen.jywanju.activity.WebViewActivity;
import com.valberen.jywanju.adapter.QuickUploadAdapter;
import com.valberen.jywanju.adapter.ShareAdapter;
import com.valberen.jywanju.beans.AuthResultBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.BatchUploadBean;
import com.valberen.jywanju.beans.FreightTemplateBean;
import com.valberen.jywanju.beans.OneClickUploadMsgBean;
import com.valberen.jywanju.beans.OneClickUploadTipsBean;
import com.valberen.jywanju.beans.ShareBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps per-platform state in parallel fields, one set per platform key. isEmpowerX comes from the
 * batch grid's authorisation state, isUploadedX from the server's upload list, and isXUpload from
 * the current selection. The tv_upload handler combines all three to decide whether to upload,
 * confirm or refuse.
 */
public class QuickUploadDialog extends Dialog {

    /**
     * Set once by the constructor and sent with the tips, upload-list and batch-upload requests.
     */
    private int goodsId = 0;
    /**
     * Reset to zero and recounted from the batch grid's selection on each tv_upload click.
     */
    private int selectPlatformsNumber = 0;
    private int savePlatformsNumber = 0;
    /**
     * Filled by empowerCheck from CommonUtil.empowerTypeNameChange(etp). It prefixes the
     * authorisation title and is handed to UploadDialog, so it holds the name of the platform
     * tapped last.
     */
    private String dialogTitle = "";
    private Context mContext;
    /**
     * Five entries for the single-platform grid. An item's position and value key go to
     * empowerCheck, except "more", which opens PCUploadDialog instead.
     */
    private List<ShareBean> mUploadDatas = new ArrayList<>();
    /**
     * Same four platform keys without "more". getEmpowerSelectCheckList updates each item's state,
     * title, selection and etp user id in place, and the batch click handler toggles selection in
     * place.
     */
    private List<ShareBean> mBatchUploadDatas = new ArrayList<>();
    private ShareAdapter mUploadAdapter;
    private QuickUploadAdapter mBatchUploadAdapter;

    /**
     * Stays false until getBatchOnekeySwitch answers, so an authorisation result arriving before
     * that takes the single-platform path.
     */
    private boolean isOpenBatchUpload = false;  //是否开启一键上传

    @BindView(R.id.lay_upload)
    LinearLayout layUpload;     //单平台上传布局
    @BindView(R.id.lay_batch_upload)
    LinearLayout layBatchUpload;    //一键上传布局
    @BindView(R.id.lay_webview)
    LinearLayout layWebview;
    @BindView(R.id.lay_content)
    LinearLayout layContent;
    @BindView(R.id.recycler_view_batch_upload)
    RecyclerView mRecyclerViewBatchUpload;
    @BindView(R.id.recycler_view_upload)
    RecyclerView mRecyclerViewUpload;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_title)
    TextView tvTitle;               //对话框标题
    @BindView(R.id.tv_upload_hint)
    TextView tvUploadHint;          //上传重复提示文本
    @BindView(R.id.tv_empower_hint)
    TextView tvEmpowerHint;         //授权提示文本

    /**
     * Replaced from the latest authorised list on each refresh. Only mTopData and mPinduoduoData
     * are cleared to null before the list is read.
     */
    private AuthResultBean.OnekeyAccessToken mTopData;
    private AuthResultBean.OnekeyAccessToken mPinduoduoData;
    private AuthResultBean.OnekeyAccessToken mDoudianData;
    private AuthResultBean.OnekeyAccessToken mAlibabaData;

    private List<FreightTemplateBean> mTopFreightDatas = new ArrayList<>();
    private long topExternalId = 0;
    private int top_floor_price = 1;    //定价模式
    private int top_profit_selce = 1;   //加价模式
    private int top_rate_selce = 1;
    private int top_profit_set_type = 0;   //1-按照一口价加价和加价模式设置填写，2-按照价格区间设置填写
    private double topFixProfit = 0;
    private double topProfitRate = 0;
    private int top_shelf_status = 0; //是否自动上架
    private boolean isOpenTopFreight = false;   //是否使用运费模板

    /**
     * Set true by checkPlatformSelectState when the batch item with this key is in state 1. The
     * tv_upload handler reads it to decide whether the platform counts toward the already-uploaded
     * and to-upload lists.
     */
    boolean isEmpowerTop = false;
    /**
     * Set by getOneClickUploadList when an upload record for this key has a non-empty remind
     * title. postBatchUpload drops platforms whose flag is true.
     */
    boolean isUploadedTop = false;

    private List<FreightTemplateBean> mPinduoduoFreightDatas = new ArrayList<>();
    private long pinduoduoExternalId = 0;
    private boolean isOpenPinduoduoFreight = false;   //是否使用运费模板
    private int pinduoduo_profit_set_type = 2;   //1-按照一口价加价和加价模式设置填写，2-按照价格区间设置填写

    boolean isEmpowerPinduoduo = false;
    boolean isUploadedPinduoduo = false;

    boolean isEmpowerDoudian = false;
    boolean isUploadedDoudian = false;

    boolean isEmpowerAlibaba = false;
    boolean isUploadedAlibaba = false;

    /**
     * Recomputed from the batch selection on each tv_upload click and passed as-is to
     * AuthSetSelectPlatform.
     */
    boolean isTopUpload = false;
    boolean isPinduoduoUpload = false;
    boolean isDoudianUpload = false;
    boolean isAlibabaUpload = false;

    /**
     * Refers to the dialog from inside anonymous listeners, where a bare this would mean the
     * listener object.
     */
    private QuickUploadDialog mQuickUploadDialog = this;

    public QuickUploadDialog(Context context, int id) {
        super(context, R.style.dialog);
        mContext = context;
        goodsId = id;
        //获取Window对象
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setWindowAnimations(R.style.ChooseStyle); // 添加动画
        View v = View.inflate(context, R.layout.dialog_quick_upload, null);
        // Comes after requestWindowFeature, because Android only accepts window features requested
        // before the content is installed.
        setContentView(v);
        // Fills every @BindView field and wires the @OnClick handler. Nothing above this line may
        // touch those views.
        ButterKnife.bind(this, v);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        // Paired with the unregister in dismiss. Every close path goes through dismiss, so the
        // subscription ends with the dialog.
        EventBus.getDefault().register(this);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) webview.getLayoutParams();
        // Multiplying before dividing keeps the integer math exact. On a 2400-pixel-tall screen
        // the result is 2400 * 7 / 10 = 1680, whereas 7 / 10 alone would truncate to 0.
        linearParams.height = CommonUtil.getScreenHeight(mContext) * 7 / 10;// 控件的高强制设成
        webview.setLayoutParams(linearParams);

        // Has to follow ButterKnife.bind, since it configures the bound webview and progressBar.
        initWebView();

        mUploadDatas.add(new ShareBean("淘宝", R.mipmap.icon_upload_taobao, "top"));
        mUploadDatas.add(new ShareBean("拼多多", R.mipmap.icon_upload_pinduoduo, "pinduoduo"));
        mUploadDatas.add(new ShareBean("抖音", R.mipmap.icon_upload_tiktok, "doudian"));
        mUploadDatas.add(new ShareBean("1688", R.mipmap.icon_upload_ali, "alibaba"));
        mUploadDatas.add(new ShareBean("更多", R.mipmap.icon_upload_more, "more"));

        mUploadAdapter = new ShareAdapter(mUploadDatas);
        // Five columns, which fits the five single-platform entries in one row.
        mRecyclerViewUpload.setLayoutManager(new CustomGridLayoutManager(mContext, 5, false));
        mRecyclerViewUpload.setAdapter(mUploadAdapter);

        mBatchUploadDatas.add(new ShareBean("淘宝", R.mipmap.icon_upload_taobao, "top"));
        mBatchUploadDatas.add(new ShareBean("拼多多", R.mipmap.icon_upload_pinduoduo, "pinduoduo"));
        mBatchUploadDatas.add(new ShareBean("抖音", R.mipmap.icon_upload_tiktok, "doudian"));
        mBatchUploadDatas.add(new ShareBean("1688", R.mipmap.icon_upload_ali, "alibaba"));

        mBatchUploadAdapter = new QuickUploadAdapter(mBatchUploadDatas);
        // Four columns for the four batch platforms.
        mRecyclerViewBatchUpload.setLayoutManager(new CustomGridLayoutManager(mContext, 4, false));
        mRecyclerViewBatchUpload.setAdapter(mBatchUploadAdapter);

        mUploadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores repeated taps in quick succession, so one tap cannot start two
                // authorisation requests.
                if (ClickUtils.isFastDoubleClickLong()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.lay_all:
                        if (CommonUtil.isLogin(mContext)) {
                            // "more" closes this dialog and opens PCUploadDialog instead of
                            // checking authorisation.
                            if (TextUtils.equals(mUploadDatas.get(position).getValue(), "more")) {
                                dismiss();
                                new PCUploadDialog(mContext).show();
                            } else {
                                // Single-platform mode passes an empty etp user id, because its
                                // items never receive one from the authorised list.
                                empowerCheck(mUploadDatas.get(position).getValue(), position, "");
                            }
                        }
                        break;
                }
            }
        });

        mBatchUploadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        if (CommonUtil.isLogin(mContext)) {
                            // State 0 (not authorised) and state 2 (expired) both re-run
                            // authorisation with the stored etp user id. Only an item in state 1
                            // toggles its selection.
                            if (mBatchUploadAdapter.getData().get(position).getState() == 0) {
                                empowerCheck(mBatchUploadAdapter.getData().get(position).getValue(), position, mBatchUploadAdapter.getData().get(position).getEtp_user_id());
                            } else if (mBatchUploadAdapter.getData().get(position).getState() == 2) {
                                //token已过期
                                empowerCheck(mBatchUploadAdapter.getData().get(position).getValue(), position, mBatchUploadAdapter.getData().get(position).getEtp_user_id());
                            } else {
                                mBatchUploadAdapter.getData().get(position).setSelect(!mBatchUploadAdapter.getData().get(position).isSelect());
                                // Redraws the grid so the toggled selection shows.
                                mBatchUploadAdapter.notifyDataSetChanged();
                            }

                        }
                        break;
                }
            }
        });

        // The three requests run concurrently, and their callbacks can complete in any order. Each
        // one updates its own views, so none of them waits on another.
        getBatchOnekeySwitch();

        getEmpowerSelectCheckList();    //获取授权列表信息

        getOneClickUploadList();    //获取商品已上传提示信息
    }

    public void initWebView() {
        WebSettings webSettings = webview.getSettings();
        // JavaScript must be on for the authorisation page to call the bridge registered below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        // Exposes this dialog to page scripts as window.android. Only methods marked
        // @JavascriptInterface, getApiVersion and authCallBack, are callable from the page.
        webview.addJavascriptInterface(this, "android");

        // Every authorisation page is fetched from the network rather than the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//取消缓存
        webSettings.setUseWideViewPort(true);                                  //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An HTTPS page may not load HTTP subresources; the version check applies this only
            // from API 21, where the setting exists.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        registerForContextMenu(webview);

        //****设置WebkhromeClient*****************************************
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // WebView reports progress from 0 to 100, which matches the bar's range.
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        //****WebView跳转动作在画面内处理****************************************
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // The WebView cannot open these schemes, so they go to the system as
                    // ACTION_VIEW intents. If no app handles one, startActivity throws, the catch
                    // returns true, and the current page stays put.
                    if (url.startsWith("youku://") || url.startsWith("openapp.jdmobile://") || url.startsWith("alipays://") || url.startsWith("weixin://") || url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mContext.startActivity(intent);
                        return true;
                    } else if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mContext.startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return true;
                }
                // Every other URL is loaded in this same WebView. Returning true tells WebView the
                // load has already been handled here.
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is hidden when a page finishes and shown again by onPageStarted for the
                // next navigation.
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so the page does not display.
                handler.cancel();
            }
        });
    }

    @JavascriptInterface
    public String getApiVersion(){
        return Api.API_VERSIONS + "";
    }

    @JavascriptInterface
    public void authCallBack(String etp, String etpUserId, String etpToken, String etpUserName, String etpName) {
        XLog.d(XLog.LOG_TAG, "授权成功：etp = " + etp + " etp_user_id = " + etpUserId + " etp_user_name = " + etpUserName + " etp_name = " + etpName);
        AuthResultBean.OnekeyAccessToken data = new AuthResultBean.OnekeyAccessToken();
        data.setEtp(etp);
        data.setEtp_user_id(etpUserId);
        data.setEtp_token(etpToken);
        data.setEtp_user_name(etpUserName);
        try {
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The callback is acted on only if the WebView is currently showing a page
                    // whose scheme and host match the callback URL; otherwise it is ignored.
                    if (mContext != null && isAuthCallbackPage(webview.getUrl())) {
                        layWebview.setVisibility(View.GONE);
                        layContent.setVisibility(View.VISIBLE);
                        // Batch mode refreshes authorisation states in the grid. Single mode goes
                        // straight to the upload tips for the account just authorised, which then
                        // leads to jumpUpload.
                        if (isOpenBatchUpload) {
                            getEmpowerSelectCheckList();    //刷新授权状态
                        } else {
                            getOneClickUploadTips(data);  //获取一键商品上传提示数据
                        }
                        // The WebView was showing a "<platform> 授权" title, so the mode's own title
                        // is restored.
                        setTitleState();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares only scheme and host, never path or fragment. If the callback URL resolves to
     * scheme https on host H, then any https page on H matches. A null URL, or one without a host,
     * returns false.
     */
    private boolean isAuthCallbackPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri callback = Uri.parse(Api.getUrlFilter("#/AuthCallBack"));
        return page.getHost() != null
                && TextUtils.equals(page.getScheme(), callback.getScheme())
                && TextUtils.equals(page.getHost(), callback.getHost());
    }

    /**
     * Called whenever the mode may have changed or the WebView has been closed, since
     * authorisation replaces the title text.
     */
    private void setTitleState() {
        if (isOpenBatchUpload) {
            tvTitle.setText("选择上传平台（可多选）");
        } else {
            tvTitle.setText("我要上传到以下渠道");
        }
    }

    /**
     * 获取批量一键上传开关状态
     */
    private void getBatchOnekeySwitch() {
        NetWorkRequest.getBatchOnekeySwitch(this, new JsonCallback<BaseResult<Boolean>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                // The returned flag decides which grid is visible. In both branches the content
                // layout is made visible.
                isOpenBatchUpload = response.body().getData();

                if (isOpenBatchUpload) {
                    layUpload.setVisibility(View.GONE);
                    layBatchUpload.setVisibility(View.VISIBLE);
                    layContent.setVisibility(View.VISIBLE);
                } else {
                    layUpload.setVisibility(View.VISIBLE);
                    layBatchUpload.setVisibility(View.GONE);
                    layContent.setVisibility(View.VISIBLE);
                }

                setTitleState();
            }
        });
    }

    /**
     * 设置一键上传开关开启或关闭状态
     * @param batchSwitch   0：关闭，1：开启
     */
    private void setBatchOnekeySwitch(int batchSwitch) {
        // batchSwitch is the value sent to the server. On success the local flag is set from
        // batchSwitch, so the UI stays in step with the server.
        NetWorkRequest.postSetBatchOnekeySwitch(this, batchSwitch, new JsonCallback<BaseResult<Boolean>>(mContext, false) {
            // The layout toggle below repeats the one in getBatchOnekeySwitch, so the two must be
            // changed together.
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                isOpenBatchUpload = batchSwitch == 1;

                if (isOpenBatchUpload) {
                    layUpload.setVisibility(View.GONE);
                    layBatchUpload.setVisibility(View.VISIBLE);
                    layContent.setVisibility(View.VISIBLE);
                } else {
                    layUpload.setVisibility(View.VISIBLE);
                    layBatchUpload.setVisibility(View.GONE);
                    layContent.setVisibility(View.VISIBLE);
                }

                setTitleState();
            }
        });
    }

    /**
     * Asks the server whether platform etp needs authorisation. The answer takes one of three
     * routes: a pinduoduo order-binding prompt, the authorisation page in the WebView, or the
     * upload path for the current mode.
     */
    private void empowerCheck(String etp, int position, String etpUserId) {
        //调用授权接口

        HttpParams params = new HttpParams();
        params.put("Etp", etp);
        // Empty in single-platform mode; in batch mode it is the id stored on the grid item.
        params.put("Etp_User_Id", etpUserId);
        params.put("View", "wap");
        // The same URL that isAuthCallbackPage compares against, so authCallBack only acts once
        // the page lands on this callback.
        params.put("CallBackUrl", Api.getUrlFilter("#/AuthCallBack"));
        PostRequest request = OkGo.post(Api.getUrlFilter("/server/Auth/GetOneKeyAuthResult")).params(params);
        request.tag(this).execute(new JsonCallback<BaseResult<AuthResultBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<AuthResultBean>> response) {
                AuthResultBean data = response.body().getData();
                if (data!=null) {
                    // Set before choosing a branch, so both the authorisation title and a later
                    // UploadDialog use this platform's name.
                    dialogTitle = CommonUtil.empowerTypeNameChange(etp);
                    // Checked before wantToAuth, so for pinduoduo the binding prompt wins even
                    // when authorisation is also required.
                    if (data.getWantToOrder() == 1 && TextUtils.equals(etp, "pinduoduo")) {
                        //需要提示絮单绑定
                        EmpowerTipsDialog dialog = new EmpowerTipsDialog(mContext);
                        dialog.show();
                        dialog.setEmpowerListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The authorisation page loads only after the user confirms in
                                // EmpowerTipsDialog.
                                webview.loadUrl(CommonUtil.stringUrl(data.getAuthUrl()));
                                layWebview.setVisibility(View.VISIBLE);
                                tvTitle.setText(dialogTitle + "授权");
                            }
                        });
                    } else if (data.getWantToAuth() == 1) {
                        webview.loadUrl(CommonUtil.stringUrl(data.getAuthUrl()));
                        layWebview.setVisibility(View.VISIBLE);
                        tvTitle.setText(dialogTitle + "授权");
                    } else {
                        //已经授权或者无需授权的情况下，走一键上传开关处理逻辑
                        if (isOpenBatchUpload) {
                            getEmpowerSelectCheckList();    //批量设置及上传
                        } else {
                            // In single mode, nothing happens if the server returns no
                            // OnekeyAuthInfo.
                            if (data.getOnekeyAuthInfo() != null) {
                                getOneClickUploadTips(data.getOnekeyAuthInfo());    //获取一键商品上传提示数据
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取用户配置的平台列表
     */
    public void getEmpowerSelectCheckList() {
        // Merges the server's authorised accounts into the batch items by matching etp. For
        // example, an entry for top with etp_token_isexpire 0 and is_default_upload 1 gives the
        // top item state 1, the account's user name as title, and a selected state. An expired
        // entry gives state 2 and does not change selection. Items with no matching entry keep
        // their earlier values.
        NetWorkRequest.getEmpowerSelectCheckList(this, new JsonCallback<BaseResult<List<AuthResultBean.OnekeyAccessToken>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<AuthResultBean.OnekeyAccessToken>>> response) {
                mTopData = null;
                mPinduoduoData = null;
                // When items is null, the grid, the hint and the four token fields are left
                // untouched, except for the two fields just reset.
                if (response.body().getItems() != null) {
                    for (int i = 0; i < mBatchUploadAdapter.getData().size(); i++) {
                        for (int j = 0; j < response.body().getItems().size(); j++) {
                            if (TextUtils.equals(mBatchUploadAdapter.getData().get(i).getValue(), response.body().getItems().get(j).getEtp())) {
                                if (response.body().getItems().get(j).getEtp_token_isexpire() == 0) {
                                    mBatchUploadAdapter.getData().get(i).setState(1);    //授权状态：0-未授权，1-已授权，2-授权已过期
                                    mBatchUploadAdapter.getData().get(i).setTitle(response.body().getItems().get(j).getEtp_user_name());    //授权名称

                                    if (response.body().getItems().get(j).getIs_default_upload() == 1) {
                                        // Only ever sets selection to true here; a selection the
                                        // user made earlier is not cleared by a refresh.
                                        mBatchUploadAdapter.getData().get(i).setSelect(true);    //默认选中
                                    }
                                } else {
                                    mBatchUploadAdapter.getData().get(i).setState(2);    //授权状态：0-未授权，1-已授权，2-授权已过期
                                    mBatchUploadAdapter.getData().get(i).setTitle(response.body().getItems().get(j).getEtp_user_name());    //授权名称

                                }
                                mBatchUploadAdapter.getData().get(i).setEtp_user_id(response.body().getItems().get(j).getEtp_user_id());    //用户id
                            }
                        }
                    }
                    mBatchUploadAdapter.notifyDataSetChanged();
                    // Runs after the loop because it reads the states the loop just wrote.
                    checkPlatformSelectState();
                    for (AuthResultBean.OnekeyAccessToken data : response.body().getItems()) {
                        if (TextUtils.equals(data.getEtp(), "top")) {
                            mTopData = data;
                        }
                        if (TextUtils.equals(data.getEtp(), "pinduoduo")) {
                            mPinduoduoData = data;
                        }
                        if (TextUtils.equals(data.getEtp(), "doudian")) {
                            mDoudianData = data;
                        }
                        if (TextUtils.equals(data.getEtp(), "alibaba")) {
                            mAlibabaData = data;
                        }
                    }
                }
            }
        });
    }

    /**
     * 用于授权结束后和点击对应图标获取上传提示数据
     * @param data 默认选中用户
     */
    public void getOneClickUploadTips(AuthResultBean.OnekeyAccessToken data) {
        // Asks whether this goods item was already uploaded for the account in data. A non-empty
        // remind title shows a confirm dialog first. Otherwise, or when the data is null,
        // jumpUpload is called right away.
        NetWorkRequest.getOneClickUploadTips(this, goodsId, data.getEtp(), data.getEtp_user_name(), new JsonCallback<BaseResult<OneClickUploadTipsBean>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<OneClickUploadTipsBean>> response) {
                if (response.body().getData() != null) {
                    if (!TextUtils.isEmpty(response.body().getData().getUpLogRemindTitle())) {
                        HintConfirmDialog dialog = new HintConfirmDialog(mContext, "亲，这个商品已经上传过了！", "");
                        dialog.setButtonText("关闭", "继续上传");
                        dialog.show();
                        dialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                jumpUpload(data);
                            }
                        });
                    } else {
                        jumpUpload(data);
                    }
                } else {
                    jumpUpload(data);
                }
            }
        });

    }

    /**
     * 跳转上传对话框
     * @param data 默认选中用户
     */
    public void jumpUpload(AuthResultBean.OnekeyAccessToken data) {
        // Hands goodsId, the current dialogTitle and the chosen account to UploadDialog. That
        // dialog's callback dismisses this one.
        new UploadDialog(mContext, goodsId, dialogTitle, data)
                .setOnCallBackListener(new UploadDialog.CallBack() {
                    @Override
                    public void onCallBack() {
                        mQuickUploadDialog.dismiss();
                    }
                }).show();
        // This dialog closes as soon as UploadDialog is shown, which also unregisters it from
        // EventBus.
        dismiss();
    }

    /**
     * 检查用户配置是否包含有该平台，如果有该平台查看授权状态
     */
    private void checkPlatformSelectState() {
        boolean isOpen = false;
        for (int i = 0; i < mBatchUploadAdapter.getData().size(); i++) {
            if (mBatchUploadAdapter.getData().get(i).getState() == 1) {
                switch (mBatchUploadAdapter.getData().get(i).getValue()) {
                    case "top":
                        isEmpowerTop = true;
                        break;
                    case "pinduoduo":
                        isEmpowerPinduoduo = true;
                        break;
                    case "doudian":
                        isEmpowerDoudian = true;
                        break;
                    case "alibaba":
                        isEmpowerAlibaba = true;
                        break;
                }
                isOpen = true;
            }
        }

        if (isOpen) {
            tvEmpowerHint.setVisibility(View.INVISIBLE);
        } else {
            tvEmpowerHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取上传记录，查看商品已被上传到哪些平台
     */
    public void getOneClickUploadList() {
        // Turns the server's upload records into isUploadedX flags and a hint line. Example:
        // records for top and alibaba, each with a non-empty remind title, build their two labels
        // each followed by 、 before CommonUtil.cutStringTail. The flags are reset only when the
        // list is non-empty; an empty or null list just hides the hint.
        NetWorkRequest.getOneClickUploadList(this, goodsId, new JsonCallback<BaseResult<List<OneClickUploadTipsBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<OneClickUploadTipsBean>>> response) {
                if (response.body().getData() != null && response.body().getData().size() > 0) {
                    isUploadedTop = false;
                    isUploadedPinduoduo = false;
                    isUploadedDoudian = false;
                    isUploadedAlibaba = false;
                    for (OneClickUploadTipsBean data : response.body().getData()) {
                        if (!TextUtils.isEmpty(data.getUpLogRemindTitle()) && TextUtils.equals(data.getEtp(), "top")) {
                            isUploadedTop = true;
                        }

                        if (!TextUtils.isEmpty(data.getUpLogRemindTitle()) && TextUtils.equals(data.getEtp(), "pinduoduo")) {
                            isUploadedPinduoduo = true;
                        }

                        if (!TextUtils.isEmpty(data.getUpLogRemindTitle()) && TextUtils.equals(data.getEtp(), "doudian")) {
                            isUploadedDoudian = true;
                        }

                        if (!TextUtils.isEmpty(data.getUpLogRemindTitle()) && TextUtils.equals(data.getEtp(), "alibaba")) {
                            isUploadedAlibaba = true;
                        }
                    }
                    String txt = "";
                    if (isUploadedTop || isUploadedPinduoduo || isUploadedDoudian || isUploadedAlibaba) {
                        if (isUploadedTop) {
                            txt = txt + "淘宝、";
                        }
                        if (isUploadedPinduoduo) {
                            txt = txt + "拼多多、";
                        }
                        if (isUploadedDoudian) {
                            txt = txt + "抖音、";
                        }
                        if (isUploadedAlibaba) {
                            txt = txt + "1688、";
                        }
                        txt = CommonUtil.cutStringTail(txt);
                        tvUploadHint.setText("温馨提示：您已上传过该商品至 " + txt);
                        tvUploadHint.setVisibility(View.VISIBLE);
                    } else {
                        tvUploadHint.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tvUploadHint.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 提交上传
     */
    public void postBatchUpload() {
        String etps = "";
        for (int i = 0; i < mBatchUploadAdapter.getData().size(); i++) {
            if (mBatchUploadAdapter.getData().get(i).isSelect()) {
                if (TextUtils.equals(mBatchUploadAdapter.getData().get(i).getValue(), "top") && !isUploadedTop) {
                    etps += mBatchUploadAdapter.getData().get(i).getValue() + ",";
                }
                if (TextUtils.equals(mBatchUploadAdapter.getData().get(i).getValue(), "pinduoduo") && !isUploadedPinduoduo) {
                    etps += mBatchUploadAdapter.getData().get(i).getValue() + ",";
                }
                if (TextUtils.equals(mBatchUploadAdapter.getData().get(i).getValue(), "doudian") && !isUploadedDoudian) {
                    etps += mBatchUploadAdapter.getData().get(i).getValue() + ",";
                }
                if (TextUtils.equals(mBatchUploadAdapter.getData().get(i).getValue(), "alibaba") && !isUploadedAlibaba) {
                    etps += mBatchUploadAdapter.getData().get(i).getValue() + ",";
                }
            }
        }

        etps = CommonUtil.cutStringTail(etps);

        NetWorkRequest.postBatchUpload(this, goodsId, etps, new JsonCallback<BaseResult<BatchUploadBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<BatchUploadBean>> response) {
                if (response.body().getData() != null) {
                    //设置上传记录计时器30秒限定时间，以加快刷新上传记录列表
                    Constant.isNeedUpdateUploadRecordCount = true;
                    // Set only when the response carries data. Other code can read these shared
                    // Constant values to refresh the upload record count sooner.
                    Constant.UPLOAD_RECORD_COUNTER = 30;
                    // With a gathered error message, the message is shown and this dialog stays
                    // open. Without one, a toast confirms and the dialog closes.
                    if (!TextUtils.isEmpty(response.body().getData().getGatheredErrorMsg())) {
                        HintConfirmCloseDialog dialog = new HintConfirmCloseDialog(mContext, "提示", response.body().getData().getGatheredErrorMsg());
                        dialog.setButtonText("", "我知道啦");
                        dialog.show();
                    } else {
                        XToast.toast(mContext, "已加入上传列表");
                        mQuickUploadDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 设置选择上传平台接口-登录标识判断，可多选，根据已有状态选择是否有权限点击
     * @param top       是否上传到淘宝
     * @param pdd       是否上传到拼多多
     * @param doudian   是否上传到抖音
     * @param alibaba   是否上传到1688
     */
    public void AuthSetSelectPlatform(boolean top, boolean pdd, boolean doudian, boolean alibaba) {
        // Saves the chosen platforms on the server. The result is only logged. The request is not
        // chained with postBatchUpload, so the two run concurrently.
        NetWorkRequest.AuthSetSelectPlatform(this, top, pdd, doudian, alibaba, new JsonCallback<BaseResult<Boolean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                XLog.d(XLog.LOG_TAG, "选择上传平台设置成功");
            }
        });
    }

    /**
     * Delivered on the main thread whenever a OneClickUploadMsgBean is posted. It refreshes
     * authorisation states and upload flags so the grid and hint reflect changes made elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OneClickUploadMsgBean message) {
        if (message != null) {
            getEmpowerSelectCheckList();
            getOneClickUploadList();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every path that closes this dialog goes through here, so the EventBus subscription never
        // outlives it.
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.tv_upload, R.id.iv_course, R.id.iv_upload_switch, R.id.iv_upload_switch_a, R.id.tv_batch_upload_set, R.id.tv_hint, R.id.iv_close})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps on every button handled below.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                // While the WebView is open, close only returns to the platform grid and restores
                // the title; a second close dismisses the dialog.
                if (layWebview.getVisibility() == View.VISIBLE) {
                    layWebview.setVisibility(View.GONE);
                    setTitleState();
                } else {
                    mQuickUploadDialog.dismiss();
                }
                break;
            case R.id.iv_upload_switch:
                // The two switch icons send 1 (on) and 0 (off). The layout changes only after the
                // server accepts.
                setBatchOnekeySwitch(1);
                break;
            case R.id.iv_upload_switch_a:
                setBatchOnekeySwitch(0);
                break;
            case R.id.iv_course:
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "课程详情").putExtra("url", Api.H5_TRAINING_CAMP + "?courseId=7936"));
                break;
            case R.id.tv_batch_upload_set:
                // Opens the same settings screen as the queue-full dialog's cancel button, with
                // type 1.
                mContext.startActivity(new Intent(mContext, AuthShopSettingActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_hint:
                //将文本内容放到系统剪贴板里。
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies a fixed text to the clipboard, then reads the first clip item back.
                cm.setPrimaryClip(ClipData.newPlainText("text", "www.upload-portal.example"));
                //获取剪贴板的文本内容
                if (cm.hasPrimaryClip()) {
                    ClipData.Item item = cm.getPrimaryClip().getItemAt(0);
                    item.getText();
                }
                XToast.toast(mContext, "复制成功");
                break;
            // Runs a chain of gates on the batch selection, and each can stop the upload by
            // clearing isUpload: nothing selected, a full queue, a mix of uploaded and new
            // platforms (ask first), or only uploaded ones (refuse). Example: top and pinduoduo
            // selected and authorised, with top already uploaded, opens the confirm dialog. Its OK
            // calls AuthSetSelectPlatform(true, true, false, false) and a postBatchUpload that
            // sends only pinduoduo.
            case R.id.tv_upload:
                isTopUpload = false;
                isPinduoduoUpload = false;
                isDoudianUpload = false;
                isAlibabaUpload = false;
                selectPlatformsNumber = 0;
                savePlatformsNumber = 0;
                boolean isUpload = true;
                boolean isToast = false;
                for (ShareBean data : mBatchUploadAdapter.getData()) {
                    if (data.isSelect()) {
                        selectPlatformsNumber++;
                        // isToast only records whether at least one item is selected.
                        if (!isToast) {
                            isToast = true;
                        }
                    }

                    if (data.isSelect() && TextUtils.equals(data.getValue(), "top")) {
                        isTopUpload = true;
                    }
                    if (data.isSelect() && TextUtils.equals(data.getValue(), "pinduoduo")) {
                        isPinduoduoUpload = true;
                    }
                    if (data.isSelect() && TextUtils.equals(data.getValue(), "doudian")) {
                        isDoudianUpload = true;
                    }
                    if (data.isSelect() && TextUtils.equals(data.getValue(), "alibaba")) {
                        isAlibabaUpload = true;
                    }
                }

                if (!isToast) {
                    HintConfirmCloseDialog dialog = new HintConfirmCloseDialog(mContext, "提示", "请选择上传平台");
                    dialog.setButtonText("确定", "");
                    dialog.show();
                    isUpload = false;
                }

                //判断上传队列是否已满
                if (isUpload && Constant.UPLOAD_RECORD_COUNT != null && Constant.UPLOAD_RECORD_COUNT.getUploadingCount() >= 50) {
                    final HintConfirmCloseDialog hintConfirmCloseDialog = new HintConfirmCloseDialog(mContext, "提示", "上传队列已达上限，请稍后再试");
                    hintConfirmCloseDialog.setShowClose(true);
                    hintConfirmCloseDialog.setButtonText("上传设置", "上传列表");
                    hintConfirmCloseDialog.show();

                    // OK goes to the upload records screen, cancel goes to the settings screen,
                    // and both close this dialog.
                    hintConfirmCloseDialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hintConfirmCloseDialog.dismiss();
                            mContext.startActivity(new Intent(mContext, UploadRecordsActivity.class));
                            mQuickUploadDialog.dismiss();
                        }
                    });

                    hintConfirmCloseDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hintConfirmCloseDialog.dismiss();
                            mContext.startActivity(new Intent(mContext, AuthShopSettingActivity.class).putExtra("type", 1));
                            mQuickUploadDialog.dismiss();
                        }
                    });
                    isUpload = false;
                }

                if (isUpload) {
                    String txt = "";
                    // txt lists selected, authorised platforms that already have the goods. txtToUpload
                    // lists those that do not. A platform counts in either list only if isEmpowerX
                    // is set.
                    if ((isEmpowerTop && isUploadedTop) && isTopUpload) {
                        txt = txt + "淘宝、";
                    }
                    if ((isEmpowerPinduoduo && isUploadedPinduoduo) && isPinduoduoUpload) {
                        txt = txt + "拼多多、";
                    }
                    if ((isEmpowerDoudian && isUploadedDoudian) && isDoudianUpload) {
                        txt = txt + "抖音、";
                    }
                    if ((isEmpowerAlibaba && isUploadedAlibaba) && isAlibabaUpload) {
                        txt = txt + "1688、";
                    }

                    String txtToUpload = "";
                    if ((isEmpowerTop && !isUploadedTop) && isTopUpload) {
                        txtToUpload = txtToUpload + "淘宝、";
                    }
                    if ((isEmpowerPinduoduo && !isUploadedPinduoduo) && isPinduoduoUpload) {
                        txtToUpload = txtToUpload + "拼多多、";
                    }
                    if ((isEmpowerDoudian && !isUploadedDoudian) && isDoudianUpload) {
                        txtToUpload = txtToUpload + "抖音、";
                    }
                    if ((isEmpowerAlibaba && !isUploadedAlibaba) && isAlibabaUpload) {
                        txtToUpload = txtToUpload + "1688、";
                    }
                    txt = CommonUtil.cutStringTail(txt);
                    txtToUpload = CommonUtil.cutStringTail(txtToUpload);

                    if (!TextUtils.isEmpty(txt) && !TextUtils.isEmpty(txtToUpload)) {
                        HintConfirmCloseDialog dialog = new HintConfirmCloseDialog(mContext, "提示", "商品已上传 " + txt + "\n将继续上传至 " + txtToUpload);
                        dialog.setButtonText("关闭", "确定");
                        dialog.show();
                        dialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                AuthSetSelectPlatform(isTopUpload, isPinduoduoUpload, isDoudianUpload, isAlibabaUpload);
                                postBatchUpload();
                            }
                        });
                        // From here on, the upload waits for the user to press OK in the confirm
                        // dialog.
                        isUpload = false;
                    }
                }

                // Reached only when txtToUpload was empty: every authorised selection is already
                // uploaded, so the upload is refused.
                if (isUpload) {
                    // Rebuilds the same list of selected, authorised, already-uploaded platforms.
                    // If it is non-empty, the upload stops with a refusal dialog.
                    String txt = "";
                    if ((isEmpowerTop && isUploadedTop) && isTopUpload) {
                        txt = txt + "淘宝、";
                    }
                    if ((isEmpowerPinduoduo && isUploadedPinduoduo) && isPinduoduoUpload) {
                        txt = txt + "拼多多、";
                    }
                    if ((isEmpowerDoudian && isUploadedDoudian) && isDoudianUpload) {
                        txt = txt + "抖音、";
                    }
                    if ((isEmpowerAlibaba && isUploadedAlibaba) && isAlibabaUpload) {
                        txt = txt + "1688、";
                    }
                    txt = CommonUtil.cutStringTail(txt);
                    if (!TextUtils.isEmpty(txt)) {
                        HintConfirmCloseDialog dialog = new HintConfirmCloseDialog(mContext, "不支持重复上传", "商品已上传 " + txt);
                        dialog.setButtonText("", "上传其他商品");
                        dialog.show();

                        isUpload = false;
                    }
                }

                // Reached when no selected, authorised platform is already uploaded. Selected
                // items whose isEmpowerX is false still go to AuthSetSelectPlatform and
                // postBatchUpload, which filter only by the isUploadedX flags.
                if (isUpload) {
                    AuthSetSelectPlatform(isTopUpload, isPinduoduoUpload, isDoudianUpload, isAlibabaUpload);
                    postBatchUpload();
                }
                break;
        }
    }
}
