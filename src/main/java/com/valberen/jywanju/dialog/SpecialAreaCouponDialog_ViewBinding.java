/*
 * Binds a SpecialAreaCouponDialog. The close icon, the image and the outer frame are stored in
 * their fields, and each is routed through a debounced listener to onViewClicked. The four coupon
 * text views are only looked up and stored. A missing or wrongly typed view raises an error that
 * names the field. unbind nulls all seven view fields, removes the three listeners and throws if
 * called again.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class SpecialAreaCouponDialog_ViewBinding implements Unbinder {
  private SpecialAreaCouponDialog target;

  private View view7f080158;

  private View view7f080179;

  private View view7f08020b;

  public SpecialAreaCouponDialog_ViewBinding(SpecialAreaCouponDialog target) {
    // With no root given, lookups start from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialAreaCouponDialog_ViewBinding(final SpecialAreaCouponDialog target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as plain Views first, so the same reference can both be cast into
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view7f080179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_all, "field 'layAll' and method 'onViewClicked'");
    target.layAll = Utils.castView(view, R.id.lay_all, "field 'layAll'", FrameLayout.class);
    view7f08020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These text views take no clicks, so a typed lookup is enough and nothing is kept for unbind.
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponTitleShow = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title_show, "field 'tvCouponTitleShow'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialAreaCouponDialog target = this.target;
    // The target is read and nulled first, so a repeat call fails here rather than touching the
    // view fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivImg = null;
    target.layAll = null;
    target.tvCouponPrice = null;
    target.tvCouponTitle = null;
    target.tvCouponName = null;
    target.tvCouponTitleShow = null;

    view7f080158.setOnClickListener(null);
    view7f080158 = null;
    view7f080179.setOnClickListener(null);
    view7f080179 = null;
    view7f08020b.setOnClickListener(null);
    view7f08020b = null;
  }
}
