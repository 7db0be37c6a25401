/*
 * Connects a GoodsCollectScreenDialog to its inflated layout. Each annotated field is looked up by
 * id, type-checked and assigned. The reset, OK and category-title views also get debounced click
 * listeners that all call the dialog's onViewClicked, which tells them apart by id. unbind nulls
 * every field and removes those three listeners; after that, the dialog's view fields must not be
 * used.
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

public class GoodsCollectScreenDialog_ViewBinding implements Unbinder {
  private GoodsCollectScreenDialog target;

  /**
   * References to the three clickable views, kept only so unbind can detach their listeners.
   */
  private View view7f090346;

  private View view7f09019b;

  private View view7f09014d;

  /**
   * Uses the window's decor view as the search root. The dialog itself binds through the
   * two-argument form with its inflated view.
   */
  public GoodsCollectScreenDialog_ViewBinding(GoodsCollectScreenDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsCollectScreenDialog_ViewBinding(final GoodsCollectScreenDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the quoted field. A layout mismatch therefore fails here, at construction
    // time.
    target.mRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.recycler_view_service, "field 'mRecyclerViewService'", RecyclerView.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", EditText.class);
    target.mRecyclerViewClass = Utils.findRequiredViewAsType(source, R.id.recycler_view_class, "field 'mRecyclerViewClass'", RecyclerView.class);
    target.mRecyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_category, "field 'mRecyclerViewCategory'", RecyclerView.class);
    target.mRecyclerViewTheShop = Utils.findRequiredViewAsType(source, R.id.recycler_view_theshop, "field 'mRecyclerViewTheShop'", RecyclerView.class);
    target.mRecyclerViewState = Utils.findRequiredViewAsType(source, R.id.recycler_view_state, "field 'mRecyclerViewState'", RecyclerView.class);
    // Clickable views are found without a type, cast separately, then given a listener. The
    // listener captures target, which is why that parameter is final.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view7f090346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onViewClicked'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    view7f09014d = view;
    // Any listener later set straight on these views, as setResetListener and setOkListener do,
    // replaces this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvTheShop = Utils.findRequiredViewAsType(source, R.id.tv_theshop, "field 'tvTheShop'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.layCategory = Utils.findRequiredViewAsType(source, R.id.lay_category, "field 'layCategory'", RelativeLayout.class);
    target.layClass = Utils.findRequiredViewAsType(source, R.id.lay_class, "field 'layClass'", RelativeLayout.class);
    target.layTheShop = Utils.findRequiredViewAsType(source, R.id.lay_theshop, "field 'layTheShop'", RelativeLayout.class);
    target.layService = Utils.findRequiredViewAsType(source, R.id.lay_service, "field 'layService'", RelativeLayout.class);
    target.layState = Utils.findRequiredViewAsType(source, R.id.lay_state, "field 'layState'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodsCollectScreenDialog target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewService = null;
    target.etMinPrice = null;
    target.etMaxPrice = null;
    target.mRecyclerViewClass = null;
    target.mRecyclerViewCategory = null;
    target.mRecyclerViewTheShop = null;
    target.mRecyclerViewState = null;
    target.tvReset = null;
    target.tvOk = null;
    target.tvCategory = null;
    target.tvClass = null;
    target.tvTheShop = null;
    target.tvService = null;
    target.tvState = null;
    target.layCategory = null;
    target.layClass = null;
    target.layTheShop = null;
    target.layService = null;
    target.layState = null;

    // Detaching the listeners ends their reference to the dialog.
    view7f090346.setOnClickListener(null);
    view7f090346 = null;
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
    view7f09014d.setOnClickListener(null);
    view7f09014d = null;
  }
}
