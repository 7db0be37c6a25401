/*
 * Looks up the views of ShopSearchActivity's layout under the given root and stores them in the
 * activity's fields. Each clickable view gets a debounced listener that hands the clicked view to
 * the activity's single onViewClicked handler. The binding keeps its own references to the eight
 * click sources so unbind can detach their listeners later. Bind only after the activity's content
 * is in its window, because every lookup is required. unbind may run once, and afterwards the
 * activity holds none of the views set here.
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
 * Binds ShopSearchActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class ShopSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. The constructor sets it and unbind nulls it, so null
   * here marks a binding that has already been cleared.
   */
  private ShopSearchActivity target;

  /**
   * Kept only so unbind can remove this view's listener. Each *View field below follows the same
   * rule.
   */
  private View ivBackView;

  private View layUpToDateView;

  private View laySalesVolumeView;

  private View layReturnGoodsView;

  private View layShortageView;

  private View layScreenView;

  private View laySearchView;

  private View ivTopView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be in its window
   * or the first required lookup throws.
   */
  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is absent, or if a cast call finds a view
   * of another class. The quoted text names the field or method in that error. If a lookup fails
   * partway, the earlier fields stay assigned and their listeners stay attached, and no binding is
   * returned that could unbind them.
   */
  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    this.target = target;

    View view;
    // Found once and used three ways: cast into ivTop, kept in ivTopView for unbind, and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    // The listener captures target, so this view keeps the activity reachable until unbind removes
    // it. The library's debouncing drops a repeat click that arrives before it re-enables clicks
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same handler with the clicked view, so that view is the
        // only thing that tells the sources apart.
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
    // Views bound only as fields get no listener. Through this binding tvSearch itself is not
    // clickable; only its container laySearch is.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'", RecyclerView.class);
    // ivCamera is stored but gets no listener here.
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.lay_return_goods, "field 'layReturnGoods' and method 'onViewClicked'");
    target.layReturnGoods = Utils.castView(view, R.id.lay_return_goods, "field 'layReturnGoods'", LinearLayout.class);
    layReturnGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReturnGoods = Utils.findRequiredViewAsType(source, R.id.tv_return_goods, "field 'tvReturnGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_shortage, "field 'layShortage' and method 'onViewClicked'");
    target.layShortage = Utils.castView(view, R.id.lay_shortage, "field 'layShortage'", LinearLayout.class);
    layShortageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShortage = Utils.findRequiredViewAsType(source, R.id.tv_shortage, "field 'tvShortage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_screen, "field 'layScreen' and method 'onViewClicked'");
    target.layScreen = Utils.castView(view, R.id.lay_screen, "field 'layScreen'", LinearLayout.class);
    layScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.layAllScreen = Utils.findRequiredViewAsType(source, R.id.lay_all_screen, "field 'layAllScreen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the field first means a second call hits the null check and
    // throws.
    ShopSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nineteen fields the constructor set on the activity, so the activity keeps none of
    // these views after unbind.
    target.ivTop = null;
    target.laySearch = null;
    target.tvSearch = null;
    target.mRecyclerViewTitle = null;
    target.ivCamera = null;
    target.layUpToDate = null;
    target.tvUpToDate = null;
    target.laySalesVolume = null;
    target.tvSalesVolume = null;
    target.layReturnGoods = null;
    target.tvReturnGoods = null;
    target.layShortage = null;
    target.tvShortage = null;
    target.layScreen = null;
    target.tvScreen = null;
    target.layAllScreen = null;
    target.ivBack = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Detaches each of the eight listeners, which drops the views' hold on the activity, then
    // drops the binding's own reference. Each pair is independent of the others, so their order
    // differs from binding order without effect.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layUpToDateView.setOnClickListener(null);
    layUpToDateView = null;
    laySalesVolumeView.setOnClickListener(null);
    laySalesVolumeView = null;
    layReturnGoodsView.setOnClickListener(null);
    layReturnGoodsView = null;
    layShortageView.setOnClickListener(null);
    layShortageView = null;
    layScreenView.setOnClickListener(null);
    layScreenView = null;
    laySearchView.setOnClickListener(null);
    laySearchView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
  }
}
