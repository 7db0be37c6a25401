/*
 * Binds the guide dialog's OK and screen images to its fields and sends clicks on them, and on the
 * root layout, to onViewClicked. lay_all is bound for its click only and gets no field. All three
 * clicked views are kept so unbind can detach their listeners, and unbind may run only once.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class GoodsSearchScreenGuideDialog_ViewBinding implements Unbinder {
  private GoodsSearchScreenGuideDialog target;

  private View viewIvOk;

  private View viewIvScreen;

  private View viewLayAll;

  @UiThread
  public GoodsSearchScreenGuideDialog_ViewBinding(GoodsSearchScreenGuideDialog target) {
    // Searches under the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchScreenGuideDialog_ViewBinding(final GoodsSearchScreenGuideDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the quoted field and method, if iv_ok is missing;
    // castView fails the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_ok, "field 'ivOk' and method 'onViewClicked'");
    target.ivOk = Utils.castView(view, R.id.iv_ok, "field 'ivOk'", ImageView.class);
    viewIvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_screen, "field 'ivScreen' and method 'onViewClicked'");
    target.ivScreen = Utils.castView(view, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    viewIvScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only the click is bound here; the description names no field because the dialog declares
    // none for lay_all.
    view = Utils.findRequiredView(source, R.id.lay_all, "method 'onViewClicked'");
    viewLayAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchScreenGuideDialog target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOk = null;
    target.ivScreen = null;

    // The listeners are removed after the fields are nulled; the stored view references are what
    // make that possible.
    viewIvOk.setOnClickListener(null);
    viewIvOk = null;
    viewIvScreen.setOnClickListener(null);
    viewIvScreen = null;
    viewLayAll.setOnClickListener(null);
    viewLayAll = null;
  }
}
