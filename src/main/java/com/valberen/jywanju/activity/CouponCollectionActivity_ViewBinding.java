/*
 * Binds CouponCollectionActivity's views from a source view. The title, three underline views,
 * three tab labels, three tab rows and the pager go into the activity's fields. The three labels
 * and the back button get debounced click listeners that all call onViewClicked. The labels are
 * both fields and click targets, so each is found once, cast to TextView, stored on the activity
 * and also kept here for unbind. The one-argument constructor uses the window's decor view, so the
 * content view must already be set.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;
import com.valberen.jywanju.views.NoScrollViewPager;

public class CouponCollectionActivity_ViewBinding implements Unbinder {
  private CouponCollectionActivity target;

  private View view7f080629;

  private View view7f080686;

  private View view7f08057e;

  private View view7f080149;

  public CouponCollectionActivity_ViewBinding(CouponCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponCollectionActivity_ViewBinding(final CouponCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The underline views are stored as plain View, so they are found without a type check.
    target.vPlatform = Utils.findRequiredView(source, R.id.v_platform, "field 'vPlatform'");
    target.vShop = Utils.findRequiredView(source, R.id.v_shop, "field 'vShop'");
    target.vGoods = Utils.findRequiredView(source, R.id.v_goods, "field 'vGoods'");
    // Found untyped first so the same view can be cast for the field and reused as the click
    // target; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_platform, "field 'tvPlatform' and method 'onViewClicked'");
    target.tvPlatform = Utils.castView(view, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    view7f080629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    view7f080686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods, "field 'tvGoods' and method 'onViewClicked'");
    target.tvGoods = Utils.castView(view, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    view7f08057e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the labels, not these rows, receive click listeners.
    target.layPlatform = Utils.findRequiredViewAsType(source, R.id.lay_platform, "field 'layPlatform'", LinearLayout.class);
    target.layShop = Utils.findRequiredViewAsType(source, R.id.lay_shop, "field 'layShop'", LinearLayout.class);
    target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    // The back button has no field on the activity, so this binding's field is the only reference
    // unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran; nulling this.target before clearing makes any second
    // call throw.
    CouponCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vPlatform = null;
    target.vShop = null;
    target.vGoods = null;
    target.tvPlatform = null;
    target.tvShop = null;
    target.tvGoods = null;
    target.layPlatform = null;
    target.layShop = null;
    target.layGoods = null;
    target.mViewPager = null;

    // Listeners are cleared because each one holds the activity; leaving them would keep it
    // reachable from the views.
    view7f080629.setOnClickListener(null);
    view7f080629 = null;
    view7f080686.setOnClickListener(null);
    view7f080686 = null;
    view7f08057e.setOnClickListener(null);
    view7f08057e = null;
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
  }
}
