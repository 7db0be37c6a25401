/*
 * Connects ClearanceActivity's app bar, coordinator layout, top screen row, banner, title, the
 * recycler_view_class_a list with line_class_a, the recycler_view_class_b list with
 * iv_class_b_open and lay_class_b, the popularity, sales volume, price and up-to-date sort
 * options, the tv_time_h, tv_time_m and tv_time_s TextViews, the share icon, the main list and the
 * refresh layout to the activity. Eight views send debounced taps to the one onViewClicked; all
 * but iv_back are stored in fields as well. unbind nulls the 26 fields and then detaches the eight
 * listeners.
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

/**
 * Binds ClearanceActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class ClearanceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees that and throws IllegalStateException.
   */
  private ClearanceActivity target;

  /**
   * One View field per click target, eight in all, kept only so unbind can detach the listeners.
   */
  private View ivBackView;

  private View layPopularityView;

  private View laySalesVolumeView;

  private View layPriceView;

  private View layUpToDateView;

  private View ivClassBOpenView;

  private View ivTopView;

  private View ivRightImgView;

  public ClearanceActivity_ViewBinding(ClearanceActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClearanceActivity_ViewBinding(final ClearanceActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: the untyped lookup, then castView for the field, then the
    // listener on that same instance.
    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.layTopScreen = Utils.findRequiredViewAsType(source, R.id.lay_top_screen, "field 'layTopScreen'", LinearLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    // iv_top is both an ImageView field and a click target, so it is found once and the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    // The listener calls the final constructor parameter directly, so it stays live until unbind
    // detaches it, and debouncing drops a tap that arrives before the previous debounced click's
    // re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerViewClassA = Utils.findRequiredViewAsType(source, R.id.recycler_view_class_a, "field 'mRecyclerViewClassA'", RecyclerView.class);
    // line_class_a is bound as a plain View with no type check.
    target.lineClassA = Utils.findRequiredView(source, R.id.line_class_a, "field 'lineClassA'");
    target.mRecyclerViewClassB = Utils.findRequiredViewAsType(source, R.id.recycler_view_class_b, "field 'mRecyclerViewClassB'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_class_b_open, "field 'ivClassBOpen' and method 'onViewClicked'");
    target.ivClassBOpen = Utils.castView(view, R.id.iv_class_b_open, "field 'ivClassBOpen'", ImageView.class);
    ivClassBOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layClassB = Utils.findRequiredViewAsType(source, R.id.lay_class_b, "field 'layClassB'", LinearLayout.class);
    // Here each label TextView is bound before its LinearLayout; the order only decides which
    // lookup fails first, since every lookup is independent.
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_popularity, "field 'layPopularity' and method 'onViewClicked'");
    target.layPopularity = Utils.castView(view, R.id.lay_popularity, "field 'layPopularity'", LinearLayout.class);
    layPopularityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_sales_volume, "field 'laySalesVolume' and method 'onViewClicked'");
    target.laySalesVolume = Utils.castView(view, R.id.lay_sales_volume, "field 'laySalesVolume'", LinearLayout.class);
    laySalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_price, "field 'layPrice' and method 'onViewClicked'");
    target.layPrice = Utils.castView(view, R.id.lay_price, "field 'layPrice'", LinearLayout.class);
    layPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpToDate = Utils.findRequiredViewAsType(source, R.id.tv_up_to_date, "field 'tvUpToDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_up_to_date, "field 'layUpToDate' and method 'onViewClicked'");
    target.layUpToDate = Utils.castView(view, R.id.lay_up_to_date, "field 'layUpToDate'", LinearLayout.class);
    layUpToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeH = Utils.findRequiredViewAsType(source, R.id.tv_time_h, "field 'tvTimeH'", TextView.class);
    target.tvTimeM = Utils.findRequiredViewAsType(source, R.id.tv_time_m, "field 'tvTimeM'", TextView.class);
    target.tvTimeS = Utils.findRequiredViewAsType(source, R.id.tv_time_s, "field 'tvTimeS'", TextView.class);
    // iv_share is only a field; this binding gives it no listener.
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The refresh view's id here is refreshLayout, not refresh_layout as in the other bindings, so
    // the layout must use that spelling.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right_img, "field 'ivRightImg' and method 'onViewClicked'");
    target.ivRightImg = Utils.castView(view, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
    ivRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back is listener-only: the activity has no field for it, but ivBackView still keeps it so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field clearing below still reaches the activity after
    // this.target is nulled.
    ClearanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block all 26 view fields of the activity are null, so its code must not use them
    // after unbind.
    target.mAppBarLayout = null;
    target.coordinatorLayout = null;
    target.layTopScreen = null;
    target.ivBanner = null;
    target.ivTop = null;
    target.tvTitle = null;
    target.mRecyclerViewClassA = null;
    target.lineClassA = null;
    target.mRecyclerViewClassB = null;
    target.ivClassBOpen = null;
    target.layClassB = null;
    target.tvPopularity = null;
    target.layPopularity = null;
    target.tvSalesVolume = null;
    target.laySalesVolume = null;
    target.tvPrice = null;
    target.layPrice = null;
    target.tvUpToDate = null;
    target.layUpToDate = null;
    target.tvTimeH = null;
    target.tvTimeM = null;
    target.tvTimeS = null;
    target.ivShare = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.ivRightImg = null;

    // The eight listeners are detached in a different order from binding, which does not matter
    // because each removal is independent.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layPopularityView.setOnClickListener(null);
    layPopularityView = null;
    laySalesVolumeView.setOnClickListener(null);
    laySalesVolumeView = null;
    layPriceView.setOnClickListener(null);
    layPriceView = null;
    layUpToDateView.setOnClickListener(null);
    layUpToDateView = null;
    ivClassBOpenView.setOnClickListener(null);
    ivClassBOpenView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    ivRightImgView.setOnClickListener(null);
    ivRightImgView = null;
  }
}
