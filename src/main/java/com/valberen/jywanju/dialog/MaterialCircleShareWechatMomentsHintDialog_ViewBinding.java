/*
 * Connects MaterialCircleShareWechatMomentsHintDialog's tv_cancel and tv_open_wechat views to its
 * onViewClicked method, searching under a source view. No fields of the dialog are assigned; only
 * click routing is set up. It keeps both views so that unbind() can remove their listeners. A
 * second unbind() throws IllegalStateException.
 */
package com.valberen.jywanju.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class MaterialCircleShareWechatMomentsHintDialog_ViewBinding implements Unbinder {
  private MaterialCircleShareWechatMomentsHintDialog target;

  private View tvCancelView;
  private View tvOpenWechatView;

  public MaterialCircleShareWechatMomentsHintDialog_ViewBinding(
      MaterialCircleShareWechatMomentsHintDialog target) {
    // Searches the dialog window's decor view when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  public MaterialCircleShareWechatMomentsHintDialog_ViewBinding(
      final MaterialCircleShareWechatMomentsHintDialog target, View source) {
    this.target = target;

    View view;
    // Both ids must exist in the content. findRequiredView throws otherwise, naming onViewClicked
    // in its message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    // Both buttons feed one debounced handler, so onViewClicked must tell them apart by view id,
    // and a burst of taps calls it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_wechat, "method 'onViewClicked'");
    tvOpenWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaterialCircleShareWechatMomentsHintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops the views' references to the dialog held through the anonymous
    // listeners.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOpenWechatView.setOnClickListener(null);
    tvOpenWechatView = null;
  }
}
