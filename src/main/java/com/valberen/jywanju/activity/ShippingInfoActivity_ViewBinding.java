/*
 * Connects ShippingInfoActivity's annotated fields and click handler to its inflated layout. The
 * constructor looks up each required view by id, stores it in the activity field, and for the five
 * clickable views installs a DebouncingOnClickListener that forwards to onViewClicked. Each
 * clickable view is also kept in a field of its own so unbind can remove the listener later.
 * unbind may run at most once, and after it the activity's view fields are null.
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

public class ShippingInfoActivity_ViewBinding implements Unbinder {
  private ShippingInfoActivity target;

  /**
   * Each of these five fields holds one clickable view found in the constructor, kept only so
   * unbind can detach its listener.
   */
  private View view7f0801c2;

  private View view7f0801c3;

  private View view7f080166;

  private View view7f0806a3;

  private View view7f080149;

  public ShippingInfoActivity_ViewBinding(ShippingInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this runs or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShippingInfoActivity_ViewBinding(final ShippingInfoActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or wrong view type fails with an exception whose
    // message names the field or method from the description string.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onViewClicked'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    view7f0801c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_password1, "field 'ivShowPassword1' and method 'onViewClicked'");
    target.ivShowPassword1 = Utils.castView(view, R.id.iv_show_password1, "field 'ivShowPassword1'", ImageView.class);
    view7f0801c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPasswordSure = Utils.findRequiredViewAsType(source, R.id.et_password_sure, "field 'etPasswordSure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0806a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cut, "field 'ivCut' and method 'onViewClicked'");
    target.ivCut = Utils.castView(view, R.id.iv_cut, "field 'ivCut'", ImageView.class);
    view7f080166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
    // iv_back has no field in the activity, only the click binding, so just the view for its
    // listener is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShippingInfoActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivShowPassword = null;
    target.etPassword = null;
    target.ivShowPassword1 = null;
    target.etPasswordSure = null;
    target.tvSubmit = null;
    target.ivCut = null;
    target.layContent = null;

    // Removing the listeners means the views no longer call back into the activity after unbind.
    view7f0801c2.setOnClickListener(null);
    view7f0801c2 = null;
    view7f0801c3.setOnClickListener(null);
    view7f0801c3 = null;
    view7f0806a3.setOnClickListener(null);
    view7f0806a3 = null;
    view7f080166.setOnClickListener(null);
    view7f080166 = null;
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
  }
}
