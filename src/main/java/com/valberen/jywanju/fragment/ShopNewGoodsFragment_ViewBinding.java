/*
 * Connects ShopNewGoodsFragment's view fields to views found under a root view and sends clicks on
 * iv_top to its onViewClicked; unbind undoes both. The constructor throws if a required id is
 * missing, and unbind throws on a second call because the first one nulls target.
 */
package com.valberen.jywanju.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopNewGoodsFragment_ViewBinding implements Unbinder {
  private ShopNewGoodsFragment target;

  /**
   * Keeps the iv_top view so unbind can still remove its click listener after target's fields are
   * cleared.
   */
  private View view7f0801da;

  public ShopNewGoodsFragment_ViewBinding(final ShopNewGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // iv_top is looked up once and then cast, so the field and the click target are the same view
    // instance.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    view7f0801da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopNewGoodsFragment target = this.target;
    // Clearing target first makes any repeated unbind fail at once instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.ivTop = null;

    view7f0801da.setOnClickListener(null);
    view7f0801da = null;
  }
}
