/*
 * Looks up the views of a HotMarketActivity layout by id under one root view, stores them in the
 * activity's fields and routes clicks on seven views to the activity's onViewClicked, which tells
 * them apart by view id. The constructor must run after the activity's content view exists. Every
 * lookup is required, so a missing id or a view of the wrong class throws at once. The seven
 * clickable views are also kept in this object's fields so that unbind can detach their listeners;
 * unbind then nulls the activity's view fields and may be called only once.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valberen.jywanju.R;

/**
 * Binds HotMarketActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class HotMarketActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is what marks the binding as
   * cleared.
   */
  private HotMarketActivity target;

  /**
   * Clickable views are held here as well as on the activity because four of them (lay_up_to_date,
   * lay_search, lay_prescription, lay_ranking) have no activity field, and unbind still needs them
   * to remove their listeners.
   */
  private View layUpToDateView;

  private View laySalesVolumeView;

  private View ivBackView;

  private View ivTopView;

  private View laySearchView;

  private View layPrescriptionView;

  private View layRankingView;

  public HotMarketActivity_ViewBinding(HotMarketActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  public HotMarketActivity_ViewBinding(final HotMarketActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is both a field and a click target: one lookup gives the view, castView checks that
    // it is an ImageView, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each listener forwards the clicked view itself, so onViewClicked must switch on its id; the
    // debouncing base class drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.tvUpToDate = Utils.findRequiredViewAsType(source, R.id.tv_up_to_date, "field 'tvUpToDate'", TextView.class);
    target.layAllScreen = Utils.findRequiredViewAsType(source, R.id.lay_all_screen, "field 'layAllScreen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.layScreen = Utils.findRequiredViewAsType(source, R.id.lay_screen, "field 'layScreen'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_sales_volume, "field 'laySalesVolume' and method 'onViewClicked'");
    target.laySalesVolume = Utils.castView(view, R.id.lay_sales_volume, "field 'laySalesVolume'", LinearLayout.class);
    laySalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrescription = Utils.findRequiredViewAsType(source, R.id.tv_prescription, "field 'tvPrescription'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Click-only view: there is no type check and no activity field, only the listener and the
    // private reference that unbind uses.
    view = Utils.findRequiredView(source, R.id.lay_up_to_date, "method 'onViewClicked'");
    layUpToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_search, "method 'onViewClicked'");
    laySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_prescription, "method 'onViewClicked'");
    layPrescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ranking, "method 'onViewClicked'");
    layRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotMarketActivity target = this.target;
    // The line below nulls target, so a second unbind finds it null and throws instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSalesVolume = null;
    target.tvUpToDate = null;
    target.layAllScreen = null;
    target.ivTop = null;
    target.tvScreen = null;
    target.layScreen = null;
    target.tvName = null;
    target.tvIntroduce = null;
    target.tvAddress = null;
    target.ivBanner = null;
    target.laySalesVolume = null;
    target.tvPrescription = null;
    target.tvRanking = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Setting each listener to null drops the anonymous listeners, which hold the activity, from
    // views that may outlive it.
    layUpToDateView.setOnClickListener(null);
    layUpToDateView = null;
    laySalesVolumeView.setOnClickListener(null);
    laySalesVolumeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    laySearchView.setOnClickListener(null);
    laySearchView = null;
    layPrescriptionView.setOnClickListener(null);
    layPrescriptionView = null;
    layRankingView.setOnClickListener(null);
    layRankingView = null;
  }
}
