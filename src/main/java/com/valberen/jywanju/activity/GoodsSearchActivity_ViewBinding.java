/*
 * Fills twenty-six view fields of GoodsSearchActivity from a root view and routes taps on twelve
 * views to its one onViewClicked, which has to tell them apart by id. Ten click targets are also
 * fields, while lay_shop_cart and iv_search get only a listener and are kept here like the rest so
 * unbind can remove it. Lookups run in a fixed order and are all required, so a missing id or a
 * mismatched type throws IllegalStateException mid-constructor and leaves the earlier fields and
 * listeners set.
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
 * Binds GoodsSearchActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class GoodsSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the flag that the binding is still
   * live.
   */
  private GoodsSearchActivity target;

  /**
   * Each of these holds the exact view given a listener, so unbind detaches it without another
   * lookup.
   */
  private View ivBackView;

  private View ivTopView;

  private View layPopularityView;

  private View laySalesVolumeView;

  private View layPriceView;

  private View layUpToDateView;

  private View layScreenView;

  private View ivUploadStateView;

  private View layTheshopView;

  private View laySearchView;

  private View layShopCartView;

  private View ivSearchView;

  /**
   * Searches the window's decor view, so it must be called after the content view is set;
   * otherwise every lookup throws.
   */
  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
    this.target = target;

    View view;
    // castView throws IllegalStateException naming ivBack if the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener keeps a single enabled flag shared by every instance and resets it
    // with a post to the main thread, so a second tap delivered before that post runs, even on
    // another of these twelve views, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are plain fields with no listener: the coordinator and app bar views are only handed
    // to the activity's own code.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    // findRequiredViewAsType also checks that the found view is a Banner and throws
    // IllegalStateException if it is not.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The sort labels are bound as plain TextViews; taps land on the lay_ containers bound below
    // them, so onViewClicked sees the container's id, not the label's.
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // layPopularity, laySalesVolume and layPrice each take one lookup that both assigns the field
    // and attaches the listener, so the field and the listened view are the same object.
    view = Utils.findRequiredView(source, R.id.lay_popularity, "field 'layPopularity' and method 'onViewClicked'");
    target.layPopularity = Utils.castView(view, R.id.lay_popularity, "field 'layPopularity'", LinearLayout.class);
    layPopularityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // tvUpToDate follows the same split: the label is a field, and lay_up_to_date is the click
    // target.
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
    // tvScreen, the title RecyclerView and lay_all_screen get no listener; of this group only
    // lay_screen below is clickable.
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'", RecyclerView.class);
    target.layAllScreen = Utils.findRequiredViewAsType(source, R.id.lay_all_screen, "field 'layAllScreen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_screen, "field 'layScreen' and method 'onViewClicked'");
    target.layScreen = Utils.castView(view, R.id.lay_screen, "field 'layScreen'", LinearLayout.class);
    layScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_upload_state is cast to ImageView and also gets a listener.
    view = Utils.findRequiredView(source, R.id.iv_upload_state, "field 'ivUploadState' and method 'onViewClicked'");
    target.ivUploadState = Utils.castView(view, R.id.iv_upload_state, "field 'ivUploadState'", ImageView.class);
    ivUploadStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // tv_theshop is a label only; lay_theshop below receives the tap.
    target.tvTheshop = Utils.findRequiredViewAsType(source, R.id.tv_theshop, "field 'tvTheshop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_theshop, "field 'layTheshop' and method 'onViewClicked'");
    target.layTheshop = Utils.castView(view, R.id.lay_theshop, "field 'layTheshop'", LinearLayout.class);
    layTheshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // lay_search is bound the same way as the sort containers, as both a field and a click target.
    view = Utils.findRequiredView(source, R.id.lay_search, "field 'laySearch' and method 'onViewClicked'");
    target.laySearch = Utils.castView(view, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
    laySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSearch and tvShopCartCount get no listener, while lay_shop_cart and iv_search below get
    // listeners but have no fields in the activity.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvShopCartCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_count, "field 'tvShopCartCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_shop_cart, "method 'onViewClicked'");
    layShopCartView = view;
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
  }

  @Override
  public void unbind() {
    GoodsSearchActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-six fields are nulled, so any use of them after unbind throws
    // NullPointerException rather than touching detached views.
    target.ivBack = null;
    target.coordinatorLayout = null;
    target.mAppBarLayout = null;
    target.ivTop = null;
    target.tvCouponTitle = null;
    target.banner = null;
    target.tvPopularity = null;
    target.tvSalesVolume = null;
    target.tvPrice = null;
    target.layPopularity = null;
    target.laySalesVolume = null;
    target.layPrice = null;
    target.tvUpToDate = null;
    target.layUpToDate = null;
    target.tvScreen = null;
    target.mRecyclerViewTitle = null;
    target.layAllScreen = null;
    target.layScreen = null;
    target.ivUploadState = null;
    target.mRecyclerView = null;
    target.tvTheshop = null;
    target.layTheshop = null;
    target.refreshLayout = null;
    target.laySearch = null;
    target.tvSearch = null;
    target.tvShopCartCount = null;

    // All twelve listeners are removed, which releases the anonymous classes that captured target,
    // and then the view references are dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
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
    layScreenView.setOnClickListener(null);
    layScreenView = null;
    ivUploadStateView.setOnClickListener(null);
    ivUploadStateView = null;
    layTheshopView.setOnClickListener(null);
    layTheshopView = null;
    laySearchView.setOnClickListener(null);
    laySearchView = null;
    layShopCartView.setOnClickListener(null);
    layShopCartView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
