/*
 * Connects PayPwdActivity's annotated fields and click handler to the views in a layout tree. The
 * constructor finds each view by id and stores it in the target's field. For each of the five
 * clickable views it also installs a DebouncingOnClickListener that forwards to onViewClicked, and
 * it keeps those views so unbind can detach their listeners. unbind nulls the target's fields and
 * the listeners and may be called only once.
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

public class PayPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private PayPwdActivity target;

  /**
   * These five views are kept only so unbind can remove their click listeners.
   */
  private View showPasswordView;
  private View showPassword1View;
  private View submitView;
  private View cutView;
  private View backView;

  public PayPwdActivity_ViewBinding(PayPwdActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public PayPwdActivity_ViewBinding(final PayPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the string
    // names the field for that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding for this id, and castView then checks
    // its type.
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onViewClicked'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_password1, "field 'ivShowPassword1' and method 'onViewClicked'");
    target.ivShowPassword1 = Utils.castView(view, R.id.iv_show_password1, "field 'ivShowPassword1'", ImageView.class);
    showPassword1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPasswordSure = Utils.findRequiredViewAsType(source, R.id.et_password_sure, "field 'etPasswordSure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cut, "field 'ivCut' and method 'onViewClicked'");
    target.ivCut = Utils.castView(view, R.id.iv_cut, "field 'ivCut'", ImageView.class);
    cutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layPwd = Utils.findRequiredViewAsType(source, R.id.lay_pwd, "field 'layPwd'", LinearLayout.class);
    // iv_back has a click binding but no field in the activity, so only its view is kept here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds views from the bound layout.
    target.tvTitle = null;
    target.ivShowPassword = null;
    target.etPassword = null;
    target.ivShowPassword1 = null;
    target.etPasswordSure = null;
    target.tvSubmit = null;
    target.ivCut = null;
    target.layPwd = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    showPassword1View.setOnClickListener(null);
    showPassword1View = null;
    submitView.setOnClickListener(null);
    submitView = null;
    cutView.setOnClickListener(null);
    cutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
