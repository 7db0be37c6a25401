/*
 * Binds the views of a search-filter dialog to that dialog's fields and sends clicks on its reset
 * and OK text views to the dialog's onViewClicked. The one-argument constructor looks views up
 * under the window's decor view, and the two-argument constructor does the actual work. Each
 * lookup throws, with an error naming the field, if the id is missing or the view has the wrong
 * type. unbind clears every field and detaches both listeners, and it may run only once.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class ShopSearchScreenDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; null afterwards marks the bindings as cleared.
   */
  private ShopSearchScreenDialog target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewReset;

  private View viewOk;

  public ShopSearchScreenDialog_ViewBinding(ShopSearchScreenDialog target) {
    // The dialog's content must already be set, or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSearchScreenDialog_ViewBinding(final ShopSearchScreenDialog target, View source) {
    this.target = target;

    target.mRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.recycler_view_service, "field 'mRecyclerViewService'", RecyclerView.class);
    target.mRecyclerViewFloor = Utils.findRequiredViewAsType(source, R.id.recycler_view_floor, "field 'mRecyclerViewFloor'", RecyclerView.class);
    target.mRecyclerViewPrescription = Utils.findRequiredViewAsType(source, R.id.recycler_view_prescription, "field 'mRecyclerViewPrescription'", RecyclerView.class);
    target.mRecyclerViewMarket = Utils.findRequiredViewAsType(source, R.id.recycler_view_market, "field 'mRecyclerViewMarket'", RecyclerView.class);
    target.mRecyclerViewShortage = Utils.findRequiredViewAsType(source, R.id.recycler_view_shortage, "field 'mRecyclerViewShortage'", RecyclerView.class);
    target.mRecyclerViewReturn = Utils.findRequiredViewAsType(source, R.id.recycler_view_return, "field 'mRecyclerViewReturn'", RecyclerView.class);
    target.mRecyclerViewSalesVolume = Utils.findRequiredViewAsType(source, R.id.recycler_view_sales_volume, "field 'mRecyclerViewSalesVolume'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click method, so the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewReset = view;
    // The debouncing listener collapses rapid repeat clicks before forwarding to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tvMarket'", TextView.class);
    target.layMarket = Utils.findRequiredViewAsType(source, R.id.lay_market, "field 'layMarket'", RelativeLayout.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.layFloor = Utils.findRequiredViewAsType(source, R.id.lay_floor, "field 'layFloor'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopSearchScreenDialog target = this.target;
    // A second unbind fails loudly instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewService = null;
    target.mRecyclerViewFloor = null;
    target.mRecyclerViewPrescription = null;
    target.mRecyclerViewMarket = null;
    target.mRecyclerViewShortage = null;
    target.mRecyclerViewReturn = null;
    target.mRecyclerViewSalesVolume = null;
    target.tvReset = null;
    target.tvOk = null;
    target.tvMarket = null;
    target.layMarket = null;
    target.tvFloor = null;
    target.layFloor = null;

    // Removing the listeners drops the anonymous classes' reference to the dialog held by these
    // views.
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
