/*
 * Binds the two WeChat text views of the short-video share dialog and routes clicks on them, and
 * on the cancel view, to onViewClicked. unbind nulls both fields and detaches all three listeners,
 * and a second call throws.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class ShortVideoShareDialog_ViewBinding implements Unbinder {
  private ShortVideoShareDialog target;

  /**
   * This field and the two below hold the clicked views only so unbind can remove their listeners.
   */
  private View viewWechat;

  private View viewWechatMoments;

  private View viewCancel;

  public ShortVideoShareDialog_ViewBinding(ShortVideoShareDialog target) {
    // Uses the window's decor view as the lookup root, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShortVideoShareDialog_ViewBinding(final ShortVideoShareDialog target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field assignment and the click wiring.
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_moments, "field 'tvWechatMoments' and method 'onViewClicked'");
    target.tvWechatMoments = Utils.castView(view, R.id.tv_wechat_moments, "field 'tvWechatMoments'", TextView.class);
    viewWechatMoments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel is bound only for its click; the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShortVideoShareDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWechat = null;
    target.tvWechatMoments = null;

    // Detaching the listeners releases each anonymous class's reference to the dialog.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewWechatMoments.setOnClickListener(null);
    viewWechatMoments = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
