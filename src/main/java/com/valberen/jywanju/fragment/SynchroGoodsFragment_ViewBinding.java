/*
 * Connects SynchroGoodsFragment's @BindView fields and its onViewClicked handler to the views of
 * an inflated layout, and undoes that link in unbind. The constructor looks up each required view
 * by id and stores it in the fragment. For the five clickable views it also keeps a local
 * reference and installs a debounced listener that forwards to onViewClicked. unbind nulls the
 * fragment's fields, then uses those local references to remove the listeners.
 */
package com.valberen.jywanju.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SynchroGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the binding as already released.
   */
  private SynchroGoodsFragment target;

  /**
   * The clickable views are held here as well as in the fragment, because unbind nulls the
   * fragment's fields before it removes the listeners.
   */
  private View syncGoodsAllSelectIvView;

  private View syncGoodsAllSelectTvView;

  private View syncGoodsLowerTvView;

  private View syncGoodsRefreshedTvView;

  private View tvSyncGoodsChangeView;

  public SynchroGoodsFragment_ViewBinding(final SynchroGoodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or has
    // another type, so a layout mismatch shows up at bind time rather than as a later null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sync_goods_all_select_iv, "field 'syncGoodsAllSelectIv' and method 'onViewClicked'");
    target.syncGoodsAllSelectIv = Utils.castView(view, R.id.sync_goods_all_select_iv, "field 'syncGoodsAllSelectIv'", ImageView.class);
    syncGoodsAllSelectIvView = view;
    // The debouncing listener drops a click that follows too closely on another, then passes the
    // clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sync_goods_all_select_tv, "field 'syncGoodsAllSelectTv' and method 'onViewClicked'");
    target.syncGoodsAllSelectTv = Utils.castView(view, R.id.sync_goods_all_select_tv, "field 'syncGoodsAllSelectTv'", TextView.class);
    syncGoodsAllSelectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sync_goods_lower_tv, "field 'syncGoodsLowerTv' and method 'onViewClicked'");
    target.syncGoodsLowerTv = Utils.castView(view, R.id.sync_goods_lower_tv, "field 'syncGoodsLowerTv'", TextView.class);
    syncGoodsLowerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sync_goods_refreshed_tv, "field 'syncGoodsRefreshedTv' and method 'onViewClicked'");
    target.syncGoodsRefreshedTv = Utils.castView(view, R.id.sync_goods_refreshed_tv, "field 'syncGoodsRefreshedTv'", TextView.class);
    syncGoodsRefreshedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sync_goods_change, "field 'tvSyncGoodsChange' and method 'onViewClicked'");
    target.tvSyncGoodsChange = Utils.castView(view, R.id.tv_sync_goods_change, "field 'tvSyncGoodsChange'", TextView.class);
    tvSyncGoodsChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SynchroGoodsFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, refreshLayout is null in the fragment, and the null checks in its network
    // callbacks rely on that.
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.syncGoodsAllSelectIv = null;
    target.syncGoodsAllSelectTv = null;
    target.syncGoodsLowerTv = null;
    target.syncGoodsRefreshedTv = null;
    target.tvSyncGoodsChange = null;

    // Removing the listeners stops late clicks from calling into the fragment after its fields are
    // null.
    syncGoodsAllSelectIvView.setOnClickListener(null);
    syncGoodsAllSelectIvView = null;
    syncGoodsAllSelectTvView.setOnClickListener(null);
    syncGoodsAllSelectTvView = null;
    syncGoodsLowerTvView.setOnClickListener(null);
    syncGoodsLowerTvView = null;
    syncGoodsRefreshedTvView.setOnClickListener(null);
    syncGoodsRefreshedTvView = null;
    tvSyncGoodsChangeView.setOnClickListener(null);
    tvSyncGoodsChangeView = null;
  }
}
