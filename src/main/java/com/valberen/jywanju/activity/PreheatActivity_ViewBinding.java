/*
 * Looks up PreheatActivity's image and countdown views under one root and stores them on the
 * activity. Clicks on iv_remind, iv_back and iv_share are wired to onViewClicked. Every lookup is
 * required, so the layout must contain each id or the constructor throws IllegalStateException.
 * iv_remind is both a field and a click target, while iv_back and iv_share exist here only as
 * click targets.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

/**
 * Binds PreheatActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class PreheatActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it first, and a null here marks the binding as cleared.
   */
  private PreheatActivity target;

  private View ivBackView;

  private View ivShareView;

  private View ivRemindView;

  /**
   * The decor view is the search root, so the content view must be set before this constructor
   * runs.
   */
  public PreheatActivity_ViewBinding(PreheatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreheatActivity_ViewBinding(final PreheatActivity target, View source) {
    this.target = target;

    View view;
    // iv_remind is fetched once as a View, cast to ImageView for the field, and the same object
    // gets the debounced listener.
    view = Utils.findRequiredView(source, R.id.iv_remind, "field 'ivRemind' and method 'onViewClicked'");
    target.ivRemind = Utils.castView(view, R.id.iv_remind, "field 'ivRemind'", ImageView.class);
    ivRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShareImg = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'ivShareImg'", ImageView.class);
    // The four countdown TextViews are bound with no listener; filling them is left to the
    // activity.
    target.tvTimeD = Utils.findRequiredViewAsType(source, R.id.tv_time_d, "field 'tvTimeD'", TextView.class);
    target.tvTimeH = Utils.findRequiredViewAsType(source, R.id.tv_time_h, "field 'tvTimeH'", TextView.class);
    target.tvTimeM = Utils.findRequiredViewAsType(source, R.id.tv_time_m, "field 'tvTimeM'", TextView.class);
    target.tvTimeS = Utils.findRequiredViewAsType(source, R.id.tv_time_s, "field 'tvTimeS'", TextView.class);
    // iv_back and iv_share have no activity field; their Views are stored here only so unbind can
    // detach the listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreheatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing means a repeated unbind hits the check above and throws.
    this.target = null;

    target.ivRemind = null;
    target.ivShareImg = null;
    target.tvTimeD = null;
    target.tvTimeH = null;
    target.tvTimeM = null;
    target.tvTimeS = null;

    // Listeners are removed through the held references, since the activity's fields were already
    // nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivRemindView.setOnClickListener(null);
    ivRemindView = null;
  }
}
