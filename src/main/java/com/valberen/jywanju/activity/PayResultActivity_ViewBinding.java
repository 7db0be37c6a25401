/*
 * Binds the pay-result screen's views to fields of PayResultActivity and routes clicks on six of
 * them to the activity's single onViewClicked handler. The constructor looks up every id under one
 * root view, assigns the typed views, and keeps each clicked view in a field of its own. Every
 * lookup is required, so a missing id or a view of the wrong class makes construction throw.
 * unbind reverses all of this and may run only once per binding.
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

public class PayResultActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; unbind sets it to null, and that null is what makes a second
   * unbind call throw instead of clearing the fields twice.
   */
  private PayResultActivity target;

  /**
   * This and the next five fields keep the views that received click listeners; the shown code
   * reads them only in unbind, to detach each listener.
   */
  private View completeClickView;

  private View orderInfoClickView;

  private View orderPayOrderInfoClickView;

  private View orderPayCompleteClickView;

  private View ivBackClickView;

  private View wechatNumberCopyClickView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set, or every
   * required lookup fails.
   */
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted strings are not used for lookup; they only name the field or method in the error
   * thrown when a view is missing or has the wrong type.
   */
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    // A view that is both a field and a click target is fetched once untyped, cast for the field,
    // and then given the listener, so the field and the listener always refer to the same view.
    View view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    completeClickView = view;
    // The debouncing listener suppresses rapid repeat clicks and passes the clicked view on, so
    // the activity tells the six targets apart only by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_info, "field 'tvOrderInfo' and method 'onViewClicked'");
    target.tvOrderInfo = Utils.castView(view, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    orderInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_title, "field 'tvPayTypeTitle'", TextView.class);
    target.tvPayAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_title, "field 'tvPayAmountTitle'", TextView.class);
    target.tvOrderPayWechatNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_wechat_number, "field 'tvOrderPayWechatNumber'", TextView.class);
    target.tvOrderPayResult = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_result, "field 'tvOrderPayResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_pay_order_info, "field 'tvOrderPayOrderInfo' and method 'onViewClicked'");
    target.tvOrderPayOrderInfo = Utils.castView(view, R.id.tv_order_pay_order_info, "field 'tvOrderPayOrderInfo'", TextView.class);
    orderPayOrderInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_pay_complete, "field 'tvOrderPayComplete' and method 'onViewClicked'");
    target.tvOrderPayComplete = Utils.castView(view, R.id.tv_order_pay_complete, "field 'tvOrderPayComplete'", TextView.class);
    orderPayCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOrderPayQrCode = Utils.findRequiredViewAsType(source, R.id.iv_order_pay_qr_code, "field 'ivOrderPayQrCode'", ImageView.class);
    target.layPayInfo = Utils.findRequiredViewAsType(source, R.id.lay_pay_info, "field 'layPayInfo'", LinearLayout.class);
    target.layAll = Utils.findRequiredViewAsType(source, R.id.lay_all, "field 'layAll'", LinearLayout.class);
    target.layRechargeWithdraw = Utils.findRequiredViewAsType(source, R.id.lay_recharge_withdraw, "field 'layRechargeWithdraw'", LinearLayout.class);
    target.layOrderPay = Utils.findRequiredViewAsType(source, R.id.lay_order_pay, "field 'layOrderPay'", FrameLayout.class);
    target.layWeChatNumber = Utils.findRequiredViewAsType(source, R.id.lay_we_chat_number, "field 'layWeChatNumber'", LinearLayout.class);
    target.tvQrCodeSaveHint = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_save_hint, "field 'tvQrCodeSaveHint'", TextView.class);
    target.tvQrCodeHint = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_hint, "field 'tvQrCodeHint'", TextView.class);
    target.tvQrCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_title, "field 'tvQrCodeTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The back arrow and the copy button are click targets without a field, so they skip castView
    // and are only stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_pay_wechat_number_copy, "method 'onViewClicked'");
    wechatNumberCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // The first unbind nulls target, so a second call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPayResult = null;
    target.tvPayType = null;
    target.tvPayAmount = null;
    target.tvComplete = null;
    target.tvOrderInfo = null;
    target.tvPayTypeTitle = null;
    target.tvPayAmountTitle = null;
    target.tvOrderPayWechatNumber = null;
    target.tvOrderPayResult = null;
    target.tvOrderPayOrderInfo = null;
    target.tvOrderPayComplete = null;
    target.ivOrderPayQrCode = null;
    target.layPayInfo = null;
    target.layAll = null;
    target.layRechargeWithdraw = null;
    target.layOrderPay = null;
    target.layWeChatNumber = null;
    target.tvQrCodeSaveHint = null;
    target.tvQrCodeHint = null;
    target.tvQrCodeTitle = null;
    target.mRecyclerView = null;

    // Each listener is removed before its field is nulled, because that field is this object's
    // only handle on the view.
    completeClickView.setOnClickListener(null);
    completeClickView = null;
    orderInfoClickView.setOnClickListener(null);
    orderInfoClickView = null;
    orderPayOrderInfoClickView.setOnClickListener(null);
    orderPayOrderInfoClickView = null;
    orderPayCompleteClickView.setOnClickListener(null);
    orderPayCompleteClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    wechatNumberCopyClickView.setOnClickListener(null);
    wechatNumberCopyClickView = null;
  }
}
