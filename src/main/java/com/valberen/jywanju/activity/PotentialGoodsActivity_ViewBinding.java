/*
 * Connects PotentialGoodsActivity's annotated fields to views found by id in the given root, and
 * sends clicks on the back, layout-switch and top buttons to its onViewClicked through
 * DebouncingOnClickListener. The clickable views are kept in fields so that unbind can detach
 * their listeners. unbind also nulls the activity's view fields, and it may only run once.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PotentialGoodsActivity_ViewBinding implements Unbinder {
  private PotentialGoodsActivity target;

  private View ivRightImgView;
  private View ivTopView;
  private View ivBackView;

  public PotentialGoodsActivity_ViewBinding(PotentialGoodsActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PotentialGoodsActivity_ViewBinding(final PotentialGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string only labels the error raised when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_right_img, "field 'ivRightImg' and method 'onViewClicked'");
    target.ivRightImg = Utils.castView(view, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
    // Kept so that unbind can remove the click listener from this view.
    ivRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back button is bound only for clicks and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PotentialGoodsActivity target = this.target;
    // A second call fails, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are nulled, callbacks that touch the views must check for null, as the
    // activity's request callback does with refreshLayout.
    target.tvTitle = null;
    target.ivRightImg = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.ivTop = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listeners.
    ivRightImgView.setOnClickListener(null);
    ivRightImgView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
