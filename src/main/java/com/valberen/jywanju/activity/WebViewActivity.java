package com.valberen.jywanju.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.OneClickUploadMsgBean;
import com.valberen.jywanju.beans.SynchroOrderDecryptMsgEvent;
import com.valberen.jywanju.beans.WebMsgEvent;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.utils.XLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows an H5 page: the app's own pages (Api.getUrlFilter("#/...")), Api.H5_* pages and URLs the
 * server hands out (auth pages, security checks, push links).
 * Extras: "url" (String), "title" (String, optional; the page title is used when absent) and
 * "showTitle" (boolean, default true; false hides the title bar).
 * Auth pages end on the #/AuthCallBack page, which calls android.authCallBack(...); this posts
 * OneClickUploadMsgBean and closes the screen, so upload and sync screens reload their auth state.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.lay_training_camp_detail_share)
    FrameLayout layTrainingCampDetailShare;
    @BindView(R.id.iv_training_camp_detail_top)
    ImageView ivTrainingCampDetailTop;
    @BindView(R.id.iv_training_camp_detail_qr_code)
    ImageView ivTrainingCampDetailQrCode;

    private String mUrl;
    private String mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        layTitle.setVisibility(getIntent().getBooleanExtra("showTitle", true) ? View.VISIBLE : View.GONE);
        tvTitle.setText(TextUtils.isEmpty(mTitle) ? "" : mTitle);
        layTrainingCampDetailShare.setVisibility(View.GONE);
        initWebView();
        if (!TextUtils.isEmpty(mUrl)) {
            webview.loadUrl(mUrl);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webview.addJavascriptInterface(this, "android");
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title given by the caller wins over the page's own title.
                if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links of other apps (phone, WeChat, Alipay) go to the system; if no app takes
                // them, the link is dropped instead of being loaded as a page.
                if (url.startsWith("tel:") || url.startsWith("weixin://") || url.startsWith("alipays://")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        XLog.d(XLog.LOG_TAG, "no app for " + url);
                    }
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
    }

    /**
     * Called from page script to learn which API version the app speaks.
     */
    @JavascriptInterface
    public String getApiVersion() {
        return Api.API_VERSIONS + "";
    }

    /**
     * Called by the auth callback page once a store is authorised. Only the callback page (same
     * scheme and host as Api.getUrlFilter("#/AuthCallBack")) is listened to.
     */
    @JavascriptInterface
    public void authCallBack(String etp, String etpUserId, String etpToken, String etpUserName, String etpName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webview == null || !isAuthCallbackPage(webview.getUrl())) {
                    return;
                }
                XLog.d(XLog.LOG_TAG, "授权成功：etp = " + etp + " etp_user_id = " + etpUserId);
                EventBus.getDefault().post(new OneClickUploadMsgBean(0));
                setResult(RESULT_OK);
                finish();
            }
        });
    }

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
     * A paid order changes what activity pages show, so the page is loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebMsgEvent event) {
        if (event != null && webview != null) {
            webview.reload();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // The order screen opens the security check ("安全验证") before decrypting a receiver; when
        // the check page is left, it asks the order list to decrypt again.
        if (TextUtils.equals(mTitle, "安全验证")) {
            EventBus.getDefault().post(new SynchroOrderDecryptMsgEvent(0));
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (webview != null) {
            webview.stopLoading();
            webview.destroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
