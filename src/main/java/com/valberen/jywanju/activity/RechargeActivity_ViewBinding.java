/*
 * Binds RechargeActivity's amount, limit, balance and payment-method views under one root view and
 * sends clicks on tv_all_withdrawal, lay_alipay, lay_we_chat, tv_pay and iv_back to onViewClicked.
 * Each clickable view is fetched once, cast for its field where the activity has one, and given a
 * debounced listener. A reference to it is kept here so unbind can detach the listener after the
 * activity's fields are nulled. A missing id or wrong view type throws from the constructor.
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

/**
 * Binds RechargeActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; a null here means unbind already ran, and a second call throws.
   */
  private RechargeActivity target;

  /**
   * The only clickable view with no activity field; it is kept so unbind can reach it.
   */
  private View ivBackView;

  private View layAlipayView;

  private View layWeChatView;

  private View tvAllWithdrawalView;

  private View tvPayView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners call its onViewClicked. Any id missing from
   * source throws IllegalStateException with the description string.
   */
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    // tv_all_withdrawal is both a field and a click target: one lookup, one cast, then the same
    // View gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_all_withdrawal, "field 'tvAllWithdrawal' and method 'onViewClicked'");
    target.tvAllWithdrawal = Utils.castView(view, R.id.tv_all_withdrawal, "field 'tvAllWithdrawal'", TextView.class);
    tvAllWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // layBalance and tvBalance are display-only here; nothing below attaches a listener to them.
    target.layBalance = Utils.findRequiredViewAsType(source, R.id.lay_balance, "field 'layBalance'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The Alipay icon and label are separate fields with no listener. Only the surrounding
    // lay_alipay row is clickable, so taps on the icon reach onViewClicked only through that row.
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_alipay, "field 'layAlipay' and method 'onViewClicked'");
    target.layAlipay = Utils.castView(view, R.id.lay_alipay, "field 'layAlipay'", LinearLayout.class);
    layAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same layout for WeChat: icon and label as plain fields, lay_we_chat as the clickable row.
    target.ivWeChat = Utils.findRequiredViewAsType(source, R.id.iv_we_chat, "field 'ivWeChat'", ImageView.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_we_chat, "field 'tvWeChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_we_chat, "field 'layWeChat' and method 'onViewClicked'");
    target.layWeChat = Utils.castView(view, R.id.lay_we_chat, "field 'layWeChat'", LinearLayout.class);
    layWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_pay keeps a field on the activity, so the activity can change it while it is also a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // iv_back is bound for its click only, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target before nulling the field, so the clearing below still works while a
    // repeated unbind sees null and throws.
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all sixteen fields; activity code that reads them after unbind gets null.
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.etAmount = null;
    target.tvAllWithdrawal = null;
    target.tvLimit = null;
    target.tvHint = null;
    target.layBalance = null;
    target.tvBalance = null;
    target.ivAlipay = null;
    target.tvAlipay = null;
    target.layAlipay = null;
    target.ivWeChat = null;
    target.tvWeChat = null;
    target.layWeChat = null;
    target.tvPay = null;
    target.tvAmount = null;

    // Detaching each listener also drops its reference to the activity. This goes through the held
    // Views, because the activity's fields are already null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layAlipayView.setOnClickListener(null);
    layAlipayView = null;
    layWeChatView.setOnClickListener(null);
    layWeChatView = null;
    tvAllWithdrawalView.setOnClickListener(null);
    tvAllWithdrawalView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
