/*
 * Builds a bottom-anchored dialog for one product that works in one of two modes chosen by the
 * constructor flag: sharing (a link, a downloaded main image, or album and refined-image items) or
 * uploading to external channels. The constructor fills fixed item lists, wires their click
 * handlers and starts a chained pair of requests: getWxSharePicture, then getGoodsDetail. These
 * store mMicrocommerceZoneData and mGoodsData and switch the "0"/"1" values on the two picture
 * items that the click handlers test. An upload tap goes through empowerCheck, which either shows
 * an authorization page in the embedded WebView or goes straight to getOneClickUploadTips; the
 * page reports back through the JavaScript bridge method authCallBack, which also leads to
 * getOneClickUploadTips and then jumpUpload. State shared across these paths is the item lists,
 * mShareType, and dialogTitle, which empowerCheck sets and jumpUpload reads.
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
import android.text.Html;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.WebViewActivity;
import com.valberen.jywanju.adapter.GoodsShareAdapter;
import com.valberen.jywanju.adapter.ShareAdapter;
import com.valberen.jywanju.beans.AuthResultBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsDetailBean;
import com.valberen.jywanju.beans.MicrocommerceZoneBean;
import com.valberen.jywanju.beans.OneClickUploadTipsBean;
import com.valberen.jywanju.beans.ShareBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.PermissionInterceptor;
import com.valberen.jywanju.utils.WXShareUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 分享商品
 */
public class GoodsShareDialog extends Dialog {

    /**
     * Views bound by ButterKnife.bind in the constructor; they stay null until that call, so
     * nothing may touch them before it.
     */
    @BindView(R.id.iv_course)
    ImageView ivCourse;
    @BindView(R.id.lay_content)
    LinearLayout layContent;
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lay_share_title)
    LinearLayout layShareTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.recycler_view_upload)
    RecyclerView mRecyclerViewUpload;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.lay_webview)
    LinearLayout layWebview;
    @BindView(R.id.seize)
    View seize;
    @BindView(R.id.tv_share_goods)
    TextView tvShareGoods;
    @BindView(R.id.tag_share_goods)
    View tagShareGoods;
    @BindView(R.id.tv_share_picture)
    TextView tvSharePicture;
    @BindView(R.id.tag_share_picture)
    View tagSharePicture;
    @BindView(R.id.recycler_view_share)
    RecyclerView mRecyclerViewShare;

    /**
     * Context given to the constructor; every request, child dialog, clipboard access and toast in
     * this class goes through it.
     */
    private Context mContext;
    /**
     * Product id sent with every request and passed to the share and upload helpers.
     */
    private int goodsId = 0;//商品Id
    /**
     * Fixed at construction; it decides which half of the layout is visible and which title is
     * restored whenever the web area is hidden.
     */
    private boolean isUpload = false;//上传

    /**
     * Decides which list the share adapter shows and how the click handler reads positions 0 and
     * 1; only the two tab clicks change it.
     */
    private int mShareType = 0;//分享类型 （0 = 商品分享  1 = 商品细图）
    private List<ShareBean> mShareDatas = new ArrayList<>();//商品数据
    /**
     * Item value "1" means the image kind is available. Both items start at "0"; getWxSharePicture
     * updates item 0 and getGoodsDetail updates item 1.
     */
    private List<ShareBean> mPictureDatas = new ArrayList<>();//商品图片数据
    /**
     * Each item's value is the channel code sent as Etp in empowerCheck, except "more", which is
     * handled locally.
     */
    private List<ShareBean> mUploadDatas = new ArrayList<>();//上传数据

    private GoodsShareAdapter mShareAdapter;
    private ShareAdapter mUploadAdapter;
    public SpotsDialog mDialog;
    /**
     * Null until getWxSharePicture succeeds; download checks it before reading the album list.
     */
    private MicrocommerceZoneBean mMicrocommerceZoneData;
    /**
     * Null until getGoodsDetail succeeds; share and download handlers check it before use.
     */
    private GoodsDetailBean mGoodsData;
    /**
     * Set from the tapped upload item in empowerCheck's success handler; used in the authorization
     * title and handed to UploadDialog.
     */
    private String dialogTitle = "";

    /**
     * id is the product id and isUp selects upload mode (true) or share mode (false). The whole UI
     * is built here and the first request is started at the end.
     */
    public GoodsShareDialog(Context context, int id, boolean isUp) {
        super(context, R.style.dialog);
        mContext = context;
        goodsId = id;
        isUpload = isUp;
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.ChooseStyle); //添加动画
        View view = View.inflate(context, R.layout.dialog_goods_share, null);
        setContentView(view);
        // Binding has to follow setContentView so the inflated view holds the annotated ids.
        ButterKnife.bind(this, view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        //获取屏幕高度
        int height = CommonUtil.getScreenHeight(mContext);
        // Sizes the WebView to 70% of the screen height with integer math, e.g. 2000 px gives 2000
        // * 7 / 10 = 1400 px. The cast requires the WebView's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webview.getLayoutParams();
        params.height = height * 7 / 10;
        webview.setLayoutParams(params);
        initWebView();
        mDialog = new SpotsDialog(mContext);

        // Upload mode shows the channel grid, the hint and the course image, and hides the share
        // list and its tab header; share mode does the reverse.
        if (isUpload) {
            tvTitle.setText("我要上传到以下渠道");
            tvHint.setText(Html.fromHtml("电脑上传更便捷，浏览器中输入“<font color='#FF3D33'>www.shop-upload.example</font>”"));
            tvHint.setVisibility(View.VISIBLE);
            mRecyclerViewUpload.setVisibility(View.VISIBLE);
            mRecyclerViewShare.setVisibility(View.GONE);
            ivCourse.setVisibility(View.VISIBLE);

            seize.setVisibility(View.VISIBLE);
            layTitle.setVisibility(View.VISIBLE);
            layShareTitle.setVisibility(View.GONE);

        } else {
            // Share mode keeps the title row hidden and shows the tab header instead.
            tvTitle.setText("分享至");
            tvHint.setVisibility(View.GONE);

            mRecyclerViewUpload.setVisibility(View.GONE);
            mRecyclerViewShare.setVisibility(View.VISIBLE);
            ivCourse.setVisibility(View.GONE);
            layTitle.setVisibility(View.GONE);
            layShareTitle.setVisibility(View.VISIBLE);
            seize.setVisibility(View.GONE);
        }

        // The order matters: the click handler treats position 0 as the first action and position
        // 1 as the copy action for both lists.
        mShareDatas.add(new ShareBean("微信好友", R.mipmap.icon_share_weixin));
        mShareDatas.add(new ShareBean("复制链接", R.mipmap.icon_share_copy_link));

        // The third argument is the availability value; both picture items start unavailable with
        // their empty icons until the requests report otherwise.
        mPictureDatas.add(new ShareBean("九宫格", R.mipmap.icon_share_grid_null, "0"));
        mPictureDatas.add(new ShareBean("精修大图", R.mipmap.wei_jingxiu, "0"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // One adapter serves both the product list and the picture list; the tab clicks swap its
        // data with setNewData.
        mShareAdapter = new GoodsShareAdapter(mShareDatas);
        mRecyclerViewShare.setLayoutManager(layoutManager);
        mRecyclerViewShare.setAdapter(mShareAdapter);
        mShareAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early whenever ClickUtils.isFastDoubleClickLong() reports true, so
                // repeated taps do not start duplicate downloads or dialogs.
                if (ClickUtils.isFastDoubleClickLong()) {
                    return;
                }

                if (view.getId() == R.id.lay_all) {

                    // In product mode this downloads the main image and passes it on to be shared,
                    // doing nothing if the product data has not arrived yet. In picture mode it
                    // needs item 0 to be "1", which getWxSharePicture sets only for a non-empty
                    // album list.
                    if (position == 0) {//微信好友
                        if (mShareType == 0) {//商品
                            if (mGoodsData != null && mGoodsData.getProductInfo() != null) {
                                shareDownload(mGoodsData.getProductInfo().getImages(), mGoodsData.getProductInfo().getProductName(), mGoodsData.getProductInfo().getKeywords());
                            }

                        } else {//商品图片
                            if ("1".equals(mPictureDatas.get(0).getValue())) {
                                // On Android 11 (R) and above, download runs directly. Below that,
                                // XXPermissions requests MANAGE_EXTERNAL_STORAGE behind an
                                // explanation interceptor, and download runs only when every
                                // requested permission is granted.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    download();
                                } else {
                                    XXPermissions.with(mContext)
                                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                            .interceptor(new PermissionInterceptor(mContext.getString(R.string.PERMISSION_STORAGE_EXPLAIN)))
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    if (all) {
                                                        download();
                                                    }
                                                }
                                            });
                                }
                            } else {
                                // Reached while item 0 is still "0", either because the album was
                                // empty or because the request has not finished.
                                XToast.toast(mContext, "该商品无九宫格图");
                            }
                        }
                    } else if (position == 1) {//复制链接
                        // In product mode this copies the PC detail URL, passed through
                        // CommonUtil.stringEmpty, to the clipboard. In picture mode it only shows
                        // a hint dialog when item 1 is "1", that is, when the detail reported
                        // IsNiceBigImg == 1.
                        if (mShareType == 0) {//商品
                            if (mGoodsData != null) {
                                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                // 将文本内容放到系统剪贴板里。
                                cmb.setPrimaryClip(ClipData.newPlainText("text", CommonUtil.stringEmpty(mGoodsData.getPcDetailUrl())));
                                if (cmb.hasPrimaryClip()) {
                                    cmb.getPrimaryClip().getItemAt(0).getText();
                                }

                                XToast.toast(mContext, "复制成功");
                            }
                        } else {//商品图片
                            if ("1".equals(mPictureDatas.get(1).getValue())) {
                                new ShareHintDialog(mContext, "精修大图可以用于制作更高清的个性化详情页，增加您商品下单率", "如需精修大图请到PC端下载").show();
                            } else {
                                XToast.toast(mContext, "该商品无精修大图");
                            }
                        }
                    }


                }
            }
        });


        // The values are the Etp codes sent to the server; "more" never reaches empowerCheck.
        mUploadDatas.add(new ShareBean("淘宝", R.mipmap.icon_upload_taobao, "top"));
        mUploadDatas.add(new ShareBean("拼多多", R.mipmap.icon_upload_pinduoduo, "pinduoduo"));
        mUploadDatas.add(new ShareBean("有赞", R.mipmap.icon_upload_youzan, "youzan"));
        mUploadDatas.add(new ShareBean("微店", R.mipmap.icon_upload_weidian, "weidian"));
        mUploadDatas.add(new ShareBean("更多", R.mipmap.icon_upload_more, "more"));

        mUploadAdapter = new ShareAdapter(mUploadDatas);
        // Five columns for five items keeps every channel in one row.
        mRecyclerViewUpload.setLayoutManager(new CustomGridLayoutManager(mContext, 5, false));
        mRecyclerViewUpload.setAdapter(mUploadAdapter);
        mUploadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastDoubleClickLong()) {
                    return;
                }

                // A tap does anything only if CommonUtil.isLogin returns true for the context.
                if (view.getId() == R.id.lay_all && CommonUtil.isLogin(mContext)) {
                    // "more" closes this dialog before opening PCUploadDialog, so the two are
                    // never shown together.
                    if (TextUtils.equals(mUploadDatas.get(position).getValue(), "more")) {
                        dismiss();
                        new PCUploadDialog(mContext).show();
                        return;
                    }
                    //进行ETP授权校验
                    empowerCheck(mUploadDatas.get(position).getValue(), position);
                }
            }
        });

        //获取微信分享图
        getWxSharePicture();

    }


    /**
     * Configures the WebView that shows channel authorization pages: JavaScript on, no zoom, file
     * and content access allowed, DOM storage on, and LOAD_NO_CACHE so each page is fetched again
     * from the network.
     */
    public void initWebView() {
        WebSettings webSettings = webview.getSettings();

        webSettings.setJavaScriptEnabled(true);//支持JS
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setAllowContentAccess(true);//允许访问内容
        webSettings.setBlockNetworkImage(false);//不阻止加载网络图片
        webSettings.setDomStorageEnabled(true);//开启DOM存储
        // Exposes this dialog to page scripts under the name "android". On API 17 and above, only
        // the methods annotated with @JavascriptInterface (getApiVersion and authCallBack) can be
        // called from the page.
        webview.addJavascriptInterface(this, "android");//在JS调用安卓的方法

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//取消缓存
        webSettings.setUseWideViewPort(true);//支持viewport
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        registerForContextMenu(webview);

        //加载进度
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Passes the 0–100 load progress straight to the bar; the WebViewClient below
                // controls whether the bar is visible.
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 处理各种唤起操作
                try {
                    if (url.startsWith("youku://") || url.startsWith("openapp.jdmobile://")
                            || url.startsWith("alipays://") || url.startsWith("weixin://")
                            || url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mContext.startActivity(intent);
                        return true;
                    } else if (url.startsWith("scheme:") ||
                            url.startsWith("scheme:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mContext.startActivity(intent);
                        return true;
                    }

                } catch (Exception e) {
                    return true;
                }


                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hidden when a load finishes and shown again by onPageStarted, so the bar is
                // visible only while a page is loading.
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            // Cancels the load on any certificate error instead of proceeding, so such a page
            // never appears.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时终止加载
                handler.cancel();
            }


        });


    }

    /**
     * Lets page scripts read the API version as a string. Like every bridge method, it is invoked
     * on the WebView's background bridge thread, not the UI thread.
     */
    @JavascriptInterface
    public String getApiVersion() {
        return Api.API_VERSIONS + "";
    }

    /**
     * Called by the authorization page script with the channel credentials. Four of the values are
     * packed into a OnekeyAccessToken; etpName is only logged. Because the bridge thread cannot
     * touch views, the UI work is posted to the main thread.
     */
    @JavascriptInterface
    public void authCallBack(String etp, String etpUserId, String etpToken, String etpUserName, String etpName) {
        XLog.d(XLog.LOG_TAG, "授权成功：etp = " + etp + " etp_user_id = " + etpUserId + " etp_user_name = " + etpUserName + " etp_name = " + etpName);

        AuthResultBean.OnekeyAccessToken data = new AuthResultBean.OnekeyAccessToken();
        data.setEtp(etp);
        data.setEtp_user_id(etpUserId);
        data.setEtp_token(etpToken);
        data.setEtp_user_name(etpUserName);

        try {
            // Hides the web area, restores the title for the current mode, then continues the same
            // way empowerCheck does when authorization already exists.
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mContext != null) {
                        layWebview.setVisibility(View.GONE);
                        if (isUpload) {
                            tvTitle.setText("我要上传到以下渠道");
                        } else {
                            tvTitle.setText("分享至");
                        }
                        getOneClickUploadTips(data);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the product id and marks picture item 0 available ("1", full icon) only when the
     * returned album list is non-empty. A null data body or an empty list resets it to "0".
     * getGoodsDetail is started only from this success handler, so the two requests always run in
     * that order.
     */
    private void getWxSharePicture() {
        HttpParams params = new HttpParams();
        params.put("ProductId", goodsId);
        OkGo.<BaseResult<MicrocommerceZoneBean>>post(Api.getUrlFilter("/server/Search/GetWechatBusinessInfo"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<MicrocommerceZoneBean>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<MicrocommerceZoneBean>> response) {
                        // Skips all updates when there is no context.
                        if (mContext == null) return;
                        if (response.body().getData() != null) {
                            mMicrocommerceZoneData = response.body().getData();
                            if (mMicrocommerceZoneData != null) {
                                if (mMicrocommerceZoneData.getAlbumList() != null && mMicrocommerceZoneData.getAlbumList().size() > 0) {
                                    mPictureDatas.get(0).setValue("1");
                                    mPictureDatas.get(0).setRes(R.mipmap.icon_share_grid);
                                } else {
                                    mPictureDatas.get(0).setValue("0");
                                    mPictureDatas.get(0).setRes(R.mipmap.icon_share_grid_null);
                                }
                            }
                        } else {
                            mPictureDatas.get(0).setValue("0");
                            mPictureDatas.get(0).setRes(R.mipmap.icon_share_grid_null);
                        }
                        // Refreshes the adapter even if it is currently showing the product list,
                        // so the picture icons are already correct when that tab is opened.
                        mShareAdapter.notifyDataSetChanged();

                        //获取商品属性
                        getGoodsDetail();

                    }

                });
    }

    /**
     * ETP授权校验
     *
     * @param Etp 授权的渠道：top＝淘宝，youzan＝有赞，weidian＝微店，pinduoduo＝拼多多
     */
    private void empowerCheck(String Etp, int position) {

        // The request carries the channel code, the "wap" view and a callback URL built with
        // Api.getUrlFilter. The response picks one of three branches in order: an order prompt for
        // the special-cased channel, loading the authorization page, or going straight to upload
        // checks with the existing OnekeyAuthInfo. If none applies, nothing happens.
        HttpParams params = new HttpParams();
        params.put("Etp", Etp);// 授权渠道
        params.put("View", "wap");// 返回的视图版本
        params.put("CallBackUrl", Api.getUrlFilter("#/AuthCallBack")); // Authorized callback address


        OkGo.<BaseResult<AuthResultBean>>post(Api.getUrlFilter("/server/Auth/GetOneKeyAuthResult"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<AuthResultBean>>(mContext) {

                    @Override
                    public void onSuccess(Response<BaseResult<AuthResultBean>> response) {

                        AuthResultBean data = response.body().getData();
                        if (data != null) {
                            // Set before any branch runs, so both the authorization title
                            // (dialogTitle + "授权") and a later UploadDialog use the tapped
                            // channel's title.
                            dialogTitle = mUploadDatas.get(position).getTitle();
                            //如果需要订货， 拼多多特别处理
                            if (data.getWantToOrder() == 1 && TextUtils.equals(Etp, "pinduoduo")) {
                                EmpowerTipsDialog dialog = new EmpowerTipsDialog(mContext);
                                dialog.show();
                                dialog.setEmpowerListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        webview.loadUrl(CommonUtil.stringUrl(data.getAuthUrl()));
                                        layWebview.setVisibility(View.VISIBLE);
                                        tvTitle.setText(dialogTitle + "授权");
                                    }
                                });
                            } else if (data.getWantToAuth() == 1) {

                                // Loads the returned authorization URL and reveals the web area.
                                // The page is expected to finish through authCallBack, and
                                // iv_close can hide the area again.
                                webview.loadUrl(CommonUtil.stringUrl(data.getAuthUrl()));
                                layWebview.setVisibility(View.VISIBLE);
                                tvTitle.setText(dialogTitle + "授权");
                            } else if (data.getOnekeyAuthInfo() != null) {
                                // Authorization already exists, so the flow skips the WebView and
                                // checks directly whether this product was uploaded before.
                                getOneClickUploadTips(data.getOnekeyAuthInfo());
                            }
                        }
                    }
                });
    }

    /**
     * Requests the full product detail with all six IsWant flags set to 1. The result is stored in
     * mGoodsData whenever data is non-null, even if ProductInfo is missing.
     */
    private void getGoodsDetail() {
        HttpParams params = new HttpParams();
        params.put("ProId", goodsId);
        params.put("IsWantSpec", 1);           //规格信息
        params.put("IsWantAlbum", 1);          //相册图片
        params.put("IsWantSpecImg", 1);        //规格属性图集
        params.put("IsWantVideo", 1);          //商品视频
        params.put("IsWantContent", 1);        //商品内容介绍
        params.put("IsWantProps", 1);          //商品属性
        OkGo.<BaseResult<GoodsDetailBean>>post(Api.getUrlFilter("/server/Search/ProductDetail"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<GoodsDetailBean>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<GoodsDetailBean>> response) {
                        if (response.body().getData() != null) {
                            mGoodsData = response.body().getData();
                            if (mGoodsData.getProductInfo() != null) {
                                // Only the values 0 and 1 change item 1: 0 gives "0" with the
                                // not-refined icon and 1 gives "1" with the refined icon. Any
                                // other value leaves the item as it was.
                                if (mGoodsData.getProductInfo().getIsNiceBigImg() == 0) {//未精修
                                    mPictureDatas.get(1).setValue("0");
                                    mPictureDatas.get(1).setRes(R.mipmap.wei_jingxiu);
                                } else if (mGoodsData.getProductInfo().getIsNiceBigImg() == 1) {//已精修
                                    mPictureDatas.get(1).setValue("1");
                                    mPictureDatas.get(1).setRes(R.mipmap.yi_jingxiu);
                                }
                            }
                        }
                        // Notifies the adapter even when the response had no data, so it simply
                        // redraws the current items.
                        mShareAdapter.notifyDataSetChanged();

                    }
                });
    }


    /**
     * 添加数据包记录
     */
    public void postAddBrandDataLog(int productId, int logType) {

        // Records the event to the server and only logs on success; callers do not wait for it.
        // download sends logType 5.
        NetWorkRequest.postAddBrandDataLog(this, productId, logType, new JsonCallback<BaseResult<Boolean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                XLog.d(XLog.LOG_TAG, "添加数据包记录");
            }
        });
    }

    /**
     * 一键授权提示检查分享上传
     *
     * @param bean
     */
    public void getOneClickUploadTips(AuthResultBean.OnekeyAccessToken bean) {
        // Asks the server whether this product already has an upload record for the channel and
        // account in bean. A non-empty UpLogRemindTitle shows a confirmation dialog, and only its
        // ok button ("继续上传") continues to jumpUpload. Null data or an empty title continues
        // immediately.
        NetWorkRequest.getOneClickUploadTips(this, goodsId, bean.getEtp(), bean.getEtp_user_name(), new JsonCallback<BaseResult<OneClickUploadTipsBean>>(mContext, false) {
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
                                jumpUpload(bean);
                            }
                        });
                    } else {
                        jumpUpload(bean);
                    }
                } else {
                    jumpUpload(bean);
                }
            }
        });

    }

    /**
     * 跳转上传
     */
    public void jumpUpload(AuthResultBean.OnekeyAccessToken bean) {
        // Opens UploadDialog with the product id, the channel title and the access token. When
        // UploadDialog calls back, this dialog dismisses itself as well.
        UploadDialog dialog = new UploadDialog(mContext, goodsId, dialogTitle, bean);
        dialog.setOnCallBackListener(new UploadDialog.CallBack() {
            @Override
            public void onCallBack() {
                dismiss();
            }
        }).show();
    }

    /**
     * 分享下载
     *
     * @param url      网络路径
     * @param title    标题
     * @param subtitle 副标题
     */
    public void shareDownload(String url, final String title, final String subtitle) {

        // An empty image URL returns silently, with no message to the user.
        if (TextUtils.isEmpty(url)) return;
        // The file name is the current time in yyyy-MM-dd-HH-mm-ss form with a .jpg suffix, and
        // the file is saved in the app cache directory.
        String fileName = "rqw" + XDateUtils.ConverToString(Calendar.getInstance().getTime(), "yyyy-MM-dd-HH-mm-ss") + ".jpg";

        // Tagged "download", which is separate from the this tag used by the API requests.
        OkGo.<File>get(url)
                .tag("download")
                .execute(new FileCallback(mContext.getCacheDir().getPath(), fileName) {

                    @Override
                    public void onSuccess(Response<File> response) {
                        // Passes the downloaded file, the product id, the product name as title
                        // and the keywords as subtitle to WXShareUtil.shareGoods.
                        if (mContext == null) return;
                        WXShareUtil.shareGoods(mContext, response.body(), goodsId, title, subtitle);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        if (mContext == null) return;
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                    }
                });

    }


    /**
     * Logs the event first, so it is recorded even when nothing is downloaded afterwards. Both
     * mMicrocommerceZoneData and mGoodsData must be set; otherwise the method returns quietly.
     */
    public void download() {
        postAddBrandDataLog(goodsId, 5);

        if (mMicrocommerceZoneData != null && mGoodsData != null) {
            if (mMicrocommerceZoneData.getAlbumList() != null) {
                List<String> urls = new ArrayList<>();
                // Collects one watermark address per album entry in album order, so a non-empty
                // album always gives a non-empty list.
                for (MicrocommerceZoneBean.AlbumListBean bean : mMicrocommerceZoneData.getAlbumList()) {
                    urls.add(bean.getWatermarkAddress());
                }

                if (urls.size() > 0) {
                    DownloadPictureDialog dialog = new DownloadPictureDialog(mContext, urls);
                    // The download dialog cannot be cancelled, so the user waits for it to finish
                    // or call back.
                    dialog.setCancelables(false);
                    dialog.setOnCallBackListener(new DownloadPictureDialog.CallBack() {
                        @Override
                        public void onCallBack() {
                            if (mGoodsData != null) {
                                // Builds the post text from the keywords. When a spec dictionary
                                // exists, it appends color and size lines, e.g. keywords K, 颜色 红
                                // and 尺码 M give "K\n【颜色】：红\n【尺码】：M".
                                String content = "" + mGoodsData.getProductInfo().getKeywords();
                                if (mGoodsData.getProductInfo().getSpecificationsDictionary() != null) {
                                    content += ("\n【颜色】：" + mGoodsData.getProductInfo().getSpecificationsDictionary().get("颜色"));
                                    content += ("\n【尺码】：" + mGoodsData.getProductInfo().getSpecificationsDictionary().get("尺码"));
                                }
                                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                // 将文本内容放到系统剪贴板里。
                                cmb.setPrimaryClip(ClipData.newPlainText("text", content));
                                if (cmb.hasPrimaryClip()) {
                                    cmb.getPrimaryClip().getItemAt(0).getText();
                                }

                                HintDialog hintDialog = new HintDialog(mContext, "图片已经下载完成\n微商文案已经复制\n请前往发布");
                                hintDialog.show();
                            }

                        }
                    }).show();
                }


            }
        }


    }

    /**
     * ButterKnife sends clicks from these six ids here.
     */
    @OnClick({R.id.iv_share_close, R.id.iv_course, R.id.iv_close, R.id.lay_share_goods, R.id.lay_share_picture, R.id.tv_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share_close:
                dismiss();
                break;
            case R.id.iv_course:
                // Opens the training course page in WebViewActivity, appending a fixed courseId
                // query to Api.H5_TRAINING_CAMP.
                mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("title", "课程详情")
                        .putExtra("url", Api.H5_TRAINING_CAMP + "?courseId=7936"));
                break;
            case R.id.iv_close:
                // Acts as a back button while the authorization page is showing: it hides the web
                // area and restores the mode title. Only a second press dismisses the dialog.
                if (layWebview.getVisibility() == View.VISIBLE) {
                    layWebview.setVisibility(View.GONE);
                    if (isUpload) {
                        tvTitle.setText("我要上传到以下渠道");
                    } else {
                        tvTitle.setText("分享至");
                    }
                } else {
                    dismiss();
                }
                break;
            case R.id.lay_share_goods://商品分享
                // mShareType is set before the list is swapped, so the item click handler reads
                // positions against the list that is now visible; the two tabs trade colors and
                // underline visibility.
                mShareType = 0;
                tvShareGoods.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                tvSharePicture.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tagShareGoods.setVisibility(View.VISIBLE);
                tagSharePicture.setVisibility(View.INVISIBLE);
                mShareAdapter.setNewData(mShareDatas);
                break;
            case R.id.lay_share_picture://商品细图
                // Switches to the picture list, whose items carry the availability values that the
                // requests set.
                mShareType = 1;
                tvShareGoods.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvSharePicture.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                tagShareGoods.setVisibility(View.INVISIBLE);
                tagSharePicture.setVisibility(View.VISIBLE);
                mShareAdapter.setNewData(mPictureDatas);
                break;
            case R.id.tv_hint:
                // Copies the upload site address shown in the hint text to the clipboard and
                // confirms with a toast.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cmb.setPrimaryClip(ClipData.newPlainText("text", "www.shop-upload.example"));
                if (cmb.hasPrimaryClip()) {
                    cmb.getPrimaryClip().getItemAt(0).getText();
                }
                XToast.toast(mContext, "复制成功");
                break;
        }
    }
}
