/*
 * Binds the share dialog's recycler views, web view, progress bar, layouts, labels and marker
 * views to its fields, and sends clicks on six views to the single onViewClicked handler. ivCourse
 * and tvHint are both fields and click targets, while the two close icons and the two share-option
 * layouts only take clicks. Each clicked view is also stored here so unbind can remove its
 * listener after nulling the fields. unbind may run only once.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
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

public class GoodsShareDialog_ViewBinding implements Unbinder {
  private GoodsShareDialog target;

  /**
   * These six view references mirror the click bindings and exist so unbind can detach the
   * listeners; for the click-only views they are the only handle, since the dialog has no field
   * for them.
   */
  private View viewIvCourse;

  private View viewIvClose;

  private View viewIvShareClose;

  private View viewLayShareGoods;

  private View viewLaySharePicture;

  private View viewTvHint;

  @UiThread
  public GoodsShareDialog_ViewBinding(GoodsShareDialog target) {
    // Uses the decor view as the search root, so the dialog must have its content set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsShareDialog_ViewBinding(final GoodsShareDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.mRecyclerViewShare = Utils.findRequiredViewAsType(source, R.id.recycler_view_share, "field 'mRecyclerViewShare'", RecyclerView.class);
    target.mRecyclerViewUpload = Utils.findRequiredViewAsType(source, R.id.recycler_view_upload, "field 'mRecyclerViewUpload'", RecyclerView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
    target.layWebview = Utils.findRequiredViewAsType(source, R.id.lay_webview, "field 'layWebview'", LinearLayout.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    target.layShareTitle = Utils.findRequiredViewAsType(source, R.id.lay_share_title, "field 'layShareTitle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_course, "field 'ivCourse' and method 'onViewClicked'");
    target.ivCourse = Utils.castView(view, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    viewIvCourse = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so
    // onViewClicked runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvShareGoods = Utils.findRequiredViewAsType(source, R.id.tv_share_goods, "field 'tvShareGoods'", TextView.class);
    target.tvSharePicture = Utils.findRequiredViewAsType(source, R.id.tv_share_picture, "field 'tvSharePicture'", TextView.class);
    // seize and the two tag views are bound as plain View, so any view type in the layout
    // satisfies these lookups.
    target.seize = Utils.findRequiredView(source, R.id.seize, "field 'seize'");
    target.tagShareGoods = Utils.findRequiredView(source, R.id.tag_share_goods, "field 'tagShareGoods'");
    target.tagSharePicture = Utils.findRequiredView(source, R.id.tag_share_picture, "field 'tagSharePicture'");
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onViewClicked'");
    target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
    viewTvHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both close icons and the two share-option layouts below reach the same onViewClicked, which
    // has to branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_close, "method 'onViewClicked'");
    viewIvShareClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_goods, "method 'onViewClicked'");
    viewLayShareGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_picture, "method 'onViewClicked'");
    viewLaySharePicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsShareDialog target = this.target;
    // target is cleared first so that a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewShare = null;
    target.mRecyclerViewUpload = null;
    target.webview = null;
    target.progressBar = null;
    target.layContent = null;
    target.layWebview = null;
    target.layTitle = null;
    target.layShareTitle = null;
    target.tvTitle = null;
    target.ivCourse = null;
    target.tvShareGoods = null;
    target.tvSharePicture = null;
    target.seize = null;
    target.tagShareGoods = null;
    target.tagSharePicture = null;
    target.tvHint = null;

    // Detaching each listener drops the reference to target that the anonymous listener holds;
    // every view is detached on its own, so the order does not matter.
    viewIvCourse.setOnClickListener(null);
    viewIvCourse = null;
    viewTvHint.setOnClickListener(null);
    viewTvHint = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvShareClose.setOnClickListener(null);
    viewIvShareClose = null;
    viewLayShareGoods.setOnClickListener(null);
    viewLayShareGoods = null;
    viewLaySharePicture.setOnClickListener(null);
    viewLaySharePicture = null;
  }
}
