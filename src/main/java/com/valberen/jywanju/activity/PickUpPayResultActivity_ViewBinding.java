/*
 * Connects an activity to its layout by looking up each required view by id under a root view and
 * storing it in the activity's fields. Three of those views get click listeners that all forward
 * to the activity's single onViewClicked handler. unbind reverses this: it clears the fields and
 * detaches the listeners, and it may be called only once.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class PickUpPayResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already cleared.
   */
  private PickUpPayResultActivity target;

  /**
   * These three views are kept only so unbind can remove the click listeners attached to them.
   */
  private View tvOrderPayOrderInfoView;

  private View tvOrderPayCompleteView;

  private View ivBackView;

  public PickUpPayResultActivity_ViewBinding(PickUpPayResultActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window; the content view should already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PickUpPayResultActivity_ViewBinding(final PickUpPayResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvPayTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_title, "field 'tvPayTypeTitle'", TextView.class);
    target.tvPayAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_title, "field 'tvPayAmountTitle'", TextView.class);
    target.tvOrderPayResult = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_result, "field 'tvOrderPayResult'", TextView.class);
    // Finding and casting happen in two steps so the raw view can be kept for the listener and its
    // later removal.
    view = Utils.findRequiredView(source, R.id.tv_order_pay_order_info, "field 'tvOrderPayOrderInfo' and method 'onViewClicked'");
    target.tvOrderPayOrderInfo = Utils.castView(view, R.id.tv_order_pay_order_info, "field 'tvOrderPayOrderInfo'", TextView.class);
    tvOrderPayOrderInfoView = view;
    // The debouncing listener drops rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_pay_complete, "field 'tvOrderPayComplete' and method 'onViewClicked'");
    target.tvOrderPayComplete = Utils.castView(view, R.id.tv_order_pay_complete, "field 'tvOrderPayComplete'", TextView.class);
    tvOrderPayCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layPayInfo = Utils.findRequiredViewAsType(source, R.id.lay_pay_info, "field 'layPayInfo'", LinearLayout.class);
    target.layAll = Utils.findRequiredViewAsType(source, R.id.lay_all, "field 'layAll'", LinearLayout.class);
    target.layRechargeWithdraw = Utils.findRequiredViewAsType(source, R.id.lay_recharge_withdraw, "field 'layRechargeWithdraw'", LinearLayout.class);
    target.layOrderPay = Utils.findRequiredViewAsType(source, R.id.lay_order_pay, "field 'layOrderPay'", FrameLayout.class);
    // The back view has no field on the activity; it is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PickUpPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later call fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvPayResult = null;
    target.tvPayType = null;
    target.tvPayAmount = null;
    target.tvPayTypeTitle = null;
    target.tvPayAmountTitle = null;
    target.tvOrderPayResult = null;
    target.tvOrderPayOrderInfo = null;
    target.tvOrderPayComplete = null;
    target.layPayInfo = null;
    target.layAll = null;
    target.layRechargeWithdraw = null;
    target.layOrderPay = null;

    // Each listener holds a final reference to the activity, so removing it lets the activity be
    // released.
    tvOrderPayOrderInfoView.setOnClickListener(null);
    tvOrderPayOrderInfoView = null;
    tvOrderPayCompleteView.setOnClickListener(null);
    tvOrderPayCompleteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
