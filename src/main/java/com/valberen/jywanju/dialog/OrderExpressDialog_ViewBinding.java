/*
 * Connects OrderExpressDialog's field and click handler to its views and undoes the connection in
 * unbind. The constructor looks up the RecyclerView and the close icon in the source view. It
 * routes clicks on the icon through a DebouncingOnClickListener to onViewClicked and keeps the
 * icon so unbind can detach that listener.
 */
package com.valberen.jywanju.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class OrderExpressDialog_ViewBinding implements Unbinder {
  private OrderExpressDialog target;

  private View view7f080158;

  public OrderExpressDialog_ViewBinding(OrderExpressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderExpressDialog_ViewBinding(final OrderExpressDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderExpressDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f080158.setOnClickListener(null);
    view7f080158 = null;
  }
}
