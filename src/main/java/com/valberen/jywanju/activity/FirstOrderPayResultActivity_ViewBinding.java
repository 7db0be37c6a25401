/*
 * Binds the activity's views to its fields and wires its click targets, in the style of
 * ButterKnife. The constructor looks up each id under a root view, stores the result in a field of
 * the target, and gives six views a debouncing listener that forwards every click to the target's
 * single onViewClicked method. unbind reverses this once: it clears the fields, detaches the
 * listeners and drops the target, so a second call fails.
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

import com.valberen.jywanju.R;

public class FirstOrderPayResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; while it is null, unbind treats the bindings as
   * already cleared.
   */
  private FirstOrderPayResultActivity target;

  /**
   * Each of these six fields keeps a view that got a listener, so unbind can detach it later.
   */
  private View view7f080513;

  private View view7f0805ec;

  private View view7f0805b7;

  private View view7f080164;

  private View view7f080149;

  private View view7f0801b0;

  public FirstOrderPayResultActivity_ViewBinding(FirstOrderPayResultActivity target) {
    // The window's decor view is the search root, so every bound id must be somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public FirstOrderPayResultActivity_ViewBinding(final FirstOrderPayResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field in that
    // error, so a layout change fails at binding time rather than later with a null field.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    // The view is looked up once and the same reference is used twice: castView checks its type
    // for the field, and the listener is attached to it.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view7f080513 = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, so onViewClicked has to tell the sources apart
        // from the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_info, "field 'tvOrderInfo' and method 'onViewClicked'");
    target.tvOrderInfo = Utils.castView(view, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    view7f0805ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.tvLuckDrawFlower = Utils.findRequiredViewAsType(source, R.id.tv_luck_draw_flower, "field 'tvLuckDrawFlower'", TextView.class);
    target.tvLuckDrawFlowerHint = Utils.findRequiredViewAsType(source, R.id.tv_luck_draw_flower_hint, "field 'tvLuckDrawFlowerHint'", TextView.class);
    target.tvCouponTitles = Utils.findRequiredViewAsType(source, R.id.tv_coupon_titles, "field 'tvCouponTitles'", TextView.class);
    target.tvValidityHint = Utils.findRequiredViewAsType(source, R.id.tv_validity_hint, "field 'tvValidityHint'", TextView.class);
    target.layCoupon = Utils.findRequiredViewAsType(source, R.id.lay_coupon, "field 'layCoupon'", LinearLayout.class);
    target.layLuckDrawFlower = Utils.findRequiredViewAsType(source, R.id.lay_luck_draw_flower, "field 'layLuckDrawFlower'", LinearLayout.class);
    // The id tv_luck_draw_flower_bt fills the field layLuckDrawFlowerBt and is cast to TextView,
    // so that widget must be a TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.tv_luck_draw_flower_bt, "field 'layLuckDrawFlowerBt' and method 'onViewClicked'");
    target.layLuckDrawFlowerBt = Utils.castView(view, R.id.tv_luck_draw_flower_bt, "field 'layLuckDrawFlowerBt'", TextView.class);
    view7f0805b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layLuckDraw = Utils.findRequiredViewAsType(source, R.id.lay_luck_draw, "field 'layLuckDraw'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_coupon_bg, "field 'ivCouponBg' and method 'onViewClicked'");
    target.ivCouponBg = Utils.castView(view, R.id.iv_coupon_bg, "field 'ivCouponBg'", ImageView.class);
    view7f080164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLuckDrawFlower = Utils.findRequiredViewAsType(source, R.id.iv_luck_draw_flower, "field 'ivLuckDrawFlower'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // iv_back and iv_rule have no target field; only the listener is set, and the reference is
    // kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule, "method 'onViewClicked'");
    view7f0801b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is nulled, so the rest of the method can
    // still clear its views while a repeat call hits the exception.
    FirstOrderPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to views that belong to the finished
    // layout.
    target.line = null;
    target.tvTitle = null;
    target.tvPayResult = null;
    target.tvPayAmount = null;
    target.tvComplete = null;
    target.tvOrderInfo = null;
    target.tvCouponTitle = null;
    target.tvLuckDrawFlower = null;
    target.tvLuckDrawFlowerHint = null;
    target.tvCouponTitles = null;
    target.tvValidityHint = null;
    target.layCoupon = null;
    target.layLuckDrawFlower = null;
    target.layLuckDrawFlowerBt = null;
    target.layLuckDraw = null;
    target.ivCouponBg = null;
    target.ivLuckDrawFlower = null;
    target.mRecyclerView = null;

    // Each anonymous listener captures the target, so removing the listeners cuts the views' link
    // back to the activity before the references are dropped.
    view7f080513.setOnClickListener(null);
    view7f080513 = null;
    view7f0805ec.setOnClickListener(null);
    view7f0805ec = null;
    view7f0805b7.setOnClickListener(null);
    view7f0805b7 = null;
    view7f080164.setOnClickListener(null);
    view7f080164 = null;
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
    view7f0801b0.setOnClickListener(null);
    view7f0801b0 = null;
  }
}
