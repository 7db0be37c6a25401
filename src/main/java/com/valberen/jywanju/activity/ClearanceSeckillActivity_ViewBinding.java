/*
 * Binds the views of the clearance-seckill activity's layout to the activity's fields and sends
 * clicks on nine of those views to the activity's single onViewClicked(View) handler. The
 * constructor does every lookup, cast and listener assignment against one root view. unbind()
 * reverses that work by nulling the activity's fields, detaching the listeners and dropping its
 * own references. The target field is shared state between the two: it is non-null from
 * construction until the first unbind(), and a second unbind() throws.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valberen.jywanju.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife's Unbinder contract: one instance is created per bound activity, and unbind() is
 * expected to run at most once, when the activity tears down.
 */
public class ClearanceSeckillActivity_ViewBinding implements Unbinder {
  /**
   * This reference doubles as the "still bound" flag. unbind() nulls it first, so any later
   * unbind() call fails fast instead of clearing fields twice.
   */
  private ClearanceSeckillActivity target;

  /**
   * Each clickable view is kept here as a plain View, independent of the activity's typed field.
   * That way unbind() can always detach its listener.
   */
  private View ivRightImgView;

  private View ivTopView;

  private View tvCoupon1ReceiveView;

  private View tvCoupon2Receive1View;

  private View tvCoupon2Receive2View;

  private View tvCoupon3Receive1View;

  private View tvCoupon3Receive2View;

  private View tvCoupon3Receive3View;

  /**
   * iv_back is bound only to the click method and has no field on the activity. This is therefore
   * the only reference unbind() can use to remove its listener.
   */
  private View ivBackView;

  /**
   * Searches the window's decor view. The activity's content must already be in the window when
   * this runs, or the required lookups below throw.
   */
  public ClearanceSeckillActivity_ViewBinding(ClearanceSeckillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is "required": a missing id throws at bind time, and so does a view of the wrong
   * class. The quoted description names the field or method in that error message.
   */
  public ClearanceSeckillActivity_ViewBinding(final ClearanceSeckillActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click listener, so the same found instance
    // is cast, stored and wired.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // For these views the find and the cast are separate steps. The untyped View is still needed
    // afterwards for the listener and for ivRightImgView.
    view = Utils.findRequiredView(source, R.id.iv_right_img, "field 'ivRightImg' and method 'onViewClicked'");
    target.ivRightImg = Utils.castView(view, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
    ivRightImgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding. Each handler passes
    // the clicked view itself, so onViewClicked must branch on view.getId() to tell the nine
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recycler_view_tag, "field 'mRecyclerViewTag'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.ivShareImg = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'ivShareImg'", ImageView.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
    target.layCoupon = Utils.findRequiredViewAsType(source, R.id.lay_coupon, "field 'layCoupon'", FrameLayout.class);
    target.layCoupon1 = Utils.findRequiredViewAsType(source, R.id.lay_coupon1, "field 'layCoupon1'", LinearLayout.class);
    target.layCoupon2 = Utils.findRequiredViewAsType(source, R.id.lay_coupon2, "field 'layCoupon2'", LinearLayout.class);
    target.layCoupon3 = Utils.findRequiredViewAsType(source, R.id.lay_coupon3, "field 'layCoupon3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon1_receive, "field 'tvCoupon1Receive' and method 'onViewClicked'");
    target.tvCoupon1Receive = Utils.castView(view, R.id.tv_coupon1_receive, "field 'tvCoupon1Receive'", TextView.class);
    tvCoupon1ReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCoupon1Explain = Utils.findRequiredViewAsType(source, R.id.tv_coupon1_explain, "field 'tvCoupon1Explain'", TextView.class);
    target.tvCoupon1Amount = Utils.findRequiredViewAsType(source, R.id.tv_coupon1_amount, "field 'tvCoupon1Amount'", TextView.class);
    target.tvCoupon2Amount1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon2_amount1, "field 'tvCoupon2Amount1'", TextView.class);
    target.tvCoupon2Explain1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon2_explain1, "field 'tvCoupon2Explain1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon2_receive1, "field 'tvCoupon2Receive1' and method 'onViewClicked'");
    target.tvCoupon2Receive1 = Utils.castView(view, R.id.tv_coupon2_receive1, "field 'tvCoupon2Receive1'", TextView.class);
    tvCoupon2Receive1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCoupon2Amount2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon2_amount2, "field 'tvCoupon2Amount2'", TextView.class);
    target.tvCoupon2Explain2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon2_explain2, "field 'tvCoupon2Explain2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon2_receive2, "field 'tvCoupon2Receive2' and method 'onViewClicked'");
    target.tvCoupon2Receive2 = Utils.castView(view, R.id.tv_coupon2_receive2, "field 'tvCoupon2Receive2'", TextView.class);
    tvCoupon2Receive2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCoupon3Amount1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon3_amount1, "field 'tvCoupon3Amount1'", TextView.class);
    target.tvCoupon3Explain1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon3_explain1, "field 'tvCoupon3Explain1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon3_receive1, "field 'tvCoupon3Receive1' and method 'onViewClicked'");
    target.tvCoupon3Receive1 = Utils.castView(view, R.id.tv_coupon3_receive1, "field 'tvCoupon3Receive1'", TextView.class);
    tvCoupon3Receive1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCoupon3Amount2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon3_amount2, "field 'tvCoupon3Amount2'", TextView.class);
    target.tvCoupon3Explain2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon3_explain2, "field 'tvCoupon3Explain2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon3_receive2, "field 'tvCoupon3Receive2' and method 'onViewClicked'");
    target.tvCoupon3Receive2 = Utils.castView(view, R.id.tv_coupon3_receive2, "field 'tvCoupon3Receive2'", TextView.class);
    tvCoupon3Receive2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCoupon3Amount3 = Utils.findRequiredViewAsType(source, R.id.tv_coupon3_amount3, "field 'tvCoupon3Amount3'", TextView.class);
    target.tvCoupon3Explain3 = Utils.findRequiredViewAsType(source, R.id.tv_coupon3_explain3, "field 'tvCoupon3Explain3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon3_receive3, "field 'tvCoupon3Receive3' and method 'onViewClicked'");
    target.tvCoupon3Receive3 = Utils.castView(view, R.id.tv_coupon3_receive3, "field 'tvCoupon3Receive3'", TextView.class);
    tvCoupon3Receive3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Method-only binding: the view is found but never assigned to the activity, only stored
    // locally for listener removal.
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
    // The target is copied to a local before the field is nulled, so the rest of the method can
    // still clear the activity's fields after this binder is marked unbound.
    ClearanceSeckillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views after teardown. Any code
    // that touches these fields after unbind() will see null.
    target.tvTitle = null;
    target.ivRightImg = null;
    target.mRecyclerViewTag = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.ivBanner = null;
    target.ivTop = null;
    target.mAppBarLayout = null;
    target.coordinatorLayout = null;
    target.ivShareImg = null;
    target.ivCoupon = null;
    target.layCoupon = null;
    target.layCoupon1 = null;
    target.layCoupon2 = null;
    target.layCoupon3 = null;
    target.tvCoupon1Receive = null;
    target.tvCoupon1Explain = null;
    target.tvCoupon1Amount = null;
    target.tvCoupon2Amount1 = null;
    target.tvCoupon2Explain1 = null;
    target.tvCoupon2Receive1 = null;
    target.tvCoupon2Amount2 = null;
    target.tvCoupon2Explain2 = null;
    target.tvCoupon2Receive2 = null;
    target.tvCoupon3Amount1 = null;
    target.tvCoupon3Explain1 = null;
    target.tvCoupon3Receive1 = null;
    target.tvCoupon3Amount2 = null;
    target.tvCoupon3Explain2 = null;
    target.tvCoupon3Receive2 = null;
    target.tvCoupon3Amount3 = null;
    target.tvCoupon3Explain3 = null;
    target.tvCoupon3Receive3 = null;

    // Each anonymous listener captures target, so clearing the listeners also removes the views'
    // path back to the activity.
    ivRightImgView.setOnClickListener(null);
    ivRightImgView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    tvCoupon1ReceiveView.setOnClickListener(null);
    tvCoupon1ReceiveView = null;
    tvCoupon2Receive1View.setOnClickListener(null);
    tvCoupon2Receive1View = null;
    tvCoupon2Receive2View.setOnClickListener(null);
    tvCoupon2Receive2View = null;
    tvCoupon3Receive1View.setOnClickListener(null);
    tvCoupon3Receive1View = null;
    tvCoupon3Receive2View.setOnClickListener(null);
    tvCoupon3Receive2View = null;
    tvCoupon3Receive3View.setOnClickListener(null);
    tvCoupon3Receive3View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
