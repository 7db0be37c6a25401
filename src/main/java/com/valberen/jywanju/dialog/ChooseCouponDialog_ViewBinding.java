/*
 * Assigns ChooseCouponDialog's fields from views found in a source view and sends clicks on
 * use_coupon_tv and iv_close to onViewClicked through debouncing listeners. The one-argument
 * constructor searches the dialog window's decor view, so the content view must already be set.
 * unbind clears fields and listeners and can run only once.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class ChooseCouponDialog_ViewBinding implements Unbinder {
  private ChooseCouponDialog target;

  /**
   * Kept so unbind can detach the click listeners set below.
   */
  private View view7f08070b;

  private View view7f080158;

  public ChooseCouponDialog_ViewBinding(ChooseCouponDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCouponDialog_ViewBinding(final ChooseCouponDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type, so layout mismatches surface at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.lay_coupon_all = Utils.findRequiredViewAsType(source, R.id.lay_coupon_all, "field 'lay_coupon_all'", LinearLayout.class);
    target.selected_coupon_num_tv = Utils.findRequiredViewAsType(source, R.id.selected_coupon_num_tv, "field 'selected_coupon_num_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.use_coupon_tv, "field 'use_coupon_tv' and method 'onViewClicked'");
    target.use_coupon_tv = Utils.castView(view, R.id.use_coupon_tv, "field 'use_coupon_tv'", TextView.class);
    view7f08070b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCouponDialog target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.lay_coupon_all = null;
    target.selected_coupon_num_tv = null;
    target.use_coupon_tv = null;

    view7f08070b.setOnClickListener(null);
    view7f08070b = null;
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
  }
}
