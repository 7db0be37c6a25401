/*
 * Binds QuickUploadDialog's views to a view tree. Eleven views are written into the dialog's
 * fields, and seven others only receive click listeners, each forwarding to the single
 * onViewClicked method. Each clickable view is also held in a field here, because unbind must
 * reach them to detach their listeners. The instance is single-use: after unbind, target is null
 * and a further unbind throws.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class QuickUploadDialog_ViewBinding implements Unbinder {
  private QuickUploadDialog target;

  /**
   * Held so unbind can remove its listener; the binding never writes this view into the dialog.
   */
  private View ivCloseView;

  private View tvUploadView;

  private View ivUploadSwitchView;

  private View ivUploadSwitchAView;

  private View tvHintView;

  private View ivCourseView;

  private View tvBatchUploadSetView;

  @UiThread
  public QuickUploadDialog_ViewBinding(QuickUploadDialog target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickUploadDialog_ViewBinding(final QuickUploadDialog target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the ID is absent or the
    // view has another type, so the layout must contain every one of these IDs.
    target.mRecyclerViewUpload = Utils.findRequiredViewAsType(source, R.id.recycler_view_upload, "field 'mRecyclerViewUpload'", RecyclerView.class);
    target.mRecyclerViewBatchUpload = Utils.findRequiredViewAsType(source, R.id.recycler_view_batch_upload, "field 'mRecyclerViewBatchUpload'", RecyclerView.class);
    target.layBatchUpload = Utils.findRequiredViewAsType(source, R.id.lay_batch_upload, "field 'layBatchUpload'", LinearLayout.class);
    target.layUpload = Utils.findRequiredViewAsType(source, R.id.lay_upload, "field 'layUpload'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
    target.layWebview = Utils.findRequiredViewAsType(source, R.id.lay_webview, "field 'layWebview'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEmpowerHint = Utils.findRequiredViewAsType(source, R.id.tv_empower_hint, "field 'tvEmpowerHint'", TextView.class);
    target.tvUploadHint = Utils.findRequiredViewAsType(source, R.id.tv_upload_hint, "field 'tvUploadHint'", TextView.class);
    View view;
    // The seven click targets from here on are not stored in the dialog; each gets its own
    // debouncing listener that forwards the tapped view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both switch icons, with and without the a suffix, share the same handler, so only the view
    // passed to onViewClicked tells them apart.
    view = Utils.findRequiredView(source, R.id.iv_upload_switch, "method 'onViewClicked'");
    ivUploadSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_switch_a, "method 'onViewClicked'");
    ivUploadSwitchAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hint, "method 'onViewClicked'");
    tvHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course, "method 'onViewClicked'");
    ivCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_upload_set, "method 'onViewClicked'");
    tvBatchUploadSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickUploadDialog target = this.target;
    // Reading target into a local and nulling the field first makes a repeated call throw rather
    // than clear fields on a dialog that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewUpload = null;
    target.mRecyclerViewBatchUpload = null;
    target.layBatchUpload = null;
    target.layUpload = null;
    target.webview = null;
    target.progressBar = null;
    target.layContent = null;
    target.layWebview = null;
    target.tvTitle = null;
    target.tvEmpowerHint = null;
    target.tvUploadHint = null;

    // Detaching the listeners drops their captured references to the dialog, so these views no
    // longer hold it once unbind is done.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    ivUploadSwitchView.setOnClickListener(null);
    ivUploadSwitchView = null;
    ivUploadSwitchAView.setOnClickListener(null);
    ivUploadSwitchAView = null;
    tvHintView.setOnClickListener(null);
    tvHintView = null;
    ivCourseView.setOnClickListener(null);
    ivCourseView = null;
    tvBatchUploadSetView.setOnClickListener(null);
    tvBatchUploadSetView = null;
  }
}
