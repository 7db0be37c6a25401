/*
 * Looks up RefundActivity's title, amount, apply-panel and info-panel views under a root view and
 * stores each in the activity's field. Clicks on iv_back, lay_cause and tv_submit go to
 * onViewClicked. None of those three is a field on the activity, so their Views are kept here for
 * unbind. All lookups are required, so the layout must hold every id or the constructor throws.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

/**
 * Binds the views of RefundActivity and sends clicks to its handler.
 */
public class RefundActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it, and that null is what its guard checks.
   */
  private RefundActivity target;

  /**
   * Held only so unbind can detach the listeners; the activity has no fields for these three
   * views.
   */
  private View viewIvBack;
  private View viewLayCause;
  private View viewTvSubmit;

  public RefundActivity_ViewBinding(RefundActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call its onViewClicked. A missing id in source
   * throws IllegalStateException with the description string.
   */
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType also casts, so a view of another class under the id fails here
    // and not at a later use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.layApply = Utils.findRequiredViewAsType(source, R.id.lay_apply, "field 'layApply'", LinearLayout.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.layInfo = Utils.findRequiredViewAsType(source, R.id.lay_info, "field 'layInfo'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvRefundDetails = Utils.findRequiredViewAsType(source, R.id.tv_refund_details, "field 'tvRefundDetails'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Click-only binding: the description names just the method, and the View goes only into
    // viewIvBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks.
    // Its flag is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lay_cause is the row that opens the reason dialog; tvCause inside it is bound separately as
    // plain text.
    view = Utils.findRequiredView(source, R.id.lay_cause, "method 'onViewClicked'");
    viewLayCause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_submit leads to apply in the activity, behind the same debounce.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field. The activity's own code, such as a late network callback, then
    // reads null from these fields.
    target.tvTitle = null;
    target.tvAmount = null;
    target.layApply = null;
    target.tvCause = null;
    target.etRemarks = null;
    target.layInfo = null;
    target.mRecyclerView = null;
    target.tvRefundStatus = null;
    target.tvOrderNo = null;
    target.tvRefundDetails = null;
    target.tvTime = null;

    // Detaches through the held Views, which also releases each anonymous listener's reference to
    // the activity, then nulls the references.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayCause.setOnClickListener(null);
    viewLayCause = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
