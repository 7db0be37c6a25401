/*
 * Finds six views in a fragment's inflated layout by id and assigns them to that fragment's
 * fields. The constructor does all the binding at once. unbind later sets the same six fields back
 * to null.
 */
package com.valberen.jywanju.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valberen.jywanju.R;

/**
 * Binds OrderFragment's @BindView fields in its layout. unbind clears the fields once.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. It is null afterwards, and that null is how a second
   * unbind is detected.
   */
  private OrderFragment target;

  /**
   * `source` must contain every one of the six ids with the matching view type.
   * `findRequiredViewAsType` throws for a missing id or a wrong type, so no field is left
   * half-bound without an error.
   */
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", LinearLayout.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mRecyclerViews = Utils.findRequiredViewAsType(source, R.id.recycler_views, "field 'mRecyclerViews'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first. A repeated call then fails
    // on the null check instead of clearing the fields twice.
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.layEmpty = null;
    target.tvEmptyHint = null;
    target.mScrollView = null;
    target.mRecyclerViews = null;
  }
}
