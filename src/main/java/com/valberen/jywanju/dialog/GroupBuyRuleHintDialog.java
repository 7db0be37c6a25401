/*
 * Shows a caller-given URL in a WebView with JavaScript and DOM storage enabled, inside a centred
 * dialog sized from the screen. The tv_ok button closes it.
 */
package com.valberen.jywanju.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valberen.jywanju.R;
import com.valberen.jywanju.utils.CommonUtil;

/**
 * Rules of the first-order lucky draw: the H5 rules page whose URL the caller passes, in a
 * centred card with a close button.
 */
public class GroupBuyRuleHintDialog extends Dialog {

    @SuppressLint("SetJavaScriptEnabled")
    public GroupBuyRuleHintDialog(Context context, String url) {
        super(context, R.style.dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_group_buy_rule_hint);
        // The dialog is 5/6 of the screen width and 3/5 of its height, for example 1080×1920 gives
        // 900×1152. Integer division drops any fraction.
        getWindow().setLayout(CommonUtil.getScreenWidth(context) * 5 / 6, CommonUtil.getScreenHeight(context) * 3 / 5);
        WebView webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(url);
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
