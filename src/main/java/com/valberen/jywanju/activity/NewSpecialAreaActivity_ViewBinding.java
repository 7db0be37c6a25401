/*
 * Attaches NewSpecialAreaActivity to its layout in one pass. The constructor resolves every
 * required id under source into the activity's view fields. For the twelve clickable views it also
 * keeps a private reference and installs a debounced listener that forwards to onViewClicked.
 * Every clickable view here is also an activity field. lay_all_screen, by contrast, is bound only
 * as a field and never receives a listener. unbind reverses both steps and may be called once.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valberen.jywanju.R;
import com.youth.banner.Banner;

/**
 * Binds NewSpecialAreaActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class NewSpecialAreaActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind sees null here and throws IllegalStateException.
   */
  private NewSpecialAreaActivity target;

  /**
   * The twelve View fields duplicate activity fields. They exist because unbind nulls the activity
   * fields first and then detaches listeners through these references.
   */
  private View ivBackView;

  private View ivShareView;

  private View ivCutView;

  private View laySearchView;

  private View layScreenView;

  private View layPopularityView;

  private View laySalesVolumeView;

  private View layPriceView;

  private View layUpToDateView;

  private View ivTopView;

  private View ivTopRuleView;

  private View ivUploadStateView;

  public NewSpecialAreaActivity_ViewBinding(NewSpecialAreaActivity target) {
    // Takes the window's decor view as source, so it is only valid after the content view is in
    // place; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public NewSpecialAreaActivity_ViewBinding(final NewSpecialAreaActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in the order written, and the first missing or mistyped id throws. Fields bound
    // earlier stay set and later ones stay null.
    view = Utils.findRequiredView(source, R.id.iv_cut, "field 'ivCut' and method 'onViewClicked'");
    target.ivCut = Utils.castView(view, R.id.iv_cut, "field 'ivCut'", ImageView.class);
    ivCutView = view;
    // The listener only forwards the clicked view, so onViewClicked is where each of the twelve
    // sources must be told apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_state, "field 'ivUploadState' and method 'onViewClicked'");
    target.ivUploadState = Utils.castView(view, R.id.iv_upload_state, "field 'ivUploadState'", ImageView.class);
    ivUploadStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four time TextViews are bound without listeners, so taps on them are not routed to
    // onViewClicked by this class.
    target.tvTimeD = Utils.findRequiredViewAsType(source, R.id.tv_time_d, "field 'tvTimeD'", TextView.class);
    target.tvTimeH = Utils.findRequiredViewAsType(source, R.id.tv_time_h, "field 'tvTimeH'", TextView.class);
    target.tvTimeM = Utils.findRequiredViewAsType(source, R.id.tv_time_m, "field 'tvTimeM'", TextView.class);
    target.tvTimeS = Utils.findRequiredViewAsType(source, R.id.tv_time_s, "field 'tvTimeS'", TextView.class);
    target.layTime = Utils.findRequiredViewAsType(source, R.id.lay_time, "field 'layTime'", LinearLayout.class);
    // lay_screen and the sort rows after it each pair a clickable LinearLayout with a TextView
    // field bound separately. Only the layout receives the listener.
    view = Utils.findRequiredView(source, R.id.lay_screen, "field 'layScreen' and method 'onViewClicked'");
    target.layScreen = Utils.castView(view, R.id.lay_screen, "field 'layScreen'", LinearLayout.class);
    layScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_popularity, "field 'layPopularity' and method 'onViewClicked'");
    target.layPopularity = Utils.castView(view, R.id.lay_popularity, "field 'layPopularity'", LinearLayout.class);
    layPopularityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_sales_volume, "field 'laySalesVolume' and method 'onViewClicked'");
    target.laySalesVolume = Utils.castView(view, R.id.lay_sales_volume, "field 'laySalesVolume'", LinearLayout.class);
    laySalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_price, "field 'layPrice' and method 'onViewClicked'");
    target.layPrice = Utils.castView(view, R.id.lay_price, "field 'layPrice'", LinearLayout.class);
    layPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_up_to_date, "field 'layUpToDate' and method 'onViewClicked'");
    target.layUpToDate = Utils.castView(view, R.id.lay_up_to_date, "field 'layUpToDate'", LinearLayout.class);
    layUpToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpToDate = Utils.findRequiredViewAsType(source, R.id.tv_up_to_date, "field 'tvUpToDate'", TextView.class);
    // lay_all_screen is a field only here; clicks on it are not forwarded to onViewClicked by this
    // binding.
    target.layAllScreen = Utils.findRequiredViewAsType(source, R.id.lay_all_screen, "field 'layAllScreen'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.layTopScreen = Utils.findRequiredViewAsType(source, R.id.lay_top_screen, "field 'layTopScreen'", LinearLayout.class);
    target.mRecyclerViewClassA = Utils.findRequiredViewAsType(source, R.id.recycler_view_class_a, "field 'mRecyclerViewClassA'", RecyclerView.class);
    target.mRecyclerViewClassB = Utils.findRequiredViewAsType(source, R.id.recycler_view_class_b, "field 'mRecyclerViewClassB'", RecyclerView.class);
    // The cast fails at bind time if the view at R.id.banner is not a Banner, naming field
    // 'banner' in the exception.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.ivShareShow = Utils.findRequiredViewAsType(source, R.id.iv_share_show, "field 'ivShareShow'", ImageView.class);
    // iv_top is both a field and a click source, and, like every clickable view here, is
    // remembered in ivTopView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_search, "field 'laySearch' and method 'onViewClicked'");
    target.laySearch = Utils.castView(view, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
    laySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle is looked up late in the sequence, so a missing tv_title id leaves all earlier
    // fields and listeners already installed when the exception is thrown.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_rule, "field 'ivTopRule' and method 'onViewClicked'");
    target.ivTopRule = Utils.castView(view, R.id.iv_top_rule, "field 'ivTopRule'", ImageView.class);
    ivTopRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewSpecialAreaActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference private fields that the
    // first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirty-three activity fields in binding order; after this, the activity must not
    // read them without a null check.
    target.ivCut = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ivUploadState = null;
    target.tvTimeD = null;
    target.tvTimeH = null;
    target.tvTimeM = null;
    target.tvTimeS = null;
    target.layTime = null;
    target.layScreen = null;
    target.layPopularity = null;
    target.tvPopularity = null;
    target.laySalesVolume = null;
    target.tvSalesVolume = null;
    target.layPrice = null;
    target.tvPrice = null;
    target.layUpToDate = null;
    target.tvUpToDate = null;
    target.layAllScreen = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mAppBarLayout = null;
    target.layTopScreen = null;
    target.mRecyclerViewClassA = null;
    target.mRecyclerViewClassB = null;
    target.banner = null;
    target.ivBanner = null;
    target.ivShareShow = null;
    target.ivTop = null;
    target.laySearch = null;
    target.tvTitle = null;
    target.coordinatorLayout = null;
    target.ivTopRule = null;

    // Listener removal follows declaration order rather than binding order; each step touches one
    // view, so the order has no effect.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivCutView.setOnClickListener(null);
    ivCutView = null;
    laySearchView.setOnClickListener(null);
    laySearchView = null;
    layScreenView.setOnClickListener(null);
    layScreenView = null;
    layPopularityView.setOnClickListener(null);
    layPopularityView = null;
    laySalesVolumeView.setOnClickListener(null);
    laySalesVolumeView = null;
    layPriceView.setOnClickListener(null);
    layPriceView = null;
    layUpToDateView.setOnClickListener(null);
    layUpToDateView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    ivTopRuleView.setOnClickListener(null);
    ivTopRuleView = null;
    // Once the last reference is nulled, no view holds a listener that captures the activity.
    ivUploadStateView.setOnClickListener(null);
    ivUploadStateView = null;
  }
}
