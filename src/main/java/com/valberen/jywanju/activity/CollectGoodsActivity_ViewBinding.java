/*
 * Wires CollectGoodsActivity to its layout: thirteen views go into activity fields, and ten views
 * get a listener that forwards clicks to the single onViewClicked, which must tell them apart by
 * view id. The three views bound both ways (tv_right, iv_all_select, tv_all_select) are found
 * once, cast to the field's type and kept for their listener. The seven bound only for clicks
 * (iv_back, tv_delete, lay_screen, lay_new, lay_sales_volume, lay_return_rate, lay_shortage_rate)
 * are kept only here. unbind reverses both kinds of binding and may run once.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.EditText;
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
 * Binds CollectGoodsActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class CollectGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it is the only sign of whether the bindings are still
   * live.
   */
  private CollectGoodsActivity target;

  /**
   * There is one field for each view that has a listener, including views the activity never sees,
   * so unbind can detach each listener.
   */
  private View ivBackView;

  private View tvRightView;

  private View ivAllSelectView;

  private View tvAllSelectView;

  private View tvDeleteView;

  private View layScreenView;

  private View layNewView;

  private View laySalesVolumeView;

  private View layReturnRateView;

  private View layShortageRateView;

  public CollectGoodsActivity_ViewBinding(CollectGoodsActivity target) {
    // Looks up under the decor view, so the activity's content view must already be set. Any id
    // missing there throws an IllegalStateException that names the field.
    this(target, target.getWindow().getDecorView());
  }

  public CollectGoodsActivity_ViewBinding(final CollectGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is fetched untyped once, so the same instance serves as the TextView field and as
    // the listener holder. A view of another type throws at castView, naming 'tvRight'.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // All these debouncing listeners share one enabled flag. A second quick tap on this or any
    // other bound view is dropped until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line is bound as a plain View, so there is no cast and any view class with this id is
    // accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.tvReturnRate = Utils.findRequiredViewAsType(source, R.id.tv_return_rate, "field 'tvReturnRate'", TextView.class);
    target.tvShortageRate = Utils.findRequiredViewAsType(source, R.id.tv_shortage_rate, "field 'tvShortageRate'", TextView.class);
    target.layEdit = Utils.findRequiredViewAsType(source, R.id.lay_edit, "field 'layEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_all_select, "field 'ivAllSelect' and method 'onViewClicked'");
    target.ivAllSelect = Utils.castView(view, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    ivAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'onViewClicked'");
    target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
    tvAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must use exactly these library classes, or subclasses of them, at these ids, or
    // the typed lookup throws when binding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // From here on, views are bound only for clicks. The description names just the method, and
    // that is what a missing-view error reports.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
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
    view = Utils.findRequiredView(source, R.id.lay_new, "method 'onViewClicked'");
    layNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sales_volume, "method 'onViewClicked'");
    laySalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_return_rate, "method 'onViewClicked'");
    layReturnRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_shortage_rate, "method 'onViewClicked'");
    layShortageRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectGoodsActivity target = this.target;
    // A second unbind throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared so it holds no views after unbinding; code that reads them
    // afterwards gets null.
    target.tvTitle = null;
    target.tvRight = null;
    target.line = null;
    target.etSearch = null;
    target.tvNew = null;
    target.tvSalesVolume = null;
    target.tvReturnRate = null;
    target.tvShortageRate = null;
    target.layEdit = null;
    target.ivAllSelect = null;
    target.tvAllSelect = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;

    // Each listener is removed before its reference is dropped, so the detached views stop calling
    // back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivAllSelectView.setOnClickListener(null);
    ivAllSelectView = null;
    tvAllSelectView.setOnClickListener(null);
    tvAllSelectView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    layScreenView.setOnClickListener(null);
    layScreenView = null;
    layNewView.setOnClickListener(null);
    layNewView = null;
    laySalesVolumeView.setOnClickListener(null);
    laySalesVolumeView = null;
    layReturnRateView.setOnClickListener(null);
    layReturnRateView = null;
    layShortageRateView.setOnClickListener(null);
    layShortageRateView = null;
  }
}
