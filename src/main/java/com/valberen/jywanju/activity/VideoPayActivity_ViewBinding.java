/*
 * Stores VideoPayActivity's player view on the activity and sends iv_back clicks to onViewClicked;
 * unbind reverses both and throws if bindings were already cleared.
 */
package com.valberen.jywanju.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;
import com.valberen.jywanju.views.MyJzvdStd;

public class VideoPayActivity_ViewBinding implements Unbinder {
  private VideoPayActivity target;

  /**
   * Kept only so unbind can detach the iv_back listener.
   */
  private View view7f080149;

  public VideoPayActivity_ViewBinding(VideoPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPayActivity_ViewBinding(final VideoPayActivity target, View source) {
    this.target = target;

    View view;
    // Resolved as MyJzvdStd, so a layout with another view type under jz_video fails here rather
    // than at first use.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;

    view7f080149.setOnClickListener(null);
    view7f080149 = null;
  }
}
