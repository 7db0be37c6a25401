/*
 * Wires ShopGoodsFragment's @BindView fields and @OnClick handler to views in its inflated layout,
 * and undoes that in unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. The five tab layouts and iv_top get debouncing click
 * listeners that all forward to onViewClicked. Those clickable views are kept here so unbind can
 * detach their listeners, and unbind may run only once.
 */
package com.valberen.jywanju.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopGoodsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; set to null by unbind, which is how a second unbind is detected.
   */
  private ShopGoodsFragment target;

  /**
   * Held only so unbind can clear their listeners; the tab layouts have no matching field on the
   * fragment.
   */
  private View ivTopView;
  private View layPopularityView;
  private View laySalesVolumeView;
  private View layPriceView;
  private View layUpToDateView;
  private View layDownView;

  public ShopGoodsFragment_ViewBinding(final ShopGoodsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUpToDate = Utils.findRequiredViewAsType(source, R.id.tv_up_to_date, "field 'tvUpToDate'", TextView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    // iv_top is both a field and a click source, so it is looked up once, cast separately for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    // DebouncingOnClickListener ignores repeat clicks until its reset runs, so one tap cannot
    // start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_popularity, "method 'onViewClicked'");
    layPopularityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sales_volume, "method 'onViewClicked'");
    laySalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_price, "method 'onViewClicked'");
    layPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_up_to_date, "method 'onViewClicked'");
    layUpToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_down, "method 'onViewClicked'");
    layDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopGoodsFragment target = this.target;
    // A second call throws; target is cleared first, and the local copy is used to null the
    // fragment's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these makes the request callbacks' refreshLayout == null checks return early after
    // the views are gone.
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.tvPopularity = null;
    target.tvSalesVolume = null;
    target.tvPrice = null;
    target.tvUpToDate = null;
    target.tvDown = null;
    target.ivTop = null;

    // Detach each listener so the views no longer call back into the fragment.
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    layPopularityView.setOnClickListener(null);
    layPopularityView = null;
    laySalesVolumeView.setOnClickListener(null);
    laySalesVolumeView = null;
    layPriceView.setOnClickListener(null);
    layPriceView = null;
    layUpToDateView.setOnClickListener(null);
    layUpToDateView = null;
    layDownView.setOnClickListener(null);
    layDownView = null;
  }
}
