/*
 * Connects the dialog's annotated fields to views found by id in a source view, and wires four of
 * them to the dialog's onViewClicked. Each lookup fails at once if the id is missing or the view
 * has the wrong type. Each clickable view is kept in a field so unbind can later detach its
 * listener. unbind clears every field it set and throws if called twice.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class NewSpecialAreaScreenDialog_ViewBinding implements Unbinder {
  private NewSpecialAreaScreenDialog target;

  /**
   * These four fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view7f08065b;

  private View view7f0805e0;

  private View view7f080503;

  private View view7f0806a0;

  public NewSpecialAreaScreenDialog_ViewBinding(NewSpecialAreaScreenDialog target) {
    // Uses the window's decor view as the root, so the layout must already be set as the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public NewSpecialAreaScreenDialog_ViewBinding(final NewSpecialAreaScreenDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view is not
    // of the given class.
    target.mRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.recycler_view_service, "field 'mRecyclerViewService'", RecyclerView.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", EditText.class);
    target.mRecyclerViewPrescription = Utils.findRequiredViewAsType(source, R.id.recycler_view_prescription, "field 'mRecyclerViewPrescription'", RecyclerView.class);
    target.mRecyclerViewSeason = Utils.findRequiredViewAsType(source, R.id.recycler_view_season, "field 'mRecyclerViewSeason'", RecyclerView.class);
    target.mRecyclerViewClass = Utils.findRequiredViewAsType(source, R.id.recycler_view_class, "field 'mRecyclerViewClass'", RecyclerView.class);
    target.mRecyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_category, "field 'mRecyclerViewCategory'", RecyclerView.class);
    target.mRecyclerViewStyle = Utils.findRequiredViewAsType(source, R.id.recycler_view_style, "field 'mRecyclerViewStyle'", RecyclerView.class);
    target.mRecyclerViewFeatures = Utils.findRequiredViewAsType(source, R.id.recycler_view_features, "field 'mRecyclerViewFeatures'", RecyclerView.class);
    // One view serves as both the tvReset field and the click source, so the lookup and the cast
    // are done in two steps.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view7f08065b = view;
    // The debouncing listener drops rapid repeated taps, and every clickable view sends the tapped
    // view to onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view7f0805e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onViewClicked'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    view7f080503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_style, "field 'tvStyle' and method 'onViewClicked'");
    target.tvStyle = Utils.castView(view, R.id.tv_style, "field 'tvStyle'", TextView.class);
    view7f0806a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler need only a typed lookup.
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.layCategory = Utils.findRequiredViewAsType(source, R.id.lay_category, "field 'layCategory'", RelativeLayout.class);
    target.layStyle = Utils.findRequiredViewAsType(source, R.id.lay_style, "field 'layStyle'", RelativeLayout.class);
    target.layClass = Utils.findRequiredViewAsType(source, R.id.lay_class, "field 'layClass'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewSpecialAreaScreenDialog target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from reaching views after unbind; calls that use them,
    // such as reset(), would then fail.
    target.mRecyclerViewService = null;
    target.etMinPrice = null;
    target.etMaxPrice = null;
    target.mRecyclerViewPrescription = null;
    target.mRecyclerViewSeason = null;
    target.mRecyclerViewClass = null;
    target.mRecyclerViewCategory = null;
    target.mRecyclerViewStyle = null;
    target.mRecyclerViewFeatures = null;
    target.tvReset = null;
    target.tvOk = null;
    target.tvCategory = null;
    target.tvStyle = null;
    target.tvClass = null;
    target.layCategory = null;
    target.layStyle = null;
    target.layClass = null;

    // Listeners are removed before the views are dropped, so a tap can no longer reach the dialog.
    view7f08065b.setOnClickListener(null);
    view7f08065b = null;
    view7f0805e0.setOnClickListener(null);
    view7f0805e0 = null;
    view7f080503.setOnClickListener(null);
    view7f080503 = null;
    view7f0806a0.setOnClickListener(null);
    view7f0806a0 = null;
  }
}
