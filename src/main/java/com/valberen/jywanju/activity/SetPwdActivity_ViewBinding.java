/*
 * Connects SetPwdActivity to its layout through ButterKnife. The constructor looks up each view by
 * id in the source view, stores it in the activity's matching field, and sends clicks on the back
 * icon, both eye icons and the submit button to onViewClicked through DebouncingOnClickListener.
 * unbind reverses this by clearing the fields and detaching the listeners, and it can run only
 * once per binding.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  /**
   * The view2131… fields keep each view that has a click listener so that unbind can detach it
   * later.
   */
  private View view2131231049;

  private View view2131232419;

  private View view2131231170;

  private View view2131231171;

  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // With no source given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView fails the binding at once if the id is missing from the layout, instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onViewClicked'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    view2131231170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_password1, "field 'ivShowPassword1' and method 'onViewClicked'");
    target.ivShowPassword1 = Utils.castView(view, R.id.iv_show_password1, "field 'ivShowPassword1'", ImageView.class);
    view2131231171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPasswordSure = Utils.findRequiredViewAsType(source, R.id.et_password_sure, "field 'etPasswordSure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131232419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPwdActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivShowPassword = null;
    target.etPassword = null;
    target.ivShowPassword1 = null;
    target.etPasswordSure = null;
    target.tvSubmit = null;
    target.tv_top = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    view2131231170.setOnClickListener(null);
    view2131231170 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131232419.setOnClickListener(null);
    view2131232419 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
  }
}
