/*
 * Connects BindingAlipayActivity's annotated fields to views in its layout and routes clicks from
 * four views to its onclick method. The constructor finds each view by id, casts it to the field's
 * type and attaches a DebouncingOnClickListener. The clickable views are also kept in the view7f
 * fields, so that unbind can detach their listeners and drop every reference; unbind may run only
 * once.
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

public class BindingAlipayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BindingAlipayActivity target;

  private View view7f08057a;

  private View view7f080149;

  private View view7f080156;

  private View view7f080087;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public BindingAlipayActivity_ViewBinding(BindingAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingAlipayActivity_ViewBinding(final BindingAlipayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type. A layout change therefore fails at bind time instead of as a later
    // null field.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etAccountSure = Utils.findRequiredViewAsType(source, R.id.et_account_sure, "field 'etAccountSure'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // tv_get_code is both a field and a click target, so it is found once, cast separately and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onclick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view7f08057a = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // released on the main thread. This limits duplicate requests from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onclick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_clean and btn_sure have no fields in the activity; they are bound only to get click
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_clean, "method 'onclick'");
    view7f080156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onclick'");
    view7f080087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindingAlipayActivity target = this.target;
    // This guard makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etAccountSure = null;
    target.etName = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.ivBack = null;
    target.tvTitle = null;

    // Each listener captures the activity as target, so removing them stops the views from keeping
    // the activity reachable.
    view7f08057a.setOnClickListener(null);
    view7f08057a = null;
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
    view7f080156.setOnClickListener(null);
    view7f080156 = null;
    view7f080087.setOnClickListener(null);
    view7f080087 = null;
  }
}
