/*
 * Connects HelpCenterActivity to its layout. The constructor finds each needed view by id in the
 * source view, casts it and stores it in the activity's fields. It also gives every view named in
 * @OnClick a DebouncingOnClickListener that forwards to onViewClicked. unbind undoes all of this
 * once: it clears the activity fields, removes the listeners and drops its own references, and a
 * second call throws.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the bindings as cleared.
   */
  private HelpCenterActivity target;

  /**
   * Click views are kept only so unbind can detach the listeners set on them.
   */
  private View tvRightView;

  private View ivBackView;

  private View layGoodsView;

  private View layOrderView;

  private View layServiceView;

  private View layNoticeView;

  private View layCustomerServiceView;

  private View layTelephoneView;

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // Uses the window's decor view as the source, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when an id is missing or has
    // another type, so removing one of these ids from the layout fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is both a field and a click target, so it is looked up once, cast for the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener filters rapid repeated clicks before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layHotQuestion = Utils.findRequiredViewAsType(source, R.id.lay_hot_question, "field 'layHotQuestion'", LinearLayout.class);
    target.layQuestionCategory = Utils.findRequiredViewAsType(source, R.id.lay_question_category, "field 'layQuestionCategory'", LinearLayout.class);
    target.mRecyclerViewHotQuestion = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot_question, "field 'mRecyclerViewHotQuestion'", RecyclerView.class);
    target.mRecyclerViewQuestionCategory = Utils.findRequiredViewAsType(source, R.id.recycler_question_category, "field 'mRecyclerViewQuestionCategory'", RecyclerView.class);
    target.mRecyclerViewQuestionCategorySub = Utils.findRequiredViewAsType(source, R.id.recycler_question_category_sub, "field 'mRecyclerViewQuestionCategorySub'", RecyclerView.class);
    // These views serve only as click sources, so they are not cast or stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_goods, "method 'onViewClicked'");
    layGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_order, "method 'onViewClicked'");
    layOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_service, "method 'onViewClicked'");
    layServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_notice, "method 'onViewClicked'");
    layNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_customer_service, "method 'onViewClicked'");
    layCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_telephone, "method 'onViewClicked'");
    layTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields sees null, so it must not run once
    // bindings are cleared.
    target.tvTitle = null;
    target.tvRight = null;
    target.refreshLayout = null;
    target.tvTelephone = null;
    target.tvTime = null;
    target.layHotQuestion = null;
    target.layQuestionCategory = null;
    target.mRecyclerViewHotQuestion = null;
    target.mRecyclerViewQuestionCategory = null;
    target.mRecyclerViewQuestionCategorySub = null;

    // Each listener holds the target, so it is removed before the view reference is dropped, and
    // the views no longer keep the activity reachable.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layGoodsView.setOnClickListener(null);
    layGoodsView = null;
    layOrderView.setOnClickListener(null);
    layOrderView = null;
    layServiceView.setOnClickListener(null);
    layServiceView = null;
    layNoticeView.setOnClickListener(null);
    layNoticeView = null;
    layCustomerServiceView.setOnClickListener(null);
    layCustomerServiceView = null;
    layTelephoneView.setOnClickListener(null);
    layTelephoneView = null;
  }
}
