/*
 * Binds MedalExplainDialog: it assigns mRecyclerView from recycler_view and sends iv_close and
 * tv_ok clicks to onViewClicked through debouncing listeners. MedalExplainDialog passes its
 * inflated view as the source when it calls ButterKnife.bind. unbind() undoes all of this, once.
 */
package com.valberen.jywanju.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class MedalExplainDialog_ViewBinding implements Unbinder {
  private MedalExplainDialog target;

  private View ivCloseView;
  private View tvOkView;

  public MedalExplainDialog_ViewBinding(MedalExplainDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedalExplainDialog_ViewBinding(final MedalExplainDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, so a
    // layout mismatch fails at bind time rather than at first use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // Debounced, so a rapid double tap on either view calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MedalExplainDialog target = this.target;
    // Calling unbind twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, mRecyclerView is null, so the dialog must not touch the list again.
    target.mRecyclerView = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
