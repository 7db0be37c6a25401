/*
 * Assigns GoodRecordActivity's five view fields from a root view and routes taps on five views
 * (back, edit toggle, select-all, delete, clear) to its onViewClicked. tv_right is both a field
 * and a click target; the other four click views are kept here only for unbind. If any lookup
 * throws, the fields and listeners set before it stay in place.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

/**
 * Binds the views of GoodRecordActivity and sends clicks to its handler.
 */
public class GoodRecordActivity_ViewBinding implements Unbinder {
  private GoodRecordActivity target;

  /**
   * Kept only so unbind can remove the listener each one was given; the activity has no fields for
   * iv_back, lay_all_select, tv_delete or tv_clear.
   */
  private View viewTvRight;
  private View viewIvBack;
  private View viewLayAllSelect;
  private View viewTvDelete;
  private View viewTvClear;

  public GoodRecordActivity_ViewBinding(GoodRecordActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodRecordActivity_ViewBinding(final GoodRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    target.ivAllSelect = Utils.findRequiredViewAsType(source, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    // One lookup serves both roles: castView then checks that the view is a TextView and throws
    // IllegalStateException naming tvRight if it is not.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on with a post to the main thread, so a second tap on any bound view that arrives before
    // that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_all_select, "method 'onViewClicked'");
    viewLayAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodRecordActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields nulled, any later use in the activity throws NullPointerException instead
    // of touching detached views.
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.layBottom = null;
    target.ivAllSelect = null;
    target.tvRight = null;

    // Removing the listeners releases the anonymous classes that captured target.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayAllSelect.setOnClickListener(null);
    viewLayAllSelect = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
  }
}
