/*
 * Connects GoodsParameterDialog's annotated fields and click method to real views. It looks up the
 * four text fields and the recycler by id. Debounced listeners on the close and OK views forward
 * clicks to onViewClicked. unbind clears the fields and listeners.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class GoodsParameterDialog_ViewBinding implements Unbinder {
  private GoodsParameterDialog target;

  private View view2131231064;

  private View view2131232224;

  @UiThread
  public GoodsParameterDialog_ViewBinding(GoodsParameterDialog target) {
    // With no source view given, the dialog window's decor view is used as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsParameterDialog_ViewBinding(final GoodsParameterDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, so layout errors
    // show up at bind time.
    target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
    target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
    target.tvGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_time, "field 'tvGoodsTime'", TextView.class);
    target.tvGoodsSeason = Utils.findRequiredViewAsType(source, R.id.tv_goods_season, "field 'tvGoodsSeason'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The close and OK views are not fields, so they are kept only so their listeners can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131231064 = view;
    // The debouncing listener ignores a click that arrives right after another, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view2131232224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsParameterDialog target = this.target;
    // Calling unbind a second time throws, because the target reference was cleared the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsCode = null;
    target.tvGoodsWeight = null;
    target.tvGoodsTime = null;
    target.tvGoodsSeason = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the views from keeping references to the dialog after unbind.
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131232224.setOnClickListener(null);
    view2131232224 = null;
  }
}
