/*
 * Finds UnsubscribeActivity's title text and agreement icon under the given root, then wires the
 * back button, agreement row and submit button to onViewClicked through debounced listeners. The
 * three View fields keep those clickable views, which the activity does not store itself, so
 * unbind can detach them later.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

/**
 * Binds the views of UnsubscribeActivity and sends clicks to its handler.
 */
public class UnsubscribeActivity_ViewBinding implements Unbinder {
  private UnsubscribeActivity target;

  /**
   * Held only for unbind, where each one is nulled after its listener is removed.
   */
  private View viewIvBack;
  private View viewLayAgree;
  private View viewTvSubmit;

  public UnsubscribeActivity_ViewBinding(UnsubscribeActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two field lookups come first, so a missing tv_title or iv_agree, or a wrong class, throws
   * before any listener is attached.
   */
  public UnsubscribeActivity_ViewBinding(final UnsubscribeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_agree, "method 'onViewClicked'");
    viewLayAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnsubscribeActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both activity fields are nulled, so the activity holds no view references after unbind.
    target.tvTitle = null;
    target.ivAgree = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // reaching the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayAgree.setOnClickListener(null);
    viewLayAgree = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
