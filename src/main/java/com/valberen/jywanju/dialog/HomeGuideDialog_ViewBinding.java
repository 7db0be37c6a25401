/*
 * Wires HomeGuideDialog's views: it finds iv_go and lay_all under a source view, assigns ivGo, and
 * sends both clicks to onViewClicked through debouncing listeners. It keeps the two views so that
 * unbind() can clear the field and both listeners. unbind() may run only once.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class HomeGuideDialog_ViewBinding implements Unbinder {
  private HomeGuideDialog target;

  private View ivGoView;
  private View layAllView;

  public HomeGuideDialog_ViewBinding(HomeGuideDialog target) {
    // When no source is given, lookups search the dialog window's decor view, which holds the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HomeGuideDialog_ViewBinding(final HomeGuideDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names the field and the method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_go, "field 'ivGo' and method 'onViewClicked'");
    target.ivGo = Utils.castView(view, R.id.iv_go, "field 'ivGo'", ImageView.class);
    ivGoView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // first one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_all, "method 'onViewClicked'");
    layAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeGuideDialog target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGo = null;

    ivGoView.setOnClickListener(null);
    ivGoView = null;
    layAllView.setOnClickListener(null);
    layAllView = null;
  }
}
