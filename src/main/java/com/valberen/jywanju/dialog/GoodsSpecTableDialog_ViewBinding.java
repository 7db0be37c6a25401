/*
 * Binds the spec table dialog's recycler view to its field and sends taps on the close icon to
 * onViewClicked. It keeps the close view so unbind can detach its listener. unbind nulls the
 * field, removes the listener and throws if called a second time.
 */
package com.valberen.jywanju.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class GoodsSpecTableDialog_ViewBinding implements Unbinder {
  private GoodsSpecTableDialog target;

  private View viewIvClose;

  @UiThread
  public GoodsSpecTableDialog_ViewBinding(GoodsSpecTableDialog target) {
    // The root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSpecTableDialog_ViewBinding(final GoodsSpecTableDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerViewSpec = Utils.findRequiredViewAsType(source, R.id.recycler_view_spec, "field 'mRecyclerViewSpec'", RecyclerView.class);
    // This is a click-only binding: the dialog has no field for iv_close, so this stored reference
    // is the only way to clear its listener later.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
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
    GoodsSpecTableDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewSpec = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
