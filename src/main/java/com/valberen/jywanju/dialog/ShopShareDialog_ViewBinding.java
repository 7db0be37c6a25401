/*
 * Binds the share dialog's recycler view field and forwards close-icon clicks to onViewClicked.
 * unbind clears the field and detaches the listener, and it may be called only once.
 */
package com.valberen.jywanju.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class ShopShareDialog_ViewBinding implements Unbinder {
  private ShopShareDialog target;

  private View viewClose;

  public ShopShareDialog_ViewBinding(ShopShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopShareDialog_ViewBinding(final ShopShareDialog target, View source) {
    this.target = target;

    target.mRecyclerViewShare = Utils.findRequiredViewAsType(source, R.id.recycler_view_share, "field 'mRecyclerViewShare'", RecyclerView.class);
    View view;
    // The close icon is bound only as a click target; the dialog keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopShareDialog target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewShare = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
