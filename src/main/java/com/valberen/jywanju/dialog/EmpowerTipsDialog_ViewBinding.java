/*
 * Binds EmpowerTipsDialog's views for ButterKnife. It looks up each required view, stores
 * tvEmpower on the dialog, and attaches debouncing click listeners that forward to onViewClicked.
 * Each clickable view is kept in a field so unbind can detach its listener and drop the
 * references, and unbind may run only once.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class EmpowerTipsDialog_ViewBinding implements Unbinder {
  private EmpowerTipsDialog target;

  private View view1d44;
  private View view1cf1;
  private View view1d47;
  private View view1d66;

  @UiThread
  public EmpowerTipsDialog_ViewBinding(EmpowerTipsDialog target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmpowerTipsDialog_ViewBinding(final EmpowerTipsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this field and method description if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_empower, "field 'tvEmpower' and method 'onViewClicked'");
    target.tvEmpower = Utils.castView(view, R.id.tv_empower, "field 'tvEmpower'", TextView.class);
    view1d44 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view1cf1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    view1d47 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_tutorial, "method 'onViewClicked'");
    view1d66 = view;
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
    EmpowerTipsDialog target = this.target;
    // A second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpower = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous classes.
    view1d44.setOnClickListener(null);
    view1d44 = null;
    view1cf1.setOnClickListener(null);
    view1cf1 = null;
    view1d47.setOnClickListener(null);
    view1d47 = null;
    view1d66.setOnClickListener(null);
    view1d66 = null;
  }
}
