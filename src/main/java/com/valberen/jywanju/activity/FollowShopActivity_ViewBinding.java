/*
 * Wires FollowShopActivity to its layout. Twelve view fields are looked up under one root and
 * stored in the activity, and eleven views get click listeners that all forward to onViewClicked.
 * Each clicked view is also kept in a field of this binding, because unbind must reach it later to
 * remove its listener. Only lay_shop_collection_screen is both a field and a click target. The
 * one-argument constructor searches the window's decor view, so it must run after the content view
 * is set, and unbind may run only once.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valberen.jywanju.R;

/**
 * Binds FollowShopActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class FollowShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as already cleared.
   */
  private FollowShopActivity target;

  /**
   * This field and the ten below each hold one clicked view so unbind can detach its listener.
   * They mirror the ids wired in the constructor, one for one.
   */
  private View ivBackView;

  private View tvOnekeyCancelView;

  private View layScreenView;

  private View layShopCollectionScreenView;

  private View layNewView;

  private View laySalesVolumeView;

  private View layReturnRateView;

  private View layShortageRateView;

  private View ivOnekeyCloseView;

  private View tvResetView;

  private View tvOkView;

  public FollowShopActivity_ViewBinding(FollowShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowShopActivity_ViewBinding(final FollowShopActivity target, View source) {
    this.target = target;

    View view;
    // Views that take no clicks are fetched with findRequiredViewAsType, which throws on a missing
    // id or a wrong type.
    target.layOnekey = Utils.findRequiredViewAsType(source, R.id.lay_onekey, "field 'layOnekey'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // line is bound with findRequiredView, so it gets a plain View with no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // This id serves both a field and a click, so it is found once, cast for the field, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.lay_shop_collection_screen, "field 'layShopCollectionScreen' and method 'onViewClicked'");
    target.layShopCollectionScreen = Utils.castView(view, R.id.lay_shop_collection_screen, "field 'layShopCollectionScreen'", LinearLayout.class);
    layShopCollectionScreenView = view;
    // DebouncingOnClickListener lets one click through and ignores further ones until the main
    // thread has moved on, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewGoodsSource = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods_source, "field 'mRecyclerViewGoodsSource'", RecyclerView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.tvReturnRate = Utils.findRequiredViewAsType(source, R.id.tv_return_rate, "field 'tvReturnRate'", TextView.class);
    target.tvShortageRate = Utils.findRequiredViewAsType(source, R.id.tv_shortage_rate, "field 'tvShortageRate'", TextView.class);
    // From here on the views only carry clicks, so the description names just the method and no
    // activity field is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Every listener passes the clicked view on, so the activity's onViewClicked must tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_onekey_cancel, "method 'onViewClicked'");
    tvOnekeyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_screen, "method 'onViewClicked'");
    layScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_new, "method 'onViewClicked'");
    layNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sales_volume, "method 'onViewClicked'");
    laySalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_return_rate, "method 'onViewClicked'");
    layReturnRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_shortage_rate, "method 'onViewClicked'");
    layShortageRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_onekey_close, "method 'onViewClicked'");
    ivOnekeyCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_reset and tv_ok are wired like the rest. A new clickable id needs a field here, a
    // listener in this constructor and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowShopActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so they no longer hold the layout; all twelve set in
    // the constructor are cleared here.
    target.layOnekey = null;
    target.tvTitle = null;
    target.line = null;
    target.etSearch = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.layShopCollectionScreen = null;
    target.mRecyclerViewGoodsSource = null;
    target.tvNew = null;
    target.tvSalesVolume = null;
    target.tvReturnRate = null;
    target.tvShortageRate = null;

    // Listeners are removed view by view, since each one holds the activity, and then the stored
    // views are dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOnekeyCancelView.setOnClickListener(null);
    tvOnekeyCancelView = null;
    layScreenView.setOnClickListener(null);
    layScreenView = null;
    layShopCollectionScreenView.setOnClickListener(null);
    layShopCollectionScreenView = null;
    layNewView.setOnClickListener(null);
    layNewView = null;
    laySalesVolumeView.setOnClickListener(null);
    laySalesVolumeView = null;
    layReturnRateView.setOnClickListener(null);
    layReturnRateView = null;
    layShortageRateView.setOnClickListener(null);
    layShortageRateView = null;
    ivOnekeyCloseView.setOnClickListener(null);
    ivOnekeyCloseView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
