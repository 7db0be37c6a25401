/*
 * Connects CodeVerifyActivity to the views of its current layout. The one-argument constructor
 * searches under the window's decor view. The two-argument one writes each found view into the
 * activity's fields and puts a listener on three views that forwards clicks to onViewClicked. A
 * view id missing from the layout, or of the wrong type, makes the ButterKnife lookup throw, and
 * the error names the field or method from the description string. unbind undoes both halves and
 * may run only once.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

/**
 * Binds CodeVerifyActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class CodeVerifyActivity_ViewBinding implements Unbinder {
  private CodeVerifyActivity target;

  /**
   * Every view with a click handler is also kept here, so unbind can remove its listener even
   * when, like iv_back, it has no field in the activity.
   */
  private View ivBackView;

  private View tvGetCodeView;

  private View tvNextView;

  public CodeVerifyActivity_ViewBinding(CodeVerifyActivity target) {
    // The decor view is the search root, so this must run after the activity's content view has
    // been set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CodeVerifyActivity_ViewBinding(final CodeVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances. After a
    // click, further clicks on any bound view are dropped until the main thread runs the re-enable
    // post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
  }

  @Override
  public void unbind() {
    CodeVerifyActivity target = this.target;
    // Nulling target first makes a second unbind fail here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvNext = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
