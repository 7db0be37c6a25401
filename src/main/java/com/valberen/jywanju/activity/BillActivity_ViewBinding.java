/*
 * Connects BillActivity's title, tv_screen label, the three tag views with their labels, the list
 * and the SmartRefreshLayout to the activity's fields. Taps on back, tv_screen, lay_tag_all,
 * lay_out and lay_in all go to the one onViewClicked, which must tell them apart by view id. The
 * five View fields exist only so unbind can detach those listeners after nulling the activity's
 * fields.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valberen.jywanju.R;

/**
 * Binds BillActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class BillActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind detects it and throws.
   */
  private BillActivity target;

  private View ivBackView;

  private View layTagAllView;

  private View tvScreenView;

  private View layOutView;

  private View layInView;

  public BillActivity_ViewBinding(BillActivity target) {
    // The lookup root is the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_screen is both a field and a click target: it is found once as a plain View, cast to
    // TextView for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    tvScreenView = view;
    // Debounced: a tap that arrives before the previous debounced click's re-enable has run on the
    // main thread is dropped, so one quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tag_all, tag_out and tag_in are bound with no type check, so any View class under these ids
    // is accepted.
    target.tagAll = Utils.findRequiredView(source, R.id.tag_all, "field 'tagAll'");
    target.tvTagAll = Utils.findRequiredViewAsType(source, R.id.tv_tag_all, "field 'tvTagAll'", TextView.class);
    target.tagOut = Utils.findRequiredView(source, R.id.tag_out, "field 'tagOut'");
    target.tvTagOut = Utils.findRequiredViewAsType(source, R.id.tv_tag_out, "field 'tvTagOut'", TextView.class);
    target.tagIn = Utils.findRequiredView(source, R.id.tag_in, "field 'tagIn'");
    target.tvTagIn = Utils.findRequiredViewAsType(source, R.id.tv_tag_in, "field 'tvTagIn'", TextView.class);
    // A view of another class under this id fails here with IllegalStateException naming the
    // quoted field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    view = Utils.findRequiredView(source, R.id.lay_out, "method 'onViewClicked'");
    layOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_in, "method 'onViewClicked'");
    layInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the fields below can still be cleared after this.target is
    // nulled.
    BillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvScreen = null;
    target.tagAll = null;
    target.tvTagAll = null;
    target.tagOut = null;
    target.tvTagOut = null;
    target.tagIn = null;
    target.tvTagIn = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Needed because each listener still holds the activity through the captured constructor
    // parameter.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layTagAllView.setOnClickListener(null);
    layTagAllView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
    layOutView.setOnClickListener(null);
    layOutView = null;
    layInView.setOnClickListener(null);
    layInView = null;
  }
}
