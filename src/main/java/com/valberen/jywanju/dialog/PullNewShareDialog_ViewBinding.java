/*
 * Connects PullNewShareDialog's two share text views and its cancel button to a view tree. The
 * share views are only stored as fields. The cancel view gets a click listener that forwards to
 * the dialog's onViewClicked, and it is kept here so unbind can remove that listener.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class PullNewShareDialog_ViewBinding implements Unbinder {
  private PullNewShareDialog target;

  private View tvCancelView;

  @UiThread
  public PullNewShareDialog_ViewBinding(PullNewShareDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PullNewShareDialog_ViewBinding(final PullNewShareDialog target, View source) {
    this.target = target;

    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvWechatMoments = Utils.findRequiredViewAsType(source, R.id.tv_wechat_moments, "field 'tvWechatMoments'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PullNewShareDialog target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWechat = null;
    target.tvWechatMoments = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
