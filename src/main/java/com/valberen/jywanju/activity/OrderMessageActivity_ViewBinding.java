/*
 * Binds OrderMessageActivity's title, list and refresh layout from a root view and routes
 * back-button clicks to onViewClicked. Each lookup throws if its id is missing or of the wrong
 * type. unbind may run once: it nulls the fields and detaches the back listener.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderMessageActivity_ViewBinding implements Unbinder {
  private OrderMessageActivity target;

  /**
   * Kept so unbind can remove the listener, since the activity has no field for iv_back.
   */
  private View ivBackClickView;

  /**
   * Uses the window's decor view, so the content view must be set before this runs.
   */
  public OrderMessageActivity_ViewBinding(OrderMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderMessageActivity_ViewBinding(final OrderMessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderMessageActivity target = this.target;
    // Nulling target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // The listener captures target, so detaching it stops the back view from keeping the activity
    // reachable.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
