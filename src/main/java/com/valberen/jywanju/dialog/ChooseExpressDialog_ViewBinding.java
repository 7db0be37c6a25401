/*
 * Wires ChooseExpressDialog. The one-argument constructor searches from the dialog window's decor
 * view. The two-argument one fills mRecyclerView and routes iv_close clicks to onViewClicked
 * through a debounced listener. unbind reverses both.
 */
package com.valberen.jywanju.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

/**
 * Binds ChooseExpressDialog's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class ChooseExpressDialog_ViewBinding implements Unbinder {
  private ChooseExpressDialog target;

  private View ivCloseView;

  public ChooseExpressDialog_ViewBinding(ChooseExpressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseExpressDialog_ViewBinding(final ChooseExpressDialog target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is not found in source.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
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
  public void unbind() {
    ChooseExpressDialog target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Dropping the listener also drops the anonymous class, which holds a reference to the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
