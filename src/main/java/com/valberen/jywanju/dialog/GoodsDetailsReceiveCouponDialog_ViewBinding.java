/*
 * Connects GoodsDetailsReceiveCouponDialog's annotated fields and click method to real views. It
 * looks up the recycler, the summary row, the summary text and the use button by id. Debounced
 * listeners on the use and close views forward clicks to onViewClicked. unbind clears the fields
 * and listeners.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class GoodsDetailsReceiveCouponDialog_ViewBinding implements Unbinder {
  private GoodsDetailsReceiveCouponDialog target;

  private View view2131232523;

  private View view2131231064;

  @UiThread
  public GoodsDetailsReceiveCouponDialog_ViewBinding(GoodsDetailsReceiveCouponDialog target) {
    // With no source view given, the dialog window's decor view is used as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsReceiveCouponDialog_ViewBinding(final GoodsDetailsReceiveCouponDialog target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, so layout
    // mistakes fail at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.lay_coupon_all = Utils.findRequiredViewAsType(source, R.id.lay_coupon_all, "field 'lay_coupon_all'", LinearLayout.class);
    target.selected_coupon_num_tv = Utils.findRequiredViewAsType(source, R.id.selected_coupon_num_tv, "field 'selected_coupon_num_tv'", TextView.class);
    // use_coupon_tv is both a bound field and a click target, so it is found once and kept so its
    // listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.use_coupon_tv, "field 'use_coupon_tv' and method 'onViewClicked'");
    target.use_coupon_tv = Utils.castView(view, R.id.use_coupon_tv, "field 'use_coupon_tv'", TextView.class);
    view2131232523 = view;
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131231064 = view;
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
    GoodsDetailsReceiveCouponDialog target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.lay_coupon_all = null;
    target.selected_coupon_num_tv = null;
    target.use_coupon_tv = null;

    // Removing the listeners stops the views from keeping references to the dialog after unbind.
    view2131232523.setOnClickListener(null);
    view2131232523 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
  }
}
