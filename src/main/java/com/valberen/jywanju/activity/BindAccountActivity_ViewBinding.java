/*
 * Stores BindAccountActivity's title, phone and Alipay TextViews in its fields and attaches
 * debounced listeners to iv_back, lay_phone and lay_alipay that all call onViewClicked, where the
 * view id picks the action. The three View fields hold the click targets only so unbind can detach
 * them after nulling the activity's fields.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

/**
 * Binds the views of BindAccountActivity and sends clicks to its handler.
 */
public class BindAccountActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; unbind reads that as already cleared.
   */
  private BindAccountActivity target;

  private View viewIvBack;
  private View viewLayPhone;
  private View viewLayAlipay;

  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // not found or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_phone, "method 'onViewClicked'");
    viewLayPhone = view;
    // Debouncing drops a tap that arrives before the previous debounced click's re-enable has run
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_alipay, "method 'onViewClicked'");
    viewLayAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindAccountActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhone = null;
    target.tvAlipay = null;

    // Removing the listeners matters because each one still references the activity through the
    // captured target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayPhone.setOnClickListener(null);
    viewLayPhone = null;
    viewLayAlipay.setOnClickListener(null);
    viewLayAlipay = null;
  }
}
