/*
 * Connects GuideFragment to its layout. It assigns the required iv_img and tv_go_to views to the
 * fragment's fields and sends clicks on tv_go_to through a debouncing listener to onViewClicked.
 * unbind sets both fields to null and detaches that listener from the stored tvGoToView.
 */
package com.valberen.jywanju.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  private View tvGoToView;

  public GuideFragment_ViewBinding(final GuideFragment target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_to, "field 'tvGoTo' and method 'onViewClicked'");
    target.tvGoTo = Utils.castView(view, R.id.tv_go_to, "field 'tvGoTo'", TextView.class);
    tvGoToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuideFragment target = this.target;
    // Because target is cleared first, calling unbind a second time throws IllegalStateException
    // instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvGoTo = null;

    tvGoToView.setOnClickListener(null);
    tvGoToView = null;
  }
}
