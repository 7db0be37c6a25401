/*
 * Connects ShopDetailsActivity's view fields to the views in its layout and routes clicks on seven
 * views to the activity's single onViewClicked handler, which has to tell them apart by view id.
 * The constructor looks up each id under the source view and fails on the first id that is missing
 * or has the wrong type. unbind later nulls the eighteen fields and detaches the seven listeners.
 * Views that are both a field and a click source are found once, cast for the field, and kept in a
 * private field so unbind can still reach them after the activity field is cleared.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valberen.jywanju.R;

/**
 * Binds ShopDetailsActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class ShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ShopDetailsActivity target;

  /**
   * Each of these holds a view that got a click listener, whether or not the activity also keeps
   * it in a field, so unbind can remove that listener.
   */
  private View ivBackView;

  private View ivUrgeNewView;

  private View tvShopNameView;

  private View layCouponView;

  private View ivFollowView;

  private View ivShareView;

  private View ivShoppingCartView;

  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // A view that is both a field and a click source is looked up once with findRequiredView and
    // then cast with castView. The quoted description names the field and method in the error
    // thrown if the id is absent or the type does not match.
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onViewClicked'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    tvShopNameView = view;
    // Debouncing drops a click that arrives before the main thread re-enables clicks after the
    // previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopYears = Utils.findRequiredViewAsType(source, R.id.tv_shop_years, "field 'tvShopYears'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.mRecyclerViewShopTag = Utils.findRequiredViewAsType(source, R.id.recycler_view_shop_tag, "field 'mRecyclerViewShopTag'", RecyclerView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.mRecyclerViewCoupon = Utils.findRequiredViewAsType(source, R.id.recycler_view_coupon, "field 'mRecyclerViewCoupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lay_coupon, "field 'layCoupon' and method 'onViewClicked'");
    target.layCoupon = Utils.castView(view, R.id.lay_coupon, "field 'layCoupon'", LinearLayout.class);
    layCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    ivFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    target.layNotice = Utils.findRequiredViewAsType(source, R.id.lay_notice, "field 'layNotice'", LinearLayout.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
    // These four views have no field in the activity; they are bound only to forward clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_urge_new, "method 'onViewClicked'");
    ivUrgeNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "method 'onViewClicked'");
    ivShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailsActivity target = this.target;
    // Throws if the bindings were already cleared, so unbind must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding its old view tree through them after
    // unbind.
    target.coordinatorLayout = null;
    target.viewPager = null;
    target.tvShopName = null;
    target.tvShopYears = null;
    target.tvFollow = null;
    target.mRecyclerViewShopTag = null;
    target.tvCoupon = null;
    target.mRecyclerViewCoupon = null;
    target.layCoupon = null;
    target.etSearch = null;
    target.ivFollow = null;
    target.appBarLayout = null;
    target.laySearch = null;
    target.ivTop = null;
    target.tvNoticeTitle = null;
    target.tvNoticeContent = null;
    target.layNotice = null;
    target.layTop = null;

    // The listeners capture target, so each is removed from its view. The views come from the
    // private fields because the activity fields above are already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivUrgeNewView.setOnClickListener(null);
    ivUrgeNewView = null;
    tvShopNameView.setOnClickListener(null);
    tvShopNameView = null;
    layCouponView.setOnClickListener(null);
    layCouponView = null;
    ivFollowView.setOnClickListener(null);
    ivFollowView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivShoppingCartView.setOnClickListener(null);
    ivShoppingCartView = null;
  }
}
