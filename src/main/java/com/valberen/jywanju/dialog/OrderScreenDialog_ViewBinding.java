/*
 * Connects OrderScreenDialog's six view fields and its onViewClicked handler to the views in a
 * source tree, and releases them in unbind. The one-argument constructor uses the dialog window's
 * decor view as the source. The two RecyclerViews are only assigned. Each of the four TextViews is
 * also given a DebouncingOnClickListener that forwards to onViewClicked, and each is kept in its
 * own field so unbind can remove that listener.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class OrderScreenDialog_ViewBinding implements Unbinder {
  private OrderScreenDialog target;

  private View view7f0805c2;

  private View view7f0805bd;

  private View view7f08065b;

  private View view7f0805e0;

  public OrderScreenDialog_ViewBinding(OrderScreenDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderScreenDialog_ViewBinding(final OrderScreenDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerViewGoodsSource = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods_source, "field 'mRecyclerViewGoodsSource'", RecyclerView.class);
    // Throws if tv_min_price is absent or is not a TextView; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_min_price, "field 'tvMinPrice' and method 'onViewClicked'");
    target.tvMinPrice = Utils.castView(view, R.id.tv_min_price, "field 'tvMinPrice'", TextView.class);
    view7f0805c2 = view;
    // The debouncing listener drops a click that arrives right after the previous one, so a double
    // tap opens the start picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_max_price, "field 'tvMaxPrice' and method 'onViewClicked'");
    target.tvMaxPrice = Utils.castView(view, R.id.tv_max_price, "field 'tvMaxPrice'", TextView.class);
    view7f0805bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewDate = Utils.findRequiredViewAsType(source, R.id.recycler_view_date, "field 'mRecyclerViewDate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view7f08065b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view7f0805e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderScreenDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewGoodsSource = null;
    target.tvMinPrice = null;
    target.tvMaxPrice = null;
    target.mRecyclerViewDate = null;
    target.tvReset = null;
    target.tvOk = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the dialog.
    view7f0805c2.setOnClickListener(null);
    view7f0805c2 = null;
    view7f0805bd.setOnClickListener(null);
    view7f0805bd = null;
    view7f08065b.setOnClickListener(null);
    view7f08065b = null;
    view7f0805e0.setOnClickListener(null);
    view7f0805e0 = null;
  }
}
