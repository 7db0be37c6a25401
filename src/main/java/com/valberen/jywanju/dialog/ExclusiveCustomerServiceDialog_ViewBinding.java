/*
 * Connects an ExclusiveCustomerServiceDialog to its views. The constructor finds the image view
 * and the outer frame layout and stores them in the dialog's fields. Clicks on both go to the
 * dialog's single onViewClicked handler, and unbind undoes all of this. The two view references
 * are kept here only so their listeners can be removed later.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class ExclusiveCustomerServiceDialog_ViewBinding implements Unbinder {
  private ExclusiveCustomerServiceDialog target;

  private View view7f09025e;

  private View view7f0901a6;

  /**
   * Binds against the window's decor view, so the dialog's content must already be set or the
   * required lookups fail.
   */
  public ExclusiveCustomerServiceDialog_ViewBinding(ExclusiveCustomerServiceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExclusiveCustomerServiceDialog_ViewBinding(final ExclusiveCustomerServiceDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view7f09025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_all, "field 'layAll' and method 'onViewClicked'");
    target.layAll = Utils.castView(view, R.id.lay_all, "field 'layAll'", FrameLayout.class);
    view7f0901a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExclusiveCustomerServiceDialog target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.layAll = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous listener classes.
    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
  }
}
