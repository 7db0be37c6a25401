/*
 * Looks up the views of SynchroGoodsActivity's layout under the given root and stores them in the
 * activity's fields. Fifteen views get a debounced listener that hands the clicked view to the
 * activity's single onViewClicked handler. Eight of them are also activity fields. Seven are held
 * only by this binding: the four lay_tag_* areas, iv_back, tv_screen and tv_synchro. unbind may
 * run once: it nulls the 30 activity fields, then detaches all fifteen listeners and drops the
 * binding's references.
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
 * Binds SynchroGoodsActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class SynchroGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. Nulled first by unbind, so null here marks a cleared
   * binding.
   */
  private SynchroGoodsActivity target;

  /**
   * Holds the view bound to the lat_cut id and field. The binding field alone is spelled
   * latCutView.
   */
  private View latCutView;

  /**
   * The four lay_tag_* click areas have no activity fields. These references are the only ones
   * kept, so unbind can clear their listeners.
   */
  private View layTagAllView;

  private View layTagUnpaidView;

  private View layTagToBeShippedView;

  private View layTagShippedView;

  /**
   * iv_back is bound here for clicks only, with no activity field, so this reference is all that
   * is kept of it.
   */
  private View ivBackView;

  private View tvScreenView;

  private View tvSynchroView;

  private View tvMinTimeView;

  private View tvMaxTimeView;

  private View tvResetView;

  private View tvOkView;

  private View layAllView;

  private View tvRefreshView;

  private View ivCloseView;

  /**
   * Binds against the window's decor view, so the activity's content must already be in its window
   * or the first lookup throws.
   */
  public SynchroGoodsActivity_ViewBinding(SynchroGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when its id is absent or a cast does not
   * fit, naming the quoted field or method. A failure partway leaves earlier fields assigned and
   * listeners attached, and no Unbinder is returned to clear them.
   */
  public SynchroGoodsActivity_ViewBinding(final SynchroGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The tag_* views are taken as plain View with no cast, so any view class under these ids is
    // accepted.
    target.tagAll = Utils.findRequiredView(source, R.id.tag_all, "field 'tagAll'");
    target.tagUnpaid = Utils.findRequiredView(source, R.id.tag_unpaid, "field 'tagUnpaid'");
    target.tagToBeShipped = Utils.findRequiredView(source, R.id.tag_to_be_shipped, "field 'tagToBeShipped'");
    target.tagShipped = Utils.findRequiredView(source, R.id.tag_shipped, "field 'tagShipped'");
    // The tv_tag_* texts are separate from both the tag_* views and the clickable lay_tag_* areas
    // bound near the end. Each of the three groups must exist in the layout.
    target.tvTagAll = Utils.findRequiredViewAsType(source, R.id.tv_tag_all, "field 'tvTagAll'", TextView.class);
    target.tvTagUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_tag_unpaid, "field 'tvTagUnpaid'", TextView.class);
    target.tvTagToBeShipped = Utils.findRequiredViewAsType(source, R.id.tv_tag_to_be_shipped, "field 'tvTagToBeShipped'", TextView.class);
    target.tvTagShipped = Utils.findRequiredViewAsType(source, R.id.tv_tag_shipped, "field 'tvTagShipped'", TextView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    // Found once so the same view is cast into lat_cut, kept in latCutView for unbind and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.lat_cut, "field 'lat_cut' and method 'onViewClicked'");
    target.lat_cut = Utils.castView(view, R.id.lat_cut, "field 'lat_cut'", LinearLayout.class);
    latCutView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind sets its
    // listener to null. Debouncing drops a second click that comes before the library re-enables
    // clicks on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen listeners call the same handler with the clicked view, so that argument is
        // the only thing that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layHint = Utils.findRequiredViewAsType(source, R.id.lay_hint, "field 'layHint'", FrameLayout.class);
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
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // seat is taken as a plain View with no type check.
    target.seat = Utils.findRequiredView(source, R.id.seat, "field 'seat'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.lay_all, "field 'layAll' and method 'onViewClicked'");
    target.layAll = Utils.castView(view, R.id.lay_all, "field 'layAll'", LinearLayout.class);
    layAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five EditText fields are required but get no listener from this binding. A layout
    // without any of them fails the constructor.
    target.et_order_no = Utils.findRequiredViewAsType(source, R.id.et_order_no, "field 'et_order_no'", EditText.class);
    target.et_express_number = Utils.findRequiredViewAsType(source, R.id.et_express_number, "field 'et_express_number'", EditText.class);
    target.et_consignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'et_consignee'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.mRecyclerViewGoodsSource = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods_source, "field 'mRecyclerViewGoodsSource'", RecyclerView.class);
    // tvMinTime is both a field and a click source, so a single lookup serves both. tvMaxTime,
    // tvReset and tvOk below follow the same pattern.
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
    target.mRecyclerViewDate = Utils.findRequiredViewAsType(source, R.id.recycler_view_date, "field 'mRecyclerViewDate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the ids are bound for clicks only. Their descriptions name just the method, but
    // an absent id still throws.
    view = Utils.findRequiredView(source, R.id.lay_tag_all, "method 'onViewClicked'");
    layTagAllView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    // Copies target to a local and nulls the field before anything else, so a second call stops at
    // the null check.
    SynchroGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 30 activity fields the constructor set, including the untyped tag_* views and
    // seat.
    target.mViewPager = null;
    target.tagAll = null;
    target.tagUnpaid = null;
    target.tagToBeShipped = null;
    target.tagShipped = null;
    target.tvTagAll = null;
    target.tvTagUnpaid = null;
    target.tvTagToBeShipped = null;
    target.tvTagShipped = null;
    target.layTitle = null;
    target.lat_cut = null;
    target.tvTitle = null;
    target.layHint = null;
    target.tvRefresh = null;
    target.ivClose = null;
    target.tvHint = null;
    target.seat = null;
    target.mScrollView = null;
    target.layAll = null;
    target.et_order_no = null;
    target.et_express_number = null;
    target.et_consignee = null;
    target.et_phone = null;
    target.et_nickname = null;
    target.mRecyclerViewGoodsSource = null;
    target.tvMinTime = null;
    target.tvMaxTime = null;
    target.mRecyclerViewDate = null;
    target.tvReset = null;
    target.tvOk = null;

    // Detaches each of the fifteen listeners, ending each view's hold on the activity, and drops
    // the binding's reference. The pairs are independent, so their order differs from binding
    // order without effect.
    latCutView.setOnClickListener(null);
    latCutView = null;
    layTagAllView.setOnClickListener(null);
    layTagAllView = null;
    layTagUnpaidView.setOnClickListener(null);
    layTagUnpaidView = null;
    layTagToBeShippedView.setOnClickListener(null);
    layTagToBeShippedView = null;
    layTagShippedView.setOnClickListener(null);
    layTagShippedView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
    tvSynchroView.setOnClickListener(null);
    tvSynchroView = null;
    tvMinTimeView.setOnClickListener(null);
    tvMinTimeView = null;
    tvMaxTimeView.setOnClickListener(null);
    tvMaxTimeView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    layAllView.setOnClickListener(null);
    layAllView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
