/*
 * Ties NewYunCangActivity to its layout. The constructor pulls each required view from source into
 * the activity's fields, and nine views get a debounced listener that hands the clicked View to
 * onViewClicked. Four of those, lay_popularity, lay_price, lay_sales_volumes and lay_screen, are
 * click sources only and are reachable just through the private fields. iv_top is bound without a
 * listener, while iv_to_top carries one. unbind clears fields and listeners and may run once.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valberen.jywanju.R;

/**
 * Binds NewYunCangActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class NewYunCangActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind reads this to refuse a second call.
   */
  private NewYunCangActivity target;

  private View ivBackView;

  private View tvNewView;

  private View tvSalesVolumeView;

  private View ivToTopView;

  private View layPopularityView;

  private View layPriceView;

  /**
   * lay_sales_volumes and tv_sales_volume are different ids, both clickable. tv_sales_volumes, a
   * third id, is bound as text only.
   */
  private View laySalesVolumesView;

  private View ivTopRuleView;

  private View layScreenView;

  public NewYunCangActivity_ViewBinding(NewYunCangActivity target) {
    // Relies on the decor view already containing the content layout; before setContentView the
    // first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public NewYunCangActivity_ViewBinding(final NewYunCangActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once; the shared local view carries it into the cast, the
    // private field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'ivToTop' and method 'onViewClicked'");
    target.ivToTop = Utils.castView(view, R.id.iv_to_top, "field 'ivToTop'", ImageView.class);
    ivToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_rule, "field 'ivTopRule' and method 'onViewClicked'");
    target.ivTopRule = Utils.castView(view, R.id.iv_top_rule, "field 'ivTopRule'", ImageView.class);
    ivTopRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    // This layout names the refresh view R.id.refreshLayout, unlike the refresh_layout id used by
    // the other bindings in this package, so the two cannot be swapped in XML without changing
    // this line.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'", RecyclerView.class);
    // iv_top is a field only; iv_to_top above is the clickable one.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_sales_volume is cast to TextView and also used as a click source, so a layout type change
    // breaks the cast before the listener is set.
    view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume' and method 'onViewClicked'");
    target.tvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    tvSalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpToDate = Utils.findRequiredViewAsType(source, R.id.tv_up_to_date, "field 'tvUpToDate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSalesVolumes = Utils.findRequiredViewAsType(source, R.id.tv_sales_volumes, "field 'tvSalesVolumes'", TextView.class);
    // The field named toolbar holds a CollapsingToolbarLayout, and the cast fails at bind time if
    // the view at this id is another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CollapsingToolbarLayout.class);
    target.latTop = Utils.findRequiredViewAsType(source, R.id.lat_top, "field 'latTop'", FrameLayout.class);
    target.layClass = Utils.findRequiredViewAsType(source, R.id.lay_class, "field 'layClass'", LinearLayout.class);
    // These four are bound as untyped Views for clicks only, so their layout class can change
    // without touching this code.
    view = Utils.findRequiredView(source, R.id.lay_popularity, "method 'onViewClicked'");
    layPopularityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_price, "method 'onViewClicked'");
    layPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sales_volumes, "method 'onViewClicked'");
    laySalesVolumesView = view;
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
  }

  @Override
  public void unbind() {
    NewYunCangActivity target = this.target;
    // Throwing here keeps a second call from calling setOnClickListener on private fields that the
    // first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nineteen activity fields are cleared; the four click-only views never had activity fields,
    // so they are released only through the private references below.
    target.ivBack = null;
    target.ivToTop = null;
    target.tvTitle = null;
    target.ivTopRule = null;
    target.layTop = null;
    target.layTitle = null;
    target.mRecyclerView = null;
    target.mAppBarLayout = null;
    target.refreshLayout = null;
    target.mRecyclerViewTitle = null;
    target.ivTop = null;
    target.tvNew = null;
    target.tvSalesVolume = null;
    target.tvUpToDate = null;
    target.tvPrice = null;
    target.tvSalesVolumes = null;
    target.toolbar = null;
    target.latTop = null;
    target.layClass = null;

    // Each removal drops a listener that captured target, so the views no longer keep the activity
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvSalesVolumeView.setOnClickListener(null);
    tvSalesVolumeView = null;
    ivToTopView.setOnClickListener(null);
    ivToTopView = null;
    layPopularityView.setOnClickListener(null);
    layPopularityView = null;
    layPriceView.setOnClickListener(null);
    layPriceView = null;
    laySalesVolumesView.setOnClickListener(null);
    laySalesVolumesView = null;
    ivTopRuleView.setOnClickListener(null);
    ivTopRuleView = null;
    layScreenView.setOnClickListener(null);
    layScreenView = null;
  }
}
