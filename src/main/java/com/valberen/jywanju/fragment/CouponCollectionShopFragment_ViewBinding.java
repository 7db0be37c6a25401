package com.valberen.jywanju.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills in and clears this fragment's bound views. Each binding instance may be unbound only once.
 */
public class CouponCollectionShopFragment_ViewBinding implements Unbinder {
  private CouponCollectionShopFragment target;

  @UiThread
  public CouponCollectionShopFragment_ViewBinding(CouponCollectionShopFragment target,
      View source) {
    this.target = target;

    // Throws if a view is missing or of the wrong type, so the views are never null while the
    // binding is live.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCollectionShopFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind both fields are null, which is what the network callbacks check for before
    // touching the views.
    target.refreshLayout = null;
    target.mRecyclerView = null;
  }
}
