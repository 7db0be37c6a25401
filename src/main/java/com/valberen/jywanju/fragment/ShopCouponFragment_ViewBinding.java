/*
 * Binds the recycler view of ShopCouponFragment's layout by id in the constructor and sets it back
 * to null in unbind. Because target is cleared first, a second unbind throws
 * IllegalStateException.
 */
package com.valberen.jywanju.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class ShopCouponFragment_ViewBinding implements Unbinder {
  private ShopCouponFragment target;

  public ShopCouponFragment_ViewBinding(ShopCouponFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
