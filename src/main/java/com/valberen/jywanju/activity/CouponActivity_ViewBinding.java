/*
 * Wires CouponActivity's views by looking each one up in a source view. Eight views are assigned
 * to the activity's fields, and six others get a debounced click listener that calls the
 * activity's single onViewClicked, which must tell them apart by view id. The one-argument
 * constructor uses the window's decor view as the source, so it must run after the activity's
 * content view is set. Each clickable view is kept in its own field so unbind can later detach its
 * listener. unbind clears the activity's fields and those listeners, and may run only once.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields; unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  private CouponActivity target;

  /**
   * Clickable views are kept here because the activity has no field for them and unbind needs them
   * to remove the listeners.
   */
  private View view7f080149;

  private View view7f080264;

  private View view7f080331;

  private View view7f08031e;

  private View view7f080326;

  private View view7f080325;

  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws if the id is absent from source or the view has the wrong
   * type, so a layout missing any of these views fails here rather than with a later
   * NullPointerException.
   */
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    // Reused as a scratch holder for each clickable view before it is stored in its own field.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGoodsSource = Utils.findRequiredViewAsType(source, R.id.tv_goods_source, "field 'tvGoodsSource'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTagAll = Utils.findRequiredViewAsType(source, R.id.tv_tag_all, "field 'tvTagAll'", TextView.class);
    target.tvTagUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_tag_unpaid, "field 'tvTagUnpaid'", TextView.class);
    target.tvTagToBeShipped = Utils.findRequiredViewAsType(source, R.id.tv_tag_to_be_shipped, "field 'tvTagToBeShipped'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080149 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished
    // handling the previous one, so a fast double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can branch on its id; all six listeners share
        // that one method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_goods_source, "method 'onViewClicked'");
    view7f080264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_type, "method 'onViewClicked'");
    view7f080331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_tag_all, "method 'onViewClicked'");
    view7f08031e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_tag_unpaid, "method 'onViewClicked'");
    view7f080326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_tag_to_be_shipped, "method 'onViewClicked'");
    view7f080325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled;
    // a null here means unbind already ran, and the call throws instead of touching cleared
    // fields.
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvGoodsSource = null;
    target.tvType = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tvTagAll = null;
    target.tvTagUnpaid = null;
    target.tvTagToBeShipped = null;

    // Listeners are removed because each anonymous listener holds the activity; leaving them would
    // keep it reachable through the views.
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
    view7f080264.setOnClickListener(null);
    view7f080264 = null;
    view7f080331.setOnClickListener(null);
    view7f080331 = null;
    view7f08031e.setOnClickListener(null);
    view7f08031e = null;
    view7f080326.setOnClickListener(null);
    view7f080326 = null;
    view7f080325.setOnClickListener(null);
    view7f080325 = null;
  }
}
