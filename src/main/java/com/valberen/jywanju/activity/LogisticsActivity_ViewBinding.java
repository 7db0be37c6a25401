/*
 * Connects LogisticsActivity to its layout. The constructor looks up each annotated view by id in
 * the source view, stores it in the matching activity field, and wires the back button and the
 * phone text to onViewClicked. unbind reverses this by nulling the fields and removing the two
 * listeners, and it can run only once.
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

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View tvPhoneView;

  private View ivBackView;

  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewLogistics = Utils.findRequiredViewAsType(source, R.id.recycler_view_logistics, "field 'mRecyclerViewLogistics'", RecyclerView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    // tv_phone is both a field and a click target. It is found once as a plain View, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, on top of the
    // activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.mRecyclerViewLogistics = null;
    target.ivImg = null;
    target.tvState = null;
    target.tvExpress = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvCount = null;

    // Removing the listeners means the views no longer hold a reference back to the activity.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
