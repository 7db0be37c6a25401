/*
 * Connects GoodsRankingAllFragment to its layout. It looks up four required views by id, casts
 * each to its expected type and assigns it to the matching fragment field; no click listeners are
 * attached. unbind sets those fields back to null so the fragment no longer holds the views.
 */
package com.valberen.jywanju.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class GoodsRankingAllFragment_ViewBinding implements Unbinder {
  private GoodsRankingAllFragment target;

  public GoodsRankingAllFragment_ViewBinding(GoodsRankingAllFragment target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mRecyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'mRecyclerViewGoods'", RecyclerView.class);
    target.layMoreRanking = Utils.findRequiredViewAsType(source, R.id.lay_more_ranking, "field 'layMoreRanking'", LinearLayout.class);
    target.mRecyclerViewRanking = Utils.findRequiredViewAsType(source, R.id.recycler_more_ranking, "field 'mRecyclerViewRanking'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsRankingAllFragment target = this.target;
    // target is cleared first, so a second unbind call fails with IllegalStateException rather
    // than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mRecyclerViewGoods = null;
    target.layMoreRanking = null;
    target.mRecyclerViewRanking = null;
  }
}
