/*
 * Connects a ChooseSpecsDialog to its views. The constructor finds each required view under the
 * source root and assigns it to a dialog field. For five clickable views it also installs a
 * debounced listener that passes the tapped view to target.onViewClicked, and it keeps each of
 * those views in a private field. unbind uses the kept views to remove the listeners, then nulls
 * the dialog's fields and its own. Create the binding only after the dialog's content exists, and
 * call unbind at most once.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

/**
 * Binds ChooseSpecsDialog's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class ChooseSpecsDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here as its "already unbound"
   * signal.
   */
  private ChooseSpecsDialog target;

  /**
   * Clickable views are held here as well as on the dialog, because iv_close has no dialog field
   * and unbind must still reach it to remove its listener.
   */
  private View ivCloseView;

  private View tvBuyView;

  private View tvAddShopCartView;

  private View tvAlterShopCartView;

  private View ivImgView;

  /**
   * All lookups start at the decor view, so the dialog's layout must already be set, or the first
   * required lookup fails.
   */
  public ChooseSpecsDialog_ViewBinding(ChooseSpecsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseSpecsDialog_ViewBinding(final ChooseSpecsDialog target, View source) {
    this.target = target;

    View view;
    // iv_img is both a field and a click target, so it is found once as a plain View and then
    // cast. The same object ends up in the dialog field, in ivImgView and under the listener. The
    // cast throws if the layout holds some other widget type under this id.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    // Butter Knife's debouncing is shared by all its listeners, so two taps in the same frame,
    // even on different bound views, reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are display-only. They get no listener, so unbind only nulls them.
    target.ivSendFast = Utils.findRequiredViewAsType(source, R.id.iv_send_fast, "field 'ivSendFast'", ImageView.class);
    target.ivCloudStorage = Utils.findRequiredViewAsType(source, R.id.iv_cloud_storage, "field 'ivCloudStorage'", ImageView.class);
    target.ivSpecialOffer = Utils.findRequiredViewAsType(source, R.id.iv_special_offer, "field 'ivSpecialOffer'", ImageView.class);
    target.ivCloseouts = Utils.findRequiredViewAsType(source, R.id.iv_closeouts, "field 'ivCloseouts'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.mRecyclerViewColor = Utils.findRequiredViewAsType(source, R.id.recycler_view_color, "field 'mRecyclerViewColor'", RecyclerView.class);
    target.mRecyclerViewSize = Utils.findRequiredViewAsType(source, R.id.recycler_view_size, "field 'mRecyclerViewSize'", RecyclerView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // This uses the same find-then-cast pattern as iv_img, so the field and the listener share one
    // view.
    view = Utils.findRequiredView(source, R.id.tv_add_shop_cart, "field 'tvAddShopCart' and method 'onViewClicked'");
    target.tvAddShopCart = Utils.castView(view, R.id.tv_add_shop_cart, "field 'tvAddShopCart'", TextView.class);
    tvAddShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alter_shop_cart, "field 'tvAlterShopCart' and method 'onViewClicked'");
    target.tvAlterShopCart = Utils.castView(view, R.id.tv_alter_shop_cart, "field 'tvAlterShopCart'", TextView.class);
    tvAlterShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pick_coupon_info_tv = Utils.findRequiredViewAsType(source, R.id.pick_coupon_info_tv, "field 'pick_coupon_info_tv'", TextView.class);
    // iv_close is bound for its click only, so no field of the dialog is set for it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseSpecsDialog target = this.target;
    // A second unbind throws instead of silently touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the dialog's view fields are null, so code that reads them after unbind
    // gets a NullPointerException.
    target.ivImg = null;
    target.ivSendFast = null;
    target.ivCloudStorage = null;
    target.ivSpecialOffer = null;
    target.ivCloseouts = null;
    target.tvTitle = null;
    target.tvAmount = null;
    target.mRecyclerViewColor = null;
    target.mRecyclerViewSize = null;
    target.tvTotalCount = null;
    target.tvTotal = null;
    target.tvAddShopCart = null;
    target.tvAlterShopCart = null;
    target.tvBuy = null;
    target.pick_coupon_info_tv = null;

    // The anonymous listeners capture target, so they must be removed for the views to stop
    // referring to the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvAddShopCartView.setOnClickListener(null);
    tvAddShopCartView = null;
    tvAlterShopCartView.setOnClickListener(null);
    tvAlterShopCartView = null;
    ivImgView.setOnClickListener(null);
    ivImgView = null;
  }
}
