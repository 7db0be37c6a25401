/*
 * Wires PCUploadDialog's view fields and click handling to a view tree, and later tears them down.
 * The constructor looks up each required view by ID, stores it in the dialog's field, and routes
 * clicks on the hint text and the close icon to the dialog's onViewClicked. The two clickable
 * views are also kept here so unbind can detach their listeners. unbind clears the dialog's fields
 * and those listeners, and may run only once.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class PCUploadDialog_ViewBinding implements Unbinder {
  private PCUploadDialog target;

  private View tvHintView;

  private View ivCloseView;

  @UiThread
  public PCUploadDialog_ViewBinding(PCUploadDialog target) {
    // Binds against the window's decor view, so the dialog's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PCUploadDialog_ViewBinding(final PCUploadDialog target, View source) {
    this.target = target;

    target.mRecyclerViewUpload = Utils.findRequiredViewAsType(source, R.id.recycler_view_upload, "field 'mRecyclerViewUpload'", RecyclerView.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
    View view;
    // This view serves as both the tvHint field and a click source, so it is fetched once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onViewClicked'");
    target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
    tvHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seize = Utils.findRequiredView(source, R.id.seize, "field 'seize'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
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
    PCUploadDialog target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewUpload = null;
    target.layContent = null;
    target.tvHint = null;
    target.seize = null;
    target.tvTitle = null;
    target.layTitle = null;

    tvHintView.setOnClickListener(null);
    tvHintView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
