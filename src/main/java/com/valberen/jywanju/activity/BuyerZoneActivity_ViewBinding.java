/*
 * Binds the buyer-zone activity's view fields and sends clicks on its share, subscribe and back
 * buttons to onViewClicked. The constructor fills the fields and installs the listeners; unbind
 * reverses both and may run only once.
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

public class BuyerZoneActivity_ViewBinding implements Unbinder {
  private BuyerZoneActivity target;

  /**
   * Kept only so unbind can remove the listener from the same view.
   */
  private View ivRightImgView;

  private View ivSubscribeView;

  private View ivBackView;

  /**
   * Looks views up under the window's decor view, so the activity's layout must already be set.
   */
  public BuyerZoneActivity_ViewBinding(BuyerZoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyerZoneActivity_ViewBinding(final BuyerZoneActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // A required lookup throws, naming the field in its message, if the id is missing; this view
    // is both stored and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_right_img, "field 'ivRightImg' and method 'onViewClicked'");
    target.ivRightImg = Utils.castView(view, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
    ivRightImgView = view;
    // The debouncing listener drops a click that comes before the re-enable queued by the previous
    // click has run, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivShareImg = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'ivShareImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_subscribe, "field 'ivSubscribe' and method 'onViewClicked'");
    target.ivSubscribe = Utils.castView(view, R.id.iv_subscribe, "field 'ivSubscribe'", ImageView.class);
    ivSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // The back button has no field; only its click is bound.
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
    BuyerZoneActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRightImg = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.ivShareImg = null;
    target.ivSubscribe = null;
    target.line = null;

    // Removing the listeners stops these views from holding the activity through their anonymous
    // callbacks.
    ivRightImgView.setOnClickListener(null);
    ivRightImgView = null;
    ivSubscribeView.setOnClickListener(null);
    ivSubscribeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
