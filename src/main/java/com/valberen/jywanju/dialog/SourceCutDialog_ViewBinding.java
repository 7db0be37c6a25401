/*
 * Binds a SourceCutDialog. The grid RecyclerView goes into mRecyclerView. The close icon and the
 * background layer have no fields of their own, and each gets a debounced listener that calls
 * onViewClicked. Those two views are held here only so unbind can clear their listeners, and a
 * second unbind throws IllegalStateException.
 */
package com.valberen.jywanju.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class SourceCutDialog_ViewBinding implements Unbinder {
  private SourceCutDialog target;

  private View view7f080158;

  private View view7f08021a;

  public SourceCutDialog_ViewBinding(SourceCutDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SourceCutDialog_ViewBinding(final SourceCutDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The description string is what a missing-view error reports. It names only the method, since
    // iv_close is not stored in a field of the dialog.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_bg, "method 'onViewClicked'");
    view7f08021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SourceCutDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f080158.setOnClickListener(null);
    view7f080158 = null;
    view7f08021a.setOnClickListener(null);
    view7f08021a = null;
  }
}
