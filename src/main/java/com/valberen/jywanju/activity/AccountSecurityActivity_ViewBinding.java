/*
 * Connects AccountSecurityActivity to its layout. It fills the three TextView fields and routes
 * clicks on the back button and the two rows to onViewClicked. Each click view is kept so that
 * unbind can remove its listener and drop the references.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

/**
 * Binds the views of AccountSecurityActivity and sends clicks to its handler.
 */
public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, and unbind uses that to detect a second call.
   */
  private AccountSecurityActivity target;

  /**
   * Kept only so that unbind can clear the listener on this view.
   */
  private View viewIvBack;
  private View viewLayPwd;
  private View viewLayPay;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or, for the typed fields, if the view is of
   * another class.
   */
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // ButterKnife's debouncing listener ignores any further click until the current frame has been
    // posted, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_pwd, "method 'onViewClicked'");
    viewLayPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_pay, "method 'onViewClicked'");
    viewLayPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a second unbind call throws at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvPhone = null;
    target.tvPay = null;

    // Removing the listener stops the view from reaching the activity through the anonymous
    // listener after unbinding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayPwd.setOnClickListener(null);
    viewLayPwd = null;
    viewLayPay.setOnClickListener(null);
    viewLayPay = null;
  }
}
