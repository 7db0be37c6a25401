/*
 * Looks up MustFindShopRankingActivity's views under a root view, fills nineteen activity fields
 * and makes six views call onViewClicked, which tells them apart by view id. Every lookup is
 * required, and where a class is named the view must be of that class, so the layout must match
 * these expectations or the constructor throws. unbind nulls the nineteen fields, detaches the six
 * listeners and may run once. The private view references exist so that it can reach the three
 * click-only views that have no activity field.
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

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valberen.jywanju.R;

/**
 * Binds MustFindShopRankingActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class MustFindShopRankingActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to refuse a second call.
   */
  private MustFindShopRankingActivity target;

  /**
   * ivBackView, ivTopView and laySalesVolumeView duplicate activity fields, while the layUpToDate,
   * layPrescription and layRanking views exist only here.
   */
  private View ivBackView;

  private View layUpToDateView;

  private View laySalesVolumeView;

  private View layPrescriptionView;

  private View layRankingView;

  private View ivTopView;

  public MustFindShopRankingActivity_ViewBinding(MustFindShopRankingActivity target) {
    // The decor view is the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MustFindShopRankingActivity_ViewBinding(final MustFindShopRankingActivity target, View source) {
    this.target = target;

    View view;
    // Field plus click target: one lookup, a cast to ImageView and the listener, all on the same
    // instance.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Forwards the clicked view; the debouncing base drops a click that follows another too
    // closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id here is appBarLayout in camel case, so the layout must use that exact name.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.ivShareImg = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'ivShareImg'", ImageView.class);
    target.tvUpToDate = Utils.findRequiredViewAsType(source, R.id.tv_up_to_date, "field 'tvUpToDate'", TextView.class);
    // lineUpToDate and lineSalesVolume are taken as plain Views without a type check, while
    // linePrescription and lineRanking below must be ImageViews or the cast throws.
    target.lineUpToDate = Utils.findRequiredView(source, R.id.line_up_to_date, "field 'lineUpToDate'");
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.lineSalesVolume = Utils.findRequiredView(source, R.id.line_sales_volume, "field 'lineSalesVolume'");
    target.tvPrescription = Utils.findRequiredViewAsType(source, R.id.tv_prescription, "field 'tvPrescription'", TextView.class);
    target.linePrescription = Utils.findRequiredViewAsType(source, R.id.line_prescription, "field 'linePrescription'", ImageView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.lineRanking = Utils.findRequiredViewAsType(source, R.id.line_ranking, "field 'lineRanking'", ImageView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.layAllScreen = Utils.findRequiredViewAsType(source, R.id.lay_all_screen, "field 'layAllScreen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_sales_volume, "field 'laySalesVolume' and method 'onViewClicked'");
    target.laySalesVolume = Utils.castView(view, R.id.lay_sales_volume, "field 'laySalesVolume'", LinearLayout.class);
    laySalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layTitle is a field only and gets no listener.
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    // Click-only views: each is found, remembered privately and given a listener, with no cast.
    view = Utils.findRequiredView(source, R.id.lay_up_to_date, "method 'onViewClicked'");
    layUpToDateView = view;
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
    MustFindShopRankingActivity target = this.target;
    // The first unbind nulls target, so this check makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.ivTop = null;
    target.mAppBarLayout = null;
    target.ivShareImg = null;
    target.tvUpToDate = null;
    target.lineUpToDate = null;
    target.tvSalesVolume = null;
    target.lineSalesVolume = null;
    target.tvPrescription = null;
    target.linePrescription = null;
    target.tvRanking = null;
    target.lineRanking = null;
    target.ivBanner = null;
    target.layAllScreen = null;
    target.laySalesVolume = null;
    target.layTitle = null;

    // Detaching the six listeners frees the views from the anonymous objects that hold the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layUpToDateView.setOnClickListener(null);
    layUpToDateView = null;
    laySalesVolumeView.setOnClickListener(null);
    laySalesVolumeView = null;
    layPrescriptionView.setOnClickListener(null);
    layPrescriptionView = null;
    layRankingView.setOnClickListener(null);
    layRankingView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
  }
}
