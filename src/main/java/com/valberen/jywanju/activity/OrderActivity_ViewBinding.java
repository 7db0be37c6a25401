/*
 * Looks up each of OrderActivity's views by id under one root view, casts it to the field's type
 * and stores it on the activity. Views that also take clicks get a listener that forwards to the
 * single onViewClicked handler. Every lookup happens in the constructor, so a missing id or a
 * wrong type throws before the later fields are set. unbind first nulls the activity's fields and
 * then detaches each listener through the View references this class keeps for that purpose.
 * iv_back and tv_screen get listeners but have no field on the activity.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

/**
 * Binds OrderActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it first, and a null here is what marks the binding as
   * already cleared.
   */
  private OrderActivity target;

  /**
   * Held only so unbind can detach the listener, because the activity has no field for iv_back.
   */
  private View ivBackView;

  /**
   * Held only so unbind can detach the listener, because the activity has no field for tv_screen.
   */
  private View tvScreenView;

  /**
   * Each ...View field holds the same object as the matching activity field. It is kept separately
   * because unbind nulls the activity's fields before it removes the listeners.
   */
  private View layTagAllView;

  private View layTagUnpaidView;

  private View layTagToBeShippedView;

  private View layTagShippedView;

  private View layTagCompleteView;

  private View layTagServiceView;

  private View layShopCartView;

  private View tvMinTimeView;

  private View tvMaxTimeView;

  private View tvResetView;

  private View tvOkView;

  private View layAllView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, which must contain every id below: each lookup is required and
   * throws IllegalStateException with the description string when the id is absent. target is
   * final so the anonymous listeners can call back into it.
   */
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. A view of another class
    // under this id fails at once with an IllegalStateException, not with a ClassCastException at
    // a later use.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // For a view that is both a field and a click target, it is fetched once as a plain View, cast
    // for the field, and the same object then receives the listener. The description names both
    // uses for the error message.
    view = Utils.findRequiredView(source, R.id.lay_shop_cart, "field 'layShopCart' and method 'onViewClicked'");
    target.layShopCart = Utils.castView(view, R.id.lay_shop_cart, "field 'layShopCart'", FrameLayout.class);
    layShopCartView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread runs its
    // re-enable task. The flag is shared by all such listeners, so two different views tapped
    // together also produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopCartCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_count, "field 'tvShopCartCount'", TextView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field name and the id differ here: layScreen is bound to lay_all_screen, so a layout
    // change must keep that id.
    target.layScreen = Utils.findRequiredViewAsType(source, R.id.lay_all_screen, "field 'layScreen'", LinearLayout.class);
    target.layOrderNodes = Utils.findRequiredViewAsType(source, R.id.lay_order_nodes, "field 'layOrderNodes'", LinearLayout.class);
    // Each of the six status tabs binds a clickable LinearLayout plus a separate TextView label.
    // All six forward to the same onViewClicked, which receives the tapped layout as p0.
    view = Utils.findRequiredView(source, R.id.lay_tag_all, "field 'layTagAll' and method 'onViewClicked'");
    target.layTagAll = Utils.castView(view, R.id.lay_tag_all, "field 'layTagAll'", LinearLayout.class);
    layTagAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Labels such as tvTagAll get no listener, so a tap on one only reaches onViewClicked through
    // the clickable layout around it.
    target.tvTagAll = Utils.findRequiredViewAsType(source, R.id.tv_tag_all, "field 'tvTagAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_tag_unpaid, "field 'layTagUnpaid' and method 'onViewClicked'");
    target.layTagUnpaid = Utils.castView(view, R.id.lay_tag_unpaid, "field 'layTagUnpaid'", LinearLayout.class);
    layTagUnpaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTagUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_tag_unpaid, "field 'tvTagUnpaid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_tag_to_be_shipped, "field 'layTagToBeShipped' and method 'onViewClicked'");
    target.layTagToBeShipped = Utils.castView(view, R.id.lay_tag_to_be_shipped, "field 'layTagToBeShipped'", LinearLayout.class);
    layTagToBeShippedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTagToBeShipped = Utils.findRequiredViewAsType(source, R.id.tv_tag_to_be_shipped, "field 'tvTagToBeShipped'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_tag_shipped, "field 'layTagShipped' and method 'onViewClicked'");
    target.layTagShipped = Utils.castView(view, R.id.lay_tag_shipped, "field 'layTagShipped'", LinearLayout.class);
    layTagShippedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTagShipped = Utils.findRequiredViewAsType(source, R.id.tv_tag_shipped, "field 'tvTagShipped'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_tag_complete, "field 'layTagComplete' and method 'onViewClicked'");
    target.layTagComplete = Utils.castView(view, R.id.lay_tag_complete, "field 'layTagComplete'", LinearLayout.class);
    layTagCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTagComplete = Utils.findRequiredViewAsType(source, R.id.tv_tag_complete, "field 'tvTagComplete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_tag_service, "field 'layTagService' and method 'onViewClicked'");
    target.layTagService = Utils.castView(view, R.id.lay_tag_service, "field 'layTagService'", LinearLayout.class);
    layTagServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTagService = Utils.findRequiredViewAsType(source, R.id.tv_tag_service, "field 'tvTagService'", TextView.class);
    // The ViewPager is bound as a field only, with no adapter or listener set here.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // lay_all is a click target separate from lay_tag_all, and both end in the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.lay_all, "field 'layAll' and method 'onViewClicked'");
    target.layAll = Utils.castView(view, R.id.lay_all, "field 'layAll'", LinearLayout.class);
    layAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both RecyclerViews are bound without an adapter or layout manager; setting those is left to
    // the activity.
    target.mRecyclerViewGoodsSource = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods_source, "field 'mRecyclerViewGoodsSource'", RecyclerView.class);
    target.mRecyclerViewDate = Utils.findRequiredViewAsType(source, R.id.recycler_view_date, "field 'mRecyclerViewDate'", RecyclerView.class);
    // tv_min_time and tv_max_time are clickable TextViews, so a tap on either reaches
    // onViewClicked with that view.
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
    // tv_reset and tv_ok follow the same pattern: a field on the activity plus a debounced
    // listener.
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
    // Click-only binding: the description names only the method, and the View is kept only in
    // ivBackView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only pattern for tv_screen, kept in tvScreenView.
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before nulling the field. The fields below can still be cleared
    // through the copy, while any later unbind sees null and throws.
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds views of its layout. Activity code
    // that reads these fields after unbind gets null.
    target.etSearch = null;
    target.layShopCart = null;
    target.tvShopCartCount = null;
    target.layTitle = null;
    target.tvTitle = null;
    target.layScreen = null;
    target.layOrderNodes = null;
    target.layTagAll = null;
    target.tvTagAll = null;
    target.layTagUnpaid = null;
    target.tvTagUnpaid = null;
    target.layTagToBeShipped = null;
    target.tvTagToBeShipped = null;
    target.layTagShipped = null;
    target.tvTagShipped = null;
    target.layTagComplete = null;
    target.tvTagComplete = null;
    target.layTagService = null;
    target.tvTagService = null;
    target.mViewPager = null;
    target.layAll = null;
    target.mRecyclerViewGoodsSource = null;
    target.mRecyclerViewDate = null;
    target.tvMinTime = null;
    target.tvMaxTime = null;
    target.tvReset = null;
    target.tvOk = null;

    // Listeners are removed through the held View references, because the activity's fields were
    // just nulled. Detaching also drops each anonymous listener's reference to the activity, and
    // each held reference is then nulled too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
    layTagAllView.setOnClickListener(null);
    layTagAllView = null;
    layTagUnpaidView.setOnClickListener(null);
    layTagUnpaidView = null;
    layTagToBeShippedView.setOnClickListener(null);
    layTagToBeShippedView = null;
    layTagShippedView.setOnClickListener(null);
    layTagShippedView = null;
    layTagCompleteView.setOnClickListener(null);
    layTagCompleteView = null;
    layTagServiceView.setOnClickListener(null);
    layTagServiceView = null;
    layShopCartView.setOnClickListener(null);
    layShopCartView = null;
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
  }
}
