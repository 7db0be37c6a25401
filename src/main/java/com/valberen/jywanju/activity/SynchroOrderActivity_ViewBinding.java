/*
 * Binds SynchroOrderActivity to its layout by searching under source for each required id, writing
 * typed references into the activity's fields, and giving each clickable view an anonymous
 * DebouncingOnClickListener that calls the activity's single onViewClicked(View). The 18 View
 * fields here keep those clickable views, 11 of which the activity never stores, so that unbind
 * can later detach the listeners. The constructor must finish before unbind is called, and unbind
 * works once only: it nulls the activity's fields, then removes and drops each listener view.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

/**
 * Binds SynchroOrderActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class SynchroOrderActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a second unbind call is detected.
   */
  private SynchroOrderActivity target;

  /**
   * Kept only for unbind. The 11 views bound with "method 'onViewClicked'" alone (lat_cut,
   * iv_back, iv_breathing_close, tv_reset, tv_screen, tv_synchro and the five lay_tag_* rows) are
   * referenced nowhere else.
   */
  private View latCutView;

  private View tvMaxTimeView;

  private View tvMinTimeView;

  private View ivCloseView;

  private View ivBackView;

  private View ivBreathingCloseView;

  private View layTagAllView;

  private View tvBreathingTitleView;

  private View tvResetView;

  private View tvOkView;

  private View tvScreenView;

  private View layAllView;

  private View layTagUnpaidView;

  private View layTagToBeShippedView;

  private View layTagShippedView;

  private View layTagCompleteView;

  private View tvRefreshView;

  private View tvSynchroView;

  /**
   * The window's decor view is the search root, so the activity's content view must already be
   * set, or the first required lookup throws.
   */
  public SynchroOrderActivity_ViewBinding(SynchroOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order and stop at the first missing id or wrong view class with an
   * exception. Fields assigned before that point stay set, and since no binding object is
   * returned, no unbind can follow.
   */
  public SynchroOrderActivity_ViewBinding(final SynchroOrderActivity target, View source) {
    this.target = target;

    View view;
    // The string is used only in the exception message when R.id.tv_title is absent or is not a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // seat is taken as a plain View, so any widget class is accepted for R.id.seat.
    target.seat = Utils.findRequiredView(source, R.id.seat, "field 'seat'");
    // A view that is both a field and a click target is fetched as a plain View first, then
    // castView checks its class. The description names both uses so the error message covers
    // either.
    view = Utils.findRequiredView(source, R.id.lay_all, "field 'layAll' and method 'onViewClicked'");
    target.layAll = Utils.castView(view, R.id.lay_all, "field 'layAll'", LinearLayout.class);
    // Kept here so unbind can still remove the listener after the activity's layAll field has been
    // nulled.
    layAllView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click's re-enable is
    // still queued on the main thread, and that flag is shared by all such listeners, so rapid
    // taps on two different views also collapse to one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked tells its 18 sources apart only by view id.
        target.onViewClicked(p0);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    // tv_min_time and tv_max_time each get their own listener, yet both reach the same
    // onViewClicked, which must branch on the id.
    view = Utils.findRequiredView(source, R.id.tv_min_time, "field 'tvMinTime' and method 'onViewClicked'");
    target.tvMinTime = Utils.castView(view, R.id.tv_min_time, "field 'tvMinTime'", TextView.class);
    tvMinTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_max_time, "field 'tvMaxTime' and method 'onViewClicked'");
    target.tvMaxTime = Utils.castView(view, R.id.tv_max_time, "field 'tvMaxTime'", TextView.class);
    tvMaxTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These filter inputs, the pager and the two lists are field-only: no listener is attached, so
    // unbind only nulls them.
    target.etOrderNo = Utils.findRequiredViewAsType(source, R.id.et_order_no, "field 'etOrderNo'", EditText.class);
    target.etTidNo = Utils.findRequiredViewAsType(source, R.id.et_tid_no, "field 'etTidNo'", EditText.class);
    target.etExpressNumber = Utils.findRequiredViewAsType(source, R.id.et_express_number, "field 'etExpressNumber'", EditText.class);
    target.etConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'etConsignee'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRecyclerViewGoodsSource = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods_source, "field 'mRecyclerViewGoodsSource'", RecyclerView.class);
    target.mRecyclerViewDate = Utils.findRequiredViewAsType(source, R.id.recycler_view_date, "field 'mRecyclerViewDate'", RecyclerView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    target.layHint = Utils.findRequiredViewAsType(source, R.id.lay_hint, "field 'layHint'", FrameLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // Reusing the view local works because each find, cast, store and listen sequence is finished
    // before the next find overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layBreathing = Utils.findRequiredViewAsType(source, R.id.lay_breathing, "field 'layBreathing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_breathing_title, "field 'tvBreathingTitle' and method 'onViewClicked'");
    target.tvBreathingTitle = Utils.castView(view, R.id.tv_breathing_title, "field 'tvBreathingTitle'", TextView.class);
    tvBreathingTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each status tag pairs a plain View with its TextView label. The clickable parents are the
    // lay_tag_* rows bound further down, which the activity does not store.
    target.tagAll = Utils.findRequiredView(source, R.id.tag_all, "field 'tagAll'");
    target.tvTagAll = Utils.findRequiredViewAsType(source, R.id.tv_tag_all, "field 'tvTagAll'", TextView.class);
    target.tagUnpaid = Utils.findRequiredView(source, R.id.tag_unpaid, "field 'tagUnpaid'");
    target.tvTagUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_tag_unpaid, "field 'tvTagUnpaid'", TextView.class);
    target.tagToBeShipped = Utils.findRequiredView(source, R.id.tag_to_be_shipped, "field 'tagToBeShipped'");
    target.tvTagToBeShipped = Utils.findRequiredViewAsType(source, R.id.tv_tag_to_be_shipped, "field 'tvTagToBeShipped'", TextView.class);
    target.tagShipped = Utils.findRequiredView(source, R.id.tag_shipped, "field 'tagShipped'");
    target.tvTagShipped = Utils.findRequiredViewAsType(source, R.id.tv_tag_shipped, "field 'tvTagShipped'", TextView.class);
    target.tagComplete = Utils.findRequiredView(source, R.id.tag_complete, "field 'tagComplete'");
    target.tvTagComplete = Utils.findRequiredViewAsType(source, R.id.tv_tag_complete, "field 'tvTagComplete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound for clicks only, so there is no castView and the description
    // names no field. The reference lives only in this binding's field.
    view = Utils.findRequiredView(source, R.id.lat_cut, "method 'onViewClicked'");
    latCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_breathing_close, "method 'onViewClicked'");
    ivBreathingCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_tag_all, "method 'onViewClicked'");
    layTagAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_tag_unpaid, "method 'onViewClicked'");
    layTagUnpaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_tag_to_be_shipped, "method 'onViewClicked'");
    layTagToBeShippedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_tag_shipped, "method 'onViewClicked'");
    layTagShippedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_tag_complete, "method 'onViewClicked'");
    layTagCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_synchro, "method 'onViewClicked'");
    tvSynchroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The member is copied into a local first, so the activity's fields can still be cleared after
    // this object already counts as unbound.
    SynchroOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before any clearing, so a repeated call fails at the check above rather than
    // clearing again.
    this.target = null;

    // Nulls all 33 activity fields assigned in the constructor, so the activity keeps no view
    // references after unbind.
    target.tvTitle = null;
    target.mScrollView = null;
    target.seat = null;
    target.layAll = null;
    target.etNickname = null;
    target.tvMinTime = null;
    target.tvMaxTime = null;
    target.etOrderNo = null;
    target.etTidNo = null;
    target.etExpressNumber = null;
    target.etConsignee = null;
    target.etPhone = null;
    target.mViewPager = null;
    target.mRecyclerViewGoodsSource = null;
    target.mRecyclerViewDate = null;
    target.layTitle = null;
    target.layHint = null;
    target.tvHint = null;
    target.tvRefresh = null;
    target.ivClose = null;
    target.layBreathing = null;
    target.tvBreathingTitle = null;
    target.tagAll = null;
    target.tvTagAll = null;
    target.tagUnpaid = null;
    target.tvTagUnpaid = null;
    target.tagToBeShipped = null;
    target.tvTagToBeShipped = null;
    target.tagShipped = null;
    target.tvTagShipped = null;
    target.tagComplete = null;
    target.tvTagComplete = null;
    target.tvOk = null;

    // Every listener is detached before its view is dropped. The anonymous listeners capture
    // target, so leaving them would let these views keep reaching the activity.
    latCutView.setOnClickListener(null);
    latCutView = null;
    tvMaxTimeView.setOnClickListener(null);
    tvMaxTimeView = null;
    tvMinTimeView.setOnClickListener(null);
    tvMinTimeView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBreathingCloseView.setOnClickListener(null);
    ivBreathingCloseView = null;
    layTagAllView.setOnClickListener(null);
    layTagAllView = null;
    tvBreathingTitleView.setOnClickListener(null);
    tvBreathingTitleView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
    layAllView.setOnClickListener(null);
    layAllView = null;
    layTagUnpaidView.setOnClickListener(null);
    layTagUnpaidView = null;
    layTagToBeShippedView.setOnClickListener(null);
    layTagToBeShippedView = null;
    layTagShippedView.setOnClickListener(null);
    layTagShippedView = null;
    layTagCompleteView.setOnClickListener(null);
    layTagCompleteView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    tvSynchroView.setOnClickListener(null);
    tvSynchroView = null;
  }
}
