/*
 * Connects a ServiceOrderActivity to the views of its layout and sends taps on thirteen of them to
 * the activity's single onViewClicked(View) method, following ButterKnife's Unbinder contract. The
 * constructor finds each view by resource id under a root view and writes it into an activity
 * field. For each clickable view it also keeps its own reference and installs a debounced
 * listener. unbind() undoes all of this exactly once: it nulls the activity's view fields and
 * detaches every listener, so it may run only after construction and only one time.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class ServiceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() sets it to null and treats a null here as
   * a second call.
   */
  private ServiceOrderActivity target;

  /**
   * Private copies of every view that gets a click listener. unbind() needs them to detach the
   * listeners, including for views such as iv_back and tv_screen that have no field on the
   * activity.
   */
  private View layAllView;

  private View tvMinTimeView;

  private View tvMaxTimeView;

  private View tvResetView;

  private View tvOkView;

  private View ivBackView;

  private View tvScreenView;

  private View layTagFailView;

  private View layTagAllView;

  private View layTagUnpaidView;

  private View layTagToBeShippedView;

  private View layTagCompleteView;

  private View layTagReturningView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set. Otherwise the required lookups below find nothing and throw.
   */
  public ServiceOrderActivity_ViewBinding(ServiceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view that castView finds is not of the requested
   * class, makes ButterKnife throw IllegalStateException with the quoted field or method text in
   * the message. The layout under source must therefore contain all of these ids.
   */
  public ServiceOrderActivity_ViewBinding(final ServiceOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, cast into the activity field if there is
    // one, saved in its private field, and then given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lay_all, "field 'layAll' and method 'onViewClicked'");
    target.layAll = Utils.castView(view, R.id.lay_all, "field 'layAll'", LinearLayout.class);
    layAllView = view;
    // The anonymous listener captures target, which is why unbind() must remove it. The debouncing
    // base class drops a tap that arrives right after another before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen listeners call this same method, so onViewClicked has to tell the views
        // apart by the id of v.
        target.onViewClicked(v);
      }
    });
    // The tv_tag_* and tag_* views become plain fields with no listener. Taps for each status tag
    // are bound separately on the lay_tag_* ids further down.
    target.tvTagAll = Utils.findRequiredViewAsType(source, R.id.tv_tag_all, "field 'tvTagAll'", TextView.class);
    // findRequiredView returns a plain View, so the tag_* fields need no cast.
    target.tagAll = Utils.findRequiredView(source, R.id.tag_all, "field 'tagAll'");
    target.tvTagUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_tag_unpaid, "field 'tvTagUnpaid'", TextView.class);
    target.tagUnpaid = Utils.findRequiredView(source, R.id.tag_unpaid, "field 'tagUnpaid'");
    target.tvTagToBeShipped = Utils.findRequiredViewAsType(source, R.id.tv_tag_to_be_shipped, "field 'tvTagToBeShipped'", TextView.class);
    target.tagToBeShipped = Utils.findRequiredView(source, R.id.tag_to_be_shipped, "field 'tagToBeShipped'");
    target.tvTagComplete = Utils.findRequiredViewAsType(source, R.id.tv_tag_complete, "field 'tvTagComplete'", TextView.class);
    target.tagComplete = Utils.findRequiredView(source, R.id.tag_complete, "field 'tagComplete'");
    target.tagReturning = Utils.findRequiredView(source, R.id.tag_returning, "field 'tagReturning'");
    target.tvTagReturning = Utils.findRequiredViewAsType(source, R.id.tv_tag_returning, "field 'tvTagReturning'", TextView.class);
    target.mRecyclerViewGoodsSource = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods_source, "field 'mRecyclerViewGoodsSource'", RecyclerView.class);
    target.mRecyclerViewReturnCause = Utils.findRequiredViewAsType(source, R.id.recycler_view_return_cause, "field 'mRecyclerViewReturnCause'", RecyclerView.class);
    // tv_min_time is both a field and clickable, so the single found view is cast for the field
    // and reused for the listener instead of being looked up twice. tv_max_time, tv_reset and
    // tv_ok follow the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_min_time, "field 'tvMinTime' and method 'onViewClicked'");
    target.tvMinTime = Utils.castView(view, R.id.tv_min_time, "field 'tvMinTime'", TextView.class);
    tvMinTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_max_time, "field 'tvMaxTime' and method 'onViewClicked'");
    target.tvMaxTime = Utils.castView(view, R.id.tv_max_time, "field 'tvMaxTime'", TextView.class);
    tvMaxTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerViewDate = Utils.findRequiredViewAsType(source, R.id.recycler_view_date, "field 'mRecyclerViewDate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tvTagFail = Utils.findRequiredViewAsType(source, R.id.tv_tag_fail, "field 'tvTagFail'", TextView.class);
    target.tagFail = Utils.findRequiredView(source, R.id.tag_fail, "field 'tagFail'");
    // From here on the views are only clickable. The activity gets no field for them, so the
    // private copy is the only reference the binding keeps.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_tag_fail, "method 'onViewClicked'");
    layTagFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_tag_all, "method 'onViewClicked'");
    layTagAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_tag_unpaid, "method 'onViewClicked'");
    layTagUnpaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_tag_to_be_shipped, "method 'onViewClicked'");
    layTagToBeShippedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_tag_complete, "method 'onViewClicked'");
    layTagCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_tag_returning, "method 'onViewClicked'");
    layTagReturningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the method null this.target before clearing the fields, so
    // any later call fails the check below.
    ServiceOrderActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 23 view fields that the constructor assigned, so the activity holds no views after
    // unbinding. Activity code that runs later must expect these fields to be null.
    target.tvTitle = null;
    target.etSearch = null;
    target.layAll = null;
    target.tvTagAll = null;
    target.tagAll = null;
    target.tvTagUnpaid = null;
    target.tagUnpaid = null;
    target.tvTagToBeShipped = null;
    target.tagToBeShipped = null;
    target.tvTagComplete = null;
    target.tagComplete = null;
    target.tagReturning = null;
    target.tvTagReturning = null;
    target.mRecyclerViewGoodsSource = null;
    target.mRecyclerViewReturnCause = null;
    target.tvMinTime = null;
    target.tvMaxTime = null;
    target.mRecyclerViewDate = null;
    target.tvReset = null;
    target.tvOk = null;
    target.mViewPager = null;
    target.tvTagFail = null;
    target.tagFail = null;

    // Removes all thirteen listeners, breaking the view-to-listener-to-activity chain created by
    // the anonymous classes. The private fields are then dropped.
    layAllView.setOnClickListener(null);
    layAllView = null;
    tvMinTimeView.setOnClickListener(null);
    tvMinTimeView = null;
    tvMaxTimeView.setOnClickListener(null);
    tvMaxTimeView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
    layTagFailView.setOnClickListener(null);
    layTagFailView = null;
    layTagAllView.setOnClickListener(null);
    layTagAllView = null;
    layTagUnpaidView.setOnClickListener(null);
    layTagUnpaidView = null;
    layTagToBeShippedView.setOnClickListener(null);
    layTagToBeShippedView = null;
    layTagCompleteView.setOnClickListener(null);
    layTagCompleteView = null;
    layTagReturningView.setOnClickListener(null);
    layTagReturningView = null;
  }
}
