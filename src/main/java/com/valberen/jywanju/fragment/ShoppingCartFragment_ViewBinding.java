/*
 * Finds ShoppingCartFragment's views under a root view and stores them in its fields. Each
 * clickable view gets a debounced listener that forwards to the fragment's single onViewClicked,
 * which has to branch on the view id. Every clickable view is also kept in a private field here,
 * so unbind can remove its listener even when the fragment has no field for it. unbind nulls the
 * fragment's view fields and detaches every listener, and it may run only once per binding.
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

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value means the binding is
   * already cleared.
   */
  private ShoppingCartFragment target;

  /**
   * The eight private View fields each hold one click target, so unbind can reach every view that
   * received a listener.
   */
  private View view7f08055d;

  private View view7f0805e3;

  private View view7f0806d1;

  private View view7f0804d8;

  private View view7f0801b9;

  private View view7f080149;

  private View view7f08026d;

  private View view7f080211;

  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain every id bound here; the quoted string names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // Views that are both a field and a click target are looked up once and then cast, so the
    // fragment's field and the view holding the listener are the same instance.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view7f08055d = view;
    // Each listener captures the final target and forwards the clicked view itself, so
    // onViewClicked can branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    view7f0805e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_balance, "field 'tvToBalance' and method 'onViewClicked'");
    target.tvToBalance = Utils.castView(view, R.id.tv_to_balance, "field 'tvToBalance'", TextView.class);
    view7f0806d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllSelect = Utils.findRequiredViewAsType(source, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
    target.layAddCollect = Utils.findRequiredViewAsType(source, R.id.lay_add_collect, "field 'layAddCollect'", LinearLayout.class);
    target.layBalanceInfo = Utils.findRequiredViewAsType(source, R.id.lay_balance_info, "field 'layBalanceInfo'", LinearLayout.class);
    target.ivAllSelect = Utils.findRequiredViewAsType(source, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    target.mRecyclerViews = Utils.findRequiredViewAsType(source, R.id.recycler_views, "field 'mRecyclerViews'", RecyclerView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onViewClicked'");
    target.ivService = Utils.castView(view, R.id.iv_service, "field 'ivService'", ImageView.class);
    view7f0801b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lineTop is stored as a plain View, so no cast or type check is made.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    view = Utils.findRequiredView(source, R.id.lay_hint, "field 'layHint' and method 'onViewClicked'");
    target.layHint = Utils.castView(view, R.id.lay_hint, "field 'layHint'", LinearLayout.class);
    view7f08026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHintTitle = Utils.findRequiredViewAsType(source, R.id.tv_hint_title, "field 'tvHintTitle'", TextView.class);
    target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
    // Bound for its click only; the fragment keeps no field for it, so view7f080211 is the only
    // reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.lay_all_select, "method 'onViewClicked'");
    view7f080211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also bound for its click only; layAddCollect above is a separate view looked up by its own
    // id.
    view = Utils.findRequiredView(source, R.id.tv_add_collect, "method 'onViewClicked'");
    view7f0804d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that runs after unbind must
    // not use them.
    target.refreshLayout = null;
    target.tvAmount = null;
    target.tvEdit = null;
    target.tvOpen = null;
    target.tvTotal = null;
    target.tvToBalance = null;
    target.tvAllSelect = null;
    target.layAddCollect = null;
    target.layBalanceInfo = null;
    target.ivAllSelect = null;
    target.mRecyclerViews = null;
    target.layTitle = null;
    target.layBottom = null;
    target.ivService = null;
    target.ivBack = null;
    target.lineTop = null;
    target.layHint = null;
    target.tvHintTitle = null;
    target.ivHint = null;

    // Removing each listener drops the captured target from the view tree; this is also why the
    // clickable views had to be kept in fields.
    view7f08055d.setOnClickListener(null);
    view7f08055d = null;
    view7f0805e3.setOnClickListener(null);
    view7f0805e3 = null;
    view7f0806d1.setOnClickListener(null);
    view7f0806d1 = null;
    view7f0801b9.setOnClickListener(null);
    view7f0801b9 = null;
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
    view7f08026d.setOnClickListener(null);
    view7f08026d = null;
    view7f080211.setOnClickListener(null);
    view7f080211 = null;
    view7f0804d8.setOnClickListener(null);
    view7f0804d8 = null;
  }
}
