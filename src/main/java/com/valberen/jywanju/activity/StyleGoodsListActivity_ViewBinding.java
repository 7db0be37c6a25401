/*
 * Looks up the views of StyleGoodsListActivity's layout under the given root and stores them in
 * the activity's fields. Ten views get a debounced listener that hands the clicked view to the
 * activity's single onViewClicked handler. Seven of those are also activity fields. lay_cut,
 * iv_search and lay_shop_cart are held only by this binding. unbind may run once: it nulls the 21
 * activity fields, then detaches the ten listeners and drops the binding's own references.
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.valberen.jywanju.R;

/**
 * Binds StyleGoodsListActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class StyleGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind nulls it first, so null here means the binding
   * was already cleared.
   */
  private StyleGoodsListActivity target;

  /**
   * Kept only so unbind can clear this view's listener. Each *View field below is set once by the
   * constructor and nulled by unbind.
   */
  private View layCutView;

  private View laySalesVolumeView;

  private View layPriceView;

  private View layUpToDateView;

  private View ivShareView;

  /**
   * iv_search has no activity field, so this is the only reference kept of it. layCutView and
   * layShopCartView are the same.
   */
  private View ivSearchView;

  private View ivTopView;

  private View ivBackView;

  private View ivUploadStateView;

  private View layShopCartView;

  /**
   * Uses the window's decor view as root, so the activity's content must already be in its window
   * when this runs.
   */
  public StyleGoodsListActivity_ViewBinding(StyleGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if its id is absent or its view has the wrong class,
   * and the quoted text names the field or method. A throw partway leaves earlier fields and
   * listeners in place, and no Unbinder exists to clear them.
   */
  public StyleGoodsListActivity_ViewBinding(final StyleGoodsListActivity target, View source) {
    this.target = target;

    View view;
    // Found once so the same view is cast into ivBack, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind sets its
    // listener to null. Debouncing drops a repeat click that arrives before the library re-enables
    // clicks on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener calls the same handler with the clicked view, so that view is the only
        // thing that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    // Views that are not click sources use findRequiredViewAsType, which does the required lookup
    // and the cast together.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.layFloat = Utils.findRequiredViewAsType(source, R.id.lay_float, "field 'layFloat'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.classics_footer, "field 'classicsFooter'", ClassicsFooter.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_state, "field 'ivUploadState' and method 'onViewClicked'");
    target.ivUploadState = Utils.castView(view, R.id.iv_upload_state, "field 'ivUploadState'", ImageView.class);
    ivUploadStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivCut is only stored. Clicks for that area come through lay_cut, which is bound near the end
    // without a field.
    target.ivCut = Utils.findRequiredViewAsType(source, R.id.iv_cut, "field 'ivCut'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_sales_volume, "field 'laySalesVolume' and method 'onViewClicked'");
    target.laySalesVolume = Utils.castView(view, R.id.lay_sales_volume, "field 'laySalesVolume'", LinearLayout.class);
    laySalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_price, "field 'layPrice' and method 'onViewClicked'");
    target.layPrice = Utils.castView(view, R.id.lay_price, "field 'layPrice'", LinearLayout.class);
    layPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvUpToDate has no listener. Clicks come from its container layUpToDate, bound next.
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvShopCartCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_count, "field 'tvShopCartCount'", TextView.class);
    target.layAllScreen = Utils.findRequiredViewAsType(source, R.id.lay_all_screen, "field 'layAllScreen'", LinearLayout.class);
    // The last three ids are bound for clicks only. The description names just the method, but an
    // absent id still fails the constructor.
    view = Utils.findRequiredView(source, R.id.lay_cut, "method 'onViewClicked'");
    layCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_shop_cart, "method 'onViewClicked'");
    layShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling the field before the rest means a second call throws at the
    // null check.
    StyleGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 21 fields the constructor set, so the activity keeps no bound view after this
    // point.
    target.ivBack = null;
    target.mRecyclerView = null;
    target.layFloat = null;
    target.refreshLayout = null;
    target.classicsFooter = null;
    target.coordinatorLayout = null;
    target.mAppBarLayout = null;
    target.ivUploadState = null;
    target.ivCut = null;
    target.laySalesVolume = null;
    target.layPrice = null;
    target.tvUpToDate = null;
    target.layUpToDate = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.ivTop = null;
    target.tvSalesVolume = null;
    target.tvPrice = null;
    target.ivBanner = null;
    target.tvShopCartCount = null;
    target.layAllScreen = null;

    // Detaches the ten listeners, ending each view's hold on the activity, and drops the binding's
    // references. The pairs are independent, so their order differs from binding order without
    // effect.
    layCutView.setOnClickListener(null);
    layCutView = null;
    laySalesVolumeView.setOnClickListener(null);
    laySalesVolumeView = null;
    layPriceView.setOnClickListener(null);
    layPriceView = null;
    layUpToDateView.setOnClickListener(null);
    layUpToDateView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivUploadStateView.setOnClickListener(null);
    ivUploadStateView = null;
    layShopCartView.setOnClickListener(null);
    layShopCartView = null;
  }
}
