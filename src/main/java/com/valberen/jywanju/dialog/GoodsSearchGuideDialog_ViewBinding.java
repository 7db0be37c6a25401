/*
 * Binds GoodsSearchGuideDialog's ivGo field and routes clicks from ivGo and lay_all to
 * onViewClicked through debounced listeners; unbind clears the field and both listeners and throws
 * if called twice.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class GoodsSearchGuideDialog_ViewBinding implements Unbinder {
  private GoodsSearchGuideDialog target;

  private View ivGoView;
  private View layAllView;

  public GoodsSearchGuideDialog_ViewBinding(GoodsSearchGuideDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSearchGuideDialog_ViewBinding(final GoodsSearchGuideDialog target, View source) {
    this.target = target;

    View view;
    // ivGo is looked up once, cast to ImageView for the field, and given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_go, "field 'ivGo' and method 'onViewClicked'");
    target.ivGo = Utils.castView(view, R.id.iv_go, "field 'ivGo'", ImageView.class);
    ivGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lay_all has no field in the dialog; only its listener is kept so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.lay_all, "method 'onViewClicked'");
    layAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSearchGuideDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field and listeners breaks the links between the dialog and its views.
    target.ivGo = null;

    ivGoView.setOnClickListener(null);
    ivGoView = null;
    layAllView.setOnClickListener(null);
    layAllView = null;
  }
}
