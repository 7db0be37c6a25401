/*
 * Connects the recommend fragment's recycler view field to the view with that id when bound, and
 * sets it back to null on unbind.
 */
package com.valberen.jywanju.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class GoodsDetailsRecommendGoodsFragment_ViewBinding implements Unbinder {
  private GoodsDetailsRecommendGoodsFragment target;

  @UiThread
  public GoodsDetailsRecommendGoodsFragment_ViewBinding(
      GoodsDetailsRecommendGoodsFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks a RecyclerView with this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsRecommendGoodsFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
