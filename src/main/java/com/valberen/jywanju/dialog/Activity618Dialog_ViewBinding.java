/*
 * Assigns each ButterKnife-annotated view field of Activity618Dialog by looking up its id in a
 * source view, and clears those fields again on unbind. ButterKnife.bind(dialog, view) reaches the
 * two-argument constructor with the inflated content view, while the one-argument form searches
 * the dialog window's decor view. The only state kept is the target reference, which unbind
 * consumes.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class Activity618Dialog_ViewBinding implements Unbinder {
  private Activity618Dialog target;

  @UiThread
  public Activity618Dialog_ViewBinding(Activity618Dialog target) {
    // The decor view contains the content view, so the ids resolve only once the dialog's content
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity618Dialog_ViewBinding(Activity618Dialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or, for the typed form, if the view is of another
    // class. The quoted string names the field in that error.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivSubscribe = Utils.findRequiredViewAsType(source, R.id.iv_subscribe, "field 'ivSubscribe'", ImageView.class);
    target.layAll = Utils.findRequiredViewAsType(source, R.id.lay_all, "field 'layAll'", FrameLayout.class);
    // ivOk is declared as a plain View, so the untyped lookup is used and any view class is
    // accepted.
    target.ivOk = Utils.findRequiredView(source, R.id.iv_ok, "field 'ivOk'");
    target.tvAllAmount = Utils.findRequiredViewAsType(source, R.id.tv_all_amount, "field 'tvAllAmount'", TextView.class);
    target.tvCouponAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount1, "field 'tvCouponAmount1'", TextView.class);
    target.tvCouponAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount2, "field 'tvCouponAmount2'", TextView.class);
    target.tvCouponAmount3 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount3, "field 'tvCouponAmount3'", TextView.class);
    target.tvCouponAmount4 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount4, "field 'tvCouponAmount4'", TextView.class);
    target.tvCouponExplain1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_explain1, "field 'tvCouponExplain1'", TextView.class);
    target.tvCouponExplain2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_explain2, "field 'tvCouponExplain2'", TextView.class);
    target.tvCouponExplain3 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_explain3, "field 'tvCouponExplain3'", TextView.class);
    target.tvCouponExplain4 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_explain4, "field 'tvCouponExplain4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity618Dialog target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binder no longer references the dialog.
    this.target = null;

    // From here on, the dialog's view fields are null, and setOkListener's null check makes it do
    // nothing.
    target.ivImg = null;
    target.ivClose = null;
    target.ivSubscribe = null;
    target.layAll = null;
    target.ivOk = null;
    target.tvAllAmount = null;
    target.tvCouponAmount1 = null;
    target.tvCouponAmount2 = null;
    target.tvCouponAmount3 = null;
    target.tvCouponAmount4 = null;
    target.tvCouponExplain1 = null;
    target.tvCouponExplain2 = null;
    target.tvCouponExplain3 = null;
    target.tvCouponExplain4 = null;
  }
}
