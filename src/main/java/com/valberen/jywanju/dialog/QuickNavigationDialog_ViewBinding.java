/*
 * Binds QuickNavigationDialog's two section titles and two grids to a view tree, and makes the
 * close text call the dialog's onViewClicked. The close view is held here only so unbind can
 * remove its listener. The four field views are written into the dialog and cleared again on
 * unbind.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class QuickNavigationDialog_ViewBinding implements Unbinder {
  private QuickNavigationDialog target;

  private View tvCloseView;

  @UiThread
  public QuickNavigationDialog_ViewBinding(QuickNavigationDialog target) {
    // Looks up views under the window's decor view, so the dialog's content must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickNavigationDialog_ViewBinding(final QuickNavigationDialog target, View source) {
    this.target = target;

    target.tvNavigation = Utils.findRequiredViewAsType(source, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.mRecyclerViewNavigation = Utils.findRequiredViewAsType(source, R.id.recycler_view_navigation, "field 'mRecyclerViewNavigation'", RecyclerView.class);
    target.mRecyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot, "field 'mRecyclerViewHot'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    tvCloseView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap reaches onViewClicked once.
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
    QuickNavigationDialog target = this.target;
    // Guards against a second unbind, which would otherwise clear an already released dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavigation = null;
    target.tvHot = null;
    target.mRecyclerViewNavigation = null;
    target.mRecyclerViewHot = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
