/*
 * Connects GoodsImageFragment to its layout. The constructor finds the required iv_img view in
 * source, stores it in the fragment's ivImg field, and routes its clicks through a debouncing
 * listener to onViewClicked. The view is also kept in ivImgView so that unbind can later detach
 * that listener.
 */
package com.valberen.jywanju.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class GoodsImageFragment_ViewBinding implements Unbinder {
  private GoodsImageFragment target;

  private View ivImgView;

  public GoodsImageFragment_ViewBinding(final GoodsImageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsImageFragment target = this.target;
    // Clearing target before anything else means a second unbind call throws instead of running
    // twice on views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;

    ivImgView.setOnClickListener(null);
    ivImgView = null;
  }
}
