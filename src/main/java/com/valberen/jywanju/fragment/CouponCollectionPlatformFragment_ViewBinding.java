/*
 * Connects the coupon fragment's refresh layout and recycler view fields to views found by id in
 * the inflated layout, and sets them back to null on unbind. The fragment's network callbacks test
 * for that null.
 */
package com.valberen.jywanju.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponCollectionPlatformFragment_ViewBinding implements Unbinder {
  private CouponCollectionPlatformFragment target;

  @UiThread
  public CouponCollectionPlatformFragment_ViewBinding(CouponCollectionPlatformFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout has no view with this id or the view has a
    // different type, so a layout change fails here, at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCollectionPlatformFragment target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's callbacks see refreshLayout as null and return early.
    target.refreshLayout = null;
    target.mRecyclerView = null;
  }
}
