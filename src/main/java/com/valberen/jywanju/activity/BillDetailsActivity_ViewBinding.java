/*
 * Fills BillDetailsActivity's seven TextView fields from the layout and wires the back view's
 * debounced click to onViewClicked. Every lookup is required, so a layout without one of these
 * ids, or with a non-TextView under one, makes construction throw IllegalStateException. unbind
 * nulls the seven fields and detaches the back listener.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

/**
 * Binds the views of BillDetailsActivity and sends clicks to its handler.
 */
public class BillDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind depends on it.
   */
  private BillDetailsActivity target;

  private View viewIvBack;

  public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BillDetailsActivity_ViewBinding(final BillDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The anonymous listener uses the final constructor parameter, so it keeps calling the
    // activity until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillDetailsActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's TextViews are null, so its code must not touch them after
    // unbind.
    target.tvTitle = null;
    target.tvType = null;
    target.tvAmount = null;
    target.tvBalance = null;
    target.tvTime = null;
    target.tvOrderNo = null;
    target.tvRemarks = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
