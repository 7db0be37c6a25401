/*
 * Connects BindingPhoneActivity's annotated fields to its layout views and sends clicks from four
 * views to its click method. The constructor finds each view by id, casts it and attaches a
 * DebouncingOnClickListener. The clicked views are kept in the view7f fields so that unbind can
 * remove their listeners. unbind clears every reference and may run only once.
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

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which lets a repeated call be detected.
   */
  private BindingPhoneActivity target;

  private View view7f08057a;

  private View view7f080149;

  private View view7f080087;

  private View view7f080156;

  /**
   * Uses the decor view as the search root, so the layout must be set before binding.
   */
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws, naming the field, when the id is absent or the view has the wrong type,
    // so layout mismatches fail at bind time.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'click'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view7f08057a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // btn_sure is both a field and a click target, because the activity changes its background
    // while also handling its clicks.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'click'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    view7f080087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // iv_clean has no field; it is bound only so that its clicks reach click.
    view = Utils.findRequiredView(source, R.id.iv_clean, "method 'click'");
    view7f080156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindingPhoneActivity target = this.target;
    // This guard makes a second unbind throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.et_code = null;
    target.tv_get_code = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.btnSure = null;

    // Each listener holds the activity as target, so detaching them releases it from the views.
    view7f08057a.setOnClickListener(null);
    view7f08057a = null;
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
    view7f080087.setOnClickListener(null);
    view7f080087 = null;
    view7f080156.setOnClickListener(null);
    view7f080156 = null;
  }
}
