/*
 * Connects BillScreenDialog's two RecyclerViews and its reset and OK TextViews to the inflated
 * layout, and undoes that in unbind. The source constructor looks up each required view, stores it
 * in the dialog's field and sends both button clicks through a DebouncingOnClickListener into
 * onViewClicked. The two View fields keep those buttons so that unbind can detach their listeners.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class BillScreenDialog_ViewBinding implements Unbinder {
  private BillScreenDialog target;

  private View view7f08065b;

  private View view7f0805e0;

  public BillScreenDialog_ViewBinding(BillScreenDialog target) {
    // Searches from the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BillScreenDialog_ViewBinding(final BillScreenDialog target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has the wrong type, so a layout without this view
    // fails at bind time instead of later.
    target.mRecyclerViewClassify = Utils.findRequiredViewAsType(source, R.id.recycler_view_classify, "field 'mRecyclerViewClassify'", RecyclerView.class);
    target.mRecyclerViewTime = Utils.findRequiredViewAsType(source, R.id.recycler_view_time, "field 'mRecyclerViewTime'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view7f08065b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view7f0805e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BillScreenDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewClassify = null;
    target.mRecyclerViewTime = null;
    target.tvReset = null;
    target.tvOk = null;

    view7f08065b.setOnClickListener(null);
    view7f08065b = null;
    view7f0805e0.setOnClickListener(null);
    view7f0805e0 = null;
  }
}
