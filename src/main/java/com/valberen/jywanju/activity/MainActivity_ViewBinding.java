/*
 * Finds MainActivity's bottom-bar and pager views by id under a root view, stores them in the
 * activity's fields and sends clicks on six views to onViewClicked, which tells them apart by the
 * clicked view's id. Every lookup is required, so the layout must contain each id with the
 * expected class or the constructor throws before the activity can use any field. unbind reverses
 * the work once: it nulls the nine activity fields, removes the six listeners and forgets the
 * views.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;
import com.valberen.jywanju.views.NoScrollViewPager;

/**
 * Binds MainActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind relies on this.
   */
  private MainActivity target;

  /**
   * The five lay_* tab views have no activity field, so these references are the only way unbind
   * can reach them to remove their listeners.
   */
  private View layHomeView;

  private View layClassifyView;

  private View layMessageView;

  private View layShoppingCartView;

  private View layMineView;

  private View ivUploadStateView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window from its decor view, so call this only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if view_pager is not a NoScrollViewPager or a subclass of it, and the error
    // message names the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    // ivUploadState is the only view here that is both an activity field and a click target, so
    // the same looked-up instance is cast, stored and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_upload_state, "field 'ivUploadState' and method 'onViewClicked'");
    target.ivUploadState = Utils.castView(view, R.id.iv_upload_state, "field 'ivUploadState'", ImageView.class);
    ivUploadStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart, "field 'tvShoppingCart'", TextView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    // Tab containers: every tab click goes to the same onViewClicked, and the debouncing listener
    // ignores a click that follows another too quickly.
    view = Utils.findRequiredView(source, R.id.lay_home, "method 'onViewClicked'");
    layHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_classify, "method 'onViewClicked'");
    layClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_message, "method 'onViewClicked'");
    layMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_shopping_cart, "method 'onViewClicked'");
    layShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_mine, "method 'onViewClicked'");
    layMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivHome = null;
    target.ivUploadState = null;
    target.tvHome = null;
    target.tvClassify = null;
    target.tvMessage = null;
    target.tvShoppingCart = null;
    target.tvMine = null;
    target.layBottom = null;

    // Removing the listeners breaks the reference from each view to the activity through its
    // anonymous listener.
    layHomeView.setOnClickListener(null);
    layHomeView = null;
    layClassifyView.setOnClickListener(null);
    layClassifyView = null;
    layMessageView.setOnClickListener(null);
    layMessageView = null;
    layShoppingCartView.setOnClickListener(null);
    layShoppingCartView = null;
    layMineView.setOnClickListener(null);
    layMineView = null;
    ivUploadStateView.setOnClickListener(null);
    ivUploadStateView = null;
  }
}
