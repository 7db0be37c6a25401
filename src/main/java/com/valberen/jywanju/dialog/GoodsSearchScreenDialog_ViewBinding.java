/*
 * Wires the search filter dialog's views into its fields by id and sends clicks on the reset,
 * confirm, category and style labels to the dialog's single onViewClicked handler. The constructor
 * looks up each view under a root view and fails at once if one is missing or has another type. It
 * also keeps the four clickable views so unbind can detach their listeners. Binding must happen
 * after the dialog's content is set, and unbind may run only once; it nulls every field it filled.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class GoodsSearchScreenDialog_ViewBinding implements Unbinder {
  /**
   * Holds the bound dialog until unbind runs; a null value marks the bindings as cleared, which is
   * how a second unbind is detected.
   */
  private GoodsSearchScreenDialog target;

  /**
   * Kept apart from target.tvReset because unbind nulls the target's fields first and still needs
   * this view afterwards to remove its listener.
   */
  private View viewTvReset;

  private View viewTvOk;

  private View viewTvCategory;

  private View viewTvStyle;

  @UiThread
  public GoodsSearchScreenDialog_ViewBinding(GoodsSearchScreenDialog target) {
    // Searches under the window's decor view, so the dialog's content view must already be set
    // when this runs; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchScreenDialog_ViewBinding(final GoodsSearchScreenDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent under source, and fails the same way when the view is not a RecyclerView, so a layout
    // change shows up at bind time rather than as a later null pointer.
    target.mRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.recycler_view_service, "field 'mRecyclerViewService'", RecyclerView.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", EditText.class);
    target.mRecyclerViewPrescription = Utils.findRequiredViewAsType(source, R.id.recycler_view_prescription, "field 'mRecyclerViewPrescription'", RecyclerView.class);
    target.mRecyclerViewSeason = Utils.findRequiredViewAsType(source, R.id.recycler_view_season, "field 'mRecyclerViewSeason'", RecyclerView.class);
    target.mRecyclerViewClass = Utils.findRequiredViewAsType(source, R.id.recycler_view_class, "field 'mRecyclerViewClass'", RecyclerView.class);
    target.mRecyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_category, "field 'mRecyclerViewCategory'", RecyclerView.class);
    target.mRecyclerViewStyle = Utils.findRequiredViewAsType(source, R.id.recycler_view_style, "field 'mRecyclerViewStyle'", RecyclerView.class);
    target.mRecyclerViewFeatures = Utils.findRequiredViewAsType(source, R.id.recycler_view_features, "field 'mRecyclerViewFeatures'", RecyclerView.class);
    target.mRecyclerViewMarket = Utils.findRequiredViewAsType(source, R.id.recycler_view_market, "field 'mRecyclerViewMarket'", RecyclerView.class);
    target.mRecyclerViewSize = Utils.findRequiredViewAsType(source, R.id.recycler_view_size, "field 'mRecyclerViewSize'", RecyclerView.class);
    // The view is fetched untyped first because it serves two bindings: it is cast for the tvReset
    // field and it also receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewTvReset = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a double tap on reset calls onViewClicked once. All four clickable views share
    // onViewClicked, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onViewClicked'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    viewTvCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_style, "field 'tvStyle' and method 'onViewClicked'");
    target.tvStyle = Utils.castView(view, R.id.tv_style, "field 'tvStyle'", TextView.class);
    viewTvStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the labels and layouts are bound as fields only and get no click listener, so
    // taps on them never reach onViewClicked.
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.layCategory = Utils.findRequiredViewAsType(source, R.id.lay_category, "field 'layCategory'", RelativeLayout.class);
    target.layStyle = Utils.findRequiredViewAsType(source, R.id.lay_style, "field 'layStyle'", RelativeLayout.class);
    target.laySize = Utils.findRequiredViewAsType(source, R.id.lay_size, "field 'laySize'", RelativeLayout.class);
    target.layClass = Utils.findRequiredViewAsType(source, R.id.lay_class, "field 'layClass'", RelativeLayout.class);
    target.tvTheShop = Utils.findRequiredViewAsType(source, R.id.tv_theshop, "field 'tvTheShop'", TextView.class);
    target.layTheShop = Utils.findRequiredViewAsType(source, R.id.lay_theshop, "field 'layTheShop'", RelativeLayout.class);
    target.mRecyclerViewTheShop = Utils.findRequiredViewAsType(source, R.id.recycler_view_theshop, "field 'mRecyclerViewTheShop'", RecyclerView.class);
    target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tvMarket'", TextView.class);
    target.layMarket = Utils.findRequiredViewAsType(source, R.id.lay_market, "field 'layMarket'", RelativeLayout.class);
    target.tvFeatures = Utils.findRequiredViewAsType(source, R.id.tv_features, "field 'tvFeatures'", TextView.class);
    target.layFeatures = Utils.findRequiredViewAsType(source, R.id.lay_features, "field 'layFeatures'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchScreenDialog target = this.target;
    // Clearing target before anything else makes a repeated unbind throw instead of silently
    // nulling the fields of a dialog that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the dialog's views even if the dialog object lives on; dialog
    // code that reads these fields after unbind will see null.
    target.mRecyclerViewService = null;
    target.etMinPrice = null;
    target.etMaxPrice = null;
    target.mRecyclerViewPrescription = null;
    target.mRecyclerViewSeason = null;
    target.mRecyclerViewClass = null;
    target.mRecyclerViewCategory = null;
    target.mRecyclerViewStyle = null;
    target.mRecyclerViewFeatures = null;
    target.mRecyclerViewMarket = null;
    target.mRecyclerViewSize = null;
    target.tvReset = null;
    target.tvOk = null;
    target.tvCategory = null;
    target.tvStyle = null;
    target.tvClass = null;
    target.layCategory = null;
    target.layStyle = null;
    target.laySize = null;
    target.layClass = null;
    target.tvTheShop = null;
    target.layTheShop = null;
    target.mRecyclerViewTheShop = null;
    target.tvMarket = null;
    target.layMarket = null;
    target.tvFeatures = null;
    target.layFeatures = null;

    // Removing the listeners breaks the reference from each view back to target that the anonymous
    // listener classes hold.
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewTvCategory.setOnClickListener(null);
    viewTvCategory = null;
    viewTvStyle.setOnClickListener(null);
    viewTvStyle = null;
  }
}
