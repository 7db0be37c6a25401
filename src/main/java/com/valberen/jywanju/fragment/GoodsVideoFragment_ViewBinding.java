/*
 * Connects GoodsVideoFragment to its layout. The constructor looks up the player, cover image,
 * play button and progress bar by id and assigns them to the fragment's fields. Clicks on the play
 * button go through a debouncing listener to onViewClicked. The play button is also kept in
 * ivPlayView, so that unbind can detach its listener after setting the fields to null.
 */
package com.valberen.jywanju.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;
import com.valberen.jywanju.views.MyJzvdStd;

public class GoodsVideoFragment_ViewBinding implements Unbinder {
  private GoodsVideoFragment target;

  private View ivPlayView;

  public GoodsVideoFragment_ViewBinding(final GoodsVideoFragment target, View source) {
    this.target = target;

    View view;
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GoodsVideoFragment target = this.target;
    // Setting target to null first makes any second unbind call throw IllegalStateException
    // instead of dereferencing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;
    target.ivImg = null;
    target.ivPlay = null;
    target.mProgressbar = null;

    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
  }
}
