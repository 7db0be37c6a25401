/*
 * Ties a MessageFragment to the views under source, the root the caller passes in, and routes
 * eleven clickable ids to the fragment's single onViewClicked(View). Only the (target, source)
 * constructor exists, so the caller must supply the root. Lookups run in the order written and
 * stop at the first missing or mistyped id. Four ids (iv_search, tv_cancel, lay_prescription,
 * lay_ranking) are click-only and are referenced just by this binding's private fields.
 */
package com.valberen.jywanju.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Binds MessageFragment's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to refuse a second call.
   */
  private MessageFragment target;

  /**
   * One View field per clickable id, kept apart from the fragment's fields so unbind can still
   * reach the views after nulling those.
   */
  private View ivSearchView;

  private View ivEtClearView;

  private View tvCancelView;

  private View layScreenView;

  private View layUpToDateView;

  private View laySalesVolumeView;

  private View layReturnGoodsView;

  private View layShortageView;

  private View layPrescriptionView;

  private View layRankingView;

  private View ivTopView;

  /**
   * Unlike the dialog bindings, there is no constructor that finds the root on its own; source
   * must be the inflated view that holds every id below.
   */
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing under source or the view is
    // not of the given class; the description text names the field so the error points at it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The cast to the SmartRefreshLayout class passes only if the layout uses that class or a
    // subclass for this id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layAllScreen = Utils.findRequiredViewAsType(source, R.id.lay_all_screen, "field 'layAllScreen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    // Debounced: while a click on any debounced view is being handled, ButterKnife drops others
    // until it re-enables on the main thread, so a quick double tap on ivTop reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sales_volume, "field 'laySalesVolume' and method 'onViewClicked'");
    target.laySalesVolume = Utils.castView(view, R.id.lay_sales_volume, "field 'laySalesVolume'", LinearLayout.class);
    laySalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_return_goods, "field 'layReturnGoods' and method 'onViewClicked'");
    target.layReturnGoods = Utils.castView(view, R.id.lay_return_goods, "field 'layReturnGoods'", LinearLayout.class);
    layReturnGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvShortage and tvScreen get no listener; only ids looked up with findRequiredView and marked
    // for onViewClicked get one.
    target.tvShortage = Utils.findRequiredViewAsType(source, R.id.tv_shortage, "field 'tvShortage'", TextView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_screen, "field 'layScreen' and method 'onViewClicked'");
    target.layScreen = Utils.castView(view, R.id.lay_screen, "field 'layScreen'", LinearLayout.class);
    layScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrescription = Utils.findRequiredViewAsType(source, R.id.tv_prescription, "field 'tvPrescription'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.lay_shortage, "field 'layShortage' and method 'onViewClicked'");
    target.layShortage = Utils.castView(view, R.id.lay_shortage, "field 'layShortage'", LinearLayout.class);
    layShortageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.tvReturnGoods = Utils.findRequiredViewAsType(source, R.id.tv_return_goods, "field 'tvReturnGoods'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // ivEtClear is both a field and a click source; its View is also stored in ivEtClearView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_et_clear, "field 'ivEtClear' and method 'onViewClicked'");
    target.ivEtClear = Utils.castView(view, R.id.iv_et_clear, "field 'ivEtClear'", ImageView.class);
    ivEtClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", FrameLayout.class);
    // The remaining four ids are click-only. The fragment has no field for them, so their only
    // reference is the private View field set here.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_prescription, "method 'onViewClicked'");
    layPrescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ranking, "method 'onViewClicked'");
    layRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second call throws here, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing so that a repeat call hits the guard even if a line below throws
    // part-way.
    this.target = null;

    // All twenty fragment fields set in the constructor are nulled, so the fragment instance no
    // longer holds these views.
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.layAllScreen = null;
    target.ivTop = null;
    target.laySalesVolume = null;
    target.layReturnGoods = null;
    target.tvShortage = null;
    target.tvScreen = null;
    target.layScreen = null;
    target.tvPrescription = null;
    target.tvRanking = null;
    target.layUpToDate = null;
    target.tvUpToDate = null;
    target.layShortage = null;
    target.tvSalesVolume = null;
    target.tvReturnGoods = null;
    target.etSearch = null;
    target.ivEtClear = null;
    target.laySearch = null;
    target.layTitle = null;

    // Each listener is removed before its View field is nulled; the anonymous listeners capture
    // target, so this cuts the path from the views back to the fragment.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivEtClearView.setOnClickListener(null);
    ivEtClearView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    layScreenView.setOnClickListener(null);
    layScreenView = null;
    layUpToDateView.setOnClickListener(null);
    layUpToDateView = null;
    laySalesVolumeView.setOnClickListener(null);
    laySalesVolumeView = null;
    layReturnGoodsView.setOnClickListener(null);
    layReturnGoodsView = null;
    layShortageView.setOnClickListener(null);
    layShortageView = null;
    layPrescriptionView.setOnClickListener(null);
    layPrescriptionView = null;
    layRankingView.setOnClickListener(null);
    layRankingView = null;
    // ivTop is bound first but cleared last; the order of these pairs does not matter, since each
    // view is handled on its own.
    ivTopView.setOnClickListener(null);
    ivTopView = null;
  }
}
