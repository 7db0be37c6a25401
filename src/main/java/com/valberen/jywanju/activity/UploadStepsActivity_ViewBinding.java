/*
 * Binds UploadStepsActivity's title and hint fields to views found under a root view and sends
 * clicks on back and copy to onViewClicked through debouncing listeners. unbind, allowed only
 * once, nulls those fields and removes both listeners.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class UploadStepsActivity_ViewBinding implements Unbinder {
  private UploadStepsActivity target;

  /**
   * These views are kept only so unbind can detach their listeners. Neither one is a field on the
   * activity.
   */
  private View ivBackView;

  private View copyView;

  public UploadStepsActivity_ViewBinding(UploadStepsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The required lookups fail with the quoted description if an ID is missing or has the wrong
   * type.
   */
  public UploadStepsActivity_ViewBinding(final UploadStepsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadStepsActivity target = this.target;
    // target is cleared first, so a repeated unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvHint = null;

    // Detaching the listeners drops each view's link to the activity, which the anonymous
    // listeners capture.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
