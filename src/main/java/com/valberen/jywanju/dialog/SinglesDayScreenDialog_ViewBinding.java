/*
 * Wires a SinglesDayScreenDialog's views. The constructor finds the classify RecyclerView and the
 * reset and OK text views under a root view and stores them in the dialog's fields. It gives both
 * text views a debounced listener that calls the dialog's onViewClicked. The two clickable views
 * are also kept here so unbind can detach their listeners, and unbind may run only once.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class SinglesDayScreenDialog_ViewBinding implements Unbinder {
  private SinglesDayScreenDialog target;

  private View view7f08065b;

  private View view7f0805e0;

  /**
   * With no root given, lookups start from the dialog window's decor view.
   */
  public SinglesDayScreenDialog_ViewBinding(SinglesDayScreenDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SinglesDayScreenDialog_ViewBinding(final SinglesDayScreenDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerViewClassify = Utils.findRequiredViewAsType(source, R.id.recycler_view_classify, "field 'mRecyclerViewClassify'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view7f08065b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view7f0805e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read once and the field is nulled before any cleanup, so a second unbind fails
    // with IllegalStateException instead of clearing the fields again.
    SinglesDayScreenDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewClassify = null;
    target.tvReset = null;
    target.tvOk = null;

    view7f08065b.setOnClickListener(null);
    view7f08065b = null;
    view7f0805e0.setOnClickListener(null);
    view7f0805e0 = null;
  }
}
