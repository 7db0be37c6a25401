/*
 * Binds the activity's layout views to its fields and routes clicks on the back and share icons to
 * onViewClicked; unbind clears those fields and listeners and may be called only once.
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

public class GoodsStyleRankingActivity_ViewBinding implements Unbinder {
  private GoodsStyleRankingActivity target;

  private View viewBack;

  private View viewShare;

  public GoodsStyleRankingActivity_ViewBinding(GoodsStyleRankingActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsStyleRankingActivity_ViewBinding(final GoodsStyleRankingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view has a different type,
    // so a layout change surfaces at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'mRecyclerViewGoods'", RecyclerView.class);
    target.ivShareImg = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'ivShareImg'", ImageView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap on share triggers one
    // share() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsStyleRankingActivity target = this.target;
    // target is nulled before fields are cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerViewGoods = null;
    target.ivShareImg = null;
    target.ivTop = null;
    target.tvTitle = null;
    target.tvClassify = null;

    // Listeners are removed so these views no longer hold references back to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
