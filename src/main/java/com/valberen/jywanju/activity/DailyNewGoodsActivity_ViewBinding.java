/*
 * Wires DailyNewGoodsActivity to its layout: twenty views go into activity fields, and eight get a
 * listener that forwards clicks to onViewClicked, which tells them apart by id. Six clickable
 * views (iv_right_img, lay_sales_volume, lay_price, lay_up_to_date, iv_top, iv_upload_state) are
 * also fields. Each of these is found once, cast and kept for its listener. iv_back and lay_screen
 * are bound only for clicks. unbind clears every field and listener and may be called once.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valberen.jywanju.R;

/**
 * Binds DailyNewGoodsActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class DailyNewGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses its null state to detect a repeated call.
   */
  private DailyNewGoodsActivity target;

  /**
   * Kept for every clickable view, including the two with no activity field, so unbind can detach
   * them.
   */
  private View ivBackView;

  private View ivRightImgView;

  private View laySalesVolumeView;

  private View layPriceView;

  private View layUpToDateView;

  private View layScreenView;

  private View ivTopView;

  private View ivUploadStateView;

  public DailyNewGoodsActivity_ViewBinding(DailyNewGoodsActivity target) {
    // Searches from the decor view, which holds the content only after setContentView has run. A
    // missing id throws, naming the field from the description.
    this(target, target.getWindow().getDecorView());
  }

  public DailyNewGoodsActivity_ViewBinding(final DailyNewGoodsActivity target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the typed field and the listener holder, so they are always the same
    // view. castView throws if the layout puts another view type at iv_right_img.
    view = Utils.findRequiredView(source, R.id.iv_right_img, "field 'ivRightImg' and method 'onViewClicked'");
    target.ivRightImg = Utils.castView(view, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
    ivRightImgView = view;
    // These debouncing listeners share one flag across all bound views, so a second quick tap
    // anywhere is ignored until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_sales_volume, "field 'laySalesVolume' and method 'onViewClicked'");
    // Typed as LinearLayout, so the layout element at lay_sales_volume must be one or extend it.
    target.laySalesVolume = Utils.castView(view, R.id.lay_sales_volume, "field 'laySalesVolume'", LinearLayout.class);
    laySalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_price, "field 'layPrice' and method 'onViewClicked'");
    target.layPrice = Utils.castView(view, R.id.lay_price, "field 'layPrice'", LinearLayout.class);
    layPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpToDate = Utils.findRequiredViewAsType(source, R.id.tv_up_to_date, "field 'tvUpToDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_up_to_date, "field 'layUpToDate' and method 'onViewClicked'");
    target.layUpToDate = Utils.castView(view, R.id.lay_up_to_date, "field 'layUpToDate'", LinearLayout.class);
    layUpToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    // layAllScreen is only a field with no handler, so taps on it are not routed here; lay_screen,
    // bound later, is routed.
    target.layAllScreen = Utils.findRequiredViewAsType(source, R.id.lay_all_screen, "field 'layAllScreen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views of another class at these ids fail the typed lookup when binding, so the layout must
    // keep these exact widget classes or subclasses.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivShareImg = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'ivShareImg'", ImageView.class);
    target.mRecyclerViewTopClassify = Utils.findRequiredViewAsType(source, R.id.recycler_view_top_classify, "field 'mRecyclerViewTopClassify'", RecyclerView.class);
    target.mRecyclerViewClassifySub = Utils.findRequiredViewAsType(source, R.id.recycler_view_classify_sub, "field 'mRecyclerViewClassifySub'", RecyclerView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_state, "field 'ivUploadState' and method 'onViewClicked'");
    target.ivUploadState = Utils.castView(view, R.id.iv_upload_state, "field 'ivUploadState'", ImageView.class);
    ivUploadStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // Bound for clicks only; the description names just the method, and that is what any
    // missing-view error reports.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_screen, "method 'onViewClicked'");
    layScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DailyNewGoodsActivity target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields can be cleared in any order. Together they leave the activity holding no views,
    // so later reads see null.
    target.ivRightImg = null;
    target.tvSalesVolume = null;
    target.laySalesVolume = null;
    target.tvPrice = null;
    target.layPrice = null;
    target.tvUpToDate = null;
    target.layUpToDate = null;
    target.tvScreen = null;
    target.layAllScreen = null;
    target.ivTop = null;
    target.mAppBarLayout = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.ivShareImg = null;
    target.mRecyclerViewTopClassify = null;
    target.mRecyclerViewClassifySub = null;
    target.tvTotalCount = null;
    target.ivUploadState = null;
    target.coordinatorLayout = null;

    // Each listener is removed before its reference is dropped, so detached views no longer call
    // into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightImgView.setOnClickListener(null);
    ivRightImgView = null;
    laySalesVolumeView.setOnClickListener(null);
    laySalesVolumeView = null;
    layPriceView.setOnClickListener(null);
    layPriceView = null;
    layUpToDateView.setOnClickListener(null);
    layUpToDateView = null;
    layScreenView.setOnClickListener(null);
    layScreenView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    ivUploadStateView.setOnClickListener(null);
    ivUploadStateView = null;
  }
}
