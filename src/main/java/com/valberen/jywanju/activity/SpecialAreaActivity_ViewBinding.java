/*
 * Looks up the views of SpecialAreaActivity's layout under the given root and stores them in the
 * activity's fields. Twelve views get a debounced listener that hands the clicked view to the
 * activity's single onViewClicked handler. Eight of those twelve are also activity fields. The
 * other four, lay_cut, iv_more, iv_search and lay_shop_cart, are held only by this binding. unbind
 * may run once: it nulls the 33 activity fields, then detaches all twelve listeners and drops the
 * binding's references.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.FrameLayout;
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
 * Binds SpecialAreaActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class SpecialAreaActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null only after unbind, and that null is what
   * makes a second unbind throw.
   */
  private SpecialAreaActivity target;

  /**
   * Kept only so unbind can remove the listener. Each *View field here is set once in the
   * constructor and nulled in unbind.
   */
  private View layCouponView;

  private View layPriceView;

  private View layUpToDateView;

  private View laySalesVolumeView;

  private View layCutView;

  private View ivShareView;

  private View ivTopView;

  /**
   * iv_more has no field on the activity, so this reference is the only one kept of it. The same
   * holds for ivSearchView, layCutView and layShopCartView.
   */
  private View ivMoreView;

  private View ivSearchView;

  private View ivBackView;

  private View ivUploadStateView;

  private View layShopCartView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be in its
   * window or the first lookup throws.
   */
  public SpecialAreaActivity_ViewBinding(SpecialAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when its id is absent or the view has the
   * wrong class, naming the quoted field or method. A failure partway leaves earlier fields
   * assigned and earlier listeners attached, and no Unbinder is returned to clear them.
   */
  public SpecialAreaActivity_ViewBinding(final SpecialAreaActivity target, View source) {
    this.target = target;

    View view;
    // Views that are never clicked through this binding use findRequiredViewAsType, which does the
    // required lookup and the cast in one call.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUpToDate = Utils.findRequiredViewAsType(source, R.id.tv_up_to_date, "field 'tvUpToDate'", TextView.class);
    target.tvShopCartCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_count, "field 'tvShopCartCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.classics_footer, "field 'classicsFooter'", ClassicsFooter.class);
    // ivCut is only stored. Clicks for that area come from lay_cut, which is bound further down
    // without a field.
    target.ivCut = Utils.findRequiredViewAsType(source, R.id.iv_cut, "field 'ivCut'", ImageView.class);
    // A view that is both a field and a click source is found once. The same instance is cast into
    // the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind sets its listener to null. Debouncing drops a second click that comes before the
    // library re-enables clicks on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same handler with the clicked view, so that argument is
        // the only thing that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    target.layAllScreen = Utils.findRequiredViewAsType(source, R.id.lay_all_screen, "field 'layAllScreen'", LinearLayout.class);
    target.layFloat = Utils.findRequiredViewAsType(source, R.id.lay_float, "field 'layFloat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.tvCouponTitles = Utils.findRequiredViewAsType(source, R.id.tv_coupon_titles, "field 'tvCouponTitles'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four tvTime* texts are required like every other view here. A layout lacking any one of
    // them makes the constructor throw.
    target.tvTimeD = Utils.findRequiredViewAsType(source, R.id.tv_time_d, "field 'tvTimeD'", TextView.class);
    target.tvTimeH = Utils.findRequiredViewAsType(source, R.id.tv_time_h, "field 'tvTimeH'", TextView.class);
    target.tvTimeM = Utils.findRequiredViewAsType(source, R.id.tv_time_m, "field 'tvTimeM'", TextView.class);
    target.tvTimeS = Utils.findRequiredViewAsType(source, R.id.tv_time_s, "field 'tvTimeS'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_price, "field 'layPrice' and method 'onViewClicked'");
    target.layPrice = Utils.castView(view, R.id.lay_price, "field 'layPrice'", LinearLayout.class);
    layPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_coupon, "field 'layCoupon' and method 'onViewClicked'");
    // layCoupon is cast to FrameLayout rather than LinearLayout. The view under lay_coupon must be
    // a FrameLayout or a subclass, or castView throws.
    target.layCoupon = Utils.castView(view, R.id.lay_coupon, "field 'layCoupon'", FrameLayout.class);
    layCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layPage is a plain field with no listener, although its text tvPage is bound just above.
    target.layPage = Utils.findRequiredViewAsType(source, R.id.lay_page, "field 'layPage'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_state, "field 'ivUploadState' and method 'onViewClicked'");
    target.ivUploadState = Utils.castView(view, R.id.iv_upload_state, "field 'ivUploadState'", ImageView.class);
    ivUploadStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layTime = Utils.findRequiredViewAsType(source, R.id.lay_time, "field 'layTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_sales_volume, "field 'laySalesVolume' and method 'onViewClicked'");
    target.laySalesVolume = Utils.castView(view, R.id.lay_sales_volume, "field 'laySalesVolume'", LinearLayout.class);
    laySalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_up_to_date, "field 'layUpToDate' and method 'onViewClicked'");
    target.layUpToDate = Utils.castView(view, R.id.lay_up_to_date, "field 'layUpToDate'", LinearLayout.class);
    layUpToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the ids are bound for clicks only. The description names just the method, and
    // an absent id still fails the whole binding.
    view = Utils.findRequiredView(source, R.id.lay_cut, "method 'onViewClicked'");
    layCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    ivMoreView = view;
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
    // Reads target into a local and clears the field before any other step, so a repeated call
    // fails at the null check.
    SpecialAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the 33 fields set by the constructor, so the activity holds no bound view after this
    // point.
    target.ivBanner = null;
    target.coordinatorLayout = null;
    target.mAppBarLayout = null;
    target.tvSalesVolume = null;
    target.tvPrice = null;
    target.tvUpToDate = null;
    target.tvShopCartCount = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.classicsFooter = null;
    target.ivCut = null;
    target.ivShare = null;
    target.layAllScreen = null;
    target.layFloat = null;
    target.ivTop = null;
    target.ivCoupon = null;
    target.tvCouponPrice = null;
    target.tvCouponTitle = null;
    target.tvCouponTitles = null;
    target.tvCouponName = null;
    target.ivBack = null;
    target.tvTimeD = null;
    target.tvTimeH = null;
    target.tvTimeM = null;
    target.tvTimeS = null;
    target.layPrice = null;
    target.tvPage = null;
    target.layCoupon = null;
    target.layPage = null;
    target.ivUploadState = null;
    target.layTime = null;
    target.laySalesVolume = null;
    target.layUpToDate = null;

    // Removes each of the twelve listeners, which ends the hold each view had on the activity
    // through its captured target, and drops the binding's own reference. The pairs are
    // independent, so their order need not match binding order.
    layCouponView.setOnClickListener(null);
    layCouponView = null;
    layPriceView.setOnClickListener(null);
    layPriceView = null;
    layUpToDateView.setOnClickListener(null);
    layUpToDateView = null;
    laySalesVolumeView.setOnClickListener(null);
    laySalesVolumeView = null;
    layCutView.setOnClickListener(null);
    layCutView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivUploadStateView.setOnClickListener(null);
    ivUploadStateView = null;
    layShopCartView.setOnClickListener(null);
    layShopCartView = null;
  }
}
