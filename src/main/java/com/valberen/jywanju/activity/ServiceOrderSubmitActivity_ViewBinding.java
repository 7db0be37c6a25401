/*
 * Connects a ServiceOrderSubmitActivity to the views of its layout and sends taps on ten of them
 * to the activity's single onViewClicked(View) method, following ButterKnife's Unbinder contract.
 * The constructor finds each view by resource id below a root view and stores it in an activity
 * field. For each clickable view it also installs a debounced listener and keeps its own
 * reference. unbind() undoes this exactly once: it nulls the 25 activity fields and detaches the
 * ten listeners.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class ServiceOrderSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value means the bindings were already
   * released.
   */
  private ServiceOrderSubmitActivity target;

  /**
   * Kept so unbind() can detach each listener. Views like iv_back, tv_next and tv_address_copy
   * have no activity field, so these private fields are their only reference.
   */
  private View tvOrderNoView;

  private View layAllSelectView;

  private View layOnlyRefundView;

  private View layRefundView;

  private View ivBackView;

  private View tvPraiseView;

  private View tvNextView;

  private View layAddressTitleView;

  private View tvAddressCopyView;

  private View tvServiceNotesView;

  /**
   * Looks views up from the window's decor view, so setContentView must already have run.
   * Otherwise the required lookups throw.
   */
  public ServiceOrderSubmitActivity_ViewBinding(ServiceOrderSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups are required. A missing id, or a view that is not the requested class or a
   * subclass of it, makes ButterKnife throw IllegalStateException quoting the field or method
   * text, so the layout under source must provide every id used here.
   */
  public ServiceOrderSubmitActivity_ViewBinding(final ServiceOrderSubmitActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: the view is found, cast into the activity field when one
    // exists, stored privately, and then given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewInoperable = Utils.findRequiredViewAsType(source, R.id.recycler_view_inoperable, "field 'mRecyclerViewInoperable'", RecyclerView.class);
    // tv_order_no is both a field and clickable, so one lookup serves the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo' and method 'onViewClicked'");
    target.tvOrderNo = Utils.castView(view, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    tvOrderNoView = view;
    // The listener keeps a reference to target through the captured parameter, which is why
    // unbind() must remove it. The debouncing base class drops a tap that arrives right after
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the ten listeners calls the same method, so onViewClicked must branch on the id
        // of v.
        target.onViewClicked(v);
      }
    });
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.layAddress = Utils.findRequiredViewAsType(source, R.id.lay_address, "field 'layAddress'", LinearLayout.class);
    // The view found here is typed as a LinearLayout, while lay_only_refund and lay_refund below
    // are cast to FrameLayout. Changing their class in the layout makes castView throw.
    view = Utils.findRequiredView(source, R.id.lay_all_select, "field 'layAllSelect' and method 'onViewClicked'");
    target.layAllSelect = Utils.castView(view, R.id.lay_all_select, "field 'layAllSelect'", LinearLayout.class);
    layAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvReturnFee = Utils.findRequiredViewAsType(source, R.id.tv_return_fee, "field 'tvReturnFee'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The ImageView fields here have no listeners. Taps on the select and refund choices arrive
    // through lay_all_select, lay_only_refund and lay_refund instead.
    target.ivAddressArrow = Utils.findRequiredViewAsType(source, R.id.iv_address_arrow, "field 'ivAddressArrow'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.tvZipCode = Utils.findRequiredViewAsType(source, R.id.tv_zip_code, "field 'tvZipCode'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.ivAllSelect = Utils.findRequiredViewAsType(source, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    target.ivRefund = Utils.findRequiredViewAsType(source, R.id.iv_refund, "field 'ivRefund'", ImageView.class);
    target.ivOnlyRefund = Utils.findRequiredViewAsType(source, R.id.iv_only_refund, "field 'ivOnlyRefund'", ImageView.class);
    target.ivOnlyRefundTag = Utils.findRequiredViewAsType(source, R.id.iv_only_refund_tag, "field 'ivOnlyRefundTag'", ImageView.class);
    target.ivRefundTag = Utils.findRequiredViewAsType(source, R.id.iv_refund_tag, "field 'ivRefundTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_only_refund, "field 'layOnlyRefund' and method 'onViewClicked'");
    target.layOnlyRefund = Utils.castView(view, R.id.lay_only_refund, "field 'layOnlyRefund'", FrameLayout.class);
    layOnlyRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_refund, "field 'layRefund' and method 'onViewClicked'");
    target.layRefund = Utils.castView(view, R.id.lay_refund, "field 'layRefund'", FrameLayout.class);
    layRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectedTotal = Utils.findRequiredViewAsType(source, R.id.tv_selected_total, "field 'tvSelectedTotal'", TextView.class);
    // The views from here to the end are bound only for clicks. No activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise, "method 'onViewClicked'");
    tvPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_address_title, "method 'onViewClicked'");
    layAddressTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_copy, "method 'onViewClicked'");
    tvAddressCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_notes, "method 'onViewClicked'");
    tvServiceNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the method null this.target first, so any later call fails
    // the check below.
    ServiceOrderSubmitActivity target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 25 view fields set in the constructor. After unbinding, activity code must not use
    // these views.
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.mRecyclerViewInoperable = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.layoutBottom = null;
    target.layAddress = null;
    target.layAllSelect = null;
    target.tvCity = null;
    target.tvTotal = null;
    target.tvReturnFee = null;
    target.tvAddress = null;
    target.ivAddressArrow = null;
    target.tvName = null;
    target.tvTelephone = null;
    target.tvZipCode = null;
    target.tvHint = null;
    target.ivAllSelect = null;
    target.ivRefund = null;
    target.ivOnlyRefund = null;
    target.ivOnlyRefundTag = null;
    target.ivRefundTag = null;
    target.layOnlyRefund = null;
    target.layRefund = null;
    target.tvSelectedTotal = null;

    // Detaches the ten listeners, then drops the private references, so none of the views keeps
    // the activity reachable through a listener.
    tvOrderNoView.setOnClickListener(null);
    tvOrderNoView = null;
    layAllSelectView.setOnClickListener(null);
    layAllSelectView = null;
    layOnlyRefundView.setOnClickListener(null);
    layOnlyRefundView = null;
    layRefundView.setOnClickListener(null);
    layRefundView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPraiseView.setOnClickListener(null);
    tvPraiseView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    layAddressTitleView.setOnClickListener(null);
    layAddressTitleView = null;
    tvAddressCopyView.setOnClickListener(null);
    tvAddressCopyView = null;
    tvServiceNotesView.setOnClickListener(null);
    tvServiceNotesView = null;
  }
}
