/*
 * Connects MessageActivity's fields to its layout and forwards clicks on seven views to
 * onViewClicked, which branches on the clicked view's id. Lookups start from the given root and
 * are all required. A layout that lacks any id, or that holds a view of another class where a type
 * is named, makes the constructor throw. The seven clicked views are remembered here so that
 * unbind can detach their listeners after nulling the six activity fields; a second unbind throws.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

/**
 * Binds the views of MessageActivity and sends clicks to its handler.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Reset to null by unbind; that null is the cleared marker.
   */
  private MessageActivity target;

  /**
   * Only viewLayHint matches an activity field (layHint); the other six clickable views can be
   * reached from here alone.
   */
  private View viewLayHint;
  private View viewIvBack;
  private View viewTvRight;
  private View viewLayNotice;
  private View viewLayGoods;
  private View viewLayOrder;
  private View viewLayService;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * With an explicit source, the lookups can run against any view that contains these ids, not
   * only the window.
   */
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoticeCount = Utils.findRequiredViewAsType(source, R.id.tv_notice_count, "field 'tvNoticeCount'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_service_count, "field 'tvServiceCount'", TextView.class);
    // lay_hint is looked up once, cast to LinearLayout for the activity and given the listener, so
    // the field and the click target are the same view.
    view = Utils.findRequiredView(source, R.id.lay_hint, "field 'layHint' and method 'onViewClicked'");
    target.layHint = Utils.castView(view, R.id.lay_hint, "field 'layHint'", LinearLayout.class);
    viewLayHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only views: the description names just the method, and no cast is done.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // Every listener passes the clicked view through; the debouncing base swallows a click that
    // comes too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_notice, "method 'onViewClicked'");
    viewLayNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_goods, "method 'onViewClicked'");
    viewLayGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_order, "method 'onViewClicked'");
    viewLayOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_service, "method 'onViewClicked'");
    viewLayService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners; both steps run only on the first unbind, because the
    // null check above stops a second one.
    target.tvTitle = null;
    target.tvNoticeCount = null;
    target.tvGoodsCount = null;
    target.tvOrderCount = null;
    target.tvServiceCount = null;
    target.layHint = null;

    // Removing each listener drops the anonymous object that holds the activity.
    viewLayHint.setOnClickListener(null);
    viewLayHint = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLayNotice.setOnClickListener(null);
    viewLayNotice = null;
    viewLayGoods.setOnClickListener(null);
    viewLayGoods = null;
    viewLayOrder.setOnClickListener(null);
    viewLayOrder = null;
    viewLayService.setOnClickListener(null);
    viewLayService = null;
  }
}
