/*
 * Looks up the views WebViewActivity needs in a root view and stores them in the activity's
 * fields. It also routes clicks on the back button to the activity's onViewClicked through a
 * debouncing listener. The one-argument constructor uses the window's decor view as that root.
 * unbind reverses this work, clearing each field and the listener, and can succeed only once per
 * binding.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    /**
     * Held so that unbind can detach the click listener from the back button view later.
     */
    private View view7f080149;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Binding through the decor view means the whole window is searched, so the activity's
        // content view must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        // The quoted description names the field in Butter Knife's error when the id is missing or
        // the view has another type.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
        target.layTrainingCampDetailShare = Utils.findRequiredViewAsType(source, R.id.lay_training_camp_detail_share, "field 'layTrainingCampDetailShare'", FrameLayout.class);
        target.ivTrainingCampDetailTop = Utils.findRequiredViewAsType(source, R.id.iv_training_camp_detail_top, "field 'ivTrainingCampDetailTop'", ImageView.class);
        target.ivTrainingCampDetailQrCode = Utils.findRequiredViewAsType(source, R.id.iv_training_camp_detail_qr_code, "field 'ivTrainingCampDetailQrCode'", ImageView.class);
        view7f080149 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // The debouncing listener ignores a click that arrives too soon after a previous one, so a
        // quick double tap calls onViewClicked once.
        view7f080149.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // A second unbind call fails here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.progressBar = null;
        target.tvTitle = null;
        target.layTitle = null;
        target.layTrainingCampDetailShare = null;
        target.ivTrainingCampDetailTop = null;
        target.ivTrainingCampDetailQrCode = null;

        // Removing the listener drops the anonymous listener's hold on the activity, which it
        // captured as target.
        view7f080149.setOnClickListener(null);
        view7f080149 = null;
    }
}
