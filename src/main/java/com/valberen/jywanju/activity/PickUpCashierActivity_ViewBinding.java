/*
 * Binds the pick-up cashier screen's views to fields of PickUpCashierActivity and sends clicks on
 * five views, namely pay, balance row, back arrow, Alipay row and WeChat row, to its onViewClicked
 * method. Lookups happen once in the constructor and are all required, so a missing id or a wrong
 * class throws at construction. unbind clears the fields and listeners and throws if it is called
 * again.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class PickUpCashierActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binding as cleared.
   */
  private PickUpCashierActivity target;

  /**
   * These five fields keep the views that got click listeners, only so unbind can remove them
   * again.
   */
  private View payClickView;

  private View balanceClickView;

  private View ivBackClickView;

  private View alipayClickView;

  private View wechatClickView;

  /**
   * Uses the decor view as the search root, so the layout must already be set on the window.
   */
  public PickUpCashierActivity_ViewBinding(PickUpCashierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The text and icon views for each payment method are bound as fields on their own, separate
   * from the rows that take the click.
   */
  public PickUpCashierActivity_ViewBinding(final PickUpCashierActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_we_chat, "field 'tvWeChat'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Fetched untyped first so that one view instance serves as the tvPay field and also carries
    // the listener.
    View view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'ivBalance'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivWeChat = Utils.findRequiredViewAsType(source, R.id.iv_we_chat, "field 'ivWeChat'", ImageView.class);
    target.layPwd = Utils.findRequiredViewAsType(source, R.id.lay_pwd, "field 'layPwd'", LinearLayout.class);
    // The balance row is both a field and a click target, while the Alipay and WeChat rows below
    // are click-only, so the activity can reach only the balance row directly.
    view = Utils.findRequiredView(source, R.id.lay_balance, "field 'layBalance' and method 'onViewClicked'");
    target.layBalance = Utils.castView(view, R.id.lay_balance, "field 'layBalance'", LinearLayout.class);
    balanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only rows: the activity learns which payment method was tapped solely from the view id
    // passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.lay_alipay, "method 'onViewClicked'");
    alipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_we_chat, "method 'onViewClicked'");
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickUpCashierActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPaymentAmount = null;
    target.tvBalance = null;
    target.tvAlipay = null;
    target.tvWeChat = null;
    target.etPassword = null;
    target.tvPay = null;
    target.ivBalance = null;
    target.ivAlipay = null;
    target.ivWeChat = null;
    target.layPwd = null;
    target.layBalance = null;
    target.layContent = null;

    payClickView.setOnClickListener(null);
    payClickView = null;
    balanceClickView.setOnClickListener(null);
    balanceClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
  }
}
