/*
 * Binds MineGoodsFragment's recycler_view to its mRecyclerView field and, in unbind(), sets that
 * field back to null; a second unbind() throws because target is cleared first.
 */
package com.valberen.jywanju.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class MineGoodsFragment_ViewBinding implements Unbinder {
  private MineGoodsFragment target;

  public MineGoodsFragment_ViewBinding(MineGoodsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
