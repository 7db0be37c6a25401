/*
 * Connects ChooseCancelSendingCauseDialog's list and submit fields to the inflated layout, and
 * sends taps on tv_submit and iv_close to its onViewClicked through a DebouncingOnClickListener.
 * The two View fields keep those views so that unbind can detach their listeners after clearing
 * the dialog's fields.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class ChooseCancelSendingCauseDialog_ViewBinding implements Unbinder {
  private ChooseCancelSendingCauseDialog target;

  private View view7f0806a3;

  private View view7f080158;

  public ChooseCancelSendingCauseDialog_ViewBinding(ChooseCancelSendingCauseDialog target) {
    // Searches the window's decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCancelSendingCauseDialog_ViewBinding(final ChooseCancelSendingCauseDialog target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0806a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_close is looked up only for its click; the dialog keeps no field for it.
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
    ChooseCancelSendingCauseDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvSubmit = null;

    view7f0806a3.setOnClickListener(null);
    view7f0806a3 = null;
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
  }
}
