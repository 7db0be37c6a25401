/*
 * Connects MustTakeSpecialAreaActivity to its layout. The constructor looks up each required view
 * by id under source and stores it in the activity's fields. Seven views also get a debounced
 * click listener that passes the clicked View to the activity's single onViewClicked method, so
 * that method has to tell them apart by the view it receives. Those seven views are kept in
 * private fields so unbind can detach their listeners later. Bind and unbind pair once per
 * instance, and after unbind the activity's view fields are null.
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
 * Binds MustTakeSpecialAreaActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class MustTakeSpecialAreaActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private MustTakeSpecialAreaActivity target;

  /**
   * Kept only here because iv_back has no field on the activity, so unbind has no other way to
   * reach it to remove its listener.
   */
  private View ivBackView;

  private View ivTopView;

  private View ivUploadStateView;

  private View laySalesVolumeView;

  private View layPriceView;

  private View layUpToDateView;

  private View layAllScreenView;

  public MustTakeSpecialAreaActivity_ViewBinding(MustTakeSpecialAreaActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity has set
    // its content view; before that the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public MustTakeSpecialAreaActivity_ViewBinding(final MustTakeSpecialAreaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has a different type. A layout change therefore fails here, at bind time, rather
    // than later as a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
    target.mRecyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recycler_view_tag, "field 'mRecyclerViewTag'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // A view that is both a field and a click source is found once, cast into the field,
    // remembered for unbind, and then given its listener. The shared local view is reused by each
    // such block.
    view = Utils.findRequiredView(source, R.id.lay_sales_volume, "field 'laySalesVolume' and method 'onViewClicked'");
    target.laySalesVolume = Utils.castView(view, R.id.lay_sales_volume, "field 'laySalesVolume'", LinearLayout.class);
    laySalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener captures the final target, so the activity stays reachable from this view
        // until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_price, "field 'layPrice' and method 'onViewClicked'");
    target.layPrice = Utils.castView(view, R.id.lay_price, "field 'layPrice'", LinearLayout.class);
    layPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_up_to_date, "field 'layUpToDate' and method 'onViewClicked'");
    target.layUpToDate = Utils.castView(view, R.id.lay_up_to_date, "field 'layUpToDate'", LinearLayout.class);
    layUpToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpToDate = Utils.findRequiredViewAsType(source, R.id.tv_up_to_date, "field 'tvUpToDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_all_screen, "field 'layAllScreen' and method 'onViewClicked'");
    target.layAllScreen = Utils.castView(view, R.id.lay_all_screen, "field 'layAllScreen'", LinearLayout.class);
    layAllScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_state, "field 'ivUploadState' and method 'onViewClicked'");
    target.ivUploadState = Utils.castView(view, R.id.iv_upload_state, "field 'ivUploadState'", ImageView.class);
    ivUploadStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back is only a click source, so it is not cast and not stored on the activity.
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
    MustTakeSpecialAreaActivity target = this.target;
    // Nulling this.target before clearing the fields makes any later unbind throw instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRightImg = null;
    target.mRecyclerViewTag = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.laySalesVolume = null;
    target.tvSalesVolume = null;
    target.layPrice = null;
    target.tvPrice = null;
    target.layUpToDate = null;
    target.tvUpToDate = null;
    target.layAllScreen = null;
    target.tvScreen = null;
    target.ivTop = null;
    target.ivUploadState = null;

    // These private fields are used without null checks; that holds because the constructor either
    // sets all seven or throws before returning.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    ivUploadStateView.setOnClickListener(null);
    ivUploadStateView = null;
    laySalesVolumeView.setOnClickListener(null);
    laySalesVolumeView = null;
    layPriceView.setOnClickListener(null);
    layPriceView = null;
    layUpToDateView.setOnClickListener(null);
    layUpToDateView = null;
    layAllScreenView.setOnClickListener(null);
    layAllScreenView = null;
  }
}
