/*
 * Connects CheckPayPasswordDialog's title, amount, password and OK fields to the inflated layout,
 * and sends taps on tv_ok, lay_all and iv_close to its onViewClicked. The source constructor finds
 * each required view, stores the ones the dialog keeps as fields, and wraps every click in a
 * DebouncingOnClickListener. The three View fields keep the clickable views so that unbind can
 * remove their listeners after clearing the dialog's fields.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;
import com.valberen.jywanju.views.PriceTextView;

public class CheckPayPasswordDialog_ViewBinding implements Unbinder {
  private CheckPayPasswordDialog target;

  private View view7f0805e0;

  private View view7f08020b;

  private View view7f080158;

  public CheckPayPasswordDialog_ViewBinding(CheckPayPasswordDialog target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CheckPayPasswordDialog_ViewBinding(final CheckPayPasswordDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A required lookup throws when the id is missing or the view has the wrong type, for example
    // when tv_content is not a PriceTextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", PriceTextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view7f0805e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lay_all and iv_close are looked up only to attach clicks; the dialog keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.lay_all, "method 'onViewClicked'");
    view7f08020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckPayPasswordDialog target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.etPassword = null;
    target.tvOk = null;

    view7f0805e0.setOnClickListener(null);
    view7f0805e0 = null;
    view7f08020b.setOnClickListener(null);
    view7f08020b = null;
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
  }
}
