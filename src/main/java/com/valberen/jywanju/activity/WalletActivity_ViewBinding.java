/*
 * Connects WalletActivity to its layout: the title and balance TextViews and the recharge row go
 * into the activity's fields. The back button and the recharge, withdraw and bill rows each
 * forward clicks to onViewClicked through a debounced listener. The four View fields keep the
 * clickable views for unbind, which may be called once, after construction.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

/**
 * Binds WalletActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Kept only so unbind can remove listeners; iv_back, lay_withdraw and lay_bill are not stored on
   * the activity.
   */
  private View ivBackView;

  private View layRechargeView;

  private View layWithdrawView;

  private View layBillView;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // With the decor view as the search root, the content view must be set first, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // lay_recharge is both a field and a click target, so it is found as a plain View and then
    // checked against LinearLayout by castView.
    view = Utils.findRequiredView(source, R.id.lay_recharge, "field 'layRecharge' and method 'onViewClicked'");
    target.layRecharge = Utils.castView(view, R.id.lay_recharge, "field 'layRecharge'", LinearLayout.class);
    layRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_withdraw, "method 'onViewClicked'");
    layWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_bill, "method 'onViewClicked'");
    layBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before clearing, so a repeated call throws at the check above instead of touching
    // views that are already cleared.
    this.target = null;

    target.tvTitle = null;
    target.tvBalance = null;
    target.layRecharge = null;

    // Each listener is removed before its reference is dropped, because the listeners capture
    // target and would otherwise keep the activity reachable from the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layRechargeView.setOnClickListener(null);
    layRechargeView = null;
    layWithdrawView.setOnClickListener(null);
    layWithdrawView = null;
    layBillView.setOnClickListener(null);
    layBillView = null;
  }
}
