/*
 * Binds a SynchroOrderFragment to its layout. The constructor finds eight views in the given root,
 * stores them in the fragment's fields, and wires five of them to the fragment's single
 * onViewClicked handler. Raw references to those five views are kept here so that unbind can
 * detach their listeners. Call unbind once when the view goes away; a second call throws.
 */
package com.valberen.jywanju.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SynchroOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SynchroOrderFragment target;

  /**
   * Kept only so that unbind can remove the click listener on each view; the fragment fields hold
   * the typed copies.
   */
  private View tvPaymentView;
  private View tvPlaceOrderView;
  private View tvSynchroDeliveryView;
  private View tvDeleteView;
  private View ivSynchroSelectView;

  public SynchroOrderFragment_ViewBinding(final SynchroOrderFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent from the
    // layout. A layout change that drops one of these ids therefore fails at construction rather
    // than later with a null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    // One view variable is reused for each clickable view: it is found once, cast into the
    // fragment field, saved for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tvPayment' and method 'onViewClicked'");
    target.tvPayment = Utils.castView(view, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    tvPaymentView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All five listeners call the same
    // onViewClicked, which has to tell the buttons apart by the id of the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_place_order, "field 'tvPlaceOrder' and method 'onViewClicked'");
    target.tvPlaceOrder = Utils.castView(view, R.id.tv_place_order, "field 'tvPlaceOrder'", TextView.class);
    tvPlaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_synchro_delivery, "field 'tvSynchroDelivery' and method 'onViewClicked'");
    target.tvSynchroDelivery = Utils.castView(view, R.id.tv_synchro_delivery, "field 'tvSynchroDelivery'", TextView.class);
    tvSynchroDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_synchro_select, "field 'ivSynchroSelect' and method 'onViewClicked'");
    target.ivSynchroSelect = Utils.castView(view, R.id.iv_synchro_select, "field 'ivSynchroSelect'", ImageView.class);
    ivSynchroSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SynchroOrderFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the old views be collected once the fragment's view is
    // destroyed.
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.layBottom = null;
    target.tvPayment = null;
    target.tvPlaceOrder = null;
    target.tvSynchroDelivery = null;
    target.tvDelete = null;
    target.ivSynchroSelect = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the fragment.
    tvPaymentView.setOnClickListener(null);
    tvPaymentView = null;
    tvPlaceOrderView.setOnClickListener(null);
    tvPlaceOrderView = null;
    tvSynchroDeliveryView.setOnClickListener(null);
    tvSynchroDeliveryView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    ivSynchroSelectView.setOnClickListener(null);
    ivSynchroSelectView = null;
  }
}
