/*
 * Binds MapActivity's title, name and address text views and makes the back, copy and navigation
 * views call onViewClicked, which picks the action by view id. unbind nulls the three fields and
 * detaches the three listeners.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

/**
 * Binds the views of MapActivity and sends clicks to its handler.
 */
public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding is already released.
   */
  private MapActivity target;

  private View viewIvBack;
  private View viewTvAddressCopy;
  private View viewTvNavigation;

  public MapActivity_ViewBinding(MapActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All six ids must be present; a missing one throws IllegalStateException naming the field or
   * method.
   */
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Click-only views are not stored on the activity; these private references exist so that
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_copy, "method 'onViewClicked'");
    viewTvAddressCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_navigation, "method 'onViewClicked'");
    viewTvNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvAddress = null;

    // Dropping the listeners frees the views from the anonymous listeners that point at the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAddressCopy.setOnClickListener(null);
    viewTvAddressCopy = null;
    viewTvNavigation.setOnClickListener(null);
    viewTvNavigation = null;
  }
}
