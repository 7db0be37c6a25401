/*
 * Fills SeckillActivity's view fields from its layout and routes every clickable view to the
 * single onViewClicked, where the view id decides the action. Each sort option is bound twice: a
 * TextView field for its label and a LinearLayout that takes the click. Construction has to follow
 * setContentView. A single unbind call then reverses everything, clearing the fields and detaching
 * each listener.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valberen.jywanju.R;

/**
 * Binds SeckillActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class SeckillActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind; the null check there relies on it.
   */
  private SeckillActivity target;

  /**
   * These fields exist so unbind can detach listeners, including those on lay_search,
   * iv_shopping_cart and lay_cut, which have no field in the activity.
   */
  private View ivBackView;

  private View ivShareView;

  private View layPriceView;

  private View laySalesVolumeView;

  private View laySearchView;

  private View layUpToDateView;

  private View ivShoppingCartView;

  private View ivUploadStateView;

  private View layCutView;

  private View ivTopView;

  /**
   * Uses the decor view as the lookup root, which holds the content only after setContentView.
   */
  public SeckillActivity_ViewBinding(SeckillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class raises IllegalStateException during construction,
   * naming the field or method from the description string.
   */
  public SeckillActivity_ViewBinding(final SeckillActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener lets one click through, then blocks clicks on every debounced view
    // until a posted runnable re-enables them on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_share_img and iv_share are separate ids; only iv_share is clickable.
    target.ivShareImg = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'ivShareImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_state, "field 'ivUploadState' and method 'onViewClicked'");
    target.ivUploadState = Utils.castView(view, R.id.iv_upload_state, "field 'ivUploadState'", ImageView.class);
    ivUploadStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCut = Utils.findRequiredViewAsType(source, R.id.iv_cut, "field 'ivCut'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView and SmartRefreshLayout lookups fail here if the layout uses a different
    // class for those ids.
    target.mRecyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recycler_view_tag, "field 'mRecyclerViewTag'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUpToDate = Utils.findRequiredViewAsType(source, R.id.tv_up_to_date, "field 'tvUpToDate'", TextView.class);
    // The click is registered on the layout, so onViewClicked receives the LinearLayout and sees
    // lay_sales_volume, never tv_sales_volume.
    view = Utils.findRequiredView(source, R.id.lay_sales_volume, "field 'laySalesVolume' and method 'onViewClicked'");
    target.laySalesVolume = Utils.castView(view, R.id.lay_sales_volume, "field 'laySalesVolume'", LinearLayout.class);
    laySalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_price, "field 'layPrice' and method 'onViewClicked'");
    target.layPrice = Utils.castView(view, R.id.lay_price, "field 'layPrice'", LinearLayout.class);
    layPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_up_to_date, "field 'layUpToDate' and method 'onViewClicked'");
    target.layUpToDate = Utils.castView(view, R.id.lay_up_to_date, "field 'layUpToDate'", LinearLayout.class);
    layUpToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layAllScreen = Utils.findRequiredViewAsType(source, R.id.lay_all_screen, "field 'layAllScreen'", LinearLayout.class);
    // lay_search, iv_shopping_cart and lay_cut are click-only: they get no activity field, only a
    // reference held by the binding.
    view = Utils.findRequiredView(source, R.id.lay_search, "method 'onViewClicked'");
    laySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "method 'onViewClicked'");
    ivShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_cut, "method 'onViewClicked'");
    layCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy and nulling the field first makes a second call throw before any field
    // is touched.
    SeckillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields the constructor assigned are nulled; the click-only views have no activity field
    // to clear.
    target.ivBack = null;
    target.ivShareImg = null;
    target.ivUploadState = null;
    target.ivShare = null;
    target.ivCut = null;
    target.ivTop = null;
    target.mRecyclerViewTag = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tvSalesVolume = null;
    target.tvPrice = null;
    target.tvUpToDate = null;
    target.laySalesVolume = null;
    target.layPrice = null;
    target.layUpToDate = null;
    target.layAllScreen = null;

    // Detaching the listeners releases the anonymous listeners' captured reference to the
    // activity; each pair stands alone, so the order is free.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    layPriceView.setOnClickListener(null);
    layPriceView = null;
    laySalesVolumeView.setOnClickListener(null);
    laySalesVolumeView = null;
    laySearchView.setOnClickListener(null);
    laySearchView = null;
    layUpToDateView.setOnClickListener(null);
    layUpToDateView = null;
    ivShoppingCartView.setOnClickListener(null);
    ivShoppingCartView = null;
    ivUploadStateView.setOnClickListener(null);
    ivUploadStateView = null;
    layCutView.setOnClickListener(null);
    layCutView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
  }
}
